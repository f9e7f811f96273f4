package com.symero.planyourgramScheduler.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FBTaskMgr;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.interfaces.InstagarmLoginOnSplashListener;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.model.UserDetailsResponse;
import com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall;
import com.symero.planyourgramScheduler.setting.Constant;
import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    private AppManager appManager;
    private DataBaseOperations DBO;
    private DataHandler dataHandler;
    private Intent intent;
    public int CAMERA_REQUEST;
    private int exitcount = 0;
    private RelativeLayout instaView;
    private WebView webView;
    private Runnable r;
    private ProximaNovaRegular cancelButtonSplash;
    private RecyclerView recyclerView;
    private UserDetails fbSelectedPage;
    private TextView okButton, cancelbtn;
    public RelativeLayout usersListContainer;
    private int LOGIN_STORAGE_PER_Facebook;
    FBTaskMgr fbTaskMgr;
    private ImageView hasButton;


    /**
     * Shows the Facebook page chooser sliding up. OK starts disabled and only the adapter can
     * enable it. fbSelectedPage must be set before OK is tapped, or the click handler dereferences
     * null.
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
                // Only entries whose business-page flag is exactly "1" go on to page
                // authentication. Any other value, including a missing one, shows the
                // no-linked-account alert.
                if (fbSelectedPage.getIsBusinessPage().equals("1")) {
                    showProgressBar();
                    fbTaskMgr.getFbPageDetails(fbSelectedPage);
                    // The listener is set after getFbPageDetails is called. If FBTaskMgr calls
                    // back synchronously, it may fire before this listener exists.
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
     * Runs once over every account in the app, then always ends by calling showLoginOrAddMedia,
     * even if a delete threw. Exceptions from one account are caught per cursor, so the loop keeps
     * going for the remaining accounts.
     */
    private void deleteOtherUsersAndLeave10PostOfCurrentAccount() {

        List<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersNameInApp = appManager.getUsersNameInApp();
        for (com.symero.planyourgramScheduler.dataHolder.UserDetails userDetails : usersNameInApp) {
            // Accounts whose IG id is not in usersToNotRemove lose their account row first and
            // then every stored post. Kept accounts fall through to the trimming block below.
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
                                        // ImageName is read as a long and turned into a string, so
                                        // the id passed on is the decimal form of that number.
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
                        // The cursor is closed in finally, so an exception while deleting rows
                        // does not leak it.
                        if (null != cursor) {
                            cursor.close();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Skips the trimming block, because every post of this removed account has already
                // been handled.
                continue;
            }

            // Keep the 10 newest posts of a kept account and delete the rest
            try {

                Cursor cursor = DBO.getImagesIdByUserIdAndType(DBO, userDetails.userIGId);
                try {
                    if (null != cursor) {
                        if (cursor.getCount() > 0) {
                            // Starting at the last row makes the "newest" rule depend on the row
                            // order returned by getImagesIdByUserIdAndType; if that order changes,
                            // the wrong 10 posts survive.
                            if (cursor.moveToLast()) {
                                int currentItemCounter = 0;
                                do {

                                    // The cursor is walked from last to first, so the first 10
                                    // rows visited are skipped and every earlier row is deleted.
                                    // With 25 rows, rows 25 down to 16 are kept and rows 15 down
                                    // to 1 are deleted. The post-increment means the counter
                                    // reaches 10 before the first deletion.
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
     * Same removal of unlisted accounts as deleteOtherUsersAndLeave10PostOfCurrentAccount, but
     * kept accounts keep all their posts. It still always ends in showLoginOrAddMedia.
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
     * Cookies are cleared first so the authorize page does not silently reuse an earlier session.
     * The old WebView is removed before a new one is added, so repeated calls do not stack views
     * inside instaView.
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
        webView.setWebViewClient(new Callback());
        webView.loadUrl("https://www.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://scheduler-app.example/callback/&response_type=token");
    }

    public static void clearCookies(Context context) {
        // API 22 is the boundary. From 22 on, CookieManager clears and flushes itself. Below 22,
        // CookieSyncManager has to wrap the removal and sync it afterwards.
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

    public void getCoockies(Activity activity) {

        WebView webView = new WebView(activity);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new InstagramCallback());
        webView.loadUrl("https://www.instagram.com/%1$s/");
    }

    public void loginToInstagram() {
        RetrofitMethodCall retrofit = new RetrofitMethodCall();
        retrofit.loginToInstagramOnSplash(new InstagarmLoginOnSplashListener() {
            @Override
            public void successInstgarmLoginOnSplash(Response<UserDetailsResponse> userDetailsResponse) {
                Log.d("instaLoginStatus : ", " TEST :" + userDetailsResponse.code());
                // body() is null for a non-2xx response, which would throw here, outside the try
                // block below.
                UserDetails intaUpUserDetails = userDetailsResponse.body().getData();
                Log.d("instaLoginResponse : ", " TEST :" + intaUpUserDetails);
                // An account logged in here is marked as a non-business account with page id "0".
                // This keeps it apart from Facebook page accounts, which are checked for "1".
                intaUpUserDetails.setIsBusinessPage("0");
                intaUpUserDetails.setPageId("0");
                try {

                    showProgressBar();

                    intaUpUserDetails.setAccessToken(Constant.ACCESS_TOKEN);
                    intaUpUserDetails.setDate(System.currentTimeMillis() + "");
                    try {
                        AsynchTaskForGettingDataFromURLSplash asynchTaskForGettingDataFromURLSplash = new AsynchTaskForGettingDataFromURLSplash(SplashActivity.this, intaUpUserDetails);
                        // Runs on the thread pool rather than the default serial executor, so it
                        // does not queue behind other AsyncTasks.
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

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // Request code 2 opens the Drive activity only if the accounts permission is granted. The
        // extra marks that it was launched from this screen.
        if (requestCode == 2) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {


                Intent intent1 = new Intent(SplashActivity.this, DriveRESTAPIActivity.class);
                intent1.putExtra("SplashActivity", true);
                startActivity(intent1);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_DENIED) {
            }
        }
        // Request code 1 records the permission as checked and runs the paid-user check whether it
        // was granted or denied. Only the result of the check can differ.
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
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
        // Request code 3 builds a timestamp-named .jpg path in the public Pictures directory. The
        // path is stored in dataHandler.pictureImagePath, so the camera result can find the file
        // after the capture.
        if (requestCode == 3) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {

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
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (requestCode == 4) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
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
        // LOGIN_STORAGE_PER_Facebook is never assigned here, so it stays 0 and matches request
        // code 0.
        if (requestCode == LOGIN_STORAGE_PER_Facebook) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    fbTaskMgr.loginFB();
                    fbTaskMgr.setFbDataParseListner(new FBTaskMgr.FbDataParseListner() {
                        @Override
                        public void onFageListCreated(List<UserDetails> usersList) {

                            // An empty page list shows a toast instead of the chooser, so
                            // setUserNametoChooseForOnePage never gets an empty list.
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

    private void callAPIToCheckPaidUser() {
        try {
            // From API 23 on, the paid-user check runs while trial time remains. Once the trial is
            // over, it runs only after the permission flow has set PermissionChecked. Below API 23
            // it always runs.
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
     * Both updates are in one try block. If the first throws, the second is skipped and only a log
     * line is written.
     */
    private void backUpAllDataAccordingToServer() {
        try {
            appManager.updateScheduleTableWithTimeStamp();
            appManager.updateHashTagCategoryIdToTimeStamp();
        } catch (Exception e) {
            Log.d("backUpAllDataAccording", "ToServer - Error in updateScheduleTableWithTimeStamp or updateHashTagCategoryIdToTimeStamp");
        }
    }

    public void showLoginOrAddMedia() {
        if (null != hasButton) {
            hasButton.setVisibility(View.INVISIBLE);
        }

        // An empty account-count string means there are no accounts. In that case the backup
        // check, the permission request and the button stay off, and hasButton is left hidden.
        if (!appManager.getUsersCountInApp().equals("")) {
            checkForBackUp();
            requestPhoneStatePermissionInApp();
            if (null != hasButton) {
                hasButton.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Polls every delay milliseconds until the schedule table exists, then sets
     * IsBackUpInUpdatedTable.
     */
    private void checkProgressBarAfterEveryTime(final int delay) {
        final Handler h = new Handler();
        r = new Runnable() {

            @Override
            public void run() {

                if (dataHandler.checkIfScheduleTableExistsOrNot(SplashActivity.this)) {
                    dataHandler.setValue(true, SplashActivity.this, "IsBackUpInUpdatedTable");
                    // removeCallbacks runs before postDelayed in the same pass, so the runnable is
                    // posted again anyway and keeps polling.
                    h.removeCallbacks(r);
                }
                h.postDelayed(this, delay);
            }
        };

        h.postDelayed(r, delay);
    }

    /**
     * A second back press within 3000 ms exits. Otherwise the TimerTask resets exitcount to 0,
     * which it does on the Timer's own thread.
     */
    @Override
    public void onBackPressed() {
        Timer timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                exitcount = 0;
            }
        };

        if (exitcount == 0) {
            exitcount = 1;
            Toast.makeText(this, "Press Back Once Again to Exit " +
                    "Application", Toast.LENGTH_SHORT).show();
            timer.schedule(task, 3000);
        } else {
            // Cancels a newly made task that was never scheduled. The task from the first press
            // still runs, but exitcount no longer matters once finish is called.
            task.cancel();
            finish();
        }
    }

    /**
     * The two album checks are mutually exclusive and the first one wins. Either one marks an old
     * app as present and shows the import warning. Only when neither is found are the previous
     * data tied to the stored User_UserIGId.
     */
    private void onFirstLaunch() {
        try {
            if (appManager.getIsAlbumCreated()) {
                dataHandler.setValue(true, getApplicationContext(), "OldAppExist");
                dataHandler.setValue(true, getApplicationContext(), "IsFTMWatchNew");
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


                if (saveUserNameForAllPreviousData.equalsIgnoreCase("OK")) {
                    dataHandler.writeToUserMediaFile("", getApplicationContext(),
                            dataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId"));
                    // The result of equalsIgnoreCase is discarded; the call is made only for its
                    // side effects.
                    appManager.getAllPreviousDataOrder(dataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId")).equalsIgnoreCase("OK");
                }

                // Runs whether or not the save returned "OK", so this path is marked done even
                // after a failed save.
                dataHandler.setPreviousDataBackedUp(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class InstagramCallback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("Url : ", "shouldOverrideUrlLoading TEST : " + url);
            boolean isOveride = false;
            // Every non-empty URL is overridden and not loaded by this WebView. Only an empty URL
            // loads normally.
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
            // Only whether cookies exist is logged, never their values.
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

}
