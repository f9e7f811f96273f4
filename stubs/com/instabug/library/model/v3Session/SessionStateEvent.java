/*
 * Stand-in for com.instabug.library.model.v3Session.SessionStateEvent (in neither copy of the bug-report SDK):
 * the event of the app's state for the v3 session; not active ends the running session.
 */
package com.instabug.library.model.v3Session;

public final class SessionStateEvent {
    private final boolean active;

    public SessionStateEvent(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
