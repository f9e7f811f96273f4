package com.symero.planyourgramScheduler.screens.dialogs.upload

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.data.model.user.brand.getUploadedMediaTotal
import com.symero.planyourgramScheduler.data.model.user.getSubscriptionType
import com.symero.planyourgramScheduler.utils.FlowUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.orZero

@HiltViewModel
internal class UploadViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val subscriptionFeatureRepository: SubscriptionFeatureRepository
) : ViewModel() {

    private var uploadState = UploadState()

    private val _previewUpdates = MutableLiveData<Unit>()

    private val _uploadedMediaCount = MutableLiveData<Int>()

    private val _mediaUploadLimit = MutableLiveData<Int?>()

    /**
     * Either source firing rebuilds the whole state from one fresh value plus one cached value.
     */
    private val _uploadedMediaState = MediatorLiveData<UploadedMediaState>().apply {
        addSource(_uploadedMediaCount, Observer(UploadedMediaCountListener(this@UploadViewModel)))
        addSource(_mediaUploadLimit, Observer(UploadedMediaLimitListener(this@UploadViewModel)))
    }

    fun onUploadedMediaCountUpdated(count: Int) {
        // The limit comes from uploadState, not from _mediaUploadLimit, so a limit posted only
        // through _mediaUploadLimit is not reflected here.
        _uploadedMediaState.value = UploadedMediaState(count, uploadState.uploadLimit)
    }

    fun onMediaUploadLimitUpdated(limit: Int?) {
        // Pairs the new limit with the count cached in uploadState, which subscribeAccountFlow
        // updates before it posts the count.
        _uploadedMediaState.value = UploadedMediaState(uploadState.uploadedCount, limit)
    }

    fun subscribeAccountFlow() {
        viewModelScope.launch {
            FlowUtils.collectValues(
                userRepository.userWithAccountWithBusinessWithBrandLiveData.distinctUntilChanged().asFlow()
            ) { user: UserWithAccountWithBusinessWithBrand? ->
                val account = user?.accountWithBusinessAndBrand?.account
                // With no user, account or brand, platform becomes empty, isNude false and the
                // video count zero.
                val brand = user?.accountWithBusinessAndBrand?.brand
                // uploadState must be replaced before the count is posted, since the mediator
                // callback reads uploadState synchronously.
                uploadState = uploadState.copy(
                    platform = account?.platform ?: "",
                    isNude = account?.isNude == true,
                    uploadedCount = getUploadedMediaTotal(brand),
                    uploadedVideosCount = brand?.uploadedVideosCountMonth.orZero(),
                    subscriptionType = getSubscriptionType(
                        user?.accountWithBusinessAndBrand?.business?.subscriptionPlan
                    )
                )
                // Setting value requires the main thread; this relies on viewModelScope
                // dispatching there.
                _uploadedMediaCount.value = uploadState.uploadedCount
            }
        }
    }

    fun subscribeFeatureLimitationFlow() {
        viewModelScope.launch {
            // Unlike the limitation view model, selectionCap is not set here.
            subscriptionFeatureRepository.subscriptionFeatureLimitationFlow.collect { limitation ->
                val details = limitation.details
                postUi {
                    selectedCount = details.selectedCount
                    selectionMaxAllowed = details.maxAllowedSelection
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

    fun onPreviewUpdates() {
        viewModelScope.launch {
            // Repeated calls within 300 ms are not merged; each launched coroutine emits once
            // after its own delay.
            delay(300L)
            _previewUpdates.value = Unit
        }
    }
}
