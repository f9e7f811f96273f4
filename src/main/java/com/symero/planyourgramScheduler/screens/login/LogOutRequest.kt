package com.symero.planyourgramScheduler.screens.login

// held back until the Intercom SDK is in the build
// import io.intercom.android.sdk.Intercom

internal suspend fun LoginViewModelImpl.logOutRequest() {
    // held back until the Intercom SDK is in the build
    /*
    try {
        // Logout is attempted without a check; an IllegalStateException from it is ignored so
        // local logout still runs.
        Intercom.client().logout()
    } catch (_: IllegalStateException) { }
    */
    account.logOut()
    dataSource.logout()
}
