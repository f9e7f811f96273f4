package com.symero.planyourgramScheduler.screens.ellaRio.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.hasVideoResource
import com.symero.planyourgramScheduler.data.model.media.isCarouselContainer
import com.symero.planyourgramScheduler.data.model.media.mediasCount
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.strategies.ContainerAddBody
import com.symero.planyourgramScheduler.data.model.user.Platform
import com.symero.planyourgramScheduler.data.model.user.isLinkedin
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.screens.ellaRio.list.EmptyStateType
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import ellario.MediaCollectionItem
import mediacontainers.MediaContainerItem

class MediaSourceViewModel(
    private val repository: DataSource,
) : ViewModel() {

    private var isReady = false
    private var isBusy = false
    private var state = MediaSourceViewState()

    // Events
    val emptyState: SingleLiveEvent<EmptyStateType> = SingleLiveEvent()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val infoMessage: MutableLiveData<String> = MutableLiveData()
    val uploadFinished: MutableLiveData<Unit> = MutableLiveData()
    val videoWarning: SingleLiveEvent<Unit> = SingleLiveEvent()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val navigationEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    // Private live data
    private val _ellaRio = MediatorLiveData<List<MediaCollectionItem>>().apply {
        // An empty source marks the view model ready and clears isBusy, so an empty result is
        // always applied. While isBusy is set, non-empty updates are ignored and the shown list
        // stays as it was.
        addSource(repository.ellaRioWithContainersLive) { ellaRio ->
            if (ellaRio.isEmpty()) {
                isReady = true
                isBusy = false
            }
            if (!isBusy) {
                // Collections whose mapped containers are empty are dropped, so an empty
                // collection never appears in the list.
                state = state.copy(ellaRio = ellaRio.map { collection -> collection.toMediaCollectionItem(state.platformType) }.filter { collectionItem -> collectionItem.containers.isNotEmpty() })
                updateSelectionState()
            }
        }
        // A user change only re-filters the current state; platformType in state is not changed
        // here.
        addSource(repository.userLiveData) {
            updateMediaList()
        }
    }

    // Public live data
    val ellaRioLive: LiveData<List<MediaCollectionItem>> = _ellaRio

    suspend fun addMediasToContainer(containerId: Int, accountId: Int, type: ContainerType) {
        val selectedContainers = state.ellaRio
            .flatMap { mediaCollection -> mediaCollection.containers }
            .filter { container -> container.id in state.selectedContainersIds }
            .filterIsInstance<MediaContainerItem>()
        // On these platforms a video can't share a target with other media: a target that already
        // holds a video gets nothing, more than one video is refused when any is selected, and a
        // video is refused if the target is a carousel or already has media.
        if (state.platformType == "FB" || state.platformType == "TIKTOK" || state.platformType.isLinkedin()) {
            val container = repository.getMediaContainerWithId(containerId) ?: return
            val hasVideo = container.hasVideoResource
            val hasMedia = container.mediasCount > 0
            val isCarousel = container.isCarouselContainer
            val isNotVideoSelectedList = selectedContainers.map { !it.isVideo }
            // True when at least one selected item is a video, since the list holds the negation
            // of isVideo.
            val hasVideoInList = isNotVideoSelectedList.contains(false)
            if (hasVideo) {
                videoWarning.value = Unit
                return
            } else if ((isNotVideoSelectedList.contains(false) && isNotVideoSelectedList.size > 1) || ((isCarousel || (hasMedia && !hasVideo)) && hasVideoInList)) {
                videoWarning.value = Unit
                return
            }
        }
        loading.value = true
        // Stops on the first failed request; earlier containers stay posted, and neither the
        // analytics event nor uploadFinished is sent.
        selectedContainers.forEach { container ->
            when (type) {
                ContainerType.POST -> repository.postMedia(accountId, containerId, null, null, container.mediaId)
                ContainerType.STORY -> repository.postStoryMedia(accountId, containerId, null, null, container.mediaId)
                ContainerType.REEL -> repository.postReelMedia(accountId, containerId, null, null, container.mediaId)
            }.run {
                failure?.let {
                    errorMessage.value = it.message
                    loading.value = false
                    return
                }
            }
        }
        sendMixPanelEvent(selectedContainers)
        loading.value = false
        uploadFinished.value = Unit
    }

    suspend fun addMediasToGrid(accountId: Int, type: ContainerType) {
        loading.value = true
        val containers = ArrayList<ContainerAddBody>()
        // With no matching account an empty uuid is sent in every body and in the request.
        val uuid = repository.getActiveUserAccountWithId(accountId)?.uuid ?: ""
        val medias = state.ellaRio
            .flatMap { mediaCollection -> mediaCollection.containers }
            .filter { container -> container.id in state.selectedContainersIds }
            .filterIsInstance<MediaContainerItem>()

        medias.forEachIndexed { index, mediaItem ->
            val originType = if (mediaItem.isVideo && type == ContainerType.POST) Platform.define(state.platformType).origin(ContainerType.REEL) else null
            containers.add(ContainerAddBody(uuid, null, null, mediaItem.mediaId, null, null, originType))
        }

        val arrayBody = AddToGridBody(uuid = uuid, containers = containers)
        val result = repository.addArrayContainers(
            customerId = accountId,
            body = arrayBody,
            type = type
        )
        result.success?.let {
            uploadFinished.value = Unit
            sendMixPanelEvent(medias, "Upload Media")
        }
        result.failure?.let { errorMessage.value = it.message }
        loading.value = false
    }

    suspend fun createPlaceholderContainer(accountId: Int, title: String, type: ContainerType) {
        loading.value = true
        val selectedContainers = state.ellaRio
            .flatMap { mediaCollection -> mediaCollection.containers }
            .filter { container -> container.id in state.selectedContainersIds }
            .filterIsInstance<MediaContainerItem>()
        // Only the first selected media becomes the placeholder. With nothing selected this
        // returns while loading is still true.
        val media = selectedContainers.firstOrNull() ?: return
        val result = repository.createContainerPlaceholder(
            customerId = accountId,
            type = type,
            mediaId = media.mediaId,
            title = title,
            platformType = state.platformType
        )
        result.success?.let {
            uploadFinished.value = Unit
            sendMixPanelEvent(listOf(media), "Reel Placeholder Upload")
        }
        result.failure?.let {
            errorMessage.value = it.message
        }
        loading.value = false
    }

    suspend fun moveContainersToSelectedCollection(accountId: Int, title: String) {
        loading.value = true
        // Removes the published collection's entry from the section map in place, so the map
        // passed to the second request no longer holds those containers.
        val containerList = state.ellaRio.firstOrNull { mediaCollection -> mediaCollection.collectionType == CollectionType.PUBLISHED }?.id?.let { id ->
            (state.selectedContainersIdsWithSectionId as MutableMap<String, List<String>>).remove(id)
        } ?: emptyList()
        // Containers of the published collection are recreated, the rest are added afterwards
        val containerListIds = state.selectedContainersIds - containerList.toSet()
        // Ids that don't parse as integers are dropped from the recreate request.
        val containerListIntegers = containerList.mapNotNull { it.toIntOrNull() }

        val collectionCreated = repository.recreateFromMediaCollectionToCollection(
            customerId = accountId,
            collectionName = title,
            platformType = state.platformType,
            containerList = containerListIntegers
        )

        // When every selected container came from the published collection, the recreate call is
        // the whole move and no second request is sent.
        collectionCreated.success?.let { collectionRecreated ->
            if (containerListIds.isEmpty()) {
                sendMixPanelEvent()
                uploadFinished.value = Unit
                return
            }
            val collectionList = repository.addContainersFromCollectionToAnotherCollection(
                customerId = accountId,
                collectionName = title,
                containerIds = containerListIds,
                containersWithSection = state.selectedContainersIdsWithSectionId
            )
            collectionList.success?.let {
                sendMixPanelEvent()
                uploadFinished.value = Unit
            }
            collectionList.failure?.let {
                errorMessage.value = it.message
            }
        }
        // loading is never reset on this path, so a caller relying on it must clear it itself.
        collectionCreated.failure?.let {
            errorMessage.value = it.message
        }
    }

    /**
     * With no containers, one event with an empty media kind is sent. Otherwise at most two events
     * go out, one for videos and one for photos, and each one reports the total selected count,
     * not the size of its own group.
     */
    private suspend fun sendMixPanelEvent(containers: List<MediaContainerItem> = emptyList(), eventName: String = "Upload Media") {
        if (containers.isEmpty()) {
            repository.sendMixpanelMediaUploadedEvent(
                eventName,
                "collections",
                "",
                state.platformType,
                null,
                state.selectedContainersIds.size,
                state.sourceConfig.page,
            )
        } else {
            containers.filter { container -> container.isVideo }.run {
                if (isNotEmpty()) {
                    repository.sendMixpanelMediaUploadedEvent(
                        eventName,
                        "collections",
                        "videos",
                        state.platformType,
                        null,
                        state.selectedContainersIds.size,
                        state.sourceConfig.page,
                    )
                }
            }
            containers.filter { container -> !container.isVideo }.run {
                if (isNotEmpty()) {
                    repository.sendMixpanelMediaUploadedEvent(
                        eventName,
                        "collections",
                        "photos",
                        state.platformType,
                        null,
                        state.selectedContainersIds.size,
                        state.sourceConfig.page,
                    )
                }
            }
        }
    }

    fun toggleContainerSelection(
        selectedIds: MutableList<String>,
        isSelected: Boolean,
        item: MediaContainerItem,
    ) {
        // A null limit means no limit.
        val selectionLimit = state.sourceConfig.limit ?: Int.MAX_VALUE
        val containerId = item.id
        // isSelected is the state before the toggle: a selected item is removed, an unselected one
        // is added only while the selected count is under the limit. The limit is checked against
        // state, not against selectedIds.
        if (isSelected) {
            selectedIds.remove(containerId)
        } else if (selectionLimit > state.selectedContainersIds.count()) {
            selectedIds.add(containerId)
        }
    }

    private fun updateMediaList() {
        val list = state.run {
            when {
                // Search ignores case; the empty state is SEARCH only when search mode yields no
                // collections.
                isSearchMode -> ellaRio.filter { mediaCollection -> mediaCollection.name.contains(searchQuery, true) }
                else -> ellaRio
            }
        }
        emptyState.value = when {
            list.isEmpty() && state.isSearchMode -> EmptyStateType.SEARCH
            else -> EmptyStateType.NONE
        }
        _ellaRio.value = list
    }

    /**
     * Reapplies expansion from expandedEllaRioIds on every refresh, because new
     * collection items come in with their own isExpanded value.
     */
    fun updateSelectionState() {
        val list = state.ellaRio.map { mediaCollection ->
            mediaCollection.copy(isExpanded = state.expandedEllaRioIds.contains(mediaCollection.id))
        }
        state = state.copy(ellaRio = list)
        updateMediaList()
    }
}
