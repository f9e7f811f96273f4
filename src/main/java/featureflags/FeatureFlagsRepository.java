/*
 * Holds the settings, feature-flag cache and executor that FeatureFlagsFetcher and
 * FeatureFlagsTask read when they query or trim stored flags.
 */
package featureflags;

import app.settings.prefs.SettingsProvider;
import com.instabug.library.featuresflags.caching.FeatureFlagsCache;
import com.instabug.library.util.threading.ManagedExecutorService;
import com.instabug.library.util.threading.OrderedExecutor;

public final class FeatureFlagsRepository implements CollectionCallback {
    public final SettingsProvider config;
    public final FeatureFlagsCache cache;
    public final ManagedExecutorService threadExecutor;

    /**
     * The OrderedExecutor is kept under its ManagedExecutorService type; all three arguments are
     * stored as given, with no null checks.
     */
    public FeatureFlagsRepository(SettingsProvider settingsProvider, FeatureFlagsCache featureFlagsCache, OrderedExecutor orderedExecutor) {
        this.config = settingsProvider;
        this.cache = featureFlagsCache;
        this.threadExecutor = orderedExecutor;
    }
}
