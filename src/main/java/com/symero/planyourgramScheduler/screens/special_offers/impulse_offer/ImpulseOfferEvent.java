/*
 * Marker type for the inputs passed to ImpulseOfferViewModel.handleEvent.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

public interface ImpulseOfferEvent {
}
