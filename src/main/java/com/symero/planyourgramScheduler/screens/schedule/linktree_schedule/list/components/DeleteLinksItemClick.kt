/*
 * Wraps handleEvent in a no-argument function that sends the single OnDeleteLinks.INSTANCE event
 * each time it is invoked.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnDeleteLinks

internal class DeleteLinksItemClick(val handleEvent: (LinktreeListEvent) -> Unit) : Function0<Unit> {
    override fun invoke() { handleEvent(OnDeleteLinks.INSTANCE) }
}
