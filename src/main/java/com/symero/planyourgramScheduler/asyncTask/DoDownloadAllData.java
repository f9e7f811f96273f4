/*
 * For each account given, starts two server calls through RetrofitMethodCall: one for the media
 * information changed since the account's stored time, and one for the grid order. Media answers
 * delete the items the server marks deleted ("1"), save the rest into the updated table as items
 * already on the server, then store the answer's time for the next call. Order answers are written
 * to the account's media file. doInBackground returns after starting the calls, and results arrive
 * only through the listeners. Failures are just logged.
 */
package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.interfaces.GetMediaInfoListener;
import com.symero.planyourgramScheduler.interfaces.GetSequenceListener;
import com.symero.planyourgramScheduler.model.ImageDataItem;
import com.symero.planyourgramScheduler.model.ImageDataResponse;
import com.symero.planyourgramScheduler.model.SequenceDataResponse;
import com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Brings the accounts' planned items down from the scheduler server after a login (absent from the tree; written
 * from its callers, which run it with the accounts to download): each account's media information since its last
 * download goes into the schedule table (files are fetched when the grid shows them), deleted ones leave it, and
 * the server's grid order becomes the account's order file.
 */
public class DoDownloadAllData extends AsyncTask<Void, Void, Void> {
    private final String fromStoryActivity;
    private final ArrayList<UserDetails> users;
    private final Activity activity;
    private final Context context;

    public DoDownloadAllData(String fromStoryActivity, ArrayList<UserDetails> users, Activity activity, Context context) {
        this.fromStoryActivity = fromStoryActivity;
        this.users = users;
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        RetrofitMethodCall calls = new RetrofitMethodCall();
        for (final UserDetails user : users) {
            // The stored time is kept per account. For example, account id 123 uses the key
            // "MediaUpdatedTime_123".
            final String updatedKey = "MediaUpdatedTime_" + user.userIGId;
            // Passing the stored time lets the server send only changes since the last download.
            // The empty map is the call-back value handed back to the listener.
            calls.getMediaInfoFromServer(context, user.userIGId, DataHandler.getImageData_Pref(context, updatedKey), new HashMap<String, Object>(),
                    new GetMediaInfoListener() {
                        @Override
                        public void successGetMediaInfo(Response<ImageDataResponse> response, HashMap<String, Object> callBackValue) {
                            // An answer without a body or data leaves the table and the stored
                            // time unchanged.
                            if (response.body() == null || response.body().getData() == null) return;
                            DataBaseOperations dbo = DataBaseOperations.getInstance(context);
                            for (ImageDataItem value : response.body().getData().getValues()) {
                                ImageItem item = toImageItem(value, user);
                                // Only "1" deletes; any other value, null included, saves the
                                // item.
                                if ("1".equals(value.getIsDeleted())) {
                                    DataHandler.deleteSigleDataByImageName(context, item, item.imageId, item.isVideo);
                                } else {
                                    dbo.saveOnlyMediaFileInfoInUpdatedTable(dbo, context, item);
                                }
                            }
                            // The time is stored after every value is handled, and never in
                            // failedGetMediaInfo. After a failure, the next run asks again from
                            // the old time.
                            DataHandler.setImageData_Pref(context, updatedKey, response.body().getData().getTime());
                        }

                        @Override
                        public void failedGetMediaInfo(String message, HashMap<String, Object> callBackValue) {
                            // A failure is only logged, and the order call below still runs for
                            // this account.
                            Log.e("DoDownloadAllData", "media of " + user.userIGId + ": " + message);
                        }
                    });
            calls.getSequenceFileFromServer(user.userIGId, new HashMap<String, Object>(), new GetSequenceListener() {
                @Override
                public void successGetSequence(Response<SequenceDataResponse> response, HashMap<String, Object> callBackValue) {
                    if (response.body() != null && response.body().getData() != null) {
                        // The server's sequence is written as the account's order file.
                        DataHandler.getInstance().writeToUserMediaFile(response.body().getData().getSequence(), context, user.userIGId);
                    }
                }

                @Override
                public void failedGetSequence(String message, HashMap<String, Object> callBackValue) {
                    Log.e("DoDownloadAllData", "order of " + user.userIGId + ": " + message);
                }
            });
        }
        return null;
    }

    /** A server item as a planned item of the account, on the server already. */
    static ImageItem toImageItem(ImageDataItem value, UserDetails user) {
        // Maps the server fields one to one onto a new item.
        ImageItem item = new ImageItem();
        item.imageId = value.getImageName();
        // Falls back to the account's id when the server item has no Instagram id.
        item.userId = value.getInstagramId() != null ? value.getInstagramId() : user.userIGId;
        item.userName = user.userName;
        item.caption = value.getCaption();
        item.postDate = value.getNotificationTime2Fire();
        item.posted = value.getIsBeenPosted();
        item.isVideo = value.getIs_video();
        item.isCarousel = value.getIsCarousel();
        item.isStory = value.getIsStory();
        item.isStrategy = value.getIsStrategy();
        // Marked "yes" because the item came from the server.
        item.isOnServer = "yes";
        return item;
    }
}
