package com.symero.planyourgramScheduler.screens.main.home.grid

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.mappers.toSocialNetworkItem
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.media.FromType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItemWithMediaAndMessages
import com.symero.planyourgramScheduler.data.model.pinMedia.PinRequestBody
import com.symero.planyourgramScheduler.data.model.pinMedia.PinType
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isInstagramOrNude
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.screens.main.home.FilterType
import com.symero.planyourgramScheduler.screens.main.home.PinAction
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option.PostOptionModel
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType
import com.symero.planyourgramScheduler.utils.ColorUtils
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem

import extensions.orZero

import app.grid.ContainerIdentifiable
import app.grid.ContainerItem
import app.grid.HorizontalContainerItemModel
import app.grid.HorizontalDraftItemModel
import app.grid.HorizontalPublishedItemModel
import app.grid.PhotoContainerItemModel
import app.grid.PhotoItemModel
import app.grid.SelectableItem
import app.grid.SocialNetworkItemModel
import app.grid.StrategyContainerItem
import app.workspace.NoMessagesState
import com.instabug.apm.di.CardSelectorMapper
import grid.photo.GridPhotoViewData
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class GridViewModel(private val repository: DataSource) : ViewModel() {

    @JvmField var gridState: ViewState = ViewState()
    /**
     * Only the id set is cleared; the other fields of the state are kept.
     */
    fun resetState() {
        gridState = gridState.copy(idSet = emptySet())
    }

    /** Set while a drag of the grid runs (GridItemTouchCallback), until its order is saved. */
    @JvmField var isLoading: Boolean = false

    private val tempItems = arrayListOf<Any>()

    val itemsLive = MutableLiveData<List<DelegateItem>>()
    val itemsLiveAlt = MutableLiveData<List<DelegateItem>>()

    val uploadStateMediator = MediatorLiveData<Any>()
    val uploadLiveByContainerId = HashMap<Int, LiveData<*>>()

    val selectedCountLive = MutableLiveData(0)
    val selectedCountLiveData
        get() = selectedCountLive

    private val renderStateLive = MutableLiveData<Any>()
    val renderState = renderStateLive


    val tiktokEvent = SingleLiveEvent<String>()
    val instagramEvent = SingleLiveEvent<String>()
    val pinterestEvent = SingleLiveEvent<String>()
    val linkedinEvent = SingleLiveEvent<InstaGridImage>()
    val youtubeEvent = SingleLiveEvent<String>()
    val postOptionEvent = SingleLiveEvent<PostOptionModel>()
    val storyEvent = SingleLiveEvent<String?>()
    val postEvent = SingleLiveEvent<String>()
    val pairEvent = SingleLiveEvent<Pair<Int, Int?>>()
    val pendingEvent = SingleLiveEvent<Any>()
    val mediaContainerEvent = SingleLiveEvent<MediaContainer>()

    val horizontalEvent = SingleLiveEvent<Any>()
    val imageEvent = SingleLiveEvent<InstaGridImage>()
    val facebookEvent = SingleLiveEvent<InstaGridImage>()

    val navigationLiveData = MutableLiveData<com.symero.planyourgramScheduler.screens.main.MultiSelectOption>()
    /** A failed refresh's message (RefreshErrorHandler); its end otherwise is refreshDoneEvent. */
    val toastLiveData = MutableLiveData<String?>()
    val refreshDoneEvent = SingleLiveEvent<Unit>()
    val resultLiveData = MutableLiveData<Any>()


    /**
     * Every upstream source stores its value in gridState first and then re-renders, so a render
     * always sees the latest value of each source.
     */
    val itemModelsLive = MediatorLiveData<List<DelegateItem>>().apply {
        addSource(repository.getUserLiveData()) {
            gridState = gridState.copy(userAccount = it)
            renderGridViewState()
        }

        addSource(
            repository.getMediaContainersWithMediaAndMessagesLive(
                FromType.GRID
            )
        ) {
            // The state's containers carry their medias, which the selection's options read; they stand in
            // grid order, as a drag (GridItemTouchCallback) counts its places in them.
            gridState = gridState.copy(originContainers = it, mediaContainers = it.map { c -> c.mediaContainer.apply { postMedias = c.medias } }
                .sortedBy { c -> c.position ?: -1 })
            renderGridViewState()
        }

        addSource(repository.getPinedItemsLive() as LiveData<List<PinItemWithMediaAndMessages>>) {
            gridState = gridState.copy(pinnedContainers = it.map { pin -> pin.toSocialNetworkItem() })
            renderGridViewState()
        }

        addSource(repository.getInstagramPostsLive()) {
            gridState = gridState.copy(instaGridImages = it)
            renderGridViewState()
        }

        // Upload progress carries no state of its own; it only forces a render.
        addSource(uploadStateMediator) {
            renderGridViewState()
        }

        addSource(repository.getUserWithAccountWithBusinessWithBrandLiveData()) {
            gridState = gridState.copy(userWithAccount = it)
            renderGridViewState()
        }
    }




    abstract fun getContainerType(): ContainerType



    fun deleteMedias(containerIds: List<Int>, deleteFromReminder: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            deleteMediasTask(containerIds, deleteFromReminder)
        }
    }

    fun toggleSelection(item: DelegateItem) {
        // Items that cannot be selected are ignored.
        if (item !is SelectableItem) return
        val list = itemModelsLive.value
        val index = list?.indexOfFirst { it.id == item.id } ?: -1
        if (index >= 0) {
            val selected = gridState.selected
            // remove() returns true when the id was already selected, so its negation is the new
            // state: a second click deselects, a first click selects.
            val nextSelected = !selected.remove(item.id)
            if (nextSelected) selected.add(item.id)
            // Only the clicked row is replaced in a copied list, so the grid updates without a
            // full render; a new list instance is needed for observers to see a change.
            itemModelsLive.value = itemModelsLive.value?.toMutableList()?.apply {
                val updated = get(index)
                if (updated is SelectableItem) set(index, updated.setSelected(nextSelected))
            }
        } else {
            // The item is missing from the current list, so the list is stale; rebuild it instead
            // of flipping selection.
            renderGridViewState()
        }
        // The count reports zero whenever selection mode is off, even if ids remain in the set.
        selectedCountLive.value = if (gridState.isSelectable) gridState.selected.size else 0
    }

    fun deleteSelected(deleteFromReminder: Boolean) {
        // With nothing selected no rows are removed and no delete is started.
        if (gridState.selected.isEmpty()) return
        val items = itemModelsLive.value?.toList() ?: return
        // The selected rows are removed from the screen at once, before the deletion on the
        // background dispatcher finishes.
        val snapshot = items.filterNot { gridState.selected.contains(it.id) }
        itemModelsLive.value = snapshot
        // Only selected rows that carry a container id are deleted; selected ids with no matching
        // ContainerIdentifiable row are dropped.
        val containerIds = gridState.selected.mapNotNull { selectedId ->
            items.find { it is ContainerIdentifiable && it.id == selectedId }?.let { (it as ContainerIdentifiable).containerId }
        }
        deleteMedias(containerIds, deleteFromReminder)
    }

    /**
     * In selection mode every click only toggles selection and never opens an item or fires a
     * navigation event.
     */
    fun onItemClicked(itemModel: DelegateItem) {
        when {
            gridState.isSelectable -> toggleSelection(itemModel)
            itemModel is ContainerIdentifiable -> {
                val container = gridState.mediaContainers.find { it.id == itemModel.containerId }
                val isUploading = container?.isUploading == true
                when (itemModel) {
                    is PhotoContainerItemModel -> {
                        // A photo container whose upload is in progress ignores the click.
                        if (isUploading) return
                        pairEvent.value = itemModel.containerId to itemModel.platform
                    }

                    is StrategyContainerItem,
                    is HorizontalDraftItemModel -> pairEvent.value = itemModel.containerId to null

                    else -> return
                }
            }

            itemModel is ContainerItem -> {

                // Pinned containers are checked before Instagram grid images, so a pinned copy
                // wins when both share an id; if neither matches, the click is ignored.
                val image = gridState.pinnedContainers.find { it.id == itemModel.id }
                    ?: gridState.instaGridImages.find { it.id == itemModel.id } ?: return

                when (gridState.platformType) {
                    PlatformType.TikTok -> showPostOption(image)
                    PlatformType.Facebook -> facebookEvent.value = image
                    PlatformType.Instagram -> {
                        when (getContainerType()) {
                            ContainerType.POST -> {
                                // A placeholder post opens the post screen; a real post opens the
                                // option sheet instead.
                                if (image.isPlaceholder()) {
                                    postEvent.value = image.id
                                } else {
                                    showPostOption(image)
                                }
                            }

                            ContainerType.REEL -> {
                                // Placeholder reels fire no event.
                                if (!image.isPlaceholder()) {
                                    instagramEvent.value = image.id
                                }
                            }

                            ContainerType.STORY -> {
                                storyEvent.value = image.permalink
                            }

                            else -> {}
                        }
                    }


                    PlatformType.Pinterest -> pinterestEvent.value = image.id
                    PlatformType.LinkedIn -> linkedinEvent.value =  image
                    PlatformType.YouTube -> youtubeEvent.value = image.id
                    else -> {}
                }

            }
        }
    }

    fun onHorizontalItemClicked(horizontalContainerItemModel: HorizontalContainerItemModel) {
        when {
            gridState.isSelectable -> toggleSelection(horizontalContainerItemModel)


            horizontalContainerItemModel is HorizontalDraftItemModel -> {
                val container =
                    gridState.mediaContainers.find { it.id.toString() == horizontalContainerItemModel.itemId }
                        ?: return

                mediaContainerEvent.value = container
            }


            // A published item that has no matching grid image fires no event.
            horizontalContainerItemModel is HorizontalPublishedItemModel -> {
                imageEvent.value =
                    gridState.instaGridImages.find { it.id == horizontalContainerItemModel.id }
                        ?: return
            }
        }
    }

    fun publishItemEvent(itemId: String) {
        when (gridState.platformType) {
            PlatformType.TikTok -> tiktokEvent.value = itemId
            PlatformType.Instagram -> instagramEvent.value = itemId
            else -> {}
        }
    }


    /**
     * Each source change launches its own render coroutine on the main dispatcher of
     * viewModelScope, so several changes in a row can start several renders.
     */
    fun renderGridViewState() {
        viewModelScope.launch {
            renderGridViewStateTask()
        }
    }

    /**
     * Builds the rows from the state: the active account's containers of this grid's type, in their
     * grid position, each marked selected when its id is in the selection.
     */
    private fun renderGridViewStateTask() {
        val state = gridState
        val containers = (state.originContainers as List<MediaContainerWithMedia>).filter {
            it.mediaContainer.containerType == getContainerType() && it.mediaContainer.isRemoved != true &&
                (state.activeAccountId == -1 || it.mediaContainer.accountId == state.activeAccountId) &&
                // Drafts are the containers without a date, Scheduled those with one.
                when (state.filterType) {
                    FilterType.DRAFTS -> !MediaContainerKt.isScheduledFor(it.mediaContainer)
                    FilterType.SCHEDULED -> MediaContainerKt.isScheduledFor(it.mediaContainer)
                    else -> true
                }
        }.sortedBy { it.mediaContainer.position ?: -1 }
        // The account's pinned containers lead the grid, in the order they were pinned.
        val pinnedIds = state.pinnedContainers.filter { state.activeAccountId == -1 || it.accountId == state.activeAccountId }.map { it.id }
        // Facebook and LinkedIn list their posts in rows (GridFragment's single column), with caption and date.
        val isList = state.platformType == PlatformType.Facebook || state.platformType == PlatformType.LinkedIn
        itemModelsLive.value = containers.sortedBy { pinnedIds.indexOf(it.mediaContainer.id.toString()).let { i -> if (i < 0) pinnedIds.size else i } }.map {
            val container = it.mediaContainer
            if (isList) HorizontalDraftItemModel(
                container.id.toString(), container.id, container.id.toString() in state.selected,
                PhotoItemModel(it.getCorrectPreviewUrl(), MediaContainerKt.getHasVideoResource(container), container.isCarousel == true),
                // The list's platform (the row's Facebook badge reads it).
                null, container.caption, if (state.platformType == PlatformType.Facebook) "FB" else "LINKEDIN_PAGES",
                container.scheduledFor, NoMessagesState(false), state.brandTimezone, null, false
            ) else if (it.getCorrectPreviewUrl().isEmpty() && !container.strategy?.label.isNullOrBlank()) container.strategy!!.let { strategy ->
                // A container put on the grid from a strategy, with no media yet, shows as the strategy's card (as the
                // media library shows it): its label on its colour, the text dark on a light colour.
                StrategyContainerItem(container.id.toString(), container.id, NoMessagesState(false), state.itemAspectRatio,
                    strategy.label.orEmpty(), state.platformType, CardSelectorMapper.toCardSelectorType(container),
                    strategy.colorHex?.let { hex -> Color.parseColor(hex) } ?: 0,
                    if ((ColorUtils.invertColorHex(strategy.colorHex) ?: 0f) < 0.14f) R.color.colorPrimary else R.color.white,
                    container.id.toString() in state.selected, container.id.toString() in pinnedIds)
            } else PhotoContainerItemModel(
                container.id.toString(), container.id, null, container.id.toString() in state.selected,
                NoMessagesState(false), container.canAutoPost == true, state.itemAspectRatio, CardSelectorType.All,
                GridPhotoViewData(it.getCorrectPreviewUrl(), MediaContainerKt.getHasVideoResource(container), container.isCarousel == true, false),
                false, container.platformOrigin, state.platformType, false, false, container.id.toString() in pinnedIds
            )
        } + if (state.filterType != FilterType.ALL) emptyList() else state.instaGridImages.filter {
            // Below the plan, what the account has published on its platform, as the platform lists it.
            it.accountId == state.activeAccountId && it.containerType == getContainerType() &&
                it.id !in state.hiddenPublishedPostsFromGridSet
        }.map {
            if (isList) HorizontalPublishedItemModel(it.id, PhotoItemModel(it.thumbnail ?: it.mediaUrl, it.isVideo(), it.isCarousel()),
                it.caption, null, it.timestamp, state.brandTimezone)
            else SocialNetworkItemModel(it.id, state.platformType, getContainerType(), state.itemAspectRatio, it.isPlaceholder(),
                GridPhotoViewData(it.thumbnail ?: it.mediaUrl, it.isVideo(), it.isCarousel(), it.isReelSharedToMainGrid), it.id in pinnedIds)
        }
        renderStateLive.value = Unit
    }

    /**
     * Swaps the grid places of the two selected containers and saves the new order; with any other
     * number selected the order stays. The selection is cleared either way.
     */
    fun onSwapSelectedContainers() {
        val state = gridState
        val selected = state.selected.toList()
        resetState()
        if (selected.size != 2) return
        val containers = state.mediaContainers.filter {
            it.containerType == getContainerType() && it.isRemoved != true &&
                (state.activeAccountId == -1 || it.accountId == state.activeAccountId)
        }.sortedBy { it.position ?: -1 }
        val ids = containers.map { it.id }.toMutableList()
        val first = selected[0].toIntOrNull()?.let(ids::indexOf) ?: -1
        val second = selected[1].toIntOrNull()?.let(ids::indexOf) ?: -1
        if (first < 0 || second < 0) return
        java.util.Collections.swap(ids, first, second)
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveContainerSequences(state.activeAccountId, ids, getContainerType(), containers)
        }
    }

    /** Pins the selected containers after those pinned already; the selection is cleared. */
    fun onPinDraftClicked() {
        savePins(gridState.pinnedContainers.map(::pinRequestItem) + gridState.selected.map { PinRequestBody.Item(it, PinType.post_container) })
    }

    /** Unpins the selected containers; the selection is cleared. */
    fun onUnpinDraftClicked() {
        savePins(gridState.pinnedContainers.filterNot { it.id in gridState.selected }.map(::pinRequestItem))
    }

    /** Pins a published post, after those pinned already. */
    fun onPinSocialMedia(postId: String) {
        savePins(gridState.pinnedContainers.map(::pinRequestItem) + PinRequestBody.Item(postId, PinType.published_container))
    }

    /** Unpins a published post. */
    fun onUnpinSocialMedia(postId: String) {
        savePins(gridState.pinnedContainers.filterNot { it.id == postId }.map(::pinRequestItem))
    }

    /** The selection's count as the option panel counts it (GridSelectableObserver: none out of selection mode). */
    fun notifySelectedCountChanged(count: Int) {
        selectedCountLive.value = count
    }

    /** The grid's state, and its replacement, in the forms the grid's observers call. */
    fun getCurrentState() = gridState

    fun setState(state: ViewState) {
        gridState = state
    }

    /** A pin of one of the grid's containers is a container pin, any other a published post's. */
    private fun pinRequestItem(pinned: InstaGridImage) = PinRequestBody.Item(pinned.id,
        if (gridState.mediaContainers.any { it.id.toString() == pinned.id }) PinType.post_container else PinType.published_container)

    /** Sends the account's whole pinned list; the stored pins follow the server's answer. */
    private fun savePins(items: List<PinRequestBody.Item>) {
        val accountId = gridState.activeAccountId
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            repository.pinMediaContainer(accountId, PinRequestBody(items))
        }
    }

    /**
     * The grid's pull to refresh: the active account's containers of the grid's type, its pinned list where
     * its platform pins (Instagram, TikTok) and what it published are fetched again; the stored ones, and the
     * grid with them, follow. A failed fetch of the containers posts its message, any other end refreshDoneEvent.
     */
    fun layoutSignal() {
        val accountId = gridState.activeAccountId
        viewModelScope.launch(Dispatchers.IO) {
            val platform = repository.getActiveUserAccountWithId(accountId)?.platform
            val result = repository.getMediaContainers(accountId, getContainerType())
            if (isInstagramOrNude(platform) || platform == "TIKTOK") repository.fetchPinnedMediaContainers(accountId)
            repository.fetchPublished(accountId, getContainerType(), null, platform ?: "Nude")
            val failure = result.failure
            if (failure != null) toastLiveData.postValue(failure.message) else refreshDoneEvent.postValue(Unit)
        }
    }

    /**
     * A drag of the grid's drafts ended on another place (GridItemTouchCallback): the account's containers of
     * the grid's type, in the order the drag left them, are saved as the grid's order; the drag's state is cleared.
     */
    fun onMovingFinish() {
        val state = gridState
        // Mask 7897087 replaces bits 0x8000 to 0x40000: not moved, no moved container, no moved list, no start.
        gridState = ViewState.`copy$default`(state, 0f, 0, 0, 0, null, null, null, null, null, false, null, null, false,
            null, false, null, ArrayList<Any>(), -1, 0, 0, null, null, 7897087)
        val containers = (state.movedContainers as List<MediaContainer>).filter {
            it.containerType == getContainerType() && it.isRemoved != true &&
                (state.activeAccountId == -1 || it.accountId == state.activeAccountId)
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveContainerSequences(state.activeAccountId, containers.map { it.id }, getContainerType(), containers)
            isLoading = false
        }
    }

    /** A drag of the grid's pins ended (GridItemTouchCallback): the pin at [from] goes to [to], and the account's pinned list is sent. */
    fun onMovingPinnedFinished(from: Int, to: Int) {
        val pins = gridState.pinnedContainers.toMutableList()
        if (from !in pins.indices || to !in pins.indices) return
        pins.add(to, pins.removeAt(from))
        val accountId = gridState.activeAccountId
        viewModelScope.launch(Dispatchers.IO) {
            repository.pinMediaContainer(accountId, PinRequestBody(pins.map(::pinRequestItem)))
        }
    }

    /** Shows the containers of the home screen's filter (all, drafts or scheduled). */
    fun onFilterChanged(filterType: FilterType) {
        gridState = gridState.copy(filterType = filterType)
        renderGridViewState()
    }

    private suspend fun deleteMediasTask(containerIds: List<Int>, deleteFromReminder: Boolean) {
        repository.deleteContainer(containerIds, deleteFromReminder)
    }

    private fun showPostOption(image: InstaGridImage) {
        val id = image.id
        val listOfPinnedIds = gridState.pinnedContainers
        val listOfPinnedIdsSize = listOfPinnedIds.size
        val isPinned = listOfPinnedIds.any { it.id == id }
        // Without internet access the option sheet is skipped and the item is published directly
        // through the platform event.
        if (!gridState.hasInternetAccess) {
            publishItemEvent(id)
            return
        }
        val pinAction = when {
            isPinned -> PinAction.UNPIN
            // At most three items can be pinned: with three already pinned, an unpinned item gets
            // no pin option.
            listOfPinnedIdsSize < 3 -> PinAction.PIN
            else -> PinAction.NONE
        }
        postOptionEvent.value = PostOptionModel(id, image.isReelSharedToMainGrid, pinAction)
    }

    fun subscribeUpload(containerId: Int) {
        // Each container is observed at most once, so repeated calls do not add the same source to
        // the mediator twice.
        if (uploadLiveByContainerId.containsKey(containerId)) return
        val live = repository.getMediaStateWithContainerIdLive(containerId)
        uploadLiveByContainerId[containerId] = live
        // Any upload state change triggers a full grid re-render through the mediator source added
        // on itemModelsLive.
        uploadStateMediator.addSource(live) {
            renderGridViewState()
        }
    }

    /**
     * Upload sources are detached and the map cleared so the mediator holds no repository LiveData
     * once the ViewModel is gone.
     */
    override fun onCleared() {
        gridState = ViewState()
        isLoading = false
        itemModelsLive.value = emptyList()

        pendingJob?.cancel()
        pendingJob = null

        uploadLiveByContainerId.values.forEach { liveData ->
            uploadStateMediator.removeSource(liveData)
        }
        uploadLiveByContainerId.clear()

        super.onCleared()
    }

    private var pendingJob: Job? = null

    /** The account, the number of containers recreated on it and their type, once a recreate succeeded. */
    val recreateSuccessEvent = SingleLiveEvent<Triple<UserAccount, Int, ContainerType>>()

    /**
     * Recreates each selected container on [account] as a [type]; the selection is cleared. The
     * success event counts the containers the server took.
     */
    fun recreateSelectedMedia(account: UserAccount, type: ContainerType) {
        val ids = gridState.selected.mapNotNull { it.toIntOrNull() }
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            val count = repository.getMediaContainers(ids).count { createContainer(this@GridViewModel, it, account, type).success != null }
            if (count > 0) recreateSuccessEvent.postValue(Triple(account, count, type))
        }
    }

    /**
     * Moves the selected containers off the grid into the media collection [collectionId] (the
     * move dialog's choice); the selection is cleared.
     */
    fun onAddToMediaCollection(collectionId: String) {
        val ids = gridState.selected.mapNotNull { it.toIntOrNull() }
        val accountId = gridState.activeAccountId
        resetState()
        if (ids.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            repository.addContainerFromGridToMediaCollection(accountId, collectionId, getContainerType(), ids)
        }
    }

    /** A Facebook or LinkedIn row's recreate: a copy of the container [containerId] as a [type] of [account]. */
    fun recreateContainer(account: UserAccount, type: ContainerType, containerId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val count = repository.getMediaContainers(listOf(containerId)).count { createContainer(this@GridViewModel, it, account, type).success != null }
            if (count > 0) recreateSuccessEvent.postValue(Triple(account, count, type))
        }
    }

    /** A Facebook or LinkedIn row's move: the container [containerId] goes off the grid into the media collection [collectionId]. */
    fun onAddToMediaCollection(collectionId: String, containerId: Int) {
        val accountId = gridState.activeAccountId
        viewModelScope.launch(Dispatchers.IO) {
            repository.addContainerFromGridToMediaCollection(accountId, collectionId, getContainerType(), listOf(containerId))
        }
    }

    /** A published post planned again: a new draft of the active account with its media and caption. */
    fun repostPublished(image: InstaGridImage) {
        val accountId = gridState.activeAccountId
        viewModelScope.launch(Dispatchers.IO) {
            newDraftOf(image, accountId, repository.getActiveUserAccountWithId(accountId), getContainerType())
        }
    }

    /** A published Instagram post's "recreate for TikTok": a new draft of its media and caption on the TikTok account [tiktokAccountId]. */
    fun recreateContainerForTikTok(tiktokAccountId: Int, postId: String) {
        val image = gridState.instaGridImages.firstOrNull { it.id == postId } ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val account = repository.getActiveUserAccountWithId(tiktokAccountId) ?: return@launch
            if (newDraftOf(image, tiktokAccountId, account, ContainerType.POST)) recreateSuccessEvent.postValue(Triple(account, 1, ContainerType.POST))
        }
    }

    /** Whether a new draft of [account] ([accountId]) with the published post's media and caption was made. */
    private suspend fun newDraftOf(image: InstaGridImage, accountId: Int, account: UserAccount?, type: ContainerType): Boolean {
        val url = image.mediaUrl ?: image.thumbnail ?: return false
        return repository.createContainer(
            userAccountId = accountId, hasVideo = image.isVideo(), type = type, singleContainer = false,
            caption = image.caption, firstComment = null, strategyId = null, platform = account?.platform,
            takeCoverImage = false, isLocalMedias = true, localMediasFileUri = listOf(url), pinterestPinData = null, altTexts = null
        ).success != null
    }

    /** A published post's "hide from grid": the grid shows it no more (the state's hidden posts). */
    fun hideFromGrid(postId: String) {
        gridState = gridState.copy(hiddenPublishedPostsFromGridSet = gridState.hiddenPublishedPostsFromGridSet + postId)
        renderGridViewState()
    }

    /** Makes [account] the active one (the recreate's "see post"). */
    fun switchAccount(account: UserAccount) {
        viewModelScope.launch(Dispatchers.IO) { repository.switchUserAccount(account.id) }
    }

    companion object {
        suspend fun createContainer(
            vm: GridViewModel,
            container: MediaContainerWithMedia,
            account: UserAccount,
            type: ContainerType
        ): RequestResult<BaseDataModel<MediaContainer>> {
            val medias = container.medias
            val videoUrl = medias.firstOrNull { it.isVideo == true }?.url
            val mediaUrls: List<String> = when {
                // YouTube Shorts sends only the first video; with no usable video URL the list is
                // empty rather than falling back to images.
                account.isYouTubeShorts -> if (videoUrl.isNullOrBlank()) emptyList() else listOf(videoUrl)
                // For Facebook, TikTok and LinkedIn, a multi-media container holding a video is
                // reduced to that one video URL, so singleContainer below comes out false; single
                // media or no video keeps every URL, videos first.
                account.isFacebook || account.isTiktok || account.isLinkedin ->
                    if (medias.size.orZero() > 1 && videoUrl != null) {
                        // An empty video URL falls back to the first media's URL
                        if (videoUrl.isEmpty()) {
                            // If the first media has no URL either, a one-element list holding an
                            // empty string is sent so the list stays non-empty.
                            medias.firstOrNull()?.url?.let { listOf(it) } ?: listOf("")
                        } else listOf(videoUrl)
                    } else medias.sortedByDescending { it.isVideoResource }.mapNotNull(Media::url)

                else -> medias.sortedByDescending { it.isVideoResource }.mapNotNull(Media::url)
            }
            return vm.repository.createContainer(
                userAccountId = account.id,
                hasVideo = MediaContainerKt.getHasVideoResource(container.mediaContainer),
                type = type,
                singleContainer = mediaUrls.size > 1,
                caption = container.mediaContainer.caption,
                firstComment = container.mediaContainer.takeIf { isInstagramOrNude(account.platform) || isLinkedin(account.platform) || account.isFacebook }?.comment,
                strategyId = container.mediaContainer.strategy?.strategyId,
                platform = account.platform,
                takeCoverImage = if (account.isAccountBusiness || account.isPersonal) {
                    // A single media that is a video always takes a cover image; otherwise only a
                    // Pinterest origin with exactly one video and one still does (two videos or
                    // two stills give false).
                    if (medias.getOrNull(0)?.isVideoResource == true && medias.size == 1) {
                        true
                    } else if (vm.gridState.platformOrigin == "PINTEREST") {
                        medias.any { it.isVideoResource } &&
                            medias.any { !it.isVideoResource } && medias.size == 2
                    } else false
                } else false,
                isLocalMedias = true,
                localMediasFileUri = mediaUrls,
                pinterestPinData = if (account.isPinterest && vm.gridState.platformOrigin == "PINTEREST") container.mediaContainer.pinterestPinData else null,
                altTexts = if (isLinkedin(account.platform) || account.isFacebook) medias.map { it.altText } as ArrayList<String?> else null
            )
        }

        private suspend fun trackMediaUpload(vm: GridViewModel) {
            // The reported media count is the size of the current selection.
            val count = vm.gridState.selected.size
            // DataSource's form, in the order the media library's upload event passes it (MediaSourceViewModel).
            vm.repository.sendMixpanelMediaUploadedEvent(
                "Upload Media",
                "Grid",
                "",
                vm.gridState.platformOrigin,
                null,
                count,
                "Collections"
            )
        }
    }
}

/**
 * ViewState's copy under the names the grid's callers give its fields: the id set is the selection,
 * the aspect ratio and span count are the item ratio and the placeholder count, the user and its
 * active account set the ids, the user's brand its timezone.
 */
fun ViewState.copy(
    idSet: Set<String>? = null,
    userAccount: User? = null,
    userWithAccount: UserWithAccountWithBusinessWithBrand? = null,
    originContainers: List<MediaContainerWithMedia> = this.originContainers as List<MediaContainerWithMedia>,
    mediaContainers: List<MediaContainer> = this.mediaContainers,
    instaGridImages: List<InstaGridImage> = this.instaGridImages,
    pinnedContainers: List<InstaGridImage> = this.pinnedContainers,
    aspectRatio: Float = itemAspectRatio,
    spanCount: Int = defaultPlaceholderCount,
    platformType: PlatformType = this.platformType,
    isSelectable: Boolean = this.isSelectable,
    filterType: FilterType = this.filterType,
    hasInternetAccess: Boolean = this.hasInternetAccess,
    hiddenPublishedPostsFromGridSet: Set<*> = this.hiddenPublishedPostsFromGridSet,
) = ViewState(
    aspectRatio, spanCount, userAccount?.activeAccountId ?: activeAccountId, userAccount?.id ?: userId,
    originContainers, mediaContainers, instaGridImages, pinnedContainers, filterType, isSelectable,
    idSet?.let { ArrayList(it) } ?: selected, platformType, platformOrigin, hasInternetAccess, uploading,
    isItemMoved, movedItemContainer, movedContainers, moveStartedPosition, startPositionOfMovedPinnedContainer,
    newPositionForMovedPinnedContainer, hiddenPublishedPostsFromGridSet,
    userWithAccount?.accountWithBusinessAndBrand?.brand?.brandTimezone ?: brandTimezone
)
