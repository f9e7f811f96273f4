/*
 * Syncs a user's Instagram and Facebook data between the remote service and the local cache. Most
 * fetch methods first look up the account's uuid in the local source, then call the remote service
 * through makeRequest and, on success, rewrite the matching cached rows. The rows covered are
 * posts, mentions, comments, replies, insights metrics, demographics, news and migrations.
 * Published content flows through fetchPublished, then the per-container fetchers, then
 * processInstaResults, which reconciles cached posts and then hands comments to
 * processCommentsAndRepliesResult. Mentions take a parallel path through processMentions. The
 * read-only methods near the end return cached rows or LiveData, so screens observe what the fetch
 * methods wrote.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.instagram.BestTimeToPost
import com.symero.planyourgramScheduler.data.model.instagram.Comment
import com.symero.planyourgramScheduler.data.model.instagram.CommentListResponse
import com.symero.planyourgramScheduler.data.model.instagram.FollowersMostOnline
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductCatalogResponse
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductEligibility
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductsResponse
import com.symero.planyourgramScheduler.data.model.instagram.LocationsPagedResponse
import com.symero.planyourgramScheduler.data.model.instagram.PublishedType
import com.symero.planyourgramScheduler.data.model.media.BaseMediaModel
import com.symero.planyourgramScheduler.data.model.migration.InstaMigration
import com.symero.planyourgramScheduler.data.model.migration.InstaMigrationData
import com.symero.planyourgramScheduler.data.model.notifications.News
import com.symero.planyourgramScheduler.data.model.notifications.NewsKt
import com.symero.planyourgramScheduler.data.model.reply.BodyReply
import com.symero.planyourgramScheduler.data.model.reply.Mentions
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments
import com.symero.planyourgramScheduler.data.model.reply.Reply
import com.symero.planyourgramScheduler.data.model.reply.StatusResponse
import com.symero.planyourgramScheduler.data.model.result.AccountInsightsMetricsRequestData
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic.DemographicName
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographicArray
import com.symero.planyourgramScheduler.data.model.result.GraphDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.GraphDataRequestData
import com.symero.planyourgramScheduler.data.model.result.GraphDataValueRequestData
import com.symero.planyourgramScheduler.data.model.result.GraphUserDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.Period
import com.symero.planyourgramScheduler.data.model.result.PostHistoryColorPalletsRequest
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetrics
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetricsRequest
import com.symero.planyourgramScheduler.data.model.result.RangeDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMetricsRequest
import com.symero.planyourgramScheduler.data.model.user.token.TokenMapper
import com.symero.planyourgramScheduler.data.model.user.token.UserTokenModel
import com.symero.planyourgramScheduler.data.source.ServerSetting
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.RemoteService
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.AppUtils
import extensions.orZero
import java.util.Date

/**
 * Gson is kept only to parse the loosely typed graphData JSON of insights responses. The
 * localSource and context used throughout are the ones handed to BaseRepository, which also
 * supplies makeRequest.
 */
class InstaRepository(
    private val gson: Gson,
    localSource: LocalDataSource,
    override val remoteService: RemoteService,
    context: PlannApplication,
    userInfo: Account,
) : BaseRepository(localSource, remoteService, context, userInfo), BaseInstaRepository {

    /**
     * Returns the server's page of Instagram accounts linked to the user. pageToken is passed
     * through unchanged, and nothing is cached.
     */
    suspend fun getInstaAccounts(userId: Int, pageToken: String): RequestResult<BaseDataModel<List<InstaAccountResponse>>> {
        // When no local account has this id, an empty uuid is still sent instead of failing early.
        // Most fetch methods below use the same fallback.
        val uuid = localSource.getUserAccountWithId(userId)?.uuid ?: ""
        return makeRequest(remoteService.getInstaAccounts(uuid, pageToken))
    }

    suspend fun getLocations(
        userId: Int,
        searchQuery: String,
        limit: Int,
        afterCursor: String? = null,
        beforeCursor: String? = null,
    ): RequestResult<BaseDataModel<LocationsPagedResponse>> {
        val uuid = localSource.getUserAccountWithId(userId)?.uuid ?: ""
        // Null cursors are sent as empty strings, so the remote call always gets both cursor
        // arguments.
        return makeRequest(remoteService.getLocations(uuid, searchQuery, limit, afterCursor ?: "", beforeCursor ?: ""))
    }

    suspend fun getProductCatalogs(userId: Int): RequestResult<BaseDataModel<List<InstagramProductCatalogResponse>>> {
        val uuid = localSource.getUserAccountWithId(userId)?.uuid ?: ""
        return makeRequest(remoteService.getAvailableCatalogs(uuid))
    }

    suspend fun getProducts(
        userId: Int,
        catalogId: String,
        partnerId: String,
        limit: Int?,
        pageToken: String,
    ): RequestResult<BaseDataModel<InstagramProductsResponse>> {
        val uuid = localSource.getUserAccountWithId(userId)?.uuid ?: ""
        // A null limit is passed to the remote service as is, and the response is returned without
        // caching.
        return makeRequest(remoteService.getProducts(uuid, catalogId, partnerId, limit, pageToken))
    }

    suspend fun getInstagramProductTagEligibilityStatus(
        accountId: Int,
    ): RequestResult<BaseDataModel<InstagramProductEligibility>> {
        val uuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        return makeRequest(remoteService.getInstagramProductTagEligibilityStatus(uuid))
    }

    /**
     * Tags mention posts and stores them. On the first page only (afterToken null), it also
     * reconciles the account's cached mentions. For example, with cached A and B and a returned
     * page of B and C, A is removed, only C's image is downloaded, and B and C are both saved.
     */
    private fun processMentions(mentionPosts: Mentions, accountId: Int, afterToken: String?) {
        val nextToken = mentionPosts.next
        val posts = mutableListOf<InstaGridImage>()
        // Copying into a fresh list turns a null posts field into an empty list, so the steps
        // below never see null.
        posts.addAll(mentionPosts.posts ?: listOf())
        posts.forEach {
            it.publishedType = PublishedType.MENTIONS
            it.containerType = ContainerType.POST
            it.accountId = accountId
            // Every post of the page carries the cursor of the next page, so paging can resume
            // from the stored rows.
            it.nextMentionToken = nextToken
        }
        val existingMediaListPair = localSource.getInstagramMentionedPosts()
        // Only this account's cached mentions take part, so other accounts' mentions are never
        // deleted here.
        val existingMediaList = existingMediaListPair.filter { it.accountId == accountId }
        // Later pages only append: they neither delete cached mentions nor download images.
        if (afterToken == null) {
            val mediaToBeAddedToCache = posts.toMutableList()
            val mediaIds = mutableListOf<String>()
            // Each cached mention found in the page is struck from the download list. Each one not
            // found is queued for deletion.
            existingMediaList.forEach { media ->
                posts.find { post -> post.id == media.id }.let { foundPost ->
                    when (foundPost) {
                        null -> {
                            mediaIds.add(media.id)
                        }

                        else -> mediaToBeAddedToCache.remove(foundPost)
                    }
                }
            }
            mediaToBeAddedToCache.forEach { mediaPost ->
                val mediaUrl = mediaPost.mediaUrl ?: ""
                // Mentions download their full mediaUrl, whereas regular posts download their
                // thumbnail. A missing URL is passed as an empty string.
                MediaUtils.downloadImage(context, mediaUrl)
            }
            localSource.removeInstagramPosts(mediaIds)
        }

        // All returned posts are saved, including ones already cached, so their fields are
        // refreshed.
        localSource.saveInstagramPosts(posts)
        processCommentsAndRepliesResult(posts, accountId)
    }

    /**
     * On success, the mentions are written to the cache and an empty BaseDataModel is returned, so
     * callers read the posts from local storage. On failure, the failure type is kept, or
     * UNKNOWN_ERROR when none is set.
     */
    suspend fun fetchInstagramMentions(
        userId: Int,
        mentionsPageToken: String?,
    ): RequestResult<BaseDataModel<Mentions>> {
        val uuid = localSource.getUserAccountWithId(userId)?.uuid ?: ""
        val mentionsResult = makeRequest(remoteService.getInstagramMentions(uuid, next = mentionsPageToken))
        val mentions = mentionsResult.success?.data
        return if (mentions != null) {
            processMentions(mentions, userId, mentionsPageToken)
            RequestResult.make(BaseDataModel())
        } else {
            val failureType = mentionsResult.failure?.type ?: RequestResult.FailureType.UNKNOWN_ERROR
            RequestResult.makeWithType(failureType)
        }
    }

    /**
     * Same flow as fetchInstagramMentions, but against the Facebook mentions endpoint.
     */
    suspend fun fetchFacebookMentions(
        userId: Int,
        mentionsPageToken: String?,
    ): RequestResult<BaseDataModel<Mentions>> {
        val uuid = localSource.getUserAccountWithId(userId)?.uuid ?: ""
        val mentionsResult = makeRequest(remoteService.getFBMentions(uuid, next = mentionsPageToken))
        val mentions = mentionsResult.success?.data
        return if (mentions != null) {
            processMentions(mentions, userId, mentionsPageToken)
            RequestResult.make(BaseDataModel())
        } else {
            val failureType = mentionsResult.failure?.type ?: RequestResult.FailureType.UNKNOWN_ERROR
            RequestResult.makeWithType(failureType)
        }
    }

    /**
     * Stamps every fetched item with its container, account and next cursor, then reconciles the
     * cache for that account and container. Images are downloaded only for items not cached yet.
     * Cached items missing from the response are deleted only when paginationRequested is false.
     */
    private fun processInstaResults(
        posts: List<InstaGridImage>,
        accountId: Int,
        containerType: ContainerType,
        afterToken: String?,
        paginationRequested: Boolean,
    ) {
        posts.forEachIndexed { i, mediaItem ->
            mediaItem.isReelSharedToMainGrid = if (containerType == ContainerType.POST) mediaItem.isReelSharedToMainGrid else false
            mediaItem.containerType = containerType
            mediaItem.publishedType = PublishedType.REGULAR
            mediaItem.accountId = accountId
            // This stored cursor is what getNextPageToken reads to request the following page.
            mediaItem.nextToken = afterToken
            if (mediaItem.id.isEmpty()) {
                // Items without an id get one built from list index, timestamp and account. For
                // example, index 3, timestamp text ts and account 7 give "3ts7".
                mediaItem.id = "$i${mediaItem.timestamp}$accountId"
            }
        }

        // The cache must return a list here, because a null result throws.
        val postsFromDb = localSource.getInstagramPosts()!!
        val existingMediaListPair = postsFromDb
        // Scoping by account and container type keeps a posts refresh from deleting cached stories
        // or reels.
        val existingMediaList = existingMediaListPair.filter { it.accountId == accountId && it.containerType == containerType }

        val mediaToBeAddedToCache = mutableListOf<InstaGridImage>()
        mediaToBeAddedToCache.addAll(posts)
        val mediaIds = mutableListOf<String>()
        existingMediaList.forEach { media ->
            posts.find { post -> post.id == media.id }.let { foundPost ->
                when (foundPost) {
                    null -> {
                        mediaIds.add(media.id)
                    }

                    else -> mediaToBeAddedToCache.remove(foundPost)
                }
            }
        }
        // Items matched in the cache were already removed from this list above, so only new items
        // trigger a thumbnail download.
        mediaToBeAddedToCache.forEach { mediaPost ->
            val mediaUrl = mediaPost.thumbnail ?: ""
            MediaUtils.downloadImage(context, mediaUrl)
        }
        // A paginated page holds only part of the feed, so deleting everything missing from it
        // would wipe the earlier pages.
        if (!paginationRequested) {
            localSource.removeInstagramPosts(mediaIds)
        }
        localSource.saveInstagramPosts(posts)
        // Stories carry no comments, so comment syncing is skipped for them. This return keeps
        // processCommentsAndRepliesResult from running on items that have no comments.
        if (containerType == ContainerType.STORY) return
        processCommentsAndRepliesResult(posts, accountId)
    }

    /**
     * Fetches the first page of grid posts and caches everything that response carries. That
     * covers media merged with reel placeholders, best times, most-online followers, any migration
     * and the month's posted count.
     */
    private suspend fun getInstaPosts(
        userId: Int,
        uuid: String,
        selectedPlatform: Platform,
    ): RequestResult<BaseDataModel<BaseMediaModel<List<InstaGridImage>>>> {
        val containerType = ContainerType.POST
        val result = makeRequest(remoteService.getUserSocialContainers(selectedPlatform.platform, uuid, containerType.type))
        result.success?.data?.media?.let { media ->
            var resultMedia = media
            val placeholdersData = result.success?.data?.reelsPlaceholderInfo
            // Reel placeholders are appended after the real posts and flagged. For example, 10
            // posts and 2 placeholders give 12 items, and the last 2 are marked as placeholders.
            if (!placeholdersData.isNullOrEmpty()) {
                val newMedia = media.toMutableList()
                placeholdersData.let { newList -> newList.forEach { it.setIsReelPlaceholder(true) } }
                newMedia.addAll(placeholdersData)
                resultMedia = newMedia.toList()
            }
            // This is a first-page load (pagination false), so cached posts of this account that
            // are absent from the response are deleted.
            processInstaResults(resultMedia, userId, containerType, result.success?.data?.next, false)
        }
        result.success?.data?.bestTimeList?.let { localSource.saveBestTimeToPost(BestTimeToPost(userId, it, ContainerType.POST)) }
        result.success?.data?.followersMostOnlineList?.let { localSource.saveFollowersMostOnline(FollowersMostOnline(userId, it, ContainerType.POST)) }
        // A migration is stored only when its id is non-blank.
        result.success?.data?.migration?.let { if (!it.id.isNullOrBlank()) localSource.insertMigration(it) }
        result.success?.data?.postedCount?.let {
            val postedInMonthCount = it.toInt()
            // The posted count goes to the workspace limit of the active account's business, not
            // necessarily the one fetched. A missing user or account falls back to -1, and the
            // update happens only if a limit exists for that business id.
            val activeAccountId = localSource.getUser()?.activeAccountId ?: -1
            val account = localSource.getUserAccountWithId(activeAccountId)
            val businessId = account?.businessId ?: -1
            localSource.getWorkspaceLimit(businessId)?.let { workspaceLimit ->
                workspaceLimit.postedInMonthCount = postedInMonthCount
                localSource.updateWorkspaceLimits(listOf(workspaceLimit))
            }
        }
        // The raw response is returned after caching, including its reelsPlaceholderInfo, which
        // fetchPublished passes on to the reels fetch.
        return result
    }

    /**
     * Fetches and caches the first page of stories, with their best-time and followers data stored
     * under STORY. No placeholders are involved.
     */
    private suspend fun getInstStoriesResult(
        userId: Int,
        uuid: String,
        selectedPlatform: Platform,
    ): RequestResult<BaseDataModel<BaseMediaModel<List<InstaGridImage>>>> {
        val containerType = ContainerType.STORY
        val result = makeRequest(remoteService.getUserSocialContainers(selectedPlatform.platform, uuid, containerType.type))
        result.success?.data?.media?.let { media ->
            processInstaResults(media, userId, containerType, result.success?.data?.next, false)
        }
        result.success?.data?.bestTimeList?.let { localSource.saveBestTimeToPost(BestTimeToPost(userId, it, ContainerType.STORY)) }
        result.success?.data?.followersMostOnlineList?.let { localSource.saveFollowersMostOnline(FollowersMostOnline(userId, it, ContainerType.STORY)) }
        return result
    }

    /**
     * Fetches and caches the first page of reels. Each reel is flagged as a placeholder if its id
     * appears among the placeholders from the posts response.
     */
    private suspend fun getInstReelsResult(
        userId: Int,
        uuid: String,
        selectedPlatform: Platform,
        reelsPlaceholders: List<InstaGridImage>? = null,
    ): RequestResult<BaseDataModel<BaseMediaModel<List<InstaGridImage>>>> {
        val containerType = ContainerType.REEL
        val result = makeRequest(remoteService.getUserSocialContainers(selectedPlatform.platform, uuid, containerType.type))
        result.success?.data?.media?.let { media ->
            if (!reelsPlaceholders.isNullOrEmpty()) {
                // For example, with placeholders p1 and p2 and reels p2 and r5, p2 is flagged true
                // and r5 false. A null or empty placeholder list leaves flags as the server sent
                // them.
                media.forEach { item -> item.setIsReelPlaceholder(reelsPlaceholders.find { it.id == item.id } != null) }
            }
            processInstaResults(media, userId, containerType, result.success?.data?.next, false)
        }
        result.success?.data?.bestTimeList?.let { localSource.saveBestTimeToPost(BestTimeToPost(userId, it, ContainerType.REEL)) }
        result.success?.data?.followersMostOnlineList?.let { localSource.saveFollowersMostOnline(FollowersMostOnline(userId, it, ContainerType.REEL)) }
        return result
    }

    /**
     * Has two modes. With a pageToken, it fetches one further page of the given type and appends
     * it without deleting anything. Without one, it refreshes first pages: posts always, plus
     * stories and reels only for Platform.IG.
     */
    suspend fun fetchPublished(
        userId: Int,
        type: ContainerType,
        pageToken: String? = null,
        selectedPlatform: Platform,
    ): RequestResult<BaseDataModel<BaseMediaModel<List<InstaGridImage>>>> {
        val uuid = localSource.getUserAccountWithId(userId)?.uuid ?: ""
        val result: RequestResult<BaseDataModel<BaseMediaModel<List<InstaGridImage>>>>
        if (pageToken != null) {
            result = makeRequest(remoteService.getUserSocialContainers(selectedPlatform.platform, uuid, type.type, pageToken, pageToken))
            result.success?.data?.media?.let { media ->
                var resultMedia = media
                val placeholdersData = result.success?.data?.reelsPlaceholderInfo
                // Placeholders are merged only into POST pages. Stories and reels pages are cached
                // as returned.
                if (type == ContainerType.POST && !placeholdersData.isNullOrEmpty()) {
                    val newMedia = media.toMutableList()
                    placeholdersData.let { newList -> newList.forEach { it.setIsReelPlaceholder(true) } }
                    newMedia.addAll(placeholdersData)
                    resultMedia = newMedia.toList()
                }
                // Marking this as pagination keeps earlier cached pages of this type from being
                // deleted.
                processInstaResults(resultMedia, userId, type, result.success?.data?.next, true)
            }
        } else {
            result = getInstaPosts(userId, uuid, selectedPlatform)
            if (selectedPlatform == Platform.IG) {
                val storiesResult = getInstStoriesResult(userId, uuid, selectedPlatform)
                // Reels must run after the posts call, because they need its placeholder info. The
                // reels response itself is not returned.
                getInstReelsResult(userId, uuid, selectedPlatform, result.success?.data?.reelsPlaceholderInfo)
                // For IG, a successful posts call returns the stories result. Otherwise the posts
                // result is returned, so a posts failure reaches the caller.
                if (result.success?.success == true) {
                    return storiesResult
                }
            }
        }
        return result
    }

    /** The cursor of the page after the account's last stored page of published posts of type; none after the last page. */
    fun getNextPageToken(accountId: Int, type: ContainerType): String? =
        localSource.getInstagramPosts()!!.lastOrNull { it.accountId == accountId && it.containerType == type }?.nextToken

    /**
     * Fetches the latest news items and maps them to local models. The cache is replaced only when
     * the request succeeded.
     */
    suspend fun fetchLatestNews(): RequestResult<List<News>> {
        val result = makeRequest(remoteService.fetchLatestNews(ServerSetting.url("https://www.app.example/wp-json/wp/v2/news?_embed&per_page=3")))
        val news = result.success?.map { NewsKt.mapToLocal(it) }
        if (result.success != null) {
            // Clearing before inserting leaves exactly the latest fetched set in the cache.
            localSource.clearNews()
            localSource.insertNews(news ?: emptyList())
        }
        // On failure, news is null and the failure is passed on. The cache keeps its previous
        // contents.
        return RequestResult(news, result.failure)
    }

    fun getNews(): List<News> = localSource.getNews()

    fun getNewsLive(): LiveData<List<News>> = localSource.getNewsLive()

    /**
     * The cached comment is deleted only after the server reports success, so a failed call leaves
     * the cache unchanged.
     */
    suspend fun deleteComment(accountId: Int, commentId: String): RequestResult<StatusResponse> {
        val uuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val result = makeRequest(remoteService.deleteComment(uuid, commentId))
        if (result.success != null) {
            localSource.deleteComments(listOf(commentId))
        }
        return result
    }

    /**
     * Same as deleteComment, but through the Facebook endpoint.
     */
    suspend fun deleteFacebookComment(accountId: Int, commentId: String): RequestResult<StatusResponse> {
        val uuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val result = makeRequest(remoteService.deleteFacebookComment(uuid, commentId))
        if (result.success != null) {
            localSource.deleteComments(listOf(commentId))
        }
        return result
    }

    /**
     * Collects comments and replies from the posts, links each to its post or comment, and deletes
     * cached comments and replies of this account that are no longer returned. The deletion is
     * limited to comments of the posts passed in and to replies of those comments.
     */
    private fun processCommentsAndRepliesResult(posts: List<InstaGridImage>, accountId: Int) {
        // Every comment is linked to its post and every reply to its comment before insertion, so
        // the cached rows can be joined back together.
        val comments = mutableListOf<Comment>()
        val replies = mutableListOf<Reply>()
        posts.forEach { post ->
            post.comments?.let { postComments ->
                postComments.forEach { comment ->
                    comment.postId = post.id
                    comment.replies?.forEach { it.commentId = comment.id }
                    comment.replies?.let { replies.addAll(it) }
                }
                if (post.comments != null) {
                    comments.addAll(post.comments!!)
                }
            }
        }
        val accountComments = localSource.getCommentsForAcc(accountId)
        val accountReplies = localSource.getRepliesForAcc(accountId)
        val commentIds = comments.map { it.id }
        val replyIds = replies.map { it.id }
        // Comments of posts outside this batch are never considered for deletion.
        val postIds: Set<String?> = posts.map { it.id }.toSet()
        val scopedComments = accountComments.filter { postIds.contains(it.postId) }
        // Both cached and newly returned comment ids are included. This way, replies of deleted
        // comments and replies missing from surviving comments are both candidates for deletion.
        val scopedCommentIds: Set<String?> = (scopedComments.map { it.id } + commentIds).toSet()
        // Drop cached comments and replies of these posts that the server no longer returns
        localSource.deleteComments(scopedComments.filter { !commentIds.contains(it.id) }.map { it.id })
        // For example, cached comments c1 and c2 on post p with server comments c2 and c3: c1 is
        // deleted. Any cached reply of c1, c2 or c3 that was not returned is also deleted.
        localSource.deleteReplies(accountReplies.filter { scopedCommentIds.contains(it.commentId) && !replyIds.contains(it.id) }.map { it.id })
        comments.forEach { it.replies }
        // Inserts run after the deletions, so returned comments and replies are written fresh.
        localSource.insertComments(comments.toList())
        localSource.insertReplies(replies.toList())
    }

    /**
     * Reconciles the cached comments of one post with a full server list. It deletes what is gone,
     * inserts the rest, and sets the post's comment count to comments plus replies. For example, 3
     * comments carrying 2 replies give a count of 5.
     */
    private fun processCommentsWithReplies(postId: String, accountId: Int, comments: List<Comment>) {
        val replies = mutableListOf<Reply>()
        comments.forEach { comment ->
            comment.postId = postId
            comment.replies?.forEach { it.commentId = comment.id }
            comment.replies?.let { replies.addAll(it) }
        }
        // The post must already be cached for this account, because otherwise this call throws.
        val post = localSource.getPostById(postId, accountId)!!
        // Membership uses Comment equality, not only the id. Replies are compared the same way on
        // the next lines.
        val deletedComments = post.comments.filterNot { comments.contains(it.comment) }.map { it.comment.id }
        val allReplies = mutableListOf<Reply>()
        post.comments.forEach { allReplies.addAll(it.replies) }
        val deletedRepliesIds = allReplies.filterNot { replies.contains(it) }.map { it.id }
        localSource.deleteComments(deletedComments)
        localSource.deleteReplies(deletedRepliesIds)
        localSource.insertComments(comments.toList())
        localSource.insertReplies(replies.toList())
        post.post.commentCount = comments.size + replies.size
        localSource.updatePost(post.post)
    }

    /**
     * Caches the returned comments of one post, then returns the raw response.
     */
    suspend fun getInstagramComments(accountId: Int, postId: String): RequestResult<BaseDataModel<List<Comment>>> {
        val uuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val entityComments = makeRequest(remoteService.getPostComments(uuid, postId))
        entityComments.success?.data?.let { comments ->
            processCommentsWithReplies(postId, accountId, comments)
        }
        return entityComments
    }

    suspend fun getFacebookComments(accountId: Int, postId: String): RequestResult<BaseDataModel<CommentListResponse>> {
        val uuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val entityComments = makeRequest(remoteService.getFBPostComments(uuid, postId))
        // The Facebook response nests the list under comments. A null list skips caching.
        entityComments.success?.data?.comments?.let { comments ->
            processCommentsWithReplies(postId, accountId, comments)
        }
        return entityComments
    }

    /**
     * Posts a reply without any uuid lookup or cache update. The cache reflects it only after a
     * later comments fetch.
     */
    suspend fun sendReply(commentId: String, reply: BodyReply): RequestResult<StatusResponse> {
        return makeRequest(remoteService.postReply(commentId, reply))
    }

    suspend fun sendFacebookReply(commentId: String, reply: BodyReply): RequestResult<StatusResponse> {
        return makeRequest(remoteService.postFacebookReply(commentId, reply))
    }

    /**
     * Each insights LiveData getter below only exposes rows that the fetch methods insert.
     */
    fun getRangeDataAccountInsightsMetricsLive(): LiveData<List<RangeDataAccountInsightsMetrics>?> {
        return localSource.getRangeDataAccountInsightsMetricsLive()
    }

    fun getGraphDataAccountInsightsMetricsLive(): LiveData<List<GraphDataAccountInsightsMetrics>> {
        return localSource.getGraphDataAccountInsightsMetricsLive()
    }

    fun getGraphUserDataAccountInsightsMetricsLive(): LiveData<List<GraphUserDataAccountInsightsMetrics>> {
        return localSource.getGraphUserDataAccountInsightsMetricsLive()
    }

    /**
     * Builds a date-to-value map. A null list gives an empty map, a repeated date keeps the last
     * value, and a null date or value throws.
     */
    private fun transformListToMap(list: List<GraphDataValueRequestData>?): Map<String, Float> {
        val map = mutableMapOf<String, Float>()
        list?.forEach { map[it.date!!] = it.value!! }
        return map
    }

    /**
     * Fetches insights for one container type over a period ending today. It stores one range row
     * per metric and, when present, one graph row of per-date maps.
     */
    suspend fun getAccountInsightsMetrics(accountId: Int, type: ContainerType, period: Period): RequestResult<BaseDataModel<AccountInsightsMetricsRequestData>> {
        // The request path follows the type: POST maps to posts, STORY to stories and REEL to
        // reels. The path text is also saved as the row's type.
        val pathName = when (type) {
            ContainerType.POST -> "posts"
            ContainerType.STORY -> "stories"
            ContainerType.REEL -> "reels"
        }
        val uuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val metricsResult = makeRequest(remoteService.getAccountInsightsMetrics(uuid, pathName, period.value, DateTimeUtils.formatDateOnly(Date())))
        metricsResult.success?.data?.let { metricsResponse ->
            val rangeDataMetricsList = mutableListOf<RangeDataAccountInsightsMetrics>()
            metricsResponse.rangeData?.forEach { rangeData ->
                rangeDataMetricsList.add(
                    RangeDataAccountInsightsMetrics(
                        containerType = type,
                        type = pathName,
                        accountId = accountId,
                        period = period.value,
                        name = rangeData.name ?: "",
                        value = rangeData.value,
                        previousValue = rangeData.previousValue,
                        change = rangeData.change,
                        changeDifference = rangeData.changeDifference,
                        changePercent = rangeData.changePercent,
                    )
                )
            }
            localSource.insertRangeDataAccountInsightsMetrics(rangeDataMetricsList)

            val graphData = metricsResponse.graphData
            // Graph data is parsed only when it is a JSON object. A missing or non-object value
            // saves the range rows alone.
            if (graphData != null && graphData.isJsonObject) {
                val graphDataRequestData = gson.fromJson(graphData, GraphDataRequestData::class.java)
                val graphDataAccountInsightsMetrics = GraphDataAccountInsightsMetrics(
                    containerType = type,
                    accountId = accountId,
                    period = period.value,
                ).apply {
                    commentCountMap = transformListToMap(graphDataRequestData.commentCountList)
                    likeCountMap = transformListToMap(graphDataRequestData.likeCountList)
                    engagementMap = transformListToMap(graphDataRequestData.engagementList)
                    impressionsMap = transformListToMap(graphDataRequestData.impressionsList)
                    reachMap = transformListToMap(graphDataRequestData.reachList)
                    savedMap = transformListToMap(graphDataRequestData.savedList)
                    videoViewsMap = transformListToMap(graphDataRequestData.videoViewsList)
                    completionRate = transformListToMap(graphDataRequestData.completionRate)
                }
                localSource.insertGraphDataAccountInsightsMetrics(graphDataAccountInsightsMetrics)
            }
        }
        return metricsResult
    }

    /**
     * Same flow as getAccountInsightsMetrics, but for account-level user metrics. The rows carry
     * type user and no container type.
     */
    suspend fun getUserAccountInsightsMetrics(accountId: Int, period: Period): RequestResult<BaseDataModel<AccountInsightsMetricsRequestData>> {
        val uuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val userAccMetricsResult = makeRequest(remoteService.getAccountInsightsMetrics(uuid, "user", period.value, DateTimeUtils.formatDateOnly(Date())))
        userAccMetricsResult.success?.data?.let { metricsResponse ->
            val rangeDataMetricsList = mutableListOf<RangeDataAccountInsightsMetrics>()
            metricsResponse.rangeData?.forEach { rangeData ->
                rangeDataMetricsList.add(
                    RangeDataAccountInsightsMetrics(
                        type = "user",
                        accountId = accountId,
                        period = period.value,
                        name = rangeData.name ?: "",
                        value = rangeData.value,
                        previousValue = rangeData.previousValue,
                        change = rangeData.change,
                        changeDifference = rangeData.changeDifference,
                        changePercent = rangeData.changePercent,
                    )
                )
            }
            localSource.insertRangeDataAccountInsightsMetrics(rangeDataMetricsList)

            val graphData = metricsResponse.graphData
            if (graphData != null && graphData.isJsonObject) {
                val graphDataRequestData = gson.fromJson(graphData, GraphDataRequestData::class.java)
                val graphDataAccountInsightsMetrics = GraphUserDataAccountInsightsMetrics(
                    accountId = accountId,
                    period = period.value,
                ).apply {
                    engagementMap = transformListToMap(graphDataRequestData.engagementList)
                    impressionsMap = transformListToMap(graphDataRequestData.impressionsList)
                    reachMap = transformListToMap(graphDataRequestData.reachList)
                    emailContactsMap = transformListToMap(graphDataRequestData.emailContactsList)
                    // The follower growth map uses each entry's value.
                    followerGrowthMap = transformListToMap(graphDataRequestData.followerCountList)
                    pageFansList = transformListToMap(graphDataRequestData.pageFansList)
                    directionsClicksMap = transformListToMap(graphDataRequestData.directionsClicksList)
                    phoneCallClicksMap = transformListToMap(graphDataRequestData.phoneCallClicksList)
                    profileViewsMap = transformListToMap(graphDataRequestData.profileViewsList)
                    directionsClicksMap = transformListToMap(graphDataRequestData.directionsClicksList)
                    websiteClicksMap = transformListToMap(graphDataRequestData.websiteClicksList)
                    // The follower count map reads followersCountValue from the same list instead
                    // of value. A null in that field throws.
                    val followersCountMap = mutableMapOf<String, Float>()
                    graphDataRequestData.followerCountList?.forEach {
                        followersCountMap[it.date!!] = it.followersCountValue!!
                    }
                    followerCountMap = followersCountMap
                }
                localSource.insertGraphUserDataAccountInsightsMetrics(graphDataAccountInsightsMetrics)
            }
        }
        return userAccMetricsResult
    }

    /**
     * Formats each channel as two lowercase hex digits. For example, red 255, green 0 and blue 16
     * give "#ff0010".
     */
    private fun getHexColor(requestPallet: PostHistoryColorPalletsRequest): String {
        return "#%02x%02x%02x".format(requestPallet.red, requestPallet.green, requestPallet.blue)
    }

    /**
     * Fetches post history since the start of the period. The Facebook endpoint is used when the
     * cached account's platform is FB, and the other endpoint otherwise. The method stores the
     * metrics row and the media, each media item with an epoch timestamp.
     */
    suspend fun getPostHistoryMetrics(accountId: Int, type: Long, period: Period): RequestResult<BaseDataModel<PostHistoryMetricsRequest>> {
        val account = localSource.getUserAccounts().firstOrNull { it?.id == accountId }
        val platform = account?.platform

        val currentTime = Date().time
        val millis =
            when (period) {
                // A week is 7 × 86,400,000 = 604,800,000 ms. The L suffix makes the last
                // multiplication Long, so 730 days gives 63,072,000,000 ms without overflow.
                Period.WEEK -> 7 * 24 * 60 * 60 * 1000L
                Period.MONTH -> 31 * 24 * 60 * 60 * 1000L
                Period.MONTH_3 -> 92 * 24 * 60 * 60 * 1000L
                Period.LIFETIME -> 730 * 24 * 60 * 60 * 1000L

            }

        // The from date is formatted without a time. For example, a WEEK period requested now asks
        // for media since the date seven days ago.
        val targetTime = Date(currentTime - millis)
        val metricsResult =
            makeRequest(
                if (platform == "FB")
                    remoteService.getFBPostHistoryMetrics(fbId = type, from = DateTimeUtils.formatDateOnly(targetTime))
                else
                    remoteService.getPostHistoryMetrics(fbId = type, from = DateTimeUtils.formatDateOnly(targetTime))
            )
        metricsResult.success?.data?.let { metricsResponse ->
            val newActiveFollowersTime = mutableMapOf<Int, String>()
            // The day keys of both maps are converted to Int before storing.
            metricsResponse.activeFollowersTime?.forEach { (date, value) ->
                newActiveFollowersTime[date.toInt()] = value
            }
            val newBestTime = mutableMapOf<Int, String>()
            metricsResponse.bestTime?.forEach { (date, value) ->
                newBestTime[date.toInt()] = value
            }
            metricsResponse.activeFollowersTime
            val postHistoryMetrics = PostHistoryMetrics(
                accountId = accountId,
                period = period.value,
                bestTime = newBestTime,
                activeFollowersTime = newActiveFollowersTime,
                bestTimeOptions = metricsResponse.bestTimeOptions,
                activeFollowersTimeOptions = metricsResponse.activeFollowersTimeOptions,
                currentColorPallets = metricsResponse.currentColorPallets?.map { getHexColor(it) },
                topColorPallets = metricsResponse.topColorPallets?.map { getHexColor(it) },
                worstColorPallets = metricsResponse.worstColorPallets?.map { getHexColor(it) },
            )
            metricsResponse.media?.forEach { mediaItem ->
                mediaItem.accountId = accountId
                // Timestamps are parsed with the given pattern in the default time zone. The
                // resulting epoch millis are what getPostHistoryMedia filters on.
                val date = DateTimeUtils.parseDateSafe(
                    mediaItem.timestamp,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    DateTimeUtils.getTimeZoneOrDefault(null),
                )
                mediaItem.timestampLong = date.time
            }
            metricsResponse.media?.let { localSource.insertPostHistoryMedia(it) }
            localSource.insertPostHistoryMetrics(postHistoryMetrics)
        }
        return metricsResult
    }

    fun getPostHistoryMetricsLive(accountId: Int): LiveData<PostHistoryMetrics> {
        return localSource.getPostHistoryMetricsLive(accountId)
    }

    /**
     * Returns cached media newer than now minus the period length. The cache must return a list,
     * because a null result throws.
     */
    fun getPostHistoryMedia(accountId: Int, period: Period): List<PostHistoryMedia> {
        val millis = AppUtils.getPeriodMillis(period)

        val currentTime = Date().time
        val targetTime = currentTime - millis

        return localSource.getPostHistoryMedia(accountId, targetTime)!!
    }

    /**
     * Runs up to four requests in order: total followers, then gender and age, then city, then
     * country. A failure in gender and age or in city returns at once and saves nothing, while the
     * country result is always returned.
     */
    suspend fun getAudienceDemographic(ig: Long, accountId: Int, period: Period): RequestResult<BaseDataModel<AudienceDemographicArray>> {

        // Adds at most one AudienceDemographic per response, built from the first data entry and
        // its first breakdown. A missing entry, breakdown or results adds nothing.
        fun addDemographics(
            result: RequestResult<BaseDataModel<AudienceDemographicArray>>,
            demographicName: DemographicName,
            demographicsList: MutableList<AudienceDemographic>,
            totalFollowers: Int?,
            getCountsTransformer: (values: List<String>) -> String?,
        ) {
            val audienceDemographicRequestData = result.success?.data?.data?.firstOrNull() ?: return
            val results = audienceDemographicRequestData.totalValue?.breakdowns?.firstOrNull()?.results ?: return
            val demographicNameValue = demographicName.value
            demographicsList.add(
                AudienceDemographic(
                    id = "${audienceDemographicRequestData.hashCode()}_$demographicNameValue",
                    accountId = accountId,
                    name = demographicNameValue,
                    period = audienceDemographicRequestData.period,
                    value = results.associate {
                        (it.dimensionValues?.let { values -> getCountsTransformer(values) } ?: "") to it.value.orZero()
                    },
                    title = audienceDemographicRequestData.title,
                    description = audienceDemographicRequestData.description,
                    total = totalFollowers,
                )
            )
        }

        val demographicsToAdd = mutableListOf<AudienceDemographic>()

        // A failed followers request does not stop the method: the totals are just stored as null.
        val followersResult = makeRequest(remoteService.getTotalFollowersValue(ig))
        val totalFollowersResp = followersResult.success?.data
        val totalFollowers = totalFollowersResp?.followersCount

        val genderAgeResult = makeRequest(remoteService.getAudienceDemographicArray(ig, "age,gender"))
        // The key is the whole dimension list as text. For example, values F and 25-34 give "[F,
        // 25-34]".
        addDemographics(genderAgeResult, DemographicName.GENDER_AGE, demographicsToAdd, totalFollowers) { values ->
            values.toString()
        }
        if (genderAgeResult.failure != null) return genderAgeResult

        val cityResult = makeRequest(remoteService.getAudienceDemographicArray(ig, "city"))
        // City and country use only the first dimension value, and an empty list gives the key "".
        addDemographics(cityResult, DemographicName.CITY, demographicsToAdd, totalFollowers) { values ->
            values.firstOrNull()
        }
        if (cityResult.failure != null) return cityResult

        val countryResult = makeRequest(remoteService.getAudienceDemographicArray(ig, "country"))
        addDemographics(countryResult, DemographicName.COUNTRY, demographicsToAdd, totalFollowers) { values ->
            values.firstOrNull()
        }

        // Rows collected before a failed country request are still saved here.
        if (demographicsToAdd.isNotEmpty()) {
            localSource.insertAudienceDemographicEntities(demographicsToAdd)
        }
        return countryResult
    }

    /**
     * Requests tokens by business and brand uuids, then returns the mapped token of the matching
     * account. If none matches, it returns a result with neither a token nor a failure.
     */
    override suspend fun getTokenForAutoPostValidation(
        accountId: Int,
        businessId: Int,
        brandId: Int,
    ): RequestResult<UserTokenModel> {
        val brandUuid = localSource.getBrand(brandId)?.uuid ?: ""
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val result = makeRequest(remoteService.getUserTokenForAutoPostValidation(businessUuid, brandUuid))
        if (result.failure != null)
            return RequestResult(null, result.failure)
        val currentToken = result.success?.data?.firstOrNull {
            it?.account?.id == accountId
        }?.let {
            TokenMapper().toModel(it)
        }
        return RequestResult(currentToken, null)
    }

    fun getInstaMigrationLive(): LiveData<List<InstaMigration>> {
        return localSource.getMigrationLive()
    }

    /**
     * Removes the cached migration once the server reports an end status, so migration LiveData
     * observers stop seeing it.
     */
    suspend fun getMigrationData(id: String): RequestResult<BaseDataModel<InstaMigrationData>> {
        val result = makeRequest(remoteService.getMigrationData(id))
        result.success?.data?.let {
            if (InstaMigrationData.isStatusEnd(it.migrationStatus)) {
                localSource.deleteMigrationWithId(id)
            }
        }
        return result
    }

    fun getPostsWithCommentsLive(): LiveData<List<PostWithComments>> {
        return localSource.getPostsWithCommentsLive()
    }

    fun getMentionedPostsWithCommentsLive(): LiveData<List<PostWithComments>> {
        return localSource.getMentionedPostsWithCommentsLive()
    }

    /**
     * This overload looks the post up by both post id and account id. The one below uses the post
     * id alone.
     */
    fun getPostById(postId: String, accountId: Int): PostWithComments? {
        return localSource.getPostById(postId, accountId)
    }

    fun getPostById(postId: String): PostWithComments? {
        return localSource.getPostById(postId)
    }

    fun getAudienceDemographic(demographicName: DemographicName): List<AudienceDemographic> {
        return localSource.getAudienceDemographic(demographicName)
    }

    fun getAudienceDemographicLive(demographicName: DemographicName): LiveData<List<AudienceDemographic>> {
        return localSource.getAudienceDemographicLive(demographicName)
    }

    /**
     * Fetches story history since the start of the period, using the same window sizes as
     * getPostHistoryMetrics, and caches one StoryHistoryMedia per returned entry.
     */
    suspend fun getStoryHistoryMedias(accountId: Int, type: Long, period: Period): RequestResult<BaseDataModel<List<StoryHistoryMetricsRequest>>> {
        val currentTime = Date().time

        val millis =
            when (period) {
                Period.WEEK -> 7 * 24 * 60 * 60 * 1000L
                Period.MONTH -> 31 * 24 * 60 * 60 * 1000L
                Period.MONTH_3 -> 92 * 24 * 60 * 60 * 1000L
                Period.LIFETIME -> 730 * 24 * 60 * 60 * 1000L

            }

        val targetTime = Date(currentTime - millis)
        val metricsResult =
            makeRequest(
                remoteService.getStoryHistoryMetrics(fbId = type, from = DateTimeUtils.formatDateOnly(targetTime))
            )
        metricsResult.success?.data?.let { metricsResponse ->
            val storyHistoryMedia = metricsResponse.map {
                StoryHistoryMedia(
                    id = it?.id ?: 0,
                    accountId = accountId,
                    instagramId = it?.instagramId,
                    mediaId = it?.mediaId,
                    impressionsServer = it?.data?.entry?.getOrNull(0)?.entry?.getOrNull(0)?.value?.impressions,
                    reachServer = it?.data?.entry?.getOrNull(0)?.entry?.getOrNull(0)?.value?.reach,
                    tapsForwardServer = it?.data?.entry?.getOrNull(0)?.entry?.getOrNull(0)?.value?.tapsForward,
                    tapsBackServer = it?.data?.entry?.getOrNull(0)?.entry?.getOrNull(0)?.value?.tapsBack,
                    exitsServer = it?.data?.entry?.getOrNull(0)?.entry?.getOrNull(0)?.value?.exits,
                    repliesServer = it?.data?.entry?.getOrNull(0)?.entry?.getOrNull(0)?.value?.replies,
                    completionRateServer = it?.data?.entry?.getOrNull(0)?.entry?.getOrNull(0)?.value?.completionRate,
                    createdAt = it?.createdAt,
                    timestampLong = DateTimeUtils.parseUtcDefault(it?.createdAt).time,
                    mediaUrl = it?.data?.entry?.getOrNull(0)?.mediaUrl,
                    thumbnailUrl = it?.data?.entry?.getOrNull(0)?.thumbnailUrl,
                    mediaType = it?.data?.entry?.getOrNull(0)?.mediaType,
                )
            }
            localSource.insertStoryHistoryMedia(storyHistoryMedia)
        }
        return metricsResult
    }

    fun getStoryHistoryMediaLive(accountId: Int): LiveData<List<StoryHistoryMedia>?> {
        return localSource.getStoryHistoryMediaLive(accountId)
    }

    /**
     * Returns the best-time row saved by the posts, stories or reels fetch for this account and
     * container type.
     */
    fun getBestTimeToPostWithAccountId(accountId: Int, containerType: ContainerType): BestTimeToPost? {
        return localSource.getBestTimeToPostWithAccountId(accountId, containerType)
    }

    /**
     * Returns the most-online followers row saved under this account and container type by the
     * first-page fetches.
     */
    fun getFollowersMostOnlineWithAccountId(accountId: Int, containerType: ContainerType): FollowersMostOnline? {
        return localSource.getFollowersMostOnlineWithAccountId(accountId, containerType)
    }
}
