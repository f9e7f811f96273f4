/*
 * Effect pairing a billing library ProductDetails with the chosen plan; two effects are equal when
 * their details are equal and they name the same plan constant.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBillingEffect implements BlackFridayEffect {

    public final ProductDetails details;
    public final BlackFridayOfferUIState$Plan plan;

    public ShowBillingEffect(ProductDetails details, BlackFridayOfferUIState$Plan plan) {
        // Only plan is null-checked; details is stored as given.
        Intrinsics.checkNotNullParameter(plan, "plan");
        this.details = details;
        this.plan = plan;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowBillingEffect)) {
            return false;
        }
        ShowBillingEffect that = (ShowBillingEffect) o;
        if (!Intrinsics.areEqual(this.details, that.details)) {
            return false;
        }
        return this.plan == that.plan;
    }

    @Override
    public final int hashCode() {
        // Hash is the details' hash times 31 plus the plan's hash, built from the same two fields
        // equals compares.
        int h = this.details.hashCode() * 31;
        return this.plan.hashCode() + h;
    }

    @Override
    public final String toString() {
        // Relies on ProductDetails.toString for the details part.
        return "ShowBilling(details=" + this.details + ", plan=" + this.plan + ")";
    }
}
