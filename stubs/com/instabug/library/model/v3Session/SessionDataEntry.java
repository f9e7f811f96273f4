/*
 * Stand-in for com.instabug.library.model.v3Session.SessionDataEntry (in neither copy): a session's data as a
 * feature hands it to the v3 session's sync, its JSON under the feature's key ("sra", the session replay analytics).
 */
package com.instabug.library.model.v3Session;

import org.json.JSONObject;

public final class SessionDataEntry {
    public final JSONObject data;
    public final String key;

    public SessionDataEntry(JSONObject data, String key) {
        this.data = data;
        this.key = key;
    }
}
