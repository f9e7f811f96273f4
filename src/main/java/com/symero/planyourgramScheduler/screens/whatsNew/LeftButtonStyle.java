/*
 * Value type pairing a button title resource with the action to run; equals, hashCode and toString
 * cover both fields.
 */
package com.symero.planyourgramScheduler.screens.whatsNew;

import com.symero.planyourgramScheduler.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LeftButtonStyle {
    public final int titleResId;
    public final Function0 action;

    public LeftButtonStyle(Function0 action) {
        // The title is fixed, so instances differ only by their action.
        this.titleResId = R.string.watch_now;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LeftButtonStyle)) {
            return false;
        } else {
            LeftButtonStyle that = (LeftButtonStyle) other;
            if (this.titleResId != that.titleResId) {
                return false;
            } else {
                // Actions compare through their own equals, so equality depends on how the
                // Function0 implements it.
                return Intrinsics.areEqual(this.action, that.action);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.titleResId) * 31;
        // Throws if action is null, since the constructor accepts null without a check.
        return this.action.hashCode() + result;
    }

    @Override
    public String toString() {
        return "LeftButtonStyle(titleResId=" + this.titleResId + ", action=" + this.action + ")";
    }

}
