/*
 * Keeps CheckboxItem's selection state and change flags so Compose can call CheckboxItem again
 * with them.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts CheckboxItem when its scope is recomposed.
internal class CheckboxItemRecompose(
   private val isSelected: Boolean,
   private val changed: Int,
) : (Composer, Int) -> Unit {
   override fun invoke(composer: Composer, flags: Int) {
      // flags is unused; the stored changed value, with bit 0 set, goes through
      // updateChangedFlags.
      CheckboxItem(this.isSelected, composer, updateChangedFlags(this.changed or 1))
   }
}
