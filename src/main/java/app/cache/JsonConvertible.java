/*
 * Contract for objects that load their state from a JSON string and write it back as one.
 */
package app.cache;

import org.json.JSONException;

public interface JsonConvertible {
    void fromJson(String json) throws JSONException;

    String toJson() throws JSONException;
}
