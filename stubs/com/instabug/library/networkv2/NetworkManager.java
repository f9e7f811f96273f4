/*
 * Stand-in for com.instabug.library.networkv2.NetworkManager, the bug-report SDK's request sender (in no file, not
 * served): a request sent off the caller's thread to the SDK's server with its header parameters and JSON body; a
 * 2xx answer's body goes to the callbacks as a RequestResponse, a 429 with an error body as a RateLimitedException
 * (as BaseNetworkRequest makes it), any other answer as a RequestException (its code and error body), a failed
 * connection as its error; whether the device is online now (isOnline).
 */
package com.instabug.library.networkv2;

import com.instabug.commons.threading.BaseNetworkRequest;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.threading.d_2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import requests.RequestCallbacks;
import ri.ApiRequest;

public final class NetworkManager {

    /** Whether the device has a connected network now (not before the SDK has its context). */
    public static boolean isOnline() {
        android.content.Context context = com.instabug.library.InstabugContext.getApplicationContext();
        android.net.ConnectivityManager connectivity = context == null ? null
                : (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void doRequest(String feature, int type, ApiRequest request, RequestCallbacks callbacks) {
        d_2.m(() -> send(request, callbacks));
    }

    private static void send(ApiRequest request, RequestCallbacks callbacks) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod(request.method == null ? "GET" : request.method);
            for (RequestParameter parameter : request.parameters) {
                connection.setRequestProperty(parameter.getKey(), String.valueOf(parameter.getValue()));
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                callbacks.onSucceeded(new RequestResponse(code, BaseNetworkRequest.readStream(connection.getInputStream())));
            } else {
                String error = connection.getErrorStream() == null
                        ? null : BaseNetworkRequest.readStream(connection.getErrorStream());
                callbacks.onFailed(code == 429 && error != null && !error.isEmpty()
                        ? RateLimitedException.fromResponse(error) : new RequestException(code, error));
            }
        } catch (IOException e) {
            callbacks.onFailed(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
