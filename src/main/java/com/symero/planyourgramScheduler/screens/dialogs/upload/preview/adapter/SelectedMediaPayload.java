/*
 * Carries only a selection flag so a row can be updated without a full rebind; two payloads with
 * the same flag are equal.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

import androidx.compose.animation.i_2;

public final class SelectedMediaPayload {
    public final boolean isSelected;

    public SelectedMediaPayload(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final String toString() {
        return i_2.u(new StringBuilder("SelectedMediaPayload(isSelected="), this.isSelected, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedMediaPayload)) {
            return false;
        }
        return this.isSelected == ((SelectedMediaPayload) other).isSelected;
    }

    @Override
    public final int hashCode() {
        // Hashes true to 1 and false to 0; the second check can only see false.
        boolean selected = this.isSelected;
        if (selected) {
            return 1;
        }
        return selected ? 1 : 0;
    }
}
