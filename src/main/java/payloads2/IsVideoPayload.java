/*
 * Immutable value holding one isVideo flag. Equality, hashing and the text form are all taken from
 * that flag alone.
 */
package payloads2;

public final class IsVideoPayload {
    public final boolean isVideo;


    public IsVideoPayload(boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsVideoPayload)) {
            return false;
        }
        IsVideoPayload other = (IsVideoPayload) obj;
        if (this.isVideo != other.isVideo) {
            return false;
        }
        return true;
    }

    /**
     * A video flag of true hashes to 1 and false hashes to 0, so equal payloads share a hash.
     */
    @Override
    public final int hashCode() {
        boolean value = this.isVideo;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Example output: IsVideoPayload(isVideo=true).
        StringBuilder sb = new StringBuilder("IsVideoPayload(isVideo=");
        sb.append(this.isVideo);
        sb.append(')');
        return sb.toString();
    }
}
