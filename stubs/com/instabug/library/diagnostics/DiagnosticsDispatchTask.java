/*
 * Stand-in for com.instabug.library.diagnostics.DiagnosticsDispatchTask (in neither copy), the bug-report
 * SDK's diagnostics work merged under one name. Only the kind called so far: kind 2 records each of its events
 * (an event's key and how many times it happened) with the SDK's own events counter.
 */
package com.instabug.library.diagnostics;

import com.instabug.library.diagnostics.sdkEvents.SdkEvents;

import java.util.Map;

import model.SdkEvent;

public final class DiagnosticsDispatchTask implements Runnable {
    private final Map events;
    private final int kind;

    public DiagnosticsDispatchTask(Map events, int kind) {
        this.events = events;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && events != null) {
            for (Object entry : events.entrySet()) {
                Map.Entry event = (Map.Entry) entry;
                if (event.getKey() instanceof String && event.getValue() instanceof Number) {
                    SdkEvents.INSTANCE.record(new SdkEvent((String) event.getKey(), ((Number) event.getValue()).intValue()));
                }
            }
        }
    }
}
