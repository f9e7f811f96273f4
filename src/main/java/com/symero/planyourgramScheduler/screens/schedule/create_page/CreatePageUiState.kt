package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError

/**
 * What the create-page screen shows beside the container: auto-post and cross-post switches,
 * media errors and the linked Facebook account.
 */
data class CreatePageUiState(
    val isAutoPostEnabled: Boolean,
    val hasMedia: Boolean,
    val hasScheduledMedia: Boolean,
    val hasVideo: Boolean,
    val isCarousel: Boolean,
    val onlyCoverOnReel: Boolean,
    val videoErrorLabelRes: Int?,
    val tiktokPermissionLostErrorLabelRes: Int?,
    val businessId: Int,
    val notBusinessAccountErrorLabel: Int?,
    val hasFacebookAccount: Boolean,
    val facebookAccountId: Int?,
    val isCrossPostLimited: Boolean,
    val isCrossPostLocked: Boolean,
    val isReelVideoAudio: Boolean,
    val userCanAutoPost: Boolean,
    val mediaError: MediaMetaDataError?,
    val memberCountAllowed: Int?,
    val facebookUserName: String?,
    val isCrosspostAllowed: Boolean,
    val activeAccountType: String,
    val isNude: Boolean,
    val tikTokCheckBoxesState: TikTokCheckBoxesState,
    val isCarouselsAutopostAllowed: Boolean,
    val isStoryAutopostAllowed: Boolean,
    val isCrossPostEnabled: Boolean,
    val fetchContainerDone: Boolean = false,
    val linkPostImportVisibility: Boolean = false,
    val privacyDisabled: Boolean = false,
    val brandId: Int? = null,
    val activeAccountUsername: String? = null,
    // What the page's rebind (CreatePageContentObserver) finds the container allows.
    val canPreview: Boolean = false,
    val canAttachMultiplePosts: Boolean = false,
    val canEditVideoThumbnail: Boolean = false,
    val canShowReelsAudio: Boolean = false,
    val canDisableAutoPost: Boolean = false,
    val canAddDisclosureVideoTikTok: Boolean = false,
)
