package apisettings;

/** An APM API's settings: whether its feature is on, as its maker says. */
public class ApiSettingsImpl implements ApiSettings {
    private final boolean featureEnabled;

    public ApiSettingsImpl(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }
}
