/*
 * Stores the arguments of one AddNewLinkItem call and replays them: invoke ignores its own flags
 * and calls AddNewLinkItem with the saved modifier and handleEvent, and with changed (bit 1 set)
 * passed through w_2.y.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.runtime.j_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.o_2
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent

private class AddNewLinkItemContent(val modifier: o_2, val handleEvent: (LinktreeListEvent) -> Unit, val changed: Int) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, flags: Int) { AddNewLinkItem(modifier, handleEvent, composer, w_2.y(changed or 1)) }
}
