/*
 * Fetches the text body of a URL on a background thread and delivers it to one of three repost
 * fragments, chosen by a request type. The caller passes the URL as the first argument and the
 * type ("user", "hashtag" or "video") as the second. doInBackground stores the type in requestType
 * so that onPostExecute can route the string on the UI thread. GETUrlConnection returns an empty
 * string when the request fails, and on a 404 it also asks the Repost activity to show its search
 * dialog.
 */
package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.symero.planyourgramScheduler.activities.Repost;
import com.symero.planyourgramScheduler.views.Fragments.RepostHashtag;
import com.symero.planyourgramScheduler.views.Fragments.RepostUser;
import com.symero.planyourgramScheduler.views.Fragments.RepostVideo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncTaskForGettingRepost extends AsyncTask<String,Void,String> {


    /**
     * Used only to call back into Repost on a 404; if it is not a Repost, that cast throws and is
     * logged.
     */
    Activity activity;
    String requestType = "";

    public AsyncTaskForGettingRepost(Activity activity){
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        requestType = params[1];
        return GETUrlConnection(params[0]);
    }

    @Override
    protected void onPostExecute(String dataReceived) {
        // Any other type value delivers nothing. The fragments are reached through their
        // getInstance singletons, not through the activity.
        if(requestType.equals("user"))
            RepostUser.getInstance().dataRecieved(dataReceived);
        else if(requestType.equals("hashtag"))
            RepostHashtag.getInstance().dataRecieved(dataReceived);
        else if(requestType.equals("video"))
            RepostVideo.getInstance().dataRecieved(dataReceived);
    }

    public String GETUrlConnection(String urlToRead) {
        String result = "";
        int responseCode = 0;
        URL url = null;
        try {
            url = new URL(urlToRead);
        } catch (Exception e) {
        }

        HttpURLConnection con = null;
        BufferedReader in = null;
        try {
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            // The response code is read before the body so the catch below can tell a 404 apart
            // from other failures, since getInputStream throws for error statuses.
            responseCode = con.getResponseCode();
            System.out.println("\nSending 'GET' request to URL : " + urlToRead);
            System.out.println("Response Code : " + responseCode);


            in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));
            String inputLine;
            StringBuffer response = new StringBuffer();

            // readLine strips line breaks, so the lines are joined with no separator between them.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();

            result = response.toString();
        } catch (Exception e) {
            // Only a 404 triggers the dialog. Any other failure, including a malformed URL that
            // leaves url null, just leaves result empty.
            if(responseCode == 404) {
                try {
                    ((Repost) activity).showSearchDialog(activity);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        } finally {
            // On success the reader is already closed; closing it again does no harm, and any
            // exception is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }

        return result;
    }

}
