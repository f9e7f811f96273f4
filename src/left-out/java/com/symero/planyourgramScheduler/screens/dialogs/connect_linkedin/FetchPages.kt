package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ConnectLinkedinViewModelImpl.fetchPages(isReconnect: Boolean) {
    val existingToken = prefs.linkedinAccessToken
    // A reconnect always discards the stored token and asks for a fresh authorisation.
    if (existingToken != null && !isReconnect) {
        viewModelScope.launch(Dispatchers.Default) {
            getLinkedinPages(existingToken)
        }
    } else {
        forbiddenEvent.postValue(Unit)
    }
}
