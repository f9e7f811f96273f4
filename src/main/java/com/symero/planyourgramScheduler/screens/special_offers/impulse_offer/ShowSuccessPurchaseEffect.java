/*
 * Stateless effect with one shared INSTANCE; equals accepts any ShowSuccessPurchaseEffect, so all
 * instances are equal and share one constant hash.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

public final class ShowSuccessPurchaseEffect implements ImpulseOfferEffect {

    public static final ShowSuccessPurchaseEffect INSTANCE = new ShowSuccessPurchaseEffect();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowSuccessPurchaseEffect)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed, so equal instances always hash alike.
        return 143495488;
    }

    @Override
    public final String toString() {
        return "ShowSuccessPurchase";
    }
}
