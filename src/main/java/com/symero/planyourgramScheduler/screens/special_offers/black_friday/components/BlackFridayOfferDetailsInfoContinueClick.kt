/*
 * Adapts the handler into a no-argument callback that reports a continue action on every call.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.OnContinueEvent


internal class BlackFridayOfferDetailsInfoContinueClick(
  private val handleEvent: (BlackFridayEvent) -> Unit
): Function0<Unit> {
  override fun invoke() {
    // Sends the shared OnContinueEvent.INSTANCE, so repeated calls hand the handler the same
    // object each time.
    handleEvent.invoke(OnContinueEvent.INSTANCE)
  }
}
