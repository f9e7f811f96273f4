/*
 * Immutable value carrying an enabled flag. Two instances are equal exactly when their flags
 * match.
 */
package payloads;

public final class EnabledPayload {
    public final boolean enabled;

    public EnabledPayload(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnabledPayload)) {
            return false;
        }
        EnabledPayload other = (EnabledPayload) o;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Gives 1 for true and 0 for false, consistent with equals comparing the flag alone.
        return enabled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "EnabledPayload(enabled=" + enabled + ")";
    }
}
