/*
 * Turns an event handler into a no-argument callback. Each call sends the same
 * OnSwitchLinktreeAccount.INSTANCE event, which carries no data of its own.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnSwitchLinktreeAccount

@Suppress("FunctionName")
internal class LinktreeUserSwitchAccountCallback(
    private val handleEvent: (LinktreeListEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = handleEvent(OnSwitchLinktreeAccount.INSTANCE)
}
