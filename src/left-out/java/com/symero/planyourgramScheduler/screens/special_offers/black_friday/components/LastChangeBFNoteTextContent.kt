package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// Restarts the composable with the change flags captured at its first call.
internal class LastChangeBFNoteTextContent(
  private val modifier: Modifier,
  private val changed: Int
): Function2<Composer, Int, Unit> {
  /**
   * Captures just the modifier and the change flags from the composable's first call.
   */
  override fun invoke(composer: Composer, force: Int) {
    // Setting bit 1 forces the restart, and the captured modifier is reused unchanged.
    LastChangeBFNoteText(modifier = modifier, composer = composer, changed = updateChangedFlags(changed or 1))
  }
}
