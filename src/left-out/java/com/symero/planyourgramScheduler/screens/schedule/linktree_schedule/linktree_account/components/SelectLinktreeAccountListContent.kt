/*
 * Fills a LazyColumn with one row per account, keyed by the account's id. Each row's lambda merges
 * the caller's change bits with the composer's own checks and skips the row when the check at the
 * skip test passes. Otherwise it emits b_2.d with m1_2.g(modifier, 8F), then
 * SelectLinktreeAccountItem, and repeats b_2.d after the last account. Both lambdas read the list
 * by index.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.m1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent
import model.AccountItem
import util.CollectionUtils

internal class SelectLinktreeAccountListContent(
   private val list: List<AccountItem>,
   private val modifier: Modifier,
   private val handleEvent: (LinktreeAccountEvent) -> Unit,
   private val dirty: Int,
) : (LazyListScope) -> Unit {
   override fun invoke(`$this$LazyColumn`: LazyListScope) {
      val items: Int = list.size
      // Row state follows an account's id when the list reorders; LazyColumn requires these keys
      // to be unique.
      val key: (Int, AccountItem) -> Any = { _, item -> item.id }
      `$this$LazyColumn`.items(
         items,
         { index -> key(index, list[index]) },
         // All rows share the same content type.
         { index ->
            list[index]
            null
         },
         androidx.compose.runtime.internal.a(
            -1091073711,
            object : Function4<LazyItemScope, Int, Composer, Int, Unit> {
               public override fun invoke(
                  `$this$items`: LazyItemScope,
                  index: Int,
                  `$composer`: Composer,
                  `$changed`: Int
               ) {
                  var `$dirty`: Int = `$changed`
                  // If the caller left the bits under mask 14 at zero, the composer is asked and
                  // records 4 (changed) or 2 (same); mask 112 with 32 or 16 does the same for
                  // index.
                  if ((`$changed` and 14) == 0) {
                     `$dirty` = `$changed` or (if (`$composer`.changed(`$this$items`)) 4 else 2)
                  }
                  if ((`$changed` and 112) == 0) {
                     `$dirty` = `$dirty` or (if (`$composer`.changed(index)) 32 else 16)
                  }
                  // Example: the caller passes 0 and neither argument changed, so dirty is 2 or 16
                  // = 18; 18 and 731 is 18, not 146, so the row still composes.
                  if ((`$dirty` and 731) == 146 && `$composer`.skipping) {
                     `$composer`.skipToGroupEnd()
                  } else {
                     val item: AccountItem = list[index]
                     b_2.d(
                        m1_2.g(modifier, 8F),
                        `$composer`
                     )
                     // The second flag term shifts the captured dirty right by 3 into the 112
                     // slot, so 256 becomes 32.
                     SelectLinktreeAccountItem(
                        item,
                        handleEvent,
                        `$composer`,
                        ((`$dirty` and 112 or (`$dirty` and 14)) shr 6 and 14) or (dirty shr 3 and 112)
                     )
                     // Extra spacing after the last account.
                     if (index == CollectionUtils.lastIndex(list)) {
                        b_2.d(
                           m1_2.g(modifier, 8F),
                           `$composer`
                        )
                     }
                  }
               }

            },
            true
         )
      )
   }
}
