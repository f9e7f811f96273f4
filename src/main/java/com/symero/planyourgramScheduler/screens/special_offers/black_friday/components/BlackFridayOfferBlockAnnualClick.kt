/*
 * Turns the handler into a no-argument click callback. Each call sends an OnSelectPlanEvent for
 * the annual_with_bf plan to the handler.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.`BlackFridayOfferUIState$Plan`
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.OnSelectPlanEvent


/**
 * The handler is fixed at construction, so one instance always reports the same plan to the same
 * receiver.
 */
internal class BlackFridayOfferBlockAnnualClick(
  private val handleEvent: (BlackFridayEvent) -> Unit
): Function0<Unit> {
  override fun invoke() {
    handleEvent.invoke(
        OnSelectPlanEvent(`BlackFridayOfferUIState$Plan`.annual_with_bf)
    )
  }
}
