/*
 * Hook that adds extra keys to a session's JSON object during serialization.
 */
package app.log.json;

import org.json.JSONObject;

import app.session.SessionData;

public interface JsonExtender {
    void appendTo(SessionData sessionData, JSONObject json);
}
