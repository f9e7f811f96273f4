/*
 * Wraps handleEvent in a no-argument function that sends the single OnAddNewLink.INSTANCE event
 * each time it is invoked.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnAddNewLink

internal class AddNewLinkItemClick(val handleEvent: (LinktreeListEvent) -> Unit) : Function0<Unit> {
    override fun invoke() { handleEvent(OnAddNewLink.INSTANCE) }
}
