package events;

import eventbus.CoreEventBus;

/**
 * Where the SDK's core checks post their events: the core event bus.
 */
public final class CoreEvents {
    public static final CoreEventBus publisher = CoreEventBus.instance;

    private CoreEvents() {
    }
}
