package serialization;

import org.json.JSONObject;

/**
 * An object that writes itself as a JSON object.
 */
public interface JsonConvertible {
    JSONObject toJson();
}
