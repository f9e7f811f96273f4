/*
 * Wraps an event handler and a Linktree user name into a no-argument callback. Each call sends
 * OnOpenLinktreeAccount for the user name captured at construction.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnOpenLinktreeAccount

@Suppress("FunctionName")
internal class LinktreeUserOpenAccountCallback(
    private val handleEvent: (LinktreeListEvent) -> Unit,
    private val linktreeUser: String,
) : () -> Unit {
    override fun invoke() = handleEvent(OnOpenLinktreeAccount(linktreeUser))
}
