/*
 * Holds what ListenerTask reads and changes when it registers web-view listeners: the feature
 * flags it checks and the listeners set it adds to and removes from.
 */
package apm.dispatch;

import com.instabug.apm.di.c_2;

import app.galrario.FeatureFlags;
import executor.TaskExecutor;
import app.apm.settings.CachedNetworkSettings;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewDispatcher {
    public final FeatureFlags featureFlags;
    public final Set listeners;
    public final c_2 performance;
    public final Executor executor;

    public WebViewDispatcher(FeatureFlags featureFlags, CachedNetworkSettings cachedNetworkSettings, com.google.android.exoplayer2.drm.a perfomance, com.google.android.exoplayer2.drm.a uiDependencies, TaskExecutor executors) {
        this.featureFlags = featureFlags;
        this.performance = perfomance;
        this.executor = executors;
        // Backing the set with a WeakHashMap lets a listener that is no longer strongly reachable
        // drop out without a remove call; the synchronized wrapper locks each single add or
        // remove, but iteration must hold the set's lock by hand.
        Set synchronizedSet = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        Intrinsics.checkNotNullExpressionValue(synchronizedSet, "synchronizedSet(\n       …(WeakHashMap())\n        )");
        this.listeners = synchronizedSet;
    }
}
