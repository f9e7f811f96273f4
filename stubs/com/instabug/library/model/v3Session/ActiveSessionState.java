/*
 * Stand-in for com.instabug.library.model.v3Session.ActiveSessionState (in neither copy of the bug-report SDK):
 * the session state while a session runs, holding that session.
 */
package com.instabug.library.model.v3Session;

import session.Session;
import sessionstate.SessionState;

public final class ActiveSessionState extends SessionState {
    public final Session session;

    public ActiveSessionState(Session session) {
        this.session = session;
    }
}
