/*
 * Keeps AvatarItem's avatar and change flags so Compose can call AvatarItem again with them.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import model.AccountAvatar

// Restarts AvatarItem when its scope is recomposed.
internal class AvatarItemRecompose(
   private val avatar: AccountAvatar,
   private val changed: Int,
) : (Composer, Int) -> Unit {
   override fun invoke(composer: Composer, flags: Int) {
      // The incoming flags are ignored; bit 0 of the stored changed value is forced on, so a
      // stored 6 becomes 7.
      AvatarItem(this.avatar, composer, updateChangedFlags(this.changed or 1))
   }
}
