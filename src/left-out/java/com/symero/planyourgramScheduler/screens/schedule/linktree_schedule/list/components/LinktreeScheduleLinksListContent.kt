/*
 * Replays one LinktreeScheduleLinksList call with the saved modifier, uiState, handleEvent and
 * default. Its own flags are ignored, and changed gets bit 1 set through w_2.y.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.runtime.j_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.o_2
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksUIState

private class LinktreeScheduleLinksListContent(val modifier: o_2, val uiState: LinktreeScheduleLinksUIState, val handleEvent: (LinktreeListEvent) -> Unit, val changed: Int, val default: Int) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, flags: Int) { LinktreeScheduleLinksList(modifier, uiState, handleEvent, composer, w_2.y(changed or 1), default) }
}
