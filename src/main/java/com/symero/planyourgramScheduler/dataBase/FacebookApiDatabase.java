/*
 * Declares the app's Room database of nine entity types and gives one DAO accessor per area.
 * getRoomDatabase builds a single shared instance on first use and hands it back on later calls,
 * until destroyInstance clears it. clearAllTablesWhereUserId finds the user record for an id. If
 * one exists, it asks the server to drop this device's details and then deletes that user's
 * purchases, unsent posts, posts and finally the user row. Room.databaseBuilder creates Room's
 * generated subclass, which supplies the working database behind these DAOs.
 */
package com.symero.planyourgramScheduler.dataBase;

import android.app.Activity;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.support.annotation.NonNull;

import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.FbPageStory;
import com.symero.planyourgramScheduler.dataHolder.FbPurchase;
import com.symero.planyourgramScheduler.dataHolder.HashMygrt;
import com.symero.planyourgramScheduler.interfaces.FbMediaDataDAO;
import com.symero.planyourgramScheduler.interfaces.FbPageHashTagDAO;
import com.symero.planyourgramScheduler.interfaces.FbPagePostDAO;
import com.symero.planyourgramScheduler.interfaces.FbPagePostNotUploadedDAO;
import com.symero.planyourgramScheduler.interfaces.FbPageStoryDAO;
import com.symero.planyourgramScheduler.interfaces.FbPurchaseDAO;
import com.symero.planyourgramScheduler.interfaces.HashTagMygrtDAO;
import com.symero.planyourgramScheduler.interfaces.PostMediumTableDAO;
import com.symero.planyourgramScheduler.interfaces.UserDetailsDAO;
import com.symero.planyourgramScheduler.model.FbHashtagItem;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;
import com.symero.planyourgramScheduler.model.MediaData;
import com.symero.planyourgramScheduler.model.PostMediumTable;
import com.symero.planyourgramScheduler.model.UserDetails;

import java.util.List;

/**
 * exportSchema is false, so Room writes no schema file; adding or changing any listed entity
 * requires raising version 1.
 */
@Database(entities = {UserDetails.class, FbPagePostNotUploaded.class, FbPagePost.class, PostMediumTable.class, FbHashtagItem.class, FbPageStory.class, MediaData.class, FbPurchase.class, HashMygrt.class}, version = 1, exportSchema = false)
public abstract class FacebookApiDatabase extends RoomDatabase {

    public abstract UserDetailsDAO userDetailsDAO();
    public abstract FbPagePostNotUploadedDAO fbPagePostNotUploadedDAO();
    public abstract FbPagePostDAO fbPagePostDAO();
    public abstract PostMediumTableDAO postMediumTableDAO();
    public abstract FbPageHashTagDAO fbPageHashTagDAO();
    public abstract FbPageStoryDAO fbPageStoryDAO();
    public abstract FbMediaDataDAO fbMediaDataDAO();
    public abstract FbPurchaseDAO fbPurchaseDAO();
    public abstract HashTagMygrtDAO hashTagMygrtDAO();

    // Holds the shared instance; it is null before the first getRoomDatabase call and again after
    // destroyInstance.
    private static FacebookApiDatabase INSTANCE;

    public static FacebookApiDatabase getRoomDatabase(Context context) {
        if (INSTANCE == null) {
            // The application context keeps the database from holding on to an Activity.
            // allowMainThreadQueries lets DAO calls run on the UI thread instead of failing.
            INSTANCE =
                    Room.databaseBuilder(context.getApplicationContext(), FacebookApiDatabase.class, "Plann-database")
                            .allowMainThreadQueries()
                            .build();
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // Only the cached reference is dropped; the next getRoomDatabase call builds a fresh
        // instance.
        INSTANCE = null;
    }

    public void clearAllTablesWhereUserId(Activity activity, String userIG) {
        // Returns the user rows for this id; an empty list means nothing is cleared and no server
        // call is made.
        List<UserDetails> fbPages = userDetailsDAO().getFbPage(userIG);

        if(fbPages.size() > 0){
            // The server call comes before any local deletion and uses the device id read from
            // preferences under "deviceId".
            ApiCalls.deleteDeviceDetailsOnLogout(fbPages.get(0).getUserIGId(), DataHandler.getImageData_Pref(activity, "deviceId"));

            // Only the first matching user is used. Purchases are removed by business id, and both
            // post tables by the page's server id, all read from that one record. The user row is
            // deleted last.
            fbPurchaseDAO().deleteAllUsingBusinessID(fbPages.get(0).getBusinessId());
            fbPagePostNotUploadedDAO().deleteAllNotUploadedFbPagePost(fbPages.get(0).getFbPageServerId());
            fbPagePostDAO().deleteAllUsingAccountID(fbPages.get(0).getFbPageServerId());
            userDetailsDAO().delete(fbPages.get(0));
        }
    }

    @Override
    public void clearAllTables() {
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return null;
    }

}
