/*
 * Runs the stories screen as a support-library Fragment: a right-side drawer, a swipeable pager of
 * per-account story pages, an account-name dropdown, a bottom banner pager that may rotate on a
 * timer, and login flows that add Instagram accounts through an in-app WebView or a Facebook page
 * choice. onCreate stores the fragment in the DataHandler singleton and registers it on GlobalBus;
 * onDestroy cancels the banner timer and unregisters it. onCreateView binds many views to public
 * static fields that other classes read, asks DataHandler for story data and the story fragments,
 * and builds the pager over the static storyFragmentList. Each page change runs currentPos, which
 * makes the shown account the current one in preferences and DataHandler and loads its data.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.activities.FbShopActivity;
import com.symero.planyourgramScheduler.activities.HashTagActivity;
import com.symero.planyourgramScheduler.activities.StoriesActivity;
import com.symero.planyourgramScheduler.asyncTask.AsyncTaskForGettingUsersDetails;
import com.symero.planyourgramScheduler.asyncTask.HttpAsyncTaskPostToCheckPaidUser;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FBTaskMgr;
import com.symero.planyourgramScheduler.dataHolder.PlannAccountListener;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.dataHolder.Proxima_nova_Regular_Italic;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.dialogs.ShowPopupForGettingErrorInJson;
import com.symero.planyourgramScheduler.util.IabHelper;
import com.symero.planyourgramScheduler.views.Adapters.BottomBarAdapter;
import com.symero.planyourgramScheduler.views.Adapters.StoriesAccountsImageViewPagerAdapter;
import com.symero.planyourgramScheduler.views.Adapters.UsersAdapter;
import com.symero.planyourgramScheduler.views.ViewPager.GalleryViewPager;
import com.symero.planyourgramScheduler.views.ViewPager.ViewPagerCustomDuration;
import com.symero.planyourgramScheduler.views.dialogs.ChooseOneAccountDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PlannAccountListener through currentPos, which the pager listener also calls directly
 * on every page selection.
 */
public class PlannStroryGridFragment3 extends Fragment implements PlannAccountListener{
    public static PlannStroryGridFragment3 fragment;
    private DataBaseOperations DBO;
    public static RelativeLayout main;
    private WebView webView = null;
    private Dialog subscriptionDialog = null, featuresDialog = null;
    public static ProximaNovaRegular storyCancelBtnWebView;
    private Proxima_nova_Regular_Italic troubleShootLinkGrid;
    /**
     * Filled from the display metrics in onCreate; width is later used to size the drawer.
     */
    private int width, height, density;
    public static RelativeLayout storyUsersNameView;
    private RelativeLayout storyWholeView;
    /**
     * Tracks whether the account dropdown is open so a tap on the title toggles it, but tapping
     * the dropdown or the whole view hides it without resetting this flag.
     */
    private boolean isUserNameViewVisible = false;
    public static ImageView storyDelete, storyImageLoader;
    private ImageView story_plann_Icon, storyHasButton, storyHashBackGround, story_menu_Icon;
    public static ImageView story_add, story_mProgress;
    private Typeface proxima;
    public static CustomFontTextView storyFeedTitle;
    public static GalleryViewPager storyAccountSwipeView;

    /**
     * Delete-selection state shared through static fields; currentPos empties both collections
     * when it leaves an active delete mode.
     */
    public static ArrayList<String> storyDeleteList = new ArrayList<>();
    public static HashMap<String, String> storyDeletedItemList = new HashMap<>();
    public static View noImage;
    /**
     * True while a delete selection is active; currentPos resets it together with the two
     * collections above.
     */
    public static Boolean storyDeleteBoolean = false;
    private Handler h, h1;
    private Runnable r, r1;
    public static Boolean reOrdered = false;
    public static Boolean backFromS1 = false, backFromS2 = false, backFromCGA = false, backFromCPGA = false;
    private ViewSwitcher storySwitcher;
    public static int storyCurrentIndex = 0, storyCount;
    private HttpAsyncTaskPostToCheckPaidUser httpAsyncTaskPostToCheckPaidUser;

    /**
     * Guards against stacking token-expiry dialogs: showPop sets it, and only the dialog's cancel
     * button or the WebView cancel button clear it.
     */
    public static boolean isTokenExpirationALertShown = false;
    /**
     * With isNoDataFound, makes the low-connectivity popup appear at most once per process,
     * because nothing shown here resets it.
     */
    public static boolean isNoDataFoundAlertShown = false;
    public static boolean isNoDataFound = false;
    /**
     * Last pager position read by currentPos, used as the index into dataHandler.usersLogedInn.
     */
    public static int storyCurrentPos;
    public static RelativeLayout storyInstaLoginView;
    public static RelativeLayout story_progressbar;
    public static TextView storyLoaderLabel;
    /**
     * Pages for storyAccountSwipeView; created in onCreate and recreated in onResume only when it
     * is null.
     */
    public static ArrayList<Fragment> storyFragmentList;
    public static StoriesAccountsImageViewPagerAdapter storiesAccountsImageViewPagerAdapter;
    private UsersAdapter storyUsersAdapter;
    private RecyclerView storyRecyclerView;

    public static AsyncTaskForGettingUsersDetails aSyncTask;
    private BottomBarAdapter storyBottomBarAdapter;
    public boolean isFirstTimeLoaded;
    private ViewPagerCustomDuration storyBottomBarViewPager;
    /**
     * Set from the "FromStoryImageImport" argument; while it is non-null the initial progress bar
     * is not shown.
     */
    private String fromStoryImageImport;
    public static DrawerLayout storyDrawerLayout;
    /**
     * Drives the banner rotation; replaced, not reused, each time a schedule starts, and cancelled
     * in onDestroy.
     */
    Timer timer;
    /**
     * Banner page count for the rotating case; Update2 treats page NUM_PAGES - 1 as the last page.
     */
    int NUM_PAGES = 2;
    int currentPage = 0;

    /**
     * Repeat period of the banner rotation, 30000 ms = 30 s between switches once it is running.
     */
    static long STORY_PERIOD_MS = 30000;
    /**
     * Initial wait of 3000 ms = 3 s before the first and the second banner switch.
     */
    final long STORY_DELAY_MS = 3000;
    private int delay;
    /**
     * Pending task cancelled by currentPos when the newly shown account has story ids.
     */
    public static TimerTask storyTt;
    private DataHandler dataHandler;
    public static AppManager appManager;

    private IabHelper mHelper;

    FBTaskMgr fbTaskMgr;

    /**
     * Public no-argument constructor, which the Fragment framework needs to recreate the fragment.
     */
    public PlannStroryGridFragment3() {

    }

    /**
     * EventBus subscriber: any StoryAddMoreAccount event posted on GlobalBus while this fragment
     * is registered opens the login bottom sheet, which starts a fragment transaction on the host
     * activity.
     */
    @Subscribe
    public void onLoginClicked(EventClass.StoryAddMoreAccount account){
        showLoginBottomView();
    }

    /**
     * Cancelling the timer stops banner switches from being posted to a destroyed view;
     * unregistering ends the bus subscription that began in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // EventBus throws when unregistering an object that was never registered, so the check
        // keeps onDestroy from failing.
        if(GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().unregister(this);
        }
    }

    /**
     * Runs before onCreateView and prepares the shared state it relies on: the DataHandler link,
     * the bus registration, appManager, the database helper and the screen size.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler = DataHandler.getInstance();
        fbTaskMgr = new FBTaskMgr(getActivity());
        // Publishes this instance through DataHandler so other classes can call back into it;
        // onResume repeats this.
        dataHandler.plannStroryGridFragment3 = PlannStroryGridFragment3.this;
        // EventBus throws when the same subscriber is registered twice, so registration is checked
        // first.
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }

        appManager = (AppManager)getActivity().getApplication();
        DBO = DataBaseOperations.getInstance(getActivity());
        /*This is to set the height and width of the Screen*/
        WindowManager wm = getActivity().getWindowManager();
        // Example: a 1080 x 1920 px display gives width 1080 and height 1920; density holds the
        // dpi value.
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        density = metrics.densityDpi;
        storyFragmentList = new ArrayList<>();
    }

    /**
     * Restores the DataHandler link and the fragment list when the fragment comes back to the
     * foreground.
     */
    @Override
    public void onResume() {

        if(dataHandler == null) {
            dataHandler = DataHandler.getInstance();
            if(appManager == null) {
                appManager = (AppManager) getActivity().getApplication();
            }
        }
        dataHandler.plannStroryGridFragment3 = PlannStroryGridFragment3.this;
        try {
            // The list is only rebuilt when a static reset left it null; a non-null list from
            // onCreate is kept as it is.
            if(storyFragmentList==null){
                storyFragmentList = new ArrayList<>();
                dataHandler.getListOfFragmentsForStories("YES");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        super.onResume();
    }

    /**
     * Binds the views, picks the banner mode, starts the story data request, builds the account
     * pager and attaches all click and page listeners; the work depends on onCreate having set
     * dataHandler, appManager and width.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_plann_strory_grid_fragment3, container, false);
        try {
            // A missing or malformed argument bundle is caught so the view still inflates, with
            // fromStoryImageImport left null.
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("FromStoryImageImport")) {
                    fromStoryImageImport = getArguments().getString("FromStoryImageImport");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        storyDrawerLayout = (DrawerLayout) v.findViewById(R.id.story_drawer_layout);
        storySwitcher = (ViewSwitcher) v.findViewById(R.id.storySwitcher);
        storyBottomBarViewPager = (ViewPagerCustomDuration) v.findViewById(R.id.storyBottomBarViewPager);
        // A business account, or a true result from shoulAPICallIrrepectiveOfCOnnection, gets a
        // one-page banner with no timer; otherwise a two-page banner rotates. The business check
        // uses whatever currentUserID held before it is reloaded from preferences further down.
        if (appManager.isBusinessPage(DataHandler.currentUserID)) {
            storyBottomBarAdapter = new BottomBarAdapter(getActivity().getSupportFragmentManager(), 1, "YES");
            storyBottomBarViewPager.setAdapter(storyBottomBarAdapter);
            storyBottomBarViewPager.setCurrentItem(0, true);
        } else if (dataHandler.shoulAPICallIrrepectiveOfCOnnection(getContext(), getActivity())) {
            storyBottomBarAdapter = new BottomBarAdapter(getActivity().getSupportFragmentManager(), 1, "YES");
            storyBottomBarViewPager.setAdapter(storyBottomBarAdapter);
            storyBottomBarViewPager.setCurrentItem(0, true);
        } else {
            storyBottomBarAdapter = new BottomBarAdapter(getActivity().getSupportFragmentManager(), 2, "YES");
            storyBottomBarViewPager.setAdapter(storyBottomBarAdapter);
            storyBottomBarViewPager.setCurrentItem(0, true);
            // Passes factor 2 to the custom pager before the timed page changes start.
            storyBottomBarViewPager.setScrollDurationFactor(2);
            // Both handlers are created on the main thread here; the Timer runs its tasks on its
            // own background thread, so posting through these handlers moves each pager change
            // back onto the UI thread.
            final Handler handler1 = new Handler();
            final Handler handler2 = new Handler();
            // Toggles the banner between its two pages. Trace with NUM_PAGES = 2: currentPage 1
            // equals NUM_PAGES - 1, so it becomes 0; from 0 it becomes 1.
            final Runnable Update2 = new Runnable() {
                public void run() {
                    if (currentPage == NUM_PAGES - 1) {
                        currentPage = 0;
                    } else if (currentPage == 0) {
                        currentPage = 1;
                    }
                    storyBottomBarViewPager.setCurrentItem(currentPage, true);
                }
            };

            // Runs once, 3 s after creation: it moves the banner to page 1, then starts the
            // repeating schedule. Timeline: switch to page 1 at 3 s, back to page 0 at 6 s, then a
            // switch every 30 s (36 s, 66 s and so on).
            final Runnable Update1 = new Runnable() {
                public void run() {

                    if (currentPage == 0) {
                        currentPage = 1;
                    }
                    storyBottomBarViewPager.setCurrentItem(currentPage, true);
                    // Replaces the field with a new Timer after cancelling the one-shot timer.
                    if (timer != null) timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            handler2.post(Update2);
                        }
                    }, STORY_DELAY_MS, STORY_PERIOD_MS);
                }
            };

            // Cancels any timer left from an earlier onCreateView so only one schedule drives the
            // banner.
            if (timer != null) timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler1.post(Update1);
                }
            }, STORY_DELAY_MS);
        }
        // Example: a 1080 px wide screen gives a minimum drawer width of 1080 * 2 / 3 = 720 px.
        storyDrawerLayout.setMinimumWidth(width * 2 / 3);
        // Locked closed so a swipe cannot open it; it opens only from the switcher click, and the
        // drawer listener unlocks it while open and relocks it on close.
        storyDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        storyCancelBtnWebView = (ProximaNovaRegular) v.findViewById(R.id.storyCancelButton);
        troubleShootLinkGrid = (Proxima_nova_Regular_Italic) v.findViewById(R.id.troubleShootLinkGrid);
        // Builds the help link text from a string resource inside an anchor, then renders it as
        // Spanned HTML.
        String htmlString = "<html><a href= https://help.scheduler.example/?NoHeader=true>" + getResources().getString(R.string.splash_trouble_signin) + "</font></a></html>";
        troubleShootLinkGrid.setLinkTextColor(getResources().getColor(R.color.dark_blue));
        troubleShootLinkGrid.setText(Html.fromHtml(htmlString));
        // Without LinkMovementMethod the anchor would show as styled text but a tap would not
        // follow the link.
        troubleShootLinkGrid.setMovementMethod(LinkMovementMethod.getInstance());
        storyWholeView = (RelativeLayout) v.findViewById(R.id.storyWholeView);
        noImage = v.findViewById(R.id.noImages);

        story_plann_Icon = (ImageView) v.findViewById(R.id.storyPlannIcon);
        storyFeedTitle = (CustomFontTextView) v.findViewById(R.id.story_add_name);
        storyAccountSwipeView = (GalleryViewPager) v.findViewById(R.id.storyAccountView);
        storyInstaLoginView = (RelativeLayout) v.findViewById(R.id.storyWebviewContainer);
        storyImageLoader = (ImageView) v.findViewById(R.id.storyImageLoader);
        story_progressbar = (RelativeLayout) v.findViewById(R.id.story_progressbar);
        story_mProgress = (ImageView) v.findViewById(R.id.story_progressbar_s);
        storyLoaderLabel = (TextView) v.findViewById(R.id.storyLoaderLabel);
        storyUsersNameView = (RelativeLayout) v.findViewById(R.id.storyUserNamesView);
        storyDelete = (ImageView) v.findViewById(R.id.story_delete_images);
        story_add = (ImageView) v.findViewById(R.id.story_add_images);
        storyHasButton = (ImageView) v.findViewById(R.id.story_hash_button);
        storyHashBackGround = (ImageView) v.findViewById(R.id.storyHashBackGround);
        storyRecyclerView = (RecyclerView) v.findViewById(R.id.storyUsersList);

        /*Show the progress bar unless opened from a story image import*/
        if (fromStoryImageImport == null) {
            if(!dataHandler.shoulAPICall(getContext(), getActivity())) {
            } else {
                DataHandler.showStoryProgressBar(getActivity());
            }
        }
        try {
            // Story data is requested only for accounts that are not business pages; a failure is
            // logged and the view still builds.
            if (!appManager.isBusinessPage(DataHandler.currentUserID)) {
                dataHandler.getStoryDataAndUploadData("YES", getActivity(), getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        storyDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                storyDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                storyDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Calls addFragView on every drawer state change; if the host is not a
                // StoriesActivity the cast fails and the exception is swallowed.
                try {
                    ((StoriesActivity) getActivity()).addFragView();
                } catch (Exception e) {

                }
            }
        });
        storyDrawerLayout.setStatusBarBackgroundColor(getActivity().getResources().getColor(R.color.standard_blue));

        // Loads the font from the app's assets; it is applied to the title below.
        proxima = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Light.otf");
        /*set  the opening of Drawer*/
        storySwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storyDrawerLayout.invalidate();
                // Opens the drawer on the right edge, which the locked-closed mode still allows
                // when done from code.
                storyDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        // A tap anywhere on the main view hides the account dropdown.
        storyWholeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storyUsersNameView.setVisibility(View.GONE);
            }
        });


        storyCancelBtnWebView.setVisibility(View.GONE);
        // Leaves the Instagram web login: clears cookies, hides the WebView container and resets
        // the expiry flag so the expiry popup can show again.
        storyCancelBtnWebView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataHandler.clearCookies(getActivity());
                storyCancelBtnWebView.setVisibility(View.GONE);
                storyInstaLoginView.setVisibility(View.GONE);
                isTokenExpirationALertShown = false;
            }
        });

        storyFeedTitle.setTypeface(proxima);
        // Title and current user id are restored from the preferences that currentPos and
        // manageFbLogin write.
        storyFeedTitle.setText("@" + DataHandler.getImageData_Pref(getContext(), "User_UserName"));
        DataHandler.currentUserID = DataHandler.getImageData_Pref(getContext(), "User_UserIGId");
        storyFeedTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First tap builds and shows the dropdown through setUserDetails; the next tap
                // hides it.
                if (!isUserNameViewVisible) {
                    isUserNameViewVisible = true;
                    setUserDetails();
                } else {
                    storyUsersNameView.setVisibility(View.GONE);
                    isUserNameViewVisible = false;
                }
            }
        });

        // Asks DataHandler for the story fragments before the pager adapter is built over
        // storyFragmentList.
        dataHandler.getListOfFragmentsForStories("YES");
        if (storyFragmentList != null) {
            storiesAccountsImageViewPagerAdapter = new StoriesAccountsImageViewPagerAdapter(getActivity().getSupportFragmentManager(), storyFragmentList);
            // Keeps up to 7 pages on each side of the current one alive, so switching between
            // nearby accounts does not recreate their pages.
            storyAccountSwipeView.setOffscreenPageLimit(7);
            storyAccountSwipeView.setAdapter(storiesAccountsImageViewPagerAdapter);
        }
        // Restores the last viewed account page. The jump is posted to a Handler so it runs after
        // this method returns and the adapter is attached; a non-numeric saved value is caught and
        // logged.
        if (!DataHandler.getImageData_Pref(getContext(), "CurrentIndex").equalsIgnoreCase("")) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (storyAccountSwipeView != null)
                            storyAccountSwipeView.setCurrentItem(Integer.parseInt(DataHandler.getImageData_Pref(getContext(), "CurrentIndex")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        storyAccountSwipeView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows the low-connectivity popup on the first page change after a no-data
                // result, then never again while the flag stays set.
                if (isNoDataFound && !isNoDataFoundAlertShown) {
                    isNoDataFoundAlertShown = true;
                    new ShowPopupForGettingErrorInJson().showDialog(getActivity(), "eeep", "Due to low internet connectivity we are unable to display your recent posts from Instagram.\nPlease check your connection and try again.");
                }
                if (storyAccountSwipeView != null)
                    DataHandler.setImageData_Pref(getContext(), "CurrentIndex", "" + storyAccountSwipeView.getCurrentItem());
                currentPos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        storyUsersNameView.setVisibility(View.GONE);
        storyUsersNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storyUsersNameView.setVisibility(View.GONE);
            }
        });

        // Opens the hashtag screen with "FromStory" set to "YES".
        storyHasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HashTagActivity.class);
                intent.putExtra("FromStory", "YES");
                getActivity().startActivity(intent);

            }
        });

        return v;
    }

    /**
     * Makes the account on the current pager page the active one: updates the title, checks token
     * expiry, sets the delete and add buttons, writes the account to DataHandler and preferences,
     * and loads its data. A null pager returns at once, and any failure ends the method silently.
     */
    @Override
    public void currentPos() {
        if (storyAccountSwipeView == null)
            return;
        try {
            storyCurrentPos = storyAccountSwipeView.getCurrentItem();
            UserDetails details;
            try {
                // When no logged-in users are held yet, asks appManager to load their names before
                // indexing into the list.
                if (dataHandler.usersLogedInn.size() == 0)
                    appManager.getUsersNameInApp();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // A position beyond usersLogedInn throws here and is swallowed by the catch
                // further down, so nothing is updated for that page.
                details = dataHandler.usersLogedInn.get(storyCurrentPos);
                if (details != null) {
                    storyFeedTitle.setText("@" + details.userName);
                } else {
                    return;
                }
                /*To check whether the access token is expired or not*/
                if (DataHandler.getImageData_Pref(getActivity(), "TokenExpiredUsers") != null || DataHandler.getImageData_Pref(getActivity(), "TokenExpiredUsers").equalsIgnoreCase("") || dataHandler.tokenExpireUsers != null) {
                    if (DataHandler.getImageData_Pref(getActivity(), "TokenExpiredUsers").contains(details.userIGId) || dataHandler.tokenExpireUsers.contains(details.userIGId)) {
                        if (!isTokenExpirationALertShown) {
                            showPop();
                        }
                    }
                }
                try {
                    // An account with no story ids gets a disabled delete button; otherwise delete
                    // is enabled and any pending storyTt task is cancelled.
                    if(dataHandler.userStoryDataMap.get(details.userIGId)!=null) {
                        if (dataHandler.userStoryDataMap.get(details.userIGId).storyIds.size() < 1) {
                            storyDelete.setEnabled(false);
                            storyDelete.setImageResource(R.drawable.delete);
                        } else {
                            storyDelete.setEnabled(true);
                            storyDelete.setImageResource(R.drawable.delete);
                            try {
                                // Cancelling storyTt also restores the add button to enabled and
                                // fully opaque.
                                if(storyTt!=null){
                                    storyTt.cancel();
                                    if (story_add != null) {
                                        story_add.setEnabled(true);
                                        story_add.setAlpha(1);
                                    }
                                    if (storyDelete != null) {
                                        storyDelete.setImageResource(R.drawable.delete);
                                    }
                                }
                                // A delete selection that was active is cleared.
                                if(storyDeleteBoolean){
                                    storyDeleteBoolean = false;
                                    storyDeletedItemList.clear();
                                    storyDeleteList.clear();
                                    story_add.setEnabled(true);
                                    story_add.setAlpha(1);
                                    storyDelete.setImageResource(R.drawable.delete);
                                }
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These preferences become the current account, so the title and user id shown at
                // the next onCreateView match this page.
                dataHandler.currentUserID = details.userIGId;
                DataHandler.setImageData_Pref(getContext(), "User_AccessToken", details.accessToken);
                DataHandler.setImageData_Pref(getContext(), "User_UserName", details.userName);
                DataHandler.setImageData_Pref(getContext(), "User_UserIGId", details.userIGId);

                try {
                    // Loads posts from the database and server only for accounts that are not
                    // business pages.
                    if (!appManager.isBusinessPage(details.userIGId))
                        appManager.getAllDataFromDBAndServer(getActivity(), details.userIGId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {

            }

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Sets the flag before showing the dialog so later page changes do not open a second one.
     */
    public void showPop() {
        isTokenExpirationALertShown = true;
        ShowTokenExpirationAlert dialogPopup2 = new ShowTokenExpirationAlert();
        dialogPopup2.showDialog(getActivity(), "eeep", "We're unable to display your live posts as your authentication with Instagram has expired.\nTo restore your connection, please login to Instagram again.");
    }
    /**
     * Inner class, not static, because its login button calls showLoginBottomView on the enclosing
     * fragment.
     */
    public class ShowTokenExpirationAlert {
        public void showDialog(Activity activity, String TitleName, String msg) {
            final Dialog dialog = new Dialog(activity);
            // Not cancelable, so the dialog closes only through one of its two buttons.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.token_expiration_popup);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ProximaNovaBold titleTv = (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
            CustomFontTextView messageTv = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
            ProximaNovaRegular loginButtonTokenExpireTv = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);
            ProximaNovaRegular okButtonTokenExpireTv = (ProximaNovaRegular) dialog.findViewById(R.id.cancelButtonTwoBtnPopup);

            titleTv.setText(TitleName);
            messageTv.setText(msg);

            // Login opens the account bottom sheet and closes the dialog; the expiry flag stays
            // set on this path.
            loginButtonTokenExpireTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        showLoginBottomView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });

            // Dismissing through this button clears the flag so the popup can appear again for an
            // expired account.
            okButtonTokenExpireTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isTokenExpirationALertShown = false;
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Shows the bottom sheet for adding an account by Instagram web login or Facebook login,
     * checking account limits before either flow starts.
     */
    public void showLoginBottomView(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        LoginBottomDialogFragment bottomSheetPushNotificationMenu =
                new LoginBottomDialogFragment(new LoginBottomDialogFragment.LoginBottomMenuListner() {
            @Override
            public void onInstaLoginClicked() {
                // At or above the permitted number of accounts the Store fragment opens instead of
                // the web login; for example, 2 logged-in accounts with 2 permitted opens Store,
                // while 1 of 2 goes to gotoPage.
                if(dataHandler.usersLogedInn.size()>=dataHandler.getPermittedAccount(getActivity())){
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Store store = new Store();
                    // commitAllowingStateLoss lets the commit run even after the activity saved
                    // its state, at the cost of this change possibly being lost when that state is
                    // restored.
                    transaction.add(R.id.mainContainer,store, "Store").show(store).commitAllowingStateLoss();
                }else{
                    gotoPage();
                }
            }

            @Override
            public void onFbLoginClicked() {
                FacebookApiDatabase mRoomDatabase = FacebookApiDatabase.getRoomDatabase(getActivity());
                // Both counts come from the Room database, not from usersLogedInn as the Instagram
                // path uses.
                int loggedIn_InstgramAcountCount = mRoomDatabase.userDetailsDAO().getFbLoggedInAccountsCount();
                int permittedAccount = mRoomDatabase.fbPurchaseDAO().getMaxAccountPermitted();
                Log.e("PlanGrid", "permittedAccount: " + permittedAccount + " :loggedIn: " + loggedIn_InstgramAcountCount);
                // The login goes ahead while the count is less than or equal to the limit, so 1
                // logged-in account with 1 permitted still proceeds; otherwise the Facebook shop
                // activity opens.
                if(loggedIn_InstgramAcountCount <= permittedAccount) {
                    fbTaskMgr.loginFB();
                    // The parse listener is attached after loginFB is called; an empty page list
                    // shows a toast instead of the chooser.
                    fbTaskMgr.setFbDataParseListner(new FBTaskMgr.FbDataParseListner() {
                        @Override
                        public void onFageListCreated(List<com.symero.planyourgramScheduler.model.UserDetails> fbPageList) {
                            if(fbPageList.size() > 0){
                                showChooseAccount(fbPageList);
                            } else {
                                Toast.makeText(getActivity(),
                                        "We can't seem to find an Instagram Account linked to your Facebook login.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else{
                    Intent fbShopActivity = new Intent(getActivity(), FbShopActivity.class);
                    startActivity(fbShopActivity);
                }
            }
        });
        bottomSheetPushNotificationMenu.show(transaction, "Custom Bottom Sheet");
    }

    /**
     * Stores a Facebook-linked account in both databases, marks it as a business page in
     * DataHandler.userDetailsHashmap, makes it current in preferences and rebuilds the story
     * fragments.
     */
    public void manageFbLogin(Activity activity, com.symero.planyourgramScheduler.model.UserDetails userDetails){

        try {
            DataBaseOperations database = DataBaseOperations.getInstance(getActivity());
            database.saveUserformation(database, userDetails);
            userDetails.saveToRoomDb(activity.getBaseContext());
            // Copies the model object into the dataHolder type under its Instagram id, with
            // isBusinessPage set to "1".
            com.symero.planyourgramScheduler.dataHolder.UserDetails user = new com.symero.planyourgramScheduler.dataHolder.UserDetails();
            user.userName = userDetails.getUserName();
            user.userIGId = userDetails.getUserIGId();
            user.profilePicUrl = userDetails.getProfilePicUrl();
            user.accessToken = userDetails.getAccessToken();
            user.pageId = userDetails.getPageId();
            user.isBusinessPage = "1";
            DataHandler.userDetailsHashmap.put(userDetails.getUserIGId(), user);

        } catch (Exception e){
            e.printStackTrace();
        }

        // A separate try block, so the preferences are still written if the database saves above
        // fail.
        try {
            DataHandler.setImageData_Pref(activity, "User_UserName", userDetails.getUserName());
            // Index 0 makes the pager restore to its first page the next time the saved index is
            // read.
            DataHandler.setImageData_Pref(activity, "CurrentIndex", "" + 0);
            DataHandler.setImageData_Pref(activity, "User_UserIGId", userDetails.getUserIGId());
            try {
                dataHandler.getListOfFragmentsForStories("YES");
            } catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Shows the chooser for the Facebook-linked accounts; OK fetches the chosen page's details,
     * and its auth callback passes the result to manageFbLogin.
     */
    public void showChooseAccount(List<com.symero.planyourgramScheduler.model.UserDetails> fbPageList){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        com.symero.planyourgramScheduler.views.dialogs.ChooseOneAccountDialog chooseOneAccountDialog =
                new com.symero.planyourgramScheduler.views.dialogs.ChooseOneAccountDialog.Builder()
                .setAdapterData(fbPageList)
                .setChooseAccountListner(new ChooseOneAccountDialog.ChooseAccountListner() {
                    @Override
                    public void onOkButtonClicked(com.symero.planyourgramScheduler.model.UserDetails userDetails) {
                        fbTaskMgr.getFbPageDetails(userDetails);
                        fbTaskMgr.setFbPageAuthListner(new FBTaskMgr.FbPageAuthListner() {
                            @Override
                            public void authenticateFbPageOnServer(com.symero.planyourgramScheduler.model.UserDetails userDetails) {
                                manageFbLogin(getActivity(), userDetails);
                            }
                        });
                    }
                }).build();
        chooseOneAccountDialog.show(transaction, "choose account Bottom Sheet");
    }
    /**
     * Opens the Instagram login inside this screen. Cookies are cleared so the page starts without
     * a stored session, and the old WebView is removed first so the container holds only one.
     */
    private void gotoPage(){
        DataHandler.clearCookies(getActivity());
        storyUsersNameView.setVisibility(View.GONE);
        storyInstaLoginView.setVisibility(View.VISIBLE);
        storyCancelBtnWebView.setVisibility(View.VISIBLE);
        storyInstaLoginView.invalidate();
        if (webView != null)
            storyInstaLoginView.removeView(webView);
        webView = new WebView(getContext());
        webView.clearCache(true);
        webView.clearHistory();
        storyInstaLoginView.addView(webView);
        webView.getSettings().setBuiltInZoomControls(true);
        // JavaScript, DOM storage and multiple windows are turned on for the login page; Callback
        // watches each redirect.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new Callback());
        // Requests the authorize page with a token response type, so the token comes back in the
        // fragment of the redirect URL that Callback inspects.
        webView.loadUrl("https://www.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://scheduler.example/callback/&response_type=token");
    }

    /**
     * Builds a new adapter from appManager.getAllUsersInApp on every open, so the dropdown lists
     * the accounts present at that moment.
     */
    public void setUserDetails() {
        storyUsersAdapter = new UsersAdapter("YES", getActivity(), getContext(), false, appManager.getAllUsersInApp());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        storyRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        storyRecyclerView.setLayoutManager(mLayoutManager);
        storyRecyclerView.setHasFixedSize(true);
        storyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        storyRecyclerView.setAdapter(storyUsersAdapter);
        storyUsersNameView.setVisibility(View.VISIBLE);
    }

    /**
     * Watches the login WebView: takes the token from the redirect, reloads the authorize page
     * after a plain home-page redirect, toggles the loader and handles a lost connection.
     */
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The token is everything after the first "=" in the URL; for example,
            // ".../callback/#access_token=XYZ" gives "XYZ". It then fetches the user's details and
            // hides the login view.
            if (url.contains("#access_token")) {
                DataHandler.accessToken = url.substring(url.indexOf("=") + 1);
                String url2 = "https://api.instagram.com/v1/users/self?access_token=" + DataHandler.accessToken;
                aSyncTask = new AsyncTaskForGettingUsersDetails(getActivity(), getContext(), "YES");
                aSyncTask.execute(url2);
                storyInstaLoginView.setVisibility(View.GONE);
            } else if (url.equals("https://www.instagram.com/")) {
                webView.loadUrl("https://www.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://scheduler.example/callback/&response_type=token");
            }
            // Returning false lets the WebView load the URL itself instead of passing it to
            // another app.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                if (storyImageLoader != null) {
                    storyImageLoader.setVisibility(View.VISIBLE);
                    storyImageLoader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.progressbar));
                } else {
                    storyImageLoader = (ImageView) getView().findViewById(R.id.imageLoader);
                    storyImageLoader.setVisibility(View.VISIBLE);
                    storyImageLoader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.progressbar));
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                if (storyImageLoader != null) {
                    storyImageLoader.clearAnimation();
                    storyImageLoader.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only a lost connection is handled: a toast is shown and the WebView is removed and
            // hidden; other errors leave the page as it is.
            if (description.contains("ERR_INTERNET_DISCONNECTED")) {
                Toast.makeText(getContext(), "Check your internet connection.", Toast.LENGTH_SHORT).show();
                storyInstaLoginView.removeView(webView);
                storyInstaLoginView.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!appManager.isBusinessPage(DataHandler.currentUserID)) {
            try {
                // Looks the data up by dataHandler.storyCurrentPosition; when nothing is stored, a
                // fresh UserData stands in and the removal runs only if its noItemsList has
                // entries.
                UserData userData = dataHandler.userStoryDataMap.get(dataHandler.storyCurrentPosition) != null ? dataHandler.userStoryDataMap.get(dataHandler.storyCurrentPosition) : new UserData();
                if (!userData.noItemsList.isEmpty()) {
                    for (int i = 0; i < userData.noItemsList.size(); i++) {
                        dataHandler.tempStoryImageItemList.remove(userData.noItemsList.get(i));
                        userData.storyIds.remove(userData.noItemsList.get(i));
                    }
                    userData.noItemsList.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
