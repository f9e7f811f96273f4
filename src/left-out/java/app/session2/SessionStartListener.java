package app.session2;

import coresession.CoreSession;

/**
 * Callback fired when a new core session replaces an earlier one.
 */
public interface SessionStartListener {

    /**
     * Receives the outgoing session and its replacement, in that order.
     */
    void onNewSessionStarted(CoreSession oldSession, CoreSession newSession);

}
