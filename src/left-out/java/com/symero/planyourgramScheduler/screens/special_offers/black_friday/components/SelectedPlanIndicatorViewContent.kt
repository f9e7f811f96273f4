package com.symero.planyourgramScheduler.screens.special_offers.black_friday.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

// Restarts the composable with the change flags captured at its first call.
internal class SelectedPlanIndicatorViewContent(
  private val isSelected: Boolean,
  private val changed: Int
): Function2<Composer, Int, Unit> {
  /**
   * isSelected is captured once, so a restart redraws the same selection state.
   */
  override fun invoke(composer: Composer, force: Int) {
    // OR-ing in 1 forces the restarted call, and the stored flags are adapted by
    // updateChangedFlags.
    SelectedPlanIndicatorView(isSelected = isSelected, composer = composer, changed = updateChangedFlags(changed or 1))
  }
}
