/*
 * Handles a socket update by logging it; when it carries an error, a ResubscribeSocketException
 * makes the repository reconnect and any other error makes it disconnect.
 */
package com.symero.planyourgramScheduler.services.webSocket;

import logging.PlaybackLogger;

public final class SocketUpdateHandler {
    public final WebSocketRepositoryImpl listener;

    public SocketUpdateHandler(WebSocketRepositoryImpl listener) {
        this.listener = listener;
    }

    public final void handleUpdate(SocketUpdate update) {
        Throwable exception = update.exception;
        // No error means the update needs no action beyond the log call.
        if (exception == null) {
            PlaybackLogger.log();
            return;
        }

        exception.toString();
        PlaybackLogger.log();
        if (exception instanceof com.symero.planyourgramScheduler.services.webSocket.ResubscribeSocketException) {
            listener.connect();
        } else {
            listener.disconnect();
        }
    }
}
