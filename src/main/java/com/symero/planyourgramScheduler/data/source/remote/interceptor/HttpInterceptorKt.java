package com.symero.planyourgramScheduler.data.source.remote.interceptor;

public final class HttpInterceptorKt {
    /**
     * Default connect timeout; its unit is set wherever the client is built.
     */
    public static final long CONNECT_TIMEOUT = 300L;
}
