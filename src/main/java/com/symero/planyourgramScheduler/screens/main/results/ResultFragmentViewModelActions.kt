package com.symero.planyourgramScheduler.screens.main.results

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic
import com.symero.planyourgramScheduler.data.model.result.Period
import com.symero.planyourgramScheduler.screens.main.results.subscribeLimitationFeatureFlow as collectLimitationFeatureFlow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A failed request of the results screen is reported, as the app's other failures are. */
fun reportingHandler() = CoroutineExceptionHandler { _, error -> FirebaseCrashlytics.getInstance().recordException(error) }

/** Runs [request] in the view model's own scope, off the main thread (the requests write the database), failures to its handler. */
private fun ResultFragmentViewModelImpl.request(request: suspend ResultFragmentViewModelImpl.() -> Unit) {
    launch(Dispatchers.IO + exceptionHandler) { request() }
}

fun launchAccountInsightsMetrics(viewModel: ResultFragmentViewModelImpl, accountId: Int, isPost: Boolean, period: Period) =
    viewModel.request { loadAccountInsightsMetrics(accountId, isPost, period) }

fun launchUserAccountInsightsMetrics(viewModel: ResultFragmentViewModelImpl, accountId: Int, period: Period) =
    viewModel.request { loadUserAccountInsightsMetrics(accountId, period) }

fun launchAudienceDemographicMetrics(viewModel: ResultFragmentViewModelImpl, fbId: Long, accountId: Int, period: Period) =
    viewModel.request { loadAudienceDemographicMetrics(fbId, accountId, period) }

fun launchAudienceDemographic(viewModel: ResultFragmentViewModelImpl, demographicName: AudienceDemographic.DemographicName) =
    viewModel.request { loadAudienceDemographic(demographicName) }

fun launchPostHistoryMedia(viewModel: ResultFragmentViewModelImpl, accountId: Int, period: Period) =
    viewModel.request { loadPostHistoryMedia(accountId, period) }

fun launchPostHistoryMetrics(viewModel: ResultFragmentViewModelImpl, accountId: Int, fbId: Long, period: Period) =
    viewModel.request { loadPostHistoryMetrics(accountId, fbId, period) }

fun launchStoryHistoryMetrics(viewModel: ResultFragmentViewModelImpl, accountId: Int, fbId: Long, period: Period) =
    viewModel.request { loadStoryHistoryMetrics(accountId, fbId, period) }

/** The plan's analytics limits, collected in the view model's scope for as long as it lives. */
fun launchSubscribeLimitationFeatureFlow(viewModel: ResultFragmentViewModelImpl) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.collectLimitationFeatureFlow() }
}
