/*
 * Immutable value describing a plan: its name and two integer allowances, one for brands and one
 * for members. The name must not be null, and the two counts are stored without any range check.
 * equals compares all three fields, and hashCode combines the same three.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview;

import androidx.compose.animation.i_2;

import kotlin.jvm.internal.Intrinsics;
public final class PlanState {
    public final int allowedBrands;
    public final int allowedMembers;
    public final String planName;

    public PlanState(String planName, int allowedBrands, int allowedMembers) {
        // A null planName throws here, before any field is assigned. This lets equals and hashCode
        // call planName directly.
        Intrinsics.checkNotNullParameter(planName, "planName");
        this.planName = planName;
        this.allowedBrands = allowedBrands;
        this.allowedMembers = allowedMembers;
    }

    @Override
    public final int hashCode() {
        // The name's hash is multiplied by 31 and passed together with allowedBrands to i_2.b. The
        // hash of allowedMembers is then added to that result.
        return Integer.hashCode(this.allowedMembers) + i_2.b(this.allowedBrands, this.planName.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlanState(planName=");
        sb.append(this.planName);
        sb.append(", allowedBrands=");
        sb.append(this.allowedBrands);
        sb.append(", allowedMembers=");
        return sb.append(this.allowedMembers).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanState)) {
            return false;
        }
        PlanState planState = (PlanState) other;
        // The name is compared first, then brands, then members. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.planName, planState.planName)) {
            return false;
        }
        if (this.allowedBrands != planState.allowedBrands) {
            return false;
        }
        return this.allowedMembers == planState.allowedMembers;
    }
}
