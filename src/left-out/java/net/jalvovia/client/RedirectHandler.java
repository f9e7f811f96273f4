package net.jalvovia.client;

import org.apache.http.ProtocolException;
import org.apache.http.n_2;

import net.jalvovia.client.methods.UriRequest;
import net.jalvovia.context.HttpContext;

/**
 * Defines methods required for controlling redirect strategy.
 */
public interface RedirectHandler {
    /**
     * Builds the request that follows the redirect of the given response.
     *
     * @param httpRequest
     *         original request object
     * @param httpResponse
     *         the redirect response
     * @param httpContext
     *         the current HTTP context
     *
     * @return new {@link UriRequest} to fetch final data.
     *
     * @throws org.apache.http.ProtocolException
     *         if new redirect could not be constructed
     */
    UriRequest getRedirect(org.apache.http.l_2 httpRequest, n_2 httpResponse, HttpContext httpContext)
            throws ProtocolException;

    /**
     * Determines if a redirect is required for the given request and its response.
     *
     * @param httpRequest
     *         the original HTTP request
     * @param httpResponse
     *         the HTTP response
     * @param httpContext
     *         the current HTTP context
     *
     * @return <code>true</code> if another request is required to satisfy the original request, <code>false</code> otherwise
     */
    boolean isRedirectRequested(org.apache.http.l_2 httpRequest, n_2 httpResponse, HttpContext httpContext);
}
