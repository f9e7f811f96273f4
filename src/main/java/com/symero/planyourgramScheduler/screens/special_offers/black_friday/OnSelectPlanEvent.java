/*
 * Event carrying the plan the user picked; two events are equal exactly when they name the same
 * enum constant, and the hash is that constant's own hash.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

import kotlin.jvm.internal.Intrinsics;

public final class OnSelectPlanEvent implements BlackFridayEvent {

    public final BlackFridayOfferUIState$Plan plan;

    public OnSelectPlanEvent(BlackFridayOfferUIState$Plan plan) {
        // A null plan throws here, so handlers and hashCode can read plan without a check.
        Intrinsics.checkNotNullParameter(plan, "plan");
        this.plan = plan;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnSelectPlanEvent)) {
            return false;
        }
        OnSelectPlanEvent that = (OnSelectPlanEvent) o;
        return this.plan == that.plan;
    }

    @Override
    public final int hashCode() {
        return plan.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the enum constant's name, such as monthly.
        return "OnSelectPlan(plan=" + this.plan + ")";
    }
}
