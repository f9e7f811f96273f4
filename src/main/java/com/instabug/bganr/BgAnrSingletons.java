package com.instabug.bganr;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each dependency is built once, on first access.
 */
public abstract class BgAnrSingletons {
    // held back until AnrCacheInitializer (on commons.di.CommonsDiModule, in no file) and BgAnrCacheDirectory
    // (on commons.caching.{FileCacheDirectory,SessionCacheDirectory}, in no file, and P21's app.diagnostics.ConfigProvider) are in:
    // public static final Lazy cacheLazy = LazyKt.lazy(AnrCacheInitializer.INSTANCE);
    public static final Lazy configurationsProviderLazy = LazyKt.lazy(new BgAnrConfigInitializer());

    public static final Lazy reproLazy = LazyKt.lazy(new CrashStoreInitializer());

    /**
     * The first call triggers creation of the provider.
     */
    public static ConfigurationsProvider getConfigurationsProvider() {
        return (ConfigurationsProvider) configurationsProviderLazy.getValue();
    }
}
