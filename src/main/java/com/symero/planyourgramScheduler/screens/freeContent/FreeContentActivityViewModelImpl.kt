/*
 * Backs a screen for browsing free stock photos and videos from two providers and adding the
 * chosen items to an account. Searches go through setContainer, which builds one paged flow per
 * tab through getPager and then signals that the search is complete. Picks go through repost or
 * loadContent, which launch on IO under the error handler. Each upload path sends its request
 * through dataSource and checks the result with handleRequestError. Only when that check passes
 * does it call sendStatsAndFinish, which sends stats for each source and posts the user-action
 * result. Failed results and thrown exceptions both end up in errorMessage.
 */
package com.symero.planyourgramScheduler.screens.freeContent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.strategies.ContainerAddBody
import com.symero.planyourgramScheduler.data.model.user.Platform
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.coroutines.CoroutineContext

class FreeContentActivityViewModelImpl(val dataSource: DataSource): FreeContentViewModel(), CoroutineScope {

    /**
     * Despite its name, this is an exception handler rather than a dispatcher. It is added to the
     * launches in repost and loadContent, so an uncaught throwable there becomes an error message
     * instead of a crash. It falls back to generic text when the throwable has no message, and
     * uses postValue because it runs off the main thread.
     */
    val dispatcher = CoroutineExceptionHandler { _, throwable ->
        errorMessage.postValue(throwable.message ?: "Woops, something went wrong")
    }
    /**
     * Launches default to the main thread, so every block that does I/O passes Dispatchers.IO
     * explicitly.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    private val errorMessage = MutableLiveData<String?>()

    private val userLiveData = dataSource.getUserLiveData()
    private val postSuccessLiveData = MutableLiveData<Any?>()

    private val uploadStartedLiveData = MutableLiveData<Any?>()
    private val uploadProgressLiveData = MutableLiveData<Any?>()
    private val mediaSelectedLiveData = MutableLiveData<Any?>()
    private val placeholderLiveData = MutableLiveData<Any?>()
    internal val pagerEventsLiveData = SingleLiveEvent<Any?>()
    internal val statsLiveData = SingleLiveEvent<Any?>()
    internal val statsSentLiveData = SingleLiveEvent<Any?>()
    private val finishLiveData = MutableLiveData<Any?>()
    private val actionResultLiveData = MutableLiveData<Any?>()

    /**
     * Each of these flows stays null until setContainer is called with its tab, and is replaced on
     * every later search for that tab.
     */
    private var pexelsPhotosFlow: Flow<PagingData<FreeMedia>>? = null
    private var pexelsVideosFlow: Flow<PagingData<FreeMedia>>? = null
    private var pixabayPhotosFlow: Flow<PagingData<FreeMedia>>? = null
    private var pixabayVideosFlow: Flow<PagingData<FreeMedia>>? = null


    internal val accountLiveData =
        MutableLiveData<UserAccount?>()

    private val searchCompleteLiveData =
        MutableLiveData<Boolean>()

    /**
     * Included with every stats event; a null query is sent as an empty string through orEmpty.
     */
    private var searchQuery: String? = ""

    init {
        launch(Dispatchers.IO) {
            AccountLoader(this@FreeContentActivityViewModelImpl).load()
        }
    }

    internal suspend fun createContainers(
        accountId: Int,
        type: ContainerType,
        planId: String?,
        sourceName: String?,
        media: List<FreeMedia>
    ) {
        // The account's uuid becomes the token in the grid body and in every item's body.
        val account = dataSource.getActiveUserAccountWithId(accountId)
        val token = account?.uuid ?: ""
        val mediaUrls = arrayListOf<ContainerAddBody>()
        media.forEach {
            val url = it.source
            val caption = it.caption
            // Only a video added as a POST gets a media type, taken from the REEL origin of the
            // platform defined by planId; photos, and videos of other container types, get null.
            val mediaType = if (it.isVideo && type == ContainerType.POST) Platform.define(planId.orEmpty())
                .origin(ContainerType.REEL) else null
            mediaUrls.add(ContainerAddBody(token, null, "", url, caption, sourceName, mediaType))
        }
        val body = AddToGridBody(
            accountUuid = token,
            array = mediaUrls,
            collectionId = sourceName
        )
        // All items go in one request, so they succeed or fail together.
        val response = dataSource.addArrayContainers(accountId, body, type)
        val hasRequestFailed = handleRequestError(response)
        if (!hasRequestFailed) sendStatsAndFinish(media, "Upload Media")
    }

    internal suspend fun createPlaceholderContainer(
        accountId: Int,
        type: ContainerType,
        planId: String?,
        source: String?,
        media: List<FreeMedia>
    ) {
        // Only the first item's URL is used, and an empty list returns before any request is made.
        // Stats are still sent for the whole list.
        val url = media.firstOrNull()?.source ?: return
        val response = dataSource.createContainerPlaceholder(accountId, type, url, planId.orEmpty(), source.orEmpty())
        val hasRequestFailed = handleRequestError(response)
        if (!hasRequestFailed) sendStatsAndFinish(media, "Reel Placeholder Upload")
    }

    internal suspend fun createRequestForMediaAndValidate(
        accountId: Int,
        scheduledTime: Int,
        type: ContainerType,
        it: FreeMedia
    ): Boolean {
        // Returns true when the request failed, which is the reverse of what "Validate" might
        // suggest; repost relies on this with any.
        val result = createPostMediaResult(scheduledTime, accountId, type, it)

        return handleRequestError(result)
    }

    private suspend fun createPostMediaResult(
        scheduledTime: Int,
        accountId: Int,
        type: ContainerType,
        media: FreeMedia
    ): RequestResult<*> {
        // The when has no else branch, so it must cover every ContainerType. Each branch sends a
        // single media URL with an empty second string argument.
        val result = when (type) {
            ContainerType.POST -> dataSource.postMedia(
                scheduledTime,
                accountId,
                "",
                media.source
            )
            ContainerType.STORY -> {
                dataSource.postStoryMedia(
                    scheduledTime,
                    accountId,
                    "",
                    media.source
                )
            }
            ContainerType.REEL -> {
                dataSource.postReelMedia(
                    scheduledTime,
                    accountId,
                    "",
                    media.source
                )
            }
        }
        val success = result.success
        return result
    }

    override fun getSearchCompleteLiveData(): LiveData<Boolean> {
        return searchCompleteLiveData
    }

    override fun getErrorMessage(): LiveData<String?> {
        return errorMessage
    }

    /**
     * Returns statsSentLiveData, which is the same event instance exposed to the screen under this
     * name.
     */
    override fun getPostMediaResult(): SingleLiveEvent<Any?> {
        return statsSentLiveData
    }

    override fun getActionResultLiveData(): LiveData<Any?> {
        return actionResultLiveData
    }

    override fun getPagerEventsLiveData(): SingleLiveEvent<Any?> {
        return pagerEventsLiveData
    }

    override fun getStatsLiveData(): SingleLiveEvent<Any?> {
        return statsLiveData
    }

    override fun getPexelsPhotosFlow(): Flow<PagingData<FreeMedia>>? {
        return pexelsPhotosFlow
    }

    override fun getPexelsVideosFlow(): Flow<PagingData<FreeMedia>>? {
        return pexelsVideosFlow
    }

    override fun getPixabayPhotosFlow(): Flow<PagingData<FreeMedia>>? {
        return pixabayPhotosFlow
    }

    override fun getPixabayVideosFlow(): Flow<PagingData<FreeMedia>>? {
        return pixabayVideosFlow
    }

    override fun getUploadStartedLiveData(): LiveData<Any?> {
        return uploadStartedLiveData
    }

    override fun getMediaSelectedLiveData(): LiveData<Any?> {
        return mediaSelectedLiveData
    }

    override fun getUploadProgressLiveData(): LiveData<Any?> {
        return uploadProgressLiveData
    }

    override fun getPlaceholderLiveData(): LiveData<Any?> {
        return placeholderLiveData
    }

    override fun getUserLiveData(): LiveData<User?> {
        return userLiveData
    }

    override fun getPostSuccessLiveData(): LiveData<Any?>? {
        return postSuccessLiveData
    }

    override fun getFinishLiveData(): LiveData<Any?> {
        return finishLiveData
    }

    override fun setContainer(
        accountId: Int,
        type: ContainerType?,
        query: String,
        tab: String?
    ) {
        // An unrecognised or null tab replaces no flow, but the search is still signalled as
        // complete below.
        when (tab) {
            "PEXELS_PHOTOS" -> {
                pexelsPhotosFlow = getPager(query, accountId, "pexels", true, type)
            }
            "PEXELS_VIDEOS" -> {
                pexelsVideosFlow = getPager(query, accountId, "pexels", false, type)
            }
            "PIXABAY_PHOTOS" -> {
                pixabayPhotosFlow = getPager(query, accountId, "pixabay", true, type)
            }
            "PIXABAY_VIDEOS" -> {
                pixabayVideosFlow = getPager(query, accountId, "pixabay", false, type)
            }
        }

        // Set with value, not postValue, so setContainer must be called on the main thread.
        searchCompleteLiveData.value = true
    }

    private fun getPager(
        query: String,
        accountId: Int,
        provider: String,
        isPhotos: Boolean,
        containerType: ContainerType?
    ): Flow<PagingData<FreeMedia>> {
        // Each page asks for 15 items. A missing container type defaults to POST before it reaches
        // the paging source factory.
        val pager = Pager(
            config = PagingConfig(
                pageSize = 15
            ),
            pagingSourceFactory = FreeStockPagerFactory(this, query, provider, accountId, isPhotos, containerType ?: ContainerType.POST)
        )

        // cachedIn shares the loaded pages between collectors and keeps them until the ViewModel
        // is cleared. It uses viewModelScope, not this class's own Job.
        return pager.flow.cachedIn(viewModelScope)
    }

    fun repost(
        accountId: Int,
        uploadId: Int?,
        selectedFreeMedia: ArrayList<FreeMedia>,
        postId: Int?,
        postName: String?,
        caption: String?,
        containerType: ContainerType?,
        planId: String?,
        time: Long?
    ) {
        // Runs on IO with a handler that posts any thrown error as the error message.
        launch(Dispatchers.IO + dispatcher) {
            val type = containerType ?: ContainerType.POST
            // A given time is used as is, while the fallback converts the current milliseconds to
            // seconds so it fits an Int. For example, 12_345_678 ms becomes 12_345.
            val timestamp = time?.toInt() ?: (System.currentTimeMillis() / 1000).toInt()
            // The branches are checked in order: a postId wins even when an uploadId is also set,
            // and only when both are null is each item posted separately.
            when {
                postId != null -> createContainers(accountId, type, postName, planId, selectedFreeMedia)
                uploadId != null -> createPlaceholderContainer(accountId, type, planId, caption, selectedFreeMedia)
                else -> {
                    // Each media item is posted on its own; any failure stops the stats being sent
                    val hasRequestFailed = selectedFreeMedia.any {
                        // any stops at the first true, so items after a failed one are never sent.
                        createRequestForMediaAndValidate(accountId, timestamp, type, it)
                    }
                    if (!hasRequestFailed) sendStatsAndFinish(selectedFreeMedia, "Upload Media")
                }
            }
        }
    }

    override fun setSearchQuery(query: String?) {
        searchQuery = query
    }

    /** The Add button: the picks checked against the plan's video caps, then added as the screen was opened for. */
    override fun loadContent(
        bulkLimit: Int, uploadLimit: Int?, selectedMedias: ArrayList<*>, containerId: Int?, collectionId: String?,
        targetId: String?, type: ContainerType, platform: String, durationVideoLimitInMs: Long?
    ) {
        launch(Dispatchers.IO + dispatcher) {
            // filterIsInstance silently drops any selected entry that is not a FreeMedia.
            RepostAction(
                this@FreeContentActivityViewModelImpl, selectedMedias.filterIsInstance<FreeMedia>(), bulkLimit, uploadLimit,
                durationVideoLimitInMs, targetId, type, platform, containerId, collectionId
            ).run()
        }
    }

    private fun handleRequestError(result: RequestResult<*>): Boolean {
        // A failure and a null success both count as failed and post an error message. Only a
        // non-null success returns false.
        val hasRequestFailed = if (result.failure != null) {
            // Posted: the requests run on the IO coroutines of repost and loadContent.
            errorMessage.postValue(result.failure?.message.toString())
            true
        } else {
            when (result.success) {
                null -> {
                    errorMessage.postValue("Woops, something went wrong")
                    true
                }
                else -> false
            }
        }
        return hasRequestFailed
    }

    private suspend fun sendMixpanelStats(
        media: List<FreeMedia>,
        sourceName: String,
        planId: String
    ) {
        // Returns before sending anything, so an empty video or photo list produces no event.
        if (media.isEmpty()) return

        val videos = media.filter { it.isVideo }
        val photos = media.filterNot { it.isVideo }

        if (videos.isNotEmpty()) {
            // accountLiveData.value can be read from the IO coroutine. A null account reaches the
            // event as the string form of null.
            accountLiveData.value?.platform.toString().run {
                // The planId parameter actually receives the eventPlatform label that
                // sendStatsAndFinish passes in.
                dataSource.sendMixpanelMediaUploadedEvent(
                    planId,
                    "stock-images",
                    "videos",
                    this,
                    sourceName,
                    videos.size,
                    searchQuery.orEmpty()
                )
            }
        }

        if (photos.isNotEmpty()) {
            dataSource.sendMixpanelMediaUploadedEvent(
                planId,
                "stock-images",
                "photos",
                accountLiveData.value?.platform.toString(),
                sourceName,
                photos.size,
                searchQuery.orEmpty()
            )
        }
    }

    internal suspend fun sendStatsAndFinish(
        media: List<FreeMedia>,
        eventPlatform: String,
    ) {
        // Items are grouped by sourceName, so each source gets its own events; a null source
        // becomes the key text "null". For example, two Pexels videos and one Pexels photo send
        // one videos event with count 2 and one photos event with count 1.
        val groupedMedia = media.groupBy { it.sourceName }
        groupedMedia.forEach { source ->
            val videos = source.value.filter { it.isVideo == true }
            val photos = source.value.filter { it.isVideo != true }

            // Each call gets a list that is already all videos or all photos, so the split inside
            // sendMixpanelStats sends at most one event per call.
            sendMixpanelStats(videos, source.key.toString(), eventPlatform)
            sendMixpanelStats(photos, source.key.toString(), eventPlatform)
        }

        // Runs only after the stats have been sent, and records the action at the current time in
        // milliseconds.
        val actionResult = dataSource.performUserAction(
            ReviewRepository.UserActionType.ACTION_FREE_STOCK,
            Calendar.getInstance().timeInMillis
        )

        // Posted: this runs on the IO coroutine that sent the requests.
        actionResultLiveData.postValue(actionResult)
    }
}
