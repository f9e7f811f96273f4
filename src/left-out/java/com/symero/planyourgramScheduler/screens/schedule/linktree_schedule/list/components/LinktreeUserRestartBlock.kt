/*
 * Holds a modifier, a Linktree user name, an event handler and a flags value. When invoked with a
 * composer, it calls LinktreeScheduleLinksUser with them and passes the flags through
 * updateChangedFlags.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent

@Suppress("FunctionName")
internal class LinktreeUserRestartBlock(
    private val modifier: Modifier,
    private val linktreeUser: String,
    private val handleEvent: (LinktreeListEvent) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        index: Int
    ) {
        // Arguments go in the order the callee takes them. The flags get their lowest bit set, so
        // 0b1000 becomes 0b1001.
        LinktreeScheduleLinksUser(modifier, linktreeUser, handleEvent, composer, updateChangedFlags(changed or 0b0001))
    }
}
