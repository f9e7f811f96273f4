/*
 * A ViewModel for a media-source screen that lists the user's media collections, lets the user
 * pick media tiles and sends the picked media to a container, a grid, a placeholder or another
 * collection. A MediatorLiveData merges the repository's live collections with user-account
 * changes, and updateMediaList applies the search filter before publishing the list. Screen state
 * sits in one MediaSourceViewState that is replaced through copy, and the add actions read the
 * selection from it. The suspend actions report through LiveData events by postValue, so they can
 * run in the IO coroutines that fetch and onAddClicked start.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getHasVideoResource
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.isCarouselContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getMediasCount
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.strategies.ContainerAddBody
import com.symero.planyourgramScheduler.data.model.user.Platform
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import com.symero.planyourgramScheduler.screens.ellaRio.source.copy
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.screens.ellaRio.list.EmptyStateType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ellario.MediaCollection
import ellario.copy
import ui.collection.ContainerDeleteModel

/**
 * The repository is internal so that helpers in this package, such as the fetch and add routines,
 * can reach it through this ViewModel.
 */
class MediaSourceViewModel(
    internal val repository: DataSource,
) : ViewModel() {

    internal var isReady = false
    /**
     * Cleared when the repository emits an empty collection list, so an empty result does not
     * leave the screen busy.
     */
    var isBusy = false
    /**
     * A snapshot of config, selection, search and the collections; updateState,
     * updateSelectionState and updateSearchQuery each swap in a new copy rather than editing
     * fields.
     */
    var state = MediaSourceViewState()

    // Events
    val emptyState: SingleLiveEvent<EmptyStateType> = SingleLiveEvent()
    /**
     * Carries the failure message of any repository result; loading brackets each network action
     * and uploadFinished fires once it succeeds.
     */
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val infoMessage: MutableLiveData<Int> = MutableLiveData()
    val uploadFinished: MutableLiveData<Unit> = MutableLiveData()
    val videoWarning: SingleLiveEvent<Unit> = SingleLiveEvent()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val navigationEvent: SingleLiveEvent<SubscriptionType> = SingleLiveEvent()

    // Private live data
    private val _ellaRio = MediatorLiveData<List<MediaCollection>>().apply {
        // An empty source clears isBusy. Every list is applied: EllaRioUpdateReference (the
        // compiled observer) rebuilds the rows on each call, so the collections a fetch stores are
        // shown; isReady is FetchEllaRio's guard while a page loads, not set here.
        @Suppress("UNCHECKED_CAST")
        addSource(repository.getEllaRioWithContainersLive() as LiveData<List<MediaCollectionWithMedia>>) { ellaRio ->
            if (ellaRio.isEmpty()) {
                isBusy = false
            }
            run {
                // EllaRioUpdateReference maps the collections to their rows and refreshes the list;
                // collections whose mapped containers are empty are dropped, so an empty
                // collection never appears in the list.
                EllaRioUpdateReference(this@MediaSourceViewModel).invoke(ellaRio)
            }
        }
        // A user change takes the active account and its platform (ActiveAccountReference), then
        // re-filters the current state.
        addSource(repository.getUserLiveData()) {
            ActiveAccountReference(this@MediaSourceViewModel).invoke(it)
            updateMediaList()
        }
    }

    // Public live data
    val ellaRioLive: LiveData<List<MediaCollection>> = _ellaRio

    /**
     * Gathers the selected tiles from every collection, checks video rules on some platforms, then
     * posts each tile to the target container as a post, story or reel.
     */
    suspend fun addMediasToContainer(containerId: Int, accountId: Int, type: ContainerType) {
        val selectedContainers = state.ellaRio
            .flatMap { mediaCollection -> mediaCollection.containers }
            .filter { container -> container.id in state.selectedContainersIds }
            .filterIsInstance<ContainerDeleteModel>()
        // Only Facebook, TikTok and LinkedIn accounts get the video checks; on any other platform
        // every selection is posted as is.
        if (state.platformType == "FB" || state.platformType == "TIKTOK" || isLinkedin(state.platformType)) {
            val container = repository.getMediaContainerWithId(containerId) ?: return
            val hasVideo = getHasVideoResource(container)
            val hasMedia = getMediasCount(container) > 0
            val isCarousel = isCarouselContainer(container)
            // True marks a tile that is not a reel plan, so hasVideoInList is true when any
            // selected tile is a video.
            val isNotVideoSelectedList = selectedContainers.map { !it.isReelsPlanning }
            val hasVideoInList = isNotVideoSelectedList.contains(false)
            if (hasVideo) {
                videoWarning.postValue(Unit)
                return
            } else if ((isNotVideoSelectedList.contains(false) && isNotVideoSelectedList.size > 1) || ((isCarousel || (hasMedia && !hasVideo)) && hasVideoInList)) {
                videoWarning.postValue(Unit)
                return
            }
        }
        loading.postValue(true)
        // Tiles are posted one by one; the first failure posts its message, clears loading and
        // returns from the whole method, so later tiles are skipped and no finish or analytics
        // event is sent, while earlier posts stay.
        selectedContainers.forEach { container ->
            when (type) {
                ContainerType.POST -> repository.postMedia(accountId, containerId, "", container.photoUrl, null)
                ContainerType.STORY -> repository.postStoryMedia(accountId, containerId, "", container.photoUrl, null)
                ContainerType.REEL -> repository.postReelMedia(accountId, containerId, "", container.photoUrl, null)
            }.run {
                failure?.let {
                    errorMessage.postValue(it.message)
                    loading.postValue(false)
                    return
                }
            }
        }
        sendMixPanelEvent(selectedContainers)
        loading.postValue(false)
        uploadFinished.postValue(Unit)
    }

    /**
     * Sends all selected tiles in one batch body, so the grid gets them in a single call instead
     * of one request per tile.
     */
    suspend fun addMediasToGrid(accountId: Int, type: ContainerType) {
        loading.postValue(true)
        val containers = ArrayList<ContainerAddBody>()
        // If no active account matches the id, the uuid falls back to an empty string.
        val uuid = repository.getActiveUserAccountWithId(accountId)?.uuid ?: ""
        val medias = state.ellaRio
            .flatMap { mediaCollection -> mediaCollection.containers }
            .filter { container -> container.id in state.selectedContainersIds }
            .filterIsInstance<ContainerDeleteModel>()

        medias.forEachIndexed { index, mediaItem ->
            val originType = if (mediaItem.isReelsPlanning && type == ContainerType.POST) Platform.define(state.platformType).origin(ContainerType.REEL) else null
            containers.add(ContainerAddBody(uuid, null, null, mediaItem.photoUrl, null, null, originType))
        }

        val arrayBody = AddToGridBody(accountUuid = uuid, array = containers)
        val result = repository.addArrayContainers(
            accountId = accountId,
            body = arrayBody,
            type = type
        )
        // Success and failure are checked separately, and loading is cleared in either case.
        result.success?.let {
            uploadFinished.postValue(Unit)
            sendMixPanelEvent(medias, "Upload Media")
        }
        result.failure?.let { errorMessage.postValue(it.message) }
        loading.postValue(false)
    }

    /**
     * Creates one placeholder container from the first selected tile only; any other selected
     * tiles are ignored.
     */
    suspend fun createPlaceholderContainer(accountId: Int, title: String, type: ContainerType) {
        loading.postValue(true)
        val selectedContainers = state.ellaRio
            .flatMap { mediaCollection -> mediaCollection.containers }
            .filter { container -> container.id in state.selectedContainersIds }
            .filterIsInstance<ContainerDeleteModel>()
        val media = selectedContainers.firstOrNull() ?: return
        val result = repository.createContainerPlaceholder(
            accountId,
            type,
            media.photoUrl,
            title,
            state.platformType
        )
        result.success?.let {
            uploadFinished.postValue(Unit)
            sendMixPanelEvent(listOf(media), "Reel Placeholder Upload")
        }
        result.failure?.let {
            errorMessage.postValue(it.message)
        }
        loading.postValue(false)
    }

    /**
     * Selected tiles from the published collection are recreated in a new collection named title,
     * and the remaining selected tiles are then added to it by section.
     */
    suspend fun moveContainersToSelectedCollection(accountId: Int, title: String) {
        loading.postValue(true)
        // The published collection's entry is removed from the section map in state, so the later
        // add call no longer sees those ids; with no published collection, the list is empty.
        val containerList = state.ellaRio.firstOrNull { mediaCollection -> mediaCollection.type == CollectionType.PUBLISHED }?.id?.let { id ->
            (state.selectedContainersIdsWithSectionId as MutableMap<String, List<String>>).remove(id)
        } ?: emptyList()
        // Containers of the published collection are recreated, the rest are added afterwards
        val containerListIds = state.selectedContainersIds - containerList.toSet()
        // Ids that do not parse as integers are dropped from the recreate call.
        val containerListIntegers = containerList.mapNotNull { it.toIntOrNull() }

        val collectionCreated = repository.recreateFromMediaCollectionToCollection(
            accountId,
            title,
            state.platformType,
            containerListIntegers
        )

        collectionCreated.success?.let { collectionRecreated ->
            if (containerListIds.isEmpty()) {
                sendMixPanelEvent()
                uploadFinished.postValue(Unit)
                return
            }
            @Suppress("UNCHECKED_CAST")
            val collectionList = repository.addContainersFromCollectionToAnotherCollection(
                title,
                accountId,
                containerListIds,
                state.selectedContainersIdsWithSectionId as Map<String, MutableList<String>>
            )
            collectionList.success?.let {
                sendMixPanelEvent()
                uploadFinished.postValue(Unit)
            }
            collectionList.failure?.let {
                errorMessage.postValue(it.message)
            }
        }
        collectionCreated.failure?.let {
            errorMessage.postValue(it.message)
        }
    }

    /**
     * Logs an upload event: one with an empty media kind when no tiles are given, otherwise one
     * for videos and one for photos, each sent only if that group has tiles.
     */
    internal suspend fun sendMixPanelEvent(containers: List<ContainerDeleteModel> = emptyList(), eventName: String = "Upload Media") {
        if (containers.isEmpty()) {
            // Every event carries the full selection size and the config page, not the size of its
            // group; with 1 video and 2 photos selected, both events report 3.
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
            containers.filter { container -> container.isReelsPlanning }.run {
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
            containers.filter { container -> !container.isReelsPlanning }.run {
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

    /**
     * isSelected is the tile's current state, so a selected tile is removed and an unselected tile
     * is added only while under the limit.
     */
    fun toggleContainerSelection(
        selectedIds: MutableList<String>,
        isSelected: Boolean,
        item: ContainerDeleteModel,
    ) {
        // A null limit means no cap; with limit 3 and 3 ids already in state, a further add is
        // ignored, because the check counts state.selectedContainersIds rather than selectedIds.
        val selectionLimit = state.sourceConfig.limit ?: Int.MAX_VALUE
        val containerId = item.id
        if (isSelected) {
            selectedIds.remove(containerId)
        } else if (selectionLimit > state.selectedContainersIds.count()) {
            selectedIds.add(containerId)
        }
    }

    /**
     * In search mode, keeps only the collections whose titles contain the query, ignoring case,
     * and reports the SEARCH empty state only when a search finds nothing.
     */
    fun updateMediaList() {
        val list = state.run {
            when {
                isSearchMode -> ellaRio.filter { mediaCollection -> mediaCollection.title.contains(searchQuery, true) }
                else -> ellaRio
            }
        }
        emptyState.value = when {
            list.isEmpty() && state.isSearchMode -> EmptyStateType.SEARCH
            else -> EmptyStateType.NONE
        }
        // Assigning value rather than posting it means this must run on the main thread, as the
        // LiveData observers that call it do.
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

    /** The activity's state changes (its config, the tiles' selection). */
    fun updateState(block: MediaSourceViewState.() -> MediaSourceViewState) {
        state = state.block()
    }

    /** The search field's text: a blank one leaves search mode. */
    fun updateSearchQuery(query: String) {
        state = state.copy(searchQuery = query, isSearchMode = query.isNotBlank())
        updateMediaList()
    }

    /** The next page of the brand's collections (FetchEllaRio), on the IO dispatcher. */
    fun fetch() {
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) { fetchEllaRio(this@MediaSourceViewModel) }
    }

    /** Add: the picked media go where the config says (OnAdd), on the IO dispatcher. */
    fun onAddClicked() {
        viewModelScope.launch(Dispatchers.IO) { onAdd(this@MediaSourceViewModel) }
    }
}
