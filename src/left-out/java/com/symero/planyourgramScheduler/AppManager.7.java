package com.symero.planyourgramScheduler;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import java.util.ArrayList;
import java.util.List;

/**
 * Application subclass that reads rows from the local database into the shared DataHandler
 * singleton. Several methods fill and return DataHandler's own lists, so callers receive shared
 * objects, and every reload replaces what earlier callers saw.
 */
public class AppManager extends Application {

    DataHandler dataHandler = DataHandler.getInstance();
    DataBaseOperations DBO;

    /**
     * Rebuilds the delete list for one account in reverse row order. If the account has no entry
     * in userDataMap, the clear throws, the exception is only printed, and nothing is added. A
     * non-numeric id stops the loop partway, and the items already added stay in the list.
     */
    public void getIdsToDelete(Context context,String iId){
        try {
            dataHandler.userDataMap.get(iId).idsToDelete.clear();
            try {
                UserData userData = getAllDataFromDB(context,iId);
                // walk the stored ids from the newest to the oldest
                for (int i = 0; i < userData.ids.size(); i++) {
                    // Counts back from the end, so with three ids, i = 0 reads index 2 and i = 2
                    // reads index 0. isVideoContent is indexed the same way and must be at least
                    // as long as ids.
                    long id = Long.parseLong(userData.ids.get(userData.ids.size()- 1 - i));
                    String isVideo = userData.isVideoContent.get(userData.isVideoContent.size() - 1 - i);
                    ImageItem imageItem = new ImageItem();
                    // The id is parsed to a long and then turned back into text, so the form is
                    // normalised. For example, "007" is stored as "7".
                    imageItem.imageId = id + "";
                    imageItem.isVideo = isVideo + "";
                    userData.idsToDelete.add(imageItem);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Story version of getIdsToDelete. It also walks from the last stored entry to the first, and
     * it swallows exceptions the same way.
     */
    public void getIdsToDeleteStories(Context context,String iId){
        try {
            dataHandler.userStoryDataMap.get(iId).storyIdsToDelete.clear();
            try {
                UserData userData = getAllStoryDataFromDB(context,iId);
                for (int i = 0; i < userData.ids.size(); i++) {
                    long id = Long.parseLong(userData.storyIds.get(userData.storyIds.size()- 1 - i));
                    String isVideo = userData.storyIsVideoContent.get(userData.storyIsVideoContent.size() - 1 - i);
                    ImageItem imageItem = new ImageItem();
                    imageItem.imageId = id + "";
                    imageItem.isVideo = isVideo + "";
                    userData.storyIdsToDelete.add(imageItem);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Returns DataHandler.hashTagList itself, not a copy. The list is cleared before the query, so
     * a failure still leaves it empty. If there are no rows or the cursor is null, the result is
     * an empty list. It is null only when an exception is thrown.
     */
    public ArrayList<HashtagItem> getHashTagsFromHashTagTable(String id,String instaUserId) {

        dataHandler.hashTagList.clear();
        try {
            Cursor cursor = DBO.getHashTagsFromHashTagTable(DBO, id,instaUserId);
            try {
                // This guard turns a null or empty cursor into an empty result instead of an
                // exception.
                if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String hashTagId = "" + cursor.getLong(cursor.getColumnIndex("HashTagId"));
                            String hashTagText = cursor.getString(cursor.getColumnIndex("HashTagText"));
                            // userInstaID comes from the argument, not from a column, so every
                            // item carries the id that was passed in.
                            String instaUserID = instaUserId;
                            HashtagItem hashtagItem = new HashtagItem();
                            hashtagItem.hashTagId = hashTagId;
                            hashtagItem.hashtagText = hashTagText;
                            hashtagItem.userInstaID = instaUserID;
                            dataHandler.hashTagList.add(hashtagItem);

                        } while (cursor.moveToNext());
                    }

                }
                return dataHandler.hashTagList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a new list on each call, so unlike the other hashtag readers it leaves DataHandler's
     * lists untouched. Each item also carries the category id.
     */
    public ArrayList<HashtagItem> getHashTagsFromHashTagTableOnBackUp(String id,String instaID) {
        ArrayList<HashtagItem> hashTagArrayListForBackUp=new ArrayList<>();
        try {
            Cursor cursor = DBO.getHashTagsFromHashTagTableOnBackUp(DBO, id,instaID);
            try {
                if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String hashTagText = cursor.getString(cursor.getColumnIndex("HashTagText"));
                            long hashTagId =  cursor.getLong(cursor.getColumnIndex("HashTagId"));
                            long hashTagCategoryId = cursor.getLong(cursor.getColumnIndex("CategoryId"));
                            HashtagItem hashtagItem = new HashtagItem();
                            hashtagItem.hashTagCatId = hashTagCategoryId + "";
                            hashtagItem.hashTagId = hashTagId + "";
                            hashtagItem.hashtagText = hashTagText + "";
                            hashTagArrayListForBackUp.add(hashtagItem);

                        } while (cursor.moveToNext());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return hashTagArrayListForBackUp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Fills the shared hashTagAllParameterList with the text, id, category id and account id of
     * every row. Like getHashTagsFromHashTagTable, it returns the shared list, or null on an
     * exception.
     */
    public ArrayList<HashtagItem> getHashTagsAllInfoFromHashTagTable(String id,String userInstaID) {

        dataHandler.hashTagAllParameterList.clear();
        try {
            Cursor cursor = DBO.getHashTagsFromHashTagTable(DBO, id,userInstaID);
            try {
                if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            HashtagItem hashtagItem = new HashtagItem();
                            hashtagItem.hashtagText = cursor.getString(cursor.getColumnIndex("HashTagText"));
                            hashtagItem.hashTagId = "" + cursor.getLong(cursor.getColumnIndex("HashTagId"));
                            hashtagItem.hashTagCatId = "" + cursor.getLong(cursor.getColumnIndex("CategoryId"));
                            // Concatenating with "" turns a SQL NULL into the four-letter string
                            // "null" rather than a Java null.
                            hashtagItem.userInstaID = ""+cursor.getString(cursor.getColumnIndex("InstagramId"));
                            dataHandler.hashTagAllParameterList.add(hashtagItem);

                        } while (cursor.moveToNext());
                    }

                }
                return dataHandler.hashTagAllParameterList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * If several rows match, the last one's name wins. No match gives "", and an exception gives
     * null, so callers must handle both.
     */
    public String getHashTagCategoryNameById(String instaUserID,String hashTagCategoryId){
        String hashTagCategoryName="";
        try{
            Context context = getBaseContext();
            // Uses a locally fetched DataBaseOperations from the base context, not the DBO field.
            DataBaseOperations DBO = DataBaseOperations.getInstance(context);
            Cursor cursor = DBO.getHashTagCategoryNameByIdFromHashtagCategoryTable(DBO,instaUserID,hashTagCategoryId);

            try {
                if (cursor != null && cursor.getCount() > 0 && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            hashTagCategoryName = cursor.getString(cursor.getColumnIndex("CategoryName"));
                        } while (cursor.moveToNext());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return hashTagCategoryName;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Reads the first column of the first row as the maximum id. An empty result or any error
     * gives 0, which callers cannot tell apart from a real maximum of 0.
     */
    public int getMaxHashtagCategoryID(Context context){
        int maxId=0;
        try{
            Cursor cursor = DBO.getMaxIDFromCategoryTable(DBO);
            try {
                if(cursor.getCount()>0){
                    cursor.moveToFirst();
                    maxId = cursor.getInt(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return maxId;
    }

    /**
     * Returns the number of rows for the account id stored under the "User_UserIGId" preference,
     * read through the base context. No rows or an error gives 0.
     */
    public int getMaxCountOfUpdateScheduleTable(Context context){
        int maxId=0;
        try{
            Cursor cursor = DBO.getAllMediaInformationUserWiseFromUpdatedTable(getBaseContext(),DBO, DataHandler.getImageData_Pref(getBaseContext(),"User_UserIGId"));
            try {
                if(cursor.getCount()>0){
                    cursor.moveToFirst();
                    maxId = cursor.getCount();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return maxId;
    }
    /**
     * Same query and the same result as getMaxCountOfUpdateScheduleTable.
     */
    public int getMaxCountOfScheduleTable(Context context){
        int maxId=0;
        try{
            Cursor cursor = DBO.getAllMediaInformationUserWiseFromUpdatedTable(getBaseContext(),DBO, DataHandler.getImageData_Pref(getBaseContext(), "User_UserIGId"));
            try {
                if(cursor.getCount()>0){
                    cursor.moveToFirst();
                    maxId = cursor.getCount();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return maxId;
    }
    /**
     * The app counts as in the foreground only if its package is found in a foreground process or
     * in the top task. Otherwise it defaults to true.
     */
    public boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Above API 20, each foreground process's package list is checked. Older releases fall
        // back to the single most recent task.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for(ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if(processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for(String activeProcess : processInfo.pkgList) {
                        if(activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            // Assumes at least one running task is returned. An empty list would throw here.
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if(componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }
   /**
    * Returns the first column of the first row as text. No rows gives "". A NULL value makes
    * equals throw, and after the exception is caught the method also returns "".
    */
   public String getUsersCountInApp(){
        String usersCount="";
        Cursor cursor = DBO.getUsersCount(DBO);
        try {
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                usersCount=cursor.getString(0);
                if (!usersCount.equals(""))
                   return usersCount;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Reloads every stored account into usersLogedInn, and splits them into personal and business
     * lists by is_bussiness_page. It returns the shared usersLogedInn list. On an exception it
     * returns null, and the lists may hold only the rows read before the failure.
     */
    public  ArrayList<UserDetails> getUsersNameInApp(){

        try{
            Context context =getBaseContext();
            DataBaseOperations DBO = DataBaseOperations.getInstance(context);
            Cursor cursor = DBO.getUsersName(DBO);
            // The lists are cleared before reading, so they never keep accounts from an earlier
            // load. userDetailsHashmap is not cleared here, so entries are only added or
            // overwritten.
            dataHandler.personalInstaAccounts.clear();
            dataHandler.fbBusinessPages.clear();
            dataHandler.usersLogedInn.clear();
            try{
                if(cursor.getCount()>0) {

                    if(cursor.moveToFirst()) {
                        do {
                            String userName = cursor.getString(cursor.getColumnIndex("UserName"));
                            String token = cursor.getString(cursor.getColumnIndex("Token"));
                            String instaID = cursor.getString(cursor.getColumnIndex("InstagramId"));
                            String updatedTime = cursor.getString(cursor.getColumnIndex("updated_time"));
                            String followedBy = cursor.getString(cursor.getColumnIndex("Followed_By"));
                            String following = cursor.getString(cursor.getColumnIndex("Following"));
                            String mediaCount = cursor.getString(cursor.getColumnIndex("Media_Count"));
                            String fbPageID = cursor.getString(cursor.getColumnIndex("facebook_page_id"));
                            String isBusinessPage = cursor.getString(cursor.getColumnIndex("is_bussiness_page"));

                            UserDetails userDetail = new UserDetails();
                            userDetail.userName  = userName;
                            userDetail.userIGId = instaID;
                            userDetail.updatedTime = updatedTime;
                            userDetail.accessToken = token;
                            userDetail.followedBy = followedBy;
                            userDetail.followings = following;
                            userDetail.mediaCount = mediaCount;
                            userDetail.pageId= fbPageID;
                            userDetail.isBusinessPage = isBusinessPage;
                            // A UserData entry is created only when missing, so cached data for
                            // accounts already known is kept across reloads.
                            if(!dataHandler.userDataMap.containsKey(userDetail.userIGId)){
                                UserData userData = new UserData();
                                dataHandler.userDataMap.put(userDetail.userIGId,userData);
                            }
                            String profileUrl=cursor.getString(cursor.getColumnIndex("DpUrl"));
                            userDetail.profilePicUrl=profileUrl;
                            dataHandler.usersLogedInn.add(userDetail);
                            DataHandler.userDetailsHashmap.put(userDetail.userIGId, userDetail);
                            // Only the exact value "0" marks a personal account. Any other value,
                            // including "", counts as a business page. A NULL value throws and
                            // ends the load.
                            if(userDetail.isBusinessPage.equals("0")){
                                dataHandler.personalInstaAccounts.add(userDetail);
                            }else{
                                dataHandler.fbBusinessPages.add(userDetail);
                            }

                        } while (cursor.moveToNext());
                    }
                }
                return dataHandler.usersLogedInn;

            }catch(Exception e){
                e.printStackTrace();
            }finally{
                // Closing in finally releases the cursor on both the success path and the failure
                // path.
                cursor.close();
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Like getUsersNameInApp, but it returns a new list, also clears userDetailsHashmap, and
     * leaves usersLogedInn and userDataMap alone.
     */
    public  ArrayList<UserDetails> getAllUsersInApp(){
        ArrayList<UserDetails> allUsersLogedInn=new ArrayList<>();
        try{
            Context context =getBaseContext();
            DataBaseOperations DBO = DataBaseOperations.getInstance(context);
            Cursor cursor = DBO.getUsersName(DBO);
            dataHandler.personalInstaAccounts.clear();
            dataHandler.fbBusinessPages.clear();
            DataHandler.userDetailsHashmap.clear();
            try{
                if(cursor.getCount()>0) {

                    if(cursor.moveToFirst()) {
                        do {
                            String userName = cursor.getString(cursor.getColumnIndex("UserName"));
                            String token = cursor.getString(cursor.getColumnIndex("Token"));
                            String instaID = cursor.getString(cursor.getColumnIndex("InstagramId"));
                            String updatedTime = cursor.getString(cursor.getColumnIndex("updated_time"));
                            String followedBy = cursor.getString(cursor.getColumnIndex("Followed_By"));
                            String following = cursor.getString(cursor.getColumnIndex("Following"));
                            String mediaCount = cursor.getString(cursor.getColumnIndex("Media_Count"));
                            String fbPageID = cursor.getString(cursor.getColumnIndex("facebook_page_id"));
                            String isBusinessPage = cursor.getString(cursor.getColumnIndex("is_bussiness_page"));

                            UserDetails userDetail = new UserDetails();
                            userDetail.userName  = userName;
                            userDetail.userIGId = instaID;
                            userDetail.updatedTime = updatedTime;
                            userDetail.accessToken = token;
                            userDetail.followedBy = followedBy;
                            userDetail.followings = following;
                            userDetail.mediaCount = mediaCount;
                            userDetail.pageId= fbPageID;
                            userDetail.isBusinessPage = isBusinessPage;
                            String profileUrl=cursor.getString(cursor.getColumnIndex("DpUrl"));
                            userDetail.profilePicUrl=profileUrl;
                            allUsersLogedInn.add(userDetail);
                            DataHandler.userDetailsHashmap.put(userDetail.userIGId, userDetail);
                            if(userDetail.isBusinessPage.equals("0")){
                                dataHandler.personalInstaAccounts.add(userDetail);
                            }else{
                                dataHandler.fbBusinessPages.add(userDetail);
                            }


                        } while (cursor.moveToNext());
                    }
                }

            }catch(Exception e){
                e.printStackTrace();
                return null;
            }finally{
                cursor.close();
            }
            return allUsersLogedInn;

        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns false only when the last matching row's IsOnServer equals "no", ignoring case. No
     * row, an empty value, or an exception all give true.
     */
    public boolean getDataUploadedOnServerOrNot(String dateInMillSec){
        String isDataOnServerCheckStatus="";

        Cursor cursor = DBO.getSinglePstedMediaInformation(DBO,dateInMillSec);
        try{
            if(cursor!= null && cursor.getCount()>0 && cursor.getCount()!=0) {
                if(cursor.moveToFirst()) {
                    do {
                        isDataOnServerCheckStatus = cursor.getString(cursor.getColumnIndex("IsOnServer"));
                    } while (cursor.moveToNext());
                }
            }
            // An empty status means no row was found. It is treated as uploaded.
            if(!isDataOnServerCheckStatus.equalsIgnoreCase("")){
                if (isDataOnServerCheckStatus.equalsIgnoreCase("no")) {
                    return false;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return true;
    }
    public StrategyGridData getStrategyDataByUserId(String imageName,String userId){
        // This default is returned when there is no cursor, no row, or a read error.
        StrategyGridData strategyGridData=new StrategyGridData("","","",",","","","","");
        Cursor cursor =DBO.getStrategyDataByImageNameAndUserId(DBO,imageName,userId);
        if(cursor!= null) {
            try {
                if (cursor.getCount()>0 && cursor.getCount()!=0 && cursor.moveToFirst()) {
                    // Each column goes through checkNullValue before concatenation. The strategy
                    // name is additionally passed through ImageItem.decodeBase. The last three
                    // constructor arguments are fixed as "", "" and "0".
                    strategyGridData = new StrategyGridData(""+DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("InstagramId"))),
                            ""+DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("ImageName"))),
                            ""+DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("Strategy_Grid_Id"))),
                            ""+ImageItem.decodeBase(DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("StrategyName")))),
                            ""+DataHandler.checkNullValue(cursor.getString(cursor.getColumnIndex("StrategyColor"))),
                            "", "", "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return strategyGridData;
    }
    /**
     * Same rule as getDataUploadedOnServerOrNot, applied to a strategy grid row keyed by strategy
     * id and account id.
     */
    public boolean getStrategyGridDataUploadedOnServerOrNot(String strategyId,String userIGID){

        String isDataOnServerCheckStatus="";

        Cursor cursor = DBO.getSingleStrategyGridInformation(DBO,strategyId,userIGID);
        try{
            if(cursor!= null && cursor.getCount()>0 && cursor.getCount()!=0) {
                if(cursor.moveToFirst()) {
                    do {
                        isDataOnServerCheckStatus = cursor.getString(cursor.getColumnIndex("IsOnServer"));
                    } while (cursor.moveToNext());
                }
            }
            if(!isDataOnServerCheckStatus.equalsIgnoreCase("")){
                if (isDataOnServerCheckStatus.equalsIgnoreCase("no")) {
                    return false;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns the Date of the last row for the account. No rows gives "", and an exception gives
     * null.
     */
    public String getLastDateInDataBase(String userIGID){
        String dateString="";
        try{
            Cursor cursor =DBO.getUsersFollowedByCount(DBO,userIGID);
            try{
                if(cursor.getCount()>0){
                    if(cursor.moveToLast()) {
                        String date = cursor.getString(cursor.getColumnIndex("Date"));
                        dateString = date;
                        cursor.getString(cursor.getColumnIndex("InstagramId"));

                    }
                }
                return dateString;
            }catch(Exception e){
                e.printStackTrace();
                return null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }


}
