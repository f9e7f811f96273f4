/*
 * Immutable single-flag value for a strategy's enabled state. Equality and hashing depend only on
 * isEnabled, so two payloads built from the same boolean are equal.
 */
package payloads2;

public final class EnabledStrategyPayload {
    public final boolean isEnabled;

    public EnabledStrategyPayload(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnabledStrategyPayload)) {
            return false;
        }
        EnabledStrategyPayload other = (EnabledStrategyPayload) obj;
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        return true;
    }

    /**
     * Returns 1 when enabled and 0 otherwise, matching the equals rule.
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
        // Prints the flag, for example EnabledStrategyPayload(isEnabled=false).
        StringBuilder sb = new StringBuilder("EnabledStrategyPayload(isEnabled=");
        sb.append(this.isEnabled);
        sb.append(')');
        return sb.toString();
    }
}
