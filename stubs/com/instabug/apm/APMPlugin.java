/*
 * Stand-in for com.instabug.apm.APMPlugin, the bug-report SDK's APM plugin (its copy is not in the build):
 * on with the APM feature; its class lock.
 */
package com.instabug.apm;

import com.instabug.library.Feature;
import com.instabug.library.FeatureFlags;
import com.instabug.library.core.plugin.Plugin;

public class APMPlugin extends Plugin {
    public static final Object lock = new Object();

    @Override
    public boolean isFeatureEnabled() {
        return FeatureFlags.getInstance().getFeatureState("APM") == Feature.State.ENABLED;
    }
}
