/*
 * Exposes one shared, eagerly created bus built with arguments 11 and 0.
 */
package appstate;

import events.BaseEventBus;

public final class ActivityStateHolder extends BaseEventBus {
    public static final ActivityStateHolder instance = new ActivityStateHolder();

    public ActivityStateHolder() {
        super(11, 0);
    }
}
