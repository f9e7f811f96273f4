/*
 * Hosts the plan grid screen and routes accounts, logins, permissions and purchases around it.
 * onCreate wires the upgrade popup buttons, copies the account named by a "user_id" extra into
 * preferences, attaches PlanGridFragment3 to container_grid, binds the Play billing service and
 * starts the data sync. Instagram login runs in a WebView that watches for an access-token
 * redirect, while Facebook login goes through FBTaskMgr and a page chooser before manageFbLogin
 * stores the account. Purchase results set preference flags and may open a chooser whose
 * checkboxes fill DataHandler.usersToNotRemove, after which the delete methods remove every other
 * account and its posts. Much state is shared through static fields on PlanGridFragment3,
 * DrawerFragment, DataHandler and this class, so the fragment's views must exist before gotoPage,
 * addFragView or setUserPlannOnGridPage run.
 */
package com.symero.planyourgramScheduler.activities;

import android.Manifest;
import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.asyncTask.AsyncTaskForGettingUsersDetails;
import com.symero.planyourgramScheduler.asyncTask.AsynchSaveImageToPlannFolderGrid;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FBTaskMgr;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.RoundImage;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.dialogs.NoPermissionAlert;
import com.symero.planyourgramScheduler.setting.Constant;
import com.symero.planyourgramScheduler.util.PermissionUtil;
import com.symero.planyourgramScheduler.util.PermissionUtil.PermissionAskListener;
import com.symero.planyourgramScheduler.views.Adapters.AccountsImageViewPagerAdapter;
import com.symero.planyourgramScheduler.views.Adapters.BottomBarAdapter;
import com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment;
import com.symero.planyourgramScheduler.views.Fragments.DrawerFragment;
import com.symero.planyourgramScheduler.views.Fragments.LoginBottomDialogFragment;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.Store;
import com.symero.planyourgramScheduler.views.Fragments.UpgradeNowFragment;
import com.symero.planyourgramScheduler.views.Fragments.WhatsNew2Fragment;
import com.symero.planyourgramScheduler.views.dialogs.ChooseOneAccountDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Activity for the grid screen; many of its fields are static so that fragments, adapters and
 * timers can reach the chooser views and counters without holding a reference to the instance.
 */
public class PlanGridActivity extends BaseActivity {
    /**
     * Holds the most recent Instagram user-detail task, which Callback starts once the token
     * redirect has been seen.
     */
    public static AsyncTaskForGettingUsersDetails aSyncTask ;
    /**
     * Static reference to the latest instance, set in onCreate; the gallery paths finish the
     * activity through it as well as through this.
     */
    public static Activity gactivity;
    /**
     * Set to true once a token redirect has been handled, so that later redirects on the same
     * login page do not start a second detail task; gotoPage sets it back to false for each new
     * login.
     */
    public boolean isInstaTokenRecieved = false;
    private Fragment fragment;
    @Nullable
    private WebView webView = null;
    /**
     * Back-press counter for exit: 0 means the next press shows the exit hint, and 1 means the
     * next press finishes; a timer sets it back to 0 after 3000 ms.
     */
    private int count = 0;
    private DataHandler dataHandler;
    private AsynchSaveImageToPlannFolderGrid asynchSaveImageToPlannFolderGrid;
    private AppManager appManager;
    private ImageView cancelStrategyUpgradePopup;
    private LinearLayout okButtonStartegy, okButtonStories;
    public RelativeLayout upgradePopupForStrategy, upgradePopupForStories;
    public FrameLayout planGridViewRootView;
    private FrameLayout containerGrid;
    /**
     * Request code for the app-details settings screen opened by setRequestPermissionSetting.
     */
    public static final int REQUEST_PERMISSION_SETTING = 3;
    /**
     * Request code for the storage request made before opening the gallery;
     * onRequestPermissionsResult opens CustomGalleryActivity when it returns granted.
     */
    private int STORAGE_PER = 4;
    /**
     * Request code for the storage request made before Instagram login; a granted result leads to
     * gotoPage.
     */
    private int STORAGE_PER_LOGIN = 5;
    /**
     * Request code used for the camera permission; a granted result starts the capture intent.
     */
    private int LOC_PER = 1;

    /**
     * Bottom-bar page (0 or 1) that the rotation runnables in setUserPlannOnGridPage toggle; it is
     * static, so the value carries over between instances.
     */
    public static int currentPage = 0;
    /**
     * Interval of 30 seconds between bottom-bar page flips once the repeating timer is running.
     */
    static long PERIOD_MS = 30000;
    /**
     * list of users to choose from when the plan allows fewer accounts
     */
    public static RecyclerView recyclerViewUserName;
    /**
     * Panel that holds the account chooser; setUserNametoChooseForOneAccount slides it up and
     * hideUserList hides it again.
     */
    public static RelativeLayout usersListContainer;
    /**
     * Delay of 3 seconds before the first bottom-bar switch, and before the repeating toggle
     * starts.
     */
    static final long DELAY_MS = 3000;
    /**
     * Current chooser adapter; setUserNametoChooseForOneAccount replaces it each time the chooser
     * opens.
     */
    public static ChooseUserForLittleGridAdapter chooseUserForLittleGridAdapter;
    public static TextView okButton, cancelbtn;
    /**
     * Number of checked rows in the chooser. The checkbox listener raises and lowers it, and the
     * over-limit click handler sets it back to 0.
     */
    public static int userSelectedCount;
    public static LinearLayout scheduledToolTip;
    public static ImageView scheduledArrow, tooltipArrowButton;
    /**
     * Request code for the GET_ACCOUNTS permission; a granted result opens DriveRESTAPIActivity.
     */
    private int GET_ACCOUNTS_LOC_PER = 2;
    @NonNull
    private Boolean isFromNotif = false;
    /**
     * Request code passed to the Play services error dialog in
     * showGooglePlayServicesAvailabilityErrorDialog.
     */
    public static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    /**
     * Created in onCreate around this activity; onActivityResult forwards every result to it
     * first, so Facebook login results reach it before the camera and purchase handling.
     */
    FBTaskMgr fbTaskMgr;

    @Nullable
    private IInAppBillingService mService;
    /**
     * Builds the screen, then chooses the current account and attaches the grid fragment before
     * binding billing and starting the sync.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
     protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_grid);
        fbTaskMgr = new FBTaskMgr(this);
        // Publishes this instance through the static gactivity before any click handler can use
        // it.
        gactivity = PlanGridActivity.this;
        dataHandler = DataHandler.getInstance();
        planGridViewRootView = findViewById(R.id.planGridViewRootView);

        // Each view lookup and listener registration sits in its own try, so a failure in one is
        // printed and the rest of onCreate still runs.
        try {
            containerGrid = findViewById(R.id.mainContainer);
            // A tap anywhere on the main container closes the stories upgrade popup.
            containerGrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgradePopupForStories.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            okButtonStartegy = findViewById(R.id.okButtonStartegy);
            // Both OK buttons close both upgrade popups, so neither stays on top of the Store
            // fragment that DataHandler adds to mainContainer.
            okButtonStartegy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgradePopupForStrategy.setVisibility(View.GONE);
                    upgradePopupForStories.setVisibility(View.GONE);
                    dataHandler.addStoreFragment(PlanGridActivity.this, R.id.mainContainer, "Store");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            okButtonStories = findViewById(R.id.okButtonStories);
            okButtonStories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgradePopupForStories.setVisibility(View.GONE);
                    upgradePopupForStrategy.setVisibility(View.GONE);
                    dataHandler.addStoreFragment(PlanGridActivity.this, R.id.mainContainer, "Store");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cancelStrategyUpgradePopup = findViewById(R.id.cancelStrategyUpgradePopup);
            // The cancel icon closes only the strategy popup.
            cancelStrategyUpgradePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgradePopupForStrategy.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        DataHandler.minPosition = 999;
        // The application object is the AppManager; getUsersNameInApp is called before the loop
        // below reads dataHandler.usersLogedInn.
        appManager = (AppManager) getApplication();
        appManager.getUsersNameInApp();
        FragmentManager fragmentManagerGrid = getSupportFragmentManager();
        // With a "user_id" extra, the first logged-in account whose userIGId matches it (ignoring
        // case) becomes the current one: its token, name, id and list index go into preferences.
        // For example, a match at index 2 stores CurrentIndex "2"; with no match, preferences stay
        // as they were.
        if (getIntent().getStringExtra("user_id") != null) {
            String instaId = getIntent().getStringExtra("user_id");
            for (int i = 0; i < dataHandler.usersLogedInn.size(); i++) {

                UserDetails details = dataHandler.usersLogedInn.get(i);

                if (instaId.equalsIgnoreCase(details.userIGId)) {
                    DataHandler.setImageData_Pref(getApplicationContext(), "User_AccessToken", details.accessToken);
                    DataHandler.setImageData_Pref(getApplicationContext(), "User_UserName", details.userName);
                    DataHandler.setImageData_Pref(getApplicationContext(), "User_UserIGId", details.userIGId);
                    DataHandler.setImageData_Pref(getApplicationContext(), "CurrentIndex", "" + i);
                    break;
                }
            }

        }
        // The FromImageImport value is passed to the fragment as an argument. Both branches
        // replace container_grid under the tag "PlanGridFragment3" and use
        // commitAllowingStateLoss, which does not throw if state has already been saved.
        if (getIntent().getStringExtra("FromImageImport") != null) {
            String FromImageImport = getIntent().getStringExtra("FromImageImport");
            fragment = new PlanGridFragment3();
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putString("FromImageImport", FromImageImport);
            fragment.setArguments(fragmentBundle);
            fragmentManagerGrid.beginTransaction().replace(R.id.container_grid, fragment, "PlanGridFragment3").commitAllowingStateLoss();
        } else {
            fragment = new PlanGridFragment3();
            fragmentManagerGrid.beginTransaction().replace(R.id.container_grid, fragment , "PlanGridFragment3").commitAllowingStateLoss();
        }
       // Binds the Play billing service; once connected, mServiceConnGrid queries the owned
       // subscriptions.
       setUpServiceConnectionGird(mServiceConnGrid);

       String screen = "NO";
        // "NO" is the screen flag that DataHandler.getDataAndUploadDataRetrofit receives for this
        // screen.
        getDataAndUploadDataRetrofitPlanGridActivity(screen);
        sendDeviceIdToFbServer();

    }

    /**
     * Shows the Facebook page chooser as a bottom sheet. When a page is confirmed, FBTaskMgr
     * fetches its details, and its auth callback hands the finished UserDetails to manageFbLogin,
     * which stores the account.
     */
    public void showChooseAccount (List<com.symero.planyourgramScheduler.model.UserDetails> fbPageDetails){


        FragmentManager fragmentManager= getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        String fragmentTag = "choose account Bottom Sheet";
        new ChooseOneAccountDialog.Builder().setAdapterData(fbPageDetails)
                .setChooseAccountListner(new ChooseOneAccountDialog.ChooseAccountListner() {
            @Override
            public void onOkButtonClicked(com.symero.planyourgramScheduler.model.UserDetails fbPageData) {
                /*Get details of the selected page, then log in with it */
                fbTaskMgr.getFbPageDetails(fbPageData);

                fbTaskMgr.setFbPageAuthListner(new FBTaskMgr.FbPageAuthListner() {
                    @Override
                    public void authenticateFbPageOnServer(com.symero.planyourgramScheduler.model.UserDetails userDetails) {

                        manageFbLogin(PlanGridActivity.this, userDetails);
                    }
                });


            }
        }).build().show(fragmentTransaction, fragmentTag);
    }

    /**
     * Shows the login bottom sheet. The Instagram option opens the WebView login or the Store,
     * depending on the account limit; the Facebook option checks the Room limits before starting
     * Facebook login.
     */
    public void showLoginBottomView() {

        FragmentManager fragmentManager= getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LoginBottomDialogFragment bottomDialogFragment = new LoginBottomDialogFragment(new LoginBottomDialogFragment.LoginBottomMenuListner() {
            @Override
            public void onInstaLoginClicked() {
                // Instagram login is allowed only while fewer accounts are logged in than the plan
                // permits; for example, 3 accounts with 3 permitted opens the Store fragment
                // instead.
                if (dataHandler.usersLogedInn.size()<dataHandler.getPermittedAccount(PlanGridActivity.this)) {
                    gotoPage();
                }else {
                    FragmentManager fragmentManager= getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    Store storeF = new Store();
                    fragmentTransaction.add(R.id.mainContainer, storeF, "Store").show(storeF).commitAllowingStateLoss();
                }

            }

            @Override
            public void onFbLoginClicked(){

                // The Facebook limits come from the Room database: how many Facebook accounts are
                // logged in, and the highest account count any stored purchase allows.
                FacebookApiDatabase db = FacebookApiDatabase.getRoomDatabase(PlanGridActivity.this);
                int instaIdCount = db.userDetailsDAO().getFbLoggedInAccountsCount();
                int permittedAccount = db.fbPurchaseDAO().getMaxAccountPermitted();

                Log.e("PlanGrid", "permittedAccount: "+permittedAccount + " :loggedIn: "+instaIdCount);

                // Sends the user to the Facebook shop when the limit is reached. The instaIdCount
                // != 0 test means a user with no Facebook accounts can always log in, even when
                // the permitted count is 0; with 1 permitted and 1 logged in, the shop opens.
                if (instaIdCount >= permittedAccount && instaIdCount != 0) {

                    /*Go to BuyScreen*/
                    Intent intent = new Intent(PlanGridActivity.this, FbShopActivity.class);
                    startActivity(intent);

                }else {

                    /*Login with FB*/
                    fbTaskMgr.loginFB();
                    // Once FBTaskMgr has parsed the user's pages, a non-empty list opens the
                    // chooser and an empty list shows a toast saying no linked Instagram account
                    // was found.
                    fbTaskMgr.setFbDataParseListner(new FBTaskMgr.FbDataParseListner() {
                        @Override
                        public void onFageListCreated(List<com.symero.planyourgramScheduler.model.UserDetails> userList) {
                            /*Show List of available pages*/
                            if (userList.size()>0) {
                                showChooseAccount(userList);
                            }else {
                                Toast.makeText(PlanGridActivity.this, "We can't seem to find an Instagram Account linked to your Facebook login.", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });




                }
            }

        });

        // Shows the sheet through the transaction, so the fragment manager handles committing it.
        bottomDialogFragment.show(fragmentTransaction, "Custom Bottom Sheet");

    }



    /**
     * Stores a Facebook-page account in the SQLite database and in Room, and mirrors it into
     * DataHandler.userDetailsHashmap as a business page. It then makes the account current in
     * preferences and appends a pager page for it. Each stage catches its own exceptions, so a
     * storage failure still lets the preference and pager steps run.
     */
    public void manageFbLogin(Activity activity, com.symero.planyourgramScheduler.model.UserDetails users){

        /*
         * Save UserDetails in Database and roomDatabase*/
            try {
                DataBaseOperations dataBaseOperationns = DataBaseOperations.getInstance(this);
                dataBaseOperationns.saveUserformation(dataBaseOperationns, users);
                users.saveToRoomDb(activity.getBaseContext());

                /*save to DataHandler.userDetails*/
                com.symero.planyourgramScheduler.dataHolder.UserDetails userDetails = new com.symero.planyourgramScheduler.dataHolder.UserDetails();

                userDetails.userName = users.getUserName();
                userDetails.userIGId = users.getUserIGId();
                userDetails.profilePicUrl = users.getProfilePicUrl();
                userDetails.accessToken = users.getAccessToken();
                userDetails.pageId = users.getPageId();
                // Marks this entry as a business-page account, unlike accounts added through the
                // Instagram WebView login.
                userDetails.isBusinessPage = "1";
                DataHandler.userDetailsHashmap.put(users.getUserIGId(), userDetails);

            }catch (Exception e){
                e.printStackTrace();
            }


            try {
                /*Store the current user in preferences*/
                DataHandler.setImageData_Pref(activity, "User_UserName", users.getUserName());

                DataHandler.setImageData_Pref(activity, "CurrentIndex", "0");

                DataHandler.setImageData_Pref(activity, "User_UserIGId", users.getUserIGId());

                /*
                 * add a page for the new account to the pager*/
                try {
                    /*Update View Pager and select latest added account*/
                    AccountPagerFragment fragment = new AccountPagerFragment();
                    Bundle fragmentBundle = new Bundle();
                    fragmentBundle.putString("user_name", users.getUserName());
                    fragmentBundle.putString("user_id", users.getUserIGId());
                    fragmentBundle.putString("access_token", users.getAccessToken());
                    fragment.setArguments(fragmentBundle);

                    // Adding to the static fragmentList grows the pager by one page, and
                    // setCurrentItem(size - 1) then selects that new page; for example, two
                    // earlier accounts give a size of 3, so item 2 is selected.
                    PlanGridFragment3.fragmentList.add(fragment);

                    // The pager is refreshed only when the grid fragment's swipe view exists and
                    // DataHandler can find the "NO" pager; otherwise the new fragment stays in the
                    // list until the pager is next rebuilt.
                    if (PlanGridFragment3.accountSwipeView!=null) {


                        if (dataHandler.getDesiredViewPager("NO") != null) {

                            dataHandler.refreshAccountSwipeViewAdapter("NO", PlanGridFragment3.accountSwipeView);

                            dataHandler.getDesiredViewPager("NO").setCurrentItem(PlanGridFragment3.fragmentList.size()-1);

                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        sendDeviceIdToFbServer();

    }

    public void sendDeviceIdToFbServer(){
    }

    public void getFbAccountSubscriptionDetails () {

    }

    /**
     * Starts a new activity with the intent that launched this one; this instance is not finished
     * here.
     */
    public void restartActivity() {

        Intent intent = getIntent();
        startActivity(intent);

    }

    /**
     * Refreshes the DataHandler singleton reference, then passes the screen flag, this activity
     * and the base context to its sync method.
     */
    public void getDataAndUploadDataRetrofitPlanGridActivity(String fromOtherScreen) {
        dataHandler = DataHandler.getInstance();
        dataHandler.getDataAndUploadDataRetrofit(fromOtherScreen, PlanGridActivity.this, getBaseContext());
    }

    /**
     * Binds the Play billing service by action and package using the application context.
     * BIND_AUTO_CREATE starts the service if it is not already running, and any exception while
     * binding is printed instead of being thrown.
     */
    public void setUpServiceConnectionGird(@NonNull ServiceConnection serviceConnection){
        try {
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        }catch (Exception e){
            e.printStackTrace();
        }


    }


   @Nullable
   ServiceConnection mServiceConnGrid=new ServiceConnection() {
       @Override
       public void onServiceDisconnected(ComponentName name) {
           mService = null;

       }

       @Override
       public void onServiceConnected(ComponentName name,
                                      IBinder service) {
           mService = IInAppBillingService.Stub.asInterface(service);
           checkPurchageProduct(mService);
       }
   };

    /**
     * Asks the billing service for this package's owned subscriptions and goes through each
     * purchase record. Remote and parse failures are caught and printed, so they never reach the
     * connection callback.
     */
    public void checkPurchageProduct(@NonNull IInAppBillingService iInAppBillingService){

        // Billing API version 3, item type "subs" and a null continuation token request the first
        // page of owned subscriptions.
        try{Bundle ownedItems = iInAppBillingService.getPurchases(3, getPackageName(), "subs", null);


        Log.d("Owned", "TEST : " + ownedItems.toString());
        int response = ownedItems.getInt("RESPONSE_CODE");
        // A RESPONSE_CODE of 0 is the billing service's OK result; for any other code the lists
        // are not read.
        if (response == 0) {
            ArrayList<String> ownedSkus =
                    ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> purchaseDataList =
                    ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList =
                    ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE");
            String continuationToken =
                    ownedItems.getString("INAPP_CONTINUATION_TOKEN");


            // Each purchase record is a JSON string; an entry that fails to parse stops the loop
            // through the inner catch.
            if(purchaseDataList.size() > 0){
                try {
                    for(int i = 0; i < purchaseDataList.size(); i++){
                        String purchaseData = purchaseDataList.get(i);
                        JSONObject object = new JSONObject(purchaseData);

                        String productId = object.getString("productId");

                        long purchaseTime= object.getInt("purchaseTime");

                        boolean autoRenewing=object.getBoolean("autoRenewing");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }}
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Unbinds the billing connection when the activity is destroyed; if the service was never
     * bound, the exception is printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mServiceConnGrid != null) {
                unbindService(mServiceConnGrid);
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Handles a relaunch of the running activity. A matching "user_id" updates the current-account
     * preferences. If the pager already exists it jumps to that account's index instead of storing
     * CurrentIndex; for example, a match at index 1 calls setCurrentItem(1) and refreshes the
     * adapter.
     */
    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // Reloads the app's users before the loop reads dataHandler.usersLogedInn.
        appManager.getUsersNameInApp();
        if (intent.getStringExtra("user_id") != null) {
            String instaId = intent.getStringExtra("user_id");
            for (int i = 0; i < dataHandler.usersLogedInn.size(); i++) {

                UserDetails details = new UserDetails();
                details = dataHandler.usersLogedInn.get(i);

                if (instaId.equalsIgnoreCase(details.userIGId)) {
                    DataHandler.setImageData_Pref(getApplicationContext(), "User_AccessToken", details.accessToken);
                    DataHandler.setImageData_Pref(getApplicationContext(), "User_UserName", details.userName);
                    DataHandler.setImageData_Pref(getApplicationContext(), "User_UserIGId", details.userIGId);
                    if (PlanGridFragment3.accountSwipeView == null) {
                        DataHandler.setImageData_Pref(getApplicationContext(), "CurrentIndex", "" + i);
                    } else {
                        PlanGridFragment3.accountSwipeView.setCurrentItem(i);
                        dataHandler.refreshAccountSwipeViewAdapter("NO", PlanGridFragment3.accountSwipeView);
                    }
                    break;
                }

            }


        }
        // a plan for fewer accounts bought from the hashtag screen: the account to keep is chosen here
        if (intent.getStringExtra("ChooseAccountFor") != null) {
            // The extra holds the purchase key that the chooser writes as a flag when the user
            // confirms.
            setUserNametoChooseForOneAccount(intent.getStringExtra("ChooseAccountFor"));
        }
    }

    /**
     * Each pause sets the static DataHandler.isDataLoadingFromCamera and clears isPlannChecked on
     * the singleton, whether or not the activity is coming back.
     */
    @Override
    public void onPause() {
        super.onPause();
        DataHandler.isDataLoadingFromCamera = true;
        dataHandler.isPlannChecked = false;

    }

    /**
     * On resume, registers app activation with the Facebook events logger. It then refreshes the
     * visible account page when the grid fragment reports a return from the S1 or S2 screens, and
     * finally clears the return flags for the gallery screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AppEventsLogger.activateApp(getApplication());
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.d("in activity : ", " TEst : ");
        appManager = (AppManager) getApplication();

        try {


            if (!isFromNotif) {


                // The refresh needs DataHandler.reEntry, an existing grid fragment and one of the
                // two return flags; the flags are cleared first, so the refresh happens once for
                // each return.
                if (dataHandler.reEntry) {
                    if (PlanGridFragment3.fragment != null) {
                        if (PlanGridFragment3.backFromS1 || PlanGridFragment3.backFromS2) {

                            PlanGridFragment3.backFromS1 = false;
                            PlanGridFragment3.backFromS2 = false;

                            if (PlanGridFragment3.accountSwipeView != null) {

                                // Casts the pager adapter to AccountsImageViewPagerAdapter and the
                                // current item to AccountPagerFragment, then updates it with the
                                // user at the same index in getAllUsersInApp. For example, item 1
                                // uses the second user's id. A different adapter or fragment type
                                // throws and is caught below.
                                AccountPagerFragment gridEditFragment = (AccountPagerFragment) ((AccountsImageViewPagerAdapter) PlanGridFragment3.accountSwipeView.getAdapter()).getItem(PlanGridFragment3.accountSwipeView.getCurrentItem());
                                appManager = (AppManager) getApplication();
                                appManager.getUsersNameInApp();
                                gridEditFragment.onUpdateView(this, appManager, appManager.getAllUsersInApp().get(PlanGridFragment3.accountSwipeView.getCurrentItem()).userIGId);
                            }

                        }
                    }

                }

                // These return flags are only cleared here; no refresh depends on them.
                if (PlanGridFragment3.backFromCGA || PlanGridFragment3.backFromCPGA) {

                    PlanGridFragment3.backFromCGA = false;
                    PlanGridFragment3.backFromCPGA = false;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the repost or gallery screen only when write-storage permission is already granted;
     * otherwise it starts the permission flow. A "yes" fromRepost clears the pending repost list
     * and opens Repost. Any other value opens CustomGalleryActivity, marks backFromCGA and
     * finishes this activity.
     */
    public void checkForPermission(boolean isCarousel, String isStoryActivity, String isCreateStrategyActivity, @Nullable String fromRepost) {
        if (fromRepost != null && fromRepost.equalsIgnoreCase("yes")) {
            int result = ActivityCompat.checkSelfPermission(PlanGridActivity.this, permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                dataHandler.repostArrayListToAddPosts.clear();
                Intent intent = new Intent(PlanGridActivity.this, Repost.class);
                intent.putExtra("GridActivity", true);
                intent.putExtra("StoryActivity", isStoryActivity);
                intent.putExtra("FromStrategy", isCreateStrategyActivity);
                startActivity(intent);

            } else {
                requestPermissionInApp();
            }

        } else {
            int result = ActivityCompat.checkSelfPermission(PlanGridActivity.this, permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(PlanGridActivity.this, CustomGalleryActivity.class);
                intent.putExtra("GridActivity", true);
                intent.putExtra("IsCarousel", isCarousel);
                intent.putExtra("StoryActivity", isStoryActivity);
                intent.putExtra("FromStrategy", isCreateStrategyActivity);
                PlanGridFragment3.backFromCGA = true;
                startActivity(intent);
                // gactivity is the static latest instance, which is normally this activity, and
                // both are finished so the grid is not left behind the gallery.
                gactivity.finish();
                this.finish();
            } else {
                requestPermissionInApp();
            }
        }
    }

    /**
     * Lets PermissionUtil choose the path. A first request shows the system dialog with
     * STORAGE_PER, so a grant opens the gallery. A previous denial or a disabled permission shows
     * the settings alert instead, and an already granted permission does nothing.
     */
    public void requestPermissionInApp() {
        try {

            PermissionUtil.checkPermission(this, getApplicationContext(), permission.WRITE_EXTERNAL_STORAGE, new PermissionAskListener() {
                @Override
                public void onPermissionAsk() {

                    ActivityCompat.requestPermissions(PlanGridActivity.this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PER);
                }

                @Override
                public void onPermissionPreviouslyDenied() {
                    try {
                        NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                        noPermissionAlert.showDialog(PlanGridActivity.this, "Alert!", "Please Grant Storage permission in app setting.");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionDisabled() {
                    try {
                        NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                        noPermissionAlert.showDialog(PlanGridActivity.this, "Alert!", "Please Grant Storage permission in app setting.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionGranted() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as requestPermissionInApp, but with STORAGE_PER_LOGIN, so a grant leads to the
     * Instagram login page instead of the gallery.
     */
    public void requestWriteStoragePermissionInApp() {
        try {
            PermissionUtil.checkPermission(this, getApplicationContext(), permission.WRITE_EXTERNAL_STORAGE, new PermissionAskListener() {
                @Override
                public void onPermissionAsk() {

                    ActivityCompat.requestPermissions(PlanGridActivity.this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PER_LOGIN);
                }

                @Override
                public void onPermissionPreviouslyDenied() {
                    try {
                        NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                        noPermissionAlert.showDialog(PlanGridActivity.this, "Alert!", "Please Grant Storage permission in app setting.");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionDisabled() {
                    try {
                        NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                        noPermissionAlert.showDialog(PlanGridActivity.this, "Alert!", "Please Grant Storage permission in app setting.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionGranted() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the camera, both a first request and a request after an earlier denial show the system
     * dialog with LOC_PER; a disabled permission shows nothing.
     */
    public void requestCameraPermissionInApp() {
        try {
            PermissionUtil.checkPermission(this, this, Manifest.permission.CAMERA,
                    new PermissionAskListener() {
                        @Override
                        public void onPermissionAsk() {
                            ActivityCompat.requestPermissions(
                                    PlanGridActivity.this, new String[]{Manifest.permission.CAMERA}, LOC_PER);
                        }

                        @Override
                        public void onPermissionPreviouslyDenied() {
                            ActivityCompat.requestPermissions(
                                    PlanGridActivity.this, new String[]{Manifest.permission.CAMERA}, LOC_PER);
                        }

                        @Override
                        public void onPermissionDisabled() {
                        }

                        @Override
                        public void onPermissionGranted() {


                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch checks the current permission state again instead of reading grantResults, so a
     * permission that is already granted still counts as granted. The four request codes are
     * tested one after another.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == GET_ACCOUNTS_LOC_PER) {
            // 0 is PackageManager.PERMISSION_GRANTED; the Drive screen opens with SplashActivity
            // false.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == 0) {
                Intent intent = new Intent(this, DriveRESTAPIActivity.class);
                intent.putExtra("SplashActivity", false);
                startActivity(intent);

            }

        }

        if (requestCode == LOC_PER) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
                // permission is granted

                try {
                    // The photo path is a timestamp plus ".jpg" in the public Pictures directory.
                    // It is kept in the static DataHandler.pictureImagePath so that
                    // onActivityResult can find the file after the camera returns.
                    String timeStamp = dataHandler.getTimeStamp() + ".jpg";
                    DataHandler.pictureImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + timeStamp;
                    File file = new File(DataHandler.pictureImagePath);
                    Uri outputFileUri = DataHandler.getFileUri(getApplicationContext(), file);

                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full-size photo to that Uri instead
                    // of returning a thumbnail; the result comes back under
                    // AccountPagerFragment.CAMERA_REQUEST.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                    startActivityForResult(cameraIntent, AccountPagerFragment.CAMERA_REQUEST);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // After a storage grant from the gallery request, opens the gallery with "no" for the
        // carousel, story and strategy extras, then finishes like checkForPermission.
        if (requestCode == STORAGE_PER) {

            if (ActivityCompat.checkSelfPermission(PlanGridActivity.this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(PlanGridActivity.this, CustomGalleryActivity.class);
                intent.putExtra("GridActivity", true);
                intent.putExtra("IsCarousel", "no");
                intent.putExtra("StoryActivity", "no");
                intent.putExtra("FromStrategy", "no");
                PlanGridFragment3.backFromCGA = true;
                startActivity(intent);
                gactivity.finish();
                this.finish();

            }
        }


        // After a storage grant from the login request, continues with the Instagram WebView
        // login.
        if (requestCode == STORAGE_PER_LOGIN) {

            if (ActivityCompat.checkSelfPermission(PlanGridActivity.this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                gotoPage();
            }
        }
    }


    /**
     * Shows a hint and opens this app's details page in system settings through a "package:" Uri;
     * the result returns with REQUEST_PERMISSION_SETTING.
     */
    private void setRequestPermissionSetting() {

        display("Please Grant Storage permission in app setting.");

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }


    /**
     * Centers the toast text by finding the standard android.R.id.message TextView in the toast's
     * view; if it is not found, the toast is shown without centering.
     */
    private void display(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT);
        TextView textView = toast.getView().findViewById(android.R.id.message);
        if (textView != null) textView.setGravity(Gravity.CENTER);
        toast.show();
    }

    /**
     * Back press works in stages. It first stops the grid fragment's tt timer and re-enables the
     * add button. Then it either leaves delete mode or applies the press-twice-to-exit rule.
     */
    @Override
    public void onBackPressed() {
        try {

            if (PlanGridFragment3.tt != null) {

                PlanGridFragment3.tt.cancel();
                if (PlanGridFragment3.add != null) {

                    PlanGridFragment3.add.setEnabled(true);
                    PlanGridFragment3.add.setAlpha(1.0f);
                }
                if (PlanGridFragment3.delete != null) {

                    PlanGridFragment3.delete.setImageResource(R.drawable.delete);
                }
            }
            // In delete mode a back press only leaves that mode: it clears both selection lists
            // and restores the add button and delete icon, and the activity stays open.
            if (PlanGridFragment3.deleteBoolean == true) {

                PlanGridFragment3.deleteBoolean = false;
                PlanGridFragment3.deletedItemList.clear();
                PlanGridFragment3.deleteList.clear();
                PlanGridFragment3.add.setEnabled(true);
                PlanGridFragment3.add.setAlpha(1.0f);
                PlanGridFragment3.delete.setImageResource(R.drawable.delete);
            } else {
                // A new Timer and reset task are created on every press outside delete mode, but
                // the task is scheduled only on the first press.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        count = 0;
                    }
                };

                // Example: the first press sets count from 0 to 1, shows the hint and schedules a
                // reset after 3000 ms. A second press within 3 seconds sees 1 and finishes; after
                // 3 seconds the task sets count back to 0, so the next press shows the hint again.
                if (count == 0) {
                    count = count + 1;
                    PlanGridFragment3.isTokenExpirationALertShown = false;
                    Toast.makeText(getApplicationContext(), "Press Back Once Again to Exit Application", Toast.LENGTH_SHORT).show();

                    timer.schedule(task, 3000);

                } else {
                    task.cancel();

                    // While the splash is marked active, the pending download queue is cleared
                    // before finishing.
                    if (dataHandler.isSplashActive) {
                        dataHandler.mediaInDownlableQueue.clear();
                        PlanGridFragment3.isTokenExpirationALertShown = false;

                    }
                    finish();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every returned result. FBTaskMgr sees it first; a successful camera capture is then
     * added to the gallery and copied into the plan folder. Finally, a result with request code
     * 12345 and RESULT_OK is treated as a completed purchase and applied to the plan flags.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        fbTaskMgr.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AccountPagerFragment.CAMERA_REQUEST && resultCode == RESULT_OK) {

            /**
             * to add picture to gallery
             */
            dataHandler.sendBroadCastToGallery(getApplicationContext(), new File(DataHandler.pictureImagePath));

            try {
                asynchSaveImageToPlannFolderGrid = new AsynchSaveImageToPlannFolderGrid("NO", this, getApplicationContext());
                String uriPic =DataHandler.pictureImagePath;

                asynchSaveImageToPlannFolderGrid.execute(uriPic);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // productId starts empty, so when there is no purchase JSON (for example after a camera
        // result) the parse fails into the catch, none of the product branches match, and only the
        // final refresh runs.
        String productId = "";
        try {

            String purchageData = data.getStringExtra("INAPP_PURCHASE_DATA");
            JSONObject object = new JSONObject(purchageData);
            productId = object.getString("productId");

            Log.d("TEST : ", "product id : " + productId);
            long purchaseTime = object.getInt("purchaseTime");

            boolean autoRenewing = object.getBoolean("autoRenewing");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A completed purchase first removes the Store and What's New fragments if they are still
        // attached, and commits with state loss allowed because the activity may be returning from
        // the purchase screen.
        if (requestCode == 12345 && resultCode == RESULT_OK) {
            if (Store.storeFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(Store.storeFragment).commitAllowingStateLoss();
            }

            if (WhatsNew2Fragment.seconFragmentNonExist != null) {
                getSupportFragmentManager().beginTransaction().remove(WhatsNew2Fragment.seconFragmentNonExist).commitAllowingStateLoss();
            }

            try {

                // Any purchase ends the free trial and sets the flag named by
                // DataHandler.getPrefrencesName for this product.
                DataHandler.setValue(true, getApplicationContext(), "IsFreeTrialOver");

                DataHandler.setValue(true, getApplicationContext(), dataHandler.getPrefrencesName(productId));


                // The unlimited products store their preferences, raise the picture limit and
                // refresh the plan view. The return skips the per-product checks below and the
                // final refresh.
                if (productId.equals("com.planyourgramscheduler.unlimitedaccountsixmonth") || productId.equals("com.planyourgramscheduler.unlimitedaccountonemonth")) {

                    dataHandler.setPrefrences(dataHandler.getPrefrencesName(productId), this);

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (productId.equals("com.planyourgramscheduler.unlimitedoneyear") || productId.equals("com.planyourgramscheduler.unlimitedthreemonths") || productId.equals("com.planyourgramscheduler.unlimitedonemonth")) {

                    dataHandler.setPrefrences(dataHandler.getPrefrencesName(productId), this);

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;

                }
                // The three-account products take this early exit only when the permitted account
                // count is 1 or 2. For example, with 1 permitted, 1 >= 1 and 1 < 3 hold, so it
                // returns here; with 3 permitted, it falls through to the checks below.
                if ((productId.equals("com.planyourgramscheduler.threeaccountonemonth") || productId.equals("com.planyourgramscheduler.threeaccountsixmonth"))
                        && dataHandler.getPermittedAccount(getApplicationContext()) >= 1 && dataHandler.
                            getPermittedAccount(PlanGridActivity.this) < 3) {

                    dataHandler.setPrefrences(dataHandler.getPrefrencesName(productId), this);

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;

                }
                // The premium products use the same rule: permitted 1 or 2 stores the preferences
                // and returns early, and any other count falls through.
                if ((productId.equals("com.planyourgramscheduler.premiumoneyear") || productId.equals("com.planyourgramscheduler.premiumthreemonths") || productId.equals("com.planyourgramscheduler.premiumonemonth"))
                        && dataHandler.getPermittedAccount(getApplicationContext()) >= 1 && dataHandler.
                            getPermittedAccount(PlanGridActivity.this) < 3) {

                    dataHandler.setPrefrences(dataHandler.getPrefrencesName(productId), this);

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // The following checks are separate if statements, not an else-if chain. Each
                // compares productId on its own, so every matching block runs its account check
                // and refresh.
                if (productId.equalsIgnoreCase("com.planyourgramscheduler.premiumoneyear")) {

                    Log.d("productId 1", " Alex : " + productId);

                    // When more accounts are logged in than the plan permits,
                    // selectUserPlannForLittileOrBasicInnApp opens the chooser with the flag key
                    // for this product. For example, 1 permitted with 3 accounts opens the
                    // chooser, while 1 with 1 goes straight to the refresh.
                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        selectUserPlannForLittileOrBasicInnApp("com.planyourgramscheduler.premiumoneyear");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }  if (productId.equalsIgnoreCase("com.planyourgramscheduler.threeaccountsixmonth")) {

                    Log.d("productId 1", " Alex : " + productId);

                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        // Some products pass an IsSub key instead of the product id; that key is
                        // the flag the chooser writes when the user confirms.
                        selectUserPlannForLittileOrBasicInnApp("IsSubForThreeAccountsThreeMonths");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }  if (productId.equalsIgnoreCase("com.planyourgramscheduler.premiumthreemonths")) {

                    Log.d("productId 1", " Alex : " + productId);

                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        selectUserPlannForLittileOrBasicInnApp("com.planyourgramscheduler.premiumthreemonths");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }  if (productId.equalsIgnoreCase("com.planyourgramscheduler.threeaccountonemonth")) {

                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        selectUserPlannForLittileOrBasicInnApp("IsSubForThreeAccountsOneMonth");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }  if (productId.equalsIgnoreCase("com.planyourgramscheduler.premiumonemonth")) {

                    Log.d("productId 1", " Alex : " + productId);

                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        selectUserPlannForLittileOrBasicInnApp("com.planyourgramscheduler.premiumonemonth");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } if (productId.equalsIgnoreCase("com.planyourgramscheduler.basiconeyear")) {

                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        selectUserPlannForLittileOrBasicInnApp("com.planyourgramscheduler.basiconeyear");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }  if (productId.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth")) {

                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        selectUserPlannForLittileOrBasicInnApp("IsSubForOneAccountThreeMonths");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } if (productId.equalsIgnoreCase("com.planyourgramscheduler.premiumthreemonths")) {

                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        selectUserPlannForLittileOrBasicInnApp("com.planyourgramscheduler.premiumthreemonths");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } if (productId.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth")) {

                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        selectUserPlannForLittileOrBasicInnApp("IsSubForOneAccountOneMonth");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } if (productId.equalsIgnoreCase("com.planyourgramscheduler.basiconemonth")) {

                    if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                        selectUserPlannForLittileOrBasicInnApp("com.planyourgramscheduler.basiconemonth");
                    }

                    try {
                        setUserPlannOnGridPage(PlanGridActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs for every completed purchase that did not return early, including one whose
            // productId could not be read.
            try {
                setUserPlannOnGridPage(PlanGridActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reports true only when there is an active network and it is connected; with no active
     * network the result is false.
     */
    private boolean isDeviceOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Shows Google's resolution dialog only for errors the user can fix; SUCCESS and errors that
     * cannot be resolved show nothing.
     */
    private void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
        }
    }

    /**
     * The dialog's result returns with REQUEST_GOOGLE_PLAY_SERVICES.
     */
    void showGooglePlayServicesAvailabilityErrorDialog(int connectionStatusCode) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        Dialog dialog = apiAvailability.getErrorDialog(
                this, connectionStatusCode, REQUEST_GOOGLE_PLAY_SERVICES);
        dialog.show();
    }

    /**
     * True only when Play services reports ConnectionResult.SUCCESS.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        return apiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * WebViewClient for the Instagram login page. It watches navigations for the token redirect,
     * blocks the Facebook web login, and drives the loading spinner and the offline handling.
     */
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, @NonNull String url) {
            // Returning true stops the WebView from loading Facebook's web login page and points
            // the user to the Facebook button in the app.
            if(url.contains("https://m.facebook.com/login.php?skip_api_login=1&api_key")){
                Toast.makeText(PlanGridActivity.this, "Please login via facebook button.", Toast.LENGTH_SHORT).show();
                return true;
            }
            // The token is everything after the first "=" in the URL; for a URL ending
            // "#access_token=abc" with no earlier "=", the token is "abc". The flag check keeps a
            // second matching navigation from starting another detail request.
            if (url.contains("#access_token") && !isInstaTokenRecieved) {
                DataHandler.accessToken = url.substring(url.indexOf("=") + 1);
                String info = "https://api.instagram.com/v1/users/self?access_token="
                        + DataHandler.accessToken;
                // The detail task gets the users/self URL with the token and the "NO" screen flag.
                // The login view is hidden straight after it starts, without waiting for the task
                // to finish.
                aSyncTask = new AsyncTaskForGettingUsersDetails(
                        PlanGridActivity.this, PlanGridActivity.this.getBaseContext(), "NO", new AsyncTaskForGettingUsersDetails.InstaLoginListner() {
                    @Override
                    public void onLoginSuccess() {

                    }
                });
                aSyncTask.execute(info);
                PlanGridFragment3.instaLoginView.setVisibility(View.GONE);
                isInstaTokenRecieved = true;
            } else if (url.equals("https://www.instagram.com/")) {
                webView.loadUrl("https://www.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://app.example/callback/&response_type=token");
            }
            // Returning false lets the WebView load the URL itself.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                if (PlanGridFragment3.imageLoader != null) {
                    PlanGridFragment3.imageLoader.setVisibility(View.VISIBLE);
                    Animation anim = AnimationUtils
                            .loadAnimation(PlanGridActivity.this,
                                    R.anim.progressbar);

                    PlanGridFragment3.imageLoader.startAnimation(anim);
                } else {
                    PlanGridFragment3.imageLoader = findViewById(R.id.imageLoader);
                    PlanGridFragment3.imageLoader.setVisibility(View.VISIBLE);
                    Animation anim = AnimationUtils
                            .loadAnimation(PlanGridActivity.this,
                                    R.anim.progressbar);

                    PlanGridFragment3.imageLoader.startAnimation(anim);
                }


            } catch (Exception e) {
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                if (PlanGridFragment3.imageLoader != null) {
                    PlanGridFragment3.imageLoader.clearAnimation();
                    PlanGridFragment3.imageLoader.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    @NonNull String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
            if (description.contains("ERR_INTERNET_DISCONNECTED")) {
                Toast.makeText(getBaseContext(), "Check your internet connection.",
                        Toast.LENGTH_SHORT).show();
                PlanGridFragment3.instaLoginView.removeView(webView);
                PlanGridFragment3.instaLoginView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts an Instagram login. It clears cookies so an earlier session is not reused, shows the
     * login view and replaces any earlier WebView with a new one that has an empty cache and
     * history. It then loads the authorize URL with response_type=token, so the token comes back
     * in the redirect, which Callback reads. The static PlanGridFragment3 views must already
     * exist.
     */
    public void gotoPage() {
        DataHandler.clearCookies(PlanGridActivity.this);
        PlanGridFragment3.usersNameView.setVisibility(View.GONE);
        PlanGridFragment3.instaLoginView.setVisibility(View.VISIBLE);
        PlanGridFragment3.cancelBtnWebView.setVisibility(View.VISIBLE);
        PlanGridFragment3.instaLoginView.invalidate();
        if (webView != null) {
            PlanGridFragment3.instaLoginView.removeView(webView);
        }
        webView = new WebView(getBaseContext());
        webView.clearCache(true);
        webView.clearHistory();
        PlanGridFragment3.instaLoginView.addView(webView);
        // JavaScript and DOM storage are turned on for the login page, which runs in this WebView.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new Callback());
        webView.loadUrl("https://www.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://app.example/callback/&response_type=token");
        // Cleared after the load starts, so the token check in Callback is ready for this login.
        isInstaTokenRecieved = false;

    }


    /**
     * Requests GET_ACCOUNTS for the Google Drive screen. A first request shows the system dialog
     * with GET_ACCOUNTS_LOC_PER; a previous denial or a disabled permission shows an explanation
     * alert instead.
     */
    public void requestGetAccountsPermissionInApp() {
        try {
            PermissionUtil.checkPermission(PlanGridActivity.this, getApplicationContext(), permission.GET_ACCOUNTS, new PermissionAskListener() {
                @Override
                public void onPermissionAsk() {

                    ActivityCompat.requestPermissions(PlanGridActivity.this, new String[]{permission.GET_ACCOUNTS}, GET_ACCOUNTS_LOC_PER);
                }

                @Override
                public void onPermissionPreviouslyDenied() {
                    try {
                        NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                        noPermissionAlert.showDialog(PlanGridActivity.this, "Google Drive", "We need your contacts permission turned on to check your Gmail account");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionDisabled() {
                    try {
                        NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                        noPermissionAlert.showDialog(PlanGridActivity.this, "Google Drive", "We need your contacts permission turned on to check your Gmail account");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionGranted() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws the account row in the drawer's AbsoluteLayout. The current account's avatar sits in
     * the centre slot, and the other accounts are placed to its left and right. It also updates
     * the drawer name and the Facebook or Instagram indicator. There must be at least one
     * logged-in account, and the current one must appear in the list once, because the avatar
     * arrays have room for the other accounts only.
     */
    public void addFragView() {

        // The drawer header shows the current user name from preferences with an "@" in front.
        DrawerFragment._userNameDrawer.setText("@" + DataHandler.getImageData_Pref(getBaseContext(), "User_UserName"));
        // Removes the previous avatars before new ones are added, so repeated calls do not stack
        // them.
        DrawerFragment.absoluteLayout.removeAllViews();
        appManager = (AppManager) getApplication();
        dataHandler = DataHandler.getInstance();

        appManager.getUsersNameInApp();
        if (appManager.isBusinessPage(dataHandler.currentUserID)){
            DrawerFragment.drawer_account_icon.setImageDrawable(getResources().getDrawable(R.drawable.fb_indicator));

        }else {
            DrawerFragment.drawer_account_icon.setImageDrawable(getResources().getDrawable(R.drawable.instagram_indicator));

        }

        // profile picture paths of every account except the current one
        String[] dpPathArray = new String[dataHandler.usersLogedInn.size() - 1];
        String[] dpUrlArray = new String[dataHandler.usersLogedInn.size() - 1];

        try {
            int j = 0;
            // Collects the local avatar path and the URL of every account except the current one,
            // in list order. When no local file exists, a background task downloads the picture
            // and saves it to that path, so later calls can load the file instead of the URL.
            for (Iterator iterator = dataHandler.usersLogedInn.iterator(); iterator.hasNext(); ) {
                final UserDetails userdetails = (UserDetails) iterator.next();
                if (!userdetails.userIGId.equals(DataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId"))) {


                    final String dpPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + getPackageName()
                            + "/.Plann_That/users_dp/" + userdetails.userIGId;

                    dpPathArray[j] = dpPath;
                    dpUrlArray[j] = userdetails.profilePicUrl;
                    j++;


                    File userProfileFile = new File(dpPath);
                    if (!userProfileFile.exists()) {
                        Log.e("UserList", "No Local Image");

                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Log.e("UserList", "Download and saveing Image to local");
                                    Bitmap downloadedBitmap = dataHandler.getBitmapFromUrl(userdetails.profilePicUrl);
                                    File file = new File(dpPath);
                                    dataHandler.saveBitmapToUsersFolder(file, downloadedBitmap);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        });


                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView[] arrayvalues = new ImageView[dpPathArray.length];

        int leftImg = 0;
        int rightImg = dpPathArray.length;

        Context context;

        int count1 = 0;

        // panel is the left offset that centres a row of n slots, each margin_left wide. For
        // example, with a width of 1000, a margin of 100 and 3 accounts, panel = (1000 - 300) / 2
        // = 350. The left cursor starts at 350 and the right cursor at 350 + 300 = 650.
        int panel = (DrawerFragment.absoluteLayout.getWidth() - ((int) getResources().getDimension(R.dimen.margin_left)) * dataHandler.usersLogedInn.size()) / 2;

        // images left of the current account are placed from the left edge, the others from the right edge
        int posCurrenty = panel;
        int posCurrentx = panel;
        posCurrentx += (int) getResources().getDimension(R.dimen.margin_left) * dataHandler.usersLogedInn.size();
        int posCenter = 0;

        if (dataHandler.usersLogedInn != null) {

            for (int i = 0; i < dataHandler.usersLogedInn.size(); i++) {


                // Index n / 2 is kept for the current account, and posCenter takes the left cursor
                // at that point. With 3 accounts: i = 0 puts dpPathArray[0] at 350, i = 1 fixes
                // the centre at 450, and i = 2 puts dpPathArray[1] at 650 - 100 = 550.
                if (i == dataHandler.usersLogedInn.size() / 2) {
                    posCenter = posCurrenty;

                } else if (i < dataHandler.usersLogedInn.size() / 2) {
                    context = getApplicationContext();

                    ImageView imageView = new ImageView(context);
                    try {

                        int width = (int) getResources().getDimension(R.dimen.dp_image_width);

                        int height = (int) getResources().getDimension(R.dimen.dp_image_height);

                        int leftMargin = posCurrenty;

                        int topMargin = (int) getResources().getDimension(R.dimen.margin_right);
                        AbsoluteLayout.LayoutParams p = new AbsoluteLayout.LayoutParams(width,
                                height,
                                leftMargin,
                                topMargin);

                        imageView.setLayoutParams(p);




                        // The dark blue round bitmap is the background and the 2 px padding leaves
                        // it showing as a ring around each avatar.
                        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                                R.drawable.dark_blue_bg);
                        RoundImage roundImage = new RoundImage(bitmap);

                        imageView.setBackground(roundImage);
                        imageView.setPadding(2, 2, 2, 2);

                        // Uses the saved avatar file when it decodes; otherwise Picasso loads the
                        // account's URL into the view.
                        Bitmap imageBitmap = BitmapFactory.decodeFile(dpPathArray[leftImg]);
                        if (imageBitmap != null) {
                            RoundImage roundHashTag = new RoundImage(imageBitmap);
                            imageView.setImageDrawable(roundHashTag);
                        } else {
                            Picasso.get().load(dpUrlArray[leftImg]).into(imageView);
                        }

                        arrayvalues[count1] = (imageView);
                        count1 += 1;
                        // The left cursor moves right by one slot for each left image, so the
                        // centre slot comes straight after the last of them.
                        posCurrenty += (int) getResources().getDimension(R.dimen.margin_left);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // leftImg advances even when building the view threw, so the next left slot
                    // still takes the next path.
                    leftImg += 1;

                } else {
                    context = getApplicationContext();

                    ImageView imageView = new ImageView(context);
                    try {

                        int width = (int) getResources().getDimension(R.dimen.dp_image_width);

                        int height = (int) getResources().getDimension(R.dimen.dp_image_height);

                        // Right images go one slot left of the right cursor, and the cursor then
                        // moves left, so they fill the row from the right edge inward.
                        int leftMargin = posCurrentx - (int) getResources().getDimension(R.dimen.margin_left);

                        int topMargin = (int) getResources().getDimension(R.dimen.margin_right);
                        AbsoluteLayout.LayoutParams p = new AbsoluteLayout.LayoutParams(width,
                                height,
                                leftMargin,
                                topMargin);

                        // Decrementing before use makes the first right image take the last
                        // collected path, and each later one take the entry before it.
                        rightImg -= 1;

                        imageView.setLayoutParams(p);


                        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                                R.drawable.dark_blue_bg);
                        RoundImage roundImage = new RoundImage(bitmap);

                        imageView.setBackground(roundImage);
                        imageView.setPadding(2, 2, 2, 2);

                        Bitmap imageBitmap = BitmapFactory.decodeFile(dpPathArray[rightImg]);
                        if (imageBitmap != null) {
                            RoundImage roundHashTag = new RoundImage(imageBitmap);
                            imageView.setImageDrawable(roundHashTag);
                        } else {
                            Picasso.get().load(dpUrlArray[rightImg]).into(imageView);
                        }

                        arrayvalues[count1] = (imageView);
                        count1 += 1;
                        posCurrentx -= (int) getResources().getDimension(R.dimen.margin_left);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Null entries are skipped, for example a slot whose image view failed to build.
        for (ImageView imageview : arrayvalues) {
            if (imageview != null) {
                {
                    DrawerFragment.absoluteLayout.addView(imageview);
                }
            }

        }
        // The centre view uses posCenter and the same size and top margin as the other avatars.
        int width3 = (int) getResources().getDimension(R.dimen.dp_image_width);

        int height3 = (int) getResources().getDimension(R.dimen.dp_image_height);

        int leftMargin3 = posCenter;

        int topMargin3 = (int) getResources().getDimension(R.dimen.margin_right);
        AbsoluteLayout.LayoutParams p3 = new AbsoluteLayout.LayoutParams(width3,
                height3,
                leftMargin3,
                topMargin3);


        ImageView imageView3 = new ImageView(getApplicationContext());
        try {


            imageView3.setLayoutParams(p3);

            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.dark_blue_bg);
            RoundImage roundImage = new RoundImage(bitmap);

            imageView3.setBackground(roundImage);
            imageView3.setPadding(2, 2, 2, 2);

            // The current account's avatar is read only from its local file; if decoding or
            // wrapping fails, the exception is printed and the centre image is not added.
            Bitmap imageBitmap3 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + getPackageName()
                    + "/.Plann_That/users_dp/" + DataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId"));


            RoundImage roundHashTag = new RoundImage(imageBitmap3);
            imageView3.setImageDrawable(roundHashTag);

            DrawerFragment.absoluteLayout.addView(imageView3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every account not in DataHandler.usersToNotRemove together with all its posts. Each
     * kept account is trimmed to the 10 rows at the end of its image cursor. The account pager is
     * then rebuilt and the drawer redrawn.
     */
    private void deleteOtherUsersAndLeave10PostOfCurrentAccount() {
        DataBaseOperations dataBase = DataBaseOperations.getInstance(getApplicationContext());

        ArrayList<UserDetails> usersList = new ArrayList<UserDetails>();

        usersList = appManager.getUsersNameInApp();

        for (int i = 0; i < usersList.size(); i++) {
            UserDetails userdetails = new UserDetails();
            userdetails = usersList.get(i);


            // usersToNotRemove is filled by the chooser's checkboxes, or by
            // selectUserPlannForLittileOrBasicInnApp when there is only one account.
            if (!DataHandler.usersToNotRemove.contains(userdetails.userIGId)) {
                // The account row is deleted before its images are read, so the cursor lookup uses
                // only the id kept in userdetails.
                dataBase.deleteAccount(dataBase, userdetails.userName, userdetails.userIGId);

                Cursor imagesCursor = null;
                try {
                    imagesCursor = dataBase.getImagesIdByUserIdAndType(dataBase, userdetails.userIGId);
                    if (imagesCursor != null) {
                        if ((imagesCursor.getCount() > 0)) {

                            if (imagesCursor.moveToFirst()) {
                                do {
                                    ImageItem imageItem = new ImageItem();


                                    // ImageName is stored as a number and turned into the string
                                    // id that deleteSigleDataByImageName expects, together with
                                    // the video and carousel markers.
                                    String image_id = imagesCursor.getLong(imagesCursor.getColumnIndex("ImageName")) + "";
                                    String isVideo = imagesCursor.getString(imagesCursor.getColumnIndex("IsVideo"));
                                    String isCarousel = imagesCursor.getString(imagesCursor.getColumnIndex("IsCarousel"));

                                    imageItem.imageId = image_id;
                                    imageItem.isVideo = isVideo;
                                    imageItem.isCarousel = isCarousel;

                                    DataHandler.deleteSigleDataByImageName(getApplicationContext(), imageItem, image_id, isVideo);

                                }
                                while (imagesCursor.moveToNext());


                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Cursor imagesCursor = dataBase.getImagesIdByUserIdAndType(dataBase, userdetails.userIGId);
                    if (imagesCursor != null) {
                        if ((imagesCursor.getCount() > 0)) {

                            // The walk starts at the last row and moves backwards; rows 1 to 10
                            // visited are kept. For example, with 14 images the last 10 rows stay
                            // and the first 4 are deleted.
                            if (imagesCursor.moveToLast()) {
                                int count = 0;
                                do {

                                    count++;

                                    // keep the newest 10 posts, delete the older ones
                                    if (count > 10) {
                                        ImageItem imageItem = new ImageItem();
                                        String image_id = imagesCursor.getLong(imagesCursor.getColumnIndex("ImageName")) + "";
                                        String isVideo = imagesCursor.getString(imagesCursor.getColumnIndex("IsVideo"));
                                        String isCarousel = imagesCursor.getString(imagesCursor.getColumnIndex("IsCarousel"));
                                        imageItem.imageId = image_id;
                                        imageItem.isVideo = isVideo;
                                        imageItem.isCarousel = isCarousel;

                                        DataHandler.deleteSigleDataByImageName(getApplicationContext(), imageItem, image_id, isVideo);
                                    }

                                }
                                while (imagesCursor.moveToPrevious());


                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // The adapter is cleared first, and users are reloaded before a new
        // AccountsImageViewPagerAdapter is built from DataHandler's fragment list, so deleted
        // accounts no longer have pages.
        if (PlanGridFragment3.accountSwipeView != null) {
            PlanGridFragment3.accountSwipeView.setAdapter(null);

            appManager.getUsersNameInApp();

            PlanGridFragment3.accountsImageViewPagerAdapter = new AccountsImageViewPagerAdapter(getSupportFragmentManager(), dataHandler.getArrayListOfFragments());

            PlanGridFragment3.accountSwipeView.setAdapter(PlanGridFragment3.accountsImageViewPagerAdapter);

            dataHandler.refreshAccountSwipeViewAdapter("NO", PlanGridFragment3.accountSwipeView);

        }


        // Invalidates the drawer so it is redrawn after the accounts change.
        if (PlanGridFragment3.drawerLayout != null) {

            PlanGridFragment3.drawerLayout.invalidate();
        }


    }

    /**
     * Same as deleteOtherUsersAndLeave10PostOfCurrentAccount, except that kept accounts keep all
     * their posts; only accounts missing from usersToNotRemove are deleted with their images.
     */
    private void deleteOtherUsersAndLeaveAllPostOfCurrentAccount() {
        DataBaseOperations dataBase = DataBaseOperations.getInstance(getApplicationContext());

        ArrayList<UserDetails> usersList = new ArrayList<UserDetails>();

        usersList = appManager.getUsersNameInApp();

        for (int i = 0; i < usersList.size(); i++) {
            UserDetails userdetails = new UserDetails();
            userdetails = usersList.get(i);


            if (!DataHandler.usersToNotRemove.contains(userdetails.userIGId)) {
                dataBase.deleteAccount(dataBase, userdetails.userName, userdetails.userIGId);

                Cursor imagesCursor = null;
                try {
                    imagesCursor = dataBase.getImagesIdByUserIdAndType(dataBase, userdetails.userIGId);
                    if (imagesCursor != null) {
                        if ((imagesCursor.getCount() > 0)) {

                            if (imagesCursor.moveToFirst()) {
                                do {
                                    ImageItem imageItem = new ImageItem();


                                    String image_id = imagesCursor.getLong(imagesCursor.getColumnIndex("ImageName")) + "";
                                    String isVideo = imagesCursor.getString(imagesCursor.getColumnIndex("IsVideo"));
                                    String isCarousel = imagesCursor.getString(imagesCursor.getColumnIndex("IsCarousel"));

                                    imageItem.imageId = image_id;
                                    imageItem.isVideo = isVideo;
                                    imageItem.isCarousel = isCarousel;

                                    DataHandler.deleteSigleDataByImageName(getApplicationContext(), imageItem, image_id, isVideo);

                                }
                                while (imagesCursor.moveToNext());


                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        if (PlanGridFragment3.accountSwipeView != null) {
            PlanGridFragment3.accountSwipeView.setAdapter(null);

            appManager.getUsersNameInApp();

            PlanGridFragment3.accountsImageViewPagerAdapter = new AccountsImageViewPagerAdapter(getSupportFragmentManager(), dataHandler.getArrayListOfFragments());

            PlanGridFragment3.accountSwipeView.setAdapter(PlanGridFragment3.accountsImageViewPagerAdapter);

            dataHandler.refreshAccountSwipeViewAdapter("NO", PlanGridFragment3.accountSwipeView);

        }


        if (PlanGridFragment3.drawerLayout != null) {

            PlanGridFragment3.drawerLayout.invalidate();
        }


    }

    /**
     * Applies a plan once the account to keep is known. It ends the trial, sets the flag named
     * purchaseName, closes the Store and refreshes the plan view. It then checks the stored plan
     * flags in a fixed order; the first one that is true decides how many posts the kept accounts
     * keep and what the upgrade label shows.
     */
    public void setUseOnLitPlannAfterFreeTrialOver(String purchaseName) {
        DataHandler.setValue(true, getApplicationContext(), "IsFreeTrialOver");

        DataHandler.setValue(true, getApplicationContext(), purchaseName + "");
        if (Store.storeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(Store.storeFragment).commitAllowingStateLoss();
        }


        try {
            setUserPlannOnGridPage(PlanGridActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Because purchaseName was just stored as true, this chain reaches that flag unless an
        // earlier flag in the order is also true; in that case the earlier plan's branch runs.
        if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumoneyear")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        } else if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsThreeMonths")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }else if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsOneMonth")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumonemonth")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumonemonth")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconeyear")) {

            // The basic plans also set the upgrade screen's label to "BASIC PLANN" when that view
            // exists.
            Constant.LIMIT_PICTURES_NUMBER = 120;

            if (UpgradeNowFragment.daysLeft != null) {
                UpgradeNowFragment.daysLeft.setText("BASIC PLANN");
            }

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountThreeMonths")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            if (UpgradeNowFragment.daysLeft != null) {
                UpgradeNowFragment.daysLeft.setText("BASIC PLANN");
            }

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basicthreemonths")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            if (UpgradeNowFragment.daysLeft != null) {
                UpgradeNowFragment.daysLeft.setText("BASIC PLANN");
            }

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountOneMonth")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            if (UpgradeNowFragment.daysLeft != null) {
                UpgradeNowFragment.daysLeft.setText("BASIC PLANN");
            }

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconemonth")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            if (UpgradeNowFragment.daysLeft != null) {
                UpgradeNowFragment.daysLeft.setText("BASIC PLANN");
            }

            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

        }  else if (DataHandler.getValue(getApplicationContext(), "OnLittlePlann")) {


            DataHandler.setImageData_Pref(getApplicationContext(), "PostedImageCount", "" + 0);
            DataHandler.setImageData_Pref(getApplicationContext(), "TimeToSiftOnLittile", "" + System.currentTimeMillis());

            Constant.LIMIT_PICTURES_NUMBER = 120;

            if (UpgradeNowFragment.daysLeft != null) {
                UpgradeNowFragment.daysLeft.setText("LITTLE PLANN");
            }

            deleteOtherUsersAndLeave10PostOfCurrentAccount();

        }
    }

    /**
     * Opens the account chooser for a plan that allows fewer accounts. It closes the Store,
     * refreshes the plan view and clears any earlier selection, then slides the list of all
     * accounts up. The cancel button is hidden, so the chooser can only be closed by confirming or
     * by going over the limit.
     */
    public void setUserNametoChooseForOneAccount(final String purchaseName) {
        if (Store.storeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(Store.storeFragment).commitAllowingStateLoss();
        }


        try {
            setUserPlannOnGridPage(PlanGridActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        usersListContainer = (RelativeLayout) findViewById(R.id.usersListContainer);

        okButton = (TextView) findViewById(R.id.okButton);
        cancelbtn = (TextView) findViewById(R.id.cancelbtn);

        recyclerViewUserName = (RecyclerView) findViewById(R.id.usersNameList);

        // Starts from an empty keep list, so only the rows ticked in this chooser survive the
        // deletion.
        if (DataHandler.usersToNotRemove != null) {
            DataHandler.usersToNotRemove.clear();
        }
        ArrayList<UserDetails> usersList = new ArrayList<UserDetails>();

        usersList = appManager.getUsersNameInApp();
        final ArrayList<UserDetails> finalUsersList = usersList;


        Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        usersListContainer.startAnimation(slide_up);
        usersListContainer.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        cancelbtn.setVisibility(View.INVISIBLE);

        // The adapter receives the previous value of the static field as its usersAdapter, before
        // the field is replaced with the new one.
        chooseUserForLittleGridAdapter = new ChooseUserForLittleGridAdapter(this, finalUsersList, chooseUserForLittleGridAdapter);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());


        // A fresh view pool keeps rows from an earlier chooser from being reused in this list.
        recyclerViewUserName.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerViewUserName.setLayoutManager(mLayoutManager);
        recyclerViewUserName.setHasFixedSize(true);


        recyclerViewUserName.setItemAnimator(new DefaultItemAnimator());

        recyclerViewUserName.setAdapter(chooseUserForLittleGridAdapter);

        // On confirm, ends the trial, stores the purchaseName flag and deletes the unchosen
        // accounts. It uses the same flag order as setUseOnLitPlannAfterFreeTrialOver, except that
        // the little plan here keeps all posts. It then refreshes the plan view and hides the
        // list.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DataHandler.setValue(true, getApplicationContext(), "IsFreeTrialOver");

                DataHandler.setValue(true, getApplicationContext(), purchaseName + "");


                if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumoneyear")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsThreeMonths")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }else if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsOneMonth")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumonemonth")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconeyear")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountThreeMonths")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basicthreemonths")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountOneMonth")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconemonth")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }  else if (DataHandler.getValue(getApplicationContext(), "OnLittlePlann")) {


                    DataHandler.setImageData_Pref(getApplicationContext(), "PostedImageCount", "" + 0);
                    DataHandler.setImageData_Pref(getApplicationContext(), "TimeToSiftOnLittile", "" + System.currentTimeMillis());

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    if (UpgradeNowFragment.daysLeft != null) {
                        UpgradeNowFragment.daysLeft.setText("LITTLE PLANN");
                    }


                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }

                try {
                    setUserPlannOnGridPage(PlanGridActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // hideUserList clears the keep list when its animation ends, so it must run after
                // the deletion above has read the list.
                hideUserList();


            }
        });

    }

    /**
     * Slides the chooser down; when the animation ends, it hides the panel and OK button and
     * clears usersToNotRemove.
     */
    private void hideUserList() {

        Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_bottom);
        usersListContainer.startAnimation(slide_up);
        slide_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                usersListContainer.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                if (DataHandler.usersToNotRemove != null) {
                    DataHandler.usersToNotRemove.clear();
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Returns 0 or 3 and may open the chooser. On the little plan, or for a purchase, it returns 0
     * and opens the chooser when there are too many accounts. Otherwise it returns 0 once the
     * trial time has run out and 3 while time remains; for example, a remaining time of 0 gives 0.
     */
    private int checkForUsersPlann(boolean fromPurchaseBilling, String inAppStringValue) {

        if (DataHandler.getValue(getApplicationContext(), "OnLittlePlann")) {

            Constant.LIMIT_PICTURES_NUMBER = 120;

            boolean isFreeTrialOver = false;

            if (DataHandler.getRemainingTrialPeriodTime(getApplicationContext()) <= 0) {
                isFreeTrialOver = true;
            }

            if (isFreeTrialOver) {

                // On the little plan, the chooser appears only after the trial has ended and when
                // more than one account exists.
                if (appManager.getUsersNameInApp().size() > 1) {
                    //show user name list
                    setUserNametoChooseForOneAccount("OnLittlePlann");
                }
            }

            return 0;
        }

        if (fromPurchaseBilling) {

            // For a purchase, the chooser opens only when the logged-in accounts outnumber the
            // permitted count; it receives the plan key as the flag to store.
            if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                //show user name list
                setUserNametoChooseForOneAccount(inAppStringValue);
            }


            return 0;
        } else {

            boolean isFreeTrialOver = false;

            if (DataHandler.getRemainingTrialPeriodTime(getApplicationContext()) <= 0) {
                isFreeTrialOver = true;
            }

            if (isFreeTrialOver) {

                Constant.LIMIT_PICTURES_NUMBER = 120;

                return 0;
            } else {
                Constant.LIMIT_PICTURES_NUMBER = 120;

                return 3;
            }

        }
    }

    /**
     * Brings the stored plan flag in line with a purchase record. When the permitted count covers
     * the logged-in accounts, the flag follows autoRenewing: set when renewing, cleared when not.
     * When there are too many accounts and the purchase is renewing, the flag is set and
     * checkForUsersPlann(true, key) opens the chooser. The else-if chain also matches on stored
     * IsSub flags, so a stored flag can select its branch for another product id if no earlier
     * branch matched.
     */
    private void checkForUsersPlannFromStore(String inAppStringValue, int purchaseTime, boolean autoRenewing) {

        if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedoneyear")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            // For example, with 3 permitted and 2 accounts, a renewing purchase sets the flag and
            // raises the limit, while a lapsed one clears the flag if it was set.
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.unlimitedoneyear");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.unlimitedoneyear")) {
                        DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.unlimitedoneyear");
                    }

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountsixmonth") || DataHandler.getValue(getApplicationContext(), "IsSubForUnlimitedAccountsThreeMonths")) {
            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "IsSubForUnlimitedAccountsThreeMonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "IsSubForUnlimitedAccountsThreeMonths")) {
                        DataHandler.setValue(false, getApplicationContext(), "IsSubForUnlimitedAccountsThreeMonths");
                    }

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedthreemonths")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.unlimitedthreemonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.unlimitedthreemonths")) {
                        DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.unlimitedthreemonths");
                    }

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountonemonth") || inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimited_accounts") || DataHandler.getValue(getApplicationContext(), "IsSubForUnlimitedAccountsOneMonth")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            // The one-month unlimited branches only clear their flag, and only when the permitted
            // count covers the accounts; autoRenewing is not checked here.
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts
                    && DataHandler.getValue(getApplicationContext(), "IsSubForUnlimitedAccountsOneMonth")) {
                DataHandler.setValue(false, getApplicationContext(), "IsSubForUnlimitedAccountsOneMonth");
            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedonemonth") || inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimited_accounts") || DataHandler.getValue(getApplicationContext(), "IsSubForUnlimitedAccountsOneMonth")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts
                    && DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.unlimitedonemonth")) {
                DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.unlimitedonemonth");
            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumoneyear")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumoneyear");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumoneyear")) {
                        DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.premiumoneyear");
                    }


                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumoneyear");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "com.planyourgramscheduler.premiumoneyear");

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountsixmonth") || DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsThreeMonths")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsThreeMonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsThreeMonths")) {
                        DataHandler.setValue(false, getApplicationContext(), "IsSubForThreeAccountsThreeMonths");
                    }


                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsThreeMonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "IsSubForThreeAccountsThreeMonths");

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumthreemonths")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths")) {
                        DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths");
                    }


                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "com.planyourgramscheduler.premiumthreemonths");

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountonemonth") || DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsOneMonth")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsOneMonth");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsOneMonth")) {
                        DataHandler.setValue(false, getApplicationContext(), "IsSubForThreeAccountsOneMonth");
                    }


                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsOneMonth");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "IsSubForThreeAccountsOneMonth");

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumonemonth")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumonemonth");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumonemonth")) {
                        DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.premiumonemonth");
                    }


                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumonemonth");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "com.planyourgramscheduler.premiumonemonth");

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconeyear")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            // The basic and one-account branches need an exact match; for example, 1 permitted
            // with 1 account takes the first branch, 1 permitted with 3 accounts takes the second,
            // and 1 permitted with 0 accounts takes neither.
            if (dataHandler.getPermittedAccount(getApplicationContext()) == numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconeyear");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconeyear")) {
                        DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basiconeyear");
                    }


                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconeyear");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "com.planyourgramscheduler.basiconeyear");

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth") || DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountThreeMonths")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) == numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountThreeMonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountThreeMonths")) {
                        DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountThreeMonths");
                    }

                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountThreeMonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "IsSubForOneAccountThreeMonths");

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basicthreemonths")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) == numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basicthreemonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basicthreemonths")) {
                        DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basicthreemonths");
                    }

                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basicthreemonths");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "com.planyourgramscheduler.basicthreemonths");

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth") || DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountOneMonth")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) == numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountOneMonth");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    // For the one-month one-account and basic plans, a renewing purchase also
                    // opens the chooser whenever more than one account is present.
                    if (appManager.getUsersNameInApp().size() > 1) {
                        //show user name list
                        selectUserPlannForLittileOrBasicInnApp("IsSubForOneAccountOneMonth");
                    }

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountOneMonth")) {
                        DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountOneMonth");
                    }

                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountOneMonth");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "IsSubForOneAccountOneMonth");

                }

            }


        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconemonth")) {

            int numberOfAccounts = appManager.getUsersNameInApp().size();

            if (dataHandler.getPermittedAccount(getApplicationContext()) == numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    if (appManager.getUsersNameInApp().size() > 1) {
                        //show user name list
                        selectUserPlannForLittileOrBasicInnApp("com.planyourgramscheduler.basiconemonth");
                    }

                } else {
                    if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconemonth")) {
                        DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");
                    }

                }

            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < numberOfAccounts) {

                if (autoRenewing) {

                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");

                    Constant.LIMIT_PICTURES_NUMBER = 120;

                    checkForUsersPlann(true, "com.planyourgramscheduler.basiconemonth");

                }

            }


        }
    }

    /**
     * Chooses how a smaller plan is applied. With more than one account it opens the chooser. With
     * exactly one it keeps that account and applies the plan at once. With none it does nothing.
     * Either way it returns the loaded user list, and exceptions from the chooser or plan step are
     * ignored.
     */
    public ArrayList<UserDetails> selectUserPlannForLittileOrBasicInnApp(String inAppStringValue) {
        ArrayList<UserDetails> usersList = new ArrayList<UserDetails>();
        usersList = appManager.getUsersNameInApp();
        if (usersList.size() > 1) {
            //show user name list
            try {
                setUserNametoChooseForOneAccount(inAppStringValue);
            } catch (Exception e) {
            }
        } else if (usersList.size() == 1) {
            //continue on grid

            DataHandler.usersToNotRemove.add(usersList.get(0).userIGId);

            try {
                setUseOnLitPlannAfterFreeTrialOver(inAppStringValue);
            } catch (Exception e) {
            }
        }
        return usersList;
    }

    /**
     * Shows the purchased plan name in the drawer and sets up the bottom bar. Business-page users,
     * and cases where DataHandler allows the API call whatever the connection, get one page.
     * Otherwise there are two pages that switch on timers, and those timers post back to Handlers
     * created on the calling thread, which therefore needs a Looper.
     */
    public void setUserPlannOnGridPage(Activity activity) {
        try {
            DrawerFragment.currentPlannName.setText("" + DataHandler.getPurchagedPlann(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (appManager.isBusinessPage(dataHandler.currentUserID)){
            BottomBarAdapter adapter = new BottomBarAdapter(getSupportFragmentManager(), 1, "NO");
            PlanGridFragment3.bottomBarViewPager.setAdapter(adapter);
            PlanGridFragment3.bottomBarViewPager.setCurrentItem(0, true);

        }else {
            if (dataHandler.shoulAPICallIrrepectiveOfCOnnection(getBaseContext(), this)) {
                BottomBarAdapter adapter = new BottomBarAdapter(getSupportFragmentManager(), 1, "NO");
                PlanGridFragment3.bottomBarViewPager.setAdapter(adapter);
                PlanGridFragment3.bottomBarViewPager.setCurrentItem(0, true);

            } else {
                // The two-page bar scrolls at twice the normal duration, so the automatic page
                // changes are visibly animated.
                BottomBarAdapter adapter = new BottomBarAdapter(getSupportFragmentManager(), 2, "NO");
                PlanGridFragment3.bottomBarViewPager.setAdapter(adapter);
                PlanGridFragment3.bottomBarViewPager.setCurrentItem(0, true);
                PlanGridFragment3.bottomBarViewPager.setScrollDurationFactor(2);

                final Handler handler1 = new Handler();

                final Handler handler2 = new Handler();

                // toggles the bottom bar between its two pages
                final Runnable Update2 = new Runnable() {
                    @Override
                    public void run() {

                        if (PlanGridActivity.currentPage == 1) {
                            PlanGridActivity.currentPage = 0;
                        } else if (PlanGridActivity.currentPage == 0) {
                            PlanGridActivity.currentPage = 1;
                        }
                        PlanGridFragment3.bottomBarViewPager.setCurrentItem(PlanGridActivity.currentPage, true);

                    }
                };

                // The first run forces page 1, then replaces any running timer with one that
                // toggles after 3 seconds and every 30 seconds after that. For example, page 1
                // shows at 3 s, page 0 at 6 s and page 1 at 36 s.
                final Runnable Update1 = new Runnable() {
                    @Override
                    public void run() {

                        if (PlanGridActivity.currentPage == 0) {
                            PlanGridActivity.currentPage = 1;
                        }
                        PlanGridFragment3.bottomBarViewPager.setCurrentItem(PlanGridActivity.currentPage, true);

                        // Cancelling the previous shared timer keeps a single rotation timer
                        // running, even when this method is called again.
                        if (PlanGridFragment3.timer != null) {
                            PlanGridFragment3.timer.cancel();
                        }
                        PlanGridFragment3.timer = new Timer();
                        PlanGridFragment3.timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Timer tasks run on the timer's own thread, so the page change is
                                // posted to the Handler to run on the Handler's thread.
                                handler2.post(Update2);
                            }
                        }, PlanGridActivity.DELAY_MS, PlanGridActivity.PERIOD_MS);
                    }
                };


                // Replaces any earlier timer before scheduling the one-off first switch after
                // DELAY_MS.
                if (PlanGridFragment3.timer != null) {
                    PlanGridFragment3.timer.cancel();
                }
                PlanGridFragment3.timer = new Timer();
                PlanGridFragment3.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler1.post(Update1);
                    }
                }, PlanGridActivity.DELAY_MS);
            }
        }
    }

    /**
     * Row adapter for the account chooser. Each row shows the name, the platform indicator, the
     * avatar and a checkbox. The checkboxes keep userSelectedCount, the OK button state and
     * DataHandler.usersToNotRemove in step with each other.
     */
    public class ChooseUserForLittleGridAdapter extends RecyclerView.Adapter<ChooseUserForLittleGridAdapter.MyViewHolder> {
        AppManager appManager;
        DataHandler dataHandler;

        Picasso mPicasso;
        /**
         * Holds the row views; the name and avatar are made visible when the holder is created.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView userName;
            LinearLayout usersRowView, usersRowContainer;
            RoundedImageView profilePic;
            CheckBox chooseUser;
            ImageView accountIndicator;

            public MyViewHolder(@NonNull View view) {
                super(view);
                userName = (TextView) view.findViewById(R.id.userName);
                userName.setVisibility(View.VISIBLE);
                usersRowView = (LinearLayout) view.findViewById(R.id.usersRow);
                usersRowContainer = (LinearLayout) view.findViewById(R.id.usersRowContainer);

                profilePic = (RoundedImageView) view.findViewById(R.id.profilePic);
                chooseUser = (CheckBox) view.findViewById(R.id.chooseUser);
                profilePic.setVisibility(View.VISIBLE);

                accountIndicator = (ImageView) view.findViewById(R.id.accountIndicator);

            }
        }


        private List<UserDetails> userDetailsList;
        /**
         * Receives the chooser adapter that existed when this one was built; that value may be
         * null.
         */
        ChooseUserForLittleGridAdapter usersAdapter;
        Activity activity;
        /**
         * Set again on every bind to the row being bound.
         */
        UserDetails userDetails;

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.choose_user_for_little, parent, false);

            return new MyViewHolder(itemView);
        }


        /**
         * Keeps the user list as given, and takes Picasso, the AppManager and the DataHandler
         * singleton for use in binding.
         */
        public ChooseUserForLittleGridAdapter(@NonNull Activity activity, ArrayList<UserDetails> userDetailsList, ChooseUserForLittleGridAdapter chooseUserForLittleGridAdapter) {
            this.userDetailsList = userDetailsList;
            this.activity = activity;
            usersAdapter = chooseUserForLittleGridAdapter;
            this.mPicasso = Picasso.get();
            appManager = (AppManager) activity.getApplication();
            dataHandler = DataHandler.getInstance();
        }

        /**
         * Fills a row and attaches its listeners for this position. The old checked listener is
         * removed first so that the previous row's listener is not kept when the new one is
         * attached at the end.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            userDetails = new UserDetails();
            userDetails = userDetailsList.get(position);
            holder.userName.setText("@" + userDetails.userName);
            holder.chooseUser.setOnCheckedChangeListener(null);

            // The indicator shows the Facebook mark for business-page accounts and the Instagram
            // mark otherwise.
            if (appManager.isBusinessPage(userDetails.userIGId)){
                holder.accountIndicator.setImageDrawable(getResources().getDrawable(R.drawable.fb_indicator));
            }else {
                holder.accountIndicator.setImageDrawable(getResources().getDrawable(R.drawable.instagram_indicator));
            }

            try {
                String dpPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + activity.getPackageName()
                        + "/.Plann_That/users_dp";
                File userProfileFile = new File(dpPath + "/" + userDetails.userIGId);

                if (userProfileFile.exists()) {
                    // Loads the avatar saved for this account through a "file:" Uri when that file
                    // exists, and the profile URL otherwise; load failures are silent.
                    mPicasso.load("file:" + userProfileFile).into(holder.profilePic, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception ex) {

                        }
                    });
                } else {


                    mPicasso.load(userDetails.profilePicUrl).into(holder.profilePic, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception ex) {

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // CompoundButton toggles and runs the checked listener before the click listener, so
            // the count here already includes this tap. For example, with 1 permitted, ticking a
            // second row makes the count 2, which is over the limit.
            holder.chooseUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The limit applies only to plans allowing 1 or 3 accounts: more than 1 or
                    // more than 3 ticked rows opens the Store. Other permitted counts never
                    // trigger it.
                    if (dataHandler.getPermittedAccount(getApplicationContext()) == 1 && userSelectedCount > 1 || dataHandler.getPermittedAccount(getApplicationContext()) == 3 && userSelectedCount > 3) {

                        // Posted to a Handler so that the fragment transaction and hiding the
                        // chooser run after the click has been fully handled.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {

                                FragmentManager fragmentManager= getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


                                Store storeF = new Store();

                                fragmentTransaction.add(R.id.mainContainer, storeF, "Store").show(storeF).commitAllowingStateLoss();

                                // Going over the limit records littleUserAlertPlannGrid, resets
                                // the tick count and clears the keep list before the chooser is
                                // hidden.
                                DataHandler.setValue(true, getApplicationContext(), "littleUserAlertPlannGrid");

                                userSelectedCount = 0;

                                DataHandler.usersToNotRemove.clear();

                                hideUserList();

                            }
                        });

                    }
                }
            });

            // Ticking a row raises the count, enables OK and adds the account to the keep list.
            // Unticking lowers the count, disables OK when it reaches 0 and removes the account
            // from the list.
            holder.chooseUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        ++userSelectedCount;

                        if (userSelectedCount > 0) {

                            okButton.setEnabled(true);
                        }

                        DataHandler.usersToNotRemove.add(userDetailsList.get(position).userIGId);

                    } else {

                        --userSelectedCount;

                        if (userSelectedCount == 0) {
                            okButton.setEnabled(false);
                        }

                        DataHandler.usersToNotRemove.remove(userDetailsList.get(position).userIGId);
                    }

                }
            });


        }


        @Override
        public int getItemCount() {
            return userDetailsList.size();
        }

        /**
         * The item id is the position, so ids stay stable only while the list order does not
         * change.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Giving each position its own view type means a row view is reused only for the same
         * position, since RecyclerView pools views by type.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }


}
