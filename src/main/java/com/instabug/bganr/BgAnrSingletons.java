/*
 * Keeps process-wide lazy holders for the background ANR cache directory, configuration provider
 * and crash store; each initializer runs on the first getValue, and later calls get the same
 * instance.
 */
package com.instabug.bganr;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BgAnrSingletons {
    public static final Lazy cacheLazy = LazyKt.lazy(new AnrCacheInitializer());
    public static final Lazy configurationsProviderLazy = LazyKt.lazy(new BgAnrConfigInitializer());

    public static final Lazy reproLazy = LazyKt.lazy(new CrashStoreInitializer());

    /** The background ANR folder of the running session's cache. */
    public static BgAnrCacheDirectory getBgAnrCacheDirectory() {
        // Casts the lazily built value, so an initializer that returns another type fails here
        // with ClassCastException.
        return (BgAnrCacheDirectory) cacheLazy.getValue();
    }

    public static ConfigurationsProvider getConfigurationsProvider() {
        return (ConfigurationsProvider) configurationsProviderLazy.getValue();
    }
}
