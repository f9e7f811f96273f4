/*
 * Runs request and response interceptors that are fixed at construction. b passes a request
 * through every m_2 in array order, and a does the same for a response with every p_2. Both
 * constructors copy their input into arrays this object owns, so later changes to the caller's
 * arrays or lists do not reach it.
 */
package net.jalvovia.context;

import java.util.LinkedList;

import org.apache.http.HttpException;
import org.apache.http.ProtocolException;
import org.apache.http.l_2;
import org.apache.http.m_2;
import org.apache.http.n_2;
import org.apache.http.p_2;

/**
 * Immutable {@code HttpProcessor} implementation.
 *
 */
public final class ImmutableHttpProcessor implements HttpInterceptor {

    public final m_2[] requestInterceptors;
    public final p_2[] responseInterceptors;

    public ImmutableHttpProcessor(final m_2[] request, final p_2[] response) {
        super();
        // The request array is read without a null check, so it must be non-null, while a null
        // response array becomes an empty one.
        var i = request.length;
        this.requestInterceptors = new m_2[i];
        System.arraycopy(request, 0, this.requestInterceptors, 0, i);
        if(response != null) {
            i = response.length;
            this.responseInterceptors = new p_2[i];
            System.arraycopy(response, 0, this.responseInterceptors, 0, i);
        } else {
            this.responseInterceptors = new p_2[0];
        }
    }

    public ImmutableHttpProcessor(final LinkedList request, final LinkedList response) {
        super();
        // Null lists become empty arrays; toArray throws ArrayStoreException if a list holds an
        // element of the wrong type.
        if (request != null) {
            this.requestInterceptors = (m_2[]) request.toArray(new m_2[request.size()]);
        } else {
            this.requestInterceptors = new m_2[0];
        }
        if (response != null) {
            this.responseInterceptors = (p_2[]) response.toArray(new p_2[response.size()]);
        } else {
            this.responseInterceptors = new p_2[0];
        }
    }

    @Override
    public void a(final n_2 response, final HttpContext context) throws HttpException {
        for (p_2 interceptor : this.responseInterceptors) {
            interceptor.a(response, context);
        }
    }

    @Override
    public void b(final l_2 request, final HttpContext context) throws ProtocolException {
        for (m_2 interceptor : this.requestInterceptors) {
            interceptor.b(request, context);
        }
    }
}
