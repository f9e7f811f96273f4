package com.instabug.library.util;

import android.util.Pair;

import com.google.android.material.tabs.TabLayout;
import com.instabug.library.visualusersteps.TabSelectedListener;

import java.lang.ref.WeakReference;

/**
 * A pair of weak references to a {@link TabLayout} and an associated listener.
 */
public final class WeakTabLayoutPair extends Pair<WeakReference<TabLayout>, WeakReference<TabSelectedListener>> {

    /**
     * Constructs a {@code WeakTabLayoutPair} instance with weak references to a {@link TabLayout}
     * and its corresponding listener.
     *
     * @param tabLayout the {@link TabLayout} to be referenced weakly
     * @param tabSelectedListener the listener to be referenced weakly
     */
    public WeakTabLayoutPair(TabLayout tabLayout, TabSelectedListener tabSelectedListener) {
        // Only weak references are held, so either referent may be cleared and later reads of
        // first or second can yield null.
        super(new WeakReference<>(tabLayout), new WeakReference<>(tabSelectedListener));
    }

}
