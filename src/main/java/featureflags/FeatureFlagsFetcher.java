/*
 * Reads stored feature flags from the cache database and returns them as a list of IBGFeatureFlag
 * key/value pairs. It returns null when the settings report mode 0; otherwise the number of rows
 * read is capped by the store limit scaled by limitRatio. Database errors are logged, and the rows
 * read before the error are still returned. The cursor is closed on every path.
 */
package featureflags;

import app.settings.prefs.LogStoreSettings;
import com.instabug.library.featuresflags.caching.FeatureFlagsCache;
import com.instabug.library.featuresflags.model.IBGFeatureFlag;
import com.instabug.library.internal.servicelocator.ServiceLocator;
import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase;
import com.instabug.library.internal.storage.cache.dbv2.DecryptingCursor;
import com.instabug.library.util.InstabugUtils;
import com.instabug.library.util.extenstions.BusinessAccountsViewModel;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;


public final class FeatureFlagsFetcher implements Callable {
    public final FeatureFlagsRepository repository;
    /**
     * Fraction of the store limit to read.
     */
    public final float limitRatio;

    public FeatureFlagsFetcher(FeatureFlagsRepository repository, float limitRatio) {
        this.repository = repository;
        this.limitRatio = limitRatio;
    }

    @Override
    public final Object call() {
        FeatureFlagsRepository featureFlagsRepository = this.repository;
        Intrinsics.checkNotNullParameter(featureFlagsRepository, "this$0");
        // Mode 0 returns null rather than an empty list, so callers must tell a disabled mode
        // apart from an empty table.
        if (((LogStoreSettings) featureFlagsRepository.config).currentMode() == 0) {
            BusinessAccountsViewModel.log("Feature flags mode is disabled from BE", null, 3);
            return null;
        }
        FeatureFlagsCache featureFlagsCache = featureFlagsRepository.cache;
        // Dereferences the cache, so a null cache fails here, outside the try block.
        featureFlagsCache.getClass();
        ArrayList flags = new ArrayList();
        LogStoreSettings storeSettings = (LogStoreSettings) ServiceLocator.getSettingsProvider();
        // Example: a store limit of 200 times a ratio of 0.25 gives 50.0, which goes through
        // roundToInt and is then passed as the query's limit string.
        int limit = FlowUtils.roundToInt(storeSettings.getStoreLimit() * this.limitRatio);
        DecryptingCursor cursor = null;
        try {
            CacheDatabase cacheDatabase = featureFlagsCache.database;
            if (cacheDatabase != null) {
                // A null database leaves the cursor null, so an empty list is returned.
                cursor = cacheDatabase.query("features_flags", null, null, null, null, null, null, String.valueOf(limit));
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String flagKey = cursor.getString(cursor.getColumnIndexOrThrow("features_flags_key"));
                    String flagValue = cursor.getString(cursor.getColumnIndexOrThrow("features_flags_value"));
                    // A null key fails this check, and the catch below ends the read early; a null
                    // value is kept as it is.
                    Intrinsics.checkNotNullExpressionValue(flagKey, "featureFlagKey");
                    flags.add(new IBGFeatureFlag(flagKey, flagValue));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            InstabugUtils.logErrorWithException("IBG-Core", "Error while getting Features flags from DB:  " + e.getMessage(), e);
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return flags;
    }
}
