/*
 * Stores the modifier, isExpiringPeriodStartDate flag, event handler and flags from one call of
 * BlackFridayOfferTop, so the Compose runtime can repeat that exact call on recomposition.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import kotlin.jvm.functions.Function2

// Restarts the composable with the change flags captured at its first call.
internal class BlackFridayOfferTopContent(
  private val modifier: Modifier,
  private val isExpiringPeriodStartDate: Boolean,
  private val handleEvent: (BlackFridayEvent) -> Unit,
  private val changed: Int
): Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // The stored isExpiringPeriodStartDate is passed back as first captured, so it stays the same
    // across restarts. Bit 0 of the saved flags is set, and force is not used.
    BlackFridayOfferTop(modifier = modifier, isExpiringPeriodStartDate = isExpiringPeriodStartDate, handleEvent = handleEvent, composer = composer, changed = updateChangedFlags(changed or 1))
  }
}
