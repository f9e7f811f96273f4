/*
 * Gathers what custom-trace cache tasks use: a CustomTracesCache shared through
 * TracesManagerHolder's map under "CacheManager", the ThreadPoolExecutor from d_2.e().a, and a new
 * lock object. Both lookups synchronize on TracesManagerHolder.instance, so concurrent
 * constructors of this class find or register a single cache.
 */
package cachemanager;

import com.instabug.library.util.threading.d_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import fendavia.CustomTracesCache;
import tracing.TracesManagerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CacheHolder {

    public final CustomTracesCache cacheManager;

    public final ThreadPoolExecutor executor;

    public final Object lock;

    public CacheHolder() {
        CustomTracesCache customTracesCache;
        ThreadPoolExecutor threadPoolExecutor;
        TracesManagerHolder tracesManagerHolder = TracesManagerHolder.instance;
        synchronized (tracesManagerHolder) {
            // Reuse the weakly held cache if it is still alive, otherwise create and register a new one.
            LinkedHashMap cache = TracesManagerHolder.cache;
            Reference reference = (WeakReference) cache.get("CacheManager");
            Object cached = reference != null ? reference.get() : null;
            customTracesCache = cached instanceof CustomTracesCache ? (CustomTracesCache) cached : null;
            // A missing entry and a reference already cleared by the garbage collector both land
            // here; the new cache is stored weakly, so it lives only while something else holds
            // it.
            if (customTracesCache == null) {
                customTracesCache = new CustomTracesCache();
                cache.put("CacheManager", new WeakReference<>(customTracesCache));
            }
        }
        synchronized (tracesManagerHolder) {
            threadPoolExecutor = d_2.e().a;
            Intrinsics.checkNotNullExpressionValue(threadPoolExecutor, "getInstance().ioExecutor");
        }
        this.cacheManager = customTracesCache;
        this.executor = threadPoolExecutor;
        // Each holder gets its own lock object.
        this.lock = new Object();
    }
}
