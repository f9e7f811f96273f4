/*
 * Immutable value holding one selection flag for a media entry. Two payloads are equal exactly
 * when both are selected or both are not.
 */
package payloads2;

public final class SelectedMediaPayload {
    public final boolean isSelected;

     public SelectedMediaPayload(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedMediaPayload)) {
            return false;
        }
        SelectedMediaPayload other = (SelectedMediaPayload) obj;
        if (this.isSelected != other.isSelected) {
            return false;
        }
        return true;
    }

    /**
     * Selected hashes to 1 and unselected to 0, so the hash never disagrees with equals.
     */
    @Override
    public final int hashCode() {
        boolean value = this.isSelected;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        // An unselected payload prints as SelectedMediaPayload(isSelected=false).
        StringBuilder sb = new StringBuilder("SelectedMediaPayload(isSelected=");
        sb.append(this.isSelected);
        sb.append(')');
        return sb.toString();
    }
}
