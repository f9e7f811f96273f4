package attributes;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user attributes kept for the reports, as a JSON object (the app sets none).
 */
public final class UserAttributesStore {
    private static final Map<String, String> ATTRIBUTES = new LinkedHashMap<>();

    private UserAttributesStore() {
    }

    public static synchronized String getAttributes() {
        return new JSONObject(ATTRIBUTES).toString();
    }
}
