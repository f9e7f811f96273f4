/*
 * Stand-in for com.instabug.library.tracking.ActivityLifecycleTracker, the bug-report SDK's lifecycle
 * tracker that InstabugCore starts with the SDK: it follows the application's activities, keeps the one
 * resumed last (weakly) and counts the started ones in TrackingCounters.
 */
package com.instabug.library.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static ActivityLifecycleTracker instance;

    private WeakReference<Activity> current = new WeakReference<>(null);

    public ActivityLifecycleTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        TrackingCounters.instance.counter.count.incrementAndGet();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        TrackingCounters.instance.counter.count.decrementAndGet();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
