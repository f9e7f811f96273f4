/*
 * Header names and values shared by the interceptors; setConstantHeaders stamps a JSON content
 * type, a JSON accept type and a fixed User-Agent onto a request builder.
 */
package com.symero.planyourgramScheduler.data.source.remote.interceptor;

import okhttp3.Request;

public final class InterceptorUtlisKt {
    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_NAME_ACCEPT = "Accept";
    public static final String HEADER_NAME_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_USER_AGENT = "User-Agent";
    public static final String VALUE_JSON = "application/json";
    public static final String VALUE_URL_ENCODED = "application/x-www-form-urlencoded";
    public static final String VALUE_USER_AGENT = "ExampleAndroid/14.11.8";

    /**
     * Uses literal strings equal to the constants rather than the constants themselves, so editing
     * a constant does not change the headers sent.
     */
    public static final void setConstantHeaders(Request.Builder builder) {
        builder.header("Content-Type", "application/json");
        builder.header("User-Agent", "ExampleAndroid/14.11.8");
        builder.header("Accept", "application/json");
    }
}
