/*
 * Declares one data-access contract for the scheduler, covering strategies and their grids, users
 * and workspaces, Instagram and other platform data, media collections, media containers and their
 * messages, hashtags, notifications, brands and web-socket subscriptions. Its return types fall
 * into a few shapes. Suspend calls return a RequestResult, mostly wrapping a BaseDataModel, and
 * must be checked for outcome before use. Suspend lookups return plain or nullable models.
 * Non-suspend calls hand back LiveData or Flow streams to observe. Several pairs split the same
 * data into a one-shot read and a live stream, so a screen can fetch once and then observe.
 */
package com.symero.planyourgramScheduler.data.source

import androidx.lifecycle.LiveData
import com.symero.planyourgramScheduler.data.model.AvailableOffersResponse
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.CreateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.ServerConfirmation
import com.symero.planyourgramScheduler.data.model.UpdateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.data.model.fbAuthResp.RegisterFacebookUser
import com.symero.planyourgramScheduler.data.model.freeStock.FreeStockResp
import com.symero.planyourgramScheduler.data.model.hashtags.Hashtag
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSortedIds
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
import com.symero.planyourgramScheduler.data.model.instagram.LocationsPagedResponse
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
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia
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
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments
import com.symero.planyourgramScheduler.data.model.reply.StatusResponse
import com.symero.planyourgramScheduler.data.model.result.AccountInsightsMetricsRequestData
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographicArray
import com.symero.planyourgramScheduler.data.model.result.Period
import com.symero.planyourgramScheduler.data.model.result.GraphDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.GraphUserDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetrics
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetricsRequest
import com.symero.planyourgramScheduler.data.model.result.RangeDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMetricsRequest
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.strategies.Notes
import com.symero.planyourgramScheduler.data.model.strategies.SortedStrategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategiesActionBody
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategyCreateBody
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import com.symero.planyourgramScheduler.data.model.strategies.UpdateNotesBody
import com.symero.planyourgramScheduler.data.model.tag.LocalAccountTagItem
import com.symero.planyourgramScheduler.data.model.tag.LocalLocationTag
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
import com.symero.planyourgramScheduler.data.source.local.model.SocialStarterDTO
import com.symero.planyourgramScheduler.data.source.remote.model.SocialStarterResponse
import com.symero.planyourgramScheduler.data.source.remote.model.TikTokCreatorInfoResponse
import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository
import com.symero.planyourgramScheduler.framework.google.GoogleAccountData
import kotlinx.coroutines.flow.Flow

/**
 * Callers depend only on these signatures, so any change here ripples to every implementation and
 * call site. Members declared without suspend can be called outside a coroutine, among them
 * getLocalBusiness, getMediaContainerAndMediasWithId, getWorkspaces and hasUnreadMessages. Which
 * thread they run on is left to the caller.
 */
interface DataSource {

    // region Strategies
    suspend fun getStrategiesByAccount(accountId: Int): RequestResult<BaseDataModel<List<Strategy>>>

    /**
     * This local read returns a bare nullable list, while getStrategiesByAccount wraps its list in
     * RequestResult and BaseDataModel. Callers must handle null here instead of a failed result.
     */
    suspend fun getLocalStrategiesByAccount(accountId: Int): List<Strategy>?
    fun getLocalStrategiesByAccountLive(accountId: Int): LiveData<List<Strategy>?>?
    fun getStrategiesLive(): LiveData<List<Strategy>?>
    /**
     * This is the account-scoped twin of getStrategiesLive, and unlike that one its LiveData may
     * be null.
     */
    fun getStrategiesLiveWithAccount(accountId: Int): LiveData<List<Strategy>?>?
    suspend fun getStrategyById(strategyId: Int): Strategy?

    suspend fun fetchStrategyTemplates(accountId: Int): RequestResult<BaseDataModel<List<Industry>>>
    /**
     * Returns the same wrapped List<Strategy> shape as getStrategiesByAccount, so the handling for
     * a fresh fetch can be reused on the reset result.
     */
    suspend fun resetAccountStrategies(accountId: Int): RequestResult<BaseDataModel<List<Strategy>>>
    /**
     * The template parameter has the element type of fetchStrategyTemplates' list, so an Industry
     * picked from that result fits here. The result is a StrategyGrid list, the same element type
     * that fetchStrategiesGrid returns for that ContainerType.
     */
    suspend fun createStrategiesFromTemplates(
        template: Industry,
        accountId: Int,
        type: ContainerType
    ): RequestResult<BaseDataModel<List<StrategyGrid>>>

    /**
     * Takes the whole Strategy, while createStrategy takes a separate StrategyCreateBody. An
     * existing Strategy cannot be passed to createStrategy without building that body first.
     */
    suspend fun updateStrategy(strategy: Strategy): RequestResult<BaseDataModel<Strategy>>

    suspend fun createStrategy(body: StrategyCreateBody): RequestResult<BaseDataModel<Strategy>>

    /**
     * Only the strategy id is passed, and the payload is a String rather than the removed
     * Strategy.
     */
    suspend fun deleteStrategy(id: Int): RequestResult<BaseDataModel<String>>

    /**
     * Grids are keyed by both account and ContainerType. Fetching one type says nothing about the
     * grid of another type for the same account.
     */
    suspend fun fetchStrategiesGrid(
        accountId: Int,
        type: ContainerType
    ): RequestResult<BaseDataModel<List<StrategyGrid>>>

    /**
     * Places one strategy by id on the grid of the given type and returns a single StrategyGrid,
     * not the whole grid.
     */
    suspend fun addStrategy(
        accountId: Int,
        strategyId: Int,
        type: ContainerType
    ): RequestResult<BaseDataModel<StrategyGrid>>

    /**
     * Unlike the other grid calls, this one returns MediaContainer items, not StrategyGrid or
     * SortedStrategy.
     */
    suspend fun addArrayContainers(
        accountId: Int,
        body: AddToGridBody,
        type: ContainerType
    ): RequestResult<BaseDataModel<List<MediaContainer>>>

    /**
     * strategyIds is an ordered List, so the order in which the caller builds it is what gets
     * sent.
     */
    suspend fun sortStrategiesGrid(
        accountId: Int,
        strategyIds: List<Int>,
        type: ContainerType
    ): RequestResult<BaseDataModel<List<SortedStrategy>>>

    /**
     * Removes what StrategiesActionBody selects, whereas clearStrategiesGrid takes no body. Both
     * return SortedStrategy, the same type as sortStrategiesGrid.
     */
    suspend fun deleteStrategiesGrid(
        accountId: Int,
        body: StrategiesActionBody,
        type: ContainerType
    ): RequestResult<BaseDataModel<List<SortedStrategy>>>

    suspend fun clearStrategiesGrid(
        accountId: Int,
        type: ContainerType
    ): RequestResult<BaseDataModel<List<SortedStrategy>>>

    /**
     * Not scoped to an account. The account-scoped stream is getStrategiesGridLiveWithAccount.
     */
    fun getStrategiesGridLive(): LiveData<List<StrategyGrid>?>

    /**
     * The out projection and List<StrategyGrid?>? mean the stream, the list and each element may
     * all be null, so observers must skip null entries.
     */
    fun getStrategiesGridLiveWithAccount(accountId: Int): LiveData<out List<StrategyGrid?>?>?
    // endregion Strategies

    // region User & account
    suspend fun loginUser(email: String): RequestResult<BaseDataModel<User>>
    /**
     * Sends the password with the email, whereas loginUser takes only the email. Both return the
     * same User wrapper.
     */
    suspend fun authorizeUser(email: String, password: String): RequestResult<BaseDataModel<User>>
    /**
     * Returns a plain non-null list with no RequestResult wrapper, so a failure cannot show up in
     * the return value. saveUserBusinesses accepts the same element type.
     */
    suspend fun getUserBusinesses(): List<UserBusiness>
    /**
     * Both this and fetchUserWithoutBusinesses return the same wrapper type. The difference lies
     * in what the payload includes, not in the type.
     */
    suspend fun getAuthorizedUser(): RequestResult<BaseDataModel<User>>
    suspend fun fetchUserWithoutBusinesses(): RequestResult<BaseDataModel<User>>
    /**
     * Null stands for no matching account, so callers must branch on it.
     */
    suspend fun getActiveUserAccountWithId(id: Int): UserAccount?
    suspend fun resendVerificationEmail(): RequestResult<BaseDataModel<User>>
    /**
     * Has the same signature as registerInstagramUser, registerPinterest and registerYouTube
     * (token, nullable id, name). Passing arguments to the wrong one of these compiles without
     * complaint, so the function name is the only thing that tells them apart.
     */
    suspend fun registerInstagramAccountThroughIG(
        token: String,
        id: Int?,
        name: String
    ): RequestResult<BaseDataModel<User>>

    /**
     * The parameters match registerInstagramAccountThroughIG exactly; only the name selects which
     * registration runs.
     */
    suspend fun registerInstagramUser(
        token: String,
        id: Int?,
        name: String
    ): RequestResult<BaseDataModel<User>>

    /**
     * Takes the same RegisterFacebookUser type as loginFbUser, so one built value can serve either
     * path.
     */
    suspend fun registerFbUser(
        userData: RegisterFacebookUser
    ): RequestResult<BaseDataModel<User>>

    /**
     * The id is nullable, as in the other token-based registrations, so callers may send none.
     */
    suspend fun registerPinterest(
        token: String,
        id: Int?,
        name: String
    ): RequestResult<BaseDataModel<User>>

    /**
     * The same shape as registerPinterest. A token for one platform passed to the other still
     * type-checks.
     */
    suspend fun registerYouTube(
        token: String,
        id: Int?,
        name: String
    ): RequestResult<BaseDataModel<User>>

    /**
     * Keyed by account id, so it needs an account already registered, for example through
     * registerYouTube.
     */
    suspend fun fetchYoutubeData(accountId: Int): RequestResult<BaseDataModel<YoutubeDataResponse>>

    /**
     * Takes no arguments and returns the User wrapper, not a Business, so callers read the new
     * workspace from the user payload.
     */
    suspend fun createWorkspace(): RequestResult<BaseDataModel<User>>

    /**
     * Overloaded by email (String) or id (Int), and both return a nullable UserAccount. Null
     * signals that nothing matched.
     */
    suspend fun switchUserAccount(email: String): UserAccount?

    suspend fun switchUserAccount(id: Int): UserAccount?
    suspend fun deleteUsersFromBusiness(
        businessId: Int,
        userId: Int
    ): RequestResult<BaseDataModel<List<TeamMember>>>

    /**
     * Has the same signature as deleteAccFromBusiness. Both return the remaining UserAccount list,
     * so a mixed-up call compiles without complaint.
     */
    suspend fun deletePersonalAccFromBusiness(
        businessId: Int,
        accountId: Int
    ): RequestResult<BaseDataModel<List<UserAccount>>>

    /**
     * See deletePersonalAccFromBusiness. The two differ only in name, with businessId first and
     * then accountId.
     */
    suspend fun deleteAccFromBusiness(
        businessId: Int,
        accountId: Int
    ): RequestResult<BaseDataModel<List<UserAccount>>>

    /**
     * The role is a free-form String, as in setBusinessRole and attachBrandAccounts, so the
     * compiler checks no value here.
     */
    suspend fun inviteUserToWorkspace(
        email: String,
        role: String,
        businessId: Int
    ): RequestResult<BaseDataModel<TeamMember>>

    /**
     * Sets a role on the business itself and returns the Business, not a TeamMember.
     */
    suspend fun setBusinessRole(
        businessId: Int,
        role: String
    ): RequestResult<BaseDataModel<Business>>

    /**
     * The only argument is the password. The new email is not a parameter of this call.
     */
    suspend fun editUserEmail(password: String): RequestResult<BaseDataModel<User>>
    /**
     * Needs the old and the new password. setUserPassword takes only the new one.
     */
    suspend fun editUserPassword(oldPwd: String, newPwd: String): RequestResult<BaseDataModel<User>>
    /**
     * Changes email and password in one call and returns the same User wrapper as the single-field
     * edits.
     */
    suspend fun editUserPasswordAndEmail(email: String, password: String): RequestResult<BaseDataModel<User>>

    /**
     * Takes only a password, with no old password to check against, unlike editUserPassword.
     */
    suspend fun setUserPassword(password: String): RequestResult<BaseDataModel<User>>
    /**
     * Name and email are both required, so callers resend the unchanged one.
     */
    suspend fun editUserWithNameAndEmail(name: String, email: String): RequestResult<BaseDataModel<User>>
    /**
     * source is an Int, and all five parameters are required with no defaults.
     */
    suspend fun registerUser(
        email: String, password: String,
        name: String, phone: String, source: Int
    ): RequestResult<BaseDataModel<User>>
    /**
     * Takes GoogleAccountData as a whole, not separate tokens.
     */
    suspend fun loginViaGoogle(user: GoogleAccountData): RequestResult<BaseDataModel<User>>
    /**
     * Matches createAccountFromFb except that wid has no default here. It must be passed, even if
     * only as null.
     */
    suspend fun createFbAccount(
        fbUserId: String,
        accessToken: String,
        wid: Int?
    ): RequestResult<BaseDataModel<UserAccount>>
    /**
     * Returns a plain Boolean, so a caller cannot tell an unknown answer from false.
     */
    suspend fun isUserEditor(): Boolean
    /**
     * Returns a ResetEmail wrapper, the same type as changeUserPassword, which later takes the
     * hash and email for the reset.
     */
    suspend fun sendRecoverLink(email: String): RequestResult<BaseDataModel<ResetEmail>>
    /**
     * Neither this nor getLocalBusiness is a suspend function. They run on the caller's thread.
     */
    fun updateLocalBusiness(userBusiness: UserBusiness)
    /**
     * Returns null when no business is stored under the id.
     */
    fun getLocalBusiness(businessId: Int): UserBusiness?
    suspend fun createAccountFromFb(
        fbUserId: String,
        accessToken: String,
        wid: Int? = null
    ): RequestResult<BaseDataModel<UserAccount>>

    /**
     * All three values are required Strings, and the hash sits between the password and the email.
     * Swapping positional String arguments would compile.
     */
    suspend fun changeUserPassword(
        newPassword: String,
        hash: String,
        email: String
    ): RequestResult<BaseDataModel<ResetEmail>>

    /**
     * Sets the auto-post flag for one account and returns the updated UserAccount.
     */
    suspend fun setAccountCanAutoPost(
        accountId: Int,
        active: Boolean
    ): RequestResult<BaseDataModel<UserAccount>>

    /**
     * Takes the same RegisterFacebookUser as registerFbUser.
     */
    suspend fun loginFbUser(userData: RegisterFacebookUser): RequestResult<BaseDataModel<User>>
    /**
     * Both ids are needed and nothing is returned, so success is not reported to the caller.
     */
    suspend fun deleteLocalAccount(accountId: Int, businessId: Int)
    /**
     * Keyed by userId and returns nothing.
     */
    suspend fun deleteDataForUser(userId: Int)
    /**
     * Returns Unit, so completion is the only signal a caller gets.
     */
    suspend fun logout()
    /**
     * Takes the new token as a String and reports no result.
     */
    suspend fun resetFirebaseToken(token: String)
    /**
     * Returns a bare Int with no failure channel.
     */
    suspend fun getOverallMediaCount(): Int

    /**
     * Returns RequestResult<UserTokenModel> without the BaseDataModel layer most calls have, so
     * callers unwrap one level fewer.
     */
    suspend fun getTokenForAutoPostValidation(
        accountId: Int,
        userId: Int, businessId: Int
    ): RequestResult<UserTokenModel>

    /**
     * Takes no arguments and returns nothing.
     */
    suspend fun trialReactivation()
    /**
     * Needs both the purchase data and the User and reports no result.
     */
    suspend fun sendChartMogulStats(data: PurchaseData, user: User)
    /**
     * The version is a Long, not a String.
     */
    suspend fun updateAccountsAppVersion(numericVersion: Long)
    /**
     * The action is an enum nested in ReviewRepository, so callers depend on that type too.
     */
    suspend fun performReviewAction(action: ReviewRepository.ReviewActionType)
    /**
     * Returns a Boolean and takes time as a Long, alongside a UserActionType from
     * ReviewRepository.
     */
    suspend fun performUserAction(action: ReviewRepository.UserActionType, time: Long): Boolean
    // endregion User & account

    // region Instagram data
    suspend fun getInstaAccounts(
        businessId: Int,
        appId: String
    ): RequestResult<BaseDataModel<List<InstaAccountResponse>>>

    /**
     * Returns eligibility for the account as a single object.
     */
    suspend fun getInstagramProductTagEligibilityStatus(
        accountId: Int
    ): RequestResult<BaseDataModel<InstagramProductEligibility>>

    /**
     * Returns a list of catalogs for one account.
     */
    suspend fun getProductCatalogs(
        accountId: Int
    ): RequestResult<BaseDataModel<List<InstagramProductCatalogResponse>>>

    /**
     * Paging uses a cursor named by cursorQuery with the value cursorValue. limit is nullable
     * while searchValue is not, so callers send an empty value rather than null when they have no
     * search.
     */
    suspend fun getProducts(
        accountId: Int,
        cursorQuery: String,
        cursorValue: String,
        limit: Int?,
        searchValue: String
    ): RequestResult<BaseDataModel<InstagramProductsResponse>>

    /**
     * after and before default to null, so a first request needs only the account, query and
     * limit.
     */
    suspend fun getLocations(
        accountId: Int,
        query: String,
        limit: Int,
        after: String? = null,
        before: String? = null
    ): RequestResult<BaseDataModel<LocationsPagedResponse>>

    /**
     * Returns List<Comment>, whereas getFacebookPostComments returns a CommentListResponse. The
     * two comment sources do not share a result type.
     */
    suspend fun getInstagramPostComments(
        accountId: Int,
        postId: String
    ): RequestResult<BaseDataModel<List<Comment>>>

    /**
     * Returns RequestResult<StatusResponse> without BaseDataModel, like deleteComment and the
     * Facebook reply calls.
     */
    suspend fun sendReply(token: String, reply: BodyReply): RequestResult<StatusResponse>
    /**
     * The first parameter is named negId and is an Int. The comment id is a String.
     */
    suspend fun deleteComment(negId: Int, commentId: String): RequestResult<StatusResponse>
    /**
     * Two overloads; both return null when the post is absent.
     */
    suspend fun getPostById(postId: String, userId: Int): PostWithComments?
    suspend fun getPostById(id: String): PostWithComments?

    fun getMentionedPostsWithCommentsLive(): LiveData<List<PostWithComments>>

    /**
     * A non-null LiveData of migration records. The one-shot fetch is getMigrationData.
     */
    fun getInstaMigrationLive(): LiveData<List<InstaMigration>>

    /**
     * Takes a token String, not an account id.
     */
    suspend fun getMigrationData(token: String): RequestResult<BaseDataModel<InstaMigrationData>>

    /**
     * The LiveData itself is non-null and scoped to one account.
     */
    fun getPostHistoryMetricsLive(accountId: Int): LiveData<PostHistoryMetrics>

    /**
     * accountId is an Int while userId is a Long. The two ids are distinct values, and both are
     * needed with the Period.
     */
    suspend fun getStoryHistoryMedias(
        accountId: Int,
        userId: Long,
        period: Period
    ): RequestResult<BaseDataModel<List<StoryHistoryMetricsRequest>>>

    /**
     * Same parameters as getStoryHistoryMedias, and the result feeds the metrics kind of data that
     * getPostHistoryMetricsLive streams.
     */
    suspend fun getPostHistoryMetrics(
        accountId: Int,
        userId: Long,
        period: Period
    ): RequestResult<BaseDataModel<PostHistoryMetricsRequest>>

    /**
     * Declared as LiveData<*>, so observers receive values typed Any? and have to cast them.
     */
    fun getStoryHistoryMediaLive(accountId: Int): LiveData<*>

    /**
     * A suspend call with a plain list result. No RequestResult is involved.
     */
    suspend fun getPostHistoryMedia(
        accountId: Int,
        period: Period
    ): List<PostHistoryMedia>

    /**
     * isMetricsAboutTarget is the only difference from getUserAccountInsightsMetrics's inputs.
     * Both return AccountInsightsMetricsRequestData.
     */
    suspend fun getAccountInsightsMetrics(
        accountId: Int,
        isMetricsAboutTarget: Boolean,
        period: Period
    ): RequestResult<BaseDataModel<AccountInsightsMetricsRequestData>>

    /**
     * Takes no target flag, unlike getAccountInsightsMetrics.
     */
    suspend fun getUserAccountInsightsMetrics(
        accountId: Int,
        period: Period
    ): RequestResult<BaseDataModel<AccountInsightsMetricsRequestData>>

    /**
     * Emits nullable User values, so observers must handle a missing user.
     */
    fun getUserLiveData(): LiveData<User?>
    /**
     * A nullable one-shot read. saveLocalUser writes the same type back.
     */
    suspend fun getLocalUser(): User?
    suspend fun saveLocalUser(user: User)
    /**
     * The client id and secret pass through as plain String parameters.
     */
    suspend fun getUserLinktreeTokensExpires(
        clientId: String,
        clientSecret: String
    ): RequestResult<BaseDataModel<LinktreeUserGraphQlResponse>>

    /**
     * A non-null list stream. getWorkspaceLimit reads one entry by businessId.
     */
    fun getWorkspaceLimitsLive(): LiveData<List<WorkspaceLimitation>>
    /**
     * Returns null when no limit is stored for the business.
     */
    suspend fun getWorkspaceLimit(businessId: Int): WorkspaceLimitation?
    suspend fun insertWorkspaceLimits(limits: List<WorkspaceLimitation>)
    /**
     * Declared separately from insertWorkspaceLimits, so callers pick insert or update themselves.
     */
    suspend fun updateWorkspaceLimits(limits: List<WorkspaceLimitation>)
    /**
     * Keyed by account id and returns nothing.
     */
    suspend fun updateBrandMediaLimit(accountId: Int)
    /**
     * Sequences come per account and ContainerType.
     */
    suspend fun getContainerSequences(
        accountId: Int,
        type: ContainerType
    ): RequestResult<BaseDataModel<List<ContainerSequence>>>

    /**
     * The ids are Strings, and the result is a SequenceMediaCollectionData list, the same type
     * updateLocalMediaCollectionSequence accepts. A caller can store the result locally with it.
     */
    suspend fun updateSequenceEllaRio(
        accountId: Int,
        ids: List<String>
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionData>>>

    /**
     * The socket payload is a BaseWebSocketAction wrapping the same
     * SequenceMediaCollectionContainersData list that the collection-to-grid calls return.
     */
    suspend fun updateLocalSequenceForContainersFromSocket(
        id: String,
        mapData: BaseWebSocketAction<List<SequenceMediaCollectionContainersData>>
    )

    /**
     * Returns a non-null list of LocalAccountTagItem. insertLocalAccountTag takes a different
     * type, InstaAccountResponse.
     */
    suspend fun getLocalAccountTags(): List<LocalAccountTagItem>
    /**
     * Takes an InstaAccountResponse, the element type of getInstaAccounts' list.
     */
    suspend fun insertLocalAccountTag(item: InstaAccountResponse)
    /**
     * Reads LocalLocationTag items, a different type from the LocationResponse that
     * insertLocalLocationTag accepts.
     */
    suspend fun getLocalLocationTags(): List<LocalLocationTag>
    /**
     * Takes a LocationResponse, the item type of location search results.
     */
    suspend fun insertLocalLocationTag(item: LocationResponse)
    // endregion Instagram data

    // region Media collections
    suspend fun fetchEllaRio(
        accountId: Int,
        limit: Int,
        page: Int
    ): RequestResult<BaseDataModel<List<MediaCollection>>>

    /**
     * Changes the title and also takes a page value and the account id. All of them are required.
     */
    suspend fun updateMediaCollection(
        collectionId: String,
        accountId: Int,
        page: Int,
        title: String
    ): RequestResult<BaseDataModel<MediaCollection>>

    /**
     * The id is a String here, matching collection ids elsewhere.
     */
    suspend fun deleteMediaCollection(id: String): RequestResult<BaseDataModel<String>>

    /**
     * isThumbnail is required, with no default.
     */
    suspend fun createContainerForMediaCollection(
        collectionId: String,
        accountId: Int,
        containerType: ContainerType,
        mediaUrl: String,
        isThumbnail: Boolean
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * Collection container ids are Strings. reorderTo maps a String key to a mutable list of
     * String ids, and implementations may change those lists.
     */
    suspend fun addContainersFromCollectionToGrid(
        accountId: Int,
        containerType: ContainerType,
        ids: List<String>,
        reorderTo: Map<String, MutableList<String>>,
        collectionId: String
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>>

    /**
     * The same id and reorder shapes as addContainersFromCollectionToGrid, minus the
     * ContainerType.
     */
    suspend fun addContainersFromCollectionToAnotherCollection(
        collectionId: String,
        accountId: Int,
        ids: List<String>,
        reorderTo: Map<String, MutableList<String>>
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>>

    /**
     * Grid containers are identified by Int ids, collection items by Strings. This call takes grid
     * ids and returns ContainerSequence data.
     */
    suspend fun addContainerFromGridToMediaCollection(
        accountId: Int,
        collectionId: String,
        containerType: ContainerType,
        containerIds: List<Int>
    ): RequestResult<BaseDataModel<List<ContainerSequence>>>

    /**
     * sourceCollectionId is an Int while collectionId is a String. The two ids have different
     * types, and the compiler keeps them apart.
     */
    suspend fun recreateFromMediaCollection(
        accountId: Int,
        containerType: ContainerType,
        sourceCollectionId: Int,
        collectionId: String
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * Several source ids, given as Ints, go to one target collection given by a String.
     */
    suspend fun recreateFromMediaCollectionToCollection(
        accountId: Int,
        collectionId: String,
        targetCollectionId: String,
        sourceCollectionIds: List<Int>
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * The MediaCollectionType must be given, with no default.
     */
    suspend fun createMediaCollection(
        accountId: Int,
        title: String,
        type: MediaCollectionType
    ): RequestResult<BaseDataModel<MediaCollection>>

    /**
     * itemIds is an ordered List of String ids, together with the page.
     */
    suspend fun updateSequenceForCollectionContainers(
        accountId: Int,
        page: Int,
        collectionId: String,
        itemIds: List<String>
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>>

    /**
     * The map keys and values are both Strings. A caller groups the container ids under their key.
     */
    suspend fun removeContainersFromMediaCollection(
        accountId: Int,
        data: Map<String, List<String>>
    ): RequestResult<BaseDataModel<List<SequenceMediaCollectionContainersData>>>

    // Media collections cache
    suspend fun clearEllaRioLocal()
    // endregion Media collections

    // region Media containers (general)
    fun getMediaContainersLive(type: FromType): LiveData<List<MediaContainer>>
    /**
     * Neither this nor getMediaContainers(List<Int>) is a suspend function. They return results
     * directly, and null here means no container has that id.
     */
    fun getMediaContainerAndMediasWithId(id: Int): MediaContainerWithMedia?
    fun getMediaContainers(containerIds: List<Int>): List<MediaContainerWithMedia>
    /**
     * FromType selects the source, as it does in getMediaContainersLive.
     */
    fun getMediaContainersWithMediaAndMessagesLive(type: FromType): LiveData<List<MediaContainerWithMedia>>
    /**
     * A live stream for one container by Int id, emitting null when none matches.
     */
    fun getMediaContainerAndMediasWithMessagesLiveWithId(containerId: Int): LiveData<MediaContainerWithMedia?>
    /**
     * Returns an Int, which callers can use as the container's id.
     */
    suspend fun saveMediaContainer(container: MediaContainer): Int
    /**
     * An overload of the non-suspend getMediaContainers(List<Int>). This one is suspend and takes
     * account and type. It returns a RequestResult, where the other returns a plain list.
     */
    suspend fun getMediaContainers(accountId: Int, type: ContainerType): RequestResult<BaseDataModel<List<MediaContainer>>>
    /**
     * isForced is required. The result is ContainerSequence data, not the deleted containers.
     */
    suspend fun deleteContainer(
        containerIds: List<Int>,
        isForced: Boolean
    ): RequestResult<BaseDataModel<List<ContainerSequence>>>

    /**
     * Takes the ContainerType along with the id.
     */
    suspend fun fetchContainer(containerId: Int, type: ContainerType): RequestResult<BaseDataModel<MediaContainer>>
    /**
     * Returns a list for one container id.
     */
    suspend fun fetchCrossPostedContainer(containerId: Int): RequestResult<BaseDataModel<List<MediaContainer>>>
    /**
     * containersRequest defaults to null, so the account id alone is enough.
     */
    suspend fun fetchPostMediaContainers(accountId: Int, containersRequest: AppDataBody? = null): RequestResult<BaseDataModel<List<MediaContainer>>>
    /**
     * Reels and stories each have their own fetch, with the same result shape as
     * fetchPostMediaContainers.
     */
    suspend fun fetchReelsMediaContainers(accountId: Int): RequestResult<BaseDataModel<List<MediaContainer>>>
    suspend fun fetchStoryMediaContainers(accountId: Int): RequestResult<BaseDataModel<List<MediaContainer>>>
    /**
     * Returns Unit, so a caller gets no result back from the call itself.
     */
    suspend fun fetchPinnedMediaContainers(accountId: Int)
    /**
     * type defaults to POST and after to null, but token comes last with no default. Callers
     * either pass every argument in order or name token.
     */
    suspend fun fetchPublished(
        accountId: Int,
        type: ContainerType = ContainerType.POST,
        after: String? = null,
        token: String
    ): RequestResult<BaseDataModel<BaseMediaModel<List<InstaGridImage>>>>
    /**
     * The next page of what the active account published on its platform, of containerType, after the
     * pages stored; nothing is asked once the last page is stored.
     */
    suspend fun fetchNextInstagram(containerType: ContainerType, platform: String?)

    /**
     * Nullable lookup by container id.
     */
    suspend fun getMediaContainerWithId(id: Int): MediaContainer?
    suspend fun getMediaContainersWithAccountId(accountId: Int): List<MediaContainer>
    /**
     * Returns containers with their medias for one account and type.
     */
    suspend fun getMediaContainerAndMediasWithAccountId(
        accountId: Int,
        type: ContainerType
    ): List<MediaContainerWithMedia>

    /**
     * The same keys as getMediaContainerAndMediasWithAccountId, but without the medias.
     */
    suspend fun getMediaContainersWithAccountIdAndContainerType(
        accountId: Int,
        containerType: ContainerType
    ): List<MediaContainer>

    /**
     * Returns the MediaContainer. The alt-text variant below returns a Media instead.
     */
    suspend fun updatePostMedia(containerId: Int, title: String): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * The result type is Media, not MediaContainer, so callers of this and updatePostMedia read
     * different payloads.
     */
    suspend fun updatePostMediaWithAltText(containerId: Int, title: String): RequestResult<BaseDataModel<Media>>
    /**
     * The story and reel updates match updatePostMedia's shape exactly.
     */
    suspend fun updateStoryMedia(containerId: Int, title: String): RequestResult<BaseDataModel<MediaContainer>>
    suspend fun updateReelMedia(containerId: Int, title: String): RequestResult<BaseDataModel<MediaContainer>>
    /**
     * location and locationId default to null, so a post needs only account, container and
     * caption.
     */
    suspend fun postMedia(
        accountId: Int,
        containerId: Int,
        caption: String,
        location: String? = null,
        locationId: String? = null
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * Identical parameters to postMedia. Only the name selects the story path.
     */
    suspend fun postStoryMedia(
        accountId: Int,
        containerId: Int,
        caption: String,
        location: String? = null,
        locationId: String? = null
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * Identical parameters to postMedia and postStoryMedia.
     */
    suspend fun postReelMedia(
        accountId: Int,
        containerId: Int,
        caption: String,
        location: String? = null,
        locationId: String? = null
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * Takes the whole MediaContainer, not ids.
     */
    suspend fun postNowContainer(container: MediaContainer): RequestResult<BaseDataModel<MediaContainer>>
    /**
     * Needs the container id, the media id and the ContainerType.
     */
    suspend fun removePostMedia(
        containerId: Int,
        mediaId: Int,
        type: ContainerType
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * An overload of tagMedia(media). This one also takes the account and ContainerType.
     */
    suspend fun tagMedia(
        media: Media,
        accountId: Int,
        type: ContainerType
    ): RequestResult<BaseDataModel<Media>>

    /**
     * Takes only the Media.
     */
    suspend fun tagMedia(media: Media): RequestResult<BaseDataModel<Media>>
    /**
     * The ids are an IntArray, so their order is the order sent. The payload is an Array<String>.
     */
    suspend fun updateContainerSequence(
        type: ContainerType,
        ids: IntArray
    ): RequestResult<BaseDataModel<Array<String>>>

    /**
     * Takes one id and returns the MediaContainer.
     */
    suspend fun deleteContainerStrategy(id: Int): RequestResult<BaseDataModel<MediaContainer>>
    /**
     * accountId comes before containerId here, but addMediasToConvert puts the list first and the
     * account second. The parameter order differs between the two.
     */
    suspend fun addMediaToConvert(accountId: Int, containerId: Int)
    /**
     * Takes a list of container ids and then the account, the reverse order of addMediaToConvert.
     */
    suspend fun addMediasToConvert(containerIds: List<Int>, accountId: Int)
    /**
     * Takes the whole container and returns nothing.
     */
    suspend fun recreatePostContainerForFacebook(accountId: Int, post: MediaContainer)
    suspend fun removeMediaToConvert(containerId: Int)
    /**
     * The batch form of removeMediaToConvert. cleanMediaToConvert takes no ids at all.
     */
    suspend fun removeMediasToConvert(containerIds: List<Int>)
    suspend fun cleanMediaToConvert()
    /**
     * A Flow<*> scoped to one account, whose values arrive typed Any?.
     */
    fun subscribeMediaToConvert(accountId: Int): Flow<*>
    /**
     * Both the stream and its list are nullable, unlike the two graph streams that follow.
     */
    fun getRangeDataAccountInsightsMetricsLive(): LiveData<List<RangeDataAccountInsightsMetrics>?>
    fun getGraphDataAccountInsightsMetricsLive(): LiveData<List<GraphDataAccountInsightsMetrics>>
    fun getGraphUserDataAccountInsightsMetricsLive(): LiveData<List<GraphUserDataAccountInsightsMetrics>>
    /**
     * An unscoped stream of every Media the data source exposes.
     */
    fun getMediasLive(): LiveData<List<Media>>
    /**
     * Nullable lookup of a Media by Int id.
     */
    suspend fun getPostMediaWithId(id: Int): Media?
    suspend fun saveMediaState(state: MediaUploadState)
    /**
     * Keyed by container id, the same key getMediaStateWithContainerId uses.
     */
    suspend fun deleteMediaState(containerId: Int)

    /**
     * Only accountId, isMediaPublished, containerType and isReel lack defaults. Every other
     * argument can be left out, which sets isStory to false and the nullable options to null. The
     * second overload has no defaults, so a call naming only these four parameters resolves here.
     */
    suspend fun createContainer(
        accountId: Int,
        isMediaPublished: Boolean,
        mediaUrl: String? = null,
        strategyId: Int? = null,
        containerType: ContainerType,
        isReel: Boolean,
        location: String? = null,
        locationId: String? = null,
        caption: String? = null,
        link: String? = null,
        thumbnailUrl: String? = null,
        isCarouselPost: Boolean? = null,
        width: Int? = null,
        assetType: String? = null,
        isStory: Boolean = false,
        pinterestBoardSection: String? = null,
        isShared: Boolean? = null,
        tags: List<String>? = null,
        pinterestPinData: PinterestPinData? = null,
        additionalTags: List<String>? = null
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * The home grid's recreate: a container of [localMediasFileUri] on the account's grid, one
     * holding them all when [singleContainer], with the caption, first comment, strategy, pin data
     * and alt texts of the container it copies.
     */
    suspend fun createContainer(
        userAccountId: Int,
        hasVideo: Boolean,
        type: ContainerType,
        singleContainer: Boolean,
        caption: String?,
        firstComment: String?,
        strategyId: Int?,
        platform: String?,
        takeCoverImage: Boolean,
        isLocalMedias: Boolean,
        localMediasFileUri: List<String>,
        pinterestPinData: PinterestPinData?,
        altTexts: ArrayList<String?>?
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * All five arguments are required, non-null values.
     */
    suspend fun createContainerPlaceholder(
        accountId: Int,
        containerType: ContainerType,
        location: String,
        caption: String,
        assetType: String
    ): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * Sends the whole MediaContainer and returns the updated one.
     */
    suspend fun updateContainer(container: MediaContainer): RequestResult<BaseDataModel<MediaContainer>>

    /**
     * Returns a Long, the same type deleteMediaToUpload takes as its id.
     */
    suspend fun saveMediaToUpload(mediaToUpload: MediaToUpload): Long
    /**
     * The batch save returns no ids, unlike saveMediaToUpload.
     */
    suspend fun saveMediasToUpload(mediaToUpload: List<MediaToUpload>)
    /**
     * The id is a Long, matching what saveMediaToUpload returns.
     */
    suspend fun deleteMediaToUpload(id: Long)
    /**
     * Takes the Media and returns nothing.
     */
    suspend fun updateMedia(media: Media)
    /**
     * A one-shot list read. getMediaToUploadLive streams the same kind of data.
     */
    suspend fun getMediasToUpload(): List<MediaToUpload>

    /**
     * Emits nullable lists.
     */
    fun getMediaToUploadLive(): LiveData<List<MediaToUpload>?>

    /**
     * Keyed by an Int container id, while the upload records themselves are saved and deleted by
     * Long ids.
     */
    fun getMediaToUploadLiveWithContainerId(id: Int): LiveData<MediaToUpload?>
    fun getMediaStatesLive(): LiveData<List<MediaUploadState>>
    /**
     * The live counterpart of getMediaStateWithContainerId, emitting null when no state exists.
     */
    fun getMediaStateWithContainerIdLive(id: Int): LiveData<MediaUploadState?>
    /**
     * A nullable one-shot read keyed by container id.
     */
    suspend fun getMediaStateWithContainerId(id: Int): MediaUploadState?
    suspend fun sendMixpanelMediaUploadedStats(
        userId: String,
        username: String,
        accountId: String,
        profileImageUrl: String? = null,
        media: List<MediaToUpload>,
        from: String
    )

    /**
     * Every identifier is a String here, even accountId, which is an Int elsewhere. assetType
     * defaults to null.
     */
    suspend fun sendMixpanelMediaUploadedEvent(
        eventName: String,
        userId: String,
        username: String,
        accountId: String,
        assetType: String? = null,
        mediaCount: Int,
        source: String
    )
    // endregion Media containers (general)

    // region Media container messages
    suspend fun saveContainerSequences(
        accountId: Int,
        ids: List<Int>,
        type: ContainerType,
        containers: List<MediaContainer>? = null
    ): RequestResult<List<ContainerSequence>>

    /**
     * The same first three parameters as saveContainerSequences, with no containers and no result.
     */
    suspend fun saveLocalContainerSequences(accountId: Int, ids: List<Int>, type: ContainerType)
    /**
     * Keyed by account and ContainerType. It returns the ContainerMessageLog, as
     * markMessagesUnreadForThread does.
     */
    suspend fun markMessagesReadForThread(
        accountId: Int,
        type: ContainerType
    ): RequestResult<BaseDataModel<ContainerMessageLog>>

    /**
     * The mirror of markMessagesReadForThread with the same signature.
     */
    suspend fun markMessagesUnreadForThread(
        accountId: Int,
        type: ContainerType
    ): RequestResult<BaseDataModel<ContainerMessageLog>>

    /**
     * A non-suspend Boolean keyed by an Int thread type, not by ContainerType.
     */
    fun hasUnreadMessages(threadType: Int): Boolean
    /**
     * Returns a Flow<*> for one account, with values typed Any?.
     */
    fun subscribeContainerMessages(accountId: Int): Flow<*>
    /**
     * A non-null stream. getNews is the nullable one-shot read, and fetchLatestNews the remote
     * call.
     */
    fun getNewsLive(): LiveData<List<News>>
    /**
     * Non-suspend, taking the whole container.
     */
    fun insertMessagesAndLogs(container: MediaContainer)
    /**
     * Non-suspend and returns nothing.
     */
    fun saveNewContainerMessage(message: ContainerMessage)
    /**
     * A suspend call, unlike the message insert and delete next to it.
     */
    suspend fun updateMessageLog(log: ContainerMessageLog)
    /**
     * Deletes one message by String id without suspending. deleteContainerMessage is the variant
     * that returns a RequestResult.
     */
    fun deleteMessage(id: String)
    /**
     * Keyed by account only, with no ContainerType.
     */
    suspend fun deleteThread(accountId: Int)
    /**
     * Takes a CreateContainerMessageBody and returns the created ContainerMessage.
     */
    suspend fun createContainerMessage(accountId: Int, body: CreateContainerMessageBody): RequestResult<BaseDataModel<ContainerMessage>>
    /**
     * The first parameter is named owner, not accountId.
     */
    suspend fun updateContainerMessage(
        owner: Int,
        id: String,
        body: UpdateContainerMessageBody
    ): RequestResult<BaseDataModel<ContainerMessage>>

    /**
     * Needs the ContainerType along with the message id and returns a String payload.
     */
    suspend fun deleteContainerMessage(
        accountId: Int,
        messageId: String,
        containerType: ContainerType
    ): RequestResult<BaseDataModel<String>>

    /**
     * Nullable, so a caller must tell no stored news apart from an empty list.
     */
    suspend fun getNews(): List<News>?
    suspend fun deleteContainerMessages(owner: Int, type: ContainerType): RequestResult<BaseDataModel<String>>
    // endregion Media container messages

    // region General
    suspend fun getMetadata(url: String): RequestResult<BaseDataModel<MetadataResp>>
    /**
     * Takes a PresignedUrlBody and returns a PresignedUrlResponse.
     */
    suspend fun generatePresignedUrl(body: PresignedUrlBody): RequestResult<BaseDataModel<PresignedUrlResponse>>
    /**
     * Takes the URL as a String.
     */
    suspend fun revertUrl(url: String): RequestResult<BaseDataModel<RevertUrlData>>
    /**
     * The ids arrive as a Set, so a duplicate id is collapsed before the call.
     */
    suspend fun revertPostMedias(medias: Set<Int>): RequestResult<BaseDataModel<List<RevertPostMediaDelete>>>
    /**
     * Returns a PinItem list, the type savePinnedContainers takes, so the result can be stored
     * directly.
     */
    suspend fun pinMediaContainer(
        accountId: Int,
        body: PinRequestBody
    ): RequestResult<BaseDataModel<List<PinItem>>>

    /**
     * Items come first and the account second.
     */
    suspend fun savePinnedContainers(items: List<PinItem>, accountId: Int)

    /**
     * retry defaults to false, and the id is a String.
     */
    suspend fun unpublishPostMedia(
        id: String,
        retry: Boolean = false
    ): RequestResult<BaseDataModel<MediaContainer>>

    // endregion General

    // region Hashtags
    suspend fun getHashtagSets(accountId: Int): RequestResult<BaseDataModel<List<HashtagSet>>>
    /**
     * A non-null stream of sets.
     */
    fun getSetsWithTagsLive(): LiveData<List<HashtagSet>>
    /**
     * items are Hashtag objects, whereas createHashSet takes plain Strings.
     */
    suspend fun updateHashtagSet(
        id: Int,
        name: String,
        accountId: Int,
        items: List<Hashtag>
    ): RequestResult<BaseDataModel<HashtagSet>>

    /**
     * Takes tag texts as Strings, unlike updateHashtagSet.
     */
    suspend fun createHashSet(
        name: String,
        accountId: Int,
        items: List<String>
    ): RequestResult<BaseDataModel<HashtagSet>>

    /**
     * Takes the full list of sets in order and returns the sorted ids.
     */
    suspend fun rearrangeHashTags(
        accountId: Int,
        sets: List<HashtagSet>
    ): RequestResult<BaseDataModel<List<HashtagSortedIds>>>

    /**
     * Returns RequestResult<ServerConfirmation> without BaseDataModel.
     */
    suspend fun deleteHashtagSetAndTags(id: Int): RequestResult<ServerConfirmation>
    /**
     * Takes no arguments and returns raw items without the BaseDataModel layer.
     */
    suspend fun getSuggestedHashtags(): RequestResult<List<SuggestedSetsResponseItemRaw>>
    // endregion Hashtags

    // region Notifications Center
    suspend fun fetchUserNotifications(
        accountId: Int,
        limit: Int?,
        page: Int,
        isNotPin: Boolean
    ): RequestResult<List<Notification>>

    /**
     * Wrapped in BaseDataModel, unlike fetchUserNotifications.
     */
    suspend fun getNotificationsTotal(accountId: Int): RequestResult<BaseDataModel<NotificationTotal>>
    /**
     * A Flow whose values may be null.
     */
    fun subscribeNotificationsTotal(): Flow<NotificationTotal?>
    /**
     * Returns RequestResult<Int> without BaseDataModel.
     */
    suspend fun markReadNotifications(accountId: Int): RequestResult<Int>

    /**
     * Takes an isRead flag and returns the Notification.
     */
    suspend fun updateReadStatusForNotification(
        accountId: Int,
        notificationId: Int,
        isRead: Boolean
    ): RequestResult<Notification>

    /**
     * Notes are fetched per account and ContainerType.
     */
    suspend fun getNotes(accountId: Int, type: ContainerType): RequestResult<BaseDataModel<Notes>>
    /**
     * An unscoped, non-null stream of Notes.
     */
    fun getNotesLive(): LiveData<List<Notes>>
    /**
     * Only the account and an UpdateNotesBody. No ContainerType here.
     */
    suspend fun updateNotes(accountId: Int, body: UpdateNotesBody): RequestResult<BaseDataModel<Notes>>
    /**
     * A suspend call, while cleanNotificationsTotal is not.
     */
    suspend fun updateNotificationsTotal()
    /**
     * Non-suspend and returns nothing.
     */
    fun cleanNotificationsTotal()
    // endregion Notifications Center

    // region Notification Center Facebook
    suspend fun deleteFacebookComment(accId: Int, commentId: String): RequestResult<StatusResponse>
    /**
     * Token first, then body, the same as sendReply's order.
     */
    suspend fun sendFacebookReply(token: String, body: BodyReply): RequestResult<StatusResponse>
    /**
     * Returns a CommentListResponse, not a List<Comment>.
     */
    suspend fun getFacebookPostComments(
        accountId: Int,
        postId: String
    ): RequestResult<BaseDataModel<CommentListResponse>>

    /**
     * username defaults to null, as it does in fetchInstagramMentions.
     */
    suspend fun fetchFacebookMentions(accountId: Int, username: String? = null): RequestResult<BaseDataModel<Mentions>>
    // endregion Notification Center Facebook

    // region Notification Center Instagram
    suspend fun fetchInstagramMentions(accountId: Int, username: String? = null): RequestResult<BaseDataModel<Mentions>>
    // endregion Notification Center Instagram

    // region Tiktok
    suspend fun getTiktokAccessToken(
        clientKey: String,
        clientSecret: String
    ): RequestResult<BaseDataModel<TiktokAccessTokenRespData>>

    /**
     * Takes a TiktokAccessTokenRespData, the payload type of getTiktokAccessToken, so a fetched
     * token can be passed on.
     */
    suspend fun updateTiktok(
        data: TiktokAccessTokenRespData,
        userId: String
    ): RequestResult<BaseDataModel<TiktokAuthResp>>

    /**
     * Keyed by account id.
     */
    suspend fun getTikTokCreatorInfo(accountId: Int): RequestResult<BaseDataModel<TikTokCreatorInfoResponse>>
    // endregion Tiktok

    // region Linkedin
    suspend fun getAccessTokenForLinkedin(code: String): RequestResult<BaseDataModel<GetLinkedInAuthoriseResponse>>
    /**
     * Takes the token as a plain String.
     */
    suspend fun getLinkedinPages(token: String): RequestResult<BaseDataModel<List<GetLinkedInPageResponse>>>
    /**
     * userId is a String here.
     */
    suspend fun attachLinkedinAccount(
        body: LinkedInAttachBody,
        userId: String
    ): RequestResult<BaseDataModel<LinkedInAuthResp>>
    // endregion Linkedin

    // region Brand
    suspend fun attachLinktreeAccountToBrand(
        accountId: Int,
        assignedUser: Int,
        metadata: LinktreeProfileMetadata
    ): RequestResult<BaseDataModel<Brand>>

    /**
     * Takes the brand id and a CreateBrandBody.
     */
    suspend fun createBrand(
        id: Int,
        body: CreateBrandBody
    ): RequestResult<BaseDataModel<Brand>>

    /**
     * Takes the id and an UpdateBrandBody.
     */
    suspend fun updateBrand(
        id: Int, body: UpdateBrandBody
    ): RequestResult<BaseDataModel<Brand>>

    /**
     * Returns an Int payload.
     */
    suspend fun deleteBrand(
        userId: Int,
        id: Int
    ): RequestResult<BaseDataModel<Int>>

    /**
     * A nullable local lookup by id.
     */
    suspend fun getBrand(id: Int): Brand?
    fun updateBrandWithRoles(brand: Brand)
    /**
     * isForced is required, and the result is a UserAccount list, not a Brand.
     */
    suspend fun truncateBrand(
        userId: Int,
        id: Int,
        isForced: Boolean
    ): RequestResult<BaseDataModel<List<UserAccount>>>

    /**
     * An overload keyed by a userId Int. The other overload takes a TeamMember in that position.
     */
    suspend fun attachBrandAccounts(
        accountId: Int,
        userId: Int,
        id: Int,
        role: String
    ): RequestResult<BaseDataModel<List<Brand>>>

    /**
     * Takes a TeamMember in place of the userId. The role is a String in both overloads.
     */
    suspend fun attachBrandAccounts(
        accountId: Int,
        member: TeamMember,
        id: Int,
        role: String
    ): RequestResult<BaseDataModel<List<Brand>>>

    /**
     * Three Int ids: account first, then user, then brand.
     */
    suspend fun detachUserFromBrand(
        accountId: Int, userId: Int, brandId: Int
    ): RequestResult<BaseDataModel<List<Brand>>>

    /**
     * A LiveData<*>, so observers cast the emitted value.
     */
    fun getIndustriesLive(): LiveData<*>

    /**
     * Returns a BrandIndustryDataModel without BaseDataModel.
     */
    suspend fun fetchBrandIndustries(
        accountId: Int, page: Int, query: String
    ): RequestResult<BrandIndustryDataModel>

    /**
     * The name comes before the account id.
     */
    suspend fun createBrandIndustry(
        name: String, accountId: Int
    ): RequestResult<BrandIndustryDataModel>
    // endregion Brand

    // region Media Collections
    fun getEllaRioWithContainersLive(): LiveData<*>
    /**
     * Takes one MediaCollection and returns nothing.
     */
    suspend fun saveMediaCollection(data: MediaCollection)
    /**
     * Returns a bare Int.
     */
    suspend fun getFirstPosition(): Int
    /**
     * Takes the same SequenceMediaCollectionData list that updateSequenceEllaRio returns.
     */
    suspend fun updateLocalMediaCollectionSequence(data: List<SequenceMediaCollectionData>)
    /**
     * The id is a String, and the title replaces the stored one.
     */
    suspend fun updateLocalMediaCollectionTitle(id: String, title: String)
    /**
     * The data list holds String container ids for the collection id.
     */
    suspend fun removeLocalMediaContainersFromCollection(id: String, data: List<String>)
    /**
     * Takes the collection's String id.
     */
    suspend fun deleteLocalMediaCollection(id: String)
    /**
     * Takes no arguments.
     */
    suspend fun deleteMediaToUploadForCollections()
    // endregion Media Collections

    // region Best time to post
    suspend fun sendWorkspaceMixpanelData(ws: BusinessesWithAccounts)
    /**
     * Returns null when nothing is stored for that account and type.
     */
    suspend fun getFollowersMostOnlineWithAccountId(
        accountId: Int,
        type: ContainerType
    ): FollowersMostOnline?

    suspend fun getBestTimeToPostWithAccountId(accountId: Int, type: ContainerType): BestTimeToPost?
    // endregion Best time to post

    // region WebSockets
    suspend fun subscribeAccountWebSocket(
        accountId: String,
        subscribedTo: String,
        type: String
    ): RequestResult<BaseDataModel<WebSocketSubscribedResp>>

    /**
     * The same signature as subscribeAccountWebSocket, with accountId passed as a String.
     */
    suspend fun subscribeBusinessWebSocket(
        accountId: String,
        subscribedTo: String,
        type: String
    ): RequestResult<BaseDataModel<WebSocketSubscribedResp>>

    /**
     * A non-null stream of posts with comments. getMentionedPostsWithCommentsLive is the separate
     * stream for mentions.
     */
    fun getPostsWithCommentsLive(): LiveData<List<PostWithComments>>
    /** What the accounts published, of every type (posts, stories, reels), as stored. */
    fun getInstagramPostsLive(): LiveData<List<InstaGridImage>>
    /**
     * A LiveData<*>, whose values need a cast.
     */
    fun getPinedItemsLive(): LiveData<*>
    // endregion WebSockets

    // region Workspaces & teams
    suspend fun getCurrentWorkspace(id: Int): BusinessesWithAccounts?

    fun getWorkspaces(): List<BusinessesWithAccounts>

    /**
     * The live counterpart of the non-suspend getWorkspaces.
     */
    fun getWorkspacesLive(): LiveData<List<BusinessesWithAccounts>>

    /**
     * Returns RequestResult<UserBusiness> without BaseDataModel.
     */
    suspend fun downgradeToFree(id: Int): RequestResult<UserBusiness>

    /**
     * Emits nullable lists.
     */
    fun getBusinessesLiveData(): LiveData<List<UserBusiness>?>

    /**
     * Emits nullable account lists.
     */
    fun getBusinessAccountsLiveData(): LiveData<List<UserAccount>?>

    /**
     * Emits a nullable combined model, written with its full package name.
     */
    fun getUserWithAccountWithBusinessWithBrandLiveData(): LiveData<com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand?>

    /**
     * An overload keyed by a Long userId, a page number and a Period. The other overload takes
     * only a DemographicName.
     */
    suspend fun getAudienceDemographic(
        userId: Long,
        pageNumber: Int,
        period: Period
    ): RequestResult<BaseDataModel<AudienceDemographicArray>>

    /**
     * The only parameter is named id, an Int.
     */
    suspend fun fetchPinterestBoards(id: Int): RequestResult<BaseDataModel<PinterestBoardResponse>>

    /**
     * isPrivate is required.
     */
    suspend fun createPinterestBoard(
        accountId: Int,
        name: String,
        isPrivate: Boolean
    ): RequestResult<BaseDataModel<PinterestBoard>>

    /**
     * The same signature as validatePurchase. The name alone picks which one runs.
     */
    suspend fun validateProduct(
        accountId: Int,
        productId: String,
        token: String
    ): RequestResult<BaseDataModel<ReceiptValidation>>

    /**
     * Identical parameters and result to validateProduct.
     */
    suspend fun validatePurchase(
        accountId: Int,
        productId: String,
        token: String
    ): RequestResult<BaseDataModel<ReceiptValidation>>

    /**
     * Returns remote SocialStarterResponse items, while subscribeSocialStarters streams
     * SocialStarterDTO items from the local model package.
     */
    suspend fun getSocialStarters(): RequestResult<List<SocialStarterResponse>>
    /**
     * An overload that takes only a DemographicName and returns a nullable list.
     */
    suspend fun getAudienceDemographic(type: AudienceDemographic.DemographicName): List<AudienceDemographic>?
    fun getAudienceDemographicLive(type: AudienceDemographic.DemographicName): LiveData<List<AudienceDemographic>>
    /**
     * Emits nullable workspaces for one account.
     */
    fun subscribeWorkspace(accountId: Int): Flow<BusinessesWithAccounts?>
    /**
     * Keyed by account id.
     */
    suspend fun getAvailableOffers(accountId: Int): RequestResult<BaseDataModel<AvailableOffersResponse>>
    /**
     * Streams the local DTO type, not the remote response.
     */
    fun subscribeSocialStarters(): Flow<List<SocialStarterDTO>>
    /**
     * userId is a String here.
     */
    suspend fun updateUsersLastSeen(userId: String): RequestResult<BaseDataModel<User>>
    /**
     * Takes the same UserBusiness type that getUserBusinesses returns.
     */
    suspend fun saveUserBusinesses(businesses: List<UserBusiness>)
    /**
     * Takes url, page, size and type as required values, while query and format are nullable.
     */
    suspend fun getStockImages(
        url: String, query: String?, page: Int, size: Int, format: String?,
        type: ContainerType
    ): RequestResult<BaseDataModel<FreeStockResp>>
    /**
     * Returns RequestResult<List<News>> without BaseDataModel.
     */
    suspend fun fetchLatestNews(): RequestResult<List<News>>
    // endregion Workspaces & teams
}
