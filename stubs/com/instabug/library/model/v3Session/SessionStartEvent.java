/*
 * Stand-in for com.instabug.library.model.v3Session.SessionStartEvent (in neither copy of the bug-report SDK):
 * the event that starts a v3 session (the app came to the foreground).
 */
package com.instabug.library.model.v3Session;

public final class SessionStartEvent {
}
