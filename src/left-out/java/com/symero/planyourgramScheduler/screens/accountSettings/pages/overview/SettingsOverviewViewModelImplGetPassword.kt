package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

internal suspend fun SettingsOverviewViewModelImpl.getPassword() {
    val password = account.password
    nameStateLiveData.i(password.orEmpty())

    val user = dataSource.getLocalUser()
    // True when the user has no password set and none is stored locally
    val validPass = user?.noPassword ?: true && password.orEmpty().isEmpty()
    subscriptionStateLiveData.i(!validPass)
}
