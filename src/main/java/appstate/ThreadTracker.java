/*
 * Hands out two lazily created trackers, each a bus built with arguments 10 and 0, one per
 * accessor.
 */
package appstate;

import events.BaseEventBus;

public final class ThreadTracker extends BaseEventBus {

    public static ThreadTracker instance;
    public static ThreadTracker secondaryInstance;
    /**
     * Being synchronized, it builds the shared instance once even if several threads call it
     * first.
     */
    public static synchronized ThreadTracker getInstance() {
        if (instance == null) {
            instance = new ThreadTracker();
        }
        return instance;
    }

    /**
     * Lazily builds a second tracker, distinct from the one getInstance returns.
     */
    public static ThreadTracker getSecondaryInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new ThreadTracker();
        }
        return secondaryInstance;
    }

    public ThreadTracker() {
        super(10, 0);
    }
}
