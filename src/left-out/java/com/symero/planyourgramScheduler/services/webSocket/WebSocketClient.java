package com.symero.planyourgramScheduler.services.webSocket;

import connection.SocketConnection;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import timing.Durations;

/**
 * Holds one OkHttp client and the connection opened through it.
 */
public final class WebSocketClient {
    public final PlannWebSocketListener listener;
    public SocketConnection webSocket;
    public final OkHttpClient client;

    public WebSocketClient(PlannWebSocketListener listener) {
        this.listener = listener;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long duration = 30;
        // 30-second timeout and a 39-second timeout on the builder, both in seconds.
        builder.c(duration, timeUnit);
        builder.b(39L, timeUnit);
        TimeUnit intervalUnit = TimeUnit.MINUTES;
        long interval = 9L;
        io.sentry.util.a.p(intervalUnit, "unit");
        // ping interval
        builder.B = Durations.checkDuration("interval", interval, intervalUnit);
        PlatformHostnameVerifier hostnameVerifier = new PlatformHostnameVerifier();
        builder.f = true;
        if (!io.sentry.util.a.j(hostnameVerifier, builder.u)) {
            // Changing the verifier clears the cached certificate chain cleaner so it is built
            // again.
            builder.D = null;
        }
        builder.u = hostnameVerifier;
        OkHttpClient client = new OkHttpClient(builder);
        this.client = client;
    }

    public final void connect() {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.f("wss://socket.example/prd");
        Request request = requestBuilder.a();

        OkHttpClient client = this.client;
        webSocket = client.b(request, this.listener);
        // Shuts down the dispatcher's executor right after the connection is opened; no more calls
        // can be queued on this client after that.
        client.b.e().shutdown();
    }
}
