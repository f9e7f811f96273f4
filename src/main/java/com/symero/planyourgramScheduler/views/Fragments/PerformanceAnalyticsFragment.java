/*
 * Loads an account's posts, ranks them by engagement in lists held by the shared DataHandler
 * singleton, and hands those lists to the other analytics panels. When the view is created, the
 * fragment reads the user's id, name and token from its arguments, clears the shared lists, starts
 * the loader animations and looks up the stored user record. A public account is read from its
 * profile web page and then page by page through query URLs (AsynchTaskForGettingDataFromURLPager,
 * RequestTask, receiveDataFromServer). Any other account goes to
 * AsyncTaskForGettingUsersPostsPerformance. The public-API pager
 * (getUserIGMediaPostAfter12PostsPerformance and getUserDataFromInstagramServer) sorts each page
 * the same way. Flags shared across pages decide which posts count as the first page, when each
 * panel gets its data, and when paging ends.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.BestPerformingMediaCategory;
import com.symero.planyourgramScheduler.activities.PaletteViewActivity;
import com.symero.planyourgramScheduler.activities.PerformanceActivity;
import com.symero.planyourgramScheduler.asyncTask.AsyncTaskForGettingUsersPostsPerformance;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.interfaces.IGUserDetailsPublicAPIResponseAfter12PostsListener;
import com.symero.planyourgramScheduler.interfaces.ScrollViewListener;
import com.symero.planyourgramScheduler.model.CaptionNode;
import com.symero.planyourgramScheduler.model.IGUserDetails;
import com.symero.planyourgramScheduler.model.IGUserDetailsPublicAPIResponseAfter12Post;
import com.symero.planyourgramScheduler.model.IGUserNode;
import com.symero.planyourgramScheduler.model.IGUserNodesItem;
import com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall;
import com.symero.planyourgramScheduler.views.ScrollViewExt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class PerformanceAnalyticsFragment extends Fragment implements ScrollViewListener {

    /**
     * Token read from the arguments; the post-building code copies it onto every PostDetails.
     */
    private String userAccessToken;
    /**
     * Posts from the last 30 days, copied in engagement order when the monthly list is finalised,
     * then passed to the best-time and hashtag panels. The same list object also goes to
     * AsyncTaskForGettingUsersPostsPerformance.
     */
    private ArrayList<PostDetails> monthlyArrayList;
    /**
     * These public static views are reassigned by initViews each time a view is created, so they
     * always point at the latest inflated layout.
     */
    public static FrameLayout performanceAnalyticsRoot;
    public static LinearLayout paletteNext, graph_Header, performanceHeader;
    public static ViewSwitcher graphArraowView;
    public static CustomFontTextView graphViewHeaderDaysValue;
    public static CustomFontTextView followers_Count;
    private LinearLayout bestPerformimngNextBtn;
    /**
     * State shared across every page of one load. firstAPIHit stays false until a next page is
     * requested, so only first-page posts enter the "InFirstTime" lists. The three "Collected"
     * flags mark that a bucket was sorted once a post older than its limit was seen.
     * gettingDataFromIG is set when paging ends and triggers the final hand-off.
     */
    private boolean monthlyDataCollected, weeklyDataCollected, _3MonthlyDataCollected, firstAPIHit, gettingDataFromIG;
    /**
     * Set once the first-page panels (palette, best performing, graph, focus notes) have been
     * given data, so later pages do not send them again.
     */
    boolean showedValue;
    private String userName,userIDD;
    private DataHandler dataHandler;
    private AsyncTaskForGettingUsersPostsPerformance asyncTaskForGettingUsersPostsPerformance;
    private AppManager appManager;
    private ScrollViewExt mainScrollContainer;
    public static ImageView _graph_view_imageLoader,_best_performing_media_imageLoader,_best_time_to_post_imageLoader,
            _multi_image_pallete_view_imageLoader,_hashtag_view_imageloader,_focus_notes_imageLoader;
    private UserDetails userDetails;

    /**
     * Only defers to the superclass; no tasks or listeners are released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance_analytics,container,false);

        // DataHandler is a process-wide singleton, so the lists cleared below and filled later are
        // the same ones the other panels read.
        dataHandler = DataHandler.getInstance();
        mainScrollContainer = view.findViewById(R.id.mainScrollContainer);
        // Sends scroll events to onScrollChanged, which shows the tooltip near the bottom.
        mainScrollContainer.setScrollViewListener(this);

        // Cast to AppManager, the app's Application class, which gives access to the stored user
        // record and follower count.
        appManager = (AppManager) getActivity().getApplication();

        monthlyArrayList = new ArrayList<>();
        //Get the data from the fragment arguments
        Bundle bundle = getArguments();
        // Without arguments the three fields keep their defaults (null), and the stored user
        // lookup below then runs with a null id.
        if (bundle != null) {
            userIDD = bundle.getString("CurrentUserID");
            userName = bundle.getString("CurrentUserName");
            userAccessToken = bundle.getString("CurrentUsersAccessToken");
        }
        //Delete the given key after getting value from it
        if (bundle != null) {
            // getArguments() returns the same Bundle read above, so these keys are gone
            // afterwards. If onCreateView runs again on this instance, the bundle is still
            // non-null but getString returns null, and the id, name and token become null.
            getArguments().remove("CurrentUserID");
            getArguments().remove("CurrentUserName");
            getArguments().remove("CurrentUsersAccessToken");
        }

        // These lists live in the singleton and would otherwise still hold posts from an earlier
        // load or another user, so they are emptied before any fetch starts adding to them.
        dataHandler.userPostPerformanceDetailsInFirstTime.clear();
        dataHandler.userPostPerformanceDetailsInFirstTimeNotSorted.clear();
        dataHandler.userPostPerformanceDetailsWeekly.clear();
        dataHandler.userPostPerformanceDetailsMonthly.clear();
        dataHandler.userPostPerformanceDetails3Monthly.clear();
        dataHandler.userPostPerformanceDetailsLifeTime.clear();


        // Must run before the click listeners below, because it assigns paletteNext and
        // bestPerformimngNextBtn; calling setOnClickListener on them earlier would throw.
        initViews(view);

        // A failed lookup only logs, leaving userDetails null, which triggers the early return
        // below.
        try {
           userDetails =  appManager.getUserDetailsFromDBByUserId(userIDD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Onclick event for the best performing media next button
        bestPerformimngNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    Intent gotoHashtag = new Intent(getActivity(), BestPerformingMediaCategory.class);
                    // The empty-string prefix turns a null id into the text "null" instead of
                    // passing null; the palette button below passes userIDD as it is.
                    gotoHashtag.putExtra("UserId",""+userIDD);
                    gotoHashtag.putExtra("fromFbPerformance","no");
                    getActivity().startActivity(gotoHashtag);
                } else {
                    PerformanceActivity.upgradePopupInBestPerformingData.setVisibility(View.VISIBLE);
                }
            }
        });
        //Onclick event for the palette next button
        paletteNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    try {
                    Intent gotoHashtag = new Intent(getActivity(), PaletteViewActivity.class);
                    gotoHashtag.putExtra("UserId",userIDD);
                    getActivity().startActivity(gotoHashtag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                } else {
                    PerformanceActivity.upgradePopupInBestPerformingData.setVisibility(View.VISIBLE);
                }
            }
        });

        // With no stored user record, nothing is fetched. The loaders started in initViews stay
        // visible, and the buttons still work from the listeners set above.
        if (userDetails == null) {
            return view;
        }

        // Only an exact "false", in any case, counts as public. A null or any other value, such as
        // "true" or "", takes the token-based path below.
        if(userDetails.isPrivate!=null && userDetails.isPrivate.equalsIgnoreCase("false")) {
            //this is the async task to get the users profile data details
            new AsynchTaskForGettingDataFromURLPager(getActivity(), getContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "", "", userName, "");
        }else {
            // Java passes these booleans by value. The task gets their current values (all still
            // false here) and cannot change this fragment's flags.
            asyncTaskForGettingUsersPostsPerformance = new AsyncTaskForGettingUsersPostsPerformance(monthlyArrayList,monthlyDataCollected,firstAPIHit,showedValue,gettingDataFromIG,weeklyDataCollected,_3MonthlyDataCollected,userIDD,userAccessToken,userDetails,getActivity(),getContext());
            // getUserPost is evaluated on the UI thread as an argument, before the task starts;
            // its result becomes the task's single parameter.
            asyncTaskForGettingUsersPostsPerformance.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,dataHandler.getUserPost(getActivity(),getContext(),userAccessToken,userDetails,userName,userIDD,""));
        }
        return view;
    }

    @Override
    public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
        // We take the last child in the scrollview
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // This is the number of pixels of content left below the visible area. For example, child
        // bottom 3000, height 1800 and scrollY 900 give 300, which is under 400 and shows the
        // tooltip.
        int diff = (view.getBottom() - (scrollView.getHeight()+scrollView.getScrollY()));
        if (diff < 400){
            // This code calls it on every scroll event while within 400 px of the end, not just
            // once.
            DataHandler.showSneakyPeekToolTip(getContext(),PerformanceActivity.sneakyPeekTooltips);
        }
    }

    /**
     * Binds the public static views and starts the spinning loader on five panels; the loaders
     * keep running until other code hides them.
     */
    private void initViews(View view) {
        performanceAnalyticsRoot = view.findViewById(R.id.performanceAnalyticsRoot);
        paletteNext = view.findViewById(R.id.paletteNext);
        graph_Header = view.findViewById(R.id.graphHeader);
        graphArraowView = view.findViewById(R.id.graphArrowView);
        graphViewHeaderDaysValue = view.findViewById(R.id.graphViewHeaderDaysValue);
        followers_Count = view.findViewById(R.id.followersCount);

        _graph_view_imageLoader = view.findViewById(R.id.graph_view_imageLoader);
        _graph_view_imageLoader.setVisibility(View.VISIBLE);
        // Each loader gets its own loaded animation instance rather than sharing one.
        _graph_view_imageLoader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.progressbar));

        bestPerformimngNextBtn = view.findViewById(R.id.bestPerformimngNextBtn);
        _best_performing_media_imageLoader = view.findViewById(R.id.best_performing_media_imageLoader);
        _best_time_to_post_imageLoader = view.findViewById(R.id.best_time_to_post_imageLoader);
        _multi_image_pallete_view_imageLoader = view.findViewById(R.id.multi_image_pallete_view_imageLoader);
        _hashtag_view_imageloader = view.findViewById(R.id.hashtag_view_imageLoader);
        _best_performing_media_imageLoader.setVisibility(View.VISIBLE);
        _best_performing_media_imageLoader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.progressbar));

        _best_time_to_post_imageLoader.setVisibility(View.VISIBLE);
        _best_time_to_post_imageLoader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.progressbar));

        _multi_image_pallete_view_imageLoader.setVisibility(View.VISIBLE);
        _multi_image_pallete_view_imageLoader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.progressbar));

        _hashtag_view_imageloader.setVisibility(View.VISIBLE);
        _hashtag_view_imageloader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.progressbar));
    }


    /**
     * Fetches the next page of posts through the public API, starting after the given cursor. If
     * the "query_id" form fails, the request is tried once more with "query_hash". If that also
     * fails, paging ends and the final hand-off runs. Both success paths feed the same handler,
     * which may ask for the next page, so paging continues until no cursor is returned.
     */
    public void getUserIGMediaPostAfter12PostsPerformance(Context context, final String userId, final String userName, final String accessToken, final String afterCursorValue) {
        // The first attempt uses the "query_id" form of the request with the cursor from the
        // previous page.
        RetrofitMethodCall.getUserDetailsByPublicAPIAfter12Posts(context, "query_id", userId, userName, afterCursorValue, new IGUserDetailsPublicAPIResponseAfter12PostsListener() {
            @Override
            public String successIGUserDetailsPublicAPIResponseAfter12Posts(Response<IGUserDetailsPublicAPIResponseAfter12Post> response) {
                try {
                    // On a non-2xx response nothing is handed on, so neither the next page nor the
                    // final hand-off runs.
                    if (response.isSuccessful()) {
                        Log.d("statusCode : ", " TEST :" + response.code());

                        IGUserDetails data = null;
                        // A null body or data throws here; the catch only logs, and paging stops
                        // without the final hand-off.
                        data = response.body().getData().getUser();
                        Log.d("response : ", " TEST :" + data);
                        // Every page is fed back through the shared handler, which asks for the
                        // following page when it finds a cursor.
                        getUserDataFromInstagramServer(data, accessToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public String failedIGUserDetailsPublicAPIResponseAfter12Posts(String response) {
                // This is the second and last try. Its failure callback passes no data to the
                // handler, so paging ends with the final hand-off that runs when gettingDataFromIG
                // is set.
                RetrofitMethodCall.getUserDetailsByPublicAPIAfter12Posts(getContext(), "query_hash", userId, userName, afterCursorValue, new IGUserDetailsPublicAPIResponseAfter12PostsListener() {
                    @Override
                    public String successIGUserDetailsPublicAPIResponseAfter12Posts(Response<IGUserDetailsPublicAPIResponseAfter12Post> response) {
                        try {
                            if (response.isSuccessful()) {
                                Log.d("statusCode : ", " TEST :" + response.code());

                                IGUserDetails data = null;
                                data = response.body().getData().getUser();
                                Log.d("response : ", " TEST :" + data);
                                getUserDataFromInstagramServer(data, accessToken);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }

                    @Override
                    public String failedIGUserDetailsPublicAPIResponseAfter12Posts(String response) {
                        // Passing null makes the handler skip the post loop and find an empty
                        // cursor, which triggers the final hand-off.
                        getUserDataFromInstagramServer(null, accessToken);
                        return "";
                    }
                });
                return "";
            }
        });
    }

    /**
     * Processes one public-API page. It turns each post into a PostDetails, files it by age into
     * the weekly, monthly, 90-day and lifetime lists, sends the first-page panels their data once,
     * then requests the next page or runs the final hand-off. An exception anywhere outside the
     * inner try blocks is caught only by the outermost catch. That skips the rest of the page, the
     * hand-offs and the paging.
     */
    private void getUserDataFromInstagramServer(IGUserDetails data, String accessToken) {
        String imageAndProfileData = "";
        try {
            Log.d("REsponse : ", "getUserDataFromInstagramServer : " + data);
            // Re-fetches the singleton, which returns the same shared instance set in
            // onCreateView.
            dataHandler = DataHandler.getInstance();
            int followedByCount = 0;
            // The stored follower count is text; an empty value leaves 0. A non-numeric value
            // throws in parseInt, and the outer catch then drops the whole page.
            if(!appManager.getUsersFollowedByCountOfEachUser(userIDD).isEmpty())
                 followedByCount = Integer.parseInt(appManager.getUsersFollowedByCountOfEachUser(userIDD));

            String endCursor1 = "";
            // Null data (the failed-request case) gives null edges, so the loop is skipped and
            // endCursor stays empty.
            List<IGUserNode> edges = data == null ? null : data.getEdge_owner_to_timeline_media().getEdges();
            if (edges != null) {

                try {
                    // A null cursor is kept as an empty string, so paging ends there.
                    endCursor1 = data.getEdge_owner_to_timeline_media().getPage_info().getEnd_cursor() == null ? "" : "" + data.getEdge_owner_to_timeline_media().getPage_info().getEnd_cursor();
                    Log.d("endCursor1 : ", " TEST :" + endCursor1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any throw inside this loop that is not in an inner try leaves the method, so the
                // remaining posts and the page's hand-offs are lost.
                for (int i = 0; i < data.getEdge_owner_to_timeline_media().getEdges().size(); i++) {
                    IGUserNodesItem userNodesItem = data.getEdge_owner_to_timeline_media().getEdges().get(i).getNode();
                    PostDetails postDetails = new PostDetails();

                    String createdTime = userNodesItem.getTaken_at_timestamp();
                    String postId = userNodesItem.getId();
                    // Takes the fifth thumbnail; a post with fewer than five throws
                    // IndexOutOfBounds, which ends processing of this page.
                    String cdnUrl = userNodesItem.getThumbnail_resources().get(4).getSrc();
                    // The local path is the user's stored image folder value plus "/" and the post
                    // id.
                    String postLocalPath = DataHandler.getImageData_Pref(getContext(),userIDD) + "/" + postId;

                    int likesCount = 0, commentsCount = 0;

                    // Uses the full like count when present and falls back to the preview count;
                    // if both lookups fail, likes stay 0.
                    try {
                        if (userNodesItem.getEdge_liked_by() != null) {
                            likesCount = userNodesItem.getEdge_liked_by().getCount();
                        } else {
                            likesCount = userNodesItem.getEdge_media_preview_like().getCount();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Not guarded: a missing comment count throws and ends the page as described
                    // above.
                    commentsCount = userNodesItem.getEdge_media_to_comment().getCount();

                    postDetails.userId = userIDD;
                    postDetails.userName = data.getUsername();
                    postDetails.accessToken = accessToken;
                    postDetails.postId = postId;
                    postDetails.postUrl = cdnUrl;
                    postDetails.postLocalPath = postLocalPath;
                    postDetails.isInstaImage = true;
                    // The timestamp is in seconds and must be numeric; parseLong throws on
                    // anything else.
                    postDetails.createdTimeInLong = Long.parseLong(createdTime);
                    postDetails.createdTime = dataHandler.getDayFromDate(createdTime);
                    postDetails.likesCount = likesCount;
                    postDetails.commentsCount = commentsCount;
                    postDetails.followedBy = followedByCount;
                    // This overwrites the token set from the parameter above, so every post gets
                    // the fragment's token.
                    postDetails.accessToken = userAccessToken;
                    // The ratio uses the likes, comments and follower count taken above; every
                    // ranking in this class sorts on it.
                    postDetails.engagementRatio = dataHandler.getEngagementRatio(likesCount, commentsCount, followedByCount);

                    try {
                        // No caption edge makes get(0) throw; the catch leaves the post with no
                        // hashtags.
                        CaptionNode caption = userNodesItem.getEdge_media_to_caption().getEdges().get(0);
                        String postCaption = caption.getNode().getText();
                        if (postCaption != null && postCaption.contains("#")) {
                            // Index 0 is the text before the first "#", so it is skipped. Each
                            // piece is cut at its first newline and then at its first space. For
                            // example, "Sun #beach #sea\nmore" splits into "Sun ", "beach ",
                            // "sea\nmore" and yields "beach" and "sea". Punctuation is kept, so
                            // "#fun!" yields "fun!".
                            String[] hashtagsArray = postCaption.split("#");
                            try {
                                for (int j = 1; j < hashtagsArray.length; j++) {
                                    String hashtag = hashtagsArray[j];
                                    if (hashtag.contains("\n"))
                                        hashtag = hashtag.substring(0, hashtag.indexOf("\n"));
                                    if (hashtag.contains(" "))
                                        hashtag = hashtag.substring(0, hashtag.indexOf(" "));
                                    // Skips empty pieces, such as the one between the two signs of
                                    // "##".
                                    if (!hashtag.equalsIgnoreCase(""))
                                        postDetails.hashtagsList = dataHandler.saveHashtagsInCommaSepValue(postDetails.hashtagsList, hashtag);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only posts from the very first page enter the two "InFirstTime" lists;
                    // firstAPIHit is set before any later page is requested.
                    if (!firstAPIHit) {
                        dataHandler.userPostPerformanceDetailsInFirstTime.add(postDetails);
                        dataHandler.userPostPerformanceDetailsInFirstTimeNotSorted.add(postDetails);
                    }
                    //Max 90 days data
                    if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) > 90) {
                        if (!_3MonthlyDataCollected) {
                            _3MonthlyDataCollected = true;
                            Collections.sort(dataHandler.userPostPerformanceDetails3Monthly, new Comparator<PostDetails>() {
                                @Override
                                public int compare(PostDetails item1, PostDetails item2) {
                                    // Comparing item2 to item1 sorts from highest to lowest
                                    // engagement; ratios 0.02 and 0.05 end up as 0.05 first.
                                    return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                                }

                            });
                        }
                    } else {
                        dataHandler.userPostPerformanceDetails3Monthly.add(postDetails);
                    }

                    //Max 7 days data
                    if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) > 7) {
                        if (!weeklyDataCollected) {
                            weeklyDataCollected = true;
                            Collections.sort(dataHandler.userPostPerformanceDetailsWeekly, new Comparator<PostDetails>() {
                                @Override
                                public int compare(PostDetails item1, PostDetails item2) {
                                    return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                                }

                            });
                        }
                    } else {
                        dataHandler.userPostPerformanceDetailsWeekly.add(postDetails);
                    }

                    //Max 30 days data
                    if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) > 30) {
                        if (!monthlyDataCollected) {
                            monthlyDataCollected = true;
                            Collections.sort(dataHandler.userPostPerformanceDetailsMonthly, new Comparator<PostDetails>() {
                                @Override
                                public int compare(PostDetails item1, PostDetails item2) {
                                    return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                                }

                            });

                            for (PostDetails post : dataHandler.userPostPerformanceDetailsMonthly) {
                                monthlyArrayList.add(post);
                                Log.d("monthly array : ", " TEST : " + post.createdTime);
                            }
                            //Go to next fragment
                            DataHandler.goToBestTimeToPostFragment(getActivity(),monthlyArrayList);
                            DataHandler.goToHashtagSetViewFragment(getActivity(),monthlyArrayList,userIDD);
                        }
                    } else {
                        dataHandler.userPostPerformanceDetailsMonthly.add(postDetails);
                    }

                    // Every post goes into the lifetime list whatever its age; that list is sorted
                    // only in the final hand-off.
                    dataHandler.userPostPerformanceDetailsLifeTime.add(postDetails);
                }
            }

            try {
                // Runs on the first page that gets this far, whether or not it had posts.
                if (!showedValue) {
                    showedValue = true;
                    Collections.sort(dataHandler.userPostPerformanceDetailsInFirstTime, new Comparator<PostDetails>() {
                        @Override
                        public int compare(PostDetails item1, PostDetails item2) {
                            return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                        }
                    });
                    // Takes at most seven top posts: 12 posts give 7, and 3 posts give 3.
                    int size = 7;
                    if (dataHandler.userPostPerformanceDetailsInFirstTime.size() > 7)
                        size = 7;
                    else
                        size = dataHandler.userPostPerformanceDetailsInFirstTime.size();
                    PostDetails postDetailsList;
                    for (int i = 0; i < size; i++) {
                        postDetailsList = new PostDetails();
                        postDetailsList = dataHandler.userPostPerformanceDetailsInFirstTime.get(i);
                        // saveMediaUrl returns the string built so far with this URL added, so the
                        // result is built up over the loop.
                        imageAndProfileData = dataHandler.saveMediaUrl(imageAndProfileData, postDetailsList.postUrl);
                    }
                    DataHandler.goToPalleteFragment(getActivity(), imageAndProfileData,userIDD,dataHandler.userPostPerformanceDetailsInFirstTime);
                    // This passes the monthly list (posts up to 30 days old so far), not the
                    // first-page list passed to the palette.
                    DataHandler.goToBestPerformingFragment(getActivity(),dataHandler.userPostPerformanceDetailsMonthly);
                    DataHandler.goToGraphFragment(getActivity(),userIDD,"7");
                    DataHandler.goToFocusNotesFragment(getActivity(),userIDD);
                }

                try {
                    // A non-empty cursor marks later pages as not first and requests the next
                    // page, whose response re-enters this method through the callbacks above.
                    if (!endCursor1.equalsIgnoreCase("")) {
                        firstAPIHit = true;
                        getUserIGMediaPostAfter12PostsPerformance(getContext(), userIDD, userName, accessToken, endCursor1);
                    } else {
                        gettingDataFromIG = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while requesting the next page is treated as the end of paging.
                    gettingDataFromIG = true;
                }

                // Runs once at the end of paging, then clears the flag.
                if (gettingDataFromIG) {
                    gettingDataFromIG = false;

                    if(!showedValue) {
                        Collections.sort(dataHandler.userPostPerformanceDetailsInFirstTime, new Comparator<PostDetails>() {
                            @Override
                            public int compare(PostDetails item1, PostDetails item2) {
                                return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                            }

                        });
                        int size = 7;
                        if (dataHandler.userPostPerformanceDetailsInFirstTime.size() > 7)
                            size = 7;
                        else
                            size = dataHandler.userPostPerformanceDetailsInFirstTime.size();
                        PostDetails postDetailsList;
                        for (int i = 0; i < size; i++) {
                            postDetailsList = new PostDetails();
                            postDetailsList = dataHandler.userPostPerformanceDetailsInFirstTime.get(i);
                            imageAndProfileData = dataHandler.saveMediaUrl(imageAndProfileData, postDetailsList.postUrl);
                        }

                        DataHandler.goToPalleteFragment(getActivity(), imageAndProfileData, userIDD, dataHandler.userPostPerformanceDetailsInFirstTime);
                        DataHandler.goToBestPerformingFragment(getActivity(), dataHandler.userPostPerformanceDetailsInFirstTime);
                        DataHandler.goToFocusNotesFragment(getActivity(), userIDD);
                        DataHandler.goToGraphFragment(getActivity(), userIDD, "7");
                    }
                    // When no post older than 30 days was seen on any page, the monthly panels get
                    // everything collected here instead; the flag itself is left unchanged.
                    if (!monthlyDataCollected) {

                        Collections.sort(dataHandler.userPostPerformanceDetailsMonthly, new Comparator<PostDetails>() {
                            @Override
                            public int compare(PostDetails item1, PostDetails item2) {
                                return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                            }

                        });
                        for (PostDetails postDetails : dataHandler.userPostPerformanceDetailsMonthly) {
                            monthlyArrayList.add(postDetails);
                            Log.d("monthly array : ", "other TEST : " +postDetails.day);
                        }

                        //Go to next fragment
                        DataHandler.goToBestTimeToPostFragment(getActivity(), monthlyArrayList);
                        DataHandler.goToHashtagSetViewFragment(getActivity(), monthlyArrayList, userIDD);
                    }
                    // The lifetime list is ranked only here, after all pages have been added.
                    Collections.sort(dataHandler.userPostPerformanceDetailsLifeTime, new Comparator<PostDetails>() {
                        @Override
                        public int compare(PostDetails item1, PostDetails item2) {
                            return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches a profile page or a query URL off the UI thread and returns [body, user name];
     * parsing and filing happen in onPostExecute on the UI thread.
     */
    public class AsynchTaskForGettingDataFromURLPager extends AsyncTask<String, Integer, ArrayList<String>> {

        private Activity activity;
        private Context context;
        private DataHandler dataHandler;
        private AppManager appManager;
        public AsynchTaskForGettingDataFromURLPager(Activity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so both are ready for the parsing step.
            dataHandler = DataHandler.getInstance();
            appManager = (AppManager)activity.getApplication();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected ArrayList<String> doInBackground(String... params) {
            // Raises the priority of the pool thread that runs this fetch.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            ArrayList<String> returningData = new ArrayList<>();
            // A params[0] holding a query URL is fetched directly; anything else fetches the
            // profile page of params[2]. This file only starts it with an empty params[0].
            if (!params[0].contains("query_id") && !params[0].contains("query_hash")) {
                String data = DataHandler.GETUrlConnection(activity, String.format("https://www.instagram.com/%1$s/", params[2]));
                returningData.add(data);
                returningData.add(params[2]);
            } else {
                String data = DataHandler.GETUrlConnection(activity, params[0]);
                returningData.add(data);
                returningData.add(params[2]);
            }
            return returningData;
        }

        /**
         * To convert the InputStream to String we use the
         * BufferedReader.readLine() method. We iterate until the
         * BufferedReader return null which means there's no more
         * data to read. Each line will appended to a StringBuffer
         * and returned as String.
         */
        private String readStream(InputStream is) {
            // readLine drops line breaks, so "a\nb" comes back as "ab".
            StringBuffer buffer = new StringBuffer();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        // Closing the reader also closes the wrapped stream.
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return buffer.toString();
        }

        @Override
        protected void onPostExecute(ArrayList<String> s) {
            super.onPostExecute(s);
            // Parsing, list filling and panel hand-offs run here on the UI thread.
            receiveDataFromServer(s);
        }

        /**
         * Processes one page, from the profile page or from a RequestTask query. It finds the
         * user's media in either the "graphql" or the "data" layout, files each post like the
         * public-API handler does, and then pages through callRepostUrl until the cursor is empty.
         * A JSON parse failure at the start reaches the outer catch, so no posts are filed and
         * neither paging nor hand-offs run.
         */
        public void receiveDataFromServer(ArrayList<String> returningData) {
            JSONObject profilePage=null;
            JSONArray profileTimeLine=null;
            try {
                    String imageAndProfileData = "";
                    String postCaption = "";
                    dataHandler = DataHandler.getInstance();
                    // An empty result is read as a page with no posts and no cursor, so the
                    // final hand-off still runs.
                    JSONObject jsonObject = new JSONObject();
                    if (returningData.size() != 0) {
                        // The body is passed through DataHandler.getUrl before parsing; text that
                        // is not JSON throws into the outer catch.
                        jsonObject = new JSONObject(DataHandler.getUrl(returningData.get(0)));
                    }
                    int numberOfFollowers=0;

                // The follower count starts from the stored value; the graphql layout below
                // replaces it with the live count.
                if(!appManager.getUsersFollowedByCountOfEachUser(userIDD).isEmpty())
                    numberOfFollowers = Integer.parseInt(appManager.getUsersFollowedByCountOfEachUser(userIDD));
                try {
                    // Only a profile page has "entry_data"; query responses are read from the root
                    // object in the else branch.
                    if (jsonObject.has("entry_data")) {

                        try {
                            // Stores "rhx_gis", or an empty string when absent; callRepostUrl
                            // later reads it to build the request header value.
                            DataHandler.setImageData_Pref(activity, "rhx_gis", jsonObject.has("rhx_gis") ? jsonObject.getString("rhx_gis") : "");
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The first ProfilePage entry is the object searched below; a missing key
                        // throws to the catch after the probes.
                        profilePage = jsonObject.getJSONObject("entry_data").getJSONArray("ProfilePage").getJSONObject(0);
                        // Checks that the profile page carries the user data
                        try {
                            profilePage.getJSONObject("graphql").getJSONObject("user");
                        } catch (Exception e) {
                            e.printStackTrace();
                            profilePage.getJSONObject("data").getJSONObject("user");
                        }

                    } else {
                        try {
                            jsonObject.getJSONObject("graphql").getJSONObject("user");
                        } catch (Exception e) {
                            e.printStackTrace();
                            jsonObject.getJSONObject("data").getJSONObject("user");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                    JSONObject timeline_medias;
                    JSONObject user;
                    String endCursor = "";
                    try {
                        // Tries the "graphql" layout first, from the profile page when one was
                        // found and otherwise from the root.
                        if (profilePage != null) {
                            timeline_medias = profilePage.getJSONObject("graphql").getJSONObject("user").getJSONObject("edge_owner_to_timeline_media");
                            user = profilePage.getJSONObject("graphql").getJSONObject("user");
                        } else {
                            timeline_medias = jsonObject.getJSONObject("graphql").getJSONObject("user").getJSONObject("edge_owner_to_timeline_media");
                            user = jsonObject.getJSONObject("graphql").getJSONObject("user");
                        }
                        // The value is discarded, but a missing "has_next_page" throws and moves
                        // the parse to the "data" layout.
                        timeline_medias.getJSONObject("page_info").getString("has_next_page");
                        // A missing or JSON-null cursor becomes an empty string, which later ends
                        // the paging.
                        endCursor = timeline_medias.getJSONObject("page_info").isNull("end_cursor") ? "" : timeline_medias.getJSONObject("page_info").getString("end_cursor");

                        profileTimeLine = timeline_medias.getJSONArray("edges");

                        // If only this count is missing, the catch runs the "data" attempt, but
                        // the cursor and edges already set above are kept.
                        numberOfFollowers = user.getJSONObject("edge_followed_by").getInt("count");

                    } catch (Exception e) {
                        e.printStackTrace();

                        // Fallback for the "data" layout; it does not read a follower count, so
                        // the stored value stays.
                        try {
                            if (profilePage != null) {
                                timeline_medias = profilePage.getJSONObject("data").getJSONObject("user").getJSONObject("edge_owner_to_timeline_media");
                            } else {
                                timeline_medias = jsonObject.getJSONObject("data").getJSONObject("user").getJSONObject("edge_owner_to_timeline_media");
                            }
                            timeline_medias.getJSONObject("page_info").getString("has_next_page");
                            endCursor = timeline_medias.getJSONObject("page_info").isNull("end_cursor") ? "" : timeline_medias.getJSONObject("page_info").getString("end_cursor");

                            profileTimeLine = timeline_medias.getJSONArray("edges");

                        } catch (Exception e1) {
                            // When both layouts fail, profileTimeLine stays null and the loop
                            // below throws at once, so the page adds no posts.
                            e1.printStackTrace();

                        }
                    }


                    // Any failing post, such as one with fewer than five thumbnails, ends the loop
                    // for the rest of the page. The hand-offs and paging below still run.
                    try {
                    for (int i = 0; i < profileTimeLine.length(); i++) {
                        PostDetails postDetails = new PostDetails();
                        JSONObject eachPost = profileTimeLine.getJSONObject(i).getJSONObject("node");
                        String postId = eachPost.getString("id");
                        String createdTime = eachPost.getString("taken_at_timestamp");
                        String cdnUrl = eachPost.getJSONArray("thumbnail_resources").getJSONObject(4).getString("src");
                        int likesCount = 0, commentsCount = 0;

                        if (eachPost.has("edge_liked_by")) {
                            likesCount = eachPost.getJSONObject("edge_liked_by").getInt("count");
                        } else {
                            likesCount = eachPost.getJSONObject("edge_media_preview_like").getInt("count");
                        }
                        commentsCount = eachPost.getJSONObject("edge_media_to_comment").getInt("count");
                        String postLocalPath = DataHandler.getImageData_Pref(getContext(), userIDD) + "/" + postId;

                        postDetails.userId = userIDD;
                        // The user name comes from the second element, set by whichever task
                        // fetched this page.
                        postDetails.userName = returningData.get(1);
                        postDetails.accessToken = "";
                        postDetails.postId = postId;
                        postDetails.postUrl = cdnUrl;
                        postDetails.postLocalPath = postLocalPath;
                        postDetails.isInstaImage = true;
                        postDetails.createdTimeInLong = Long.parseLong(createdTime);
                        postDetails.createdTime = dataHandler.getDayFromDate(createdTime);
                        postDetails.likesCount = likesCount;
                        postDetails.commentsCount = commentsCount;
                        postDetails.followedBy = numberOfFollowers;
                        // Replaces the empty token from above; a null field becomes the text
                        // "null".
                        postDetails.accessToken = "" + userAccessToken;
                        postDetails.engagementRatio = dataHandler.getEngagementRatio(likesCount, commentsCount, numberOfFollowers);

                        try {
                            // Hashtags are parsed only for posts less than 30 days old; the
                            // public-API handler parses them for every post.
                            if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) < 30) {
                                if (eachPost.has("edge_media_to_caption")) {
                                    // The JSON caption can be the literal text "null", which is
                                    // treated as no caption. As in the API path, tags here are
                                    // cut at the first newline and then at the first space.
                                    if (eachPost.getJSONObject("edge_media_to_caption") != null && eachPost.getJSONObject("edge_media_to_caption").getJSONArray("edges").length() > 0
                                            && !eachPost.getJSONObject("edge_media_to_caption").getJSONArray("edges").getJSONObject(0).getJSONObject("node").getString("text").equalsIgnoreCase("null")) {
                                        postCaption = eachPost.getJSONObject("edge_media_to_caption").getJSONArray("edges").getJSONObject(0).getJSONObject("node").getString("text");
                                        if (postCaption.contains("#")) {
                                            String[] hashtagsArray = postCaption.split("#");

                                            for (int j = 1; j < hashtagsArray.length; j++) {
                                                String hashtag = hashtagsArray[j];
                                                if (hashtag.contains("\n"))
                                                    hashtag = hashtag.substring(0, hashtag.indexOf("\n"));
                                                if (hashtag.contains(" "))
                                                    hashtag = hashtag.substring(0, hashtag.indexOf(" "));
                                                if (!hashtag.equalsIgnoreCase(""))
                                                    postDetails.hashtagsList = dataHandler.saveHashtagsInCommaSepValue(postDetails.hashtagsList, hashtag);
                                            }
                                        }
                                    }
                                } else if (eachPost.has("caption")) {
                                    if (eachPost.getString("caption") != null && !eachPost.getString("caption").equalsIgnoreCase("null")) {
                                        postCaption = eachPost.getString("caption");

                                        if (postCaption.contains("#")) {
                                            String[] hashtagsArray = postCaption.split("#");

                                            for (int j = 1; j < hashtagsArray.length; j++) {
                                                String hashtag = hashtagsArray[j];
                                                if (hashtag.contains("\n"))
                                                    hashtag = hashtag.substring(0, hashtag.indexOf("\n"));
                                                if (hashtag.contains(" "))
                                                    hashtag = hashtag.substring(0, hashtag.indexOf(" "));
                                                if (!hashtag.equalsIgnoreCase(""))
                                                    postDetails.hashtagsList = dataHandler.saveHashtagsInCommaSepValue(postDetails.hashtagsList, hashtag);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                            // The same bucketing as the public-API handler: first-page lists, then
                            // the 90-, 7- and 30-day limits, then lifetime.
                            if (!firstAPIHit) {
                                dataHandler.userPostPerformanceDetailsInFirstTime.add(postDetails);
                                dataHandler.userPostPerformanceDetailsInFirstTimeNotSorted.add(postDetails);
                            }
                            //Max 90 days data
                            if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) > 90) {
                                if (!_3MonthlyDataCollected) {
                                    _3MonthlyDataCollected = true;
                                    Collections.sort(dataHandler.userPostPerformanceDetails3Monthly, new Comparator<PostDetails>() {
                                        @Override
                                        public int compare(PostDetails item1, PostDetails item2) {
                                            return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                                        }

                                    });
                                }
                            } else {
                                dataHandler.userPostPerformanceDetails3Monthly.add(postDetails);
                            }

                            //Max 7 days data
                            if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) > 7) {
                                if (!weeklyDataCollected) {
                                    weeklyDataCollected = true;
                                    Collections.sort(dataHandler.userPostPerformanceDetailsWeekly, new Comparator<PostDetails>() {
                                        @Override
                                        public int compare(PostDetails item1, PostDetails item2) {
                                            return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                                        }

                                    });
                                }
                            } else {
                                dataHandler.userPostPerformanceDetailsWeekly.add(postDetails);
                            }

                            //Max 30 days data
                            if (dataHandler.getNoOfDays(System.currentTimeMillis(), Long.parseLong(createdTime + "000")) > 30) {
                                if (!monthlyDataCollected) {
                                    monthlyDataCollected = true;
                                    Collections.sort(dataHandler.userPostPerformanceDetailsMonthly, new Comparator<PostDetails>() {
                                        @Override
                                        public int compare(PostDetails item1, PostDetails item2) {
                                            return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                                        }

                                    });

                                    for (PostDetails post : dataHandler.userPostPerformanceDetailsMonthly) {
                                        monthlyArrayList.add(post);
                                        Log.d("monthly array : ", " TEST : " + post.createdTime);
                                    }
                                    //Go to next fragment
                                    DataHandler.goToBestTimeToPostFragment(getActivity(),monthlyArrayList);
                                    DataHandler.goToHashtagSetViewFragment(getActivity(),monthlyArrayList,userIDD);
                                }
                            } else {
                                dataHandler.userPostPerformanceDetailsMonthly.add(postDetails);
                            }

                            dataHandler.userPostPerformanceDetailsLifeTime.add(postDetails);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // First-page panel hand-off, run once across all pages; best performing again
                    // gets the monthly list.
                    if (!showedValue) {
                        showedValue = true;
                        Collections.sort(dataHandler.userPostPerformanceDetailsInFirstTime, new Comparator<PostDetails>() {
                            @Override
                            public int compare(PostDetails item1, PostDetails item2) {
                                return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                            }

                        });
                        // At most seven: 12 ranked posts give 7, and 4 give 4.
                        int size;
                        if (dataHandler.userPostPerformanceDetailsInFirstTime.size() > 7)
                            size = 7;
                        else
                            size = dataHandler.userPostPerformanceDetailsInFirstTime.size();
                        PostDetails postDetailsList;
                        for (int i = 0; i < size; i++) {
                            postDetailsList = new PostDetails();
                            postDetailsList = dataHandler.userPostPerformanceDetailsInFirstTime.get(i);
                            imageAndProfileData = dataHandler.saveMediaUrl(imageAndProfileData, postDetailsList.postUrl);
                        }
                        DataHandler.goToPalleteFragment(getActivity(), imageAndProfileData,userIDD,dataHandler.userPostPerformanceDetailsInFirstTime);
                        DataHandler.goToBestPerformingFragment(getActivity(),dataHandler.userPostPerformanceDetailsMonthly);
                        DataHandler.goToGraphFragment(getActivity(),userIDD,"7");
                        DataHandler.goToFocusNotesFragment(getActivity(),userIDD);
                    }

                    try {
                        // An empty cursor ends paging. Otherwise later pages are marked as not
                        // first and the next query is sent, and its RequestTask comes back here.
                        if (endCursor.equalsIgnoreCase("")) {
                            gettingDataFromIG = true;
                        } else {
                            firstAPIHit = true;
                            callRepostUrl(userIDD, endCursor, userName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        gettingDataFromIG = true;
                    }

                    // Final hand-off, run once when paging ends, then cleared.
                    if (gettingDataFromIG) {
                        gettingDataFromIG = false;
                        if(!showedValue) {
                            Collections.sort(dataHandler.userPostPerformanceDetailsInFirstTime, new Comparator<PostDetails>() {
                                @Override
                                public int compare(PostDetails item1, PostDetails item2) {
                                    return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                                }

                            });
                            int size;
                            if (dataHandler.userPostPerformanceDetailsInFirstTime.size() > 7)
                                size = 7;
                            else
                                size = dataHandler.userPostPerformanceDetailsInFirstTime.size();
                            PostDetails postDetailsList;
                            for (int i = 0; i < size; i++) {
                                postDetailsList = new PostDetails();
                                postDetailsList = dataHandler.userPostPerformanceDetailsInFirstTime.get(i);
                                imageAndProfileData = dataHandler.saveMediaUrl(imageAndProfileData, postDetailsList.postUrl);
                            }

                            DataHandler.goToPalleteFragment(getActivity(), imageAndProfileData, userIDD, dataHandler.userPostPerformanceDetailsInFirstTime);
                            DataHandler.goToBestPerformingFragment(getActivity(), dataHandler.userPostPerformanceDetailsInFirstTime);
                            DataHandler.goToFocusNotesFragment(getActivity(), userIDD);
                            DataHandler.goToGraphFragment(getActivity(), userIDD, "7");
                        }
                        // When no post passed 30 days, the monthly panels get the whole monthly
                        // list here.
                        if (!monthlyDataCollected) {

                            Collections.sort(dataHandler.userPostPerformanceDetailsMonthly, new Comparator<PostDetails>() {
                                @Override
                                public int compare(PostDetails item1, PostDetails item2) {
                                    return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                                }

                            });
                            for (PostDetails postDetails : dataHandler.userPostPerformanceDetailsMonthly) {
                                monthlyArrayList.add(postDetails);
                                Log.d("monthly array : ", "other TEST : " +postDetails.day);
                            }

                            //Go to next fragment
                            DataHandler.goToBestTimeToPostFragment(getActivity(), monthlyArrayList);
                            DataHandler.goToHashtagSetViewFragment(getActivity(), monthlyArrayList, userIDD);
                        }

                        // The lifetime ranking happens only once, after the last page.
                        Collections.sort(dataHandler.userPostPerformanceDetailsLifeTime, new Comparator<PostDetails>() {
                            @Override
                            public int compare(PostDetails item1, PostDetails item2) {
                                return Float.valueOf(item2.engagementRatio).compareTo(Float.valueOf(item1.engagementRatio));
                            }
                        });
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the category-wise best-performing fragment with the user id and the given list,
         * passed in a HashMap stored as a serializable argument.
         */
        public void goToBestPerformingMediaFragmentCategoryWise(String userId, ArrayList<PostDetails> monthlyArrayList) {
            try {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                Fragment bestMediaCategory = new BestPerformingMediaFragmentCategoryWise();
                HashMap<String, Object> bestPerformingData = new HashMap<>();
                bestPerformingData.put("UserId", userId);
                bestPerformingData.put("ArrayList", monthlyArrayList);
                Bundle bundle = new Bundle();
                bundle.putSerializable("hashmap", bestPerformingData);
                bestMediaCategory.setArguments(bundle);

                fragmentManager.beginTransaction()
                        .replace(R.id.bestPerformingMediaCategoryWiseContainer, bestMediaCategory, "BestPerformingMediaFragmentCategoryWise")
                        .commitAllowingStateLoss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the next-page query for the given user and cursor and runs it in a RequestTask;
         * its result returns to receiveDataFromServer.
         */
        public void callRepostUrl(String id, String after, String userName) {

            try {
                JSONObject json = new JSONObject();
                json.put("id", "" + id);
                // Every variable is stored as a string, including the page size "48".
                json.put("first", "48");
                json.put("after", "" + after);

                Log.d("Url : ", " TEST : " + json.toString());
                // The variables JSON is URL-encoded into the query string so its quotes and braces
                // survive.
                String url = "https://www.instagram.com/graphql/query/?query_hash=42323d64886122307be10013ad2dcc44&variables=" + URLEncoder.encode(json.toString(), "UTF-8");
                Log.d("Url : ", " TEST : " + url);
                // Arguments in order: user name (Referer and returned name), the header value from
                // getMD5AndUTFEncodedIGGIS over the stored "rhx_gis" and the same variables text,
                // and the URL. execute() runs on AsyncTask's serial executor, unlike the pool
                // executor used above.
                new RequestTask(getActivity()).execute(userName, DataHandler.getMD5AndUTFEncodedIGGIS(DataHandler.getImageData_Pref(getActivity(), "rhx_gis"), json.toString()), url);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Fetches one paged query with the stored cookies and the signature header, then returns
         * [body, userName] in the same shape as the profile fetch. On any failure it returns an
         * empty list, which receiveDataFromServer treats as the last page, so paging stops and the
         * final hand-off runs.
         */
        class RequestTask extends AsyncTask<String, String, ArrayList<String>> {

            private Activity activity;

            public RequestTask(Activity activity) {
                this.activity = activity;
            }

            @Override
            protected ArrayList<String> doInBackground(String... uri) {
                try {
                    // Cookies persist in shared preferences through the outer task's context; a
                    // stored "Cookie" value is also added as a header below.
                    PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));

                    OkHttpClient client = new OkHttpClient
                            .Builder()
                            .cookieJar(cookieJar)
                            .build();

                    Request request = new Request.Builder()
                            .url(uri[2])
                            .get()
                            .addHeader("Cookie", "" + DataHandler.getImageData_Pref(activity, "Cookie") + ";")
                            .addHeader("Content-Language", "en")
                            .addHeader("Content-Type", "application/json:charset=utf-8")
                            .addHeader("Accept-Language", "en-GB,en-US;q=0.9,en;q=0.8")
                            .addHeader("User-Agent", "" + System.getProperty("http.agent"))
                            .addHeader("Accept", "application/json")
                            .addHeader("Referer", "https://www.instagram.com/" + uri[0] + "/")
                            .addHeader("Authority", "www.instagram.com")
                            .addHeader("X-Requested-With", "XMLHttpRequest")
                            .addHeader("X-Instagram-Gis", "" + uri[1])
                            .addHeader("Cache-Control", "no-cache")
                            .build();

                    okhttp3.Response response = client
                            .newCall(request)
                            .execute();
                    // string() reads the whole body; the status code is not checked, so an error
                    // page is returned like any other body.
                    String responseJsonString = response.body().string();
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(responseJsonString);
                    // Same [body, user name] shape that receiveDataFromServer reads from
                    // doInBackground.
                    arrayList.add(uri[0]);
                    return arrayList;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                    // An empty list makes receiveDataFromServer parse an empty object, find no
                    // cursor, and run the final hand-off.
                    return new ArrayList<>();
            }

            @Override
            protected void onPostExecute(ArrayList<String> s) {
                super.onPostExecute(s);
                Log.d("Result : ", " TEST : " + s);
                // Feeds this page back into the shared handler, which may start the next
                // RequestTask.
                receiveDataFromServer(s);
            }
        }
        @Override
        protected void onCancelled() {
        }
    }

    /**
     * Loads the profile page in a WebView that is never attached to a layout, with JavaScript and
     * DOM storage on; cookies it receives go to the shared CookieManager. A WebView must be
     * created on the UI thread.
     */
    public void getCoockies(Activity activity, String userName) {
        String URL = String.format("https://www.instagram.com/%1$s/", userName);
        WebView wv = new WebView(activity);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setSupportMultipleWindows(true);
        wv.setWebViewClient(new Callback());
        wv.loadUrl(URL);
    }

    /**
     * Logs page events for the hidden WebView and keeps it from following further navigations.
     */
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.d("Url : ", "shouldOverrideUrlLoading TEST : " + url);
            // Returning true stops the WebView from loading any non-empty URL it is sent to after
            // the first load; the first loadUrl does not pass through here.
            if (!url.equalsIgnoreCase("")) {
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Log.d("Url : ", "onPageStarted TEST : " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("Url : ", "onPageFinished TEST : " + url);
            // Logs only whether cookies exist for the page, not their values.
            Log.d(" Cookies ", "Cookies present: " + (CookieManager.getInstance().getCookie(url) != null));
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older callback only logs when the error text reports no connection; other
            // errors are not acted on.
            if (description.contains("ERR_INTERNET_DISCONNECTED")) {
                Log.d("Url : ", "onReceivedError TEST : " + description);
            }
        }
    }
}
