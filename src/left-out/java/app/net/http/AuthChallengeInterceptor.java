/*
 * Request interceptor that, before a request is sent, passes it to the inherited authenticate step
 * with an AuthState taken from the context, for either the proxy or the target server depending on
 * mode. The target path skips CONNECT requests and requests that already carry Authorization. The
 * proxy path skips requests with Proxy-Authorization, needs the managed connection in the context,
 * and does nothing on tunnelled routes. A missing context attribute is logged at debug level and
 * the request passes through unchanged.
 */
package app.net.http;

import org.apache.http.HttpRequest;

import net.jalvovia.auth.AuthState;
import net.jalvovia.conn.ManagedConnection;
import net.jalvovia.context.HttpContext;

// mode 0 handles proxy authorization, anything else target authorization.
public final class AuthChallengeInterceptor extends AuthInterceptorBase {
    public final int mode;

    public AuthChallengeInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public void process(HttpRequest request, HttpContext context) {
        String attribId;
        // default is written before case 0, but Java still sends mode 0 to case 0; every other
        // mode runs the default branch.
        switch(this.mode) {
            default:
                if (!request.getRequestLine().getMethod().equalsIgnoreCase("CONNECT") && !request.containsHeader("Authorization")) {
                    attribId = "http.auth.target-scope";
                    AuthState authState = (AuthState)context.getAttribute(attribId);
                    if (authState == null) {
                        this.log.debug("Target auth state not set in the context");
                    } else {
                        if (this.log.isDebugEnabled()) {
                            this.log.debug("Target auth state: " + authState.state);
                        }

                        this.authenticate(request, authState, context);
                    }
                }
                // Without this break, the target branch would fall through into the proxy branch.
                break;
            case 0:
                if (!request.containsHeader("Proxy-Authorization")) {
                    attribId = "http.connection";
                    ManagedConnection conn = (ManagedConnection)context.getAttribute(attribId);
                    if (conn == null) {
                        this.log.debug("HTTP connection not set in the context");
                        return;
                    }

                    // On tunnelled routes no proxy credentials are added, and the request passes
                    // through unchanged.
                    if (conn.getRoute().isTunnelled()) {
                        return;
                    }

                    attribId = "http.auth.proxy-scope";
                    AuthState authState = (AuthState)context.getAttribute(attribId);
                    if (authState == null) {
                        this.log.debug("Proxy auth state not set in the context");
                        return;
                    }

                    if (this.log.isDebugEnabled()) {
                        this.log.debug("Proxy auth state: " + authState.state);
                    }

                    this.authenticate(request, authState, context);
                }
        }

    }
}
