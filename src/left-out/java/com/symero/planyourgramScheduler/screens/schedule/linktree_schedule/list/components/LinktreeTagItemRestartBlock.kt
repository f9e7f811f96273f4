/*
 * Holds a tag, an event handler and a flags value. When invoked with a composer, it calls
 * LinktreeTagItem with them and passes the flags through updateChangedFlags.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import gp.LinkTag

@Suppress("FunctionName")
internal class LinktreeTagItemRestartBlock(
    private val tag: LinkTag,
    private val handleEvent: (LinktreeListEvent) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        index: Int
    ) {
        // The lowest bit is always set before the call. For example, a stored value of 0b0100 is
        // passed on as 0b0101.
        LinktreeTagItem(tag, handleEvent, composer, updateChangedFlags(changed or 0b0001))
    }
}
