/*
 * Adapts the handler into a no-argument callback that reports a close each time it is invoked.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.OnCloseEvent


internal class BlackFridayOfferDetailsInfoCloseClick(
  private val handleEvent: (BlackFridayEvent) -> Unit
): Function0<Unit> {
  override fun invoke() {
    // Passes the shared OnCloseEvent.INSTANCE, not a new object, so every close from this callback
    // sends the same instance.
    handleEvent.invoke(OnCloseEvent.INSTANCE)
  }
}
