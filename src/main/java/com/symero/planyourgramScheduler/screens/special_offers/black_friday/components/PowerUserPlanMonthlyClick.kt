/*
 * Turns the handler into a no-argument click callback. Each call sends an OnSelectPlanEvent for
 * the monthly plan.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.`BlackFridayOfferUIState$Plan`
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.OnSelectPlanEvent


internal class PowerUserPlanMonthlyClick(
  private val handleEvent: (BlackFridayEvent) -> Unit
): Function0<Unit> {
  override fun invoke() {
    // Unlike BlackFridayOfferBlockAnnualClick, which selects annual_with_bf, this selects monthly.
    // A new OnSelectPlanEvent is built on every call.
    handleEvent.invoke(OnSelectPlanEvent(`BlackFridayOfferUIState$Plan`.monthly))
  }
}
