/*
 * Stand-in for json.JsonImpl, the bug-report SDK's plain JSON object that InstabugUtils.createFromJson makes
 * from a JSON text: the object parsed, written back as JSON.
 */
package json;

import app.cache.JsonConvertible;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonImpl implements JsonConvertible {
    private JSONObject json = new JSONObject();

    public JsonImpl() {
    }

    @Override
    public void fromJson(String str) throws JSONException {
        json = new JSONObject(str);
    }

    @Override
    public String toJson() throws JSONException {
        return json.toString();
    }
}
