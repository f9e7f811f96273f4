package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestBoard
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.youtube.YoutubeDataItem
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import draft.media.DraftListItem

/**
 * The named copy the view model calls on its state: each argument left out keeps the current
 * value, including the upload progress.
 */
fun CreatePageState.copy(
    originalContainer: MediaContainer? = this.originalContainer,
    updatedContainer: MediaContainer? = this.updatedContainer,
    draftContainerType: ContainerType = this.draftContainerType,
    gridContainerType: ContainerType = this.gridContainerType,
    accountPlatform: String = this.accountPlatform,
    medias: List<Media> = this.medias,
    draftMedias: List<DraftListItem> = this.draftMedias,
    currentMedia: Media? = this.currentMedia,
    progressUploading: Float? = this.progressUploading,
    activeAccountId: Int? = this.activeAccountId,
    userId: Int = this.userId,
    accountUserName: String = this.accountUserName,
    isEditor: Boolean = this.isEditor,
    userCanAutoPost: Boolean = this.userCanAutoPost,
    brand: Brand? = this.brand,
    brandTimezone: String? = this.brandTimezone,
    uploadVideosCountMonth: Int = this.uploadVideosCountMonth,
    isNude: Boolean = this.isNude,
    loginOrigin: String? = this.loginOrigin,
    igScheduledDaily: Int = this.igScheduledDaily,
    maxVideoDurationForTikTok: Int = this.maxVideoDurationForTikTok,
    privacyLevelOptionsForTikTok: List<String> = this.privacyLevelOptionsForTikTok,
    memberCountAllowed: Int = this.memberCountAllowed,
    pinterestBoards: List<PinterestBoard> = this.pinterestBoards,
    selectedPinterestBoard: PinterestBoard? = this.selectedPinterestBoard,
    youtubeCategories: List<YoutubeDataItem>? = this.youtubeCategories,
    selectedYoutubeCategory: YoutubeDataItem? = this.selectedYoutubeCategory,
    youtubePlaylists: List<YoutubeDataItem>? = this.youtubePlaylists,
    selectedYoutubePlaylists: List<YoutubeDataItem>? = this.selectedYoutubePlaylists,
    subscriptionType: SubscriptionType = this.subscriptionType,
    mediaPostedLimit: Int? = this.mediaPostedLimit,
    mediaUploadsLimit: Int? = this.mediaUploadsLimit,
    isFirstCommentAllowed: Boolean = this.isFirstCommentAllowed,
    isCarouselsAutopostAllowed: Boolean = this.isCarouselsAutopostAllowed,
    isStoryAutopostAllowed: Boolean = this.isStoryAutopostAllowed,
    isAccountTaggingAllowed: Boolean = this.isAccountTaggingAllowed,
    isLocationTaggingAllowed: Boolean = this.isLocationTaggingAllowed,
    isProductTaggingAllowed: Boolean = this.isProductTaggingAllowed,
    isEvriNiaForLinktreeAllowed: Boolean = this.isEvriNiaForLinktreeAllowed,
    crosspostedContainersCount: Int = this.crosspostedContainersCount,
    crosspostLimit: Int? = this.crosspostLimit,
) = CreatePageState(
    originalContainer, updatedContainer, draftContainerType, gridContainerType, accountPlatform, medias,
    draftMedias, currentMedia, progressUploading, activeAccountId, userId, accountUserName, isEditor,
    userCanAutoPost, brand, brandTimezone, uploadVideosCountMonth, isNude, loginOrigin, igScheduledDaily,
    maxVideoDurationForTikTok, privacyLevelOptionsForTikTok, memberCountAllowed, pinterestBoards,
    selectedPinterestBoard, youtubeCategories, selectedYoutubeCategory, youtubePlaylists,
    selectedYoutubePlaylists, subscriptionType, mediaPostedLimit, mediaUploadsLimit, isFirstCommentAllowed,
    isCarouselsAutopostAllowed, isStoryAutopostAllowed, isAccountTaggingAllowed, isLocationTaggingAllowed,
    isProductTaggingAllowed, isEvriNiaForLinktreeAllowed, crosspostedContainersCount, crosspostLimit
)
