/*
 * Logs the user out of Intercom, then out of account and the data source.
 */
package com.symero.planyourgramScheduler.screens.login

import io.intercom.android.sdk.Intercom

internal suspend fun LoginViewModelImpl.logOutRequest() {
    try {
        Intercom.client().logout()
    } catch (_: IllegalStateException) { }
    account.logOut()
    dataSource.logout()
}
