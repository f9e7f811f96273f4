/*
 * Returns null for every index, so every row gets the same content type value.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import linktree.LinkListItem

class ItemsContentTypeFunction(val items: List<LinkListItem>) : Function1<Int, Any?> {
    override fun invoke(index: Int) : Any? {
        // This read has no result, but it throws when index is outside items.
        items[index]
        return null
    }
}
