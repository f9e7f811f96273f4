/*
 * Holds one long constant named as the AI connection timeout.
 */
package com.symero.planyourgramScheduler.data.source.remote.interceptor;

public final class AIHttpInterceptorKt {
    public static final long CONNECT_TIMEOUT_AI = 600L;
}
