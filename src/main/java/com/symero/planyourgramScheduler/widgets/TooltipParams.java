/*
 * Value holder for one tooltip step: step, title and description texts, an isBeneath flag, the
 * target shape, whether the target is clickable, and two paddings. All fields are final, and
 * equals and hashCode cover every field, so instances with equal values compare equal and hash
 * alike.
 */
package com.symero.planyourgramScheduler.widgets;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class TooltipParams {
    public final CharSequence descriptionText;
    public final boolean isBeneath;
    public final int padding;
    public final int shadowPadding;
    public final MainTooltipView.TargetShape targetShape;
    public final boolean targetClickable;
    public final CharSequence titleText;
    public final CharSequence stepText;

    /**
     * Only stepText may be null. hashCode and equals handle a null step, but titleText,
     * descriptionText and targetShape are dereferenced directly in hashCode.
     */
    public TooltipParams(String stepText, String titleText, String descriptionText, boolean isBeneath, MainTooltipView.TargetShape targetShape, boolean targetClickable, int padding, int shadowPadding) {
        this.stepText = stepText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.isBeneath = isBeneath;
        this.targetShape = targetShape;
        this.targetClickable = targetClickable;
        this.padding = padding;
        this.shadowPadding = shadowPadding;
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.stepText;
        // Hashes are chained with the multiplier 31. Booleans count as 1 or 0, and a null stepText
        // counts as 0.
        int stepHash = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        int titleHash = this.titleText.hashCode();
        int descriptionHash = this.descriptionText.hashCode();
        return Integer.hashCode(this.shadowPadding) + i_2.b(this.padding, ((((this.targetShape.hashCode() + ((((descriptionHash + ((stepHash + titleHash) * 31)) * 31) + (this.isBeneath ? 1 : 0)) * 31)) * 31) + (this.targetClickable ? 1 : 0)) * 31), 31);
    }

    @Override
    public final String toString() {
        // The printed form is labeled ViewData, not TooltipParams.
        StringBuilder sb = new StringBuilder("ViewData(stepText=");
        sb.append((Object) this.stepText);
        sb.append(", titleText=");
        sb.append((Object) this.titleText);
        sb.append(", descriptionText=");
        sb.append((Object) this.descriptionText);
        sb.append(", isBeneath=");
        sb.append(this.isBeneath);
        sb.append(", targetShape=");
        sb.append(this.targetShape);
        sb.append(", targetClickable=");
        sb.append(this.targetClickable);
        sb.append(", padding=");
        sb.append(this.padding);
        sb.append(", shadowPadding=");
        return unnamed.StringBuilderUtils.appendAndBuild(sb, this.shadowPadding, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TooltipParams)) {
            return false;
        }
        TooltipParams params = (TooltipParams) other;
        CharSequence otherStepText = params.stepText;
        CharSequence ownStepText = this.stepText;
        if (!Intrinsics.areEqual(ownStepText, otherStepText)) {
            return false;
        }
        // Texts compare with Intrinsics.areEqual, which tolerates null, while enum shapes compare
        // by identity.
        return Intrinsics.areEqual(this.titleText, params.titleText) && Intrinsics.areEqual(this.descriptionText, params.descriptionText) && this.isBeneath == params.isBeneath && this.targetShape == params.targetShape && this.targetClickable == params.targetClickable && this.padding == params.padding && this.shadowPadding == params.shadowPadding;
    }
}
