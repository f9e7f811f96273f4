/*
 * Sends the shared OnReconnect event to the activity's view model to reconnect the Linktree
 * account.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnReconnect

internal fun CreatePageActivity.reconnectLinktreeAuthentication() {
    vm.onEvent(OnReconnect.INSTANCE)
}
