/*
 * An immutable value holding nine boolean flags and one PinAction. It has value semantics: equals
 * and hashCode cover all ten fields, and toString lists them in constructor order. Two instances
 * built from the same arguments are equal and hash alike, so observers comparing old and new
 * values can detect when the options have not changed.
 */
package com.symero.planyourgramScheduler.screens.main;

import com.symero.planyourgramScheduler.screens.main.home.PinAction;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSelectOption {
    public final boolean facebookRecreateEnabled;
    public final boolean instagramPostRecreateEnabled;
    public final boolean isNotEmptySelectedItems;
    public final boolean isNotEmptyWithUrlSelectedItems;
    public final boolean linkedinRecreateEnabled;
    public final PinAction pinAction;
    public final boolean pinterestRecreateEnabled;
    public final boolean swapOptionEnabled;
    public final boolean tikTokRecreateEnabled;
    public final boolean youtubeRecreateEnabled;

    /**
     * The argument order differs from the field declaration order: it starts with
     * isNotEmptyWithUrlSelectedItems and puts pinAction eighth. Swapping two booleans at a call
     * site still compiles, so callers must follow this order. A null pinAction throws before any
     * field is assigned.
     */
    public MultiSelectOption(boolean isNotEmptyWithUrlSelectedItems, boolean instagramPostRecreateEnabled, boolean facebookRecreateEnabled, boolean tikTokRecreateEnabled, boolean pinterestRecreateEnabled, boolean youtubeRecreateEnabled, boolean linkedinRecreateEnabled, PinAction pinAction, boolean isNotEmptySelectedItems, boolean swapOptionEnabled) {
        Intrinsics.checkNotNullParameter(pinAction, "pinAction");
        this.isNotEmptyWithUrlSelectedItems = isNotEmptyWithUrlSelectedItems;
        this.instagramPostRecreateEnabled = instagramPostRecreateEnabled;
        this.facebookRecreateEnabled = facebookRecreateEnabled;
        this.tikTokRecreateEnabled = tikTokRecreateEnabled;
        this.pinterestRecreateEnabled = pinterestRecreateEnabled;
        this.youtubeRecreateEnabled = youtubeRecreateEnabled;
        this.linkedinRecreateEnabled = linkedinRecreateEnabled;
        this.pinAction = pinAction;
        this.isNotEmptySelectedItems = isNotEmptySelectedItems;
        this.swapOptionEnabled = swapOptionEnabled;
    }

    @Override
    public final String toString() {
        // The fields are printed in constructor order, so the output reads in the same order as
        // the arguments of a constructor call.
        StringBuilder sb = new StringBuilder("MultiSelectOption(isNotEmptyWithUrlSelectedItems=");
        sb.append(this.isNotEmptyWithUrlSelectedItems);
        sb.append(", instagramPostRecreateEnabled=");
        sb.append(this.instagramPostRecreateEnabled);
        sb.append(", facebookRecreateEnabled=");
        sb.append(this.facebookRecreateEnabled);
        sb.append(", tikTokRecreateEnabled=");
        sb.append(this.tikTokRecreateEnabled);
        sb.append(", pinterestRecreateEnabled=");
        sb.append(this.pinterestRecreateEnabled);
        sb.append(", youtubeRecreateEnabled=");
        sb.append(this.youtubeRecreateEnabled);
        sb.append(", linkedinRecreateEnabled=");
        sb.append(this.linkedinRecreateEnabled);
        sb.append(", pinAction=");
        sb.append(this.pinAction);
        sb.append(", isNotEmptySelectedItems=");
        sb.append(this.isNotEmptySelectedItems);
        sb.append(", swapOptionEnabled=");
        return androidx.compose.animation.i_2.u(sb, this.swapOptionEnabled, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in constructor order and false is returned at the first difference.
        // pinAction is compared by reference, not with equals.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiSelectOption)) {
            return false;
        }
        MultiSelectOption other = (MultiSelectOption) obj;
        if (this.isNotEmptyWithUrlSelectedItems != other.isNotEmptyWithUrlSelectedItems) {
            return false;
        }
        if (this.instagramPostRecreateEnabled != other.instagramPostRecreateEnabled) {
            return false;
        }
        if (this.facebookRecreateEnabled != other.facebookRecreateEnabled) {
            return false;
        }
        if (this.tikTokRecreateEnabled != other.tikTokRecreateEnabled) {
            return false;
        }
        if (this.pinterestRecreateEnabled != other.pinterestRecreateEnabled) {
            return false;
        }
        if (this.youtubeRecreateEnabled != other.youtubeRecreateEnabled) {
            return false;
        }
        if (this.linkedinRecreateEnabled != other.linkedinRecreateEnabled) {
            return false;
        }
        if (this.pinAction != other.pinAction) {
            return false;
        }
        if (this.isNotEmptySelectedItems != other.isNotEmptySelectedItems) {
            return false;
        }
        return this.swapOptionEnabled == other.swapOptionEnabled;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with the multiplier 31, each boolean counting as
        // 1 or 0. For example, with every boolean false the result is pinAction.hashCode() times
        // 961, from the two multiplications after pinAction is added. Because the constructor
        // rejects a null pinAction, the call to its hashCode cannot meet null.
        int result = this.isNotEmptyWithUrlSelectedItems ? 1 : 0;
        result = result * 31 + (this.instagramPostRecreateEnabled ? 1 : 0);
        result = result * 31 + (this.facebookRecreateEnabled ? 1 : 0);
        result = result * 31 + (this.tikTokRecreateEnabled ? 1 : 0);
        result = result * 31 + (this.pinterestRecreateEnabled ? 1 : 0);
        result = result * 31 + (this.youtubeRecreateEnabled ? 1 : 0);
        result = result * 31 + (this.linkedinRecreateEnabled ? 1 : 0);
        result = result * 31 + this.pinAction.hashCode();
        result = result * 31 + (this.isNotEmptySelectedItems ? 1 : 0);
        return result * 31 + (this.swapOptionEnabled ? 1 : 0);
    }
}
