/*
 * Hands out two lazily created trackers, each a bus built with arguments 10 and 0, through
 * separate accessors.
 */
package appstate;

import events.BaseEventBus;

public final class SessionTracker extends BaseEventBus {
    public SessionTracker() {
        super(10, 0);
    }

    public static SessionTracker instance;
    public static SessionTracker secondaryInstance;

    /**
     * Synchronized, so concurrent first calls create only one shared instance.
     */
    public synchronized static SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }
    /**
     * Creates its own object on first use, apart from the one getInstance creates.
     */
    public static SessionTracker getSecondaryInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new SessionTracker();
        }
        return secondaryInstance;
    }
}
