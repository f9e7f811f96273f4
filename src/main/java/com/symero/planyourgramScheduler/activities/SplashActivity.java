/*
 * Runs the launch screen: after a short delay the splash image shrinks, then the user goes
 * straight to PlanGridActivity when accounts exist, or gets a login sheet with a seven-page
 * tutorial, Instagram web login and Facebook page login. Two Play billing connections map owned
 * subscriptions onto preference flags. When more accounts exist than the plan permits, a chooser
 * keeps the ticked accounts and deletes the rest. Shares from other apps are copied into a temp
 * folder by getImage and saved by a background task. State is shared through the DataHandler
 * singleton, its static fields and Constant, so the order of callbacks matters.
 */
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
import android.animation.Animator;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.dataHolder.Exif;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.dialogs.MemoryWarningAlertDialog;
import com.symero.planyourgramScheduler.dialogs.NoPermissionAlert;
import com.symero.planyourgramScheduler.interfaces.InstagarmLoginOnSplashListener;
import com.symero.planyourgramScheduler.model.UserDetailsResponse;
import com.symero.planyourgramScheduler.service.AlarmService;
import com.symero.planyourgramScheduler.setting.Constant;
import com.symero.planyourgramScheduler.util.PermissionUtil;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.Store;
import com.symero.planyourgramScheduler.views.Fragments.WhatsNew2Fragment;
import com.symero.planyourgramScheduler.views.Fragments.WhatsNew4Fragment;
import com.symero.planyourgramScheduler.views.Fragments.WhatsNewFragment;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import org.apache.http.cookie.Cookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    private final String TAG = "Google Drive Activity";
    /**
     * Created only when the login sheet finishes sliding up in showBottomloginPopup, so the
     * adapter, pager and indicator fields stay null until then.
     */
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

    /**
     * main is the root layout into which FreeTrialOverFragment, Store and the What's New fragments
     * are added. progressbar is the full-screen loading overlay shown by the save tasks, by the
     * backup poll and by the SplashActivityProgressBar event.
     */
    public RelativeLayout main,progressbar;
    /**
     * Raised by the two legacy and shared-media import tasks in onPreExecute and lowered again in
     * their onPostExecute.
     */
    private boolean isDataLoading;

    private DataHandler dataHandler;

    /**
     * Set true in onCreate, where the launch billing connection is bound, and false in onPause.
     * onResume binds that connection only when the flag is false, so the first resume after
     * creation does not bind a second time, while every return from a pause re-runs
     * checkPurchageForShowPopup.
     */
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
    /**
     * Filled in only120ImagesImportWarning by splitting stored strings on ';'. String.split drops
     * trailing empty pieces but still returns one element for empty input: "a;b;" gives [a, b] and
     * "" gives [""], so after a split the array has at least one entry.
     */
    private String[] checkitemsarray;
    private ChooseUserForLittleAdapter chooseUserForLittleAdapter;
    private int density;
    private ProximaNovaLightItalic description_Text;
    /**
     * Page ticked in ChooseUserForFacebookPageAdapter and read by the OK handler built in
     * setUserNametoChooseForOnePage; the same tap that sets it also enables OK.
     */
    private UserDetails fbSelectedPage;
    private ImageView hasButton;
    /**
     * Screen height in pixels, read from the display metrics in onCreate; it is the input for
     * translationHeight.
     */
    private int height;
    private ImageItem imageItem;
    private ImageView imageLoader;
    /**
     * imageUri is set by a single share and imageUris by a multiple share;
     * AsynchSaveImageFromOtherAppsToPlannFolder sizes its progress from whichever is non-null,
     * checking imageUri first.
     */
    private Uri imageUri;
    private ArrayList<Uri> imageUris;
    private RelativeLayout instaView;
    /**
     * Share intent kept for later: permission result code 4 and a tap in UsersSplashAdapter hand
     * it to the share routing after storage is granted or an account is picked.
     */
    private Intent intent;
    private String items;
    private String keys;
    private String[] keysarray;
    private TextView loaderLabel;
    private LinearLayout loginFbBusiness;
    private LinearLayout loginForPersonal;
    private int mAnimationShortDuration;
    /**
     * Billing stubs from the two connections; each is nulled when its service disconnects, and
     * mService is reused after a login to re-read owned subscriptions.
     */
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
    /**
     * Length of the splash shrink in translateAndShow: 1300 ms normally, 0 when the launch intent
     * carries account_remove, so the next screen appears at once.
     */
    private int splashShrinkDuration;
    private ImageView splashclear;
    private RelativeLayout staticSplashTextView;
    /**
     * Upward travel of the splash image in pixels, computed in onCreate as three quarters of half
     * the screen height.
     */
    private int translationHeight;
    private Proxima_nova_Regular_Italic troubleShootLink;
    public RelativeLayout usersListContainer;
    private UsersSplashAdapter usersNameAdapter;
    private int width;
    /**
     * Request code matched in onActivityResult for camera captures started by the code-3
     * permission branch; STORY_CAMERA_REQUEST holds the same value.
     */
    public int CAMERA_REQUEST = 1;
    public int STORY_CAMERA_REQUEST = 1;
    /**
     * Runnable of the backup poll; checkProgressBarAfterEveryTime stores it here so the runnable
     * can remove its own pending posts.
     */
    private Runnable r = null;
    /**
     * Permission request codes. onRequestPermissionsResult matches 1, 2, 4 and 6 as literals and
     * only 61 by name, so changing a value here needs the matching literal changed there as well.
     */
    private int LOC_PER = 1;
    private int STORAGE_PER = 4;
    private int LOGIN_STORAGE_PER = 6;
    private int LOGIN_STORAGE_PER_Facebook = 61;
    private int GET_ACCOUNTS_LOC_PER = 2;
    /**
     * Back-press state: exitcount is 1 during the three seconds after a first Back press, and the
     * task scheduled on exitTimer sets it back to 0 when that window ends.
     */
    private int exitcount = 0;
    private Timer exitTimer;
    /**
     * Number of ticked boxes in ChooseUserForLittleAdapter; above zero the OK button is enabled,
     * and it is reset to 0 when the store is opened from a row tap.
     */
    private int userSelectedCount = 0;
    /**
     * Current login WebView, replaced on each gotoPage call; Callback reloads the authorization
     * page through it and removes it when the connection drops.
     */
    private WebView webView = null;
    /**
     * Written and read only by AsynchSaveFullImageToPlannFolder, which has no field of its own;
     * the other two save tasks declare their own memoryWarning that hides this one.
     */
    private boolean memoryWarning = false;

    //billing service connection which checks the owned items once connected
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder as the billing stub and syncs the subscription flags at once
            // through checkOwnedItems. This connection is bound in translateAndShow when the
            // splash animation ends.
            mService = IInAppBillingService.Stub.asInterface(service);
            checkOwnedItems(mService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Nulled so the post-login paths in reciedDataFromServer and manageFbLogin skip
            // checkOwnedItems instead of calling a disconnected binder.
            mService = null;
        }
    };

    //billing service connection used on app launch to check whether the purchase popup should be shown
    ServiceConnection mServiceConnOnAppLaunch = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Bound from onCreate and again from onResume after a pause. On connect it checks
            // whether an auto-renewing subscription exists and, if one does, marks the trial as
            // over.
            mServiceOnAppLaunch = IInAppBillingService.Stub.asInterface(service);
            checkPurchageForShowPopup(mServiceOnAppLaunch);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServiceOnAppLaunch = null;
        }
    };

    /**
     * Receives SplashActivityProgressBar events posted on GlobalBus. Showing starts the bounce
     * animation afresh; hiding clears it before setting GONE, so no animation keeps running on a
     * hidden view. The subscription begins in onCreate and ends in onStop.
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
     * Leaves the bus and clears isSplashActive, which onResume sets again, so code reading that
     * flag sees the splash as no longer in front.
     */
    protected void onStop() {
        super.onStop();
        if (GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().unregister(this);
        }
        dataHandler.isSplashActive = false;
    }

    /**
     * Sets up services, views and listeners, stores the media paths in preferences, binds the
     * launch billing connection and schedules translateAndShow 500 ms later, which does the
     * routing. A share intent that launched the app is routed here through setUserNametoChoose.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Created before any listener is set, so the Facebook login button and onActivityResult,
        // which forwards every result to it, find a manager.
        fbTaskMgr = new FBTaskMgr(SplashActivity.this);
        // The AWS client is initialized without waiting for it; a successful result is ignored and
        // only an error is logged, so startup continues either way.
        AWSMobileClient.getInstance().initialize(this, new com.amazonaws.mobile.client.Callback<com.amazonaws.mobile.client.UserStateDetails>() {
            @Override
            public void onResult(com.amazonaws.mobile.client.UserStateDetails result) {
            }

            @Override
            public void onError(Exception e) {
                Log.e("AWSMobileClient", "initialize: " + e);
            }
        });

        // EventBus throws when the same subscriber registers twice, hence the guard.
        if (!GlobalBus.getBus().isRegistered(this))
            GlobalBus.getBus().register(this);

        //initializing UI
        intUI();

        // DBO is the shared database helper used by the hashtag, migration and deletion code
        // below.
        DBO = DataBaseOperations.getInstance(getApplicationContext());
        DBO.getTableInfo("User_Table");

        splashActivity = this;

        // Marks the launch billing check as started for this creation, so the onResume that
        // follows does not bind mServiceConnOnAppLaunch a second time.
        isPlannChecked = true;

        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        density = dm.densityDpi;
        try {

            // Half the height is taken with integer division, then scaled by 0.75 and truncated: a
            // 1920 px screen gives 960 and then 720 px of upward travel, and a 1921 px screen also
            // gives 720.
            translationHeight = (int) ((height / 2) * 0.75);

            mAnimationShortDuration = 1800;
            splashShrinkDuration = 1300;

            splash.setVisibility(View.VISIBLE);

            Intent appStartIntent = getIntent();
            // A launch after an account removal skips the visible animation: zero duration makes
            // translateAndShow's end callback run at once and the splash image is hidden.
            if (appStartIntent.getExtras() != null) {
                if (appStartIntent.getExtras().containsKey("account_remove")) {
                    splashShrinkDuration = 0;
                    splash.setVisibility(View.GONE);
                }
            }
            // The Application object is cast to AppManager; translateAndShow, the login handlers
            // and the plan checks all depend on this field.
            appManager = (AppManager) this.getApplication();
        } catch(Exception e) {
            e.printStackTrace();
        }

        // DataHandler is a process-wide singleton; its fields such as sharedItemList,
        // usersToNotRemove and isSplashActive carry state between this screen, its inner tasks and
        // other screens.
        this.dataHandler = DataHandler.getInstance();
        dataHandler.setUpReviewPopup(this, 25, true, false, false);

        keyValueHelper = new KeyValueHelper(getApplicationContext());

        // Builders are kept as fields and reused by noUserLoginAlert and by the memory warning of
        // the legacy media import.
        noUserDailog = new AlertDialog.Builder(SplashActivity.this);
        memoryAlert = new AlertDialog.Builder(SplashActivity.this);

        AppManager.getScreenDim(this);

        // The 500 ms delay lets the first frame draw before the splash shrink starts; all routing
        // happens at the end of that animation.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                translateAndShow();
            }
        }, 500);

        intent = getIntent();
        // Routes a share only once: the action must be present, the intent must lack the used
        // extra that checkForSendIntent adds, and the launch must not come from the recents list,
        // where Android hands back the original launch intent.
        if ((intent.getAction() != null) && (intent.getStringExtra("used") == null) && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.SEND") || intent.getAction().equalsIgnoreCase("android.intent.action.SEND_MULTIPLE")) {

                try {
                    // setUserNametoChoose declares NullPointerException and reads appManager; any
                    // failure here is printed and startup continues.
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
                // SkipLoginActivity answers with request code 11; onActivityResult treats result
                // 12 as a request for Instagram login and 13 as a request for Facebook login.
                startActivityForResult(skippedLogin, 11);
            }
        });

        // Runs on every layout pass of the root to guess whether the soft keyboard is open, and
        // hides the cancel button and troubleshooting link while it is.
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                main.getWindowVisibleDisplayFrame(r);
                int screenHeight = main.getRootView().getHeight();

                // Height hidden below the visible frame. Example: a 2000 px root whose visible
                // frame ends at 1200 gives 800 px, above the 300 px threshold (0.15 × 2000), so
                // the keyboard counts as open; a frame ending at 1950 gives 50 px and counts as
                // closed.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    cancelButtonSplash.setVisibility(View.GONE);
                    troubleShootLink.setVisibility(View.GONE);
                }
                else {
                    // keyboard is closed
                    if(findViewById(R.id.webviewContainer).getVisibility() == View.VISIBLE  && findViewById(R.id.webviewContainer).isShown()) {
                        // The controls come back only while the web login container is shown, so
                        // closing the keyboard elsewhere does not reveal them.
                        cancelButtonSplash.setVisibility(View.VISIBLE);
                        troubleShootLink.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // The link text comes from a string resource wrapped in an anchor; Html.fromHtml turns it
        // into a clickable span and LinkMovementMethod makes taps on that span open the link.
        final String htmlText ="<html><a href= https://help.scheduler-app.example/?NoHeader=true>" + (getResources().getString(R.string.splash_trouble_signin)) + "</font></a></html>";
        troubleShootLink.setLinkTextColor(getResources().getColor(R.color.dark_blue));
        troubleShootLink.setText(Html.fromHtml(htmlText));
        troubleShootLink.setMovementMethod(LinkMovementMethod.getInstance());

        cancelButtonSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears WebView cookies so the next attempt does not reuse the abandoned session,
                // then hides the container; the WebView itself stays attached until gotoPage
                // replaces it.
                DataHandler.clearCookies(SplashActivity.this);
                cancelButtonSplash.setVisibility(View.GONE);
                instaView.setVisibility(View.GONE);
            }
        });

        loginForPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login stores media on external storage, so it goes ahead only with
                // WRITE_EXTERNAL_STORAGE; otherwise request code 6 is used, whose result handler
                // calls gotoPage once the permission is granted.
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
                // An introduction popup comes first and only its Facebook button starts the login.
                // The page-list callback is registered right after loginFB; an empty list gets a
                // toast instead of the page chooser.
                IntroPlannBusiness introPlannBusiness = new IntroPlannBusiness(SplashActivity.this, R.layout.introducing_plann_business, new IntroPlannBusiness.ButtonsClicked() {
                    @Override
                    public void onFbLoginButtonClicked() {
                        if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            fbTaskMgr.loginFB();
                            fbTaskMgr.setFbDataParseListner(new FBTaskMgr.FbDataParseListner() {
                                @Override
                                public void onFageListCreated(List<UserDetails> userDetailsList) {
                                    if(userDetailsList.size() > 0) {
                                        setUserNametoChooseForOnePage(userDetailsList);
                                    } else {
                                        Toast.makeText(SplashActivity.this, "We can't seem to find an Instagram Account linked to your Facebook login.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            // The code-61 result handler repeats this same login and listener
                            // setup once storage is granted.
                            requestPermissionInApp(LOGIN_STORAGE_PER_Facebook);
                        }
                    }
                });
                introPlannBusiness.showPopUp();
            }
        });

        // findViewById returns null when the inflated layout lacks the id, so the hashtag button
        // is treated as optional here and in showLoginOrAddMedia.
        if (hasButton != null) {
            hasButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the hashtag screen outside a story context.
                    Intent hashTagIntent = new Intent(SplashActivity.this, HashTagActivity.class);
                    hashTagIntent.putExtra("FromStory", "NO");
                    startActivity(hashTagIntent);
                }
            });
        }


        //Saving the old default Plann path
        String image_loc = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"plann";
        // The legacy media folder is remembered so clearOldData can delete it after the legacy
        // media has been imported.
        DataHandler.setImageData_Pref(getApplicationContext(), "OLdPlannImagePath", ""+image_loc);

        //Saving the External path of Plann
        planImagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "Android/data/"+getPackageName()+"/.Plann_That/Media";
        // Current media folder under the app's external data directory; saveData builds the alarm
        // file paths from planImagePath.
        DataHandler.setImageData_Pref(getApplicationContext(), "PlannImagePath", ""+planImagePath);

        // Starts the launch billing check; its onServiceConnected runs checkPurchageForShowPopup.
        setUpServiceConnection(mServiceConnOnAppLaunch);
        appManager.checkForImageLimit(getApplicationContext());

        //reset the hacked API URL when splashactivity is opened
        DataHandler.setHackedAPIURL(getBaseContext(), "");


        //getting device token
        // held back until a FirebaseApp is set up (no Firebase configuration or component registrar in this
        // manifest; the newer app's InitRefreshToken waits the same way)
        // getDeviceToken();

    }/*  end of onCreate method  */

    /**
     * Most routes that leave the splash go through here. finish() removes the splash from the back
     * stack, so Back from the grid does not return to this screen.
     */
    public void gotoPlanGridActivity() {
        Intent intent = new Intent(SplashActivity.this,PlanGridActivity.class);
        intent.putExtra("pos",0);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on a pool thread through DoLowPriorityTasks, started at the end of the splash
     * animation: it re-checks paid status, refreshes the storage bucket name, sends account and
     * messaging-token data, and copies the database.
     */
    public void doPendingTasks(){
        callAPIToCheckPaidUser();
        getBucketName();
        DataHandler.callUpdateUserLoginDataAPI(appManager.getAllUsersInApp(), this, appManager, dataHandler);
        RetrofitMethodCall.sendFirebaseToken(SplashActivity.this,getApplicationContext(),appManager);

        DataHandler.copyDataBase(getApplicationContext());

    }

    /**
     * Fixed seven-page tutorial; getCount must stay equal to the number of switch cases (0 to 6).
     * Any other position falls back to the first page.
     */
    public class TutPagerAdapter extends FragmentPagerAdapter {

        public TutPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A new fragment is built per call; FragmentPagerAdapter calls getItem only when it holds
         * no fragment for that position yet.
         */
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
     * Saves versionCode as text under plann_app_version, the value AsyncTaskForGettingBucketName
     * reads and passes to showPopupForAppUpdate.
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
        // Logs the Base64 text of a SHA digest of each signing certificate of this package; a
        // missing package or digest algorithm ends the method with no output.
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
     * Moves hashtag groups into per-account ownership: each group read from hashtag_file is
     * assigned to every account that shares it, or to the first account when none does, and its
     * hashtags are copied for that account. Nothing happens unless the updated table returns
     * hashtag user id rows.
     */
    private void backUpHashtags(Activity parent){
        //creating local folder for storing
        try {
            String hashtagseq_file_filelocation = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "Android/data/"+getApplicationContext().getPackageName()+"/.Plann_That/Hashtag_seq_files";
            File hashtagFolder = new File(hashtagseq_file_filelocation);
            // mkdirs also creates missing parent directories; the surrounding try keeps a storage
            // failure from stopping the database work below.
            if(!hashtagFolder.exists() && !hashtagFolder.isDirectory()) {
                hashtagFolder.mkdirs();//just to create a directory
            }
        } catch (Exception e){
            e.printStackTrace();
        }


        try {
            Cursor localHashtagCur = DBO.getAllHashtagUserIdFromUpdatedTable(DBO);
            try {
                // An empty cursor skips the whole pass; the row count is checked before any group
                // is read.
                if (localHashtagCur.getCount() > 0) {
                    AppManager appManager = (AppManager)getApplication();

                    appManager.getUsersNameInApp();
                    UsersHashtagsData usersHashtagsData = appManager.getAllHashTagsFromDB(parent, "hashtag_file");
                    // Groups are processed in the reverse of the order getAllHashTagsFromDB
                    // returned them in.
                    Collections.reverse(usersHashtagsData.hashTagItemList);

                    for(HashtagItem item : usersHashtagsData.hashTagItemList){
                        final HashtagItem hashtagItem = new HashtagItem();
                        String catID = item.hashTagCatId;
                        String category = item.hashTagCategoryName;
                        ArrayList<String> userArray = new ArrayList<>();
                        // Instagram ids of the accounts that share this category.
                        userArray = appManager.getUserNamesForSharedHashtagsFromDB(catID);

                        try{
                            // One HashtagItem is reused for every account handled below; only
                            // userInstaID changes between passes.
                            hashtagItem.isOnServer = "no";
                            hashtagItem.hashTagCategoryName = category;
                            hashtagItem.hashTagCatId = catID;
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        //If there are no shared accounts for the hashtags, the hashtags get assigned to the first account in the app
                        if(userArray.size()==0){
                            // Fallback owner is the first account from getAllUsersInApp; with no
                            // accounts get(0) throws, the error is printed and userInstaID stays
                            // unset.
                            try{
                                hashtagItem.userInstaID = appManager.getAllUsersInApp().get(0).userIGId;
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try{
                                // A positive return means rows were updated; only then are the
                                // group's hashtags read back and saved again with this account's
                                // id set on each.
                                long returnedValue = DBO.updateHashTagsUserIdAndServerValueOnBackup(getApplicationContext(), DBO, hashtagItem);
                                if(returnedValue > 0){
                                    //fetch the saved hashtags of this group and save them for the user
                                    try{
                                        ArrayList<HashtagItem> fetchedHashtagItemList = appManager.getHashTagsFromHashTagTableOnBackUp(hashtagItem.hashTagCatId, hashtagItem.userInstaID);
                                        for(HashtagItem fetchedItem : fetchedHashtagItemList){
                                            fetchedItem.userInstaID = hashtagItem.userInstaID;
                                            DBO.saveHashTagInHashTagTAble(DBO, fetchedItem);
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
                                // Each sharing account gets the same update and copy, with
                                // userInstaID overwritten for each pass.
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
                // Closed in finally so an exception inside the loops does not leave the cursor
                // open.
                if(localHashtagCur != null) { localHashtagCur.close(); }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    // ============================== Bucket name ==============================

    private void getBucketName() {
        // The cached bucket and CDN values are loaded into the statics first, so uploads have
        // values before the request returns; the task then replaces them when the server reports a
        // different CDN.
        DataHandler.bucketName = DataHandler.getImageData_Pref(getApplicationContext(), "bucket");
        DataHandler.cloudFront = DataHandler.getImageData_Pref(getApplicationContext(), "cloudfront");
        asyncTaskForGettingBucketName = new AsyncTaskForGettingBucketName();
        asyncTaskForGettingBucketName.execute("https://api-prod.app-backend.example/endpoint.php");
    }

    // ==========================================================================

    private void setUpServiceConnection(ServiceConnection mServiceConn) {
        // Bound through the application context, and onDestroy unbinds through the same context.
        // The explicit package is required because Android 5.0 and later reject implicit intents
        // for bindService.
        try {
            // Binding the Play billing service needs this action together with the Play Store
            // package.
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            SplashActivity.this.getApplicationContext().bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads subscriptions (type "subs", billing API 3) and, for each purchase whose JSON has
     * autoRenewing true, sets IsFreeTrialOver and IsFreeTrailInstalled. A non-zero RESPONSE_CODE
     * leaves the flags as they were. The try wraps the whole loop, so one unparsable entry stops
     * processing of the entries after it.
     */
    private void checkPurchageForShowPopup(IInAppBillingService mService) {
        try {
            String skuType = "subs";
            // Get all the purchases made by the user
            Bundle ownedItems = mService.getPurchases(3, getPackageName(), skuType, null);
            Log.d("Owned", "TEST : " + ownedItems.toString());
            // Check if purchase was successfully completed
            if (ownedItems.getInt("RESPONSE_CODE") == 0) {
                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE");
                String continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                if (purchaseDataList.size() > 0) {

                    try {
                        for (int i = 0; i < purchaseDataList.size(); ++i) {

                            String purchaseData = purchaseDataList.get(i);

                            JSONObject object = new JSONObject(purchaseData);
                            String productId = object.getString("productId");
                            int purchaseTime = object.getInt("purchaseTime");
                            boolean isAutoRenew = object.getBoolean("autoRenewing");

                            // A purchase that is not auto-renewing leaves both flags untouched.
                            if (isAutoRenew) {
                                DataHandler.setValue(true, SplashActivity.this, "IsFreeTrialOver");
                                DataHandler.setValue(true, SplashActivity.this, "IsFreeTrailInstalled");
                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same query as checkPurchageForShowPopup, but each purchase is passed to
     * checkForUsersPlannFromStore. When the store returns no purchases, the stored identifier is
     * checked through checkForUsersPlann instead. A RemoteException from a dead binder is only
     * printed.
     */
    private void checkOwnedItems(IInAppBillingService mService) {
        try {

            String skuType = "subs";
            // Get all the purchases made by the user
            Bundle ownedItems = mService.getPurchases(3, SplashActivity.this.getPackageName(), skuType, null);
            // Check if purchase was successfully completed
            if (ownedItems.getInt("RESPONSE_CODE") == 0) {
                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE");
                String continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                Log.e("purchase", "listSize: " + purchaseDataList.size());

                if (purchaseDataList.size() > 0) {

                    try {
                        for (int i = 0; i < purchaseDataList.size(); ++i) {
                            String purchaseData = purchaseDataList.get(i);
                            JSONObject object = new JSONObject(purchaseData);
                            String productId = object.getString("productId");
                            Log.d("TEST : ", "product id : " + productId);
                            int purchaseTime = object.getInt("purchaseTime");
                            boolean isAutoRenew = object.getBoolean("autoRenewing");
                            // purchaseTime fills the index parameter and autoRenewing fills
                            // isPurchased.
                            checkForUsersPlannFromStore(productId, appManager, purchaseTime, isAutoRenew);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //// no purchases returned by the store, fall back to the stored identifier
                    checkForUsersPlann(true, DataHandler.getPurchasedIdentifier(getApplicationContext()));
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbinds both billing connections through the application context they were bound with.
     * mServiceConn is bound only when the splash animation ends, and unbinding a connection that
     * was never bound throws IllegalArgumentException, which the try blocks absorb. View and task
     * references are then dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mServiceConn != null)
                getApplicationContext().unbindService(mServiceConn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mServiceConnOnAppLaunch != null)
                getApplicationContext().unbindService(mServiceConnOnAppLaunch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            separater = null;
            back = null;
            back2 = null;

            freeTrialOverFragment = null;


            add = null;
            hasButton = null;


            asyncTaskPostToCheckPaidUser = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to this screen: marks the splash active, logs an app activation for
     * Facebook app events, re-checks paid status, empties the static user-name view arrays,
     * rebinds the launch billing check after a pause, and prunes posted images.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dataHandler == null)
            dataHandler = DataHandler.getInstance();
        dataHandler.isSplashActive = true;
        AppEventsLogger.activateApp(getApplication());
        callAPIToCheckPaidUser();
        // Both static arrays hold views; they are emptied so this screen starts without entries
        // left by an earlier screen.
        DataHandler.usersNameTextViewsArray.clear();
        DataHandler.usersNameCircleViewsArray.clear();

        if (!isPlannChecked) {
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            getApplicationContext().bindService(serviceIntent, mServiceConnOnAppLaunch, Context.BIND_AUTO_CREATE);
        }

        try {
            if (appManager != null) {
                // Posted-image pruning runs on each resume once appManager has been set in
                // onCreate.
                appManager.checkDataBaseToDeletePostedImages(appManager, getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isFirstTimeSplashLOaded is static on DataHandler; while it is set, the account-dependent
        // setup in showLoginOrAddMedia runs on every resume.
        if (DataHandler.isFirstTimeSplashLOaded) {

            showLoginOrAddMedia();

        }
    }


    /**
     * Fetches the Firebase messaging token asynchronously and stores it under deviceId; on failure
     * a warning is logged and the stored value is left unchanged.
     */
    public void getDeviceToken() {
        com.google.firebase.messaging.FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {

                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("splass", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult();
                        Log.e("messageesss", "get token");

                        DataHandler.setImageData_Pref(SplashActivity.this, "deviceId", token);

                    }
                });

    }


    /**
     * Slides the login sheet up. The sheet becomes visible when the animation starts; the tutorial
     * pager, its adapter and indicator are wired only at the end, and pager_container, invisible
     * since intUI, is shown last.
     */
    public void showBottomloginPopup() {
        Animation animationUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);

        animationUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start so the sheet is drawn while it slides in.
                splashLoginView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                splash_view_pager = (ViewPagerCustomDuration) findViewById(R.id.splash_view_pager);
                tutorial_pageIndicatorView = (PageIndicatorView) findViewById(R.id.zeroTutorialPageIndicatorView);
                // Both dot colors start dark blue; the page listener below switches both to white
                // on the third page (position 2) and back to dark blue on every other page.
                tutorial_pageIndicatorView.setSelectedColor(getResources().getColor(R.color.dark_blue));
                tutorial_pageIndicatorView.setUnselectedColor(getResources().getColor(R.color.dark_blue));

                tutPagerAdapter = new TutPagerAdapter(getSupportFragmentManager());
                splash_view_pager.setAdapter(tutPagerAdapter);
                tutorial_pageIndicatorView.setViewPager(splash_view_pager);
                // Forwards scroll, selection and scroll-state events to the indicator and recolors
                // it by page.
                splash_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        tutorial_pageIndicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        tutorial_pageIndicatorView.onPageSelected(position);
                        if (position == 2) {
                            tutorial_pageIndicatorView.setSelectedColor(getResources().getColor(R.color.white));
                            tutorial_pageIndicatorView.setUnselectedColor(getResources().getColor(R.color.white));
                        } else {
                            tutorial_pageIndicatorView.setSelectedColor(getResources().getColor(R.color.dark_blue));
                            tutorial_pageIndicatorView.setUnselectedColor(getResources().getColor(R.color.dark_blue));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        tutorial_pageIndicatorView.onPageScrollStateChanged(state);
                    }
                });

                pager_container.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        splashLoginView.startAnimation(animationUp);
    }


    /**
     * Clears isPlannChecked so the next onResume binds the launch billing connection again.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPlannChecked = false;
    }

    /**
     * PermissionUtil picks one of four outcomes: ask shows the system dialog with the caller's
     * request code, which onRequestPermissionsResult routes; previously denied or disabled shows
     * an alert pointing to app settings; granted does nothing, because every caller in this class
     * checks the permission before calling.
     */
    private void requestPermissionInApp(final int requestCode) {
        try {
            PermissionUtil.checkPermission(this, getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionAskListener() {
                        @Override
                        public void onPermissionAsk() {
                            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                        }

                        @Override
                        public void onPermissionPreviouslyDenied() {
                            try {
                                NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                                noPermissionAlert.showDialog(SplashActivity.this, "Alert!", "Please Grant Storage permission in app setting.");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onPermissionDisabled() {
                            try {
                                NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                                noPermissionAlert.showDialog(SplashActivity.this, "Alert!", "Please Grant Storage permission in app setting.");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onPermissionGranted() {

                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern for GET_ACCOUNTS with code GET_ACCOUNTS_LOC_PER (2); a grant leads
     * onRequestPermissionsResult to open DriveRESTAPIActivity.
     */
    public void requestGetAccountsPermissionInApp() {
        try {
            PermissionUtil.checkPermission(this, getApplicationContext(),
                    Manifest.permission.GET_ACCOUNTS, new PermissionUtil.PermissionAskListener() {
                        @Override
                        public void onPermissionAsk() {
                            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.GET_ACCOUNTS}, GET_ACCOUNTS_LOC_PER);
                        }

                        @Override
                        public void onPermissionPreviouslyDenied() {
                            try {
                                NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                                noPermissionAlert.showDialog(SplashActivity.this, "Google Drive", "We need your contacts permission turned on to check your Gmail account");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onPermissionDisabled() {
                            try {
                                NoPermissionAlert noPermissionAlert = new NoPermissionAlert();
                                noPermissionAlert.showDialog(SplashActivity.this, "Google Drive", "We need your contacts permission turned on to check your Gmail account");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onPermissionGranted() {

                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for READ_PHONE_STATE with code LOC_PER (1). Refusals show nothing here; the code-1
     * result branch records PermissionChecked whether the answer was a grant or a denial and then
     * runs the paid-user check.
     */
    private void requestPhoneStatePermissionInApp() {
        try {
            PermissionUtil.checkPermission(this, getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE, new PermissionUtil.PermissionAskListener() {
                        @Override
                        public void onPermissionAsk() {
                            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, LOC_PER);
                        }

                        @Override
                        public void onPermissionPreviouslyDenied() {

                        }

                        @Override
                        public void onPermissionDisabled() {

                        }

                        @Override
                        public void onPermissionGranted() {

                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles a share delivered to the running instance. Unlike onCreate there is no recents
     * check, and getIntent() is not updated; the intent field is replaced instead, and that field
     * is what the permission result and the account rows read later.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getAction() != null && intent.getStringExtra("used") == null &&
                (intent.getAction().equalsIgnoreCase(Intent.ACTION_SEND) ||
                        intent.getAction().equalsIgnoreCase(Intent.ACTION_SEND_MULTIPLE))) {
            this.intent = intent;
            try {
                setUserNametoChoose(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Looks up the views used across the class; pager_container starts INVISIBLE and okButton GONE
     * until the tutorial or an account chooser needs them.
     */
    private void intUI() {

        CustomFontTextView customFontTextView = new CustomFontTextView(getApplicationContext());
        ProximaNovaRegular proximaNovaRegular = new ProximaNovaRegular(getApplicationContext());
        Proxima_nova_Regular_Italic proxima_nova_regular_italic = new Proxima_nova_Regular_Italic(getApplicationContext());

        pager_container = (RelativeLayout) findViewById(R.id.pager_container);
        pager_container.setVisibility(View.INVISIBLE);

        troubleShootLink = (Proxima_nova_Regular_Italic) findViewById(R.id.troubleShootLink);
        cancelButtonSplash = (ProximaNovaRegular) findViewById(R.id.cancelButtonSplash);

        imageLoader = (ImageView) findViewById(R.id.imageLoader);
        cancelbtn = (TextView) findViewById(R.id.cancelbtn);
        okButton = (TextView) findViewById(R.id.okButton);

        //// main views
        usersListContainer = (RelativeLayout) findViewById(R.id.usersListContainer);
        splashLoginView = (RelativeLayout) findViewById(R.id.splashLoginView);
        skipForNowSplash = (CustomFontTextView) findViewById(R.id.skipForNowSplash);
        loginForPersonal = (LinearLayout) findViewById(R.id.instagramLogin);
        loginFbBusiness = (LinearLayout) findViewById(R.id.facebookLogin);
        description_Text = (ProximaNovaLightItalic) findViewById(R.id.descriptionText);

        okButton.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.usersNameList);
        splashclear = (ImageView) findViewById(R.id.clearViewSplash);

        splash = (ImageView) findViewById(R.id.splash);
        main = (RelativeLayout) findViewById(R.id.main);
        progressbar = (RelativeLayout) findViewById(R.id.progressbar);
        mProgress = (android.widget.ImageView) findViewById(R.id.progressbar_s);
        loaderLabel = (TextView) findViewById(R.id.loaderLabel);
        instaView = (RelativeLayout) findViewById(R.id.webviewContainer);
        hasButton = (ImageView) findViewById(R.id.hash_button);
    }

    /**
     * Shows the overlay with its animated indicator and the percentage label; the label text
     * itself is set by whichever task is running.
     */
    private void showProgressBar() {
        mProgress.setVisibility(View.VISIBLE);
        Animation progressAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar);
        mProgress.startAnimation(progressAnimation);
        progressbar.setVisibility(View.VISIBLE);
        loaderLabel.setVisibility(View.VISIBLE);
        Log.d("Progress ", " Visible 1");
    }

    /**
     * Reverse of showProgressBar; clearAnimation stops the indicator animating while it is hidden.
     */
    private void hideProgressBar() {
        mProgress.setVisibility(View.GONE);
        mProgress.clearAnimation();
        progressbar.setVisibility(View.GONE);
        loaderLabel.setVisibility(View.GONE);
    }

    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    private void checkForSendIntent(Intent intent) {

        try {
            if (intent != null && intent.getStringExtra("used") == null) {
                String action = intent.getAction();
                String type = intent.getType();
                int flag = intent.getFlags();
                intent.putExtra("used", "yes");

                // type is tested for null before any prefix test, so an ACTION_SEND without a MIME
                // type is marked used and ignored.
                if (Intent.ACTION_SEND.equals(action) && type != null) {
                    if ("text/plain".equals(type)) {
                        handleSendText(intent); // Handle text being sent
                    } else if (type.startsWith("image/") || type.startsWith("video/") || type.startsWith("*/*")) {
                        /////// handel send single image
                        handleSendImage(intent);// Handle single image being sent
                    }
                } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                    if (type.startsWith("image/") || type.startsWith("video/") || type.startsWith("*/*")) {
                        //// handel send multi image
                        handleSendMultipleImages(intent); // Handle multiple images being sent
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private void handleSendImage(Intent intent) {
        imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // Cleared before copying so only this share's items reach the save task.
        dataHandler.sharedItemList.clear();
        if (imageUri != null) {
            showProgressBar();
            // The temp folder path is written to preferences and read back; getImage and the save
            // task's cleanup both read it from there.
            String plannTempImagesFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android/data/" + getPackageName() + "/.Plann_That/Temp";
            DataHandler.setImageData_Pref(getApplicationContext(), "PlannTempImagePath", "" + plannTempImagesFolderPath);
            File plannTempImagesFolderPathFile = new File(DataHandler.getImageData_Pref(getApplicationContext(), "PlannTempImagePath"));

            if (!plannTempImagesFolderPathFile.exists() && !plannTempImagesFolderPathFile.isDirectory()) {
                plannTempImagesFolderPathFile.mkdirs();
            }

            try {
                // A single shared file gets index 0, so its copy is named 0.jpg or 0.mp4; multiple
                // shares start numbering at 1.
                getImage(imageUri, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Saving starts even when getImage added nothing; the task then saves no items and
            // still reopens PlanGridActivity.
            asynchSaveImageFromOtherAppsToPlannFolder = new AsynchSaveImageFromOtherAppsToPlannFolder();
            asynchSaveImageFromOtherAppsToPlannFolder.execute();
        }

    }

    /**
     * Wraps doPendingTasks so the startup network and database calls run off the main thread.
     */
    public class DoLowPriorityTasks extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            doPendingTasks();
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {

            super.onPostExecute(file_url);
        }
    }


    /**
     * Decides whether a shared path points into this app's private data directory; getImage drops
     * such items. Canonical paths resolve '..' and symbolic links, so /data/data/p/../p/files/a
     * resolves to /data/data/p/files/a and is matched. The separator in the prefix test keeps a
     * sibling directory such as /data/data/p2 from matching /data/data/p. A path that cannot be
     * resolved counts as inside, so its item is dropped.
     */
    private boolean isInAppDataDir(String path) {
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Turns one shared URI into an ImageItem in dataHandler.sharedItemList. file URIs are used in
     * place; content URIs give either a path from the media columns or a copy of their stream in
     * the temp folder named <index>.jpg or <index>.mp4. Other schemes add nothing, and a URI
     * without a scheme throws NullPointerException at the first comparison, which the callers
     * catch.
     */
    private void getImage(Uri uri, int index) {
        ImageItem imgIt = new ImageItem();
        Bitmap returnedBitmap = null;
        String uriString = uri.getScheme();

        String mime = "";

        if (uriString.equals("file")) {

            // For file URIs the video decision is a substring test for ".mp4" anywhere in the URI
            // text.
            if (uri.toString().contains(".mp4")) {
                imgIt.isVideo = "yes";

            } else {
                imgIt.isVideo = "no";
            }

            // Only %20 is decoded; other percent escapes stay in the path. Example:
            // "/sdcard/My%20Pic.jpg" after the scheme prefix becomes "/sdcard/My Pic.jpg".
            if (uri.toString().contains("%20")) {
                imgIt.imagePath = uri.toString().replaceAll("file://", "").replaceAll("%20", " ");
            } else {
                imgIt.imagePath = uri.toString().replaceAll("file://", "");
            }

            // Items that resolve into the app's private data directory are dropped without any
            // message.
            if (isInAppDataDir(imgIt.imagePath)) {
                return;
            }

            dataHandler.sharedItemList.add(imgIt);

        } else if (uriString.equals("content")) {
            BufferedInputStream bis = null;
            byte[] imgData;

            Cursor cursor = null;
            try {

                // DATA is listed first, so a provider that returns the projection in order puts it
                // at column index 0.
                String[] proj = {MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.MIME_TYPE};
                cursor = getApplicationContext().getContentResolver().query(
                        uri, proj, null, null, null);

                ContentResolver cR = SplashActivity.this.getContentResolver();
                // The MIME type comes from the resolver, not the cursor; a failure during the
                // query or the type lookup sets mime to null, and isVideo then keeps its default.
                mime = cR.getType(uri);
            } catch (Exception e) {

                e.printStackTrace();
                mime = null;
            }

            if (mime != null && mime.contains("image")) {
                imgIt.isVideo = "no";
            } else if (mime != null && mime.contains("video")) {
                imgIt.isVideo = "yes";

            }
            // With a missing or empty cursor nothing is added.
            if (cursor != null && cursor.getCount() != 0) {
                String imgPath = "";
                int columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();

                // No file path available, copy the content from the stream
                if (columnIndex == 0) {

                    // Index 0 selects this stream-copy branch; given the projection order above,
                    // it is taken whenever the provider keeps column order, and the path branch
                    // below only when DATA comes back at another index.
                    try {
                        bis = new BufferedInputStream(getContentResolver()
                                .openInputStream(uri));
                        if (imgIt.isVideo.equalsIgnoreCase("no")) {


                            try {
                                // The whole image is read into memory before decoding, and the
                                // EXIF orientation is read from the same bytes; a failed read
                                // leaves imgData null, so the decode below throws and the error is
                                // printed.
                                imgData = DataHandler.readFully(bis);
                            } catch (Exception e) {
                                e.printStackTrace();
                                imgData = null;
                            }
                            int orientation = 0;
                            try {
                                orientation = Exif.getOrientation(imgData);

                                returnedBitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Bitmap rotatedBitmap;
                            // Orientation 0 keeps the decoded bitmap; any other value rotates it
                            // through rotateImage.
                            if (orientation == 0) {
                                rotatedBitmap = returnedBitmap;
                            } else {
                                rotatedBitmap = dataHandler.rotateImage(returnedBitmap, orientation);
                            }


                            imgIt.imagePath = DataHandler.getImageData_Pref(getApplicationContext(), "PlannTempImagePath") + "/" + index + ".jpg";

                            File file = new File(imgIt.imagePath);
                            String result = dataHandler.saveBitmapToPlannFolder(file, rotatedBitmap);

                            // The item is listed only when saveBitmapToPlannFolder reports OK.
                            if (result.equalsIgnoreCase("OK")) {
                                dataHandler.sharedItemList.add(imgIt);
                            }
                            returnedBitmap.recycle();
                            rotatedBitmap.recycle();
                        } else {
                            if (imgIt.isVideo.equalsIgnoreCase("yes")) {


                                // Videos are streamed straight into <index>.mp4 without decoding.
                                imgIt.imagePath = DataHandler.getImageData_Pref(getApplicationContext(), "PlannTempImagePath") + "/" + index + ".mp4";
                                File file = new File(imgIt.imagePath);
                                String result = dataHandler.saveVideoFromStreamToPlannFolder(file, bis);
                                if (result.equalsIgnoreCase("OK")) {
                                    dataHandler.sharedItemList.add(imgIt);
                                }


                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {

                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } finally {
                        // The input stream is closed in finally, also after an OutOfMemoryError,
                        // which is caught separately because it is an Error, not an Exception.
                        if (bis != null) {
                            try {
                                bis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                } else {
                    imgPath = cursor.getString(columnIndex);
                    imgIt.imagePath = imgPath;
                    // A null path or a path inside the app's data directory is not listed.
                    if (imgPath != null && !isInAppDataDir(imgPath)) {
                        dataHandler.sharedItemList.add(imgIt);
                    }
                }

            }
            // Closed here on every content path that produced a cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Multi-file share: rejects the whole batch with a toast when it holds more URIs than
     * R.integer.OTHER_APPS_IMAGE_COUNT, otherwise copies each URI through getImage and starts the
     * save task. Copies are numbered from 1, so three URIs become 1, 2 and 3 in the temp folder.
     */
    void handleSendMultipleImages(Intent intent) {
        imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

        if (imageUris != null) {

            int limit = getResources().getInteger(R.integer.OTHER_APPS_IMAGE_COUNT);
            // Over the limit, no item of the batch is imported and the list is left as it was.
            if (imageUris.size() > limit) {
                // Warn user
                Toast.makeText(getApplicationContext(), "Can't share more than 5 media items. ", Toast.LENGTH_LONG).show();
            } else {

                showProgressBar();
                // Cleared once here rather than in getImage, so the items of every URI in this
                // share accumulate.
                dataHandler.sharedItemList.clear();
                String externalPath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "Android/data/"
                        + getPackageName() + "/.Plann_That/Temp";

                DataHandler.setImageData_Pref(getApplicationContext(), "PlannTempImagePath", "" + externalPath);

                File f = new File(DataHandler.getImageData_Pref(getApplicationContext(), "PlannTempImagePath"));

                if (!f.exists() && !f.isDirectory()) {
                    f.mkdirs();
                }

                try {

                    // One try wraps the whole loop, so an exception from one URI ends the loop and
                    // later URIs are not copied; items copied before it are still saved.
                    for (int x = 0; x < imageUris.size(); x++) {
                        Uri uri = imageUris.get(x);
                        getImage(uri, x + 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                asynchSaveImageFromOtherAppsToPlannFolder = new AsynchSaveImageFromOtherAppsToPlannFolder();
                asynchSaveImageFromOtherAppsToPlannFolder.execute();
            }

        }
    }


    private void animateBlur() {

        showBottomloginPopup();
    }

    /**
     * Shrinks the splash and does the launch routing when the animation ends. Posting to the view
     * waits for its layout pass. The end callback binds the billing connection that syncs
     * subscription flags, sends the user to the grid when accounts exist or shows the login sheet
     * when none do, evaluates trial state, and starts the background tasks; all of these steps run
     * even after gotoPlanGridActivity has called finish().
     */
    private void translateAndShow() {

        splash.post(new Runnable() {
            @Override
            public void run() {
                // Moves up by translationHeight while scaling to 25% on both axes over
                // splashShrinkDuration ms.
                splash.animate().translationY(-translationHeight).scaleY(.25f).scaleX(.25f)
                        .setDuration(splashShrinkDuration).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // Stays visible at its shrunk size above the login sheet.
                        splash.setVisibility(View.VISIBLE);

                        Intent serviceIntent =
                                new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        serviceIntent.setPackage("com.android.vending");
                        getApplicationContext().bindService(serviceIntent, mServiceConn, BIND_AUTO_CREATE);


                        // Existing accounts skip login entirely; the trial checks and background
                        // tasks below still run.
                        if (appManager.getAllUsersInApp().size() > 0) {

                            gotoPlanGridActivity();

                        } else {
                            animateBlur();
                        }

                        try {

                            // Trial routing: premium-forever, an active trial (remaining time
                            // above zero) or a trial flagged IsFreeTrialOver all lead to
                            // showLoginOrAddMedia; only a trial whose time has run out without
                            // that flag shows FreeTrialOverFragment.
                            boolean isPremiumForeverUser = DataHandler.getValue(getApplicationContext(), "IsPremiumForeverUser");

                            if (isPremiumForeverUser) {
                                showLoginOrAddMedia();
                            } else {
                                boolean isFreeTrialOver = DataHandler.getValue(getApplicationContext(), "IsFreeTrialOver");

                                if (!isFreeTrialOver) {

                                    if (DataHandler.getRemainingTrialPeriodTime(getApplicationContext()) > 0) {
                                        showLoginOrAddMedia();
                                    } else {

                                        // The fragment is added in a later message with
                                        // commitAllowingStateLoss, so a commit after the activity
                                        // saved its state does not throw; the reference is kept so
                                        // a later plan choice can remove it.
                                        new Handler().post(new Runnable() {

                                            @Override
                                            public void run() {

                                                try {
                                                    FragmentManager fragman = getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragman.beginTransaction();
                                                    freeTrialOverFragment = new FreeTrialOverFragment();
                                                    fragmentTransaction.add(R.id.main, freeTrialOverFragment, "FreeTrialOverFragment")
                                                            .show(freeTrialOverFragment).commitAllowingStateLoss();
                                                } catch (Exception ex) {


                                                }
                                            }
                                        });
                                    }


                                } else {
                                    showLoginOrAddMedia();
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // THREAD_POOL_EXECUTOR lets the startup tasks run alongside other
                        // AsyncTasks instead of queueing behind them on the default serial
                        // executor.
                        new DoLowPriorityTasks().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });


    }

    /**
     * Routes a share by account count: none shows an alert; one imports directly, or opens the
     * add-media screen when the intent was already handled; several slide up a list where tapping
     * an account makes it current and continues the import.
     */
    private void setUserNametoChoose(final Intent intent) throws NullPointerException {

        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersNames = appManager.getUsersNameInApp();
        int usernamesSize = usersNames.size();

        if (usernamesSize == 0) {
            noUserLoginAlert();
        } else if (usernamesSize == 1) {
            // Only an unhandled SEND or SEND_MULTIPLE intent is imported; getAction() must be
            // non-null here or the comparison throws.
            if (intent != null && intent.getStringExtra("used") == null
                    && ((intent.getAction().equalsIgnoreCase("android.intent.action.SEND"))
                    || (intent.getAction().equalsIgnoreCase("android.intent.action.SEND_MULTIPLE")))) {
                checkForSendIntent(intent);
            } else {

                if (dataHandler != null) {
                    dataHandler.addMediaFragment(this, true, "NO", "NO");
                }

            }
        } else if (usernamesSize > 1) {
            // The list slides up and becomes visible together; its rows come from
            // UsersSplashAdapter.
            final Animation up_bottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
            usersListContainer.startAnimation(up_bottom);
            usersListContainer.setVisibility(View.VISIBLE);

            appManager.getUsersNameInApp();
            // The adapter lists dataHandler.usersLogedInn, and its row taps read the same list by
            // position.
            usersNameAdapter = new UsersSplashAdapter(this, true, dataHandler.usersLogedInn, usersNameAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(usersNameAdapter);

            // Cancel only hides the list; the share intent stays unmarked and can still be routed
            // later.
            cancelbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    hideUserList();
                }
            });


        }

    }


    /**
     * Opens the next add-media step: the repost screen for strategy flows, otherwise the gallery
     * picker, which needs storage permission. Without it request code 4 is used, and its result
     * re-runs setUserNametoChoose with the saved share intent.
     */
    public void checkForPermission(boolean isCarousel, String StoryActivity, String fromStrategy) {
        if ((fromStrategy != null) && fromStrategy.equalsIgnoreCase("YES")) {

            // The repost list is emptied so the repost screen starts with nothing selected.
            dataHandler.repostArrayListToAddPosts.clear();
            Intent intent = new Intent(this, Repost.class);

            intent.putExtra("GridActivity", false);
            intent.putExtra("StoryActivity", StoryActivity);
            intent.putExtra("FromStrategy", "no");
            startActivity(intent);
        } else {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(this, CustomGalleryActivity.class);
                intent.putExtra("GridActivity", false);
                intent.putExtra("IsCarousel", isCarousel);
                intent.putExtra("StoryActivity", StoryActivity);
                // Tells the grid fragment it is coming back from the gallery picker.
                PlanGridFragment3.backFromCGA = true;
                startActivity(intent);
                // Finishes the grid activity held in the static PlanGridActivity.gactivity.
                PlanGridActivity.gactivity.finish();

            } else {
                requestPermissionInApp(STORAGE_PER);
            }
        }

    }

    /**
     * Slides the account list down and, when the animation ends, hides it and the OK button and
     * empties usersToNotRemove. Because the list is emptied only at animation end, any deletion
     * made earlier in the same click has already read the selection.
     */
    private void hideUserList() {
        final Animation up_bottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_bottom);
        usersListContainer.startAnimation(up_bottom);
        up_bottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                usersListContainer.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                if (dataHandler.usersToNotRemove != null) {
                    dataHandler.usersToNotRemove.clear();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows a short toast with its text centered; the message view is looked up by the platform id
     * and left unchanged when it is absent.
     */
    private void display(String message) {

        Toast toast = Toast.makeText(SplashActivity.this, "" + message, Toast.LENGTH_SHORT);

        //Get the view of the toast.
        View toast_view = toast.getView();

        //Get the 'message' textview of the toast.
        TextView toast_message = (TextView) toast_view.findViewById(android.R.id.message);

        //Set the gravity of the textview.
        if (toast_message != null) {
            toast_message.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }

        //Show the Toast.
        toast.show();

    }


    /**
     * Makes the user keep a subset of accounts after a plan change. Store and trial-over fragments
     * are removed, the keep list is emptied, and the chooser opens with Cancel hidden and OK
     * disabled until ChooseUserForLittleAdapter reports a tick. On OK the trial is marked over,
     * the passed identifier is stored as a flag, and the first plan flag found set triggers
     * deletion of every unticked account.
     */
    public void setUserNametoChooseForOneAccount(String inAppStringValue) {
        if (Store.storeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(Store.storeFragment).commitAllowingStateLoss();
        }
        if (freeTrialOverFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(freeTrialOverFragment).commitAllowingStateLoss();
        }

        if (dataHandler.usersToNotRemove != null) {
            dataHandler.usersToNotRemove.clear();
        }


        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersNames = appManager.getUsersNameInApp();

        final Animation up_bottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        usersListContainer.startAnimation(up_bottom);
        usersListContainer.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        cancelbtn.setVisibility(View.INVISIBLE);
        okButton.setEnabled(false);

        chooseUserForLittleAdapter = new ChooseUserForLittleAdapter(this, usersNames, chooseUserForLittleAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(chooseUserForLittleAdapter);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // inAppStringValue itself is stored as a boolean key before the checks, so when it
                // names one of the flags below, a branch is sure to match.
                DataHandler.setValue(true, getApplicationContext(), "IsFreeTrialOver");
                DataHandler.setValue(true, getApplicationContext(), "" + inAppStringValue);
                // The checks run in a fixed order and only the first flag found true deletes
                // accounts; with none set, no account is removed. Each branch sets the picture
                // limit to 120.
                if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumoneyear")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsThreeMonths")) {
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();
                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumonemonth")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconeyear")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountThreeMonths")) {

                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basicthreemonths")) {
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();


                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountOneMonth")) {
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconemonth")) {
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                } else if (DataHandler.getValue(getApplicationContext(), "OnLittlePlann")) {
                    // OnLittlePlann additionally resets PostedImageCount to "0".
                    DataHandler.setImageData_Pref(getApplicationContext(), "PostedImageCount", "0");

                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }


                // deleteOtherUsersAndLeaveAllPostOfCurrentAccount already calls
                // showLoginOrAddMedia, so after a deletion that setup runs twice.
                hideUserList();
                showLoginOrAddMedia();

            }
        });


    }


    /**
     * Chooser for the Facebook pages returned after login. OK stays disabled until a page is
     * ticked; a page whose getIsBusinessPage is "1" has its details fetched and is logged in
     * through manageFbLogin, and any other page gets an alert.
     */
    public void setUserNametoChooseForOnePage(List<UserDetails> userList) {

        Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bottom_up);
        usersListContainer.startAnimation(bottomUp);
        usersListContainer.setVisibility(View.VISIBLE);

        okButton.setVisibility(View.VISIBLE);
        cancelbtn.setVisibility(View.INVISIBLE);

        okButton.setEnabled(false);
        ChooseUserForFacebookPageAdapter chooseUserForFacebookPageAdapter = new ChooseUserForFacebookPageAdapter(this, userList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(chooseUserForFacebookPageAdapter);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fbSelectedPage is set by the adapter's click handler, the same handler that
                // enables OK, so it is set by the time OK can be pressed.
                if (fbSelectedPage.getIsBusinessPage().equals("1")) {
                    showProgressBar();
                    fbTaskMgr.getFbPageDetails(fbSelectedPage);
                    // The auth listener is registered right after the fetch call and hands the
                    // page details to manageFbLogin.
                    fbTaskMgr.setFbPageAuthListner(new FBTaskMgr.FbPageAuthListner() {
                        @Override
                        public void authenticateFbPageOnServer(UserDetails userDetails) {
                            manageFbLogin(SplashActivity.this, userDetails);
                        }
                    });

                } else {
                    new com.symero.planyourgramScheduler.dialogs.OkButtonAlert().showDialog(SplashActivity.this, "Alert", "We can't seem to find an Instagram Account linked to your Facebook login.");
                }
            }
        });

    }


    /**
     * Keeps ticked accounts but trims them to ten posts; every other account is deleted with all
     * its posts. For a kept account the cursor is walked from its last row backwards, the first
     * ten rows visited are skipped and the rest deleted: with 14 rows, rows 13 to 4 stay and rows
     * 3 to 0 are removed.
     */
    private void deleteOtherUsersAndLeave10PostOfCurrentAccount() {

        List<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersNameInApp = appManager.getUsersNameInApp();
        for (com.symero.planyourgramScheduler.dataHolder.UserDetails userDetails : usersNameInApp) {
            // usersToNotRemove holds the Instagram ids ticked in the chooser.
            if (!dataHandler.usersToNotRemove.contains(userDetails.userIGId)) {
                DataBaseOperations dataBaseOperations = DataBaseOperations.getInstance(getApplicationContext());
                // The account record is deleted first, then its images are listed and removed one
                // by one through deleteSigleDataByImageName.
                dataBaseOperations.deleteAccount(dataBaseOperations, userDetails.userName, userDetails.userIGId);
                try {
                    Cursor cursor = dataBaseOperations.getImagesIdByUserIdAndType(dataBaseOperations, userDetails.userIGId);
                    try {
                        if (null != cursor) {
                            if (cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        ImageItem imageItem = new ImageItem();
                                        String imageId = cursor.getLong(cursor.getColumnIndex("ImageName")) + "";
                                        String isVideo = cursor.getString(cursor.getColumnIndex("IsVideo"));
                                        String carousel = cursor.getString(cursor.getColumnIndex("IsCarousel"));
                                        imageItem.imageId = imageId;
                                        imageItem.isVideo = isVideo;
                                        imageItem.isCarousel = carousel;
                                        dataHandler.deleteSigleDataByImageName(getApplicationContext(), imageItem, imageId, isVideo);
                                    }
                                    while (cursor.moveToNext());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (null != cursor) {
                            cursor.close();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }

            // Keep the 10 newest posts of a kept account and delete the rest
            try {

                Cursor cursor = DBO.getImagesIdByUserIdAndType(DBO, userDetails.userIGId);
                try {
                    if (null != cursor) {
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToLast()) {
                                int currentItemCounter = 0;
                                do {

                                    // Post-increment: counter values 0 to 9 skip, so ten rows
                                    // survive when there are at least ten.
                                    if (currentItemCounter++ < 10) {
                                        continue;
                                    }

                                    ImageItem imageItem = new ImageItem();
                                    String imageId = cursor.getLong(cursor.getColumnIndex("ImageName")) + "";
                                    String isVideo = cursor.getString(cursor.getColumnIndex("IsVideo"));
                                    String carousel = cursor.getString(cursor.getColumnIndex("IsCarousel"));
                                    imageItem.imageId = imageId;
                                    imageItem.isVideo = isVideo;
                                    imageItem.isCarousel = carousel;
                                    dataHandler.deleteSigleDataByImageName(getApplicationContext(), imageItem, imageId, isVideo);
                                }
                                while (cursor.moveToPrevious());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (null != cursor) {
                        cursor.close();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        showLoginOrAddMedia();
    }

    /**
     * Same as the ten-post variant, but kept accounts lose nothing; only unticked accounts and
     * their posts are deleted, after which the account-dependent setup runs. An empty keep list
     * means every account is deleted.
     */
    private void deleteOtherUsersAndLeaveAllPostOfCurrentAccount() {
        List<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersNameInApp = appManager.getUsersNameInApp();
        for (com.symero.planyourgramScheduler.dataHolder.UserDetails userDetails : usersNameInApp) {
            if (!dataHandler.usersToNotRemove.contains(userDetails.userIGId)) {
                DataBaseOperations dataBaseOperations = DataBaseOperations.getInstance(getApplicationContext());
                dataBaseOperations.deleteAccount(dataBaseOperations, userDetails.userName, userDetails.userIGId);
                try {
                    Cursor cursor = dataBaseOperations.getImagesIdByUserIdAndType(dataBaseOperations, userDetails.userIGId);
                    try {
                        if (null != cursor) {
                            if (cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        ImageItem imageItem = new ImageItem();
                                        String imageId = cursor.getLong(cursor.getColumnIndex("ImageName")) + "";
                                        String isVideo = cursor.getString(cursor.getColumnIndex("IsVideo"));
                                        String carousel = cursor.getString(cursor.getColumnIndex("IsCarousel"));
                                        imageItem.imageId = imageId;
                                        imageItem.isVideo = isVideo;
                                        imageItem.isCarousel = carousel;
                                        dataHandler.deleteSigleDataByImageName(getApplicationContext(), imageItem, imageId, isVideo);
                                    }
                                    while (cursor.moveToNext());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (null != cursor) {
                            cursor.close();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        showLoginOrAddMedia();
    }

    /**
     * Opens the Instagram web login in a fresh WebView. Cookies are cleared first so an earlier
     * session does not sign in by itself, and an older WebView is removed so only one sits in the
     * container. JavaScript and DOM storage are enabled for the login page, and Callback watches
     * the redirects for the token.
     */
    private void gotoPage() {

        clearCookies(this);
        instaView.setVisibility(View.VISIBLE);
        instaView.setClickable(true);
        cancelButtonSplash.setVisibility(View.VISIBLE);

        instaView.invalidate();
        if (null != webView) {
            instaView.removeView(webView);
        }
        webView = new WebView(this);
        webView.setElevation(4f);
        instaView.addView(webView);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // Callback catches the redirect that carries #access_token and starts the API login from
        // it.
        webView.setWebViewClient(new Callback());
        webView.loadUrl("https://www.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://scheduler-app.example/callback/&response_type=token");
    }

    /**
     * Static so any context can clear WebView cookies. From API 22 CookieManager clears and
     * flushes directly; older versions need CookieSyncManager started around the removal and
     * synced after it.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= 22) {
            Log.d("Splash", "Using clearCookies code for API >=" + Integer.valueOf(22));
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            Log.d("Splash", "Using clearCookies code for API <" + Integer.valueOf(22));
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Loads a page in a detached WebView whose client, InstagramCallback, only logs URLs and
     * whether cookies exist for them.
     */
    public void getCoockies(Activity activity) {

        WebView webView = new WebView(activity);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new InstagramCallback());
        webView.loadUrl("https://www.instagram.com/%1$s/");
    }

    /**
     * Fetches the account behind Constant.ACCESS_TOKEN. On success the result is marked as a
     * personal account (business flag and page id "0"), gets the token and the current time in ms,
     * and its profile page is fetched in the background by user name; a failure is ignored.
     */
    public void loginToInstagram() {
        RetrofitMethodCall retrofit = new RetrofitMethodCall();
        retrofit.loginToInstagramOnSplash(new InstagarmLoginOnSplashListener() {
            @Override
            public void successInstgarmLoginOnSplash(Response<UserDetailsResponse> userDetailsResponse) {
                Log.d("instaLoginStatus : ", " TEST :" + userDetailsResponse.code());
                UserDetails intaUpUserDetails = userDetailsResponse.body().getData();
                Log.d("instaLoginResponse : ", " TEST :" + intaUpUserDetails);
                intaUpUserDetails.setIsBusinessPage("0");
                intaUpUserDetails.setPageId("0");
                try {

                    showProgressBar();

                    // The token is copied into the user here because reciedDataFromServer nulls
                    // the static after storing it.
                    intaUpUserDetails.setAccessToken(Constant.ACCESS_TOKEN);
                    intaUpUserDetails.setDate(System.currentTimeMillis() + "");
                    try {
                        AsynchTaskForGettingDataFromURLSplash asynchTaskForGettingDataFromURLSplash = new AsynchTaskForGettingDataFromURLSplash(SplashActivity.this, intaUpUserDetails);
                        // Runs on the pool executor, so it does not wait behind other AsyncTasks.
                        asynchTaskForGettingDataFromURLSplash.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, intaUpUserDetails.getUserName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void failedInstgarmLoginOnSplash(String errorMessage) {
            }
        });
    }

    /**
     * Results are dispatched by literal request code, and the permission is re-read with
     * checkSelfPermission instead of grantResults. Code 2 opens Drive, 1 records PermissionChecked
     * and checks paid status, 3 starts a camera capture, 4 re-routes the saved share, 6 opens web
     * login and 61 starts Facebook login.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        if (requestCode == 2) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {


                Intent intent1 = new Intent(SplashActivity.this, DriveRESTAPIActivity.class);
                intent1.putExtra("SplashActivity", true);
                startActivity(intent1);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_DENIED) {
            }
        }
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // PermissionChecked is set on grant and on denial alike, which lets
                // callAPIToCheckPaidUser run the check on API 23 and later once the trial time is
                // over.
                this.dataHandler.setValue(true, getApplicationContext(), "PermissionChecked");
                try {
                    dataHandler.checkForPaidUser(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                this.dataHandler.setValue(true, getApplicationContext(), "PermissionChecked");
                try {
                    dataHandler.checkForPaidUser(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == 3) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {

                    // The capture goes to <timestamp>.jpg in the public Pictures directory, and
                    // the path is kept in the static pictureImagePath so onActivityResult can find
                    // the file.
                    String timeStamp = this.dataHandler.getTimeStamp();
                    String imageFileName = timeStamp + ".jpg";
                    File storageDir = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    this.dataHandler.pictureImagePath = storageDir.getAbsolutePath()
                            + "/" + imageFileName;
                    File file = new File(this.dataHandler.pictureImagePath);
                    Uri outputFileUri = this.dataHandler.getFileUri(this, file);
                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                    // The result is matched in onActivityResult by CAMERA_REQUEST together with
                    // RESULT_OK.
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (requestCode == 4) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Uses the saved intent field, so the share that needed the permission resumes
                    // where it stopped.
                    setUserNametoChoose(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == 6) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    gotoPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == LOGIN_STORAGE_PER_Facebook) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    fbTaskMgr.loginFB();
                    fbTaskMgr.setFbDataParseListner(new FBTaskMgr.FbDataParseListner() {
                        @Override
                        public void onFageListCreated(List<UserDetails> usersList) {

                            if (usersList.size() > 0)
                                setUserNametoChooseForOnePage(usersList);
                            else {
                                Toast.makeText(SplashActivity.this, "We can't seem to find an Instagram Account linked to your Facebook login.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * From API 23 the paid-user check runs only while getRemainingTrialPeriodTime is above zero or
     * once the phone-state answer has been recorded; older versions have no runtime permissions,
     * so the check runs every time.
     */
    private void callAPIToCheckPaidUser() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (dataHandler.getRemainingTrialPeriodTime(this) > 0) {
                    dataHandler.checkForPaidUser(this);
                } else if (this.dataHandler.getValue(getApplicationContext(), "PermissionChecked")) {
                    dataHandler.checkForPaidUser(this);
                }

            } else {
                dataHandler.checkForPaidUser(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rewrites schedule and hashtag category ids to timestamps; it runs on a background executor
     * started by checkForBackUp, and a failure is only logged.
     */
    private void backUpAllDataAccordingToServer() {
        try {
            appManager.updateScheduleTableWithTimeStamp();
            appManager.updateHashTagCategoryIdToTimeStamp();
        } catch (Exception e) {
            Log.d("backUpAllDataAccording", "ToServer - Error in updateScheduleTableWithTimeStamp or updateHashTagCategoryIdToTimeStamp");
        }
    }

    /**
     * Account-dependent setup. The hashtag button is hidden and shown again only when
     * getUsersCountInApp returns a non-empty string, in which case the backup migration and the
     * phone-state permission request run first. Many paths call this, so each step must tolerate
     * being repeated.
     */
    public void showLoginOrAddMedia() {
        if (null != hasButton) {
            hasButton.setVisibility(View.INVISIBLE);
        }

        if (!appManager.getUsersCountInApp().equals("")) {
            checkForBackUp();
            requestPhoneStatePermissionInApp();
            if (null != hasButton) {
                hasButton.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Polls on the main thread every delay ms until checkIfScheduleTableExistsOrNot reports true,
     * then records IsBackUpInUpdatedTable and hides the overlay. A second call overwrites field r
     * with a new runnable.
     */
    private void checkProgressBarAfterEveryTime(final int delay) {
        final Handler h = new Handler();
        r = new Runnable() {

            @Override
            public void run() {

                if (dataHandler.checkIfScheduleTableExistsOrNot(SplashActivity.this)) {
                    dataHandler.setValue(true, SplashActivity.this, "IsBackUpInUpdatedTable");
                    // Polling stops here and the progress shown by checkForBackUp is hidden.
                    h.removeCallbacks(r);
                    hideProgressBar();
                } else {
                    h.postDelayed(this, delay);
                }
            }
        };

        h.postDelayed(r, delay);
    }

    /**
     * Double-press exit: the first press shows a toast and starts a three-second Timer that resets
     * the counter; a second press within that window finishes the activity. The reset runs on the
     * Timer's own thread.
     */
    @Override
    public void onBackPressed() {
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                exitTimer.cancel();
                exitcount = 0;
            }
        };

        // exitcount 0 means there was no press in the last three seconds.
        if (exitcount == 0) {
            exitcount = 1;
            Toast.makeText(this, "Press Back Once Again to Exit " +
                    "Application", Toast.LENGTH_SHORT).show();
            exitTimer = new Timer();
            exitTimer.schedule(task, 3000);
        } else {
            task.cancel();
            finish();
        }
    }

    /**
     * Called after each successful login. If an older build's album data exists, flags mark it and
     * only120ImagesImportWarning imports it; the old store is checked before the oldest. Otherwise
     * existing rows are assigned to the logged-in user's id, the user media file is written, and
     * the previous data is marked as backed up.
     */
    private void onFirstLaunch() {
        try {
            if (appManager.getIsAlbumCreated()) {
                dataHandler.setValue(true, getApplicationContext(), "OldAppExist");
                dataHandler.setValue(true, getApplicationContext(), "IsFTMWatchNew");
                // These static flags decide which key-value store only120ImagesImportWarning and
                // AsynchSaveFullImageToPlannFolder read from.
                dataHandler.isOldDBHasValue = true;
                only120ImagesImportWarning();
            } else if (appManager.getIsOldAlbumCreated()) {
                dataHandler.setValue(true, getApplicationContext(), "OldAppExist");
                dataHandler.setValue(true, getApplicationContext(), "IsFTMWatchNew");
                dataHandler.isOldestDBHasValue = true;
                only120ImagesImportWarning();
            } else {
                // Entry for previous data
                String saveUserNameForAllPreviousData = DBO.saveUserNameForAllPreviousData(DBO, dataHandler.getImageData_Pref(getApplicationContext()
                        , "User_UserIGId"));


                // Only when saveUserNameForAllPreviousData returns OK are the media file and the
                // data order written for that user.
                if (saveUserNameForAllPreviousData.equalsIgnoreCase("OK")) {
                    dataHandler.writeToUserMediaFile("", getApplicationContext(),
                            dataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId"));
                    appManager.getAllPreviousDataOrder(dataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId")).equalsIgnoreCase("OK");
                }

                dataHandler.setPreviousDataBackedUp(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Client for the detached WebView in getCoockies. Returning true for every non-empty URL stops
     * the view from following links, and page finish logs whether cookies exist for that URL.
     */
    private class InstagramCallback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("Url : ", "shouldOverrideUrlLoading TEST : " + url);
            boolean isOveride = false;
            if (url.equalsIgnoreCase("")) {
                isOveride = false;
            } else {
                isOveride = true;
            }
            return isOveride;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("Url : ", "onPageStarted TEST : " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("Url : ", "onPageFinished TEST : " + url);
            String Cookies = CookieManager.getInstance().getCookie(url);
            Log.d(" Cookies ", "Cookies present: " + (Cookies != null));
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
            if (description.contains("ERR_INTERNET_DISCONNECTED")) {
            }
        }


    }

    /**
     * Runs the timestamp migration until it is recorded as done: while IsBackUpInUpdatedTable is
     * not set, the overlay is shown, the migration goes to AsyncTask's serial executor, and a
     * one-second poll hides the overlay once the schedule table exists.
     */
    private void checkForBackUp() {
        if (!dataHandler.checkForIsBackUpInUpdatedTable(this)) {
            mProgress.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.progressbar);
            mProgress.startAnimation(animation);
            progressbar.setVisibility(View.VISIBLE);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        backUpAllDataAccordingToServer();
                    } catch (Exception e) {
                        Log.d("checkForBackUp", " - Error in backUpAllDataAccordingToServer");
                    }
                }
            });
            checkProgressBarAfterEveryTime(1000);
        }
    }

    /**
     * Same permission pattern for CAMERA, using request code LOC_PER.
     */
    public void requestCameraPermissionInApp() {
        try {
            PermissionUtil.checkPermission(this, this, Manifest.permission.CAMERA, new PermissionUtil.PermissionAskListener() {
                @Override
                public void onPermissionAsk() {
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.CAMERA}, LOC_PER);
                }

                @Override
                public void onPermissionPreviouslyDenied() {
                    try {
                        new NoPermissionAlert().showDialog(SplashActivity.this, "Alert!", "Please Grant Storage permission in app setting.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionDisabled() {
                    try {
                        new NoPermissionAlert().showDialog(SplashActivity.this, "Alert!", "Please Grant Storage permission in app setting.");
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
     * Starts importing media from an older build. FeedTitle is moved into preferences and blanked
     * in the old store, keys and items are split on ';', and a non-empty legacy hashtag string
     * becomes a new category with the existing_hashtag title. The old store is read when
     * isOldDBHasValue is set, else the oldest when isOldestDBHasValue is. finally hides the
     * overlay and runs AsynchSaveFullImageToPlannFolder.
     */
    private void only120ImagesImportWarning() {
        try {
            if (DataHandler.isOldDBHasValue) {
                // FeedTitle is moved only when it is non-empty.
                String ll = keyValueHelper.getValueByKey("FeedTitle");
                if (!ll.equalsIgnoreCase("")) {
                    DataHandler.setImageData_Pref(getApplicationContext(), "FeedTitle", ll);
                    keyValueHelper.setValueByKey("FeedTitle", "");
                }
                keys = keyValueHelper.getValueByKey("dataholderKeys");
                items = keyValueHelper.getValueByKey("dataholderItems");
                keysarray = keys.split(";");
                checkitemsarray = items.split(";");
                String ht = "";
                try {
                    ht = appManager.getHashtags().toString();
                    if (!ht.equals("")) {
                        String hashTagCatId = dataHandler.getTimeStamp();
                        DBO.saveSingleHashTagCategoryInformationOnBackupFromOldBuilds(getApplicationContext(), DBO, hashTagCatId, getResources().getString(R.string.existing_hashtag));
                        addHashTagInDataBase(ht, hashTagCatId);
                        // The legacy hashtag string is blanked only after its tags were written,
                        // so a failure before this line leaves it in place.
                        keyValueHelper.setValueByKey("hashtags", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (DataHandler.isOldestDBHasValue) {

                String ll = keyValueHelper.getOldValueByKey("FeedTitle");
                if (!ll.equalsIgnoreCase("")) {
                    DataHandler.setImageData_Pref(getApplicationContext(), "FeedTitle", ll);
                    keyValueHelper.setOLdValueByKey("FeedTitle", "");
                }
                keys = keyValueHelper.getOldValueByKey("dataholderKeys");
                items = keyValueHelper.getOldValueByKey("dataholderItems");
                keysarray = keys.split(";");
                checkitemsarray = items.split(";");
                String ht = "";
                try {
                    ht = appManager.getOLdHashtags().toString();
                    if (!ht.equals("")) {
                        String hashTagCatId = dataHandler.getTimeStamp();
                        DBO.saveSingleHashTagCategoryInformationOnBackupFromOldBuilds(getApplicationContext(), DBO, hashTagCatId, getResources().getString(R.string.existing_hashtag));
                        addHashTagInDataBase(ht, hashTagCatId);
                        keyValueHelper.setOLdValueByKey("hashtags", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            progressbar.setVisibility(View.GONE);
            mProgress.clearAnimation();
            mProgress.setVisibility(View.GONE);
            // Any split array has at least one element, so this holds whenever one of the branches
            // above ran its split.
            if (checkitemsarray.length > 0) {
                asynchSaveFullImageToPlannFolder = new AsynchSaveFullImageToPlannFolder();
            }
            asynchSaveFullImageToPlannFolder.execute();
        }

    }


/**
 * Splits a legacy hashtag string into single tags under category hcid. Spaces and newlines are
 * removed, then the text is split on '#': "#sun #beach\n#sea" becomes "#sun#beach#sea" and then
 * ["", "sun", "beach", "sea"], and the empty piece is skipped. Each tag gets the current maximum
 * id plus one, queried for every tag, and is added to hashTagList when the insert returns a
 * positive value.
 */
private void addHashTagInDataBase(String hash, String hcid) {
        String hash2 = hash.replaceAll(" ", "").replaceAll("\n", "");
        String[] items = hash2.split("#");
        for (String item : items) {
            String tItem = item.replaceAll("#", "");
            if (tItem.trim().equalsIgnoreCase("") || dataHandler.hashTagList.contains(tItem.trim())) {
                continue;
            }
            HashtagItem hashtagItem = new HashtagItem();
            hashtagItem.hashTagCatId = hcid;
            hashtagItem.hashtagText = tItem;
            hashtagItem.hashTagId = "" + new Integer(appManager.getHashTagMaxID(getApplicationContext()) + 1);
            long r = DBO.saveHashTagInHashTagTAbleOnBackupFromOldBuilds(DBO, hashtagItem);
            if (r > 0) {
                dataHandler.hashTagList.add(hashtagItem);
            }
        }

    }


    /**
     * Shows WhatsNew4Fragment for an existing user, WhatsNewFragment for a first-time user and
     * nothing otherwise; posting and commitAllowingStateLoss keep a late commit from throwing.
     */
    private void showWhatsNewFragment() {
        appManager = (AppManager) getApplication();
        if (dataHandler.exitingUser(getBaseContext(), appManager)) {
            Handler mHandler = new Handler();
            mHandler.post(new Runnable() {
                public void run() {
                    try {
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        WhatsNew4Fragment secondFragment = new WhatsNew4Fragment();
                        fragmentTransaction.add(R.id.main, secondFragment).show(secondFragment).commitAllowingStateLoss();
                    } catch (Exception e) {

                    }
                }
            });
        } else if (dataHandler.firstTimeUser(getBaseContext(), appManager)) {
            Handler mHandler = new Handler();
            mHandler.post(new Runnable() {
                public void run() {
                    try {
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        WhatsNewFragment secondFragment = new WhatsNewFragment();
                        fragmentTransaction.add(R.id.main, secondFragment).show(secondFragment).commitAllowingStateLoss();
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * Alert for a share that arrives before any account is logged in; OK only dismisses it. The
     * builder field is reused, so each call creates a fresh dialog from it.
     */
    private void noUserLoginAlert() {
        noUserDailog.setTitle("Alert")
                .setMessage("Please login first to import media.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(R.drawable.ic_launcher)
                .create()
                .show();
    }

    /**
     * Blocking variant: it cannot be cancelled, and OK closes both the dialog and this activity.
     */
    private void showNoUserLoginDialog(Activity activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.no_user_login_alert);
        TextView dialogButton = (TextView) dialog.findViewById(R.id.ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }


    /**
     * Blanks the oldest store's image, key and item strings and clears its album flag, which
     * onFirstLaunch checks.
     */
    private void clearOldestData() {
        keyValueHelper.setOLdValueByKey("dataholderImages", "");
        keyValueHelper.setOLdValueByKey("dataholderKeys", "");
        keyValueHelper.setOLdValueByKey("dataholderItems", "");
        appManager.setIsOLdAlbumCreated(false);
    }

    /**
     * Same for the old store, and also deletes the legacy media folder saved in onCreate under
     * OLdPlannImagePath.
     */
    private void clearOldData() {
        keyValueHelper.setValueByKey("dataholderImages", "");
        keyValueHelper.setValueByKey("dataholderKeys", "");
        keyValueHelper.setValueByKey("dataholderItems", "");
        appManager.setIsAlbumCreated(false);
        dataHandler.deleteUnUsedFolder(DataHandler.getImageData_Pref(getApplicationContext(), "OLdPlannImagePath"));
    }

    /**
     * Every result goes to fbTaskMgr first, which the Facebook login needs. Then a camera capture
     * is announced to the gallery and saved, SkipLoginActivity results 12 and 13 start Instagram
     * or Facebook login after the storage check, and request 12345 with RESULT_OK is handled as a
     * purchase by product id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        fbTaskMgr.onActivityResult(requestCode, resultCode, data);

        // AsynchSaveImageToPlannFolder saves the photo and then opens the grid.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            dataHandler.sendBroadCastToGallery(SplashActivity.this, new File(DataHandler.pictureImagePath));
            try {
                asynchSaveImageToPlannFolder = new AsynchSaveImageToPlannFolder();
                asynchSaveImageToPlannFolder.execute(DataHandler.pictureImagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Result 12 from SkipLoginActivity starts the Instagram web login, gated on storage
        // permission.
        if (requestCode == 11 && resultCode == 12) {
            int permissionCheck = ActivityCompat.checkSelfPermission(SplashActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                gotoPage();
            } else {
                requestPermissionInApp(LOGIN_STORAGE_PER);
            }
        }

        // Result 13 from SkipLoginActivity starts Facebook login with the same page-list handling
        // as the login button.
        if (requestCode == 11 && resultCode == 13) {
            int permissionCheck = ActivityCompat.checkSelfPermission(SplashActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                fbTaskMgr.loginFB();
                fbTaskMgr.setFbDataParseListner(new FBTaskMgr.FbDataParseListner() {
                    @Override
                    public void onFageListCreated(List<UserDetails> userDetailsFBS) {
                        if (userDetailsFBS.size() > 0) {
                            setUserNametoChooseForOnePage(userDetailsFBS);
                        } else {
                            Toast.makeText(SplashActivity.this, "We can't seem to find an Instagram Account linked to your Facebook login.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else {
                requestPermissionInApp(LOGIN_STORAGE_PER);
            }
        }

        /*
         * in-app purchase call back
         * */
        String productId = "";
        try {
            // Purchase JSON is read for every result; when it is absent the exception is swallowed
            // and productId stays empty, so no product branch below matches.
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            Log.i("Purchased data :", "TEST : " + (purchaseData != null));
            JSONObject jo = null;
            jo = new JSONObject(purchaseData);
            productId = jo.getString("productId");
            jo.getInt("purchaseTime");
            jo.getBoolean("autoRenewing");
        } catch (Exception e) {

        }

        if (requestCode == 12345) {
            if (resultCode == Activity.RESULT_OK) {
                // Store, What's New and trial-over fragments are removed so the purchase returns
                // to the plain screen.
                if (Store.storeFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(Store.storeFragment).commitAllowingStateLoss();
                }

                if (WhatsNew2Fragment.seconFragmentNonExist != null) {
                    getSupportFragmentManager().beginTransaction().remove(WhatsNew2Fragment.seconFragmentNonExist).commitAllowingStateLoss();
                }

                if (freeTrialOverFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(freeTrialOverFragment).commitAllowingStateLoss();
                }

                try {
                    DataHandler.setValue(true, SplashActivity.this, "IsFreeTrialOver");
                    DataHandler.setValue(true, SplashActivity.this, "IsFreeTrailInstalled");
                    // Three flags are stored: trial over, trial installed, and the preference name
                    // getPrefrencesName maps the product to.
                    DataHandler.setValue(true, SplashActivity.this, dataHandler.getPrefrencesName(productId));
                    //unlimited monthly or yearly
                    if (productId.equals("com.planyourgramscheduler.unlimitedaccountsixmonth") || productId.equals("com.planyourgramscheduler.unlimitedaccountonemonth")) {
                        // Unlimited products only update preferences and run the account setup; no
                        // account is removed.
                        dataHandler.setPrefrences(dataHandler.getPrefrencesName(productId), this);
                        showLoginOrAddMedia();
                    }
                    //three accounts monthly or yearly
                    else if (productId.equals("com.planyourgramscheduler.threeaccountonemonth") || productId.equals("com.planyourgramscheduler.threeaccountsixmonth")) {
                        showLoginOrAddMedia();
                        // For three-account products preferences are updated only when
                        // getPermittedAccount is 1 or 2, and the account setup then runs a second
                        // time.
                        if (dataHandler.getPermittedAccount(this) >= 1 && dataHandler.getPermittedAccount(this) < 3) {
                            dataHandler.setPrefrences(dataHandler.getPrefrencesName(productId), this);
                            showLoginOrAddMedia();
                        }
                    }
                    //one account monthly or yearly
                    else if (productId.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth")) {
                        Log.i("productId 1", " Robin : " + productId);
                        // selectUserPlannForLittileOrBasicInnApp already acts when accounts exist
                        // (chooser for several, direct plan for one); its list is empty only when
                        // there are no accounts, and only then is the basic plan applied here.
                        if (selectUserPlannForLittileOrBasicInnApp("IsSubForOneAccountThreeMonths").size() == 0) {
                            setUseOnBasicPlannBeforFreeTrialOver();
                            Log.i("productId 2", " Robin : " + productId);
                        }
                    } else if (productId.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth")) {
                        Log.i("productId 1", " Robin : " + productId);
                        if (selectUserPlannForLittileOrBasicInnApp("IsSubForOneAccountOneMonth").size() == 0) {
                            Log.i("productId 2", " Robin : " + productId);
                            setUseOnBasicPlannBeforFreeTrialOver();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Applies the small plan while a trial is running: trial over, posted count reset to "0",
     * OnLittlePlann set, switch time stored in ms, limit 120, store fragments removed, unticked
     * accounts deleted, then the account setup.
     */
    public void setUseOnLitPlannBeforFreeTrialOver() {
        DataHandler.setValue(true, getApplicationContext(), "IsFreeTrialOver");
        DataHandler.setImageData_Pref(getApplicationContext(), "PostedImageCount", "0");
        DataHandler.setValue(true, getApplicationContext(), "OnLittlePlann");
        DataHandler.setImageData_Pref(getApplicationContext(), "TimeToSiftOnLittile", "" + System.currentTimeMillis());
        Constant.LIMIT_PICTURES_NUMBER = 120;

        if (Store.storeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(Store.storeFragment).commitAllowingStateLoss();
        }

        if (WhatsNew2Fragment.seconFragmentNonExist != null) {
            getSupportFragmentManager().beginTransaction().remove(WhatsNew2Fragment.seconFragmentNonExist).commitAllowingStateLoss();
        }
        // The deletion reads usersToNotRemove, so it must be filled before this call; with an
        // empty list every account is deleted.
        deleteOtherUsersAndLeaveAllPostOfCurrentAccount();
        showLoginOrAddMedia();
    }

    /**
     * Basic-plan variant: no posted-count or switch-time changes, otherwise the same steps in the
     * same order.
     */
    public void setUseOnBasicPlannBeforFreeTrialOver() {
        DataHandler.setValue(true, getApplicationContext(), "IsFreeTrialOver");
        Constant.LIMIT_PICTURES_NUMBER = 120;
        if (Store.storeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(Store.storeFragment).commitAllowingStateLoss();
        }

        if (WhatsNew2Fragment.seconFragmentNonExist != null) {
            getSupportFragmentManager().beginTransaction().remove(WhatsNew2Fragment.seconFragmentNonExist).commitAllowingStateLoss();
        }
        deleteOtherUsersAndLeaveAllPostOfCurrentAccount();
        showLoginOrAddMedia();
    }


    /**
     * Called once the accounts are settled: marks the trial over, stores pack as a flag, removes
     * store and trial fragments, and trims accounts by the first of three plan flags found set;
     * OnLittlePlann also records the switch time and resets the posted count.
     */
    public void setUseOnLitPlannAfterFreeTrialOver(String pack) {
        DataHandler.setValue(true, getApplicationContext(), "IsFreeTrialOver");
        DataHandler.setValue(true, getApplicationContext(), "" + pack);

        if (Store.storeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(Store.storeFragment).commitAllowingStateLoss();
        }

        if (freeTrialOverFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(freeTrialOverFragment).commitAllowingStateLoss();
        }
        /*
         * set-up account after free trial ends
         * */
        if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountThreeMonths")) {
            Constant.LIMIT_PICTURES_NUMBER = 120;
            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();
        } else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountOneMonth")) {
            Constant.LIMIT_PICTURES_NUMBER = 120;
            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();
        } else if (DataHandler.getValue(getApplicationContext(), "OnLittlePlann")) {
            DataHandler.setImageData_Pref(getApplicationContext(), "TimeToSiftOnLittile", "" + System.currentTimeMillis());
            DataHandler.setImageData_Pref(getApplicationContext(), "PostedImageCount", "0");
            Constant.LIMIT_PICTURES_NUMBER = 120;
            deleteOtherUsersAndLeaveAllPostOfCurrentAccount();
        }
        showLoginOrAddMedia();
    }

    /**
     * Compares the account count with getPermittedAccount and opens the chooser when there are too
     * many. Returns 3 or 0, which its callers here do not use; the picture limit ends up 120 on
     * every path. Example: permitted 1, two accounts, purchased, trial over, no premium-forever
     * flag and no OnLittlePlann identifier: the chooser opens at once,
     * selectUserPlannForLittileOrBasicInnApp opens it again for the two accounts, and 0 is
     * returned.
     */
    private int checkForUsersPlann(boolean ispurchesd, String inAppStringValue) {
        Constant.LIMIT_PICTURES_NUMBER = 120;
        if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
            setUserNametoChooseForOneAccount(dataHandler.getPurchasedIdentifier(getApplicationContext()));
            // A premium-forever purchase returns 3 right after the chooser has opened.
            if (ispurchesd && DataHandler.getValue(getApplicationContext(), "IsPremiumForeverUser")) {
                Constant.LIMIT_PICTURES_NUMBER = 120;
                return 3;
            }
            if (dataHandler.getPurchasedIdentifier(getApplicationContext()).equalsIgnoreCase("OnLittlePlann")) {
                Constant.LIMIT_PICTURES_NUMBER = 120;
                // For OnLittlePlann the chooser is opened again only when the trial time has run
                // out and too many accounts are still present.
                if (dataHandler.getRemainingTrialPeriodTime(getApplicationContext()) <= 0 && dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                    setUserNametoChooseForOneAccount(dataHandler.getPurchasedIdentifier(getApplicationContext()));
                }
                return 0;
            } else if (ispurchesd && DataHandler.getValue(getApplicationContext(), "IsFreeTrialOver")) {
                if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
                    selectUserPlannForLittileOrBasicInnApp(inAppStringValue);
                }
                return 0;
            } else if (dataHandler.getRemainingTrialPeriodTime(getApplicationContext()) <= 0) {
                // Remaining trial time at or below zero, with no earlier branch taken, returns 0.
                Constant.LIMIT_PICTURES_NUMBER = 120;
                return 0;
            }
            Constant.LIMIT_PICTURES_NUMBER = 120;
            return 3;
        } else if (dataHandler.getPermittedAccount(getApplicationContext()) >= 3) {
            // Within the limit, three or more permitted accounts return 3 and fewer return 0.
            Constant.LIMIT_PICTURES_NUMBER = 120;
            return 3;
        }
        return 0;
    }


    // Stores the subscription flag of a store SKU according to its purchase state and the number of accounts in the app.
    private void checkForUsersPlannFromStore(String inAppStringValue, AppManager appManager, int index, boolean isPurchased) {
        // Each branch handles one SKU. With the account count inside what is permitted, the SKU's
        // flag is set when isPurchased is true and cleared when it is false. Premium,
        // three-account, basic and one-account SKUs also handle too many accounts: a purchase sets
        // the flag and calls checkForUsersPlann, which opens the chooser. Basic and one-account
        // SKUs test equality instead of ≥ and clear the flag when over the limit without a
        // purchase.
        if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedoneyear")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            Log.d("TEST : ", "purchaseDataList 1" + inAppStringValue + "Permitted account : " + dataHandler.getPermittedAccount(getApplicationContext()) + " User list size : " + userNumbers);
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {

                // The SKU test repeats the branch condition, so isNeedToAddPlan equals isPurchased
                // throughout this method except for the unlimited_accounts alias below.
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedoneyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedoneyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.unlimitedoneyear")) {
                    // Clearing happens only when the flag is currently set, so a false isPurchased
                    // for a flag that was never stored writes nothing.
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedoneyear");
                }


            }

        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountsixmonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            Log.d("TEST : ", "purchaseDataList 1" + inAppStringValue + "Permitted account : " + dataHandler.getPermittedAccount(getApplicationContext()) + " User list size : " + userNumbers);

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountsixmonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "IsSubForUnlimitedAccountsThreeMonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForUnlimitedAccountsThreeMonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "IsSubForUnlimitedAccountsThreeMonths");
                }


            }

        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedthreemonths")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            Log.d("TEST : ", "purchaseDataList 1" + inAppStringValue + "Permitted account : " + dataHandler.getPermittedAccount(getApplicationContext()) + " User list size : " + userNumbers);

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.unlimitedthreemonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedthreemonths");
                }


            }

        }

        //in app - unlimited
        else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountonemonth")
                || inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimited_accounts")) {
            // unlimited_accounts shares this branch, but isNeedToAddPlan tests only the one-month
            // SKU, so for that alias the branch can only clear IsSubForUnlimitedAccountsOneMonth.
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "IsSubForUnlimitedAccountsOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;


                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForUnlimitedAccountsOneMonth")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "IsSubForUnlimitedAccountsOneMonth");
                }

            }
        }
        //in app - premium
        else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumoneyear")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumoneyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumoneyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumoneyear")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.premiumoneyear");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumoneyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumoneyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    // The flag is stored before checkForUsersPlann opens the chooser, whose OK
                    // handler tests these plan flags to decide which accounts to delete.
                    checkForUsersPlann(true, "com.planyourgramscheduler.premiumoneyear");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountsixmonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountsixmonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "IsSubForThreeAccountsThreeMonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsThreeMonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "IsSubForThreeAccountsThreeMonths");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountsixmonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsThreeMonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "IsSubForThreeAccountsThreeMonths");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumthreemonths")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.premiumthreemonths");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.premiumthreemonths");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountonemonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsOneMonth")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "IsSubForThreeAccountsOneMonth");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "IsSubForThreeAccountsOneMonth");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedonemonth")
                || inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimited_accounts")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedonemonth");// subscription plan for unlimited for one month
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.unlimitedonemonth")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedonemonth");
                }
            }
        }

        // in app :Premium plan
        else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumonemonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.premiumonemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;


                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumonemonth")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.premiumonemonth");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumonemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.premiumonemonth");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconeyear")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            // Equality here: with 1 permitted, one account syncs the flag, two accounts take the
            // over-limit branch, and zero accounts match neither, so nothing changes.
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconeyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.basiconeyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconeyear")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.basiconeyear");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconeyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconeyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.basiconeyear");
                } else {
                    // Over the limit without a purchase, the flag is cleared outright.
                    DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basiconeyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountThreeMonths");// one_account_three_months
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountThreeMonths")) {
                    DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountThreeMonths");// one_account_three_months
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountThreeMonths");// one_account_three_months
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "IsSubForOneAccountThreeMonths");
                } else {
                    DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountThreeMonths");// one_account_three_months
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        }

        //Basic Plan
        else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basicthreemonths")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basicthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.basicthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basicthreemonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.basicthreemonths");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basicthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basicthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.basicthreemonths");
                } else {
                    DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basicthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountOneMonth")) {
                    DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountOneMonth");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "IsSubForOneAccountOneMonth");
                } else {
                    DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconemonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconemonth")) {
                    DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.basiconemonth");
                } else {
                    DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        }
    }


    /**
     * Applies a one-account plan: several accounts open the chooser, a single account is kept and
     * the plan applied directly, and zero accounts do nothing. The returned list is the one
     * getUsersNameInApp gave, so callers read an empty list as no accounts. Exceptions from either
     * path are swallowed.
     */
    public ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> selectUserPlannForLittileOrBasicInnApp(String inAppStringValue) {
        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> userlist = new ArrayList<>();
        userlist = appManager.getUsersNameInApp();
        if (userlist.size() > 1)
            try {
                setUserNametoChooseForOneAccount(inAppStringValue);

            } catch (Exception e) {

            }
        else if (userlist.size() == 1) {
            // The single account is added to the keep list before
            // setUseOnLitPlannAfterFreeTrialOver, whose deletion then spares it.
            DataHandler.usersToNotRemove.add(userlist.get(0).userIGId);

            try {
                setUseOnLitPlannAfterFreeTrialOver(inAppStringValue);

            } catch (Exception e) {

            }
        }
        return userlist;
    }
    /**
     * Completes an Instagram web login from profile data. The JSON user object is looked for at
     * entry_data.ProfilePage[0] under graphql.user or data.user, or at the top level under the
     * same two paths; if none is found data stays null and each field update fails inside its own
     * try, leaving the user unchanged. The follower count is stored, the user saved and made
     * current, the avatar downloaded, and the flow ends at the grid.
     */
    public void reciedDataFromServer(Activity activity, String result,UserDetails user) {
        JSONObject data = null;
        JSONObject obj;
        try {
            // Unparsable text ends the method here without any further step.
            obj = new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            boolean hasUserData = obj.has("entry_data");
            if(hasUserData){
                try {
                    data = obj.getJSONObject("entry_data").getJSONArray("ProfilePage").getJSONObject(0);
                    try {
                        data = data.getJSONObject("graphql").getJSONObject("user");
                    }catch (Exception e) {
                        e.printStackTrace();
                        // Fallback when the ProfilePage entry has no graphql object.
                        data = data.getJSONObject("data").getJSONObject("user");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    data = null;
                }
            }else {
                try {
                    data = obj.getJSONObject("graphql").getJSONObject("user");
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        data = obj.getJSONObject("data").getJSONObject("user");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        data = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        try {
            // is_private is copied as text.
            if (data.has("is_private")){
               user.setIsPrivate(data.getString("is_private"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (data.has("username")){
                user.setUserName(data.getString("username"));
            }
            if (data.has("id")){
                user.setUserIGId(data.getString("id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            long date = 0;
            try {
                // Daily follower history: the last stored date for this user decides between
                // updating today's row (difference 0) and inserting a new one; a missing or
                // unparsable date counts as 0 and inserts a row.
                date = Long.parseLong(appManager.getLastDateInDataBase((user.getUserIGId())));
            }catch (Exception e){}
            try {
                if (date != 0) {
                    long dateDiff = dataHandler.getDateDifference(System.currentTimeMillis(), date);
                    if (dateDiff == 0) {
                        DBO.updateUsersFollowedByInformation(DBO, user);
                    } else {
                        DBO.saveUsersFollowersCountPerDay(DBO, user);
                    }
                }else {
                    DBO.saveUsersFollowersCountPerDay(DBO, user);
                }
            }catch (Exception e){
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            try {
                // The user record is saved even when the follower step failed.
                DBO.saveUserformation(DBO, user);
            } catch (Exception e){
                e.printStackTrace();}
            try {
                showProgressBar();
                // The paid check runs after the user has been saved.
                DataHandler.checkForPaidUserAfterLogin(this);
            }catch (Exception e){
                e.printStackTrace();
            }

            dataHandler.setImageData_Pref(activity, "User_UserName", user.getUserName());
            dataHandler.setImageData_Pref(activity, "CurrentIndex", "0");
            dataHandler.setImageData_Pref(activity, "User_UserIGId", user.getUserIGId());
            // The token copied into the user in loginToInstagram is stored, then the static is
            // nulled so it is not picked up by another login.
            dataHandler.setImageData_Pref(activity, "User_AccessToken", user.getAccessToken());
            Constant.ACCESS_TOKEN = null;
            // Avatars are saved under users_dp, named by Instagram id, which is where the chooser
            // adapters look before falling back to the remote URL.
            final String usersDpPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + activity.getPackageName() + "/.Plann_That" + "/users_dp";
            File usersDp = new File(usersDpPath);
            if (!usersDp.exists()) {
                if (!usersDp.isDirectory()) usersDp.mkdirs();
            }
            //Save profile Picture for splash screen. Create folder for same
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Download and save run on AsyncTask's serial executor, off the main
                        // thread; errors are printed.
                        Bitmap image = dataHandler.getBitmapFromUrl(user.getProfilePicUrl());
                        String fileName = usersDpPath +"/" + user.getUserIGId();
                        File file = new File(fileName);
                        dataHandler.saveBitmapToUsersFolder(file, image);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Called from onPostExecute on the main thread, so runOnUiThread runs this at once,
            // before cookies are cleared and the grid opens.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onFirstLaunch();
                    showLoginOrAddMedia();
                }
            });
            // Cookies are cleared so the next web login starts without this session.
            clearCookies(getApplicationContext());
            try {
                // Re-syncs subscription flags now that the account exists, provided billing is
                // connected.
                if (mService != null){
                    checkOwnedItems(mService);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // gotoPlanGridActivity finishes the splash, so this is the last step.
            gotoPlanGridActivity();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception e1){}
        }
    }

    private void showPopupForAppUpdate(String welcomTitle, String welcomeBody ) {
    }

    /**
     * Completes a Facebook page login: the user is saved to the main database and to Room, paid
     * status is checked, the user is made current in preferences and the static token is cleared.
     * UI work goes through runOnUiThread, then cookies are cleared, subscriptions re-synced and
     * the grid opened.
     */
    public void manageFbLogin(Activity activity, UserDetails user) {
        try {
            // Saved before anything else; a failure here is printed and the flow continues.
            DBO.saveUserformation(DBO, user);
            user.saveToRoomDb(activity.getBaseContext());
        } catch (Exception e){
            try {
                e.printStackTrace();
            } catch (Exception e1){
                e1.printStackTrace();
                return;
            }}

        try {
            try {
                showProgressBar();
                DataHandler.checkForPaidUserAfterLogin(this);
            }catch (Exception e){
                e.printStackTrace();
            }

            // Unlike the Instagram path, no access token is written to preferences here.
            dataHandler.setImageData_Pref(activity, "User_UserName", user.getUserName());
            dataHandler.setImageData_Pref(activity, "CurrentIndex", "0");
            dataHandler.setImageData_Pref(activity, "User_UserIGId", user.getUserIGId());
            Constant.ACCESS_TOKEN = null;

            // runOnUiThread runs the block at once on the main thread and posts it from any other
            // thread; the overlay shown when OK was pressed is hidden first.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressBar();
                    onFirstLaunch();
                    showLoginOrAddMedia();
                }
            });
            clearCookies(getApplicationContext());
            try {
                if (mService != null){
                    checkOwnedItems(mService);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            gotoPlanGridActivity();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception e1){}
        }
    }

    /**
     * Fetches an Instagram profile page off the main thread and hands what DataHandler.getUrl
     * derives from it to reciedDataFromServer on the main thread.
     */
    public class AsynchTaskForGettingDataFromURLSplash extends AsyncTask<String, Integer, String> {
        private Activity activity;
        private UserDetails userDetails;
        public AsynchTaskForGettingDataFromURLSplash(Activity activity, UserDetails userDetails) {
            this.activity = activity;
            this.userDetails = userDetails;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
          // Refreshes the outer appManager field from the activity passed in.
          appManager = (AppManager) activity.getApplication();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected String doInBackground(String... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            // params[0] is the user name, formatted into the profile-page address.
            return DataHandler.GETUrlConnection(activity, String.format("https://www.instagram.com/%1$s/", params[0]));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            String url = DataHandler.getUrl(result);
                reciedDataFromServer(SplashActivity.this, url, userDetails);
        }

        @Override
        protected void onCancelled() {
        }
    }

    /**
     * Single-choice list of Facebook pages. Every created holder's checkbox goes into checkedList,
     * so a tap can untick all of them. getItemViewType returns the position, giving each row its
     * own view type; RecyclerView reuses holders only within one type, so a holder and its
     * checkbox stay tied to a single row.
     */
    public class ChooseUserForFacebookPageAdapter extends RecyclerView.Adapter<ChooseUserForFacebookPageAdapter.MyViewHolder> {

        Activity activity;
        private List<UserDetails> userDetailsList;
        private List<View> checkedList;
        AppManager appManager;
        Picasso mPicasso;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView userName;
            com.symero.planyourgramScheduler.dataHolder.RoundedImageView profilePic;
            CheckBox chooseUser;
            LinearLayout usersRowView;
            LinearLayout usersRowContainer;


            public MyViewHolder(View view) {
                super(view);
                userName = (TextView) view.findViewById(R.id.userName);
                userName.setVisibility(View.VISIBLE);
                usersRowView = (LinearLayout) view.findViewById(R.id.usersRow);
                usersRowContainer = (LinearLayout) view.findViewById(R.id.usersRowContainer);
                profilePic = (RoundedImageView) view.findViewById(R.id.profilePic);
                chooseUser = (CheckBox) view.findViewById(R.id.chooseUser);
                profilePic.setVisibility(View.VISIBLE);
                checkedList.add(chooseUser);
            }
        }
        @Override
        public ChooseUserForFacebookPageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.choose_user_for_little, parent, false);

            return new ChooseUserForFacebookPageAdapter.MyViewHolder(itemView);
        }

        public ChooseUserForFacebookPageAdapter(Activity activity, List<UserDetails> userDetails) {
            this.userDetailsList = userDetails;
            this.activity = activity;
            checkedList  = new ArrayList<>();
            mPicasso = Picasso.get();
            appManager = (AppManager) activity.getApplication();
        }

        @Override
        public void onBindViewHolder(final ChooseUserForFacebookPageAdapter.MyViewHolder holder, final int position) {
            final UserDetails userDetails = userDetailsList.get(position);
            holder.userName.setText("@" + userDetails.getUserName());
            // The change listener is removed before binding so setting state here cannot fire an
            // old listener.
            holder.chooseUser.setOnCheckedChangeListener(null);

            try {
                // The page's profile picture comes straight from its URL; a load failure leaves
                // the view as it is.
                mPicasso.load(userDetails.getProfilePicUrl()).into(holder.profilePic, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {
                    }
                });
            } catch (Exception e) {
            }


            holder.chooseUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one page can be selected at a time
                    for (View check : checkedList) {
                        ((CheckBox)check).setChecked(false);
                    }
                        // Account ids kept from an earlier chooser are dropped before this page is
                        // ticked.
                        dataHandler.usersToNotRemove.clear();
                        holder.chooseUser.setChecked(true);
                        okButton.setEnabled(true);

                    // Remembered for the OK handler built in setUserNametoChooseForOnePage.
                    fbSelectedPage = userDetails;
                }
            });
            holder.chooseUser.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        }
                    });


        }


        @Override
        public int getItemCount() {
            return userDetailsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Multi-choice list of existing accounts, used when a plan allows fewer accounts than exist.
     * Ticking updates the outer userSelectedCount and the shared usersToNotRemove, and OK stays
     * enabled while at least one box is ticked.
     */
    public class ChooseUserForLittleAdapter extends RecyclerView.Adapter<ChooseUserForLittleAdapter.MyViewHolder> {
        com.symero.planyourgramScheduler.dataHolder.UserDetails userDetails;
        Activity activity;
        private List<com.symero.planyourgramScheduler.dataHolder.UserDetails> userDetailsList;
        DataHandler dataHandler;
        AppManager appManager;
        Picasso mPicasso;
        boolean onSplashActivity;
        ChooseUserForLittleAdapter usersAdapter;
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView userName;
            com.symero.planyourgramScheduler.dataHolder.RoundedImageView profilePic;
            CheckBox chooseUser;
            ImageView shadow;
            ImageView  deleteImageBtn;
            LinearLayout usersRowView;
            LinearLayout usersRowContainer;
            AlertDialog.Builder confirmLogout;
            LinearLayout cancelBtn;


            public MyViewHolder(View view) {
                super(view);
                userName = (TextView) view.findViewById(R.id.userName);
                userName.setVisibility(View.VISIBLE);
                usersRowView = (LinearLayout) view.findViewById(R.id.usersRow);
                usersRowContainer = (LinearLayout) view.findViewById(R.id.usersRowContainer);
                profilePic = (RoundedImageView) view.findViewById(R.id.profilePic);
                chooseUser = (CheckBox) view.findViewById(R.id.chooseUser);
                profilePic.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.choose_user_for_little, parent, false);

            return new MyViewHolder(itemView);
        }

        public ChooseUserForLittleAdapter(Activity activity, java.util.ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> userDetails, ChooseUserForLittleAdapter usersAdapter) {
            this.userDetailsList = userDetails;
            this.activity = activity;
            this.usersAdapter = usersAdapter;
            mPicasso = Picasso.get();
            appManager = (AppManager) activity.getApplication();
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The userDetails field is overwritten on every bind, so the listeners below look the
            // row up again by position.
            userDetails = new com.symero.planyourgramScheduler.dataHolder.UserDetails();
            userDetails = userDetailsList.get(position);
            holder.userName.setText("@" + userDetails.userName);
            holder.chooseUser.setOnCheckedChangeListener(null);

            try {
                // Uses the avatar saved in users_dp when the file exists, else the remote URL.
                String usersDpPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + activity.getPackageName() + "/.Plann_That" + "/users_dp";
                File file = new File(usersDpPath + "/" + userDetails.userIGId);
            if (file.exists()){
            mPicasso.load("file:" + file).into(holder.profilePic, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                }
            });}else {
                mPicasso.load(userDetails.profilePicUrl).into(holder.profilePic, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {
                    }
                });
            }
            }catch (Exception e){

            }
            // CompoundButton toggles before its click listener runs, so the count already includes
            // this tick: with one permitted account a second tick raises the count to 2 and opens
            // the store; with three permitted the fourth tick does.
            holder.chooseUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting more accounts than permitted opens the store
                    if ((dataHandler.getPermittedAccount(getApplicationContext()) == 1 && userSelectedCount > 1)
                            || (dataHandler.getPermittedAccount(getApplicationContext()) == 3 && userSelectedCount > 3)) {

                        // Posted so the store fragment is added after the click finishes; the
                        // count and keep list are reset and the chooser closes.
                        new Handler().post (new Runnable() {
                            @Override
                            public void run() {
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                Store store = new Store();
                                fragmentTransaction.add(R.id.main, store, "Store").show(store).commitAllowingStateLoss();
                                // littleUserAlertSplash records that the store was opened from
                                // this chooser.
                                DataHandler.setValue(true,getApplicationContext(),"littleUserAlertSplash");
                                userSelectedCount=0;
                                dataHandler.usersToNotRemove.clear();
                                hideUserList();
                            }
                        });

                    }
                }
            });
            holder.chooseUser.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            // The id is looked up by position and an untick removes it again, so
                            // usersToNotRemove follows the ticked rows.
                            userSelectedCount++;
                            if (userSelectedCount > 0) {
                                okButton.setEnabled(true);
                            }
                            dataHandler.usersToNotRemove.add(userDetailsList.get(position).userIGId);

                        } else {

                            userSelectedCount--;
                            if (userSelectedCount == 0) {
                                okButton.setEnabled(false);
                            }
                            dataHandler.usersToNotRemove.remove(userDetailsList.get(position).userIGId);
                        }
                    }
            });
        }

        @Override
        public int getItemCount() {
            return userDetailsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Position as view type, as in the page adapter, keeps each holder tied to one row.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Saves one camera photo. Deletions recorded in itemsToDelete are carried out first and the
     * counter reset, then an ImageItem with a timestamp id and empty caption, date and reminder is
     * saved for the current user. On a full device a memory dialog appears; otherwise the overlay
     * is hidden and the grid opened.
     */
    private class AsynchSaveImageToPlannFolder extends AsyncTask<String, Integer, String> {
        int index = 0;
        int max;
        boolean memoryWarning = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress.setVisibility(View.VISIBLE);
            mProgress.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));
            progressbar.setVisibility(View.VISIBLE);
            // isDataLoadingFromCamera stays true until onPostExecute.
            dataHandler.isDataLoadingFromCamera = true;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

        }

        @Override
        protected String doInBackground(String... value) {
            // itemsToDelete is carried over from an earlier import; those deletions run before
            // this photo is added.
            if (dataHandler.itemsToDelete > 0) {
                deletePreviousData(dataHandler.currentUserID);
            }
            // Reset only after deletePreviousData, whose loop reads the count.
            dataHandler.itemsToDelete = 0;
            publishProgress(index);
            String uri = value[0];
            String id = dataHandler.getTimeStamp();
            ImageItem item = new ImageItem();
            item.imageId = id;
            Log.d("impoorted image id ", " TEST : " + id);
            item.imagePath = uri;
            item.caption = "";
            item.postDate = "";
            item.posted = "0";
            item.timeMil = 0;
            item.reminder = "";
            item.isVideo = "no";// Initially we assign it to no
            item.isOnServer = "no";// initially we assign it no
            item.userId = dataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId");
            String result = appManager.saveMediaToPlannFolderAndUpdatedDataBase(getApplicationContext(), item);
            // A save result containing "No space left on device" is how a full disk is detected.
            if (result.contains("No space left on device")) {
                memoryWarning = true;
            } else if (result.equalsIgnoreCase("OK")) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dataHandler.isDataLoadingFromCamera = false;
            // On a full disk the dialog is shown and the grid is not opened.
            if(memoryWarning){
                MemoryWarningAlertDialog memoryWarning1 = new MemoryWarningAlertDialog();
                memoryWarning1.showDialog( SplashActivity.this, memoryWarning, "Memory Warning", "You might need to free up some space.");
            }else {
                mProgress.clearAnimation();
                mProgress.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                gotoPlanGridActivity();
            }
        }

        /**
         * Lets getIdsToDelete fill userDataMap[currentUserID].idsToDelete, deletes the first
         * itemsToDelete entries locally, then asks the server to delete the same images by name
         * for the stored current user.
         */
        private void deletePreviousData(String currentUserID) {
            appManager.getIdsToDelete(getApplicationContext(), currentUserID);
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < dataHandler.itemsToDelete; i++) {
                ImageItem image = dataHandler.userDataMap.get(currentUserID).idsToDelete.get(i);
                names.add(image.imageId);
                dataHandler.deleteSigleDataByImageName(getApplicationContext(), image, image.imageId, image.isVideo);
            }
            String imagesName = dataHandler.getImagesNameFromArrayInFormat(names);
            dataHandler.deleteSelectedDataFromServer(dataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId"), imagesName);
        }


    }

    /*
    ====================================================================================
    ====================== Loading Users List To Users List View =======================
    ====================================================================================
    */
    private class UsersSplashAdapter extends RecyclerView.Adapter<UsersSplashAdapter.MyViewHolder> {

        /**
         * Lists accounts so one can be picked as the target of a share. Tapping a name stores it
         * as the current account (name, Instagram id, index) and continues the import of the saved
         * share, or opens the add-media screen when that share was already handled.
         */
        private boolean onSplashActivity;
        private Picasso mPicasso;
        private Activity activity;
        private TextView userName;
        private RoundedImageView profilePic;
        private LinearLayout usersRowView,usersRowContainer;
        private Bundle bundle;
        private List<com.symero.planyourgramScheduler.dataHolder.UserDetails> userDetailsList;
        private com.symero.planyourgramScheduler.dataHolder.UserDetails userDetails;
        private DataHandler dataHandler;
        private UsersSplashAdapter usersAdapter;
        private AppManager appManager ;


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public MyViewHolder(View view) {
                super(view);
                userName = (TextView) view.findViewById(R.id.userName);
                userName.setVisibility(View.VISIBLE);
                usersRowView = (LinearLayout) view.findViewById(R.id.usersRow);
                usersRowContainer = (LinearLayout) view.findViewById(R.id.usersRowContainer);
                profilePic = (RoundedImageView) view.findViewById(R.id.profilePic);
                profilePic.setVisibility(View.VISIBLE);
            }
        }

        public UsersSplashAdapter(Activity mActivity,boolean isSplashActivity,ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> userDetailsList,UsersSplashAdapter usersSplashAdapter) {
            this.userDetailsList = userDetailsList;
            activity = mActivity;
            usersAdapter = usersSplashAdapter;
            onSplashActivity = isSplashActivity;
            mPicasso = Picasso.get();
            appManager = (AppManager) mActivity.getApplication();



        }
        @Override
        public UsersSplashAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.users_splash_row_item, parent, false);
            return new UsersSplashAdapter.MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(final UsersSplashAdapter.MyViewHolder holder, final int position) {

            userDetails = new com.symero.planyourgramScheduler.dataHolder.UserDetails();
            userDetails = userDetailsList.get(position);
            userName.setText("@"+userDetails.userName);

            userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // The adapter's own dataHandler field starts null and is filled on the
                        // first tap.
                        if(dataHandler == null) dataHandler = DataHandler.getInstance();
                        appManager.getUsersNameInApp();

                        // The tapped position indexes usersLogedInn; when that list is empty only
                        // the index is stored.
                        if(dataHandler.usersLogedInn.size()>0){
                            DataHandler.setImageData_Pref(activity,"User_UserName",dataHandler.usersLogedInn.get(position).userName);
                            DataHandler.setImageData_Pref(activity,"User_UserIGId",dataHandler.usersLogedInn.get(position).userIGId);
                            DataHandler.currentUserID = dataHandler.usersLogedInn.get(position).userIGId;
                        }
                        DataHandler.setImageData_Pref(activity,"CurrentIndex",""+position);
                        usersListContainer.setVisibility(View.GONE);
                        // Same once-only test as elsewhere: an intent without the used extra and
                        // with a SEND or SEND_MULTIPLE action.
                        if(intent != null && intent.getStringExtra("used")==null && (intent.getAction().equalsIgnoreCase(Intent.ACTION_SEND) || intent.getAction().equalsIgnoreCase(Intent.ACTION_SEND_MULTIPLE))){
                            checkForSendIntent(intent);
                        }
                        else{
                            if(dataHandler != null) dataHandler.addMediaFragment(SplashActivity.this,true, "NO", "NO");
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });


            /*
            ===================================================================================
            ================================== Load User profile Picture ======================
            ===================================================================================

            */

            try{
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() +  File.separator + "Android/data/" + activity.getPackageName() + "/" + ".Plann_That/users_dp";
                File file = new File(path+"/"+userDetails.userIGId);
                if (file.exists())
                {
                    mPicasso.load("file:" + file).into(profilePic,new com.squareup.picasso.Callback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                } else {
                    mPicasso
                            .load(userDetails.profilePicUrl)
                            .into(profilePic,new com.squareup.picasso.Callback() {

                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                }
                            });
                }

            }catch(Exception e){
                e.printStackTrace();
            }

        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public int getItemViewType(int position) {
            return position;
        }
        @Override
        public int getItemCount() {
            return userDetailsList.size();
        }


    }


    /*
    ====================================================================================
    ======================== Save Existing Media To Plann Folder =======================
    ===================== And Save Into New Database If Any Exist =====================
    ===================================================================================
    */
    class AsynchSaveFullImageToPlannFolder extends AsyncTask<Integer, Integer, String> {

        /**
         * Imports media from an older build's key-value store into the current database, at most
         * LIMIT_PICTURES_NUMBER items, taken from the end of the stored list backwards. Each saved
         * item is removed from the stored string at once, so an interrupted run can pick up the
         * rest. After the loop clearOldData blanks the old store, and when the old flag was set
         * the oldest store is blanked too and both flags reset.
         */
        int max ;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgress.setVisibility(View.VISIBLE);
            mProgress.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this,R.anim.progressbar));
            progressbar.setVisibility(View.VISIBLE);
            loaderLabel.setVisibility(View.VISIBLE);

            // Raised before the early return below and lowered in onPostExecute.
            isDataLoading = true;
            try {

                // Without split keys the progress scale is left unset.
                if(keysarray == null || keysarray.equals("")) return;

                // max caps the progress scale: 150 keys with a limit of 120 give 120, and 40 keys
                // give 40.
                if(keysarray.length <= Constant.LIMIT_PICTURES_NUMBER){
                    max = keysarray.length;
                }else{
                    max = Constant.LIMIT_PICTURES_NUMBER;
                }



                loaderLabel.setText("0%");
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // Percentage from the loop index: i = 30 with max 120 shows 25%.
            loaderLabel.setText(((values[0]*100)/max)+"%");

        }

        @Override
        protected String doInBackground(Integer... params) {

            try{

                StringBuilder stringBuilder = new StringBuilder();

                // Items are re-read from whichever store the flags point to; keys come from the
                // field filled in only120ImagesImportWarning.
                if(DataHandler.isOldDBHasValue){
                    items = keyValueHelper.getValueByKey("dataholderItems");
                }else if(DataHandler.isOldestDBHasValue){
                    items = keyValueHelper.getOldValueByKey("dataholderItems");
                }

                String[] keysarray1 = keys.split(";");
                String[] itemsarray = items.split(";");

                // The loop starts at the schedule table's current maximum count: with 10 rows and
                // 50 items and keys, indices 10 to 49 run, so at most 40 items are imported.
                int counter = appManager.getMaxCountOfScheduleTable(getApplicationContext());
                int progressCounter = 0;
                String retorStatus = "";
                if (itemsarray.length > 0)
                {

                    // The builder holds the first min(limit, item count) items, each followed by
                    // ';'; saveData removes entries from it as they are saved.
                    for (int m=0;m< (Constant.LIMIT_PICTURES_NUMBER < itemsarray.length? Constant.LIMIT_PICTURES_NUMBER :itemsarray.length);m++){

                        stringBuilder.append(itemsarray[m]+";");
                    }

                    // Above 120 items the stored string is cut to the builder's content and split
                    // again, so items past the limit are dropped from the store.
                    if(itemsarray.length>120){

                        if(DataHandler.isOldDBHasValue){
                            keyValueHelper.setValueByKey("dataholderItems", stringBuilder.toString());
                            items = keyValueHelper.getValueByKey("dataholderItems");
                            itemsarray = items.split(";");
                        }else if(DataHandler.isOldestDBHasValue){
                            keyValueHelper.setOLdValueByKey("dataholderItems", stringBuilder.toString());
                            items = keyValueHelper.getOldValueByKey("dataholderItems");
                            itemsarray = items.split(";");
                        }
                    }

                    // The upper bound is the limit when there are more items than it, otherwise
                    // the key count. Items are taken from the end: with 3 items, progressCounter
                    // 0, 1, 2 picks indices 2, 1, 0, and keys are indexed the same way.
                    for (int i=counter;i< (Constant.LIMIT_PICTURES_NUMBER < itemsarray.length? Constant.LIMIT_PICTURES_NUMBER :keysarray1.length);i++)
                    {
                        publishProgress(i);
                        if(itemsarray.length >progressCounter)
                        {
                            String caption = itemsarray[itemsarray.length-1-progressCounter];
                            String captionkey = keysarray1[itemsarray.length-1-progressCounter];

                            progressCounter++;


                            retorStatus = saveData(caption, captionkey, stringBuilder,progressCounter);
                            // A full disk stops the import; items not yet saved stay in the stored
                            // string.
                            if (retorStatus.contains("No space left on device")) {
                                memoryWarning = true;

                                break;
                            }

                        }else{
                            break;
                        }
                    }


                    //clear old data
                    if(DataHandler.isOldDBHasValue){

                        clearOldData();

                        DataHandler.isOldDBHasValue = false;

                        clearOldestData();

                        DataHandler.isOldestDBHasValue = false;

                    }else if(DataHandler.isOldestDBHasValue){

                        clearOldData();

                        DataHandler.isOldDBHasValue = false;
                    }
                }


            }catch(Exception e){
                e.printStackTrace();
                // The error text is returned, but onPostExecute does not branch on the result.
                return e.toString();
            }

            return "OK";
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            loaderLabel.setText("100%");

            mProgress.clearAnimation();
            mProgress.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            loaderLabel.setVisibility(View.GONE);

            // memoryWarning here is the activity field set in doInBackground.
            if (memoryWarning) {
                memoryAlert.setTitle("Memory Warning")
                        .setMessage("You might need to free up some space.")
                        .setCancelable(true)
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // do nothing
                                    }
                                }).create().show();

            }

            isDataLoading = false;

            // Previous data is marked as backed up even after a partial import.
            dataHandler.setPreviousDataBackedUp(SplashActivity.this);


            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    showLoginOrAddMedia();
                }
            });
        }

        /**
         * Converts one legacy caption/key pair into an ImageItem with a new timestamp id for the
         * current user. Returns Continue when there is no image path, Error when the file is
         * missing, and the save result otherwise; on OK the item is removed from the builder and
         * the shorter string stored back, and for the old store the source file is deleted.
         */
        private String saveData(String caption, String captionkey,StringBuilder stringBuilder,int m) {

            String timeStamp = dataHandler.getTimeStamp();
            imageItem = new ImageItem();
            // getOLdImageItemFromString builds the item, replacing the empty ImageItem assigned on
            // the line before.
            imageItem = appManager.getOLdImageItemFromString(caption, captionkey);
            imageItem.imageId = timeStamp;

            imageItem.isVideo = "no";
            imageItem.isOnServer = "no";
            imageItem.userId = DataHandler.getImageData_Pref(getApplicationContext(),"User_UserIGId");


            // check imageItem has an image path

            if(imageItem.imagePath != null && !imageItem.imagePath.isEmpty() && !imageItem.imagePath.equals("")) {

                File imageFile = new File(imageItem.imagePath);
                // check imageItem path exist
                if (imageFile.exists()) {

                    String retorStatus = appManager.saveImageToPlannFolderAndDataBaseOnBackUpFrom30NoBuild(getApplicationContext(), imageItem);

                    if (imageItem.reminder.equalsIgnoreCase("true")) {
                        AlarmService alarmService = new AlarmService(SplashActivity.this);
                        Calendar c = Calendar.getInstance();

                        // Reminders are recreated only for times still in the future; the alarm
                        // path uses planImagePath and the new timestamp name.
                        if (c.getTimeInMillis() < imageItem.timeMil) {
                            alarmService.startAlarm(imageItem.timeMil, planImagePath + "/" + timeStamp + ".jpg", timeStamp + "", imageItem.caption, imageItem.timeMil + "", DataHandler.getImageData_Pref(getApplicationContext(),"User_UserIGId"), imageItem.isStory, "0");
                        }
                    }

                    if (retorStatus.equalsIgnoreCase("OK")) {


                        // Removes the first occurrence of the item plus its ';'. Example: builder
                        // "a;b;c;" and caption "b" give index 2 and delete(2, 4), leaving "a;c;".
                        int indexValue = stringBuilder.indexOf(caption + ";");
                        if (indexValue != -1)
                            stringBuilder.delete(indexValue, caption.length() + indexValue + 1);

                        // Only the old store's source file is deleted; files of the oldest store
                        // stay on disk.
                        if (DataHandler.isOldDBHasValue) {

                            imageFile.delete();
                            keyValueHelper.setValueByKey("dataholderItems", stringBuilder.toString());
                        } else if (DataHandler.isOldestDBHasValue) {
                            keyValueHelper.setOLdValueByKey("dataholderItems", stringBuilder.toString());
                        }
                        return "OK";
                    } else {
                        return retorStatus;
                    }
                }
                else {
                    return "Error";
                }
            }else{
                return "Continue";
            }

        }

    }

    /*
        ================================================================================
        ================================ Clear Old Data =================================
        ================================================================================
        */
    private class deleteAllPreviousDataFromOldTable extends AsyncTask<String,String,String>{

        /**
         * Deletes every user's data off the main thread; failures are only logged.
         */
        @Override
        protected String doInBackground(String... strings) {

            try {

                appManager = (AppManager) getApplication();
                try {
                    appManager.deleteDataOfAllUsers();

                } catch (Exception e) {
                    Log.d("getAllDataAndSave", "TimeStamp" + " - Error in deleting data from old database");
                }

            } catch (Exception e) {
                Log.d("getAllDataAndSave", "TimeStamp" + " - Error in fetching user list from database");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /*
    ===================================================================================
    ====================================== Ok Button Dialogue =========================
    ===================================================================================
    */
    public class OkButtonAlert{

        /**
         * Single-button dialog that cannot be dismissed with Back or an outside tap; OK closes it
         * and reopens the web login through gotoPage. Returns true once shown.
         */
        public boolean showDialog(Activity activity, String msg,String msg2){
            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.single_btn_popup_with_title);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            ProximaNovaBold title = (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
            CustomFontTextView text = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
            ProximaNovaRegular dialogButton = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);

            title.setText(msg);
            text.setText(msg2);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    gotoPage();
                }
            });

            dialog.show();

            return true;
        }
    }


    public class OkButtonAlertNoAction{

        /**
         * Same dialog, but OK only closes it.
         */
        public boolean showDialog(Activity activity, String msg,String msg2){
            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.single_btn_popup_with_title);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            ProximaNovaBold title = (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
            CustomFontTextView text = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
            ProximaNovaRegular dialogButton = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);

            title.setText(msg);
            text.setText(msg2);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

            return true;
        }
    }

    /*
           ===================================================================================
                   ================ Ig Authorization Processing Inside callBackUrl ===============
           ===================================================================================

           */
    private class Callback extends WebViewClient {

        /**
         * Watches the login WebView's navigation. The Facebook login page is blocked with a toast
         * that points to the Facebook button. A URL holding #access_token yields the token and
         * starts the API login, and loading stops there. A redirect to the Instagram home page
         * reloads the authorization page.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if(url.contains("https://m.facebook.com/login.php?skip_api_login=1&api_key")){
                Toast.makeText(SplashActivity.this,"Please login via facebook button.",Toast.LENGTH_SHORT).show();
                return true;
            }
            // the fragment may carry the access token, so it is not logged
            Log.e("Url : ", "shouldOverrideUrlLoading TEST : " + (url.contains("#") ? url.substring(0, url.indexOf("#")) : url));
            if(url.contains("#access_token")){
                Log.d("Url : ", "access token : " + "shouldOverrideUrlLoading TEST");
                // Takes everything after the first '=' in the whole URL; for a redirect whose only
                // '=' follows access_token, such as ...#access_token=123, the token is 123.
                Constant.ACCESS_TOKEN = url.substring(url.indexOf("=")+1);

                String result = "https://api.instagram.com/v1/users/self?access_token="+Constant.ACCESS_TOKEN;
                if(hasButton != null)
                    hasButton.setVisibility(View.INVISIBLE);
                showProgressBar();
                loginToInstagram();
                instaView.setVisibility(View.GONE);
                instaView.setClickable(false);
                // true stops the WebView from loading the redirect target.
                return true;

            }else if (url.equals("https://www.instagram.com/")){
                webView.loadUrl("https://www.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://planner.example/callback/&response_type=token");
                return false;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("Url : ", "onPageStarted TEST : " + url);

            // The loader spins from page start until page finish.
            imageLoader.setVisibility(View.VISIBLE);
            imageLoader.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.progressbar));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("Url : ", "onPageFinished TEST : " + url);
            super.onPageFinished(view, url);

            //clear animation
            imageLoader.clearAnimation();
            imageLoader.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only a lost connection is handled: the WebView is removed and the container hidden,
            // so the next gotoPage builds a new one.
            if (description.contains("ERR_INTERNET_DISCONNECTED")) {
                Toast.makeText(getApplicationContext(),"Check your internet connection.",Toast.LENGTH_SHORT).show();
                instaView.removeView(webView);
                instaView.setVisibility(View.GONE);
                instaView.setClickable(false);
            }
        }
    }

	/**
	 * Saves the items getImage collected in sharedItemList into the media folder and database for
	 * the current account, first making room when the picture limit would be exceeded. Afterwards
	 * the temp folder is deleted, the overlay hidden, any running grid activity finished and a new
	 * one started.
	 */
	class AsynchSaveImageFromOtherAppsToPlannFolder extends AsyncTask<String, Integer, String> {

		boolean memoryWarning = false;
		int max;
		int index = 0;

		/**
		 * Progress scale: 1 for a single share, otherwise the number of URIs in the multiple
		 * share.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			isDataLoading = true;
			dataHandler.isDataLoadingFromCamera = true;
			if (imageUri != null) {
				max = 1;
			} else if (imageUris != null) {
				max = imageUris.size();
			}
			loaderLabel.setText("0%");
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Progress from the count saved so far: 2 of 4 saved shows 50%.
			int progress = (values[0] * 100) / max;
			loaderLabel.setText(progress + "%");
		}

		@Override
		protected String doInBackground(String... paths) {

			// Counters are reset for each run so values from an earlier import do not carry over.
			dataHandler.noOfImagesSelected = 0;
			dataHandler.itemsToDelete = 0;

			// When the new items would reach the picture limit, delete old
			// images from the table to make room

			dataHandler.dataBaseMaxCount = appManager.getMaxCountOfUpdateScheduleTable(getApplicationContext());
			// Room is made when existing rows plus new items reach the limit: 118 rows and 5 items
			// give 123 − 120 = 3 deletions, while exactly 120 gives 0, so nothing is deleted.
			if ((dataHandler.dataBaseMaxCount + dataHandler.sharedItemList.size()) >= Constant.LIMIT_PICTURES_NUMBER) {
				dataHandler.itemsToDelete = (dataHandler.dataBaseMaxCount + dataHandler.sharedItemList.size())
						- Constant.LIMIT_PICTURES_NUMBER;
			}

				if (dataHandler.itemsToDelete > 0) {

					appManager.getIdsToDelete(getApplicationContext(),
							dataHandler.currentUserID);

					// Deletion uses the ids getIdsToDelete puts into the current user's
					// userDataMap entry.
					dataHandler.deletePreviousData(getApplicationContext(),
							dataHandler.userDataMap
									.get(dataHandler.currentUserID));
				}

			// Items are saved from last to first, each with a new timestamp id, unposted, with no
			// reminder and not on the server.
			for (int i = (dataHandler.sharedItemList.size() - 1); i >= 0; i--) {

				publishProgress(index);

				ImageItem imageItem = new ImageItem();
				imageItem = dataHandler.sharedItemList.get(i);
				imageItem.imageId = dataHandler.getTimeStamp();
				imageItem.userId = DataHandler.getImageData_Pref(
						getApplicationContext(), "User_UserIGId");
				imageItem.isOnServer = "no";
				imageItem.reminder = "false";
				imageItem.posted = "0";

				String imagePath = appManager.saveMediaToPlannFolderAndUpdatedDataBase(getApplicationContext(),
						imageItem);
				// A full disk stops further saves; index counts only items saved with OK.
				if (imagePath.contains("No space left on device")) {
					memoryWarning = true;
					break;
				}
				if (imagePath.equalsIgnoreCase("OK")) {
					index++;
				}
			}

			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// The temp copies are removed once saving has finished.
			dataHandler.deleteUnUsedFolder(DataHandler
					.getImageData_Pref(getApplicationContext(),
							"PlannTempImagePath"));

			if (getApplicationContext() != null) {
				loaderLabel.setText("100%");
				mProgress.clearAnimation();
				mProgress.setVisibility(View.GONE);
				loaderLabel.setVisibility(View.GONE);
				progressbar.setVisibility(View.GONE);
				isDataLoading = false;
				if (memoryWarning) {
					MemoryWarningAlertDialog memoryWarningDialog = new MemoryWarningAlertDialog();
					memoryWarningDialog.showDialog(SplashActivity.this,
							memoryWarning, "Memory Warning",
							"You might need to free up some space.");
				}
			}
			// The old grid is finished and a new one started so it lists the new items.
			if (PlanGridActivity.gactivity != null) {
				PlanGridActivity.gactivity.finish();
			}
			Intent intent = new Intent(getApplicationContext(),
					PlanGridActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * Class to fetch bucket name
	 * */
	private class AsyncTaskForGettingBucketName extends
			AsyncTask<String, String, String> {

		/**
		 * Fetches storage and query settings from the app's backend. A non-200 response or a
		 * failure gives an empty string, which fails JSON parsing in onPostExecute, so nothing
		 * changes.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... paramVarArgs) {
			String result = "";

			HttpURLConnection httpCon = null;
			try {
				URL url = new URL(paramVarArgs[0]);
				httpCon = (HttpURLConnection) url.openConnection();

				int code = httpCon.getResponseCode();
				if (code == 200) {
					result = readStream(httpCon.getInputStream());
					Log.v("CatalogClient", result);
				} else {
					Log.v("CatalogClient", "Response code:" + code);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (httpCon != null) {
					httpCon.disconnect();
				}
			}
			return result;
		}

		/**
		 * Joins all lines without separators: a body of the three lines "{", "\"a\":1" and "}"
		 * becomes {"a":1}, which JSON parsing accepts. The reader is closed in finally.
		 */
		private String readStream(InputStream is) {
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
				try {
					if (reader != null){
						reader.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return data.toString();
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			Log.d("response", "" + response);

			try {
				// bucket, cloudfront, query_hash and query_id must all be present, or
				// JSONException ends processing with nothing stored; cookies are optional.
				JSONObject mainObject = new JSONObject(response);
				String statusCode = mainObject.getString("statusCode");

				if (statusCode.equalsIgnoreCase("200")) {

					JSONObject objectData = mainObject.getJSONObject("data");
					String bucketName = objectData.getString("bucket");
					String cloudFrontURL = objectData.getString("cloudfront");
					String queryHash = objectData.getString("query_hash");
					String queryId = objectData.getString("query_id");
					JSONArray cookies = null;
					try {
						// Each cookie object becomes an Apache Cookie with Name, Value, Domain and
						// Path, no expiry, non-persistent and not secure, appended to the static
						// DataHandler.cookieArrayList; this method does not empty the list first.
						cookies = objectData.getJSONArray("cookies");
						CookieManager cookieManager = CookieManager.getInstance();
						cookieManager.setAcceptCookie(true);
						for (int i = 0; i < cookies.length(); i++) {
							final JSONObject object = cookies.getJSONObject(i);

							Cookie cookie = new Cookie() {

								@Override
								public int getVersion() {
									return 0;
								}

								@Override
								public String getValue() {
									try {
										return object.getString("Value");
									} catch (Exception e) {
										return null;
									}

								}

								@Override
								public String getName() {
									try {
										return object.getString("Name");
									} catch (Exception e) {
										return null;
									}
								}

								@Override
								public String getDomain() {
									try {
										return object.getString("Domain");
									} catch (Exception e) {
										return null;
									}
								}

								@Override
								public String getComment() {
									return null;
								}

								@Override
								public String getCommentURL() {
									return null;
								}

								@Override
								public Date getExpiryDate() {
									return null;
								}

								@Override
								public boolean isPersistent() {
									return false;
								}

								@Override
								public String getPath() {
									try {
										return object.getString("Path");
									} catch (Exception e) {
										return null;
									}

								}

								@Override
								public int[] getPorts() {
									return new int[] {};
								}

								@Override
								public boolean isSecure() {
									return false;
								}

								@Override
								public boolean isExpired(Date arg0) {
									return false;
								}
							};

							Log.d("Cookie name", " TESt : " + cookie.getName());

							DataHandler.cookieArrayList.add(cookie);
						}
					} catch (Exception e) {

					}
					try {
						
						// current_live_version is written empty and read back before both versions
						// go to showPopupForAppUpdate.
						dataHandler.setImageData_Pref(getApplicationContext(),
								"current_live_version", "");
						String currentLive_version = DataHandler
								.getImageData_Pref(getApplicationContext(),
										"current_live_version");
						String app_version = DataHandler.getImageData_Pref(
								getApplicationContext(), "plann_app_version");
						showPopupForAppUpdate(currentLive_version, app_version);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// Query hash and id are kept in statics for later requests.
					DataHandler.QUERY_HASH = queryHash;
					DataHandler.QUERY_ID = queryId;

					// A CDN equal to the cached one leaves everything as it is; a different one
					// stores the new bucket and CDN and sets the on-server flag of every stored
					// image to "no".
					if (DataHandler.getImageData_Pref(getApplicationContext(),
							"cloudfront") != null
							&& DataHandler.getImageData_Pref(
									getApplicationContext(), "cloudfront")
									.equalsIgnoreCase(cloudFrontURL)) {

					} else {
						// The bucket is stored as the S3 host prefix followed by the bucket name.
						dataHandler.bucketName = "s3.amazonaws.com/"
								+ bucketName;
						dataHandler.cloudFront = cloudFrontURL;

						Log.d("bucket ", " : " + dataHandler.bucketName);

						dataHandler.setImageData_Pref(
								getApplicationContext(), "bucket",
						        dataHandler.bucketName);
						dataHandler.setImageData_Pref(
								getApplicationContext(), "cloudfront",
								cloudFrontURL);
						// Mark all previously stored images as not on the server
						try {
							DataBaseOperations dataBaseOperations = DataBaseOperations
									.getInstance(getApplicationContext());
							dataBaseOperations
									.updateIsServerValueForAllPreviousData(
											dataBaseOperations, "no");
						} catch (Exception e) {

						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Holds the last string a page's script sent through sendData.
	 */
	public class WebAppInterface {
		Context mContext;
		String data;

		WebAppInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void sendData(String data) {
			this.data = data;

		}
	}
}
