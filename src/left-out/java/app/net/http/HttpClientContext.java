/*
 * Typed view over an HttpContext that delegates attribute lookups to a wrapped context and reads
 * the request config and user token under fixed keys.
 */
package app.net.http;

import net.jalvovia.config.RequestConfig;
import net.jalvovia.context.DelegatingHttpContext;
import net.jalvovia.context.HttpContext;

public final class HttpClientContext extends DelegatingHttpContext {
    public static HttpClientContext adapt(HttpContext context) {
        // An existing HttpClientContext is returned as is, so adapting twice does not stack
        // wrappers.
        return context instanceof HttpClientContext ? (HttpClientContext)context : new HttpClientContext(context);
    }

    protected HttpClientContext() {
        super(null);
    }

    public HttpClientContext(HttpContext context) {
        super(context);
    }

    public RequestConfig getRequestConfig() {
        RequestConfig config = (RequestConfig)this.getAttributeAs(RequestConfig.class, "http.request-config");
        // When the lookup yields null, RequestConfig.DEFAULT is returned instead.
        return config != null ? config : RequestConfig.DEFAULT;
    }

    public Object getUserToken() {
        return this.getAttribute("http.user-token");
    }
}
