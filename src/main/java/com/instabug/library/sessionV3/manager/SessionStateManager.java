/*
 * Holds the shared current session state and announces changes on the core event bus. setSession
 * stores the new state in a volatile static field while holding the lock on the singleton. Under
 * that lock it posts SessionStarted for any ActiveSessionState, or SessionEnded when the state
 * equals InactiveSessionState.INSTANCE. Any other state, including null, is stored without posting
 * an event.
 */
package com.instabug.library.sessionV3.manager;

import com.instabug.library.model.v3Session.ActiveSessionState;
import com.instabug.library.model.v3Session.InactiveSessionState;

import coreevents.SessionEnded;
import coreevents.SessionStarted;
import eventbus.CoreEventBus;
import sessionstate.SessionState;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStateManager implements SessionStateListener, SessionObserver {

    public static final SessionStateManager instance = new SessionStateManager();
    /**
     * The field is volatile, so readers that do not take the lock still see the most recent state
     * written by setSession.
     */
    public static volatile SessionState currentSession;

    public final void setSession(SessionState session) {
        synchronized (this) {
            currentSession = session;

            // publish an event matching the new session state
            if (session instanceof ActiveSessionState) {
                SessionStarted started = SessionStarted.instance;
                CoreEventBus.instance.post(started);
            } else if (Intrinsics.areEqual(session, InactiveSessionState.INSTANCE)) {
                SessionEnded ended = SessionEnded.instance;
                CoreEventBus.instance.post(ended);
            }
        }
    }
}
