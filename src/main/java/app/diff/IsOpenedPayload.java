/*
 * Immutable value holding one opened flag; two instances are equal exactly when their flags match,
 * so payloads can be compared by value.
 */
package app.diff;

public final class IsOpenedPayload {
    public final boolean opened;

    public IsOpenedPayload(boolean opened) {
        this.opened = opened;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsOpenedPayload)) {
            return false;
        }
        return this.opened == ((IsOpenedPayload) other).opened;
    }

    /**
     * The hash is 1 for an opened payload and 0 otherwise, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        boolean opened = this.opened;
        if (opened) {
            return 1;
        }
        return opened ? 1 : 0;
    }

    @Override
    public final String toString() {
        return androidx.compose.animation.i_2.u(new StringBuilder("IsOpenedPayload(opened="), this.opened, ')');
    }
}
