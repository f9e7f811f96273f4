package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// Restarts the composable with the change flags captured at its first call.
internal class BFNoteTextContent(
  private val modifier: Modifier,
  private val changed: Int
): Function2<Composer, Int, Unit> {
  /**
   * Only the modifier and the flags are captured, so a restart cannot change anything else.
   */
  override fun invoke(composer: Composer, force: Int) {
    // OR-ing in 1 forces this restart, and updateChangedFlags adapts the stored flags.
    BFNoteText(modifier = modifier, composer = composer, changed = updateChangedFlags(changed or 1))
  }
}
