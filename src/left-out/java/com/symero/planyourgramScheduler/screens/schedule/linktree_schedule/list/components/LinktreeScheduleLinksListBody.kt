/*
 * Builds the rows of the link list from uiState.links and hands them to the h_2 scope. It passes
 * the row count, a key per row from LinkItemKey, a null content type and an ItemsItemContent that
 * draws each row from the same built list.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.foundation.lazy.h_2
import androidx.compose.foundation.lazy.r_2
import androidx.compose.ui.o_2
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksUIState
import kotlinx.collections.immutable.toImmutableList
import linktree.AddNewLinkEntry
import linktree.DeleteLinksEntry
import linktree.LinkListItem

private class LinktreeScheduleLinksListBody(
    private val uiState: LinktreeScheduleLinksUIState,
    private val modifier: o_2,
    private val handleEvent: (LinktreeListEvent) -> Unit,
    private val dirty: Int
) : Function1<r_2, Unit>{

    override fun invoke(scope: r_2) {
        var items = uiState.links

        val updatedItems = ArrayList<LinkListItem>().apply {
            addAll(items)

            // AddNewLinkEntry is added only for 1 to 4 links, and DeleteLinksEntry only for more
            // than 1. So 0 links give no rows, 1 gives 2, 3 give 5 and 5 give 6.
            if (items.size in 1..4)
                add(AddNewLinkEntry)

            if (uiState.links.size > 1)
                add(DeleteLinksEntry)
        }.toImmutableList()

        (scope as h_2).r(
            updatedItems.size,
            ItemsKeyFunction(LinkItemKey, updatedItems),
            ItemsContentTypeFunction(updatedItems),
            androidx.compose.runtime.internal.a(
                -1091073711,
                ItemsItemContent(
                    updatedItems,
                    modifier,
                    handleEvent,
                    dirty,
                    uiState
                ),
                true
            )
        )
    }


}
