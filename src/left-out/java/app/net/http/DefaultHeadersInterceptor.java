/*
 * Request interceptor that adds one kind of default header before a request is sent:
 * Accept-Encoding when the request config enables compression, User-Agent, or a collection of
 * default headers. Accept-Encoding and User-Agent are only added when the request lacks them. The
 * User-Agent and default-header paths read a request parameter first, fall back to defaultValue,
 * and add nothing when both are null.
 */
package app.net.http;

import java.util.Collection;
import java.util.Iterator;

import net.jalvovia.config.RequestConfig;
import net.jalvovia.context.HttpContext;
import net.jalvovia.params.HttpParams;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;

// kind 0 adds Accept-Encoding, 1 adds User-Agent, anything else adds the default headers.
public final class DefaultHeadersInterceptor implements HttpRequestInterceptor {
    public final Object defaultValue;
    public int kind;

    public DefaultHeadersInterceptor() {
        this(0);
    }

    public DefaultHeadersInterceptor(int kind) {
        // Only kinds 1 and 2 are kept, and they get no fallback value; any other kind becomes 0
        // with "gzip,deflate". For example, 1 gives (null, 1) and 5 gives ("gzip,deflate", 0).
        this((kind == 1 || kind == 2) ? null : "gzip,deflate", (kind == 1 || kind == 2) ? kind : 0);
    }

    public DefaultHeadersInterceptor(String defaultValue, int kind) {
        this.kind = kind;
        this.defaultValue = defaultValue;
    }

    @Override
    public void process(HttpRequest request, HttpContext context) {
        Object object;
        int i = this.kind;
        object = this.defaultValue;
        // default is listed first, but only kinds other than 0 and 1 reach it.
        switch(i) {
            default:
                String method = request.getRequestLine().getMethod();
                if (!method.equalsIgnoreCase("CONNECT")) {
                    Collection defaultHeaders = (Collection)request.getParams().getParameter("http.default-headers");
                    if (defaultHeaders == null) {
                        defaultHeaders = (Collection) object;
                    }

                    if (defaultHeaders != null) {
                        Iterator iterator = defaultHeaders.iterator();

                        while(iterator.hasNext()) {
                            Header defHeader = (Header)iterator.next();
                            // addHeader appends, so a default header is added even when the
                            // request already has one with that name.
                            request.addHeader(defHeader);
                        }
                    }
                }
                break;
            case 1:
                if (!request.containsHeader("User-Agent")) {
                    String agent = null;
                    HttpParams params = request.getParams();
                    if (params != null) {
                        agent = (String)params.getParameter("http.useragent");
                    }

                    if (agent == null) {
                        agent = (String) object;
                    }

                    if (agent != null) {
                        request.addHeader("User-Agent", agent);
                    }
                }
                break;
            case 0:
                HttpClientContext clientContext = HttpClientContext.adapt(context);
                RequestConfig config = clientContext.getRequestConfig();
                // The config comes from the adapted context and falls back to
                // RequestConfig.DEFAULT when none is stored.
                if (!request.containsHeader("Accept-Encoding") && config.compressionEnabled) {
                    request.addHeader("Accept-Encoding", (String) object);
                }
        }

    }
}
