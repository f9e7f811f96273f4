/*
 * Fetches one account's profile JSON over HTTP and turns it into a stored account that the plan
 * screens can show. onPreExecute shows the progress views on PlanGridFragment3. doInBackground
 * returns the response body. onPostExecute parses the "data" object on the UI thread, records the
 * daily follower count and saves the account. A new account gets folders, a profile picture
 * download and a pager page; an account already known is instead looked up and selected.
 * Afterwards it starts the full data download and hashtag fetch, hides the progress views and
 * starts the paid-user check. The account-limit branch skips all of these by returning early.
 */
package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.views.Adapters.StoriesAccountsImageViewPagerAdapter;
import com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.PlannStroryGridFragment3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first type parameter is the URL passed to execute and the last is the response body. No
 * progress values are published anywhere in this class.
 */
public class AsyncTaskForGettingUsersDetails extends AsyncTask<String, String, String> {
    private Activity activity;
    private Context context;
    private AppManager appManager;
    private DataHandler dataHandler;
    /**
     * Compared with "YES" to choose the story screens over the plan grid, and passed to
     * DataHandler to pick the matching view pager.
     */
    private String fromStoryActivity;
    private DataBaseOperations DBO;
    /**
     * Created and started at the end of onPostExecute.
     */
    private HttpAsyncTaskPostToCheckPaidUser httpAsyncTaskPostToCheckPaidUser;
    private DoDownloadAllData doDownloadAllData;
    /**
     * Null when the three-argument constructor is used, so onLoginSuccess is then never called.
     */
    private AsyncTaskForGettingUsersDetails.InstaLoginListner instaLoginListner;

    /**
     * Builds a task with no login listener.
     */
    public AsyncTaskForGettingUsersDetails(Activity activity, Context context, String fromStoryActivity) {
        this.activity = activity;
        this.context = context;
        this.fromStoryActivity = fromStoryActivity;
    }
    /**
     * Same as the other constructor, but onLoginSuccess is reported after a new account is added.
     */
    public AsyncTaskForGettingUsersDetails(Activity activity, Context context, String fromStoryActivity, AsyncTaskForGettingUsersDetails.InstaLoginListner instaLoginListner) {
        this.activity = activity;
        this.context = context;
        this.fromStoryActivity = fromStoryActivity;
        this.instaLoginListner=instaLoginListner;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dataHandler=DataHandler.getInstance();
        appManager=(AppManager) activity.getApplication();
        PlanGridFragment3.progressbar.setVisibility(View.VISIBLE);
        PlanGridFragment3.mProgress.setVisibility(View.VISIBLE);
        DBO= DataBaseOperations.getInstance(context);
        PlanGridFragment3.mProgress.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.progressbar));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
    @Override
    protected String doInBackground(String... strings) {
        // Stays empty when the status is not 200 or any exception occurs. An empty string then
        // fails JSONObject parsing in onPostExecute, which jumps straight to the paid-user check.
        String result = "";

        HttpURLConnection urlConnection = null;

        try
        {
            // Only the first argument is used. Calling execute with no arguments throws here, the
            // catch handles it, and the empty result is returned.
            URL url = new URL(strings[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            // getResponseCode sends the request, a plain GET, and blocks until the status line is
            // read.
            if (urlConnection.getResponseCode() == 200)
            {
                result = readStream(urlConnection.getInputStream());
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if (urlConnection != null)
            {
                // Runs on success and failure alike, so the connection is released even after an
                // exception.
                urlConnection.disconnect();
            }
        }
        return result;
    }

    // Converting InputStream to String
    private String readStream(InputStream inputStream)
    {
        {
            // readLine drops line terminators, so a body spread over several lines is joined with
            // nothing between them. That is harmless for JSON. If reading fails part way, whatever
            // was read so far is returned.
            StringBuffer stringBuffer = new StringBuffer();
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String readLine = null;
                // Read response until the end
                while ((readLine = bufferedReader.readLine()) != null) {
                    stringBuffer.append(readLine);
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            return stringBuffer.toString();
        }
    }
    // after completing background task
    @Override
    protected void onPostExecute(final String response) {
        // Runs on the UI thread with the string from doInBackground.
        super.onPostExecute(response);
        Log.d("response",""+response);
        JSONObject data;
        try {
            // The response must wrap the profile in a top-level "data" object. If it is missing,
            // or the body is empty, a JSONException sends control to the outer catch.
            data = new JSONObject(response).getJSONObject("data");

            try {
                // Kept separately so the background picture download below can capture it.
                String user_dp = data.getString("profile_picture");
                UserDetails userDetails =new UserDetails();
                userDetails.userName = data.getString("username");
                userDetails.profilePicUrl = data.getString("profile_picture");
                userDetails.fullName = data.getString("full_name");
                userDetails.userIGId = data.getString("id");
                // The token comes from the static DataHandler field, not from the response.
                userDetails.accessToken=DataHandler.accessToken;
                userDetails.followedBy = data.getJSONObject("counts").getString("followed_by");
                userDetails.followings = data.getJSONObject("counts").getString("follows");
                userDetails.mediaCount = data.getJSONObject("counts").getString("media");
                // Always "0" here. The check near the end therefore starts the full download when
                // this account is the last one AppManager returns.
                userDetails.isBusinessPage="0";
                userDetails.date=""+System.currentTimeMillis();

                // Stays 0 when no stored date parses as a long, which routes the count to a fresh
                // per-day insert.
                long lastDateFromDb=0;
                try {
                    lastDateFromDb=Long.parseLong(appManager.getLastDateInDataBase(userDetails.userIGId));
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (lastDateFromDb!=0){
                    try {
                        // When getDateDifference returns 0 for now and the stored date, today's
                        // row is updated. Any other value inserts a new day row, so each day keeps
                        // its own follower count.
                        if (dataHandler.getDateDifference(System.currentTimeMillis(),lastDateFromDb)==0){
                            DBO.updateUsersFollowedByInformation(DBO,userDetails);// update current day followCount
                        }
                        else {
                            DBO.saveUsersFollowersCountPerDay(DBO,userDetails);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    try {
                        DBO.saveUsersFollowersCountPerDay(DBO,userDetails);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                try {
                    // A positive result is treated as a newly added account. Any other result
                    // takes the else branch, which looks this username up among logged-in users
                    // and selects it.
                    if(DBO.saveUserformation(DBO,userDetails)>0){
                        appManager.getUsersNameInApp();

                        // For example, with 1 permitted account and usersLogedInn now holding 2,
                        // the just-saved rows are deleted and the last list entry is dropped. The
                        // progress views are hidden and the method returns, so the download,
                        // hashtag fetch and paid-user check never run.
                        if (dataHandler.usersLogedInn.size()>dataHandler.getPermittedAccount(activity)){
                            DBO.deleteAccount(DBO,userDetails.userName,userDetails.userIGId);
                            DBO.deleteFollowersCountOfAUser(DBO, userDetails.userIGId);
                            dataHandler.usersLogedInn.remove(dataHandler.usersLogedInn.size()-1);
                            PlanGridFragment3.cancelBtnWebView.setVisibility(View.GONE);
                            PlanGridFragment3.progressbar.setVisibility(View.GONE);
                            PlanGridFragment3.mProgress.clearAnimation();
                            PlanGridFragment3.mProgress.setVisibility(View.GONE);
                            return;
                        }else {
                            // These preferences mark the accepted account as the current one.
                            DataHandler.setImageData_Pref(context, "User_AccessToken", DataHandler.accessToken); // Current User Access token
                            DataHandler.setImageData_Pref(context, "User_UserName", data.getString("username")); // Current user name
                        }

                        // Each account gets its own folder named by its id. The path is stored in
                        // preferences under that id so it can be found later.
                        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + context.getPackageName()
                                + "/.Plann_That/" + data.getString("id");
                        File folderFile = new File(folder);
                        DataHandler.setImageData_Pref(context, data.getString("id"), "" + folder); // store the user's folder path under their id
                        // The result of mkdirs is ignored, so a failed creation goes unnoticed
                        // here.
                        if (!folderFile.exists() && !folderFile.isDirectory()) {
                            folderFile.mkdirs();
                        }

                        String userImageFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + context.getPackageName()
                                + "/.Plann_That/users_dp";
                        File userImageFile = new File(userImageFolder);
                        if (!userImageFile.exists() && !userImageFile.isDirectory()) {
                            userImageFile.mkdirs();
                        }
                        String finalUser_dp = user_dp;
                        // The static AsyncTask.execute queues the runnable on AsyncTask's serial
                        // executor. This keeps the bitmap fetch and file write off the UI thread,
                        // so it may finish after this method returns. The picture is saved under
                        // users_dp with the account id as its file name.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Bitmap profileImageBitmap= dataHandler.getBitmapFromUrl(finalUser_dp);
                                    String fileDirectory = userImageFolder + "/" + data.getString("id");
                                    File utouImageFile = new File(fileDirectory);
                                    dataHandler.saveBitmapToUsersFolder(utouImageFile, profileImageBitmap);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                        DataHandler.setImageData_Pref(context, "User_UserIGId", data.getString("id"));
                        try {
                            // Clears the account from the in-memory expired set and from the
                            // stored list. For example, a stored "111,222" with id 111 becomes
                            // ",222". replaceAll removes every occurrence and treats the id as a
                            // regular expression.
                            dataHandler.tokenExpireUsers.remove(data.getString("id"));
                            if (DataHandler.getImageData_Pref(context, "TokenExpiredUsers") == null ||
                                    DataHandler.getImageData_Pref(context, "TokenExpiredUsers").equalsIgnoreCase("")) {

                            } else {
                                DataHandler.setImageData_Pref(context, "TokenExpiredUsers", "" + DataHandler.getImageData_Pref(context, "TokenExpiredUsers").replaceAll(data.getString("id"), ""));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The new page carries the name, id and token it needs as fragment
                        // arguments.
                        final AccountPagerFragment fragment = new AccountPagerFragment();
                        Bundle args = new Bundle();
                        args.putString("user_name", data.getString("username"));
                        args.putString("user_id", data.getString("id"));
                        args.putString("access_token", DataHandler.accessToken);
                        fragment.setArguments(args);
                        // Appended last, so setCurrentItem(size-1) below selects this new page.
                        PlanGridFragment3.fragmentList.add(fragment);
                        final JSONObject userDataJson = data;
                        // onPostExecute already runs on the UI thread, so runOnUiThread executes
                        // this runnable immediately, before the pager refresh below.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    PlanGridFragment3.feedTitle.setText("@"+ userDataJson.getString("username"));
                                    if (instaLoginListner!=null){
                                        instaLoginListner.onLoginSuccess();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                        // getDesiredViewPager returns null when the chosen screen has no pager
                        // yet. In that case no refresh or selection happens.
                        if(dataHandler.getDesiredViewPager(fromStoryActivity)!=null) {
                            dataHandler.refreshAccountSwipeViewAdapter(fromStoryActivity, dataHandler.getDesiredViewPager(fromStoryActivity));
                            dataHandler.getDesiredViewPager(fromStoryActivity).setCurrentItem(PlanGridFragment3.fragmentList.size()-1);
                        }
                    }
                    else {
                        try {
                            // A null fromStoryActivity throws here and is caught below, skipping
                            // the screen refresh.
                            if(fromStoryActivity.equalsIgnoreCase("YES")){
                              try {
                                  if (PlannStroryGridFragment3.storyAccountSwipeView!=null){
                                      PlannStroryGridFragment3.storyAccountSwipeView.setAdapter(null);
                                      appManager.getUsersNameInApp();
                                      // Rebuilds the story pager adapter from DataHandler's
                                      // fragment list. The cast requires context to be a
                                      // FragmentActivity.
                                      PlannStroryGridFragment3.storiesAccountsImageViewPagerAdapter = new StoriesAccountsImageViewPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), dataHandler.getArrayListOfFragments());
                                      PlannStroryGridFragment3.storyAccountSwipeView.setAdapter(PlannStroryGridFragment3.storiesAccountsImageViewPagerAdapter);
                                      dataHandler.refreshAccountSwipeViewAdapter(fromStoryActivity, PlannStroryGridFragment3.storyAccountSwipeView);
                                  }if (PlannStroryGridFragment3.storyDrawerLayout != null)PlannStroryGridFragment3.storyDrawerLayout.invalidate();

                              }catch (Exception e){
                                  e.printStackTrace();
                              }

                            }
                            else {
                                if (PlanGridFragment3.drawerLayout != null)PlanGridFragment3.drawerLayout.invalidate();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        for(int i=0; i<dataHandler.usersLogedInn.size(); i++){
                            // Matches on username, not id. For the match it clears the
                            // expired-token state and records its position.
                            if(data.getString("username").equals(dataHandler.usersLogedInn.get(i).userName)){
                                try {
                                    dataHandler.tokenExpireUsers.remove(dataHandler.usersLogedInn.get(i).userIGId);
                                    if (DataHandler.getImageData_Pref(context, "TokenExpiredUsers") == null ||
                                            DataHandler.getImageData_Pref(context, "TokenExpiredUsers").equalsIgnoreCase("")) {

                                    } else {
                                        DataHandler.setImageData_Pref(context, "TokenExpiredUsers", "" + DataHandler.getImageData_Pref(context, "TokenExpiredUsers")
                                                .replaceAll(dataHandler.usersLogedInn.get(i).userIGId, ""));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The index is stored both as a preference string and in memory,
                                // so the current account is known later.
                                DataHandler.setImageData_Pref(context, "CurrentIndex", ""+i);
                                dataHandler.currentPosition=i;
                            }
                            if(dataHandler.getDesiredViewPager(fromStoryActivity)!=null)  dataHandler.getDesiredViewPager(fromStoryActivity).setCurrentItem(i);
                        }
                        if(dataHandler.getDesiredViewPager(fromStoryActivity)!=null) {
                            dataHandler.refreshAccountSwipeViewAdapter(fromStoryActivity, dataHandler.getDesiredViewPager(fromStoryActivity));
                        }
                    }
                }catch (Exception e){
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reset after any parsed response so a later token-expiry alert can be shown again.
            PlanGridFragment3.isTokenExpirationALertShown=false;

            DataHandler.clearCookies(context);
            try {
                // Uses the last account AppManager returns, which is not necessarily the one just
                // parsed when the account already existed.
                if (appManager.getAllUsersInApp().size()>0) {
                    if (appManager.getAllUsersInApp().get(appManager.getAllUsersInApp().size()-1).isBusinessPage.equals("0")){
                        doDownloadAllData = new DoDownloadAllData(fromStoryActivity, dataHandler.getUsersToDownloadData(appManager.getAllUsersInApp().get(appManager.getAllUsersInApp().size() - 1)), activity, context);
                        doDownloadAllData.execute();
                    }
                }
            }catch (Exception e){
            }            // fetch hash tags from the server
            try {
                // Wrapped separately so a hashtag failure still lets the progress views be hidden
                // below.
                dataHandler.getHashTagFromServer(activity,context, appManager);
            }catch (Exception e){
                e.printStackTrace();
            }
            // These views were made visible in onPreExecute. They are hidden here only when the
            // "data" object parsed, because a JSONException skips this block.
            PlanGridFragment3.cancelBtnWebView.setVisibility(View.GONE);
            PlanGridFragment3.progressbar.setVisibility(View.GONE);
            PlanGridFragment3.mProgress.clearAnimation();
            PlanGridFragment3.mProgress.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // check the user's paid status
        httpAsyncTaskPostToCheckPaidUser=new HttpAsyncTaskPostToCheckPaidUser(activity, context);
        // Reached even after a JSONException, but not after the early return in the account-limit
        // branch.
        httpAsyncTaskPostToCheckPaidUser.execute("https://api.scheduler.example/userDetails/index.php/plan_user_details");

    }
    /**
     * Callback for the caller. It is only invoked on the new-account path, after the feed title is
     * set.
     */
    public interface InstaLoginListner {
        public void onLoginSuccess();
    }
}
