/*
 * Shows a tracked account's top posts in one fragment. The user picks a ranking (likes, comments
 * or engagement ratio) and a period (week, month, 90 days or lifetime). The week and month lists
 * come ready from the DataHandler singleton. The 90-day and lifetime lists are filled on first
 * use: an AsyncTask loads the profile page, and each parsed page then starts a RequestTask for the
 * next one, whose response goes back through receiveDataFromServer until a stop rule ends paging.
 * Every change of period or ranking sorts the chosen list in place and replaces the fragment with
 * a new one holding that list, while the shared flags gettingDataFromIG and showedValue decide
 * when a fetched list is put on screen.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.dialogs.SpySearchLoaderAlert;
import com.symero.planyourgramScheduler.views.Fragments.SpyBestPerformingMediaCategoryWiseFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpyBestPerformingMediaCategory extends AppCompatActivity {
    /**
     * Its text doubles as the ranking state: getSortedArrayCatWise reads it back to pick a
     * comparator, so the three strings set by the ranking rows must match the ones compared there,
     * ignoring case.
     */
    private CustomFontTextView categoryLabel;
    /**
     * The dropdown panel holds the three ranking rows and is opened and closed together with
     * bestPerformimngNextBtnSwitcher.
     */
    private LinearLayout dropdownView_BestPerformMedia, mostLiked_Media, mostCommented_Media, mostEngaged_Media;
    private String userId,userName;
    private DataHandler dataHandler;
    private SpySearchLoaderAlert spySearchLoaderCategoryWiseAlert;
    private ImageView backPerformanceCatWise, currentUserPic;
    /**
     * Each period switcher has two children, and child 1 marks the selected period. onCreate
     * selects only weekly. A click on an unselected period returns the other three to child 0, and
     * a click on a selected one unselects it, so at most one period is marked at a time.
     */
    private ViewSwitcher bestPerformimngNextBtnSwitcher, weeklyViewSwitcher, monthlyViewSwitcher, _3MonthlyViewSwitcher, lifeTimeViewSwitcher;
    /**
     * Being public static, these views can be reached by other classes without a reference to the
     * activity; initViews assigns them on every onCreate.
     */
    public static ImageView spyBestPerformingMediaCategoryWiseContainerLoader, spy_multi_image_pallete_view__cat_wise_imageLoader;
    /**
     * Built for this activity in onCreate and shut down in onDestroy.
     */
    private Picasso mPicasso;
    private Intent intent;
    private Bundle bundle;
    public static LinearLayout spyPalleteViewInCategoryWise;
    /**
     * currentArrayList is the list the ranking rows sort. It is assigned the very list objects
     * held by DataHandler or by the two fields beside it, not copies, so sorting reorders those
     * lists in place. The 3-month and lifetime lists start empty, and the parser appends fetched
     * posts to them directly.
     */
    private ArrayList<PostDetails> currentArrayList, spyUserPostPerformanceDetails3Monthly, spyUserPostPerformanceDetailsLifeTime;
    /**
     * end_cursor is overwritten with the paging cursor of each parsed response. userFollowerCount
     * comes from the intent and is passed along with every request as a fallback follower count.
     */
    private String end_cursor, userFollowerCount, userProfilePicUrl;
    private AsynchTaskForGettingDataFromURLAlone usersPostsSpy;
    /**
     * gettingDataFromIG turns true once paging stops for any reason and is reset at the end of
     * receiveDataFromServer. showedValue turns true once a fetched list is on screen and is
     * cleared by every period click. Together they let the last block of receiveDataFromServer
     * display the list only when a stop rule in the loop has not already done so.
     */
    private boolean gettingDataFromIG, showedValue;
    private AppManager appManager;

    @Override
    protected void onDestroy() {
        if (mPicasso != null) {
            mPicasso.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spy_best_performing_media_category);

        intent = getIntent();
        // The id, name, picture URL and follower count of the tracked account come only from these
        // extras; the id goes into every fragment and PostDetails, and the name builds the profile
        // page URL.
        userId = intent.getStringExtra("UserId");
        userName = intent.getStringExtra("UserName");
        userProfilePicUrl = intent.getStringExtra("CurrentUserProfilePicUrl");
        userFollowerCount = intent.getStringExtra("CurrentUserFollowerCount");

        dataHandler = DataHandler.getInstance();
        spySearchLoaderCategoryWiseAlert = new SpySearchLoaderAlert();
        appManager = (AppManager) getApplication();

        initViews();

        spyBestPerformingMediaCategoryWiseContainerLoader.setVisibility(View.VISIBLE);
        spyBestPerformingMediaCategoryWiseContainerLoader.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));

        // The three lists are created empty. currentArrayList is then pointed straight at the
        // DataHandler weekly list, so the list created for it here is dropped.
        currentArrayList = new ArrayList<>();
        spyUserPostPerformanceDetails3Monthly = new ArrayList<>();
        spyUserPostPerformanceDetailsLifeTime = new ArrayList<>();

        currentArrayList = dataHandler.spyUserPostPerformanceDetailsWeekly;
        // Weekly is the default period, so its switcher moves to child 1 to mark the list shown
        // next as selected.
        weeklyViewSwitcher.showNext();
        goToBestPerformingMediaFragmentCategoryWise(currentArrayList);

        backPerformanceCatWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bestPerformimngNextBtnSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Child 0 means the dropdown is closed, so a click on it moves to child 1 and
                // shows the panel; any other child moves back and hides it.
                if(bestPerformimngNextBtnSwitcher.getDisplayedChild()==0){
                    bestPerformimngNextBtnSwitcher.showNext();
                    dropdownView_BestPerformMedia.setVisibility(View.VISIBLE);
                }else {
                    bestPerformimngNextBtnSwitcher.showPrevious();
                    dropdownView_BestPerformMedia.setVisibility(View.GONE);
                }
            }
        });

        // Each ranking row sets the label, closes the dropdown, sorts the current list in
        // descending order of its key and shows it. The comparator puts rhs before lhs to get that
        // order; for example, likes of 12, 40 and 7 become 40, 12, 7.
        mostLiked_Media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryLabel.setText("MOST LIKED MEDIA");
                bestPerformimngNextBtnSwitcher.showPrevious();
                dropdownView_BestPerformMedia.setVisibility(View.GONE);
                Collections.sort(currentArrayList, new Comparator<PostDetails>() {
                    @Override
                    public int compare(PostDetails lhs, PostDetails rhs) {
                        return Integer.valueOf(rhs.likesCount).compareTo(Integer.valueOf(lhs.likesCount));
                    }
                });
                goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
            }
        });

        // Same steps as the likes row, keyed on commentsCount.
        mostCommented_Media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryLabel.setText("MOST COMMENTED");
                bestPerformimngNextBtnSwitcher.showPrevious();
                dropdownView_BestPerformMedia.setVisibility(View.GONE);
                Collections.sort(currentArrayList, new Comparator<PostDetails>() {
                    @Override
                    public int compare(PostDetails lhs, PostDetails rhs) {
                        return Integer.valueOf(rhs.commentsCount).compareTo(Integer.valueOf(lhs.commentsCount));
                    }
                });
                goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
            }
        });

        // The engagement ratio is a float, so Float is used for the comparison. The label text
        // starts with "%" and must equal the string tested in getSortedArrayCatWise.
        mostEngaged_Media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryLabel.setText("% MOST ENGAGED MEDIA");
                bestPerformimngNextBtnSwitcher.showPrevious();
                dropdownView_BestPerformMedia.setVisibility(View.GONE);
                Collections.sort(currentArrayList, new Comparator<PostDetails>() {
                    @Override
                    public int compare(PostDetails lhs, PostDetails rhs) {
                        return Float.valueOf(rhs.engagementRatio).compareTo(Float.valueOf(lhs.engagementRatio));
                    }
                });
                goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
            }
        });

        // All four period handlers follow one pattern. They clear showedValue so a new fetch may
        // display, and close an open dropdown. If this period was not selected, they mark it, load
        // and sort its list under the current ranking, show it and unmark the other three. If it
        // was already selected, they only unmark it and leave the shown list in place.
        weeklyViewSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    showedValue = false;

                    if(bestPerformimngNextBtnSwitcher.getDisplayedChild()==1){
                        bestPerformimngNextBtnSwitcher.showPrevious();
                        dropdownView_BestPerformMedia.setVisibility(View.GONE);
                    }
                    if (weeklyViewSwitcher.getDisplayedChild() == 0) {
                        weeklyViewSwitcher.showNext();
                        // The weekly and monthly lists are taken from DataHandler as they are and
                        // are never fetched here, so an empty one is shown empty.
                        currentArrayList = dataHandler.spyUserPostPerformanceDetailsWeekly;
                        currentArrayList = getSortedArrayCatWise(currentArrayList);
                        goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
                        if (monthlyViewSwitcher.getDisplayedChild() == 1)
                            monthlyViewSwitcher.showPrevious();
                        if (_3MonthlyViewSwitcher.getDisplayedChild() == 1)
                            _3MonthlyViewSwitcher.showPrevious();
                        if (lifeTimeViewSwitcher.getDisplayedChild() == 1)
                            lifeTimeViewSwitcher.showPrevious();
                    } else {
                        weeklyViewSwitcher.showPrevious();
                    }

            }
        });

        monthlyViewSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    showedValue = false;

                    if(bestPerformimngNextBtnSwitcher.getDisplayedChild()==1){
                        bestPerformimngNextBtnSwitcher.showPrevious();
                        dropdownView_BestPerformMedia.setVisibility(View.GONE);
                    }
                    if (monthlyViewSwitcher.getDisplayedChild() == 0) {
                        monthlyViewSwitcher.showNext();
                        currentArrayList = dataHandler.spyUserPostPerformanceDetailsMonthly;
                        currentArrayList = getSortedArrayCatWise(currentArrayList);
                        goToBestPerformingMediaFragmentCategoryWise(currentArrayList);
                        if (weeklyViewSwitcher.getDisplayedChild() == 1)
                            weeklyViewSwitcher.showPrevious();
                        if (_3MonthlyViewSwitcher.getDisplayedChild() == 1)
                            _3MonthlyViewSwitcher.showPrevious();
                        if (lifeTimeViewSwitcher.getDisplayedChild() == 1)
                            lifeTimeViewSwitcher.showPrevious();
                    } else {
                        monthlyViewSwitcher.showPrevious();
                    }

            }
        });

        _3MonthlyViewSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    showedValue = false;

                    if(bestPerformimngNextBtnSwitcher.getDisplayedChild()==1){
                        bestPerformimngNextBtnSwitcher.showPrevious();
                        dropdownView_BestPerformMedia.setVisibility(View.GONE);
                    }
                    // An empty 90-day list starts a fetch, which shows the loader and later
                    // displays the list itself; a list that is already filled is shown at once.
                    if (_3MonthlyViewSwitcher.getDisplayedChild() == 0) {
                        _3MonthlyViewSwitcher.showNext();
                        if (spyUserPostPerformanceDetails3Monthly.size() == 0) {
                            // The "90" passed here is the day count that receiveDataFromServer
                            // later tests to choose this list and its age cutoff; the list
                            // argument itself is only checked for emptiness.
                            getDataIfNotAvailable(userFollowerCount, spyUserPostPerformanceDetails3Monthly, "90");
                        }else {
                            showLoader();
                            goToBestPerformingMediaFragmentCategoryWise(spyUserPostPerformanceDetails3Monthly);
                            hideLoader();
                        }
                        // currentArrayList is pointed at the field even while a fetch is still
                        // running. Because the parser appends to that same object, later ranking
                        // clicks sort the fetched posts. The sort here acts on the list as it
                        // stands, which may still be empty.
                        try {
                            currentArrayList = spyUserPostPerformanceDetails3Monthly;
                            currentArrayList = getSortedArrayCatWise(currentArrayList);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Only the other three switchers are reset, so the 90-day switcher stays
                        // marked.
                        if (weeklyViewSwitcher.getDisplayedChild() == 1)
                            weeklyViewSwitcher.showPrevious();
                        if (monthlyViewSwitcher.getDisplayedChild() == 1)
                            monthlyViewSwitcher.showPrevious();
                        if (lifeTimeViewSwitcher.getDisplayedChild() == 1)
                            lifeTimeViewSwitcher.showPrevious();
                    } else {
                        _3MonthlyViewSwitcher.showPrevious();
                    }

            }
        });

        lifeTimeViewSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    showedValue = false;
                    if(bestPerformimngNextBtnSwitcher.getDisplayedChild()==1){
                        bestPerformimngNextBtnSwitcher.showPrevious();
                        dropdownView_BestPerformMedia.setVisibility(View.GONE);
                    }
                    // Same flow as the 90-day handler, using the lifetime list.
                    if (lifeTimeViewSwitcher.getDisplayedChild() == 0) {
                        lifeTimeViewSwitcher.showNext();
                        if (spyUserPostPerformanceDetailsLifeTime.size() == 0) {
                            // "1500" is both the size cap the parser tests against the lifetime
                            // list and the marker that routes parsed posts into that list.
                            getDataIfNotAvailable(userFollowerCount, spyUserPostPerformanceDetailsLifeTime, "1500");
                        }else {
                            showLoader();
                            goToBestPerformingMediaFragmentCategoryWise(spyUserPostPerformanceDetailsLifeTime);
                            hideLoader();
                        }

                        try {
                            currentArrayList = spyUserPostPerformanceDetailsLifeTime;
                            currentArrayList = getSortedArrayCatWise(currentArrayList);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        if (weeklyViewSwitcher.getDisplayedChild() == 1)
                            weeklyViewSwitcher.showPrevious();
                        if (monthlyViewSwitcher.getDisplayedChild() == 1)
                            monthlyViewSwitcher.showPrevious();
                        if (_3MonthlyViewSwitcher.getDisplayedChild() == 1)
                            _3MonthlyViewSwitcher.showPrevious();
                    } else {
                        lifeTimeViewSwitcher.showPrevious();
                    }
            }
        });

        // The instance returned by Picasso.get() is replaced right away by one built for this
        // activity, and only that one is shut down in onDestroy.
        mPicasso = Picasso.get();
        mPicasso = new Picasso.Builder(getApplicationContext()).build();
        // The cache folder lies under the app's directory on external storage, and the picture for
        // one account is the entry named by its user id.
        String cacheDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + getPackageName()+"/.Plann_That"+"/users_dp";
        File myDir = new File(cacheDirectory+"/"+userId);
        // Prefer the locally cached profile picture, fall back to the remote URL
        if (myDir.exists()){
            // A cached file wins over the remote URL. Both callbacks are empty, so a failed load
            // is ignored and the view keeps whatever it showed.
            mPicasso.load("file:"+myDir).into(currentUserPic, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }else {
            // Used when no cached entry exists for this user id. A null URL from the intent
            // reaches Picasso unchanged.
            mPicasso.load(userProfilePicUrl).into(currentUserPic, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }

    }

    /**
     * Starts a fetch only for a non-null, empty list, so calling it with a filled list does
     * nothing. The parser picks the target list from noOfDays, not from the list given here.
     */
    public void getDataIfNotAvailable(String currentUserFollowerCount, ArrayList<PostDetails> spyUserPostPerformanceDetails, String noOfDays){
        if (spyUserPostPerformanceDetails != null && spyUserPostPerformanceDetails.size() == 0) {
            showLoader();
            // The parameters are: an empty first string, which makes the task load the profile
            // page; two names; the day count; and the follower count. Only the name, day count and
            // follower count are used by doInBackground.
            usersPostsSpy = (AsynchTaskForGettingDataFromURLAlone) new AsynchTaskForGettingDataFromURLAlone(this,getBaseContext()).execute("", "", userName, noOfDays, currentUserFollowerCount);
        }
    }

    /**
     * Fetch paths call hideLoader once a list is displayed, or when a page request comes back
     * empty.
     */
    public void showLoader(){
        spySearchLoaderCategoryWiseAlert.showDialog(this, "", "");
    }

    public void hideLoader(){
        spySearchLoaderCategoryWiseAlert.hideDialog();
    }

    /**
     * Sorts the given list in place, in descending order of the key that matches the label text,
     * and returns the same list object. A label matching none of the three strings leaves the
     * order unchanged. Example: with "MOST COMMENTED", comment counts of 3, 9 and 5 become 9, 5,
     * 3.
     */
    public ArrayList<PostDetails> getSortedArrayCatWise(ArrayList<PostDetails> targetList){
        if(categoryLabel.getText().toString().equalsIgnoreCase("% MOST ENGAGED MEDIA")){
            Collections.sort(targetList, new Comparator<PostDetails>() {
                @Override
                public int compare(PostDetails lhs, PostDetails rhs) {
                    return Float.valueOf(rhs.engagementRatio).compareTo(Float.valueOf(lhs.engagementRatio));
                }
            });
        }else if(categoryLabel.getText().toString().equalsIgnoreCase("MOST COMMENTED")){
            Collections.sort(targetList, new Comparator<PostDetails>() {
                @Override
                public int compare(PostDetails lhs, PostDetails rhs) {
                    return Integer.valueOf(rhs.commentsCount).compareTo(Integer.valueOf(lhs.commentsCount));
                }
            });
        }else if(categoryLabel.getText().toString().equalsIgnoreCase("MOST LIKED MEDIA")){
            Collections.sort(targetList, new Comparator<PostDetails>() {
                @Override
                public int compare(PostDetails lhs, PostDetails rhs) {
                    return Integer.valueOf(rhs.likesCount).compareTo(Integer.valueOf(lhs.likesCount));
                }
            });
        }

        return targetList;
    }

    /**
     * Creates a new fragment on each call and gives it the account id and the list in a HashMap
     * under the key "hashmap"; no copy of the list is made in this method. replace drops whatever
     * fragment sits in the container. commitAllowingStateLoss lets the swap run even after the
     * activity's state is saved, as can happen when a fetch finishes in the background. Any
     * failure is only logged.
     */
    public void goToBestPerformingMediaFragmentCategoryWise(ArrayList<PostDetails> arrayList) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = new SpyBestPerformingMediaCategoryWiseFragment();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("UserId", userId);
            hashMap.put("ArrayList", arrayList);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hashmap", hashMap);
            fragment.setArguments(bundle);

            fragmentManager.beginTransaction().replace(R.id.spyBestPerformingMediaCategoryWiseContainer, fragment, "BestPerformingMediaFragmentCategoryWise").commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field to the layout. It must run after setContentView and before any
     * handler or loader touches these fields, as onCreate does.
     */
    private void initViews() {
        categoryLabel = findViewById(R.id.categoryLabel);
        spyPalleteViewInCategoryWise = findViewById(R.id.palleteViewInCategoryWise);
        dropdownView_BestPerformMedia = findViewById(R.id.dropdownViewBestPerformMedia);
        mostLiked_Media = findViewById(R.id.mostLikedMedia);
        mostCommented_Media = findViewById(R.id.mostCommentedMedia);
        mostEngaged_Media = findViewById(R.id.mostEngagedMedia);
        spy_multi_image_pallete_view__cat_wise_imageLoader = findViewById(R.id.multi_image_pallete_view__cat_wise_imageLoader);
        currentUserPic = findViewById(R.id.currentUserPic);
        backPerformanceCatWise = findViewById(R.id.back_performanceCatWise);
        spyBestPerformingMediaCategoryWiseContainerLoader = findViewById(R.id.bestPerformingMediaCategoryWiseContainerLoader);
        bestPerformimngNextBtnSwitcher = findViewById(R.id.bestPerformimngNextBtnSwitcher);
        weeklyViewSwitcher = findViewById(R.id.weekSwitcher);
        monthlyViewSwitcher = findViewById(R.id.monthSwitcher);
        _3MonthlyViewSwitcher = findViewById(R.id._3monthSwitcher);
        lifeTimeViewSwitcher = findViewById(R.id.lifeTimeSwitcher);
    }

    /**
     * Loads the first page off the main thread and parses it on the main thread through
     * onPostExecute. As an inner class it writes the activity's fields directly: the lists, flags,
     * end_cursor and appManager.
     */
    public class AsynchTaskForGettingDataFromURLAlone extends AsyncTask<String, Integer, ArrayList<String>> {
        private Activity activity;
        private Context context;
        private DataHandler dataHandler;

        public AsynchTaskForGettingDataFromURLAlone(Activity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dataHandler = DataHandler.getInstance();
            // Reassigns the activity's appManager field, since this task is an inner class of the
            // activity.
            appManager = (AppManager) activity.getApplication();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected ArrayList<String> doInBackground(String... params) {
            // Raises the priority of this worker thread for the request.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            ArrayList<String> arrayList = new ArrayList<>();
            if ((params[0].contains("query_id")) || (params[0].contains("query_hash"))) {
                arrayList.add(params[3]);
                arrayList.add(dataHandler.GETUrlConnection(activity, params[0]));
                arrayList.add(params[4]);
            } else {
                arrayList.add(params[3]);
                // With the empty first parameter from getDataIfNotAvailable, the profile page URL
                // is built from the user name in params[2].
                arrayList.add(dataHandler.GETUrlConnection(activity, String.format("https://www.instagram.com/%1$s/", params[2])));
                arrayList.add(params[4]);
            }

            return arrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            receiveDataFromServer(result);
        }

        /**
         * Handles the first page and every later page alike. It reads the day count and body,
         * finds the account's timeline media in one of two JSON shapes, and turns each post into a
         * PostDetails added to the 90-day or lifetime list. It then either requests the next page
         * or, once paging has stopped, sorts the list by engagement ratio and shows it.
         */
        public void receiveDataFromServer(ArrayList<String> result) {
            JSONObject obj = null;
            int NoOfDays = 0;
            try {
                dataHandler = DataHandler.getInstance();
                // An empty result, which is what RequestTask returns on failure, goes to the else
                // branch below and only hides the loader.
                if (result.size() != 0) {
                    // result[0] is the day count, "90" or "1500", carried through every request;
                    // it both picks the target list and sets the stop rule.
                    NoOfDays = Integer.parseInt(result.get(0));
                    obj = new JSONObject(dataHandler.getUrl(result.get(1)));
                    JSONObject objNew = null;
                    try {
                        // A body with entry_data is a full profile page. Its rhx_gis value is
                        // stored in prefs, empty when absent, for signing later page requests, and
                        // the profile object is taken from the first ProfilePage entry. The
                        // graphql and data lookups in this block keep no result; they only log
                        // which shape is missing.
                        if (obj.has("entry_data")) {
                            try {
                                String rhx_gis = "";
                                if (obj.has("rhx_gis")) {
                                    rhx_gis = obj.getString("rhx_gis");
                                }
                                DataHandler.setImageData_Pref(activity,"rhx_gis",rhx_gis);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            objNew = obj.getJSONObject("entry_data").getJSONArray("ProfilePage").getJSONObject(0);
                            try {
                                objNew.getJSONObject("graphql").getJSONObject("user");
                            } catch (Exception e) {
                                e.printStackTrace();
                                objNew.getJSONObject("data").getJSONObject("user");
                            }
                        } else {
                            try {
                                obj.getJSONObject("graphql").getJSONObject("user");
                            } catch (Exception e) {
                                e.printStackTrace();
                                obj.getJSONObject("data").getJSONObject("user");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String has_next_page;
                    JSONArray array;
                    int followcount = 0;
                    JSONObject jsonObject = null;
                    JSONObject userjsonObject = null;
                    // objNew is set only for a profile page, so other responses are read from obj
                    // itself. In both cases the graphql.user shape gives the media block and the
                    // follower count. The data.user shape gives only the media block, so the
                    // follower count falls back to result[2] and stays 0 if that does not parse.
                    if (objNew != null) {
                        try {
                            jsonObject = objNew.getJSONObject("graphql").getJSONObject("user").getJSONObject("edge_owner_to_timeline_media");
                            userjsonObject = objNew.getJSONObject("graphql").getJSONObject("user");
                            has_next_page = jsonObject.getJSONObject("page_info").getString("has_next_page");
                            // The cursor is written to the activity field that the paging step
                            // below reads.
                            end_cursor = jsonObject.getJSONObject("page_info").getString("end_cursor");
                            array = jsonObject.getJSONArray("edges");
                            followcount = userjsonObject.getJSONObject("edge_followed_by").getInt("count");
                        } catch (Exception e) {
                            e.printStackTrace();
                            jsonObject = objNew.getJSONObject("data").getJSONObject("user").getJSONObject("edge_owner_to_timeline_media");

                            has_next_page = jsonObject.getJSONObject("page_info").getString("has_next_page");
                            end_cursor = jsonObject.getJSONObject("page_info").getString("end_cursor");
                            array = jsonObject.getJSONArray("edges");
                            try {
                                followcount = Integer.parseInt(result.get(2));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            jsonObject = obj.getJSONObject("graphql").getJSONObject("user").getJSONObject("edge_owner_to_timeline_media");
                            userjsonObject = obj.getJSONObject("graphql").getJSONObject("user");
                            has_next_page = jsonObject.getJSONObject("page_info").getString("has_next_page");
                            end_cursor = jsonObject.getJSONObject("page_info").getString("end_cursor");
                            array = jsonObject.getJSONArray("edges");
                            followcount = userjsonObject.getJSONObject("edge_followed_by").getInt("count");
                        } catch (Exception e) {
                            e.printStackTrace();
                            jsonObject = obj.getJSONObject("data").getJSONObject("user").getJSONObject("edge_owner_to_timeline_media");

                            has_next_page = jsonObject.getJSONObject("page_info").getString("has_next_page");
                            end_cursor = jsonObject.getJSONObject("page_info").getString("end_cursor");
                            array = jsonObject.getJSONArray("edges");
                            try {
                                followcount = Integer.parseInt(result.get(2));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    // Each edge becomes one PostDetails. If a node lacks an expected field, the
                    // JSONException leaves this loop and skips the paging step below; the display
                    // block at the end then shows what was gathered so far.
                    for (int i = 0; i < array.length(); i++) {

                        PostDetails spyUserPostPerformanceDetails1 = new PostDetails();
                        JSONObject dataObj = array.getJSONObject(i).getJSONObject("node");

                        String postId = dataObj.getString("id");
                        String createdTime = dataObj.getString("taken_at_timestamp");
                        // The image stored for the post is the fifth entry (index 4) of
                        // thumbnail_resources; a post with fewer entries throws and ends the loop.
                        String imageStandardResolutionUrl = dataObj.getJSONArray("thumbnail_resources").getJSONObject(4).getString("src");
                        int like;
                        // The like count comes from edge_liked_by when present, otherwise from
                        // edge_media_preview_like.
                        if (dataObj.has("edge_liked_by")) {
                            like = dataObj.getJSONObject("edge_liked_by").getInt("count");
                        } else {
                            like = dataObj.getJSONObject("edge_media_preview_like").getInt("count");
                        }
                        int comments = dataObj.getJSONObject("edge_media_to_comment").getInt("count");

                        spyUserPostPerformanceDetails1.userId = userId;
                        spyUserPostPerformanceDetails1.postId = postId;
                        spyUserPostPerformanceDetails1.postUrl = imageStandardResolutionUrl;
                        spyUserPostPerformanceDetails1.isInstaImage = true;
                        // taken_at_timestamp is in seconds. createdTimeInLong keeps the raw value,
                        // while the age checks below append "000" to get milliseconds; for
                        // example, 1600000000 becomes 1600000000000.
                        spyUserPostPerformanceDetails1.createdTimeInLong = Long.parseLong(createdTime);
                        spyUserPostPerformanceDetails1.createdTime = dataHandler.getDayFromDate(createdTime);
                        spyUserPostPerformanceDetails1.likesCount = like;
                        spyUserPostPerformanceDetails1.commentsCount = comments;
                        spyUserPostPerformanceDetails1.followedBy = followcount;
                        // The ratio is computed by DataHandler from likes, comments and follower
                        // count. It is the key for the engagement ranking and for the default sort
                        // applied after a fetch.
                        spyUserPostPerformanceDetails1.engagementRatio = dataHandler.getEngagementRatio(like, comments, followcount);

                        /*-----Hashtags are collected from the caption of posts younger than 30 days----*/
                        try {
                            long postTime = Long.parseLong(createdTime+"000");
                            if (dataHandler.getNoOfDays(System.currentTimeMillis(), postTime) < 30) {
                                if (dataObj.has("edge_media_to_caption")) {
                                    try {
                                        // The text of the first caption edge is used unless there
                                        // is no edge or the text is the literal string "null".
                                        if (dataObj.getJSONObject("edge_media_to_caption") != null &&
                                                dataObj.getJSONObject("edge_media_to_caption").getJSONArray("edges").length() > 0 &&
                                                (!dataObj.getJSONObject("edge_media_to_caption").getJSONArray("edges").
                                                        getJSONObject(0).getJSONObject("node").
                                                        getString("text").equalsIgnoreCase("null"))) {
                                            String hashtag_Data = dataObj.getJSONObject("edge_media_to_caption").getJSONArray("edges").
                                                    getJSONObject(0).getJSONObject("node").
                                                    getString("text");
                                            if (hashtag_Data.contains("#")) {
                                                // Splitting "nice day #sun #beach" on '#' gives
                                                // ["nice day ", "sun ", "beach"]. Index 0 is the
                                                // text before the first '#', so the loop starts at
                                                // 1. Each piece is cut at its first newline, then
                                                // at its first space.
                                                String[] hashtagSeparationValues = hashtag_Data.split("#");
                                                for (int j = 1; j < hashtagSeparationValues.length; j++) {
                                                    String hashvalue = hashtagSeparationValues[j];
                                                    if (hashvalue.contains("\n")) {
                                                        hashvalue = hashvalue.substring(0, hashvalue.indexOf("\n"));
                                                    }
                                                    if (hashvalue.contains(" ")) {
                                                        hashvalue = hashvalue.substring(0, hashvalue.indexOf(" "));
                                                    }
                                                    // A piece cut down to an empty string is skipped.
                                                    // For example, "a ## b" splits into "a ", "" and "
                                                    // b": index 1 is empty, and " b" is cut at its
                                                    // leading space to "".
                                                    if (!hashvalue.equalsIgnoreCase("")) {
                                                        spyUserPostPerformanceDetails1.hashtagsList = dataHandler.saveHashtagsInCommaSepValue(spyUserPostPerformanceDetails1.hashtagsList, hashvalue);
                                                    }
                                                }
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                } else {
                                    // When edge_media_to_caption is absent, a plain caption string
                                    // field is parsed the same way, again ignoring the literal
                                    // text "null".
                                    if (dataObj.has("caption") && dataObj.getString("caption") != null && (!dataObj.getString("caption").equalsIgnoreCase("null"))) {
                                        String hashtag_Data = dataObj.getString("caption");
                                        if (hashtag_Data.contains("#")) {
                                            String[] hashtagSeparationValues = hashtag_Data.split("#");
                                            for (int j = 1; j < hashtagSeparationValues.length; j++) {
                                                String hashvalue = hashtagSeparationValues[j];
                                                if (hashvalue.contains("\n")) {
                                                    hashvalue = hashvalue.substring(0, hashvalue.indexOf("\n"));
                                                }
                                                if (hashvalue.contains(" ")) {
                                                    hashvalue = hashvalue.substring(0, hashvalue.indexOf(" "));
                                                }
                                                if (!hashvalue.equalsIgnoreCase("")) {
                                                    spyUserPostPerformanceDetails1.hashtagsList = dataHandler.saveHashtagsInCommaSepValue(spyUserPostPerformanceDetails1.hashtagsList, hashvalue);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // 90 days: stop at the first post older than the range; lifetime: stop past 1500 posts or on the last page
                        if (NoOfDays == 90) {
                            // The first post older than 90 days sorts the collected list by
                            // engagement ratio, marks paging as stopped and shown, and displays
                            // the list. break leaves that post out, and because gettingDataFromIG
                            // is now true, no next page is requested. Example: for posts aged 10,
                            // 50 and 95 days, the first two are added and the third stops the
                            // fetch.
                            if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) > NoOfDays) {
                                Collections.sort(spyUserPostPerformanceDetails3Monthly, new Comparator<PostDetails>() {
                                    @Override
                                    public int compare(PostDetails lhs, PostDetails rhs) {
                                        return Float.valueOf(rhs.engagementRatio).compareTo(Float.valueOf(lhs.engagementRatio));
                                    }
                                });

                                gettingDataFromIG = true;
                                showedValue = true;

                                hideLoader();
                                goToBestPerformingMediaFragmentCategoryWise(spyUserPostPerformanceDetails3Monthly);
                                break;
                            }
                            // Posts within 90 days are appended to the field list, the same object
                            // the 90-day click handler pointed currentArrayList at.
                            spyUserPostPerformanceDetails3Monthly.add(spyUserPostPerformanceDetails1);
                        }
                        if (NoOfDays == 1500) {
                            // This stops when more than 1500 posts are collected. The last page is
                            // added in full and the paging step below then ends paging.
                            if (spyUserPostPerformanceDetailsLifeTime.size() > NoOfDays) {
                                Collections.sort(spyUserPostPerformanceDetailsLifeTime, new Comparator<PostDetails>() {
                                    @Override
                                    public int compare(PostDetails lhs, PostDetails rhs) {
                                        return Float.valueOf(rhs.engagementRatio).compareTo(Float.valueOf(lhs.engagementRatio));
                                    }
                                });

                                // With both flags set, the last block of this method only resets
                                // gettingDataFromIG and skips a second display.
                                gettingDataFromIG = true;
                                showedValue = true;

                                hideLoader();
                                goToBestPerformingMediaFragmentCategoryWise(spyUserPostPerformanceDetailsLifeTime);
                                break;
                            }
                            // The size is checked before the add, so the list stops at 1501 posts:
                            // the 1502nd post triggers the stop.
                            spyUserPostPerformanceDetailsLifeTime.add(spyUserPostPerformanceDetails1);
                        }
                    }

                    // Request the next page while more posts are available
                    if (!gettingDataFromIG) {
                        try {
                            // Paging continues only while has_next_page reads "true" and the
                            // cursor is not empty; otherwise paging is marked stopped, so the
                            // block below shows what was collected. The follower count sent on is
                            // the intent value, not the one parsed from this page.
                            if (has_next_page.equalsIgnoreCase("true") && (!end_cursor.equalsIgnoreCase(""))) {
                                callRepostUrl(userId, userName, end_cursor, "" + NoOfDays, userFollowerCount);
                            } else {
                                gettingDataFromIG = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            gettingDataFromIG = true;
                        }
                    }
                } else {
                    // Only the loader is hidden here; the flags and the lists are left as they
                    // are.
                    hideLoader();
                    return;
                }
            } catch (JSONException e) {
                // A JSONException anywhere above marks paging as stopped, so the block below shows
                // whatever was collected.
                e.printStackTrace();
                gettingDataFromIG = true;
            }
            // Runs once paging has stopped and resets gettingDataFromIG for the next fetch. If a
            // stop rule in the loop already showed the list, showedValue is true and nothing more
            // happens. Otherwise the list chosen by the day count (1500 for lifetime, any other
            // value for 90 days) is sorted by engagement ratio and shown.
            if (gettingDataFromIG) {
                gettingDataFromIG = false;
                if (!showedValue) {
                    if (NoOfDays == 1500) {
                        Collections.sort(spyUserPostPerformanceDetailsLifeTime, new Comparator<PostDetails>() {
                            @Override
                            public int compare(PostDetails lhs, PostDetails rhs) {
                                return Float.valueOf(rhs.engagementRatio).compareTo(Float.valueOf(lhs.engagementRatio));
                            }
                        });

                        gettingDataFromIG = false;
                        showedValue = true;

                        hideLoader();
                        goToBestPerformingMediaFragmentCategoryWise(spyUserPostPerformanceDetailsLifeTime);
                    } else {
                        Collections.sort(spyUserPostPerformanceDetails3Monthly, new Comparator<PostDetails>() {
                            @Override
                            public int compare(PostDetails lhs, PostDetails rhs) {
                                return Float.valueOf(rhs.engagementRatio).compareTo(Float.valueOf(lhs.engagementRatio));
                            }
                        });

                        gettingDataFromIG = false;
                        showedValue = true;

                        hideLoader();
                        goToBestPerformingMediaFragmentCategoryWise(spyUserPostPerformanceDetails3Monthly);
                    }
                }
            }
        }

        /**
         * Builds the next-page request from a variables JSON of the account id, a page size of
         * "48" and the cursor, URL-encoded into a GraphQL query URL. The signature value comes
         * from DataHandler using the stored rhx_gis and the same variables string, so the text
         * signed is exactly the text encoded. RequestTask receives user name, signature, URL, day
         * count and follower count, in that order.
         */
        public void callRepostUrl(String id, String userName, String end_cursor, String NoOfDays, String followCount) {
            try {
                String url;
                JSONObject obj = new JSONObject();
                obj.put("id", id + "");
                obj.put("first", "48");
                obj.put("after", end_cursor + "");
                Log.d("Url : ", " TEST : " + obj.toString());
                url = ("https://www.instagram.com/graphql/query/?query_hash=42323d64886122307be10013ad2dcc44&variables=" + URLEncoder.encode(obj.toString(), "UTF-8"));
                Log.d("Url : ", " TEST : " + url);

                // Each parsed page starts at most one RequestTask, so within one fetch the pages
                // are requested one after another.
                new RequestTask(activity).execute(userName, DataHandler.getMD5AndUTFEncodedIGGIS(DataHandler.getImageData_Pref(activity, "rhx_gis"), obj.toString()), url, NoOfDays, followCount);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Performs one page request on a worker thread and returns its result to the outer task's
         * receiveDataFromServer on the main thread, which may start the next RequestTask.
         */
        class RequestTask extends AsyncTask<String, String, ArrayList<String>> {
            private Activity activity;

            public RequestTask(Activity activity) {
                this.activity = activity;
            }

            @Override
            protected ArrayList<String> doInBackground(String... uri) {
                try {
                    // Cookies are kept through SharedPreferences for the task's context, and the
                    // stored "Cookie" pref is also sent as a header. The Referer is built from the
                    // user name in uri[0], and the signature from uri[1] goes in X-Instagram-Gis.
                    PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
                    OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
                    Request request = new Request.Builder()
                            .url(uri[2])
                            .get()
                            .addHeader("Cookie", DataHandler.getImageData_Pref(activity,"Cookie") + ";")
                            .addHeader("Content-Language", "en")
                            .addHeader("Content-Type", "application/json:charset=utf-8")
                            .addHeader("Accept-Language", "en-GB,en-US;q=0.9,en;q=0.8")
                            .addHeader("User-Agent", System.getProperty("http.agent") + "")
                            .addHeader("Accept", "application/json")
                            .addHeader("Referer", "https://www.instagram.com/" + uri[0] + "/")
                            .addHeader("Authority", "www.instagram.com")
                            .addHeader("X-Requested-With", "XMLHttpRequest")
                            .addHeader("X-Instagram-Gis", uri[1] + "")
                            .addHeader("Cache-Control", "no-cache")
                            .build();

                    Response response = client.newCall(request).execute();
                    Log.d("response : ", "code TEST : " + response.code());
                    Log.d("response : ", "message TEST : " + response.message());
                    // The whole body is read into a string, and the result mirrors the first
                    // task's shape: day count, body, follower count. Any exception, including a
                    // response with no body, yields an empty list, which the parser answers by
                    // hiding the loader.
                    String response1 = response.body().string();
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(uri[3]);
                    arrayList.add(response1);
                    arrayList.add(uri[4]);
                    return arrayList;
                } catch (Exception e) {
                    e.printStackTrace();
                    return new ArrayList<>();
                }
            }

            @Override
            protected void onPostExecute(ArrayList<String> result) {
                super.onPostExecute(result);
                Log.d("Result : ", " TEST : " + result);
                receiveDataFromServer(result);
            }
        }


        /**
         * Reads a stream line by line and joins the lines with no separator, so "a\nb" comes back
         * as "ab". On a read error it returns what was read so far, and it tries to close the
         * reader in every case.
         */
        private String readStream(InputStream is) {
            StringBuffer sb = new StringBuffer();
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(is));
                String read;
                while ((read = br.readLine()) != null) {
                    sb.append(read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            return sb.toString();
        }
    }
}
