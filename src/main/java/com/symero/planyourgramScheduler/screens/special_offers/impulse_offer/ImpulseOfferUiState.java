/*
 * Immutable screen state holding a loading flag, a discount percentage and two price strings, with
 * equals, hashCode and toString over all four fields. New states come from the constructor or from
 * copy$default, which merges chosen fields from an existing state, and both reject null price
 * strings.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

import kotlin.jvm.internal.Intrinsics;


public final class ImpulseOfferUiState {
    public final boolean isLoading;
    public final int discountValuePercent;
    public final String priceWithDiscountPerMonth;
    public final String pricePerMonth;

    public ImpulseOfferUiState(int discountValuePercent, String priceWithDiscountPerMonth, String pricePerMonth, boolean isLoading) {
        // Null price strings throw here, so every instance holds non-null strings, which hashCode
        // and toString rely on.
        Intrinsics.checkNotNullParameter(priceWithDiscountPerMonth, "priceWithDiscountPerMonth");
        Intrinsics.checkNotNullParameter(pricePerMonth, "pricePerMonth");
        this.isLoading = isLoading;
        this.discountValuePercent = discountValuePercent;
        this.priceWithDiscountPerMonth = priceWithDiscountPerMonth;
        this.pricePerMonth = pricePerMonth;
    }

    // Each set bit in the mask takes that field from the given state instead of the argument.
    public static ImpulseOfferUiState copy$default(
            ImpulseOfferUiState state,
            boolean isLoading,
            int discountValuePercent,
            String priceWithDiscountPerMonth,
            String pricePerMonth,
            int mask) {
        // Bit 1 is isLoading, 2 the discount, 4 the discounted price and 8 the regular price. For
        // example, mask 14 with isLoading true keeps the other three fields and only switches the
        // copy to loading. The argument order here differs from the constructor, which takes
        // isLoading last.
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            discountValuePercent = state.discountValuePercent;
        }
        if ((mask & 4) != 0) {
            priceWithDiscountPerMonth = state.priceWithDiscountPerMonth;
        }
        if ((mask & 8) != 0) {
            pricePerMonth = state.pricePerMonth;
        }
        // Dereferences state so that a null state fails even when mask is 0 and no field was read
        // from it.
        state.getClass();
        // Checked after the merge, so a null string is accepted only when its mask bit replaces
        // it.
        Intrinsics.checkNotNullParameter(priceWithDiscountPerMonth, "priceWithDiscountPerMonth");
        Intrinsics.checkNotNullParameter(pricePerMonth, "pricePerMonth");
        return new ImpulseOfferUiState(discountValuePercent, priceWithDiscountPerMonth, pricePerMonth, isLoading);
    }

    @Override
    public final int hashCode() {
        // Folds isLoading as 1 or 0 times 31, then the discount and the discounted price, through
        // the i_2 helpers, and adds the hash of pricePerMonth. It uses the same four fields as
        // equals, so equal states hash alike.
        return this.pricePerMonth.hashCode()
                + androidx.compose.animation.i_2.f(
                        this.priceWithDiscountPerMonth,
                        androidx.compose.animation.i_2.b(this.discountValuePercent, (this.isLoading ? 1 : 0) * 31, 31),
                        31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImpulseOfferUIState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", discountValuePercent=");
        sb.append(this.discountValuePercent);
        sb.append(", priceWithDiscountPerMonth=");
        sb.append(this.priceWithDiscountPerMonth);
        sb.append(", pricePerMonth=");
        return sb.append(this.pricePerMonth).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImpulseOfferUiState)) return false;
        ImpulseOfferUiState impulseOfferUiState = (ImpulseOfferUiState) obj;
        // Primitive fields are compared first, then the strings with the null-safe
        // Intrinsics.areEqual.
        if (this.isLoading != impulseOfferUiState.isLoading) return false;
        if (this.discountValuePercent != impulseOfferUiState.discountValuePercent) return false;
        if (!Intrinsics.areEqual(
                this.priceWithDiscountPerMonth, impulseOfferUiState.priceWithDiscountPerMonth))
            return false;
        return Intrinsics.areEqual(this.pricePerMonth, impulseOfferUiState.pricePerMonth);
    }
}
