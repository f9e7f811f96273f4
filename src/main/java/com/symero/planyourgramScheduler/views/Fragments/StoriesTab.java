/*
 * Shows a page's story and audience analytics: two story-media grids, top countries or cities, a
 * gender split, up to seven best online times and up to three hashtag sets taken from post
 * captions. Data arrives two ways: GlobalBus events handled by the @Subscribe methods, and
 * Facebook Graph insights requests whose callbacks parse JSON straight into the bound views.
 * onCreateView registers on the bus, and onViewCreated binds views, creates the lists and builds
 * both adapters, which read those same lists, so the handlers rely on onViewCreated having run.
 * Each handler appends to the lists and calls notifyDataSetChanged on the adapters to refresh the
 * grids.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FlowLayout;
import com.symero.planyourgramScheduler.dataHolder.FollowersData;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaSemiBold;
import com.symero.planyourgramScheduler.model.FbHashtagItem;
import com.symero.planyourgramScheduler.model.MediaData;
import com.symero.planyourgramScheduler.model.StoryMediaData;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.views.custom_tooltips.AmarProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered on GlobalBus from onCreateView until onDestroy, so its handlers can fire across view
 * recreation; every view field is reassigned each time onViewCreated runs.
 */
public class StoriesTab extends Fragment {
    private String followersCount;
    RecyclerView mediaGrid;
    RecyclerView mostWatchedMediaGrid;

    private LineChart mChart;

    private LinearLayout last_7Days,last_1Year,last_30Days,life_Time;
    FrameLayout paleteFrame;

    TextView citiesBtn,countriesBtn;
    /**
     * One comma-joined string per caption that has at least one hashtag token, in the order of
     * mediaDataList; setHashtagAllView renders only indices 0 to 2.
     */
    List<String> hashtagSets;
    /**
     * Row containers filled in the order of the online-time event list: the first entry goes to
     * container 1, and so on up to 7.
     */
    LinearLayout container_follow_online_time1,container_follow_online_time2, container_follow_online_time3, container_follow_online_time4, container_follow_online_time5, container_follow_online_time6, container_follow_online_time7;
    ProximaNovaSemiBold followersOnline1;
    CustomFontTextView followersOnline2,followersOnline3,followersOnline4,followersOnline5,followersOnline6,followersOnline7;

    ProximaNovaSemiBold countryName1,countryName2,countryName3,countryName4,countryName5;
    CustomFontTextView cntryUserCount1,cntryUserCount2,cntryUserCount3,cntryUserCount4,cntryUserCount5;

    ProgressBar maleGenderChart,femaleGenderChart;

    CustomFontTextView maleGenderCount,femaleGenderCount;

    private LayoutInflater layoutInflater;

    private Typeface proximaNovaLight;
    private FlowLayout hashtagSetContainer1,hashtagSetContainer2,hashtagSetContainer3;
    private LinearLayout set1_Container,set2_Container,set3_Container;
    private CustomFontTextView copyBtnAnalytics1,copyBtnAnalytics2,copyBtnAnalytics3;
    /**
     * Loaders hidden as their data arrives: the best-performing one after posts are read, the
     * most-watched one after stories are parsed.
     */
    ImageView best_performing_media_imageLoader,most_watched_media_imageLoader;
    private LinearLayout upgradeNowHashtagView;
    private RelativeLayout upgradePopupInHashtagsSection, noDataInHashTagSection;
    AppManager appManager;
    CustomFontTextView noDataInPalleteSection;
    String urls="";
    /**
     * Hashtag loader; onPostDataRecieved clears and hides it whether or not any sets were found.
     */
    ImageView _hashtag_view_imageloader;
    private boolean graphHeaderClick;
    private LinearLayout drop_DownView;
    private CustomFontTextView growth_Rate;
    private ViewSwitcher growthRateViewSwitcher;
    private int devider = 0;
    /**
     * Read only by setGraphData, which places a placeholder first point at maxHeight / 10 when
     * fewer than two followers samples exist.
     */
    private int maxHeight = 0;
    /**
     * Posts read from the Room database by onPostDataRecieved and scanned for hashtags; appended
     * to on each event and reset only in onViewCreated.
     */
    List<MediaData> mediaDataList;
    /**
     * storyMediaDataList backs MediaAdapter and mwStoryMediaDataList backs MWMediaAdapter;
     * onStoryMediaDataParsed appends the same items to both, so the two grids list the same
     * stories in the same order.
     */
    List<StoryMediaData> storyMediaDataList;
    List<StoryMediaData> mwStoryMediaDataList;

    private ArrayList<String> customYValues;

    MediaAdapter ma;
    MWMediaAdapter mwMa;

    ImageView _multi_image_pallete_view_imageLoader,_multi_image_second_pallete_view_imageLoader,_graph_view_imageLoader;

    /**
     * DataHandler singleton set in onViewCreated and re-checked in some event handlers before use;
     * onFollowersOnlineInsights and updateLocks read it without a check.
     */
    DataHandler dataHandler;

    ProximaNovaSemiBold followers_Count;

    public StoriesTab() { }

    /**
     * Appends the parsed stories to both grid lists, redraws both grids, then hides the
     * most-watched loader. Each event appends rather than replaces, so a repeated event lists its
     * stories again. ma and mwMa must already exist, which onViewCreated ensures.
     */
    @Subscribe
    public void onStoryMediaDataParsed(EventClass.StoryDataParsed event) {
        storyMediaDataList.addAll(event.getStoryMediaDataList());
        mwStoryMediaDataList.addAll(event.getStoryMediaDataList());
        ma.notifyDataSetChanged();
        mwMa.notifyDataSetChanged();
        if(dataHandler == null) {
            dataHandler = DataHandler.getInstance();
        }
        most_watched_media_imageLoader.setVisibility(View.GONE);
    }

    /**
     * Fills the best-online rows for any plan not named "free"; for "free" it hides all seven rows
     * instead. Each map must hold a "day" string and a "time" string that parses as an hour from 0
     * to 23; a non-numeric time throws NumberFormatException. Example: time "13" becomes pm with
     * display hour 1, so the row reads "<day> 01:00 pm".
     */
    @Subscribe
    public void onFollowersOnlineInsights(EventClass.PostFollowersOnlineTime event) {
        if (!dataHandler.fbSubscriptionName.equalsIgnoreCase("free")) {
            // Incremented before the switch, so the first entry lands in row 1 and entries past
            // the seventh fall to the default case and are dropped.
            int position = 0;
            for (Map onlineTime : event.getFollowersOnlineTime()) {
                position++;
                String day = (String) onlineTime.get("day");
                int hour = Integer.parseInt((String) onlineTime.get("time"));
                String amPm;
                // Hours 12 to 23 are pm, so noon itself reads as pm.
                if (hour > 11) {
                    amPm = "pm";
                } else {
                    amPm = "am";
                }
                // Convert 24h hour to 12h clock
                int displayHour = hour % 12;
                // Both 0 and 12 leave a remainder of 0, so hour 0 shows "12:00 am" and hour 12
                // shows "12:00 pm" instead of 00.
                if (displayHour == 0) {
                    displayHour = 12;
                }
                String timeText = String.format(Locale.ENGLISH, "%s %02d:00 %s", day, displayHour, amPm);
                switch (position) {
                    case 1:
                        followersOnline1.setText(timeText);
                        followersOnline1.setVisibility(View.VISIBLE);
                        container_follow_online_time1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        followersOnline2.setText(timeText);
                        followersOnline2.setVisibility(View.VISIBLE);
                        container_follow_online_time2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        followersOnline3.setText(timeText);
                        followersOnline3.setVisibility(View.VISIBLE);
                        container_follow_online_time3.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        followersOnline4.setText(timeText);
                        followersOnline4.setVisibility(View.VISIBLE);
                        container_follow_online_time4.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        followersOnline5.setText(timeText);
                        followersOnline5.setVisibility(View.VISIBLE);
                        container_follow_online_time5.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        followersOnline6.setText(timeText);
                        followersOnline6.setVisibility(View.VISIBLE);
                        container_follow_online_time6.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        followersOnline7.setText(timeText);
                        followersOnline7.setVisibility(View.VISIBLE);
                        container_follow_online_time7.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // GONE removes the rows from layout, unlike the INVISIBLE set by
            // initFollowersOnlineInsights, which keeps their space reserved.
            container_follow_online_time1.setVisibility(View.GONE);
            container_follow_online_time2.setVisibility(View.GONE);
            container_follow_online_time3.setVisibility(View.GONE);
            container_follow_online_time4.setVisibility(View.GONE);
            container_follow_online_time5.setVisibility(View.GONE);
            container_follow_online_time6.setVisibility(View.GONE);
            container_follow_online_time7.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the story-media request with the page token and server id held in
     * ManageAnalyticsFragment.userDetails; nothing is returned here, and this fragment fills its
     * story lists only in onStoryMediaDataParsed.
     */
    public void getStoryMedia(){
        ApiCalls.ManagePerformance.getPageStoryMedia(ManageAnalyticsFragment.userDetails.getAccessToken(), ManageAnalyticsFragment.userDetails.getFbPageServerId());
    }

    /**
     * Runs the post-dependent part of the tab: reads the month's media from Room on the thread
     * delivering the event, extracts hashtag sets, starts the country, gender and online-time
     * requests, then shows the hashtag sets or the no-data panel. The country request matches the
     * Countries button that initCountryInsights starts bold.
     */
    @Subscribe
    public void onPostDataRecieved(EventClass.PostTabDataRecieved postDataRecieved) {
        FacebookApiDatabase facebookApiDatabase = FacebookApiDatabase.getRoomDatabase(getActivity());
        mediaDataList.addAll(facebookApiDatabase.fbMediaDataDAO().getFbMediaMonthData());
        ma.notifyDataSetChanged();
        best_performing_media_imageLoader.setVisibility(View.GONE);
        if(dataHandler == null) {
            dataHandler = DataHandler.getInstance();
        }
        for(MediaData m : mediaDataList) {
            // getCaption must not be null; empty captions are skipped here, and captions without
            // any hashtag are dropped inside createHashtagSets.
            if (!m.getCaption().equals("")) {
                createHashtagSets(m.getCaption());
            }
        }

        // The page's user id is used as the Graph node in both insights paths.
        getFbInsitghtsCountryMatrics(ManageAnalyticsFragment.userDetails.getUserId());
        getFbInsitghtsGenderMatrics(ManageAnalyticsFragment.userDetails.getUserId());

        //For Online Followers of Page
        getPageFollowersInsites();

       if (hashtagSets.size() > 0) {
            //If media contains Hashtags
            _hashtag_view_imageloader.clearAnimation();
            _hashtag_view_imageloader.setVisibility(View.GONE);
            noDataInHashTagSection.setVisibility(View.GONE);
            // Loops over every set, but setHashtagAllView draws only indices 0 to 2; later indices
            // just hide the loader again.
            for (int i = 0; i < hashtagSets.size(); i++) {
                setHashtagAllView(hashtagSets, i);
            }
        } else {
            //If media does not contains Any Hashtags
           _hashtag_view_imageloader.clearAnimation();
           _hashtag_view_imageloader.setVisibility(View.GONE);
            noDataInHashTagSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps every space-separated token that contains '#' anywhere, strips newline characters,
     * trims it, and joins the kept tokens with commas. Example: "Sunset #beach #sea\nfun" splits
     * into "Sunset", "#beach" and "#sea\nfun", producing "#beach,#seafun". With no hashtag token
     * the string stays empty, substring(0, -1) throws StringIndexOutOfBoundsException, the catch
     * prints it and nothing is added, which is how hashtag-free captions are skipped.
     */
    public void createHashtagSets(String txt) {
        try {
            String[] arr = txt.split(" ");
            String hashtag = "";
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].contains("#")) {
                    hashtag += (arr[i].replaceAll("\\n", "")).trim() + ",";
                }
            }
            // Drops the trailing comma added after the last kept token.
            hashtagSets.add(hashtag.substring(0, hashtag.length() - 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the "free" plan, swaps the online-times and hashtag regions for popup fragments through
     * the child fragment manager; any other plan leaves both regions as they are.
     */
    public void updateLocks() {
        if (dataHandler.fbSubscriptionName.equalsIgnoreCase("free")) {
            replaceFragment(new FbStorrePopupBestTime(), R.id.story_active_followers_container, "story_active_followers_container");
            replaceFragment(new FbStorrePopupHashtag(), R.id.story_hashtag_view_container, "story_hashtag_view_container");
        }
    }

    /**
     * The isRegistered guard matters because this runs on every view recreation and EventBus
     * throws when the same subscriber registers twice.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }

        try {
            // With no activity the NullPointerException is caught and appManager keeps its
            // previous value; setGraphData builds its own AppManager if it is null.
            appManager = (AppManager) getActivity().getApplicationContext();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Inflate the layout for this fragment
        return layoutInflater.inflate(R.layout.fragment_stories_tab, container, false);
    }

    /**
     * Unregisters only when the fragment itself is destroyed, so registration spans every view
     * created in between.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset per view so hashtag sets from an earlier view are not shown again.
        hashtagSets = new ArrayList<>();
        proximaNovaLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Light.otf");
        if(dataHandler == null) {
            dataHandler = DataHandler.getInstance();
        }
        mediaDataList = new ArrayList<>();
        getStoryMedia();
        storyMediaDataList = new ArrayList<>();
        mwStoryMediaDataList = new ArrayList<>();
        mediaGrid = (RecyclerView) view.findViewById(R.id.mediaGrid);
        mostWatchedMediaGrid = (RecyclerView) view.findViewById(R.id.storyMediaGrid);
        paleteFrame = (FrameLayout) view.findViewById(R.id.multi_image_pallete_view_container) ;
        best_performing_media_imageLoader = (ImageView) view.findViewById(R.id.best_performing_media_imageLoader);
        most_watched_media_imageLoader = (ImageView) view.findViewById(R.id.most_watched_media_imageLoader);
        _multi_image_pallete_view_imageLoader = (ImageView) view.findViewById(R.id.multi_image_pallete_view_imageLoader);
        _multi_image_second_pallete_view_imageLoader = (ImageView) view.findViewById(R.id.multi_image_second_pallete_view_imageLoader);
        initCountryInsights(view);

        initGenderChartData(view);

        createFollowersGraph();
        initHashTagViews(view);
        //For Followers Online Time Views initialization
        initFollowersOnlineInsights(view);
        // Four columns where positions 0 and 1 span two each, filling the first row as two
        // half-width tiles; every later item takes one column, four to a row. Example: six stories
        // put 0 and 1 on row one and 2 to 5 on row two. The adapters' i > 1 checks shrink exactly
        // these one-column tiles.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < 2) {
                    return 2;
                }
                return 1;
            }
        });
        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        layoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < 2) {
                    return 2;
                }
                return 1;
            }
        });
        ma = new MediaAdapter();
        mediaGrid.setLayoutManager(layoutManager);
        // With nested scrolling off, the grid leaves scrolling to its enclosing scroll container.
        mediaGrid.setNestedScrollingEnabled(false);
        mediaGrid.setAdapter(ma);
        mwMa = new MWMediaAdapter();
        mostWatchedMediaGrid.setLayoutManager(layoutManager1);
        mostWatchedMediaGrid.setNestedScrollingEnabled(false);
        mostWatchedMediaGrid.setAdapter(mwMa);
    }

    /**
     * Uses the child fragment manager so the added fragment lives inside this fragment's view and
     * goes away with it; commit runs asynchronously.
     */
    protected void replaceFragment(Fragment fragment, int id, String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(id, fragment, tag).commit();
    }

    /**
     * Starts every row hidden, text GONE and container INVISIBLE, so the layout keeps space for
     * seven rows until onFollowersOnlineInsights shows filled ones or hides them all for the free
     * plan.
     */
    private void initFollowersOnlineInsights(View view) {
        followersOnline1 = (ProximaNovaSemiBold)view.findViewById(R.id.follow_online_time1);
        followersOnline2 = (CustomFontTextView)view.findViewById(R.id.follow_online_time2);
        followersOnline3 = (CustomFontTextView)view.findViewById(R.id.follow_online_time3);
        followersOnline4 = (CustomFontTextView)view.findViewById(R.id.follow_online_time4);
        followersOnline5 = (CustomFontTextView)view.findViewById(R.id.follow_online_time5);
        followersOnline6 = (CustomFontTextView)view.findViewById(R.id.follow_online_time6);
        followersOnline7 = (CustomFontTextView)view.findViewById(R.id.follow_online_time7);

        container_follow_online_time1 = view.findViewById(R.id.container_follow_online_time1);
        container_follow_online_time2 = view.findViewById(R.id.container_follow_online_time2);
        container_follow_online_time3 = view.findViewById(R.id.container_follow_online_time3);
        container_follow_online_time4 = view.findViewById(R.id.container_follow_online_time4);
        container_follow_online_time5 = view.findViewById(R.id.container_follow_online_time5);
        container_follow_online_time6 = view.findViewById(R.id.container_follow_online_time6);
        container_follow_online_time7 = view.findViewById(R.id.container_follow_online_time7);

        followersOnline2 = (CustomFontTextView)view.findViewById(R.id.follow_online_time2);
        followersOnline3 = (CustomFontTextView)view.findViewById(R.id.follow_online_time3);
        followersOnline4 = (CustomFontTextView)view.findViewById(R.id.follow_online_time4);
        followersOnline5 = (CustomFontTextView)view.findViewById(R.id.follow_online_time5);
        followersOnline6 = (CustomFontTextView)view.findViewById(R.id.follow_online_time6);
        followersOnline7 = (CustomFontTextView)view.findViewById(R.id.follow_online_time7);
        followersOnline1.setVisibility(View.GONE);
        followersOnline2.setVisibility(View.GONE);
        followersOnline3.setVisibility(View.GONE);
        followersOnline4.setVisibility(View.GONE);
        followersOnline5.setVisibility(View.GONE);
        followersOnline6.setVisibility(View.GONE);
        followersOnline7.setVisibility(View.GONE);

        container_follow_online_time1.setVisibility(View.INVISIBLE);
        container_follow_online_time2.setVisibility(View.INVISIBLE);
        container_follow_online_time3.setVisibility(View.INVISIBLE);
        container_follow_online_time4.setVisibility(View.INVISIBLE);
        container_follow_online_time5.setVisibility(View.INVISIBLE);
        container_follow_online_time6.setVisibility(View.INVISIBLE);
        container_follow_online_time7.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a window over the last seven days in Unix seconds and passes both ends as strings.
     * Example: if currentTimeMillis is 1,000,000,000,000, now is 1,000,000,000 and sevenDaysAgo is
     * 999,395,200. The product 604,800,000 fits in an int, so the multiplication does not overflow
     * before the subtraction.
     */
    public void getPageFollowersInsites() {
        //Getting Date into Milliseconds
        Long tsLong = System.currentTimeMillis();
        //Converting into seconds
        Long now = tsLong / 1000;
        //Getting date 7 days ago
        tsLong = tsLong - (7 * 24 * 60 * 60 * 1000);
        Long sevenDaysAgo = tsLong / 1000;
        ApiCalls.ManagePerformance.getPageFollowersInsites(ManageAnalyticsFragment.userDetails.getAccessToken(), ManageAnalyticsFragment.userDetails.getUserId(), sevenDaysAgo + "", now + "");
    }

    /**
     * Requests the page's lifetime audience_country insight asynchronously; the callback passes
     * the JSON to parseCountryData with code true so keys are treated as country codes. Any
     * exception is caught and printed; if it happens after parsing began, the rows keep their
     * "..." placeholders.
     */
    public void getFbInsitghtsCountryMatrics(String pageId) {
        /* make the API call */
        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + pageId + "/insights",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        try {
                            Log.e("Cites", "cities: " + response.getJSONObject().toString());
                            parseCountryData(response.getJSONObject(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("metric", "audience_country");
        parameters.putString("period", "lifetime");
        parameters.putString("fields", "");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void getFbInsitghtsGenderMatrics(String pageId) {
        /* make the API call */
        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + pageId + "/insights",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        try {
                            parseGenderData(response.getJSONObject());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("metric", "audience_gender_age");
        parameters.putString("period", "lifetime");
        parameters.putString("fields", "");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Binds the top-five rows and two toggle buttons, with Countries starting bold. Each button
     * bolds itself, unbolds the other and refetches, and both write into the same five rows.
     */
    public void initCountryInsights(View view) {
        countriesBtn = (TextView)view.findViewById(R.id.countriesBtn);
        countriesBtn.setTypeface(null, Typeface.BOLD);
        countriesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView)v).setTypeface(null, Typeface.BOLD);
                citiesBtn.setTypeface(null, Typeface.NORMAL);
                getFbInsitghtsCountryMatrics(ManageAnalyticsFragment.userDetails.getUserId());
            }
        });

        citiesBtn = (TextView)view.findViewById(R.id.citiesBtn);
        citiesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView)v).setTypeface(null, Typeface.BOLD);
                countriesBtn.setTypeface(null, Typeface.NORMAL);
                getFbInsitghtsCitiesMatrics(ManageAnalyticsFragment.userDetails.getUserId());
            }
        });

        countryName1 = (ProximaNovaSemiBold)view.findViewById(R.id.country_name1);
        countryName2 = (ProximaNovaSemiBold)view.findViewById(R.id.country_name2);
        countryName3 = (ProximaNovaSemiBold)view.findViewById(R.id.country_name3);
        countryName4 = (ProximaNovaSemiBold)view.findViewById(R.id.country_name4);
        countryName5 = (ProximaNovaSemiBold)view.findViewById(R.id.country_name5);

        cntryUserCount1 = (CustomFontTextView)view.findViewById(R.id.country_user_count1);
        cntryUserCount2 = (CustomFontTextView)view.findViewById(R.id.country_user_count2);
        cntryUserCount3 = (CustomFontTextView)view.findViewById(R.id.country_user_count3);
        cntryUserCount4 = (CustomFontTextView)view.findViewById(R.id.country_user_count4);
        cntryUserCount5 = (CustomFontTextView)view.findViewById(R.id.country_user_count5);

    }

    /**
     * Same request as the country one but for audience_city, parsed with code false so keys are
     * shown as given.
     */
    public void getFbInsitghtsCitiesMatrics(String pageId) {
        /* make the API call */
        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + pageId + "/insights",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        try {
                            Log.e("Cites", "cities: " + response.getJSONObject().toString());
                            parseCountryData(response.getJSONObject(), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("metric", "audience_city");
        parameters.putString("period", "lifetime");
        parameters.putString("fields", "");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Resets all five rows to "..." first so a shorter result never leaves stale entries. Reads
     * data[0].values[0].value, whose keys are names or codes and whose values are counts that Gson
     * maps to Double. Entries are sorted ascending then reversed, giving the highest count first,
     * and only the first five are shown. A missing or empty path throws JSONException.
     */
    public void parseCountryData(JSONObject response, boolean code) throws JSONException {
        countryName1.setText("...");
        countryName2.setText("...");
        countryName3.setText("...");
        countryName4.setText("...");
        countryName5.setText("...");

        cntryUserCount1.setText("...");
        cntryUserCount2.setText("...");
        cntryUserCount3.setText("...");
        cntryUserCount4.setText("...");
        cntryUserCount5.setText("...");

        JSONArray data = response.getJSONArray("data");
        JSONObject dataObject = data.getJSONObject(0);
        JSONArray valuesArray = dataObject.getJSONArray("values");
        JSONObject valuesObject = valuesArray.getJSONObject(0);
        JSONObject valueObject = valuesObject.getJSONObject("value");
        Map<String, Double> map = new Gson().fromJson(valueObject.toString(), HashMap.class);
        Set<String> keys = map.keySet();
        ArrayList<ManageAnalyticsFragment.CountryStats> countryStats = new ArrayList<>();
        Iterator iterator = keys.iterator();
        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            ManageAnalyticsFragment.CountryStats stat = new ManageAnalyticsFragment.CountryStats();
            stat.name = key;
            stat.values = map.get(key);
            countryStats.add(stat);
        }

        // Ascending sort followed by reverse yields descending order; entries with equal counts
        // come out in reverse of their iteration order.
        Collections.sort(countryStats, new Comparator<ManageAnalyticsFragment.CountryStats>() {
            @Override
            public int compare(ManageAnalyticsFragment.CountryStats countryStats, ManageAnalyticsFragment.CountryStats t1) {
                return Double.valueOf(countryStats.values).compareTo(t1.values);
            }
        });

        Collections.reverse(countryStats);

        for (int i = 0; i < countryStats.size(); i++) {
            String countryOrCity = "";
            if (code) {
                // A Locale with empty language and the key as region turns a code into a country
                // name in the default locale, e.g. "US" gives "United States" in English.
                Locale locale = new Locale("", countryStats.get(i).name);
                countryOrCity = locale.getDisplayCountry();
            } else {
                countryOrCity = countryStats.get(i).name;
            }

            // Names over 15 characters become their first 12 plus "...", exactly 15 in all.
            // Example: "Bosnia & Herzegovina" becomes "Bosnia & Her...".
            if(countryOrCity.length() > 15) {
                countryOrCity = countryOrCity.substring(0, 12) + "...";
            }
            String countText = "";
            // Pattern "#" prints no fraction digits, so 1234.0 prints "1234"; fractions round
            // half-even.
            DecimalFormat df = new DecimalFormat("#");
            countText = df.format(countryStats.get(i).values) + "";
            // The check comes after formatting, so the sixth entry is formatted and then the loop
            // stops.
            if(i > 4) {
                break;
            }
            switch (i) {
                case 0: {
                    countryName1.setText(countryOrCity);
                    cntryUserCount1.setText(countText);
                } break;
                case 1: {
                    countryName2.setText(countryOrCity);
                    cntryUserCount2.setText(countText);
                } break;
                case 2: {
                    countryName3.setText(countryOrCity);
                    cntryUserCount3.setText(countText);
                } break;
                case 3: {
                    countryName4.setText(countryOrCity);
                    cntryUserCount4.setText(countText);
                } break;
                case 4: {
                    countryName5.setText(countryOrCity);
                    cntryUserCount5.setText(countText);
                } break;
                default: {

                }
            }
        }
    }

    public void initGenderChartData(View view) {
        maleGenderChart = view.findViewById(R.id.progressbar_male);
        femaleGenderChart = view.findViewById(R.id.progressbar_female);

        maleGenderCount = (CustomFontTextView)view.findViewById(R.id.male_gender_percentage);
        femaleGenderCount = (CustomFontTextView)view.findViewById(R.id.female_gender_percentage);
    }

    /**
     * Splits the value object's JSON text instead of iterating its keys: braces are stripped,
     * pairs split on commas and each count taken after the colon. Any pair whose text contains "F"
     * counts as female and every other pair as male. Example:
     * {"F.25-34":30,"M.25-34":10,"M.35-44":5} gives female 30, male 15, total 45, so 33% male and
     * 66% female; integer division can leave the two short of 100.
     */
    public void parseGenderData(JSONObject response) throws JSONException {
        JSONArray data = response.getJSONArray("data");
        JSONObject dataObject = data.getJSONObject(0);
        JSONArray valuesArray = dataObject.getJSONArray("values");
        JSONObject valuesObject = valuesArray.getJSONObject(0);
        JSONObject valueObject = valuesObject.getJSONObject("value");
        String values = "" + valueObject.toString().replace("{", "").replace("}", "");
        String []observations = values.split(",");
        int male = 0, female = 0;
        for(int i = 0; i < observations.length; i++) {
            if(observations[i].contains("F")) {
                // split(":")[1] expects one colon per pair and an integer count; a fractional
                // count throws NumberFormatException.
                female += Integer.parseInt(observations[i].split(":")[1]);
            } else {
                male += Integer.parseInt(observations[i].split(":")[1]);
            }
        }

        int total = male + female;
        // With no data both percentages come out 0 instead of dividing by zero.
        if(total == 0) {
            total = 1;
        }
        int malePercentage = (male * 100) / total;
        int femalePercentage = (female * 100) / total;

        maleGenderChart.setProgress(malePercentage);
        femaleGenderChart.setProgress(femalePercentage);

        maleGenderCount.setText(malePercentage + "%");
        femaleGenderCount.setText(femalePercentage + "%");
    }

    /**
     * Everything except the loader is looked up inside the fragment_hashtag_view include, so those
     * ids resolve within that subtree.
     */
    public void initHashTagViews(View view){
        upgradeNowHashtagView = (LinearLayout) view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.upgradeNowHashtagView);
        upgradePopupInHashtagsSection = (RelativeLayout) view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.upgradePopupInHashtagsSection);
        noDataInHashTagSection = (RelativeLayout) view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.noDataInHashTagSection);
        set1_Container = view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.set1Container);
        set2_Container = view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.set2Container);
        set3_Container = view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.set3Container);
        hashtagSetContainer1 = (FlowLayout) view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.hashTagsSetsContainer1);
        copyBtnAnalytics1 = (CustomFontTextView) view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.copyBtnAnalytics1);
        hashtagSetContainer2 = (FlowLayout) view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.hashTagsSetsContainer2);
        copyBtnAnalytics2 = (CustomFontTextView) view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.copyBtnAnalytics2);
        hashtagSetContainer3 = (FlowLayout) view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.hashTagsSetsContainer3);
        copyBtnAnalytics3 = (CustomFontTextView) view.findViewById(R.id.fragment_hashtag_view).findViewById(R.id.copyBtnAnalytics3);
        _hashtag_view_imageloader = (ImageView) view.findViewById(R.id.hashtag_story_view_imageLoader);
    }

    /**
     * Maps set index 0, 1 or 2 to its own flow container, set container and copy button; each
     * click handler captures its own tag array and category label. Any other index only hides the
     * loader.
     */
    private void setHashtagAllView(List<String> hashtagSets, int i) {
        _hashtag_view_imageloader.setVisibility(View.GONE);
        switch (i) {
            case 0:
                final String [] stringArray1 = hashtagSets.get(i).split(",");
                setHashTags(stringArray1, hashtagSetContainer1);
                set1_Container.setVisibility(View.VISIBLE);
                copyBtnAnalytics1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToNextFbAddHashTag("BEST PERFORMING 1", DataHandler.currentUserID, stringArray1);
                    }
                });
                break;
            case 1:
                final String [] stringArray2 = hashtagSets.get(i).split(",");
                setHashTags(stringArray2, hashtagSetContainer2);
                set2_Container.setVisibility(View.VISIBLE);
                copyBtnAnalytics2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToNextFbAddHashTag("BEST PERFORMING 2", DataHandler.currentUserID, stringArray2);
                    }
                });
                break;
            case 2:
                final String [] stringArray3 = hashtagSets.get(i).split(",");
                setHashTags(stringArray3, hashtagSetContainer3);
                set3_Container.setVisibility(View.VISIBLE);
                copyBtnAnalytics3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToNextFbAddHashTag("BEST PERFORMING 3", DataHandler.currentUserID, stringArray3);
                    }
                });
                break;
        }
    }

    /**
     * Shows a progress bar, resolves the user (an empty id falls back to
     * DataHandler.currentUserID) and takes the first page from appManager, so that lookup must
     * return at least one page. It creates a hashtag category on the server; the callback stores
     * each tag in Room under that category with a timestamp id, then opens AddHashTags.
     * commitAllowingStateLoss lets the transaction proceed if the callback arrives after the
     * activity saved its state.
     */
    public void goToNextFbAddHashTag(String catgoryName , String userId, String[] hashTagList) {
        final Bundle bundle = new Bundle();
        final AmarProgressBar pb = AmarProgressBar.getInstance(getActivity());
        pb.showProgressBar();
        final String usrId;
        List<UserDetails> fbPageId;
        if (userId.equalsIgnoreCase("")) {
            usrId = DataHandler.currentUserID;
        } else {
            usrId = userId;
        }
        final FacebookApiDatabase database = FacebookApiDatabase.getRoomDatabase(getActivity());
        fbPageId = appManager.getFbPageWithUsingUserId(getActivity(), usrId);
        ApiCalls.HashTagRequests.createHashTagCategoryWithListner(DataHandler.getImageData_Pref(getActivity(), "User_AccessToken"), fbPageId.get(0).getFbPageServerId(), new ApiCalls.HashtagCategoryCreatedListner() {
            @Override
            public void onCategoryCreated(String hashTagCategoryID, String hashTagCategoryName) {
                bundle.putString("UserInstaId", DataHandler.currentUserID);
                bundle.putString("CategoryID", hashTagCategoryID);
                bundle.putString("PerformanceSection", "yes");
                for (String hashTag : hashTagList) {
                    final FbHashtagItem item = new FbHashtagItem();
                    item.hashTagCategoryName = catgoryName;
                    item.hashTagCatId = hashTagCategoryID;
                    item.hashTagId = dataHandler.getTimeStamp();
                    item.hashtagText = hashTag;
                    database.fbPageHashTagDAO().insert(item);
                }
                AddHashTags addHashTags = new AddHashTags();
                addHashTags.setArguments(bundle);
                pb.hideProgressBar();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                // addToBackStack lets Back remove AddHashTags and return to this screen.
                manager.beginTransaction().addToBackStack(null).
                        add(R.id.bestFragmentMediaCatStoreFragmentContainer, addHashTags, "AddHashTags").show(addHashTags).commitAllowingStateLoss();
            }
        });
    }

    /**
     * Clears the container and adds one chip per non-empty tag, each padded from dimension
     * resources and set in proximaNovaLight, which onViewCreated must have created. Blank tags are
     * inflated but not added. Nothing happens while detached, and on an exception it is printed
     * and any chips already added stay in place.
     */
    public void setHashTags(String[] hashtagList , FlowLayout container){
        if (getActivity() != null) {
            layoutInflater = LayoutInflater.from(getActivity());
            container.removeAllViews();

            try {
                if (hashtagList.length != 0) {
                    for (int i = 0; i < hashtagList.length; i++) {
                        View hashTagssubView = layoutInflater.inflate(R.layout.hashtags, null);
                        LinearLayout hashtagSetsll = (LinearLayout) hashTagssubView.findViewById(R.id.hashTagll);
                        TextView hashTag = (TextView) hashTagssubView.findViewById(R.id.hashTags);
                        int leftpadding = (int) getActivity().getResources().getDimension(R.dimen.hashtag_text_left_padd);
                        int rightPadding = (int) getActivity().getResources().getDimension(R.dimen.hashtag_text_right_padd);
                        int topPadding = (int) getActivity().getResources().getDimension(R.dimen.hashtag_text_top_padd);
                        int bottomPadding = (int) getActivity().getResources().getDimension(R.dimen.hashtag_text_bottom_padd);
                        hashTag.setPadding(leftpadding, topPadding, rightPadding, bottomPadding);
                        hashTag.setGravity(Gravity.CENTER);
                        hashTag.setGravity(Gravity.CENTER_VERTICAL);
                        hashTag.setTypeface(proximaNovaLight);
                        if (!hashtagList[i].equalsIgnoreCase("")) {
                            hashTag.setText("" + hashtagList[i].trim());
                            container.addView(hashtagSetsll);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the graph to DataHandler, which places it in graphStoryContainer for the current user;
     * this class does not build that chart itself.
     */
    public void createFollowersGraph() {
        Log.e("Stories", "createFollowersGraph() called");
        DataHandler.goToFbStoryGraphFragment(getActivity(), R.id.graphStoryContainer, DataHandler.currentUserID, "7");
    }

    /**
     * Loads followers samples for the page over the given days, reverses their order, records
     * growth figures, then plots one point per sample labelled by DataHandler.withSuffix. If the
     * chart already holds a dataset only its values are replaced; otherwise a filled cubic line is
     * built.
     */
    private void setGraphData(int days, String pageId) {
        ArrayList<FollowersData> list = null;
        if (appManager != null) {
            list = appManager.getFollowersDataByUser(pageId, days);
        } else {
            appManager = new AppManager();
            list = appManager.getFollowersDataByUser(pageId, days);
        }

        // Reversing before getFollowersGainAndLostDetails means the growth steps are taken in the
        // reversed order.
        Collections.reverse(list);

        FollowersData data = null;

        getFollowersGainAndLostDetails(list);

        // create a data object with the datasets
        ArrayList<Entry> yValues = new ArrayList<>();
        // Two or more samples: x is the sample index. With one or none, a label-less point at (0,
        // maxHeight / 10) comes first and samples start at x = 1, so a single sample still gives a
        // two-point line. Example: one count "250" yields (0, maxHeight / 10) and (1, 250). Counts
        // must parse as int.
        if(list.size() > 1) {
            for(int i = 0; i < list.size(); i++){
                data = new FollowersData();
                data = list.get(i);
                Integer yValue = Integer.valueOf(Integer.parseInt(data.folowersCount));
                String countText = DataHandler.withSuffix(Long.parseLong(data.folowersCount)) + "";
                yValues.add(new Entry(i, yValue, countText));
            }
        } else {
            yValues.add(new Entry(0, maxHeight / 10, ""));
            for(int i = 0; i < list.size(); i++){
                data = new FollowersData();
                data = list.get(i);
                Integer yValue = Integer.parseInt(data.folowersCount);
                String countText = DataHandler.withSuffix(Long.parseLong(data.folowersCount)) + "";
                yValues.add(new Entry(i + 1, yValue, countText));

            }

        }


        // Reusing the existing dataset keeps its styling and only swaps entries; both notify calls
        // are needed so the data and the chart recompute.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = mChart.getData().getDataSetByIndex(0);
            set1.setValues(yValues);
            set1.setValueFormatter(new LargeValueFormatter());
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet data_Old = new LineDataSet(yValues, "DataSet 1");
            data_Old.setValueFormatter(new LargeValueFormatter());
            data_Old.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            data_Old.setDrawFilled(true);
            data_Old.setDrawCircles(false);
            data_Old.setDrawCircleHole(false);
            data_Old.setLineWidth(1.8f);
            data_Old.setHighLightColor(Color.rgb(244, 117, 117));
            data_Old.setColor(Color.rgb(19,53,90));
            data_Old.setFillColor(Color.rgb(194, 207, 207));
            data_Old.setFillAlpha(100);
            data_Old.setDrawHorizontalHighlightIndicator(false);
            // The fill is drawn down to y = 0 rather than to the axis minimum.
            data_Old.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return 0.0f;
                }
            });

            // create a data object with the data sets
            LineData data_Lines = new LineData(data_Old,data_Old);
            data_Lines.setHighlightEnabled(true);
            data_Lines.setValueTextSize(12f);
            data_Lines.setValueTextColor(Color.rgb(136, 136, 136));
            data_Lines.setDrawValues(true);
            data_Lines.setValueTypeface(proximaNovaLight);

            // set data
            mChart.setData(data_Lines);
        }
    }

    /**
     * Compares each sample with the previous one; a positive step overwrites positiveGrowth and
     * any other step overwrites negativeGrowth, so each holds the latest such step, not a sum.
     * Example: 100, 110, 105, 120 gives steps +10, -5, +15, so newFollowers 15, lostFollowers -5,
     * growthRate 10. A pair that fails to parse is skipped. Results go to the shared DataHandler.
     */
    public void getFollowersGainAndLostDetails(ArrayList<FollowersData> list) {
        int positiveGrowth = 0, negativeGrowth = 0;
        for(int i = 0; i < list.size(); i++) {
            if(i > 0) {
                try {
                    int diff = Integer.parseInt(list.get(i).folowersCount) - Integer.parseInt(list.get(i - 1).folowersCount);
                    if(diff > 0) {
                        positiveGrowth = diff;
                    } else {
                        negativeGrowth = diff;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        dataHandler.newFollowers = positiveGrowth;
        dataHandler.lostFollowers = negativeGrowth;
        dataHandler.growthRate = positiveGrowth + negativeGrowth;
    }

    public void initGraphViews(View view) {
    }

    /**
     * Binds storyMediaDataList into the story grid; holders are recycled, so onBindViewHolder sets
     * sizes and margins on both branches.
     */
    private class MediaAdapter extends RecyclerView.Adapter<MediaItemViewHolder> {
        private MediaAdapter() {

        }

        @NonNull
        @Override
        public MediaItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View postView = getLayoutInflater().inflate(R.layout.fb_performance_story_item, viewGroup, false);
            return new MediaItemViewHolder(postView);
        }

        @Override
        public void onBindViewHolder(@NonNull final MediaItemViewHolder mediaItemViewHolder, int i) {
            final StoryMediaData element = storyMediaDataList.get(i);

            // into(500, 0) asks Glide for the image as a future target rather than loading into
            // the ImageView, so the drawable reaches postImage only through onResourceReady,
            // posted to the UI thread. Returning false lets Glide finish its normal handling.
            Glide.with(getActivity())
                    .load(element.getMediaUrl())
                    .addListener(
                            new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }
                                @Override
                                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mediaItemViewHolder.postImage.setImageDrawable(resource);
                                        }
                                    });
                                    return false;

                                }
                            }
                    ).into(500,0);

            mediaItemViewHolder.impressionsText.setText(element.getInsights().impressions + "");

            // Retention is the share of impressions that neither exited nor tapped forward.
            // Example: 200 impressions, 30 exits and 20 forward taps give 150 / 200 × 100 = 75,
            // shown as "75%". Zero impressions stay at 0 to avoid dividing by zero; exits plus
            // taps above impressions give a negative figure.
            float retentionRate = 0;
            if(element.getInsights().impressions != 0) {
                retentionRate = (((float) element.getInsights().impressions - element.getInsights().exits - element.getInsights().taps_forward) / (float) element.getInsights().impressions) * 100;
            }
            DecimalFormat df = new DecimalFormat();
            // At most one decimal, so two thirds retained shows "66.7%".
            df.setMaximumFractionDigits(1);
            mediaItemViewHolder.retentionText.setText(df.format(retentionRate) + "%");

            // Positions past 1 are the one-column tiles from the span lookup, so text and icons
            // shrink. setTextSize(7.5f) is in sp, while the else branch restores in pixels because
            // getTextSize reported pixels; the restore is needed because a holder shrunk at a
            // small position may be rebound at position 0 or 1.
            if(i > 1) {
                mediaItemViewHolder.retentionText.setTextSize(7.5f);
                mediaItemViewHolder.impressionsText.setTextSize(7.5f);
                ((LinearLayout.LayoutParams)mediaItemViewHolder.likeIcon.getLayoutParams()).leftMargin = -15;
                ((LinearLayout.LayoutParams)mediaItemViewHolder.commentIcon.getLayoutParams()).leftMargin = -15;
                mediaItemViewHolder.likeIcon.setScaleX(.5f);
                mediaItemViewHolder.likeIcon.setScaleY(.5f);
                mediaItemViewHolder.commentIcon.setScaleX(.5f);
                mediaItemViewHolder.commentIcon.setScaleY(.5f);
            } else {
                ((LinearLayout.LayoutParams)mediaItemViewHolder.likeIcon.getLayoutParams()).leftMargin = mediaItemViewHolder.origLikeMargin;
                ((LinearLayout.LayoutParams)mediaItemViewHolder.commentIcon.getLayoutParams()).leftMargin = mediaItemViewHolder.origCommentMargin;
                mediaItemViewHolder.retentionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediaItemViewHolder.origRetentionTextSize);
                mediaItemViewHolder.impressionsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediaItemViewHolder.origImpressionsTextSize);
                mediaItemViewHolder.likeIcon.setScaleX(1f);
                mediaItemViewHolder.likeIcon.setScaleY(1f);
                mediaItemViewHolder.commentIcon.setScaleX(1f);
                mediaItemViewHolder.commentIcon.setScaleY(1f);
            }
        }

        @Override
        public int getItemCount() {
            return storyMediaDataList.size();
        }
    }

    /**
     * Saves each view's starting text size and left margin when created, so MediaAdapter can undo
     * the small-tile shrink on a recycled holder.
     */
    private class MediaItemViewHolder extends RecyclerView.ViewHolder{
        ImageView postImage;
        RelativeLayout noItem;
        CustomFontTextView retentionText;
        CustomFontTextView impressionsText;
        ImageView likeIcon;
        TextView commentIcon;
        float origRetentionTextSize;
        float origImpressionsTextSize;
        int origLikeMargin;
        int origCommentMargin;


        public MediaItemViewHolder(@NonNull View itemView) {
            super(itemView);
            noItem = itemView.findViewById(R.id.noDataInBestPerformingMedia);
            retentionText = itemView.findViewById(R.id.firstRankedImageComments);
            impressionsText = itemView.findViewById(R.id.firstRankedImageLikes);
            postImage = itemView.findViewById(R.id.firstRankedImage);
            likeIcon =  itemView.findViewById(R.id.like_icon);
            commentIcon = itemView.findViewById(R.id.comment_icon);
            origRetentionTextSize = retentionText.getTextSize();
            origImpressionsTextSize = impressionsText.getTextSize();
            origLikeMargin = ((LinearLayout.LayoutParams)likeIcon.getLayoutParams()).leftMargin;
            origCommentMargin = ((LinearLayout.LayoutParams)commentIcon.getLayoutParams()).leftMargin;
        }
    }

    /**
     * Same binding as MediaAdapter over mwStoryMediaDataList, but holders are made non-recyclable,
     * so the shrink is applied at most once per holder and no restore branch exists.
     */
    private class MWMediaAdapter extends RecyclerView.Adapter<MediaItemViewHolder> {
        private MWMediaAdapter() {

        }

        @NonNull
        @Override
        public MediaItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View postView = getLayoutInflater().inflate(R.layout.fb_performance_story_item, viewGroup, false);
            return new MediaItemViewHolder(postView);
        }

        @Override
        public void onBindViewHolder(@NonNull final MediaItemViewHolder mediaItemViewHolder, int i) {
            // Not recyclable, so each holder is bound once, which lets the shrink branch skip
            // restoring originals; the cost is a new holder for each position brought into view.
            mediaItemViewHolder.setIsRecyclable(false);
            final StoryMediaData element = mwStoryMediaDataList.get(i);

            Glide.with(getActivity())
                    .load(element.getMediaUrl())
                    .addListener(
                            new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }
                                @Override
                                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mediaItemViewHolder.postImage.setImageDrawable(resource);
                                        }
                                    });
                                    return false;

                                }
                            }
                    ).into(500,0);

            mediaItemViewHolder.impressionsText.setText(element.getInsights().impressions + "");

            float retentionRate = 0;
            if(element.getInsights().impressions != 0) {
                retentionRate = (((float) element.getInsights().impressions - element.getInsights().exits - element.getInsights().taps_forward) / (float) element.getInsights().impressions) * 100;
            }

            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            mediaItemViewHolder.retentionText.setText(df.format(retentionRate) + "%");

            // Same one-column positions as MediaAdapter, with the -10 margin applied to both text
            // views as well as both icons.
            if(i > 1) {
                mediaItemViewHolder.retentionText.setTextSize(7.5f);
                mediaItemViewHolder.impressionsText.setTextSize(7.5f);
                ((LinearLayout.LayoutParams)mediaItemViewHolder.retentionText.getLayoutParams()).leftMargin = -10;
                ((LinearLayout.LayoutParams)mediaItemViewHolder.impressionsText.getLayoutParams()).leftMargin = -10;
                ((LinearLayout.LayoutParams)mediaItemViewHolder.likeIcon.getLayoutParams()).leftMargin = -10;
                ((LinearLayout.LayoutParams)mediaItemViewHolder.commentIcon.getLayoutParams()).leftMargin = -10;
                mediaItemViewHolder.likeIcon.setScaleX(.5f);
                mediaItemViewHolder.likeIcon.setScaleY(.5f);
                mediaItemViewHolder.commentIcon.setScaleX(.5f);
                mediaItemViewHolder.commentIcon.setScaleY(.5f);
            }
        }

        @Override
        public int getItemCount() {
            return mwStoryMediaDataList.size();
        }
    }
}
