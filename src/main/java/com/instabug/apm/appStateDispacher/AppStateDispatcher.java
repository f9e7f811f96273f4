/*
 * Wires an app-state source to the shared app-state event bus under a fixed key and keeps
 * observers in a weakly referenced, synchronized set. Work can be run on the provided executor.
 */
package com.instabug.apm.appStateDispacher;

import appstate.AppStateEvent;
import appstate.AppStateEventBus;

import events.EventPublisher;

import executors.AppStateExecutor;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import statesource.AppStateSource;
import kotlin.jvm.internal.Intrinsics;

public final class AppStateDispatcher {

    public EventPublisher eventPublisher;
    public final AppStateSource appStateSource;
    public final Executor executor;
    public final Set observers;
    public AppStateEvent lifecycleListener;

    public AppStateDispatcher(AppStateExecutor appStateExecutor) {

        this.executor = appStateExecutor;
        // The source is bound to the process-wide bus instance, so every dispatcher listens on the
        // same bus under AppStateSourceKey.
        AppStateEventBus eventBus = AppStateEventBus.instance;
        AppStateSourceKey key = AppStateSourceKey.INSTANCE;
        Intrinsics.checkNotNullParameter(eventBus, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        this.appStateSource = new AppStateSource(eventBus, key);

        // Synchronized concurrent-safe weak-references set
        Set synchedObserver = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
        // Observers are weak keys, so an observer drops out of the set once it is garbage
        // collected, without being removed explicitly. Iterating a synchronizedSet still requires
        // holding the set's lock by hand.
        Intrinsics.checkNotNullExpressionValue(synchedObserver, "synchronizedSet(Collecti\u2026etFromMap(WeakHashMap()))");
        this.observers = synchedObserver;
    }

}
