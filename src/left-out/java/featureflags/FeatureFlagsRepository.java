package featureflags;

import app.settings.prefs.SettingsProvider;

/**
 * Bundles the settings, flag cache and executor that the fetcher and cleanup tasks read through
 * this reference.
 */
public final class FeatureFlagsRepository implements CollectionCallback {
    public final SettingsProvider config;
    public final com.instabug.library.featuresflags.caching.a cache;
    public final com.instabug.library.util.threading.b_2 threadExecutor;

    public FeatureFlagsRepository(SettingsProvider settingsProvider, com.instabug.library.featuresflags.caching.a featureFlagsCache, com.instabug.library.util.threading.l_2 orderedExecutor) {
        this.config = settingsProvider;
        this.cache = featureFlagsCache;
        this.threadExecutor = orderedExecutor;
    }
}
