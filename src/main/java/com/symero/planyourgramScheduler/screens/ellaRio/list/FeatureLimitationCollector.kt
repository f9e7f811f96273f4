/*
 * Each emission is turned into three limits written into the view model's state. Then the media
 * limit is checked against the brand's uploaded media total, and the video limit against this
 * month's video count. A callback fires for each limit already reached.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.user.brand.BrandKt.getUploadedMediaTotal
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt.retrieveIntOrZeroOrNull
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the plan's limits of the media library in its state (media uploads, video uploads a month, collections;
 * null is no limit) and reports a media or video limit the brand has already reached.
 */
class FeatureLimitationCollector(
    private val viewModel: EllaRioViewModel,
    private val onVideoLimitReached: (Int) -> Unit,
    private val onMediaLimitReached: (Int) -> Unit,
    private val clearIfSubscriptionChanged: () -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything that is not FeatureData, null included, is dropped with no state change.
        val data = value as? FeatureData ?: return
        val state = viewModel.state
        // The new type is compared with the one still in state, so the clear callback runs before
        // the new type is written below.
        if (data.subscriptionType != state.subscriptionType) clearIfSubscriptionChanged()
        val mediaLimit = retrieveIntOrZeroOrNull(data.map, LimitationFeatureType.media_uploads)
        val videoLimit = retrieveIntOrZeroOrNull(data.map, LimitationFeatureType.video_uploads)
        viewModel.state = state.copy(
            mediaUploadsCountLimit = mediaLimit,
            videoUploadsCountLimit = videoLimit,
            ellaRioCountLimit = retrieveIntOrZeroOrNull(data.map, LimitationFeatureType.media_collections),
            subscriptionType = data.subscriptionType,
        )
        // Reached means at or over the limit: with a limit of 10, a total of 10 fires the
        // callback, and a null limit skips the check.
        if (mediaLimit != null && getUploadedMediaTotal(state.currentBrand) >= mediaLimit) onMediaLimitReached(mediaLimit)
        if (videoLimit != null && state.uploadedVideosCountMonth >= videoLimit) onVideoLimitReached(videoLimit)
    }
}
