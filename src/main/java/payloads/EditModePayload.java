/*
 * Immutable value holding whether edit mode is on. Equality and hash depend only on that one flag.
 */
package payloads;

public final class EditModePayload {
    public final boolean isEdit;

    public EditModePayload(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditModePayload)) {
            return false;
        }
        EditModePayload other = (EditModePayload) o;
        return isEdit == other.isEdit;
    }

    @Override
    public final int hashCode() {
        // Gives the same two hash values as Boolean.hashCode would not: 1 for true and 0 for
        // false.
        return isEdit ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "EditModePayload(isEdit=" + isEdit + ")";
    }
}
