/*
 * Composable that forwards the offer UI state and modifier unchanged to ImpulseOfferBlock, adding
 * no layout or logic of its own.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferUiState

@Composable
internal fun ImpulseOfferBlockContent(
    state: ImpulseOfferUiState,
    modifier: Modifier = Modifier
) {
    ImpulseOfferBlock(state, modifier)
}
