/*
 * Holds the state, event handler and flags from one call of BlackFridayOfferBlock, so the Compose
 * runtime can call it again with the same arguments when that scope recomposes.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayEvent
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferUIState
import kotlin.jvm.functions.Function2

// Restarts the composable with the change flags captured at its first call.
internal class BlackFridayOfferBlockContent(
  private val state: BlackFridayOfferUIState,
  private val handleEvent: (BlackFridayEvent) -> Unit,
  private val changed: Int
): Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // Sets bit 0 of the saved flags before updateChangedFlags adjusts them; the force argument
    // passed in by the runtime is never read.
    BlackFridayOfferBlock(state = state, handleEvent = handleEvent, composer = composer, changed = updateChangedFlags(changed or 1))
  }
}
