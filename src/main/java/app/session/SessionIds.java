/*
 * Abstract base holding one list of session id strings, stored as given.
 */
package app.session;

import java.util.List;

public abstract class SessionIds {
    public final List<String> sessionIds;

    public SessionIds(List<String> sessionIds) {
        this.sessionIds = sessionIds;
    }
}
