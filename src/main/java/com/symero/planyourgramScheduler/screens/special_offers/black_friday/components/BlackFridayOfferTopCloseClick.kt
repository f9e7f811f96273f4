/*
 * Wraps the handler as a no-argument click callback that reports a close on each call.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.OnCloseEvent


internal class BlackFridayOfferTopCloseClick(
  private val handleEvent: (BlackFridayEvent) -> Unit
): Function0<Unit> {
  override fun invoke() {
    // Sends the same OnCloseEvent.INSTANCE as BlackFridayOfferDetailsInfoCloseClick, so the
    // handler cannot tell from the event which close callback fired.
    handleEvent.invoke(OnCloseEvent.INSTANCE)
  }
}
