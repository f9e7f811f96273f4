/*
 * Callback contract that receives one JSONObject through a single handle method.
 */
package app.settings.prefs;

import org.json.JSONObject;

public interface JsonCallback {
    void handle(JSONObject jsonObject);
}
