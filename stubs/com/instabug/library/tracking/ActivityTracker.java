/*
 * Stand-in for com.instabug.library.tracking.ActivityTracker, the bug-report SDK's activity tracker that
 * ServiceLocator holds (set when the SDK is built): it follows the application's activities and counts those
 * started and not yet stopped (the v3 session's lifecycle tracker ends a session when none is left).
 */
package com.instabug.library.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private int remaining;

    public ActivityTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public int getRemainingCount() {
        return remaining;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        remaining++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        remaining--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
