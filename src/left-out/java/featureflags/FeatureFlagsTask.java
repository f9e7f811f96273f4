package featureflags;

import app.settings.prefs.LogStoreSettings;
import com.instabug.library.internal.storage.cache.dbv2.e_2;
import com.instabug.library.internal.storage.cache.dbv2.f_2;

import collections.CollectionUtils;
import results.ResultLogger;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.reflect.KProperty;

/**
 * Runs one of two cleanup jobs on the feature flags table, chosen by action: 0 clears everything,
 * any other value trims it.
 */
public final class FeatureFlagsTask implements Runnable {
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
            // Wipes every row of the table, unless feature flags are disabled or the database is
            // absent.
            case 0:
                io.sentry.util.a.p(featureFlagsRepository, "this$0");
                if (((LogStoreSettings) featureFlagsRepository.config).getMode2() == 0) {
                    com.instabug.library.util.extenstions.b_2.c("Feature flags mode is disabled from BE", null, 3);
                    return;
                }
                e_2 cacheDatabase = featureFlagsRepository.cache.a;
                if (cacheDatabase != null) {
                    cacheDatabase.c("features_flags", null, null);
                    return;
                }
                return;
            default:
                io.sentry.util.a.p(featureFlagsRepository, "this$0");
                LogStoreSettings log_store_settings = (LogStoreSettings) featureFlagsRepository.config;
                if (log_store_settings.getMode2() == 0) {
                    com.instabug.library.util.extenstions.b_2.c("Feature flags mode is disabled from BE", null, 3);
                    return;
                }
                KProperty<Object>[] kPropertyArr = LogStoreSettings.properties;
                int intValue = ((Number) log_store_settings.storeLimitPref.getValue(log_store_settings, kPropertyArr[1])).intValue();
                com.instabug.library.featuresflags.caching.a featureFlagsCache = featureFlagsRepository.cache;
                featureFlagsCache.getClass();
                try {
                    // LIMIT -1 in SQLite means no limit, so the subquery picks every row after the
                    // newest storeLimit ids, and those get deleted.
                    ArrayList whereArgs = CollectionUtils.arrayListOf(new f_2[]{new f_2("-1", true), new f_2(String.valueOf(intValue), true)});
                    e_2 cacheDatabase2 = featureFlagsCache.a;
                    if (cacheDatabase2 != null) {
                        cacheDatabase2.c("features_flags", "features_flags_id IN (SELECT features_flags_id \nFROM features_flags\nORDER BY features_flags_id DESC LIMIT ? OFFSET ?)", whereArgs);
                    }
                    // Wrapped in a Result so a failure is logged rather than thrown to the
                    // executor.
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                ResultLogger.logFailure(result, "Delete features flags from DataBase when reached limit failed", "IBG-Core", 2);
                return;
        }
    }
}
