/*
 * Stand-in for R8's merged name com.instabug.library.tracking.m_2 (in no file): the bug-report SDK's tracking
 * delegate (its one instance `i`) that hands out the activity the SDK is on: the one the copy's lifecycle tracker
 * saw resumed last (InstabugCore.getCurrentActivity), null before the SDK is built.
 */
package com.instabug.library.tracking;

import android.app.Activity;

public final class m_2 {
    public static final m_2 i = new m_2();

    private m_2() {
    }

    /** The current activity. */
    public Activity a() {
        return ActivityLifecycleTracker.instance == null ? null : ActivityLifecycleTracker.instance.getCurrentActivity();
    }

    /** The activity the SDK's views go onto: the current one. */
    public Activity b() {
        return a();
    }
}
