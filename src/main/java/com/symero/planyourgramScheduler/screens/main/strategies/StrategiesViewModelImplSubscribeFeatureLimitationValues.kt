package com.symero.planyourgramScheduler.screens.main.strategies

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData
import kotlinx.coroutines.launch

/** Launched by the view model's subscribeFeatureLimitationValues, on the main thread (it sets the live data's value). */
fun launchSubscribeFeatureLimitationValues(viewModel: StrategiesViewModelImpl) {
    viewModel.viewModelScope.launch { viewModel.collectFeatureLimitationValues() }
}

/**
 * Suspends for as long as the flow emits; each limitation's plan name goes out with
 * FEATURE_RESTRICTION_UPDATED.
 */
private suspend fun StrategiesViewModelImpl.collectFeatureLimitationValues() {
    // UPDATE USER INTERFACE IF ANY LIMITATION CHANGES
    subscriptionRepository.subscriptionFeatureLimitationFlow
        .collect {
            userLive.value = Pair((it as FeatureData).subscriptionType.name, RequestResult.FailureType.FEATURE_RESTRICTION_UPDATED)
        }
}
