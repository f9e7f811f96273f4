/*
 * Stateless effect with one shared INSTANCE; equals accepts any CloseScreenEffect, so all
 * instances count as equal and share one constant hash.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

public final class CloseScreenEffect implements ImpulseOfferEffect {

    public static final CloseScreenEffect INSTANCE = new CloseScreenEffect();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CloseScreenEffect)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // The hash is fixed, so equal instances always hash alike.
        return 900714845;
    }
    @Override
    public final String toString() {
        return "CloseScreen";
    }
}
