package com.instabug.bganr;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each dependency is built once, on first access.
 */
public abstract class BgAnrSingletons {
    public static final Lazy cacheLazy = LazyKt.lazy(AnrCacheInitializer.INSTANCE);
    public static final Lazy configurationsProviderLazy = LazyKt.lazy(BgAnrConfigInitializer.INSTANCE);

    public static final Lazy reproLazy = LazyKt.lazy(CrashStoreInitializer.INSTANCE);

    /**
     * The first call triggers creation of the provider.
     */
    public static ConfigurationsProvider getConfigurationsProvider() {
        return (ConfigurationsProvider) configurationsProviderLazy.getValue();
    }
}
