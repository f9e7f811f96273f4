/*
 * Bundles the parts of the early crash flow: the crash cache, a mapper, the configuration provider
 * and the factory that builds upload runnables. CrashUploadTask reads requestFactory from here
 * when it builds its runnable.
 */
package com.instabug.early_crash;

import codec.Mapper;
import com.instabug.early_crash.caching.CrashCache;
import com.instabug.early_crash.configurations.EarlyRenlaTroProvider;
import com.instabug.early_crash.network.CrashRunnableFactory;
import app.crash.EarlyCrashJsonConverter;
import kotlin.jvm.internal.Intrinsics;

public final class EarlyCrashManager {

    public final CrashCache cacheHandler;
    public final Mapper crashDataProvider;
    public final EarlyRenlaTroProvider configurationProvider;
    public final long maxAttempts = 3;
    public final CrashRunnableFactory requestFactory;

    public EarlyCrashManager(
            CrashCache crashCache,
            EarlyCrashJsonConverter mapper,
            EarlyRenlaTroProvider earlyRenlaTroProvider,
            CrashRunnableFactory runnableFactory) {
        // Only the cache and the configuration provider are checked, so mapper and runnableFactory
        // may be null; a null requestFactory only fails later, when CrashUploadTask.call uses it.
        Intrinsics.checkNotNullParameter(crashCache, "cacheHandler");
        Intrinsics.checkNotNullParameter(earlyRenlaTroProvider, "configurationProvider");
        cacheHandler = crashCache;
        crashDataProvider = mapper;
        configurationProvider = earlyRenlaTroProvider;
        requestFactory = runnableFactory;
    }
}
