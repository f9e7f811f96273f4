/*
 * Fetches the profile of one Instagram account from the v1 users/self endpoint and records its
 * follower, following and media counts in the local database, one row per day. The caller passes a
 * map whose "usersListToGetFollowedBy" entry holds UserDetails; only the first entry's access
 * token is used. doInBackground stores the body, or an empty string, under "responseString" in
 * that same map. onPostExecute parses it, updates or inserts the day's row, then removes the first
 * account and passes the rest to DataHandler.getFollowedByCount. onPreExecute must run first
 * because it sets dataHandler, which onPostExecute relies on.
 */
package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncTaskForGettingUsersDetailsForAnalytics extends AsyncTask<HashMap<String, Object>, String, HashMap<String, Object>> {
    private Activity activity;
    private AppManager appManager;
    private Context context;
    private DataHandler dataHandler;
    /**
     * Assigned in onPostExecute from DataBaseOperations.getInstance and passed to its own save and
     * update calls.
     */
    private DataBaseOperations DBO;


    public AsyncTaskForGettingUsersDetailsForAnalytics(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dataHandler = DataHandler.getInstance();
        appManager = (AppManager) activity.getApplication();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    @Override
    protected HashMap<String, Object> doInBackground(HashMap<String, Object>... hashMapsList) {
        // The key is preset to an empty string so that onPostExecute always finds it, even when
        // the list is empty or the request throws.
        hashMapsList[0].put("responseString", "" + "" + "");

        HttpURLConnection urlConnection = null;
        try {

            UserDetails users = new UserDetails();

            // An empty list skips the request and leaves the empty response in place.
            if(((ArrayList)hashMapsList[0].get("usersListToGetFollowedBy")).size()>0) {
                String targetUrlStr = "https://api.instagram.com/v1/users/self?access_token=" + ((UserDetails) ((ArrayList)hashMapsList[0].get("usersListToGetFollowedBy")).get(0)).accessToken;
                URL targetUrl = new URL(targetUrlStr);
                urlConnection = (HttpURLConnection) targetUrl.openConnection();
                DataHandler.setHttpURLConnectionReadAndConnectTimeout(urlConnection);
                // Any status other than 200 is treated as a failed request, and the body is not
                // read.
                if (urlConnection.getResponseCode() == 200) {
                    InputStream in = urlConnection.getInputStream();

                    String  response = readStream(in);
                    hashMapsList[0].put("responseString", "" + response);

                } else {
                    hashMapsList[0].put("responseString", "" + "" + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

        }
        return hashMapsList[0];
    }


    private String readStream(InputStream is) {

        // Lines are concatenated without their breaks. A read error returns whatever was read up
        // to that point.
        StringBuffer data = new StringBuffer();
        BufferedReader reader = null;

        try {

            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                data.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data.toString();
    }


    @Override
    protected void onPostExecute(HashMap<String, Object> hashMaps) {
        super.onPostExecute(hashMaps);
        // An empty response moves on to the next account at once. The JSONObject parse below then
        // throws on the empty string and is caught, so the second removal further down is not
        // reached and each account is removed only once.
        if (hashMaps.get("responseString").equals("")) {
            ArrayList<UserDetails> userDetailsArrayList = (ArrayList<UserDetails>) hashMaps.get("usersListToGetFollowedBy");
            if (userDetailsArrayList.size() > 0) {
                userDetailsArrayList.remove(0);
                dataHandler.getFollowedByCount(activity, context, userDetailsArrayList);
            }
        }

        try {
            UserDetails userDetails = null;

            JSONObject jsonObject = new JSONObject(hashMaps.get("responseString").toString());

            JSONObject dataObjectAll = jsonObject.getJSONObject("data");
            try{
                // This cast requires the activity to be a PlanGridActivity. Otherwise the
                // ClassCastException is caught at the end of this block and nothing is saved, but
                // the next account is still processed below.
                appManager = (AppManager) ((PlanGridActivity) activity).getApplication();
                DataHandler dataHandler;
                dataHandler = DataHandler.getInstance();
                DBO = DataBaseOperations.getInstance(activity);
                String profilePicUrl = dataObjectAll.getString("profile_picture");
                userDetails = new UserDetails();

                userDetails.userName = dataObjectAll.getString("username");
                userDetails.userIGId = dataObjectAll.getString("id");
                userDetails.followedBy = dataObjectAll.getJSONObject("counts").getString("followed_by");
                userDetails.followings = dataObjectAll.getJSONObject("counts").getString("follows");
                userDetails.mediaCount = dataObjectAll.getJSONObject("counts").getString("media");
                // The date is stored as milliseconds text, the same form that is parsed from
                // getLastDateInDataBase below.
                userDetails.date = System.currentTimeMillis()+"";
                long savedDate = 0l;

                try {
                    String savedDateTemp = appManager.getLastDateInDataBase(userDetails.userIGId);
                    // An empty saved date means there is no earlier entry for this id. A
                    // non-numeric value throws, and savedDate stays 0, so a new row is saved.
                    if(!savedDateTemp.equals("")) {
                        savedDate = Long.parseLong(savedDateTemp);
                    }else {
                        savedDate = 0l;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // same day as the last saved entry: update it, otherwise add a new day
                if(savedDate != 0l) {
                    // Only a difference of exactly 0 counts as the same day and overwrites the
                    // existing row. Any other value inserts a new row, so repeated fetches within
                    // one day keep a single row.
                    int datediff = dataHandler.getDateDifference(System.currentTimeMillis(), savedDate);
                    if(datediff == 0){
                        DBO.updateUsersFollowedByInformation(DBO, userDetails);
                    }else {
                        DBO.saveUsersFollowersCountPerDay(DBO, userDetails);
                    }
                }else {
                    DBO.saveUsersFollowersCountPerDay(DBO, userDetails);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // This step is reached after a successful parse even when the save failed, so one bad
            // account does not stop the rest of the list.
            ArrayList<UserDetails> userDetailsArrayList = (ArrayList<UserDetails>) hashMaps.get("usersListToGetFollowedBy");
            if (userDetailsArrayList.size() > 0) {
                userDetailsArrayList.remove(0);
                dataHandler.getFollowedByCount(activity, context, userDetailsArrayList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
