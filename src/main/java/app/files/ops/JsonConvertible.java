/*
 * Converts an object to a JSON form and fills it from a JSONObject.
 */
package app.files.ops;

import org.json.JSONObject;

public interface JsonConvertible {

    Object toJson();

    void fromJson(JSONObject json);
}
