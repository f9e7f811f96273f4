package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components

import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.CloseScreenEvent
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferEvent

/**
 * Builds a click callback that sends CloseScreenEvent (the image's close icon) to handleEvent on every invocation, with no
 * other work.
 */
private fun ImpulseOfferImageClick(handleEvent: (ImpulseOfferEvent) -> Unit): () -> Unit =
    {
        handleEvent(CloseScreenEvent.INSTANCE)
    }
