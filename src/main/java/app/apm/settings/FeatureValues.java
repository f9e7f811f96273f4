package app.apm.settings;

/**
 * The SDK's feature values by key, as the APM's settings read them: no configuration hands any out here, so each
 * read gets the caller's default.
 */
public final class FeatureValues {
    public Object get(Object defaultValue, String key) {
        return defaultValue;
    }
}
