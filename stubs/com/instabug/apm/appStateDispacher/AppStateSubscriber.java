/*
 * Stand-in for com.instabug.apm.appStateDispacher.AppStateSubscriber (in neither copy of the bug-report SDK), a
 * merged subscriber of the core event bus, of its kinds only the one called: kind 3, the network diagnostics'
 * (`NetworkDiagnosticsManager`), which hands it each session event.
 */
package com.instabug.apm.appStateDispacher;

import app.util.functional.ConsumerCallback;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager;
import coreevents.SessionEvent;

public final class AppStateSubscriber implements ConsumerCallback {
    public final Object owner;
    public final int kind;

    public AppStateSubscriber(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        if (kind == 3 && event instanceof SessionEvent) {
            NetworkDiagnosticsManager.onSessionStateChanged((NetworkDiagnosticsManager) owner, (SessionEvent) event);
        }
    }
}
