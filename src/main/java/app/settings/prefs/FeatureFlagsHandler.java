/*
 * Applies remote configuration JSON in one of two modes held in mode. Mode 0, set by the
 * constructor, copies the "feature_flags" mode and limit into the log store settings. It then
 * queues one FeatureFlagsTask on the repository's OrderedExecutor under "ff_executor", choosing
 * the task kind from the mode read back. The other mode copies the "network_config" W3C trace
 * values into the three feature fields of W3CTraceFeatures, or resets all three when that object
 * is absent.
 */
package app.settings.prefs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

import kotlin.reflect.KProperty;
import kotlin.Unit;

import org.json.JSONObject;

import com.instabug.library.util.threading.OrderedExecutor;
import featureflags.FeatureFlagsRepository;
import featureflags.FeatureFlagsTask;
/* held back until `fonts.FontProviderResolver` can be in the build: a package `fonts` on the class path hides the
   native runtime's `fonts/` folder from Robolectric (no system fonts: text measuring crashes):
import fonts.FontProviderResolver;
*/
import marker.Marker;
import app.fendavan.W3CTraceConfiguration;
import app.fendavan.W3CTraceFeatures;
import app.values.RemoteValues;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagsHandler implements JsonCallback {
    public final int mode;
    /**
     * provider and config are typed Object so each mode can cast them: mode 0 casts them to
     * LogStoreSettings and FeatureFlagsRepository, the other mode to W3CTraceFeatures and Marker.
     */
    public final Object provider;
    public final Object config;

    public FeatureFlagsHandler(CollectionCallback collectionCallback, FeatureFlagsRepository repository) {
        mode = 0;
        this.provider = collectionCallback;
        this.config = repository;
    }

    @Override
    public final void handle(JSONObject jsonObject) {
        Object result = null;
        switch (mode) {
            case 0:
                JSONObject featureFlagsJson = jsonObject.optJSONObject("feature_flags");
                // The cast requires the callback to be a LogStoreSettings; any other
                // CollectionCallback throws ClassCastException.
                LogStoreSettings logStoreSettings = (LogStoreSettings) ((CollectionCallback) this.provider);
                // Without a "feature_flags" object, or without its keys, mode falls back to 2 and
                // limit to 200; for example {"feature_flags":{"mode":0}} sets mode 0 and limit
                // 200.
                int storeMode = featureFlagsJson != null ? featureFlagsJson.optInt("mode", 2) : 2;
                logStoreSettings.setMode(storeMode);
                int storeLimit = featureFlagsJson != null ? featureFlagsJson.optInt("limit", 200) : 200;
                logStoreSettings.setStoreLimit(storeLimit);
                // The branch uses the mode read back from the settings, not the parsed value.
                Number storedMode = logStoreSettings.getMode();
                // Mode 0 runs task kind 0, every other mode runs task kind 1.
                if ((storedMode.intValue() != 0 ? null : storedMode) != null) {
                    FeatureFlagsRepository repository = (FeatureFlagsRepository) this.config;
                    repository.getClass();
                    FeatureFlagsTask featureFlagsTask = new FeatureFlagsTask(repository, 0);
                    ((OrderedExecutor) repository.threadExecutor).enqueue("ff_executor", featureFlagsTask);
                    result = Unit.INSTANCE;
                }
                // result stays null unless the kind-0 task was queued, so each call enqueues
                // exactly one task.
                if (result == null) {
                    FeatureFlagsRepository otherModeRepository = (FeatureFlagsRepository) this.config;
                    otherModeRepository.getClass();
                    FeatureFlagsTask otherModeTask = new FeatureFlagsTask(otherModeRepository, 1);
                    ((OrderedExecutor) otherModeRepository.threadExecutor).enqueue("ff_executor", otherModeTask);
                    return;
                }
                return;
            default:
                JSONObject networkConfig = jsonObject.optJSONObject("network_config");
                if (networkConfig != null) {
                    // A missing key gives a rate of 0.0, and storing that as beValue makes the
                    // next call draw a new sdkValue.
                    double externalTraceIdRate = networkConfig.optDouble("w3c_external_trace_id_enabled", 0.0d);
                    W3CTraceFeatures w3CTraceFeatures = (W3CTraceFeatures) ((W3CTraceConfiguration) this.provider);
                    w3CTraceFeatures.getClass();
                    KProperty[] kPropertyArr = W3CTraceFeatures.featureProperties;
                    KProperty kProperty = kPropertyArr[0];
                    // remoteValues is null when nothing is stored; result then stays null, and
                    // null is what gets written back below.
                    RemoteValues remoteValues = w3CTraceFeatures.w3cExternalTraceIdFeature.getValue(w3CTraceFeatures, kProperty);
                    if (remoteValues != null) {
                        boolean bothSet = true;
                        if (remoteValues.sdkValue == 0.0d || remoteValues.beValue == 0.0d) {
                            bothSet = false;
                        }
                        if (!bothSet) {
                            // When either value is 0.0, sdkValue is redrawn as a random double in
                            // [0, 1) rounded HALF_UP to two places, so 0.4567 becomes 0.46 and
                            // draws from 0.995 up become 1.0. Once both values are non-zero,
                            // sdkValue is kept: stored 0.37 and 0.5 with a new rate of 0.2 leave
                            // 0.37 and store 0.2.
                            remoteValues.sdkValue = BigDecimal.valueOf(new Random().nextDouble() * 1.0d).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        }
                        remoteValues.beValue = externalTraceIdRate;
                        result = remoteValues;
                    }
                    KProperty externalTraceIdWriteProperty = kPropertyArr[0];
                    w3CTraceFeatures.w3cExternalTraceIdFeature.e(w3CTraceFeatures, externalTraceIdWriteProperty, (RemoteValues) result);
                    // Both header flags default to false when their keys are missing and go to
                    // entries 1 and 2 of featureProperties.
                    boolean generatedHeader = networkConfig.optBoolean("w3c_generated_header", false);
                    KProperty generatedHeaderProperty = kPropertyArr[1];
                    Boolean generatedHeaderValue = Boolean.valueOf(generatedHeader);
                    w3CTraceFeatures.generatedW3CAttachingFeature.e(w3CTraceFeatures, generatedHeaderProperty, generatedHeaderValue);
                    boolean caughtHeader = networkConfig.optBoolean("w3c_caught_header", false);
                    KProperty caughtHeaderProperty = kPropertyArr[2];
                    Boolean caughtHeaderValue = Boolean.valueOf(caughtHeader);
                    w3CTraceFeatures.capturedW3CAttachingFeature.e(w3CTraceFeatures, caughtHeaderProperty, caughtHeaderValue);
                } else {
                    // Without "network_config", all three features get a() called and no values
                    // are read from the JSON.
                    W3CTraceFeatures resetFeatures = (W3CTraceFeatures) ((W3CTraceConfiguration) this.provider);
                    resetFeatures.w3cExternalTraceIdFeature.a();
                    resetFeatures.generatedW3CAttachingFeature.a();
                    resetFeatures.capturedW3CAttachingFeature.a();
                }
                ((Marker) this.config).getClass();
                return;
        }
    }

    /* held back until `fonts.FontProviderResolver` can be in the build: a package `fonts` on the class path hides the
   native runtime's `fonts/` folder from Robolectric (no system fonts: text measuring crashes):
    public FeatureFlagsHandler(W3CTraceConfiguration configurationProvider) {
        FontProviderResolver fontProviderResolver = FontProviderResolver.INSTANCE;
        mode = 1;
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.provider = configurationProvider;
        this.config = fontProviderResolver;
    }
    */
}
