/*
 * Runs one of two cleanups on the stored feature flags, chosen by action: 0 deletes every row, and
 * any other value trims the rows beyond the store limit. Both branches skip the work when the
 * settings mode is 0. The trim branch wraps its delete in a Kotlin Result and passes it to
 * EdgeToEdge.e, while an error in the clear-all branch propagates out of run.
 */
package featureflags;

import app.settings.prefs.LogStoreSettings;
import com.instabug.library.featuresflags.caching.FeatureFlagsCache;
import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase;
import com.instabug.library.internal.storage.cache.dbv2.ColumnValue;
import com.instabug.library.util.extenstions.BusinessAccountsViewModel;

import collections.CollectionUtils;
import app.results.EdgeToEdge;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagsTask implements Runnable {
    /**
     * Any value other than 0 falls to the trim branch, so an unknown action trims rather than
     * fails.
     */
    public final int action;
    public final FeatureFlagsRepository repository;

    public FeatureFlagsTask(FeatureFlagsRepository featureFlagsRepository, int i) {
        this.repository = featureFlagsRepository;
        this.action = i;
    }

    @Override
    public final void run() {
        Object result;
        int i = this.action;
        FeatureFlagsRepository featureFlagsRepository = this.repository;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(featureFlagsRepository, "this$0");
                // Same mode check as the trim branch and FeatureFlagsFetcher; mode 0 leaves the
                // table untouched.
                if (((LogStoreSettings) featureFlagsRepository.config).currentMode() == 0) {
                    BusinessAccountsViewModel.log("Feature flags mode is disabled from BE", null, 3);
                    return;
                }
                CacheDatabase cacheDatabase = featureFlagsRepository.cache.database;
                if (cacheDatabase != null) {
                    // A null where clause deletes every row; when there is no database, nothing is
                    // deleted.
                    cacheDatabase.delete("features_flags", null, null);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(featureFlagsRepository, "this$0");
                LogStoreSettings log_store_settings = (LogStoreSettings) featureFlagsRepository.config;
                if (log_store_settings.currentMode() == 0) {
                    BusinessAccountsViewModel.log("Feature flags mode is disabled from BE", null, 3);
                    return;
                }
                int intValue = log_store_settings.getStoreLimit();
                FeatureFlagsCache featureFlagsCache = featureFlagsRepository.cache;
                // Dereferences the cache, so a null cache throws before the try block and outside
                // the Result wrapping.
                featureFlagsCache.getClass();
                try {
                    // The first value binds LIMIT and the second binds OFFSET in the subquery
                    // below; -1 is the LIMIT, which SQLite treats as no upper bound.
                    ArrayList whereArgs = CollectionUtils.arrayListOf(new ColumnValue[]{new ColumnValue("-1", true), new ColumnValue(String.valueOf(intValue), true)});
                    CacheDatabase flagsDatabase = featureFlagsCache.database;
                    if (flagsDatabase != null) {
                        // Example: with a store limit of 100 and 130 rows, the subquery sorts ids
                        // from highest to lowest, skips the first 100 and deletes the remaining 30
                        // lowest ids.
                        flagsDatabase.delete("features_flags", "features_flags_id IN (SELECT features_flags_id \nFROM features_flags\nORDER BY features_flags_id DESC LIMIT ? OFFSET ?)", whereArgs);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any throwable, not only a database error, becomes a failure Result instead
                    // of escaping run.
                    result = ResultKt.createFailure(th);
                }
                // Both success and failure go to EdgeToEdge.e together with the failure message
                // and the log tag.
                EdgeToEdge.e(result, "Delete features flags from DataBase when reached limit failed", "IBG-Core", 2);
                return;
        }
    }
}
