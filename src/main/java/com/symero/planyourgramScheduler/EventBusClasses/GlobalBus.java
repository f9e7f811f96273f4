package com.symero.planyourgramScheduler.EventBusClasses;

import org.greenrobot.eventbus.EventBus;

/**
 * The old generation's one event bus (absent from the tree; written from its callers, which register their
 * {@code @Subscribe} screens on {@link #getBus()} and post {@link EventClass} events to it): EventBus's default bus.
 */
public final class GlobalBus {
    private static EventBus sBus;

    private GlobalBus() {
    }

    public static EventBus getBus() {
        if (sBus == null) {
            sBus = EventBus.getDefault();
        }
        return sBus;
    }
}
