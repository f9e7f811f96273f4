/*
 * Receives the old and the new Session when a new session starts.
 */
package app.session2;

import session.Session;

public interface SessionStartListener {

    void onNewSessionStarted(Session oldSession, Session newSession);

}
