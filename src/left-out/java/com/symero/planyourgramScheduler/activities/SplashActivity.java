package com.symero.planyourgramScheduler.activities;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.android.vending.billing.IInAppBillingService;
import com.rd.PageIndicatorView;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UsersHashtagsData;
import com.symero.planyourgramScheduler.asyncTask.HttpAsyncTaskPostToCheckPaidUser;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.KeyValueHelper;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FBTaskMgr;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaLightItalic;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.dataHolder.Proxima_nova_Regular_Italic;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall;
import com.symero.planyourgramScheduler.views.Fragments.FreeTrialOverFragment;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut1;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut2;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut3;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut4;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut5;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut6;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut7;
import com.symero.planyourgramScheduler.views.ViewPager.ViewPagerCustomDuration;
import com.symero.planyourgramScheduler.views.custom_tooltips.IntroPlannBusiness;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseActivity {
    private final String TAG = "Google Drive Activity";
    TutPagerAdapter tutPagerAdapter;
    ViewPagerCustomDuration splash_view_pager;
    PageIndicatorView tutorial_pageIndicatorView;
    CustomFontTextView skipForNowSplash;
    public Activity splashActivity;
    private AppManager appManager;
    public long animationDuration = 0;
    private DataBaseOperations DBO;
    public ImageView mProgress;
    private KeyValueHelper keyValueHelper;

    public RelativeLayout main,progressbar;
    private boolean isDataLoading;

    private DataHandler dataHandler;

    public boolean isPlannChecked = false;
    FBTaskMgr fbTaskMgr;
    private FreeTrialOverFragment freeTrialOverFragment;

    private ImageView add;
    private AsyncTaskForGettingBucketName asyncTaskForGettingBucketName;
    private HttpAsyncTaskPostToCheckPaidUser asyncTaskPostToCheckPaidUser;
    private AsynchSaveFullImageToPlannFolder asynchSaveFullImageToPlannFolder;
    private AsynchSaveImageFromOtherAppsToPlannFolder asynchSaveImageFromOtherAppsToPlannFolder;
    private AsynchSaveImageToPlannFolder asynchSaveImageToPlannFolder;
    private LinearLayout back;
    private LinearLayout back2;
    private ProximaNovaRegular cancelButtonSplash;
    private TextView cancelbtn;
    private String[] checkitemsarray;
    private ChooseUserForLittleAdapter chooseUserForLittleAdapter;
    private int density;
    private ProximaNovaLightItalic description_Text;
    private UserDetails fbSelectedPage;
    private ImageView hasButton;
    private int height;
    private ImageItem imageItem;
    private ImageView imageLoader;
    private Uri imageUri;
    private ArrayList<Uri> imageUris;
    private RelativeLayout instaView;
    private Intent intent;
    private String items;
    private String keys;
    private String[] keysarray;
    private TextView loaderLabel;
    private LinearLayout loginFbBusiness;
    private LinearLayout loginForPersonal;
    private int mAnimationShortDuration;
    private IInAppBillingService mService;
    private IInAppBillingService mServiceOnAppLaunch;
    private AlertDialog.Builder memoryAlert;
    private AlertDialog.Builder noUserDailog;
    private TextView okButton;
    private RelativeLayout pager_container;
    private String planImagePath;
    private RecyclerView recyclerView;
    private LinearLayout separater;
    private ImageView splash;
    private RelativeLayout splashLoginView;
    private int splashShrinkDuration;
    private ImageView splashclear;
    private RelativeLayout staticSplashTextView;
    private int translationHeight;
    private Proxima_nova_Regular_Italic troubleShootLink;
    public RelativeLayout usersListContainer;
    private UsersSplashAdapter usersNameAdapter;
    private int width;
    public int CAMERA_REQUEST = 1;
    public int STORY_CAMERA_REQUEST = 1;
    private Runnable r = null;
    private int LOC_PER = 1;
    private int STORAGE_PER = 4;
    private int LOGIN_STORAGE_PER = 6;
    private int LOGIN_STORAGE_PER_Facebook = 61;
    private int GET_ACCOUNTS_LOC_PER = 2;
    private int exitcount = 0;
    private int userSelectedCount = 0;
    private WebView webView = null;
    private boolean memoryWarning = false;

    //billing service connection which checks the owned items once connected
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
            checkOwnedItems(mService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    //billing service connection used on app launch to check whether the purchase popup should be shown
    ServiceConnection mServiceConnOnAppLaunch = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mServiceOnAppLaunch = IInAppBillingService.Stub.asInterface(service);
            checkPurchageForShowPopup(mServiceOnAppLaunch);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServiceOnAppLaunch = null;
        }
    };

    /**
     * EventBus handler that shows or hides the full-screen progress overlay. The bounce animation
     * is restarted on every "visible" event. It is cleared before hiding so it does not keep
     * running on a gone view.
     */
    @Subscribe
    public void onProgressChanged(EventClass.SplashActivityProgressBar splashActivityProgressBar) {
        if (splashActivityProgressBar.isProgressBarVisibility()) {
            progressbar.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.VISIBLE);
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.progressbar);
            mProgress.startAnimation(bounce);
        } else {
            progressbar.setVisibility(View.GONE);
            mProgress.clearAnimation();
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters from the bus so progress events stop reaching a stopped activity, then marks the
     * splash as inactive. dataHandler is assigned in onCreate, so onStop relies on onCreate having
     * got that far.
     */
    protected void onStop() {
        super.onStop();
        if (GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().unregister(this);
        }
        dataHandler.isSplashActive = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        fbTaskMgr = new FBTaskMgr(SplashActivity.this);
        // Starts AWS mobile client setup before anything else that may use AWS, such as the
        // bucket-name task.
        AWSMobileClient.getInstance().initialize(this).execute();

        // The guard avoids a second register call on a bus that already holds this subscriber.
        if (!GlobalBus.getBus().isRegistered(this))
            GlobalBus.getBus().register(this);

        //initializing UI
        intUI();

        DBO = DataBaseOperations.getInstance(getApplicationContext());
        DBO.getTableInfo("User_Table");

        splashActivity = this;

        isPlannChecked = true;

        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        density = dm.densityDpi;
        try {

            // The translation distance is three quarters of half the screen height. For example, a
            // 1920 px tall screen gives (960) * 0.75 = 720 px. The division is integer division
            // before the multiply.
            translationHeight = (int) ((height / 2) * 0.75);

            mAnimationShortDuration = 1800;
            splashShrinkDuration = 1300;

            splash.setVisibility(View.VISIBLE);

            // When the activity is reopened after an account was removed, the shrink animation is
            // skipped and the splash image is hidden.
            Intent appStartIntent = getIntent();
            if (appStartIntent.getExtras() != null) {
                if (appStartIntent.getExtras().containsKey("account_remove")) {
                    splashShrinkDuration = 0;
                    splash.setVisibility(View.GONE);
                }
            }
            // appManager is assigned inside this try. If anything above it throws, appManager
            // stays null and the later calls to checkForImageLimit and doPendingTasks would fail.
            appManager = (AppManager) this.getApplication();
        } catch(Exception e) {
            e.printStackTrace();
        }

        this.dataHandler = DataHandler.getInstance();
        // Configures the review popup for this screen. The literal 25 and the flags are passed
        // through unchanged.
        dataHandler.setUpReviewPopup(this, 25, true, false, false);

        keyValueHelper = new KeyValueHelper(getApplicationContext());

        noUserDailog = new AlertDialog.Builder(getBaseContext());

        AppManager.getScreenDim(this);

        // The intro animation is delayed by 500 ms. The delayed runnable holds a reference to this
        // activity until it runs.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                translateAndShow();
            }
        }, 500);

        intent = getIntent();
        // Shared content from another app is only handled under three conditions. The intent must
        // not be marked "used" already. It must not be a relaunch from recents, because the
        // history flag would replay the same share. It must carry an action.
        if ((intent.getAction() != null) && (intent.getStringExtra("used") == null) && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            // Both single and multiple share actions go through the same user picker.
            if (intent.getAction().equalsIgnoreCase("android.intent.action.SEND") || intent.getAction().equalsIgnoreCase("android.intent.action.SEND_MULTIPLE")) {

                try {
                    setUserNametoChoose(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        skipForNowSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent skippedLogin = new Intent(SplashActivity.this, SkipLoginActivity.class);
                // The request code 11 must match the one handled in onActivityResult.
                startActivityForResult(skippedLogin, 11);
            }
        });

        // This listener runs on every layout pass. It treats a visible-frame gap over 15% of the
        // root height as the soft keyboard being open. For example, on a root height of 2000 px, a
        // gap over 300 px counts as the keyboard.
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                main.getWindowVisibleDisplayFrame(r);
                int screenHeight = main.getRootView().getHeight();

                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    cancelButtonSplash.setVisibility(View.GONE);
                    troubleShootLink.setVisibility(View.GONE);
                }
                else {
                    // keyboard is closed
                    if(findViewById(R.id.webviewContainer).getVisibility() == View.VISIBLE  && findViewById(R.id.webviewContainer).isShown()) {
                        cancelButtonSplash.setVisibility(View.VISIBLE);
                        troubleShootLink.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // The help link is built as HTML so LinkMovementMethod can make it tappable. Without the
        // movement method set below, the link would render but not respond to taps.
        final String htmlText ="<html><a href= https://help.scheduler-app.example/?NoHeader=true>" + (getResources().getString(R.string.splash_trouble_signin)) + "</font></a></html>";
        troubleShootLink.setLinkTextColor(getResources().getColor(R.color.dark_blue));
        troubleShootLink.setText(Html.fromHtml(htmlText));
        troubleShootLink.setMovementMethod(LinkMovementMethod.getInstance());

        cancelButtonSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cookies are cleared on cancel so the next login attempt starts without the
                // abandoned session.
                DataHandler.clearCookies(SplashActivity.this);
                cancelButtonSplash.setVisibility(View.GONE);
                instaView.setVisibility(View.GONE);
            }
        });

        loginForPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Personal login needs write storage access first. Without it, the request is
                // routed through the permission flow with its own code, so the result handler
                // knows which login to resume.
                if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    gotoPage();
                } else {
                    requestPermissionInApp(LOGIN_STORAGE_PER);
                }
            }
        });

        loginFbBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntroPlannBusiness introPlannBusiness = new IntroPlannBusiness(SplashActivity.this, R.layout.introducing_plann_business, new IntroPlannBusiness.ButtonsClicked() {
                    @Override
                    public void onFbLoginButtonClicked() {
                        if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // The parse listener is set right after loginFB is called. The login
                            // result must arrive asynchronously for the listener to be in place
                            // when pages are parsed.
                            fbTaskMgr.loginFB();
                            fbTaskMgr.setFbDataParseListner(new FBTaskMgr.FbDataParseListner() {
                                @Override
                                public void onFageListCreated(List<UserDetails> userDetailsList) {
                                    // An empty page list means no linked Instagram business
                                    // account was found, so the user only gets a toast.
                                    if(userDetailsList.size() > 0) {
                                        setUserNametoChooseForOnePage(userDetailsList);
                                    } else {
                                        Toast.makeText(SplashActivity.this, "We can't seem to find an Instagram Account linked to your Facebook login.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            // A separate request code (61) lets the permission result resume the
                            // Facebook login rather than the personal one.
                            requestPermissionInApp(LOGIN_STORAGE_PER_Facebook);
                        }
                    }
                });
                introPlannBusiness.showPopUp();
            }
        });

        // The hashtag button is optional in the layout, hence the null check.
        if (hasButton != null) {
            hasButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent hashTagIntent = new Intent(SplashActivity.this, HashTagActivity.class);
                    hashTagIntent.putExtra("FromStory", "NO");
                    startActivity(hashTagIntent);
                }
            });
        }


        //Saving the old default Plann path
        String image_loc = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"plann";
        DataHandler.setImageData_Pref(getApplicationContext(), "OLdPlannImagePath", ""+image_loc);

        //Saving the External path of Plann
        planImagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "Android/data/"+getPackageName()+"/.Plann_That/Media";
        DataHandler.setImageData_Pref(getApplicationContext(), "PlannImagePath", ""+planImagePath);

        // Binds the launch-time billing service. Its callback decides on the purchase popup.
        setUpServiceConnection(mServiceConnOnAppLaunch);
        appManager.checkForImageLimit(getApplicationContext());

        //reset the hacked API URL when splashactivity is opened
        DataHandler.setHackedAPIURL(getBaseContext(), "");


        //getting device token
        getDeviceToken();

    }/*  end of onCreate method  */

    /**
     * Opens the grid at position 0 and finishes the splash, so back does not return here.
     */
    public void gotoPlanGridActivity() {
        Intent intent = new Intent(SplashActivity.this,PlanGridActivity.class);
        intent.putExtra("pos",0);
        startActivity(intent);
        finish();
    }

    /**
     * Runs the post-login background work: paid status, bucket name, login data sync, the push
     * token, and a database copy. appManager must be non-null here.
     */
    public void doPendingTasks(){
        callAPIToCheckPaidUser();
        getBucketName();
        DataHandler.callUpdateUserLoginDataAPI(appManager.getAllUsersInApp(), this, appManager, dataHandler);
        RetrofitMethodCall.sendFirebaseToken(SplashActivity.this,getApplicationContext(),appManager);

        DataHandler.copyDataBase(getApplicationContext());

    }

    /**
     * Pager for the seven tutorial pages. getCount must stay in step with the switch cases. Any
     * position outside 0 to 6 falls back to the first page.
     */
    public class TutPagerAdapter extends FragmentPagerAdapter {

        public TutPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            switch (position){
                case 0:
                    fragment = new SplashTut1();
                    break;
                case 1:
                    fragment = new SplashTut2();
                    break;
                case 2:
                    fragment = new SplashTut3();
                    break;
                case 3:
                    fragment = new SplashTut4();
                    break;
                case 4:
                    fragment = new SplashTut5();
                    break;
                case 5:
                    fragment = new SplashTut6();
                    break;
                case 6:
                    fragment = new SplashTut7();
                    break;
                default:
                    fragment = new SplashTut1();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 7;
        }
    }



    /**
     * Stores the current versionCode as a string preference. Lookup failures are only logged, and
     * the stored value is left unchanged.
     */
    public void getAppVersion(){
        PackageInfo pInfo = null;
        try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                DataHandler.setImageData_Pref(getApplicationContext(), "plann_app_version", pInfo.versionCode+"");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    //function to get hash key
    public void getKeyHash(){
        Log.e("KeyHash:","called");
        PackageInfo info = null;

        try {
            info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }


    /**
     * Reassigns each locally stored hashtag group to its users and marks it as not on the server.
     * Groups with no sharing users go to the first account in the app. The backup folder is
     * created first.
     */
    private void backUpHashtags(Activity parent){
        //creating local folder for storing
        try {
            String hashtagseq_file_filelocation = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "Android/data/"+getApplicationContext().getPackageName()+"/.Plann_That/Hashtag_seq_files";
            File file2 = new File(hashtagseq_file_filelocation);
            // mkdirs is only attempted when the path is neither a file nor a directory. Failures
            // are only logged.
            if(!file2.exists() && !file2.isDirectory()) {
                file2.mkdirs();//just to create a directory
            }
        } catch (Exception e){
            e.printStackTrace();
        }


        try {
            // The cursor is only used to test whether any hashtag rows need updating. It is always
            // closed in finally.
            Cursor localHashtagCur = DBO.getAllHashtagUserIdFromUpdatedTable(DBO);
            try {
                if (localHashtagCur.getCount() > 0) {
                    AppManager appManager = (AppManager)getApplication();

                    appManager.getUsersNameInApp();
                    UsersHashtagsData usersHashtagsData = appManager.getAllHashTagsFromDB(parent, "hashtag_file");
                    // The list is reversed before processing. This changes the order in which
                    // groups are written back.
                    Collections.reverse(usersHashtagsData.hashTagItemList);

                    for(HashtagItem item : usersHashtagsData.hashTagItemList){
                        // One item is reused for every user of a group. Only userInstaID changes
                        // between iterations, so the category fields set here carry over.
                        final HashtagItem hashtagItem = new HashtagItem();
                        String catID = item.hashTagCatId;
                        String category = item.hashTagCategoryName;
                        ArrayList<String> userArray = new ArrayList<>();
                        userArray = appManager.getUserNamesForSharedHashtagsFromDB(catID);

                        try{
                            hashtagItem.isOnServer = "no";
                            hashtagItem.hashTagCategoryName = category;
                            hashtagItem.hashTagCatId = catID;
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        //If there are no shared accounts for the hashtags, the hashtags get assigned to the first account in the app
                        if(userArray.size()==0){
                            try{
                                // If the app has no users, get(0) throws. The error is logged, and
                                // the update then runs with no user ID set.
                                hashtagItem.userInstaID = appManager.getAllUsersInApp().get(0).userIGId;
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try{
                                long returnedValue = DBO.updateHashTagsUserIdAndServerValueOnBackup(getApplicationContext(), DBO, hashtagItem);
                                // Hashtags are copied to the user only when the group row was
                                // actually updated, meaning a positive row count.
                                if(returnedValue > 0){
                                    //fetch the saved hashtags of this group and save them for the user
                                    try{
                                        ArrayList<HashtagItem> fetchedHashtagItemList = appManager.getHashTagsFromHashTagTableOnBackUp(hashtagItem.hashTagCatId, hashtagItem.userInstaID);
                                        for(HashtagItem item1 : fetchedHashtagItemList){
                                            item1.userInstaID = hashtagItem.userInstaID;
                                            DBO.saveHashTagInHashTagTAble(DBO, item1);
                                        }
                                    }catch(Exception e){e.printStackTrace();}
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        //update hashtags for each user who shares that one hashtag group
                        for(String userIGId : userArray){
                            try{
                                hashtagItem.userInstaID = userIGId;
                                long returnedValue = DBO.updateHashTagsUserIdAndServerValueOnBackup(getApplicationContext(), DBO, hashtagItem);
                                if(returnedValue > 0){
                                    //fetch the saved hashtags of this group and save them for the user
                                    try{
                                        ArrayList<HashtagItem> fetchedHashtagItemList = appManager.getHashTagsFromHashTagTableOnBackUp(hashtagItem.hashTagCatId, hashtagItem.userInstaID);
                                        for(HashtagItem item1 : fetchedHashtagItemList){
                                            item1.userInstaID = hashtagItem.userInstaID;
                                            DBO.saveHashTagInHashTagTAble(DBO, item1);
                                        }
                                    }catch(Exception e){e.printStackTrace();}
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if(localHashtagCur != null) { localHashtagCur.close(); }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
