/*
 * Reacts to a session change by fetching an executor from dispatcherProvider and submitting a g_2
 * task that carries this notifier, the value 26 and both sessions.
 */
package app.apm.sessions;

import androidx.camera.camera2.internal.g_2;

import session.Session;
import app.diagnostics.ConfigProvider;
import app.session2.SessionStartListener;

import io.sentry.hints.h_2;

import java.util.concurrent.Executor;

public final class SessionStartedNotifier implements SessionStartListener {
    public final com.instabug.apm.di.c_2 dispatcherProvider;
    public final com.instabug.apm.di.c_2 sessionHandler;

    public SessionStartedNotifier(ConfigProvider dispatcherProvider, h_2 sessionHandler) {
        this.dispatcherProvider = dispatcherProvider;
        this.sessionHandler = sessionHandler;
    }

    @Override
    public final void onNewSessionStarted(Session previousSession, Session newSession) {
        ((Executor) dispatcherProvider.invoke()).execute(new g_2(this, 26, previousSession, newSession));
    }
}
