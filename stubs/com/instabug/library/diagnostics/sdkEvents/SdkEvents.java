/*
 * Stand-in for com.instabug.library.diagnostics.sdkEvents.SdkEvents (in neither copy), the bug-report SDK's
 * counter of its own events: an event recorded is handed to the events store's executor and there added, under
 * the store's lock, to the count its key has in the diagnostics database's sdk_events table.
 */
package com.instabug.library.diagnostics.sdkEvents;

import model.SdkEvent;

public final class SdkEvents {
    public static final SdkEvents INSTANCE = new SdkEvents();

    private SdkEvents() {
    }

    public void record(SdkEvent event) {
        new SdkEventDispatchTask(this, event).invoke();
    }

    public void store(SdkEvent event) {
        new SdkEventStoreTask(this, event).invoke();
    }
}
