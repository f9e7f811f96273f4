/*
 * Stand-in for com.instabug.crash.CrashPlugin, the bug-report SDK's crash reporting plugin (its copy is not
 * in the build): on with the CRASH_REPORTING feature.
 */
package com.instabug.crash;

import com.instabug.library.Feature;
import com.instabug.library.FeatureFlags;
import com.instabug.library.core.plugin.Plugin;

public class CrashPlugin extends Plugin {
    @Override
    public boolean isFeatureEnabled() {
        return FeatureFlags.getInstance().getFeatureState("CRASH_REPORTING") == Feature.State.ENABLED;
    }
}
