/*
 * Declares the app's backend HTTP API as a Retrofit interface: every method maps to one endpoint,
 * and Retrofit builds a runtime proxy from it. Each method returns an unstarted Call, so nothing
 * goes over the network until the caller runs execute or enqueue, and a Call runs only once unless
 * cloned. Most responses arrive wrapped in BaseDataModel<T>; a few methods read a bare list or
 * object. Related calls line up through shared types: the TiktokAccessTokenRespData returned by
 * getTiktokAccessToken is the body that updateTiktok sends. The only shared value is
 * BASE_SETS_PER_PAGE, the default page size for four paginated calls.
 */
package com.symero.planyourgramScheduler.data.source.remote

import com.google.gson.JsonObject
import com.symero.planyourgramScheduler.data.source.ServerSetting
import com.symero.planyourgramScheduler.data.model.AvailableOffersResponse
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.CanAutoPostBody
import com.symero.planyourgramScheduler.data.model.ContainerCreateType
import com.symero.planyourgramScheduler.data.model.CreateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.MarkReadContainerMessageBody
import com.symero.planyourgramScheduler.data.model.ServerConfirmation
import com.symero.planyourgramScheduler.data.model.UpdateContainerMessageBody
import com.symero.planyourgramScheduler.data.model.chart_mogul.ChartMogulBody
import com.symero.planyourgramScheduler.data.model.fbAuthResp.RegisterFacebookUser
import com.symero.planyourgramScheduler.data.model.freeStock.FreeStockResp
import com.symero.planyourgramScheduler.data.model.google.RegisterGoogleUser
import com.symero.planyourgramScheduler.data.model.hashtags.CreateHashtagSetBody
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetIdBody
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetUpdateBody
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSortedIds
import com.symero.planyourgramScheduler.data.model.hashtags.suggested_sets_response.SuggestedSetsResponseItemRaw
import com.symero.planyourgramScheduler.data.model.instagram.Comment
import com.symero.planyourgramScheduler.data.model.instagram.CommentListResponse
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductCatalogResponse
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductEligibility
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductsResponse
import com.symero.planyourgramScheduler.data.model.instagram.LocationsPagedResponse
import com.symero.planyourgramScheduler.data.model.linkedin.GetLinkedInAuthoriseResponse
import com.symero.planyourgramScheduler.data.model.linkedin.GetLinkedInPageResponse
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAttachBody
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAuthResp
import com.symero.planyourgramScheduler.data.model.media.BaseMediaModel
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage
import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog
import com.symero.planyourgramScheduler.data.model.media.ContainerSequence
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerRequestBody
import com.symero.planyourgramScheduler.data.model.media.MediaLimits
import com.symero.planyourgramScheduler.data.model.media.MediaTagsBody
import com.symero.planyourgramScheduler.data.model.media.MetadataResp
import com.symero.planyourgramScheduler.data.model.media.RevertPostMediaDelete
import com.symero.planyourgramScheduler.data.model.media.RevertReelMediaDelete
import com.symero.planyourgramScheduler.data.model.media.RevertStoryMediaDelete
import com.symero.planyourgramScheduler.data.model.media.RevertUrlBody
import com.symero.planyourgramScheduler.data.model.media.RevertUrlData
import com.symero.planyourgramScheduler.data.model.mediacollection.CreateMediaCollectionBody
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionBody
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionContainersBody
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionContainersData
import com.symero.planyourgramScheduler.data.model.mediacollection.SequenceMediaCollectionData
import com.symero.planyourgramScheduler.data.model.mediacollection.UpdateMediaCollectionBody
import com.symero.planyourgramScheduler.data.model.migration.InstaMigrationData
import com.symero.planyourgramScheduler.data.model.notifications.NewsResponse
import com.symero.planyourgramScheduler.data.model.notifications.NotificationResponse
import com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal
import com.symero.planyourgramScheduler.data.model.notifications.ReadNotificationBody
import com.symero.planyourgramScheduler.data.model.notifications.ReadNotificationsBody
import com.symero.planyourgramScheduler.data.model.notifications.ReadNotificationsResponse
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem
import com.symero.planyourgramScheduler.data.model.pinMedia.PinRequestBody
import com.symero.planyourgramScheduler.data.model.pinterest.AttachPinterestBody
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestAuthResponse
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestBoard
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestBoardResponse
import com.symero.planyourgramScheduler.data.model.pinterest.PinterestCreateBoardBody
import com.symero.planyourgramScheduler.data.model.plans.DowngradeBody
import com.symero.planyourgramScheduler.data.model.plans.ProductBody
import com.symero.planyourgramScheduler.data.model.plans.SubscriptionBody
import com.symero.planyourgramScheduler.data.model.reply.BodyReply
import com.symero.planyourgramScheduler.data.model.reply.Mentions
import com.symero.planyourgramScheduler.data.model.reply.StatusResponse
import com.symero.planyourgramScheduler.data.model.result.AccountInsightsMetricsRequestData
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographicArray
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetricsRequest
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMetricsRequest
import com.symero.planyourgramScheduler.data.model.result.TotalFollowersResp
import com.symero.planyourgramScheduler.data.model.strategies.AddStrategyBody
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.strategies.Notes
import com.symero.planyourgramScheduler.data.model.strategies.SortedStrategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategiesActionBody
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategyCreateBody
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import com.symero.planyourgramScheduler.data.model.strategies.StrategyUpdateBody
import com.symero.planyourgramScheduler.data.model.strategies.UpdateNotesBody
import com.symero.planyourgramScheduler.data.model.themes.Industry
import com.symero.planyourgramScheduler.data.model.themes.PromptsBody
import com.symero.planyourgramScheduler.data.model.tiktok.TikTokAccessTokenBody
import com.symero.planyourgramScheduler.data.model.tiktok.TiktokAccessTokenRespData
import com.symero.planyourgramScheduler.data.model.tiktok.TiktokAuthResp
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody
import com.symero.planyourgramScheduler.data.model.user.Business
import com.symero.planyourgramScheduler.data.model.user.CreateBrandIndustryBody
import com.symero.planyourgramScheduler.data.model.user.CreateBusinessBody
import com.symero.planyourgramScheduler.data.model.user.CreateFbAccountBody
import com.symero.planyourgramScheduler.data.model.user.DeleteBusinessUserBody
import com.symero.planyourgramScheduler.data.model.user.DeviceRegistration
import com.symero.planyourgramScheduler.data.model.user.InviteUserBody
import com.symero.planyourgramScheduler.data.model.user.PresignedUrlBody
import com.symero.planyourgramScheduler.data.model.user.PresignedUrlResponse
import com.symero.planyourgramScheduler.data.model.user.PutBusinessBody
import com.symero.planyourgramScheduler.data.model.user.ReceiptValidation
import com.symero.planyourgramScheduler.data.model.user.ResetEmail
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.brand.AttachBrandAccountBody
import com.symero.planyourgramScheduler.data.model.user.brand.AttachLinktreeBody
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.symero.planyourgramScheduler.data.model.user.brand.CreateBrandBody
import com.symero.planyourgramScheduler.data.model.user.brand.DetachBrandAccountBody
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeUserGraphQlResponse
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandBody
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandWithLinktreeDataBody
import com.symero.planyourgramScheduler.data.model.user.token.UserToken
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketSubscribedResp
import com.symero.planyourgramScheduler.data.model.youtube.AttachYouTubeBody
import com.symero.planyourgramScheduler.data.model.youtube.YouTubeAuthResponse
import com.symero.planyourgramScheduler.data.model.youtube.YoutubeDataResponse
import com.symero.planyourgramScheduler.data.source.remote.model.SocialStarterResponse
import com.symero.planyourgramScheduler.data.source.remote.model.TikTokCreatorInfoResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RemoteService: AuthorizeUserRemoteService{

    /**
     * Holds a page-size constant that annotated methods can use as a default argument.
     */
    companion object {
        /**
         * Default per_page for fetchSocialStartersForInsta, fetchSocialStartersForLinkedin,
         * fetchBrandIndustries and getSuggestedHashtags. A caller that passes only page=2 sends
         * "page=2&per_page=100". Changing this value changes all four requests.
         */
        const val BASE_SETS_PER_PAGE = 100
    }

    /**
     * With the default, the request carries "with_businesses=true". Passing false sends
     * "with_businesses=false" rather than dropping the parameter, because a Boolean that is not
     * null is always written.
     */
    @GET("user")
    fun getAuthorizedUser(@Query("with_businesses") withBusinesses: Boolean = true): Call<BaseDataModel<User>>

    /**
     * The token travels as a query parameter. The trailing slash is part of the relative path and
     * is resolved against the base URL exactly as written.
     */
    @GET("self/")
    fun loginUserWithToken(@Query("access_token") accessToken: String): Call<BaseDataModel<User>>

    /**
     * Same endpoint as createAccountFromFb. This variant sends its data as a JSON body instead of
     * query parameters.
     */
    @POST("users/{user_uuid}/facebook_page")
    fun createFbAccount(@Path("user_uuid") userUuid: String, @Body createFbAccountBody: CreateFbAccountBody): Call<BaseDataModel<UserAccount>>

    /**
     * Sends page_id and access_token as query parameters with no body. When brandUuid is null,
     * brand_uuid is omitted.
     */
    @POST("users/{user_uuid}/facebook_page")
    fun createAccountFromFb(@Path("user_uuid") userUuid: String,
                            @Query("page_id") pageId: String,
                            @Query("access_token") accessToken: String,
                            @Query("brand_uuid") brandUuid: String?): Call<BaseDataModel<UserAccount>>

    /**
     * Marked deprecated, so Kotlin callers get a compiler warning. The defaults add
     * "make_active_account=true&android=true" to the exchange of code.
     */
    @GET("instagram/basic/authorize")
    @Deprecated("Deprecated endpoint")
    fun registerInstagram(@Query("code") code: String, @Query("make_active_account") makeActiveAccount: Boolean = true, @Query("android") fromAndroid: Boolean = true): Call<BaseDataModel<User>>

    /**
     * A null brandUuid drops brand_uuid from the query. The code is always sent, and by default so
     * are make_active_account=true and mobile=true.
     */
    @GET("instagram/platform/authorize")
    fun registerInstagramAccountThroughIG(@Query("brand_uuid") brandUuid: String?, @Query("code") code: String, @Query("make_active_account") makeActiveAccount: Boolean = true, @Query("mobile") mobile: Boolean = true): Call<BaseDataModel<User>>

    @POST("register")
    fun registerWithEmailAndPassword(@Body authRequestBody: AuthRequestBody): Call<BaseDataModel<User>>

    /**
     * with_data is an Int flag that defaults to 1. The response data is a plain list of Comment.
     */
    @GET("accounts/{account_uuid}/comments/media/{post_id}")
    fun getPostComments(@Path("account_uuid")accountUuid: String,
                        @Path("post_id")postId: String,
                        @Query("with_data")withData:Int = 1): Call<BaseDataModel<List<Comment>>>

    /**
     * Facebook counterpart of getPostComments, but under a facebook/ path. The data is a
     * CommentListResponse rather than a bare list, so callers must unwrap it differently.
     */
    @GET("facebook/{account_uuid}/media/{post_id}/comments")
    fun getFBPostComments(@Path("account_uuid")accountUuid: String,
                        @Path("post_id")postId: String,
                        @Query("with_data")withData:Int = 1): Call<BaseDataModel<CommentListResponse>>

    /**
     * The response is a bare StatusResponse, not wrapped in BaseDataModel.
     */
    @DELETE("accounts/{account_uuid}/comments/comment/{comment_id}")
    fun deleteComment(@Path("account_uuid")accountUuid: String,
                      @Path("comment_id")commentId: String):Call<StatusResponse>

    /**
     * Uses the fb_comment segment, which separates it from deleteComment on the same account path.
     */
    @DELETE("accounts/{account_uuid}/comments/fb_comment/{comment_id}")
    fun deleteFacebookComment(@Path("account_uuid")accountUuid: String,
                              @Path("comment_id")commentId: String):Call<StatusResponse>

    /**
     * The account is passed as a query parameter, not as a path segment.
     */
    @GET("instagram/product_tag_eligibility")
    fun getInstagramProductTagEligibilityStatus(@Query("account_uuid")accountUuid: String): Call<BaseDataModel<InstagramProductEligibility>>

    /**
     * All three path parts come from the caller, so one method serves every platform and container
     * type. For example, platform "instagram" and type "media" give "instagram/<uuid>/media".
     * Leaving after and next null omits both, which requests the first page.
     */
    @GET("{platform}/{account_uuid}/{type}")
    fun getUserSocialContainers(@Path("platform")platform: String,
                                @Path("account_uuid") accountUuid: String,
                                @Path("type")type: String,
                                @Query("after")after:String? = null,
                                @Query("next")next:String? = null):Call<BaseDataModel<BaseMediaModel<List<InstaGridImage>>>>

    /**
     * withMediaTags has no default, so every caller must choose whether to send
     * with_media_tags=true or false.
     */
    @GET("post_containers/{container_id}")
    fun fetchPostContainer(@Path("container_id") containerId: Int,
                           @Query("with_media_tags") withMediaTags: Boolean): Call<BaseDataModel<MediaContainer>>

    /**
     * Reel counterpart of fetchPostContainer. It has no media-tags flag.
     */
    @GET("reel_containers/{container_id}")
    fun fetchReelContainer(@Path("container_id") containerId: Int): Call<BaseDataModel<MediaContainer>>

    @GET("story_containers/{container_id}")
    fun fetchStoryContainer(@Path("container_id") containerId: Int): Call<BaseDataModel<MediaContainer>>

    /**
     * The "?strategy=true" is a static query in the relative URL, so it is sent on every call.
     * Only {id} is replaced.
     */
    @DELETE("post_containers/{id}?strategy=true")
    fun deletePostContainerStrategy(@Path("id") id: Int): Call<BaseDataModel<MediaContainer>>

    /**
     * Same static strategy=true flag as the post variant, applied to reel containers.
     */
    @DELETE("reel_containers/{id}?strategy=true")
    fun deleteReelContainerStrategy(@Path("id") id: Int): Call<BaseDataModel<MediaContainer>>

    /**
     * Story counterpart of deletePostContainerStrategy.
     */
    @DELETE("story_containers/{id}?strategy=true")
    fun deleteStoryContainerStrategy(@Path("id") id: Int): Call<BaseDataModel<MediaContainer>>

    /**
     * Posts an AddToGridBody and receives a list of the containers it produced.
     */
    @POST("post_containers")
    fun addArrayContainersPostsToGrid(@Body addToGridBody: AddToGridBody): Call<BaseDataModel<List<MediaContainer>>>

    /**
     * Reel version of addArrayContainersPostsToGrid.
     */
    @POST("reel_containers")
    fun addArrayContainersReelsToGrid(@Body addToGridBody: AddToGridBody): Call<BaseDataModel<List<MediaContainer>>>

    /**
     * Story version of addArrayContainersPostsToGrid.
     */
    @POST("story_containers")
    fun addArrayContainersStoriesToGrid(@Body addToGridBody: AddToGridBody): Call<BaseDataModel<List<MediaContainer>>>

    /**
     * The enum value becomes the path segment through Retrofit's string conversion, which by
     * default uses toString(). Renaming or overriding that on ContainerCreateType changes the URL.
     */
    @POST("{container}/")
    fun createContainer(@Path("container") containerType: ContainerCreateType, @Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<MediaContainer>>

    /**
     * Fixed-path post counterpart of createContainer.
     */
    @POST("post_containers/")
    fun createPostContainer(@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<MediaContainer>>

    /**
     * Creates post media from the same request body type as the container calls. The typed result
     * is RevertPostMediaDelete.
     */
    @POST("post_media/")
    fun postMedia(@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<RevertPostMediaDelete>>

    /**
     * Story counterpart of createPostContainer.
     */
    @POST("story_containers/")
    fun createStoryContainer(@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<MediaContainer>>

    /**
     * Story counterpart of postMedia.
     */
    @POST("story_media/")
    fun storyMedia(@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<RevertStoryMediaDelete>>

    /**
     * Reel counterpart of createPostContainer.
     */
    @POST("reel_containers/")
    fun createReelContainer(@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<MediaContainer>>

    /**
     * Reel counterpart of postMedia.
     */
    @POST("reel_media/")
    fun reelMedia(@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<RevertReelMediaDelete>>

    /**
     * Sends an ordering through MediaContainerRequestBody. The data comes back as an array of
     * strings.
     */
    @POST("post_media/sequence")
    fun postPostMediaSequence(@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<Array<String>>>

    /**
     * Reel counterpart of postPostMediaSequence.
     */
    @POST("reel_media/sequence")
    fun postReelMediaSequence(@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<Array<String>>>

    /**
     * Story counterpart of postPostMediaSequence.
     */
    @POST("story_media/sequence")
    fun postStoryMediaSequence(@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<Array<String>>>

    /**
     * Same endpoint as updatePostMedia. Only the declared response type differs (Media here), so
     * the two parse the same reply into different models.
     */
    @PUT("post_media/{id}")
    fun updateMedia(@Path("id") id: Int,@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<Media>>

    /**
     * Shares PUT post_media/{id} with updateMedia but parses the reply as RevertPostMediaDelete.
     */
    @PUT("post_media/{id}")
    fun updatePostMedia(@Path("id") id: Int,@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<RevertPostMediaDelete>>

    /**
     * Reel counterpart of updatePostMedia.
     */
    @PUT("reel_media/{id}")
    fun updateReelMedia(@Path("id") id: Int,@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<RevertReelMediaDelete>>

    /**
     * Replaces a post container's fields with the given body.
     */
    @PUT("post_containers/{id}")
    fun updatePostContainer(@Path("id") id: Int, @Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<MediaContainer>>

    /**
     * Reel counterpart of updatePostContainer.
     */
    @PUT("reel_containers/{id}")
    fun updateReelContainer(@Path("id") id: Int, @Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<MediaContainer>>

    /**
     * Story counterpart of updatePostContainer.
     */
    @PUT("story_containers/{id}")
    fun updateStoryContainer(@Path("id") id: Int, @Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<MediaContainer>>

    @PUT("post_containers/{container_id}/unpublish")
    fun unpublishPostContainer(@Path("container_id") containerId: Int): Call<BaseDataModel<MediaContainer>>

    /**
     * Story counterpart of updatePostMedia.
     */
    @PUT("story_media/{id}")
    fun updateStoryMediaNew(@Path("id") id: Int,@Body mediaContainerRequestBody: MediaContainerRequestBody): Call<BaseDataModel<RevertStoryMediaDelete>>

    /**
     * The static with_post_container=true flag is sent on every delete. The reply is a
     * MediaContainer, not a status.
     */
    @DELETE("post_media/{id}?with_post_container=true")
    fun removePostMedia(@Path("id") id: Int): Call<BaseDataModel<MediaContainer>>

    /**
     * Sends the same with_post_container flag name as the post variant, although the path is
     * reel_media.
     */
    @DELETE("reel_media/{id}?with_post_container=true")
    fun removeReelMedia(@Path("id") id: Int): Call<BaseDataModel<MediaContainer>>

    /**
     * The story variant sends with_story_container=true instead of with_post_container.
     */
    @DELETE("story_media/{id}?with_story_container=true")
    fun removeStoryMedia(@Path("id") id: Int): Call<BaseDataModel<MediaContainer>>

    /**
     * Reuses AuthRequestBody as its body. The reply is parsed as ResetEmail.
     */
    @POST("user/password/change")
    fun changeUserPassword(@Body body: AuthRequestBody): Call<BaseDataModel<ResetEmail>>

    /**
     * Takes no arguments and has no body, so the PUT goes out with an empty body. The data type is
     * Any, so callers can't rely on a shape.
     */
    @PUT("subscription/trialReactivation")
    fun trialReactivation(): Call<BaseDataModel<Any>>

    /**
     * Same AuthRequestBody and ResetEmail types as changeUserPassword, on a different path.
     */
    @POST("user/password/reset")
    fun sendResetPasswordLink(@Body authRequestBody: AuthRequestBody): Call<BaseDataModel<ResetEmail>>

    /**
     * Overloaded with the next method. Kotlin picks between them at compile time by the argument
     * type, SubscriptionBody or ProductBody, and each maps to its own path.
     */
    @POST("google_play/receipt_validation")
    fun validatePurchase(@Body subscriptionBody: SubscriptionBody): Call<BaseDataModel<ReceiptValidation>>

    /**
     * ProductBody overload of validatePurchase. It goes to the product_purchase path but returns
     * the same ReceiptValidation type.
     */
    @POST("google_play/product_purchase")
    fun validatePurchase(@Body productBody: ProductBody): Call<BaseDataModel<ReceiptValidation>>

    /**
     * Form-encoded, so the URL is sent as a url=<encoded value> field, not as JSON.
     */
    @FormUrlEncoded
    @POST("media/check_video_metadata")
    fun getMetadata(@Field("url") videoUrl: String): Call<BaseDataModel<MetadataResp>>

    /**
     * Sends a RevertUrlBody and returns RevertUrlData.
     */
    @POST("upload/revert")
    fun revertUrl(@Body revertUrlBody: RevertUrlBody): Call<BaseDataModel<RevertUrlData>>

    /**
     * This method and the next two all PUT to users/{uuid} with an AuthRequestBody. Only the
     * fields set in the body separate a password edit from a name, email or last-seen update.
     */
    @PUT("users/{used_uuid}")
    fun editUserPassword(@Path("used_uuid")userUuid: String,
                         @Body body: AuthRequestBody): Call<BaseDataModel<User>>
    /**
     * Same request shape as editUserPassword. Which user fields change depends on what the caller
     * puts in the body.
     */
    @PUT("users/{used_uuid}")
    fun editUserNameAndEmail(@Path("used_uuid")userUuid: String,
                             @Body body: AuthRequestBody): Call<BaseDataModel<User>>

    /**
     * Third alias of the users/{uuid} PUT. The path placeholder here is spelled user_uuid but
     * expands the same way.
     */
    @PUT("users/{user_uuid}")
    fun updateUsersLastSeen(@Path("user_uuid")userUuid: String,
                        @Body body: AuthRequestBody): Call<BaseDataModel<User>>

    /**
     * Has no body, so the PUT is sent empty. The default confirm=1 is the only payload.
     */
    @PUT("users/{user_uuid}")
    fun resendVerificationEmail(@Path("user_uuid")userUuid: String,
                                @Query("confirm")confirm:Int = 1): Call<BaseDataModel<User>>

    /**
     * Reads the stored order of post containers for one account.
     */
    @GET("sequences/{account_uuid}/post_container")
    fun getPostContainersSequences(@Path("account_uuid") accountUuid: String):Call<BaseDataModel<List<ContainerSequence>>>

    /**
     * Reel counterpart of getPostContainersSequences.
     */
    @GET("sequences/{account_uuid}/reel_container")
    fun getReelContainersSequences(@Path("account_uuid") accountUuid: String):Call<BaseDataModel<List<ContainerSequence>>>

    /**
     * Story counterpart of getPostContainersSequences.
     */
    @GET("sequences/{account_uuid}/story_container")
    fun getStoryContainersSequences(@Path("account_uuid") accountUuid: String):Call<BaseDataModel<List<ContainerSequence>>>

    /**
     * Writes an order for any container kind named by the container segment. The body parameter is
     * named hashtagSetBody but is typed MediaContainerRequestBody.
     */
    @POST("sequences/{account_uuid}/{container}")
    fun postContainersSequences(@Path("account_uuid") accountUuid: String,
                                @Path("container")container:String,
                                @Body hashtagSetBody: MediaContainerRequestBody):Call<BaseDataModel<List<ContainerSequence>>>

    /**
     * Updates one notification's read state.
     */
    @PUT("user_notifications/{notification_id}")
    fun updateReadStatusForNotification(@Path("notification_id") notificationId: Int,
                                        @Body readNotificationBody: ReadNotificationBody): Call<BaseDataModel<NotificationResponse>>

    /**
     * Returns a list, so one container can have several cross-posted partners.
     */
    @GET("post_containers/{container_id}/crossposted_container")
    fun fetchCrossPostedContainer(@Path("container_id") containerId: Int): Call<BaseDataModel<List<MediaContainer>>>

    /**
     * Passing null for all omits the parameter, while the default sends all=true. The from value
     * is forwarded as given.
     */
    @GET("instagram/{fbId}/story_insights")
    fun getStoryHistoryMetrics(@Path("fbId") fbId: Long,
                         @Query("from") from: String,
                         @Query("all") all: Boolean? = true): Call<BaseDataModel<List<StoryHistoryMetricsRequest>>>

    /**
     * Same query shape as getStoryHistoryMetrics. The result is a single
     * PostHistoryMetricsRequest, not a list.
     */
    @GET("instagram/{fbId}/history")
    fun getPostHistoryMetrics(@Path("fbId") fbId: Long,
                         @Query("from") from: String,
                         @Query("all") all: Boolean? = true): Call<BaseDataModel<PostHistoryMetricsRequest>>

    /**
     * Facebook path version of getPostHistoryMetrics, with the same parameters and result type.
     */
    @GET("facebook/{fbId}/history")
    fun getFBPostHistoryMetrics(@Path("fbId") fbId: Long,
                         @Query("from") from: String,
                         @Query("all") all: Boolean? = true): Call<BaseDataModel<PostHistoryMetricsRequest>>

    /**
     * The {fbId} placeholder is filled from the parameter named igId. fields=followers_count is
     * fixed in the URL.
     */
    @GET("graph/{fbId}?fields=followers_count")
    fun getTotalFollowersValue(@Path("fbId")igId: Long): Call<BaseDataModel<TotalFollowersResp>>

    /**
     * Metric, period, timeframe and metric_type are fixed in the URL. Only breakdown varies, and
     * Retrofit appends it after the static query.
     */
    @GET("graph/{fbId}/insights?metric=follower_demographics&period=lifetime&timeframe=last_30_days&metric_type=total_value")
    fun getAudienceDemographicArray(@Path("fbId")igId: Long,
                               @Query("breakdown")breakdown: String): Call<BaseDataModel<AudienceDemographicArray>>

    /**
     * The static graph and graph_dates flags precede the four caller-supplied query parameters,
     * all of which are required.
     */
    @GET("account_insights_metrics?&graph=true&graph_dates=true")
    fun getAccountInsightsMetrics(@Query("account_uuid")accountUuid: String,
                                  @Query("type")type:String,
                                  @Query("range")range: String,
                                  @Query("date") date: String): Call<BaseDataModel<AccountInsightsMetricsRequestData>>

    /**
     * Shares PUT business/{uuid}/brands with updateBrandWithLinktreeData. Only the body type tells
     * them apart.
     */
    @PUT("business/{business_uuid}/brands")
    fun updateBrand(@Path("business_uuid")businessUuid: String,
                    @Body updateBrandBody: UpdateBrandBody): Call<BaseDataModel<Brand>>

    /**
     * Same endpoint as updateBrand, sending Linktree-derived fields in its own body type.
     */
    @PUT("business/{business_uuid}/brands")
    fun updateBrandWithLinktreeData(@Path("business_uuid")businessUuid: String,
                                    @Body updateBrandWithLinktreeDataBody: UpdateBrandWithLinktreeDataBody): Call<BaseDataModel<Brand>>

    /**
     * with_tags defaults to true, so sets come with their tags unless a caller passes false.
     */
    @GET("accounts/{account_uuid}/tag_groups")
    fun getHashtagSets(@Path("account_uuid") accountUuid: String,
                       @Query("with_tags")withTags: Boolean = true) : Call<BaseDataModel<List<HashtagSet>>>

    /**
     * Creates a hashtag set from a CreateHashtagSetBody.
     */
    @POST("tag_groups")
    fun createHashSet(@Body hashtagSetBody: CreateHashtagSetBody) : Call<BaseDataModel<HashtagSet>>

    /**
     * Updates one hashtag set by id.
     */
    @PUT("tag_groups/{setId}")
    fun updateHashtagSet(@Path("setId") setId: Int,
                         @Body hashtagSetBody: HashtagSetUpdateBody): Call<BaseDataModel<HashtagSet>>

    /**
     * The reply is a bare ServerConfirmation, not a BaseDataModel.
     */
    @DELETE("tag_groups/{setId}")
    fun deleteHashtagSet(@Path("setId") setId: Int) : Call<ServerConfirmation>

    /**
     * Stores a new order of hashtag sets for the account. The reply lists the sorted ids.
     */
    @POST("sequences/{account_uuid}/tag_group")
    fun rearrangeHashTags(@Path("account_uuid") accountUuid: String,
                          @Body hashtagSetIdBody: HashtagSetIdBody):Call<BaseDataModel<List<HashtagSortedIds>>>

    /**
     * Google sign-in. Each of the next three auth calls returns a User.
     */
    @POST("google_authorize")
    fun loginViaGoogle(@Body registerUserResp: RegisterGoogleUser): Call<BaseDataModel<User>>

    /**
     * Registers through Facebook using a RegisterFacebookUser body.
     */
    @POST("fb_register")
    fun registerFB(@Body registerFacebookUser: RegisterFacebookUser): Call<BaseDataModel<User>>

    /**
     * Takes the same RegisterFacebookUser body as registerFB but posts to the fb_authorize path.
     */
    @POST("fb_authorize")
    fun loginFB(@Body registerFacebookUser: RegisterFacebookUser): Call<BaseDataModel<User>>

    /**
     * Asks the backend for an upload URL described by PresignedUrlResponse.
     */
    @POST("s3/generate-presigned-url")
    fun generatePresignedUrl(@Body presignedUrlBody: PresignedUrlBody): Call<BaseDataModel<PresignedUrlResponse>>

    /**
     * A leading slash makes Retrofit resolve the path from the host root, ignoring any path in the
     * base URL.
     */
    @GET("/api/v4/instagram/business_discovery")
    fun getInstaAccounts(@Query("account_uuid") accountUuid: String,
                         @Query("query_string") queryString: String): Call<BaseDataModel<List<InstaAccountResponse>>>

    /**
     * Also rooted at the host. All five query parameters are non-null Strings or Int, so each is
     * always sent.
     */
    @GET("/api/v4/instagram/location_discovery")
    fun getLocations(@Query("account_uuid") accountUuid: String,
                         @Query("query_string") queryString: String,
                         @Query("limit") limit: Int,
                         @Query("after") after: String,
                         @Query("before") before:String): Call<BaseDataModel<LocationsPagedResponse>>

    /**
     * Same post_media resource as updateMedia, but given as a host-rooted path and sending only
     * MediaTagsBody.
     */
    @PUT("/api/v4/post_media/{id}")
    fun tagMedia(@Path("id") id: Int,
                 @Body mediaTagsBody: MediaTagsBody): Call<BaseDataModel<Media>>

    /**
     * A null after or unreadOnly drops that parameter. limit is always sent.
     */
    @GET("user_notifications")
    fun getUserNotifications(@Query("business_uuid") businessUuid: String,
                             @Query("limit") limit: Int,
                             @Query("after") after: Int?,
                             @Query("unread_only") unreadOnly: Boolean?): Call<BaseDataModel<List<NotificationResponse>>>

    /**
     * Returns notification counts for one business.
     */
    @GET("user_notifications_total")
    fun getNotificationsTotal(@Query("business_uuid") businessUuid: String): Call<BaseDataModel<NotificationTotal>>

    /**
     * Marks notifications read in bulk for a user, as described by the body.
     */
    @PUT("user_notifications/update_all/{user_uuid}")
    fun markReadNotifications(@Path("user_uuid")userUuid: String,
                              @Body readNotificationsBody: ReadNotificationsBody): Call<BaseDataModel<ReadNotificationsResponse>>

    /**
     * per_page defaults to 15, not BASE_SETS_PER_PAGE. For example, page=3 sends
     * "page=3&per_page=15".
     */
    @GET("stock_images/search")
    fun getStockImages(@Query("q") searchString: String,
                       @Query("source")source: String,
                       @Query("account_uuid") accountUuid: String,
                       @Query("page") page: Int,
                       @Query("per_page") limit: Int = 15,
                       @Query("content_type") contentType: String,
                       @Query("post_type")postType: String): Call<BaseDataModel<FreeStockResp>>

    /**
     * Lists the offers available to one business.
     */
    @GET("business/{business_uuid}/available_offers")
    fun getAvailableOffers(@Path("business_uuid") businessUuid: String): Call<BaseDataModel<AvailableOffersResponse>>

    /**
     * Creates a business and returns the updated User rather than the business.
     */
    @POST("business")
    fun createWorkspace(@Body createBusinessBody: CreateBusinessBody): Call<BaseDataModel<User>>

    /**
     * Sends an invite and returns the new TeamMember.
     */
    @POST("users")
    fun inviteUserToWorkspace(@Body inviteUserBody: InviteUserBody): Call<BaseDataModel<TeamMember>>

    /**
     * The reply is a bare UserBusiness with no BaseDataModel wrapper.
     */
    @POST("subscription/update")
    fun downgradeToFree(@Body downgradeBody: DowngradeBody): Call<UserBusiness>

    /**
     * Updates a business through a PutBusinessBody.
     */
    @PUT("business/{business_uuid}")
    fun updateBusinessRole(@Path("business_uuid") businessUuid: String,
                           @Body putBusinessBody: PutBusinessBody): Call<BaseDataModel<Business>>

    /**
     * Same POST as deleteStrategyGrid with the same body type. The contents of
     * StrategiesActionBody decide whether the server sorts or deletes.
     */
    @POST("sequences/{account_uuid}/strategy")
    fun sortStrategyGrid(@Path("account_uuid") accountUuid: String,
                         @Body strategiesActionBody: StrategiesActionBody): Call<BaseDataModel<List<SortedStrategy>>>

    /**
     * Shares the endpoint and types of sortStrategyGrid. It is a separate name for the same
     * request.
     */
    @POST("sequences/{account_uuid}/strategy")
    fun deleteStrategyGrid(@Path("account_uuid") accountUuid: String,
                           @Body strategiesActionBody: StrategiesActionBody): Call<BaseDataModel<List<SortedStrategy>>>

    /**
     * Reads strategies from the grid path, while getStrategiesGrid reads the sequences path.
     */
    @GET("grid/{account_uuid}/strategy")
    fun getStrategiesByAccount(@Path("account_uuid") accountUuid: String): Call<BaseDataModel<List<Strategy>>>

    /**
     * The strategy type is a required query filter.
     */
    @GET("sequences/{account_uuid}/strategy")
    fun getStrategiesGrid(@Path("account_uuid") accountUuid: String, @Query("type") strategyType: String): Call<BaseDataModel<List<StrategyGrid>>>

    /**
     * The templates come back as a list of Industry.
     */
    @GET("data/strategy_content_templates")
    fun getStrategyContentTemplates(@Query("account_uuid") accountUuid: String, @Query("type") type: String): Call<BaseDataModel<List<Industry>>>

    /**
     * POST with no body, so it is sent empty. The reply lists the strategies after the reset.
     */
    @POST("strategies/{account_uuid}/reset")
    fun resetStrategiesByAccount(@Path("account_uuid") accountUuid: String): Call<BaseDataModel<List<Strategy>>>

    /**
     * Shares POST strategies with createStrategy. A PromptsBody produces a list of StrategyGrid
     * instead of one Strategy.
     */
    @POST("strategies")
    fun createStrategiesFromTemplate(@Body promptsBody: PromptsBody): Call<BaseDataModel<List<StrategyGrid>>>

    /**
     * Single-strategy create on the same path as createStrategiesFromTemplate.
     */
    @POST("strategies")
    fun createStrategy(@Body strategyCreateBody: StrategyCreateBody): Call<BaseDataModel<Strategy>>

    /**
     * Updates one strategy by id.
     */
    @PUT("strategies/{strategy_id}")
    fun updateStrategy(@Path("strategy_id") strategyId: Int, @Body strategyUpdateBody: StrategyUpdateBody): Call<BaseDataModel<Strategy>>

    /**
     * The data is a String, not the deleted entity.
     */
    @DELETE("strategies/{strategy_id}")
    fun deleteStrategy(@Path("strategy_id") strategyId: Int): Call<BaseDataModel<String>>

    /**
     * Inserts an existing strategy into the account's sequence and returns the resulting
     * StrategyGrid.
     */
    @POST("sequences/{account_uuid}/strategy/{strategy_id}")
    fun addStrategy(@Path("account_uuid") accountUuid: String,
                    @Path("strategy_id") strategyId: Int,
                    @Body addStrategyBody: AddStrategyBody): Call<BaseDataModel<StrategyGrid>>

    /**
     * Notes are read per account and per type.
     */
    @GET("accounts/{account_uuid}/notes")
    fun getNotes(@Path("account_uuid") accountUuid: String, @Query("type") type: String): Call<BaseDataModel<Notes>>

    /**
     * Writes the notes through UpdateNotesBody.
     */
    @PUT("accounts/{account_uuid}/notes")
    fun updateNotes(@Path("account_uuid") accountUuid: String,
                    @Body notes: UpdateNotesBody): Call<BaseDataModel<Notes>>

    /**
     * Attaches a LinkedIn account from a LinkedInAttachBody.
     */
    @POST("linkedin/update")
    fun attachLinkedinAccount(@Body linkedInAttachBody: LinkedInAttachBody): Call<BaseDataModel<LinkedInAuthResp>>

    /**
     * Exchanges an authorization code for the response type the LinkedIn calls use next.
     */
    @GET("linkedin/authorize_android")
    fun getAccessTokenForLinkedin(@Query("code") code: String): Call<BaseDataModel<GetLinkedInAuthoriseResponse>>

    /**
     * The access token is sent as a query parameter.
     */
    @GET("linkedin/pages")
    fun getLinkedinPages(@Query("access_token") accessToken: String): Call<BaseDataModel<List<GetLinkedInPageResponse>>>

    /**
     * Creates a board under the given account.
     */
    @POST("pinterest/{account_uuid}/boards")
    fun createPinterestBoard(@Path("account_uuid") accountUuid: String,
                             @Body pinterestCreateBoardBody: PinterestCreateBoardBody): Call<BaseDataModel<PinterestBoard>>

    /**
     * Attaches the account and returns the updated User.
     */
    @POST("pinterest/update")
    fun attachPinterestAccount(@Body pinterestBody: AttachPinterestBody): Call<BaseDataModel<User>>

    /**
     * Lists the boards of one account.
     */
    @GET("pinterest/{account_uuid}/boards")
    fun fetchPinterestBoards(@Path("account_uuid") accountUuid: String): Call<BaseDataModel<PinterestBoardResponse>>

    /**
     * Exchanges an authorization code for a PinterestAuthResponse.
     */
    @GET("pinterest/authorize")
    fun registerPinterestAccount(@Query("code") code: String): Call<BaseDataModel<PinterestAuthResponse>>

    @GET
    fun fetchLatestNews(@Url url: String): Call<List<NewsResponse>>

    /**
     * Both values go in as path segments. Retrofit percent-encodes a slash in them, so a value
     * can't add segments.
     */
    @DELETE("devices/{account_uuid}/{firebaseToken}")
    fun deleteDevice(@Path("account_uuid") accountUuid: String,
                     @Path("firebaseToken") firebaseToken: String): Call<BaseDataModel<String>>

    /**
     * The data type is Any, so callers get no typed shape back.
     */
    @POST("devices")
    fun registerDevices(@Body deviceRegistration: DeviceRegistration): Call<BaseDataModel<Any>>

    /**
     * Pages through media collections with page and limit, both required.
     */
    @GET("business/{business_uuid}/brands/{brand_uuid}/media")
    fun getUserEllaRio(@Path("business_uuid") businessUuid: String,
                                @Path("brand_uuid")brandUuid: String,
                                @Query("page") page: Int,
                                @Query("limit") limit: Int): Call<BaseDataModel<List<MediaCollection>>>

    /**
     * timezone is an Int query value that the server receives as given.
     */
    @GET("business/{business_uuid}/brands/{brand_uuid}/media_totals")
    fun getMediaTotals(@Path("business_uuid") businessUuid: String,
                       @Path("brand_uuid")brandUuid: String,
                       @Query("timezone") timezone: Int): Call<BaseDataModel<MediaLimits>>


    /**
     * Creates a media section from a CreateMediaCollectionBody.
     */
    @POST("media_sections")
    fun createEllaRio(@Body ccreateMediaCollectionBody: CreateMediaCollectionBody): Call<BaseDataModel<MediaCollection>>

    /**
     * Shares POST sequences/{uuid}/media with updateSequenceForCollectionContainers. This variant
     * sends no paging parameters.
     */
    @POST("sequences/{account_uuid}/media")
    fun updateSequenceForEllaRio(@Path("account_uuid") accountUuid: String,
                                          @Body sequenceMediaCollectionBody: SequenceMediaCollectionBody):Call<BaseDataModel<List<SequenceMediaCollectionData>>>

    /**
     * The collection id is a String here, unlike the Int ids of containers.
     */
    @PUT("media_sections/{collectionId}")
    fun updateEllaRio(@Path("collectionId") collectionId: String,
                               @Body updateMediaCollectionBody: UpdateMediaCollectionBody): Call<BaseDataModel<MediaCollection>>

    /**
     * Same endpoint as updateSequenceForEllaRio, plus page and limit queries and a different body
     * and result type.
     */
    @POST("sequences/{account_uuid}/media")
    fun updateSequenceForCollectionContainers(@Path("account_uuid") accountUuid: String,
                                              @Query("page") page: Int,
                                              @Query("limit") limit: Int,
                                              @Body sequenceMediaCollectionContainersBody: SequenceMediaCollectionContainersBody):
            Call<BaseDataModel<List<SequenceMediaCollectionContainersData>>>

    /**
     * Deletes a collection by its String id.
     */
    @DELETE("media_sections/{collectionId}")
    fun deleteMediaCollection(@Path("collectionId")collectionId: String): Call<BaseDataModel<String>>

    /**
     * Each optional query defaults to null and is then omitted, so a call with only accountUuid
     * sends no query at all.
     */
    @GET("grid/{account_uuid}/post")
    fun getUserPostMediaContainers(@Path("account_uuid") accountUuid: String,
                                   @Query("platform") platform: String? = null,
                                   @Query("app_version") appVersion: String? = null,
                                   @Query("business_uuid") businessUuid: String? = null): Call<BaseDataModel<List<MediaContainer>>>

    /**
     * PUT on the account resource with a CanAutoPostBody.
     */
    @PUT("accounts/{account_uuid}")
    fun setAccountCanAutoPost(@Path("account_uuid") accountUuid: String,
                              @Body canAutoPostBody: CanAutoPostBody): Call<BaseDataModel<UserAccount>>

    /**
     * Reel counterpart of getUserPostMediaContainers, without the optional filters.
     */
    @GET("grid/{account_uuid}/reel")
    fun getUserReelsMediaContainers(@Path("account_uuid") accountUuid: String): Call<BaseDataModel<List<MediaContainer>>>

    /**
     * Story counterpart of getUserReelsMediaContainers.
     */
    @GET("grid/{account_uuid}/story")
    fun getUserStoryMediaContainers(@Path("account_uuid") accountUuid: String): Call<BaseDataModel<List<MediaContainer>>>

    @GET
    fun fetchSocialStartersForInsta(@Url url: String = ServerSetting.url("https://cms-api.scheduler.example/wp-json/wp/v2/social_starters"),
                                    @Header("Origin") origin: String = "scheduler.example",
                                    @Query("per_page") perPage: Int = BASE_SETS_PER_PAGE,
                                    @Query("page") page: Int): Call<List<SocialStarterResponse>>

    /**
     * Same shape as fetchSocialStartersForInsta, with a different default URL. The response is a
     * bare list.
     */
    @GET
    fun fetchSocialStartersForLinkedin(@Url url: String = ServerSetting.url("https://cms-api.scheduler.example/wp-json/wp/v2/linkedin_starters"),
                                    @Header("Origin") origin: String = "scheduler.example",
                                    @Query("per_page") perPage: Int = BASE_SETS_PER_PAGE,
                                    @Query("page") page: Int): Call<List<SocialStarterResponse>>

    /**
     * Reports stats through a ChartMogulBody. The data is typed Unit, so callers read only the
     * envelope.
     */
    @POST("google_play/chart_mogul")
    fun sendChartMogulStats(@Body chartMogulBody: ChartMogulBody) : Call<BaseDataModel<Unit>>

    /**
     * Reads a migration record by String id.
     */
    @GET("ig_migrations/{migrationId}")
    fun getMigrationData(@Path("migrationId") migrationId: String): Call<BaseDataModel<InstaMigrationData>>

    /**
     * The reply is parsed directly as UserToken, without the envelope.
     */
    @GET("business/{business_uuid}/brands/{brand_uuid}/token_debug")
    fun getUserTokenForAutoPostValidation(@Path("business_uuid") businessUuid: String,
                        @Path("brand_uuid")brandUuid: String): Call<UserToken>

    /**
     * Reads the brand's GraphQL response as LinktreeUserGraphQlResponse.
     */
    @GET("business/{business_uuid}/brands/{brand_uuid}/graphql")
    fun getUserLinktreeTokensExpires(@Path("business_uuid") businessUuid: String,
                                     @Path("brand_uuid")brandUuid: String): Call<BaseDataModel<LinktreeUserGraphQlResponse>>

    /**
     * Attaches a Linktree account to the brand and returns the updated Brand.
     */
    @POST("business/{business_uuid}/brands/{brand_uuid}/attach_linktree")
    fun attachLinktreeAccountToBrand(@Path("business_uuid") businessUuid: String,
                                     @Path("brand_uuid")brandUuid: String,
                                     @Body attachLinktreeBody: AttachLinktreeBody): Call<BaseDataModel<Brand>>

    /**
     * Reads YouTube data for one account.
     */
    @GET("youtube/{account_uuid}/data")
    fun fetchYoutubeData(@Path("account_uuid") accountUuid: String): Call<BaseDataModel<YoutubeDataResponse>>

    /**
     * Attaches the account and returns the updated User.
     */
    @POST("youtube/update")
    fun attachYouTubeAccount(@Body attachYouTubeBody: AttachYouTubeBody): Call<BaseDataModel<User>>

    /**
     * Exchanges an authorization code for a YouTubeAuthResponse.
     */
    @GET("youtube/authorize_android")
    fun registerYouTubeAccount(@Query("code") code: String): Call<BaseDataModel<YouTubeAuthResponse>>

    /**
     * Its data type is the exact body type of updateTiktok, so the authorize result can be posted
     * back unchanged.
     */
    @POST("tiktok/authorize")
    fun getTiktokAccessToken(@Body tikTokAccessTokenBody: TikTokAccessTokenBody): Call<BaseDataModel<TiktokAccessTokenRespData>>

    /**
     * Takes the TiktokAccessTokenRespData produced by getTiktokAccessToken.
     */
    @POST("tiktok/update")
    fun updateTiktok(@Body tiktokAccessTokenRespData: TiktokAccessTokenRespData): Call<BaseDataModel<TiktokAuthResp>>

    /**
     * Reads creator info for one account.
     */
    @GET("tiktok/{account_uuid}/creator_info")
    fun getTikTokCreatorInfo(@Path("account_uuid") accountUuid: String): Call<BaseDataModel<TikTokCreatorInfoResponse>>


    ////// WEBSOCKETS //////////////
    @POST("subscribe_websocket")
    fun webSocketAuth(@Body body: Any): Call<BaseDataModel<WebSocketSubscribedResp>>

    // Container Messages
    @POST("post_containers/{container_id}/messages")
    fun createContainerMessage(
        @Path("container_id") containerId: Int,
        @Body createContainerMessageBody: CreateContainerMessageBody
    ): Call<BaseDataModel<ContainerMessage>>

    /**
     * The container id is an Int but the message id is a String. Both are substituted into the
     * path.
     */
    @PUT("post_containers/{container_id}/messages/{message_id}")
    fun updateContainerMessage(
        @Path("container_id") containerId: Int,
        @Path("message_id") messageId: String,
        @Body updateContainerMessageBody: UpdateContainerMessageBody
    ): Call<BaseDataModel<ContainerMessage>>

    /**
     * The path is always under post_containers. container_type is a required query that carries
     * the container kind.
     */
    @DELETE("post_containers/{container_id}/messages/{message_id}")
    fun deleteContainerMessage(
        @Path("container_id") containerId: Int,
        @Path("message_id") messageId: String,
        @Query("container_type") containerType: String
    ): Call<BaseDataModel<String>>

    /**
     * Removes a container's whole message thread, with the same container_type query as
     * deleteContainerMessage.
     */
    @DELETE("post_containers/{container_id}/messages")
    fun deleteContainerThreadMessages(
        @Path("container_id") containerId: Int,
        @Query("container_type") containerType: String
    ): Call<BaseDataModel<String>>

    /**
     * Records read state through the messages/log path and returns a ContainerMessageLog.
     */
    @POST("post_containers/{container_id}/messages/log")
    fun markReadContainerMessages(
        @Path("container_id") containerId: Int,
        @Body markReadContainerMessageBody: MarkReadContainerMessageBody
    ): Call<BaseDataModel<ContainerMessageLog>>

    /**
     * The reply is a bare BrandIndustryDataModel.
     */
    @POST("industries")
    fun createBrandIndustry(@Body params: CreateBrandIndustryBody): Call<BrandIndustryDataModel>

    /**
     * page and q are required. per_page defaults to BASE_SETS_PER_PAGE.
     */
    @GET("industries")
    fun fetchBrandIndustries(
        @Query("business_uuid") businessUuid: String,
        @Query("page") page: Int,
        @Query("q") query: String,
        @Query("per_page") per_page: Int = BASE_SETS_PER_PAGE
    ): Call<BrandIndustryDataModel>

    /**
     * Attaches accounts listed in the body and returns the affected brands.
     */
    @POST("business/{business_uuid}/brands/attach_user")
    fun attachBrandAccounts(
        @Path("business_uuid") businessUuid: String,
        @Body accountUuids: AttachBrandAccountBody
    ): Call<BaseDataModel<List<Brand>>>

    /**
     * Mirror of attachBrandAccounts, posting to detach_user with its own body type.
     */
    @POST("business/{business_uuid}/brands/detach_user")
    fun detachUserFromBrand(
        @Path("business_uuid") businessUuid: String,
        @Body accountUuids: DetachBrandAccountBody
    ): Call<BaseDataModel<List<Brand>>>

    /**
     * Creates a brand under the business.
     */
    @POST("business/{business_uuid}/brands")
    fun createBrand(
        @Path("business_uuid") businessUuid: String,
        @Body createBrandBody: CreateBrandBody
    ): Call<BaseDataModel<Brand>>

    /**
     * Lists catalogs for one account, passed as a query parameter.
     */
    @GET("instagram/available_catalogs")
    fun getAvailableCatalogs(@Query("account_uuid")accountUuid: String): Call<BaseDataModel<List<InstagramProductCatalogResponse>>>

    /**
     * The brand uuid goes in the uuid query, not in the path. The data is an Int.
     */
    @DELETE("business/{business_uuid}/brands")
    fun deleteBrand(
        @Path("business_uuid") businessUuid: String,
        @Query("uuid") brandUuid: String
    ): Call<BaseDataModel<Int>>

    /**
     * The parameter named businessUuid fills account_uuid. A null limit is omitted, while after is
     * always sent.
     */
    @GET("instagram/catalog_products")
    fun getProducts(
        @Query("account_uuid") businessUuid: String,
        @Query("catalog_id") catalogId: String,
        @Query("q") searchQ: String,
        @Query("limit") limit: Int?,
        @Query("after")after: String
    ): Call<BaseDataModel<InstagramProductsResponse>>

    @GET
    fun getSuggestedHashtags(
        @Header("Origin") origin: String = "scheduler.example",
        @Url url: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = BASE_SETS_PER_PAGE): Call<List<SuggestedSetsResponseItemRaw>>

    /**
     * With the defaults, limit=1000 and with_data=1 are sent. A null next omits the cursor, which
     * requests the first page.
     */
    @GET("accounts/{account_uuid}/mentions/media")
    fun getInstagramMentions(@Path("account_uuid")accountUuid: String,
        @Query("limit")limit: Int = 1000,
        @Query("with_data") withData: Int = 1,
        @Query("next") next: String? = null
    ): Call<BaseDataModel<Mentions>>

    /**
     * Facebook path counterpart of getInstagramMentions, with the same defaults and result type.
     */
    @GET("facebook/{account_uuid}/mentions")
    fun getFBMentions(@Path("account_uuid")accountUuid: String,
                      @Query("limit")limit: Int = 1000,
                      @Query("with_data") withData: Int = 1,
                      @Query("next") next: String? = null
    ): Call<BaseDataModel<Mentions>>

    /**
     * Removes an account from a business and returns the accounts that remain.
     */
    @DELETE("business/{business_uuid}/remove_account/{account_uuid}")
    fun deleteAccFromBusiness(
        @Path("business_uuid") businessUuid: String,
        @Path("account_uuid") accountUuid: String
    ): Call<BaseDataModel<List<UserAccount>>>

    /**
     * Host-rooted path, resolved from the host rather than the base URL's path. Returns the
     * remaining team members.
     */
    @POST("/api/v4/business/{business_uuid}/remove_user")
    fun deleteUserFromBusiness(
        @Path("business_uuid") businessUuid: String,
        @Body deleteBusinessUserBody: DeleteBusinessUserBody
    ): Call<BaseDataModel<List<TeamMember>>>

    /**
     * The reply is a bare StatusResponse.
     */
    @POST("accounts/{account_uuid}/comments/reply")
    fun postReply(@Path("account_uuid")accountUuid: String,
                  @Body bodyReply: BodyReply): Call<StatusResponse>

    /**
     * Uses the fb_reply segment with the same body and result types as postReply.
     */
    @POST("accounts/{account_uuid}/comments/fb_reply")
    fun postFacebookReply(@Path("account_uuid")accountUuid: String,
                  @Body bodyReply: BodyReply): Call<StatusResponse>

    /**
     * The defaults send force=1 and selected=0. A caller can override each one separately.
     */
    @DELETE("business/{business_uuid}/truncate_brand/{brand_uuid}")
    fun truncateBrand(
        @Path("business_uuid") businessUuid: String,
        @Path("brand_uuid") brandUuid: String,
        @Query("force") force: Int = 1,
        @Query("selected") selected: Int = 0
    ): Call<BaseDataModel<List<UserAccount>>>

    /**
     * Reads the pinned-container order for one account.
     */
    @GET("sequences/{account_uuid}/pinned_container")
    fun getPinnedMediaContainers(@Path("account_uuid") accountUuid: String): Call<BaseDataModel<List<PinItem>>>

    /**
     * Writes the pin order and returns the updated list.
     */
    @POST("sequences/{account_uuid}/pinned_container")
    fun pinMediaContainer(@Path("account_uuid") accountUuid: String, @Body pinRequestBody: PinRequestBody): Call<BaseDataModel<List<PinItem>>>

    /**
     * Takes a raw Gson JsonObject, so Gson writes the tree as-is with no model class in between.
     * The data is a list of RevertPostMediaDelete.
     */
    @POST("post_media/revert")
    fun revertPostMedia(@Body jsonObject: JsonObject): Call<BaseDataModel<List<RevertPostMediaDelete>>>
}
