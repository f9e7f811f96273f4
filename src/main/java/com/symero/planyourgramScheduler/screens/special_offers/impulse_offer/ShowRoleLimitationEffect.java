/*
 * Stateless effect with one shared INSTANCE; equals accepts any ShowRoleLimitationEffect, so all
 * instances are equal and share one constant hash.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

public final class ShowRoleLimitationEffect implements ImpulseOfferEffect {

    public static final ShowRoleLimitationEffect INSTANCE = new ShowRoleLimitationEffect();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowRoleLimitationEffect)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed, so equal instances always hash alike.
        return 1815568020;
    }

    @Override
    public final String toString() {
        return "ShowRoleLimitation";
    }
}
