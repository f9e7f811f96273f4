/*
 * Stand-in for com.instabug.library.tracking.SessionIdUtils, the bug-report SDK's session id helper:
 * the id of the session the tracking service tracks ("" without one).
 */
package com.instabug.library.tracking;

public final class SessionIdUtils {
    private SessionIdUtils() {
    }

    public static String getSessionId(TrackingService service) {
        return service == null ? "" : service.sessionId;
    }
}
