package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account

internal suspend fun ConnectLinktreeAccountViewModelImpl.onGoToSettings() {
    // With no local user, empty strings are passed so the effect can still be emitted.
    val user = dataSource.getLocalUser()
    _effects.emit(
        ConnectLinktreeAccountEffect.ShowEditPersonalInfo(
            firstName = user?.firstName.orEmpty(),
            email = user?.email.orEmpty()
        )
    )
}
