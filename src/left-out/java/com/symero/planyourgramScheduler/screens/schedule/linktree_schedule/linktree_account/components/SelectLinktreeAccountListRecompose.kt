package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent
import model.AccountItem

// Restarts SelectLinktreeAccountList when its scope is recomposed.
internal class SelectLinktreeAccountListRecompose(
   private val modifier: Modifier,
   private val list: List<AccountItem>,
   private val handleEvent: (LinktreeAccountEvent) -> Unit,
   private val changed: Int,
) : (Composer, Int) -> Unit {
   override fun invoke(composer: Composer, flags: Int) {
      // flags is unused; bit 0 is set on the stored changed value before updateChangedFlags, so 4
      // becomes 5.
      SelectLinktreeAccountList(
         this.modifier,
         this.list,
         this.handleEvent,
         composer,
         updateChangedFlags(this.changed or 1)
      )
   }
}
