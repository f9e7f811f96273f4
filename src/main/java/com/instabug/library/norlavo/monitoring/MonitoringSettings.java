/*
 * Holds one fixed set of monitoring flags: the caller's enabled value plus flags read once from a
 * provider that must be a SessionReplayConfigurations. The fields are final booleans, so a change
 * in configuration needs a new instance.
 */
package com.instabug.library.norlavo.monitoring;

import configurations.ConfigurationsProvider;
import configurations.SessionReplayConfigurations;
import kotlin.jvm.internal.Intrinsics;

public final class MonitoringSettings {
    public final boolean enabled;
    public final boolean srEnabled;
    public final boolean networkLogsEnabled;
    public final boolean ibgLogsEnabled;
    public final boolean userStepsEnabled;
    public final boolean screenshotsEnabled;
    public final boolean screenshotsMetadataEnabled;
    public final boolean samplingEnabled;
    public final boolean monitoringAvailable;
    public final boolean storageLimitsEnabled;

    public MonitoringSettings(ConfigurationsProvider configurations, boolean enabled) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        // This value comes from the caller, not from the configurations, so it can differ from
        // monitoringAvailable.
        this.enabled = enabled;
        // The cast throws ClassCastException for any other ConfigurationsProvider implementation.
        SessionReplayConfigurations srConfigurations = (SessionReplayConfigurations) configurations;
        this.srEnabled = srConfigurations.isSrEnabled();
        this.networkLogsEnabled = srConfigurations.networkLogsEnabled;
        this.ibgLogsEnabled = srConfigurations.isIbgLogsEnabled();
        this.userStepsEnabled = srConfigurations.userStepsEnabled;
        this.screenshotsEnabled = srConfigurations.isScreenshotsEnabled();
        this.screenshotsMetadataEnabled = srConfigurations.screenshotsMetadataEnabled;
        this.samplingEnabled = srConfigurations.samplingEnabled;
        this.monitoringAvailable = srConfigurations.isMonitoringAvailable();
        this.storageLimitsEnabled = srConfigurations.storageLimitsEnabled;
    }
}
