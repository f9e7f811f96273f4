package settings;

/**
 * The SDK's settings, one instance for the process, made when first asked for.
 */
public final class SettingsManager {
    private static SettingsManager instance;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }
}
