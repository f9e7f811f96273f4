/*
 * Effect carrying an error message string; it is compared and hashed by that string.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

import kotlin.jvm.internal.Intrinsics;


public final class ShowErrorEffect implements ImpulseOfferEffect {
    public final String errorMessage;

    public ShowErrorEffect(String errorMessage) {
        // Rejecting null here lets hashCode and toString assume a non-null message.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override
    public final String toString() {
        return "ShowError(errorMessage=" + this.errorMessage + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowErrorEffect)) return false;
        ShowErrorEffect showErrorEffect = (ShowErrorEffect) obj;
        return Intrinsics.areEqual(this.errorMessage, showErrorEffect.errorMessage);
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode();
    }
}
