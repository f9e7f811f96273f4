/*
 * Captures the modifier, state, event handler and flags from one call of PowerUserPlanBlock, so
 * the Compose runtime can invoke it again with identical arguments when the scope recomposes.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferUIState
import kotlin.jvm.functions.Function2

// Restarts the composable with the change flags captured at its first call.
internal class PowerUserPlanBlockContent(
  private val modifier: Modifier,
  private val state: BlackFridayOfferUIState,
  private val handleEvent: (BlackFridayEvent) -> Unit,
  private val changed: Int
): Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // As in BlackFridayOfferDetailsInfoContent, the flags and composer go first by position, with
    // the rest named. Bit 0 is set on the saved flags, and force is ignored.
    PowerUserPlanBlock(updateChangedFlags(changed or 1), composer, modifier = modifier, state = state, handleEvent = handleEvent)
  }
}
