package app.apm.settings;

import android.content.SharedPreferences;

import app.galrario.FeatureFlagsImpl;
import com.instabug.apm.di.f_2;

/**
 * The APM's cached settings, that ApmLogger is made with: the APM's stored settings (none: no server hands out the
 * APM's configuration here), the SDK's feature values, and the APM's switch.
 */
public class CachedNetworkSettings implements NetworkLogSettings {
    public SharedPreferences preferences;
    public final FeatureValues featureFlags = new FeatureValues();

    /** Whether the APM is on: the APM's feature flags' switch, off until something switches it on. */
    public boolean isApmEnabled() {
        return ((FeatureFlagsImpl) f_2.u()).isEnabled();
    }

    /** Whether the APM's network logging is on: the APM's switch. */
    public boolean isEnabled() {
        return isApmEnabled();
    }

    /** Whether WebView tracing is on and supported: the SDK's feature values, off unless a configuration says so. */
    public boolean isTracingEnabled() {
        return (Boolean) featureFlags.get(Boolean.FALSE, "WEB_VIEW_TRACES");
    }

    public boolean isTracingSupported() {
        return (Boolean) featureFlags.get(Boolean.FALSE, "WEB_VIEW_TRACES_SUPPORTED");
    }
}
