/*
 * Immutable value wrapping one enabled flag for a photo preview. Instances compare equal whenever
 * their flags match, and the class is final, so equality cannot be broadened by a subclass.
 */
package payloads2;

public final class EnabledPhotoPreviewPayload {
    public final boolean isEnabled;

    public EnabledPhotoPreviewPayload(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnabledPhotoPreviewPayload)) {
            return false;
        }
        EnabledPhotoPreviewPayload other = (EnabledPhotoPreviewPayload) obj;
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        return true;
    }

    /**
     * The hash follows the flag alone: 1 for true, 0 for false.
     */
    @Override
    public final int hashCode() {
        boolean value = this.isEnabled;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        // For example, a true flag yields EnabledPhotoPreviewPayload(isEnabled=true).
        StringBuilder sb = new StringBuilder("EnabledPhotoPreviewPayload(isEnabled=");
        sb.append(this.isEnabled);
        sb.append(')');
        return sb.toString();
    }
}
