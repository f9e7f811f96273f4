/*
 * Adds the account's bearer token to GraphQL requests: each request is copied, given an
 * Authorization header only when the token is non-empty, passed to the debug logger and forwarded.
 * No constant headers are applied, so Content-Type and Accept stay as the caller set them.
 */
package com.symero.planyourgramScheduler.data.source.remote.interceptor;

import com.symero.planyourgramScheduler.data.account.Account;

import java.io.IOException;

import logging.PlaybackLogger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class GraphQlHttpInterceptor implements Interceptor {

    private final Account userInfo;

    public GraphQlHttpInterceptor(Account userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        String token = this.userInfo.getToken();
        // Null and empty tokens are treated alike, and neither sends an Authorization header.
        if (token == null) token = "";
        if (token.length() > 0){
            builder.header("Authorization", "Bearer " + token);
        }
        Request build = builder.build();
        build.toString();
        PlaybackLogger.logDebug();
        return chain.proceed(build);
    }

}
