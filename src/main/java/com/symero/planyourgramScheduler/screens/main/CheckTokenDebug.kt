package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MainViewModel.checkTokenDebug(
    accountId: Int,
    businessId: Int?,
    brandId: Int?
) = viewModelScope.launch {
    // Both reads query Room, which refuses the main thread: they run on the IO dispatcher, and the
    // token is set on scheduleEvent back on the main thread. A missing account or null uuid skips
    // the token request.
    val account = withContext(Dispatchers.IO) { dataSource.getActiveUserAccountWithId(accountId) }
    val uuid = account?.uuid
    if(businessId != null && brandId != null && uuid != null) {
        val tokenResult = withContext(Dispatchers.IO) {
            dataSource.getTokenForAutoPostValidation(
                accountId,
                businessId,
                brandId
            )
        }

        // A failed token result is dropped silently; only a success reaches scheduleEvent.
        tokenResult.success?.let { userToken ->
            // The main screen reads the token's errors by this account's platform.
            activeAccountLive.value = account
            scheduleEvent.value = userToken
        }
    }
}
