/*
 * Owns the single live WebSocketClient, built with a listener that receives the data source, the
 * notification repository and a SocketUpdateHandler pointing back at this object. connect() and
 * disconnect() share this object's lock, so concurrent connect() calls cannot both build a client.
 * A failed connect leaves connection null so a later call can retry.
 */
package com.symero.planyourgramScheduler.services.webSocket;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.NotificationCentreRepository;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class WebSocketRepositoryImpl implements WebSocketCallback {

    public final DataSource dataSource;
    public final NotificationCentreRepository notificationCentreRepository;
    public final MutableSharedFlow<Boolean> eventChannel;

    public WebSocketClient connection;

    public WebSocketRepositoryImpl(DataSource repository, NotificationCentreRepository notificationCentreRepository) {
        this.dataSource = repository;
        this.notificationCentreRepository = notificationCentreRepository;
        // Shared flow with a replay of one event
        this.eventChannel = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    public synchronized void connect() {
        try {
            // Returning early makes repeated onResume calls harmless while a client exists.
            if (this.connection != null) {
                return;
            }

            this.connection = new WebSocketClient(
                    new PlannWebSocketListener(
                            this.dataSource,
                            this.notificationCentreRepository,
                            new SocketUpdateHandler(this)
                    ));

            this.connection.connect();
        } catch (Exception e) {
            // Resets connection so the early return above does not block the next attempt.
            disconnect();
        }
    }

    public synchronized void disconnect() {
        WebSocketClient webSocketClient = this.connection;
        if (webSocketClient != null) {
            try {
                okhttp3.WebSocket webSocket = webSocketClient.webSocket;
                if (webSocket != null) {
                    webSocket.close(1000, null);
                }

                webSocketClient.webSocket = null;
            } catch (Exception e) {
                // No-op
            }
        }

        this.connection = null;
    }
}
