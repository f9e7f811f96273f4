/*
 * Immutable payload that carries only the selected flag. Two payloads are equal when their flags
 * match.
 */
package app.ui.previews;

import androidx.annotation.NonNull;
import androidx.compose.animation.i_2;

public final class SelectPayload {

    public final boolean isSelected;

    public SelectPayload(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectPayload)) return false;

        final SelectPayload mo = (SelectPayload) other;
        return isSelected == mo.isSelected;
    }

    @Override
    public final int hashCode() {
        // Returns 1 or 0, so equal payloads always have equal hashes.
        return isSelected ? 1 : 0;
    }

    @NonNull
    @Override
    public final String toString() {
        return i_2.u(new StringBuilder("SelectPayload(isSelected="), isSelected, ')');
    }
}
