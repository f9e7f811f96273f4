/*
 * Stand-in for com.instabug.bug.BugReporting (for the old AppManager), the bug-report SDK's switch of its bug
 * reports: the state is the SDK's feature flag BUG_REPORTING.
 */
package com.instabug.bug;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;

public final class BugReporting {
    private BugReporting() {
    }

    public static void setState(Feature.State state) {
        InstabugCore.setFeatureState("BUG_REPORTING", state);
    }
}
