/*
 * Runs one of three deferred lifecycle actions against an ApmLifecycleInitializer, chosen by a
 * type code. Type 0 registers the app-state observer when the FlowConfig event provider is
 * enabled. Type 1 does the same, but when disabled it tears down: it detaches the app-state and
 * network observers from their dispatchers, clears the owner's fields and fires the callback from
 * the session provider. Any other type fires the callback from the network factory. All state read
 * or changed lives on the owner.
 */
package apm.lifecycle;

import app.apm.sessions.SessionComponents;
import app.flow2.Callback;

import flowsettings.FlowConfig;

import kotlin.Unit;

import network.NetworkObserver;
import network.NetworkRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedActionRunnable implements Runnable {
    /**
     * Values other than 0 and 1 all take the default branch.
     */
    public final int type;
    public final ApmLifecycleInitializer owner;

    public DelayedActionRunnable(ApmLifecycleInitializer instance, int type) {
        this.type = type;
        this.owner = instance;
    }

    @Override
    public void run() {
        Unit unit = Unit.INSTANCE;
        ApmLifecycleInitializer current = owner;

        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(current, "this$0");
                final ApmLifecycleInitializer apm = current;
                // eventProvider must be a FlowConfig; any other type makes this cast throw
                // ClassCastException.
                if (((FlowConfig) apm.eventProvider).isEnabled()) {
                    apm.registerAppStateObserver();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(current, "this$0");
                final ApmLifecycleInitializer instance = current;
                if (((FlowConfig) instance.eventProvider).isEnabled()) {
                    instance.registerAppStateObserver();
                } else {
                    com.instabug.apm.di.f_2 experimentalCache = com.instabug.apm.di.f_2.f();
                    Object appStateSource = instance.appStateSource;
                    experimentalCache.a.remove(appStateSource);
                    // Each observer is removed from its dispatcher before its field is nulled;
                    // nulling first would lose the reference needed for removal and leave it
                    // registered.
                    SessionComponents pausedAction = instance.appStateObserver;
                    if (pausedAction != null) {
                        com.instabug.apm.appStateDispacher.AppStateDispatcher appStateDispatcher = instance.appStateDispatcher;

                        appStateDispatcher.observers.remove(pausedAction);
                    }
                    instance.appStateObserver = null;
                    NetworkObserver registeredNetworkObserver = instance.networkObserver;
                    if (registeredNetworkObserver != null) {
                        NetworkRegistry networkDispatcher = instance.networkRegistry;

                        networkDispatcher.observers.remove(registeredNetworkObserver);
                    }
                    instance.networkObserver = null;
                    // The provider may return null, in which case no callback runs; otherwise it
                    // is invoked with Unit.
                    Callback callback = (Callback) instance.sessionProvider.invoke();
                    if (callback != null) {
                        callback.invoke(unit);
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(current, "this$0");
                final ApmLifecycleInitializer initializer = current;
                // Same null rule as the session callback: nothing runs when the factory yields
                // null.
                Callback networkCallback = (Callback) initializer.networkFactory.invoke();
                if (networkCallback != null) {
                    networkCallback.invoke(unit);
                    return;
                }
                return;

        }
    }
}
