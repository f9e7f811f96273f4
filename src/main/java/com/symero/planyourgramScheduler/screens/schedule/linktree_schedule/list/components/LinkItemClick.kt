/*
 * Wraps handleEvent in a no-argument function that, on each call, sends a new OnEditLink event
 * carrying the item saved at construction.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnEditLink
import linkmodels.LinkEntry

internal class LinkItemClick(val handleEvent: (LinktreeListEvent) -> Unit, val item: LinkEntry) : Function0<Unit> {
    override fun invoke() { handleEvent(OnEditLink(item)) }
}
