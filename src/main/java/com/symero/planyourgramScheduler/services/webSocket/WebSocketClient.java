/*
 * Builds one OkHttp client for the socket, with a 30-second connect timeout, 39-second read
 * timeout, a ping every 9 minutes, retry on connection failure and the platform hostname verifier;
 * connect then opens a web socket to the server URL, with the listener receiving its events.
 */
package com.symero.planyourgramScheduler.services.webSocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import com.symero.planyourgramScheduler.data.source.ServerSetting;
import kotlin.jvm.internal.Intrinsics;

public final class WebSocketClient {
    public final PlannWebSocketListener listener;
    /**
     * Null until connect runs; each connect replaces it with the newly opened socket.
     */
    public WebSocket webSocket;
    public final OkHttpClient client;

    public WebSocketClient(PlannWebSocketListener listener) {
        this.listener = listener;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long duration = 30;
        builder.connectTimeout(duration, timeUnit);
        builder.readTimeout(39L, timeUnit);
        TimeUnit intervalUnit = TimeUnit.MINUTES;
        long interval = 9L;
        Intrinsics.checkNotNullParameter(intervalUnit, "unit");
        // ping interval
        builder.pingInterval(interval, intervalUnit);
        PlatformHostnameVerifier hostnameVerifier = new PlatformHostnameVerifier();
        builder.retryOnConnectionFailure(true);
        builder.hostnameVerifier(hostnameVerifier);
        OkHttpClient client = builder.build();
        this.client = client;
    }

    public final void connect() {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ServerSetting.url("wss://socket.example/prd"));
        Request request = requestBuilder.build();

        OkHttpClient client = this.client;
        // newWebSocket returns at once and connects asynchronously, reporting the outcome to the
        // listener.
        webSocket = client.newWebSocket(request, this.listener);
        client.dispatcher().executorService().shutdown();
    }
}
