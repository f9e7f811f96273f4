package com.symero.planyourgramScheduler.screens.dialogs.upload

import app.media.preview.IdentifiedItem
import app.media.preview.MediaPreviewItem
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType

/**
 * What the upload sheet knows of the account: its platform, the media it uploaded and its plan's
 * upload cap (null: not capped), its videos' caps (count and longest length in milliseconds), and the
 * device media the sheet previews, with those picked (their ids, and the items in the preview's order).
 */
data class UploadState(
    val accountPlatform: String = "",
    val isNude: Boolean = false,
    val uploadedCount: Int = 0,
    val uploadedVideosCount: Int = 0,
    val uploadLimit: Int? = null,
    val subscriptionType: SubscriptionType = SubscriptionType.plann_free,
    val mediaItems: List<IdentifiedItem> = emptyList(),
    val videoUploadLimit: Int? = null,
    val videoLengthLimit: Long? = null,
    val selectedIds: Set<String> = emptySet(),
    val selectedMedia: List<MediaPreviewItem> = emptyList(),
)
