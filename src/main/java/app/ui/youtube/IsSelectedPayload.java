/*
 * Value object carrying one selection flag, which the playlist adapter uses as a partial-bind
 * payload. Two instances are equal exactly when their flags match.
 */
package app.ui.youtube;

import androidx.compose.animation.i_2;

public final class IsSelectedPayload {
    public final boolean isSelected;

    public IsSelectedPayload(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IsSelectedPayload)) {
            return false;
        }
        IsSelectedPayload other = (IsSelectedPayload) o;
        return isSelected == other.isSelected;
    }

    @Override
    public final int hashCode() {
        // Matches equals: true hashes to 1 and false to 0.
        return isSelected ? 1 : 0;
    }

    @Override
    public final String toString() {
        return i_2.u(new StringBuilder("IsSelectedPayload(isSelected="), isSelected, ')');
    }
}
