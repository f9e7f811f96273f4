package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.getEnabledComment
import com.symero.planyourgramScheduler.data.model.media.getEnabledDuet
import com.symero.planyourgramScheduler.data.model.media.getEnabledStitch
import com.symero.planyourgramScheduler.data.model.media.getHasDiscloseVideoTikTok
import com.symero.planyourgramScheduler.data.model.media.getCanBeAutoPosted
import com.symero.planyourgramScheduler.data.model.media.getMediasCount
import com.symero.planyourgramScheduler.data.model.media.isNotEmpty
import com.symero.planyourgramScheduler.data.model.media.getTitleSafe
import com.symero.planyourgramScheduler.data.model.media.getLinkSafe
import com.symero.planyourgramScheduler.data.model.user.isInstagram
import com.symero.planyourgramScheduler.screens.schedule.SaveOption
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.containersDiffer
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.isEmptyContainer
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.isScheduledAfter
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private suspend fun CreatePageViewModel.saveContainer(saveOption: SaveOption) {
        //unless the screen waits for the server response, leave it right away while saving goes on
        if (!state.waitForServerResponse) {
            // When the screen does not wait, this fires before saving, so later checks may post
            // deleteSuccess again.
            deleteSuccess.postValue(Unit)
        }
        //nothing to save, only leave the screen if asked to
        val originalContainer = state.originalContainer
        if (originalContainer == null) {
            if (saveOption.withOnBack) {
                deleteSuccess.postValue(Unit)
            }
            return
        }
        val container: MediaContainer? = state.updatedContainer
        val accountPlatform = state.accountPlatform
        when (accountPlatform) {
            "IG_PERSONAL", "IG_BUSINESS" -> {
                if (uiState.value.videoErrorLabelRes != null || !uiState.value.userCanAutoPost || uiState.value.notBusinessAccountErrorLabel != null || uiState.value.onlyCoverOnReel || !uiState.value.hasMedia || !uiState.value.hasScheduledMedia) {
                    //ensure that canAutoPost is false
                    container?.canAutoPost = false
                }
                // Only a cross-post newly added in this edit is checked; one already stored on the
                // original is left alone.
                if (originalContainer.crossPostedContainerId == null && container?.crossPostedContainerId != null) {
                    //check if container can be reset to null crossPostedContainerId
                    if (!uiState.value.hasFacebookAccount || (uiState.value.hasVideo && uiState.value.isCarousel) || !uiState.value.hasMedia || !uiState.value.isCrosspostAllowed || container.scheduledFor == null) {
                        // A POST keeps its cross-post id even when the conditions fail.
                        if (state.draftContainerType != ContainerType.POST) {
                            container.crossPostedContainerId = null
                        }
                    }
                }
            }
            "TIKTOK" -> {
                if (uiState.value.videoErrorLabelRes != null || !uiState.value.hasScheduledMedia || (uiState.value.hasVideo && uiState.value.isCarousel) || uiState.value.tiktokPermissionLostErrorLabelRes != null) {
                    //ensure that canAutoPost is false
                    container?.canAutoPost = false
                }
            }
            "LINKEDIN_PAGES", "FB", "LINKEDIN_PERSONAL" -> {}
            else -> {
                //ensure canAutoPost is false
                container?.canAutoPost = false
            }
        }
        //when back btn is pressed we check if there are any changes, otherwise skip the checks
        if (saveOption.withOnBack) {
            //check if there are any changes
            val containerType = state.draftContainerType
            val originalData = originalContainer.containerData
            val data = container?.containerData
            // A null or empty scheduledFor both mean unscheduled, and an unscheduled container
            // never reports an auto-post change.
            val isScheduled = (container?.scheduledFor ?: "").isNotEmpty()
            val isAutoPostChanged =
                isScheduled && originalContainer.canAutoPost != container?.let { getCanBeAutoPosted(it) }
            val isAutoPost = isScheduled && container?.let { getCanBeAutoPosted(it) } == true
            val isCommentChanged =
                (originalContainer.comment ?: "") != (container?.comment ?: "")
            val isCrossPostedIdChanged =
                originalContainer.crossPostedContainerId != container?.crossPostedContainerId
            val isReelsAudioNameChanged =
                (originalData?.reelsAudioName ?: "") != (data?.reelsAudioName ?: "")
            val isHiddenFromPostGridChanged =
                originalContainer.isHiddenFromPostGrid != container?.isHiddenFromPostGrid
            val hasChanges = when (accountPlatform) {
                "TIKTOK" -> {
                    val isTikTokSettingsEqual =
                        getEnabledDuet(originalData) == getEnabledDuet(data)
                                && getEnabledStitch(originalData) == getEnabledStitch(data)
                                && getEnabledComment(originalData) == getEnabledComment(data)
                                && (originalData?.tiktokPrivacyLevel
                            ?: "") == (data?.tiktokPrivacyLevel ?: "")
                                && getHasDiscloseVideoTikTok(originalData) == getHasDiscloseVideoTikTok(
                            data
                        )
                                && originalData?.autoAddMusic == data?.autoAddMusic
                    // TikTok settings only matter while the post auto-posts, since they are
                    // ignored otherwise.
                    containersDiffer(originalContainer, container) || isAutoPostChanged || (isAutoPost && !isTikTokSettingsEqual)
                }
                "PINTEREST" -> {
                    // Pinterest counts as changed when the container differs or the boards, pin
                    // title or pin link differ; null boards equal an empty list.
                    !(!containersDiffer(
                            originalContainer,
                            container
                        ) && (originalContainer.pinterestBoards ?: emptyList()) == (container?.pinterestBoards ?: emptyList()) && getTitleSafe(originalContainer.pinterestPinData) == getTitleSafe(container?.pinterestPinData) && getLinkSafe(originalContainer.pinterestPinData) == getLinkSafe(container?.pinterestPinData))
                }
                "LINKEDIN_PAGES", "FB", "LINKEDIN_PERSONAL" -> {
                    containersDiffer(
                        originalContainer,
                        container
                    ) || isCommentChanged
                }
                "YOUTUBE" -> {
                    val isYoutubeSettingsEqual = (originalData?.youtubeTitle
                        ?: "") == (data?.youtubeTitle ?: "") && originalData?.youtubeMadeForKids == data?.youtubeMadeForKids && originalData?.youtubeVisibility ==
                        data?.youtubeVisibility && (originalData?.youtubePlaylistIds ?: emptyList()) == (data?.youtubePlaylistIds ?: emptyList()) && originalData?.youtubeLicense ==
                        data?.youtubeLicense && originalData?.youtubeCategoryId == data?.youtubeCategoryId && (originalData?.youtubeTags ?: emptyList()) == (data?.youtubeTags ?: emptyList())
                    containersDiffer(
                        originalContainer,
                        container
                    ) || !isYoutubeSettingsEqual
                }
                else -> when (containerType) {
                    ContainerType.POST -> containersDiffer(
                        originalContainer,
                        container
                    ) || isCommentChanged || isAutoPostChanged || isCrossPostedIdChanged
                    ContainerType.REEL -> containersDiffer(
                        originalContainer,
                        container
                    ) || isCommentChanged || isAutoPostChanged ||
                            (isHiddenFromPostGridChanged && isAutoPost) ||
                            (isReelsAudioNameChanged && isAutoPost)
                    ContainerType.STORY -> containersDiffer(
                        originalContainer,
                        container
                    ) || isAutoPostChanged
                }
            }
            // When there are unsaved changes on back, the save stops here and an event is posted
            // instead.
            if (hasChanges) {
                postLimitEvent.postValue(Unit)
                return
            }
        }
        // A TikTok auto-post needs a privacy level; with none set, the disclosure prompt is shown
        // and nothing is saved yet.
        if (accountPlatform == "TIKTOK" && container?.canAutoPost == true) {
            val tikTokPrivacyLevel = container.containerData?.tiktokPrivacyLevel
            if (tikTokPrivacyLevel == null || tikTokPrivacyLevel.isEmpty()) {
                tikTokDisclosureLive.postValue(true)
                return
            }
        }
        // A container left with no content is deleted instead of updated.
        if (container != null && isEmptyContainer(container)) {
            deleteContainer(true)
            return
        } else {
            // ignoreAutoPostWarning skips the daily limit check, which only applies to scheduled
            // auto-posts on IG_BUSINESS.
            if (!saveOption.ignoreAutoPostWarning && accountPlatform == "IG_BUSINESS" && container?.scheduledFor != null && container.canAutoPost == true) { //check if scheduledFor is for today or not
                var isToday = false
                val scheduledFor = container.scheduledFor ?: ""
                val UTC_PATTERNS =
                    DateTimeUtils.DATE_PATTERNS
                // Both dates are formatted in the default time zone, so "today" means the device's
                // calendar day, not the brand timezone.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val now = Date()
                // A scheduledFor that fails to parse leaves isToday false, so the daily limit
                // check is skipped instead of blocking the save.
                try {
                    val date = DateTimeUtils.parseUtcDefault(scheduledFor)
                    val todayDateFormatted = sdf.format(now)
                    val dateFormatted = sdf.format(date)
                    isToday = todayDateFormatted == dateFormatted
                } catch (e: Exception) {
                    //do nothing
                }
                if (isToday) {
                    //check if posts have reached daily limit
                    val mediasCount: Int = if (originalContainer.canAutoPost != container.canAutoPost) { //if reel toggle to true or story toggle to true
                        if (state.draftContainerType == ContainerType.STORY) getMediasCount(
                            container
                        ) else 1
                    } else if (state.draftContainerType == ContainerType.STORY) { //only the medias added to the story count
                        // Only growth counts for an unchanged story: 3 medias before and 5 now
                        // adds 2, while removing medias gives 0 rather than a negative that would
                        // lower the total.
                        var addedMediasCount = getMediasCount(container) - getMediasCount(originalContainer)
                        if (addedMediasCount < 0) {
                            addedMediasCount = 0
                        }
                        addedMediasCount
                    } else {
                        0
                    }
                    // Fifty is the daily ceiling checked here; the count from igScheduledDaily
                    // plus the newly auto-posted medias must not pass it, so 49 already scheduled
                    // plus a 2-media story is refused.
                    if (mediasCount + state.igScheduledDaily > 50) {
                        crossPostEvent.postValue(Unit)
                        return
                    }
                }
            }
        }
        isLoading.postValue(true)
        // The strategy delete has to succeed before the update; on failure the save stops and
        // isLoading stays true.
        if (originalContainer.strategy != null && container?.strategy == null) {
            //delete strategy first then update
            val failure = dataSource.deleteContainerStrategy(originalContainer.id).failure
            if (failure != null) {
                errorMessage.postValue(failure.message)
                return
            }
        }
        // A null updated container sends no request and result stays null, so none of the success
        // or failure events fire.
        val result = if (container == null) null else dataSource.updateContainer(
            container
        )
        val success = result?.success?.success
        if (java.lang.Boolean.TRUE == success && container != null) {
            // Since originalContainer is non-null here, this holds only when both the original and
            // the updated container are hidden from the grid.
            if (!container.isHiddenFromPostGrid && !(originalContainer != null && !originalContainer.isHiddenFromPostGrid)) {
                if (state.gridContainerType == ContainerType.REEL) {
                    navigationEvent.postValue(Unit)
                }
            }
            // Only a newly set or moved schedule time posts titleEvent; clearing it does not.
            if (container.scheduledFor != null && container.scheduledFor != originalContainer.scheduledFor) {
                titleEvent.postValue(Unit)
            }

            // The Facebook copy is created only for an Instagram post that gained a cross-post in
            // this save and only when a Facebook account id is known.
            if (state.draftContainerType == ContainerType.POST
                && state.accountPlatform.isInstagram()
                && originalContainer.crossPostedContainerId == null
                && container.crossPostedContainerId != null
            ) {
                //recreate the post for the linked facebook account
                uiState.value.facebookAccountId?.let { facebookAccountId ->
                    dataSource.recreatePostContainerForFacebook(
                        facebookAccountId,
                        container
                    )
                    mediaAddedEvent.postValue(getMediasCount(container))
                    // The celebration shows at most once per account because the flag is stored
                    // right after posting.
                    if (!account.isMultiplatformPostCelebrationDialogShown()) {
                        multiplatformCelebrationEvent.postValue(Unit)
                        account.setMultiplatformPostCelebrationDialogShown()
                    }
                }
            }

            if (!saveOption.withRedirectToFbCopy) {
                deleteSuccess.postValue(Unit)
            } else {
                // Without a linked Facebook account, -1 matches no accountId, so the redirect id
                // is null.
                val facebookAccountId = uiState.value.facebookAccountId ?: -1
                val scheduledNotPostedPosts =
                    dataSource.fetchCrossPostedContainer(container.id)
                //find first scheduled post for FB
                val postToRedirectTo = scheduledNotPostedPosts.success?.data?.find { result ->
                    isScheduledAfter(result?.scheduledFor, state.brandTimezone) && result != null && result.accountId == facebookAccountId && isNotEmpty(
                        result
                    )
                }
                durationErrorEvent.postValue(
                    Pair(
                        postToRedirectTo?.id,
                        facebookAccountId
                    )
                )
            }
        }
        // A failed update posts brandLimitEvent, and isLoading is reset on every path that reaches
        // here.
        if (result != null && result.failure != null) {
            brandLimitEvent.postValue(Unit)
        }
        isLoading.postValue(false)
    }
