/*
 * Holds the collaborators for fragment span capture and decides whether capture is on;
 * FragmentCaptureTask reads the listener, provider and logger from it.
 */
package app.fragments;

import android.content.SharedPreferences;

import app.diagnostics.ConfigProvider;

import java.util.concurrent.Executor;

import app.apm.settings.CachedNetworkSettings;
import app.apm.settings.NetworkLogSettings;
import executors.FeatureExecutor;
import app.apm.logging.ApmLogger;
import apm.tracedb.TraceDbHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCaptureFeature {

    public final NetworkLogSettings apmConfig;

    public final TraceDbHelper listener;

    public final com.instabug.apm.di.c_2 configProvider;

    public final Executor executor;

    public final ApmLogger logger;

    public FragmentCaptureFeature(CachedNetworkSettings apmConfigurationProvider, TraceDbHelper listener, ConfigProvider configProvider, FeatureExecutor executor, ApmLogger logger) {
        Intrinsics.checkNotNullParameter(apmConfigurationProvider, "apmConfigurationProvider");
        this.apmConfig = apmConfigurationProvider;
        this.listener = listener;
        this.configProvider = configProvider;
        this.executor = executor;
        this.logger = logger;
    }

    /**
     * APM being off returns false before any preference or flag is read.
     */
    public final boolean isFragmentSpansEnabled() {
        CachedNetworkSettings settings = (CachedNetworkSettings) this.apmConfig;
        if (!settings.isApmEnabled()) {
            return false;
        }
        // Both the locally stored flag and the SDK-level flag must be on
        SharedPreferences preferences = settings.preferences;
        // No preferences, or no stored key, count as off.
        boolean spansEnabled = preferences != null && preferences.getBoolean("FRAGMENT_SPANS_ENABLED", false);
        // Because of &&, the flag lookup runs only when the preference is on; for example
        // preference true and flag false gives false.
        return spansEnabled && (Boolean) settings.featureFlags.get(Boolean.TRUE, "FRAGMENT_SPANS_SDK_ENABLED");
    }
}
