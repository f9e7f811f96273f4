/*
 * Fans each activity lifecycle callback out to every observer in a weakly referenced, synchronized
 * set, so one ActivityLifecycleObserver can stand in for many. Each method checks its required
 * arguments, locks the set, and passes the same arguments unchanged to every observer still in it.
 * Observers that have been garbage-collected drop out of the set on their own. onAppForegrounded
 * and onAppBackgrounded are not overridden, so calling them here does nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.camera.core.impl.utils.q_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
public final class CompositeActivityLifecycleObserver implements ActivityLifecycleObserver {
    /**
     * Public, so entries are added and removed through the set itself; keys match by equals and
     * hashCode, so adding an equal observer twice keeps a single entry.
     */
    public final Set<ActivityLifecycleObserver> observers;

    public CompositeActivityLifecycleObserver() {
        // Observers are held weakly, so registering one does not keep it alive.
        Set<ActivityLifecycleObserver> synchronizedSet = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
        Intrinsics.checkNotNullExpressionValue(synchronizedSet, "synchronizedSet(\n       …(WeakHashMap())\n        )");
        this.observers = synchronizedSet;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState, q_2 brazeBugReportsDbHelper) {
        // A null activity throws here, before the lock is taken, so no observer ever sees one; the
        // other arguments may be null and are passed through as given.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A synchronizedSet locks only single calls, so the loop needs this explicit lock on the
        // same set to stop other threads changing it mid-iteration. The lock is held while
        // observers run, so a slow observer delays other dispatches and registrations, and an
        // observer must not add or remove entries from inside its callback.
        synchronized (this.observers) {
            // WeakHashMap defines no order, so observers are called in no fixed sequence, and an
            // exception from one stops delivery to the rest.
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityCreated(activity, savedInstanceState, brazeBugReportsDbHelper);
            }
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState, q_2 brazeBugReportsDbHelper, long initialActivityLaunchTimeMillis) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                // Example: with observers A and B registered, one pre-create call reaches A and B
                // once each, with the same bundle and launch time.
                it.next().onActivityPreCreated(activity, savedInstanceState, brazeBugReportsDbHelper, initialActivityLaunchTimeMillis);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity, q_2 brazeBugReportsDbHelper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityStarted(activity, brazeBugReportsDbHelper);
            }
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState, q_2 brazeBugReportsDbHelper, long initialActivityLaunchTimeMillis) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityPostCreated(activity, savedInstanceState, brazeBugReportsDbHelper, initialActivityLaunchTimeMillis);
            }
        }
    }

    @Override
    public void onActivityPreResumed(long initialActivityLaunchTimeMillis, Activity activity, q_2 brazeBugReportsDbHelper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                // Arguments keep the interface order here, with the launch time before the
                // activity.
                it.next().onActivityPreResumed(initialActivityLaunchTimeMillis, activity, brazeBugReportsDbHelper);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity, q_2 brazeBugReportsDbHelper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityResumed(activity, brazeBugReportsDbHelper);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity, q_2 brazeBugReportsDbHelper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityPaused(activity, brazeBugReportsDbHelper);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity, q_2 brazeBugReportsDbHelper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityStopped(activity, brazeBugReportsDbHelper);
            }
        }
    }

    @Override
    public void onActivityPreDestroyed(Activity activity, q_2 brazeBugReportsDbHelper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityPreDestroyed(activity, brazeBugReportsDbHelper);
            }
        }
    }

    @Override
    public void onActivityPostDestroyed(Activity activity, q_2 brazeBugReportsDbHelper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityPostDestroyed(activity, brazeBugReportsDbHelper);
            }
        }
    }

    @Override
    public void onActivityMultiWindowModeChanged(Activity activity, boolean isInMultiWindowMode) {
        // Only the activity is checked, because the flag is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityMultiWindowModeChanged(activity, isInMultiWindowMode);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Takes no q_2 argument, so observers get only the activity here.
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivityDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unlike the other callbacks, this one also requires a bundle, so a null outState throws
        // before any observer runs.
        Intrinsics.checkNotNullParameter(outState, "outState");
        synchronized (this.observers) {
            Iterator<ActivityLifecycleObserver> it = this.observers.iterator();
            while (it.hasNext()) {
                it.next().onActivitySaveInstanceState(activity, outState);
            }
        }
    }
}
