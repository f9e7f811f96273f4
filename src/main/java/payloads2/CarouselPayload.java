/*
 * Immutable value carrying one carousel flag, with equality, hash and text all derived from that
 * flag. Two instances are equal exactly when their flags match.
 */
package payloads2;

public final class CarouselPayload {
    public final boolean isCarousel;

    public CarouselPayload(boolean isCarousel) {
        this.isCarousel = isCarousel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselPayload)) {
            return false;
        }
        CarouselPayload other = (CarouselPayload) obj;
        if (this.isCarousel != other.isCarousel) {
            return false;
        }
        return true;
    }

    /**
     * true hashes to 1 and false to 0, so equal payloads always hash alike.
     */
    @Override
    public final int hashCode() {
        boolean value = this.isCarousel;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        // For example, a true flag prints as CarouselPayload(isCarousel=true).
        StringBuilder sb = new StringBuilder("CarouselPayload(isCarousel=");
        sb.append(this.isCarousel);
        sb.append(')');
        return sb.toString();
    }
}
