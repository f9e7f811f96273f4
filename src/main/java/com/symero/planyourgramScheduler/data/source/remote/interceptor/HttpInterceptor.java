/*
 * Decorates general API requests: copies each request, sets the shared JSON and User-Agent
 * headers, adds a bearer Authorization header from the account token when it is not null, calls
 * the debug logger and proceeds with the rebuilt request.
 */
package com.symero.planyourgramScheduler.data.source.remote.interceptor;

import com.symero.planyourgramScheduler.data.account.Account;

import java.io.IOException;

import logging.PlaybackLogger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpInterceptor implements Interceptor {

    private final Account userInfo;

    public HttpInterceptor(Account userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // OkHttp's header() replaces same-named headers, so any Content-Type, Accept or User-Agent
        // the caller set is overwritten.
        InterceptorUtlisKt.setConstantHeaders(builder);
        String token = this.userInfo.getToken();
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        Request build = builder.build();
        build.toString();
        PlaybackLogger.logDebug();
        return chain.proceed(build);
    }

}
