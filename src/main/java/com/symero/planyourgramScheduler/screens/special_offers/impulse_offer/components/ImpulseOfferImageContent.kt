/*
 * Composable that forwards its modifier and event callback unchanged to ImpulseOfferImage, adding
 * no layout or logic of its own.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferEvent

@Composable
internal fun ImpulseOfferImageContent(
    modifier: Modifier = Modifier,
    handleEvent: (ImpulseOfferEvent) -> Unit,
) {
    ImpulseOfferImage(modifier, handleEvent)
}
