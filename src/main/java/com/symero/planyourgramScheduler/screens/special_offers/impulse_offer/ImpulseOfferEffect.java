/*
 * Marker type for the one-shot effects that ImpulseOfferViewModel emits.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

public interface ImpulseOfferEffect {
}
