/*
 * Immutable value carrying a media count. Equality and hash depend only on that integer, and any
 * int, including zero or a negative value, is accepted.
 */
package payloads;

public final class MediasCountPayload {
    public final int mediasCount;

    public MediasCountPayload(int mediasCount) {
        this.mediasCount = mediasCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediasCountPayload)) {
            return false;
        }
        MediasCountPayload other = (MediasCountPayload) o;
        return mediasCount == other.mediasCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself; for example, a count of 5 hashes to 5.
        return Integer.hashCode(mediasCount);
    }

    @Override
    public final String toString() {
        return "MediasCountPayload(mediasCount=" + mediasCount + ")";
    }
}
