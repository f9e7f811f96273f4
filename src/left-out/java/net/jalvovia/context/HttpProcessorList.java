/*
 * Keeps two mutable, ordered interceptor lists and runs them as one processor. Requests go through
 * b and responses through a, each calling every entry in insertion order with the same context.
 * The two lists are never mixed, and clone copies both lists so the copy can be changed on its
 * own.
 */
package net.jalvovia.context;

import java.util.ArrayList;

import org.apache.http.HttpException;
import org.apache.http.ProtocolException;
import org.apache.http.l_2;
import org.apache.http.m_2;
import org.apache.http.n_2;
import org.apache.http.p_2;

/**
 * {@code HttpProcessorList} holds lists of request and response interceptors.
 * Interceptors are invoked in the order they were added.
 */
public final class HttpProcessorList implements HttpInterceptor, Cloneable {

    /**
     * b casts each entry to m_2, so any other object added straight to this public list fails
     * there with ClassCastException.
     */
    public final ArrayList requestInterceptors;
    public final ArrayList responseInterceptors;

    public HttpProcessorList() {
        super();
        this.requestInterceptors = new ArrayList();
        this.responseInterceptors = new ArrayList();
    }

    @Override
    public void a(final n_2 response, final HttpContext context) throws HttpException {
        // A plain index loop over the live list, so an exception from one interceptor stops the
        // rest from running.
        for (int i = 0; i < responseInterceptors.size(); i++) {
            ((p_2) responseInterceptors.get(i)).a(response, context);
        }
    }

    @Override
    public void b(final l_2 request, final HttpContext context) throws ProtocolException {
        for (int i = 0; i < requestInterceptors.size(); i++) {
            ((m_2) requestInterceptors.get(i)).b(request, context);
        }
    }

    /**
     * A null interceptor is dropped silently instead of being added.
     */
    public void addRequestInterceptor(final m_2 interceptor) {
        if (interceptor == null) {
            return;
        }
        this.requestInterceptors.add(interceptor);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        var clone = new HttpProcessorList();

        // This is a shallow copy: the new lists are separate, but the interceptor objects inside
        // them are shared with this instance.
        clone.requestInterceptors.clear();
        clone.requestInterceptors.addAll(this.requestInterceptors);
        clone.responseInterceptors.clear();
        clone.responseInterceptors.addAll(this.responseInterceptors);

        return clone;
    }
}
