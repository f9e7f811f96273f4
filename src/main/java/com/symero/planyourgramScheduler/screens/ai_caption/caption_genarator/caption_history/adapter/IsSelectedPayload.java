/*
 * Value object that DiffUtil hands to the adapter when a row's selected flag has changed; it
 * carries the new flag.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import androidx.compose.animation.i_2;

public final class IsSelectedPayload {
    public final boolean isSelected;

    public IsSelectedPayload(boolean isSelected) {
        this.isSelected = isSelected;
    }
    public String toString() {
        return i_2.u(new StringBuilder("IsSelectedPayload(isSelected="), this.isSelected, ')');
    }
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsSelectedPayload)) {
            return false;
        }
        return this.isSelected == ((IsSelectedPayload) other).isSelected;
    }
    /**
     * true hashes to 1 and false to 0, which matches equals, since equals compares only the flag.
     */
    public int hashCode() {
        int selected = this.isSelected ? 1 : 0;
        return selected != 0 ? 1 : selected;
    }
}
