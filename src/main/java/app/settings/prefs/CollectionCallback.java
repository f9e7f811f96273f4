package app.settings.prefs;

/**
 * The log store's collection mode, as LogStoreSettings keeps it.
 */
public interface CollectionCallback {
    int currentMode();
}
