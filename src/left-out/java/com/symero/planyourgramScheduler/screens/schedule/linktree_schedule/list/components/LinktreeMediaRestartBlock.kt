/*
 * Holds a painter, an event handler and a flags value. When invoked with a composer, it calls
 * LinktreeScheduleLinksMedia with these three values and passes the flags through
 * updateChangedFlags.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent

@Suppress("FunctionName")
internal class LinktreeMediaRestartBlock(
    private val painter: Painter,
    private val handleEvent: (LinktreeListEvent) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        index: Int
    ) {
        // OR-ing with 0b0001 sets only the lowest bit. For example, a stored value of 0b0110
        // becomes 0b0111 before updateChangedFlags sees it.
        LinktreeScheduleLinksMedia(painter, handleEvent, composer, updateChangedFlags(changed or 0b0001))
    }
}
