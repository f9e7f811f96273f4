/*
 * Immutable value holding one selected flag; instances compare equal by that flag alone, and the
 * hash is 1 for selected and 0 for not.
 */
package app.diff;

public final class IsSelectedPayload {
    public final boolean selected;

    public IsSelectedPayload(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsSelectedPayload)) {
            return false;
        }
        return this.selected == ((IsSelectedPayload) other).selected;
    }

    @Override
    public final int hashCode() {
        boolean selected = this.selected;
        if (selected) {
            return 1;
        }
        return selected ? 1 : 0;
    }

    /**
     * The printed label reads isSelected= even though the field is named selected.
     */
    @Override
    public final String toString() {
        return androidx.compose.animation.i_2.u(new StringBuilder("IsSelectedPayload(isSelected="), this.selected, ')');
    }
}
