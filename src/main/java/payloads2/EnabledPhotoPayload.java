/*
 * Immutable value holding a single enabled flag for a photo. equals, hashCode and toString read
 * only that flag, so any two instances with the same flag are interchangeable.
 */
package payloads2;

public final class EnabledPhotoPayload {
    public final boolean isEnabled;

    public EnabledPhotoPayload(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnabledPhotoPayload)) {
            return false;
        }
        EnabledPhotoPayload other = (EnabledPhotoPayload) obj;
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        return true;
    }

    /**
     * Maps true to 1 and false to 0, consistent with equals.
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
        // A false flag prints as EnabledPhotoPayload(isEnabled=false).
        StringBuilder sb = new StringBuilder("EnabledPhotoPayload(isEnabled=");
        sb.append(this.isEnabled);
        sb.append(')');
        return sb.toString();
    }
}
