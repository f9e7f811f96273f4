package com.instabug.library.diagnostics.sdkEvents.cache;

import model.SdkEvent;

/**
 * The SDK events' counts: an event counted is added to the count kept under its key.
 */
public interface SdkEventsCache {
    void insert(SdkEvent event);
}
