/*
 * Stores the modifier, event handler and flag mask taken from one ReauthorizeLinktreeTitle call.
 * When it is later called with a Composer, it runs that title again with the same modifier and
 * handler, so the title can be redrawn without its caller.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent

// Recomposes ReauthorizeLinktreeTitle with its original arguments
internal class ReauthorizeLinktreeTitleUpdate(
    private val modifier: Modifier,
    private val handleEvent: (LinktreeAccountEvent) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, iconChanged: Int) {
        // The stored mask has its lowest bit set by or 1 and then goes through updateChangedFlags
        // before it reaches the title along with the supplied Composer.
        ReauthorizeLinktreeTitle(
            modifier = modifier,
            handleEvent = handleEvent,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
