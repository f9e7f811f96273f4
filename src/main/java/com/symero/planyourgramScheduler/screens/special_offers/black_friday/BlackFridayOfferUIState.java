/*
 * Immutable snapshot of what the offer screen shows: a loading flag, a discount percent, a flag
 * stored as isExpiringPeriodStartDate, three preformatted price strings and the selected plan. The
 * view model keeps one of these in a state flow and swaps in new instances built by copy$default
 * instead of changing fields. equals and hashCode cover every field, so a state flow, which
 * compares values by equals, treats an identical copy as no change.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class BlackFridayOfferUIState {

    public final boolean isLoading;
    /**
     * A whole-number percent; the view model seeds it with 40.
     */
    public final int discountValuePercent;
    public final boolean isExpiringPeriodStartDate;
    /**
     * The three price fields are display strings, not numbers, so no arithmetic is done on them
     * here; the view model seeds "$9", "$150" and "$15".
     */
    public final String priceWithDiscountPerMonth;
    public final String pricePerYear;
    public final String pricePerMonth;
    public final BlackFridayOfferUIState$Plan selectedPlan;

    public BlackFridayOfferUIState(boolean isLoading, int discountValuePercent,
                                   boolean isExpiringPeriodStartDate,
                                   String priceWithDiscountPerMonth, String pricePerYear,
                                   String pricePerMonth, BlackFridayOfferUIState$Plan selectedPlan) {
        // A null price string or plan throws before any field is set, so every instance holds
        // non-null references for these four fields.
        Intrinsics.checkNotNullParameter(priceWithDiscountPerMonth, "priceWithDiscountPerMonth");
        Intrinsics.checkNotNullParameter(pricePerYear, "pricePerYear");
        Intrinsics.checkNotNullParameter(pricePerMonth, "pricePerMonth");
        Intrinsics.checkNotNullParameter(selectedPlan, "selectedPlan");
        this.isLoading = isLoading;
        this.discountValuePercent = discountValuePercent;
        this.isExpiringPeriodStartDate = isExpiringPeriodStartDate;
        this.priceWithDiscountPerMonth = priceWithDiscountPerMonth;
        this.pricePerYear = pricePerYear;
        this.pricePerMonth = pricePerMonth;
        this.selectedPlan = selectedPlan;
    }

    // Each bit set in mask takes that field from state instead of the argument.
    public static BlackFridayOfferUIState copy$default(BlackFridayOfferUIState state, boolean loading,
            boolean expiringPeriodStartDate, String discountPricePerMonth, String yearPrice, String monthPrice,
            BlackFridayOfferUIState$Plan plan, int mask) {
        // Example: a mask of 126 (bits 2 through 64) with loading true keeps every other field
        // from state and changes only isLoading.
        if ((mask & 1) != 0) {
            loading = state.isLoading;
        }
        // No argument exists for the discount, so when bit 2 is clear the copy gets 0 here; a
        // caller that wants to keep the discount must set bit 2.
        int discount = 0;
        if ((mask & 2) != 0) {
            discount = state.discountValuePercent;
        }
        if ((mask & 4) != 0) {
            expiringPeriodStartDate = state.isExpiringPeriodStartDate;
        }
        if ((mask & 8) != 0) {
            discountPricePerMonth = state.priceWithDiscountPerMonth;
        }
        if ((mask & 16) != 0) {
            yearPrice = state.pricePerYear;
        }
        if ((mask & 32) != 0) {
            monthPrice = state.pricePerMonth;
        }
        if ((mask & 64) != 0) {
            plan = state.selectedPlan;
        }

        // Dereferences state, so a null state throws even when mask is 0 and no field of state was
        // read above.
        state.getClass();
        // Checks the final values whichever source they came from, using the constructor's
        // parameter names so a failure names the field.
        Intrinsics.checkNotNullParameter(discountPricePerMonth, "priceWithDiscountPerMonth");
        Intrinsics.checkNotNullParameter(yearPrice, "pricePerYear");
        Intrinsics.checkNotNullParameter(monthPrice, "pricePerMonth");
        Intrinsics.checkNotNullParameter(plan, "selectedPlan");
        return new BlackFridayOfferUIState(loading, discount, expiringPeriodStartDate, discountPricePerMonth,
                yearPrice, monthPrice, plan);
    }

    @Override
    public final int hashCode() {
        // Each boolean becomes 0 or 1 before it is folded in; fields enter in declaration order
        // with a multiplier of 31 between steps.
        int loading = this.isLoading ? 1 : 0;
        int hash = (loading != 0 ? 1 : loading) * 31;
        hash = i_2.b(this.discountValuePercent, hash, 31);
        int expiring = this.isExpiringPeriodStartDate ? 1 : 0;
        hash = (hash + (expiring == 0 ? expiring : 1)) * 31;
        hash = i_2.f(this.priceWithDiscountPerMonth, hash, 31);
        hash = i_2.f(this.pricePerYear, hash, 31);
        hash = i_2.f(this.pricePerMonth, hash, 31);
        // selectedPlan's hash is added last with no further multiply; an enum's hashCode is
        // identity-based, so the result can differ between process runs and must not be stored.
        return this.selectedPlan.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the same seven fields hashCode uses, primitives first, so equal states always
        // hash equally.
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlackFridayOfferUIState)) {
            return false;
        }
        BlackFridayOfferUIState that = (BlackFridayOfferUIState) o;
        if (this.isLoading != that.isLoading) {
            return false;
        }
        if (this.discountValuePercent != that.discountValuePercent) {
            return false;
        }
        if (this.isExpiringPeriodStartDate != that.isExpiringPeriodStartDate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceWithDiscountPerMonth, that.priceWithDiscountPerMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pricePerYear, that.pricePerYear)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pricePerMonth, that.pricePerMonth)) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough for the plan.
        if (this.selectedPlan != that.selectedPlan) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; the price strings appear without quotes.
        return "BlackFridayOfferUIState(isLoading=" + this.isLoading + ", discountValuePercent=" +
                this.discountValuePercent + ", isExpiringPeriodStartDate=" +
                this.isExpiringPeriodStartDate + ", priceWithDiscountPerMonth=" +
                this.priceWithDiscountPerMonth + ", pricePerYear=" + this.pricePerYear +
                ", pricePerMonth=" + this.pricePerMonth + ", selectedPlan=" + this.selectedPlan + ")";
    }
}
