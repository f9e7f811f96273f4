/*
 * Stand-in for androidx.camera.camera2.internal.g_2, an R8-merged name of task lambdas that no published library has
 * (the bug-report SDK's and the app's, merged): a task run on an executor, chosen by kind. Kind 26 is
 * app.apm.sessions.SessionStartedNotifier's: it hands the outgoing and the new session to the session handler its
 * provider gives. The other kinds' bodies are in no file, so they throw.
 */
package androidx.camera.camera2.internal;

import app.apm.sessions.SessionStartedNotifier;
import app.session2.SessionStartListener;

import session.Session;

public final class g_2 implements Runnable {
    private final Object owner;
    private final int kind;
    private final Object first;
    private final Object second;

    public g_2(Object owner, int kind, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 26) {
            SessionStartListener handler = (SessionStartListener) ((SessionStartedNotifier) owner).sessionHandler.invoke();
            handler.onNewSessionStarted((Session) first, (Session) second);
            return;
        }
        throw new UnsupportedOperationException("held back: task kind " + kind + " is in no file");
    }
}
