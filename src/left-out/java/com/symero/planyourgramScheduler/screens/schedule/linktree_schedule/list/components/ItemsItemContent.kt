/*
 * Draws one row of the link list. The item at index in items selects LinkItem, AddNewLinkItem,
 * DeleteLinksItem or nothing. The same 16f call on b_2 is made before the row, and again after it
 * when the row is the last link. invoke first folds the scope and index into the changed bits and
 * may return early.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.l_2
import androidx.compose.ui.o_2
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksUIState
import linktree.AddNewLinkEntry
import linktree.DeleteLinksEntry
import linktree.LinkEntry
import linktree.LinkListItem

class ItemsItemContent(
    private val items: List<LinkListItem>,
    private val modifier: o_2,
    private val handleEvent: (LinktreeListEvent) -> Unit,
    private val dirty: Int,
    private val uiState: LinktreeScheduleLinksUIState,
) : Function4<b_2, Int, j_2, Int, Unit> {
    override fun invoke(itemScope: b_2, index: Int, composer: j_2, changed: Int) {
        var flags = changed
        // These bits are filled only when the caller left them clear: 4 if composer.f(itemScope)
        // is true, otherwise 2. Likewise, index gets 32 or 16 in bits 112.
        if ((changed and 14) == 0)
            flags = (if ((composer as n_2).f(itemScope)) 4 else 2) or changed

        if ((changed and 112) == 0)
            flags = flags or (if ((composer as n_2).d(index)) 32 else 16)

        // Skip when neither the scope nor the index changed
        if ((flags and 0x2db) == 146) {
            // Example: changed 128 with both checks false gives 128|2|16 = 146, which matches. If
            // composer.z() is then true, P is called and the row draws nothing.
            if ((composer as n_2).z()) {
                composer.P()
                return
            }
        }

        val item = items[index]

        val modifierCompanion = l_2.b
        val topPadding = 16f

        androidx.compose.foundation.layout.b_2.d(
            androidx.compose.foundation.layout.b_2.z(modifierCompanion, 0f, topPadding, 0f, 0f, 13),
            composer
        )

        // Each branch opens with V and its own integer and closes with r(false), so the four
        // branches use four distinct integers.
        when (item) {
            is LinkEntry -> {
                (composer as n_2).V(1510680521)

                LinkItem(
                    modifier,
                    item,
                    handleEvent,
                    composer,
                    dirty and 896 or (dirty and 14)
                )

                composer.r(false)
            }

            AddNewLinkEntry -> {
                (composer as n_2).V(1510680602)

                AddNewLinkItem(
                    modifier,
                    handleEvent,
                    composer,
                    (dirty shr 3) and 112 or (dirty and 14)
                )

                composer.r(false)
            }

            DeleteLinksEntry -> {
                (composer as n_2).V(1510680684)

                DeleteLinksItem(
                    modifier,
                    handleEvent,
                    composer,
                    (dirty shr 3) and 112 or (dirty and 14)
                )

                composer.r(false)
            }

            else -> {
                (composer as n_2).V(1510680736)
                // Items of any other type draw nothing but still open and close with V and r.
                composer.r(false)
            }
        }

        // This compares index with the last index of uiState.links, not of items. With 3 links,
        // items holds 5 entries and only index 2 gets the trailing call. With no links, lastIndex
        // is -1, so the call never runs.
        if (index == uiState.links.lastIndex) {
            androidx.compose.foundation.layout.b_2.d(
                androidx.compose.foundation.layout.b_2.z(modifierCompanion, 0f, topPadding, 0f, 0f, 13),
                composer
            )
        }
    }
}
