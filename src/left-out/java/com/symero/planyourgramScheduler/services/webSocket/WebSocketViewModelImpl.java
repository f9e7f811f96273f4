/*
 * Bridges Android lifecycle and connectivity events to the shared WebSocketRepositoryImpl:
 * resuming connects, while stopConnection and closeForResubscribe close the socket, and the two
 * connectivity methods pass work objects to d0_2.D. Both close paths clear the repository's
 * connection field, which lets the next connect() build a fresh client instead of returning early.
 */
package com.symero.planyourgramScheduler.services.webSocket;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.l_2;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

public final class WebSocketViewModelImpl extends WebSocketViewModel {

    public final WebSocketCallback webSocketRepository;

    public WebSocketViewModelImpl(WebSocketCallback webSocketRepository) {
        super();
        this.webSocketRepository = webSocketRepository;
    }

    @Override
    public void onInternetConnectivityChanged(boolean hasInternet) {
        d0_2.D(l_2.l(this), l0.c, null, new WebSocketViewModelImpl$onInternetConnectivityChanged$1(this, hasInternet, null), 2);
    }

    @Override
    public void closeForResubscribe() {
        WebSocketRepositoryImpl webSocketRepositoryImpl = (WebSocketRepositoryImpl) this.webSocketRepository;
        WebSocketClient connection = webSocketRepositoryImpl.connection;
        if (connection != null) {
            try {
                ft.g_2 webSocket = connection.webSocket;
                if (webSocket != null) {
                    // Code 1000 is the WebSocket normal-closure status; the reason text sets this
                    // close apart from disconnect(), which sends no reason.
                    webSocket.close(1000, "resubscribe");
                }

                connection.webSocket = null;
            } catch (Exception e) {
                // No-op
            }
        }

        // Cleared even if closing threw, since connect() skips building a client while this field
        // is non-null.
        webSocketRepositoryImpl.connection = null;
    }

    @Override
    public void subscribeOnConnectivityChanged() {
        d0_2.D(l_2.l(this), l0.c, null, new WebSocketViewModelImpl$subscribeOnConnectivityChanged$1(this, null), 2);
    }

    @Override
    public void stopConnection() {
        ((WebSocketRepositoryImpl)this.webSocketRepository).disconnect();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        ((WebSocketRepositoryImpl)this.webSocketRepository).connect();
    }
}
