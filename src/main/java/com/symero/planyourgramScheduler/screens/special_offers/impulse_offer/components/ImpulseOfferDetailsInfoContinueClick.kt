/*
 * Builds a click callback that sends OnContinueEvent.INSTANCE to handleEvent on every invocation,
 * so the same singleton event goes out each time.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components

import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferEvent
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.OnContinueEvent

private fun ImpulseOfferDetailsInfoContinueClick(handleEvent: (ImpulseOfferEvent) -> Unit): () -> Unit =
    {
        handleEvent(OnContinueEvent.INSTANCE)
    }
