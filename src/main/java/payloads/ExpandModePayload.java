/*
 * Immutable value holding whether something is expanded. Equality and hash use only that boolean,
 * so a new instance equals any earlier one with the same state.
 */
package payloads;

public final class ExpandModePayload {
    public final boolean isExpanded;

    public ExpandModePayload(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpandModePayload)) {
            return false;
        }
        ExpandModePayload other = (ExpandModePayload) o;
        return isExpanded == other.isExpanded;
    }

    @Override
    public final int hashCode() {
        // Gives 1 when expanded and 0 when collapsed, so equal payloads share a hash.
        return isExpanded ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ExpandModePayload(isExpanded=" + isExpanded + ")";
    }
}
