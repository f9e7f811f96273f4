/*
 * Stores a modifier and flag mask from one SelectLinktreeAccountHeaderItem call so that, given a
 * Composer later, it can run the header again.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes SelectLinktreeAccountHeaderItem with its original arguments
internal class SelectLinktreeAccountHeaderItemUpdate(
    private val modifier: Modifier,
    private val changed: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, iconChanged: Int) {
        // The stored mask gets its lowest bit set and passes through updateChangedFlags before the
        // header is run.
        SelectLinktreeAccountHeaderItem(
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
