package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components

import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImageClicked
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferEvent

/**
 * Builds a click callback that sends ImageClicked to handleEvent on every invocation, with no
 * other work.
 */
private fun ImpulseOfferImageClick(handleEvent: (ImpulseOfferEvent) -> Unit): () -> Unit =
    {
        handleEvent(ImageClicked)
    }
