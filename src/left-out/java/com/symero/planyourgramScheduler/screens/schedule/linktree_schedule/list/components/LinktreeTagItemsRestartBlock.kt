/*
 * Holds a list of tags, an event handler and a flags value. When invoked with a composer, it calls
 * LinktreeTagItems with them and passes the flags through updateChangedFlags.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import gp.LinkTag

@Suppress("FunctionName")
internal class LinktreeTagItemsRestartBlock(
    private val tags: List<LinkTag>,
    private val handleEvent: (LinktreeListEvent) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        index: Int
    ) {
        // The same list instance is passed on each call. A value that already has bit 0 set, such
        // as 0b0011, goes through unchanged.
        LinktreeTagItems(tags, handleEvent, composer, updateChangedFlags(changed or 0b0001))
    }
}
