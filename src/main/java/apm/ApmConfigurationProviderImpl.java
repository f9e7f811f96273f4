package apm;

import app.apm.settings.CachedNetworkSettings;

import com.instabug.library.Feature;
import com.instabug.library.FeatureFlags;

/**
 * The APM's configuration: its switch (the cached settings') and whether the APM feature is available to the
 * account (the SDK's "APM" feature state, as APMPlugin reads it).
 */
public class ApmConfigurationProviderImpl extends CachedNetworkSettings {
    public boolean isApmFeatureAvailable() {
        return FeatureFlags.getInstance().getFeatureState("APM") == Feature.State.ENABLED;
    }
}
