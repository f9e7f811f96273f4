package com.symero.planyourgramScheduler.screens.dialogs.upload

import app.media.preview.IdentifiedItem
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType

/**
 * What the upload sheet knows of the account: its platform, the media it uploaded and its plan's
 * upload cap (null: not capped), and the device media the sheet previews.
 */
data class UploadState(
    val accountPlatform: String = "",
    val isNude: Boolean = false,
    val uploadedCount: Int = 0,
    val uploadedVideosCount: Int = 0,
    val uploadLimit: Int? = null,
    val subscriptionType: SubscriptionType = SubscriptionType.plann_free,
    val mediaItems: List<IdentifiedItem> = emptyList(),
)
