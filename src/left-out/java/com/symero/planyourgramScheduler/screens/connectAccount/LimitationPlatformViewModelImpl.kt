package com.symero.planyourgramScheduler.screens.connectAccount

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.getSubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.getSubscriptionCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject

class LimitationPlatformViewModelImpl(

) : LimitationPlatformViewModel() {

    private var accountsState = ConnectAccountData()

    init {
        subscribeData()
    }

    // Keeps the feature limits and the workspaces in the state used by the limit checks
    private fun subscribeData() = viewModelScope.launch {
        // Nothing is stored until both flows have emitted, so limit checks run before then see the
        // initial empty state.
        featureRepository.featureLimitationJsonFlow
            .combine(
                dataSource.workspacesLive.asFlow()
            ) { featureLimitationJson: JSONObject?, workspaces: List<BusinessesWithAccounts> ->
                accountsState = accountsState.copy(
                    featureLimitationJson,
                    businessList = workspaces,
                )
            }
            .flowOn(Dispatchers.IO)
            .collect()
    }

    override fun checkBrandsLimit(businessId: Int) {
        viewModelScope.launch {
            val business = accountsState.findBusinessById(businessId)

            // Brands are counted by distinct brand id, so duplicate entries and null ids count
            // once; an unknown business counts zero.
            val existedBrands = business?.brands?.distinctBy { it.brand?.id }.orEmpty().size
            val subscriptionPlan = business?.business?.subscriptionPlan
            val accountCount = subscriptionPlan?.accountCount
            val subscriptionType = subscriptionPlan.getSubscriptionType()
            val subscriptionCategory = subscriptionPlan.getSubscriptionType().getSubscriptionCategory()
            val screenState = when (subscriptionCategory) {
                SubscriptionCategory.plann_default -> {
                    when {
                        // Branches are ordered from the largest limit down, so an account at or
                        // past the grow limit is offered extra brands rather than a plan upgrade.
                        accountCount.intOrZero() >= brandsLimitFor(SubscriptionType.plann_grow) && accountCount.intOrZero() <= existedBrands ->
                            ExtraBrands(accountCount.intOrZero(), subscriptionCategory)

                        accountCount.intOrZero() >= brandsLimitFor(SubscriptionType.plann_build) && accountCount.intOrZero() <= existedBrands ->
                            Plann(businessId, SubscriptionType.plann_grow, brandsLimitFor(SubscriptionType.plann_build))

                        // A null account count reads as zero, so any business without a plan lands
                        // here and is offered the build plan.
                        accountCount.intOrZero() <= existedBrands ->
                            Plann(businessId, SubscriptionType.plann_build, brandsLimitFor(SubscriptionType.plann_power_user))

                        else ->
                            ShowAddNewBrand(businessId)
                    }
                }

                SubscriptionCategory.linktree -> {
                    when {
                        // Premium Linktree users are never blocked here, whatever their brand
                        // count.
                        subscriptionType == SubscriptionType.linktree_premium -> ShowAddNewBrand(businessId)

                        accountCount.intOrZero() <= existedBrands ->
                            Linktree(businessId, SubscriptionType.linktree_premium, brandsLimitFor(subscriptionType))

                        else -> ShowAddNewBrand(businessId)
                    }
                }
            }
            // tryEmit drops the event instead of suspending if the events flow cannot take it.
            events.tryEmit(screenState)
        }
    }
}
