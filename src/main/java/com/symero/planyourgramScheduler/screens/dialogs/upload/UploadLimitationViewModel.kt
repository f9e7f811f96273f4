package com.symero.planyourgramScheduler.screens.dialogs.upload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import kotlinx.coroutines.launch

/**
 * The upload limits of the user's plan, read from the subscription feature limits. A screen adds it
 * as a lifecycle observer so that the limits are fetched when it is created. A null limit means
 * none.
 */
open class UploadLimitationViewModel(
    private val subscriptionFeatureRepository: SubscriptionFeatureRepository
) : ViewModel(), DefaultLifecycleObserver {

    /** The plan's feature limits hold no file size, so maxFileSize stays null (no limit). */
    data class PlanLimits(val mediaPerMonth: Int?, val maxFileSize: Long? = null)

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch { subscriptionFeatureRepository.fetchFeatureLimitationData() }
    }

    fun subscriptionType(): SubscriptionType =
        subscriptionFeatureRepository.subscriptionFeatureLimitationData.subscriptionType

    fun planLimits(): PlanLimits = PlanLimits(limit(LimitationFeatureType.media_uploads))

    fun videosPerMonthLimit(): Int? = limit(LimitationFeatureType.video_uploads)

    /** The plan's longest video in milliseconds (the limit is given in seconds). */
    fun maxVideoLength(): Long? = limit(LimitationFeatureType.video_upload_duration)?.let { it * 1000L }

    /** Whether the plan carries a feature that is on or off (free stock content ...). */
    fun hasFeature(type: LimitationFeatureType): Boolean =
        GetLimitationValueKt.retrieveBoolean(subscriptionFeatureRepository.subscriptionFeatureLimitationData.map, type)

    private fun limit(type: LimitationFeatureType): Int? =
        GetLimitationValueKt.getLimitationIntValue(subscriptionFeatureRepository.subscriptionFeatureLimitationData.map, type)
}
