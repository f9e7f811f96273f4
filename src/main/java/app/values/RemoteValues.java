package app.values;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the backend and SDK values parsed from JSON.
 *
 */
public final class RemoteValues {

    /**
     * Value reported by the backend
     */
    public double beValue = 0;

    /**
     * Value reported by the SDK
     */
    public double sdkValue = 0;

    /**
     * Parse content of json
     *
     * @param json content of json
     */
    public void parse(String json) {
        // Missing keys fall back to 0 through optDouble, and malformed JSON resets both values to
        // 0, so a failed parse never leaves a stale mix of old and new values.
        try {
            JSONObject obj = new JSONObject(json);
            beValue = obj.optDouble("be_value", 0);
            sdkValue = obj.optDouble("sdk_value", 0);
        }
        catch (JSONException e) {
            beValue = 0;
            sdkValue = 0;
        }
    }
}
