/*
 * Gives the key for row index by passing index and items[index] to key.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import linktree.LinkListItem

class ItemsKeyFunction(val key: (Int, LinkListItem) -> Any, val items: List<LinkListItem>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
