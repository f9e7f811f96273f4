/*
 * Stores the modifier, enabled state, event handler and flag mask from one
 * SelectLinktreeAccountFooterItem call. When it is later called with a Composer, it runs the
 * footer again with those values, so the footer keeps the enabled state it was first drawn with.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent

// Recomposes SelectLinktreeAccountFooterItem with its original arguments
internal class SelectLinktreeAccountFooterItemUpdate(
    private val modifier: Modifier,
    private val actEnabled: Boolean,
    private val handleEvent: (LinktreeAccountEvent) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, iconChanged: Int) {
        // The lowest bit of the stored mask is set with or 1, and the result passes through
        // updateChangedFlags before the footer receives it.
        SelectLinktreeAccountFooterItem(
            modifier = modifier,
            actEnabled = actEnabled,
            handleEvent = handleEvent,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
