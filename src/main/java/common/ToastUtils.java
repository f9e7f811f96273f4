package common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A report's feature flags (a JSON array of flags, each a "key" and, for a flag with a variant, a "value") as
 * one JSON object: each flag's key to its value, null for a plain flag.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static JSONObject convert(JSONArray flags) throws JSONException {
        JSONObject converted = new JSONObject();
        for (int i = 0; i < flags.length(); i++) {
            JSONObject flag = flags.getJSONObject(i);
            converted.put(flag.getString("key"), flag.opt("value") == null ? JSONObject.NULL : flag.get("value"));
        }
        return converted;
    }
}
