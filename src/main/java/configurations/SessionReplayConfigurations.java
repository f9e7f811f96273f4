package configurations;

/**
 * The session replay's configurations. The SDK's server sends them (it is outside: none arrive), so each
 * feature stays off and monitoring is not available.
 */
public final class SessionReplayConfigurations implements ConfigurationsProvider {
    public boolean srEnabled;
    public boolean networkLogsEnabled;
    public boolean ibgLogsEnabled;
    public boolean userStepsEnabled;
    public boolean screenshotsEnabled;
    public boolean screenshotsMetadataEnabled;
    public boolean samplingEnabled;
    public boolean monitoringAvailable;
    public boolean storageLimitsEnabled;

    public boolean isSrEnabled() {
        return srEnabled;
    }

    public boolean isIbgLogsEnabled() {
        return ibgLogsEnabled;
    }

    public boolean isScreenshotsEnabled() {
        return screenshotsEnabled;
    }

    public boolean isMonitoringAvailable() {
        return monitoringAvailable;
    }

    @Override
    public boolean isEnabled() {
        return srEnabled && monitoringAvailable;
    }
}
