package app.apm.di;

import events.Event;

/**
 * Told each event of a WebView session, by the session's id.
 */
public interface SessionTraceListener {
    void onSessionUpdate(long sessionId, Event event);
}
