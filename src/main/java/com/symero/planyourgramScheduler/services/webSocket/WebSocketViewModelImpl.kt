/*
 * Bridges connectivity and lifecycle events to a websocket repository. Connectivity flags are
 * emitted into the repository's eventChannel, and subscribeOnConnectivityChanged collects them,
 * connecting on true and disconnecting on false. Every method casts the injected WebSocketCallback
 * to WebSocketRepositoryImpl, so it must be that type.
 */
package com.symero.planyourgramScheduler.services.webSocket

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class WebSocketViewModelImpl(private val webSocketRepository: WebSocketCallback) : WebSocketViewModel() {

    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        viewModelScope.launch {
            (webSocketRepository as WebSocketRepositoryImpl).eventChannel.emit(isConnected)
        }
    }

    override fun subscribeOnConnectivityChanged() {
        viewModelScope.launch {
            (webSocketRepository as WebSocketRepositoryImpl).eventChannel.distinctUntilChanged().collectLatest {
                if (it) {
                    (webSocketRepository as WebSocketRepositoryImpl).connect()
                } else {
                    (webSocketRepository as WebSocketRepositoryImpl).disconnect()
                }
            }
        }
    }

    override fun closeForResubscribe() {
        val webSocketRepositoryImpl = webSocketRepository as WebSocketRepositoryImpl
        val connection = webSocketRepositoryImpl.connection
        if (connection != null) {
            try {
                // The socket closes with normal-closure code 1000 and the reason "resubscribe".
                // Any exception from the close is swallowed.
                connection.webSocket?.close(1000, "resubscribe")
                connection.webSocket = null
            } catch (e: Exception) {
            }
        }
        // connection is cleared even when close threw or no socket existed.
        webSocketRepositoryImpl.connection = null
    }

    override fun stopConnection() {
        (webSocketRepository as WebSocketRepositoryImpl).disconnect()
    }

    /**
     * The socket reconnects each time the observed lifecycle resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        (webSocketRepository as WebSocketRepositoryImpl).connect()
    }
}
