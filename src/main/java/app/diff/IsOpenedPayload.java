package app.diff;

/**
 * Payload for partial row updates that carries only the opened state; equal payloads compare by
 * that flag.
 */
public final class IsOpenedPayload {
    public final boolean opened;

    public IsOpenedPayload(boolean opened) {
        this.opened = opened;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsOpenedPayload)) {
            return false;
        }
        return this.opened == ((IsOpenedPayload) obj).opened;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 when opened and 0 when not, which is consistent with equals.
        boolean z = this.opened;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return androidx.compose.animation.i_2.u(new StringBuilder("IsOpenedPayload(opened="), this.opened, ')');
    }
}
