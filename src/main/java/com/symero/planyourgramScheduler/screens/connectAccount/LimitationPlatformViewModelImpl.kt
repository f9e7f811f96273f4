/*
 * Decides whether a workspace's subscription allows connecting a given social platform, and which
 * screen to show when a workspace's brand slots are used up. subscribeData, started from init,
 * combines the feature limitation JSON flow with the workspace list and writes each pair into
 * accountsState. isLimitReached and checkBrandsLimit read that state, so calls made before both
 * sources have emitted see the empty initial state. isLimitReached also stores the raw limitation
 * value, which getUiState returns. checkBrandsLimit posts its result to the event LiveData
 * returned by getConnectState.
 */
package com.symero.planyourgramScheduler.screens.connectAccount

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.JsonUtilsKt.getSafeJSONObject
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import extensions.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class LimitationPlatformViewModelImpl(
    private val dataSource: DataSource,
    private val featureRepository: SubscriptionFeatureRepository,
) : ConnectAccountHandler() {

    private var accountsState = ConnectAccountData(null, emptyList())
    private val events = SingleLiveEvent<LimitationEvent>()
    // The platform limitation value of the plan last checked by isLimitReached; null before.
    private var platformValue: Any? = null

    init {
        subscribeData()
    }

    override fun getConnectState() = events

    override fun getUiState() = platformValue

    /**
     * The plan is null when no business matches the id.
     */
    override fun getSubscriptionType(businessId: Int): SubscriptionType =
        getSubscriptionType(accountsState.findBusinessById(businessId)?.business?.subscriptionPlan)

    override fun isLimitReached(businessId: Int, platform: String): Boolean {
        val subscriptionType = getSubscriptionType(businessId)
        // Walks the limitation JSON three levels deep: first the subscription category key, then
        // the social platforms feature key, then the subscription type key. While no JSON has
        // arrived yet, the value is null.
        val value = accountsState.limitationJsonData
            ?.let { getSafeJSONObject(it, getSubscriptionCategory(subscriptionType).type) }
            ?.let { getSafeJSONObject(it, LimitationFeatureType.social_platforms.type) }
            ?.get(subscriptionType.type)
        // Stored before the platform check, so getUiState reflects the most recent call even when
        // its result was true.
        platformValue = value
        // Both Instagram keys share one type, and both LinkedIn keys share another; unknown
        // platforms compare as an empty string.
        val type = when (platform) {
            "IG_PERSONAL", "IG_BUSINESS" -> LimitationPlatformTypes.instagram
            "TIKTOK" -> LimitationPlatformTypes.tiktok
            "PINTEREST" -> LimitationPlatformTypes.pinterest
            "LINKEDIN_PAGES", "LINKEDIN_PERSONAL" -> LimitationPlatformTypes.linkedin
            "YOUTUBE" -> LimitationPlatformTypes.youtube
            "FB" -> LimitationPlatformTypes.facebook
            else -> null
        }?.type ?: ""
        // Three value formats are accepted: a boolean returned as is, a string compared ignoring
        // case, or an array matched against each item. No matching format: the platform is
        // treated as available.
        return when (value) {
            is Boolean -> value
            is String -> type.equals(value, ignoreCase = true)
            is JSONArray -> (0 until value.length()).any { value.get(it).toString().equals(type, ignoreCase = true) }
            else -> true
        }
    }

    // Resolves the brand count limit from the feature list, and 100 if it cannot be read as an int.
    private fun brandsLimitFor(subscriptionType: SubscriptionType): Int =
        GetLimitationValueKt.mapToIntOrZeroOrNull(
            featureRepository.getValueBySubscriptionAndFeatureType(subscriptionType, LimitationFeatureType.brands)
        ) ?: 100

    // Keeps the feature limits and the workspaces in the state used by the limit checks
    private fun subscribeData() = viewModelScope.launch {
        // combine emits only after both flows have produced a value, and then again on each later
        // emission from either one. The lambda only replaces accountsState, and collect keeps the
        // subscription alive for the lifetime of viewModelScope.
        featureRepository.featureLimitationJsonFlow
            .combine(
                dataSource.getWorkspacesLive().asFlow()
            ) { featureLimitationJson: JSONObject?, workspaces: List<BusinessesWithAccounts> ->
                accountsState = ConnectAccountData(featureLimitationJson, workspaces)
            }
            .flowOn(Dispatchers.IO)
            .collect()
    }

    override fun checkBrandsLimit(businessId: Int) {
        viewModelScope.launch {
            val business = accountsState.findBusinessById(businessId)

            // Brands are counted once per distinct brand id, and every entry with a null brand
            // collapses into one. An unknown business counts as 0.
            val existedBrands = business?.brands?.distinctBy { it.brand?.id }.orEmpty().size
            val subscriptionPlan = business?.business?.subscriptionPlan
            val accountCount = subscriptionPlan?.accountCount
            val subscriptionType = getSubscriptionType(subscriptionPlan)
            val subscriptionCategory = getSubscriptionCategory(subscriptionType)
            val screenState = when (subscriptionCategory) {
                SubscriptionCategory.plann_default -> {
                    // Branches are tried in order, and each upgrade branch also requires the brand
                    // count to have reached the plan's account count. Example: with accountCount
                    // 5, 5 brands, a grow limit of 10 and a build limit of 3, the first test fails
                    // (5 < 10). The second passes (5 >= 3 and 5 <= 5), giving Plann for grow with
                    // limit 3.
                    when {
                        accountCount.intOrZero() >= brandsLimitFor(SubscriptionType.plann_grow) && accountCount.intOrZero() <= existedBrands ->
                            ExtraBrands(accountCount.intOrZero(), subscriptionCategory)

                        accountCount.intOrZero() >= brandsLimitFor(SubscriptionType.plann_build) && accountCount.intOrZero() <= existedBrands ->
                            Plann(businessId, SubscriptionType.plann_grow, brandsLimitFor(SubscriptionType.plann_build))

                        accountCount.intOrZero() <= existedBrands ->
                            Plann(businessId, SubscriptionType.plann_build, brandsLimitFor(SubscriptionType.plann_power_user))

                        else ->
                            ShowAddNewBrand(businessId)
                    }
                }

                SubscriptionCategory.linktree -> {
                    when {
                        // Premium Linktree plans always get the add-brand screen, whatever the
                        // count.
                        subscriptionType == SubscriptionType.linktree_premium -> ShowAddNewBrand(businessId)

                        // The limit passed is the one for the current plan type, while the offered
                        // type is premium.
                        accountCount.intOrZero() <= existedBrands ->
                            Linktree(businessId, SubscriptionType.linktree_premium, brandsLimitFor(subscriptionType))

                        else -> ShowAddNewBrand(businessId)
                    }
                }
            }
            // postValue hands the state to the main thread asynchronously, so observers receive it
            // after this coroutine continues.
            events.postValue(screenState)
        }
    }
}
