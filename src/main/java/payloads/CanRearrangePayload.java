/*
 * Immutable value holding whether rearranging is allowed. Equality and hash depend only on that
 * flag, so any two instances with the same flag are interchangeable.
 */
package payloads;

public final class CanRearrangePayload {
    public final boolean canRearrange;

    public CanRearrangePayload(boolean canRearrange) {
        this.canRearrange = canRearrange;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CanRearrangePayload)) {
            return false;
        }
        CanRearrangePayload other = (CanRearrangePayload) o;
        return canRearrange == other.canRearrange;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, matching equals.
        return canRearrange ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "CanRearrangePayload(canRearrange=" + canRearrange + ")";
    }
}
