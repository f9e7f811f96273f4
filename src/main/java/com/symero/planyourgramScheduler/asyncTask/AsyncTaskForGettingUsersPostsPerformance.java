/*
 * Loads one page of a user's Instagram media feed over HTTP on a background thread. On the UI
 * thread it turns each post into a PostDetails with likes, comments, follower count, engagement
 * ratio and hashtags, and files it into age-based lists held by the DataHandler singleton. The
 * page's pagination next_url starts a new task of the same class, and the boolean fields are
 * handed from page to page through the constructor, so one-time steps such as sorting a finished
 * window or opening screens happen once per chain. A window's list is sorted by engagement ratio,
 * highest first, when the first post older than that window appears. The page with no next_url, or
 * one whose next launch throws, runs a closing pass that sorts the lifetime list and fills in
 * screens not yet shown.
 */
package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>AsyncTaskForGettingUsersPostsPerformance</b> Class
 * <br>
 * <p>
 * This Async task will be called to get users post Performance
 * </p>
 */
public class AsyncTaskForGettingUsersPostsPerformance extends AsyncTask<String, Integer, String> {
    /**
     * False until a follow-up page is requested; while false, posts also go into the two
     * first-time lists, so only the first page of a chain fills them.
     */
    private boolean firstAPIHit;
    private UserDetails userDetails;
    private ArrayList<PostDetails> monthlyArrayList;
    private DataHandler dataHandler;
    private AppManager appManager;
    /**
     * Each turns true once a post older than 7 or 90 days has been seen and the matching list was
     * sorted; they are carried to later pages so each sort runs once per chain.
     */
    private boolean weeklyDataCollected, _3MonthlyDataCollected;
    /**
     * When true as onPostExecute ends, the closing pass runs; nextUrl sets it when there is no
     * further page or the next task cannot be started.
     */
    private boolean gettingDataFromIG;
    private Activity activity;
    /**
     * Set after the first parsed page opens the palette, best-performing, graph and focus-notes
     * screens, so later pages don't open them again.
     */
    private boolean showedValue;
    private Context context;
    /**
     * Turns true once a post older than 30 days closes the monthly window, after the monthly list
     * has been sorted, copied into monthlyArrayList and passed to the best-time and hashtag-set
     * screens.
     */
    private boolean monthlyDataCollected;
    private String userIDD, userAccessToken;
    /**
     * Holds the task started for the next page, if there is one.
     */
    private AsyncTaskForGettingUsersPostsPerformance asyncTaskForGettingUsersPostsPerformance;

    /**
     * Constructor Of AsyncTaskForGettingUsersPostsPerformance Class
     *
     * @param monthlyArrayList       list filled with the monthly posts
     * @param monthlyDataCollected   monthly Data Collected
     * @param firstAPIHit            whether a previous page has already been loaded
     * @param showedValue
     * @param gettingDataFromIG      for getting Users first Data from insta
     * @param weeklyDataCollected
     * @param _3MonthlyDataCollected
     * @param userId                 for getting specific UserId
     * @param userAccessToken        for getting users accessToken
     * @param userDetails            for getting user details
     * @param activity
     * @param context
     */
    public AsyncTaskForGettingUsersPostsPerformance(ArrayList<PostDetails> monthlyArrayList, boolean monthlyDataCollected, boolean firstAPIHit, boolean showedValue, boolean gettingDataFromIG,
                                                    boolean weeklyDataCollected, boolean _3MonthlyDataCollected, String userId, String userAccessToken, UserDetails userDetails, Activity activity, Context context) {
        // Every flag and the shared monthlyArrayList come in here so that a chain of page tasks
        // carries one state; activity must be non-null because onPreExecute and the screen calls
        // use it.
        this.activity = activity;
        this.context = context;
        this.userIDD = userId;
        this.userDetails = userDetails;
        this.userAccessToken = userAccessToken;
        this.firstAPIHit = firstAPIHit;
        this.weeklyDataCollected = weeklyDataCollected;
        this._3MonthlyDataCollected = _3MonthlyDataCollected;
        this.gettingDataFromIG = gettingDataFromIG;
        this.showedValue = showedValue;
        this.showedValue = showedValue;
        this.monthlyDataCollected = monthlyDataCollected;
        this.monthlyArrayList = monthlyArrayList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Both fields are set here, on the UI thread, before the request; onPostExecute relies on
        // them, so the task has to be started through execute.
        dataHandler = DataHandler.getInstance();
        appManager = (AppManager) activity.getApplication();

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String... params) {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        // Stays empty on any failure or non-200 status, which makes the JSON parse in
        // onPostExecute throw and jump straight to the closing-pass check.
        String response = "";
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(params[0]);
            // the query carries the access token, so it is left out of the log
            Log.d(" Url perf ", " TEST : " + url.getHost() + url.getPath());
            urlConnection = (HttpURLConnection) url.openConnection();
            int statusCode = urlConnection.getResponseCode();

            // A 200 removes the user from tokenExpireUsers; any other status adds them and leaves
            // the body unread, so the result is empty.
            if (statusCode == 200) {
                response = readStream(urlConnection.getInputStream());
                dataHandler.tokenExpireUsers.remove(userIDD);
            } else {
                dataHandler.tokenExpireUsers.add(userIDD);
            }
        } catch (UnknownHostException ex) {
            ex.printStackTrace();
            PlanGridFragment3.isNoDataFound = true;
        } catch (ConnectException ex) {
            ex.printStackTrace();
            PlanGridFragment3.isNoDataFound = true;
        } catch (SocketTimeoutException ex) {
            ex.printStackTrace();
            PlanGridFragment3.isNoDataFound = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, as long as a connection object was
            // created.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return response;
    }

    /**
     * Joins the body line by line without the line breaks, which JSON parsing doesn't need; on a
     * read error it returns whatever was read so far.
     */
    private String readStream(InputStream inputStream) {
        BufferedReader reader = null;

        StringBuffer response = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            while ((line = reader.readLine()) != null) {
                response.append(line);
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
        return response.toString();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            Log.d("REsponse : ", " TEST : " + s);
            dataHandler = DataHandler.getInstance();
            // The follower count arrives from AppManager as a string; an empty string leaves it at
            // 0, and that value goes into every engagement ratio below.
            int followedBy = 0;
            if (!appManager.getUsersFollowedByCountOfEachUser(userIDD).isEmpty())
                followedBy = Integer.parseInt(appManager.getUsersFollowedByCountOfEachUser(userIDD));

            JSONObject jsonObject = new JSONObject(s);
            String next_url = "";
            try {
                // A page without a pagination object leaves next_url empty, which nextUrl treats
                // as the last page.
                next_url = jsonObject.getJSONObject("pagination").optString("next_url");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing data array throws JSONException. That skips the post loop, the first-page
            // screens and nextUrl, so the chain ends on this page.
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                int likesCount, commentsCount;
                PostDetails postDetails = new PostDetails();
                String postId = jsonArray.getJSONObject(i).getString("id");
                String userName = jsonArray.getJSONObject(i).getJSONObject("user").getString("username");
                String createdTime = jsonArray.getJSONObject(i).getString("created_time");
                String postUrl = jsonArray.getJSONObject(i).getJSONObject("images").getJSONObject("standard_resolution").getString("url");
                // The local path is the user's image directory preference followed by the post id,
                // for example dir/12345.
                String postLocalPath = DataHandler.getImageData_Pref(context, userIDD) + "/" +
                        postId;

                likesCount = jsonArray.getJSONObject(i).getJSONObject("likes").getInt("count");
                commentsCount = jsonArray.getJSONObject(i).getJSONObject("comments").getInt("count");

                postDetails.userId = userIDD;
                postDetails.userName = userName;
                postDetails.postId = postId;
                postDetails.postUrl = postUrl;
                postDetails.postLocalPath = postLocalPath;
                postDetails.isInstaImage = true;
                // created_time is in seconds and is stored raw here. The age checks below append
                // three zeros to get milliseconds, so 1500000000 becomes 1500000000000.
                postDetails.createdTimeInLong = Long.parseLong(createdTime);
                postDetails.createdTime = dataHandler.getDayFromDate(createdTime);
                postDetails.likesCount = likesCount;
                postDetails.commentsCount = commentsCount;
                postDetails.followedBy = followedBy;
                postDetails.accessToken = this.userAccessToken;
                postDetails.engagementRatio = dataHandler.getEngagementRatio(likesCount, commentsCount, followedBy);

                String userPostCaption = "";
                try {
                    JSONObject captionObject = null;
                    JSONObject jsonObjectCaption = jsonArray.getJSONObject(i);


                    // Skips a post with no caption, or one whose caption value reads as null.
                    if (jsonObjectCaption.has("caption") && jsonObjectCaption.getString("caption") != null &&
                            !jsonObjectCaption.getString("caption").equalsIgnoreCase("null")) {

                        captionObject = jsonObjectCaption.getJSONObject("caption");
                        if (captionObject != null && captionObject.has("text"))
                            userPostCaption = captionObject.getString("text");
                    }

                    if (userPostCaption.contains("#")) {
                        String[] split = userPostCaption.split("#");


                        // Index 0 is the text before the first # and is skipped. Each later piece
                        // is cut at its first line break, then at its first space. For "Sunset
                        // #beach #summer vibes\n#travel" this gives beach, summer and travel; an
                        // empty piece, as from ##, is dropped.
                        for (int t = 1; t < split.length; t++) {
                            String header = split[t];
                            if (header.contains("\n"))
                                header = header.substring(0, header.indexOf("\n"));

                            if (header.contains(" "))
                                header = header.substring(0, header.indexOf(" "));

                            if (!header.equalsIgnoreCase(""))
                                postDetails.hashtagsList = dataHandler.saveHashtagsInCommaSepValue(postDetails.hashtagsList, header);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only the first page of a chain lands here, since nextUrl sets firstAPIHit before
                // starting the next page.
                if (!firstAPIHit) {
                    dataHandler.userPostPerformanceDetailsInFirstTime.add(postDetails);
                    dataHandler.userPostPerformanceDetailsInFirstTimeNotSorted.add(postDetails);
                }
                // Posts 90 days old or younger go into the 3-monthly list. The first older post
                // sorts that list once, highest engagement ratio first, so ratios 2.5 and 4.0 end
                // up as 4.0, 2.5. Older posts are not added to this list.
                if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) > 90) {
                    if (!_3MonthlyDataCollected) {
                        _3MonthlyDataCollected = true;
                        Collections.sort(dataHandler.userPostPerformanceDetails3Monthly, new Comparator<PostDetails>() {
                            @Override
                            public int compare(PostDetails lhs, PostDetails rhs) {
                                return Float.valueOf(rhs.engagementRatio).compareTo(lhs.engagementRatio);
                            }
                        });
                    }
                } else
                    dataHandler.userPostPerformanceDetails3Monthly.add(postDetails);

                // Same rule with a 7-day window for the weekly list.
                if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) > 7) {
                    if (!weeklyDataCollected) {
                        weeklyDataCollected = true;
                        Collections.sort(dataHandler.userPostPerformanceDetailsWeekly, new Comparator<PostDetails>() {
                            @Override
                            public int compare(PostDetails lhs, PostDetails rhs) {
                                return Float.valueOf(rhs.engagementRatio).compareTo(lhs.engagementRatio);
                            }
                        });
                    }
                } else
                    dataHandler.userPostPerformanceDetailsWeekly.add(postDetails);

                // The monthly window is 30 days. The first older post sorts the monthly list,
                // appends it to the shared monthlyArrayList and opens the best-time and
                // hashtag-set screens with it.
                if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) <= 30)
                    dataHandler.userPostPerformanceDetailsMonthly.add(postDetails);
                else {
                    if (!monthlyDataCollected) {
                        monthlyDataCollected = true;
                        Collections.sort(dataHandler.userPostPerformanceDetailsMonthly, new Comparator<PostDetails>() {
                            @Override
                            public int compare(PostDetails lhs, PostDetails rhs) {
                                return Float.valueOf(rhs.engagementRatio).compareTo(lhs.engagementRatio);
                            }
                        });
                        for (PostDetails details : dataHandler.userPostPerformanceDetailsMonthly) {
                            monthlyArrayList.add(details);
                            Log.d("monthly array : ", " TEST : " + details.createdTime);
                        }
                        DataHandler.goToBestTimeToPostFragment(activity, monthlyArrayList);
                        DataHandler.goToHashtagSetViewFragment(activity, monthlyArrayList, userIDD);
                    }
                }
                // Every parsed post goes into the lifetime list, whatever its age.
                dataHandler.userPostPerformanceDetailsLifeTime.add(postDetails);
            }

            // Runs only on the first parsed page of a chain, because the flag is passed on as
            // true; the monthly list may still be incomplete here.
            if (!showedValue) {
                showedValue = true;
                Collections.sort(dataHandler.userPostPerformanceDetailsMonthly, new Comparator<PostDetails>() {
                    @Override
                    public int compare(PostDetails lhs, PostDetails rhs) {
                        return Float.valueOf(rhs.engagementRatio).compareTo(lhs.engagementRatio);
                    }
                });

                ArrayList<PostDetails> mArrayList = new ArrayList<>(dataHandler.userPostPerformanceDetailsLifeTime);
                // Works on a copy, so the lifetime list keeps its order. With more than 12 posts
                // the copy is reversed and cut to 12, keeping the last 12 added, last first:
                // p1..p15 gives p15 down to p4. With 12 or fewer, the order is unchanged.
                if (mArrayList.size() > 12) {
                    Collections.reverse(mArrayList);
                    mArrayList = new ArrayList<>(mArrayList.subList(0, 12));
                }
                String mediaUrls = "";
                // At most the first 7 posts of that list contribute image URLs, which saveMediaUrl
                // joins into one string.
                for (int x = 0; x < (mArrayList.size() > 7 ? 7 : mArrayList.size()); x++) {
                    PostDetails postDetails = mArrayList.get(x);
                    mediaUrls = dataHandler.saveMediaUrl(mediaUrls, postDetails.postUrl);
                }

                DataHandler.goToPalleteFragment(activity, mediaUrls, userIDD, mArrayList);
                DataHandler.goToBestPerformingFragment(activity, dataHandler.userPostPerformanceDetailsMonthly);
                DataHandler.goToGraphFragment(activity, userIDD, "7");
                DataHandler.goToFocusNotesFragment(activity, userIDD);
            }

            // Called after this page's posts are filed, so the next page starts from the updated
            // lists and flags.
            nextUrl(next_url);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Closing pass, run when the flag is true at this point: nextUrl sets it on the last page
        // or after a failed launch, or the caller passed it in. It is cleared here so it runs once
        // for this task.
        if (gettingDataFromIG) {
            gettingDataFromIG = false;
            // Reached only if the first-page block didn't run, for example when the first response
            // was empty or failed to parse. The screens are then built from the first-time list,
            // sorted highest engagement ratio first.
            if (!showedValue) {
                Collections.sort(dataHandler.userPostPerformanceDetailsInFirstTime, new Comparator<PostDetails>() {
                    @Override
                    public int compare(PostDetails lhs, PostDetails rhs) {
                        return Float.valueOf(rhs.engagementRatio).compareTo(lhs.engagementRatio);
                    }
                });

                String mediaUrls = "";
                for (int x = 0; x < (dataHandler.userPostPerformanceDetailsInFirstTime.size() > 7 ? 7 : dataHandler.userPostPerformanceDetailsInFirstTime.size()); x++) {
                    PostDetails postDetails[] = {new PostDetails()};
                    postDetails[0] = dataHandler.userPostPerformanceDetailsInFirstTime.get(x);
                    mediaUrls = dataHandler.saveMediaUrl(mediaUrls, postDetails[0].postUrl);
                }

                DataHandler.goToPalleteFragment(activity, mediaUrls, userIDD, dataHandler.userPostPerformanceDetailsInFirstTime);
                DataHandler.goToBestPerformingFragment(activity, dataHandler.userPostPerformanceDetailsInFirstTime);
                DataHandler.goToFocusNotesFragment(activity, userIDD);
                DataHandler.goToGraphFragment(activity, userIDD, "7");
            }
            // No post older than 30 days appeared, so the monthly list was never handed on; here
            // it is sorted and passed to the best-time and hashtag-set screens.
            if (!monthlyDataCollected) {
                Collections.sort(dataHandler.userPostPerformanceDetailsMonthly, new Comparator<PostDetails>() {
                    @Override
                    public int compare(PostDetails lhs, PostDetails rhs) {
                        return Float.valueOf(rhs.engagementRatio).compareTo(lhs.engagementRatio);
                    }
                });
                for (PostDetails details : dataHandler.userPostPerformanceDetailsMonthly) {
                    monthlyArrayList.add(details);
                    Log.d("monthly array : ", "other TEST : " + details.day);
                }
                DataHandler.goToBestTimeToPostFragment(activity, monthlyArrayList);
                DataHandler.goToHashtagSetViewFragment(activity, monthlyArrayList, userIDD);
            }
            // The lifetime list is sorted by engagement ratio, highest first, only in this closing
            // pass.
            Collections.sort(dataHandler.userPostPerformanceDetailsLifeTime, new Comparator<PostDetails>() {
                @Override
                public int compare(PostDetails lhs, PostDetails rhs) {
                    return Float.valueOf(rhs.engagementRatio).compareTo(lhs.engagementRatio);
                }
            });
        }


    }

    /**
     * Loads the next page if there is one, otherwise marks the data from Instagram as complete.
     */
    private void nextUrl(String next_url) {
        try {
            // An empty next_url ends the feed and lets the closing pass in onPostExecute run.
            // Otherwise firstAPIHit becomes true, so the next page skips the first-time lists.
            if (next_url.equalsIgnoreCase("")) {
                gettingDataFromIG = true;
                return;
            } else
                firstAPIHit = true;
            // The new task gets this task's current flags and the same monthlyArrayList, so sorts
            // and screens already done are not repeated.
            asyncTaskForGettingUsersPostsPerformance = new AsyncTaskForGettingUsersPostsPerformance(monthlyArrayList, monthlyDataCollected, firstAPIHit,
                    showedValue, gettingDataFromIG, weeklyDataCollected, _3MonthlyDataCollected,
                    userIDD, userAccessToken, userDetails, activity, context);
            asyncTaskForGettingUsersPostsPerformance.execute(next_url);
        } catch (Exception e) {
            e.printStackTrace();
            // If building or starting the next task throws, the chain stops and the closing pass
            // runs on this page.
            gettingDataFromIG = true;
        }
    }

    /**
     * Nothing extra happens on cancellation; AsyncTask then skips onPostExecute, so no further
     * page is requested.
     */
    @Override
    protected void onCancelled() {

    }
}
