package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.OnAccount
import app.linktree.AccountItem

/**
 * Click handler for one account row, which reports the row's account by its uuid rather than its
 * position in the list.
 */
internal class SelectLinktreeAccountItemOnClick(
   private val handleEvent: (LinktreeAccountEvent) -> Unit,
   private val item: AccountItem,
) : () -> Unit {
   override fun invoke() {
      // The event carries only the uuid, so handlers never see a stale AccountItem copy.
      this.handleEvent.invoke(OnAccount(this.item.uuid))
   }
}
