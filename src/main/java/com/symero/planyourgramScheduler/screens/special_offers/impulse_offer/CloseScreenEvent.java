package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

/**
 * Stateless event with one shared instance: the offer screen asks to be closed.
 */
public final class CloseScreenEvent implements ImpulseOfferEvent {
    public static final CloseScreenEvent INSTANCE = new CloseScreenEvent();

    @Override
    public final String toString() {
        return "CloseScreen";
    }
}
