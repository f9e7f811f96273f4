/*
 * Stateless event with one shared INSTANCE; any two OnContinueEvent objects are equal and share
 * one constant hash.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

public final class OnContinueEvent implements ImpulseOfferEvent {

    public static final OnContinueEvent INSTANCE = new OnContinueEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OnContinueEvent)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // The hash is fixed, so all equal instances hash alike.
        return -242352219;
    }
    @Override
    public final String toString() {
        return "OnContinue";
    }
}
