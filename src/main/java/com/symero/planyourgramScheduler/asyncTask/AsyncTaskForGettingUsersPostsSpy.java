/*
 * Fetches a public profile as JSON from the URL passed to execute, reading it on a background
 * thread and handling the result on the UI thread. An empty body hides the loader and shows either
 * a wrong-user-name alert or a connection error, depending on whether the device is online.
 * Otherwise the user object is parsed, and five values are appended to the caller's list. The
 * profile picture is loaded with Picasso, and unless the account is private the sneak-peek and
 * recommendation cards are hidden and an analytics fragment replaces the performance container.
 * Unknown hosts also set a static flag on PlanGridFragment3.
 */
package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dialogs.SpySearchLoaderAlert;
import com.symero.planyourgramScheduler.dialogs.ViewSearchResponseDialog;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.SpyFeaturePerformanceAnalyticsFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Takes one URL string as its parameter and produces the response body, or "" when no 200 body was
 * read; progress values are never published.
 */
public class AsyncTaskForGettingUsersPostsSpy extends AsyncTask<String, Integer, String> {

    private DataHandler dataHandler;
    private Activity activity;
    private Context context;
    private Picasso mPicassoSpy;

    private SpySearchLoaderAlert spySearchLoaderAlert;
    private ViewSearchResponseDialog viewSearchResponseDialog;
    /**
     * Owned by the caller; entries are appended after whatever it already holds, and the same list
     * is later handed to the analytics fragment.
     */
    private ArrayList<String> userFolloersAndPostDetails;
    private ImageView spyCurrentUserPic;
    private LinearLayout spyProfilePicContainer;
    private AppManager appManager;
    private CardView spySneakyPeekView;
    private CardView weRecommend;

    /**
     * Only stores references; no network or UI work happens until execute is called.
     */
    public AsyncTaskForGettingUsersPostsSpy(CardView spySneakyPeekView, CardView weRecommend,
                                            ImageView spyCurrentUserPic, Picasso mPicassoSpy, LinearLayout spyProfilePicContainer,
                                            ArrayList<String> userFolloersAndPostDetails,
                                            SpySearchLoaderAlert spySearchLoaderAlert,
                                            Activity activity, Context context) {

        this.activity=activity;
        this.context=context;
        this.spySearchLoaderAlert = spySearchLoaderAlert;
        this.userFolloersAndPostDetails = userFolloersAndPostDetails;

        this.spyCurrentUserPic = spyCurrentUserPic;
        this.mPicassoSpy = mPicassoSpy;
        this.spyProfilePicContainer = spyProfilePicContainer;
        this.spySneakyPeekView = spySneakyPeekView;
        this.weRecommend = weRecommend;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dataHandler = DataHandler.getInstance();
        // The activity's Application must be an AppManager, or this cast throws on the UI thread
        // before the request starts.
        appManager = (AppManager) this.activity.getApplication();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String... params) {
        // Pool threads are reused, so this priority stays on the thread after the task finishes.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        URL obj;
        HttpURLConnection con = null;
        String responseLine = "";
        try {
            obj = new URL(params[0]);
            con = (HttpURLConnection) obj.openConnection();
            // Any other status leaves the body as "", which onPostExecute reports as a wrong user
            // name when the device is online.
            if (con.getResponseCode() == 200) {
                responseLine = readStream(con.getInputStream());
            }
        }catch(UnknownHostException e){
            e.printStackTrace();
            PlanGridFragment3.isNoDataFound = true;
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return responseLine;
    }

    /**
     * Joins lines without separators, so "{\n\"a\":1}" becomes "{\"a\":1}", which still parses as
     * JSON; on a read error the text read so far is returned.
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
        try {
            dataHandler = DataHandler.getInstance();
            // The loader is hidden before the online check, so it closes whether the alert or the
            // connection message follows.
            if(response.equalsIgnoreCase("")){
                spySearchLoaderAlert.hideDialog();


                if (dataHandler.isDeviceOnline(activity)) {
                    viewSearchResponseDialog = new ViewSearchResponseDialog();
                    viewSearchResponseDialog.showDialog(activity, "Alert!", "Wrong user name.");
                } else {
                    dataHandler.getConnectionErrorMessage(activity);
                    return;
                }

                return;
            }
            JSONObject jsonObject = new JSONObject(response);

            String userPostCount = "";
            // The post count is optional: if this path is missing the value stays "" but is still
            // added as the fourth entry.
            try {
                userPostCount = jsonObject.getJSONObject("graphql").
                        getJSONObject("user").getJSONObject("edge_owner_to_timeline_media")
                        .getInt("count") + "";
            }catch (Exception e){

            }

            // From here on, any missing key throws and lands in the outer catch, which shows the
            // wrong-user-name alert.
            jsonObject = jsonObject.getJSONObject("graphql").
                    getJSONObject("user");

            String currentUserID = jsonObject.getString("id");
            String currentUserName = jsonObject.getString("username");

            // getString turns a JSON boolean into "true" or "false", which the equalsIgnoreCase
            // check below relies on.
            String isPrivate = jsonObject.getString("is_private");
            String currentUserFollowedBy = jsonObject.getJSONObject("edge_followed_by")
                    .getInt("count") +"";

            String currentUserFollowings = jsonObject.getJSONObject("edge_follow")
                    .getInt("count") +"";

            String currentUserPicUrl = jsonObject.getString("profile_pic_url_hd");

            // Order fixes the indexes readers use: 0 name, 1 followers, 2 followings, 3 post
            // count, 4 picture URL.
            userFolloersAndPostDetails.add(currentUserName);
            userFolloersAndPostDetails.add(currentUserFollowedBy);
            userFolloersAndPostDetails.add(currentUserFollowings);
            userFolloersAndPostDetails.add(userPostCount);
            userFolloersAndPostDetails.add(currentUserPicUrl);

            // Runs before the privacy check, so private accounts still get their picture shown.
            showProfilePic(currentUserPicUrl);

            // A private account stops here: the cards stay visible and no fragment is opened.
            if (isPrivate.equalsIgnoreCase("true")) {
                spySearchLoaderAlert.hideDialog();

                new ViewSearchResponseDialog().showDialog(activity, "Alert!", "Private Account.");

                return;
            }

            spySneakyPeekView.setVisibility(View.GONE);
            weRecommend.setVisibility(View.GONE);

            goToAnalyticsFragment(currentUserID, currentUserName, userFolloersAndPostDetails);

        } catch (Exception e) {
            e.printStackTrace();
            spySearchLoaderAlert.hideDialog();
            new ViewSearchResponseDialog().showDialog(activity, "Alert!", "Wrong user name.");
        }
    }

    @Override
    protected void onCancelled() {
    }


    /**
     * The activity must be a FragmentActivity. Any old fragment with the same tag is removed in
     * its own transaction, then a fresh one replaces the container's contents under that tag.
     * commitAllowingStateLoss lets both commits run even after the activity state is saved, but
     * then they may be lost if the activity is restored.
     */
    private void goToAnalyticsFragment(String currentUserID, String currentUserName,
                                       ArrayList<String> userFolloersAndPostDetails) {

        Fragment editPostFragment = ((FragmentActivity)activity)
                .getSupportFragmentManager().findFragmentByTag("SpyFeaturePerformanceAnalyticsFragment");
        if (editPostFragment != null) {
            ((FragmentActivity)activity)
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .remove(editPostFragment)
                    .commitAllowingStateLoss();
        }

        FragmentManager fm = ((FragmentActivity)activity).getSupportFragmentManager();
        Fragment analyticsFragment = new SpyFeaturePerformanceAnalyticsFragment();

        HashMap<String, Object> spyStatisticsInfo = new HashMap<>();

        Bundle bundle = new Bundle();

        bundle.putString("CurrentUserID",currentUserID);
        bundle.putString("CurrentUserName",currentUserName);

        // The list travels inside a HashMap stored as a Serializable under "hashmap", next to the
        // id and name keys.
        spyStatisticsInfo.put("ArrayList",userFolloersAndPostDetails);
        bundle.putSerializable("hashmap",spyStatisticsInfo);


        analyticsFragment.setArguments(bundle);

        fm.beginTransaction()
                .replace(R.id.performanceContainer,analyticsFragment,
                        "SpyFeaturePerformanceAnalyticsFragment")
                .commitAllowingStateLoss();
    }


    /**
     * Does nothing when no Picasso instance was supplied. Both callbacks are empty, so a failed
     * image load leaves no visible error.
     */
    private void showProfilePic(String imgUrl) {
        if (mPicassoSpy != null) {

            spyProfilePicContainer.setVisibility(View.VISIBLE);

            mPicassoSpy
                    .load(imgUrl)
                    .into(spyCurrentUserPic, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception ex) {

                        }
                    });
        }
    }

}
