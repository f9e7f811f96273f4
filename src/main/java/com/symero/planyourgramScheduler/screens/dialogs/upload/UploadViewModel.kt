/*
 * Keeps the upload dialog's state in one immutable UploadState, which is replaced by copy from the
 * account flow, the plan limitation flow and preview updates. The two flows also push the uploaded
 * count and the upload cap into private LiveData. uploadedMediaState merges these by pairing each
 * new value with the other half read back from uploadState. Preview changes are stored at once
 * and, after a 300 ms pause, refresh which items are picked and republish the counts and items.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.media.preview.IdentifiedItem
import app.media.preview.MediaPreviewItem
import app.media.preview.PhotoMediaPreviewItem
import app.media.preview.VideoMediaPreviewItem
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.data.model.user.brand.BrandKt.getUploadedMediaTotal
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import extensions.orZero

class UploadViewModel @Inject constructor(
    private val userRepository: DataSource,
    private val subscriptionFeatureRepository: SubscriptionFeatureRepository
) : ViewModel() {

    /**
     * Replaced as a whole by copy in both flows and in refreshSelection. subscriptionType is
     * written by both flows, so the latest emission of either wins.
     */
    var uploadState = UploadState()

    /** The number of media picked, and the preview's items with their picked marks, after each change. */
    val uploadedCountLive = MutableLiveData<Int>()
    val mediaItemsLive = MutableLiveData<List<IdentifiedItem>>()
    val selectedCountLive = MutableLiveData<Int>()

    val errorEvent = SingleLiveEvent<Unit>()

    /**
     * Emits Unit as a data-free signal each time a delayed preview refresh fires.
     */
    private val _previewUpdates = MutableLiveData<Unit>()
    val previewUpdates: androidx.lifecycle.LiveData<Unit> get() = _previewUpdates

    private val _uploadedMediaCount = MutableLiveData<Int>()

    private val _mediaUploadLimit = MutableLiveData<Int?>()

    /**
     * Each source's listener rebuilds the whole state from the new value plus the other half in
     * uploadState. Both flows copy uploadState before setting their source, so the pair is
     * current.
     */
    val uploadedMediaState = MediatorLiveData<UploadedMediaState>().apply {
        addSource(_uploadedMediaCount, Observer(UploadedMediaCountListener(this@UploadViewModel)))
        addSource(_mediaUploadLimit, Observer(UploadedMediaLimitListener(this@UploadViewModel)))
    }
    val uploadedMediaStateView: MediatorLiveData<UploadedMediaState> get() = uploadedMediaState

    fun onUploadedMediaCountUpdated(count: Int) {
        uploadedMediaState.value = UploadedMediaState(count, uploadState.uploadLimit)
    }

    fun onMediaUploadLimitUpdated(limit: Int?) {
        uploadedMediaState.value = UploadedMediaState(uploadState.uploadedCount, limit)
    }

    fun subscribeAccountFlow() {
        // viewModelScope runs on the main thread, which the LiveData value assignments inside
        // collect require.
        viewModelScope.launch {
            // distinctUntilChanged drops a user equal to the previous one. With a null user, the
            // platform becomes empty and isNude becomes false.
            userRepository.getUserWithAccountWithBusinessWithBrandLiveData().distinctUntilChanged().asFlow()
                .collect { user: UserWithAccountWithBusinessWithBrand? ->
                val account = user?.accountWithBusinessAndBrand?.account
                val brand = user?.accountWithBusinessAndBrand?.brand
                uploadState = uploadState.copy(
                    accountPlatform = account?.platform ?: "",
                    isNude = account?.isNude == true,
                    uploadedCount = getUploadedMediaTotal(brand),
                    uploadedVideosCount = brand?.uploadedVideosCountMonth.orZero(),
                    subscriptionType = getSubscriptionType(
                        user?.accountWithBusinessAndBrand?.business?.subscriptionPlan
                    )
                )
                _uploadedMediaCount.value = uploadState.uploadedCount
            }
        }
    }

    fun subscribeFeatureLimitationFlow() {
        viewModelScope.launch {
            // The upload cap of the current plan; a null limit means uploads are not capped.
            subscriptionFeatureRepository.subscriptionFeatureLimitationFlow.collect { data ->
                val limitation = data as FeatureData
                val limit = GetLimitationValueKt.retrieveIntOrZeroOrNull(limitation.map, LimitationFeatureType.media_uploads)
                // videoLengthLimit is multiplied by 1000 into milliseconds, so 90 becomes 90000,
                // and a null duration stays null.
                uploadState = uploadState.copy(
                    uploadLimit = limit,
                    subscriptionType = limitation.subscriptionType,
                    videoUploadLimit = GetLimitationValueKt.retrieveIntOrZeroOrNull(limitation.map, LimitationFeatureType.video_uploads),
                    // the plan gives the longest video in seconds
                    videoLengthLimit = GetLimitationValueKt.retrieveIntOrZeroOrNull(limitation.map, LimitationFeatureType.video_upload_duration)?.let { it * 1000L },
                )
                // Set after the copy, so the limit listener pairs this cap with the uploaded count
                // from the latest account emission.
                _mediaUploadLimit.value = limit
            }
        }
    }

    /**
     * Each call launches its own delayed refresh and none is cancelled. Three calls within 300 ms
     * give three emissions, each reading the latest stored list.
     */
    fun onPreviewUpdates(list: List<IdentifiedItem>) {
        uploadState = uploadState.copy(mediaItems = list)
        viewModelScope.launch {
            delay(300L)
            _previewUpdates.value = Unit
            refreshSelection()
        }
    }

    /** The picked media's paths, in the preview's order. */
    /** The videos the plan still lets the account schedule (all, without a video cap). */
    fun videoScheduledLimit(): Int =
        uploadState.videoUploadLimit?.let { maxOf(it - uploadState.uploadedVideosCount, 0) } ?: Int.MAX_VALUE

    fun getMediaPaths(): List<String> = uploadState.selectedMedia.map { it.mediaPath }

    /** The picked videos. */
    fun getVideos(): List<VideoMediaPreviewItem> = uploadState.selectedMedia.filterIsInstance<VideoMediaPreviewItem>()

    /**
     * Marks each preview item picked or not from selectedIds and keeps the picked ones (in the preview's
     * order), then publishes the count and the items.
     */
    fun refreshSelection() {
        // Works on one snapshot, so the mapping and filter see the same selectedIds and item list.
        val state = uploadState
        // Photo and video items are rebuilt with the picked flag set from selectedIds, and any
        // other item type passes through unchanged.
        val items = state.mediaItems.map { item ->
            when (item) {
                is PhotoMediaPreviewItem -> PhotoMediaPreviewItem(item.fileSize, item.id, item.mediaPath, item.id in state.selectedIds)
                is VideoMediaPreviewItem -> VideoMediaPreviewItem(item.id, item.mediaPath, item.fileSize, item.id in state.selectedIds, item.duration)
                else -> item
            }
        }
        // Items that are not MediaPreviewItem drop out even when their id is picked. For example,
        // p1, v2, p3 with selectedIds {v2, p3} give [v2, p3] and a count of 2.
        val selected = items.filter { it.id in state.selectedIds }.filterIsInstance<MediaPreviewItem>()
        uploadState = state.copy(selectedMedia = selected, mediaItems = items)
        // Both count LiveData receive the same size.
        uploadedCountLive.value = selected.size
        selectedCountLive.value = selected.size
        mediaItemsLive.value = uploadState.mediaItems
    }

    /**
     * Uploads left under the cap, floored at 0, or Int.MAX_VALUE without a cap: cap 10 with 7
     * uploaded gives 3, and with 12 uploaded gives 0. videoScheduledLimit applies the same rule to
     * videos.
     */
    val remainingUploads: Int
        get() = uploadState.uploadLimit?.let { maxOf(it - uploadState.uploadedCount, 0) } ?: Int.MAX_VALUE
}

