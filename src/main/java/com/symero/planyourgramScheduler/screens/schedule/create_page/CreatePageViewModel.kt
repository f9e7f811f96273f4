/*
 * Backs the screen that creates and edits a scheduled media container. The page is held in one
 * CreatePageState snapshot, with the loaded container beside the edited copy, and setters replace
 * that snapshot with copies. The changes then go out through LiveData fields, one-shot events and
 * the uiState flow. Platform data is fetched on IO and written back on the main thread.
 * validateMedia checks medias against per-platform limits. saveContainer applies platform rules
 * that switch auto-post or cross-posting off, detects unsaved changes on back and checks daily and
 * monthly limits. It then removes a dropped strategy, updates the container and reports the
 * outcome through events.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasDiscloseVideoTikTok
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getMediasCount
import com.symero.planyourgramScheduler.data.model.user.brand.BrandKt.getUploadedMediaTotal
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.isScheduleTimeValid
import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError
import com.symero.planyourgramScheduler.screens.schedule.create_page.model.TikTokPrivacyLevel
import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewItem
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getEnabledComment
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getEnabledDuet
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getEnabledStitch
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getCanBeAutoPosted
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.isNotEmpty
import com.symero.planyourgramScheduler.data.model.media.PinterestPinDataKt.getLinkSafe
import com.symero.planyourgramScheduler.data.model.media.PinterestPinDataKt.getTitleSafe
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isInstagram
import com.symero.planyourgramScheduler.screens.schedule.SaveOption
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.areContentsTheSame
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.isScheduledAfter
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import limits.maxMediaCountFor
import metadata.ImageMetadata
import metadata.MediaMetadata
import metadata.VideoMetadata
import numbers.toLimitValue
import model.PinterestBoardItem
import androidx.lifecycle.asFlow
import draft.media.DraftListItem
import draft.media.DraftMedia

/**
 * account holds the once-only dialog flags and post-dialog preferences that are read and written
 * here. repository serves every remote call.
 */
class CreatePageViewModel(
    val account: Account,
    val repository: DataSource,
    val subscriptionFeatureRepository: SubscriptionFeatureRepository
) : ViewModel() {

    /** The name the extension files use for the repository. */
    val dataSource: DataSource get() = repository

    /**
     * Cancelled and cleared in onCleared, together with boardsJob.
     */
    var creatorInfoJob: Job? = null

    var boardsJob: Job? = null

    /**
     * The page's snapshot: original and edited containers, medias, platform, limits and the
     * fetched platform lists. Its fields change by assigning a copy of the whole state. It is
     * built positionally, so the argument order has to follow CreatePageState's constructor.
     */
    var state = CreatePageState(
        null, null, ContainerType.POST, ContainerType.POST, "Nude", emptyList(), emptyList(), null, null, null,
        -1, "", false, false, null, null, 0, true, null, 0, 300, emptyList(), 0, emptyList(), null, null, null,
        null, null, SubscriptionType.plann_free, null, null, true, true, true, true, true, true, true, 0, null
    )

    /**
     * A replay of one keeps the latest schedule change for a collector that subscribes later.
     * changeScheduledTimeAndAutoPost emits into it with tryEmit, which does not suspend.
     */
    val scheduleUpdatedFlow = MutableSharedFlow<Unit>(1)
    /**
     * The loading overlay flag. IO coroutines write it with postValue, and main-thread coroutines
     * such as revertMedia set value directly.
     */
    val isLoading = MutableLiveData<Boolean>()
    /** The account flow's editor signal: may the user's role on the account manage content (ScheduleFieldsEnabler). */
    val editorLive = MutableLiveData<Boolean>()
    val closeScreenEvent = SingleLiveEvent<Unit>()
    /** The AI post ideas prompt is due (checkShouldShowCaptionIdeasGeneratorModal). */
    val scheduleEvent = SingleLiveEvent<Unit>()
    val isPreviewAvailable = MutableLiveData<Boolean>()
    val mediasLive = MutableLiveData<Boolean>()
    val isScheduleValid = MutableLiveData<Boolean>()
    val containerLive = MutableLiveData<MediaContainer?>()
    val progressUploadingLive = MutableLiveData<List<DraftListItem>>()
    val selectedMediaLive = MutableLiveData<Media?>()
    val captionLive = MutableLiveData<Boolean>()
    val titleLive = MutableLiveData<Boolean>()
    val brandLive = MutableLiveData<Boolean>()
    val platformLive = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    /** Whether the rate prompt is due after an action (PerformUserAction). */
    val errorsLive = MutableLiveData<Boolean>()
    /** A time was picked or cleared (changeScheduledTimeAndAutoPost), a moment later. */
    val mediaRemovedEvent = SingleLiveEvent<Unit>()
    val deleteSuccess = SingleLiveEvent<Unit>()
    val postNowSuccess = SingleLiveEvent<Unit>()
    val containerSavedEvent = SingleLiveEvent<Unit>()
    val mediaTaggedEvent = SingleLiveEvent<Unit>()
    val upgradeEvent = SingleLiveEvent<Unit>()
    val remainingPostsLive = SingleLiveEvent<Int>()
    /** The index of the last media once medias were added (subscribeMediaContainerWithMedias). */
    val uploadLimitEvent = SingleLiveEvent<Int>()
    val creatorInfoLive = MutableLiveData<Boolean>()
    val creatorInfoErrorEvent = SingleLiveEvent<Unit>()
    val durationLimitEvent = SingleLiveEvent<Unit>()
    val boardCreatedEvent = SingleLiveEvent<Unit>()
    val privacyOptionsLive = MutableLiveData<List<WhoCanViewItem>>()
    val tikTokDisclosureLive = MutableLiveData<Boolean>()
    /** The brand's time zone, as the account flow gives it (subscribeAccountFlow); the calendar page closes when it changes. */
    val tiktokCreatorLive = MutableLiveData<String?>()
    val celebrationEvent = SingleLiveEvent<Unit>()
    val reviewPromptEvent = SingleLiveEvent<Unit>()
    val autoPostUnavailableEvent = SingleLiveEvent<Unit>()
    val crossPostRemovedEvent = SingleLiveEvent<Unit>()
    val carouselLimitEvent = SingleLiveEvent<Unit>()
    val storyLimitEvent = SingleLiveEvent<Unit>()
    val selectedCategoryLive = MutableLiveData<Boolean>()
    val privacyRequiredEvent = SingleLiveEvent<Unit>()
    val selfOnlyEvent = SingleLiveEvent<Unit>()
    /** The disclose switch of a video not yet disclosed: the disclose dialog opens (CreatePageObserveLambda36). */
    val frameRateErrorEvent = SingleLiveEvent<Unit>()
    val interactionsDisabledEvent = SingleLiveEvent<Unit>()
    val storyRatioErrorEvent = SingleLiveEvent<Unit>()
    val imageFormatErrorEvent = SingleLiveEvent<Unit>()
    val boardNameLive = MutableLiveData<String>()
    // How far an upload into the container is, in percent; null when none runs (updateUploadProgress).
    val youtubeLive = MutableLiveData<Float?>()
    /** The account's strategies, listed by the strategy dropdown (SubscribeStrategiesFlow). */
    val publishedLive = MutableLiveData<List<Strategy>>()
    val pinterestBoardItemsLive = MutableLiveData<List<PinterestBoardItem>>()
    val boardErrorEvent = SingleLiveEvent<Unit>()
    /** The picked playlists' titles (PlaylistsResultListener) and the picked category's title (YoutubeCategoryClickHandler), as the YouTube block shows them. */
    val youtubeCategoriesLive = MutableLiveData<String>()
    val playlistsLive = MutableLiveData<String>()
    val youtubePlaylistsLive = MutableLiveData<Boolean>()
    val selectedPlaylistsLive = MutableLiveData<Boolean>()
    val youtubeErrorEvent = SingleLiveEvent<Unit>()
    val linkedInOptionsLive = MutableLiveData<Boolean>()
    val mediaLimitEvent = SingleLiveEvent<Unit>()

    // Post now: the medias' metadata warnings and the platform (checkMediaMetadataForPostNow);
    // copy-and-post: whether its posting steps show first (checkShouldShowPostDialogAndPost).
    val autoPostEvent = SingleLiveEvent<Pair<List<Int>, String>>()
    val captionEvent = SingleLiveEvent<Boolean>()

    // What a save (saveContainer) reports: unsaved changes on back, the daily auto-post limit, a new
    // schedule time, a reel leaving the grid, the medias of a new Facebook copy, the first
    // multi-platform post, the Facebook copy to open next (its id, the Facebook account) and a failed update.
    val postLimitEvent = SingleLiveEvent<Unit>()
    val crossPostEvent = SingleLiveEvent<Unit>()
    val titleEvent = SingleLiveEvent<Unit>()
    val navigationEvent = SingleLiveEvent<Unit>()
    val mediaAddedEvent = SingleLiveEvent<Int>()
    val multiplatformCelebrationEvent = SingleLiveEvent<Unit>()
    val durationErrorEvent = SingleLiveEvent<Pair<Int?, Int>>()
    val brandLimitEvent = SingleLiveEvent<Unit>()

    // What opening a stored container (fetchContainerCoroutine) reports: the container is gone from
    // the account's sequences, the container as fetched, and one still waiting in the copy-and-post
    // sequence; and the end of an account switch (switchUserAccount).
    val imageErrorEvent = SingleLiveEvent<Unit>()
    val containerFetchLive = MutableLiveData<MediaContainer>()
    val sizeErrorEvent = SingleLiveEvent<Unit>()
    val dimensionErrorEvent = SingleLiveEvent<Unit>()

    /**
     * Flags the screen derives for display, which this class reads back: auto-post permissions,
     * cross-post state, media errors and the TikTok checkboxes. It is built positionally like
     * state, and it changes through update, which copies the latest value.
     */
    val uiState = MutableStateFlow(
        CreatePageUiState(
            false, false, false, false, false, false, null, null, -1, null, false, null, false, false, false,
            false, null, null, null, true, "Nude", false, TikTokCheckBoxesState(true, true, true), true, true, true
        )
    )

    /**
     * Carries the medias whose metadata the screen should check, as chosen by publishVideoMedia.
     */
    val videoMediaEvent = SingleLiveEvent<List<Media>>()

    /**
     * Emits the medias to publish once the container is scheduled; otherwise clears the media errors.
     */
    internal fun publishVideoMedia() {
        // Platforms outside this list get neither the event nor the error reset.
        if (state.accountPlatform !in listOf(
                "TIKTOK",
                "LINKEDIN_PAGES",
                "YOUTUBE",
                "FB",
                "IG_BUSINESS",
                "LINKEDIN_PERSONAL"
            )
        ) return

        // Only a scheduled container with at least one media is checked. TikTok sends every media,
        // and so do Instagram business stories. Other platforms send only the videos, so the list
        // can be empty when there is no video. Otherwise the media errors are cleared.
        if (state.updatedContainer?.scheduledFor != null && state.medias.isNotEmpty()) {
            when (state.accountPlatform) {
                "TIKTOK" -> state.medias
                "IG_BUSINESS" -> if (state.draftContainerType == ContainerType.STORY) {
                    state.medias
                } else {
                    state.medias.filter { it.isVideoResource }
                }

                else -> state.medias.filter { it.isVideoResource }
            }.let {
                videoMediaEvent.postValue(it)
            }
        } else {
            resetMediaErrors()
        }
    }

    /**
     * Removes one container by id. Success and failure are checked independently, and the overlay
     * is turned off in either case.
     */
    internal suspend fun deleteFromGrid(containerId: Int, fromAll: Boolean) {
        isLoading.postValue(true)
        val result = repository.deleteContainer(listOf(containerId), fromAll)
        result.success?.let { deleteSuccess.postValue(Unit) }
        result.failure?.let { errorMessage.postValue(it.message) }
        isLoading.postValue(false)
    }

    /**
     * Removes the container from its media collection rather than from the grid. The request maps
     * the collection id to a list holding the container id as a string. Without a collection id or
     * a brand id, it returns before showing the overlay.
     */
    internal suspend fun deleteFromMediaCollection(container: MediaContainer) {
        val containerId = container.id.toString()
        val collectionId = container.mediaCollectionId ?: return
        val brandId = state.brand?.id ?: return

        isLoading.postValue(true)
        val result = repository.removeContainersFromMediaCollection(
            brandId,
            mapOf(collectionId to listOf(containerId))
        )

        result.success?.let { deleteSuccess.postValue(Unit) }
        result.failure?.let { errorMessage.postValue(it.message) }
        isLoading.postValue(false)
    }

    /**
     * Starts the three fetches independently. Each checks its own preconditions and none waits for
     * another, so they can finish in any order.
     */
    internal fun fetchPlatformData() {
        fetchTikTokCreatorInfo()
        fetchPinterestBoards()
        fetchYoutubeCategoriesAndPlaylists()
    }

    /**
     * Reads the active account id on the IO thread. It quits silently when the id is missing or
     * the request brings no data.
     */
    private fun fetchTikTokCreatorInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val accountId = state.activeAccountId ?: return@launch
            val info = repository.getTikTokCreatorInfo(accountId).success?.data ?: return@launch
            // What the requests bring is written on the main thread, where the screen's edits and the
            // account and media subscriptions write the state, so that no write is lost.
            withContext(Dispatchers.Main) {
                // 300 is the fallback maximum duration when the server omits one. validateMedia
                // compares TikTok video durations with this value.
                state = state.copy(
                    privacyLevelOptionsForTikTok = info.tiktokPrivacyLevelOptions ?: listOf(),
                    maxVideoDurationForTikTok = info.maxVideoDuration ?: 300
                )
            }
        }
    }

    private fun fetchPinterestBoards() {
        viewModelScope.launch(Dispatchers.IO) {
            val accountId = state.activeAccountId ?: return@launch
            // The request's board list replaces state.pinterestBoards. A missing list leaves the
            // previous one in place.
            val boards = repository.fetchPinterestBoards(accountId).success?.data?.items ?: return@launch
            withContext(Dispatchers.Main) {
                state = state.copy(pinterestBoards = boards)
                // The list marks the edited container's first board, if it has one.
                selectPinterestBoard(state.updatedContainer?.pinterestBoards?.firstOrNull())
            }
        }
    }

    /**
     * The channel's lists, the container's category (or the default one) and playlists, as
     * FetchYoutubeCategoriesAndPlaylists sets them; on the main thread, where the state is written.
     */
    private fun fetchYoutubeCategoriesAndPlaylists() {
        // Runs on the main dispatcher. FetchYoutubeCategoriesAndPlaylists receives this view model
        // and works on its state.
        viewModelScope.launch { FetchYoutubeCategoriesAndPlaylists(this@CreatePageViewModel)() }
    }

    /**
     * Maps every fetched category to a row and marks the one whose id equals the selected
     * category's id. No categories gives an empty list.
     */
    fun getYoutubePresentationItems(): List<YoutubePresentationItem> {
        val categoryId = state.selectedYoutubeCategory?.id
        return state.youtubeCategories.orEmpty().map {
            YoutubePresentationItem(it.id, it.title, categoryId == it.id)
        }
    }

    /**
     * Uses the same mapping for playlists, but any number of rows can be marked: each playlist
     * whose id is among the selected ones.
     */
    fun getYoutubePlaylistItems(): List<YoutubePresentationItem> {
        val youtubePlaylistIds = state.selectedYoutubePlaylists.orEmpty().map { it.id }
        return state.youtubePlaylists.orEmpty().map {
            YoutubePresentationItem(it.id, it.title, youtubePlaylistIds.contains(it.id))
        }
    }

    /**
     * True when the draft holds what auto-post cannot take. That is a POST with more than one
     * media while carousel auto-post is not allowed, or any STORY while story auto-post is not
     * allowed. It is never true for a REEL. When it is true, createContainer skips turning
     * auto-post on and changeScheduledTimeAndAutoPost sets it to false.
     */
    val canAddMedia: Boolean
        get() = when (state.draftContainerType) {
            ContainerType.POST -> getMediasCount(state.updatedContainer) > 1 && !state.isCarouselsAutopostAllowed
            ContainerType.STORY -> !state.isStoryAutopostAllowed
            ContainerType.REEL -> false
        }

    /**
     * Counts this post as one more than the brand's posts this month plus its scheduled posts. A
     * container that was already scheduled, or no limit at all, gives false, and an unknown brand
     * gives true. Example: a limit of 10 with 6 posted and 3 scheduled gives 9 + 1 >= 10, so the
     * result is true.
     */
    val isPostLimitReached: Boolean
        get() {
            if (state.originalContainer?.scheduledFor != null) return false
            val mediaPostedLimit = state.mediaPostedLimit ?: return false
            val brand = state.brand ?: return true
            val posted = (brand.postedCountMonth ?: 0) + (brand.scheduledCount ?: 0)
            return posted + 1 >= mediaPostedLimit
        }

    /** The disclosure DiscloseVideoContentDialog applies (both off: UpdateTikTokPrivacy clears it). */
    fun updatePrivacyLevel(brandOrganic: Boolean, brandedContent: Boolean) {
        // Starts from the privacy level already stored on the edited container.
        var privacyLevel: String? = state.updatedContainer?.containerData?.tiktokPrivacyLevel
        // Disclosing a video while the level is SELF_ONLY switches to the first public or
        // followers option the server offered. If neither is offered, the level becomes null.
        if ((brandedContent || brandOrganic) && privacyLevel == "SELF_ONLY") {
            selfOnlyEvent.postValue(Unit)
            // Example: with options [FOLLOWER_OF_CREATOR, SELF_ONLY], level SELF_ONLY and branded
            // content on, selfOnlyEvent fires and the level becomes FOLLOWER_OF_CREATOR.
            privacyLevel = state.privacyLevelOptionsForTikTok.find {
                it == "PUBLIC_TO_EVERYONE" || it == "FOLLOWER_OF_CREATOR"
            }
        }

        // Writes the level and both toggles into a copy of obtainContainerData() and publishes the
        // edited container.
        state = state.copy(
            updatedContainer = state.updatedContainer?.copy(
                containerData = state.updatedContainer?.obtainContainerData()?.copy(
                    tiktokPrivacyLevel = privacyLevel,
                    brandOrganicToggle = brandOrganic,
                    brandContentToggle = brandedContent
                )
            )
        )
        containerLive.postValue(state.updatedContainer)
    }

    /** The action counts toward the rate prompt; errorsLive says whether the prompt is due (RateDialogShower). */
    fun performUserAction(action: ReviewRepository.UserActionType) {
        // Runs PerformUserAction on the main dispatcher with this view model.
        viewModelScope.launch { PerformUserAction(this@CreatePageViewModel, action)() }
    }

    /** The answer to the rate prompt (ConfirmRateDialogAction). */
    fun performReviewAction(action: ReviewRepository.ReviewActionType) {
        viewModelScope.launch { PerformReviewAction(this@CreatePageViewModel, action)() }
    }

    /**
     * Publishes the edited container at once. Without a container there is no request and no
     * overlay.
     */
    fun postNowContainer() {
        viewModelScope.launch(Dispatchers.IO) {
            val container = state.updatedContainer ?: return@launch
            isLoading.postValue(true)
            val result = repository.postNowContainer(container)
            result.success?.let { postNowSuccess.postValue(Unit) }
            result.failure?.let { errorMessage.postValue(it.message) }
            isLoading.postValue(false)
        }
    }

    /**
     * Tags the media and then fires mediaTaggedEvent, whatever the request returned. A null media
     * does nothing.
     */
    fun tagMedia(media: Media?) {
        viewModelScope.launch(Dispatchers.IO) {
            val taggedMedia = media ?: return@launch
            repository.tagMedia(taggedMedia)
            mediaTaggedEvent.postValue(Unit)
        }
    }

    /**
     * Refreshes the brand on IO, and with it the posted, scheduled and upload counts that the
     * limit checks read. The brand is stored on the main thread. An unknown brand leaves state
     * unchanged.
     */
    fun updateBrandLimits(brandId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val brand = repository.getBrand(brandId) ?: return@launch
            withContext(Dispatchers.Main) { state = state.copy(brand = brand) }
        }
    }

    /**
     * An index out of range selects null. Only a real change is stored and posted, so reselecting
     * the current media posts nothing.
     */
    fun selectMediaAt(index: Int) {
        val selectedMedia = state.medias.getOrNull(index)
        if (selectedMedia != state.currentMedia) {
            state = state.copy(currentMedia = selectedMedia)
            selectedMediaLive.postValue(state.currentMedia)
        }
    }

    /**
     * Publishes the whole board list, sorted by name with boards without a name first, and marks
     * the matching board. Ids and names missing from a board show as empty strings. The edited
     * container keeps only the selected board's id, or an empty list when boardId, null included,
     * matches no board.
     */
    fun selectPinterestBoard(boardId: String?) {
        pinterestBoardItemsLive.postValue(
            state.pinterestBoards
                .sortedWith(compareBy { it.name })
                .map {
                    PinterestBoardItem(
                        id = it.id ?: "",
                        name = it.name ?: "",
                        isPrivate = it.privacy?.isPrivate() ?: false,
                        isSelected = (it.id ?: "") == boardId,
                    )
                }
        )

        val pinterestBoard = state.pinterestBoards.find { it.id == boardId }
        state = state.copy(selectedPinterestBoard = pinterestBoard)
        boardNameLive.postValue(pinterestBoard?.name ?: "")
        if (pinterestBoard != null) {
            state = state.copy(
                updatedContainer = state.updatedContainer?.copy(pinterestBoards = listOf((pinterestBoard.id ?: "")))
            )
        } else {
            state = state.copy(
                updatedContainer = state.updatedContainer?.copy(pinterestBoards = listOf())
            )
        }
    }

    /**
     * Only Instagram business and TikTok accounts take the toggle, and other platforms ignore it.
     * For TikTok, turning auto-post off hides the disclosure prompt. Turning it on shows the
     * prompt only when the container is scheduled and has no privacy level yet.
     */
    fun setAutoPost(isEnabled: Boolean) {
        if (state.accountPlatform == "IG_BUSINESS" || state.accountPlatform == "TIKTOK") {
            state = state.copy(updatedContainer = state.updatedContainer?.copy(canAutoPost = isEnabled))
            if (state.accountPlatform == "TIKTOK") {
                if (!isEnabled) {
                    tikTokDisclosureLive.postValue(false)
                } else {
                    tikTokDisclosureLive.postValue(
                        state.updatedContainer?.containerData?.tiktokPrivacyLevel == null &&
                            state.updatedContainer?.scheduledFor != null
                    )
                }
            }
            uiState.update { it.copy(isAutoPostEnabled = isEnabled) }
            containerLive.postValue(state.updatedContainer)
        }
    }

    /**
     * Turns auto-post on for the edited container unless canAddMedia is true.
     */
    fun createContainer() {
        if (canAddMedia) return
        state = state.copy(updatedContainer = state.updatedContainer?.copy(canAutoPost = true))
        containerLive.postValue(state.updatedContainer)
    }

    /** The loading overlay, from any thread. */
    fun setLoading(loading: Boolean) = isLoading.postValue(loading)

    /**
     * Each text edit refreshes isPreviewAvailable, because preview depends on whether the
     * container is empty.
     */
    fun setCaption(caption: String?) {
        state = state.copy(updatedContainer = state.updatedContainer?.copy(caption = caption))
        updatePreviewAvailability()
    }

    /**
     * The title lives in the container's Pinterest pin data, and a copy of obtainPinterestData()
     * takes the new title.
     */
    fun setTitle(title: String?) {
        state = state.copy(updatedContainer = state.updatedContainer?.copy(pinterestPinData = state.updatedContainer?.obtainPinterestData()?.copy(title = title)))
        updatePreviewAvailability()
    }

    /**
     * Enabling marks the container as cross-posted, using its own id as the value, and disabling
     * sets null. When nothing changes there is no copy and nothing is posted to containerLive.
     */
    fun setCrossPosted(isEnabled: Boolean) {
        val crossPostedContainerId =
            if (isEnabled) state.updatedContainer?.id else null
        if (crossPostedContainerId == state.updatedContainer?.crossPostedContainerId) return
        state = state.copy(
            updatedContainer = state.updatedContainer?.copy(
                crossPostedContainerId = crossPostedContainerId
            )
        )
        containerLive.postValue(state.updatedContainer)
    }

    /**
     * Applies a picked or cleared time. The decisions below read the container as it was before
     * the new time is stored further down. That is how a first schedule, with no previous time, is
     * told apart from a reschedule.
     */
    fun changeScheduledTimeAndAutoPost(scheduledTime: String?) {
        // Brand counts refresh in the background. The limit check below still uses the counts
        // already in state.
        state.brand?.id?.let { updateBrandLimits(it) }
        if (state.accountPlatform == "YOUTUBE" ||
            state.accountPlatform == "FB" ||
            state.accountPlatform == "LINKEDIN_PERSONAL" ||
            state.accountPlatform == "LINKEDIN_PAGES" ||
            state.accountPlatform == "IG_BUSINESS" ||
            state.accountPlatform == "TIKTOK"
        ) {
            // Tells collectors that the schedule changed, only for these six platforms.
            scheduleUpdatedFlow.tryEmit(Unit)
        }
        // With a time set, userCanAutoPost false, a platform other than IG_PERSONAL and
        // canAddMedia false, a first schedule turns auto-post on and a reschedule keeps the
        // previous value. Every other case turns it off. Example: clearing the time always gives
        // false.
        val canAutoPost: Boolean? =
            if (scheduledTime != null && !state.userCanAutoPost && state.accountPlatform != "IG_PERSONAL" && !canAddMedia) {
                if (state.updatedContainer?.scheduledFor == null) true else state.updatedContainer?.canAutoPost
            } else {
                false
            }
        val originallyHasNoSchedule = state.updatedContainer?.scheduledFor == null
        val currentUiState = uiState.value
        // Cross-posting switches on automatically only on the first schedule of an Instagram POST.
        // The ui flags have to allow it, the original must not be cross-posted, and the monthly
        // limit must not be reached. Clearing the time of such a post switches cross-posting off.
        if (originallyHasNoSchedule && scheduledTime != null && state.isInstagramAccount() &&
            state.draftContainerType == ContainerType.POST &&
            currentUiState.isCarouselsAutopostAllowed &&
            !(currentUiState.isCrossPostLimited && currentUiState.isCrossPostLocked) &&
            currentUiState.isStoryAutopostAllowed && currentUiState.isCrossPostEnabled &&
            state.originalContainer?.crossPostedContainerId == null && !isPostLimitReached
        ) {
            setCrossPosted(true)
        } else if (state.originalContainer?.crossPostedContainerId == null && scheduledTime == null && state.isInstagramAccount() && state.draftContainerType == ContainerType.POST) {
            setCrossPosted(false)
        }

        // True when the time changes while both the original and the edited container are
        // cross-posted. For an Instagram POST with carousel auto-post allowed, the screen is told
        // that the cross-post goes away.
        val hasSchedule =
            state.updatedContainer?.scheduledFor != scheduledTime && state.updatedContainer?.crossPostedContainerId != null && state.originalContainer?.crossPostedContainerId != null
        if (hasSchedule && state.isInstagramAccount() && state.draftContainerType == ContainerType.POST && uiState.value.isCarouselsAutopostAllowed) {
            crossPostRemovedEvent.postValue(Unit)
        }
        // Only a first schedule is checked against the monthly limit. checkScheduleLimit posts
        // remainingPostsLive itself when the limit is hit.
        if (scheduledTime != null && state.updatedContainer?.scheduledFor == null) {
            viewModelScope.launch {
                checkScheduleLimit()
            }
        }

        // The time and the auto-post value computed above are stored together in one copy.
        state = state.copy(
            updatedContainer = state.updatedContainer?.copy(
                scheduledFor = scheduledTime,
                canAutoPost = canAutoPost
            )
        )
        containerLive.postValue(state.updatedContainer)

        // The celebration shows once per container type and platform, because the flag is set
        // before the event is posted.
        if (scheduledTime != null) {
            if (!account.isScheduleCelebrationDialogShown(
                    state.draftContainerType,
                    state.accountPlatform
                )
            ) {
                account.setScheduleCelebrationDialogShown(
                    state.draftContainerType,
                    state.accountPlatform
                )
                celebrationEvent.postValue(Unit)
            }
        }
        viewModelScope.launch { notifyMediaRemovedAfterDelay() }
    }

    /**
     * Stores the level and hides the disclosure prompt once a non-empty level is picked. It then
     * rebuilds the who-can-view list.
     */
    fun setTikTokPrivacyLevel(privacyLevel: String?) {
        state = state.copy(
            updatedContainer = state.updatedContainer?.copy(
                containerData = state.updatedContainer?.obtainContainerData()
                    ?.copy(tiktokPrivacyLevel = privacyLevel)
            )
        )
        containerLive.postValue(state.updatedContainer)
        if (!privacyLevel.isNullOrEmpty()) {
            tikTokDisclosureLive.postValue(false)
        }
        // Rows keep the enum's declaration order and include only the levels the server offered.
        // The third flag is false for SELF_ONLY while the video is disclosed, and true in every
        // other case. Example: options [PUBLIC_TO_EVERYONE, SELF_ONLY] with a disclosed video give
        // two rows, and SELF_ONLY's flag is false.
        val privacyOptions =
            TikTokPrivacyLevel.values().filter { state.privacyLevelOptionsForTikTok.contains(it.name) }
        privacyOptionsLive.postValue(privacyOptions.map {
            WhoCanViewItem(
                it,
                it.name == privacyLevel,
                if (it == TikTokPrivacyLevel.SELF_ONLY) !getHasDiscloseVideoTikTok(state.updatedContainer?.containerData) else true
            )
        })
    }

    /**
     * Uses the same gates as isPostLimitReached but does not count this post, so it is true only
     * once posted plus scheduled already reach the limit. Example: a limit of 10 with 9 counted
     * gives false here, while isPostLimitReached gives true. At 10 this returns true and posts the
     * limit through toLimitValue.
     */
    fun checkScheduleLimit(): Boolean {
        if (state.originalContainer?.scheduledFor != null) return false
        val mediaPostedLimit = state.mediaPostedLimit ?: return false
        val brand = state.brand ?: return true
        val posted = (brand.postedCountMonth ?: 0) + (brand.scheduledCount ?: 0)
        return if (posted >= mediaPostedLimit) {
            remainingPostsLive.postValue(toLimitValue(mediaPostedLimit))
            true
        } else {
            false
        }
    }

    /**
     * Cancels and clears the two tracked jobs before the base class clears. Coroutines launched in
     * viewModelScope are cancelled with the scope itself.
     */
    override fun onCleared() {
        creatorInfoJob?.cancel()
        creatorInfoJob = null
        boardsJob?.cancel()
        boardsJob = null
        super.onCleared()
    }

    /**
     * Returns the first rule a media breaks for the current platform and container type, or null.
     * Checks run in order and stop at the first failure. A missing size, duration or dimension
     * counts as 0, so it passes upper bounds and fails lower ones. Images are checked only for
     * TikTok and Instagram business, and other metadata types return null.
     */
    fun validateMedia(metadata: MediaMetadata?): MediaMetaDataError? {
        if (metadata is VideoMetadata) {
            when (state.accountPlatform) {
                // video size and duration
                "TIKTOK" -> {
                    // TikTok fails a video over 1000 MB, or one longer than the creator's maximum
                    // duration from fetchTikTokCreatorInfo. It also fails a frame rate outside
                    // 23..60, and an unknown frame rate skips that check.
                    if ((metadata.fileSizeMb ?: 0.0) > 1_000) {
                        return MediaMetaDataError.FILE_SIZE_TIKTOK
                    }

                    if ((metadata.duration ?: 0) > state.maxVideoDurationForTikTok) {
                        return MediaMetaDataError.FILE_DURATION_TIKTOK
                    }

                    metadata.frameRate?.let { frameRate ->
                        if (frameRate < 23) {
                            return MediaMetaDataError.FRAME_RATE_LOW_TIKTOK
                        }

                        if (frameRate > 60) {
                            return MediaMetaDataError.FRAME_RATE_HIGH_TIKTOK
                        }
                    }
                }

                "YOUTUBE" -> {
                    // YouTube needs at most 500 MB, at most 60 seconds, and a height strictly
                    // greater than the width. A square video fails orientation. Example: 1080x1920
                    // passes and 1920x1080 fails.
                    if ((metadata.fileSizeMb
                            ?: 0.0) > 500) {
                        return MediaMetaDataError.FILE_SIZE_YOUTUBE
                    }

                    if ((metadata.duration ?: 0) > 60) {
                        return MediaMetaDataError.FILE_DURATION_YOUTUBE
                    }

                    val video = (metadata.width ?: 0).toFloat()
                    val image = (metadata.height ?: 0).toFloat()
                    if (image <= video) {
                        return MediaMetaDataError.FILE_ORIENTATION_YOUTUBE
                    }
                }

                "FB" -> {
                    // Facebook checks only the size, which may be up to 700 MB.
                    if ((metadata.fileSizeMb
                            ?: 0.0) > 700) {
                        return MediaMetaDataError.FILE_SIZE_FB
                    }
                }

                "LINKEDIN_PERSONAL",
                "LINKEDIN_PAGES",
                -> {
                    // LinkedIn needs a size within 0.075..200 MB and a duration within 3..1800
                    // seconds. An unknown size or duration is 0, which fails the lower bound.
                    val fileSize = metadata.fileSizeMb ?: 0.0
                    if (fileSize < 0.075) {
                        return MediaMetaDataError.FILE_SIZE_LINKEDIN_SMALL
                    }
                    if (fileSize > 200) {
                        return MediaMetaDataError.FILE_SIZE_LINKEDIN_LARGE
                    }
                    val duration = metadata.duration ?: 0
                    if (duration < 3) {
                        return MediaMetaDataError.FILE_DURATION_LINKEDIN_SHORT
                    }
                    if (duration > 1800) {
                        return MediaMetaDataError.FILE_DURATION_LINKEDIN_LONG
                    }
                }

                "IG_BUSINESS" -> {
                    // For a reel, the audio flag is recorded before any check, so it updates even
                    // when the video is rejected.
                    if (state.draftContainerType == ContainerType.REEL) {
                        uiState.update { it.copy(isReelVideoAudio = metadata.hasAudio == true) }
                    }
                    val fileSize = metadata.fileSizeMb ?: 0.0

                    // The size limit is 1000 MB for reels and 100 MB otherwise. A size error is
                    // returned without checking anything else.
                    val error = when (state.draftContainerType) {
                        ContainerType.REEL -> if (fileSize > 1_000) MediaMetaDataError.FILE_SIZE_REEL else null
                        else -> if (fileSize > 100) MediaMetaDataError.FILE_SIZE else null
                    }

                    if (error == null) {
                        // The duration limit is 900 seconds for reels and 60 seconds otherwise,
                        // and every type needs at least 3 seconds.
                        val duration = metadata.duration ?: 0
                        val durationError = when (state.draftContainerType) {
                            ContainerType.REEL -> if (duration > 900) MediaMetaDataError.DURATION_LONG_REEL else null
                            else -> if (duration > 60) MediaMetaDataError.DURATION_LONG else null
                        }
                        return if (durationError != null) {
                            durationError
                        } else if (duration < 3) {
                            MediaMetaDataError.DURATION_SHORT
                        } else { // video minimum is 3sec
                            val width = metadata.width?.toFloat() ?: 0f
                            val height = metadata.height?.toFloat() ?: 0f

                            val ratio = width / height

                            // A width above 1920 fails before the ratio is looked at.
                            if (width > 1920) {
                                return MediaMetaDataError.DIMENSION
                            }


                            // Allowed width-over-height ratios are 0.8..1.7777778 for POST,
                            // 0.1..10 for STORY and 0.01..10 for REEL. Example: 1080x1350 gives
                            // exactly 0.8 and passes as a POST, while 1080x1440 gives 0.75 and is
                            // too tall.
                            when (state.draftContainerType) {
                                ContainerType.POST -> {
                                    if (ratio < 0.8f) {
                                        MediaMetaDataError.DIMENSION_TALL
                                    } else if (ratio > 1.7777778f) {
                                        MediaMetaDataError.DIMENSION_WIDE
                                    } else {
                                        null
                                    }
                                }

                                ContainerType.STORY -> {
                                    if (ratio < 0.1f) {
                                        MediaMetaDataError.DIMENSION_TALL_STORY
                                    } else if (ratio > 10f) {
                                        MediaMetaDataError.DIMENSION_WIDE_STORY
                                    } else {
                                        null
                                    }
                                }

                                ContainerType.REEL -> {
                                    if (ratio < 0.01f) {
                                        MediaMetaDataError.DIMENSION_TALL_REEL
                                    } else if (ratio > 10f) {
                                        MediaMetaDataError.DIMENSION_WIDE_REEL
                                    } else {
                                        null
                                    }
                                }
                            } ?: run {
                                // Reached only when the ratio passes. A frame rate above 60 fails,
                                // and an unknown one counts as 0 and passes.
                                val frameRate = metadata.frameRate ?: 0
                                if (frameRate > 60) {
                                    return@validateMedia MediaMetaDataError.FRAME_RATE_HIGH
                                }
                                return null
                            }
                        }
                    }

                    return error
                }
            }
        } else if (metadata is ImageMetadata) {
            when (state.accountPlatform) {
                "TIKTOK" -> {
                    // TikTok images must be jpeg, jpg or webp in any case, at most 20 MB, with the
                    // long side at most 1920 and the short side at most 1080. Example: 1080x1920
                    // passes, and 1200x1600 fails on its 1200 short side.
                    val format = metadata.format ?: ""
                    if (!format.equals("jpeg", true) && !format.equals("jpg", true) && !format.equals(
                            "webp",
                            true
                        )
                    ) {
                        return MediaMetaDataError.FORMAT_IMAGE_TIKTOK
                    } else if ((metadata.fileSizeMb ?: 0.0) > 20) {
                        return MediaMetaDataError.FILE_SIZE_IMAGE_TIKTOK
                    } else {
                        val width = (metadata.width ?: 0).toFloat()
                        val height = (metadata.height ?: 0).toFloat()
                        if ((if (width < height) height else width) > 1920 || (if (width > height) height else width) > 1080) {
                            return MediaMetaDataError.DIMENSION_IMAGE_TIKTOK
                        }
                    }
                }

                "IG_BUSINESS" -> {
                    // An Instagram business story image whose width-over-height ratio falls
                    // outside 0.5525..0.5725 only posts storyRatioErrorEvent. The method still
                    // returns null, so the media is not rejected here.
                    if (state.draftContainerType == ContainerType.STORY) {
                        val ratio =
                            (metadata.width?.toFloat() ?: 0f) / (metadata.height?.toFloat()
                                ?: 0f)
                        if (ratio.compareTo(.5525f) < 0 || ratio.compareTo(.5725f) > 0) {
                            storyRatioErrorEvent.postValue(Unit)
                        }
                    }
                }
            }
        }
        return null
    }

    fun updatePreviewAvailability() {
        val container = state.updatedContainer
        // Preview is available only for a non-empty edited container, and no container gives
        // false.
        isPreviewAvailable.postValue(container != null && !container.isEmptyContainer())
    }

    /**
     * No time counts as valid. Otherwise validity is judged in the brand's time zone.
     */
    fun validateScheduledTime() {
        val scheduledFor = state.updatedContainer?.scheduledFor
        if (scheduledFor == null) {
            isScheduleValid.postValue(true)
            return
        }
        isScheduleValid.postValue(isScheduleTimeValid(scheduledFor, state.brandTimezone))
    }

    /**
     * Clears the error of each DraftMedia entry and leaves other list items as they are. It then
     * republishes the list and drops the screen's media error.
     */
    fun resetMediaErrors() {
        state = state.copy(
            draftMedias = state.draftMedias.map { media ->
                if (media is DraftMedia) DraftMedia.copyWithError(media, null) else media
            }
        )
        progressUploadingLive.postValue(state.draftMedias)
        uiState.update { it.copy(mediaError = null) }
    }

    /**
     * Creates a board for the active account. boardCreatedEvent lets the screen react, and the
     * board list is not refetched here.
     */
    fun createPinterestBoard(name: String, privacy: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val accountId = state.activeAccountId ?: return@launch
            val result = repository.createPinterestBoard(accountId, name, privacy)
            result.success?.let { boardCreatedEvent.postValue(Unit) }
            result.failure?.let { errorMessage.postValue(it.message) }
            isLoading.postValue(false)
        }
    }

    /**
     * A container in a media collection is removed from that collection. Any other container is
     * deleted from the grid, which needs an id. No container or no id does nothing.
     */
    fun deleteContainer(fromAll: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val container = state.updatedContainer ?: return@launch
            if (container.mediaCollectionId != null) {
                deleteFromMediaCollection(container)
            } else {
                deleteFromGrid(container.id ?: return@launch, fromAll)
            }
        }
    }

    /**
     * Reads the allowed count from uiState, where it can be null.
     */
    fun getMaxMediaCount(): Int? {
        return uiState.value.memberCountAllowed
    }

    fun deleteMedia(mediaId: Int) {
        viewModelScope.launch(Dispatchers.IO) { deleteMediaCoroutine(mediaId) }
    }

    /**
     * Runs on the main dispatcher, so the LiveData fields are set directly. The revert has to
     * succeed first; on failure its message is shown and the media stays as it is. The new url is
     * then written to the post, story or reel media, depending on the draft's type.
     */
    fun revertMedia(mediaUrl: String, mediaId: Int) {
        viewModelScope.launch {
            isLoading.value = true

            var revertUrl = ""
            val revertResponse = dataSource.revertUrl(mediaUrl)

            // Without a successful revert there is nothing to update
            revertResponse.success?.let {
                revertUrl = it.data?.url ?: ""
            } ?: run {
                revertResponse.failure?.let {
                    errorMessage.value = it.message
                }
                isLoading.value = false
                return@launch
            }

            val mediaResponse = when (state.draftContainerType) {
                ContainerType.POST -> dataSource.updatePostMedia(mediaId, revertUrl)
                ContainerType.STORY -> dataSource.updateStoryMedia(mediaId, revertUrl)
                ContainerType.REEL -> dataSource.updateReelMedia(mediaId, revertUrl)
            }

            mediaResponse.failure?.let {
                errorMessage.value = it.message
            }

            isLoading.value = false
        }
    }

    /**
     * Turns auto-post on for the active account on the server. state.userCanAutoPost is not
     * changed here.
     */
    fun setUserCanAutoPost() {
        viewModelScope.launch {
            val accountId = state.activeAccountId ?: return@launch
            isLoading.value = true

            val canAutoPostResponse = dataSource.setAccountCanAutoPost(accountId, true)

            canAutoPostResponse.failure?.let {
                errorMessage.value = it.message
            }

            isLoading.value = false
        }
    }

    /** A copy-and-post confirmed: the container is stamped as posted now (UTC). */
    fun setContainerPosted() {
        // The container object is changed in place, so state shows the stamp at once, and a failed
        // update puts the previous value back.
        viewModelScope.launch(Dispatchers.IO) {
            val mediaContainer = state.updatedContainer ?: return@launch
            isLoading.postValue(true)
            // On failure postedAt is restored to its previous value and the error is shown.
            val previousPostedAt = mediaContainer.postedAt
            mediaContainer.postedAt = DateTimeUtils.formatUtc(Date())
            dataSource.updateContainer(mediaContainer).failure?.let {
                mediaContainer.postedAt = previousPostedAt
                errorMessage.postValue(it.message)
            }
            isLoading.postValue(false)
        }
    }

    /** Kept under the key checkShouldShowPostDialogAndPost reads: the draft's type and the platform. */
    fun setShouldShowPostDialog(shouldShow: Boolean) {
        viewModelScope.launch {
            // The key joins the draft type's string and the platform with no separator.
            account.setShouldShowPostDialog(state.draftContainerType.type + state.accountPlatform, shouldShow)
        }
    }

    /**
     * Instagram business is split by loginOrigin: "IG" gives ig_login and anything else gives
     * fb_login. Non-Instagram platforms give nude.
     */
    fun getIgPlatform(): IgPlatform {
        return when {
            state.accountPlatform == "IG_PERSONAL" -> IgPlatform.personal
            state.accountPlatform == "IG_BUSINESS" && state.loginOrigin == "IG" -> IgPlatform.ig_login
            state.accountPlatform == "IG_BUSINESS" -> IgPlatform.fb_login
            else -> IgPlatform.nude
        }
    }

    /**
     * The slots left for the draft type and platform, minus the medias already added, capped by
     * the brand's remaining upload allowance when there is one. Example: a maximum of 10 with 3
     * medias gives 7. An allowance of 20 with 15 uploaded caps it to 5, while 5 uploaded, leaving
     * 15, keeps 7.
     */
    fun getRemainingUploadCount(): Int {
        return maxMediaCountFor(state.draftMedias, state.draftContainerType, state.accountPlatform)
            .minus(state.medias.size).let { remainedCount ->
                val mediaUploadsLimit = state.mediaUploadsLimit ?: return@let remainedCount
                val uploadCount = getUploadedMediaTotal(state.brand)
                return@let (mediaUploadsLimit - uploadCount).takeIf { it <= remainedCount }
                    ?: remainedCount
            }
    }

    /**
     * Fetches server-side metadata for the url and wraps it with the media's index. A null url, a
     * failed request or empty data gives null.
     */
    suspend fun getVideoMetadata(index: Int, url: String?): MediaMetadata? {
        val resp = repository.getMetadata(url ?: return null).success ?: return null
        val data = resp.data ?: return null
        return VideoMetadata(
            index,
            data.width,
            data.height,
            data.fileSizeMb,
            data.mimeType,
            data.duration,
            data.frameRate,
            data.hasAudio,
        )
    }

    /**
     * Saves the edited container, or stops early so the screen can ask the user something. The
     * order is: the leave-screen signal, then platform rules that switch auto-post or
     * cross-posting off, then the unsaved-changes check on back, the TikTok privacy check, the
     * empty-container delete, the Instagram daily cap, the strategy delete, and finally the update
     * and its follow-up events.
     */
    suspend fun saveContainer(saveOption: SaveOption) {
        //unless the screen waits for the server response, leave it right away while saving goes on
        if (!state.waitForServerResponse) {
            // deleteSuccess also serves as the leave-screen signal. With waitForServerResponse
            // set, it is posted only after a successful update that does not redirect to the
            // Facebook copy.
            deleteSuccess.postValue(Unit)
        }
        //nothing to save, only leave the screen if asked to
        val originalContainer = state.originalContainer
        // Without an original container there is nothing to compare with or update.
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
                // For Instagram, auto-post is forced off by a video error, no auto-post
                // permission, a non-business account, a reel with only a cover, no media or no
                // scheduled media. The flags are set on the container object itself, which state
                // also holds.
                if (uiState.value.videoErrorLabelRes != null || !uiState.value.userCanAutoPost || uiState.value.notBusinessAccountErrorLabel != null || uiState.value.onlyCoverOnReel || !uiState.value.hasMedia || !uiState.value.hasScheduledMedia) {
                    //ensure that canAutoPost is false
                    container?.canAutoPost = false
                }
                // A cross-post added in this session is dropped from a POST when there is no
                // Facebook account, when a carousel holds a video, when there is no media, when
                // cross-posting is not allowed or when no time is set.
                if (originalContainer.crossPostedContainerId == null && container?.crossPostedContainerId != null) {
                    //check if container can be reset to null crossPostedContainerId
                    if (!uiState.value.hasFacebookAccount || (uiState.value.hasVideo && uiState.value.isCarousel) || !uiState.value.hasMedia || !uiState.value.isCrosspostAllowed || container.scheduledFor == null) {
                        // Only a POST cross-posts, so its cross-post id is cleared when the conditions fail.
                        if (state.draftContainerType == ContainerType.POST) {
                            container.crossPostedContainerId = null
                        }
                    }
                }
            }
            "TIKTOK" -> {
                // For TikTok, auto-post is forced off by a video error, no scheduled media, a
                // carousel holding a video or a lost permission.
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
            // An empty or missing time counts as not scheduled, so auto-post differences count
            // only for a scheduled container.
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
            // hasChanges is true when areContentsTheSame returns true or a platform setting
            // differs. TikTok settings count only with auto-post on, YouTube settings always
            // count, and the remaining platforms go by container type.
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
                    areContentsTheSame(originalContainer, container) || isAutoPostChanged || (isAutoPost && !isTikTokSettingsEqual)
                }
                "PINTEREST" -> {
                    // For Pinterest, the result is true unless areContentsTheSame returns false
                    // while boards, title and link are all equal.
                    !(!areContentsTheSame(
                            originalContainer,
                            container
                        ) && (originalContainer.pinterestBoards ?: emptyList<String>()) == (container?.pinterestBoards ?: emptyList<String>()) && getTitleSafe(originalContainer.pinterestPinData) == getTitleSafe(container?.pinterestPinData) && getLinkSafe(originalContainer.pinterestPinData) == getLinkSafe(container?.pinterestPinData))
                }
                "LINKEDIN_PAGES", "FB", "LINKEDIN_PERSONAL" -> {
                    areContentsTheSame(
                        originalContainer,
                        container
                    ) || isCommentChanged
                }
                "YOUTUBE" -> {
                    val isYoutubeSettingsEqual = (originalData?.youtubeTitle
                        ?: "") == (data?.youtubeTitle ?: "") && originalData?.youtubeMadeForKids == data?.youtubeMadeForKids && originalData?.youtubeVisibility ==
                        data?.youtubeVisibility && (originalData?.youtubePlaylistIds ?: emptyList<String>()) == (data?.youtubePlaylistIds ?: emptyList<String>()) && originalData?.youtubeLicense ==
                        data?.youtubeLicense && originalData?.youtubeCategoryId == data?.youtubeCategoryId && (originalData?.youtubeTags ?: emptyList<String>()) == (data?.youtubeTags ?: emptyList<String>())
                    areContentsTheSame(
                        originalContainer,
                        container
                    ) || !isYoutubeSettingsEqual
                }
                else -> when (containerType) {
                    ContainerType.POST -> areContentsTheSame(
                        originalContainer,
                        container
                    ) || isCommentChanged || isAutoPostChanged || isCrossPostedIdChanged
                    // For a reel, a change to hidden-from-grid or to the audio name counts only
                    // while it auto-posts.
                    ContainerType.REEL -> areContentsTheSame(
                        originalContainer,
                        container
                    ) || isCommentChanged || isAutoPostChanged ||
                            (isHiddenFromPostGridChanged && isAutoPost) ||
                            (isReelsAudioNameChanged && isAutoPost)
                    ContainerType.STORY -> areContentsTheSame(
                        originalContainer,
                        container
                    ) || isAutoPostChanged
                }
            }
            // Stops the save so that the screen can ask about the changes, and nothing is sent.
            if (hasChanges) {
                postLimitEvent.postValue(Unit)
                return
            }
        }
        // TikTok auto-post needs a privacy level. Without one the disclosure prompt opens and
        // nothing is saved.
        if (accountPlatform == "TIKTOK" && container?.canAutoPost == true) {
            val tikTokPrivacyLevel = container.containerData?.tiktokPrivacyLevel
            if (tikTokPrivacyLevel == null || tikTokPrivacyLevel.isEmpty()) {
                tikTokDisclosureLive.postValue(true)
                return
            }
        }
        // An empty container is deleted from everywhere instead of being saved.
        if (container != null && container.isEmptyContainer()) {
            deleteContainer(true)
            return
        } else {
            // An Instagram business auto-post for today is checked against a daily cap of 50,
            // unless the caller chose to ignore the warning.
            if (!saveOption.ignoreAutoPostWarning && accountPlatform == "IG_BUSINESS" && container?.scheduledFor != null && container.canAutoPost == true) { //check if scheduledFor is for today or not
                var isToday = false
                val scheduledFor = container.scheduledFor ?: ""
                val UTC_PATTERNS =
                    DateTimeUtils.DATE_PATTERNS
                // Both dates are formatted as a day in the device's default time zone and then
                // compared. A time that fails to parse counts as not today.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val now = Date()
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
                        var addedMediasCount = getMediasCount(container) - getMediasCount(originalContainer)
                        if (addedMediasCount < 0) {
                            addedMediasCount = 0
                        }
                        addedMediasCount
                    } else {
                        0
                    }
                    if (mediasCount + state.igScheduledDaily > 50) {
                        crossPostEvent.postValue(Unit)
                        return
                    }
                }
            }
        }
        // The overlay stays on until the end of the method, except when the strategy delete fails.
        isLoading.postValue(true)
        // The strategy delete has to succeed before the update; on failure the save stops and
        // isLoading is reset.
        if (originalContainer.strategy != null && container?.strategy == null) {
            //delete strategy first then update
            val failure = dataSource.deleteContainerStrategy(originalContainer.id).failure
            if (failure != null) {
                errorMessage.postValue(failure.message)
                isLoading.postValue(false)
                return
            }
        }
        // A null container skips the update, so result stays null and none of the events below
        // fire.
        val result = if (container == null) null else dataSource.updateContainer(
            container
        )
        val success = result?.success?.success
        if (java.lang.Boolean.TRUE == success && container != null) {
            // originalContainer is non-null here, so this holds only when the container was hidden
            // from the grid and now is not. On a reels grid, the screen is then told to navigate.
            if (!container.isHiddenFromPostGrid && !(originalContainer != null && !originalContainer.isHiddenFromPostGrid)) {
                if (state.gridContainerType == ContainerType.REEL) {
                    navigationEvent.postValue(Unit)
                }
            }
            // A time that is set and differs from the original posts titleEvent.
            if (container.scheduledFor != null && container.scheduledFor != originalContainer.scheduledFor) {
                titleEvent.postValue(Unit)
            }

            // Runs only when an Instagram POST gained a cross-post in this save. The recreate call
            // and the events below also need a known Facebook account id.
            if (state.draftContainerType == ContainerType.POST
                && isInstagram(state.accountPlatform)
                && originalContainer.crossPostedContainerId == null
                && container.crossPostedContainerId != null
            ) {
                //recreate the post for the linked facebook account
                uiState.value.facebookAccountId?.let { facebookAccountId ->
                    dataSource.recreatePostContainerForFacebook(
                        facebookAccountId,
                        container
                    )
                    // Reports the number of medias sent to the Facebook copy. The multi-platform
                    // celebration fires once per account, and its flag is set after the event.
                    mediaAddedEvent.postValue(getMediasCount(container))
                    if (!account.isMultiplatformPostCelebrationDialogShown()) {
                        multiplatformCelebrationEvent.postValue(Unit)
                        account.setMultiplatformPostCelebrationDialogShown()
                    }
                }
            }

            // Without a redirect, the screen closes. With one, the cross-posted containers are
            // fetched and the first non-empty one on the Facebook account scheduled after now is
            // reported. It is reported with that account id, which is -1 when unknown, and with a
            // null container id when none matches.
            if (!saveOption.withRedirectToFbCopy) {
                deleteSuccess.postValue(Unit)
            } else {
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
        // Any failed update posts brandLimitEvent, and the overlay is then turned off.
        if (result != null && result.failure != null) {
            brandLimitEvent.postValue(Unit)
        }
        isLoading.postValue(false)
    }
}
