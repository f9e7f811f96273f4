/*
 * Callback that receives a session together with a string value.
 */
package app.log.json;

import app.session.SessionData;

public interface StringExtender {
    void appendTag(SessionData sessionData, String value);
}
