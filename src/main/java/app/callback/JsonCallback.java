/*
 * Callback that consumes a JSONObject and may throw JSONException while reading it.
 */
package app.callback;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {
    void accept(JSONObject jsonObject) throws JSONException;
}
