/*
 * Schedules and cancels exact wake-up broadcasts to AlarmReceiver, one per scheduled item id.
 * startAlarm looks up the user name in the local database and packs the item details into the
 * intent extras. It then registers a PendingIntent whose request code is the id cut down to an
 * int. removeAlarm rebuilds the same PendingIntent from the same id in order to cancel it. The
 * mAlarmSender field holds whichever PendingIntent was built last.
 */
package com.symero.planyourgramScheduler.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.receiver.AlarmReceiver;

import javax.annotation.Nullable;

public class AlarmService {

    /**
     * Overwritten by the constructor, startAlarm and removeAlarm, so it only reflects the latest
     * call.
     */
    private PendingIntent       mAlarmSender;
    private Context             context;
    private AppManager          appManager;
    private UserDetails         userDetails  = new UserDetails();
    private String              userName     = "";

    public AlarmService(Context mcontext)
    {
        context         = mcontext;
        // Request code 0 with no extras; startAlarm replaces this with a per-id PendingIntent
        // before anything is scheduled.
        mAlarmSender    = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
    }

    public void startAlarm(long firstTime, String image, String id, String caption, String time, String userId, String story, @Nullable String isBiz)
    {
        // A non-numeric id throws NumberFormatException here, uncaught. The int cast keeps the low
        // 32 bits, e.g. 4294967297 becomes 1, so such ids share a request code.
        long id_long      = Long.parseLong(id);
        Log.d("id In long", " TEST : " + id_long);
        int  id_int       = (int)id_long;
        Log.d("id In int", " TEST : " + id_int);
        Log.d("First time aram service", ""+firstTime);
        Log.e("alarm", "id: " + id + " :image: " + image );

        // If the lookup fails, or returns null and the field access throws, userName keeps its
        // previous value, initially "".
        try
        {
            userDetails = getUserDetailsFromDBByUserId(context , userId);
            userName = userDetails.userName;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // PendingIntents with the same component differ by request code, not extras;
        // FLAG_UPDATE_CURRENT makes rescheduling an id replace the stored extras.
        mAlarmSender    = PendingIntent.getBroadcast(context, id_int, new Intent(context, AlarmReceiver.class)
                .putExtra("user_id", userId)
                .putExtra("user_name", userName)
                .putExtra("image", image)
                .putExtra("id", id)
                .putExtra("caption", caption)
                .putExtra("time", time)
                .putExtra("is_story",story)
                .putExtra("is_bussiness_page", isBiz), PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager      am             = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent               = new Intent("com.oneplatinum.planyourgram."+id);
        // FLAG_NO_CREATE returns null instead of creating one, so this is true only if a broadcast
        // for this action with request code 0 already exists.
        boolean isAlarmSet               = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_NO_CREATE) != null;

        Log.d("ParamsToSetAlarm", image+" "+id+" "+caption+" "+time);
        if(isAlarmSet)
        {
            removeAlarm(id);
        }
        // From API 23, setExactAndAllowWhileIdle still fires in Doze; from API 19, setExact is
        // needed for exact timing; set is used below API 19.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firstTime, mAlarmSender);
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, firstTime, mAlarmSender);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, firstTime, mAlarmSender);
        }
    }

    public void removeAlarm(String id)
    {
        try
        {
            long id_long      = Long.parseLong(id);
            Log.d("id In long", " TEST : " + id_long);
            int  id_int       = (int)id_long;
            Log.d("id In int", " TEST : " + id_int);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Same request code and component as in startAlarm. If none exists, the lookup returns
            // null and the resulting NullPointerException is caught and printed.
            mAlarmSender = PendingIntent.getBroadcast(context, id_int, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE);
            am.cancel(mAlarmSender);
            // Cancelling the PendingIntent too makes later FLAG_NO_CREATE lookups for this id
            // return null.
            mAlarmSender.cancel();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean preApi19()
    {
        // KITKAT is API 19.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    /**
     * Returns the first matching row's fields, an empty UserDetails if no row matches, or null
     * after an exception; the cursor is closed on every path.
     */
    public UserDetails getUserDetailsFromDBByUserId(Context context, String userId)
    {
        Cursor userFromDB = null;
        try
        {
            DataBaseOperations db = DataBaseOperations.getInstance(context);
            UserDetails userDetails = new UserDetails();
            userFromDB = db.getUserDetailByUserId(db, userId);
            if (userFromDB != null)
            {
                // Both checks together amount to count > 0.
                if( userFromDB.getCount()!=0 && userFromDB.getCount() > 0)
                {
                    if (userFromDB.moveToFirst())
                    {
                        userDetails.userName = userFromDB.getString(userFromDB.getColumnIndex("UserName"));
                        userDetails.profilePicUrl = userFromDB.getString(userFromDB.getColumnIndex("DpUrl"));
                        userDetails.accessToken = userFromDB.getString(userFromDB.getColumnIndex("Token"));
                        userDetails.userIGId = userFromDB.getString(userFromDB.getColumnIndex("InstagramId"));
                    }
                }
            }
            return userDetails;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (userFromDB != null)
            {
                userFromDB.close();
            }
        }
        return null;
    }

}
