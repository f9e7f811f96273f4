package featureflags;

import app.settings.prefs.LogStoreSettings;
import com.instabug.library.featuresflags.model.IBGFeatureFlag;
import com.instabug.library.internal.storage.cache.dbv2.b_2;
import com.instabug.library.internal.storage.cache.dbv2.e_2;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import di.ServiceLocator;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.reflect.KProperty;

/**
 * Reads up to a share of the configured store limit of feature flags from the local cache
 * database, as a Callable returning a list.
 */
public final class FeatureFlagsFetcher implements Callable {
    public final FeatureFlagsRepository repository;
    public final float limitRatio;

    public FeatureFlagsFetcher(FeatureFlagsRepository featureFlagsRepository, float f) {
        this.repository = featureFlagsRepository;
        this.limitRatio = f;
    }

    @Override
    public final Object call() {
        FeatureFlagsRepository featureFlagsRepository = this.repository;
        io.sentry.util.a.p(featureFlagsRepository, "this$0");
        // A mode of 0 means feature flags are off, so null is returned instead of an empty list.
        if (((LogStoreSettings) featureFlagsRepository.config).getMode2() == 0) {
            com.instabug.library.util.extenstions.b_2.c("Feature flags mode is disabled from BE", null, 3);
            return null;
        }
        com.instabug.library.featuresflags.caching.a featureFlagsCache = featureFlagsRepository.cache;
        featureFlagsCache.getClass();
        ArrayList arrayList = new ArrayList();
        LogStoreSettings log_store_settings = (LogStoreSettings) ServiceLocator.getSettingsProvider();
        KProperty<Object>[] kPropertyArr = LogStoreSettings.properties;
        // Row cap is the store limit scaled by limitRatio and rounded, e.g. limit 200 with ratio
        // 0.5 gives 100.
        int limit = FlowUtils.roundToInt(((Number) log_store_settings.storeLimitPref.getValue(log_store_settings, kPropertyArr[1])).intValue() * this.limitRatio);
        b_2 cursor = null;
        try {
            e_2 cacheDatabase = featureFlagsCache.a;
            // Without an open database the cursor stays null and an empty list is returned.
            if (cacheDatabase != null) {
                cursor = cacheDatabase.k("features_flags", null, null, null, null, null, null, String.valueOf(limit));
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("features_flags_key"));
                    String string2 = cursor.getString(cursor.getColumnIndexOrThrow("features_flags_value"));
                    io.sentry.util.a.o(string, "featureFlagKey");
                    arrayList.add(new IBGFeatureFlag(string, string2));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            com.bumptech.glide.d_2.q("Error while getting Features flags from DB:  " + e.getMessage(), "IBG-Core", e);
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }
}
