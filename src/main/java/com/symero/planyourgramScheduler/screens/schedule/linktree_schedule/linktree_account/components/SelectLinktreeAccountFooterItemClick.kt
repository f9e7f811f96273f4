/*
 * Wraps handleEvent as a no-argument callback. Each call sends the single OnContinue instance, so
 * it fits wherever a plain () -> Unit click handler is expected.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.LinktreeAccountEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.OnContinue

internal class SelectLinktreeAccountFooterItemClick(
    private val handleEvent: (LinktreeAccountEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        handleEvent.invoke(OnContinue.INSTANCE)
    }
}
