package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaToConvert
import com.symero.planyourgramScheduler.screens.schedule.create_page.model.`DraftMedia$TransformOptions` as TransformOptions
import com.symero.planyourgramScheduler.utils.collectFlow
import draft.media.DraftListItem
import draft.media.DraftMedia
import draft.media.PlusItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import limits.maxMediaCountFor

//extension
/** Follows the stored container and its medias for as long as the composer's view model lives. */
internal fun CreatePageViewModel.subscribeMediaContainerWithMedias(mediaContainerId: Int) = viewModelScope.launch {
    // An upload of medias into the container (the upload sheet's): its progress, shown by the composer's spinner.
    launch { dataSource.getMediaStateWithContainerIdLive(mediaContainerId).asFlow().collect { updateUploadProgress(it) } }
    val mediaContainerFlow = dataSource.getMediaContainerAndMediasWithMessagesLiveWithId(mediaContainerId).asFlow().distinctUntilChanged()
    @Suppress("UNCHECKED_CAST")
    val mediaToConvertFlow = (dataSource.subscribeMediaToConvert(mediaContainerId) as Flow<List<MediaToConvert>>).distinctUntilChanged()

    // Both sources are combined, so a change to either the container or the to-convert list
    // rebuilds the whole draft list from the latest value of each.
    combine(
        mediaContainerFlow, mediaToConvertFlow
    ) { mediaContainerWithMedias, mediaToConvertList ->
        if (mediaContainerWithMedias?.mediaContainer == null){
            // A missing container is treated as deleted, but the rest of the block still runs with
            // empty media.
            deleteSuccess.value = Unit
        }
        // Media without a url are dropped, so they never count toward the limits, the draft list
        // or the selection.
        // held back until IterableUtils.transform (its case 29) is in: the medias keep their stored order
        val medias = mediaContainerWithMedias?.medias?.filter {
            !it.url.isNullOrEmpty()
        } ?: listOf()
        // This compares against the previous state before it is overwritten below, so it must run
        // first. It is true on the first single item, or whenever the count grows.
        val needUploadLimit = (state.medias.isEmpty() && medias.size == 1) ||
                (state.medias.isNotEmpty() && state.medias.size < medias.size)
        /* held back until the media-change event below is in
        // This is also read from the old state, and it gates the event emission further down.
        val needNotifyObserver = medias != state.medias
        */

        state = state.copy(updatedContainer = state.updatedContainer?.copy(
            postMedias = medias.toMutableList(),
            mediaTags = mediaContainerWithMedias?.mediaContainer?.mediaTags,
            // held back until the stored container carries its messages (MediaContainerWithMedia has none):
            // messages = mediaContainerWithMedias?.messages?.filter { it.type == MessageType.messages },
            // approvals = mediaContainerWithMedias?.messages?.filter { it.type == MessageType.approvals },
            // messageLogs = mediaContainerWithMedias?.messageLogs
        ), medias = medias)

        /* held back until applyReelOrPinterestContainerSequence is in
        if (state.draftContainerType == ContainerType.REEL || state.accountPlatform == "PINTEREST") {
            val singleMedias = state.medias
            // The job starts only when no earlier job is still running and exactly two media exist
            // with a video first, so repeated emissions do not launch duplicates.
            if ((boardsJob == null || boardsJob?.isActive == false) && singleMedias.size == 2 && singleMedias.first().isVideoResource()) {
                boardsJob = viewModelScope.launch(Dispatchers.Default) {
                    applyReelOrPinterestContainerSequence(singleMedias)
                }
            }
        }
        */

        // The selection keeps the same id when that media still exists, otherwise it becomes null.
        state = state.copy(currentMedia = if (medias.isNotEmpty()) {
            medias.find { it.id == state.currentMedia?.id }
        } else {
            null
        })
        selectedMediaLive.value = state.currentMedia
        val draftContainerTypeSync = state.draftContainerType
        val draftMediaSequence = state.draftMedias.filterIsInstance<DraftMedia>()
        val convertListSingleIds = mediaToConvertList.map { it.id }
        val countMedia = medias.size
        val accountPlatformSnap = state.accountPlatform
        val newListMedia = mutableListOf<DraftListItem>()
        val gMedias = medias
        for (media in gMedias) {
            val draftMedia = draftMediaSequence.find { it.id == media.identifier.toString() }
            val errorMessage = draftMedia?.errorMessage
            val isANotCarousel = accountPlatformSnap == "IG_BUSINESS" && draftContainerTypeSync == ContainerType.POST
            val isAReel = accountPlatformSnap == "IG_BUSINESS" && draftContainerTypeSync == ContainerType.REEL
            // The when branches are checked in order. With IG_BUSINESS POST, the count picks
            // carousel or single; with REEL, video or cover. Any other pairing gets no crop
            // preset.
            val startPointToCrop: TransformOptions? = when{
                countMedia > 1 && isANotCarousel -> { TransformOptions.carousel_ig_post }
                countMedia == 1 && isANotCarousel -> { TransformOptions.single_ig_post }
                media.isVideoResource && isAReel -> { TransformOptions.ig_reel }
                !media.isVideoResource && isAReel -> { TransformOptions.ig_reel_cover }
                else -> null
            }
            val newId = media.identifier
            // In the order of DraftMedia's fields: id, mediaId, errorMessage, url, urlPreview, hasEdit,
            // isVideoRes, transformOptions, convertInProgress.
            newListMedia.add(DraftMedia(
                newId.toString(),
                newId,
                errorMessage,
                media.url ?: "",
                media.previewUrl ?: (media.mobileUrl ?: ""),
                !media.isVideoResource && media.url?.substringAfterLast('.')?.substringAfterLast('.')
                    ?.let { firstLevel ->
                        firstLevel.length > 1 || firstLevel.endsWith('1') != true
                    } ?: true,
                media.isVideoResource,
                startPointToCrop,
                (convertListSingleIds.contains(media.identifier))
            ))
        }
        // REEL or PINTEREST with at most one media gets a single typed add slot. The label depends
        // on whether the existing media is a video, and is null when there is none.
        if ( (draftContainerTypeSync == ContainerType.REEL || accountPlatformSnap == "PINTEREST") && medias.size <= 1) {
            newListMedia.add(PlusItem(when(medias.firstOrNull()?.isVideoResource){
                true -> R.string.reel_add_cover
                false -> R.string.pinterest_add_video
                null -> null
            }, 1))
        } else if (medias.size < maxMediaCountFor(newListMedia, draftContainerTypeSync, accountPlatformSnap)) {
            newListMedia.add(PlusItem(null, 3))
        }
        state = state.copy(draftMedias = newListMedia)

        /* held back until the reel cover's live media (mediaSaved) and the TikTok duet and stitch flags are in
        //REEL Poster Case
        if (state.draftContainerType == ContainerType.REEL) {
            mediaSaved.value = state.updatedContainer?.postMedias?.firstOrNull { it.isVideoResource() }
        }

        if (state.accountPlatform == "TIKTOK" && state.medias.any { !it.isVideoResource() }) {//If there is a photo and Duet or Stitch is on, turn both on.
            // Turning on either Duet or Stitch while any photo is present forces both on.
            if (state.updatedContainer?.containerData.enabledDuet || state.updatedContainer?.containerData.enabledStitch) {
                state = state.copy(updatedContainer = state.updatedContainer?.copy(containerData = state.updatedContainer?.obtainContainerData()?.copy(duet = true, stitch = true)))
            }
        }
        */

        progressUploadingLive.value = newListMedia
        containerLive.value = state.updatedContainer
        // After the list: clearing the medias' errors posts the list again.
        publishVideoMedia()
        /* held back until TextBindingAdapter.boardNameFor, the change event and categoriesLive are in
        boardNameLive.value = (state.updatedContainer)?.let { model ->
            TextBindingAdapter.boardNameFor(model, state.userId)
        }
        // The emission is skipped when the media list is unchanged, so UI-only refreshes cause no
        // extra events.
        if (needNotifyObserver) {
            eventFlow.tryEmit(Unit)
            if(canAddMedia()) {
                if (state.updatedContainer?.canAutoPost == true) {
                    setTikTokFlag(needUpdateUi = false)
                }
            }
        }
        */
        // The list scrolls to the last media (ObserveLambda22).
        if (needUploadLimit) {
            // The value is -1 when the list is empty, and in that case no event is sent.
            state.medias.lastIndex.takeIf { it > -1 }?.let { index ->
                uploadLimitEvent.value = index
            }
        }

        /* held back until categoriesLive is in
        categoriesLive.value = mediaToConvertList.isNotEmpty()
        */

    }.collectFlow()

}
