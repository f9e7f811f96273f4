/*
 * Composable that passes the offer UI state, event callback and modifier straight through to
 * ImpulseOfferDetailsInfo, so events raised there reach the caller's handleEvent unchanged.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferEvent
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferUiState

@Composable
internal fun ImpulseOfferDetailsInfoContent(
    state: ImpulseOfferUiState,
    handleEvent: (ImpulseOfferEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    ImpulseOfferDetailsInfo(state, handleEvent, modifier)
}
