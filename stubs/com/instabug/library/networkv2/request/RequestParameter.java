/*
 * Stand-in for the bug-report SDK's request parameter (P19, in no file): a key and its value, which the copy's
 * BaseNetworkRequest sets as a request header.
 */
package com.instabug.library.networkv2.request;

public final class RequestParameter {
    private final String key;
    private final Object value;

    public RequestParameter(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
