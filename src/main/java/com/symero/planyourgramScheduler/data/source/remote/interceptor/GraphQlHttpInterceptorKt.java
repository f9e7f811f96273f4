/*
 * Holds one long constant named as the Linktree GraphQL connection timeout.
 */
package com.symero.planyourgramScheduler.data.source.remote.interceptor;

public final class GraphQlHttpInterceptorKt {
    public static final long CONNECT_LINKTREE_GRAPH_QL_TIMEOUT = 120L;
}
