package app.diff;

/**
 * Payload for partial row updates that carries only the selected state; two payloads are equal
 * when their flags match.
 */
public final class IsSelectedPayload {
    public final boolean selected;

    public IsSelectedPayload(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsSelectedPayload)) {
            return false;
        }
        return this.selected == ((IsSelectedPayload) obj).selected;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 for selected and 0 otherwise, consistent with equals.
        boolean z = this.selected;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return androidx.compose.animation.i_2.u(new StringBuilder("IsSelectedPayload(isSelected="), this.selected, ')');
    }
}
