/*
 * Replays one LinktreeScheduleLinksEmptyState call with the saved isVideo, modifier and default.
 * Its own flags are ignored, and changed gets bit 1 set through w_2.y.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.runtime.j_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.o_2

private class LinktreeScheduleLinksEmptyStateContent(val isVideo: Boolean, val modifier: o_2, val changed: Int, val default: Int) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, flags: Int) { LinktreeScheduleLinksEmptyState(isVideo, modifier, composer, w_2.y(changed or 1), default) }
}
