/*
 * Stand-in for com.instabug.library.model.v3Session.InactiveSessionState (in neither copy of the bug-report SDK):
 * the session state while no session runs.
 */
package com.instabug.library.model.v3Session;

import sessionstate.SessionState;

public final class InactiveSessionState extends SessionState {
    public static final InactiveSessionState INSTANCE = new InactiveSessionState();

    private InactiveSessionState() {
    }
}
