/*
 * Stand-in for the bug-report SDK's request parameter (in no file): a key and its value, which the copy's
 * BaseNetworkRequest sets as a request header.
 */
package com.instabug.library.networkv2.request;

public final class RequestParameter<T> {
    private final String key;
    private final T value;

    public RequestParameter(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
