/*
 * Holds the main screen's view model, whose one action loads the next page of published Instagram
 * media for the current business and reports a failed load.
 */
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

/**
 * Hilt supplies the Application and DataSource, which are passed straight to BaseViewModel.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    app: Application,
    dataSource: DataSource,
) : BaseViewModel(app, dataSource)  {

    /**
     * Fetches the next page of published Instagram media.
     */
    fun fetchNextInstagram(containerType: ContainerType, nextToken: String) {
        // The launch makes the function return before the fetch finishes, and the job is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            val container = uiState.businessId
            // A missing or non-numeric businessId becomes 0, so the fetch still runs with business
            // id 0 instead of being skipped.
            val businessId = container.intOrZero
            // The nextToken is passed through unchanged, and the Instagram id is taken from
            // uiState alongside the business id.
            val result = dataSource.fetchPublished(businessId, containerType, nextToken, uiState.instagramId)
            // The Boolean from handleResult decides the branch; only a false result reaches the
            // errorMessage call below.
            if (!handleResult(result)) {
                errorMessage.i("")
            }
        }
    }
}
