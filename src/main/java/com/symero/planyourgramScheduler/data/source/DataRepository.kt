/*
 * Acts as the app's single DataSource by routing every call to one of eight feature repositories,
 * all built from the same local source, remote service, application and account. Most methods pass
 * their arguments straight through and return the sub-repository's RequestResult, LiveData or Flow
 * unchanged. A few combine steps: building schedule parameters before a container is created,
 * adding a new container to its collection, unpinning containers once they move into a collection,
 * saving the user after a password login, and refreshing the brand media limit after a delete.
 * UserRepository receives the same ContainerRepository and InstaRepository instances held here, so
 * those two objects are shared with user operations. Some calls switch to Dispatchers.IO with
 * withContext; the rest run on the caller's dispatcher.
 */
package com.symero.planyourgramScheduler.data.source

import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.AvailableOffersResponse
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.CreateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.UpdateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.data.model.fbAuthResp.RegisterFacebookUser
import com.symero.planyourgramScheduler.data.model.freeStock.FreeStockResp
import com.symero.planyourgramScheduler.data.model.hashtags.Hashtag
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet
import com.symero.planyourgramScheduler.data.model.hashtags.suggested_sets_response.SuggestedSetsResponseItemRaw
import com.symero.planyourgramScheduler.data.model.instagram.BestTimeToPost
import com.symero.planyourgramScheduler.data.model.instagram.Comment
import com.symero.planyourgramScheduler.data.model.instagram.CommentListResponse
import com.symero.planyourgramScheduler.data.model.instagram.FollowersMostOnline
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductCatalogResponse
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductEligibility
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductsResponse
import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse
import com.symero.planyourgramScheduler.data.model.linkedin.GetLinkedInAuthoriseResponse
import com.symero.planyourgramScheduler.data.model.linkedin.GetLinkedInPageResponse
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAttachBody
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAuthResp
import com.symero.planyourgramScheduler.data.model.media.BaseMediaModel
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage
import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog
import com.symero.planyourgramScheduler.data.model.media.ContainerSequence
import com.symero.planyourgramScheduler.data.model.media.FromType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.MetadataResp
import com.symero.planyourgramScheduler.data.model.media.PinterestPinData
import com.symero.planyourgramScheduler.data.model.media.RevertPostMediaDelete
import com.symero.planyourgramScheduler.data.model.media.RevertUrlData
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionContainersData
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionData
import com.symero.planyourgramScheduler.data.model.migration.InstaMigration
import com.symero.planyourgramScheduler.data.model.migration.InstaMigrationData
import com.symero.planyourgramScheduler.data.model.notifications.News
import com.symero.planyourgramScheduler.data.model.notifications.Notification
import com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem
import com.symero.planyourgramScheduler.data.model.pinMedia.PinRequestBody
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestBoard
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestBoardResponse
import com.symero.planyourgramScheduler.data.model.reply.BodyReply
import com.symero.planyourgramScheduler.data.model.reply.Mentions
import com.symero.planyourgramScheduler.data.model.reply.StatusResponse
import com.symero.planyourgramScheduler.data.model.result.AccountInsightsMetricsRequestData
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographicArray
import com.symero.planyourgramScheduler.data.model.result.Period
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMetricsRequest
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.strategies.Notes
import com.symero.planyourgramScheduler.data.model.strategies.SortedStrategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategiesActionBody
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategyCreateBody
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import com.symero.planyourgramScheduler.data.model.strategies.UpdateNotesBody
import com.symero.planyourgramScheduler.data.model.themes.Industry
import com.symero.planyourgramScheduler.data.model.tiktok.TiktokAccessTokenRespData
import com.symero.planyourgramScheduler.data.model.tiktok.TiktokAuthResp
import com.symero.planyourgramScheduler.data.model.user.AppDataBody
import com.symero.planyourgramScheduler.data.model.user.Business
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.PresignedUrlBody
import com.symero.planyourgramScheduler.data.model.user.PresignedUrlResponse
import com.symero.planyourgramScheduler.data.model.user.ReceiptValidation
import com.symero.planyourgramScheduler.data.model.user.ResetEmail
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isNude
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.symero.planyourgramScheduler.data.model.user.brand.CreateBrandBody
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeProfileMetadata
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeUserGraphQlResponse
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandBody
import com.symero.planyourgramScheduler.data.model.user.token.UserTokenModel
import com.symero.planyourgramScheduler.data.model.webSocket.BaseWebSocketAction
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketSubscribedResp
import com.symero.planyourgramScheduler.data.model.youtube.YoutubeDataResponse
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.RemoteService
import com.symero.planyourgramScheduler.data.source.remote.model.TikTokCreatorInfoResponse
import com.symero.planyourgramScheduler.data.source.remote.repositories.ContainerRepository
import com.symero.planyourgramScheduler.data.source.remote.repositories.FreeStockRepository
import com.symero.planyourgramScheduler.data.source.remote.repositories.HashtagRepository
import com.symero.planyourgramScheduler.data.source.remote.repositories.InstaRepository
import com.symero.planyourgramScheduler.data.source.remote.repositories.InstaRepositoryKt.createFromPlatform
import com.symero.planyourgramScheduler.data.source.remote.repositories.MediaCollectionRepository
import com.symero.planyourgramScheduler.data.source.remote.repositories.ReelParameters
import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository
import com.symero.planyourgramScheduler.data.source.remote.repositories.StrategiesRepository
import com.symero.planyourgramScheduler.data.source.remote.repositories.UserRepository
import com.symero.planyourgramScheduler.framework.google.GoogleAccountData

import extensions.orZero

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The constructor parameters are plain parameters, not properties, so they are used only by the
 * initializers below. Only InstaRepository receives gson.
 */
class DataRepository(
  gson: Gson,
  localSource: LocalDataSource,
  remoteService: RemoteService,
  context: PlannApplication,
  userInfo: Account
) : DataSource {
  /**
   * Handles hashtag sets and suggested sets. Its setsWithTagsLive property is exposed directly by
   * getSetsWithTagsLive.
   */
  private val hashtagRepository = HashtagRepository(localSource, remoteService, context, userInfo)
  /**
   * The most used delegate. It handles containers, medias, sequences, messages, notifications,
   * pinned items, upload queues and conversion queues.
   */
  private val containerRepository =
    ContainerRepository(localSource, remoteService, context, userInfo)
  /**
   * Handles the EllaRio collections and the containers placed in them. Several methods below pair
   * it with containerRepository.
   */
  private val mediaCollectionRepository = MediaCollectionRepository(
    localSource, remoteService, context, userInfo
  )
  /**
   * Handles published posts, insights, comments, mentions, locations, products and migration data.
   * getInstagramPostsLive also reads its localSource field directly, bypassing its methods.
   */
  private val instaRepository =
    InstaRepository(gson, localSource, remoteService, context, userInfo)
  /**
   * Its notesLive, industriesLive, strategiesLive and strategiesGridLive properties are returned
   * as they are by the matching getters.
   */
  private val strategyRepository = StrategiesRepository(localSource, remoteService, context, userInfo)
  /**
   * Takes the two instances declared above, so it must stay declared after them. Property
   * initializers run from top to bottom, and Kotlin rejects a reference to a property that is not
   * yet initialized.
   */
  private val userRepository =
    UserRepository(localSource, remoteService, context, userInfo, containerRepository, instaRepository)
  /**
   * Used only by getStockImages.
   */
  private val freeStockRepository = FreeStockRepository(localSource, remoteService, context, userInfo)
  /**
   * Used only by the user-action, review-action and app-version calls.
   */
  private val reviewRepository = ReviewRepository(localSource, remoteService, context, userInfo)

  /**
   * Maps the flag to a container type before delegating. isPost true gives POST and false gives
   * STORY, so REEL metrics cannot be requested through this method.
   */
  override suspend fun getAccountInsightsMetrics(
    accountId: Int, isPost: Boolean, period: Period
  ): RequestResult<BaseDataModel<AccountInsightsMetricsRequestData>> {
    return instaRepository.getAccountInsightsMetrics(
      accountId, if (isPost) ContainerType.POST else ContainerType.STORY, period
    )
  }

  /**
   * Unlike the method above, this takes no container type. Only the account and period reach the
   * insta repository.
   */
  override suspend fun getUserAccountInsightsMetrics(
    accountId: Int, period: Period
  ): RequestResult<BaseDataModel<AccountInsightsMetricsRequestData>> =
    instaRepository.getUserAccountInsightsMetrics(accountId, period)

  /**
   * Like the two getters after it, the return type is inferred from InstaRepository, so a change
   * there must stay compatible with the DataSource declaration.
   */
  override fun getGraphDataAccountInsightsMetricsLive() =
    instaRepository.getGraphDataAccountInsightsMetricsLive()

  override fun getGraphUserDataAccountInsightsMetricsLive() =
    instaRepository.getGraphUserDataAccountInsightsMetricsLive()

  override fun getRangeDataAccountInsightsMetricsLive() =
    instaRepository.getRangeDataAccountInsightsMetricsLive()

  /**
   * The optional body is forwarded as is, including null.
   */
  override suspend fun fetchPostMediaContainers(
    accountId: Int, body: AppDataBody?
  ): RequestResult<BaseDataModel<List<MediaContainer>>> {
    return containerRepository.fetchPostMediaContainers(accountId, body)
  }

  /**
   * Stories have no request body, unlike fetchPostMediaContainers.
   */
  override suspend fun fetchStoryMediaContainers(accountId: Int): RequestResult<BaseDataModel<List<MediaContainer>>> {
    return containerRepository.fetchStoryMediaContainers(accountId)
  }

  override suspend fun fetchReelsMediaContainers(accountId: Int): RequestResult<BaseDataModel<List<MediaContainer>>> {
    return containerRepository.fetchReelsMediaContainers(accountId)
  }

  /**
   * The block body returns Unit, so whatever fetchPinnedContainers returns is dropped and callers
   * receive neither success nor error here.
   */
  override suspend fun fetchPinnedMediaContainers(accountId: Int) {
    containerRepository.fetchPinnedContainers(accountId)
  }

  /**
   * Returns the pin list reported by the container repository, wrapped in a RequestResult.
   */
  override suspend fun pinMediaContainer(
    accountId: Int, body: PinRequestBody
  ): RequestResult<BaseDataModel<List<PinItem>>> =
    containerRepository.pinMediaContainer(accountId, body)

  /**
   * Fetches one container of the given type for the account, not a list.
   */
  override suspend fun fetchContainer(
    accountId: Int, type: ContainerType
  ): RequestResult<BaseDataModel<MediaContainer>> {
    return containerRepository.fetchContainer(accountId, type)
  }

  override suspend fun fetchCrossPostedContainer(accountId: Int): RequestResult<BaseDataModel<List<MediaContainer>>> =
    containerRepository.fetchCrossPostedContainer(accountId)

  /**
   * Builds the schedule parameters first, then forwards everything to the container repository.
   * scheduleId reaches the repository only inside ReelParameters, so scheduleId is dropped
   * whenever that value ends up null.
   */
  override suspend fun createContainer(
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
    isHidden: Boolean?,
    sequence: Int?,
    scheduleId: String?,
    skipTimestamp: Boolean,
    postId: String?,
    isLocked: Boolean?,
    tagNames: List<String>?,
    pinterestCreatePin: PinterestPinData?,
    linkedinRecipients: List<String>?
  ): RequestResult<BaseDataModel<MediaContainer>> {
    // Posts take the timestamp of the existing post unless told to skip it
    val reelParameters = if (type == ContainerType.POST && scheduleId != null) {
      // With skipTimestamp true, a POST is scheduled by id alone, with no timestamp and without
      // looking up the post.
      if (skipTimestamp) {
        ReelParameters(scheduleId, null)
      } else {
        // Without a postId there is nothing to read a timestamp from, so the POST gets no schedule
        // parameters at all.
        if (postId != null) {
          // This lookup runs before the create request, so a post that is not yet stored yields no
          // timestamp.
          val post = getPostById(postId)
          val postTimestamp = post?.post?.timestamp
          // A missing post or timestamp discards the schedule entirely. For example, POST with
          // scheduleId "s1", postId "p1" and stored timestamp 1700 gives ReelParameters("s1",
          // 1700), but if "p1" is not found the result is null.
          if (postTimestamp == null) {
            null
          } else {
            ReelParameters(scheduleId, postTimestamp)
          }
        } else {
          null
        }
      }
    } else if (type == ContainerType.REEL && scheduleId != null) {
      // Reels never carry a timestamp. REEL with scheduleId "s1" gives ReelParameters("s1", null)
      // whatever skipTimestamp or postId hold.
      ReelParameters(scheduleId, null)
    } else {
      // Covers any other type, such as STORY, and any call where scheduleId is null.
      null
    }
    // The argument order here must match ContainerRepository.createContainer positionally. The
    // fixed null sits between sequence and the schedule parameters.
    return containerRepository.createContainer(
      accountId,
      isDraft,
      caption,
      publishedAt,
      type,
      isPublished,
      mediaId,
      status,
      coverUrl,
      youtubeId,
      tiktokId,
      sequence,
      null,
      reelParameters,
      isLocked,
      tagNames,
      pinterestCreatePin,
      linkedinRecipients
    )
  }

  /**
   * Creates a container from the given file URI strings through createContainerOfUrls. It forwards
   * the account, type, single-container flag, caption, first comment, strategy, Pinterest data and
   * alt texts, and returns that call's result.
   */
  override suspend fun createContainer(
    userAccountId: Int, hasVideo: Boolean, type: ContainerType, singleContainer: Boolean, caption: String?,
    firstComment: String?, strategyId: Int?, platform: String?, takeCoverImage: Boolean, isLocalMedias: Boolean,
    localMediasFileUri: List<String>, pinterestPinData: PinterestPinData?, altTexts: ArrayList<String?>?
  ) = containerRepository.createContainerOfUrls(
    userAccountId, type, singleContainer, caption, firstComment, strategyId, localMediasFileUri, pinterestPinData, altTexts
  )

  /**
   * Creates an empty, unpublished, non-draft container with no caption or publish time. Passing
   * scheduleId and postId by name sends it through the schedule logic of the createContainer
   * above, and the other parameters take the defaults declared on the DataSource interface.
   */
  override suspend fun createContainerPlaceholder(
    accountId: Int, type: ContainerType, status: String, postId: String, scheduleId: String
  ): RequestResult<BaseDataModel<MediaContainer>> {
    return createContainer(
      accountId, false, null, null, type, false,
      status = status, scheduleId = scheduleId, postId = postId
    )
  }

  /**
   * Creates the container first, then registers it with the collection.
   */
  override suspend fun createContainerForMediaCollection(
    contentId: String,
    accountId: Int,
    type: ContainerType,
    collectionId: String,
    posted: Boolean,
  ): RequestResult<BaseDataModel<MediaContainer>> {
    val result = containerRepository.createNewContainerForMediaCollection(
      contentId, accountId, type, collectionId, posted
    )
    // The collection is updated only when the response carries a container id. A failed request or
    // a missing id leaves the collection untouched, yet the original result is still returned.
    result.success?.data?.id?.let {
      mediaCollectionRepository.addNewContainersForCollection(
        accountId, collectionId, listOf(it)
      )
    }
    return result
  }

  /**
   * Not a suspend function, so the insert runs on the caller's thread.
   */
  override fun insertMessagesAndLogs(container: MediaContainer) {
    containerRepository.insertMessagesAndLogs(container)
  }

  /**
   * Returns an empty RequestResult with neither success nor error, without any request, when
   * isNude matches the platform string. Otherwise the string is converted by createFromPlatform.
   */
  override suspend fun fetchPublished(
    accountId: Int, type: ContainerType, caption: String?, platform: String
  ): RequestResult<BaseDataModel<BaseMediaModel<List<InstaGridImage>>>> {
    if (isNude(platform)) return RequestResult(null, null)
    return instaRepository.fetchPublished(accountId, type, caption, createFromPlatform(platform))
  }

  /**
   * Loads the next page of published items for the locally stored active account.
   */
  override suspend fun fetchNextInstagram(containerType: ContainerType, platform: String?) {
    // With no local user or no active account, nothing is fetched.
    val accountId = getLocalUser()?.activeAccountId ?: return
    // The stored posts of the last page fetched carry the cursor of the page after it; the last page's, none.
    val nextToken = instaRepository.getNextPageToken(accountId, containerType) ?: return
    // The page token is passed in fetchPublished's caption parameter, and a null platform is
    // replaced by the string "Nude" before the call.
    fetchPublished(accountId, containerType, nextToken, platform ?: "Nude")
  }

  /**
   * YouTube data is served by the container repository, not the insta repository.
   */
  override suspend fun fetchYoutubeData(accountId: Int): RequestResult<BaseDataModel<YoutubeDataResponse>> {
    return containerRepository.fetchYoutubeData(accountId)
  }

  /**
   * Updates a single media through the container repository, with no result returned.
   */
  override suspend fun updateMedia(media: Media) {
    containerRepository.updateMedia(media)
  }

  /**
   * Clears the EllaRio data held by the media collection repository.
   */
  override suspend fun clearEllaRioLocal() {
    mediaCollectionRepository.clearEllaRio()
  }

  /**
   * offset and limit page through the account's collections, passed unchanged to the media
   * collection repository.
   */
  override suspend fun fetchEllaRio(
    accountId: Int,
    offset: Int,
    limit: Int
  ): RequestResult<BaseDataModel<List<MediaCollection>>> {
    return mediaCollectionRepository.fetchEllaRio(accountId, offset, limit)
  }

  /**
   * Creates a collection of the given type on the server and returns it wrapped in a
   * RequestResult.
   */
  override suspend fun createMediaCollection(
    accountId: Int,
    name: String,
    type: MediaCollectionType
  ): RequestResult<BaseDataModel<MediaCollection>> {
    return mediaCollectionRepository.createMediaCollection(accountId, name, type)
  }

  /**
   * Stores a collection object through the media collection repository, with no request result
   * returned.
   */
  override suspend fun saveMediaCollection(collection: MediaCollection) {
    mediaCollectionRepository.saveMediaCollection(collection)
  }

  /**
   * Collections joined with their containers, as LiveData.
   */
  override fun getEllaRioWithContainersLive() =
    mediaCollectionRepository.getEllaRioWithContainersLive()

  /**
   * Pinterest boards are served by the container repository.
   */
  override suspend fun fetchPinterestBoards(accountId: Int): RequestResult<BaseDataModel<PinterestBoardResponse>> {
    return containerRepository.fetchPinterestBoards(accountId)
  }

  /**
   * Creates a Pinterest board, public or private according to isPrivate, and returns the new
   * board.
   */
  override suspend fun createPinterestBoard(
    accountId: Int,
    name: String,
    isPrivate: Boolean
  ): RequestResult<BaseDataModel<PinterestBoard>> {
    return containerRepository.createPinterestBoard(accountId, name, isPrivate)
  }

  /**
   * Sends the given container for immediate posting and returns the updated container.
   */
  override suspend fun postNowContainer(submitContainer: MediaContainer): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.postNowContainer(submitContainer)

  /**
   * Forwards the purchase data and user to the user repository's ChartMogul call.
   */
  override suspend fun sendChartMogulStats(
    mixpanelData: PurchaseData, user: User
  ) = userRepository.sendChartMogulStats(mixpanelData, user)

  /**
   * Presigned upload URLs come from the container repository.
   */
  override suspend fun generatePresignedUrl(presignedUrlBody: PresignedUrlBody): RequestResult<BaseDataModel<PresignedUrlResponse>> {
    return containerRepository.generatePresignedUrl(presignedUrlBody)
  }

  /**
   * Exchanges a LinkedIn code. The two calls below take a LinkedIn token string instead.
   */
  override suspend fun getAccessTokenForLinkedin(linkedinCode: String): RequestResult<BaseDataModel<GetLinkedInAuthoriseResponse>> {
    return userRepository.getAccessTokenForLinkedin(linkedinCode)
  }

  /**
   * Lists the LinkedIn pages reachable with the given token.
   */
  override suspend fun getLinkedinPages(linkedinToken: String): RequestResult<BaseDataModel<List<GetLinkedInPageResponse>>> {
    return userRepository.getLinkedinPages(linkedinToken)
  }

  /**
   * Sends the attach body together with the token to the user repository.
   */
  override suspend fun attachLinkedinAccount(
    body: LinkedInAttachBody, linkedinToken: String
  ): RequestResult<BaseDataModel<LinkedInAuthResp>> =
    userRepository.attachLinkedinAccount(body, linkedinToken)

  /**
   * Null color or orientation becomes an empty string, so the stock repository always receives
   * non-null strings.
   */
  override suspend fun getStockImages(
    query: String, color: String?, page: Int, perPage: Int, orientation: String?,
    type: ContainerType
  ): RequestResult<BaseDataModel<FreeStockResp>> {
    return freeStockRepository.getStockImages(query, color.orEmpty(), page, perPage, orientation.orEmpty(), type)
  }

  /**
   * Sends the whole container object and returns the updated one.
   */
  override suspend fun updateContainer(mediaContainer: MediaContainer): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.updateContainer(mediaContainer)

  /**
   * Fetches the user without business data, as the method name says; the user repository decides
   * what is left out.
   */
  override suspend fun fetchUserWithoutBusinesses(): RequestResult<BaseDataModel<User>> =
    userRepository.fetchUserWithoutBusinesses()

  /**
   * Exchanges a TikTok code together with its code verifier.
   */
  override suspend fun getTiktokAccessToken(
    tiktokCode: String, tikTokCodeVerifier: String
  ): RequestResult<BaseDataModel<TiktokAccessTokenRespData>> {
    return userRepository.getTiktokAccessToken(tiktokCode, tikTokCodeVerifier)
  }

  /**
   * Reads TikTok creator info for the account through the user repository.
   */
  override suspend fun getTikTokCreatorInfo(accountId: Int): RequestResult<BaseDataModel<TikTokCreatorInfoResponse>> {
    return userRepository.getTikTokCreatorInfo(accountId)
  }

  /**
   * Takes the token response data plus the token string.
   */
  override suspend fun updateTiktok(
    data: TiktokAccessTokenRespData, tiktokToken: String
  ): RequestResult<BaseDataModel<TiktokAuthResp>> = userRepository.updateTiktok(data, tiktokToken)

  /**
   * localMediaContainers may be null and is forwarded as is.
   */
  override suspend fun saveContainerSequences(
    accountId: Int, containerIds: List<Int>, type: ContainerType,
    localMediaContainers: List<MediaContainer>?
  ) = containerRepository.saveContainerSequences(accountId, containerIds, type, localMediaContainers)

  /**
   * The local-only counterpart, which takes no container list.
   */
  override suspend fun saveLocalContainerSequences(
    accountId: Int, containerIds: List<Int>, type: ContainerType
  ) {
    containerRepository.saveLocalContainerSequences(accountId, containerIds, type)
  }

  /**
   * Unlike most calls here, the result is not wrapped in BaseDataModel.
   */
  override suspend fun getTokenForAutoPostValidation(
    accountId: Int,
    businessId: Int,
    brandId: Int
  ): RequestResult<UserTokenModel> =
    instaRepository.getTokenForAutoPostValidation(accountId, businessId, brandId)

  /**
   * Sets the auto-post flag for the account and returns the updated account.
   */
  override suspend fun setAccountCanAutoPost(
    accountId: Int,
    canAutoPost: Boolean
  ): RequestResult<BaseDataModel<UserAccount>> =
    userRepository.setAccountCanAutoPost(accountId, canAutoPost)

  /**
   * Forwards to UserRepository.validatePurchase. The validatePurchase method of this class goes to
   * validateSubscription instead.
   */
  override suspend fun validateProduct(
    accountId: Int, productId: String, receipt: String
  ): RequestResult<BaseDataModel<ReceiptValidation>> =
    userRepository.validatePurchase(accountId, productId, receipt)

  /**
   * Logs in with Facebook registration data and returns the user.
   */
  override suspend fun loginFbUser(user: RegisterFacebookUser): RequestResult<BaseDataModel<User>> =
    userRepository.loginFbUser(user)

  /**
   * Registers a new user from Facebook data.
   */
  override suspend fun registerFbUser(user: RegisterFacebookUser): RequestResult<BaseDataModel<User>> =
    userRepository.registerFbUser(user)

  /**
   * The only login here that saves the user right after success. The call blocks until saving
   * ends, and the result is returned unchanged.
   */
  override suspend fun authorizeUser(email: String, password: String): RequestResult<BaseDataModel<User>> {
    val result = userRepository.authorizeUser(email, password)
    // A failed login or a response without data saves nothing.
    result.success?.data?.let {
      userRepository.saveUserData(it)
    }
    return result
  }

  /**
   * Registration does not save the user here, unlike authorizeUser.
   */
  override suspend fun registerUser(
    email: String, password: String, firstName: String, lastName: String, businessId: Int
  ): RequestResult<BaseDataModel<User>> =
    userRepository.registerUser(email, password, firstName, lastName, businessId)

  /**
   * This and the three calls after it take the same inputs: an authorization code, an optional
   * brand id and the redirect URI used to get it.
   */
  override suspend fun registerInstagramUser(
    code: String, brandId: Int?, redirectUri: String
  ): RequestResult<BaseDataModel<User>> =
    userRepository.registerInstagramUser(code, brandId, redirectUri)

  /**
   * Same inputs as registerInstagramUser, routed to a different user repository method.
   */
  override suspend fun registerInstagramAccountThroughIG(
    code: String, brandId: Int?, redirectUri: String
  ): RequestResult<BaseDataModel<User>> =
    userRepository.registerInstagramAccountThroughIG(code, brandId, redirectUri)

  /**
   * Pinterest registration, using the same code, brand and redirect URI triple.
   */
  override suspend fun registerPinterest(
    code: String, brandId: Int?, redirectUri: String
  ): RequestResult<BaseDataModel<User>> =
    userRepository.registerPinterest(code, brandId, redirectUri)

  /**
   * YouTube registration, using the same triple.
   */
  override suspend fun registerYouTube(
    code: String, brandId: Int?, redirectUri: String
  ): RequestResult<BaseDataModel<User>> =
    userRepository.registerYouTube(code, brandId, redirectUri)

  /**
   * Runs on Dispatchers.IO so callers on the main dispatcher can use it. createContainer,
   * fetchNextInstagram and deleteContainer depend on it.
   */
  override suspend fun getLocalUser(): User? = withContext(Dispatchers.IO) { userRepository.getLocalUser() }

  /**
   * Saves through saveUserWithoutBusiness, so business data is not part of this save.
   */
  override suspend fun saveLocalUser(user: User) {
    userRepository.saveUserWithoutBusiness(user)
  }

  /**
   * Hands the new Firebase token to the user repository.
   */
  override suspend fun resetFirebaseToken(firebaseToken: String) = userRepository.resetFirebaseToken(firebaseToken)

  /**
   * Pages notifications starting from fromNotificationId, which may be null. The count and unread
   * flag are forwarded unchanged.
   */
  override suspend fun fetchUserNotifications(
    accountId: Int,
    fromNotificationId: Int?,
    unreadLenght: Int,
    isUnread: Boolean,
  ): RequestResult<List<Notification>> =
    containerRepository.fetchUserNotifications(accountId, fromNotificationId, unreadLenght, isUnread)

  /**
   * Sets the read flag of one notification and returns the updated notification.
   */
  override suspend fun updateReadStatusForNotification(
    accountId: Int, notificationId: Int, isRead: Boolean
  ): RequestResult<Notification> =
    containerRepository.updateReadStatusForNotification(accountId, notificationId, isRead)

  /**
   * Asks for the verification email again and returns the user.
   */
  override suspend fun resendVerificationEmail(): RequestResult<BaseDataModel<User>> =
    userRepository.resendVerificationEmail()

  /**
   * Sets a password on the current user.
   */
  override suspend fun setUserPassword(password: String): RequestResult<BaseDataModel<User>> =
    userRepository.setUserPassword(password)

  /**
   * Switched to Dispatchers.IO, like editUserEmail, editUserPasswordAndEmail and updateBrand
   * below.
   */
  override suspend fun setBusinessRole(businessId: Int, role: String): RequestResult<BaseDataModel<Business>> =
    withContext(Dispatchers.IO) { userRepository.setBusinessRole(businessId, role) }

  /**
   * Logs in with an access token instead of email and password.
   */
  override suspend fun loginUser(accessToken: String): RequestResult<BaseDataModel<User>> =
    userRepository.loginUser(accessToken)

  /**
   * Runs on Dispatchers.IO.
   */
  override suspend fun editUserEmail(email: String): RequestResult<BaseDataModel<User>> =
    withContext(Dispatchers.IO) { userRepository.editUserEmail(email) }

  /**
   * Unlike the calls around it, this runs on the caller's dispatcher.
   */
  override suspend fun editUserPassword(
    password: String, newPassword: String
  ): RequestResult<BaseDataModel<User>> = userRepository.editUserPassword(password, newPassword)

  /**
   * Runs on Dispatchers.IO.
   */
  override suspend fun editUserPasswordAndEmail(
    email: String, password: String
  ): RequestResult<BaseDataModel<User>> = withContext(Dispatchers.IO) { userRepository.editUserPasswordAndEmail(email, password) }

  /**
   * Runs on the caller's dispatcher.
   */
  override suspend fun editUserWithNameAndEmail(
    email: String, firstName: String
  ): RequestResult<BaseDataModel<User>> = userRepository.editUserWithNameAndEmail(email, firstName)

  /**
   * The stored user as LiveData, which may hold null.
   */
  override fun getUserLiveData(): LiveData<User?> = userRepository.getUserLiveData()

  /**
   * Sends workspace analytics through the user repository.
   */
  override suspend fun sendWorkspaceMixpanelData(accounts: BusinessesWithAccounts) {
    userRepository.sendWorkspaceMixpanelData(accounts)
  }

  /**
   * Not a suspend function, so the read runs synchronously on the calling thread.
   */
  override fun getWorkspaces(): List<BusinessesWithAccounts> =
    userRepository.getWorkspaces()

  /**
   * Workspaces as LiveData.
   */
  override fun getWorkspacesLive(): LiveData<List<BusinessesWithAccounts>> =
    userRepository.getWorkspacesLive()

  /**
   * Not a suspend function; the subscription is handled by the user repository.
   */
  override fun subscribeWorkspace(businessId: Int) = userRepository.subscribeWorkspace(businessId)

  /**
   * The user joined with account, business and brand, as LiveData.
   */
  override fun getUserWithAccountWithBusinessWithBrandLiveData() =
    userRepository.getUserWithAccountWithBusinessWithBrandLiveData()

  /**
   * Creates a workspace and returns the user.
   */
  override suspend fun createWorkspace(): RequestResult<BaseDataModel<User>> =
    userRepository.createWorkspace()

  /**
   * Moves grid containers into a collection, then unpins them locally.
   */
  override suspend fun addContainerFromGridToMediaCollection(
    accountId: Int, collectionId: String, posted: ContainerType, containerIds: List<Int>
  ): RequestResult<BaseDataModel<List<ContainerSequence>>> {
    val result = mediaCollectionRepository.addContainerFromGridToMediaCollection(
      accountId, collectionId, posted, containerIds
    )
    // Pinned entries are removed only when the server call succeeds, so a failed move leaves the
    // pins in place.
    if (result.success != null) {
      containerRepository.deletePinnedContainers(containerIds)
    }
    return result
  }

  /**
   * The map goes from collection id to the local container ids to remove, and is removed on the
   * server and locally.
   */
  override suspend fun removeContainersFromMediaCollection(
    accountId: Int,
    collectionIdToLocalIdsToRemove: Map<String, List<String>>
  ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> =
    mediaCollectionRepository.removeContainersRemoteAndLocal(
      accountId, collectionIdToLocalIdsToRemove
    )

  /**
   * Removes containers from a collection in the media collection repository, with no request
   * result returned.
   */
  override suspend fun removeLocalMediaContainersFromCollection(
    collectionId: String,
    containerIds: List<String>
  ) {
    mediaCollectionRepository.removeLocalMediaContainersFromCollection(collectionId, containerIds)
  }

  /**
   * Deletes a collection through the media collection repository, with no request result returned.
   */
  override suspend fun deleteLocalMediaCollection(collectionId: String) {
    mediaCollectionRepository.deleteLocalMediaCollection(collectionId)
  }

  /**
   * Moves containers out of the collections named in the map and onto the grid, using the media
   * collection repository.
   */
  override suspend fun addContainersFromCollectionToGrid(
    accountId: Int,
    posted: ContainerType,
    rightContainerIds: List<String>,
    collectionIdToLocalIdsToRemove: Map<String, MutableList<String>>,
    collectionId: String
  ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> =
    mediaCollectionRepository.addContainersFromCollectionToGrid(
      accountId,
      posted,
      rightContainerIds,
      collectionIdToLocalIdsToRemove,
      collectionId
    )

  /**
   * Moves containers into another collection, with the same map of sources to remove from.
   */
  override suspend fun addContainersFromCollectionToAnotherCollection(
    toCollectionId: String,
    accountId: Int,
    rightContainerIds: List<String>,
    collectionIdToLocalIdsToRemove: Map<String, MutableList<String>>
  ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> =
    mediaCollectionRepository.addContainersFromCollectionToAnotherCollection(
      toCollectionId,
      accountId,
      rightContainerIds,
      collectionIdToLocalIdsToRemove
    )

  /**
   * Handled by the container repository, not the media collection repository, through
   * recreateFromMediaCollectionToGrid.
   */
  override suspend fun recreateFromMediaCollection(
    accountId: Int,
    posted: ContainerType,
    containerId: Int,
    collectionId: String
  ): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.recreateFromMediaCollectionToGrid(
      accountId,
      posted,
      containerId,
      collectionId
    )

  /**
   * Also handled by the container repository. deleteContainerIds names the containers to remove.
   */
  override suspend fun recreateFromMediaCollectionToCollection(
    accountId: Int,
    createCollectionId: String,
    collectionId: String,
    deleteContainerIds: List<Int>
  ): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.recreateFromMediaCollectionToCollection(
      accountId,
      createCollectionId,
      collectionId,
      deleteContainerIds
    )

  /**
   * Recreates a post container for Facebook through the container repository, with no result
   * returned.
   */
  override suspend fun recreatePostContainerForFacebook(accountId: Int, container: MediaContainer) {
    containerRepository.recreatePostContainerForFacebook(accountId, container)
  }

  /**
   * Applies a new collection order through the media collection repository.
   */
  override suspend fun updateLocalMediaCollectionSequence(sequenceMap: List<SequenceMediaCollectionData>) {
    mediaCollectionRepository.updateLocalMediaCollectionSequence(sequenceMap)
  }

  /**
   * Applies sequence data received from a web socket action to the collection.
   */
  override suspend fun updateLocalSequenceForContainersFromSocket(
    collectionId: String, socket: BaseWebSocketAction<List<SequenceMediaCollectionContainersData>>
  ) {
    mediaCollectionRepository.updateLocalSequenceForContainersFromSocket(collectionId, socket)
  }

  /**
   * Forwards to updateMediaCollectionTitle.
   */
  override suspend fun updateLocalMediaCollectionTitle(id: String, title: String) {
    mediaCollectionRepository.updateMediaCollectionTitle(id, title)
  }

  /**
   * Deletes a collection by id and returns a string payload.
   */
  override suspend fun deleteMediaCollection(id: String): RequestResult<BaseDataModel<String>> =
    mediaCollectionRepository.deleteMediaCollection(id)

  /**
   * The list holds collection ids in their new order.
   */
  override suspend fun updateSequenceEllaRio(
    accountId: Int, sequenceMap: List<String>
  ): RequestResult<BaseDataModel<List<SequenceMediaCollectionData>>> =
    mediaCollectionRepository.updateSequenceEllaRio(accountId, sequenceMap)

  /**
   * Updates a collection's name and position together.
   */
  override suspend fun updateMediaCollection(
    id: String, accountId: Int, position: Int, name: String
  ): RequestResult<BaseDataModel<MediaCollection>> =
    mediaCollectionRepository.updateMediaCollection(id, accountId, position, name)

  /**
   * Sets the sequence for the listed containers of a collection.
   */
  override suspend fun updateSequenceForCollectionContainers(
    accountId: Int,
    sequence: Int,
    collectionId: String,
    containerIdToLocalIds: List<String>
  ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>> =
    mediaCollectionRepository.updateSequenceForCollectionContainers(
      accountId, sequence, collectionId, containerIdToLocalIds
    )

  /**
   * Invites by email with a role into the given business.
   */
  override suspend fun inviteUserToWorkspace(
    email: String,
    role: String,
    businessId: Int
  ): RequestResult<BaseDataModel<TeamMember>> =
    userRepository.inviteUserToWorkspace(email, role, businessId)

  /**
   * The account id is a String here, unlike most methods.
   */
  override suspend fun updateUsersLastSeen(accountId: String): RequestResult<BaseDataModel<User>> =
    userRepository.updateUsersLastSeen(accountId)

  /**
   * This overload identifies the invitee by business id, the next one by a TeamMember.
   */
  override suspend fun attachBrandAccounts(
    accountId: Int,
    businessId: Int,
    brandId: Int,
    name: String
  ): RequestResult<BaseDataModel<List<Brand>>> =
    userRepository.attachBrandAccounts(accountId, businessId, brandId, name)

  /**
   * Takes a TeamMember instead of a business id.
   */
  override suspend fun attachBrandAccounts(
    accountId: Int,
    member: TeamMember,
    brandId: Int,
    name: String
  ): RequestResult<BaseDataModel<List<Brand>>> =
    userRepository.attachBrandAccounts(accountId, member, brandId, name)

  /**
   * Creates a brand in the business and returns it.
   */
  override suspend fun createBrand(
    businessId: Int, body: CreateBrandBody
  ): RequestResult<BaseDataModel<Brand>> = userRepository.createBrand(businessId, body)

  /**
   * Creates an industry by name for the brand.
   */
  override suspend fun createBrandIndustry(
    name: String, brandId: Int
  ): RequestResult<BrandIndustryDataModel> = userRepository.createBrandIndustry(name, brandId)

  /**
   * Pages and filters the brand's industries by search text.
   */
  override suspend fun fetchBrandIndustries(
    brandId: Int, page: Int, search: String
  ): RequestResult<BrandIndustryDataModel> = userRepository.fetchBrandIndustries(brandId, page, search)

  /**
   * Runs on Dispatchers.IO.
   */
  override suspend fun updateBrand(
    accountId: Int, brandData: UpdateBrandBody
  ): RequestResult<BaseDataModel<Brand>> = withContext(Dispatchers.IO) { userRepository.updateBrand(accountId, brandData) }

  /**
   * Deletes a brand and returns an Int payload.
   */
  override suspend fun deleteBrand(
    businessId: Int, brandId: Int
  ): RequestResult<BaseDataModel<Int>> = userRepository.deleteBrand(businessId, brandId)

  /**
   * Forwards isPersonal and returns the remaining accounts.
   */
  override suspend fun truncateBrand(
    businessId: Int, brandId: Int, isPersonal: Boolean
  ): RequestResult<BaseDataModel<List<UserAccount>>> =
    userRepository.truncateBrand(businessId, brandId, isPersonal)

  /**
   * deleteContainer also calls the same user repository method after a workspace-checked delete.
   */
  override suspend fun updateBrandMediaLimit(accountId: Int) {
    userRepository.updateBrandMediaLimit(accountId)
  }

  /**
   * Removes an account from a business and returns the remaining accounts.
   */
  override suspend fun deleteAccFromBusiness(
    businessId: Int, accountId: Int
  ): RequestResult<BaseDataModel<List<UserAccount>>> =
    userRepository.deleteAccFromBusiness(businessId, accountId)

  /**
   * The personal-account variant, keyed by brand id.
   */
  override suspend fun deletePersonalAccFromBusiness(
    brandId: Int, accountId: Int
  ): RequestResult<BaseDataModel<List<UserAccount>>> =
    userRepository.deletePersonalAccFromBusiness(brandId, accountId)

  /**
   * Removes a user from a brand's team and returns the remaining members.
   */
  override suspend fun deleteUsersFromBusiness(
    brandId: Int, userId: Int
  ): RequestResult<BaseDataModel<List<TeamMember>>> =
    userRepository.deleteUsersFromBusiness(brandId, userId)

  /**
   * Detaches a user from a brand and returns the brands.
   */
  override suspend fun detachUserFromBrand(
    brandId: Int, userId: Int, accountId: Int
  ): RequestResult<BaseDataModel<List<Brand>>> =
    userRepository.detachUserFromBrand(brandId, userId, accountId)

  /**
   * Deletes stored data for the user id, with no result returned.
   */
  override suspend fun deleteDataForUser(userId: Int) {
    userRepository.deleteDataForUser(userId)
  }

  /**
   * The arguments are forwarded in the opposite order, sequence map first.
   */
  override suspend fun updateContainerSequence(
    posted: ContainerType,
    sequenceMap: IntArray
  ): RequestResult<BaseDataModel<Array<String>>> =
    containerRepository.updateContainerSequence(sequenceMap, posted)

  /**
   * Logs in with Google account data.
   */
  override suspend fun loginViaGoogle(googleAccount: GoogleAccountData): RequestResult<BaseDataModel<User>> =
    userRepository.loginViaGoogle(googleAccount)

  /**
   * Forwards to validateSubscription with the order id.
   */
  override suspend fun validatePurchase(
    accountId: Int,
    receipt: String,
    orderId: String
  ): RequestResult<BaseDataModel<ReceiptValidation>> =
    userRepository.validateSubscription(accountId, receipt, orderId)

  /**
   * Hands logout to the user repository, with no result returned.
   */
  override suspend fun logout() {
    userRepository.logout()
  }

  /**
   * Triggers trial reactivation, with no result returned.
   */
  override suspend fun trialReactivation() {
    userRepository.trialReactivation()
  }

  /**
   * The action types are defined on ReviewRepository.
   */
  override suspend fun performUserAction(type: ReviewRepository.UserActionType, value: Long) =
    reviewRepository.performUserAction(type, value)

  /**
   * Performs a review action of the given type.
   */
  override suspend fun performReviewAction(type: ReviewRepository.ReviewActionType) =
    reviewRepository.performReviewAction(type)

  /**
   * Forwards the app version to ReviewRepository.updateAppVersion.
   */
  override suspend fun updateAccountsAppVersion(appVersion: Long) =
    reviewRepository.updateAppVersion(appVersion)

  /**
   * Returns the Int produced by the container repository.
   */
  override suspend fun saveMediaContainer(container: MediaContainer): Int =
    containerRepository.saveMediaContainer(container)

  /**
   * Post, story and reel uploads share their first four arguments. The last one differs: other,
   * coverUrl or link.
   */
  override suspend fun postMedia(
    accountId: Int, mediaContainerId: Int, folderUrl: String, mediaUrl: String?,
    other: String?
  ): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.postMedia(accountId, mediaContainerId, folderUrl, mediaUrl, other)

  /**
   * Story upload, whose last argument is the cover URL.
   */
  override suspend fun postStoryMedia(
    accountId: Int, mediaContainerId: Int, folderUrl: String, mediaUrl: String?,
    coverUrl: String?
  ): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.postStoryMedia(
      accountId, mediaContainerId, folderUrl, mediaUrl, coverUrl
    )

  /**
   * Reel upload, whose last argument is a link.
   */
  override suspend fun postReelMedia(
    accountId: Int, mediaContainerId: Int, folderUrl: String, mediaUrl: String?,
    link: String?
  ): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.postReelMedia(
      accountId, mediaContainerId, folderUrl, mediaUrl, link
    )

  /**
   * Updates the caption of a post container. The story and reel versions below follow the same
   * shape.
   */
  override suspend fun updatePostMedia(mediaContainerId: Int, caption: String) =
    containerRepository.updatePostMedia(mediaContainerId, caption)

  /**
   * Updates the caption of a story container.
   */
  override suspend fun updateStoryMedia(mediaContainerId: Int, caption: String) =
    containerRepository.updateStoryMedia(mediaContainerId, caption)

  /**
   * Updates the caption of a reel container.
   */
  override suspend fun updateReelMedia(mediaContainerId: Int, caption: String) =
    containerRepository.updateReelMedia(mediaContainerId, caption)

  /**
   * Creates a message on a container for the account.
   */
  override suspend fun createContainerMessage(
    accountId: Int, body: CreateContainerMessageBody
  ): RequestResult<BaseDataModel<ContainerMessage>> {
    return containerRepository.createContainerMessage(accountId, body)
  }

  /**
   * Deletes the message thread of one post, selected by post id and container type.
   */
  override suspend fun deleteContainerMessage(
    accountId: Int, postId: String, posted: ContainerType
  ): RequestResult<BaseDataModel<String>> =
    containerRepository.deleteContainerMessage(accountId, postId, posted)

  /**
   * Deletes the account's messages for a container type.
   */
  override suspend fun deleteContainerMessages(
    accountId: Int, posted: ContainerType
  ): RequestResult<BaseDataModel<String>> =
    containerRepository.deleteContainerMessages(accountId, posted)

  /**
   * Deletes the containers, then refreshes the media limit when the workspace is checked.
   */
  override suspend fun deleteContainer(
    mediaContainerId: List<Int>,
    checkWorkspace: Boolean
  ): RequestResult<BaseDataModel<List<ContainerSequence>>> {
    val result = containerRepository.deleteContainer(mediaContainerId, checkWorkspace)
    // The limit refresh runs whether or not the delete succeeded, and the delete result is
    // returned unchanged.
    if (checkWorkspace) {
      val currentUser = getLocalUser()
      // With no local user or active account, orZero turns null into 0, so the refresh runs for
      // account 0.
      val accountId = currentUser?.activeAccountId.orZero()
      userRepository.updateBrandMediaLimit(accountId)
    }
    return result
  }

  /**
   * Removes a container's strategy and returns the updated container.
   */
  override suspend fun deleteContainerStrategy(containerId: Int): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.deleteContainerStrategy(containerId)

  /**
   * Sets alt text for a container's media.
   */
  override suspend fun updatePostMediaWithAltText(
    mediaContainerId: Int,
    altText: String
  ): RequestResult<BaseDataModel<Media>> {
    return containerRepository.updatePostMediaWithAltText(mediaContainerId, altText)
  }

  /**
   * Forwards the reset flag for Instagram posting.
   */
  override suspend fun unpublishPostMedia(
    postId: String,
    resetInstagramPosting: Boolean
  ): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.unpublishPostMedia(postId, resetInstagramPosting)

  /**
   * Adds containers described by the body to the grid of the given type.
   */
  override suspend fun addArrayContainers(
    accountId: Int,
    mediaContainers: AddToGridBody,
    posted: ContainerType
  ): RequestResult<BaseDataModel<List<MediaContainer>>> =
    containerRepository.addArrayContainers(accountId, mediaContainers, posted)

  /**
   * Forwards to removeContainerMedia.
   */
  override suspend fun removePostMedia(
    accountId: Int,
    mediaContainerId: Int,
    posted: ContainerType
  ): RequestResult<BaseDataModel<MediaContainer>> =
    containerRepository.removeContainerMedia(accountId, mediaContainerId, posted)

  /**
   * Sends the URL to the container repository's revert call.
   */
  override suspend fun revertUrl(url: String): RequestResult<BaseDataModel<RevertUrlData>> =
    containerRepository.revertUrl(url)

  /**
   * Takes a set of ids, so duplicates are already collapsed.
   */
  override suspend fun revertPostMedias(ids: Set<Int>): RequestResult<BaseDataModel<List<RevertPostMediaDelete>>> =
    containerRepository.revertPostMedias(ids)

  /**
   * Read through the user repository and returned as a plain Int.
   */
  override suspend fun getOverallMediaCount(): Int = userRepository.getOverallMediaCount()

  /**
   * Returns the Int from the container repository.
   */
  override suspend fun getFirstPosition(): Int = containerRepository.getFirstPosition()

  /**
   * Marks the account's notifications read and returns an Int.
   */
  override suspend fun markReadNotifications(accountId: Int): RequestResult<Int> =
    containerRepository.markReadNotifications(accountId)

  /**
   * Fetches the notification totals for the account.
   */
  override suspend fun getNotificationsTotal(
    accountId: Int,
  ): RequestResult<BaseDataModel<NotificationTotal>> =
    containerRepository
      .getNotificationsTotal(accountId)

  /**
   * Not a suspend function, like subscribeMediaToConvert below.
   */
  override fun subscribeNotificationsTotal() =
    containerRepository.subscribeNotificationsTotal()

  /**
   * Not a suspend function; the subscription comes from the container repository.
   */
  override fun subscribeMediaToConvert(accountId: Int) = containerRepository.subscribeMediaToConvert(accountId)

  /**
   * Not a suspend function, so the deletion runs on the calling thread.
   */
  override fun cleanNotificationsTotal() {
    containerRepository.deleteNotificationsTotal()
  }

  /**
   * Clears the conversion queue in the container repository.
   */
  override suspend fun cleanMediaToConvert() {
    containerRepository.cleanMediaToConvert()
  }

  /**
   * mentionText may be null and is forwarded as is.
   */
  override suspend fun fetchInstagramMentions(
    accountId: Int,
    mentionText: String?
  ): RequestResult<BaseDataModel<Mentions>> =
    instaRepository.fetchInstagramMentions(
      accountId, mentionText
    )

  /**
   * The Facebook counterpart of the Instagram mention search.
   */
  override suspend fun fetchFacebookMentions(
    accountId: Int,
    mentionText: String?
  ): RequestResult<BaseDataModel<Mentions>> =
    instaRepository.fetchFacebookMentions(
      accountId, mentionText
    )

  /**
   * Fetches the latest news as a plain list, not wrapped in BaseDataModel.
   */
  override suspend fun fetchLatestNews(): RequestResult<List<News>> = instaRepository.fetchLatestNews()

  /**
   * The period is an Int here, while the fetch methods take a Period.
   */
  override fun getPostHistoryMetricsLive(period: Int) =
    instaRepository.getPostHistoryMetricsLive(period)

  /**
   * Fetches history metrics for one post id.
   */
  override suspend fun getPostHistoryMetrics(accountId: Int, postId: Long, period: Period) =
    instaRepository.getPostHistoryMetrics(accountId, postId, period)

  /**
   * Like getPostHistoryMetricsLive, this takes the period as an Int.
   */
  override fun getStoryHistoryMediaLive(period: Int) =
    instaRepository.getStoryHistoryMediaLive(period)

  /**
   * Fetches story history for one id and period.
   */
  override suspend fun getStoryHistoryMedias(
    accountId: Int,
    id: Long,
    period: Period
  ): RequestResult<BaseDataModel<List<StoryHistoryMetricsRequest>>> =
    instaRepository.getStoryHistoryMedias(accountId, id, period)

  /**
   * Posts joined with comments, as LiveData.
   */
  override fun getPostsWithCommentsLive() = instaRepository.getPostsWithCommentsLive()

  /**
   * This overload takes only the post id. createContainer uses it to read a post's timestamp.
   */
  override suspend fun getPostById(postId: String) = instaRepository.getPostById(postId)

  /**
   * Also narrows the lookup by account.
   */
  override suspend fun getPostById(postId: String, accountId: Int) =
    instaRepository.getPostById(postId, accountId)

  /**
   * Reads from the insta repository's localSource directly, not through an InstaRepository method.
   */
  override fun getInstagramPostsLive() = instaRepository.localSource.getInstagramPostsLive()

  /**
   * Forwards to getInstagramComments and returns a list of comments.
   */
  override suspend fun getInstagramPostComments(accountId: Int, postId: String):
      RequestResult<BaseDataModel<List<Comment>>> =
    instaRepository.getInstagramComments(accountId, postId)

  /**
   * Mentioned posts joined with comments, as LiveData.
   */
  override fun getMentionedPostsWithCommentsLive() =
    instaRepository.getMentionedPostsWithCommentsLive()

  /**
   * Facebook comments come back as a CommentListResponse, not a list.
   */
  override suspend fun getFacebookPostComments(accountId: Int, postId: String):
      RequestResult<BaseDataModel<CommentListResponse>> =
    instaRepository.getFacebookComments(accountId, postId)

  /**
   * Posts an Instagram reply.
   */
  override suspend fun sendReply(
    replyId: String,
    replyBody: BodyReply
  ): RequestResult<StatusResponse> = instaRepository.sendReply(replyId, replyBody)

  /**
   * Posts a Facebook reply.
   */
  override suspend fun sendFacebookReply(
    replyId: String,
    replyBody: BodyReply
  ): RequestResult<StatusResponse> =
    instaRepository.sendFacebookReply(replyId, replyBody)

  /**
   * Deletes an Instagram comment.
   */
  override suspend fun deleteComment(accountId: Int, commentId: String): RequestResult<StatusResponse> {
    return instaRepository.deleteComment(accountId, commentId)
  }

  /**
   * Deletes a Facebook comment.
   */
  override suspend fun deleteFacebookComment(
    accountId: Int,
    commentId: String
  ): RequestResult<StatusResponse> {
    return instaRepository.deleteFacebookComment(accountId, commentId)
  }

  /**
   * Demographic data as LiveData, selected by name.
   */
  override fun getAudienceDemographicLive(demographicName: AudienceDemographic.DemographicName) =
    instaRepository.getAudienceDemographicLive(demographicName)

  /**
   * This overload returns a nullable list directly, not a RequestResult.
   */
  override suspend fun getAudienceDemographic(
    name: AudienceDemographic.DemographicName
  ): List<AudienceDemographic>? = instaRepository.getAudienceDemographic(name)

  /**
   * This overload makes the request for a user, account and period.
   */
  override suspend fun getAudienceDemographic(
    userId: Long,
    accountId: Int,
    period: Period
  ): RequestResult<BaseDataModel<AudienceDemographicArray>> =
    instaRepository.getAudienceDemographic(userId, accountId, period)

  //region GET AVAILABLE OFFERS
  override suspend fun getAvailableOffers(accountId: Int):
      RequestResult<BaseDataModel<AvailableOffersResponse>> =
    userRepository.getAvailableOffers(accountId)
  //endregion GET AVAILABLE OFFERS

  override suspend fun getFollowersMostOnlineWithAccountId(
    igId: Int, type: ContainerType
  ): FollowersMostOnline? =
    instaRepository.getFollowersMostOnlineWithAccountId(igId, type)

  /**
   * Returns a nullable value directly, like getFollowersMostOnlineWithAccountId.
   */
  override suspend fun getBestTimeToPostWithAccountId(igId: Int, type: ContainerType): BestTimeToPost? =
    instaRepository.getBestTimeToPostWithAccountId(igId, type)

  /**
   * Fetches post history media for an account and period.
   */
  override suspend fun getPostHistoryMedia(accountId: Int, period: Period) =
    instaRepository.getPostHistoryMedia(accountId, period)

  /**
   * Removes an account from local storage for the user.
   */
  override suspend fun deleteLocalAccount(userId: Int, accountId: Int) =
    userRepository.deleteLocalAccount(userId, accountId)

  /**
   * Runs on Dispatchers.IO.
   */
  override suspend fun getActiveUserAccountWithId(accountId: Int) =
    withContext(Dispatchers.IO) { userRepository.getActiveUserAccountWithId(accountId) }

  /**
   * Clears the pending media uploads queued for collections.
   */
  override suspend fun deleteMediaToUploadForCollections() {
    mediaCollectionRepository.deleteMediaToUploadForCollections()
  }

  /**
   * Updates notes for the account.
   */
  override suspend fun updateNotes(
    accountId: Int, body: UpdateNotesBody
  ): RequestResult<BaseDataModel<Notes>> =
    strategyRepository.updateNotes(accountId, body)

  /**
   * News as LiveData from the insta repository.
   */
  override fun getNewsLive() = instaRepository.getNewsLive()

  /**
   * Returns stored news, which may be null.
   */
  override suspend fun getNews(): List<News>? = instaRepository.getNews()

  /**
   * Returns the property itself, so every caller observes the same LiveData.
   */
  override fun getNotesLive() = strategyRepository.notesLive

  /**
   * Reads notes for one account and container type.
   */
  override suspend fun getNotes(accountId: Int, type: ContainerType) =
    strategyRepository.getNotes(accountId, type)

  /**
   * The strategy repository's shared industries LiveData.
   */
  override fun getIndustriesLive() = strategyRepository.industriesLive

  /**
   * Reads the account's strategies through getLocalStrategiesByAccount.
   */
  override suspend fun getLocalStrategiesByAccount(accountId: Int) =
    strategyRepository.getLocalStrategiesByAccount(accountId)

  /**
   * Fetches the account's strategies through getStrategiesByAccount.
   */
  override suspend fun getStrategiesByAccount(accountId: Int) =
    strategyRepository.getStrategiesByAccount(accountId)

  /**
   * The shared strategies LiveData.
   */
  override fun getStrategiesLive() = strategyRepository.strategiesLive

  /**
   * The shared strategies grid LiveData.
   */
  override fun getStrategiesGridLive() = strategyRepository.strategiesGridLive

  /**
   * Per-account variant that calls a method instead of returning a shared property.
   */
  override fun getLocalStrategiesByAccountLive(accountId: Int) =
    strategyRepository.getLocalStrategiesByAccountLive(accountId)

  /**
   * Per-account strategies LiveData.
   */
  override fun getStrategiesLiveWithAccount(accountId: Int) =
    strategyRepository.getStrategiesLiveWithAccount(accountId)

  /**
   * Per-account strategies grid LiveData.
   */
  override fun getStrategiesGridLiveWithAccount(accountId: Int) =
    strategyRepository.getStrategiesGridLiveWithAccount(accountId)

  /**
   * Forwards to createStrategiesFromTemplate.
   */
  override suspend fun createStrategiesFromTemplates(
    industry: Industry, accountId: Int, posted: ContainerType
  ) = strategyRepository.createStrategiesFromTemplate(industry, accountId, posted)

  /**
   * Adds a strategy to the account for a container type.
   */
  override suspend fun addStrategy(accountId: Int, strategyId: Int, posted: ContainerType) =
    strategyRepository.addStrategy(accountId, strategyId, posted)

  /**
   * Forwards to fetchStrategiesTemplates.
   */
  override suspend fun fetchStrategyTemplates(accountId: Int) =
    strategyRepository.fetchStrategiesTemplates(accountId)

  /**
   * Resets the account's strategies.
   */
  override suspend fun resetAccountStrategies(accountId: Int) =
    strategyRepository.resetAccountStrategies(accountId)

  /**
   * Reads one strategy, which may be null.
   */
  override suspend fun getStrategyById(strategyId: Int): Strategy? =
    strategyRepository.getStrategyById(strategyId)

  /**
   * Deletes one strategy by id.
   */
  override suspend fun deleteStrategy(strategyId: Int) = strategyRepository.deleteStrategy(strategyId)

  /**
   * Returns the sorted strategies left after the delete.
   */
  override suspend fun deleteStrategiesGrid(
    accountId: Int, body: StrategiesActionBody, posted: ContainerType
  ): RequestResult<BaseDataModel<List<SortedStrategy>>> =
    strategyRepository.deleteStrategiesGrid(accountId, body, posted)

  /**
   * The list gives the new order of strategy ids.
   */
  override suspend fun sortStrategiesGrid(
    accountId: Int, strategyIds: List<Int>, posted: ContainerType
  ): RequestResult<BaseDataModel<List<SortedStrategy>>> =
    strategyRepository.sortStrategiesGrid(accountId, strategyIds, posted)

  /**
   * Sends the whole strategy object for update.
   */
  override suspend fun updateStrategy(strategy: Strategy) =
    strategyRepository.updateStrategy(strategy)

  /**
   * Clears the grid for the account and container type.
   */
  override suspend fun clearStrategiesGrid(accountId: Int, posted: ContainerType) =
    strategyRepository.clearStrategiesGrid(accountId, posted)

  /**
   * Creates a strategy from the body.
   */
  override suspend fun createStrategy(bodyStrategyCreateBody: StrategyCreateBody) =
    strategyRepository.createStrategy(bodyStrategyCreateBody)

  /**
   * Handled by the insta repository, while the two create calls below go to the user repository.
   */
  override suspend fun getInstaAccounts(accountId: Int, userAccessToken: String) =
    instaRepository.getInstaAccounts(accountId, userAccessToken)

  /**
   * fbId and the optional account id go to createAccountFromFb.
   */
  override suspend fun createAccountFromFb(userAccessToken: String, fbId: String, accountId: Int?) =
    userRepository.createAccountFromFb(userAccessToken, fbId, accountId)

  /**
   * Same inputs as createAccountFromFb, routed to createFbAccount.
   */
  override suspend fun createFbAccount(userAccessToken: String, fbId: String, accountId: Int?) =
    userRepository.createFbAccount(userAccessToken, fbId, accountId)

  /**
   * Containers filtered by screen type, as LiveData.
   */
  override fun getMediaContainersLive(screenType: FromType) =
    containerRepository.getMediaContainersLive(screenType)

  /**
   * The same screen filter, with medias and messages joined.
   */
  override fun getMediaContainersWithMediaAndMessagesLive(screenType: FromType) =
    containerRepository.getMediaContainersWithMediaAndMessagesLive(screenType)

  /**
   * Reads the post media by container id.
   */
  override suspend fun getPostMediaWithId(id: Int) =
    containerRepository.getPostMediaWithId(id)

  /**
   * Upload states as LiveData.
   */
  override fun getMediaStatesLive() = containerRepository.getMediaStatesLive()

  /**
   * Refreshes notification totals in the container repository.
   */
  override suspend fun updateNotificationsTotal() {
    containerRepository.updateNotificationsTotal()
  }

  /**
   * A Flow of the account's container messages.
   */
  override fun subscribeContainerMessages(accountId: Int): Flow<List<ContainerMessage>> =
    containerRepository.subscribeContainerMessages(accountId)

  /**
   * Not a suspend function; the check is answered by the container repository.
   */
  override fun hasUnreadMessages(accountId: Int) =
    containerRepository.hasUnreadMessages(accountId)

  /**
   * Marks the thread for the account and container type as read.
   */
  override suspend fun markMessagesReadForThread(
    accountId: Int,
    accountContainerType: ContainerType
  ) = containerRepository.markMessagesReadForThread(accountId, accountContainerType)

  /**
   * The unread counterpart of the call above.
   */
  override suspend fun markMessagesUnreadForThread(accountId: Int, accountContainerType: ContainerType) =
    containerRepository.markMessagesUnreadForThread(accountId, accountContainerType)

  /**
   * This overload fetches by account and type. The one below takes ids and is not a suspend
   * function.
   */
  override suspend fun getMediaContainers(
    accountId: Int, type: ContainerType
  ): RequestResult<BaseDataModel<List<MediaContainer>>> {
    return containerRepository.getMediaContainers(accountId, type)
  }

  /**
   * Reads containers by id list, not suspending.
   */
  override fun getMediaContainers(ids: List<Int>) = containerRepository.getMediaContainers(ids)

  /**
   * Containers for one account.
   */
  override suspend fun getMediaContainersWithAccountId(accountId: Int) =
    containerRepository.getMediaContainersWithAccountId(accountId)

  /**
   * Containers for one account and type.
   */
  override suspend fun getMediaContainersWithAccountIdAndContainerType(accountId: Int, type: ContainerType) =
    containerRepository.getMediaContainersWithAccountIdAndContainerType(accountId, type)

  /**
   * Containers joined with medias for one account and type.
   */
  override suspend fun getMediaContainerAndMediasWithAccountId(accountId: Int, type: ContainerType) =
    containerRepository.getMediaContainerAndMediasWithAccountId(accountId, type)

  /**
   * One container by id.
   */
  override suspend fun getMediaContainerWithId(containerId: Int) = containerRepository.getMediaContainerWithId(containerId)

  /**
   * Not a suspend function; returns the container joined with its medias.
   */
  override fun getMediaContainerAndMediasWithId(containerId: Int) = containerRepository.getMediaContainerAndMediasWithId(containerId)

  /**
   * This overload also takes the post id and container type.
   */
  override suspend fun tagMedia(
    media: Media, postId: Int, posted: ContainerType
  ) = containerRepository.tagMedia(media, postId, posted)

  /**
   * Tags a media without post or type.
   */
  override suspend fun tagMedia(media: Media) = containerRepository.tagMedia(media)

  /**
   * Fetches the authorized user.
   */
  override suspend fun getAuthorizedUser(): RequestResult<BaseDataModel<User>> =
    userRepository.getAuthorizedUser()

  /**
   * This overload takes an Int id, the one after getCurrentWorkspace a String.
   */
  override suspend fun switchUserAccount(accountId: Int): UserAccount? =
    userRepository.switchUserAccount(accountId)

  /**
   * Returns the workspace holding the account, or null.
   */
  override suspend fun getCurrentWorkspace(accountId: Int): BusinessesWithAccounts? =
    userRepository.getCurrentWorkspace(accountId)

  /**
   * Takes the account id as a String.
   */
  override suspend fun switchUserAccount(accountId: String): UserAccount? =
    userRepository.switchUserAccount(accountId)

  /**
   * Subscribes an account channel with the socket id and auth token.
   */
  override suspend fun subscribeAccountWebSocket(
    socketId: String, channelName: String, authToken: String
  ): RequestResult<BaseDataModel<WebSocketSubscribedResp>> =
    userRepository.subscribeAccountWebSocket(socketId, channelName, authToken)

  /**
   * The business-channel counterpart.
   */
  override suspend fun subscribeBusinessWebSocket(
    socketId: String, channelName: String, authToken: String
  ): RequestResult<BaseDataModel<WebSocketSubscribedResp>> =
    userRepository.subscribeBusinessWebSocket(socketId, channelName, authToken)

  /**
   * Fetches social starters.
   */
  override suspend fun getSocialStarters() = containerRepository.getSocialStarters()

  /**
   * Not a suspend function; subscribes to social starters.
   */
  override fun subscribeSocialStarters() = containerRepository.subscribeSocialStarters()

  /**
   * Forwards to getPinnedItemsLive.
   */
  override fun getPinedItemsLive() = containerRepository.getPinnedItemsLive()

  /**
   * The account id is the second argument here and is forwarded to saveLocalPinnedItems.
   */
  override suspend fun savePinnedContainers(items: List<PinItem>, accountId: Int) =
    containerRepository.saveLocalPinnedItems(items, accountId)

  /**
   * Updates one message of a container.
   */
  override suspend fun updateContainerMessage(
    postID: Int, messageID: String, messageBody: UpdateContainerMessageBody
  ):
      RequestResult<BaseDataModel<ContainerMessage>> =
    containerRepository.updateContainerMessage(postID, messageID, messageBody)

  /**
   * Fetches the strategy grid for the account and container type.
   */
  override suspend fun fetchStrategiesGrid(accountId: Int, posted: ContainerType):
      RequestResult<BaseDataModel<List<StrategyGrid>>> =
    strategyRepository.fetchStrategiesGrid(accountId, posted)

  /**
   * Runs on Dispatchers.IO, as do the delete, update and create hashtag calls below;
   * rearrangeHashTags does not.
   */
  override suspend fun getHashtagSets(accountId: Int) = withContext(Dispatchers.IO) { hashtagRepository.getHashtagSets(accountId) }

  /**
   * Not a suspend function, so the save runs on the calling thread.
   */
  override fun saveNewContainerMessage(newMessage: ContainerMessage) =
    containerRepository.saveNewContainerMessage(newMessage)

  /**
   * The hashtag repository's shared LiveData.
   */
  override fun getSetsWithTagsLive() = hashtagRepository.setsWithTagsLive

  /**
   * The set id is forwarded to deleteHashtagSetAndTags inside the IO context.
   */
  override suspend fun deleteHashtagSetAndTags(setToDeleteIds: Int) = withContext(Dispatchers.IO) {
    hashtagRepository.deleteHashtagSetAndTags(
      setToDeleteIds
    ) }

  /**
   * Replaces the set's name and tags inside the IO context.
   */
  override suspend fun updateHashtagSet(
    accountId: Int,
    name: String,
    setId: Int,
    tags: List<Hashtag>
  ) =
    withContext(Dispatchers.IO) { hashtagRepository.updateHashtagSet(accountId, name, setId, tags) }

  /**
   * Creates a set from plain tag strings inside the IO context.
   */
  override suspend fun createHashSet(name: String, accountId: Int, tags: List<String>) =
    withContext(Dispatchers.IO) { hashtagRepository.createHashSet(name, accountId, tags) }

  /**
   * Runs on the caller's dispatcher.
   */
  override suspend fun rearrangeHashTags(accountId: Int, sets: List<HashtagSet>) =
    hashtagRepository.rearrangeHashTags(accountId, sets)

  /**
   * lat and lng are optional strings, forwarded as is with the page number.
   */
  override suspend fun getLocations(
    accountId: Int,
    query: String,
    page: Int,
    lat: String?,
    lng: String?
  ) =
    instaRepository.getLocations(accountId, query, page, lat, lng)

  /**
   * Stored account tags come from the container repository.
   */
  override suspend fun getLocalAccountTags() = containerRepository.getLocalAccountTags()

  /**
   * Stored location tags.
   */
  override suspend fun getLocalLocationTags() = containerRepository.getLocalLocationTags()

  /**
   * Stores an account tag.
   */
  override suspend fun insertLocalAccountTag(response: InstaAccountResponse) {
    containerRepository.insertLocalAccountTag(response)
  }

  /**
   * Stores a location tag.
   */
  override suspend fun insertLocalLocationTag(response: LocationResponse) {
    containerRepository.insertLocalLocationTag(response)
  }

  /**
   * Returns raw suggested set items.
   */
  override suspend fun getSuggestedHashtags(): RequestResult<List<SuggestedSetsResponseItemRaw>> =
    hashtagRepository.getSuggestedHashtags()

  /**
   * Sends a recovery link for the public key.
   */
  override suspend fun sendRecoverLink(
    publicKey: String
  ): RequestResult<BaseDataModel<ResetEmail>> =
    userRepository.sendRecoverLink(publicKey)

  /**
   * currentPassword is forwarded before newPassword, the reverse of this method's parameter order,
   * so both signatures must be kept in step.
   */
  override suspend fun changeUserPassword(
    publicKey: String,
    newPassword: String,
    currentPassword: String
  ): RequestResult<BaseDataModel<ResetEmail>> =
    userRepository.changeUserPassword(publicKey, currentPassword, newPassword)

  /**
   * Returns the user's businesses as a plain list.
   */
  override suspend fun getUserBusinesses(): List<UserBusiness> = userRepository.getUserBusinesses()

  /**
   * Businesses as LiveData.
   */
  override fun getBusinessesLiveData() = userRepository.getBusinessesLiveData()

  /**
   * Business accounts as LiveData.
   */
  override fun getBusinessAccountsLiveData() = userRepository.getBusinessAccountsLiveData()

  /**
   * Not a suspend function; reads one business by id.
   */
  override fun getLocalBusiness(businessId: Int) = userRepository.getLocalBusiness(businessId)

  /**
   * Downgrades the user account to the free plan.
   */
  override suspend fun downgradeToFree(userAccountId: Int) =
    userRepository.downgradeToFree(userAccountId)

  /**
   * Stores the given businesses.
   */
  override suspend fun saveUserBusinesses(businesses: List<UserBusiness>) =
    userRepository.saveUserBusinesses(businesses)

  /**
   * Not a suspend function, so the update runs on the calling thread.
   */
  override fun updateLocalBusiness(userBusiness: UserBusiness) {
    userRepository.updateLocalBusiness(userBusiness)
  }

  /**
   * Answered by the user repository.
   */
  override suspend fun isUserEditor(): Boolean = userRepository.isUserEditor()

  /**
   * Not a suspend function; stores the brand with roles.
   */
  override fun updateBrandWithRoles(brand: Brand) =
    userRepository.updateBrandWithRoles(brand)

  /**
   * Runs on Dispatchers.IO.
   */
  override suspend fun getBrand(id: Int): Brand? = withContext(Dispatchers.IO) { userRepository.getBrand(id) }

  /**
   * Workspace limits as LiveData.
   */
  override fun getWorkspaceLimitsLive() = userRepository.getWorkspaceLimitsLive()

  /**
   * Forwards to getWorkspaceLimits.
   */
  override suspend fun getWorkspaceLimit(brandId: Int) = userRepository.getWorkspaceLimits(brandId)

  /**
   * Update and insert below are separate calls; this one updates existing limits.
   */
  override suspend fun updateWorkspaceLimits(limits: List<WorkspaceLimitation>) {
    userRepository.updateWorkspaceLimits(limits)
  }

  /**
   * Inserts the given limits.
   */
  override suspend fun insertWorkspaceLimits(limits: List<WorkspaceLimitation>) {
    userRepository.insertWorkspaceLimits(limits)
  }

  /**
   * Reads product tag eligibility for the account.
   */
  override suspend fun getInstagramProductTagEligibilityStatus(
    accountId: Int
  ): RequestResult<BaseDataModel<InstagramProductEligibility>> =
    instaRepository.getInstagramProductTagEligibilityStatus(accountId)

  /**
   * Lists product catalogs.
   */
  override suspend fun getProductCatalogs(
    accountId: Int
  ): RequestResult<BaseDataModel<List<InstagramProductCatalogResponse>>> =
    instaRepository.getProductCatalogs(accountId)

  /**
   * after is a paging cursor string and limit may be null; both are forwarded unchanged.
   */
  override suspend fun getProducts(
    accountId: Int,
    catalogId: String,
    after: String,
    limit: Int?,
    query: String
  ): RequestResult<BaseDataModel<InstagramProductsResponse>> =
    instaRepository.getProducts(accountId, catalogId, after, limit, query)

  /**
   * Returns the Long id produced by the container repository.
   */
  override suspend fun saveMediaToUpload(media: MediaToUpload): Long =
    containerRepository.saveMediaToUpload(media)

  /**
   * Saves several pending uploads at once.
   */
  override suspend fun saveMediasToUpload(medias: List<MediaToUpload>) =
    containerRepository.saveMediasToUpload(medias)

  /**
   * Reads all pending uploads.
   */
  override suspend fun getMediasToUpload(): List<MediaToUpload> =
    containerRepository.getMediasToUpload()

  /**
   * Takes the Long id that saveMediaToUpload returns.
   */
  override suspend fun deleteMediaToUpload(id: Long) =
    containerRepository.deleteMediaToUpload(id)

  /**
   * Pending uploads as LiveData.
   */
  override fun getMediaToUploadLive() =
    containerRepository.getMediaToUploadLive()

  /**
   * Pending uploads for one container.
   */
  override fun getMediaToUploadLiveWithContainerId(containerId: Int) =
    containerRepository.getMediaToUploadLiveWithContainerId(containerId)

  /**
   * Stores an upload state.
   */
  override suspend fun saveMediaState(state: MediaUploadState) = containerRepository.saveMediaState(state)

  /**
   * Deletes the upload state for a container.
   */
  override suspend fun deleteMediaState(containerId: Int) {
    containerRepository.deleteMediaState(containerId)
  }

  /**
   * The stored state for a container, or null.
   */
  override suspend fun getMediaStateWithContainerId(containerId: Int): MediaUploadState? =
    containerRepository.getMediaStateWithContainerId(containerId)

  /**
   * The same state as LiveData.
   */
  override fun getMediaStateWithContainerIdLive(containerId: Int): LiveData<MediaUploadState?> =
    containerRepository.getMediaStateWithContainerIdLive(containerId)

  /**
   * Medias as LiveData.
   */
  override fun getMediasLive(): LiveData<List<Media>> =
    containerRepository.getMediasLive()

  /**
   * One container with medias and messages, as LiveData.
   */
  override fun getMediaContainerAndMediasWithMessagesLiveWithId(id: Int) =
    containerRepository.getMediaContainerAndMediasWithMessagesLiveWithId(id)

  /**
   * Reads container sequences for the account and type.
   */
  override suspend fun getContainerSequences(
    accountId: Int,
    type: ContainerType
  ): RequestResult<BaseDataModel<List<ContainerSequence>>> {
    return containerRepository.getContainerSequences(accountId, type)
  }

  /**
   * Updates one message log.
   */
  override suspend fun updateMessageLog(log: ContainerMessageLog) =
    containerRepository.updateMessageLog(log)

  /**
   * The account id is a String here.
   */
  override suspend fun getMigrationData(accountId: String): RequestResult<BaseDataModel<InstaMigrationData>> {
    return instaRepository.getMigrationData(accountId)
  }

  /**
   * Migrations as LiveData.
   */
  override fun getInstaMigrationLive(): LiveData<List<InstaMigration>> {
    return instaRepository.getInstaMigrationLive()
  }

  /**
   * Fetches metadata for a URL.
   */
  override suspend fun getMetadata(url: String): RequestResult<BaseDataModel<MetadataResp>> {
    return containerRepository.getMetadata(url)
  }

  /**
   * Takes the Linktree auth token and a String account id.
   */
  override suspend fun getUserLinktreeTokensExpires(
    linkTreeAuthToken: String,
    accountId: String
  ): RequestResult<BaseDataModel<LinktreeUserGraphQlResponse>> {
    return userRepository.getUserLinktreeTokensExpires(linkTreeAuthToken, accountId)
  }

  /**
   * Attaches the Linktree profile metadata to a brand.
   */
  override suspend fun attachLinktreeAccountToBrand(
    accountId: Int,
    brandId: Int,
    linktreeProfileMetadata: LinktreeProfileMetadata
  ): RequestResult<BaseDataModel<Brand>> {
    return userRepository.attachLinktreeAccountToBrand(accountId, brandId, linktreeProfileMetadata)
  }

  /**
   * Queues one media for conversion.
   */
  override suspend fun addMediaToConvert(mediaId: Int, uriString: Int) {
    containerRepository.addMediaToConvert(mediaId, uriString)
  }

  /**
   * Queues several medias for one account.
   */
  override suspend fun addMediasToConvert(mediaIds: List<Int>, accountId: Int) {
    containerRepository.addMediasToConvert(mediaIds, accountId)
  }

  /**
   * Not a suspend function, so the delete runs on the calling thread.
   */
  override fun deleteMessage(messageId: String) {
    containerRepository.deleteMessage(messageId)
  }

  /**
   * Forwards to deleteMessagesThread.
   */
  override suspend fun deleteThread(threadId: Int) {
    containerRepository.deleteMessagesThread(threadId)
  }

  /**
   * Removes one media from the conversion queue.
   */
  override suspend fun removeMediaToConvert(mediaId: Int) {
    containerRepository.removeMediaToConvert(mediaId)
  }

  /**
   * Removes several medias from the conversion queue.
   */
  override suspend fun removeMediasToConvert(mediaIds: List<Int>) {
    containerRepository.removeMediasToConvert(mediaIds)
  }

  /**
   * Sends one upload event. sendMixpanelMediaUploadedStats calls it for each media kind.
   */
  override suspend fun sendMixpanelMediaUploadedEvent(
    screenName: String,
    planName: String,
    mediaType: String,
    source: String,
    fileType: String?,
    mediaCount: Int,
    containerType: String
  ) {
    // Forwards to sendMixpanelFreeMediaUploadedEvent.
    containerRepository.sendMixpanelFreeMediaUploadedEvent(
      screenName, planName, mediaType, source, fileType, mediaCount, containerType
    )
  }

  override suspend fun sendMixpanelMediaUploadedStats(
    screenName: String,
    planName: String,
    source: String,
    uploadType: String?,
    medias: List<MediaToUpload>,
    containerType: String
  ) {
    // Videos and photos are reported as separate events
    val (videos, photos) = medias.partition { it.isVideo == true }
    // A null isVideo counts as a photo. For example, three medias with isVideo true, false and
    // null give one "videos" event with count 1 and one "photos" event with count 2.
    if (videos.isNotEmpty()) {
      sendMixpanelMediaUploadedEvent(
        screenName, planName, "videos", source,
        mediaCount = videos.size, containerType = containerType
      )
    }
    // An empty list sends no event, and fileType is left at its interface default in both calls.
    if (photos.isNotEmpty()) {
      sendMixpanelMediaUploadedEvent(
        screenName, planName, "photos", source,
        mediaCount = photos.size, containerType = containerType
      )
    }
  }
}
