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
    // A missing account or null uuid skips the token request. Room refuses the main thread.
    val uuid = withContext(Dispatchers.IO) { dataSource.getActiveUserAccountWithId(accountId)?.uuid }
    if(businessId != null && brandId != null && uuid != null) {
        val tokenResult = dataSource.getTokenForAutoPostValidation(
            accountId,
            businessId,
            brandId
        )

        // A failed token result is dropped silently; only a success reaches scheduleEvent.
        tokenResult.success?.let { userToken ->
            scheduleEvent.value = userToken
        }
    }
}
