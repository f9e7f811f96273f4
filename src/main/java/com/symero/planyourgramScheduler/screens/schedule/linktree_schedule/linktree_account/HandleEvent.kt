/*
 * Emits the ReauthorizeLinktree effect on every call, whatever the state.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account

internal suspend fun SelectLinktreeAccountViewModelImpl.handleEvent() {
    _effects.emit(ReauthorizeLinktree.INSTANCE)
}
