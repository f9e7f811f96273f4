/*
 * Shows one pager page per logged-in account and keeps the rest of the screen matched to the
 * account on screen. That covers the title, the delete and add buttons, stored preferences, token
 * and connectivity alerts, and a bottom pager. The constructor registers the instance on the event
 * bus, and onDestroy unregisters it. onCreate builds the shared account-id-to-position map and an
 * empty fragment list. onCreateView wires the views, attaches the account pager, restores the
 * saved page, starts data loading and finally calls setBottomAdapter. Bus events and page
 * selections both reach the per-account fragments by position, so fragmentList, accountIndexs and
 * dataHandler.usersLogedInn must stay in the same order. Most views and flags are static, so every
 * instance and other classes share one copy.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.activities.HashTagActivity;
import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.PlannAccountListener;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.dataHolder.Proxima_nova_Regular_Italic;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.dialogs.ShowPopupForGettingErrorInJson;
import com.symero.planyourgramScheduler.views.Adapters.AccountsImageViewPagerAdapter;
import com.symero.planyourgramScheduler.views.Adapters.BottomBarAdapter;
import com.symero.planyourgramScheduler.views.Adapters.UsersAdapter;
import com.symero.planyourgramScheduler.views.ViewPager.GalleryViewPager;
import com.symero.planyourgramScheduler.views.ViewPager.ViewPagerCustomDuration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fulfils PlannAccountListener through currentPos(), which the account pager's page-change
 * listener also calls after every selection.
 */
public class PlanGridFragment3 extends Fragment implements PlannAccountListener {
    public static PlanGridFragment3 fragment;
    /**
     * Account pager; its current item is the index that currentPos() uses into
     * dataHandler.usersLogedInn and into fragmentList.
     */
    public static GalleryViewPager accountSwipeView;
    /**
     * Replaced with a new adapter by onCreateView and again by onSwipeViewRefresh.
     */
    public static AccountsImageViewPagerAdapter accountsImageViewPagerAdapter;
    static final long DELAY_MS = 3000;//delay in milliseconds before task is to be executed
    static long PERIOD_MS = 30000; // time in milliseconds between successive task executions.

    public static RelativeLayout instaLoginView;
    public static RelativeLayout progressbar;
    public static RelativeLayout main;
    public static ImageView mProgress;
   public static ImageView imageLoader;
    public static TextView loaderLabel;
    public static DrawerLayout drawerLayout;
    public static RelativeLayout usersNameView;
    private RelativeLayout wholeView;
    public static View noImage;
    /**
     * Shared bottom-pager flip timer: setBottomAdapter() cancels it before replacing it, and
     * onDestroy cancels it.
     */
    public static Timer timer;
    /**
     * currentPos cancels this task, when it is set, before restoring the add and delete buttons.
     */
    public static TimerTask tt;
    public static CustomFontTextView feedTitle;
   /**
    * Pending delete selections; currentPos clears both collections whenever it leaves delete mode.
    */
   public static ArrayList<String> deleteList = new ArrayList<>();
   public  static HashMap<String, String> deletedItemList = new HashMap<>();
   public static int currentIndex = 0;
    /**
     * Delete-mode flag, reset to false by currentPos on an account switch.
     */
    public static Boolean deleteBoolean = false ;
    public static Boolean backFromS1 = false ;
    public static Boolean backFromS2 = false;
    public static Boolean backFromCGA = false;
    public static Boolean backFromCPGA = false;
    /**
     * Per-account pages. The handlers index it with positions from accountIndexs, so its order
     * must match dataHandler.usersLogedInn.
     */
    public static ArrayList<Fragment> fragmentList;
    public static ProximaNovaRegular cancelBtnWebView;
    /**
     * Page the alternating bottom pager is on; the flip runnables toggle it between 0 and 1.
     */
    public static int currentPage = 0;
    public static ViewPagerCustomDuration bottomBarViewPager;
    /** The accounts list's prompt to add an account, which the users adapter words. */
    public static TextView needMoreText;
    /** Set once the grid's new order is stored (DataBaseOperations), as the stories grid keeps it. */
    public static Boolean reOrdered = false;

    public Proxima_nova_Regular_Italic troubleShootLinkGrid;
    public static ImageView delete;
    public static ImageView add;
    private ViewSwitcher switcher;
    public static int count;
    public static AppManager appManager;
    /**
     * Together with the next flag, gates the connectivity popup: isNoDataFoundAlertShown is only
     * ever set to true here, so that popup shows at most once while these statics live.
     */
    public static boolean isNoDataFound ;
    public static boolean isNoDataFoundAlertShown=false;
    /**
     * Set by showPop and cleared by the web-login cancel button and the alert's cancel button, so
     * the token alert is not stacked on every page change.
     */
    public static boolean isTokenExpirationALertShown=false;
    private Typeface proxima;
    private ImageView hashButton;
    /**
     * Position last read by currentPos(); onFbStrategyGridAddedToGallery forwards its event to the
     * fragment at this index.
     */
    public static int currentPos;

    private UsersAdapter usersAdapter;

    private RecyclerView recyclerView;


    public static ImageView plannUpArraow;

    private LinearLayout migrationLayout;


    private ImageView hashBackGround;

    private BottomBarAdapter bottomBarAdapter;

    /**
     * Filled from the display metrics in onCreate; onCreateView uses width to size the drawer.
     */
    private int width;
    private int height;
    private int density;

    /**
     * Toggled by taps on feedTitle to open or close the account list.
     */
    private boolean isUserNameViewVisible = false;

    private FrameLayout mainContainer;
    /**
     * Read from the "FromImageImport" argument; "yes" (any case) selects the import upload path in
     * onCreateView.
     */
    private String fromImageImport;
    private DataHandler dataHandler;

    /**
     * The empty Bundle means getArguments() in onCreate is never null for this constructor.
     * Because registration happens here, events can be delivered before onCreate has set
     * dataHandler or fragmentList. The handlers that wrap their work in try/catch swallow the
     * resulting failures.
     */
    public PlanGridFragment3() {
        setArguments(new Bundle());
        if(!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    /**
     * Runs on the posting thread. It refreshes the account list and rebuilds accountIndexs, but
     * then forwards to the fragment at currentPos rather than looking one up by user id.
     */
    @Subscribe()
    public void onFbStrategyGridAddedToGallery(EventClass.StrategyGridAddedToGallery sgag){
        Log.d("pgf3", "onFbStrategyGridAddedToGallery() called with: sgag");

        try {

            // Called before usersLogedInn is read, so the rebuilt map reflects the list after this
            // call.
            appManager.getUsersNameInApp();
            // Cleared so ids of accounts no longer in the list lose their entries. Example: with
            // [A, B, C] becoming [A, C], skipping the clear would leave B at 1 and point it at C's
            // page.
            accountIndexs.clear();

            for (int i=0; i<dataHandler.usersLogedInn.size(); i++){

                UserDetails userDetails = dataHandler.usersLogedInn.get(i);

                accountIndexs.put(userDetails.userIGId, i);

            }

            // A wrong fragment type or an out-of-range currentPos throws here and is caught below,
            // so the event is dropped.
            AccountPagerFragment f = (AccountPagerFragment) fragmentList.get(currentPos);
            f.onFbStrategyGridAddedToGallery(sgag);

        } catch ( Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Main-thread handler that routes the refresh to the page of the account named in the event.
     * If that id is not in the rebuilt map, get returns null, unboxing it throws, and the catch
     * drops the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridDataChanged(EventClass.AccountPagerGridRefresh accountPagerGridRefresh){
        Log.d("pgf3", "onGridDataChanged() called with: accountPagerGridRefresh");

        try {

            appManager.getUsersNameInApp();
            accountIndexs.clear();

            for (int i=0; i<dataHandler.usersLogedInn.size(); i++){

                UserDetails userDetails = dataHandler.usersLogedInn.get(i);

                accountIndexs.put(userDetails.userIGId, i);

            }

            AccountPagerFragment f = (AccountPagerFragment) fragmentList.get(accountIndexs.get(accountPagerGridRefresh.getUserID()));
            f.onGridDataChanged(accountPagerGridRefresh);
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Same lookup as onGridDataChanged, but it hands the event to onPostUploadingFinished of the
     * matching account page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostRefreshed ( EventClass.AccountPagerPostUpdated accountPagerPostUpdated){

        try {

            appManager.getUsersNameInApp();
            accountIndexs.clear();

            for (int i=0; i<dataHandler.usersLogedInn.size(); i++){

                UserDetails userDetails = dataHandler.usersLogedInn.get(i);

                accountIndexs.put(userDetails.userIGId, i);

            }

            // Logs the resolved index; it logs "null" when the event's user id has no entry.
            Log.e("AccountPager", "index: " + String.valueOf(accountIndexs.get(accountPagerPostUpdated.getUser_id())));

            AccountPagerFragment a = (AccountPagerFragment) fragmentList
                    .get(accountIndexs.get( accountPagerPostUpdated.getUser_id()));
            a.onPostUploadingFinished(accountPagerPostUpdated);
        } catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Returns fragmentList's first entry whatever userId is passed; an empty list throws
     * IndexOutOfBoundsException.
     */
    public Fragment getFragmentUsingUserId (String userId){

        Fragment fragment = null;

        fragment = fragmentList.get(0);

        return fragment;
    }

    /**
     * Cancelling the shared timer stops its background tasks from posting further page flips after
     * this fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
        }

        if(GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().unregister(this);
        }

    }

    /**
     * Runs on the posting thread and assumes onCreateView has already set accountSwipeView. The
     * adapter is detached and the account list refreshed before a new adapter is built. Unlike
     * onCreateView, that adapter is fed from dataHandler.getArrayListOfFragments() rather than
     * fragmentList.
     */
    @Subscribe()
   public void onSwipeViewRefresh (EventClass.RefreshAccountSwipView view){


        accountSwipeView.setAdapter(null);

        appManager.getUsersNameInApp();

        accountsImageViewPagerAdapter = new AccountsImageViewPagerAdapter(getActivity().getSupportFragmentManager(), dataHandler.getArrayListOfFragments());
        accountSwipeView.setAdapter(accountsImageViewPagerAdapter);

        try {
            if (accountSwipeView != null && accountSwipeView.getAdapter() != null) {
                accountSwipeView.getAdapter().notifyDataSetChanged();
            }
        } catch ( Exception e){
            e.printStackTrace();
        }

    }

/**
 * Asks the existing adapter to rebind without replacing it; it only logs when the pager or its
 * adapter is missing.
 */
public void onRefreshSwipeViewAdapter (){

        try {

            Log.e("swipView", "called");

            if (accountSwipeView != null){

                if (accountSwipeView.getAdapter() != null){
                    Log.e("swipView", "refreshed");

                    accountSwipeView.getAdapter().notifyDataSetChanged();
                }

            } else{

                Log.e("swipView", "not refreshed");

            }
        } catch ( Exception e){
            e.printStackTrace();
        }


}

    /**
     * Maps each account's userIGId to its position in dataHandler.usersLogedInn. If an id appears
     * twice, the later position overwrites the earlier one.
     */
    public HashMap<String, Integer> accountIndexs;

    /**
     * Must run before onCreateView. It sets dataHandler, appManager, the display size and a new
     * fragmentList, all of which onCreateView reads.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataHandler = DataHandler.getInstance();

        // Publishes this instance on the shared DataHandler so code holding the handler can reach
        // the fragment.
        dataHandler.planGridFragment3 = PlanGridFragment3.this;

        accountIndexs = new HashMap<>();

        // Initial build of the id-to-position map; each bus handler repeats the same build before
        // its lookup.
        for (int i=0; i<dataHandler.usersLogedInn.size(); i++){

            UserDetails userDetails = dataHandler.usersLogedInn.get(i);

            accountIndexs.put(userDetails.userIGId, i);

        }

        appManager = (AppManager) getActivity().getApplication();

        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        density = metrics.densityDpi;

        // A fresh empty list on each create. onCreateView passes this same instance to the account
        // pager adapter.
        fragmentList = new ArrayList<>();

        dataHandler.getFollowersCountOfEachuser(getActivity(), getContext());

        try {

            // With the constructor's empty Bundle the key is absent unless a caller put it.
            // fromImageImport then stays null, and onCreateView takes the loader path.
            if (getArguments().getString("FromImageImport") != null ){
                fromImageImport = getArguments().getString("FromImageImport");
            }
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Recovers state a resumed instance may have lost. appManager is restored only when
     * dataHandler is also null, and a null fragmentList is recreated before dataHandler is asked
     * for the fragments again.
     */
    @Override
    public void onResume() {

        if (dataHandler == null && appManager == null){

            appManager = (AppManager) getActivity().getApplication();
        }

        if (fragmentList == null){

            fragmentList = new ArrayList<>();
            dataHandler.getListOfFragments("NO");
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The tag lookup keeps a repeated start event from stacking a second progress fragment. The
     * transaction goes on the back stack, so Back can also pop it. This needs migrationLayout from
     * onCreateView; otherwise the failure is caught.
     */
    public void addMigrationFragment(){
        try {

            if (getActivity().getSupportFragmentManager().findFragmentByTag("migration_frag") == null){

                migrationLayout.setVisibility(View.VISIBLE);

                MigrationProgressFragment migrationProgressFragment = new MigrationProgressFragment();
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.migrationContainer, migrationProgressFragment, "migration_frag").addToBackStack(null).commit();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on the posting thread, since no thread mode is given.
     */
    @Subscribe
    public void onMigrationStart (EventClass.StartMigrationListner startMigrationListner){
        addMigrationFragment();
    }

    /**
     * Removes the tagged progress fragment if it is present, then hides its container. The hide
     * step sits outside the try block, so it needs onCreateView to have run.
     */
    @Subscribe
    public void onMigrationDone(EventClass.MigrationListner migrationListner){


        try {
            Fragment f =   getActivity().getSupportFragmentManager().findFragmentByTag("migration_frag");

            if (f != null)
                getActivity().getSupportFragmentManager().beginTransaction().remove(f).commit();
        } catch (Exception e){
            e.printStackTrace();
        }

        migrationLayout.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied.
        final View v = inflater.inflate(R.layout.fragment_plan_grid_fragment3, null);
        // The static view fields are reassigned on every inflation, so other classes always read
        // the views of the newest layout.
        needMoreText = (TextView) v.findViewById(R.id.needMoreText);


        drawerLayout = (DrawerLayout) v.findViewById(R.id.drawer_layout);
        plannUpArraow = (ImageView) v.findViewById(R.id.plannUpArraow);
        migrationLayout = (LinearLayout) v.findViewById(R.id.migrationContainer);
        migrationLayout.setVisibility(View.GONE);
        bottomBarViewPager = (ViewPagerCustomDuration) v.findViewById(R.id.bottomBarViewPager);
        // Integer arithmetic multiplies before dividing: a 1080 px wide screen gives 2160 / 3 =
        // 720 px.
        drawerLayout.setMinimumWidth(width*2 /3);
        // Locked closed so swipes cannot open the drawer; only the switcher tap opens it, and the
        // listener below unlocks it while open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        switcher = (ViewSwitcher) v.findViewById(R.id.switcher);
        cancelBtnWebView = (ProximaNovaRegular) v.findViewById(R.id.cancelButton);
        troubleShootLinkGrid = (Proxima_nova_Regular_Italic) v.findViewById(R.id.troubleShootLinkGrid);
        // Wraps the support link around the localized sign-in trouble label so the text view can
        // render it as a tappable link.
        final String text = "<html><a href= https://support.gridapp.example/?NoHeader=true>"
                + getResources().getString(R.string.splash_trouble_signin)+ "</font></a></html>";
        troubleShootLinkGrid.setLinkTextColor(getResources().getColor(R.color.dark_blue));
        troubleShootLinkGrid.setText(Html.fromHtml(text));
        troubleShootLinkGrid.setMovementMethod(LinkMovementMethod.getInstance());
        wholeView = (RelativeLayout) v.findViewById(R.id.wholeView);
        noImage =  v.findViewById(R.id.noImages);
        feedTitle = (CustomFontTextView) v.findViewById(R.id.add_name);
          accountSwipeView = (GalleryViewPager) v.findViewById(R.id.accountView);
        instaLoginView = (RelativeLayout) v.findViewById(R.id.webviewContainer);
        imageLoader = (ImageView) v.findViewById(R.id.imageLoader);
        progressbar = (RelativeLayout) v.findViewById(R.id.progressbar);
        mProgress = (ImageView) v.findViewById(R.id.progressbar_s);
        loaderLabel  = (TextView)v.findViewById(R.id.loaderLabel);
        usersNameView = (RelativeLayout) v.findViewById(R.id.UserNamesView);
        delete  = (ImageView) v.findViewById(R.id.delete_images);
        add = (ImageView) v.findViewById(R.id.add_images);
        hashButton = (ImageView) v.findViewById(R.id.hash_button);
        mainContainer = (FrameLayout) v.findViewById(R.id.mainContainer);
        hashBackGround = (ImageView) v.findViewById(R.id.hashBackGround);
        recyclerView = (RecyclerView) v.findViewById(R.id.usersList);

        // Unlocks the drawer while it is open and re-locks it once closed. Every drag, settle or
        // idle change also calls the activity's addFragView; a cast failure, when the host is not
        // PlanGridActivity, is caught.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {


            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {


                try {

                    ((PlanGridActivity)getActivity()).addFragView();

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        // Runs on every layout pass and estimates the soft keyboard from the gap between the root
        // view's height and the visible frame's bottom. Example: root height 1920 and r.bottom
        // 1100 give 820, which exceeds 0.15 × 1920 = 288, so the login controls are hidden. A gap
        // of 120 counts as no keyboard.
        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                android.graphics.Rect r = new android.graphics.Rect();
                mainContainer.getWindowVisibleDisplayFrame(r);
                int screenHeight = mainContainer.getRootView().getHeight();

                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // soft keyboard is shown
                    cancelBtnWebView.setVisibility(View.GONE);
                    troubleShootLinkGrid.setVisibility(View.GONE);
                } else {


                    // Controls are only re-shown while the login container is visible; otherwise
                    // their current visibility is left alone.
                    if (v.findViewById(R.id.webviewContainer).getVisibility() == View.VISIBLE) {

                        cancelBtnWebView.setVisibility(View.VISIBLE);
                        troubleShootLinkGrid.setVisibility(View.VISIBLE);

                    }
                }
            }
        });




        drawerLayout.setStatusBarBackgroundColor(getActivity().getResources().getColor(R.color.standard_blue));


        // Typeface loaded from assets; it is applied to feedTitle further down.
        proxima = Typeface.createFromAsset(getActivity().getAssets(),"fonts/ProximaNova-Light.otf");

        // Hides the drawer fragment's static name menu before opening the drawer from the right;
        // if that view does not exist yet, the exception is caught.
        switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    drawerLayout.invalidate();
                    DrawerFragment.UserNamesViewMenu.setVisibility(View.GONE);
                    drawerLayout.openDrawer(Gravity.RIGHT);




                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // A tap anywhere on the main view closes the account list.
        wholeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (usersNameView != null)
                    usersNameView.setVisibility(View.GONE);
            }
        });




        // Hidden at start; the layout listener shows it only while the login container is visible
        // and no keyboard is up.
        cancelBtnWebView.setVisibility(View.GONE);

        troubleShootLinkGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataHandler.goToNextFragment(getActivity(), "https://support.gridapp.example/?NoHeader=true");
            }
        });

        // Clears web cookies and closes the login container. It also resets the token-alert flag,
        // so a later page selection for an expired account can show the alert again.
        cancelBtnWebView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               DataHandler.clearCookies(getActivity());
                cancelBtnWebView.setVisibility(View.GONE);
                instaLoginView.setVisibility(View.GONE);
                isTokenExpirationALertShown = false;

            }
        });


        Log.d("in fragment : ", " TEst : ");


        // Requests the account fragments from the data handler before the pager adapter is built
        // over fragmentList.
        dataHandler.getListOfFragments("NO");

        if (fragmentList != null){

            // Uses the activity's fragment manager, not a child manager, so the account pages
            // belong to the activity.
            accountsImageViewPagerAdapter = new AccountsImageViewPagerAdapter(getActivity().getSupportFragmentManager(), fragmentList);
            // ViewPager keeps up to 7 pages on each side alive, so as many as 15 account pages
            // keep their views while swiping.
            accountSwipeView.setOffscreenPageLimit(7);
            accountSwipeView.setAdapter(accountsImageViewPagerAdapter);


        }


        // Restores the page that onPageSelected stored, and only when one was stored. Posting
        // defers setCurrentItem until the current setup has finished. A stored value that is not a
        // number throws NumberFormatException, which is caught.
        if (!DataHandler.getImageData_Pref(getContext(), "CurrentIndex").equalsIgnoreCase("")){

            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    try {
                        if (accountSwipeView != null)
                            accountSwipeView.setCurrentItem(Integer.parseInt(DataHandler.getImageData_Pref(getContext(), "CurrentIndex")));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        // After each selection, this shows the connectivity popup at most once, stores the index
        // and then calls currentPos() to switch every dependent view.
        accountSwipeView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // Both popup checks test the same flag, so even when data is missing and the
                // device is offline only one popup appears.
                if (isNoDataFound && !isNoDataFoundAlertShown) {
                    isNoDataFoundAlertShown = true;
                    new ShowPopupForGettingErrorInJson().showDialog(getActivity(), "eeep", "Due to low internet connectivity we are unable to display your recent posts from Instagram.\nPlease check your connection and try again.");
                }

                if (!dataHandler.isDeviceOnline(getActivity()) && !isNoDataFoundAlertShown) {

                    isNoDataFoundAlertShown = true;
                    new ShowPopupForGettingErrorInJson().showDialog(getActivity(), "eeep", "Due to low internet connectivity we are unable to display your recent posts from Instagram.\nPlease check your connection and try again.");

                }

                if (accountSwipeView != null){
                    // Stored as text, for example "2", which the restore step turns back into 2
                    // with parseInt on the next creation.
                    dataHandler.setImageData_Pref(getContext(), "CurrentIndex", ""+accountSwipeView.getCurrentItem());

                }
                currentPos();



            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts hidden; tapping the overlay itself closes it again.
        usersNameView.setVisibility(View.GONE);
        usersNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                usersNameView.setVisibility(View.GONE);
            }
        });


        // HashTagActivity opens only when checkForTutorialScreenEnd returns true; the extra marks
        // it as not coming from a story.
        hashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                if (DataHandler.checkForTutorialScreenEnd(getContext(), appManager, dataHandler, getActivity())) {

                    Intent i = new Intent(getActivity(), HashTagActivity.class);
                    i.putExtra("FromStory", "NO");
                    getActivity().startActivity(i);


                }

            }
        });

        // Each opening tap rebuilds the account list through setUserDetails; the next tap hides
        // it.
        feedTitle.setTypeface(proxima);
        feedTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isUserNameViewVisible) {

                    isUserNameViewVisible = true;
                    setUserDetails();
                } else {
                    usersNameView.setVisibility(View.GONE);
                    isUserNameViewVisible = false;
                }
            }
        });


        // Chooses the loading path from the import argument. Any exception from either call is
        // caught and ignored.
        if (fromImageImport != null && fromImageImport.equalsIgnoreCase("yes")){
            try {
                dataHandler.getDataAndUploadDataAndHashtagsRetrofit("NO", getActivity(), getContext(), appManager.getAllUsersInApp());
            } catch (Exception e){
            }
        } else {
            try {
                dataHandler.getDataAndUploadDataAndHashtagsWithLoaderOnGridFragByRetrofit("NO", getActivity(), getContext());


            } catch (Exception e){
            }
        }



        // Called last because it needs bottomBarViewPager assigned and appManager and dataHandler
        // set by onCreate.
        setBottomAdapter();
        return v;
    }


    /**
     * Picks the bottom pager setup for dataHandler.currentUserID. A business account, or a true
     * result from shoulAPICallIrrepectiveOfCOnnection, gets an adapter built with 1 and stays on
     * item 0. Otherwise the adapter is built with 2 and pages flip on a timer.
     */
    public void setBottomAdapter(){

        if (appManager.isBusinessPage(dataHandler.currentUserID)){

            bottomBarAdapter = new BottomBarAdapter(getActivity().getSupportFragmentManager(), 1, "NO");
           bottomBarViewPager.setAdapter(bottomBarAdapter);
           bottomBarViewPager.setCurrentItem(0, true);

        } else {

            if (dataHandler.shoulAPICallIrrepectiveOfCOnnection(getContext(), getActivity())){

                bottomBarAdapter = new BottomBarAdapter(getActivity().getSupportFragmentManager(), 1, "NO");
                bottomBarViewPager.setAdapter(bottomBarAdapter);
                bottomBarViewPager.setCurrentItem(0, true);

            } else {

                bottomBarAdapter = new BottomBarAdapter(getActivity().getSupportFragmentManager(), 2, "NO");
                bottomBarViewPager.setAdapter(bottomBarAdapter);
                bottomBarViewPager.setCurrentItem(0, true);
                bottomBarViewPager.setScrollDurationFactor(2);
                // Both handlers bind to the calling thread's looper. The Timer tasks run on a
                // background thread and post to these handlers, so the pager is changed on the UI
                // thread.
                final Handler handler1     = new Handler();
                final Handler handler2     = new Handler();

                // Repeating flip: it swaps currentPage between 0 and 1 and shows it. Any other
                // value of currentPage is left unchanged. If the current account has since become
                // a business page, it jumps to the adapter's last item instead.
                final Runnable Update2 = new Runnable() {
                    @Override
                    public void run() {

                        if (appManager.isBusinessPage(dataHandler.currentUserID)){

                            bottomBarViewPager.setCurrentItem(bottomBarAdapter.getCount()-1, true);
                        } else {

                            if (currentPage ==1)
                                currentPage = 0;
                            else if (currentPage == 0)
                                currentPage = 1;
                            bottomBarViewPager.setCurrentItem(currentPage, true);


                        }
                    }
                };

                // First flip: it moves from page 0 to page 1, then starts the repeating timer that
                // runs Update2.
                final Runnable Update1 = new Runnable() {
                    @Override
                    public void run() {


                        if (appManager.isBusinessPage(dataHandler.currentUserID)){

                            bottomBarViewPager.setCurrentItem(bottomBarAdapter.getCount()-1, true);
                        } else {

                            if (currentPage == 0)
                                currentPage =1;

                            bottomBarViewPager.setCurrentItem(currentPage, true);

                            // A cancelled java.util.Timer cannot take new tasks, so the old shared
                            // timer is stopped and a new one is built. Without the cancel, the
                            // earlier timer would keep flipping as well.
                            if (timer != null) timer.cancel();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler2.post(Update2);
                                }
                            }, DELAY_MS, PERIOD_MS);
                        }
                    }
                };

                // Timeline from the call: Update1 runs at 3 s and shows page 1. Update2 then runs
                // at 6 s (page 0), at 36 s (page 1), at 66 s (page 0), and so on every 30 s.
                if (timer != null) timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() { // we are setting timer for switching pager views between two view for specific duration of time and
                    // in between that pager will stay on any one view.
                    @Override
                    public void run() {
                        handler1.post(Update1);
                    }
                }, DELAY_MS);



            }
        }


    }

    /**
     * Same setup as the no-argument form, but it checks business status for the given account id.
     * Its flip runnables do not re-check business status and do not cancel an existing timer
     * before creating one.
     */
    public void setBottomAdapter(String from){

        if (appManager.isBusinessPage(from)){
            bottomBarAdapter = new BottomBarAdapter(getActivity().getSupportFragmentManager(), 1, "NO");
            bottomBarViewPager.setAdapter(bottomBarAdapter);
            bottomBarViewPager.setCurrentItem(0, true);


        } else {

            if (dataHandler.shoulAPICallIrrepectiveOfCOnnection(getContext(), getActivity())){

                bottomBarAdapter = new BottomBarAdapter(getActivity().getSupportFragmentManager(), 1, "NO");
                bottomBarViewPager.setAdapter(bottomBarAdapter);
                bottomBarViewPager.setCurrentItem(0, true);

            } else {

                bottomBarAdapter = new BottomBarAdapter(getActivity().getSupportFragmentManager(), 2, "NO");
                bottomBarViewPager.setAdapter(bottomBarAdapter);
                bottomBarViewPager.setCurrentItem(0, true);
                bottomBarViewPager.setScrollDurationFactor(2);
                final Handler handler1     = new Handler();
                final Handler handler2     = new Handler();

                final Runnable Update2 = new Runnable() {
                    @Override
                    public void run() {

                        if (currentPage ==1)
                            currentPage = 0;
                        else if (currentPage == 0)
                            currentPage = 1;
                        bottomBarViewPager.setCurrentItem(currentPage, true);


                    }
                };

                final Runnable Update1 = new Runnable() {
                    @Override
                    public void run() {

                        if (currentPage == 0)
                            currentPage =1;

                        bottomBarViewPager.setCurrentItem(currentPage, true);


                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler2.post(Update2);
                            }
                        }, DELAY_MS, PERIOD_MS);

                    }
                };

                timer = new Timer();
                timer.schedule(new TimerTask() { // we are setting timer for switching pager views between two view for specific duration of time and
                    // in between that pager will stay on any one view.
                    @Override
                    public void run() {
                        handler1.post(Update1);
                    }
                }, DELAY_MS);


            }
        }

    }

    /**
     * For the current account, this removes every id listed in noItemsList from
     * dataHandler.tempImageItemList and from userData.ids, then empties noItemsList. If
     * currentUserID has no entry, userData is null and the exception is caught.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try
        {
            UserData userData = new UserData();
            userData = dataHandler.userDataMap.get(dataHandler.currentUserID);


            if (!userData.noItemsList.isEmpty()){

                for (int i =0; i<userData.noItemsList.size(); i++){

                    dataHandler.tempImageItemList.remove(userData.noItemsList.get(i));
                    userData.ids.remove(userData.noItemsList.get(i));



                }

                    userData.noItemsList.clear();
            }
        } catch (Exception e){
            e.printStackTrace();
        }


    }



    /**
     * Central account switch. It reads the pager index and updates the title, the token alert, the
     * delete and add state, currentUserID, the AccountSwitched event, the stored credentials, and
     * data loading or the bottom pager. If the index is past the end of usersLogedInn, everything
     * after the lookup is skipped.
     */
    @Override
    public void currentPos() {

        if (accountSwipeView != null) {
            try {

                currentPos = accountSwipeView.getCurrentItem();
                UserDetails userData = new UserDetails();

                try {
                    // Refreshes the account list only when it is empty, before indexing into it.
                    if (dataHandler.usersLogedInn.size() == 0) {
                        appManager.getUsersNameInApp();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    userData = dataHandler.usersLogedInn.get(currentPos);

                    if (userData == null){
                        return;
                    }

                    // For example, userName "alice" shows as "@alice".
                    feedTitle.setText("@" + userData.userName);

                    // The alert fires only when the account id appears in the stored expired-users
                    // preference or in dataHandler.tokenExpireUsers, and only while no token alert
                    // is showing.
                    if ((DataHandler.getImageData_Pref(getActivity(),"TokenExpiredUsers") != null || DataHandler.getImageData_Pref(getActivity(),"TokenExpiredUsers").equalsIgnoreCase("") || dataHandler.tokenExpireUsers != null)
                            && (DataHandler.getImageData_Pref(getActivity(),"TokenExpiredUsers").contains(userData.userIGId) || dataHandler.tokenExpireUsers.contains(userData.userIGId))
                            && !isTokenExpirationALertShown) {

                        // When offline, the one-time connectivity popup is shown instead of the
                        // token alert.
                        if (!dataHandler.isDeviceOnline(getActivity())) {
                            if (!isNoDataFoundAlertShown) {
                                isNoDataFoundAlertShown = true;
                                new ShowPopupForGettingErrorInJson().showDialog(getActivity(), "eeep", "Due to low internet connectivity we are unable to display your recent posts from Instagram.\nPlease check your connection and try again.");
                            }
                        } else {
                            showPop();
                        }

                    }

                    try {
                        // Disables delete for an account with no post ids. If the account has no
                        // entry in userDataMap, the exception is caught below and the rest of
                        // currentPos still runs.
                        if (dataHandler.userDataMap.get(userData.userIGId).ids.size() < 1) {
                            delete.setEnabled(false);
                            delete.setImageResource(R.drawable.delete);
                        } else {
                            delete.setEnabled(true);
                            delete.setImageResource(R.drawable.delete);

                            try {

                                     try {

                                         // Cancels the pending task and restores the add and
                                         // delete buttons to their usable look.
                                         if (tt != null){
                                             tt.cancel();
                                             if (add != null) {
                                                 add.setEnabled(true);
                                                 add.setAlpha(1.0f);

                                             }

                                             if (delete != null) {


                                 delete.setImageResource(R.drawable.delete);
                                             }

                                         }



                          // Leaving an account while in delete mode drops the pending deletions.
                          if (deleteBoolean) {

                                 deleteBoolean = false;
                             deletedItemList.clear();
                             deleteList.clear();
                             add.setEnabled(true);
                             add.setAlpha(1.0f);

                              delete.setImageResource(R.drawable.delete);
                          }

                          } catch (Exception e) {
                              e.printStackTrace();
                          }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                    }catch (Exception e){
                                e.printStackTrace();
                            }


                   // Set only after the checks above, which read the account from userData rather
                   // than currentUserID. Subscribers receive true only when isBusinessPage is
                   // exactly "1".
                   dataHandler.currentUserID = userData.userIGId;
                    GlobalBus.getBus().post(new EventClass.AccountSwitched(userData.isBusinessPage.equals("1")));

                    // Persists the selected account's token, name and id so later readers of these
                    // preferences see the account now on screen.
                    dataHandler.setImageData_Pref(getContext(),"User_AccessToken", userData.accessToken);
                    dataHandler.setImageData_Pref(getContext(),"User_UserName", userData.userName);
                    dataHandler.setImageData_Pref(getContext(),"User_UserIGId", userData.userIGId);

                    try {

                        // A value of "0" loads posts from the database and server and ends any
                        // fake drag on the bottom pager. Any other value, including ones other
                        // than "1", moves the bottom pager to its last item and checks
                        // registration.
                        if (userData.isBusinessPage.equals("0")){


                            appManager.getAllDataFromDBAndServer(getActivity(),userData.userIGId);



                            if (bottomBarViewPager.getAdapter() != null && bottomBarViewPager.isFakeDragging()){

                                bottomBarViewPager.endFakeDrag();


                            }

                        } else {


                            if (bottomBarViewPager != null && bottomBarViewPager.getAdapter() != null){
                                bottomBarViewPager.setCurrentItem(bottomBarViewPager.getAdapter().getCount() -1);
                            }

                            ApiCalls.checkUserRegistered(userData.userIGId);


                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }


                } catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                } catch (Exception e){

                }



            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    /**
     * Sets the flag before showing the dialog, so a page selection while it is open does not add a
     * second alert.
     */
    public void showPop( ){

        isTokenExpirationALertShown = true;
        new ShowTokenExpirationAlert().showDialog(getActivity(), "eeep", "We're unable to display your live posts as your authentication with Instagram has expired.\nTo restore your connection, please login to Instagram again.");

    }

    /**
     * Builds a new adapter, view pool and layout manager each time the list opens. The panel
     * becomes visible only after everything else succeeds.
     */
    public void setUserDetails(){
        try {
            usersAdapter = new UsersAdapter("NO", getActivity(), getContext(), false, appManager.getAllUsersInApp());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(usersAdapter);
            usersNameView.setVisibility(View.VISIBLE);

        } catch (Exception e){

            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Deletes the app cache directory recursively; any exception is ignored.
     */
    public  static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { }
    }

    /**
     * Depth-first delete. For cache/a/b.txt it removes b.txt, then a, then cache. It returns false
     * at the first entry that fails, leaving later entries in place. It also returns false for a
     * null or nonexistent path.
     */
    public  static boolean deleteDir(File dir) {
        if (dir!= null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success)
                { return false; }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
        { return dir.delete(); }
        else
        { return false; }
    }



    /**
     * Inner, not static, so its button handlers can use the enclosing fragment's activity and
     * token-alert flag.
     */
    public class ShowTokenExpirationAlert {

        /**
         * The dialog cannot be cancelled, so only its two buttons close it. The OK button opens
         * the activity's page through gotoPage and leaves the flag set. The cancel button clears
         * the flag, so the alert can show again on a later selection.
         */
        public void showDialog(Activity activity, String title, String msg){
            final Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.token_expiration_popup);
            // A transparent window background leaves only the popup layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            ProximaNovaBold text = (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
            CustomFontTextView text1 = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
            ProximaNovaRegular dialogButton = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);
            ProximaNovaRegular dialogButton1 = (ProximaNovaRegular) dialog.findViewById(R.id.cancelButtonTwoBtnPopup);

            text.setText(title);
            text1.setText(msg);

            // if button is clicked, close the custom dialog

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                   try {
                       ((PlanGridActivity)getActivity()).gotoPage();
                   } catch (Exception e){
                       e.printStackTrace();
                   }

                    dialog.dismiss();
                }
            });

            dialogButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    isTokenExpirationALertShown = false;

                    dialog.dismiss();
                }
            });


            dialog.show();


        }
    }

   }
