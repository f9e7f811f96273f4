/*
 * Exposes one shared, eagerly created bus built with arguments 10 and 0.
 */
package appstate;

import events.BaseEventBus;

public final class ProcessTracker extends BaseEventBus {
    public static final ProcessTracker instance = new ProcessTracker();

    public ProcessTracker() {
        super(10, 0);
    }
}
