/*
 * Each method only describes a request: Retrofit turns it into a Call that the caller executes or
 * enqueues. The relative path is resolved against the base URL of the client the interface was
 * created on, so creating it on the wrong ApiClient client sends the path to the wrong host. For
 * example, getUserDetails on the Instagram v1 client, whose base ends in v1/, requests users/self/
 * under it with access_token appended as a query parameter.
 */
package com.symero.planyourgramScheduler.rest;

import com.symero.planyourgramScheduler.model.DeviceData;
import com.symero.planyourgramScheduler.model.DeviceDataResponse;
import com.symero.planyourgramScheduler.model.DevicePlannType;
import com.symero.planyourgramScheduler.model.FileExistOrNotResponse;
import com.symero.planyourgramScheduler.model.GetImageRequestData;
import com.symero.planyourgramScheduler.model.HashtagSuggestionAPIResponse;
import com.symero.planyourgramScheduler.model.IGUserDetailsPublicAPIResponseAfter12Post;
import com.symero.planyourgramScheduler.model.ImageDataResponse;
import com.symero.planyourgramScheduler.model.SaveSequenceRequestData;
import com.symero.planyourgramScheduler.model.SaveSequenceResponseData;
import com.symero.planyourgramScheduler.model.SaveStrategyData;
import com.symero.planyourgramScheduler.model.SaveStrategyDataResponse;
import com.symero.planyourgramScheduler.model.SaveStrategyThemeDataArrayList;
import com.symero.planyourgramScheduler.model.SaveStrategyThemeResponse;
import com.symero.planyourgramScheduler.model.SequenceDataResponse;
import com.symero.planyourgramScheduler.model.StrategyGridSequenceRequestData;
import com.symero.planyourgramScheduler.model.StrategyGridSequenceResponse;
import com.symero.planyourgramScheduler.model.StrategyThemeResponse;
import com.symero.planyourgramScheduler.model.StrategyThemeUserData;
import com.symero.planyourgramScheduler.model.UploadImageFile;
import com.symero.planyourgramScheduler.model.UploadImageRequestData;
import com.symero.planyourgramScheduler.model.UploadImageResponse;
import com.symero.planyourgramScheduler.model.UserData;
import com.symero.planyourgramScheduler.model.UserDetailsResponse;
import com.symero.planyourgramScheduler.model.UserPostDetailsResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The old generation's Retrofit calls (absent from the tree; written from RetrofitMethodCall and the grid
 * fragment that create it on ApiClient's clients): Instagram's v1 API and site, and the scheduler domain's
 * {@code schedule/*} calls (its {@code check_file/user/name.ext} as the screens build it themselves).
 */
public interface ApiInterface {

    // Instagram v1 API (ApiClient.getInstagramUserClient)
    @GET("users/self/")
    Call<UserDetailsResponse> getUserDetails(@Query("access_token") String accessToken);

    /**
     * Same token parameter as getUserDetails; the media list comes back decoded into
     * UserPostDetailsResponse.
     */
    @GET("users/self/media/recent/")
    Call<UserPostDetailsResponse> getUserPostDetails(@Query("access_token") String accessToken);

    // Instagram's site (ApiClient.getInstagramClient)
    @GET("graphql/query/")
    Call<IGUserDetailsPublicAPIResponseAfter12Post> getUserDetailsWithPublicAPIAfter12Posts(
            @HeaderMap Map<String, String> headers, @QueryMap(encoded = true) Map<String, String> queryParams);

    /**
     * Retrofit URL-encodes the query value, so a hashtag such as #travel goes out as
     * query=%23travel.
     */
    @GET("web/search/topsearch/")
    Call<HashtagSuggestionAPIResponse> getPredictiveHashtags(@Query("query") String query);

    /**
     * The file part carries its own part name and content type; the two text parts are sent as the
     * RequestBody objects the caller builds, without passing through the Gson converter.
     */
    @Multipart
    @POST("schedule/upload_file")
    Call<UploadImageFile> uploadImageFile(@Part MultipartBody.Part file, @Part("file_name") RequestBody fileName,
                                          @Part("sequence") RequestBody sequence);

    // the scheduler domain (ApiClient.getDomainBaseUrl)
    @GET("schedule/check_file/{instagramId}/{imageId}.{extension}")
    Call<FileExistOrNotResponse> checkForFileExistOrNot(@Path("instagramId") String instagramId,
                                                       @Path("imageId") String imageId, @Path("extension") String extension);

    /**
     * The Gson converter serialises UserData to the JSON body; the stored sequence comes back in
     * SequenceDataResponse's data field.
     */
    @POST("schedule/get_sequence")
    Call<SequenceDataResponse> getImageSequenceFromServer(@Body UserData userData);

    /**
     * This call and the three other save_*sequence calls below share request and response types,
     * so only the chosen path tells them apart.
     */
    @POST("schedule/save_sequence")
    Call<SaveSequenceResponseData> saveSequenceToServer(@Body SaveSequenceRequestData data);

    @POST("schedule/get_media_info")
    Call<ImageDataResponse> getMediaInfo(@Body GetImageRequestData data);

    /**
     * The reply carries only a status code and message, no data.
     */
    @POST("schedule/save_media_info")
    Call<UploadImageResponse> uploadMediaInfo(@Body UploadImageRequestData data);

    @POST("schedule/save_strategy_grid")
    Call<SaveStrategyDataResponse> saveStrategyGriddataFromServer(@Body SaveStrategyData data);

    /**
     * Pairs with save_strategy_theme below: a user body goes in and the themes come back in
     * StrategyThemeResponse's data, while the save call sends a list and gets a status only.
     */
    @POST("schedule/get_strategy_theme")
    Call<StrategyThemeResponse> getStrategyPlannThemeFromServer(@Body StrategyThemeUserData data);

    @POST("schedule/save_strategy_theme")
    Call<SaveStrategyThemeResponse> saveStrategyPlannThemedataToServer(@Body SaveStrategyThemeDataArrayList data);

    @POST("schedule/get_strategy_grid_sequence")
    Call<StrategyGridSequenceResponse> getStrategyGridSequencedataFromServer(@Body StrategyGridSequenceRequestData data);

    @POST("schedule/save_strategy_grid_sequence")
    Call<SaveSequenceResponseData> saveStrategyGridSequencedataToServer(@Body SaveSequenceRequestData data);

    @POST("schedule/save_strategy_story_grid_sequence")
    Call<SaveSequenceResponseData> saveStrategyStoryGridSequencedataToServer(@Body SaveSequenceRequestData data);

    @POST("schedule/save_story_sequence")
    Call<SaveSequenceResponseData> saveStorySequencedataToServer(@Body SaveSequenceRequestData data);

    /**
     * Form-encoded rather than JSON: both values go as URL-encoded fields, and the reply is an
     * undecoded ResponseBody that the caller must read and close.
     */
    @FormUrlEncoded
    @POST("schedule/delete_media")
    Call<okhttp3.ResponseBody> deleteMedia(@Field("instagramId") String instagramId, @Field("imageNames") String imageNames);

    @POST("schedule/save_device_info")
    Call<DeviceDataResponse> saveProUserInfo(@Body DeviceData data);

    /**
     * Shares DeviceDataResponse with save_device_info, so a reply's type alone does not say which
     * call produced it.
     */
    @POST("schedule/save_device_token")
    Call<DeviceDataResponse> sendFirebaseToken(@Body DevicePlannType data);
}
