package com.symero.planyourgramScheduler.activities;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.vending.billing.IInAppBillingService;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.rd.PageIndicatorView;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.asyncTask.HttpAsyncTaskPostToCheckPaidUser;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaLightItalic;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.dataHolder.Proxima_nova_Regular_Italic;
import com.symero.planyourgramScheduler.dialogs.NoPermissionAlert;
import com.symero.planyourgramScheduler.util.PermissionUtil;
import com.symero.planyourgramScheduler.views.Fragments.FreeTrialOverFragment;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut1;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut2;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut3;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut4;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut5;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut6;
import com.symero.planyourgramScheduler.views.Fragments.SplashTut7;
import com.symero.planyourgramScheduler.views.ViewPager.ViewPagerCustomDuration;
import java.io.File;
import java.util.ArrayList;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private Proxima_nova_Regular_Italic troubleShootLink;
    private ProximaNovaRegular cancelButtonSplash;
    private ImageView imageLoader;
    private TextView cancelbtn,okButton;

    private RelativeLayout pager_container;
    private RecyclerView recyclerView;
    private RelativeLayout splashLoginView;
    private RelativeLayout instaView;

    public RelativeLayout main;
    public RelativeLayout progressbar;
    public android.widget.ImageView mProgress;
    private android.widget.TextView loaderLabel;

    private LinearLayout loginFbBusiness, loginForPersonal, separater;
    private LinearLayout back, back2;
    private ImageView add, splash, splashclear;
    private ImageView hasButton;
    private FreeTrialOverFragment freeTrialOverFragment;
    private ProximaNovaLightItalic description_Text;
    public RelativeLayout usersListContainer;

    PageIndicatorView tutorial_pageIndicatorView;
    ViewPagerCustomDuration splash_view_pager;
    TutPagerAdapter tutPagerAdapter;

    CustomFontTextView skipForNowSplash;
    //// ==================non Ui compont var =======================

    private AppManager appManager;
    private DataHandler dataHandler;
    private Intent intent;

    private Uri imageUri;

    public boolean isPlannChecked;
    private int LOC_PER;
    private int GET_ACCOUNTS_LOC_PER;
    ServiceConnection mServiceConn;
    ServiceConnection mServiceConnOnAppLaunch;

    private AsynchSaveImageFromOtherAppsToPlannFolder asynchSaveImageFromOtherAppsToPlannFolder;
    private HttpAsyncTaskPostToCheckPaidUser asyncTaskPostToCheckPaidUser;
    private AsyncTaskForGettingBucketName asyncTaskForGettingBucketName;

    public class TutPagerAdapter extends FragmentPagerAdapter {


        public TutPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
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

    // ============================== Bucket name ==============================

    private void getBucketName() {
        DataHandler.bucketName = DataHandler.getImageData_Pref(getApplicationContext(), "bucket");
        DataHandler.cloudFront = DataHandler.getImageData_Pref(getApplicationContext(), "cloudfront");
        asyncTaskForGettingBucketName = new AsyncTaskForGettingBucketName();
        asyncTaskForGettingBucketName.execute("https://api-prod.app-backend.example/endpoint.php");
    }

    // ==========================================================================

    private void setUpServiceConnection(ServiceConnection mServiceConn) {
        try {
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            SplashActivity.this.getApplicationContext().bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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

    @Override
    public void onResume() {
        super.onResume();
        if (dataHandler == null)
            dataHandler = DataHandler.getInstance();
        dataHandler.isSplashActive = true;
        AppEventsLogger.activateApp(getApplication());
        callAPIToCheckPaidUser();
        DataHandler.usersNameTextViewsArray.clear();
        DataHandler.usersNameCircleViewsArray.clear();

        if (!isPlannChecked) {
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            getApplicationContext().bindService(serviceIntent, mServiceConnOnAppLaunch, Context.BIND_AUTO_CREATE);
        }

        try {
            if (appManager != null) {
                appManager.checkDataBaseToDeletePostedImages(appManager, getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DataHandler.isFirstTimeSplashLOaded) {

            showLoginOrAddMedia();

        }
    }


    public void getDeviceToken() {
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {

                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("splass", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        Log.e("messageesss", "get token");

                        DataHandler.setImageData_Pref(SplashActivity.this, "deviceId", token);

                    }
                });

    }


    public void showBottomloginPopup() {
        Animation animationUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);

        animationUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                splashLoginView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                splash_view_pager = (ViewPagerCustomDuration) findViewById(R.id.splash_view_pager);
                tutorial_pageIndicatorView = (PageIndicatorView) findViewById(R.id.zeroTutorialPageIndicatorView);
                tutorial_pageIndicatorView.setSelectedColor(getResources().getColor(R.color.dark_blue));
                tutorial_pageIndicatorView.setUnselectedColor(getResources().getColor(R.color.dark_blue));

                tutPagerAdapter = new TutPagerAdapter(getSupportFragmentManager());
                splash_view_pager.setAdapter(tutPagerAdapter);
                tutorial_pageIndicatorView.setViewPager(splash_view_pager);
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


    @Override
    public void onPause() {
        super.onPause();
        isPlannChecked = false;
    }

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

    private void showProgressBar() {
        mProgress.setVisibility(View.VISIBLE);
        Animation progressAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar);
        mProgress.startAnimation(progressAnimation);
        progressbar.setVisibility(View.VISIBLE);
        loaderLabel.setVisibility(View.VISIBLE);
        Log.d("Progress ", " Visible 1");
    }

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
        dataHandler.sharedItemList.clear();
        if (imageUri != null) {
            showProgressBar();
            String plannTempImagesFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android/data/" + getPackageName() + "/.Plann_That/Temp";
            DataHandler.setImageData_Pref(getApplicationContext(), "PlannTempImagePath", "" + plannTempImagesFolderPath);
            File plannTempImagesFolderPathFile = new File(DataHandler.getImageData_Pref(getApplicationContext(), "PlannTempImagePath"));

            if (!plannTempImagesFolderPathFile.exists() && !plannTempImagesFolderPathFile.isDirectory()) {
                plannTempImagesFolderPathFile.mkdirs();
            }

            try {
                getImage(imageUri, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            asynchSaveImageFromOtherAppsToPlannFolder = new AsynchSaveImageFromOtherAppsToPlannFolder();
            asynchSaveImageFromOtherAppsToPlannFolder.execute();
        }

    }
}
