/*
 * Ignores the index and keys each row by its item's id.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import linktree.LinkListItem

internal object LinkItemKey : Function2<Int, LinkListItem, Any> {
    override fun invoke(index: Int, item: LinkListItem) : Any = item.id
}
