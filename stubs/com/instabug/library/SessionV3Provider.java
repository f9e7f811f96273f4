/*
 * Stand-in for com.instabug.library.SessionV3Provider (in neither copy of the bug-report SDK): the session the SDK
 * reports when the v3 session state holds none. Sessions in the build are the v3 ones alone (SessionManagerHolder,
 * SessionStateManager), so it holds none.
 */
package com.instabug.library;

import session.Session;

public final class SessionV3Provider {
    private static final SessionV3Provider INSTANCE = new SessionV3Provider();

    public final Session currentSession = null;

    private SessionV3Provider() {
    }

    public static SessionV3Provider getInstance() {
        return INSTANCE;
    }
}
