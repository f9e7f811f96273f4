/*
 * Sends the app's backend requests and turns their replies into shared state and notifications.
 * Each method builds a Retrofit call from ApiClient and the FBPageApi interface and enqueues it.
 * In onResponse it reads the body through DataHandler.handleRetrofitResponse and parses the JSON,
 * then updates DataHandler fields, the Room database or static lists held here, and finally tells
 * callers through a listener interface or an event on GlobalBus or EventBus.getDefault(). A post
 * is published in stages: a container is created, media is uploaded onto it, and the container is
 * updated, with each reply supplying ids for the next stage. Static state is shared across calls,
 * notably apl, ctx, DataHandler.strategyImageName and the analytics lists and counters, and some
 * of it is assigned from outside before the methods that read it.
 */
package com.symero.planyourgramScheduler.ApiNetworkCalls;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.StrategyData;
import com.symero.planyourgramScheduler.StrategyGridData;
import com.symero.planyourgramScheduler.UsersHashtagsData;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FBTaskMgr;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.FbPurchase;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.ImageUtil;
import com.symero.planyourgramScheduler.model.FbHashtagItem;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;
import com.symero.planyourgramScheduler.model.StoryMediaData;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.rest.ApiClient;
import com.symero.planyourgramScheduler.rest.FBPageApi;
import com.symero.planyourgramScheduler.views.Fragments.ManageAnalyticsFragment;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has only static members, so the nested request classes and listener interfaces are reached as
 * ApiCalls.X without creating an instance.
 */
public class ApiCalls {
    /**
     * PostRequests.updateContainer notifies this listener once its container update gets an HTTP
     * response. Because the field is static, whichever caller assigned it last gets the callback.
     * A null value means no one is told.
     */
    public static AddPostListner apl;
    /**
     * StrategyRequests.getAllStrategyGrid passes this Context to DataBaseOperations, and
     * PostRequests.uploadImageFile uses it for the Room lookup of a saved caption. In
     * uploadImageFile a null value only skips that lookup.
     */
    public static Context ctx;

    /**
     * Posts the given JSON object as an application/json body to the device-details endpoint. The
     * reply is logged next to the sent object and nothing is reported back to the caller.
     */
    public static void sendDeviceDetailsOnStart(final JSONObject jsonObject) {
        Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).sendDeviceDetailsToServer(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String result = DataHandler.handleRetrofitResponse(response);
                Log.e("FCM data sent", String.valueOf(jsonObject)+" :Resp: "+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Asks the server to forget the device identified by type and id. The request runs
     * asynchronously and its result is only logged, so the method returns before the server has
     * answered.
     */
    public static void deleteDeviceDetailsOnLogout(String deviceType, String deviceID){
        Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).deleteDeviceDetailsFromServer(deviceType, deviceID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String result = DataHandler.handleRetrofitResponse(response);
                Log.e("delete req sent", " Resp: "+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Fills DataHandler.isRegisteredUser with the server's answer for userID. The early return
     * fires whenever the key exists, whether the stored value is true or false, so after one
     * parsed answer no further request is sent for that id. Two calls made before the first answer
     * arrives both reach the server.
     */
    public static void checkUserRegistered(final String userID) {
        final DataHandler dataHandler = DataHandler.getInstance();
        if (dataHandler.isRegisteredUser.containsKey(userID))
            return;
        Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).isRegisterUser(userID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("checkUserRegistered", "resp: " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean throws JSONException when data is absent or not a boolean. The
                    // catch then skips the put, so the id stays uncached and the next call asks
                    // again.
                    boolean isRegistered = jsonObject.getBoolean("data");
                    dataHandler.isRegisteredUser.put(userID, isRegistered);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }


    /**
     * Starts a server-side migration for one account, sending its Instagram id, page server id,
     * server user id, user id and access token. Retrofit calls onResponse for any HTTP status, so
     * onMigrationStarted runs even when the server answers with an error status. Only a transport
     * failure reaches onMigrationFailed.
     */
    public static void requestForMigration(UserDetails instaAccount, final MigrationListner migrationListener){
        Call<ResponseBody> call = ApiClient.getPostMigrationClient().create(FBPageApi.class)
                .requestMigration(instaAccount.getUserIGId(), instaAccount.getFbPageServerId(), instaAccount.getUserIdOnServer(),
                        instaAccount.getUserId(), instaAccount.getAccessToken());
        // call.request() only builds the outgoing request for this log line. The call is actually
        // sent by enqueue below.
        Log.e("RequestMigration", "request: "+call.request());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Log.e("RequestMigration", "resp: "+DataHandler.handleRetrofitResponse(response));
                migrationListener.onMigrationStarted();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RequestMigration", "resp: "+"error");
                t.printStackTrace();
                migrationListener.onMigrationFailed();
            }
        });
    }



    /**
     * Retrofit calls exactly one of onResponse and onFailure per call, so each migration request
     * ends in exactly one of these two methods.
     */
    public interface MigrationListner{
        void onMigrationStarted();
        void onMigrationFailed();
    }

    /**
     * Story-side counterparts of the post calls. They create a story container, upload an image to
     * it, and update or edit it afterwards.
     */
    public static class StoryRequests {

        /**
         * Creates an empty story container for accountId and hands a description of it to cl. No
         * image is sent here. imagePath becomes previewUrl and thumbUrl of the returned object
         * without being uploaded.
         */
        public static void createStoryContainerAndUploadFile(final Activity activity, final String accounttoken, final String accountId, final String imagePath, final CreateContainerListner cl) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Only the account id goes into the body. A JSONException while building it is
                // caught at the end, and in that case no request is sent.
                jsonObject.put("account_id",accountId);
                Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).createNewStoryContainer("Bearer " + accounttoken, RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = DataHandler.handleRetrofitResponse(response);
                            Log.e("CreateContainer", "story : " + result);
                            // Story container replies carry is_video, while post container replies
                            // parsed in PostRequests carry has_video and is_carousel. Any missing
                            // key throws JSONException, which ends the parse before cl is called.
                            JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                            FbPagePostNotUploaded postNotUploaded = new FbPagePostNotUploaded();
                            // getInt followed by +"" turns a numeric id such as 42 into the string
                            // "42" that FbPagePostNotUploaded stores.
                            postNotUploaded.containerId = jsonObject.getInt("id")+"";
                            postNotUploaded.accountId = jsonObject.getInt("account_id")+"";
                            postNotUploaded.fromStrategy = jsonObject.getBoolean("from_strategy");
                            postNotUploaded.hasVideo = jsonObject.getBoolean("is_video");
                            postNotUploaded.previewUrl = imagePath;
                            postNotUploaded.thumbUrl = imagePath;
                            postNotUploaded.url_of_next_media = jsonObject.getString("url_of_next_media");

                            if (cl != null)
                                cl.onContainerCreated(postNotUploaded);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }





        /**
         * Uploads one story image as a multipart request with three parts: the file as image/jpeg
         * under the form name file, the account id, and the strategy image name. On any HTTP
         * response it clears DataHandler.strategyImageName, posts StoryNewPostUploaded for the
         * account and calls sl. A transport failure is only printed.
         */
        public static void uploadImageFileOnContainer(final String token, final String accountId, String strategyStoryImageName, String mPath, final StoryImageUploadListner sl) {
            File file = new File(mPath);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/jpeg"),
                    file);
            RequestBody accountRequestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    accountId);
            RequestBody strategyImageName = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    strategyStoryImageName);
            // The part's filename comes from the local path, so a file at /a/b/pic.jpg is sent as
            // pic.jpg.
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).updateStrategyStoryContainerAndUploadFile("Bearer " + token,accountRequestFile, strategyImageName, body);
            Log.e("file upload", "Story request: " + call.request().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("StoryFileUpload", "Success Msg " + result);
                    // The shared strategy image name is cleared here, so a later upload starts
                    // without it unless a caller sets it again.
                    DataHandler.strategyImageName = "";
                    GlobalBus.getBus().post(new EventClass.StoryNewPostUploaded(accountId));
                    // sl receives the token and the account id. The reply text itself is not
                    // passed on.
                    if (sl != null)
                        sl.onImageUploaded(token,accountId);
                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }




        /**
         * Creates a story container and uploads the file in a single request, always sending the
         * fixed value YES as the strategy part. Unlike uploadImageFileOnContainer it leaves
         * DataHandler.strategyImageName untouched. It posts the same StoryNewPostUploaded event
         * and makes the same listener call on any HTTP response.
         */
        public static void createStoryContainerAndUploadFile(final String token, final String accountId, String mPath, final StoryImageUploadListner sl) {
            File file = new File(mPath);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/jpeg"),
                    file);
            RequestBody accountRequestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    accountId);
            RequestBody isfromStrategy = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    "YES");
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).createStoryContainerAndUploadFile("Bearer " + token,accountRequestFile, isfromStrategy, body);
            Log.e("file upload", "Story request: " + call.request().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("StoryFileUpload", "Success Msg " + result);

                    GlobalBus.getBus().post(new EventClass.StoryNewPostUploaded(accountId));
                    if (sl != null)
                        sl.onImageUploaded(token,accountId);
                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }



        /**
         * Sends requestObject as the new content of story container containerId through the
         * after-media-upload endpoint. strategyImageName is cleared before sending and again when
         * the answer arrives. postUpdateListener, when non-null, receives the raw reply text.
         */
        public static void updateStoryContainer(String token, String containerId, final JSONObject requestObject, final PostUpdateListner postUpdateListener) {
            DataHandler.strategyImageName = "";
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).updateStoryContainerAfterMediaUpload("Bearer " + token, containerId, RequestBody.create(MediaType.parse("application/json"), requestObject.toString()));
            Log.e("container update", "request: " + call.request().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("containerUpdate", "Story update response: " + result);
                        DataHandler.strategyImageName = "";
                        if (postUpdateListener != null)
                            postUpdateListener.onPostUpdated(result);
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }

        /**
         * Sends the same kind of body as updateStoryContainer, but through the story container
         * update endpoint. The listener is called without a null check, so passing null leads to a
         * NullPointerException, which the catch below prints.
         */
        public static void updateStoryContainerWithListner(String token, String containerId, final JSONObject requestObject, final PostUpdateListner postUpdateListener) {
            DataHandler.strategyImageName = "";
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).updateStoryConatinerRequest("Bearer " + token, containerId, RequestBody.create(MediaType.parse("application/json"), requestObject.toString()));
            Log.e("container update", "request: " + call.request().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("containerUpdate", "response: " + result);
                        postUpdateListener.onPostUpdated(result);
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }


        /**
         * Replaces a story image after editing, in two chained requests. First the edited file is
         * uploaded as a base64 data URI with its account id and file name. Then the data object
         * from that reply is sent unchanged as the body that updates container containerId. The
         * second request is queued only after the first reply parses as JSON with a data object.
         */
        public static void updateEditedStoryImage(final String token, String imagePath, String user_instagram_id, String editedFileName, final String containerId) {
            JSONObject fileObject = new JSONObject();
            // A JSONException while putting a field is printed, and the request still goes out
            // with whatever fields were set before it.
            try {
                fileObject.put("account_id", user_instagram_id);
                fileObject.put("filename", editedFileName);
                fileObject.put("data_uri", "data:image/png;base64," + ImageUtil.convertTobase64(imagePath));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("EditedImage", "json: " + fileObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), fileObject.toString());
            // pageApi is final so the inner callback can reuse the same service instance for the
            // follow-up container request.
            final FBPageApi pageApi = ApiClient.getWebProductionUserClient().create(FBPageApi.class);
            Call<ResponseBody> uploadImageCall = pageApi.uploadEditedImage("Bearer " + token, body);
            uploadImageCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        final String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("Edited image", "uploaded success" + result);
                        // The uploaded file's description under data becomes, unchanged, the JSON
                        // body of the container update.
                        JSONObject nameJson = new JSONObject(result).getJSONObject("data");
                        RequestBody bodyContainer = RequestBody.create((MediaType.parse("application/json")), nameJson.toString());
                        Call<ResponseBody> containerCall = pageApi.updateStoryImageContainerAfterEdit("Bearer " + token, containerId, bodyContainer);

                        containerCall.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    String containerResult = DataHandler.handleRetrofitResponse(response);
                                    Log.e("Edited image", "container uploaded success" + result);
                                    JSONObject imageUrlObject = new JSONObject(containerResult).getJSONObject("data");
                                    String imageURL = imageUrlObject.getString("url");
                                    String[] urlParams = imageURL.split("/");
                                    int imageFileName = urlParams.length - 1;
                                    int second_last = imageFileName - 1;
                                    int forth_last = imageFileName - 3;
                                    String imageName = urlParams[imageFileName];
                                    String containerIdOnServer = urlParams[second_last];
                                    String userIGId = urlParams[forth_last];
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }


    }

    /**
     * Reads the page's subscription plan from the server, stores it in Room, and derives the
     * global paid-user flag from the stored records.
     */
    public static class FbStorePurchase {

        /**
         * Fetches the subscriptions for accountId and builds one FbPurchase, which it inserts into
         * Room and posts as FbPurchaseRefreshed. It then sets DataHandler.fbSubscriptionName and
         * DataHandler.isFbPaidUser. The Room queries run inside onResponse, on whatever thread
         * Retrofit delivers callbacks to.
         */
        public static void getFbPageSubscriptions(final Context mContext, final String uid, String accountId, String token) {
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).getFbPageSubscriptions("Bearer " + token, accountId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    try {
                        FacebookApiDatabase roomDatabase = FacebookApiDatabase.getRoomDatabase(mContext);
                        FbPurchase fbPurchase = new FbPurchase();

                        String result = DataHandler.handleRetrofitResponse(response);
                        JSONObject respObject = new JSONObject(result);
                        JSONArray dataArray = respObject.getJSONArray("data");
                        // Only the first subscription in data is used. An empty array instead
                        // builds a free plan from the locally stored page for uid.
                        if (dataArray.length() > 0) {
                            JSONObject dataObject = dataArray.getJSONObject(0);
                            Log.e("fbPurchase", "data: "+result);
                            // get() plus +"" stringifies any JSON type, so a JSON null becomes the
                            // text "null" and a number 3 becomes "3". A missing key throws
                            // JSONException, and then nothing is stored or posted.
                            fbPurchase.id = dataObject.get("id") + "";
                            fbPurchase.account_id = dataObject.get("account_id") + "";
                            fbPurchase.user_id = uid + "";
                            fbPurchase.name = dataObject.get("name") + "";
                            fbPurchase.stripe_id = dataObject.get("stripe_id") + "";
                            fbPurchase.stripe_plan = dataObject.get("stripe_plan") + "";
                            fbPurchase.quantity = dataObject.get("quantity") + "";
                            fbPurchase.trial_ends_at = dataObject.get("trial_ends_at") + "";
                            fbPurchase.ends_at = dataObject.get("ends_at") + "";
                            fbPurchase.created_at = dataObject.get("created_at") + "";
                            fbPurchase.updated_at = dataObject.get("updated_at") + "";
                            fbPurchase.business_id = dataObject.get("business_id") + "";
                            fbPurchase.unpaid = dataObject.get("unpaid") + "";
                            fbPurchase.type = dataObject.get("type") + "";
                            fbPurchase.subscription_name = dataObject.get("subscription_name") + "";
                            fbPurchase.user_count = dataObject.get("user_count") + "";
                            // account_count is the only field kept as an int. It is read with
                            // getInt, so a non-numeric value throws and stops the whole update.
                            fbPurchase.account_count = dataObject.getInt("account_count");
                            fbPurchase.inuse_user_count = dataObject.get("inuse_user_count") + "";
                            fbPurchase.inuse_account_count = dataObject.get("inuse_account_count") + "";
                            fbPurchase.webapp_subscription = dataObject.get("webapp_subscription") + "";
                            fbPurchase.coupons = dataObject.get("coupons") + "";

                        } else {
                            // Precondition: at least one page must be stored for uid. An empty
                            // list throws IndexOutOfBoundsException, which the JSONException catch
                            // does not handle.
                            List<UserDetails> fbPages = roomDatabase.userDetailsDAO().getFbPage(uid);
                            UserDetails fbPage = fbPages.get(0);

                            fbPurchase.id = fbPage.getFbPageServerId()+"";
                            fbPurchase.account_id = fbPage.getFbPageServerId()+"";
                            fbPurchase.user_id = uid + "";
                            fbPurchase.name = fbPage.getFirst_name() + "";
                            fbPurchase.stripe_id = "";
                            fbPurchase.stripe_plan = "";
                            fbPurchase.quantity = "1";
                            fbPurchase.trial_ends_at = "";
                            fbPurchase.ends_at = "";
                            fbPurchase.created_at = "";
                            fbPurchase.updated_at = "";
                            fbPurchase.business_id = fbPage.getBusinessId() + "";
                            fbPurchase.unpaid = "";
                            fbPurchase.type = "";
                            // The default plan has the name Free and an account_count of 1. This
                            // is the same pair that the check below treats as unpaid.
                            fbPurchase.subscription_name = "Free";
                            fbPurchase.user_count = "";
                            fbPurchase.account_count = 1;
                            fbPurchase.inuse_user_count = "1";
                            fbPurchase.inuse_account_count = "1";
                            fbPurchase.webapp_subscription = "";
                            fbPurchase.coupons = "";
                        }
                        // The parsed or default purchase is inserted before the paid check, so the
                        // queries that follow can see it.
                        roomDatabase.fbPurchaseDAO().insert(fbPurchase);
                        GlobalBus.getBus().post(new EventClass.FbPurchaseRefreshed(fbPurchase));
                        DataHandler dataHandler = DataHandler.getInstance();
                        int loggedInCount = roomDatabase.userDetailsDAO().getFbLoggedInAccountsCount();
                        // The paid decision uses values read back from Room, namely
                        // getMaxAccountPermitted and the first purchase stored for the page's
                        // business id, rather than the fields of fbPurchase directly.
                        int permittedAccount = roomDatabase.fbPurchaseDAO().getMaxAccountPermitted();
                        List<UserDetails> userDetails = roomDatabase.userDetailsDAO().getFbPage(uid);
                        // userDetails.get(0) again needs a stored page for uid.
                        List<FbPurchase> fbPurchaseList = roomDatabase.fbPurchaseDAO().getFbPurchaseBusinessId(userDetails.get(0).getBusinessId());

                        if (fbPurchaseList.size() > 0) {
                            Log.e("Bottom bar", "permittedAccount: " + fbPurchaseList.get(0).subscription_name + ":" + permittedAccount + " :loggedIn: " + loggedInCount);
                            dataHandler.fbSubscriptionName = fbPurchaseList.get(0).subscription_name;
                            // The user counts as unpaid only when both hold: permittedAccount is 1
                            // and the name equals free in any letter case. Free with 1 gives
                            // false; Free with 3 gives true; Pro with 1 gives true. If no purchase
                            // is stored for the business id, neither DataHandler field is changed.
                            if (permittedAccount == 1 && fbPurchaseList.get(0).subscription_name.equalsIgnoreCase("free")) {
                                DataHandler.isFbPaidUser = false;
                                Log.e("Bottom bar", "inside lock");
                            } else {
                                DataHandler.isFbPaidUser = true;
                            }
                        }


                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });
        }

        public static void sendPurchaseRequestToServer(Activity activity, String stripeToken, JSONObject fbPlanRequestJson, String accountId) {
        }
    }
    /**
     * Requests for strategy themes and for per-account strategy grids. Results reach the UI as
     * GlobalBus events, and downloaded lists are kept in DataHandler.
     */
    public static class StrategyRequests {


        /**
         * Downloads every strategy for userId, rebuilds DataHandler's two strategy lists from
         * scratch, then posts StrategyListDownloaded. A body that is not JSON leaves the lists and
         * the table as they were. If data is missing or an entry lacks a key, the lists are left
         * cleared or only partly filled and no event is posted.
         */
        public static void getAllStrategy(final Context context, String token, final String userId) {
            final DataHandler dataHandler = DataHandler.getInstance();
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).getAllStrategy("Bearer " + token, userId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    try {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("getAllStrategy", "response: " + result);
                        JSONObject respObject = new JSONObject(result);
                        DataBaseOperations mDbOperations = DataBaseOperations.getInstance(context);
                        String tableuserid = "User_Strategy_Table";
                        // Every row of User_Strategy_Table is deleted before parsing.
                        // getAllStrategyGrid empties the same table.
                        mDbOperations.delAllRecords(tableuserid);
                        dataHandler.strategyTopThemeDataHashMap.clear();
                        dataHandler.strategyDataHashMap.clear();
                        JSONArray dataArray = respObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject = dataArray.getJSONObject(i);
                            String strategyId = jsonObject.getInt("id") + "";
                            String account_id = jsonObject.getInt("account_id") + "";
                            String user_id = jsonObject.getInt("user_id") + "";
                            String label = jsonObject.getString("label");
                            String color = jsonObject.getString("color");
                            String isDefaultStrategy = jsonObject.getInt("is_default") + "";
                            // Each entry becomes a StrategyData built from user id, strategy id,
                            // label and colour plus the constant "1".
                            StrategyData strategyData = new StrategyData(user_id, strategyId, label, color, "1");
                            // Default strategies are appended to the top theme list in the order
                            // they arrive; custom ones go to the other list.
                            if(isDefaultStrategy.equals("1")){
                                dataHandler.strategyTopThemeDataHashMap.add(strategyData);
                            } else {
                                dataHandler.strategyDataHashMap.add(strategyData);
                            }
                        }

                        EventClass.StrategyListDownloaded strategyListDownloaded = new EventClass.StrategyListDownloaded();
                        GlobalBus.getBus().post(strategyListDownloaded);

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });
        }


        /**
         * Creates a custom strategy theme from account id, label and colour, and posts
         * AddStrategyCustomTheme on any HTTP response. This method does not touch DataHandler's
         * strategy lists.
         */
        public static void addStrategy(String token, String accountId, String label, String color) {
            JSONObject object = new JSONObject();
            // A JSONException while filling the body is printed, and the request goes out with the
            // fields set so far.
            try {
                object.put("account_id", accountId);
                object.put("label", label);
                object.put("color", color);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).addStrategy("Bearer " + token, body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("addStrategy", "response: " + result);
                    EventClass.AddStrategyCustomTheme addStrategyCustomTheme = new EventClass.AddStrategyCustomTheme();
                    GlobalBus.getBus().post(addStrategyCustomTheme);

                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });

        }

        /**
         * Sends the strategy id in the URL and again in the body, together with account, label and
         * colour. StrategyThemeUpdated is posted on any HTTP response, error statuses included.
         */
        public static void updateStrategy(String token, String accountId, String strategyId, String label, String color) {
            JSONObject object = new JSONObject();
            try {
                object.put("account_id", accountId);
                object.put("id", strategyId);
                object.put("label", label);
                object.put("color", color);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).updateStrategy("Bearer " + token, strategyId, body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("updateStrategy", "response: " + result);
                    GlobalBus.getBus().post(new EventClass.StrategyThemeUpdated());

                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });

        }

        /**
         * Deletes one strategy by id and posts StrategyThemeDeleted as soon as any HTTP response
         * arrives.
         */
        public static void deleteStrategy(String token, String strategyId) {
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).deleteStrategy("Bearer " + token, strategyId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("deleteStrategy", "response: " + result);
                    GlobalBus.getBus().post(new EventClass.StrategyThemeDeleted());
                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });
        }

        /**
         * Resets the account's strategies. The body is an empty JSON object, sent as {}, and the
         * account id travels in the path.
         */
        public static void resetStrategy(final String token, String account_id) {

            JSONObject object = new JSONObject();


            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).resetStrategy("Bearer " + token, account_id, body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("resetStrategy", "response: " + result);
                    EventClass.ResetStrategyTheme resetStrategyTheme = new EventClass.ResetStrategyTheme();
                    GlobalBus.getBus().post(resetStrategyTheme);

                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });

        }

        /**
         * Adds a grid slot for strategyId under the given content type. The reply body is not
         * read, and StrategyThemeItemAddedToGrid is posted for any HTTP response.
         */
        public static void addStrategyThemeGrid(String token, String accountId, String strategyId, String contentType) {

            JSONObject object = new JSONObject();
            try {
                object.put("account_id", accountId);
                object.put("type", contentType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).addStrategyThemeGrid("Bearer " + token, accountId, strategyId, body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    EventClass.StrategyThemeItemAddedToGrid strategyThemeItemAddedToGrid = new EventClass.StrategyThemeItemAddedToGrid();
                    GlobalBus.getBus().post(strategyThemeItemAddedToGrid);

                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });

        }

        /**
         * Downloads the grid for one account and content type and rebuilds
         * DataHandler.strategyGridDataHashMap and StrategyGridData.strtegyGridIds from it, then
         * posts StrategyGridListDownloaded. It passes the static ApiCalls.ctx to
         * DataBaseOperations, so ctx has to be assigned by the time the reply arrives.
         */
        public static void getAllStrategyGrid(String token, String accountId, String contentType) {
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).getAllStrategyGrid("Bearer " + token, accountId, contentType);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    try {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("getAllStrategyGrid", "response: " + result);

                        final DataHandler dataHandler = DataHandler.getInstance();

                        JSONObject respObject = new JSONObject(result);
                        DataBaseOperations mDbOperations = DataBaseOperations.getInstance(ctx);
                        String tableuserid = "User_Strategy_Table";
                        mDbOperations.delAllRecords(tableuserid);
                        dataHandler.strategyGridDataHashMap.clear();
                        // Both collections are cleared together so that the id list and the map
                        // describe the same download.
                        StrategyGridData.strtegyGridIds.clear();
                        JSONArray dataArray = respObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject = dataArray.getJSONObject(i);
                            String strategyId = jsonObject.getInt("id") + "";
                            String account_id = jsonObject.getInt("account_id") + "";
                            String user_id = jsonObject.getInt("user_id") + "";
                            String label = jsonObject.getString("label");
                            String color = jsonObject.getString("color");
                            String isDefaultStrategy = jsonObject.getInt("is_default") + "";
                            String sequence_id = jsonObject.getInt("sequence_id") + "";

                            StrategyGridData  strategyData = new StrategyGridData(user_id, strategyId, sequence_id, label, color, "1", "0", "0");
                            // The map is keyed by sequence_id, while the list records sequence ids
                            // in reply order. If two entries share a sequence id such as 2, the
                            // map keeps the later entry but the list holds 2 twice.
                            dataHandler.strategyGridDataHashMap.put(sequence_id+"", strategyData);
                            StrategyGridData.strtegyGridIds.add(sequence_id);

                        }

                        EventClass.StrategyGridListDownloaded strategyListDownloaded = new EventClass.StrategyGridListDownloaded();
                        GlobalBus.getBus().post(strategyListDownloaded);


                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });


        }

        /**
         * Sends the grid's strategy ids in the order of strategyArr, together with the content
         * type. The reply is only logged; no event or listener follows, and local grid data is
         * left unchanged.
         */
        public static void updateStrategyGridSequence(String token, String accountId, JSONArray strategyArr, String contentType) {

            JSONObject object = new JSONObject();
            try {
                object.put("strategy_ids", strategyArr);
                object.put("type", contentType);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            Log.e("update Sequence", "sent: " + object);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());


            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).updateStrategyGridSequence("Bearer " + token, accountId, body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("updateStrGridSeq", "response: " + result);

                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });
        }

        /**
         * Removes one grid entry. deleteListener, when non-null, is called for any HTTP response,
         * including error statuses.
         */
        public static void deleteStrategyGrid(String token, String accountId, String strategyGridId, String contentType, final StrategyGridDeleteListner deleteListener) {
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).deleteStrategyGrid("Bearer " + token, accountId, strategyGridId, contentType);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("deleteStrategyGrid", "response: " + result);

                    if (deleteListener != null)
                        deleteListener.onStrategyGridDeleted();
                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });



        }

        /**
         * Sends a list of maps to the main grid endpoint: each HashMap becomes one JSON object
         * inside array, next to account_id. StrategyGridAddedToGallery is posted on any HTTP
         * response.
         */
        public static void addStrategyOnMainGrid(String token, String accountId, List<HashMap> strategyGridPageDataList) {

            JSONObject object = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray(strategyGridPageDataList);
                object.put("account_id", accountId);
                object.put("array", jsonArray);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).addStrategyOnMainGrid("Bearer " + token, body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("addStrategyOnMainGrid", "response: " + result);
                    EventClass.StrategyGridAddedToGallery strategyGridAddedToGallery = new EventClass.StrategyGridAddedToGallery();
                    GlobalBus.getBus().post(strategyGridAddedToGallery);

                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });
        }

        /**
         * Story-grid version of addStrategyOnMainGrid. It uses the story endpoint, and its event
         * carries accountId.
         */
        public static void addStrategyOnStoryGrid(String token, final String accountId, List<HashMap> strategyGridPageDataList) {
            JSONObject object = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray(strategyGridPageDataList);
                object.put("account_id", accountId);
                object.put("array", jsonArray);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            Call<ResponseBody> call = ApiClient.getWebProductionUserClient()
                    .create(FBPageApi.class).addStrategyOnStoryGrid("Bearer " + token, body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("addStrategyOnStoryGrid", "response: " + result);
                    EventClass.StrategyGridAddedToStory strategyGridAddedToStory = new EventClass.StrategyGridAddedToStory(accountId);
                    GlobalBus.getBus().post(strategyGridAddedToStory);

                }

                @Override
                public void onFailure(Call<ResponseBody> call,
                                      Throwable t) {

                }
            });
        }
    }

    /**
     * Post container workflow: create a container, upload media onto it, then update the container
     * with the post's fields.
     */
    public static class PostRequests {

        /**
         * Creates an empty post container for accountId and passes cl a FbPagePostNotUploaded
         * built from the reply. imagePath is set as its preview and thumbnail without being
         * uploaded.
         */
        public static void requestCreateContainer(final String accounttoken, final String imagePath, final String accountId, final CreateContainerListner cl) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("account_id",accountId);
                Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).createNewContainer("Bearer " + accounttoken, RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = DataHandler.handleRetrofitResponse(response);
                            Log.e("CreateContainer", "" + result);
                            // If the helper's result is the text 404, in any letter case, the
                            // callback returns without calling cl.
                            if (result.equalsIgnoreCase("404"))
                                return;
                            JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                            Log.e("createContainer", "resp: " + jsonObject);
                            FbPagePostNotUploaded postNotUploaded = new FbPagePostNotUploaded();
                            postNotUploaded.containerId = jsonObject.getInt("id")+"";
                            postNotUploaded.accountId = jsonObject.getInt("account_id")+"";
                            postNotUploaded.fromStrategy = jsonObject.getBoolean("from_strategy");
                            // Post replies use has_video and is_carousel. A missing key throws
                            // JSONException, and cl is not called.
                            postNotUploaded.hasVideo = jsonObject.getBoolean("has_video");
                            postNotUploaded.isCarousel = jsonObject.getBoolean("is_carousel");
                            postNotUploaded.previewUrl = imagePath;
                            postNotUploaded.thumbUrl = imagePath;
                            postNotUploaded.url_of_next_media = jsonObject.getString("url_of_next_media");

                            if (cl != null)
                                cl.onContainerCreated(postNotUploaded);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Same request as the overload above but without an image path, so previewUrl and thumbUrl
         * of the result are not set here.
         */
        public static void requestCreateContainer(final String accounttoken,  final String accountId, final CreateContainerListner cl) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("account_id",accountId);
                Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).createNewContainer("Bearer " + accounttoken, RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            String result = DataHandler.handleRetrofitResponse(response);
                            Log.e("CreateContainer", "" + result);
                            if (result.equalsIgnoreCase("404"))
                                return;
                            JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                            Log.e("createContainer", "resp: " + jsonObject);
                            FbPagePostNotUploaded postNotUploaded = new FbPagePostNotUploaded();
                            postNotUploaded.containerId = jsonObject.getInt("id")+"";
                            postNotUploaded.accountId = jsonObject.getInt("account_id")+"";
                            postNotUploaded.fromStrategy = jsonObject.getBoolean("from_strategy");
                            postNotUploaded.hasVideo = jsonObject.getBoolean("has_video");
                            postNotUploaded.isCarousel = jsonObject.getBoolean("is_carousel");
                            postNotUploaded.url_of_next_media = jsonObject.getString("url_of_next_media");

                            if (cl != null)
                                cl.onContainerCreated(postNotUploaded);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }



        /**
         * Points post container containerId at an edited image by sending {"url": imagePath}. The
         * reply's post_container is parsed and stored through
         * FBTaskMgr.parseAndUpdateFBSinglePagePost. AccountPagerGridRefresh and SingleImageEdited
         * are then posted, in that order.
         */
        public static void updateEditedPostMedia(String token, String imagePath, final String containerId) {
            JSONObject fileObject = new JSONObject();
            try {
                fileObject.put("url", imagePath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("EditedImage", "json: " + fileObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), fileObject.toString());
            final FBPageApi pageApi = ApiClient.getWebProductionUserClient().create(FBPageApi.class);

            Call<ResponseBody> containerCall = pageApi.updateImageContainerAfterEdit("Bearer " + token, containerId, body);
            containerCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("Edited Post media", "container uploaded success" + result);
                        JSONObject jsonObject = new JSONObject(result).getJSONObject("data");

                        FbPagePost fbPagePost = FBTaskMgr.parseAndUpdateFBSinglePagePost(jsonObject.getJSONObject("post_container").toString());
                        // The account id is taken from the first media URL, so the parsed post
                        // needs at least one postMedia entry.
                        String mUrl = fbPagePost.postMedia.get(0).url;
                        String[] urlParams = mUrl.split("/");
                        // Picks the fourth segment from the end. For a/x/123/y/z/file.jpg, split
                        // on / gives 6 parts, and index 6 - 4 = 2 is 123. A URL with fewer than
                        // four parts gives a negative index and an uncaught exception.
                        int imageFileName = urlParams.length - 4;
                        String userIGId = urlParams[imageFileName];
                        EventClass.AccountPagerGridRefresh accountPagerGridRefresh = new EventClass.AccountPagerGridRefresh(userIGId);
                        GlobalBus.getBus().post(accountPagerGridRefresh);

                        GlobalBus.getBus().post(new EventClass.SingleImageEdited(fbPagePost));


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }





        /**
         * Story version of updateEditedPostMedia. The same {"url": imagePath} body goes through
         * updateStoryContainerAfterMediaUpload, the endpoint updateStoryContainer also uses, and
         * the whole data object is parsed as a story by FBTaskMgr.parseAndUpdateFBSingleStory.
         * StoryNewPostUploaded is posted with the parsed account id before SingleImageEdited.
         */
        public static void updateEditedStoryMedia(String token, String imagePath, final String containerId) {
            JSONObject fileObject = new JSONObject();
            try {
                fileObject.put("url", imagePath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("EditedImage", "json: " + fileObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), fileObject.toString());
            final FBPageApi pageApi = ApiClient.getWebProductionUserClient().create(FBPageApi.class);
            Call<ResponseBody> containerCall = pageApi.updateStoryContainerAfterMediaUpload("Bearer " + token, containerId, body);
            containerCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("Edited Story media", "container uploaded success" + result);
                        JSONObject jsonObject = new JSONObject(result).getJSONObject("data");

                        FbPagePost fbPagePost = FBTaskMgr.parseAndUpdateFBSingleStory(jsonObject.toString());

                        EventClass.StoryNewPostUploaded storyNewPostUploaded = new EventClass.StoryNewPostUploaded(fbPagePost.accountId+"");
                        GlobalBus.getBus().post(storyNewPostUploaded);
                        GlobalBus.getBus().post(new EventClass.SingleImageEdited(fbPagePost));


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }







        public static void uploadImageFile(final String token, final String containerId, String is_strategy_URL, String mPath) {
            File file = new File(mPath);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/*"),
                    file);
            RequestBody accountRequestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    containerId);
            RequestBody strategyImageName = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    is_strategy_URL);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).uploadImageFileOnContainer("Bearer " + token,accountRequestFile, strategyImageName, body);
            Log.e("file upload", "request: " + call.request().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("FileUpload", "Success Msg " + result);
                    try {
                        List<FbPagePostNotUploaded> list = new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                        // Worked example: data {id: 55, container_id: 12, post_container: {id: 12,
                        // caption: a, post_media: [...], account: {...}}} leaves {caption: a, id:
                        // 55} plus the container's other plain fields. That object is then sent as
                        // the update for container 12.
                        int container_id = jsonObject.getInt("container_id");
                        int postId = jsonObject.getInt("id");
                        JSONObject json = jsonObject.getJSONObject("post_container");
                        // The nested post_media and account objects and the container's own id are
                        // removed from the body. id is then set to the uploaded item's id taken
                        // from data.id.
                        json.remove("id");
                        json.remove("post_media");
                        json.remove("account");
                        json.put("id", postId);
                        // With ctx set, the locally saved not-uploaded record for this container
                        // supplies the caption, replacing the server's. Without ctx, or without a
                        // matching record, the server caption is kept.
                        if(ctx != null)
                            list.addAll(FacebookApiDatabase.getRoomDatabase(ctx).fbPagePostNotUploadedDAO().getFbPagePost(container_id+""));
                        if(list.size() > 0) {
                            json.remove("caption");
                            json.put("caption", list.get(0).caption);
                        }
                        // updateContainer notifies the static apl, so a caller of uploadImageFile
                        // learns that the post is complete only through that field.
                        PostRequests.updateContainer(token,container_id+"", json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }

        /**
         * Does the same upload and the same cleanup of post_container as uploadImageFile. The
         * cleaned JSON goes to vl instead of being sent as a container update, and no saved
         * caption is merged in, so the caller decides when and how the container is updated.
         */
        public static void uploadMultipleImageFile(String token, final String containerId, String is_strategy_URL, String mPath, final ImageUploadListner vl) {
            File file = new File(mPath);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/*"),
                    file);
            RequestBody accountRequestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    containerId);
            RequestBody strategyImageName = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    is_strategy_URL);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).uploadImageFileOnContainer("Bearer " + token,accountRequestFile, strategyImageName, body);
            Log.e("file upload", "request: " + call.request().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("FileUpload", "Success Msg " + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                        int container_id = jsonObject.getInt("container_id");
                        int postId = jsonObject.getInt("id");
                        JSONObject json = jsonObject.getJSONObject("post_container");
                        json.remove("id");
                        json.remove("post_media");
                        json.remove("account");
                        json.put("id", postId);
                        if(vl != null)
                            vl.onImageUploaded(json);
                    }  catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }



        /**
         * Writes requestObject to container containerId. On any HTTP response it clears
         * strategyImageName and calls the static apl if it is set. A transport failure only prints
         * the error, so apl is not called in that case.
         */
        public static void updateContainer(String token, String containerId, final JSONObject requestObject) {
            DataHandler.strategyImageName = "";
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).updateConatinerRequest("Bearer " + token, containerId, RequestBody.create(MediaType.parse("application/json"), requestObject.toString()));
            Log.e("container update", "request: " + call.request().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("containerUpdate", "response: " + result);
                        DataHandler.strategyImageName = "";
                        if(apl != null)
                            apl.onPostUploaded();
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        }





        /**
         * Sends requestObject to the after-media-upload endpoint, with no container id in the URL.
         * Retrofit gives no body for error statuses, so in that case the error body text is passed
         * on instead and the listener also sees the server's error message.
         */
        public static void updateContainerAfterMediaUpload(String token, final JSONObject requestObject, final PostUpdateListner postUpdateListener) {
            DataHandler.strategyImageName = "";
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).updateContainerAfterMediaUpload("Bearer " + token, RequestBody.create(MediaType.parse("application/json"), requestObject.toString()));
            Log.e("container update", "data send: "+requestObject+" : request: " + call.request().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = "";
                        if (response.body() != null) {
                            result = DataHandler.handleRetrofitResponse(response);
                        } else {
                            // For a success status with an empty body, errorBody() is null. The
                            // resulting NullPointerException is caught below, and the listener is
                            // not called.
                            result = response.errorBody().string();
                        }
                        Log.e("containerUpdateSucess", "response: " + result);
                        if (postUpdateListener != null)
                            postUpdateListener.onPostUpdated(result);
                        DataHandler.strategyImageName = "";
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        }

        /**
         * Uses the same endpoint as updateContainer, but reports the raw reply text to
         * postUpdateListener instead of apl. There is no null check on the listener.
         */
        public static void updatePostContainerWithListner(String token, String containerId, final JSONObject requestObject, final PostUpdateListner postUpdateListener) {
            DataHandler.strategyImageName = "";
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).updateConatinerRequest("Bearer " + token, containerId, RequestBody.create(MediaType.parse("application/json"), requestObject.toString()));
            Log.e("container update", "request: " + call.request().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("containerUpdate", "response: " + result);
                        postUpdateListener.onPostUpdated(result);
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }
    }

    /**
     * Receives the raw reply text of a container update. In updateContainerAfterMediaUpload it
     * receives the error body text when there is no body.
     */
    public interface PostUpdateListner {
        void onPostUpdated(String postResp);
    }

    /**
     * Implemented by whatever is assigned to the static apl. updateContainer calls it without any
     * data.
     */
    public interface AddPostListner{
        void onPostUploaded();
    }

    /**
     * Receives the FbPagePostNotUploaded built from a create-container reply.
     */
    public interface CreateContainerListner{
        void onContainerCreated(FbPagePostNotUploaded post);
    }
    /**
     * Receives the cleaned post_container JSON from uploadMultipleImageFile, with id set to the
     * uploaded item's id.
     */
    public interface ImageUploadListner{
        void onImageUploaded(JSONObject json);
    }

    /**
     * Both story upload methods call this with the bearer token and the account id.
     */
    public interface StoryImageUploadListner{
        void onImageUploaded(String token, String resp);
    }

    /**
     * Receives the raw hashtag reply, which parseAccountHashtagData turns into UsersHashtagsData.
     */
    public interface GetAllHTListner{
        void onDataRecieved(String resp);
    }

    public interface HTDelListner{
        void onHashTagDeleteofFbPage();
    }

    /**
     * createHashTagCategoryWithListner passes the new category id and the user id read from the
     * reply.
     */
    public interface HashtagCategoryCreatedListner {
        void onCategoryCreated(String categoryId, String catName);
    }


    /**
     * Called after any HTTP response to deleteStrategyGrid.
     */
    public interface StrategyGridDeleteListner{
        void onStrategyGridDeleted();
    }

    /**
     * Hashtag category requests, plus the parser that mirrors the account's hashtags into Room.
     */
    public static class HashTagRequests{


        /**
         * Creates an empty hashtag category for the account. The reply's data.id and data.user_id
         * are posted as HashtagCreateEvent, user id first and category id second.
         */
        public static void createHashTagCategory(String token, String accountId) {
            JSONObject object = new JSONObject();
            try {
                object.put("account_id", accountId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Call<ResponseBody> postFbPageInfoCall = ApiClient.getWebProductionUserClient().create(FBPageApi.class).createNewHashtagCategory("Bearer " + token,
                    RequestBody.create(MediaType.parse("application/json"), object.toString()));
            postFbPageInfoCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("createHashTagCategory", "response: " + result);
                        JSONObject respObject = new JSONObject(result);

                        String categoryId = respObject.getJSONObject("data").getInt("id")+"";
                        String userId = respObject.getJSONObject("data").getInt("user_id")+"";
                        EventClass.HashtagCreateEvent hashtagCreateEvent = new EventClass.HashtagCreateEvent(userId, categoryId);
                        GlobalBus.getBus().post(hashtagCreateEvent);


                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }




        /**
         * Same request as createHashTagCategory, but the ids go to hashtagCategoryCreatedListner,
         * category id first, and no event is posted.
         */
        public static void createHashTagCategoryWithListner(String token, String accountId, final HashtagCategoryCreatedListner hashtagCategoryCreatedListner) {
            JSONObject object = new JSONObject();
            try {
                object.put("account_id", accountId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Call<ResponseBody> postFbPageInfoCall = ApiClient.getWebProductionUserClient().create(FBPageApi.class).createNewHashtagCategory("Bearer " + token,
                    RequestBody.create(MediaType.parse("application/json"), object.toString()));
            postFbPageInfoCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("createHashTagCategory", "response: " + result);
                        JSONObject respObject = new JSONObject(result);

                        String categoryId = respObject.getJSONObject("data").getInt("id")+"";
                        String userId = respObject.getJSONObject("data").getInt("user_id")+"";
                        if (hashtagCategoryCreatedListner != null){
                            hashtagCategoryCreatedListner.onCategoryCreated(categoryId, userId);
                        }



                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }

        /**
         * Serializes responseMap as a JSON object and sends it as the new content of categoryId; a
         * map {name: Travel} goes out as {"name":"Travel"}. The reply is only logged.
         */
        public static void updateHashTagCategory(String token, String categoryId, Map<String, Object> responseMap) {

            JSONObject jsonObject = new JSONObject(responseMap);

            Call<ResponseBody> postFbPageInfoCall = ApiClient.getWebProductionUserClient().create(FBPageApi.class).updateHashtagCategory("Bearer " + token, categoryId,
                    RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
            postFbPageInfoCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("updateHashTagCategory", "response: " + result);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }

        /**
         * Requests all hashtag categories of the account and passes the raw reply to listner,
         * leaving parsing to the caller. showLoading is forwarded to FBPageApi unchanged.
         */
        public static void getAccountHashtags(final String token, final String accountId, boolean showLoading, final GetAllHTListner listner) {
            Log.e("AccessToken", "requesting hashtags for account : "+accountId);
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).getAccountAllHashtags("Bearer " + token, accountId, showLoading);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    Log.e("getAccountHashtags", "response: " + result);
                    if(listner != null){
                        listner.onDataRecieved(result);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }

        /**
         * Deletes one category. listner is called for any HTTP response, before the result is
         * logged.
         */
        public static void deleteHashtagCategory(String token, String categoryId, final HTDelListner listner) {
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).deleteHashtagCategory("Bearer " + token, categoryId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String result = DataHandler.handleRetrofitResponse(response);
                    if(listner != null) {
                       listner.onHashTagDeleteofFbPage();
                    }
                    Log.e("deleteHashtagCategory", "response: " + result);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }

        /**
         * Parses a hashtag reply synchronously on the caller's thread and rebuilds the page
         * hashtag table: all rows are deleted, then one FbHashtagItem is inserted per tag. For
         * each category, the returned data holds its id-to-name entry, its id in list order and a
         * HashtagItem. A body that is not JSON, or has no data array, returns an empty object and
         * leaves the table alone. A failure later returns what was collected so far, over a partly
         * refilled table.
         */
        public static UsersHashtagsData parseAccountHashtagData(Context context, String result) {
            UsersHashtagsData mUsersHashtagsData = new UsersHashtagsData();

            try {
                JSONObject respObject = new JSONObject(result);
                JSONArray dataArray = respObject.getJSONArray("data");
                FacebookApiDatabase roomDatabase = FacebookApiDatabase.getRoomDatabase(context);
                roomDatabase.fbPageHashTagDAO().deleteAll();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    JSONArray categoryArray = jsonObject.getJSONArray("tags");
                    // Category ids are stored as strings, so a numeric id 12 becomes the key "12".
                    mUsersHashtagsData.hashTagCategoriesIdList.put(jsonObject.getInt("id")+"", jsonObject.getString("name"));
                    mUsersHashtagsData.hashTagCategoriesListData.add(jsonObject.getInt("id")+"");
                    HashtagItem hashtagItem = new HashtagItem();
                    hashtagItem.hashTagCatId = jsonObject.getInt("id")+"";
                    hashtagItem.hashTagCategoryName = jsonObject.getString("name");
                    mUsersHashtagsData.hashTagItemList.add(hashtagItem);
                    for (int j = 0; j < categoryArray.length(); j++) {
                        JSONObject categoryObject = categoryArray.getJSONObject(j);
                        FbHashtagItem fbHashtagItem = new FbHashtagItem();
                        fbHashtagItem.hashTagId = categoryObject.getInt("id")+"";
                        // Each tag's category id comes from its own tag_group_id, not from the
                        // outer category's id field.
                        fbHashtagItem.hashTagCatId = categoryObject.getInt("tag_group_id")+"";
                        fbHashtagItem.hashtagText = categoryObject.getString("content");
                        fbHashtagItem.hashTagCategoryName = jsonObject.getString("name");
                        // userInstaID joins the category's account_id and user_id with an
                        // underscore; account 7 and user 3 give 7_3.
                        fbHashtagItem.userInstaID = jsonObject.getInt("account_id")+"_"+jsonObject.getInt("user_id");
                        roomDatabase.fbPageHashTagDAO().insert(fbHashtagItem);
                    }


                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            return mUsersHashtagsData;
        }


    }

    /**
     * Analytics requests. mentionList and mentionMediaList are static and shared across calls, and
     * Insights holds the state that pairs two insight requests.
     */
    public static class ManagePerformance {
        /**
         * Queue of pending mentions, each a map holding media_id and comment_id.
         * parseMentionResponse appends to it and getMentionMediaData consumes it from the front.
         */
        public static List<HashMap> mentionList = new ArrayList<>();
        /**
         * Graph API results of the mention lookups, in queue order. It is cleared just before a
         * new series of lookups begins.
         */
        public static List<JSONObject> mentionMediaList = new ArrayList<>();

        /**
         * Fetches the account's story media and parses it with parseStory. A reply with no body,
         * as Retrofit gives for an error status, is only logged.
         */
        public static void getPageStoryMedia(String token, String userIgId) {
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).getFbPageStory("Bearer " + token, userIgId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() != null) {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("story media", " response: " + result);

                        parseStory(result);
                    } else {
                        Log.e("story media", " No response received.");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }

        /**
         * Builds one StoryMediaData per element of data.media and posts the list as
         * StoryDataParsed on EventBus.getDefault(). A JSONException anywhere means no event at
         * all.
         */
        public static void parseStory(String result) {

            try {
                List<StoryMediaData> storyMediaDataList = new ArrayList<>();
                JSONObject response = new JSONObject(result);
                JSONArray storyArr = response.getJSONObject("data").getJSONArray("media");
                for (int i = 0; i < storyArr.length(); i++) {
                    JSONObject jsonObject = storyArr.getJSONObject(i);
                    StoryMediaData storyMedia = new StoryMediaData(jsonObject);
                    storyMediaDataList.add(storyMedia);
                }
                EventClass.StoryDataParsed storyDataParsed = new EventClass.StoryDataParsed();
                storyDataParsed.setStoryMediaDataList(storyMediaDataList);
                EventBus.getDefault().post(storyDataParsed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Requests the lifetime online_followers metric between sinceTime and untilTime and
         * reduces each day's hourly counts to its peak hour. The result, a list of maps with day,
         * time and max, is posted as PostFollowersOnlineTime.
         */
        public static void getPageFollowersInsites(String token, String userIdInFb, String sinceTime, String untilTime) {

            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).getFbPageInsites("Bearer " + token, userIdInFb,
                    "online_followers", "lifetime", sinceTime, untilTime);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            String result = DataHandler.handleRetrofitResponse(response);
                            Log.e("followers insight", " count: " + Insights.count + " response: " + result);
                            ArrayList<Map> postFollowerTime = new ArrayList<>();
                            JSONObject respObject = new JSONObject(result).getJSONObject("data");
                            JSONArray rowDataObjectArr = respObject.getJSONArray("data");
                            // Only the first metric block in data is read.
                            JSONObject rowDataObject = rowDataObjectArr.getJSONObject(0);
                            JSONArray valueArray = rowDataObject.getJSONArray("values");
                            for (int i = 0; i < valueArray.length(); i++) {
                                JSONObject valueObject = valueArray.getJSONObject(i);
                                String endTime = valueObject.getString("end_time");
                                // Each value's end_time is turned into a short weekday name
                                // through getDate and getDay.
                                String followerDayStr = getDay(getDate(endTime));
                                Map<String, String> map = new HashMap<>();
                                map.put("day", followerDayStr);
                                // A value that is not a JSON object adds no entry, so the list can
                                // be shorter than the number of days.
                                if (valueObject.get("value") instanceof JSONObject) {
                                    JSONObject valueDataObject = valueObject.getJSONObject("value");

                                    int maxFollowers = 0, p1 = 0;
                                    // Checks hour keys 0 to 23, with optInt giving 0 for a missing
                                    // key. The strict < keeps the earliest hour among ties, and
                                    // when every count is 0 the entry records hour 0 and max 0.
                                    // Example: {"9": 40, "18": 40, "20": 12} gives time 9 and max
                                    // 40.
                                    for (int j = 0; j < 24; j++) {
                                        Integer followers = valueDataObject.optInt("" + j);
                                        if (maxFollowers < followers) {
                                            maxFollowers = followers;
                                            p1 = j;
                                        }
                                    }
                                    map.put("time", p1 + "");
                                    map.put("max", maxFollowers + "");
                                    postFollowerTime.add(map);
                                }
                            }
                            EventClass.PostFollowersOnlineTime followersOnlineTime = new EventClass.PostFollowersOnlineTime();
                            followersOnlineTime.setFollowersOnlineTime(postFollowerTime);
                            GlobalBus.getBus().post(followersOnlineTime);

                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("request", "failed ");
                    t.printStackTrace();
                }
            });
        }

        /**
         * Parses timestamps with a numeric zone offset such as +0000. Text that does not match
         * gives null instead of an exception.
         */
        public static Date getDate(String endTime) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            try {
                return dateFormat.parse(endTime);
            } catch (ParseException e) {
                return null;
            }
        }

        /**
         * Formats the weekday with the pattern EE in the device's default locale, for example Mon
         * in English.
         */
        public static String getDay(Date date) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("EE", Locale.getDefault());
            return dateFormat.format(date);
        }

        /**
         * Loads the account's mentions page by page, filling mentionList through
         * parseMentionResponse. After the last page it resolves each mention through
         * getMentionMediaData.
         */
        public static void getMentionsMediaList(final String token, final String profileIdInFb, int limit, final int currPage) {
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).getMentionsMedia("Bearer " + token, profileIdInFb, limit, currPage);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = DataHandler.handleRetrofitResponse(response);
                        Log.e("Mention", "resp: " + result);
                        JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                        int pageNumber = jsonObject.getInt("current_page");
                        int lastPage = jsonObject.getInt("total");
                        // Pages through the mention list by requesting the next page until
                        // current_page reaches "total". The last page is parsed before the media
                        // lookups start. Later pages are fetched with a fixed limit of 50,
                        // whatever limit the caller passed first.
                        if (pageNumber < lastPage) {
                            parseMentionResponse(result);
                            getMentionsMediaList(token, profileIdInFb, 50, pageNumber + 1);
                        } else {
                            parseMentionResponse(result);
                            // The result list is emptied right before the lookups, so it holds
                            // only the answers of this run.
                            mentionMediaList.clear();
                            getMentionMediaData();
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }

        /**
         * Resolves mentionList one entry at a time. A Graph API request is sent for the head
         * entry; on completion its result is appended to mentionMediaList, the head is removed,
         * and the method runs again. When the queue is empty it posts MentionMediaData on
         * EventBus.getDefault(). The requests are strictly sequential, so n mentions take n round
         * trips.
         */
        public static void getMentionMediaData() {
            if (mentionList.size() > 0) {
                Map<String, String> postMap = mentionList.get(0);
                String mediaId = postMap.get("media_id");
                String commmentId = postMap.get("comment_id");
                String mediaFields = "caption,comments_count,id,like_count,media_type,media_url,owner,permalink,timestamp,username";
                Bundle parameters = new Bundle();
                // A non-empty comment id makes the request ask for
                // mentioned_comment.comment_id(id){id,media{...}}. Otherwise it asks for
                // mentioned_media.media_id(id){...}, with the same media fields in both cases.
                if (!commmentId.equals("")) {
                    Log.e("comment", "commentID: " + commmentId);
                    parameters.putString("fields", "mentioned_comment.comment_id(" + commmentId + "){id,media{" + mediaFields + "}}");
                } else {
                    parameters.putString("fields", "mentioned_media.media_id(" + mediaId + "){" + mediaFields + "}");
                }
                // The request uses the SDK's current access token and the user id from
                // ManageAnalyticsFragment.userDetails, so both must be set before the lookups
                // start.
                GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/" + ManageAnalyticsFragment.userDetails.getUserId(), parameters, HttpMethod.GET,
                        new GraphRequest.Callback() {
                            @Override
                            public void onCompleted(GraphResponse response) {
                                try {
                                    Log.e("mention media", "resp: " + response.getJSONObject().toString());
                                    mentionMediaList.add(response.getJSONObject());
                                    // The head is removed only after its result is stored. An
                                    // exception in this block leaves the head in place and ends
                                    // the chain without the final event.
                                    mentionList.remove(0);
                                    getMentionMediaData();

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        });
                request.executeAsync();
            } else {
                EventBus.getDefault().post(new EventClass.MentionMediaData());
            }
        }

        /**
         * Reads data.data and, for each item, only the first entry and its first change, taking
         * media_id and comment_id from value. mentionIdList is local to the call, so repeated
         * media ids are dropped within one page only.
         */
        public static void parseMentionResponse(String result) throws JSONException {
            JSONObject parentObj = new JSONObject(result);
            JSONObject dataObject = parentObj.getJSONObject("data");
            JSONArray dataArray = dataObject.getJSONArray("data");
            List<String> mentionIdList = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.getJSONObject(i);
                JSONArray dataArray1 = object.getJSONObject("data").getJSONArray("entry");

                JSONObject temp = dataArray1.getJSONObject(0);
                JSONArray temp1 = temp.getJSONArray("changes");
                JSONObject temp2 = temp1.getJSONObject(0);
                JSONObject value = temp2.getJSONObject("value");
                String mediaId = value.optString("media_id");
                String mentionCommentId = value.optString("comment_id");
                if (!mentionIdList.contains(mediaId)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("media_id", mediaId);
                    map.put("comment_id", mentionCommentId);
                    mentionList.add(map);
                    mentionIdList.add(mediaId);
                }
            }
        }

        /**
         * Holds the metric names, used both in the request and as map keys, and the state shared
         * by the two-request comparison. count tracks which reply is expected, previous holds the
         * first period's sums, and recent holds the second's.
         */
        public static class Insights {

            public static final String IMPRESSIONS = "impressions";
            public static final String PROFILE_VIEWS = "profile_views";
            public static final String REACH = "reach";
            public static final String WEBSITE_CLICKS = "website_clicks";
            public static int count = 0;
            public static Map<String, Integer> previous = new HashMap<>();
            public static Map<String, Integer> recent = new HashMap<>();
        }

        /**
         * Compares two periods of daily impressions, reach, profile views and website clicks. The
         * first call covers since to until; its reply is stored as previous and triggers a second
         * call from until to now. The second reply is stored as recent and leads to
         * calculateInsights. Because count is static, only one such pair should be in flight at a
         * time.
         */
        public static void getPageInsites(final String token, final String userIgId, String since, final String until) {
            Call<ResponseBody> call = ApiClient.getWebProductionUserClient().create(FBPageApi.class).getFbPageInsites("Bearer " + token, userIgId,
                    Insights.IMPRESSIONS + "," + Insights.REACH + "," + Insights.PROFILE_VIEWS + "," + Insights.WEBSITE_CLICKS,
                    "day", since, until);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Only replies with a body move the pair forward. After a failed second
                        // request count stays 1, so the next reply of a fresh call is handled as
                        // the second one.
                        if (response.body() != null) {
                            String result = DataHandler.handleRetrofitResponse(response);
                            // now is Unix time in whole seconds, sent as a string.
                            long now = System.currentTimeMillis() / 1000L;
                            if (Insights.count == 0) {
                                Insights.count++;
                                // count is raised to 1 before parsing, which makes parseInsights
                                // store the sums as previous.
                                parseInsights(new JSONObject(result), Insights.count);
                                // second request covers the period from the previous "until" up to now
                                getPageInsites(token, userIgId, until, now + "");
                            } else if (Insights.count == 1) {
                                // Resetting count to 0 before parsing makes parseInsights store
                                // recent and compute the result. It also leaves count ready for
                                // the next pair.
                                Insights.count = 0;
                                parseInsights(new JSONObject(result), Insights.count);
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("request", "failed ");
                    t.printStackTrace();
                }
            });
        }

        /**
         * Sums the daily values of the four known metrics. Any other metric name keeps position -1
         * and is skipped, and a metric absent from the reply counts as 0. A count of 1 stores the
         * sums as previous; any other count stores them as recent and then calls
         * calculateInsights.
         */
        public static void parseInsights(JSONObject jsonObject, int count) throws JSONException {
            JSONObject respObject = jsonObject.getJSONObject("data");
            JSONArray dataArray = respObject.getJSONArray("data");
            int imp = 0, reach = 0, profileViews = 0, websiteclicks = 0;
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.getJSONObject(i);
                String key = object.getString("name");
                int position = -1;
                switch (key) {
                    case Insights.IMPRESSIONS:
                        position = 0;
                        break;
                    case Insights.REACH:
                        position = 1;
                        break;
                    case Insights.PROFILE_VIEWS:
                        position = 2;
                        break;
                    case Insights.WEBSITE_CLICKS:
                        position = 3;
                        break;
                }
                switch (position) {
                    case 0:
                        JSONArray valueArray = dataArray.getJSONObject(i).getJSONArray("values");
                        imp = getValueSum(valueArray);
                        break;
                    case 1:
                        JSONArray valueArray1 = dataArray.getJSONObject(i).getJSONArray("values");
                        reach = getValueSum(valueArray1);
                        break;
                    case 2:
                        valueArray1 = dataArray.getJSONObject(i).getJSONArray("values");
                        profileViews = getValueSum(valueArray1);
                        break;
                    case 3:
                        valueArray1 = dataArray.getJSONObject(i).getJSONArray("values");
                        websiteclicks = getValueSum(valueArray1);
                        break;

                }

            }

            if (count == 1) {
                Insights.previous.put(Insights.IMPRESSIONS, imp);
                Insights.previous.put(Insights.REACH, reach);
                Insights.previous.put(Insights.PROFILE_VIEWS, profileViews);
                Insights.previous.put(Insights.WEBSITE_CLICKS, websiteclicks);
            } else {
                Insights.recent.put(Insights.IMPRESSIONS, imp);
                Insights.recent.put(Insights.REACH, reach);
                Insights.recent.put(Insights.PROFILE_VIEWS, profileViews);
                Insights.recent.put(Insights.WEBSITE_CLICKS, websiteclicks);
                calculateInsights();
            }


        }

        /**
         * Adds the value field of every entry: values 3, 5 and 7 give 15, and an empty array gives
         * 0. A missing or non-numeric value throws JSONException.
         */
        public static int getValueSum(JSONArray valueArray) throws JSONException {

            int sum = 0;
            for (int j = 0; j < valueArray.length(); j++) {
                JSONObject valueObject = valueArray.getJSONObject(j);
                sum += valueObject.getInt("value");
            }
            return sum;
        }

        /**
         * Builds InsightsDataCalculated from previous and recent. The percentages go in the order
         * impressions, profile views, website clicks, reach, followed by four false flags and the
         * recent totals in the same order. If either map lacks a key, unboxing the null throws
         * NullPointerException, which is caught, and no event is posted.
         */
        public static void calculateInsights() {
            try {
                // Like the other three metrics, impressions are reported through getPercentage.
                // So a rise from 100 to 150 shows as 50.
                int impresssionPercentage = getPercentage(Insights.previous.get(Insights.IMPRESSIONS), Insights.recent.get(Insights.IMPRESSIONS));
                int reachPercentage = getPercentage(Insights.previous.get(Insights.REACH), Insights.recent.get(Insights.REACH));
                int profileViewPercentage = getPercentage(Insights.previous.get(Insights.PROFILE_VIEWS), Insights.recent.get(Insights.PROFILE_VIEWS));
                int websiteClickPercentage = getPercentage(Insights.previous.get(Insights.WEBSITE_CLICKS), Insights.recent.get(Insights.WEBSITE_CLICKS));
                // The totals come only from recent, the second period.
                int totalImpressionCount = Insights.recent.get(Insights.IMPRESSIONS);
                int totalReachCount = Insights.recent.get(Insights.REACH);
                int totalWebsiteClickCount = Insights.recent.get(Insights.WEBSITE_CLICKS);
                int totalProfileVisitCount = Insights.recent.get(Insights.PROFILE_VIEWS);
                EventClass.InsightsDataCalculated insightsDataCalculated = new EventClass.InsightsDataCalculated(impresssionPercentage, profileViewPercentage, websiteClickPercentage, reachPercentage,
                        false, false, false, false, totalImpressionCount, totalProfileVisitCount, totalWebsiteClickCount, totalReachCount);
                GlobalBus.getBus().post(insightsDataCalculated);
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }



        /**
         * Returns the signed change from init to final_ in whole percent, with integer division
         * truncating toward zero. Examples: 200 to 150 gives -25; 3 to 4 gives 33; 0 to 0 gives 0.
         * A drop to 0 returns minus the initial value itself, so 30 to 0 gives -30 rather than
         * -100.
         */
        public static int getPercentage(int init, int final_) {
            // when the initial value is 0 and the final one isn't, the final value is returned as is
            int percentage = final_;
            int k = 0;
            if (init != 0 && final_ != 0) {
                if (init <= final_)
                    percentage = ((final_ - init) * 100) / init;
                else {
                    // k flips the sign, so a fall is reported as a negative share of init.
                    k = -1;
                    percentage = k * (((init - final_) * 100) / init);
                }
            } else if (final_ == 0) {
                percentage = -1 * init;
            }
            return percentage;
        }

    }
}
