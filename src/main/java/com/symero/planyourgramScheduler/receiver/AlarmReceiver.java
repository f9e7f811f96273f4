/*
 * Handles a scheduled-post alarm broadcast. It reads the post details from the intent extras,
 * builds an intent that opens SingleImageActivity2 for that post, and shows a notification. For
 * personal accounts (is_bussiness_page "0") it first reloads the user's stored posts through
 * getAllDataFromDBIncludingStories and notifies only if the post id is still among them. For
 * business pages it notifies without that check, posts an AccountPagerPostUpdated event on the
 * GlobalBus and sends a "RefreshGrid" broadcast. The fields ud, userName and isBusinessPage are
 * overwritten on each onReceive call and read again by the notification step that follows.
 */
package com.symero.planyourgramScheduler.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.activities.SingleImageActivity2;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;

import java.util.ArrayList;

public class AlarmReceiver extends BroadcastReceiver {
    AppManager appManager;
    /**
     * Process-wide singleton holding the per-user UserData cache and the item cache that the
     * database reload refills.
     */
    DataHandler dataHandler=DataHandler.getInstance();
    UserData ud ;
    String userName="";
    /**
     * String flag read from the intent: "0" selects the personal-account path that checks the
     * database, "1" the business-page path that always notifies.
     */
    String isBusinessPage="0";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Reset to a fresh UserData so the existence check does not read the previous broadcast's
        // list; on the business-page path this fresh instance is what that check reads.
        ud=new UserData();
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        String id_user=intent.getStringExtra("user_id");
        // user_name is optional; if the extra is absent userName becomes null, which the
        // content-text check later handles.
        try {
             userName=intent.getStringExtra("user_name");
        }
        catch (Exception e){
            e.printStackTrace();
        }
        String caption = intent.getStringExtra("caption");
        String time = intent.getStringExtra("time");
        Log.d("F time aram receiver",""+time);
        String image=intent.getStringExtra("image");
        String isStory=intent.getStringExtra("is_story");;
        // The id extra is required: trim() throws if it is missing, and parseLong below throws
        // unless it is a whole number, e.g. " 42 " becomes "42" and then 42.
        String id=intent.getStringExtra("id").trim();
        isBusinessPage=intent.getStringExtra("is_bussiness_page");
        Log.d("isStory: "," TEST : "+isStory);
        Log.d("id in reciever: "," TEST : "+id);
        Log.d("image in reciever: "," TEST : "+image);
        long tempId=Long.parseLong(id);
        Log.d("id In long"," TEST : "+tempId);

        // The cast keeps the low 32 bits of the long and serves as the notification id, so a later
        // alarm for the same post replaces its notification instead of adding a second one.
        int Uid=(int)tempId;
        Log.d("id In int"," TEST : "+Uid);

        Log.v("alarmIntent",caption+" "+time+" "+image+" "+id);

        // The activity takes a list of image paths under items, so the single path is wrapped in a
        // one-element list.
        ArrayList<String> images=new ArrayList<>();
        images.add(image);

        Intent actionIntent = new Intent(context, SingleImageActivity2.class);
        // Setting the action to the post id makes intents for different posts unequal under
        // Intent.filterEquals, so with request code 0 each post still gets its own PendingIntent
        // instead of matching an existing one.
        actionIntent.setAction(id);
        actionIntent.putExtra("id",id);
        actionIntent.putExtra("user_id",id_user);
        actionIntent.putExtra("user_name",userName);
        actionIntent.putExtra("items",  images);
        actionIntent.putExtra("image_path",image);
        actionIntent.putExtra("is_story",isStory);
        actionIntent.putExtra("album","");
        actionIntent.putExtra("caption",caption);
        actionIntent.putExtra("is_bussiness_page",isBusinessPage);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context,0, actionIntent, PendingIntent.FLAG_ONE_SHOT);
       if (isBusinessPage.equals("0")){
           // Reloads this user's posts from the database; the result replaces ud, so the existence
           // checks here and before notifying see the fresh id list.
           ud=getAllDataFromDBIncludingStories(context,id_user);
           if (ud.ids.contains(id) || ud.storyIds.contains(id))
           {
               // When the post still exists, the id extra is replaced by a one-element list
               // holding the id.
               ArrayList<String> tempIds=new ArrayList<>();
               tempIds.add(id);
               actionIntent.putExtra("id",tempIds);
           }


       }
       else
       {
           actionIntent.putExtra("id",id);
           // Tells bus subscribers that this account's posts changed; the event carries the user
           // id as a string.
           EventClass.AccountPagerPostUpdated accountPagerPostUpdated=new EventClass.AccountPagerPostUpdated(""+id_user);
           GlobalBus.getBus().post(accountPagerPostUpdated);
       }


        NotificationCompat.Builder b;
        // From Android O a notification must belong to a channel; creating it on every alarm is
        // harmless because re-creating an existing channel id does not reset its user settings.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O)
        {

            CharSequence channelName=context.getResources().getString(R.string.channel_name);
            String channelId=context.getResources().getString(R.string.channel_id);
            NotificationChannel notificationChannel = new NotificationChannel(channelId,channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
            b = new NotificationCompat.Builder(context,channelId);
            b.setChannelId(channelId);



        }
        else
        {

            b = new NotificationCompat.Builder(context);

        }

        // A null or empty user name falls back to the generic text; otherwise e.g. "shop" gives
        // "@shop It's time to post!".
        if (userName!=null &&!userName.equalsIgnoreCase("") )
        {
            b.setContentText("@"+userName+" It's time to post!");
        }
        else
        {
            b.setContentText("It's time to post!");
        }
        b.setContentTitle("Plann");
        b.setContentIntent(contentPendingIntent);
        b.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        b.setVibrate(new long[] {500,500});

        // The dedicated notification icon is used from Lollipop on; older versions show the
        // launcher icon.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            b.setSmallIcon(R.drawable.ic_plann_notification);
        } else {
            b.setSmallIcon(R.drawable.ic_launcher);
        }

        Notification N = b.build();

        // Assignment replaces every flag the builder set with just FLAG_AUTO_CANCEL, so the
        // notification is removed when tapped.
        N.flags = Notification.FLAG_AUTO_CANCEL;

        // Only notify when the scheduled post still exists for this user
        if (ud.ids.contains(id) || ud.storyIds.contains(id))
        {
            mNotificationManager.notify(Uid,N);
        }


        // Business-page alarms always notify, then broadcast "RefreshGrid" so a listening screen
        // can reload its grid.
        if (isBusinessPage.equals("1"))
        {
            mNotificationManager.notify(Uid,N);
            Intent intentRefresh=new Intent("RefreshGrid");
            context.sendBroadcast(intentRefresh);
        }

    }

    /**
     * Fetches the cached UserData for the user from dataHandler.userDataMap, creating and caching
     * one if absent, then refills its ids from the database. The same object stays in the map, so
     * other readers see the refilled list. Its ids and isVideoContent are cleared first, while
     * storyIds is left untouched. Returns null if reading the cursor throws.
     */
    public UserData getAllDataFromDBIncludingStories(Context context,String from_user_id) {

        UserData ud;
        if (dataHandler.userDataMap.containsKey(from_user_id)) {
            ud = dataHandler.userDataMap.get(from_user_id);
        } else {
            ud = new UserData();
            dataHandler.userDataMap.put(from_user_id, ud);
        }
        ud.ids.clear();
        ud.isVideoContent.clear();
        Cursor cursor = null;
        ImageItem imageModel;
        DataBaseOperations dataBaseOperations = DataBaseOperations.getInstance(context);
        try {
            cursor = dataBaseOperations.getAllMediaInformationUserWiseFromUpdatedTable(context, dataBaseOperations, from_user_id);
            ArrayList<ImageItem> imageModels = new ArrayList<>();
            try {
                if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
                    // Walks rows from last to first, so ud.ids ends up in reverse cursor order:
                    // rows A, B, C give ids C, B, A.
                    if (cursor.moveToLast()) {
                        do {

                            String imageName = cursor.getString(cursor.getColumnIndex("ImageName"));
                            imageModel = new ImageItem();

                            imageModel.imageId = imageName;
                            imageModel.userId = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("InstagramId")));
                            imageModel.imagePath = dataHandler.saveFullFileNameInJPGInServer(context, imageName, "jpg");
                            imageModel.caption = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("Caption")));
                            imageModel.isStory = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsStory")));
                            imageModel.postDate = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("NotificationTime2Fire")));
                            imageModel.isVideo = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsVideo")));
                            imageModel.reminder = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("remainder")));
                            // A non-numeric time stores 0 instead of aborting the load.
                            try {
                                imageModel.timeMil = Long.parseLong(dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("TimeInMiliSec"))));
                            } catch (NumberFormatException n) {
                                imageModel.timeMil = 0;
                            }

                            imageModel.posted = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsPosted")));
                            imageModel.isOnServer = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsOnServer")));


                            // Each row also goes into the shared item cache keyed by image name; a
                            // repeated name overwrites the earlier entry.
                            dataHandler.tempImageItemList.put(imageModel.imageId + "", imageModel);
                            ud.ids.add(imageModel.imageId);

                            imageModels.add(imageModel);


                        } while (cursor.moveToPrevious());
                    }


                }
                if (cursor != null) {
                    int i = cursor.getCount();
                }


                return ud;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path, including the early return of ud
            // and the null returns.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;

    }
}
