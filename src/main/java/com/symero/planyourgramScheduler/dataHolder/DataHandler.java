/*
 * Holds state shared by the app's screens, through the one instance getInstance creates on first
 * use and many static fields, and the helpers those screens call. Plan flags are booleans in one
 * preference file: the setOn...Plann methods rewrite them via setPrefrences, and
 * getPurchasedIdentifier, getPermittedAccount and shoulAPICall read them to set account limits and
 * gate server syncs. Media files and per-account comma-separated order files sit in the folder
 * named by the PlannImagePath text preference, so that value must be set before file helpers run.
 * Other helpers decode, rotate and save images, call servers, and show dialogs or fragments.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StrategyData;
import com.symero.planyourgramScheduler.StrategyGridData;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.views.Fragments.PlannStroryGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import com.symero.planyourgramScheduler.setting.Constant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataHandler {
    /**
     * The single instance getInstance hands out. It is created on the first call and kept for the
     * life of the process, so every instance field below acts as state shared by all screens that
     * go through getInstance.
     */
    static DataHandler dH = null;
    /**
     * The constructor clears this static, so building any new DataHandler directly resets it for
     * every caller, not only for that object.
     */
    public static String currentUserID = "";
    public PlannAccountListener plannAccountListener;
    /**
     * Feed media of the grid, keyed by image id. getDesiredUniversalHashmap returns this map for
     * any argument other than "YES", including null.
     */
    public HashMap<String, ImageItem> tempImageItemList = new HashMap<String, ImageItem>();
    public ArrayList<HashtagItem> hashTagList = new ArrayList<HashtagItem>();
    public ArrayList<HashtagItem> hashTagItemList = new ArrayList<HashtagItem>();
    public HashMap<Integer, String> fragmentTagList = new HashMap<Integer, String>();
    public ArrayList<UserDetails> usersLogedInn = new ArrayList<UserDetails>();
    public ArrayList<ImageItem> sharedItemList = new ArrayList<ImageItem>();
    public HashMap<String, UserData.Posts> AllUserPost = new HashMap<String, UserData.Posts>();
    public Bitmap noImageBitMap;
    public PlanGridFragment3 planGridFragment3;
    public ArrayList<String> corruptedImgIdsForPlanGallery;
    /* in memory cache for pic */
    public LruCache picassoCache;
    public com.squareup.picasso.LruCache picassoLruCache;
    public Picasso.Builder builder;
    /**
     * This LruCache does not override sizeOf, so each entry counts as 1. The cache therefore holds
     * at most 100 bitmaps whatever their pixel size, and evicts the least recently used one when a
     * 101st is put.
     */
    public static LruCache<String, Bitmap> imageCache = new LruCache<String, Bitmap>(100);
    /**
     * Counted the same way: up to 1000 bitmaps. Memory use depends on their sizes, not on this
     * number.
     */
    public static LruCache<String, Bitmap> galleryCache = new LruCache<String, Bitmap>(1000);
    public Boolean reEntry = false;
    /**
     * How many leading entries of a UserData's idsToDelete deletePreviousData removes. It must not
     * exceed that list's size, because the loop indexes the list up to this count.
     */
    public int itemsToDelete = 0;
    public int dataBaseMaxCount = 0;
    public int noOfImagesSelected = 0;
    /**
     * Grid data per account. deleteAccountsFromPlann removes entries by user name, while
     * deletePreviousData(Context, String) and deleteAllDataFromServer look entries up by the key
     * they are given.
     */
    public HashMap<String, UserData> userDataMap = new HashMap<String, UserData>();
    public static ArrayList<String> usersToNotRemove = new ArrayList<String>();
    /**
     * Store product ids, filled by the constructor. getPrefrencesName maps each of them to the
     * plan flag that a purchase of it sets.
     */
    public static ArrayList<String> sku_Account_Sub_Store;
    public static boolean isFirstTimeSplashLOaded = false;
    public static int currentPosition = 0;
    public static int maxPosition = 0;
    public static int minPosition = 0;
    public static boolean isOldDBHasValue = false;
    public static boolean isOldestDBHasValue = false;
    /**
     * Plan prices as display text for the store screens. They stay blank until something assigns
     * them.
     */
    public static String oneAccountOneMonthPrice = "";
    public static String oneAccountThreeMonthsPrice = "";
    public static String threeAccountsOneMonthPrice = "";
    public static String threeAccountsThreeMonthsPrice = "";
    public static String unlimitedAccountsOneMonthPrice = "";
    public static String unlimitedAccountsThreeMonthsPrice = "";
    public static String unlimitedAccountsPrice = "";
    // the state the old screens keep here (read and written by them under these names)
    public static final int IMAGE_THUMB_SIZE = 300;
    public static String QUERY_HASH = "";
    public static String QUERY_ID = "";
    public static String accessToken = "";
    public static String bucketName = "";
    public static String cloudFront = "";
    public static String pictureImagePath = "";
    public static String strategyImageName = "";
    public static boolean isDataLoadingFromCamera = false;
    public static boolean isFbFileUploading = false;
    public static boolean isFbPaidUser = false;
    public static FbPagePost strategyFbPagePost;
    public static ArrayList<org.apache.http.cookie.Cookie> cookieArrayList = new ArrayList<org.apache.http.cookie.Cookie>();
    public static HashMap<String, UserDetails> userDetailsHashmap = new HashMap<String, UserDetails>();
    public static HashMap<String, List<String>> postedImagesMap = new HashMap<String, List<String>>();
    /**
     * The platform LruCache, also counted in entries: at most 20 bitmaps for the image pager.
     */
    public static android.util.LruCache<String, Bitmap> imagePagerCache = new android.util.LruCache<String, Bitmap>(20);
    public static ArrayList<ImageView> usersNameCircleViewsArray = new ArrayList<ImageView>();
    public static ArrayList<TextView> usersNameTextViewsArray = new ArrayList<TextView>();
    public static ArrayList<String> usersNameWidthArray = new ArrayList<String>();
    public String fbSubscriptionName = "";
    public String fbAccountPermitted = "";
    public boolean isPlannChecked, isSplashActive, reStoryEntry;
    /**
     * storyItemsToDelete is the count that deletePreviousStoryData removes from an account's
     * storyIdsToDelete. There the loop is also bounded by that list's size.
     */
    public int growthRate, newFollowers, lostFollowers, storyCurrentPosition, storyItemsToDelete;
    public com.squareup.picasso.LruCache picassoStoreLruCache;
    public PlannStroryGridFragment3 plannStroryGridFragment3;
    public HashMap<String, View> gridViewHashmap = new HashMap<String, View>();
    public HashMap<String, View> storyGridViewHashmap = new HashMap<String, View>();
    public HashMap<String, ImageItem> tempStoryImageItemList = new HashMap<String, ImageItem>();
    /**
     * Story counterpart of userDataMap. deletePreviousStoryData and deleteAllDataFromServer look
     * accounts up here.
     */
    public HashMap<String, UserData> userStoryDataMap = new HashMap<String, UserData>();
    public HashMap<String, Boolean> isRegisteredUser = new HashMap<String, Boolean>();
    public HashMap<String, StrategyGridData> strategyGridDataHashMap = new HashMap<String, StrategyGridData>();
    public ArrayList<StrategyData> strategyDataHashMap = new ArrayList<StrategyData>();
    public ArrayList<StrategyData> strategyTopThemeDataHashMap = new ArrayList<StrategyData>();
    public ArrayList<UserDetails> fbBusinessPages = new ArrayList<UserDetails>();
    public ArrayList<UserDetails> personalInstaAccounts = new ArrayList<UserDetails>();
    public ArrayList<HashtagItem> hashTagAllParameterList = new ArrayList<HashtagItem>();
    public ArrayList<String> hashTagCategoriesList = new ArrayList<String>();
    public ArrayList<String> sharedHashTagCategoryID = new ArrayList<String>();
    public ArrayList<String> mediaInDownlableQueue = new ArrayList<String>();
    public ArrayList<String> tokenExpireUsers = new ArrayList<String>();
    public ArrayList<PostDetails> repostArrayListToAddPosts = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userPostPerformanceDetailsInFirstTime = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userPostPerformanceDetailsInFirstTimeNotSorted = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userPostPerformanceDetailsWeekly = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userPostPerformanceDetailsMonthly = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userPostPerformanceDetails3Monthly = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userPostPerformanceDetailsLifeTime = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userFbPostPerformanceDetailsWeekly = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userFbPostPerformanceDetailsMonthly = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userFbPostPerformanceDetails3Monthly = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> userFbPostPerformanceDetailsLifeTime = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> spyUserPostPerformanceDetailsWeekly = new ArrayList<PostDetails>();
    public ArrayList<PostDetails> spyUserPostPerformanceDetailsMonthly = new ArrayList<PostDetails>();

    /**
     * Resets currentUserID and rebuilds the static product id list with its seven entries.
     * getInstance runs this only once, but a direct new DataHandler() replaces that shared static
     * state as well.
     */
    public DataHandler() {
        currentUserID = "";

        sku_Account_Sub_Store = new ArrayList<String>();
        sku_Account_Sub_Store.add("com.planyourgramscheduler.oneaccountonemonth");
        sku_Account_Sub_Store.add("com.planyourgramscheduler.oneaccountsixmonth");
        sku_Account_Sub_Store.add("com.planyourgramscheduler.threeaccountonemonth");
        sku_Account_Sub_Store.add("com.planyourgramscheduler.threeaccountsixmonth");
        sku_Account_Sub_Store.add("com.planyourgramscheduler.unlimitedaccountonemonth");
        sku_Account_Sub_Store.add("com.planyourgramscheduler.unlimitedaccountsixmonth");
        sku_Account_Sub_Store.add("com.planyourgramscheduler.unlimited_accounts");
    }

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards, so a
     * field changed through one caller is seen by all others.
     */
    public static DataHandler getInstance() {
        if (dH == null) {
            dH = new DataHandler();
        }
        return dH;
    }

    public void showErrorMsg(Activity activity) {
        // The dialog is not cancelable, so back cannot close it; only OK dismisses it. It needs an
        // Activity because a dialog needs a window to attach to.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage("Your payment could not be processed, check that an active google account is required to process the payment for this purchase, kindly link a google account in play store application.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setCancelable(false)
                .setIcon(R.drawable.ic_launcher)
                .show();
    }

    public void showFreeTrialDialog(Context context) {

        // Full-screen dialog in the app theme with the thank-you layout. The transparent window
        // background lets the layout's own shape show. Back or the ok view closes it.
        final Dialog dialog = new Dialog(context, R.style.AppBaseTheme);
        dialog.setContentView(R.layout.thank_you);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        TextView okBtn = (TextView) dialog.findViewById(R.id.ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public void freeTrialPlann() {
    }

    public void noUserLoginAlert(Context context) {
        // The yes handler is empty. AlertDialog buttons dismiss the dialog by themselves, so
        // tapping yes only closes it and nothing is removed here.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("Are you sure")
                .setMessage("you want to remove this account?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                }).create();
        alertDialog.show();
    }

    public static void firstTimeAskingPermission(Context ctx, String permission, boolean isFirstTime){

        // Writes to the same preference file as setValue, but with apply, which saves
        // asynchronously instead of blocking like commit.
        SharedPreferences sharedPreference = ctx.getSharedPreferences("com.symero.planyourgramscheduler.anshu_plannthat", ctx.MODE_PRIVATE);
        sharedPreference.edit().putBoolean(permission, isFirstTime).apply();

    }
    public static boolean isFirstTimeAskingPermission(Context ctx, String permission){

        // Defaults to true, so a permission never recorded counts as being asked for the first
        // time until firstTimeAskingPermission stores false for it.
        return ctx.getSharedPreferences("com.symero.planyourgramscheduler.anshu_plannthat", ctx.MODE_PRIVATE).getBoolean(permission, true);

    }

    public String getUserPost(String accessToken) {
        // The access token becomes part of the query string. The log line below prints only the
        // base address, so the token stays out of the log.
        String get_user_posts = "https://api.instagram.com/v1/users/self/media/recent?access_token=" + accessToken;
        Log.e("uSER POST Details :", "" + "https://api.instagram.com/v1/users/self/media/recent");
        return get_user_posts;
    }


    public static byte[] readFully(InputStream input) throws IOException {
        // Copies the stream in 8 KB chunks until read returns -1, then returns all collected
        // bytes. The input is not closed here; the caller keeps ownership of it.
        byte[] buffer = new byte[8192];
        int bytesRead;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
        return output.toByteArray();
    }

    public static String checkNullValue(String value) {
        // Maps null to an empty string so that callers can concatenate or compare the result
        // without a null check.
        if (value == null)
            return "";
        else
            return value;
    }

    public String getFullImageUrlFromSD(String plannImagePath, String id) {
        // The file name is the decimal hash code of id + ".jpg". This is the same scheme
        // saveFullFileNameInJPG uses when its third argument is not "jpg". A negative hash gives a
        // name starting with a minus sign.
        return plannImagePath + "/" + String.valueOf((id + ".jpg").hashCode());
    }

    public void deleteUnUsedFolder(String path) {
        // Deletes the folder's direct entries, then the folder itself. File.delete removes only
        // files and empty folders, so a child folder with content stays, and then the folder stays
        // too. No error is reported in that case.
        File folderToClear = new File(path);
        if (folderToClear.exists()) {
            if (folderToClear.isDirectory()) {
                String[] children = folderToClear.list();
                for (int i = 0; i < children.length; i++) {
                    new File(folderToClear, children[i]).delete();
                }
                new File(path).delete();

            }

        }
    }

    public void deleteAccountsFromPlann(Context context, int position, String userName, String userInstaId) {
        //1. Deleting account_name of users table,
        DataBaseOperations DBO = new DataBaseOperations(context);
        DBO.deleteAccount(DBO, userName, userInstaId);
        try {
            // Each row's ImageName is read as an int, so this path covers the numeric ids of older
            // items. Each row goes through deleteSigleDataByImageName, which removes its row and
            // its jpg, thumb and, for "yes" videos, mp4 files.
            Cursor cursor = DBO.getImagesIdByUserIdAndType(DBO, userInstaId);
            try {
                if ((cursor != null) && (cursor.getCount() > 0) && (cursor.moveToFirst())) {
                    do {
                        //2.Delete from images till the count is completed
                        int dataId = cursor.getInt(cursor.getColumnIndex("ImageName"));
                        String dataType = cursor.getString(cursor.getColumnIndex("IsVideo"));
                        deleteSigleDataByImageName(context, dataId, dataType);
                    } while (cursor.moveToNext());
                }
                //3.update the array_of_instagram_users_in_shared_preferences without that user id
                usersLogedInn.remove(position);
                AllUserPost.remove(userName);
                userDataMap.remove(userName);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBO.close();
        }
    }

    //store any boolean value in shared preferences
    public static void setValue(boolean value,Context ctx,String variableName) {
        //shared preferences
        SharedPreferences prefs = ctx.getSharedPreferences("com.symero.planyourgramscheduler.anshu_plannthat", ctx.MODE_PRIVATE);
        // Plan, tutorial and review flags share this preference file with the permission records.
        // commit writes synchronously, so a getValue right after this call sees the new value.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(variableName, value);

        editor.commit();
    }

    //get any boolean value from shared preferences
    public static boolean getValue(Context ctx,String variableName){
        // Absent keys read as false, so a plan flag that was never written counts as not bought.
        SharedPreferences preferences = ctx.getSharedPreferences("com.symero.planyourgramscheduler.anshu_plannthat", ctx.MODE_PRIVATE);
        return preferences.getBoolean(variableName, false);
    }

    public String convertInputStreamToString(InputStream inputStream) throws IOException {
        // Lines are appended with no separator, so any line breaks in the body disappear. The
        // stream is closed after the loop, but only when reading finishes without an exception.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        while ((line = bufferedReader.readLine()) != null)
            result += line;

        // Close Stream
        if (null != inputStream) {
            inputStream.close();
        }

        return result;
    }

    public static String getAndroidId(Context context) {

        // Reads the platform's Android id from the secure settings. getDeviceOrAndroidId turns a
        // null result into an empty string.
        return Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getPurchasedIdentifier(Context activity){
        // The flags are checked in priority order and the first one set wins. For example, with
        // both IsSubForOneAccountOneMonth and OnLittlePlann set, the result is
        // IsSubForOneAccountOneMonth. IsSubscribeForUnlimitedAccounts is not among the checks, so
        // that flag alone yields "". Any exception also leads to "".
        String purchased = "";
        try {
            if (getValue(activity, "IsSubForUnlimitedAccountsThreeMonths")) {
                purchased = "IsSubForUnlimitedAccountsThreeMonths";
            } else if (getValue(activity, "IsSubForUnlimitedAccountsOneMonth")) {
                purchased = "IsSubForUnlimitedAccountsOneMonth";
            } else if (getValue(activity, "IsPremiumForeverUser")) {
                purchased = "IsPremiumForeverUser";
            } else if (getValue(activity, "IsSubForThreeAccountsThreeMonths")) {
                purchased = "IsSubForThreeAccountsThreeMonths";

            } else if (getValue(activity, "IsSubForThreeAccountsOneMonth")) {
                purchased = "IsSubForThreeAccountsOneMonth";

            } else if (getValue(activity, "IsSubForOneAccountThreeMonths")) {
                purchased = "IsSubForOneAccountThreeMonths";

            } else if (getValue(activity, "IsSubForOneAccountOneMonth")) {
                purchased = "IsSubForOneAccountOneMonth";

            } else if (getValue(activity, "OnLittlePlann")) {
                purchased = "OnLittlePlann";

            } else {
                purchased = "";
            }
        }catch (Exception e){
        }
         return purchased;
    }

    public String getPrefrencesName(String productId){
        // Maps a product id to its flag name, ignoring case, and returns "" for an unknown id. The
        // ids ending in sixmonth map to the ...ThreeMonths flags; for example, the one-account
        // six-month id gives IsSubForOneAccountThreeMonths.
        String productName = "";
        if(productId.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountsixmonth")){
            productName = "IsSubForUnlimitedAccountsThreeMonths";
        }else if(productId.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountonemonth")){
            productName = "IsSubForUnlimitedAccountsOneMonth";
        }else if(productId.equalsIgnoreCase("com.planyourgramscheduler.unlimited_accounts")){
            productName = "IsSubscribeForUnlimitedAccounts";
        }else if(productId.equalsIgnoreCase("com.planyourgramscheduler.threeaccountsixmonth")){
            productName = "IsSubForThreeAccountsThreeMonths";
        }else if(productId.equalsIgnoreCase("com.planyourgramscheduler.threeaccountonemonth")){
            productName = "IsSubForThreeAccountsOneMonth";

        }else if(productId.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth")){
            productName = "IsSubForOneAccountThreeMonths";
        }else if(productId.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth")){
            productName = "IsSubForOneAccountOneMonth";
        }

        return productName;
    }

    public void setPrefrences(String stringToSet, Context activity) {
        // Clears seven flags, then sets the given one. IsPremiumForeverUser and
        // IsSubscribeForUnlimitedAccounts are not in the cleared list and keep their values. Each
        // setValue commits on its own, so one call makes eight synchronous writes.
        setValue(false, activity, "IsSubForUnlimitedAccountsThreeMonths");
        setValue(false, activity, "IsSubForUnlimitedAccountsOneMonth");
        setValue(false, activity, "IsSubForThreeAccountsThreeMonths");
        setValue(false, activity, "IsSubForThreeAccountsOneMonth");
        setValue(false, activity, "IsSubForOneAccountThreeMonths");
        setValue(false, activity, "IsSubForOneAccountOneMonth");
        setValue(false, activity, "OnLittlePlann");

        setValue(true, activity, stringToSet);
    }

    public String isPaidUser(Context context) {
        // Only the one-time forever flag makes this "yes"; none of the subscription flags count.
        String isPaidUser = "no";
        if (DataHandler.getValue(context, "IsPremiumForeverUser")) {
            isPaidUser = "yes";
        }
        return isPaidUser;
    }

    public void setOnLittlePlann(Context activity) {
        // The Little plan restarts the posted-image counter at "0" and records the switch time as
        // current milliseconds in the text preferences. It caps the picture limit at 10, while
        // every other setter below uses 120.
        setPrefrences("OnLittlePlann",activity);
        setImageData_Pref(activity, "PostedImageCount", "0");
        setImageData_Pref(activity, "TimeToSiftOnLittile", System.currentTimeMillis() + "");
        Constant.LIMIT_PICTURES_NUMBER = 10;
    }

    public void setOnBasicPlannForOneMonth(Context activity) {
        // Each subscription setter below follows the same pattern: setPrefrences clears the other
        // plan flags and sets this one, then the picture limit is raised to 120.
        setPrefrences("IsSubForOneAccountOneMonth",activity);
        Constant.LIMIT_PICTURES_NUMBER = 120;
    }

    public void setOnBasicPlannForThreeMonth(Context activity) {
        setPrefrences("IsSubForOneAccountThreeMonths", activity);
        Constant.LIMIT_PICTURES_NUMBER = 120;
    }

    public void setOnPremiumPlannForOneMonth(Context activity) {
        setPrefrences("IsSubForThreeAccountsOneMonth", activity);
        Constant.LIMIT_PICTURES_NUMBER = 120;
    }

    public void setOnPremiumPlannForThreeMonth(Context activity) {
        setPrefrences("IsSubForThreeAccountsThreeMonths", activity);
        Constant.LIMIT_PICTURES_NUMBER = 120;
    }

    public void setOnUnlimitedPlannForOneMonth(Context activity) {
        setPrefrences("IsSubForUnlimitedAccountsOneMonth", activity);
        Constant.LIMIT_PICTURES_NUMBER = 120;
    }

    public void setOnUnlimitedPlannForThreeMonth(Context activity) {
        setPrefrences("IsSubForUnlimitedAccountsThreeMonths",activity);
        Constant.LIMIT_PICTURES_NUMBER = 120;
    }

    public void setOnExistingUserPlann(Context activity) {
        // Clears the seven plan flags as the other setters do, and applies the 120-picture limit.
        setPrefrences("",activity);
        Constant.LIMIT_PICTURES_NUMBER = 120;
    }

    public int getPermittedAccount(Context activity) {
        // Unlimited plans give 999, the forever purchase and three-account plans give 3, and the
        // one-account and Little plans give 1. With no flag set, the trial rule below applies. Any
        // exception, such as a missing install time, gives 1.
        int permittedAcc = 1;
        try{
            if (getValue(activity, "IsSubForUnlimitedAccountsThreeMonths") || getValue(activity, "IsSubForUnlimitedAccountsOneMonth") || getValue(activity, "IsSubscribeForUnlimitedAccounts")) {
                permittedAcc = 999;
            } else if (DataHandler.getValue(activity, "IsPremiumForeverUser")) {
                permittedAcc = 3;

            } else if (DataHandler.getValue(activity, "IsSubForThreeAccountsThreeMonths")) {
                permittedAcc = 3;

            } else if (DataHandler.getValue(activity, "IsSubForThreeAccountsOneMonth")) {
                permittedAcc = 3;

            } else if (DataHandler.getValue(activity, "IsSubForOneAccountThreeMonths")) {
                permittedAcc = 1;

            } else if (DataHandler.getValue(activity, "IsSubForOneAccountOneMonth")) {
                permittedAcc = 1;

            } else if (DataHandler.getValue(activity, "OnLittlePlann")) {
                permittedAcc = 1;

            } else {
                // FirstTimeInstalledTime is milliseconds stored as text; an empty or non-numeric
                // value throws and falls to the catch. Worked example: 4 on
                // getDifferenceBetweenDates gives 3 accounts, and 5 or more gives 1.
                int differenceBetweenDates = getDifferenceBetweenDates(new Date(System.currentTimeMillis()), new Date(Long.parseLong(getImageData_Pref(activity, "FirstTimeInstalledTime"))));
                if (differenceBetweenDates < 5) {
                    permittedAcc = 3;
                } else
                    permittedAcc = 1;

            }
        }catch (Exception e){
            permittedAcc = 1;
        }
        return permittedAcc;
    }

    public String writeToFile(String data, Context context, String userId) {

        // Overwrites the whole file with data and reports "OK" or "Error" instead of throwing.
        String result = "Error";
        try {
            // The file is userId + ".txt" in the plan folder. Other helpers pass userId with a
            // suffix such as _story, _strategy or _hashtag, so each kind of list gets a separate
            // file through this one method.
            FileWriter fileWriter = new FileWriter(new File(DataHandler.getImageData_Pref(context, "PlannImagePath"), userId + ".txt"));
            fileWriter.write(data);
            fileWriter.close();

            result = "OK";
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
            result = "Error";
        } catch (Exception e) {
            e.printStackTrace();
            result = "Error";
        }

        return result;
    }

    public String appendData(Context context, String userId, String imageName) {
        String strToSave = "Error";
        String result = "Error";
        String tempString = "";
        try {
            // Reads the current list and puts the new name in front, so the newest item comes
            // first. Example: stored "5,3" plus "7" is written back as "7,5,3"; a missing or empty
            // file gives just "7".
            tempString = readFromFile(context, userId);
            if (tempString.equals(""))
                strToSave = imageName;
            else
                strToSave = imageName + "," + tempString;
            writeToFile(strToSave, context, userId);
            result = "OK";
        } catch (Exception e) {
        }
        return result;
    }

    public String readFromFile(Context context, String userName) {

        String ret = "";
        try {

            // Reads the same file that writeToFile(data, context, userName) writes.
            File ChildDir = new File(DataHandler.getImageData_Pref(context, "PlannImagePath"), userName + ".txt");
            StringBuilder text = new StringBuilder();
            try {
                if (text != null || !text.equals("")) {
                    // try-with-resources closes the reader. A missing file raises
                    // FileNotFoundException, which is logged and yields "".
                    try (BufferedReader br = new BufferedReader(new FileReader(ChildDir))) {
                        String line;
                        while ((line = br.readLine()) != null) {
                            text.append(line);
                        }
                    }
                    ret = text.toString();
                } else {
                    ret = "";
                }
            } catch (FileNotFoundException e) {
                Log.e("login activity", "File not found: " + e.toString());
                ret = "";
            } catch (IOException e) {
                Log.e("login activity", "Can not read file: " + e.toString());
                ret = "";
            }
        } catch (Exception e) {
            Log.e("login activity", "Can not read file: " + e.toString());
            ret = "";
        }

        return ret;
    }

    public int getDifferenceBetweenDates(Date current_date, Date startDate) {
        // Each time is divided into whole 86,400,000 ms days since 1970 in UTC, and the two day
        // numbers are subtracted. Example: 432,000,000 ms gives day 5 and 86,400,000 ms gives day
        // 1, so the result is 4. Two times on either side of UTC midnight differ by 1 even if they
        // are a minute apart.
        return (int) (current_date.getTime() / (24 * 60 * 60 * 1000) - (int) (startDate.getTime() / (24 * 60 * 60 * 1000)));
    }

    public void showPopupForGettingErrorInJson(Activity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("Alert")

                .setMessage("Due to low internet connectivity we are unable to display your recent posts from Instagram.\n\nPlease check your connection, or alternatively try unlinking and re-adding your account.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int which) {
                        // OK raises PlanGridFragment3's static flag, so that screen knows the
                        // alert has been shown. The button's default dismissal closes the dialog.
                        PlanGridFragment3.isNoDataFoundAlertShown = true;

                    }
                })
                .setCancelable(false)
                .setIcon(R.drawable.ic_launcher)
                .show();

    }
    public void deleteSigleDataByImageName(Context ctx, int deleteItem, String isVideo){
        // Opens its own database helper and closes it in finally. It deletes the row, then the
        // full jpg and the thumb; missing files are ignored, since File.delete only returns false.
        DataBaseOperations DBO = new DataBaseOperations(ctx);
        try {
            DBO.deleteSingleRow(DBO, deleteItem);
            File Thumb = new File(saveThumbFileNameInJPG(ctx, deleteItem, "jpg"));
            File fullImage = new File(saveFullFileNameInJPG(ctx, deleteItem, "jpg"));
            fullImage.delete();
            Thumb.delete();
            // Matches "yes" exactly, with case. The String overload in deleteMediaFiles ignores
            // case. A null isVideo throws here and is caught below, after the row and jpg files
            // are already gone.
            if (isVideo.equals("yes")) {
                File videoFile = new File(saveFullFileNameInMp4(ctx, deleteItem, "mp4"));
                videoFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBO.close();
        }
    }



    /*
     *
     * get metadata for the images and rotate them to exact form
     */
    public Bitmap getMetaDataAndRoateBitmap(String path, Bitmap b) {
        // CHECK ORIENTATION
        Matrix matrix = new Matrix();
        // Reads the EXIF orientation of the file at path and returns b turned by 90, 180 or 270
        // degrees about its centre. Other orientation values, including mirrored ones, give 0 and
        // a plain copy. Any failure, such as an unreadable file or a non-numeric tag, returns null
        // rather than b.
        int rotationAngle = 0;
        int orientation;
        String orientString;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            orientString = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            Log.d("TAG_orientation", "" + orientString);
            // A missing orientation tag counts as ORIENTATION_NORMAL, which maps to no turn.
            orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;
            rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                rotationAngle = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                rotationAngle = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                rotationAngle = 270;
            Log.d("thumbnailRotationA", "" + "id" + " " + " rotationAngle " + rotationAngle + " imagePath " + path);
            matrix.setRotate(rotationAngle, (float) b.getWidth() / 2, (float) b.getHeight() / 2);
            // With a 90 or 270 degree turn, width and height swap; for example, 4000x3000 becomes
            // 3000x4000. The true flag filters pixels while the bitmap is transformed.
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
            return b;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Bitmap getNoImageAvailBitmap(Context ctx) {
        // Decodes the placeholder drawable, then centre-crops and scales it to exactly 100x100.
        Bitmap noImageThumb = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.no_image_thumb);
        noImageThumb = ThumbnailUtils.extractThumbnail(noImageThumb, 100, 100);
        return noImageThumb;
    }

    public void setTagForCorruptImg(ArrayList<Integer> corruptImgId, int pos) {

        // Adds pos only if it is not yet in the list, so repeated reports of the same position
        // store it once.
        if (!corruptImgId.contains(pos))
            corruptImgId.add(pos);
        Log.e("corrupted image pos", pos + "array list" + corruptImgId);

    }

    public static String getImageData_Pref(Context ctx, String key) {
        String data = "";
        // Text values live in a separate preference file from the boolean flags of setValue and
        // getValue. A null context gives "".
        if (ctx != null)
            data = ctx.getSharedPreferences("plann_anshu", ctx.MODE_PRIVATE).getString(key, "");
        return data;
    }

    public static void setImageData_Pref(Context ctx, String key, String value) {
        //shared preferences
        SharedPreferences prefs = ctx.getSharedPreferences("plann_anshu", ctx.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously, so getImageData_Pref called right after this returns the
        // new value.
        editor.commit();
    }

    /*
     *
     * Copies the gallery item and saves the full image and the thumb image to the plann folder
     */
    public String getBitmapFromPathSaveFullNThumbToSD(Context ctx, String GalleryImagePath, String imageName, String isVideoValue) {
        // Copies one gallery item into the plan folder under imageName: for a video, the mp4 plus
        // a jpg frame; for an image, a full jpg; in both cases a th_ thumbnail. It returns "OK" or
        // the first failing save's status text.
        File GalleryImage = new File(GalleryImagePath);
        if (GalleryImage != null) {
            Log.e("Plann folder path", "" + getImageData_Pref(ctx, "PlannImagePath"));
            File plannFolder = new File(getImageData_Pref(ctx, "PlannImagePath"));
            // Creates the plan folder, with any missing parents, before anything is written into
            // it.
            if (!plannFolder.exists() && !plannFolder.isDirectory()) {
                plannFolder.mkdirs();
            }
            Bitmap galleryImgBitmapForFull = null;
            File fullImage = new File(saveFullFileNameInJPG(ctx, imageName, "jpg"));
            // Builds the same path saveFullFileNameInMp4 gives for the extension "mp4".
            File fullVideo = new File(getImageData_Pref(ctx, "PlannImagePath") + "/" + imageName + ".mp4");
            String statusOfFullIMG = "";
            // A null flag returns "Error" before any file is written.
            if (isVideoValue == null) {
                return "Error";
            } else if (isVideoValue.equals("yes")) {
                // A full-screen frame of the video becomes its full-size jpg. The video itself is
                // copied byte for byte on the next line, and a failed copy returns its status
                // before any jpg is written.
                galleryImgBitmapForFull = ThumbnailUtils.createVideoThumbnail(GalleryImagePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                statusOfFullIMG = saveVideotoPlannFolder(fullVideo, GalleryImage);
                if (!statusOfFullIMG.equalsIgnoreCase("OK"))
                    return statusOfFullIMG;
            } else if(isVideoValue.equals("no")) {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                // The image is decoded at full resolution with no subsampling. For example, a
                // 4000x3000 photo takes about 48 MB as 4-byte pixels.
                galleryImgBitmapForFull = BitmapFactory.decodeFile(GalleryImage.getAbsolutePath(), bmOptions);
            }

            // A null bitmap, from an undecodable file or an isVideoValue other than yes or no,
            // skips the full save without an error. In the latter case the method still ends with
            // "OK".
            if (galleryImgBitmapForFull != null) {
                statusOfFullIMG = saveFileToPlannFolder(fullImage, galleryImgBitmapForFull, GalleryImagePath);
                if (!statusOfFullIMG.equalsIgnoreCase("OK"))
                    return statusOfFullIMG;
            }

            Bitmap galleryImgBitmapForThumb = null;
            if (isVideoValue == null) {
                return "Error";
            } else if (isVideoValue.equals("yes")) {
                // Thumbnails use the platform's MINI_KIND frame for videos. For images they use
                // decodeFile(Context, File), which returns the placeholder drawable when the file
                // is missing.
                galleryImgBitmapForThumb = ThumbnailUtils.createVideoThumbnail(GalleryImagePath, MediaStore.Video.Thumbnails.MINI_KIND);
            } else if(isVideoValue.equals("no")) {
                galleryImgBitmapForThumb = decodeFile(ctx, GalleryImage);
            }
            if (galleryImgBitmapForThumb != null) {
                // Thumbnails take the th_ prefix in front of the item's name, beside the full
                // file.
                File imageThumb = new File(saveThumbFileNameInJPG(ctx, imageName, "jpg"));
                String statusOfBitmapIMG = saveFileToPlannFolder(imageThumb, galleryImgBitmapForThumb, GalleryImagePath);
                if (!statusOfBitmapIMG.equalsIgnoreCase("OK"))
                    return statusOfBitmapIMG;
            }
        }
        return "OK";
    }

    public String saveThumbFileNameInJPG(Context ctx, int imageName, String valueIn) {
        // With "jpg", the name is th_<id>.jpg; for example, 15 gives "<folder>/th_15.jpg". With
        // any other value, the name is the decimal hash code of that text.
        String filName = "";
        if (valueIn.equalsIgnoreCase("jpg"))
            filName = getImageData_Pref(ctx, "PlannImagePath") + "/" + "th_" + imageName + ".jpg";
        else
            filName = getImageData_Pref(ctx, "PlannImagePath") + "/" + String.valueOf(("th_" + imageName + ".jpg").hashCode());
        return filName;
    }

    public String saveFullFileNameInJPG(Context ctx, int imageName, String valueIn) {
        // With "jpg", the name is <id>.jpg; otherwise it is the hash code of that text, which is
        // the same scheme as getFullImageUrlFromSD.
        String filName = "";
        if (valueIn.equalsIgnoreCase("jpg"))
            filName = getImageData_Pref(ctx, "PlannImagePath") + "/" + imageName + ".jpg";
        else
            filName = getImageData_Pref(ctx, "PlannImagePath") + "/" + String.valueOf((imageName + ".jpg").hashCode());
        return filName;
    }

    public String saveFullFileNameInMp4(Context ctx, int imageName, String valueIn) {
        // With "mp4", the name is <id>.mp4; otherwise it is the hash code of that text.
        String filName = "";
        if (valueIn.equalsIgnoreCase("mp4"))
            filName = getImageData_Pref(ctx, "PlannImagePath") + "/" + imageName + ".mp4";
        else
            filName = getImageData_Pref(ctx, "PlannImagePath") + "/" + String.valueOf((imageName + ".mp4").hashCode());
        return filName;
    }

    public Bitmap getBitmapFromUrl(String profileUrl) throws IOException {
        // Network access on the main thread throws NetworkOnMainThreadException, so call this from
        // a background thread. decodeStream returns null for data that is not an image, and IO
        // errors reach the caller. The stream is closed in finally.
        Log.e("Formated url", "" + profileUrl);
        URL imageURL = new URL(profileUrl);
        InputStream in = imageURL.openConnection().getInputStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    public void deletePreviousData(Context ctx, UserData ud) {
        //loop through items to Delete
        Log.e("delete size", "" + itemsToDelete);
        // Deletes the first itemsToDelete entries of ud.idsToDelete, each with its row and files.
        for (int j = 0; j < itemsToDelete; j++) {
            ImageItem imageItem = new ImageItem();
            imageItem = ud.idsToDelete.get(j);
            // imageId must be numeric; other text throws NumberFormatException out of this method.
            deleteSigleDataByImageName(ctx, Integer.parseInt(imageItem.imageId), imageItem.isVideo);

        }
    }
    public String saveBitmapToUsersFolder(File fileToSave, Bitmap galleryImgBitmap) {
        String status = "";
        // createNewFile does nothing if the file exists, and FileOutputStream then truncates it.
        // The bitmap is written as quality-100 JPEG. Any failure, including OutOfMemoryError
        // during compression, comes back as its text instead of "OK".
        try {
            Log.e("File to save", "" + fileToSave);
            fileToSave.createNewFile();
            FileOutputStream fileOutput = new FileOutputStream(fileToSave);
            fileOutput.write(bitmapToByteArray(galleryImgBitmap));
            fileOutput.close();
            status = "OK";
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            status = e.toString();
        } catch (IOException e) {
            e.printStackTrace();
            status = e.toString();
        } catch (Exception e) {
            e.printStackTrace();
            status = e.toString();
        }
        return status;
    }

    public String saveBitmapToPlannFolder(File fileToSave, Bitmap galleryImgBitmap) {
        String status = "";
        // Same as saveBitmapToUsersFolder without the log line. It writes the bitmap as given,
        // with no rotation, and is used by the URL download, the sdcard save and the no-rotation
        // save.
        try {
            fileToSave.createNewFile();
            FileOutputStream fileOutput = new FileOutputStream(fileToSave);
            fileOutput.write(bitmapToByteArray(galleryImgBitmap));
            fileOutput.close();
            status = "OK";
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            status = e.toString();
        } catch (IOException e) {
            e.printStackTrace();
            status = e.toString();
        } catch (Exception e) {
            e.printStackTrace();
            status = e.toString();
        }
        return status;
    }

    public String saveVideoFromStreamToPlannFolder(File videoFileToSave, BufferedInputStream bis) {
        String status = "";
        // Copies the caller's stream into the file in 32 KB chunks. The output is closed by
        // try-with-resources; bis is not closed here and remains the caller's to close.
        try (BufferedOutputStream bufEcrivain = new BufferedOutputStream(new FileOutputStream(videoFileToSave))) {
            int len;
            byte[] buff = new byte[1024 * 32];
            // read returns -1 at the end of the stream, which ends the loop.
            while ((len = bis.read(buff)) > 0) {
                bufEcrivain.write(buff, 0, len);
            }
            bufEcrivain.flush();
            bufEcrivain.close();
            status = "OK";
        } catch (Exception e) {
            e.printStackTrace();
            status = e.toString();
        }
        return status;
    }

    public String saveVideotoPlannFolder(File videoFileToSave, File videoFileFromGallery) {
        String status = "";
        // Copies a gallery video in 32 KB chunks. The resulting status text is compared to "OK",
        // ignoring case, by getBitmapFromPathSaveFullNThumbToSD.
        try (BufferedOutputStream bufEcrivain = new BufferedOutputStream(new FileOutputStream(videoFileToSave));
             BufferedInputStream VideoReader = new BufferedInputStream(new FileInputStream(videoFileFromGallery))) {
            int len;
            byte[] buff = new byte[1024 * 32];
            // Both streams are closed when the copy ends, also when an exception is thrown.
            while ((len = VideoReader.read(buff)) > 0) {
                bufEcrivain.write(buff, 0, len);
            }
            bufEcrivain.flush();
            bufEcrivain.close();
            status = "OK";
        } catch (Exception e) {
            e.printStackTrace();
            status = e.toString();
        }
        return status;
    }

    public String saveFileToPlannFolder(File fileToSave, Bitmap galleryImgBitmap, String galleryImagePath) {
        String status = "";
        try {
            fileToSave.createNewFile();
            FileOutputStream fileOutput = new FileOutputStream(fileToSave);
            // The turn comes from the EXIF orientation of galleryImagePath, which must be the
            // original file, not the destination. The written JPEG carries no orientation tag, so
            // it must already be upright when saved.
            fileOutput.write(bitmapToByteArray(rotateImage(galleryImgBitmap, getRotationAngleOfImages(galleryImagePath))));
            fileOutput.close();

            status = "OK";
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            status = e.toString();
        } catch (IOException e) {
            e.printStackTrace();
            status = e.toString();
        } catch (Exception e) {
            e.printStackTrace();
            status = e.toString();
        }

        return status;
    }

    public Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        // postRotate turns about the origin, and createBitmap shifts the result back into view, so
        // only the size changes; for example, 90 degrees on 400x300 gives 300x400.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public int getRotationAngleOfImages(String sdfilePath) {
        int orientation=1;
        String orientString;
        int rotationAngle = 0;
        try {
            // Uses the same orientation-to-angle mapping as getMetaDataAndRoateBitmap but returns
            // only the angle. Any exception gives 0, meaning no turn.
            ExifInterface exifInterface = new ExifInterface(sdfilePath);
            orientString = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            Log.d("TAG_orientation", orientString);
            orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;
            rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                rotationAngle = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                rotationAngle = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                rotationAngle = 270;
            Log.d("thumbnailRotationA", "" + "id" + " " + " rotationAngle Ans " + rotationAngle + " imagePath " + sdfilePath);
        } catch (IOException e) {
        } catch (Exception e) {
        }
        return rotationAngle;
    }

    public byte[] bitmapToByteArray(Bitmap bmp) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 100. Transparency is lost, since JPEG has no alpha
        // channel.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    public Bitmap decodeFile(File f) {
        try {
            // Decode image size
            Bitmap b = null;
            // First pass with inJustDecodeBounds reads only the width and height, without
            // allocating pixels. The file is then opened a second time for the real decode.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inScaled = false;
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();
            int IMAGE_MAX_SIZE = 600;
            int scale = 1;
            float width_tmp = o.outWidth, height_tmp = o.outHeight;

            // Halves the size until both sides are under 600 and doubles scale each time. Example:
            // 3000x2000 becomes 1500x1000, then 750x500, then 375x250 with scale 8. Since both are
            // under 400, scale steps back to 4 and the decode is about 750x500.
            while (!(width_tmp < IMAGE_MAX_SIZE && height_tmp < IMAGE_MAX_SIZE)) {
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // decode with inSampleSize
            if (width_tmp < 400f && height_tmp < 400f)
                scale = scale / 2;

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inScaled = false;
            // The scale can drop to 0 when the image was already small, for example 200x150.
            // BitmapFactory treats any inSampleSize of 1 or less as 1.
            decodeOptions.inSampleSize = scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, decodeOptions);
            fis.close();
            return b;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same two-pass decode with a 400 limit and a 300 step-back threshold. A missing file returns
     * the placeholder drawable instead of null, while other errors return null.
     */
    public Bitmap decodeFile(Context context, File f) {
        try {
            // Decode image size
            Bitmap b = null;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inScaled = false;
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();
            int IMAGE_MAX_SIZE = 400;
            int scale = 1;
            float width_tmp = o.outWidth, height_tmp = o.outHeight;

            // Example: 3000x2000 becomes 1500x1000, then 750x500, then 375x250 with scale 8. 375
            // is not under 300, so scale stays 8. Example: 1000x800 stops at 250x200 with scale 4,
            // which steps back to 2, for about 500x400.
            while (!(width_tmp < IMAGE_MAX_SIZE && height_tmp < IMAGE_MAX_SIZE)) {
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // decode with inSampleSize
            if (width_tmp < 300f && height_tmp < 300f)
                scale = scale / 2;

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inScaled = false;
            decodeOptions.inSampleSize = scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, decodeOptions);
            fis.close();
            return b;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.no_image_thumb);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void showPlanntourGalleryDialog(Context context) {
        // The gallery tour dialog. Tapping its holder or its image closes it, and so does back,
        // since it is cancelable.
        final Dialog dialog = new Dialog(context, R.style.AppBaseTheme);
        dialog.setContentView(R.layout.planntour_gallery_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        LinearLayout planntour_gallery = (LinearLayout) dialog.findViewById(R.id.planntour_gallery);
        planntour_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView dialogImage = (ImageView) dialog.findViewById(R.id.planntour_gallery_image);
        dialogImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public void showPlanntourScheduleDialog(Context context) {
        // The schedule tour dialog, built the same way as the gallery one, with its own layout and
        // views.
        final Dialog dialog = new Dialog(context, R.style.AppBaseTheme);
        dialog.setContentView(R.layout.planntour_schedule_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        LinearLayout planntour_gallery = (LinearLayout) dialog.findViewById(R.id.planntour_schedule);
        planntour_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView dialogImage = (ImageView) dialog.findViewById(R.id.planntour_schedule_Image);
        dialogImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    // ---- what the old screens call on DataHandler beside the above (written from their calls) ----

    /** The body of a Retrofit answer as text (its error body when it failed); empty when there is none. */
    public static String handleRetrofitResponse(retrofit2.Response<okhttp3.ResponseBody> response) {
        try {
            // Unsuccessful answers read the error body. string() consumes and closes the body, so
            // each response can be read this way once; a read failure gives "".
            okhttp3.ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            return body == null ? "" : body.string();
        } catch (IOException e) {
            return "";
        }
    }

    /** The media of the story grid ("YES") or of the feed grid, by image id. */
    public HashMap<String, ImageItem> getDesiredUniversalHashmap(String fromStoryActivity) {
        return "YES".equalsIgnoreCase(fromStoryActivity) ? tempStoryImageItemList : tempImageItemList;
    }

    /** A count as the screens show it: 999, 1.2k, 3.4M ... */
    public static String withSuffix(long count) {
        // Example: 1234 gives exp 1 and 1.234, shown as "1.2k"; 2,500,000 gives exp 2 and "2.5M".
        // Values under 1000, negatives included, come back unchanged.
        if (count < 1000) return "" + count;
        // exp is the floor of log base 1000, and it indexes the suffix letters from k upward.
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(java.util.Locale.US, "%.1f%c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /** A new media id: the current time in milliseconds. */
    public String getTimeStamp() {
        // Two calls in the same millisecond give the same id.
        return String.valueOf(System.currentTimeMillis());
    }

    /** Whole days from then to now (both in milliseconds). */
    public int getNoOfDays(long now, long then) {
        // Integer division truncates toward zero: 36 hours give 1. The result is negative when
        // then is later than now.
        return (int) ((now - then) / (24L * 60 * 60 * 1000));
    }

    /** Calendar days between the two times (in milliseconds): 0 on the same day. */
    public int getDateDifference(long now, long then) {
        // Both times are set to local midnight before subtracting, so only the calendar day
        // matters. Example: 23:00 and 01:00 the next day give 1. Rounding absorbs 23- and 25-hour
        // days at clock changes.
        java.util.Calendar a = java.util.Calendar.getInstance(), b = java.util.Calendar.getInstance();
        a.setTimeInMillis(now);
        b.setTimeInMillis(then);
        for (java.util.Calendar c : new java.util.Calendar[]{a, b}) {
            c.set(java.util.Calendar.HOUR_OF_DAY, 0);
            c.set(java.util.Calendar.MINUTE, 0);
            c.set(java.util.Calendar.SECOND, 0);
            c.set(java.util.Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((a.getTimeInMillis() - b.getTimeInMillis()) / (24.0 * 60 * 60 * 1000));
    }

    /** The weekday and hour of a post's creation time (seconds since 1970), e.g. "Monday 18". */
    public String getDayFromDate(String createdTimeSeconds) {
        // The seconds are multiplied by 1000. The text uses the device's time zone with English
        // day names, and a non-numeric value throws NumberFormatException.
        return new java.text.SimpleDateFormat("EEEE HH", java.util.Locale.US).format(new java.util.Date(Long.parseLong(createdTimeSeconds) * 1000));
    }

    /** A post's time (seconds) as "Mon 6pm". */
    public String getShortDayAndTimeFromDate(String createdTimeSeconds) {
        String[] parts = getDayFromDate(createdTimeSeconds).split(" ");
        // parts[0] is the day name and parts[1] the hour from 00 to 23. Example: hour 18 gives
        // "6pm", 0 gives "12am" and 12 gives "12pm".
        int hour = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        return parts[0].substring(0, Math.min(3, parts[0].length())) + " " + (hour % 12 == 0 ? 12 : hour % 12) + (hour < 12 ? "am" : "pm");
    }

    /** A post's time (seconds) as "Monday at 6pm". */
    public String getFullDayAndTimeFromDate(String createdTimeSeconds) {
        String[] parts = getDayFromDate(createdTimeSeconds).split(" ");
        // Same hour conversion as the short form, with the full day name and " at ".
        int hour = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        return parts[0] + " at " + (hour % 12 == 0 ? 12 : hour % 12) + (hour < 12 ? "am" : "pm");
    }

    /** Likes and comments as a share of the followers, in percent. */
    public float getEngagementRatio(int likes, int comments, int followers) {
        // Example: 40 likes, 10 comments and 1000 followers give 5.0. Zero followers give 0
        // instead of a division by zero.
        return followers == 0 ? 0 : (likes + comments) * 100f / followers;
    }

    /** Adds a hashtag to a comma-separated list. */
    public String saveHashtagsInCommaSepValue(String list, String hashtag) {
        // A null or empty list yields the hashtag alone. Duplicates are not filtered.
        return list == null || list.isEmpty() ? hashtag : list + "," + hashtag;
    }

    public List<String> saveMediaUrl(List<String> mediaUrls, String url) {
        // Adds to the given list and returns that same list, so the caller's list changes too.
        mediaUrls.add(url);
        return mediaUrls;
    }

    public String getCommonSeperatedString(List<String> values) {
        // Example: a and b give "a,b"; an empty list gives "".
        return android.text.TextUtils.join(",", values);
    }

    /** Image names as the server's delete call takes them: "a","b". */
    public String getImagesNameFromArrayInFormat(ArrayList<String> names) {
        StringBuilder b = new StringBuilder();
        // Each name is wrapped in double quotes, with a comma between names. Example: a and b give
        // "a","b", and an empty list gives an empty text.
        for (String n : names) b.append(b.length() == 0 ? "" : ",").append('"').append(n).append('"');
        return b.toString();
    }

    /** "r,g,b" as its three values. */
    public static int[] getRGBColor(String color) {
        // Example: "255, 0, 128" gives 255, 0 and 128 after trimming. Fewer than three parts throw
        // ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
        String[] parts = color.split(",");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim())};
    }

    public static float convertDpToPixel(float dp, Context context) {
        // 160 dpi is the platform's baseline, where 1 dp equals 1 px. Example: 16 dp on a 480 dpi
        // screen gives 48 px.
        return dp * context.getResources().getDisplayMetrics().densityDpi / 160f;
    }

    /** "1" for a story, "0" for a post. */
    public static String getIsStoryValue(String isStory) {
        // "YES" in any case or "1" gives "1". Anything else, null included, gives "0".
        return "YES".equalsIgnoreCase(isStory) || "1".equals(isStory) ? "1" : "0";
    }

    public void holdThread(int seconds) {
        try {
            // Blocks the calling thread. On interrupt, it sets the thread's interrupt flag again
            // and returns early.
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static boolean isDeviceOnline(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network gives false. A connected network does not prove
        // that a server is reachable.
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Tells the media scanner about a saved file, so that the gallery shows it. */
    public static void sendBroadCastToGallery(Context context, File file) {
        // Asks the media scanner to index the file through a file Uri.
        context.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.fromFile(file)));
    }

    /** The instagram "gis" signature: md5 of the page's rhx_gis, a colon and the query variables. */
    public static String getMD5AndUTFEncodedIGGIS(String rhxGis, String variables) {
        try {
            // MD5 of the UTF-8 bytes, written as two lowercase hex digits per byte, which gives 32
            // characters. Any exception gives "".
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest((rhxGis + ":" + variables).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Where a stored media file of a user is downloaded from: the cloud front (or bucket) the splash read. */
    public String getDownloadMediaURL(String imageName, String userId, String extension) {
        // Uses the cloud front host when it is set, otherwise the bucket name. A slash is added
        // only if the host lacks one, then come userId and imageName.extension.
        String host = cloudFront != null && !cloudFront.isEmpty() ? cloudFront : bucketName;
        return "https://" + host + (host.endsWith("/") ? "" : "/") + userId + "/" + imageName + "." + extension;
    }

    public static String saveFullFileNameInJPGInServer(Context ctx, String imageName, String extension) {
        // Unlike saveFullFileNameInJPG, this takes any extension and never hashes the name.
        return getImageData_Pref(ctx, "PlannImagePath") + "/" + imageName + "." + extension;
    }

    public String saveThumbFileNameInJPGInServer(Context ctx, String imageName, String extension) {
        // The thumbnail counterpart: th_ prefix with the given extension, never hashed.
        return getImageData_Pref(ctx, "PlannImagePath") + "/" + "th_" + imageName + "." + extension;
    }

    // the names above for the newer media ids, which are text (getTimeStamp)
    public String saveThumbFileNameInJPG(Context ctx, String imageName, String valueIn) {
        // Same naming as the int overload: th_<name>.jpg for "jpg", otherwise the hash code of
        // that text.
        return getImageData_Pref(ctx, "PlannImagePath") + "/" + (valueIn.equalsIgnoreCase("jpg") ? "th_" + imageName + ".jpg" : String.valueOf(("th_" + imageName + ".jpg").hashCode()));
    }

    public String saveFullFileNameInJPG(Context ctx, String imageName, String valueIn) {
        // Same naming as the int overload: <name>.jpg for "jpg", otherwise the hash code.
        return getImageData_Pref(ctx, "PlannImagePath") + "/" + (valueIn.equalsIgnoreCase("jpg") ? imageName + ".jpg" : String.valueOf((imageName + ".jpg").hashCode()));
    }

    public static String saveFullFileNameInMp4(Context ctx, String imageName, String valueIn) {
        // Static, so deleteMediaFiles can call it without the instance: <name>.mp4 for "mp4",
        // otherwise the hash code.
        return getImageData_Pref(ctx, "PlannImagePath") + "/" + (valueIn.equalsIgnoreCase("mp4") ? imageName + ".mp4" : String.valueOf((imageName + ".mp4").hashCode()));
    }

    /** A text setting kept beside the plan flags (setValue/getValue). */
    public static String getStringValue(Context ctx, String key) {
        // Reads text from the flag file of setValue, not from the text file of getImageData_Pref.
        // A missing key gives "".
        return ctx.getSharedPreferences("com.symero.planyourgramscheduler.anshu_plannthat", Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getDeviceName() {
        // The manufacturer and model from android.os.Build, joined by one space.
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    /** The device's id as the server knows it: the Android id (the phone's IMEI is not readable). */
    public static String getDeviceOrAndroidId(Context context) {
        String id = getAndroidId(context);
        // A null Android id becomes "", so the server never gets null.
        return id == null ? "" : id;
    }

    /**
     * Days left of the free trial: the first five days after install (as getPermittedAccount counts them);
     * 0 when the install time is unknown.
     */
    public static int getRemainingTrialPeriodTime(Context context) {
        try {
            // An empty or non-numeric install time throws NumberFormatException, which gives 0
            // below.
            long installed = Long.parseLong(getImageData_Pref(context, "FirstTimeInstalledTime"));
            // Counts whole elapsed 24-hour periods. Example: installed 2 days and 5 hours ago
            // gives 2, so 3 days are left; after 5 or more days the result is 0.
            long days = (System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000);
            return (int) Math.max(0, 5 - days);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The plan the flags say: a bought one's name, else TRIAL while the trial runs, else FREE. */
    public static String getPurchagedPlann(Context context) {
        // Maps the identifier to a plan: OnLittlePlann gives LITTLE, one-account flags give BASIC,
        // three-account flags or the forever purchase give PREMIUM, and unlimited flags give
        // UNLIMITED. Example: IsSubForThreeAccountsOneMonth gives PREMIUM.
        String bought = getPurchasedIdentifier(context);
        if (bought.equals("OnLittlePlann")) return "LITTLE";
        if (bought.startsWith("IsSubForOneAccount")) return "BASIC";
        if (bought.startsWith("IsSubForThreeAccounts") || bought.equals("IsPremiumForeverUser")) return "PREMIUM";
        if (bought.startsWith("IsSubForUnlimitedAccounts")) return "UNLIMITED";
        // With no bought plan, the result depends only on getRemainingTrialPeriodTime: TRIAL while
        // days remain, FREE afterwards.
        return getRemainingTrialPeriodTime(context) > 0 ? "TRIAL" : "FREE";
    }

    public static String getPurchagedIdentifierToSendServer(Context context) {
        // Sends the same flag name getPurchasedIdentifier returns, "" included.
        return getPurchasedIdentifier(context);
    }

    /** The accounts signed in, as the server's device call takes them: [{"id": ..., "username": ...}]. */
    public static String getJsonOfUsersLoggedIn(com.symero.planyourgramScheduler.AppManager appManager) {
        org.json.JSONArray users = new org.json.JSONArray();
        try {
            // An exception stops the loop, and the array built so far is still returned.
            for (UserDetails user : appManager.getAllUsersInApp()) {
                users.put(new org.json.JSONObject().put("id", user.userIGId).put("username", user.userName));
            }
        } catch (Exception e) {
            Log.e("DataHandler", "users: " + e);
        }
        return users.toString();
    }

    /** Asks the server whether this device's user is a paid one (the device-details call sets the flags). */
    public void checkForPaidUser(Activity activity) {
        // The Application object must be the app's AppManager; otherwise the cast throws
        // ClassCastException.
        com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall.saveProUserInfo(activity, (com.symero.planyourgramScheduler.AppManager) activity.getApplication());
    }

    /** The same after a login, with the account just signed in. */
    public static void checkForPaidUserAfterLogin(Activity activity) {
        com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall.saveProUserInfoAfterLogin(activity, (com.symero.planyourgramScheduler.AppManager) activity.getApplication());
    }

    /** The posts' image URLs, comma-separated (the palette screen splits them again). */
    public String getImageUrlString(ArrayList<PostDetails> posts) {
        StringBuilder b = new StringBuilder();
        // Example: two posts give "url1,url2"; an empty list gives "".
        for (PostDetails p : posts) b.append(b.length() == 0 ? "" : ",").append(p.postUrl);
        return b.toString();
    }

    /** Copies a gallery item into the plann folder under its media id (see the method above). */
    public String getBitmapFromPathSaveFullNThumbToSD(Context ctx, ImageItem item) {
        // The item's own id becomes the local file name.
        return getBitmapFromPathSaveFullNThumbToSD(ctx, item.imagePath, item.imageId, item.isVideo);
    }

    public String getBitmapFromPathSaveFullNThumbToSDInServer(Context ctx, ImageItem item, String imageName) {
        // Same copy, but the files are named by imageName instead of the item's id.
        return getBitmapFromPathSaveFullNThumbToSD(ctx, item.imagePath, imageName, item.isVideo);
    }

    /** Downloads a stored item's media from the server into the plann folder, with its thumb; "OK" or "Error". */
    public String getBitmapFromURLAndSaveFullNThumbToSD(Context ctx, ImageItem item) {
        // Videos are fetched as mp4 and everything else as jpg.
        String extension = "yes".equalsIgnoreCase(item.isVideo) ? "mp4" : "jpg";
        // The server name joins id and account, with _st for stories. Example: id 1700, account 42
        // and isStory "1" give 1700_42_st, while the local files keep the name 1700.
        String serverName = item.imageId + "_" + item.userId + ("1".equals(item.isStory) ? "_st" : "");
        return saveFromUrl(ctx, getDownloadMediaURL(serverName, item.userId, extension), item.imageId, extension);
    }

    /** Downloads a reposted post's media (its Instagram URL) into the plann folder under the given id. */
    public String getBitmapFromURLAndSaveFullNThumbToSDRpost(Context ctx, ImageItem item, String imageId) {
        // Fetches the item's mediaURL directly, not an address built by getDownloadMediaURL.
        return saveFromUrl(ctx, item.mediaURL, imageId, "yes".equalsIgnoreCase(item.isVideo) ? "mp4" : "jpg");
    }

    private String saveFromUrl(Context ctx, String url, String imageName, String extension) {
        // The full file goes where the other helpers expect it: <name>.mp4 or <name>.jpg in the
        // plan folder.
        File full = new File(extension.equals("mp4") ? saveFullFileNameInMp4(ctx, imageName, "mp4") : saveFullFileNameInJPG(ctx, imageName, "jpg"));
        try {
            full.getParentFile().mkdirs();
            // The address passes through ServerSetting.url before the connection opens.
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(com.symero.planyourgramScheduler.data.source.ServerSetting.url(url)).openConnection();
            // try-with-resources closes both streams, and the finally block disconnects even when
            // the copy fails.
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(full)) {
                byte[] buffer = new byte[8192];
                // Copies until read returns -1.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            // The thumbnail is made from the downloaded file itself. Images are subsampled by
            // decodeFile(Context, File).
            Bitmap thumb = extension.equals("mp4")
                    ? ThumbnailUtils.createVideoThumbnail(full.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND)
                    : decodeFile(ctx, full);
            // The thumbnail is saved without rotation. A null thumbnail gives "Error" while the
            // full file remains.
            return thumb == null ? "Error" : saveBitmapToPlannFolder(new File(saveThumbFileNameInJPG(ctx, imageName, "jpg")), thumb);
        } catch (IOException e) {
            Log.e("DataHandler", "download " + url + ": " + e);
            // On an IOException, the partly written full file is deleted. Other exceptions reach
            // the caller.
            full.delete();
            return "Error";
        }
    }

    public static void clearCookies(Context context) {
        com.symero.planyourgramScheduler.activities.SplashActivity.clearCookies(context);
    }

    /** Adds a media URL to a comma-separated list. */
    public String saveMediaUrl(String mediaUrls, String url) {
        // A null or empty list yields url alone.
        return mediaUrls == null || mediaUrls.isEmpty() ? url : mediaUrls + "," + url;
    }

    public void deletePreviousData(Context ctx, String userId) {
        // Does nothing when the key has no entry in userDataMap.
        if (userDataMap.get(userId) != null) deletePreviousData(ctx, userDataMap.get(userId));
    }

    /** Removes a planned item of the newer schedule: its row, its carousel's rows and its files. */
    public static void deleteSigleDataByImageName(Context ctx, ImageItem item, String imageId, String isVideo) {
        // Uses the shared helper from getInstance and does not close it, unlike the int overload,
        // which opens and closes its own.
        DataBaseOperations dbo = DataBaseOperations.getInstance(ctx);
        dbo.deleteSingleRowOfUpdatedScheduleTable(dbo, imageId);
        deleteMediaFiles(ctx, imageId, isVideo);
    }

    public void deleteSingleCarouselDataByImageName(Context ctx, String carouselId, String isVideo) {
        DataBaseOperations dbo = DataBaseOperations.getInstance(ctx);
        // The carousel id names both the carousel row and its files.
        dbo.deleteSingleRowOfCarouselTable(dbo, carouselId);
        deleteMediaFiles(ctx, carouselId, isVideo);
    }

    /**
     * Removes the thumb and full jpg, plus the mp4 when isVideo is "yes" in any case. Missing
     * files are skipped, as File.delete just returns false.
     */
    private static void deleteMediaFiles(Context ctx, String imageName, String isVideo) {
        DataHandler dh = getInstance();
        new File(dh.saveThumbFileNameInJPG(ctx, imageName, "jpg")).delete();
        new File(dh.saveFullFileNameInJPG(ctx, imageName, "jpg")).delete();
        if ("yes".equalsIgnoreCase(isVideo)) new File(saveFullFileNameInMp4(ctx, imageName, "mp4")).delete();
    }

    public String getStrategyLocalTextFilePath(Context context, String userId) {
        // This is the same file that readFromStrategyFile and the _strategy writes use.
        return new File(getImageData_Pref(context, "PlannImagePath"), userId + "_strategy.txt").getPath();
    }

    public String getStoryStrategyLocalTextFilePath(Context context, String userId) {
        // This is the same file that readFromStoryStrategyFile and the _story_strategy writes use.
        return new File(getImageData_Pref(context, "PlannImagePath"), userId + "_story_strategy.txt").getPath();
    }

    public String appendDataUsersMediaFile(Context context, String userId, String imageName) {
        // Prepends to the account's feed order file, exactly as appendData does.
        return appendData(context, userId, imageName);
    }

    /** An item moved from an older build's schedule joins the account's grid order. */
    public String appendDataUsersMediaFileOnBackUpFromOldToSchedule(Context context, String userId, String imageName) {
        // Same prepend as appendData, so the moved item comes first in the order.
        return appendData(context, userId, imageName);
    }

    /** Removes an item of an older build's schedule (its numeric id, its files). */
    public void deleteSigleDataByImageNameFromOldSchedule(Context ctx, String oldImageId, String isVideo) {
        // oldImageId must be numeric; NumberFormatException is not caught here.
        deleteSigleDataByImageName(ctx, Integer.parseInt(oldImageId), isVideo);
    }

    public static android.net.Uri getFileUri(Context context, File file) {
        // Builds a plain file Uri. The context is not used.
        return android.net.Uri.fromFile(file);
    }

    public static void setHttpURLConnectionReadAndConnectTimeout(java.net.HttpURLConnection connection) {
        // Allows 30 seconds each to connect and to read before the call fails with an IOException.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
    }

    /** A page's text by GET (through the server setting); empty when it fails. */
    public static String GETUrlConnection(Context context, String url) {
        try {
            // HttpURLConnection throws an IOException from getInputStream for error statuses such
            // as 404, so those also give "".
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(com.symero.planyourgramScheduler.data.source.ServerSetting.url(url)).openConnection();
            setHttpURLConnectionReadAndConnectTimeout(connection);
            try {
                // Lines are joined with no separator by convertInputStreamToString.
                return getInstance().convertInputStreamToString(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e("DataHandler", "GET " + url + ": " + e);
            return "";
        }
    }

    /** Whether an older build's schedule (Schedules_Table, which the helper always creates) still holds items. */
    public boolean checkIfScheduleTableExistsOrNot(Context context) {
        DataBaseOperations dbo = DataBaseOperations.getInstance(context);
        // Returns true only when the table has at least one row. The cursor is closed in finally,
        // while the helper stays open.
        Cursor c = dbo.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM Schedules_Table", null);
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    // the hashtag groups' order of an account, one text file (see writeToFile)
    public String writeToHashtagFile(String data, Context context, String userId) {
        // Writes to userId_hashtag.txt in the plan folder.
        return writeToFile(data, context, userId + "_hashtag");
    }

    public String readFromHashTagFile(Context context, String userId) {
        return readFromFile(context, userId + "_hashtag");
    }

    public String readFromUpdatedHashTagFile(Context context, String userId) {
        // Reads the same userId_hashtag.txt file.
        return readFromHashTagFile(context, userId);
    }

    /** The account pager of the story grid ("YES") or of the feed grid. */
    public com.symero.planyourgramScheduler.views.ViewPager.GalleryViewPager getDesiredViewPager(String fromStoryActivity) {
        // Both pagers are static fields of their fragments and can be null before those fragments
        // have built them.
        return "YES".equalsIgnoreCase(fromStoryActivity) ? PlannStroryGridFragment3.storyAccountSwipeView : PlanGridFragment3.accountSwipeView;
    }

    /** Lets the account pager show its accounts' pages again. */
    public void refreshAccountSwipeViewAdapter(String fromStoryActivity, com.symero.planyourgramScheduler.views.ViewPager.GalleryViewPager pager) {
        // Does nothing when there is no pager or no adapter.
        if (pager != null && pager.getAdapter() != null) pager.getAdapter().notifyDataSetChanged();
    }

    /** The feed grid's pages, one an account (RetrofitMethodCall builds them). */
    public ArrayList<android.support.v4.app.Fragment> getArrayListOfFragments() {
        // Builds the list anew on each call.
        return new com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall().getArrayListOfFragments(this);
    }

    public ArrayList<android.support.v4.app.Fragment> getListOfFragments(String fromStoryActivity) {
        // Always returns the feed's pages, whatever the argument.
        return getArrayListOfFragments();
    }

    /** The story grid's pages, one an account. */
    public ArrayList<android.support.v4.app.Fragment> getListOfFragmentsForStories(String fromStoryActivity) {
        return new com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall().getArrayListOfFragmentsForStories(this);
    }

    // the strategy grids' orders merged with a sequence from the server: on a download the server's order leads
    // ("AfterCheck"), on an upload the local one ("InReverse"); ids of the other come after, each once
    public String appendStrategyGridIdForSequenceAfterCheck(Context context, String userId, String localIds, String serverIds) {
        // On a download, the server's ids lead. Example: server "5,3" and local "3,9" give "5,3,9"
        // in userId_strategy.txt.
        return writeToFile(mergeIds(serverIds, localIds), context, userId + "_strategy");
    }

    public String appendStrategyGridIdForSequenceAfterCheckingInReverse(Context context, String userId, String localIds, String serverIds) {
        // On an upload, the local ids lead. Example: local "3,9" and server "5,3" give "3,9,5".
        return writeToFile(mergeIds(localIds, serverIds), context, userId + "_strategy");
    }

    public String appendStrategyStoryGridIdForSequenceAfterCheck(Context context, String userId, String localIds, String serverIds) {
        // Same merge as the feed strategy, server first, written to userId_story_strategy.txt.
        return writeToFile(mergeIds(serverIds, localIds), context, userId + "_story_strategy");
    }

    public String appendStoryStrategyGridIdForSequenceAfterCheckingInReverse(Context context, String userId, String localIds, String serverIds) {
        // Local first, written to the story strategy file.
        return writeToFile(mergeIds(localIds, serverIds), context, userId + "_story_strategy");
    }

    /** The comma-separated ids of first, then those of second that first lacks. */
    static String mergeIds(String first, String second) {
        // LinkedHashSet keeps first-seen order and drops repeats. Ids are trimmed, blanks are
        // skipped and null lists are ignored. Example: "3, 1" and "1,,2" give "3,1,2".
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>();
        for (String list : new String[]{first, second}) {
            if (list == null) continue;
            for (String id : list.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return android.text.TextUtils.join(",", ids);
    }

    /** Marks the older builds' data as moved into the newer tables (the splash moves it once). */
    public void setPreviousDataBackedUp(Context context) {
        // Stored as a flag, so checkForIsBackUpInUpdatedTable reads it back through getValue.
        setValue(true, context, "PreviousDataBackedUp");
    }

    public boolean checkForIsBackUpInUpdatedTable(Context context) {
        return getValue(context, "PreviousDataBackedUp");
    }

    /** The Instagram page URL the scraping calls use in place of the usual one; "" resets it. */
    public static void setHackedAPIURL(Context context, String url) {
        // Stored as text under HackedAPIURL in the text preference file.
        setImageData_Pref(context, "HackedAPIURL", url);
    }

    /** Whether the plan lets the app sync with the server (a bought plan, not the free Little one), whatever the connection. */
    public boolean shoulAPICallIrrepectiveOfCOnnection(Context context, Activity activity) {
        // True for any non-empty identifier except the Little plan. Trial and free users get "",
        // so this is false for them.
        String plan = getPurchasedIdentifier(context);
        return !plan.isEmpty() && !plan.equals("OnLittlePlann");
    }

    /** The same, when the device is online too. */
    public boolean shoulAPICall(Context context, Activity activity) {
        // Both the plan and an active network are required.
        return shoulAPICallIrrepectiveOfCOnnection(context, activity) && isDeviceOnline(context);
    }

    /** The accounts whose planned items a download brings down: the one signed in. */
    public ArrayList<UserDetails> getUsersToDownloadData(UserDetails user) {
        // A new list holding only the given user.
        ArrayList<UserDetails> users = new ArrayList<>();
        users.add(user);
        return users;
    }

    // ---- the analytics screen's sections (PerformanceAnalyticsFragment's containers), each a fragment with its data ----

    public static void goToPerformanceActivity(Activity activity, Context context) {
        // Starts PerformanceActivity from the given activity with no extras.
        activity.startActivity(new android.content.Intent(context, com.symero.planyourgramScheduler.activities.PerformanceActivity.class));
    }

    private static void showSection(Activity activity, int containerId, android.support.v4.app.Fragment fragment, HashMap<String, Object> data) {
        // The fragment gets the map as a Serializable under "hashmap" and replaces whatever the
        // container holds. commitAllowingStateLoss does not throw after state is saved, but the
        // change can be lost if the activity is recreated.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("hashmap", data);
        fragment.setArguments(bundle);
        ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment).commitAllowingStateLoss();
    }

    private static HashMap<String, Object> section(ArrayList<PostDetails> posts) {
        // The posts go under the key "ArrayList", which each section fragment reads.
        HashMap<String, Object> data = new HashMap<>();
        data.put("ArrayList", posts);
        return data;
    }

    public static void goToBestTimeToPostFragment(Activity activity, ArrayList<PostDetails> posts) {
        // Shown in the best-time container.
        showSection(activity, R.id.bestTimeToPostContainer, new com.symero.planyourgramScheduler.views.Fragments.BestTimeToPostFragment(), section(posts));
    }

    public static void goToBestPerformingFragment(Activity activity, ArrayList<PostDetails> posts) {
        // Shown in the best-performing media container.
        showSection(activity, R.id.bestPerformingMediaContainer, new com.symero.planyourgramScheduler.views.Fragments.BestPerformingMediaFragment(), section(posts));
    }

    public static void goToHashtagSetViewFragment(Activity activity, ArrayList<PostDetails> posts, String userId) {
        HashMap<String, Object> data = section(posts);
        // Adds the account id under "UserID" beside the posts.
        data.put("UserID", userId);
        showSection(activity, R.id.hashtagViewContainer, new com.symero.planyourgramScheduler.views.Fragments.HashtagViewFragment(), data);
    }

    public static void goToPalleteFragment(Activity activity, String imageUrls, String userId, ArrayList<PostDetails> posts) {
        HashMap<String, Object> data = section(posts);
        // The image URL list and the account id go under ImageUrlString and UserId.
        data.put("ImageUrlString", imageUrls);
        data.put("UserId", userId);
        showSection(activity, R.id.multi_image_pallete_view_container, new com.symero.planyourgramScheduler.views.Fragments.PalleteViewFragment(), data);
    }

    /** The followers graph of the last days (as GraphViewFragment shows another span itself). */
    public static void goToGraphFragment(Activity activity, String userId, String days) {
        // Passes the account and span as the strings UserId and DaysValue. The tag
        // GraphViewFragment lets the screen find it later.
        android.support.v4.app.Fragment graph = new com.symero.planyourgramScheduler.views.Fragments.GraphViewFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("UserId", userId);
        bundle.putString("DaysValue", days);
        graph.setArguments(bundle);
        ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.graph_view_container, graph, "GraphViewFragment").commitAllowingStateLoss();
    }

    /** Shows the add-media choice over the screen's root (for the story grid, for a strategy cell). */
    public void addMediaFragment(Activity activity, boolean fromSplash, String storyActivity, String fromStrategy) {
        // Added on top of R.id.main instead of replacing it. removeMediaFragment finds it again by
        // the same tag.
        android.support.v4.app.Fragment addMedia = new com.symero.planyourgramScheduler.views.Fragments.AddMediaFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("StoryActivity", storyActivity);
        bundle.putString("FromStrategy", fromStrategy);
        addMedia.setArguments(bundle);
        ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(R.id.main, addMedia, "AddMediaFragment").commitAllowingStateLoss();
    }

    public void removeMediaFragment(Activity activity, boolean fromSplash) {
        android.support.v4.app.FragmentManager manager = ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager();
        // Looks the fragment up by tag; does nothing when it is not present.
        android.support.v4.app.Fragment addMedia = manager.findFragmentByTag("AddMediaFragment");
        if (addMedia != null) manager.beginTransaction().remove(addMedia).commitAllowingStateLoss();
    }

    public void getConnectionErrorMessage(Activity activity) {
        // Posted to the UI thread, so it can be called from a background thread.
        activity.runOnUiThread(() -> android.widget.Toast.makeText(activity, "Please check your internet connection and try again.", android.widget.Toast.LENGTH_LONG).show());
    }

    /** The plan line of the upgrade screens: the trial's days left, or the plan's name. */
    public void checkForUserStatus(Activity activity, Context context, TextView daysLeft) {
        String plan = getPurchagedPlann(context);
        // Example: a trial with 3 days left shows "3 days left"; other plans show their name, such
        // as BASIC or FREE.
        String text = plan.equals("TRIAL") ? getRemainingTrialPeriodTime(context) + " days left" : plan;
        activity.runOnUiThread(() -> daysLeft.setText(text));
    }

    // ---- the sync up to the scheduler server (a bought plan's feature, see shoulAPICall): the items it lacks,
    // then each account's grid order ----

    /** Sends the feed's ("NO") or the stories' ("YES") items the server lacks, then the accounts' orders. */
    public void getDataAndUploadDataRetrofit(String fromStoryActivity, Activity activity, Context context) {
        // Returns at once unless the plan syncs and the device is online.
        if (!shoulAPICall(context, activity)) return;
        final boolean stories = "YES".equalsIgnoreCase(fromStoryActivity);
        final DataBaseOperations dbo = DataBaseOperations.getInstance(context);
        // The database decides which items count as uploadable for stories or for the feed.
        Cursor c = stories ? dbo.getAllStoryUploadableMediaInformation(context, dbo) : dbo.getAllUploadableMediaInformation(context, dbo);
        com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall calls = new com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall();
        try {
            // The cursor starts before the first row, so moveToNext visits every row.
            while (c.moveToNext()) {
                // The row is copied into an item first, so the listener uses only the item and
                // never the cursor, which is closed after the loop.
                final ImageItem item = scheduledItem(c);
                calls.saveMediaInfoToServer(item, new HashMap<String, Object>(), new com.symero.planyourgramScheduler.interfaces.SaveMediaInfoListener() {
                    @Override
                    public void successSaveMediaInfo(retrofit2.Response<com.symero.planyourgramScheduler.model.UploadImageResponse> response, HashMap<String, Object> map) {
                        // After a successful upload, the item is marked as on the server and its
                        // row rewritten, so a later sync leaves it out.
                        item.isOnServer = "yes";
                        dbo.saveMediaAndTextFileInfoInUpdatedTable(dbo, context, item);
                    }

                    @Override
                    public void failedSaveMediaInfo(String message, HashMap<String, Object> map) {
                        Log.e("DataHandler", "upload of " + item.imageId + ": " + message);
                    }
                });
            }
        } finally {
            c.close();
        }
        // Then each signed-in account's order file is sent. Stories use the static call with no
        // listener, while the feed's failures are only logged.
        for (UserDetails user : usersLogedInn) {
            if (stories) {
                com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall.saveStorySequenceToServer(user.userIGId, readFromStoryFile(context, user.userIGId));
            } else {
                calls.saveSequenceFileFromServer(user.userIGId, readFromFile(context, user.userIGId), new HashMap<String, Object>(),
                        new com.symero.planyourgramScheduler.interfaces.SaveSequenceListener() {
                            @Override
                            public void successSaveSequence(retrofit2.Response<com.symero.planyourgramScheduler.model.SaveSequenceResponseData> response, HashMap<String, Object> map) {
                            }

                            @Override
                            public void failedSaveSequence(String message, HashMap<String, Object> map) {
                                Log.e("DataHandler", "order of " + user.userIGId + ": " + message);
                            }
                        });
            }
        }
    }

    public void getStoryDataAndUploadData(String fromStoryActivity, Activity activity, Context context) {
        // Always syncs stories, whatever the argument.
        getDataAndUploadDataRetrofit("YES", activity, context);
    }

    public void getDataAndUploadDataAndHashtagsRetrofit(String fromStoryActivity, Activity activity, Context context, ArrayList<UserDetails> users) {
        // Forwards to getDataAndUploadDataRetrofit with the same grid choice.
        getDataAndUploadDataRetrofit(fromStoryActivity, activity, context);
    }

    public void getDataAndUploadDataAndHashtagsWithLoaderOnGridFragByRetrofit(String fromStoryActivity, Activity activity, Context context) {
        // Forwards to getDataAndUploadDataRetrofit with the same grid choice.
        getDataAndUploadDataRetrofit(fromStoryActivity, activity, context);
    }

    public void getDataAndUploadDataAndHashtagsOnPTRByRetrofit(String fromStoryActivity, Activity activity, Context context, String position) {
        // Forwards to getDataAndUploadDataRetrofit with the same grid choice.
        getDataAndUploadDataRetrofit(fromStoryActivity, activity, context);
    }

    /** A row of the newer schedule as its item. */
    static ImageItem scheduledItem(Cursor c) {
        ImageItem item = new ImageItem();
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the
        // cursor must carry all 18 columns read here.
        item.imageId = c.getString(c.getColumnIndexOrThrow("ImageName"));
        item.caption = c.getString(c.getColumnIndexOrThrow("Caption"));
        item.postDate = c.getString(c.getColumnIndexOrThrow("NotificationTime2Fire"));
        item.posted = c.getString(c.getColumnIndexOrThrow("IsPosted"));
        item.reminder = c.getString(c.getColumnIndexOrThrow("remainder"));
        item.userName = c.getString(c.getColumnIndexOrThrow("UserName"));
        item.userId = c.getString(c.getColumnIndexOrThrow("InstagramId"));
        item.isVideo = c.getString(c.getColumnIndexOrThrow("IsVideo"));
        item.timeMil = c.getLong(c.getColumnIndexOrThrow("TimeInMiliSec"));
        item.isCarousel = c.getString(c.getColumnIndexOrThrow("IsCarousel"));
        item.carouselId = c.getString(c.getColumnIndexOrThrow("CarouselId"));
        item.isOnServer = c.getString(c.getColumnIndexOrThrow("IsOnServer"));
        item.isStory = c.getString(c.getColumnIndexOrThrow("IsStory"));
        item.isStrategy = c.getString(c.getColumnIndexOrThrow("IsStrategy"));
        item.strategyId = c.getString(c.getColumnIndexOrThrow("StrategyId"));
        item.strategyName = c.getString(c.getColumnIndexOrThrow("StrategyName"));
        item.strategyColor = c.getString(c.getColumnIndexOrThrow("StrategyColor"));
        item.updated_Time = c.getString(c.getColumnIndexOrThrow("updated_time"));
        return item;
    }

    /** Hides the strategy screen's loader (its "progressbar" view) once a strategy sync ends. */
    public static void hideStartegyProgressBar() {
        // The static activity reference can be null, and hideProgressBar then does nothing.
        hideProgressBar(com.symero.planyourgramScheduler.activities.StrategyActivity.strategyActivity);
    }

    /** Hides the splash screen's loader once the paid-user check answered. */
    public static void hideSplashProgreshBar() {
        // Acts only while the shared base activity is the splash screen.
        if (com.symero.planyourgramScheduler.activities.BaseActivity.baseActiviyInstance instanceof com.symero.planyourgramScheduler.activities.SplashActivity) {
            hideProgressBar(com.symero.planyourgramScheduler.activities.BaseActivity.baseActiviyInstance);
        }
    }

    private static void hideProgressBar(final Activity activity) {
        // A null activity is skipped. The view is looked up on the UI thread, and a layout without
        // it is left alone.
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            View progress = activity.findViewById(R.id.progressbar);
            if (progress != null) progress.setVisibility(View.GONE);
        });
    }

    /** A fire time as the schedule keeps it ("dd-MM-yyyy HH:mm:ss") in the server's and iOS app's form ("yyyy-MM-dd HH:mm:ss"). */
    public String makeNotificationTimeCompatibleWithIOS(String time) {
        // Parses day-month-year and writes year-month-day, keeping the time. Parsing is lenient by
        // default, so an out-of-range field such as hour 25 rolls over instead of failing;
        // unparsable text comes back unchanged.
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                    .format(new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.US).parse(time));
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    /** Removes the story items an import overflowed (storyItemsToDelete of the account's storyIdsToDelete). */
    public void deletePreviousStoryData(Context ctx, String userId) {
        // Does nothing when the account has no story data.
        UserData ud = userStoryDataMap.get(userId);
        if (ud == null) return;
        // The loop is bounded by both storyItemsToDelete and the list size. Each item goes through
        // the static overload, which removes its row and files.
        for (int j = 0; j < storyItemsToDelete && j < ud.storyIdsToDelete.size(); j++) {
            ImageItem item = ud.storyIdsToDelete.get(j);
            deleteSigleDataByImageName(ctx, item, item.imageId, item.isVideo);
        }
    }

    /** Asks the scheduler server to drop an account's media (names as getImagesNameFromArrayInFormat writes them). */
    public void deleteSelectedDataFromServer(final String userId, String imageNames) {
        // The call is queued asynchronously. Error statuses also arrive in onResponse, and both
        // callbacks only log.
        com.symero.planyourgramScheduler.rest.ApiClient.getDomainBaseUrl().create(com.symero.planyourgramScheduler.rest.ApiInterface.class)
                .deleteMedia(userId, imageNames).enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
                        Log.d("DataHandler", "media of " + userId + " deleted: " + response.code());
                    }

                    @Override
                    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
                        Log.e("DataHandler", "media of " + userId + " not deleted: " + t);
                    }
                });
    }

    /** Reads the follower counts of the listed accounts, one after the other (the task goes on with the rest). */
    public void getFollowedByCount(Activity activity, Context context, ArrayList<UserDetails> users) {
        // A null or empty list starts nothing.
        if (users == null || users.isEmpty()) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("usersListToGetFollowedBy", users);
        // The task gets the accounts under usersListToGetFollowedBy.
        new com.symero.planyourgramScheduler.asyncTask.AsyncTaskForGettingUsersDetailsForAnalytics(activity, context).execute(params);
    }

    /** The JSON an Instagram profile page carries ("window._sharedData = {...};"), or the page when it has none. */
    public static String getUrl(String page) {
        // Example: a page containing "window._sharedData = {..};</script>" gives "{..}".
        String marker = "window._sharedData = ";
        int start = page == null ? -1 : page.indexOf(marker);
        // A null page, or one without the marker, comes back unchanged.
        if (start < 0) return page;
        start += marker.length();
        // Without the closing marker, everything after the start is returned.
        int end = page.indexOf(";</script>", start);
        return end < 0 ? page.substring(start) : page.substring(start, end);
    }

    /** Refreshes the listed accounts' details from Instagram, one after the other (the task goes on with the rest). */
    public static void callUpdateUserLoginDataAPI(ArrayList<UserDetails> users, Activity activity,
                                                  com.symero.planyourgramScheduler.AppManager appManager, DataHandler dataHandler) {
        // A null or empty list starts nothing.
        if (users == null || users.isEmpty()) return;
        // The address carries the first account's token only. The whole list goes to the task,
        // which works through the rest.
        new com.symero.planyourgramScheduler.asyncTask.AsyncTaskForUpdatingUsersDetailsInAppToServer(users, activity, appManager, dataHandler)
                .execute(com.symero.planyourgramScheduler.data.source.ServerSetting.url("https://api.instagram.com/v1/users/self?access_token=" + users.get(0).accessToken));
    }

    // whom the splash shows the "what's new" page (once: the page marks itself shown)
    public boolean exitingUser(Context context, com.symero.planyourgramScheduler.AppManager appManager) {
        // True when the what's-new flag is unset and at least one account is signed in.
        // firstTimeUser covers the case of no accounts, and once the flag is set both are false.
        return !getValue(context, "WhatsNewShown") && !appManager.getAllUsersInApp().isEmpty();
    }

    public boolean firstTimeUser(Context context, com.symero.planyourgramScheduler.AppManager appManager) {
        // True when the flag is unset and no account is signed in.
        return !getValue(context, "WhatsNewShown") && appManager.getAllUsersInApp().isEmpty();
    }

    /** After the accounts' refresh: the device's plan and the signed-in accounts go to the scheduler server. */
    public void getLoginUserDataV3APICall(Activity activity, ArrayList<UserDetails> users, com.symero.planyourgramScheduler.AppManager appManager) {
        // The activity is passed as both activity and context.
        com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall.sendFirebaseToken(activity, activity, appManager);
    }

    /** The business pages' hashtag groups from the app's backend, kept in the database (ApiCalls parses them). */
    public void getHashTagFromServer(Activity activity, final Context context, com.symero.planyourgramScheduler.AppManager appManager) {
        // Only accounts whose isBusinessPage is "1" are used. Each of their linked pages stored in
        // the Room database is queried, and each answer is parsed into the database.
        for (UserDetails user : appManager.getAllUsersInApp()) {
            if (!"1".equals(user.isBusinessPage)) continue;
            for (com.symero.planyourgramScheduler.model.UserDetails page
                    : com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase.getRoomDatabase(context).userDetailsDAO().getFbPage(user.userIGId)) {
                com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls.HashTagRequests.getAccountHashtags(page.getAccessToken(), page.getFbPageServerId(), false,
                        resp -> com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls.HashTagRequests.parseAccountHashtagData(context, resp));
            }
        }
    }

    /**
     * Keeps the strategies in the database and, when asked ("yes") and the plan syncs, sends them to the scheduler
     * server (isDeleted "1" for removed ones); the server's answer marks them on the server.
     */
    public void saveOrUpdateDBAndUploadPlannTheme(Activity activity, DataHandler dataHandler, final Context context,
                                                  final ArrayList<com.symero.planyourgramScheduler.StrategyData> strategies, String isDeleted, String upload) {
        // Every strategy is saved locally first, whether or not an upload follows.
        final DataBaseOperations dbo = DataBaseOperations.getInstance(context);
        for (com.symero.planyourgramScheduler.StrategyData strategy : strategies) dbo.saveUserStrategy(dbo, strategy);
        // Uploads only when upload is "yes", the list is not empty, and shoulAPICall allows it.
        if (!"yes".equalsIgnoreCase(upload) || strategies.isEmpty() || !shoulAPICall(context, activity)) return;
        ArrayList<com.symero.planyourgramScheduler.model.SaveStrategyThemeData> themes = new ArrayList<>();
        for (com.symero.planyourgramScheduler.StrategyData strategy : strategies) {
            com.symero.planyourgramScheduler.model.SaveStrategyThemeData theme = new com.symero.planyourgramScheduler.model.SaveStrategyThemeData();
            theme.setStrategyId(strategy.strategyId);
            // The name is encoded with ImageItem.encodeBase before it is sent.
            theme.setStrategyName(ImageItem.encodeBase(strategy.strategyName));
            theme.setStrategyColor(strategy.strategyColor);
            theme.setLinkedInstagramId(strategy.instagramID);
            // The one isDeleted value applies to every strategy in the batch.
            theme.setIsDeleted(isDeleted);
            themes.add(theme);
        }
        com.symero.planyourgramScheduler.model.SaveStrategyThemeDataArrayList request = new com.symero.planyourgramScheduler.model.SaveStrategyThemeDataArrayList();
        request.setStrategyArray(themes);
        // The whole request is filed under the first strategy's account, so a batch should hold
        // one account's strategies.
        com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall.saveStrategyPlannThemeToServer(request, strategies.get(0).instagramID,
                new com.symero.planyourgramScheduler.interfaces.SaveStrategyThemeListener() {
                    @Override
                    public void successSaveStrategyTheme(retrofit2.Response<com.symero.planyourgramScheduler.model.SaveStrategyThemeResponse> response) {
                        // On success, each strategy is marked as on the server and saved again.
                        for (com.symero.planyourgramScheduler.StrategyData strategy : strategies) {
                            strategy.isOnServer = "yes";
                            dbo.saveUserStrategy(dbo, strategy);
                        }
                    }

                    @Override
                    public void failedSaveStrategyTheme(String message) {
                        Log.e("DataHandler", "strategies not sent: " + message);
                    }
                });
    }

    /**
     * Counts the screen's launches and, at the given count, asks once for a store review: its "Rate" opens the app's
     * store page; "Later" (when laterButton) asks again after as many launches; "Never" (when neverButton) stops it.
     */
    public void setUpReviewPopup(final Activity activity, final int launches, boolean rateButton, boolean laterButton, boolean neverButton) {
        // Once ReviewAsked is set, by Rate or Never, the popup never shows again.
        if (getValue(activity, "ReviewAsked")) return;
        // Prefixing "0" lets a missing count parse as 0. Example with launches 5: stored counts go
        // 1, 2, 3, 4; the fifth call computes 5, stores 0 and shows the dialog.
        int count = 1 + Integer.parseInt("0" + getImageData_Pref(activity, "ReviewLaunchCount"));
        // Storing 0 when the count is reached restarts the count, so Later asks again after as
        // many launches.
        setImageData_Pref(activity, "ReviewLaunchCount", String.valueOf(count >= launches ? 0 : count));
        if (count < launches) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setMessage("Enjoying the app? Please rate it.");
        // Rate sets the flag first, then opens the store page. A device with no store app throws
        // ActivityNotFoundException, which is ignored.
        if (rateButton) dialog.setPositiveButton("Rate", (d, w) -> {
            setValue(true, activity, "ReviewAsked");
            try {
                activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (android.content.ActivityNotFoundException e) {
            }
        });
        // Later has no handler: the dialog closes and the counter, already reset, starts over.
        if (laterButton) dialog.setNeutralButton("Later", null);
        // Never sets the same flag as Rate without opening anything.
        if (neverButton) dialog.setNegativeButton("Never", (d, w) -> setValue(true, activity, "ReviewAsked"));
        dialog.show();
    }

    /** Copies the app's database into the plann folder, where it outlives a reinstall (the splash restores from it). */
    public static void copyDataBase(Context context) {
        // The database file is looked up by its name in the app's database folder.
        File database = context.getDatabasePath("IG-Plann.db");
        String folder = getImageData_Pref(context, "PlannImagePath");
        // Skips the copy when there is no database yet or the plan folder is unset.
        if (!database.exists() || folder.isEmpty()) return;
        // Overwrites any earlier copy, in 8 KB chunks. Errors are logged and not rethrown.
        try (InputStream in = new java.io.FileInputStream(database); FileOutputStream out = new FileOutputStream(new File(folder, "IG-Plann.db"))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            Log.e("DataHandler", "database copy: " + e);
        }
    }

    // the grid orders, one text file each (see writeToFile)
    public String writeToUserMediaFile(String data, Context context, String userId) {
        // Overwrites the feed order file, userId.txt.
        return writeToFile(data, context, userId);
    }

    public String writeToUserStoryMediaFile(String data, Context context, String userId) {
        // Overwrites the story order file, userId_story.txt.
        return writeToFile(data, context, userId + "_story");
    }

    public String readFromStoryFile(Context context, String userId) {
        // Reads userId_story.txt; a missing file gives "".
        return readFromFile(context, userId + "_story");
    }

    public String readFromStrategyFile(Context context, String userId) {
        // Reads userId_strategy.txt, the file getStrategyLocalTextFilePath names.
        return readFromFile(context, userId + "_strategy");
    }

    public String readFromStoryStrategyFile(Context context, String userId) {
        // Reads userId_story_strategy.txt.
        return readFromFile(context, userId + "_story_strategy");
    }

    // p05b: the members the old screens call (p05b's block; p05a edits above it)

    /** Analytics are a paid plan's (Premium, Unlimited) and the trial's; the others see the upgrade popup. */
    public boolean shouldUserCanViewAnalytics(Activity activity) {
        // The trial counts as allowed, so new installs see analytics during their first days.
        String plan = getPurchagedPlann(activity);
        return plan.equals("PREMIUM") || plan.equals("UNLIMITED") || plan.equals("TRIAL");
    }

    /** Whether the plan grid's first-run tutorial is closed (it lies over the grid until tapped). */
    public static boolean checkForTutorialScreenEnd(Context context, com.symero.planyourgramScheduler.AppManager appManager,
                                                    DataHandler dataHandler, Activity activity) {
        // True when no fragment tagged PlannTutorialFragment is attached.
        return ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PlannTutorialFragment") == null;
    }

    /** Shows the holder the plan grid's tutorial goes into. */
    public static void showTutorialView() {
        // The static holder can be null before its fragment has built it.
        if (com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment.plannTutorialsHolder != null) {
            com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment.plannTutorialsHolder.setVisibility(View.VISIBLE);
        }
    }

    /** The gallery tour, once: the first time the grid shows an item of the user's. */
    public void showPlannGalleryTutorial(Activity activity) {
        // The flag is set before the dialog shows, so the tour appears once even if it is never
        // closed.
        if (getValue(activity, "PlannGalleryTutorialShown")) return;
        setValue(true, activity, "PlannGalleryTutorialShown");
        showPlanntourGalleryDialog(activity);
    }

    /** The drawer's "start tour": the grid's tutorial and the gallery tour show again. */
    public static void restartTour(Context context) {
        // Clearing both flags lets the grid tutorial and the gallery tour appear again.
        setValue(false, context, "PlannTutorialShown");
        setValue(false, context, "PlannGalleryTutorialShown");
    }

    /** Opens the page in the app's web screen (help, walkthrough, plan terms). */
    public static void goToNextFragment(Activity activity, String url) {
        // The page address goes to the web screen under the extra "URL".
        activity.startActivity(new android.content.Intent(activity, com.symero.planyourgramScheduler.activities.WebViewActivity.class).putExtra("URL", url));
    }

    /** The analytics' focus-notes section, last of the screen's sections: the tree holds no fragment of it, only its loader, which ends. */
    public static void goToFocusNotesFragment(Activity activity, String userId) {
        // Only stops this section's loader; no fragment is placed.
        hideLoader(com.symero.planyourgramScheduler.views.Fragments.PerformanceAnalyticsFragment._focus_notes_imageLoader);
    }

    public static void showSneakyPeekToolTip(Context context, View tooltip) {
        if (tooltip != null) tooltip.setVisibility(View.VISIBLE);
    }

    public static void hideSneakyPeekToolTip(Activity activity, View tooltip) {
        if (tooltip != null) tooltip.setVisibility(View.GONE);
    }

    /** The followers graph of a page's stories (as goToGraphFragment the feed's). */
    public static void goToFbStoryGraphFragment(Activity activity, int containerId, String userId, String days) {
        // Same arguments as goToGraphFragment, but the caller chooses the container.
        android.support.v4.app.Fragment graph = new com.symero.planyourgramScheduler.views.Fragments.GraphViewFbStoryFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("UserId", userId);
        bundle.putString("DaysValue", days);
        graph.setArguments(bundle);
        ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(containerId, graph, "GraphViewFbStoryFragment").commitAllowingStateLoss();
    }

    // the grids' loaders (PlanGridFragment3's and the stories grid's spinning image)
    public static void showPlannGridProgreshBar(Activity activity) {
        // Reads the grid fragment's static loader, which can be null.
        showLoader(activity, com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3.imageLoader);
    }

    public static void hidePlannGridProgreshBar() {
        hideLoader(com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3.imageLoader);
    }

    public static void showStoryProgressBar(Activity activity) {
        // The story grid's static loader, which can be null.
        showLoader(activity, PlannStroryGridFragment3.storyImageLoader);
    }

    public static void hideStoryProgressBar(Activity activity) {
        hideLoader(PlannStroryGridFragment3.storyImageLoader);
    }

    private static void showLoader(final Activity activity, final ImageView loader) {
        // A null loader or activity is skipped. The view is made visible and the spin animation
        // started on the UI thread.
        if (loader == null || activity == null) return;
        activity.runOnUiThread(() -> {
            loader.setVisibility(View.VISIBLE);
            loader.startAnimation(android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.progressbar));
        });
    }

    private static void hideLoader(final ImageView loader) {
        // View.post runs on the view's UI thread, so this can be called from any thread. The
        // animation is cleared before the view is hidden.
        if (loader == null) return;
        loader.post(() -> {
            loader.clearAnimation();
            loader.setVisibility(View.GONE);
        });
    }

    // the fragments the screens lay over each other
    public void replaceFragment(Activity activity, int containerId, android.support.v4.app.Fragment fragment, String tag) {
        ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Adds on top of the container's current content instead of replacing it.
     */
    public void addFragment(Activity activity, int containerId, android.support.v4.app.Fragment fragment, String tag) {
        ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** The store over the plan grid. */
    public void addStoreFragment(Activity activity, int containerId, String tag) {
        // The store is added over the grid, so removing it shows the grid again.
        addFragment(activity, containerId, new com.symero.planyourgramScheduler.views.Fragments.Store(), tag);
    }

    /** Takes the fragment off its screen (the tutorials, the trial's login). */
    public static void removeFragment(Activity activity, android.support.v4.app.Fragment fragment) {
        ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Any view of the window works, since only its window token is used.
     */
    public void removeKeyBoard(Activity activity, View view) {
        ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Opens the app's page in the system settings, where the storage permission is granted. */
    public static void setRequestPermissionSetting(Activity activity) {
        // The package Uri opens this app's details page in the system settings.
        activity.startActivity(new android.content.Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** Hides the contact screen and opens the bug-report prompt in its place. */
    public static void callInstabugAfterHidingView(View root, View page, Activity activity) {
        // Hides both views, opens the bug-report prompt, then finishes the activity.
        root.setVisibility(View.GONE);
        page.setVisibility(View.GONE);
        com.instabug.library.Instabug.show();
        activity.finish();
    }

    /** Releases the images a pager's views hold when the pager goes. */
    public void freeMomoryUsed(View view) {
        // Recursive: backgrounds lose their callback and image views their drawable, so views no
        // longer hold their bitmaps.
        if (view == null) return;
        if (view.getBackground() != null) view.getBackground().setCallback(null);
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) freeMomoryUsed(group.getChildAt(i));
            // AdapterView.removeAllViews throws UnsupportedOperationException, so adapter views
            // keep their children.
            if (!(view instanceof android.widget.AdapterView)) group.removeAllViews();
        }
    }

    // captions and media handed to Instagram
    public void copyCaptionTextInClipBoard(Context context, TextView caption) {
        ((android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("caption", caption.getText().toString()));
    }

    public void copyCaptionTextInClipBoardFromStory(Activity activity, TextView caption) {
        // Same clipboard copy as for the feed.
        copyCaptionTextInClipBoard(activity, caption);
    }

    /** Hands the file to Instagram to post (type image/* or video/*). */
    public void createInstagramIntent(String type, String mediaPath, Activity activity) {
        // Limited to the Instagram app, shown through a chooser, with read access granted for the
        // file.
        android.content.Intent share = new android.content.Intent(android.content.Intent.ACTION_SEND).setType(type)
                .setPackage("com.instagram.android").putExtra(android.content.Intent.EXTRA_STREAM, getFileUri(activity, new File(mediaPath)));
        share.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(android.content.Intent.createChooser(share, "Share to"));
    }

    /** The same to Instagram's story composer. */
    public void createInstagramIntentForStory(String type, String mediaPath, Activity activity) {
        // The story composer's action, with the file given as data and the type set alongside it.
        android.content.Intent story = new android.content.Intent("com.instagram.share.ADD_TO_STORY")
                .setDataAndType(getFileUri(activity, new File(mediaPath)), type);
        story.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(story);
    }

    /** A carousel: all its files at once. */
    public static void createInstagramIntentCarousel(String type, ArrayList<String> mediaPaths, Activity activity) {
        ArrayList<android.net.Uri> uris = new ArrayList<android.net.Uri>();
        // One Uri per path, in the given order, sent together with ACTION_SEND_MULTIPLE.
        for (String path : mediaPaths) uris.add(getFileUri(activity, new File(path)));
        android.content.Intent share = new android.content.Intent(android.content.Intent.ACTION_SEND_MULTIPLE).setType(type)
                .setPackage("com.instagram.android").putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
        share.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(share);
    }

    /** Plays a stored video in the app's player. */
    public void playVideo(Context context, String position, String videoPath) {
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity. The path goes
        // under the extra "url".
        context.startActivity(new android.content.Intent(context, com.symero.planyourgramScheduler.PlayerActivity.class)
                .putExtra("url", videoPath).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // files
    public Bitmap getBitmapFromPath(String path) {
        // Decodes at full resolution and returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public Bitmap getMetaDataAndRoateBitmap(Context context, String path, Bitmap b) {
        // The context is not used; this forwards to the path-only version.
        return getMetaDataAndRoateBitmap(path, b);
    }

    /** A new file's path in the folder (made if missing): folder/name.extension. */
    public String getPlannFolderPath(String folderName, String fileName, String extension) {
        // Creates the folder and any missing parents. The file itself is not created.
        new File(folderName).mkdirs();
        return folderName + "/" + fileName + "." + extension;
    }

    /** Saves the image at the path and shows it in the device's gallery. */
    public String saveBitmapToSdcard(Bitmap bitmap, String path, Activity activity) {
        // The media scan is requested whatever the save's status.
        String status = saveBitmapToPlannFolder(new File(path), bitmap);
        sendBroadCastToGallery(activity, new File(path));
        return status;
    }

    /** The image as it is, with no turn for its EXIF orientation (it was drawn upright). */
    public String saveFileToPlannFolderWithoutRotation(String path, Bitmap bitmap) {
        // The bitmap is written exactly as given.
        return saveBitmapToPlannFolder(new File(path), bitmap);
    }

    /** A carousel's video copied into the folder (copyFile names the same file). */
    public String saveVideotoPlannFolder(File videoFileToSave, File videoFileFromGallery, String sourcePath, File copyFile, boolean carousel) {
        // Copies only videoFileFromGallery into videoFileToSave.
        return saveVideotoPlannFolder(videoFileToSave, videoFileFromGallery);
    }

    /** The local copy of a posted image the analytics show (name_hash.jpg in the plan folder). */
    public String getLocalPostedFileInJPGInServerAnaly(Activity activity, String userId, String postId, String suffix) {
        // The path is the post id and the suffix joined with an underscore, as a jpg in the plan
        // folder.
        return getImageData_Pref(activity, "PlannImagePath") + "/" + postId + "_" + suffix + ".jpg";
    }

    /** Where a stored story file of a user is downloaded from (beside the feed's, under stories/). */
    public String getDownloadStoryMediaURL(String imageName, String userId, String extension) {
        // Adds stories/ after the account id. Example: account 42 gives the path
        // 42/stories/name.extension under the host.
        return getDownloadMediaURL(imageName, userId + "/stories", extension);
    }

    /** The grid's ids: the stories' ("YES") or the feed's. */
    public ArrayList<String> getDesiredIDsArrayList(UserData userData, String fromStoryActivity) {
        // The story ids for "YES" in any case; the feed ids for anything else.
        return "YES".equalsIgnoreCase(fromStoryActivity) ? userData.storyIds : userData.ids;
    }

    /** One image name as the server's delete call takes it. */
    public String getImagesNameFromStringInFormat(String name) {
        // Example: a gives "a" wrapped in double quotes.
        ArrayList<String> names = new ArrayList<String>();
        names.add(name);
        return getImagesNameFromArrayInFormat(names);
    }

    /** The recent-media address of the account (the performance task reads it). */
    public String getUserPost(Activity activity, Context context, String accessToken, UserDetails user,
                              String userName, String userId, String cursor) {
        // The extra arguments are not used; only the token shapes the address.
        return getUserPost(accessToken);
    }

    // the account's state kept in the settings and the server
    public void setMigrationChecked(Activity activity) {
        // Sets only MigrationChecked, leaving MigrationStatus as it was.
        setValue(true, activity, "MigrationChecked");
    }

    public void setMigrationChecked(Activity activity, boolean migrated) {
        // Also records the result under MigrationStatus.
        setValue(true, activity, "MigrationChecked");
        setValue(migrated, activity, "MigrationStatus");
    }

    /** Keeps the page's new picture address as the account's. */
    public void saveUserProfilePic(Activity activity, com.symero.planyourgramScheduler.model.UserDetails user) {
        // Updates DpUrl in User_Table where InstagramId matches. Nothing changes when no row
        // matches.
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("DpUrl", user.getProfilePicUrl());
        DataBaseOperations.getInstance(activity).getWritableDatabase()
                .update("User_Table", values, "InstagramId = ?", new String[]{user.getUserIGId()});
    }

    /** Asks the server to drop all the account's media it knows (its feed and story ids). */
    public void deleteAllDataFromServer(String userId) {
        ArrayList<String> names = new ArrayList<String>();
        // Gathers the feed ids and the story ids of the account into one list.
        if (userDataMap.containsKey(userId)) names.addAll(userDataMap.get(userId).ids);
        if (userStoryDataMap.containsKey(userId)) names.addAll(userStoryDataMap.get(userId).storyIds);
        // Sends nothing when the account has no known ids.
        if (!names.isEmpty()) deleteSelectedDataFromServer(userId, getImagesNameFromArrayInFormat(names));
    }

    /** Sends the account's feed order after a reorder or a delete (a bought plan's sync, see shoulAPICall). */
    public void uploadTextFile(Activity activity, final String userId, final String action, List<String> ids) {
        // The order sent is read from the account's file, so write the new order before calling
        // this.
        if (!shoulAPICall(activity, activity)) return;
        new com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall().saveSequenceFileFromServer(userId, readFromFile(activity, userId),
                new HashMap<String, Object>(), new com.symero.planyourgramScheduler.interfaces.SaveSequenceListener() {
                    @Override
                    public void successSaveSequence(retrofit2.Response<com.symero.planyourgramScheduler.model.SaveSequenceResponseData> response, HashMap<String, Object> map) {
                    }

                    @Override
                    public void failedSaveSequence(String message, HashMap<String, Object> map) {
                        Log.e("DataHandler", action + " order of " + userId + ": " + message);
                    }
                });
    }

    /** The same for the account's stories. */
    public void uploadStoryTextFile(Activity activity, String userId, String action, List<String> ids) {
        if (!shoulAPICall(activity, activity)) return;
        // The order sent is the content of the story file, sent without a listener.
        com.symero.planyourgramScheduler.retrofit.RetrofitMethodCall.saveStorySequenceToServer(userId, readFromStoryFile(activity, userId));
    }

    /** The stories' sync on a pull to refresh. */
    public void getStoryDataAndUploadDataOnPTR(String fromStoryActivity, Activity activity, Context context, String position) {
        // Always syncs stories.
        getDataAndUploadDataRetrofit("YES", activity, context);
    }

    /** The follower counts of all the accounts signed in. */
    public void getFollowersCountOfEachuser(Activity activity, Context context) {
        // Reads the counts of every account in usersLogedInn; an empty list starts nothing.
        getFollowedByCount(activity, context, usersLogedInn);
    }
}
