package net.jalvovia.client;

import org.apache.http.HttpHost;
import org.apache.http.n_2;

import net.jalvovia.context.HttpContext;

/**
 * Executes a request against a host within a context.
 */
public interface RequestExecutor {

    /**
     * The target host is passed separately from the request. No checked exceptions are declared.
     */
    n_2 execute(HttpHost host, org.apache.http.l_2 request, HttpContext context);
}
