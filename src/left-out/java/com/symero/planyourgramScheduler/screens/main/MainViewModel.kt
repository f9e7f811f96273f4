package com.symero.planyourgramScheduler.screens.main

import android.app.Application
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.AppDataBody
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.getHasUnpaidStripe
import com.symero.planyourgramScheduler.data.model.user.getSubscriptionType
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.getSubscriptionCategory
import com.symero.planyourgramScheduler.utils.flowOnDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.intOrZero
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    app: Application,
    dataSource: DataSource,
) : BaseViewModel(app, dataSource)  {

    fun fetchInitData(appVersion: String) {
        viewModelScope.launch {
            val result = dataSource.getAuthorizedUser()
            var user: User? = result.success?.data
            // reload the user from the local store once the result has been handled
            if (handleResult(result)) {
                // When handleResult returns true, the user is re-read from the local store and
                // replaces the one taken from the network result.
                user = dataSource.getLocalUser()
            }
            // The primary business is the one whose primaryUserId matches this user; with no
            // match, plan checks see a null plan.
            val business = user?.businesses?.find { it.primaryUserId == user?.id }
            val paymentType =
                getSubscriptionType(business?.subscriptionPlan)
            val unpaidStripe = getHasUnpaidStripe(business?.subscriptionPlan)
            val isReactivation = user?.isEligibleForTrialReactivation == true
            // Only free-plan users eligible for reactivation get the dismiss alert, which takes
            // priority over the unpaid-payment alert below.
            val showDismissAlert = paymentType == SubscriptionType.plann_free && isReactivation

            // show dismiss sub alert if the user is in trial reactivation
            if (showDismissAlert) {
                dismissEvent.i(user?.firstName ?: "")
                dataSource.trialReactivation()
            }

            // show payment issue alert if the Stripe payment is unpaid and the subscription category is the default one
            else if (unpaidStripe && getSubscriptionCategory(paymentType) == SubscriptionCategory.plann_default) {
                toastEvent.i(Unit)
            }

            val body = AppDataBody(
                appVersion = appVersion,
                userId = user?.id ?: -1,
                businessId = user?.businessId ?: -1
            )
            fetchContainers(user, body)
        }
    }

    /**
     * Fetches the latest news and the notifications total for the given business.
     */
    fun fetchNewsAndNotificationsStatus(businessId: Int) {
        viewModelScope.launch {
            val business = dataSource.getLocalBusiness(businessId)
            // Both requests are skipped when the business is not stored locally or has no uuid.
            if (!business?.uuid.isNullOrEmpty()) {
                dataSource.fetchLatestNews()
                dataSource.getNotificationsTotal(businessId)
            }
        }
    }

    /**
     * Fetches the next page of published Instagram media.
     */
    fun fetchNextInstagram(containerType: ContainerType, nextToken: String) {
        viewModelScope.launch {
            val container = uiState.businessId
            // A missing or non-numeric businessId becomes 0, so the fetch still runs with business
            // id 0 instead of being skipped.
            val businessId = container.intOrZero
            val result = dataSource.fetchPublished(businessId, containerType, nextToken, uiState.instagramId)
            if (!handleResult(result)) {
                errorMessage.i("")
            }
        }
    }

    fun fetchSubscriptionFeatureRepository() {
        viewModelScope.launch {
            subscriptionFeatureRepository.fetchFeatureLimitationData()
        }
    }

    fun logOut() {
        viewModelScope.launch {
            // The delete event is emitted before any logout step runs, so observers react even if
            // a later step fails.
            deleteEvent.i(Unit)
            // Intercom.client() throws IllegalStateException when the SDK was never initialised;
            // logout continues regardless.
            try { Intercom.client().logout() } catch (e: IllegalStateException) {}
            dataSource.logout()
            account.logOut()
            sharedEvents.a(false)
        }
    }

    fun observeWorkspacesChanges() {
        viewModelScope.launch {
            // Each workspace change re-runs processWorkspaces; collection lasts until the view
            // model's scope is cancelled.
            dataSource.workspacesLive.asFlow().flowOnDispatcher(Dispatchers.IO).collect {
                processWorkspaces()
            }
        }
    }
}
