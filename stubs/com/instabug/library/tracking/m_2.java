/*
 * Stand-in for R8's merged name com.instabug.library.tracking.m_2 (in no file): the bug-report SDK's tracking
 * delegate (its one instance `i`) that hands out the activity the SDK is on: the one the copy's lifecycle tracker
 * saw resumed last (InstabugCore.getCurrentActivity), null before the SDK is built; the current fragment,
 * held weakly (c, set by the SDK's fragment tracking, in no file) or looked up (c()).
 */
package com.instabug.library.tracking;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.lang.ref.Reference;
import java.util.List;

public final class m_2 {
    public static final m_2 i = new m_2();

    private m_2() {
    }

    /** The current activity. */
    public Activity a() {
        return ActivityLifecycleTracker.instance == null ? null : ActivityLifecycleTracker.instance.getCurrentActivity();
    }

    /** The current fragment as the SDK's fragment tracking saw it resumed, held weakly. */
    public Reference c;

    /** The current activity's last added fragment that is resumed, else null. */
    public Object c() {
        Activity activity = a();
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isResumed()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** The activity the SDK's views go onto: the current one. */
    public Activity b() {
        return a();
    }
}
