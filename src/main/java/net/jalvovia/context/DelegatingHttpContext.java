/*
 * HttpContext that keeps no attributes of its own and forwards every get and set to the wrapped
 * delegate, with typed reads added on top.
 */
package net.jalvovia.context;

import org.apache.http.HttpHost;

public class DelegatingHttpContext implements HttpContext {

    public final HttpContext delegate;

    public DelegatingHttpContext(final HttpContext delegate) {
        super();
        this.delegate = delegate;
    }

    public final Object getAttributeAs(final Class expected, final String key) {
        var obj =  getAttribute(key);

        // A missing attribute gives null; a present one of the wrong type makes Class.cast throw
        // ClassCastException.
        return obj == null ? null : expected.cast(obj);
    }

    public final HttpHost getTargetHost() {
        return (HttpHost) getAttributeAs(HttpHost.class, "http.target_host");
    }

    @Override
    public final Object getAttribute(final String key) {
        return delegate.getAttribute(key);
    }

    @Override
    public final void setAttribute(final String key, final Object value) {
        delegate.setAttribute(key, value);
    }
}
