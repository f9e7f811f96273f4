package com.symero.planyourgramScheduler.rest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * For getting Http request on Retrofit library
 */

public interface FBPageApi {

    /**
     * These constants are the form field names sent to the server, so each value must match the
     * name the server expects, not the Java constant name.
     */
    String email = "email";
    String password = "password";
    String client_id = "client_id";
    String client_secret = "client_secret";
    String first_name = "first_name";
    String last_name = "last_name";
    String access_token = "access_token";
    String message = "message";
    String business_id = "business_id";
    String grant_type = "grant_type";
    String created_at = "created_at";
    String updated_at = "updated_at";
    String data = "data";
    String id = "id";
    String page_id = "page_id";
    String errors = "errors";
    String success = "success";

    // POST request  to register ne user on server
    @FormUrlEncoded
    @POST("register")
    Call<ResponseBody> getFbPageRegister(@Field(FBPageApi.email) String email, @Field(password) String userPassword,
                                         @Field(client_id) String clientId, @Field(client_secret) String clientSecret,
                                         @Field(first_name) String name, @Field(last_name) String lastName);

    // POST request  to authenticate a user login on server on returning you a token
    @FormUrlEncoded
    @POST("authorize")
    Call<ResponseBody> authenticateFbPageLogin(@Field(FBPageApi.email) String email, @Field(password) String userPassword,
                                               @Field(client_id) String clientId, @Field(client_secret) String clientSecret,
                                               @Field(grant_type) String grantType);

    // GET request to get already  saved posts details of that user
    @GET("grid/{fb_page_server_id}/post")
    Call<ResponseBody> getPagePosts(@Header("Authorization") String authorization, @Path("fb_page_server_id") String fb_page_server_id);

    // GET request to get already  saved story posts details of that user
    @GET("grid/{fb_page_server_id}/story")
    Call<ResponseBody> getPageStoryPosts(@Header("Authorization") String authorization, @Path("fb_page_server_id") String fb_page_server_id);

    // GET request to check page is register or not
    @GET("is_active/{insta_user_id}")
    Call<ResponseBody> isRegisterUser(@Path("insta_user_id") String fb_page_server_id);

    // GET request to get already saved fb page stories of that user
    @GET("instagram/{account_id}/story")
    Call<ResponseBody> getFbPageStory(@Header("Authorization") String authorization, @Path("account_id") String account_id);

    // POST request to store a new container (story or post) on server after it post on page
    @POST("post_containers")
    Call<ResponseBody> createNewContainer(@Header("Authorization") String authorization, @Body RequestBody container);

    /**
     * POST request to attach one media file to an existing post container, sent as multipart with
     * the account and container ids as separate text parts.
     */
    @Multipart
    @POST("post_media")
    Call<ResponseBody> uploadImageFileOnContainer(@Header("Authorization") String authorization,
                                                  @Part("account_id") RequestBody account_id,
                                                  @Part("container_id") RequestBody container_id,
                                                  @Part MultipartBody.Part file);

    // POST request to store a new story container (story or post) on server after it post on page
    @POST("story_containers")
    Call<ResponseBody> createNewStoryContainer(@Header("Authorization") String authorization, @Body RequestBody container);

    // POST request to store a new story container (story or post) on server after it post on page
    @Multipart
    @POST("story_containers")
    Call<ResponseBody> createStoryContainerAndUploadFile(@Header("Authorization") String authorization,
                                                         @Part("account_id") RequestBody account_id,
                                                         @Part("create_container") RequestBody container_id,
                                                         @Part MultipartBody.Part file);

    // POST request to store a new story container (story or post) on server after it post on page
    @Multipart
    @POST("story_containers")
    Call<ResponseBody> updateStrategyStoryContainerAndUploadFile(@Header("Authorization") String authorization,
                                                         @Part("account_id") RequestBody account_id,
                                                         @Part("container_id") RequestBody container_id,
                                                         @Part MultipartBody.Part file);

    // PUT request to update  the new container (story or post) on server it add media type on current container
    @PUT("post_containers/{container_id}")
    Call<ResponseBody> updateConatinerRequest(@Header("Authorization") String authorization,
                                              @Path("container_id") String container_id,
                                              @Body RequestBody container);

    // PUT request to update  the new story container (story or post) on server it add media type on current container
    @PUT("story_containers/{container_id}")
    Call<ResponseBody> updateStoryConatinerRequest(@Header("Authorization") String authorization,
                                              @Path("container_id") String container_id,
                                              @Body RequestBody container);

    //  request to delete  the story container (story or post) on server
    @DELETE("story_containers/{container_id}")
    Call<ResponseBody> deleteStoryPost(@Header("Authorization") String authorization,
                                       @Path("container_id") String container_id);

    // PUT request to update media request on server after it get placed on container
    @PUT("post_media/{media_id}")
    Call<ResponseBody> updateImageContainerAfterEdit(@Header("Authorization") String authorization,
                                                     @Path("media_id") String container_id,
                                                     @Body RequestBody media);

    // POST request to update media request on server after it get placed on container
    @POST("post_media")
    Call<ResponseBody> updateContainerAfterMediaUpload(@Header("Authorization") String authorization,
                                                       @Body RequestBody media);

    // PUT request to update story media request on server after it get placed on container
    @PUT("story_containers/{media_id}")
    Call<ResponseBody> updateStoryContainerAfterMediaUpload(@Header("Authorization") String authorization,
                                                       @Path("media_id") String container_id,
                                                       @Body RequestBody media);

    // PUT request to update story media request on server after it get placed on container
    @PUT("story_media/{media_id}")
    Call<ResponseBody> updateStoryImageContainerAfterEdit(@Header("Authorization") String authorization,
                                                     @Path("media_id") String container_id,
                                                     @Body RequestBody media);

    // DELETE request to delete post media on server
    @DELETE("post_containers/{container_id}")
    Call<ResponseBody> deletePost(@Header("Authorization") String authorization, @Path("container_id") String container_id);

    // POST request to store a new strategy on server
    @POST("strategies")
    Call<ResponseBody> addStrategy(@Header("Authorization") String authorization, @Body RequestBody addStrategy);

    // PUT request to update existing  strategy on server
    @PUT("strategies/{strategy_id}")
    Call<ResponseBody> updateStrategy(@Header("Authorization") String authorization, @Path("strategy_id") String strategy_id,
                                             @Body RequestBody updateStrategy);

    // POST request to add a theme grid to a strategy on server
    @POST("sequences/{account_id}/strategy/{strategy_id}")
    Call<ResponseBody> addStrategyThemeGrid(@Header("Authorization") String authorization,
                                        @Path("account_id") String account_id,
                                        @Path("strategy_id") String strategy_id,
                                        @Body RequestBody addTheme);

    // DELETE request to delete Strategy on server
    @DELETE("strategies/{strategy_id}")
    Call<ResponseBody> deleteStrategy(@Header("Authorization") String authorization, @Path("strategy_id") String strategy_id);

    // POST request to reset Strategy on server
    @POST("strategies/{account_id}/reset")
    Call<ResponseBody> resetStrategy(@Header("Authorization") String authorization, @Path("account_id") String container_id,
                                     @Body RequestBody resetStrategy);

    // DELETE request to delete Strategy grid on server
    @DELETE("sequences/{account_id}/strategy/{grid_id}/{postOrStory}")
    Call<ResponseBody> deleteStrategyGrid(@Header("Authorization") String authorization,
                                          @Path("account_id")String account_id,
                                          @Path("grid_id") String grid_id,
                                          @Path("postOrStory") String postOrStory);

    // GET request to get already  saved strategies details of that user
    @GET("grid/{account_id}/strategy")
    Call<ResponseBody> getAllStrategy(@Header("Authorization") String authorization,
                                      @Path("account_id") String account_id);

    // GET request to get already  saved strategies details of that user
    @GET("sequences/{account_id}/strategy")
    Call<ResponseBody> getAllStrategyGrid(@Header("Authorization") String authorization,
                                          @Path("account_id") String account_id,
                                          @Query("type") String type);

    // GET request to get already saved hashtags of that user
    @GET("accounts/{account_id}/tag_groups")
    Call<ResponseBody> getAccountAllHashtags(@Header("Authorization") String authorization,
                                              @Path("account_id") String account_id,
                                              @Query("with_tags") boolean with_tags);

    // POST request to store a new hashtag & its category on server
    @POST("tag_groups")
    Call<ResponseBody> createNewHashtagCategory(@Header("Authorization") String authorization, @Body RequestBody hashtagCategory);

    // PUT request to update existing  hashtag category on server
    @PUT("tag_groups/{category_id}")
    Call<ResponseBody> updateHashtagCategory(@Header("Authorization") String authorization,
                                             @Path("category_id") String category_id,
                                             @Body RequestBody updateHashtagCat);

    // DELETE request to delete hashtag category on server
    @DELETE("tag_groups/{category_id}")
    Call<ResponseBody> deleteHashtagCategory(@Header("Authorization") String authorization, @Path("category_id") String category_id);

    // GET request to get fb page subscription details
    @GET("user/{facebook_id}/subscription")
    Call<ResponseBody> getFbPageSubscriptions(@Header("Authorization") String authorization,
                                              @Path("facebook_id") String facebook_id);

    // POST request to get user subscription details
    @POST("user/{account_id}/subscription")
    Call<ResponseBody> getFbUserSubscriptionDetails(@Header("Authorization") String authorization,
                                                              @Path("account_id") String id,
                                                              @Body RequestBody accNumber);

    // PUT request to update notes details of that user
    @PUT("accounts/{account_id}/notes")
    Call<ResponseBody> updateFocusNotes(@Header("Authorization") String authorization,
                                        @Path("account_id") String account_id,
                                        @Body RequestBody notesDetails);

    // GET request to get already  saved notes details of that user
    @GET("accounts/{account_id}/notes")
    Call<ResponseBody> getFocusNotes(@Header("Authorization") String authorization,
                                     @Path("account_id") String account_id,
                                     @Query("type") String type);

    // GET request to get fb page graph details or page insists
    @GET("graph/{account_id}/insights")
    Call<ResponseBody> getFbPageInsites(@Header("Authorization") String authorization,
                                        @Path("account_id") String account_id,
                                        @Query("metric") String metric,
                                        @Query("period") String period,
                                        @Query("since") String since,
                                        @Query("until") String until);

    // POST request to update Grid Sequnce on server
    @POST("sequences/{user_id}/post_container")
    Call<ResponseBody> updateGridOrder(@Header("Authorization") String authorization,
                                       @Path("user_id") String account_id,
                                       @Body RequestBody arrangeGrids);

    /**
     * POST request to save the new order of grids inside the strategies of an account.
     */
    @POST("sequences/{account_id}/strategy")// POST request to update Grid Sequnce on server
    Call<ResponseBody> updateStrategyGridSequence(@Header("Authorization") String authorization,
                                       @Path("account_id") String account_id,
                                       @Body RequestBody arrangeGridSequence);

    /**
     * POST request to save the new order of story containers for an account, the story counterpart
     * of updateGridOrder.
     */
    @POST("sequences/{user_id}/story_container")
    Call<ResponseBody> updateStoryGridOrder(@Header("Authorization") String authorization,
                                       @Path("user_id") String account_id,
                                       @Body RequestBody arrangeGrids);

    // GET request To Get all mentions by user
    @GET("instagram/{account_id}/mentions")
    Call<ResponseBody> getMentionsMedia(@Header("Authorization") String authorization,
                                        @Path("account_id") String account_id,
                                         @Query("per_page")int per_page,
                                         @Query("page")int page);

    // POST request to add strategy media to grid on server
    @POST("post_containers")
    Call<ResponseBody> addStrategyOnMainGrid(@Header("Authorization") String authorization,
                                             @Body RequestBody addStrategyMedia);

    // POST request to add strategy media to grid on server
    @POST("story_containers")
    Call<ResponseBody> addStrategyOnStoryGrid(@Header("Authorization") String authorization,
                                              @Body RequestBody addStrategyMedia);

    // POST request to store all details about page on server
    @POST("users/{fb_page_id}/facebook_page")
    Call<ResponseBody> uploadFbPageDetails(@Path("fb_page_id") String fbPageId,
                                           @Header("Authorization") String authorization,
                                           @Body RequestBody getFbPageDetails);

    // GET request to get the migration status of a user
    @GET("Account/GetMigrationStatus/{instagram_id}")
    Call<ResponseBody> getMigrationStatus(@Path("instagram_id") String userName, @Query("device") String device);

    // GET request to set the migration status of a user
    @GET("Account/SetMigrationStatus/{instagram_id}")
    Call<ResponseBody> setMigrationStatus(@Path("instagram_id") String userName);


    // POST request to request migration of a user on server
    @FormUrlEncoded
    @POST("MigrationHelper/MigrateById/{instagram_id}")
    Call<ResponseBody> requestMigration(@Path("instagram_id") String instagram_id,
                                        @Field("AccountId") String accountId, @Field("UserId") String userId, @Field("FBID") String fbid,
                                        @Field("AccessToken") String accessToken);


    // POST request to store a Edit image on server
    @POST("upload")
    Call<ResponseBody> uploadEditedImage(@Header("Authorization") String authorization, @Body RequestBody uploadRequest);

    /**
     * GET request to an absolute URL, which replaces the base URL so images can be fetched from
     * any host.
     */
    @GET
    Call<ResponseBody> downloadImage(@Url String url);

    // POST request to store user device details on server
    @POST("devices")
    Call<ResponseBody> sendDeviceDetailsToServer(@Body RequestBody devicesDetails);

    // DELETE request to delete device details from server
    @DELETE("devices/{instagram_id}/{device_id}")
    Call<ResponseBody> deleteDeviceDetailsFromServer(@Path("instagram_id") String instagram_id, @Path("device_id") String device_id);


    // POST (subscription/app) request to store purchase details on server
    @POST("subscription/app")
    Call<ResponseBody> sendPurchaseDetailsToServer(@Header("Authorization") String authorization,
                                             @Body RequestBody devicesDetails);

}
