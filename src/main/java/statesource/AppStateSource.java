package statesource;

import appstate.AppStateEventBus;

/**
 * The app state events of the app state bus as one key's holder takes them: the bus and the key.
 */
public final class AppStateSource {
    public final AppStateEventBus eventBus;
    public final Object key;

    public AppStateSource(AppStateEventBus eventBus, Object key) {
        this.eventBus = eventBus;
        this.key = key;
    }
}
