/*
 * Keeps the state, event handler, modifier and flags from one call of BlackFridayOfferDetailsInfo,
 * so the Compose runtime can re-run that call unchanged when the scope recomposes.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferUIState
import kotlin.jvm.functions.Function2

// Restarts the composable with the change flags captured at its first call.
internal class BlackFridayOfferDetailsInfoContent(
  private val state: BlackFridayOfferUIState,
  private val handleEvent: (BlackFridayEvent) -> Unit,
  private val modifier: Modifier,
  private val changed: Int
): Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // Unlike most of these restart classes, this one passes the flags and composer first by
    // position and names the rest. Bit 0 is set on the saved flags, and the runtime's force value
    // is ignored.
    BlackFridayOfferDetailsInfo(updateChangedFlags(changed or 1), composer, modifier = modifier, state = state, handleEvent = handleEvent)
  }
}
