/*
 * Adds auth to AI caption requests: each call copies the outgoing request, applies the shared JSON
 * and User-Agent headers, adds a bearer Authorization header from the account's AI caption token
 * when one exists, calls the debug logger, then hands the rebuilt request on through the chain.
 */
package com.symero.planyourgramScheduler.data.source.remote.interceptor;

import com.symero.planyourgramScheduler.data.account.Account;

import java.io.IOException;

import logging.PlaybackLogger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AIHttpInterceptor implements Interceptor {

    private final Account userInfo;

    public AIHttpInterceptor(Account userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        InterceptorUtlisKt.setConstantHeaders(builder);
        String AICaptionToken = this.userInfo.getAICaptionToken();
        // Only null is skipped; an empty token still sends the header as "Bearer " with nothing
        // after it.
        if (AICaptionToken != null) {
            builder.header("Authorization", "Bearer " + AICaptionToken);
        }
        Request build = builder.build();
        build.toString();
        PlaybackLogger.logDebug();
        return chain.proceed(build);
    }

}
