package app.session2;

import apmmodel.ApmSession;

/**
 * Hands out the current APM session (null before one starts).
 */
public interface SessionStoreApi {
    ApmSession getSession();
}
