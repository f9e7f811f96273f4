package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

import com.android.billingclient.api.ProductDetails;

/**
 * Asks the screen to start billing for the given details and plan; only plan is null-checked.
 */
public final class ShowBillingEffect implements BlackFridayEffect {

    public final ProductDetails details;
    public final BlackFridayOfferUIState$Plan plan;

    public ShowBillingEffect(ProductDetails details, BlackFridayOfferUIState$Plan plan) {
        io.sentry.util.a.p(plan, "plan");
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
        if (!io.sentry.util.a.j(this.details, that.details)) {
            return false;
        }
        return this.plan == that.plan;
    }

    @Override
    public final int hashCode() {
        // Hash is details*31 + plan, so a null details throws here even though equals tolerates
        // it.
        int h = this.details.hashCode() * 31;
        return this.plan.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "ShowBilling(details=" + this.details + ", plan=" + this.plan + ")";
    }
}
