/*
 * Declares a callback for each activity lifecycle stage, plus app-wide foreground and background
 * callbacks, each with an empty default body so an implementer overrides only the stages it needs.
 * Most activity callbacks also take a q_2 argument, and the pre-create, post-create and pre-resume
 * ones add a launch time in milliseconds.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.camera.core.impl.utils.q_2;

public interface ActivityLifecycleObserver {
    default void onActivityCreated(Activity activity, Bundle savedInstanceState, q_2 brazeBugReportsDbHelper) {
    }

    default void onActivityPreCreated(Activity activity, Bundle savedInstanceState, q_2 brazeBugReportsDbHelper, long initialActivityLaunchTimeMillis) {
    }

    default void onActivityStarted(Activity activity, q_2 brazeBugReportsDbHelper) {
    }

    default void onActivityPostCreated(Activity activity, Bundle savedInstanceState, q_2 brazeBugReportsDbHelper, long initialActivityLaunchTimeMillis) {
    }

    /**
     * Unlike its neighbours, this callback takes the launch time first and the activity second.
     */
    default void onActivityPreResumed(long initialActivityLaunchTimeMillis, Activity activity, q_2 brazeBugReportsDbHelper) {
    }

    default void onActivityResumed(Activity activity, q_2 brazeBugReportsDbHelper) {
    }

    default void onActivityPaused(Activity activity, q_2 brazeBugReportsDbHelper) {
    }

    default void onActivityStopped(Activity activity, q_2 brazeBugReportsDbHelper) {
    }

    default void onActivityPreDestroyed(Activity activity, q_2 brazeBugReportsDbHelper) {
    }

    default void onActivityPostDestroyed(Activity activity, q_2 brazeBugReportsDbHelper) {
    }

    default void onActivityMultiWindowModeChanged(Activity activity, boolean isInMultiWindowMode) {
    }

    /**
     * Takes no q_2 argument, unlike the pre-destroy and post-destroy callbacks.
     */
    default void onActivityDestroyed(Activity activity) {
    }

    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * These two take no activity at all, so they describe the whole app rather than one screen.
     */
    default void onAppForegrounded() {
    }

    default void onAppBackgrounded() {
    }
}
