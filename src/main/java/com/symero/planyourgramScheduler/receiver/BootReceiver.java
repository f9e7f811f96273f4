/*
 * Reloads every stored post of every user from the database when a broadcast arrives, and re-arms
 * an alarm through AlarmService for each post whose time in milliseconds is still in the future.
 * onReceive creates the AlarmService and fetches the DataHandler singleton before calling
 * getAllDataFromDBOfAllUser, which uses both fields. getImageItemFromString separately turns one
 * comma-separated record into an ImageItem.
 */
package com.symero.planyourgramScheduler.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.service.AlarmService;

public class BootReceiver extends BroadcastReceiver {
    DataHandler dataHandler;
    AlarmService as;

    @Override
    public void onReceive(Context context, Intent intent) {

        as=new AlarmService(context);
        dataHandler=DataHandler.getInstance();
        getAllDataFromDBOfAllUser(context);

    }

    /**
     * Rows are read first to last; each is rebuilt into an ImageItem from the same columns the
     * alarm receiver reads, then scheduled if its time is later than now. Any exception is printed
     * and ends the scan, and the cursor is closed in every case.
     */
    public void getAllDataFromDBOfAllUser(Context context) {

        Cursor cursor = null;
        DataBaseOperations dataBaseOperations = DataBaseOperations.getInstance(context);
        try {
            cursor = dataBaseOperations.getAllImageInformationOfAllUser(dataBaseOperations);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0 && cursor.getCount() != 0) {
                        if (cursor.moveToFirst()) {


                            do {
                                String imageName = cursor.getString(cursor.getColumnIndex("ImageName"));
                                ImageItem item = new ImageItem();
                                item.imageId = imageName;
                                item.userId = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("InstagramId")));
                                item.imagePath = dataHandler.saveFullFileNameInJPGInServer(context, imageName, "jpg");
                                item.caption = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("Caption")));
                                item.isStory = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsStory")));
                                item.postDate = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("NotificationTime2Fire")));
                                item.isVideo = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsVideo")));
                                item.reminder = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("remainder")));
                                try {
                                    // A non-numeric time becomes 0, which is never in the future,
                                    // so that post gets no alarm.
                                    item.timeMil = Long.parseLong(dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("TimeInMiliSec"))));
                                } catch (NumberFormatException no) {
                                    item.timeMil = 0;
                                }
                                item.posted = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsPosted")));
                                item.isOnServer = dataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("IsOnServer")));
                                // Re-arm alarms only for posts still scheduled in the future
                                if (item.timeMil>System.currentTimeMillis())
                                {
                                    // Every re-armed alarm passes the same fixed final argument
                                    // "0"; the other arguments come straight from the row.
                                    as.startAlarm(item.timeMil,item.imagePath,item.imageId,item.caption,item.postDate,item.userId,item.isStory,"0");
                                }

                                Log.d("Ids -",imageName+" image caption :"+item.caption+"Post date"+item.postDate+" Image path :"+item.imagePath+" posted date "+item.posted);
                            }
                            while (cursor.moveToNext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Parses a comma-separated record by position: 0 bucket, 1 caption (passed through
     * setDecodeCaption), 2 path, 3 post date, 4 id, 5 posted flag, 6 time in ms, 7 reminder. Extra
     * tokens are ignored, and missing ones leave the fields at their defaults. Example:
     * "b,c,/x.jpg,d,42,0,5000,r" gives id "42" and timeMil 5000.
     */
    public ImageItem getImageItemFromString(String imageItemString) {

        ImageItem imageItem = new ImageItem();
        Log.d("imageitemFromString", "imageItem" + imageItemString);
        String[] imageItemTokens = imageItemString.split(",");
        //Checking if string is blank or empty
        if (imageItemTokens.length == 1) {
            imageItem.imageBucket = "";
            imageItem.imageId = "";
            imageItem.imagePath = "";
            imageItem.postDate = "";
            imageItem.caption = "";
            imageItem.timeMil = 0;
        } else {

            for (int i = 0; i < imageItemTokens.length; i++) {

                if (i == 0) {
                    imageItem.imageBucket = imageItemTokens[0];
                }
                if (i == 1) {
                    imageItem.setDecodeCaption(imageItemTokens[1]);
                }
                if (i == 2) {
                    imageItem.imagePath = imageItemTokens[2];
                }
                if (i == 3) {
                    imageItem.postDate = imageItemTokens[3];
                }
                if (i == 4) {
                    imageItem.imageId = imageItemTokens[4];
                }
                if (i == 5) {
                    imageItem.posted = imageItemTokens[5];
                }
                if (i == 6) {
                    try {
                        // A non-numeric time is logged and stored as 0.
                        imageItem.timeMil = Long.parseLong(imageItemTokens[6]);
                    } catch (NumberFormatException e) {
                        imageItem.timeMil = 0;
                        Log.d("NumberFormatError", "SetToZero");
                        e.printStackTrace();
                    }
                }
                if (i==7)
                {
                    imageItem.reminder=imageItemTokens[7];
                }


            }
            Log.d("parseingImageData", imageItem.toString() + imageItemTokens.length);


        }
        Log.d("imageitemgetdata", imageItemTokens.toString());
        // Bucket is set from the first token on both paths; on the one-token path this overrides
        // the blank set earlier.
        imageItem.imageBucket = imageItemTokens[0];

        return imageItem;
    }
}
