/*
 * Every call to remoteService goes through makeRequest. Where the server answers with containers,
 * saveRemoteContainer or saveGrid write the answer into the local source, so screens observing the
 * database follow the server. Most requests name the account by a UUID looked up from the stored
 * user accounts. Grid order lives in each container's position: saveGrid and createContainer
 * renumber it, applySequence maps a server sequence onto it, and saveLocalContainerSequences keeps
 * an offline order that getContainerSequences sends before its next fetch. Messages, notification
 * totals, social starters, picked tags and the upload and conversion queues are mostly direct
 * calls into the local source.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerCreateType
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.CreateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.MarkReadContainerMessageBody
import com.symero.planyourgramScheduler.data.model.RemoteContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.UpdateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse
import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage
import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog
import com.symero.planyourgramScheduler.data.model.media.ContainerSequence
import com.symero.planyourgramScheduler.data.model.media.ContainerTagsHolder
import com.symero.planyourgramScheduler.data.model.media.FromType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerRequestBody
import com.symero.planyourgramScheduler.data.model.media.MediaRequestBody
import com.symero.planyourgramScheduler.data.model.media.MediaTagsBody
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.OfflineChangeContainerSequence
import com.symero.planyourgramScheduler.data.model.media.PinterestPinData
import com.symero.planyourgramScheduler.data.model.media.RevertUrlBody
import com.symero.planyourgramScheduler.data.model.notifications.Notification
import com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal
import com.symero.planyourgramScheduler.data.model.notifications.ReadNotificationBody
import com.symero.planyourgramScheduler.data.model.notifications.ReadNotificationsBody
import com.symero.planyourgramScheduler.data.model.notifications.NotificationKt
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem
import com.symero.planyourgramScheduler.data.model.pinMedia.PinRequestBody
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestBoardPrivacy
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestCreateBoardBody
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.tag.LocalAccountTagItemKt
import com.symero.planyourgramScheduler.data.model.tag.LocalLocationTagKt
import com.symero.planyourgramScheduler.data.model.user.AppDataBody
import com.symero.planyourgramScheduler.data.model.user.PresignedUrlBody
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.mapper.SocialStarterKt
import com.symero.planyourgramScheduler.data.source.remote.RemoteService
import com.symero.planyourgramScheduler.data.source.remote.model.SocialStarterResponse
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.Date

/**
 * Containers (posts, reels, stories) of the grid and of media collections, their medias, pins,
 * sequences, messages and notifications: fetched from the server and mirrored in the local
 * database, and the local upload queue beside them.
 */
class ContainerRepository(
    localSource: LocalDataSource,
    remoteService: RemoteService,
    context: PlannApplication,
    userInfo: Account) : BaseRepository(localSource, remoteService, context, userInfo) {

    override val remoteService: RemoteService = remoteService

    // An unknown account yields an empty UUID rather than stopping the request.
    private fun accountUuid(accountId: Int) = localSource.getUserAccountWithId(accountId)?.uuid ?: ""

    /**
     * The server-side name of a container type, used by the sequence, message and mark-read calls.
     */
    private fun remoteType(type: ContainerType) = RemoteContainerType.toRemote(type).type

    /**
     * Takes epoch seconds. Widening to Long before multiplying avoids Int overflow: for example,
     * 1700000000 seconds becomes 1700000000000 ms, far beyond the Int range.
     */
    private fun formatTimestamp(seconds: Int) = DateTimeUtils.formatDate(
        Date(seconds * 1000L), DateTimeUtils.getUtcTimeZone(), "yyyy-MM-dd'T'HH:mm:ssZ")

    /**
     * Stores a container the server returned, keeping the local grid position and origin of the
     * stored copy, and its messages and logs.
     */
    private fun saveRemoteContainer(container: MediaContainer, type: ContainerType, fromType: FromType? = null) {
        // Read before any field changes. A stored copy's position always wins over the server's.
        // The origin comes from fromType if given, else from the stored copy, else it is GRID. For
        // example, a stored post at position 4 that is fetched again stays at 4 whatever position
        // the answer holds.
        val stored = localSource.getMediaContainerWithContainerId(container.id)
        container.containerType = type
        container.isFromServer = true
        container.position = stored?.position ?: container.position
        container.fromType = fromType ?: stored?.fromType ?: FromType.GRID
        // Points every media at the container's id so the medias are stored against it.
        container.postMedias?.forEach { it.containerId = container.id }
        localSource.saveMediaContainer(container)
        localSource.insertMessagesAndLogs(container)
    }

    /**
     * The grid of one account and type as the server lists it: positions follow the server's order,
     * and stored server containers it no longer lists are removed.
     */
    private fun saveGrid(accountId: Int, type: ContainerType, containers: List<MediaContainer>) {
        // Each container is stamped as a server grid container of this account and type, with its
        // position equal to its index in the server list: the first gets 0, the third gets 2.
        containers.forEachIndexed { index, container ->
            container.accountId = accountId
            container.containerType = type
            container.isFromServer = true
            container.fromType = FromType.GRID
            container.position = index
            container.postMedias?.forEach { it.containerId = container.id }
        }
        val ids = containers.map { it.id }
        // Only stored containers flagged isFromServer are pruned; local ones the server does not
        // know yet stay. For example, stored server ids 4, 5 and 6 with an answer of 4 and 6
        // remove only 5.
        val removed = localSource.getMediaContainerWithAccountIdFromGrid(accountId, type)
            .filter { it.isFromServer == true && it.id !in ids }.map { it.id }
        // Removal runs before the save and is skipped when nothing went missing.
        if (removed.isNotEmpty()) localSource.removeMediaContainerWithContainerId(removed)
        localSource.saveMediaContainers(containers)
        localSource.insertMessagesAndLogs(containers)
    }

    private suspend fun fetchGrid(
        accountId: Int, type: ContainerType,
        request: retrofit2.Call<BaseDataModel<List<MediaContainer>>>
    ): RequestResult<BaseDataModel<List<MediaContainer>>> {
        // The stored grid is rewritten only when the answer carries data. A failure or null data
        // leaves it untouched, and the result is returned unchanged.
        val res = makeRequest(request)
        res.success?.data?.let { saveGrid(accountId, type, it) }
        return res
    }

    suspend fun fetchPostMediaContainers(accountId: Int, body: AppDataBody?): RequestResult<BaseDataModel<List<MediaContainer>>> {
        // With no stored account, an empty uuid and a null platform and business uuid are sent.
        val account = localSource.getUserAccountWithId(accountId)
        return fetchGrid(accountId, ContainerType.POST, remoteService.getUserPostMediaContainers(
            account?.uuid ?: "", account?.platform, body?.appVersion, account?.businessUuid))
    }

    suspend fun fetchStoryMediaContainers(accountId: Int) = fetchGrid(accountId, ContainerType.STORY,
        remoteService.getUserStoryMediaContainers(accountUuid(accountId)))

    suspend fun fetchReelsMediaContainers(accountId: Int) = fetchGrid(accountId, ContainerType.REEL,
        remoteService.getUserReelsMediaContainers(accountUuid(accountId)))

    /**
     * The when has no else branch, so a new ContainerType value stops this from compiling until it
     * is handled; the same holds for the other type switches below.
     */
    suspend fun fetchMediaContainers(accountId: Int, type: ContainerType) = when (type) {
        ContainerType.POST -> fetchPostMediaContainers(accountId, AppDataBody())
        ContainerType.STORY -> fetchStoryMediaContainers(accountId)
        ContainerType.REEL -> fetchReelsMediaContainers(accountId)
    }

    /**
     * Same as fetchMediaContainers, so it also rewrites the stored grid of that type.
     */
    suspend fun getMediaContainers(accountId: Int, type: ContainerType) = fetchMediaContainers(accountId, type)

    /**
     * Refreshes the containers of a subscribed account that are still stored as uploading.
     */
    suspend fun checkMediaContainerForPendingItems(account: UserAccount, subscribedAccountIds: List<Int>) {
        // Accounts outside subscribedAccountIds are left alone.
        if (account.id !in subscribedAccountIds) return
        // Uploading containers are fetched one at a time and each answer is stored by
        // fetchContainer. A failed fetch leaves that container as it was, and no results are
        // returned.
        localSource.getMediaContainersFromGridWithAccountId(account.id)
            .filter { it.isUploading == true }
            .forEach { fetchContainer(it.id, it.containerType) }
    }

    private fun savePins(accountId: Int, items: List<PinItem>) {
        // Every pin is stamped with the account before savePinnedItems, which also receives the
        // account id.
        items.forEach { it.accountId = accountId }
        localSource.savePinnedItems(items, accountId)
    }

    suspend fun fetchPinnedContainers(accountId: Int): RequestResult<BaseDataModel<List<PinItem>>> {
        val res = makeRequest(remoteService.getPinnedMediaContainers(accountUuid(accountId)))
        res.success?.data?.let { savePins(accountId, it) }
        return res
    }

    suspend fun pinMediaContainer(accountId: Int, body: PinRequestBody): RequestResult<BaseDataModel<List<PinItem>>> {
        val res = makeRequest(remoteService.pinMediaContainer(accountUuid(accountId), body))
        res.success?.data?.let { savePins(accountId, it) }
        return res
    }

    fun deletePinnedContainers(containerIds: List<Int>) {
        // With no user or no active account, -1 is passed as the account id.
        localSource.deleteAllWithContainerId(localSource.getUser()?.activeAccountId ?: -1, containerIds)
    }

    fun getPinnedItemsLive() = localSource.getPinnedItemsLive()

    fun saveLocalPinnedItems(items: List<PinItem>, accountId: Int) = localSource.savePinnedItems(items, accountId)

    suspend fun fetchContainer(containerId: Int, type: ContainerType): RequestResult<BaseDataModel<MediaContainer>> {
        // The endpoint is picked per type, and a successful answer is stored keeping the local
        // position and origin.
        val res = makeRequest(when (type) {
            ContainerType.POST -> remoteService.fetchPostContainer(containerId, true)
            ContainerType.REEL -> remoteService.fetchReelContainer(containerId)
            ContainerType.STORY -> remoteService.fetchStoryContainer(containerId)
        })
        res.success?.data?.let { saveRemoteContainer(it, type) }
        return res
    }

    suspend fun fetchCrossPostedContainer(containerId: Int) =
        makeRequest(remoteService.fetchCrossPostedContainer(containerId))

    /**
     * Creates a container on the server and stores it; a grid container goes in at the given
     * sequence (the top without one) and the stored grid of the account moves down behind it.
     */
    suspend fun createContainer(
        accountId: Int,
        isDraft: Boolean,
        caption: String?,
        publishedAt: Int?,
        type: ContainerType,
        isPublished: Boolean,
        mediaId: String?,
        status: String?,
        coverUrl: String?,
        youtubeId: String?,
        tiktokId: String?,
        sequence: Int?,
        collectionId: String?,
        reelParameters: ReelParameters?,
        isLocked: Boolean?,
        tagNames: List<String>?,
        pinterestPinData: PinterestPinData?,
        pinterestBoards: List<String>?
    ): RequestResult<BaseDataModel<MediaContainer>> {
        // publishedAt is in epoch seconds. When isPublished, the same string is also sent as
        // postedAt, so a published container has both times equal.
        val scheduledFor = publishedAt?.let { formatTimestamp(it) }
        val body = MediaContainerRequestBody(
            accountUuid = accountUuid(accountId),
            userUuid = localSource.getUser()?.uuid,
            caption = caption,
            scheduledFor = scheduledFor,
            postedAt = if (isPublished) scheduledFor else null,
            remoteUrl = coverUrl,
            isHiddenFromMainGrid = isDraft,
            mediaCollectionId = collectionId,
            platformOrigin = reelParameters?.platformOrigin,
            publishedPlatform = reelParameters?.publishedPlatform,
            publishedDateTime = reelParameters?.publishedAt(),
            pinterestPinData = pinterestPinData,
            pinterestBoards = pinterestBoards
        )
        val res = makeRequest(remoteService.createContainer(ContainerCreateType.toRemote(type), body))
        res.success?.data?.let { created ->
            created.accountId = accountId
            // Only a container outside a collection moves the grid. The stored grid is sorted with
            // ContainerRepositoryCreateContainerComparator1, the new container is inserted at
            // sequence clamped into 0..size, and every entry is renumbered by index. For example,
            // a grid of 3 with sequence 7 puts it last at position 3; with no sequence it takes 0
            // and the others become 1 to 3.
            if (collectionId == null) {
                val grid = localSource.getMediaContainerWithAccountIdFromGrid(accountId, type)
                    .sortedWith(ContainerRepositoryCreateContainerComparator1()).toMutableList()
                grid.add((sequence ?: 0).coerceIn(0, grid.size), created)
                grid.forEachIndexed { index, container -> container.position = index }
                // The others are updated here. The new one, excluded by identity, is saved by
                // saveRemoteContainer, which keeps this position unless a copy with its id is
                // already stored.
                localSource.updateMediaContainers(grid.filter { it !== created })
                saveRemoteContainer(created, type, FromType.GRID)
            } else {
                saveRemoteContainer(created, type, FromType.MEDIA_COLLECTION)
            }
        }
        return res
    }

    /**
     * A container made in a media collection from one uploaded media.
     */
    suspend fun createNewContainerForMediaCollection(
        contentId: String, accountId: Int, type: ContainerType, collectionId: String, posted: Boolean
    ): RequestResult<BaseDataModel<MediaContainer>> {
        // A collection container whose remote URL is contentId; posted false sends it hidden from
        // the main grid.
        val body = MediaContainerRequestBody(
            accountUuid = accountUuid(accountId),
            userUuid = localSource.getUser()?.uuid,
            remoteUrl = contentId,
            mediaCollectionId = collectionId,
            isHiddenFromMainGrid = !posted
        )
        val res = makeRequest(remoteService.createContainer(ContainerCreateType.toRemote(type), body))
        res.success?.data?.let {
            it.accountId = accountId
            // Set on the answer before saving, so the stored row carries the collection whatever
            // the server returned.
            it.mediaCollectionId = collectionId
            saveRemoteContainer(it, type, FromType.MEDIA_COLLECTION)
        }
        return res
    }

    /**
     * A new container made from a stored one with its medias in their order, in the grid or in
     * the given collection.
     */
    private suspend fun recreate(
        accountId: Int, type: ContainerType, source: MediaContainer, collectionId: String?
    ): RequestResult<BaseDataModel<MediaContainer>> {
        // Medias go in the order of ContainerRepositoryRecreateMediaComparator1, each sent with
        // its URL, its alt text and the source's caption, and oneContainer is set so they share a
        // single new container.
        val medias = source.postMedias.orEmpty().sortedWith(ContainerRepositoryRecreateMediaComparator1())
        val body = MediaContainerRequestBody(
            accountUuid = accountUuid(accountId),
            userUuid = localSource.getUser()?.uuid,
            caption = source.caption,
            comment = source.comment,
            mediaCollectionId = collectionId,
            oneContainer = true,
            mediaArray = medias.map { MediaRequestBody(remoteUrl = it.url, caption = source.caption, accountId = accountId, altText = it.altText) }
        )
        val res = makeRequest(remoteService.createContainer(ContainerCreateType.toRemote(type), body))
        res.success?.data?.let {
            it.accountId = accountId
            it.mediaCollectionId = collectionId
            // A null collectionId lands the copy in the grid; otherwise it goes into that
            // collection.
            saveRemoteContainer(it, type, if (collectionId == null) FromType.GRID else FromType.MEDIA_COLLECTION)
        }
        return res
    }

    /**
     * A container of the given urls on the account's grid, one holding them all when [oneContainer]
     * (the home grid's recreate on another platform).
     */
    suspend fun createContainerOfUrls(
        accountId: Int, type: ContainerType, oneContainer: Boolean, caption: String?, comment: String?, strategyId: Int?,
        urls: List<String>, pinterestPinData: PinterestPinData?, altTexts: List<String?>?
    ): RequestResult<BaseDataModel<MediaContainer>> {
        // Alt texts pair with urls by index, and a null or shorter list leaves the rest without
        // one. For example, three urls and one alt text give alt text only to the first.
        val body = MediaContainerRequestBody(
            accountUuid = accountUuid(accountId), userUuid = localSource.getUser()?.uuid, caption = caption,
            comment = comment, strategyId = strategyId, oneContainer = oneContainer, pinterestPinData = pinterestPinData,
            mediaArray = urls.mapIndexed { i, url -> MediaRequestBody(remoteUrl = url, caption = caption, accountId = accountId, altText = altTexts?.getOrNull(i)) }
        )
        val res = makeRequest(remoteService.createContainer(ContainerCreateType.toRemote(type), body))
        res.success?.data?.let {
            it.accountId = accountId
            saveRemoteContainer(it, type, FromType.GRID)
        }
        return res
    }

    suspend fun recreateFromMediaCollectionToGrid(
        accountId: Int, type: ContainerType, containerId: Int, collectionId: String
    ): RequestResult<BaseDataModel<MediaContainer>> {
        // Nothing is sent when the source container is not stored; NOT_FOUND is returned instead.
        val source = localSource.getMediaContainerWithContainerId(containerId)
            ?: return RequestResult.makeWithType(RequestResult.FailureType.NOT_FOUND)
        val res = recreate(accountId, type, source, null)
        // The collection copy is deleted only after the server created the grid one, so a failure
        // keeps the original.
        if (res.success != null) localSource.deleteMediaContainers(listOf(containerId), FromType.MEDIA_COLLECTION)
        return res
    }

    /**
     * Each of the containers of collectionId is made again in createCollectionId; the old ones go.
     */
    suspend fun recreateFromMediaCollectionToCollection(
        accountId: Int, createCollectionId: String, collectionId: String, deleteContainerIds: List<Int>
    ): RequestResult<BaseDataModel<MediaContainer>> {
        // Starts as NOT_FOUND, which is returned when no given id is stored in collectionId.
        // Otherwise the last recreate's result is returned, even if an earlier one failed.
        var res: RequestResult<BaseDataModel<MediaContainer>> =
            RequestResult.makeWithType(RequestResult.FailureType.NOT_FOUND)
        val recreated = mutableListOf<Int>()
        // Ids that are not stored, or are stored in another collection, are skipped.
        deleteContainerIds.mapNotNull { localSource.getMediaContainerWithContainerId(it) }
            .filter { it.mediaCollectionId == collectionId }
            .forEach {
                res = recreate(accountId, it.containerType, it, createCollectionId)
                if (res.success != null) recreated.add(it.id)
            }
        // Only the originals that were recreated successfully are deleted, in one call after the
        // loop. For example, ids 1, 2 and 3 where 2 fails delete 1 and 3, and the result is that
        // of 3.
        if (recreated.isNotEmpty()) localSource.deleteMediaContainers(recreated, FromType.MEDIA_COLLECTION)
        return res
    }

    suspend fun recreatePostContainerForFacebook(accountId: Int, container: MediaContainer) {
        val res = recreate(accountId, ContainerType.POST, container, null)
        // The stored original goes only when the grid copy was created; the result is not returned
        // to the caller.
        if (res.success != null) localSource.removeMediaContainerWithContainerId(container.id)
    }

    fun insertMessagesAndLogs(container: MediaContainer) = localSource.insertMessagesAndLogs(container)

    suspend fun fetchYoutubeData(accountId: Int) = makeRequest(remoteService.fetchYoutubeData(accountUuid(accountId)))

    fun updateMedia(media: Media) = localSource.updateMedia(media)

    suspend fun fetchPinterestBoards(accountId: Int) = makeRequest(remoteService.fetchPinterestBoards(accountUuid(accountId)))

    suspend fun createPinterestBoard(accountId: Int, name: String, isPrivate: Boolean) = makeRequest(
        remoteService.createPinterestBoard(accountUuid(accountId), PinterestCreateBoardBody(
            name, if (isPrivate) PinterestBoardPrivacy.SECRET else PinterestBoardPrivacy.PUBLIC)))

    suspend fun generatePresignedUrl(presignedUrlBody: PresignedUrlBody) =
        makeRequest(remoteService.generatePresignedUrl(presignedUrlBody))

    /**
     * accountUuid is null when the container has no account, and postNow stays null unless
     * postNowContainer passes true.
     */
    private fun containerBody(container: MediaContainer, postNow: Boolean? = null) = MediaContainerRequestBody(
        accountUuid = container.accountId?.let { accountUuid(it) },
        caption = container.caption,
        scheduledFor = container.scheduledFor,
        postedAt = container.postedAt,
        strategyId = container.strategy?.strategyId,
        canAutoPost = container.canAutoPost,
        isHiddenFromMainGrid = container.isHiddenFromPostGrid,
        comment = container.comment,
        platformOrigin = container.platformOrigin,
        publishedPlatform = container.publishedPlatform,
        mediaCollectionId = container.mediaCollectionId,
        postNow = postNow,
        containerData = container.containerData,
        crossPostedContainerId = container.crossPostedContainerId,
        pinterestPinData = container.pinterestPinData,
        pinterestBoards = container.pinterestBoards
    )

    private suspend fun putContainer(
        id: Int, type: ContainerType, body: MediaContainerRequestBody
    ): RequestResult<BaseDataModel<MediaContainer>> {
        // The update endpoint follows the type, and the answer replaces the stored copy while
        // keeping its position and origin.
        val res = makeRequest(when (type) {
            ContainerType.POST -> remoteService.updatePostContainer(id, body)
            ContainerType.REEL -> remoteService.updateReelContainer(id, body)
            ContainerType.STORY -> remoteService.updateStoryContainer(id, body)
        })
        res.success?.data?.let { saveRemoteContainer(it, type) }
        return res
    }

    suspend fun updateContainer(mediaContainer: MediaContainer) =
        putContainer(mediaContainer.id, mediaContainer.containerType, containerBody(mediaContainer))

    suspend fun postNowContainer(submitContainer: MediaContainer) =
        putContainer(submitContainer.id, submitContainer.containerType, containerBody(submitContainer, true))

    /**
     * Only the caption is set on the body; no other field is filled here.
     */
    suspend fun updatePostMedia(mediaContainerId: Int, caption: String) =
        putContainer(mediaContainerId, ContainerType.POST, MediaContainerRequestBody(caption = caption))

    suspend fun updateStoryMedia(mediaContainerId: Int, caption: String) =
        putContainer(mediaContainerId, ContainerType.STORY, MediaContainerRequestBody(caption = caption))

    suspend fun updateReelMedia(mediaContainerId: Int, caption: String) =
        putContainer(mediaContainerId, ContainerType.REEL, MediaContainerRequestBody(caption = caption))

    suspend fun unpublishPostMedia(postId: String, resetInstagramPosting: Boolean): RequestResult<BaseDataModel<MediaContainer>> {
        // toInt throws NumberFormatException for a non-numeric postId before any request is made.
        val res = makeRequest(remoteService.unpublishPostContainer(postId.toInt()))
        res.success?.data?.let {
            // Clearing instagramMediaId on the answer makes the stored copy forget it.
            if (resetInstagramPosting) it.instagramMediaId = null
            saveRemoteContainer(it, ContainerType.POST)
        }
        return res
    }

    /**
     * Adds an uploaded media to a container, then fetches the container so the stored copy
     * carries it.
     */
    private suspend fun <T> addMedia(
        type: ContainerType, containerId: Int, request: retrofit2.Call<BaseDataModel<T>>
    ): RequestResult<BaseDataModel<MediaContainer>> {
        // The add call's own answer is discarded. On failure it is rewrapped with no success. On
        // success the container is fetched and that fetch's result is returned, so a failing fetch
        // after a successful add is reported as a failure.
        val res = makeRequest(request)
        val failure = res.failure
        return if (failure != null) RequestResult(null, failure) else fetchContainer(containerId, type)
    }

    // folderUrl is where the uploaded file is read from (the upload's public URL).
    private fun mediaBody(accountId: Int, containerId: Int, folderUrl: String, mediaUrl: String?) =
        MediaContainerRequestBody(accountUuid = accountUuid(accountId), mediaContainerId = containerId,
            remoteUrl = folderUrl, url = mediaUrl)

    /**
     * other is sent in the body's header field.
     */
    suspend fun postMedia(accountId: Int, mediaContainerId: Int, folderUrl: String, mediaUrl: String?, other: String?) =
        addMedia(ContainerType.POST, mediaContainerId, remoteService.postMedia(
            mediaBody(accountId, mediaContainerId, folderUrl, mediaUrl).apply { header = other }))

    suspend fun postStoryMedia(accountId: Int, mediaContainerId: Int, folderUrl: String, mediaUrl: String?, coverUrl: String?) =
        addMedia(ContainerType.STORY, mediaContainerId, remoteService.storyMedia(
            mediaBody(accountId, mediaContainerId, folderUrl, mediaUrl).apply { header = coverUrl }))

    /**
     * link is sent in the body's permalink field.
     */
    suspend fun postReelMedia(accountId: Int, mediaContainerId: Int, folderUrl: String, mediaUrl: String?, link: String?) =
        addMedia(ContainerType.REEL, mediaContainerId, remoteService.reelMedia(
            mediaBody(accountId, mediaContainerId, folderUrl, mediaUrl).apply { permalink = link }))

    suspend fun updatePostMediaWithAltText(mediaContainerId: Int, altText: String): RequestResult<BaseDataModel<Media>> {
        val res = makeRequest(remoteService.updateMedia(mediaContainerId, MediaContainerRequestBody(altText = altText)))
        // The stored media is replaced with the server's answer.
        res.success?.data?.let { localSource.updateMedia(it) }
        return res
    }

    /**
     * Removes one media; the server answers with its container, stored with the rest of its
     * medias in order.
     */
    suspend fun removeContainerMedia(accountId: Int, mediaId: Int, type: ContainerType): RequestResult<BaseDataModel<MediaContainer>> {
        val res = makeRequest(when (type) {
            ContainerType.POST -> remoteService.removePostMedia(mediaId)
            ContainerType.REEL -> remoteService.removeReelMedia(mediaId)
            ContainerType.STORY -> remoteService.removeStoryMedia(mediaId)
        })
        // The stored media row is deleted whenever the request succeeds, even if the answer
        // carries no container.
        if (res.success != null) localSource.deletePostMediaWithId(mediaId)
        res.success?.data?.let {
            // The answer's account wins; the caller's accountId fills in only a missing one.
            it.accountId = it.accountId ?: accountId
            it.postMedias = it.postMedias?.sortedWith(ContainerRepositoryRemoveMediaComparator())
            saveRemoteContainer(it, type)
        }
        return res
    }

    suspend fun tagMedia(media: Media, postId: Int, posted: ContainerType): RequestResult<BaseDataModel<Media>> {
        // A media without an id is sent as -1. The accounts, collaborators, products, locations
        // and linktree tags of its required holder go in one body.
        val tags = media.obtainMediaTags().getRequiredHolder()
        val res = makeRequest(remoteService.tagMedia(media.id ?: -1, MediaTagsBody(ContainerTagsHolder(
            tags.accounts, tags.collaborators, tags.products, tags.locations, tags.linktree))))
        res.success?.data?.let {
            // The answer's container id wins; postId fills in a missing one before the media is
            // stored.
            it.containerId = it.containerId ?: postId
            localSource.updateMedia(it)
        }
        return res
    }

    /**
     * A media with no container id is tagged with -1 as postId.
     */
    suspend fun tagMedia(media: Media) = tagMedia(media, media.containerId ?: -1, ContainerType.POST)

    /**
     * Adds containers to the grid, or to a collection when the body names one.
     */
    suspend fun addArrayContainers(accountId: Int, mediaContainers: AddToGridBody, posted: ContainerType): RequestResult<BaseDataModel<List<MediaContainer>>> {
        // The UUID is written into the caller's body object, which keeps it after the call.
        mediaContainers.accountUuid = accountUuid(accountId)
        val res = makeRequest(when (posted) {
            ContainerType.POST -> remoteService.addArrayContainersPostsToGrid(mediaContainers)
            ContainerType.REEL -> remoteService.addArrayContainersReelsToGrid(mediaContainers)
            ContainerType.STORY -> remoteService.addArrayContainersStoriesToGrid(mediaContainers)
        })
        res.success?.data?.forEach {
            it.accountId = accountId
            // Each returned container is stored as grid or collection content, depending on
            // whether the body named a collection.
            saveRemoteContainer(it, posted, if (mediaContainers.collectionId == null) FromType.GRID else FromType.MEDIA_COLLECTION)
        }
        return res
    }

    /**
     * Deletes containers through the sequence of their account and type; the server answers with
     * the sequence left. The stored containers and their pins go once the server accepted.
     */
    suspend fun deleteContainer(mediaContainerId: List<Int>, checkWorkspace: Boolean): RequestResult<BaseDataModel<List<ContainerSequence>>> {
        // Stored containers are grouped by account and type, and one delete request goes out per
        // group. For example, posts 1 and 3 and reel 2 of account 5 make two requests: POST with 1
        // and 3, and REEL with 2. Ids that are not stored send nothing, and with none stored
        // NOT_FOUND is returned.
        val stored = localSource.getMediaContainers(mediaContainerId)
        var res: RequestResult<BaseDataModel<List<ContainerSequence>>> =
            RequestResult.makeWithType(RequestResult.FailureType.NOT_FOUND)
        // A container with no account is grouped under -1, whose UUID lookup gives an empty
        // string.
        stored.groupBy { (it.accountId ?: -1) to it.containerType }.forEach { (key, containers) ->
            val ids = containers.map { it.id }
            res = makeRequest(remoteService.postContainersSequences(accountUuid(key.first), remoteType(key.second),
                MediaContainerRequestBody(containerIds = ids.toIntArray(), action = "delete")))
            // Each group's stored containers and pins are removed only when that group's own
            // request succeeded; the result returned is the last group's.
            if (res.success != null) {
                localSource.removeMediaContainerWithContainerId(ids)
                localSource.deleteAllWithContainerId(key.first, ids)
            }
        }
        return res
    }

    suspend fun deleteContainerStrategy(containerId: Int): RequestResult<BaseDataModel<MediaContainer>> {
        // The endpoint follows the stored type, or POST when the container is not stored.
        val type = localSource.getMediaContainerWithContainerId(containerId)?.containerType ?: ContainerType.POST
        val res = makeRequest(when (type) {
            ContainerType.POST -> remoteService.deletePostContainerStrategy(containerId)
            ContainerType.REEL -> remoteService.deleteReelContainerStrategy(containerId)
            ContainerType.STORY -> remoteService.deleteStoryContainerStrategy(containerId)
        })
        res.success?.data?.let { saveRemoteContainer(it, type) }
        return res
    }

    suspend fun revertUrl(url: String) = makeRequest(remoteService.revertUrl(RevertUrlBody(url)))

    /**
     * Sends a JSON object whose post_media_ids array holds each id once, in the set's iteration
     * order.
     */
    suspend fun revertPostMedias(ids: Set<Int>) = makeRequest(remoteService.revertPostMedia(JsonObject().apply {
        add("post_media_ids", JsonArray().apply { ids.forEach { add(it) } })
    }))

    suspend fun getMetadata(url: String) = makeRequest(remoteService.getMetadata(url))

    /**
     * The media order inside a container.
     */
    suspend fun updateContainerSequence(sequenceMap: IntArray, posted: ContainerType): RequestResult<BaseDataModel<Array<String>>> {
        // On success, each stored media's sort becomes its index in ids; for example, ids 9, 4 and
        // 7 give media 4 a sort of 1. Ids with no stored media are skipped.
        val ids = ArrayList(sequenceMap.toList())
        val res = makeRequest(when (posted) {
            ContainerType.POST -> remoteService.postPostMediaSequence(MediaContainerRequestBody(postMediaIds = ids))
            ContainerType.REEL -> remoteService.postReelMediaSequence(MediaContainerRequestBody(reelMediaIds = ids))
            ContainerType.STORY -> remoteService.postStoryMediaSequence(MediaContainerRequestBody(storyMediaIds = ids))
        })
        if (res.success != null) {
            localSource.getPostMediasWithIds(ids).forEach {
                it.sort = ids.indexOf(it.id)
                localSource.updateMedia(it)
            }
        }
        return res
    }

    private fun applySequence(accountId: Int, type: ContainerType, sequences: List<ContainerSequence>) {
        // Server sequences are sorted with ContainerRepositorySequenceSortComparator and entries
        // without a container id are dropped. Each stored container found in that order takes its
        // index as its position, and the others keep theirs. For example, an order of 12 then 8
        // sets 12 to 0 and 8 to 1, and leaves 30 where it was.
        val order = sequences.sortedWith(ContainerRepositorySequenceSortComparator()).mapNotNull { it.containerId }
        val grid = localSource.getMediaContainerWithAccountIdFromGrid(accountId, type)
            .sortedWith(ContainerRepositoryGetSequencesComparator1())
        grid.forEach { container -> order.indexOf(container.id).takeIf { it >= 0 }?.let { container.position = it } }
        localSource.updateMediaContainers(grid.sortedWith(ContainerRepositoryGetSequencesComparator2()))
    }

    /**
     * Sends the grid order of an account and type. Offline, the order is kept to be sent the next
     * time the sequences are fetched.
     */
    suspend fun saveContainerSequences(
        accountId: Int, containerIds: List<Int>, type: ContainerType, localMediaContainers: List<MediaContainer>?
    ): RequestResult<List<ContainerSequence>> {
        // Stored positions are set before the request so the new order shows at once; an id absent
        // from containerIds gets -1.
        localMediaContainers?.forEach { it.position = containerIds.indexOf(it.id) }
        localMediaContainers?.let { localSource.updateMediaContainers(it) }
        val res = makeRequest(remoteService.postContainersSequences(accountUuid(accountId), remoteType(type),
            MediaContainerRequestBody(containerIds = containerIds.toIntArray())))
        res.success?.data?.let { applySequence(accountId, type, it) }
        // Only a timeout keeps the order for later; any other failure is returned without keeping
        // it.
        if (res.failure?.type == RequestResult.FailureType.REQUEST_TIMEOUT) {
            saveLocalContainerSequences(accountId, containerIds, type)
        }
        // The sequence list is unwrapped from BaseDataModel, and the failure passes through
        // unchanged.
        return RequestResult(res.success?.data, res.failure)
    }

    fun saveLocalContainerSequences(accountId: Int, containerIds: List<Int>, type: ContainerType) {
        // Positions are written at once. Any pending offline order of this account and type is
        // then replaced, so only the latest one is sent.
        val containers = localSource.getMediaContainers(containerIds)
        containers.forEach { it.position = containerIds.indexOf(it.id) }
        localSource.updateMediaContainers(containers)
        localSource.getOfflineChangeContainerSequence(accountId, type)?.id?.let { localSource.deleteOfflineChangeContainerSequence(it) }
        // The map goes from id to index; for example, ids 7 and 3 give 7 to 0 and 3 to 1.
        localSource.insertOfflineChangeContainerSequence(OfflineChangeContainerSequence(
            accountId = accountId, containerType = type, wasOffline = true,
            mapIdLastRemoteSequence = containerIds.withIndex().associate { it.value to it.index }))
    }

    /**
     * Sends an order kept offline first, then fetches the sequence and applies it to the stored
     * grid.
     */
    suspend fun getContainerSequences(accountId: Int, type: ContainerType): RequestResult<BaseDataModel<List<ContainerSequence>>> {
        // The kept order is rebuilt by sorting its entries with
        // ContainerRepositorySequenceEntryComparator and taking the ids. It is deleted only after
        // a successful send, so a failed send is retried on the next call, and the fetch below
        // runs either way.
        localSource.getOfflineChangeContainerSequence(accountId, type)?.let { offline ->
            val ids = offline.mapIdLastRemoteSequence.orEmpty().entries
                .sortedWith(ContainerRepositorySequenceEntryComparator()).map { it.key }
            val sent = makeRequest(remoteService.postContainersSequences(accountUuid(accountId), remoteType(type),
                MediaContainerRequestBody(containerIds = ids.toIntArray())))
            if (sent.success != null) offline.id?.let { localSource.deleteOfflineChangeContainerSequence(it) }
        }
        val uuid = accountUuid(accountId)
        val res = makeRequest(when (type) {
            ContainerType.POST -> remoteService.getPostContainersSequences(uuid)
            ContainerType.REEL -> remoteService.getReelContainersSequences(uuid)
            ContainerType.STORY -> remoteService.getStoryContainersSequences(uuid)
        })
        // The fetched sequence is applied to the stored grid after any kept order was sent, so the
        // server's answer decides the final positions.
        res.success?.data?.let { applySequence(accountId, type, it) }
        return res
    }

    /**
     * The position of the first stored grid container after sorting with
     * ContainerRepositoryFirstPositionComparator; 0 when there is none or its position is null.
     */
    fun getFirstPosition(): Int = localSource.getMediaContainersForGrid()
        .sortedWith(ContainerRepositoryFirstPositionComparator()).firstOrNull()?.position ?: 0

    // Messages of a container ("thread"); the container id is the path of every call.

    suspend fun createContainerMessage(accountId: Int, body: CreateContainerMessageBody): RequestResult<BaseDataModel<ContainerMessage>> {
        // The created message is stored from the server's answer, not from the request body.
        val res = makeRequest(remoteService.createContainerMessage(accountId, body))
        res.success?.data?.let { localSource.insertContainerMessage(it) }
        return res
    }

    suspend fun updateContainerMessage(postID: Int, messageID: String, messageBody: UpdateContainerMessageBody): RequestResult<BaseDataModel<ContainerMessage>> {
        val res = makeRequest(remoteService.updateContainerMessage(postID, messageID, messageBody))
        res.success?.data?.let { localSource.updateContainerMessage(it) }
        return res
    }

    suspend fun deleteContainerMessage(accountId: Int, postId: String, posted: ContainerType): RequestResult<BaseDataModel<String>> {
        val res = makeRequest(remoteService.deleteContainerMessage(accountId, postId, remoteType(posted)))
        // The stored message goes only when the server deleted it.
        if (res.success != null) localSource.deleteContainerMessage(postId)
        return res
    }

    suspend fun deleteContainerMessages(accountId: Int, posted: ContainerType): RequestResult<BaseDataModel<String>> {
        val res = makeRequest(remoteService.deleteContainerThreadMessages(accountId, remoteType(posted)))
        // On success, deleteMessagesThread runs with accountId as the thread id, removing its
        // stored messages and logs.
        if (res.success != null) deleteMessagesThread(accountId)
        return res
    }

    /**
     * The read count is sent with the server's type name, and the log the server returns is
     * stored.
     */
    private suspend fun markRead(containerId: Int, type: ContainerType, readCount: Int): RequestResult<BaseDataModel<ContainerMessageLog>> {
        val res = makeRequest(remoteService.markReadContainerMessages(containerId,
            MarkReadContainerMessageBody(remoteType(type), readCount)))
        res.success?.data?.let { localSource.updateMessageLog(it) }
        return res
    }

    /**
     * The read count is the number of stored messages, so every stored message counts as read.
     */
    suspend fun markMessagesReadForThread(accountId: Int, accountContainerType: ContainerType) =
        markRead(accountId, accountContainerType, localSource.getMessagesCount(accountId))

    // Unread: all but the last message read.
    suspend fun markMessagesUnreadForThread(accountId: Int, accountContainerType: ContainerType) =
        markRead(accountId, accountContainerType, (localSource.getMessagesCount(accountId) - 1).coerceAtLeast(0))

    fun hasUnreadMessages(accountId: Int): Boolean {
        // No log or no user counts as 0 read, so any stored message then reads as unread. For
        // example, 5 messages and a log of 3 give true; 3 and 3 give false.
        val read = localSource.getMessageLog(accountId, localSource.getUser()?.id ?: -1)?.readMessages ?: 0
        return localSource.getMessagesCount(accountId) > read
    }

    fun subscribeContainerMessages(accountId: Int) = localSource.subscribeContainerMessages(accountId)

    fun saveNewContainerMessage(newMessage: ContainerMessage) = localSource.insertContainerMessage(newMessage)

    fun updateMessageLog(log: ContainerMessageLog) = localSource.updateMessageLog(log)

    fun deleteMessage(messageId: String) = localSource.deleteContainerMessage(messageId)

    /**
     * Messages are deleted before their logs.
     */
    fun deleteMessagesThread(threadId: Int) {
        localSource.deleteContainerMessages(threadId)
        localSource.deleteMessageLogs(threadId)
    }

    // Notifications of the workspace of an account.

    // The callers (the notification centre, the main screen) name the workspace by its id.
    private fun businessUuid(businessId: Int) = runCatching { localSource.getLocalBusiness(businessId)?.uuid }.getOrNull() ?: ""

    suspend fun fetchUserNotifications(
        accountId: Int, fromNotificationId: Int?, unreadLenght: Int, isUnread: Boolean
    ): RequestResult<List<Notification>> {
        // Each server notification is mapped to the local model. On failure the list is null and
        // the failure is passed on.
        val res = makeRequest(remoteService.getUserNotifications(businessUuid(accountId), unreadLenght, fromNotificationId, isUnread))
        return RequestResult(res.success?.data?.map { NotificationKt.mapToLocal(it) }, res.failure)
    }

    suspend fun updateReadStatusForNotification(accountId: Int, notificationId: Int, isRead: Boolean): RequestResult<Notification> {
        val res = makeRequest(remoteService.updateReadStatusForNotification(notificationId, ReadNotificationBody(isRead)))
        // The stored unread total changes by one notification only when the answer holds data.
        if (res.success?.data != null) localSource.updateUnreadCountForOneNotificationsTotal(isRead)
        return RequestResult(res.success?.data?.let { NotificationKt.mapToLocal(it) }, res.failure)
    }

    suspend fun markReadNotifications(accountId: Int): RequestResult<Int> {
        val res = makeRequest(remoteService.markReadNotifications(localSource.getUser()?.uuid ?: "",
            ReadNotificationsBody(businessUuid(accountId))))
        // The stored total is marked all read once the request succeeded, and the result carries
        // the business id from the answer.
        if (res.success != null) localSource.updateUnreadCountForAllNotificationsTotal(true)
        return RequestResult(res.success?.data?.businessId, res.failure)
    }

    suspend fun getNotificationsTotal(accountId: Int): RequestResult<BaseDataModel<NotificationTotal>> {
        val res = makeRequest(remoteService.getNotificationsTotal(businessUuid(accountId)))
        // The one row is read as id 1; Gson skips the model's constructor, so its default id is not set.
        res.success?.data?.let { localSource.insertNotificationsTotal(it.copy(id = 1)) }
        return res
    }

    fun subscribeNotificationsTotal() = localSource.subscribeNotificationsTotal()

    fun updateNotificationsTotal() = localSource.addNewUnreadNotificationTotal()

    fun deleteNotificationsTotal() = localSource.deleteNotificationsTotal()

    // Social starters of the active account's platform: LinkedIn or Instagram.

    private fun starterPlatform(): String {
        // No user, no active account, or any platform value other than LINKEDIN (including null)
        // gives INSTAGRAM.
        val platform = localSource.getUser()?.activeAccountId?.let { localSource.getUserAccountWithId(it) }?.platform
        return if (platform == "LINKEDIN") "LINKEDIN" else "INSTAGRAM"
    }

    suspend fun getSocialStarters(): RequestResult<List<SocialStarterResponse>> {
        val platform = starterPlatform()
        val collected = mutableListOf<SocialStarterResponse>()
        // Pages are fetched starting at 1 while a page comes back exactly BASE_SETS_PER_PAGE long;
        // a shorter page, an empty one or a failure ends the loop. If BASE_SETS_PER_PAGE were 20,
        // pages of 20, 20 and 5 would take three requests and give 45 starters.
        var page = 1
        var res: RequestResult<List<SocialStarterResponse>>
        do {
            res = makeRequest(if (platform == "LINKEDIN") remoteService.fetchSocialStartersForLinkedin(page = page)
            else remoteService.fetchSocialStartersForInsta(page = page))
            res.success?.let { collected.addAll(it) }
            page++
        } while (res.success?.size == RemoteService.BASE_SETS_PER_PAGE)
        // Everything collected is stored under the platform, even when a later page failed. The
        // failure is returned only when nothing was collected.
        localSource.insertSocialStarters(collected.map { SocialStarterKt.toDTO(it, platform) })
        return RequestResult(collected, if (collected.isEmpty()) res.failure else null)
    }

    /**
     * The platform is read once, when this is called, so the flow keeps that platform even if the
     * active account changes later.
     */
    fun subscribeSocialStarters() = localSource.subscribeSocialStarters(starterPlatform())

    // Tags picked before, newest first when read.

    fun getLocalAccountTags() = localSource.getLocalAccountTags()

    fun getLocalLocationTags() = localSource.getLocalLocationTags()

    /**
     * Stamped with the current wall-clock time in milliseconds.
     */
    fun insertLocalAccountTag(response: InstaAccountResponse) =
        localSource.insertLocalAccountTag(LocalAccountTagItemKt.mapToLocal(response, System.currentTimeMillis()))

    fun insertLocalLocationTag(response: LocationResponse) =
        localSource.insertLocalLocationTag(LocalLocationTagKt.mapToLocal(response, System.currentTimeMillis()))

    // Stored containers and medias.

    fun saveMediaContainer(container: MediaContainer) = localSource.saveMediaContainer(container)

    fun getMediaContainersLive(screenType: FromType) = localSource.getMediaContainersLive(screenType)

    fun getMediaContainersWithMediaAndMessagesLive(screenType: FromType) =
        localSource.getMediaContainersWithMediaAndMessagesLive(screenType)

    fun getMediaContainerAndMediasWithMessagesLiveWithId(id: Int) =
        localSource.getMediaContainerAndMediasWithMessagesLiveWithId(id)

    fun getMediaContainers(ids: List<Int>) = localSource.getMediaContainersWithMedia(ids)

    fun getMediaContainersWithAccountId(accountId: Int) = localSource.getMediaContainersFromGridWithAccountId(accountId)

    fun getMediaContainersWithAccountIdAndContainerType(accountId: Int, type: ContainerType) =
        localSource.getMediaContainersWithAccountIdAndContainerType(accountId, type)

    fun getMediaContainerAndMediasWithAccountId(accountId: Int, type: ContainerType) =
        localSource.getMediaContainerAndMediasWithAccountIdFromGrid(accountId, type)

    fun getMediaContainerWithId(containerId: Int) = localSource.getMediaContainerWithContainerId(containerId)

    fun getMediaContainerAndMediasWithId(containerId: Int) = localSource.getMediaContainerAndMediasWithId(containerId)

    fun getPostMediaWithId(id: Int) = localSource.getPostMediaWithId(id)

    fun getMediasLive() = localSource.getMediasLive()

    // The upload queue and its states.

    fun saveMediaToUpload(media: MediaToUpload) = localSource.saveMediaToUpload(media)

    fun saveMediasToUpload(medias: List<MediaToUpload>) = localSource.saveMediasToUpload(medias)

    /**
     * Sorted with ContainerRepositoryMediaToUploadComparator before being returned.
     */
    fun getMediasToUpload() = localSource.getMediaToUpload().sortedWith(ContainerRepositoryMediaToUploadComparator())

    fun deleteMediaToUpload(id: Long) = localSource.deleteMediaToUpload(id)

    fun getMediaToUploadLive() = localSource.getMediaToUploadLive()

    fun getMediaToUploadLiveWithContainerId(containerId: Int) = localSource.getMediaToUploadLiveWithContainerId(containerId)

    fun saveMediaState(state: MediaUploadState) = localSource.saveMediaState(state)

    fun deleteMediaState(containerId: Int) = localSource.deleteMediaState(containerId)

    fun getMediaStateWithContainerId(containerId: Int) = localSource.getMediaStateWithContainerId(containerId)

    fun getMediaStateWithContainerIdLive(containerId: Int) = localSource.getMediaStateWithContainerIdLive(containerId)

    fun getMediaStatesLive() = localSource.getMediaStatesLive()

    // Medias waiting for the server's conversion.

    fun addMediaToConvert(mediaId: Int, containerId: Int) = localSource.addMediaToConvert(mediaId, containerId)

    fun addMediasToConvert(mediaIds: List<Int>, containerId: Int) = localSource.addMediasToConvert(mediaIds, containerId)

    fun removeMediaToConvert(mediaId: Int) = localSource.removeMediaToConvert(mediaId)

    fun removeMediasToConvert(mediaIds: List<Int>) = localSource.removeMediasToConvert(mediaIds)

    fun cleanMediaToConvert() = localSource.cleanMediaToConvert()

    fun subscribeMediaToConvert(containerId: Int) = localSource.subscribeMediaToConvert(containerId)

    /**
     * Passes the event name Media Uploaded and the seven arguments, put as properties, to
     * MixpanelHelper.trackEvent; fileType may be null.
     */
    fun sendMixpanelFreeMediaUploadedEvent(
        screenName: String, planName: String, mediaType: String, source: String, fileType: String?,
        mediaCount: Int, containerType: String
    ) = MixpanelHelper.trackEvent(context, "Media Uploaded") {
        put("Screen Name", screenName)
        put("Plan Name", planName)
        put("Media Type", mediaType)
        put("Source", source)
        put("File Type", fileType)
        put("Media Count", mediaCount)
        put("Container Type", containerType)
    }
}
