package com.symero.planyourgramScheduler.activities;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.KeyValueHelper;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FBTaskMgr;
import com.symero.planyourgramScheduler.dataHolder.HashtagItem;
import com.symero.planyourgramScheduler.dialogs.NoPermissionAlert;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.setting.Constant;
import com.symero.planyourgramScheduler.util.PermissionUtil;
import com.symero.planyourgramScheduler.views.Fragments.FreeTrialOverFragment;
import com.symero.planyourgramScheduler.views.Fragments.Store;
import com.symero.planyourgramScheduler.views.Fragments.WhatsNew2Fragment;
import com.symero.planyourgramScheduler.views.Fragments.WhatsNew4Fragment;
import com.symero.planyourgramScheduler.views.Fragments.WhatsNewFragment;
import java.io.File;
import java.util.List;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    //region ---------------- Variables ----------------
    public RelativeLayout main, progressbar;
    public int CAMERA_REQUEST;
    FBTaskMgr fbTaskMgr;
    private AppManager appManager;
    private DataHandler dataHandler;
    private DataBaseOperations DBO;
    public ImageView mProgress;
    private ImageView add;
    private String[] keysarray;
    private String[] checkitemsarray;
    private KeyValueHelper keyValueHelper;
    private String keys, items;
    private AlertDialog.Builder noUserDailog;
    private int LOGIN_STORAGE_PER, LOC_PER;
    private FreeTrialOverFragment freeTrialOverFragment;
    private AsynchSaveFullImageToPlannFolder asynchSaveFullImageToPlannFolder;
    private AsynchSaveImageToPlannFolder asynchSaveImageToPlannFolder;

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


    private void only120ImagesImportWarning() {
        try {
            if (DataHandler.isOldDBHasValue) {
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
            if (checkitemsarray.length > 0) {
                asynchSaveFullImageToPlannFolder = new AsynchSaveFullImageToPlannFolder();
            }
            asynchSaveFullImageToPlannFolder.execute();
        }

    }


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


    private void clearOldestData() {
        keyValueHelper.setOLdValueByKey("dataholderImages", "");
        keyValueHelper.setOLdValueByKey("dataholderKeys", "");
        keyValueHelper.setOLdValueByKey("dataholderItems", "");
        appManager.setIsOLdAlbumCreated(false);
    }

    private void clearOldData() {
        keyValueHelper.setValueByKey("dataholderImages", "");
        keyValueHelper.setValueByKey("dataholderKeys", "");
        keyValueHelper.setValueByKey("dataholderItems", "");
        appManager.setIsAlbumCreated(false);
        dataHandler.deleteUnUsedFolder(DataHandler.getImageData_Pref(getApplicationContext(), "OLdPlannImagePath"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        fbTaskMgr.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            dataHandler.sendBroadCastToGallery(SplashActivity.this, new File(DataHandler.pictureImagePath));
            try {
                asynchSaveImageToPlannFolder = new AsynchSaveImageToPlannFolder();
                asynchSaveImageToPlannFolder.execute(DataHandler.pictureImagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 11 && resultCode == 12) {
            int permissionCheck = ActivityCompat.checkSelfPermission(SplashActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                gotoPage();
            } else {
                requestPermissionInApp(LOGIN_STORAGE_PER);
            }
        }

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
                    DataHandler.setValue(true, SplashActivity.this, dataHandler.getPrefrencesName(productId));
                    //unlimited monthly or yearly
                    if (productId.equals("com.planyourgramscheduler.unlimitedaccountsixmonth") || productId.equals("com.planyourgramscheduler.unlimitedaccountonemonth")) {
                        dataHandler.setPrefrences(dataHandler.getPrefrencesName(productId), this);
                        showLoginOrAddMedia();
                    }
                    //three accounts monthly or yearly
                    else if (productId.equals("com.planyourgramscheduler.threeaccountonemonth") || productId.equals("com.planyourgramscheduler.threeaccountsixmonth")) {
                        showLoginOrAddMedia();
                        if (dataHandler.getPermittedAccount(this) >= 1 && dataHandler.getPermittedAccount(this) < 3) {
                            dataHandler.setPrefrences(dataHandler.getPrefrencesName(productId), this);
                            showLoginOrAddMedia();
                        }
                    }
                    //one account monthly or yearly
                    else if (productId.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth")) {
                        Log.i("productId 1", " Robin : " + productId);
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
        deleteOtherUsersAndLeaveAllPostOfCurrentAccount();
        showLoginOrAddMedia();
    }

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

    private int checkForUsersPlann(boolean ispurchesd, String inAppStringValue) {
        Constant.LIMIT_PICTURES_NUMBER = 120;
        if (dataHandler.getPermittedAccount(getApplicationContext()) < appManager.getUsersNameInApp().size()) {
            setUserNametoChooseForOneAccount(dataHandler.getPurchasedIdentifier(getApplicationContext()));
            if (ispurchesd && DataHandler.getValue(getApplicationContext(), "IsPremiumForeverUser")) {
                Constant.LIMIT_PICTURES_NUMBER = 120;
                return 3;
            }
            if (dataHandler.getPurchasedIdentifier(getApplicationContext()).equalsIgnoreCase("OnLittlePlann")) {
                Constant.LIMIT_PICTURES_NUMBER = 120;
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
                Constant.LIMIT_PICTURES_NUMBER = 120;
                return 0;
            }
            Constant.LIMIT_PICTURES_NUMBER = 120;
            return 3;
        } else if (dataHandler.getPermittedAccount(getApplicationContext()) >= 3) {
            Constant.LIMIT_PICTURES_NUMBER = 120;
            return 3;
        }
        return 0;
    }

}
