package featureflags;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A report's feature flag (a JSON object of a "key" and, for a flag with a variant, a "value") as an experiment:
 * its key, followed by its variant when it has one.
 */
public final class FeatureFlagMapper {
    private FeatureFlagMapper() {
    }

    public static String toExperiment(JSONObject flag) throws JSONException {
        String key = flag.getString("key");
        String value = flag.optString("value", "");
        return value.isEmpty() ? key : key + ":" + value;
    }
}
