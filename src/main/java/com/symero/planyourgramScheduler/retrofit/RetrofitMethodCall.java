/*
 * Sends the app's REST calls through Retrofit, plus two helpers that build the per-account pager
 * fragment lists. Each network method builds an ApiInterface from one of the ApiClient factories
 * (getInstagramClient, getInstagramUserClient or getDomainBaseUrl) and fills a request model. It
 * then enqueues the call asynchronously and reports the outcome through a listener interface's
 * success or failed method, so results arrive only after the method has returned. Many methods
 * receive a caller's HashMap and hand the same map back to the listener, letting the caller carry
 * its context across the asynchronous hop. The class keeps no state of its own; the shared state
 * it touches lives in DataHandler, the database and static lists on the fragment classes.
 */
package com.symero.planyourgramScheduler.retrofit;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.StrategyGridData;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.interfaces.FileExistOrNotListener;
import com.symero.planyourgramScheduler.interfaces.GetMediaInfoListener;
import com.symero.planyourgramScheduler.interfaces.GetSequenceListener;
import com.symero.planyourgramScheduler.interfaces.GetStrategyThemeListener;
import com.symero.planyourgramScheduler.interfaces.HashtagSuggestionListener;
import com.symero.planyourgramScheduler.interfaces.IGUserDetailsPublicAPIResponseAfter12PostsListener;
import com.symero.planyourgramScheduler.interfaces.InstagarmLoginOnSplashListener;
import com.symero.planyourgramScheduler.interfaces.SaveMediaInfoListener;
import com.symero.planyourgramScheduler.interfaces.SaveSequenceListener;
import com.symero.planyourgramScheduler.interfaces.SaveStrategyGridDataListener;
import com.symero.planyourgramScheduler.interfaces.SaveStrategyGridSequencedataListener;
import com.symero.planyourgramScheduler.interfaces.SaveStrategyThemeListener;
import com.symero.planyourgramScheduler.interfaces.StrategyGridSequenceResponseListener;
import com.symero.planyourgramScheduler.model.DeviceData;
import com.symero.planyourgramScheduler.model.DeviceDataInfo;
import com.symero.planyourgramScheduler.model.DeviceDataResponse;
import com.symero.planyourgramScheduler.model.DevicePlannType;
import com.symero.planyourgramScheduler.model.FileExistOrNotResponse;
import com.symero.planyourgramScheduler.model.GetImageRequestData;
import com.symero.planyourgramScheduler.model.HashtagSuggestionAPIResponse;
import com.symero.planyourgramScheduler.model.IGUserDetailsPublicAPIResponseAfter12Post;
import com.symero.planyourgramScheduler.model.ImageDataResponse;
import com.symero.planyourgramScheduler.model.QueryIdURLData;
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
import com.symero.planyourgramScheduler.rest.ApiClient;
import com.symero.planyourgramScheduler.rest.ApiInterface;
import com.symero.planyourgramScheduler.setting.Constant;
import com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.PlannStroryGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.StoryAccountPagerFragment;
import com.symero.planyourgramScheduler.views.Fragments.UpgradeNowFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields and no constructor of its own, so instance and static methods alike depend only on
 * their arguments and on the singletons and static members they reach (DataHandler,
 * DataBaseOperations, AppManager, the fragment classes).
 */
public class RetrofitMethodCall {


    /**
     * Uploads the first queued item as a multipart request with the file, its server-side name and
     * the sequence text. The name has the form imageId_userId, with "_st" added for stories and
     * ".mp4" or ".jpg" as the extension. The call is fire-and-forget: nothing is returned or
     * reported back.
     */
    private void uploadImageFile(Context context, HashMap<String, Object> objectHashMap, String isVideo, String sequenceData) {
        ImageItem imageItem = new ImageItem();
        // The map must hold an ArrayList<ImageItem> under "arrayListOfUploadableData", and only
        // element 0 is uploaded. A missing key or an empty list throws out of this method, since
        // it has no try block.
        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) objectHashMap.get("arrayListOfUploadableData");
        imageItem = imageItems.get(0);
        // Only the value "yes" (any case) counts as video here and records an mp4 name. Every
        // other value, including "no", records a jpg name through DataHandler.
        if (isVideo.equalsIgnoreCase("yes")) {
            DataHandler.saveFullFileNameInMp4(context, imageItem.imageId + "", "mp4");
        } else {
            DataHandler.saveFullFileNameInJPGInServer(context, imageItem.imageId + "", "jpg");
        }
        String imageName;
        // The story flag must be exactly "1" to add the "_st" suffix. Example: imageId 42, userId
        // 7, isStory "1", isVideo "yes" gives "42_7_st.mp4". The same item with isStory "0" and
        // isVideo "no" gives "42_7.jpg".
        if (imageItem.isStory.equalsIgnoreCase("1")) {
            // Here the extension test compares against "no", while the earlier branch compares
            // against "yes". An isVideo value that is neither word therefore records a jpg name
            // but gets an ".mp4" upload name.
            if (isVideo.equalsIgnoreCase("no")) {
                imageName = imageItem.imageId + "_" + imageItem.userId + "_st.jpg";
            } else {
                imageName = imageItem.imageId + "_" + imageItem.userId + "_st.mp4";
            }
        } else {
            if (isVideo.equalsIgnoreCase("no")) {
                imageName = imageItem.imageId + "_" + imageItem.userId + ".jpg";
            } else {
                imageName = imageItem.imageId + "_" + imageItem.userId + ".mp4";
            }
        }

        ApiInterface request = ApiClient.getInstagramClient().create(ApiInterface.class);
        // The File is built from the bare name with no directory, so its path resolves relative to
        // the process working directory.
        File file = new File(imageName);
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), imageName);
        RequestBody sequences = RequestBody.create(MediaType.parse("text/plain"), sequenceData);
        // The file's bytes form the body of the multipart part. The plain-text bodies carry the
        // name and the sequence string as separate form fields.
        RequestBody path = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The part is sent under the form field "image", with a filename equal to imageName,
        // because file.getName() of a bare name is the name itself.
        MultipartBody.Part calendar = MultipartBody.Part.createFormData("image", file.getName(), path);
        Call<UploadImageFile> call = request.uploadImageFile(calendar, fileName, sequences);
        // Both callbacks are empty, so neither the caller nor the UI learns whether the upload
        // succeeded.
        call.enqueue(new Callback<UploadImageFile>() {

            @Override
            public void onResponse(Call<UploadImageFile> call, Response<UploadImageFile> response) {
            }

            @Override
            public void onFailure(Call<UploadImageFile> call, Throwable t) {
            }
        });
    }


    /**
     * Requests the next page of a profile's media from the public web endpoint, after the given
     * cursor, and hands the typed response to the listener. The return value carries no data:
     * every path ends by returning an empty string, and the real result arrives later through the
     * listener.
     */
    public static String getUserDetailsByPublicAPIAfter12Posts(Context context, String queryType, String userId, String userNameToSearch, String endCursor, final IGUserDetailsPublicAPIResponseAfter12PostsListener igUserDetailsPublicAPIResponseAfter12PostsListener) {
        try {
            // The map of query parameters and the map of headers are both passed to the
            // ApiInterface method, which places them on the request.
            final Map<String, String> queryParams = new HashMap<String, String>();
            QueryIdURLData queryIdURLData = new QueryIdURLData();
            queryIdURLData.setId(userId);
            // The paging variables are the profile id, a fixed count string "28" as "first", and
            // the caller's endCursor as "after". Gson serialises them into the JSON sent as
            // "variables".
            queryIdURLData.setFirst("28");
            queryIdURLData.setAfter(endCursor);

            Gson gson = new Gson();
            // This one JSON string feeds both the encoded "variables" parameter and the
            // X-Instagram-Gis header computation below. Any change to how it is built changes both
            // values together.
            final String json = gson.toJson(queryIdURLData);



            // A queryType of "query_id" (any case) uses DataHandler.QUERY_ID. Any other queryType
            // uses DataHandler.QUERY_HASH, with queryType itself as the parameter name. In both
            // cases an empty stored value falls back to the literal written in the code.
            if (queryType.equalsIgnoreCase("query_id")) {
                if (!DataHandler.QUERY_ID.equalsIgnoreCase("")) {
                    queryParams.put(queryType, DataHandler.QUERY_ID);
                } else {
                    queryParams.put(queryType, "17888483320059182");
                }
            } else {
                if (!DataHandler.QUERY_HASH.equalsIgnoreCase("")) {
                    queryParams.put(queryType, DataHandler.QUERY_HASH);
                } else {
                    queryParams.put(queryType, "42323d64886122307be10013ad2dcc44");
                }
            }
            // Uri.encode percent-encodes the JSON, so braces, quotes and colons travel as escape
            // sequences inside the query value.
            queryParams.put("variables", "" + Uri.encode(json));
            Log.d("encode variables : ", " TEST :" + Uri.encode(json));

            final Map<String, String> headerMap = new HashMap<String, String>();
            headerMap.put("Dnt", "1");
            headerMap.put("Accept-Encoding", "gzip, deflate, br");
            headerMap.put("Accept-Language", "en-US,en;q=0.9,hi;q=0.8");
            headerMap.put("Accept", "*/*");
            // The Referer is formatted from userNameToSearch as that profile's page path on the
            // site, so it changes with every profile searched.
            headerMap.put("Referer", "" + String.format("https://www.instagram.com/%1$s/", userNameToSearch));
            headerMap.put("Authority", "www.instagram.com");
            headerMap.put("X-Requested-With", "XMLHttpRequest");
            // The header value comes from DataHandler.getMD5AndUTFEncodedIGGIS, which combines the
            // stored "rhx_gis" preference with the same JSON placed in "variables". The Cookie
            // header below is likewise read from stored preferences rather than from any earlier
            // response in this method.
            headerMap.put("X-Instagram-Gis", "" + DataHandler.getMD5AndUTFEncodedIGGIS(DataHandler.getImageData_Pref(context, "rhx_gis"), "" + json));
            headerMap.put("Cookie", "" + DataHandler.getImageData_Pref(context, "Cookie"));
            ApiInterface apiInterface = ApiClient.getInstagramClient().create(ApiInterface.class);

            final Call<IGUserDetailsPublicAPIResponseAfter12Post> call = apiInterface.getUserDetailsWithPublicAPIAfter12Posts(headerMap, queryParams);

            // call.request() only builds the request for logging and does not send it. The logged
            // body is empty when the request carries no body, because bodyToString returns "" for
            // null.
            Log.d("request url : ", " TEST :" + call.request().url());
            Log.d("request header : ", " TEST :" + call.request().header("Set-Cookie"));
            Log.d("request headers list : ", " TEST :" + call.request().headers().names());
            Log.d("request body : ", " TEST :" + bodyToString(call.request().body()));
            call.enqueue(new Callback<IGUserDetailsPublicAPIResponseAfter12Post>() {

                @Override
                public void onResponse(Call<IGUserDetailsPublicAPIResponseAfter12Post> call, Response<IGUserDetailsPublicAPIResponseAfter12Post> response) {
                    Log.d("response code : ", " TEST :" + response.code());
                    Log.d("response message : ", " TEST :" + response.message());
                    Log.d("response header list : ", " TEST :" + response.headers().names());
                    // Retrofit's isSuccessful is true only for 2xx codes. Any other status and any
                    // transport failure both reach the listener with the same "Error in request"
                    // text, so the listener cannot tell the two apart.
                    if (response.isSuccessful()) {
                        igUserDetailsPublicAPIResponseAfter12PostsListener.successIGUserDetailsPublicAPIResponseAfter12Posts(response);
                    } else {
                        igUserDetailsPublicAPIResponseAfter12PostsListener.failedIGUserDetailsPublicAPIResponseAfter12Posts("Error in request");
                    }
                }

                @Override
                public void onFailure(Call<IGUserDetailsPublicAPIResponseAfter12Post> call, Throwable t) {
                    igUserDetailsPublicAPIResponseAfter12PostsListener.failedIGUserDetailsPublicAPIResponseAfter12Posts("Error in request");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Fetches hashtag suggestions for a word by sending it with a leading "#". For example,
     * "travel" is requested as "#travel". The listener gets the raw Response on success, or "Error
     * in request" for a non-2xx status or a network failure.
     */
    public static void getHashtagSuggestionList(String queryType, final HashtagSuggestionListener hashtagSuggestionListener) {
        try {
            ApiInterface apiInterface = ApiClient.getInstagramClient().create(ApiInterface.class);

            final Call<HashtagSuggestionAPIResponse> call = apiInterface.getPredictiveHashtags("#" + queryType);

            Log.d("request url : ", " TEST :" + call.request().url());
            Log.d("request body : ", " TEST :" + bodyToString(call.request().body()));
            call.enqueue(new Callback<HashtagSuggestionAPIResponse>() {

                @Override
                public void onResponse(Call<HashtagSuggestionAPIResponse> call, Response<HashtagSuggestionAPIResponse> response) {
                    if (response.isSuccessful()) {
                        hashtagSuggestionListener.successHashtagSuggestion(response);
                    } else {
                        hashtagSuggestionListener.failedHashtagSuggestion("Error in request");
                    }
                }

                @Override
                public void onFailure(Call<HashtagSuggestionAPIResponse> call, Throwable t) {
                    hashtagSuggestionListener.failedHashtagSuggestion("Error in request");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends one strategy grid entry to the app's own server and returns the caller's map to the
     * listener on every outcome. This lets the caller keep working through its upload queue after
     * each reply.
     */
    public static void uploadStrategyDataToServer(final HashMap<String, Object> stringObjectHashMap, final SaveStrategyGridDataListener saveStrategyGridDataListener) {
        try {
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);
            // Only element 0 of "arrayListOfUploadableStrategyGridData" is sent per call. An empty
            // or absent list throws here, the catch below prints it, and the listener is never
            // told.
            ArrayList<StrategyGridData> strategyGridData = (ArrayList<StrategyGridData>) stringObjectHashMap.get("arrayListOfUploadableStrategyGridData");
            StrategyGridData strategyGridDataobj = strategyGridData.get(0);

            SaveStrategyData saveStrategyData = new SaveStrategyData();
            // Only the strategy name goes through ImageItem.encodeBase. The id, grid, colour,
            // deleted and story fields are copied as they are.
            saveStrategyData.setStrategyName(ImageItem.encodeBase(strategyGridDataobj.strategyName));
            saveStrategyData.setLinkedInstagramId(strategyGridDataobj.instagramID);
            saveStrategyData.setGridId(strategyGridDataobj.strategyGridId);
            saveStrategyData.setStrategyId(strategyGridDataobj.strategyId);
            saveStrategyData.setStrategyColor(strategyGridDataobj.strategyColor);
            saveStrategyData.setIsDeleted(strategyGridDataobj.isDeleted);
            saveStrategyData.setIsStory((strategyGridDataobj.isStory));

            Call<SaveStrategyDataResponse> call = request.saveStrategyGriddataFromServer(saveStrategyData);
            Log.d("request url : ", " TEST :" + call.request().url());
            Log.d("request body : ", " TEST :" + bodyToString(call.request().body()));
            call.enqueue(new Callback<SaveStrategyDataResponse>() {
                @Override
                public void onResponse(Call<SaveStrategyDataResponse> call, Response<SaveStrategyDataResponse> response) {
                    if (response.isSuccessful()) {
                        // The same map object the caller passed in is handed back, so any changes
                        // the caller made to it after this call are visible in the callback.
                        saveStrategyGridDataListener.successSaveStrategyGridData(response, stringObjectHashMap);
                    } else {
                        saveStrategyGridDataListener.failedSaveStrategyGridData("Error in request", stringObjectHashMap);
                    }
                }

                @Override
                public void onFailure(Call<SaveStrategyDataResponse> call, Throwable t) {
                    saveStrategyGridDataListener.failedSaveStrategyGridData("Error in request", stringObjectHashMap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches user details with Constant.ACCESS_TOKEN rather than a token taken from a stored
     * account. It reports the response, or "Error in request", to the splash listener.
     */
    public void loginToInstagramOnSplash(final InstagarmLoginOnSplashListener instagarmLoginOnSplashListener) {
        try {
            ApiInterface apiInterface = ApiClient.getInstagramUserClient().create(ApiInterface.class);
            final Call<UserDetailsResponse> call = apiInterface.getUserDetails(Constant.ACCESS_TOKEN);

            Log.d("request url : ", " TEST :" + call.request().url());
            call.enqueue(new Callback<UserDetailsResponse>() {

                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                    if (response.isSuccessful()) {
                        instagarmLoginOnSplashListener.successInstgarmLoginOnSplash(response);
                    } else {
                        instagarmLoginOnSplashListener.failedInstgarmLoginOnSplash("Error in request");
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    instagarmLoginOnSplashListener.failedInstgarmLoginOnSplash("Error in request");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Refreshes one account's stored profile from the user endpoint and then moves on to the next
     * account in userDetailsArrayList. Each successful reply stores the day's follower data and
     * the user row, and may download a new profile picture. It then removes the head of the list
     * and either passes the rest to DataHandler.callUpdateUserLoginDataAPI or, after the last
     * account, starts the V3 login data call.
     */
    public static void collectUserInstagramInfo(final Activity activity, final ArrayList<UserDetails> userDetailsArrayList, final String userIGId, final String accessToken) {
        try {

            // These are captured as final because they are used inside the asynchronous callback
            // below, after this method has returned.
            final DataBaseOperations DBO = DataBaseOperations.getInstance(activity);
            final AppManager appManager = (AppManager) activity.getApplication();
            final DataHandler dataHandler = DataHandler.getInstance();

            ApiInterface apiInterface = ApiClient.getInstagramUserClient().create(ApiInterface.class);
            final Call<UserDetailsResponse> call = apiInterface.getUserDetails(accessToken);
            Log.d("request url : ", " TEST :" + call.request().url());
            call.enqueue(new Callback<UserDetailsResponse>() {
                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                    // Only a 2xx reply does any work. A non-2xx reply logs nothing and leaves the
                    // list untouched, so the remaining accounts are not processed from here.
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.code());

                        final com.symero.planyourgramScheduler.model.UserDetails userDetails = response.body().getData();
                        Log.d("response : ", " TEST :" + userDetails);
                        try {
                            // The token is attached before saving because the response data does
                            // not carry it. The date is stored as the current epoch milliseconds
                            // written as text.
                            userDetails.setAccessToken(accessToken);
                            userDetails.setDate(System.currentTimeMillis() + "");

                            // Stays 0 when getLastDateInDataBase returns something that
                            // Long.parseLong cannot read, or when it throws. A 0 sends the code
                            // down the "no earlier entry" branch.
                            long dateOfLastEntry = 0;
                            try {
                                dateOfLastEntry = Long.parseLong(appManager.getLastDateInDataBase(userDetails.getUserIGId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (dateOfLastEntry != 0) {
                                    // If getDateDifference returns 0 for now and the last stored
                                    // entry, the existing follower row is updated. Any other
                                    // result, or no earlier entry at all, appends a new per-day
                                    // row, so repeated refreshes within one period do not pile up
                                    // duplicate rows.
                                    if (dataHandler.getDateDifference(System.currentTimeMillis(), dateOfLastEntry) == 0) {
                                        DBO.updateUsersFollowedByInformation(DBO, userDetails);
                                    } else {
                                        DBO.saveUsersFollowersCountPerDay(DBO, userDetails);
                                    }
                                } else {
                                    DBO.saveUsersFollowersCountPerDay(DBO, userDetails);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // If no stored row exists for this user, usersInfo is null or the
                                // comparison throws. The catch below then skips the picture
                                // download, and the user row is still saved afterwards.
                                UserDetails usersInfo = appManager.getUserDetailsFromDBByUserId(userDetails.getUserIGId());
                                // The download happens only when the stored picture URL differs
                                // from the one just returned, so unchanged profiles cost no image
                                // fetch.
                                if (!usersInfo.profilePicUrl.equals(userDetails.getProfilePicUrl())) {
                                    // Both directories sit under the app's folder on external
                                    // storage: one per user id, and one shared "users_dp" folder.
                                    // mkdirs is called only when the path does not already exist.
                                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + activity.getPackageName() + "/.Plann_That/" + userDetails.getUserIGId() + "";
                                    File projDir = new File(dirPath);
                                    if (!projDir.exists() && !projDir.isDirectory()) {
                                        projDir.mkdirs();
                                    }
                                    final String profilePicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + activity.getPackageName() + "/.Plann_That/users_dp";
                                    File dpFilePath = new File(profilePicPath);
                                    if (!dpFilePath.exists() && !dpFilePath.isDirectory()) {
                                        dpFilePath.mkdirs();
                                    }
                                    // AsyncTask.execute runs the fetch on a background executor,
                                    // keeping the network read off the callback thread. Errors
                                    // there are silently dropped, so a failed download leaves any
                                    // earlier picture file in place.
                                    AsyncTask.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Bitmap bitmap = dataHandler.getBitmapFromUrl(userDetails.getProfilePicUrl());
                                                // The picture is stored in users_dp under a file
                                                // named by the user's IG id alone, with no
                                                // extension.
                                                File usersDpPath = new File(profilePicPath + "/" + userDetails.getUserIGId());
                                                dataHandler.saveBitmapToUsersFolder(usersDpPath, bitmap);
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Saving comes after the picture check on purpose. The comparison
                                // above must see the previously stored URL, and saving first would
                                // make the URLs always match.
                                DBO.saveUserformation(DBO, userDetails);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The list is treated as a queue with the current account at index 0.
                            // Example: [A, B] becomes [B], and [B] is passed on to
                            // callUpdateUserLoginDataAPI. Later [B] becomes empty, which triggers
                            // getLoginUserDataV3APICall with every user in the app.
                            if (userDetailsArrayList.size() > 0) {
                                userDetailsArrayList.remove(0);
                                if (userDetailsArrayList.size() == 0) {
                                    // The list is already empty at this point, so clear() changes
                                    // nothing before the background V3 call is started.
                                    userDetailsArrayList.clear();
                                    AsyncTask.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            dataHandler.getLoginUserDataV3APICall(activity, appManager.getAllUsersInApp(), appManager);
                                        }
                                    });
                                } else {
                                    DataHandler.callUpdateUserLoginDataAPI(userDetailsArrayList, activity, appManager, dataHandler);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    // A transport failure is only logged. The list keeps its head, and no further
                    // account is processed from this callback.
                    Log.d("ContentValues", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the shared static story fragment list with one StoryAccountPagerFragment per
     * logged-in user. Each fragment gets the user's name, IG id and access token as arguments, and
     * the method returns that same static list object.
     */
    public ArrayList<Fragment> getArrayListOfFragmentsForStories(DataHandler dataHandler) {
        try {
            // The list is cleared in place, so any holder of the earlier reference (such as a
            // pager adapter) sees it emptied and refilled.
            PlannStroryGridFragment3.storyFragmentList.clear();
            for (int i = 0; i < dataHandler.usersLogedInn.size(); i++) {
                UserDetails details = dataHandler.usersLogedInn.get(i);
                StoryAccountPagerFragment storyFragment = new StoryAccountPagerFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("user_name", details.userName);
                mBundle.putString("user_id", details.userIGId);
                mBundle.putString("access_token", details.accessToken);
                storyFragment.setArguments(mBundle);
                PlannStroryGridFragment3.storyFragmentList.add(storyFragment);
                // The title is overwritten on each pass, so it ends up showing the last user in
                // usersLogedInn. With no users the loop does not run, and the title keeps its old
                // text.
                PlannStroryGridFragment3.storyFeedTitle.setText("@" + details.userName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the static field is replaced by a new empty list and that list is
            // returned. Holders of the old reference keep whatever was added to it before the
            // failure.
            return PlannStroryGridFragment3.storyFragmentList = new ArrayList<>();
        }
        return PlannStroryGridFragment3.storyFragmentList;
    }


    /**
     * Builds the feed pager fragments in the same way as the story version, using
     * PlanGridFragment3's static list and title. Unlike the story version, it returns null on an
     * exception and leaves the static list as partly filled as it was when the exception occurred.
     */
    public ArrayList<Fragment> getArrayListOfFragments(DataHandler dataHandler) {
        try {
            PlanGridFragment3.fragmentList.clear();
            for (int i = 0; i < dataHandler.usersLogedInn.size(); i++) {
                UserDetails details = dataHandler.usersLogedInn.get(i);
                AccountPagerFragment fr1 = new AccountPagerFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("user_name", details.userName);
                mBundle.putString("user_id", details.userIGId);
                mBundle.putString("access_token", details.accessToken);
                fr1.setArguments(mBundle);
                PlanGridFragment3.fragmentList.add(fr1);
                PlanGridFragment3.feedTitle.setText("@" + details.userName);
            }
            return PlanGridFragment3.fragmentList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Asks the app's server for the image sequence of one Instagram id and passes the response and
     * the caller's map to the listener. Every listener call is wrapped in its own try block, so an
     * exception thrown by the listener is printed instead of escaping into Retrofit's callback.
     */
    public void getSequenceFileFromServer(String instagramId, final HashMap<String, Object> stringObjectHashMap, final GetSequenceListener getSequenceListener) {
        try {
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);

            UserData userData = new UserData();
            userData.setInstagramId(instagramId);

            Call<SequenceDataResponse> call = request.getImageSequenceFromServer(userData);
            call.enqueue(new Callback<SequenceDataResponse>() {
                @Override
                public void onResponse(Call<SequenceDataResponse> call, Response<SequenceDataResponse> response) {
                    if (response.isSuccessful()) {
                        try {
                            getSequenceListener.successGetSequence(response, stringObjectHashMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // A non-2xx reply and a transport failure both report "Error in
                            // response", so the listener sees no difference between them.
                            getSequenceListener.failedGetSequence("Error in response",stringObjectHashMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SequenceDataResponse> call, Throwable t) {
                    try {
                        getSequenceListener.failedGetSequence("Error in response",stringObjectHashMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the strategy themes linked to an Instagram id and reports the typed response to the
     * listener. A 2xx reply also logs the body's own status code; that line assumes a non-null
     * body.
     */
    public static void getStrategyPlannThemeFromServer(String instagramId, final GetStrategyThemeListener getStrategyThemeListener) {
        try {
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);

            StrategyThemeUserData strategyThemeUserData = new StrategyThemeUserData();
            strategyThemeUserData.setLinkedInstagramId(instagramId);

            Call<StrategyThemeResponse> call = request.getStrategyPlannThemeFromServer(strategyThemeUserData);
            call.enqueue(new Callback<StrategyThemeResponse>() {
                @Override
                public void onResponse(Call<StrategyThemeResponse> call, Response<StrategyThemeResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.body().getStatusCode());
                        getStrategyThemeListener.successGetStrategyTheme(response);
                    } else {
                        getStrategyThemeListener.failedGetStrategyTheme("Error in response");
                    }
                }

                @Override
                public void onFailure(Call<StrategyThemeResponse> call, Throwable t) {
                    Log.d("error msg : ", " TEST :" + t.getMessage());
                    getStrategyThemeListener.failedGetStrategyTheme("Error in response");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a prepared theme list to the server and reports the response, or "Error in response",
     * to the listener. Only saveStrategyThemeDataArrayList goes into the request; the instagramId
     * argument is not read.
     */
    public static void saveStrategyPlannThemeToServer(SaveStrategyThemeDataArrayList saveStrategyThemeDataArrayList, String instagramId, final SaveStrategyThemeListener saveStrategyThemeListener) {
        try {
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);

            Call<SaveStrategyThemeResponse> call = request.saveStrategyPlannThemedataToServer(saveStrategyThemeDataArrayList);
            call.enqueue(new Callback<SaveStrategyThemeResponse>() {
                @Override
                public void onResponse(Call<SaveStrategyThemeResponse> call, Response<SaveStrategyThemeResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.body().getStatusCode());
                        saveStrategyThemeListener.successSaveStrategyTheme(response);
                    } else {
                        saveStrategyThemeListener.failedSaveStrategyTheme("Error in response");
                    }
                }

                @Override
                public void onFailure(Call<SaveStrategyThemeResponse> call, Throwable t) {
                    Log.d("error msg : ", " TEST :" + t.getMessage());
                    saveStrategyThemeListener.failedSaveStrategyTheme("Error in response");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the strategy grid sequence for an Instagram id, sending updatedAt with it. The
     * caller's map comes back through the listener on every outcome, so the caller can continue
     * its chain of calls.
     */
    public static void getStrategyGridSequencedataFromServer(final String instagramId, String updatedAt, final HashMap<String, Object> stringObjectHashMap, final StrategyGridSequenceResponseListener strategyGridSequenceResponseListener) {
        try {
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);

            StrategyGridSequenceRequestData strategyGridSequenceRequestData = new StrategyGridSequenceRequestData();
            strategyGridSequenceRequestData.setLinkedInstagramId(instagramId);
            strategyGridSequenceRequestData.setUpdatedAt(updatedAt);

            Call<StrategyGridSequenceResponse> call = request.getStrategyGridSequencedataFromServer(strategyGridSequenceRequestData);
            call.enqueue(new Callback<StrategyGridSequenceResponse>() {
                @Override
                public void onResponse(Call<StrategyGridSequenceResponse> call, Response<StrategyGridSequenceResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.body());
                        strategyGridSequenceResponseListener.successStrategyGridSequenceResponse(response,stringObjectHashMap);
                    } else {
                        strategyGridSequenceResponseListener.failedStrategyGridSequenceResponse("Error in response",stringObjectHashMap);
                    }
                }

                @Override
                public void onFailure(Call<StrategyGridSequenceResponse> call, Throwable t) {
                    Log.d("error msg : ", " TEST :" + t.getMessage());
                    strategyGridSequenceResponseListener.failedStrategyGridSequenceResponse("Error in response",stringObjectHashMap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uploads the locally stored feed strategy sequence for the account named in the first queued
     * StrategyGridData. The sequence text comes from DataHandler.readFromStrategyFile for that id,
     * and the server reply goes to the listener along with the caller's map.
     */
    public static void saveStrategyGridSequencedataToServer(final Context context, final HashMap<String, Object> stringObjectHashMap, final SaveStrategyGridSequencedataListener saveStrategyGridSequencedataListener) {
        try {
            DataHandler dataHandler = DataHandler.getInstance();
            // Only element 0 is read, and only for its instagramID. An empty or missing list
            // throws here, the outer catch prints it, and the listener is not called.
            ArrayList<StrategyGridData> strategyGridData = (ArrayList<StrategyGridData>) stringObjectHashMap.get("arrayListOfUploadableStrategyGridData");
            StrategyGridData strategyGridDataobj = strategyGridData.get(0);
            String instagramId = strategyGridDataobj.instagramID;
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);

            SaveSequenceRequestData saveSequenceRequestData = new SaveSequenceRequestData();
            saveSequenceRequestData.setInstagramId(instagramId);
            String sequenceArray = dataHandler.readFromStrategyFile(context, instagramId);
            saveSequenceRequestData.setSequenceArray(sequenceArray);

            Call<SaveSequenceResponseData> call = request.saveStrategyGridSequencedataToServer(saveSequenceRequestData);
            call.enqueue(new Callback<SaveSequenceResponseData>() {
                @Override
                public void onResponse(Call<SaveSequenceResponseData> call, Response<SaveSequenceResponseData> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.body());
                        saveStrategyGridSequencedataListener.successSaveStrategyGridSequencedata(response, stringObjectHashMap);
                    } else {
                        saveStrategyGridSequencedataListener.failedSaveStrategyGridSequencedata("Error in response", stringObjectHashMap);
                    }
                }

                @Override
                public void onFailure(Call<SaveSequenceResponseData> call, Throwable t) {
                    Log.d("error msg : ", " TEST :" + t.getMessage());
                    saveStrategyGridSequencedataListener.failedSaveStrategyGridSequencedata("Error in response", stringObjectHashMap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as the feed version above, but it reads the story sequence with
     * readFromStoryStrategyFile and posts to the story sequence endpoint. The activity argument is
     * not read.
     */
    public static void saveStoryStrategyGridSequencedataToServer(Activity activity,final Context context, final HashMap<String, Object> stringObjectHashMap, final SaveStrategyGridSequencedataListener saveStrategyGridSequencedataListener) {
        try {

            DataHandler dataHandler = DataHandler.getInstance();
            ArrayList<StrategyGridData> strategyGridData = (ArrayList<StrategyGridData>) stringObjectHashMap.get("arrayListOfUploadableStrategyGridData");
            StrategyGridData strategyGridDataobj = strategyGridData.get(0);
            String instagramId = strategyGridDataobj.instagramID;
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);

            SaveSequenceRequestData saveSequenceRequestData = new SaveSequenceRequestData();
            saveSequenceRequestData.setInstagramId(instagramId);
            String sequenceArray = dataHandler.readFromStoryStrategyFile(context, instagramId);
            saveSequenceRequestData.setSequenceArray(sequenceArray);
            Call<SaveSequenceResponseData> call = request.saveStrategyStoryGridSequencedataToServer(saveSequenceRequestData);
            call.enqueue(new Callback<SaveSequenceResponseData>() {
                @Override
                public void onResponse(Call<SaveSequenceResponseData> call, Response<SaveSequenceResponseData> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.body());
                        saveStrategyGridSequencedataListener.successSaveStrategyGridSequencedata(response, stringObjectHashMap);
                    } else {
                        saveStrategyGridSequencedataListener.failedSaveStrategyGridSequencedata("Error in response", stringObjectHashMap);
                    }
                }

                @Override
                public void onFailure(Call<SaveSequenceResponseData> call, Throwable t) {
                    Log.d("error msg : ", " TEST :" + t.getMessage());
                    saveStrategyGridSequencedataListener.failedSaveStrategyGridSequencedata("Error in response", stringObjectHashMap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overload that takes the Instagram id directly instead of a queued StrategyGridData. It
     * chooses between feed and story sequence by isStory, and it always passes null as the map to
     * the listener, so listeners used with it must accept a null map.
     */
    public static void saveStrategyGridSequencedataToServer(final Context context, String isStory, String instagramId, final SaveStrategyGridSequencedataListener saveStrategyGridSequencedataListener) {
        try {
            DataHandler dataHandler = DataHandler.getInstance();
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);

            SaveSequenceRequestData saveSequenceRequestData = new SaveSequenceRequestData();
            saveSequenceRequestData.setInstagramId(instagramId);
            // Only "NO" (any case) selects the feed file and feed endpoint. Every other value,
            // including "no " with a trailing space, is treated as a story.
            if (isStory.equalsIgnoreCase("NO")) {
                String sequenceArray = dataHandler.readFromStrategyFile(context, instagramId);
                saveSequenceRequestData.setSequenceArray(sequenceArray);

                Call<SaveSequenceResponseData> call = request.saveStrategyGridSequencedataToServer(saveSequenceRequestData);
                call.enqueue(new Callback<SaveSequenceResponseData>() {
                    @Override
                    public void onResponse(Call<SaveSequenceResponseData> call, Response<SaveSequenceResponseData> response) {
                        if (response.isSuccessful()) {
                            Log.d("statusCode : ", " TEST :" + response.body());
                            // This line calls getStatusCode on the body, so a 2xx reply with an
                            // empty body throws inside the callback before the listener is
                            // reached.
                            Log.d("statusCode val : ", " TEST :" + response.body().getStatusCode());
                            saveStrategyGridSequencedataListener.successSaveStrategyGridSequencedata(response, null);
                        } else {
                            saveStrategyGridSequencedataListener.failedSaveStrategyGridSequencedata("Error in response", null);
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveSequenceResponseData> call, Throwable t) {
                        Log.d("error msg : ", " TEST :" + t.getMessage());
                        saveStrategyGridSequencedataListener.failedSaveStrategyGridSequencedata("Error in response", null);
                    }
                });
            } else {
                String sequenceArray = dataHandler.readFromStoryStrategyFile(context, instagramId);
                saveSequenceRequestData.setSequenceArray(sequenceArray);

                Call<SaveSequenceResponseData> call = request.saveStrategyStoryGridSequencedataToServer(saveSequenceRequestData);
                call.enqueue(new Callback<SaveSequenceResponseData>() {
                    @Override
                    public void onResponse(Call<SaveSequenceResponseData> call, Response<SaveSequenceResponseData> response) {
                        if (response.isSuccessful()) {
                            Log.d("statusCode : ", " TEST :" + response.body());
                            Log.d("statusCode val : ", " TEST :" + response.body().getStatusCode());
                            saveStrategyGridSequencedataListener.successSaveStrategyGridSequencedata(response, null);
                        } else {
                            saveStrategyGridSequencedataListener.failedSaveStrategyGridSequencedata("Error in response", null);
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveSequenceResponseData> call, Throwable t) {
                        Log.d("error msg : ", " TEST :" + t.getMessage());
                        saveStrategyGridSequencedataListener.failedSaveStrategyGridSequencedata("Error in response", null);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a caller-built sequence string for an Instagram id to the sequence endpoint. Despite
     * the name it uploads rather than downloads, and it returns the caller's map to the listener
     * on every outcome.
     */
    public void saveSequenceFileFromServer(String instagramId, String sequenceArray, final HashMap<String, Object> stringObjectHashMap, final SaveSequenceListener saveSequenceListener) {
        try {
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);

            SaveSequenceRequestData saveSequenceRequestData = new SaveSequenceRequestData();
            saveSequenceRequestData.setInstagramId(instagramId);
            saveSequenceRequestData.setSequenceArray(sequenceArray);

            Call<SaveSequenceResponseData> call = request.saveSequenceToServer(saveSequenceRequestData);
            call.enqueue(new Callback<SaveSequenceResponseData>() {
                @Override
                public void onResponse(Call<SaveSequenceResponseData> call, Response<SaveSequenceResponseData> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.code());
                        saveSequenceListener.successSaveSequence(response, stringObjectHashMap);
                    } else {
                        saveSequenceListener.failedSaveSequence("Error in response", stringObjectHashMap);
                    }
                }

                @Override
                public void onFailure(Call<SaveSequenceResponseData> call, Throwable t) {
                    saveSequenceListener.failedSaveSequence("Error in response", stringObjectHashMap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server whether a file exists for the given Instagram id and image id.
     * Constant.FILE_EXTENTION is passed as the third argument, so every check uses that one
     * extension whatever the item's type.
     */
    public void getIfFileExistOrNot(String instagramId, String imageId, final HashMap<String, Object> stringObjectHashMap, final FileExistOrNotListener fileExistOrNotListener) {
        try {
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);
            Call<FileExistOrNotResponse> call = request.checkForFileExistOrNot(instagramId, imageId, Constant.FILE_EXTENTION);
            call.enqueue(new Callback<FileExistOrNotResponse>() {
                @Override
                public void onResponse(Call<FileExistOrNotResponse> call, Response<FileExistOrNotResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.code());
                        fileExistOrNotListener.successFileExistOrNot(response, stringObjectHashMap);
                    } else {
                        fileExistOrNotListener.failedFileExistOrNot("Error in response", stringObjectHashMap);
                    }
                }

                @Override
                public void onFailure(Call<FileExistOrNotResponse> call, Throwable t) {
                    fileExistOrNotListener.failedFileExistOrNot("Error in response", stringObjectHashMap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns a request body into text for the debug logs. A null body gives "", and an IOException
     * while writing gives the fixed text "did not work", so logging never throws.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            // readUtf8 drains the buffer. The buffer is local to this call, so reading it has no
            // effect on the real request.
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }


    /**
     * Requests media information for an Instagram id, asking for a delta only when local data
     * already exists. The timestamp is sent only if dateTimeUpdated is non-empty and the
     * updated-media table holds at least one row for that id; otherwise "NA" is sent.
     */
    public void getMediaInfoFromServer(Context context, String instagramID, String dateTimeUpdated, final HashMap<String, Object> stringObjectHashMap, final GetMediaInfoListener getMediaInfoListener) {
        try {
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);

            // "NA" is the default and also the result whenever the database lookup throws.
            // Example: dateTimeUpdated "1500" with zero local rows still sends "NA", and the same
            // value with three rows sends "1500".
            String dateTime = "NA";
            if(dateTimeUpdated!=null && !dateTimeUpdated.equalsIgnoreCase("")) {
                try {
                    DataBaseOperations DBO = DataBaseOperations.getInstance(context);
                    Cursor csr = DBO.getAllMediaInformationUserWiseFromUpdatedTable(context, DBO, instagramID);
                    if(csr.getCount() != 0){
                        dateTime = dateTimeUpdated;
                    }
                    // The cursor is closed only when getCount succeeds. If getCount throws, the
                    // catch below skips the close.
                    csr.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            GetImageRequestData getImageRequestData = new GetImageRequestData();
            getImageRequestData.setInstagramId(instagramID);
            getImageRequestData.setUpdated_time(dateTime);

            Call<ImageDataResponse> call = request.getMediaInfo(getImageRequestData);
            call.enqueue(new Callback<ImageDataResponse>() {
                @Override
                public void onResponse(Call<ImageDataResponse> call, Response<ImageDataResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.code());
                        getMediaInfoListener.successGetMediaInfo(response, stringObjectHashMap);
                    } else {
                        getMediaInfoListener.failedGetMediaInfo("Error in response", stringObjectHashMap);
                    }
                }

                @Override
                public void onFailure(Call<ImageDataResponse> call, Throwable t) {
                    getMediaInfoListener.failedGetMediaInfo("Error in response", stringObjectHashMap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the metadata of one ImageItem to the server. The caption goes through
     * ImageItem.encodeBase, the posted flag is sent as is_been_posted, and the post date is sent
     * as notification2fire. The listener receives the caller's map on every outcome.
     */
    public void saveMediaInfoToServer(ImageItem imageItem, final HashMap<String, Object> stringObjectHashMap, final SaveMediaInfoListener saveMediaInfoListener) {
        try {

            UploadImageRequestData uploadImageRequestData = new UploadImageRequestData();
            uploadImageRequestData.setInstagramId(imageItem.userId);
            uploadImageRequestData.setImage_name(imageItem.imageId);
            uploadImageRequestData.setCaption(ImageItem.encodeBase(imageItem.caption));
            uploadImageRequestData.setIs_video(imageItem.isVideo);
            uploadImageRequestData.setIsStory(imageItem.isStory);
            uploadImageRequestData.setIs_been_posted(imageItem.posted);
            uploadImageRequestData.setNotification2fire(imageItem.postDate);
            uploadImageRequestData.setIs_carousel(imageItem.isCarousel);
            uploadImageRequestData.setIsStrategy(imageItem.isStrategy);

            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);
            Call<UploadImageResponse> call = request.uploadMediaInfo(uploadImageRequestData);
            call.enqueue(new Callback<UploadImageResponse>() {
                @Override
                public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.code());
                        saveMediaInfoListener.successSaveMediaInfo(response, stringObjectHashMap);
                    } else {
                        saveMediaInfoListener.failedSaveMediaInfo("Error in response", stringObjectHashMap);
                    }
                }

                @Override
                public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                    saveMediaInfoListener.failedSaveMediaInfo("Error in response", stringObjectHashMap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports this device and its first logged-in account to the server and reads back whether the
     * account is paid. A "yes" sets the premium and trial-over flags and rechecks the user status.
     * Any HTTP reply then hides the splash progress bar, refreshes login data in the background
     * unless the login type is "login_fb", and may start the schedule data sync.
     */
    public static void saveProUserInfoAfterLogin(final Activity activity, final AppManager appManager) {
        try {
            final DataHandler dataHandler = DataHandler.getInstance();
            String accountId = "";
            String userName = "";
            try {
                // The return value of getUsersNameInApp is not used. The account fields are then
                // taken from index 0 of dataHandler.usersLogedInn, and stay "" when that list is
                // null or empty.
                appManager.getUsersNameInApp();
                if (dataHandler.usersLogedInn != null && dataHandler.usersLogedInn.size() > 0) {
                    accountId = dataHandler.usersLogedInn.get(0).userIGId;
                    userName = dataHandler.usersLogedInn.get(0).userName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String resolution = "";
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Height comes first, so a portrait screen 1080 pixels wide and 1920 high is sent
                // as "1920x1080". If reading the metrics fails, an empty string is sent.
                resolution = metrics.heightPixels + "x" + metrics.widthPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String IMEINumber = "";
            String deviceName = "";
            try {
                try {
                    IMEINumber = DataHandler.getDeviceOrAndroidId(activity);
                    deviceName = DataHandler.getDeviceName();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DeviceData deviceData = new DeviceData();
                deviceData.setAccount(accountId);
                deviceData.setDevice_name(deviceName);
                // An empty id is replaced by "NotSpecific". If getDeviceOrAndroidId returns null,
                // calling equalsIgnoreCase throws, the catch below prints it, and no request is
                // sent.
                deviceData.setDeviceId(IMEINumber.equalsIgnoreCase("") ? "NotSpecific" : IMEINumber);
                deviceData.setIs_paid_user(dataHandler.isPaidUser(activity));
                deviceData.setUser_name(userName);
                deviceData.setOs("Android");
                deviceData.setResolution(resolution);
                ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);
                Call<DeviceDataResponse> call = request.saveProUserInfo(deviceData);
                call.enqueue(new Callback<DeviceDataResponse>() {
                    @Override
                    public void onResponse(Call<DeviceDataResponse> call, Response<DeviceDataResponse> response) {
                        if (response.isSuccessful()) {
                            Log.d("statusCode : ", " TEST :" + response.code());
                            // Reading list.get(0) requires a non-empty data list. An empty list
                            // throws inside the callback, before the splash bar is hidden and
                            // before the follow-up steps run.
                            List<DeviceDataInfo> list = response.body().getData();
                            Log.d("response 1: ", " TEST :" + response.body().getStatusCode());
                            Log.d("response 2: ", " TEST :" + response.body().getMessage());
                            Log.d("response 2: ", " TEST :" + response.body().toString());
                            Log.d("response 3: ", " TEST :" + list.get(0).getIsPaidUser());

                            // Only "yes" (any case) grants premium. Any other value leaves the
                            // stored flags as they were; they are not reset to false.
                            if (list.get(0).getIsPaidUser().equalsIgnoreCase("yes")) {
                                DataHandler.setValue(true, activity, "IsPremiumForeverUser");
                                DataHandler.setValue(true, activity, "IsFreeTrialOver");

                                Log.d("statusCode : ", "Check for premium  TEST :" + DataHandler.getValue(activity, "IsPremiumForeverUser"));
                                try {
                                    dataHandler.checkForUserStatus(activity, activity, UpgradeNowFragment.daysLeft);
                                } catch (Exception e) {
                                }
                            }
                            try {
                                DataHandler.hideSplashProgreshBar();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("statusCode : ", " TEST :" + response.code());
                            Log.d("statusCode : ", "Check for premium else TEST :" + DataHandler.getValue(activity, "IsPremiumForeverUser"));
                            try {
                                DataHandler.hideSplashProgreshBar();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs after every HTTP reply, 2xx or not, but not after a transport
                        // failure. Only accounts whose stored "login_type" is not "login_fb" get
                        // their login data refreshed.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (!DataHandler.getStringValue(activity, "login_type").equals("login_fb")) {
                                    DataHandler.callUpdateUserLoginDataAPI(appManager.getAllUsersInApp(), activity, appManager, dataHandler);
                                }
                            }
                        });
                        // The sync runs only when both DataHandler checks pass, and it is started
                        // with "NO" as its first argument.
                        if (dataHandler.shoulAPICall(activity, activity)) {
                            if (dataHandler.checkIfScheduleTableExistsOrNot(activity)) {
                                dataHandler.getDataAndUploadDataAndHashtagsWithLoaderOnGridFragByRetrofit("NO", activity, activity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeviceDataResponse> call, Throwable t) {
                        Log.d("request failed : ", " TEST :");
                        try {
                            DataHandler.hideSplashProgreshBar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the same device report as saveProUserInfoAfterLogin and applies the same premium flags
     * on a "yes" reply. It does not touch the splash bar, refresh login data or start a sync, and
     * it ignores transport failures.
     */
    public static void saveProUserInfo(final Activity activity, final AppManager appManager) {
        try {
            final DataHandler dataHandler = DataHandler.getInstance();
            String accountId = "";
            String userName = "";
            try {
                appManager.getUsersNameInApp();
                if (dataHandler.usersLogedInn != null && dataHandler.usersLogedInn.size() > 0) {
                    accountId = dataHandler.usersLogedInn.get(0).userIGId;
                    userName = dataHandler.usersLogedInn.get(0).userName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String resolution = "";
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                resolution = metrics.heightPixels + "x" + metrics.widthPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String IMEINumber = "";
            String deviceName = "";
            try {
                try {
                    IMEINumber = DataHandler.getDeviceOrAndroidId(activity);
                    deviceName = DataHandler.getDeviceName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DeviceData deviceData = new DeviceData();
                deviceData.setAccount(accountId);
                deviceData.setDevice_name(deviceName);
                deviceData.setDeviceId(IMEINumber.equalsIgnoreCase("") ? "NotSpecific" : IMEINumber);
                deviceData.setIs_paid_user(dataHandler.isPaidUser(activity));
                deviceData.setUser_name(userName);
                deviceData.setOs("Android");
                deviceData.setResolution(resolution);
                ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);
                Call<DeviceDataResponse> call = request.saveProUserInfo(deviceData);
                call.enqueue(new Callback<DeviceDataResponse>() {
                    @Override
                    public void onResponse(Call<DeviceDataResponse> call, Response<DeviceDataResponse> response) {
                        if (response.isSuccessful()) {
                            Log.d("statusCode : ", " TEST :" + response.code());
                            List<DeviceDataInfo> list = response.body().getData();
                            // As in the method above, this needs at least one entry in the data
                            // list. A non-"yes" value leaves the stored premium flags unchanged.
                            if (list.get(0).getIsPaidUser().equalsIgnoreCase("yes")) {
                                DataHandler.setValue(true, activity, "IsPremiumForeverUser");
                                DataHandler.setValue(true, activity, "IsFreeTrialOver");

                                Log.d("statusCode : ", "Check for premium  TEST :" + DataHandler.getValue(activity, "IsPremiumForeverUser"));
                                try {
                                    dataHandler.checkForUserStatus(activity, activity, UpgradeNowFragment.daysLeft);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeviceDataResponse> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the purchased plan type, a JSON of the logged-in users, a device id and a plan
     * description to the server. Only the HTTP status of a 2xx reply is logged; nothing else is
     * done with the response.
     */
    public static void sendFirebaseToken(final Activity activity, final Context context, final AppManager appManager) {
        try {
            String IMEINumber = DataHandler.getDeviceOrAndroidId(context);
            JSONObject jsonObject = new JSONObject();
            try {

                // A null id is replaced by the Android id when that is non-empty, and otherwise by
                // a fixed zero-digit literal. A null id therefore never reaches the request.
                if (IMEINumber == null) {
                    if (DataHandler.getAndroidId(context) != null && !DataHandler.getAndroidId(context).equalsIgnoreCase("")) {
                        IMEINumber = DataHandler.getAndroidId(context);
                    } else {
                        IMEINumber = "000000000000000";
                    }
                }
                DevicePlannType devicePlannType = new DevicePlannType();
                devicePlannType.setPlan_type(DataHandler.getPurchagedPlann(context));
                devicePlannType.setUser_data(DataHandler.getJsonOfUsersLoggedIn(appManager));
                // the fallback id only decides whether "NotSpecific" is sent
                devicePlannType.setDeviceId((IMEINumber != null && !IMEINumber.equalsIgnoreCase("") ? IMEINumber : DataHandler.getAndroidId(context)).equalsIgnoreCase("") ? "NotSpecific" : IMEINumber);
                // During a trial the description is the remaining period followed by " Days
                // Remaining". For example, a remaining value of 5 gives "5 Days Remaining". Any
                // other plan sends DataHandler's purchased identifier instead.
                devicePlannType.setDesc(DataHandler.getPurchagedPlann(context).equalsIgnoreCase("TRIAL") ? DataHandler.getRemainingTrialPeriodTime(context) + " Days Remaining" : DataHandler.getPurchagedIdentifierToSendServer(context));

                ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);
                Call<DeviceDataResponse> call = request.sendFirebaseToken(devicePlannType);
                call.enqueue(new Callback<DeviceDataResponse>() {
                    @Override
                    public void onResponse(Call<DeviceDataResponse> call, Response<DeviceDataResponse> response) {
                        if (response.isSuccessful()) {
                            Log.d("statusCode : ", " TEST :" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeviceDataResponse> call, Throwable t) {

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uploads a story sequence string for a user id without a listener. The outcome is only
     * written to the log, so callers cannot react to it.
     */
    public static void saveStorySequenceToServer(String userId,String sequenceArray) {
        try {
            ApiInterface request = ApiClient.getDomainBaseUrl().create(ApiInterface.class);
            SaveSequenceRequestData saveSequenceRequestData = new SaveSequenceRequestData();

            saveSequenceRequestData.setInstagramId(userId);
            saveSequenceRequestData.setSequenceArray(sequenceArray);

            Call<SaveSequenceResponseData> call = request.saveStorySequencedataToServer(saveSequenceRequestData);

            call.enqueue(new Callback<SaveSequenceResponseData>() {
                @Override
                public void onResponse(Call<SaveSequenceResponseData> call, Response<SaveSequenceResponseData> response) {
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " Story sequence upload :" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<SaveSequenceResponseData> call, Throwable t) {
                    Log.d("statusCode : ", " Story sequence upload : failed");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
