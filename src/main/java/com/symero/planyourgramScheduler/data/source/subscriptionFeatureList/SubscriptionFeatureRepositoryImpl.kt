/*
 * Builds per-plan feature limits from a limitations JSON document, which is fetched from Firebase
 * Remote Config or read from a bundled raw resource as a fallback. fetchFeatureLimitationData
 * pushes the parsed JSON into a state flow. That flow is combined with the account's subscription
 * type, taken from the local data source, to produce a FeatureData map from feature key to limit
 * value. The combined result is shared eagerly on a background scope and also stored in a field
 * for synchronous reads. Until a fetch finishes, the JSON is null and readers see an empty
 * FeatureData.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.json.JSONObject
import rawresource.DebugLog
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

class SubscriptionFeatureRepositoryImpl(
    private val context: PlannApplication,
    localDataSource: LocalDataSource
) : SubscriptionFeatureRepository {

    /**
     * Within this interval, Remote Config serves cached values instead of fetching again, so
     * repeated fetchFeatureLimitationData calls don't each reach the network.
     */
    private val firebaseRemoteConfigSettings =
        FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds)
            .build()
    private val remoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setConfigSettingsAsync(firebaseRemoteConfigSettings)
    }

    /**
     * Null means that nothing has loaded yet or that the local fallback failed. In both cases the
     * combine below yields an empty feature map.
     */
    private val featureLimitationJsonFlow = MutableStateFlow<JSONObject?>(null)
    override fun getFeatureLimitationJsonFlow() = featureLimitationJsonFlow

    private val subscriptionTypeFlow =
        localDataSource.subscribeAccountWithBusinessWithBrand().map {
            SubscriptionPlanKt.getSubscriptionType(it?.accountWithBusinessAndBrand?.business?.subscriptionPlan)
        }.distinctUntilChanged()

    /**
     * The JSON is read as category, then feature key, then subscription type, then value. For a
     * plan whose category type is C and whose own type is T, each entry becomes
     * json[C][feature][T]. A feature whose object is missing still gets its key, with a null
     * value.
     */
    private val subscriptionFeatureLimitationFlow: StateFlow<FeatureData> =
        featureLimitationJsonFlow.combine(
            subscriptionTypeFlow
        ) { featureLimitationJson, subscriptionType ->
            val subscriptionFeaturesMap = mutableMapOf<String, Any?>()
            val currentSubscriptionLimitation =
                GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType)
            val currentSubscriptionLimitationFeaturesObj =
                featureLimitationJson?.let {
                    JsonUtilsKt.getSafeJSONObject(it, currentSubscriptionLimitation.type)
                }

            currentSubscriptionLimitationFeaturesObj?.let { featuresObj ->
                val featureKeys = featuresObj.keys()
                for (featureKey in featureKeys) {
                    val featureObject = JsonUtilsKt.getSafeJSONObject(featuresObj, featureKey)

                    val featureLimitationValue =
                        featureObject?.get(subscriptionType.type)
                    subscriptionFeaturesMap[featureKey] =
                        featureLimitationValue
                }
            }
            // Keeps the latest result so that getSubscriptionFeatureLimitationData can answer
            // without collecting the flow.
            subscriptionFeatureLimitationData = FeatureData(subscriptionType, subscriptionFeaturesMap.toMap())
            return@combine FeatureData(subscriptionType, subscriptionFeaturesMap.toMap())

        }.stateIn(
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
            SharingStarted.Eagerly,
            initialValue = FeatureData()
        )

    override fun getSubscriptionFeatureLimitationFlow() = subscriptionFeatureLimitationFlow

    private var subscriptionFeatureLimitationData: FeatureData = FeatureData()
    override fun getSubscriptionFeatureLimitationData() = subscriptionFeatureLimitationData

    // Resumes once the fetch has completed, whether it succeeded or not.
    private suspend fun fetchAndActivateRemoteConfig() {
        // The task result is ignored. When the fetch fails, getString later returns whatever
        // values are currently active or the defaults.
        suspendCancellableCoroutine { continuation ->
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Used when remote data is empty or unparsable. The file is read on the IO dispatcher. Any
     * read or parse failure is recorded and emits null, which replaces any JSON loaded earlier.
     */
    private suspend fun getJsonFromLocal() {
        try {
            val json = withContext(Dispatchers.IO) {
                DebugLog.readRawResource(context.resources, R.raw.subscriptionfeaturelist)
            }
            val jsonObj =
                JSONObject(json)
            featureLimitationJsonFlow.emit(jsonObj)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            featureLimitationJsonFlow.emit(null)
        }
    }

    /**
     * The remote value is tried first. Remote Config returns an empty string for a key with no
     * value, and that case falls back to the bundled file, as does any parse exception.
     */
    override suspend fun fetchFeatureLimitationData() {
        fetchAndActivateRemoteConfig()
        try {
            val json = remoteConfig.getString(FEATURE_LIMITATION_JSON_KEY)
            if (json.isNotEmpty()) {
                val jsonObj = JSONObject(json)
                featureLimitationJsonFlow.emit(jsonObj)
            } else {
                getJsonFromLocal()
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            getJsonFromLocal()
        }
    }

    /**
     * Reads the latest JSON directly rather than the combined flow, so any subscription type can
     * be queried, not only the current account's. Returns null when no JSON is loaded or the
     * category object is absent.
     */
    override fun getValueBySubscriptionAndFeatureType(
        subscriptionType: SubscriptionType,
        featureType: LimitationFeatureType
    ): Any? {
        val subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType)
        val json = featureLimitationJsonFlow.value ?: return null
        val subscriptionFeaturesObj =
            JsonUtilsKt.getSafeJSONObject(json, subscriptionCategory.type) ?: return null
        return JsonUtilsKt.getSafeJSONObject(subscriptionFeaturesObj, featureType.type)?.get(
            subscriptionType.type
        )
    }

    companion object {
        private const val FEATURE_LIMITATION_JSON_KEY = "prod_android_feature_limitations"
        /**
         * Two hours, which is 7200 seconds.
         */
        private val minimumFetchIntervalInSeconds: Long = TimeUnit.HOURS.toSeconds(2)
    }
}
