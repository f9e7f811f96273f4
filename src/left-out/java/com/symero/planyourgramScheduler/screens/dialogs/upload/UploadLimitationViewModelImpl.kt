/*
 * Collects the subscription feature limitation flow in the view model's scope and passes each
 * emitted limitation's selection details, toast flag and message to postUi as UI state. Each call
 * to subscribeFeatureLimitationFlow starts another collector, which runs until the view model is
 * cleared.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class UploadLimitationViewModelImpl @Inject constructor(
    private val subscriptionFeatureRepository: SubscriptionFeatureRepository
) : ViewModel() {

    fun subscribeFeatureLimitationFlow() {
        viewModelScope.launch {
            subscriptionFeatureRepository.subscriptionFeatureLimitationFlow.collect { limitation ->
                val details = limitation.details
                postUi {
                    selectedCount = details.selectedCount
                    // selectionMaxAllowed and selectionCap both receive maxAllowedSelection from
                    // the same details object.
                    selectionMaxAllowed = details.maxAllowedSelection
                    selectionCap = details.maxAllowedSelection
                    canTakeMoreMedia = details.canTakeMoreMedia
                    shouldShowToast = limitation.shouldShowToast
                    toastMessage = limitation.message
                    isPostVideoSelectionEnabled = details.isPostVideoSelectionEnabled
                    isPostImageSelectionEnabled = details.isPostImageSelectionEnabled
                    isUnpublishedContentAvailable = details.isUnpublishedContentAvailable
                }
            }
        }
    }
}
