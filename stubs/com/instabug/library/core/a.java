/*
 * Stand-in for com.instabug.library.core.a, R8's name (in no file, not served) of the bug-report SDK's core
 * event buses: w() the bus of the fragments' lifecycle events (tracking.FragmentLifeCycleEvent), which the
 * SDK's fragment tracking (in no file) posts to.
 */
package com.instabug.library.core;

import events.BaseEventBus;

public final class a {
    private static final BaseEventBus FRAGMENT_EVENTS = new BaseEventBus(11, 0);

    private a() {
    }

    public static BaseEventBus w() {
        return FRAGMENT_EVENTS;
    }
}
