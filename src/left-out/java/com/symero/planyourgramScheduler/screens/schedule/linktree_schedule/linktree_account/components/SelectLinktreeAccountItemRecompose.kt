/*
 * Keeps the account item, event callback and change flags so Compose can call
 * SelectLinktreeAccountItem again with the same arguments when its scope is invalidated.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent
import model.AccountItem

// Restarts SelectLinktreeAccountItem when its scope is recomposed.
internal class SelectLinktreeAccountItemRecompose(
   private val item: AccountItem,
   private val handleEvent: (LinktreeAccountEvent) -> Unit,
   private val changed: Int,
) : (Composer, Int) -> Unit {
   override fun invoke(composer: Composer, flags: Int) {
      // The flags argument is ignored; changed with bit 0 set (for example 2 becomes 3) is passed
      // through updateChangedFlags.
      SelectLinktreeAccountItem(
         this.item,
         this.handleEvent,
         composer,
         updateChangedFlags(this.changed or 1)
      )
   }
}
