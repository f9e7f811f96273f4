/*
 * Stand-in for com.instabug.library.ApmFeatures (in no file): whether the APM runs limited, that is without its
 * plugin enabled (the core's check of the APM plugin).
 */
package com.instabug.library;

import com.instabug.library.core.InstabugCore;

public final class ApmFeatures {
    private ApmFeatures() {
    }

    public static boolean isApmFeatureLimited() {
        return !InstabugCore.isApmFeatureEnabled();
    }
}
