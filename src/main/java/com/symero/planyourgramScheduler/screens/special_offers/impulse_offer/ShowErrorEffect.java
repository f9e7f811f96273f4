package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;


/**
 * Effect that carries the error text to show; two effects are equal when their messages match.
 */
public final class ShowErrorEffect implements ImpulseOfferEffect {
    public final String errorMessage;

    public ShowErrorEffect(String str) {
        // Rejects a null message up front, so hashCode and toString can rely on a non-null value.
        io.sentry.util.a.p(str, "errorMessage");
        this.errorMessage = str;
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
        return io.sentry.util.a.j(this.errorMessage, showErrorEffect.errorMessage);
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode();
    }
}
