/*
 * Holds one selection flag that is compared by value; hashCode is 1 for true and 0 for false.
 */
package app.social.payload;

import androidx.compose.animation.i_2;

public final class CaptionSelectionPayload {
    public final boolean isSelected;

    public CaptionSelectionPayload(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptionSelectionPayload)) {
            return false;
        }
        CaptionSelectionPayload that = (CaptionSelectionPayload) other;
        return this.isSelected == that.isSelected;
    }

    @Override
    public int hashCode() {
        return this.isSelected ? 1 : 0;
    }

    @Override
    public String toString() {
        // toString prints the label SelectedPayload rather than the class name.
        return i_2.u(new StringBuilder("SelectedPayload(isSelected="), this.isSelected, ')');
    }
}
