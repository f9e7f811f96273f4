/*
 * Updates a queue of app users one network call at a time, chaining each call to the next through
 * a shared list whose first element is the user being handled. Each task reads the "data" object
 * from the response into a UserDetails and records follower counts, updating today's row or adding
 * a new day's row. When the picture URL has changed it downloads the picture in the background,
 * then saves the user record. It then drops the head of the list and asks DataHandler to start the
 * next update. Once the list is empty, getLoginUserDataV3APICall runs on a background thread for
 * all users in the app.
 */
package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes one URL string and returns the response body, or "" when none was read; results are
 * handled only in onPostExecute.
 */
public class AsyncTaskForUpdatingUsersDetailsInAppToServer extends AsyncTask<String, String, String> {

    /**
     * Shared with DataHandler and every chained task; this task removes the head only after
     * finishing, and the next task reads the shortened list.
     */
    private ArrayList<UserDetails> userDetailsArrayList;
    private Activity activity;
    private DataHandler dataHandler;
    private AppManager appManager;

    public AsyncTaskForUpdatingUsersDetailsInAppToServer(ArrayList<UserDetails> userDetailsArrayList,
                                                         Activity activity, AppManager appManager,
                                                         DataHandler dataHandler) {
        this.userDetailsArrayList = userDetailsArrayList;
        this.appManager = appManager;
        this.dataHandler = dataHandler;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected String doInBackground(String... params) {
        URL obj;
        HttpURLConnection con = null;
        String responseLine = "";
        try {

            obj = new URL(params[0]);
            con = (HttpURLConnection) obj.openConnection();
            // Any status other than 200 or any error returns "", which makes the JSON parse in
            // onPostExecute fail; that user is then skipped and the queue moves on.
            if(con.getResponseCode() == 200){
                responseLine = readStream(con.getInputStream());
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if(con != null){
                con.disconnect();
            }
        }
        return responseLine;
    }

    /**
     * With three users queued, two remain and the next update call starts; with one, the list
     * empties and the final refresh runs on AsyncTask's pool. An already empty list does nothing.
     */
    private void continueWithNextUser() {
        if(userDetailsArrayList.size() > 0) {
            userDetailsArrayList.remove(0);
            if(userDetailsArrayList.size() == 0){
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        dataHandler.getLoginUserDataV3APICall(activity,
                                appManager.getAllUsersInApp(), appManager);
                    }
                });
                return;
            }
            dataHandler.callUpdateUserLoginDataAPI(userDetailsArrayList, activity,
                    appManager, dataHandler);
        }
    }

    /**
     * Concatenates lines without separators; on a read error the partial text gathered so far is
     * returned.
     */
    private String readStream(InputStream in) {
        BufferedReader br = null;
        StringBuffer sb = new StringBuffer();
        String line = "";
        try {

            br = new BufferedReader(new InputStreamReader(in));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(br != null){
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        try{
            final String profilePicture;
            // An empty body throws JSONException here, which the last-but-one handler turns into a
            // skip to the next user.
            JSONObject jsonObject = new JSONObject(response);
            jsonObject = jsonObject.getJSONObject("data");

            DataBaseOperations dataBaseOperations = DataBaseOperations.getInstance(activity);

            try {
                // Held in a final local so the background download below can read it.
                profilePicture = jsonObject.getString("profile_picture");
                final UserDetails userDetails = new UserDetails();
                userDetails.userName         = jsonObject.getString("username");
                userDetails.profilePicUrl    = jsonObject.getString("profile_picture");
                userDetails.fullName         = jsonObject.getString("full_name");
                userDetails.userIGId         = jsonObject.getString("id");
                userDetails.followedBy       = jsonObject.getJSONObject("counts").getString("followed_by");
                userDetails.followings       = jsonObject.getJSONObject("counts").getString("follows");
                userDetails.mediaCount       = jsonObject.getJSONObject("counts").getString("media");
                // Stored as milliseconds since the epoch in text form.
                userDetails.date             = System.currentTimeMillis()+"";

                long timeOfLastDate;
                try{
                    // A missing or non-numeric stored date becomes 0, which is treated below as
                    // having no earlier entry.
                    timeOfLastDate = Long.parseLong(appManager.getLastDateInDataBase(userDetails.userIGId));
                }catch (Exception e){
                    e.printStackTrace();
                    // No usable last date: treat as a new day entry
                    timeOfLastDate = 0;
                }

                try {
                    // A difference of 0 updates the existing row; any other difference, or no
                    // earlier date, adds a new daily row.
                    if (timeOfLastDate != 0){
                        long numberOfDayDiff = dataHandler.getDateDifference(System.currentTimeMillis(), timeOfLastDate);
                        if (numberOfDayDiff == 0) {
                            dataBaseOperations.updateUsersFollowedByInformation(dataBaseOperations,
                                    userDetails);
                        } else {
                            dataBaseOperations.saveUsersFollowersCountPerDay(dataBaseOperations,
                                    userDetails);
                        }
                    }else{
                        dataBaseOperations.saveUsersFollowersCountPerDay(dataBaseOperations,
                                userDetails);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{
                    // Any exception in this block only skips the picture download; the user record
                    // is still saved afterwards.
                    UserDetails oldUserDetails =
                            appManager.getUserDetailsFromDBByUserId(userDetails.userIGId);

                    if(!oldUserDetails.profilePicUrl.equals(userDetails.profilePicUrl)){

                        // A folder named by the user id is created, but the picture itself is
                        // written under users_dp, in a file named by the id.
                        String userImgDir = Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + File.separator + "Android/data/" +
                                activity.getPackageName() + "/.Plann_That/" +
                                userDetails.userIGId;
                        File userImgUrlDir = new File(userImgDir);
                        if (!userImgUrlDir.exists() && !userImgUrlDir.isDirectory()) {
                            userImgUrlDir.mkdirs();
                        }

                        final String profilePicPath = Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + File.separator + "Android/data/" +
                                activity.getPackageName() + "/.Plann_That/users_dp";
                        File dp = new File(profilePicPath);
                        if(!dp.exists() && !dp.isDirectory()){
                            dp.mkdirs();
                        }
                        // Runs off the UI thread, because fetching the bitmap is network work;
                        // failures are ignored, so an old picture file stays in place.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Bitmap bmp = dataHandler.getBitmapFromUrl(profilePicture);
                                    String path = profilePicPath + "/" + userDetails.userIGId;
                                    File dirImage = new File(path);

                                    dataHandler.saveBitmapToUsersFolder(dirImage, bmp);
                                } catch (Exception e) {
                                    // ignored
                                }
                            }
                        });

                    }

                }catch(Exception e){
                    e.printStackTrace();
                }

                try{
                    // Runs whatever happened to the count and picture steps, so the newest details
                    // are stored once the response parses.
                    dataBaseOperations.saveUserformation(dataBaseOperations, userDetails);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Same advance as continueWithNextUser: drop the finished head, then either start
                // the next user or, when the queue is empty, run the final refresh.
                if(userDetailsArrayList.size() > 0) {
                    userDetailsArrayList.remove(0);
                    if(userDetailsArrayList.size() == 0){
                        userDetailsArrayList.clear();
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                dataHandler.getLoginUserDataV3APICall(activity,
                                        appManager.getAllUsersInApp(), appManager);
                            }
                        });
                        return;
                    }
                    dataHandler.callUpdateUserLoginDataAPI(userDetailsArrayList, activity,
                            appManager, dataHandler);
                }
            }catch (Exception e){
               e.printStackTrace();
            }

        }catch (JSONException e){
            e.printStackTrace();
            continueWithNextUser();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
