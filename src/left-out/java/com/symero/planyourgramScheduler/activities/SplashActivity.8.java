package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.KeyValueHelper;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.service.AlarmService;
import com.symero.planyourgramScheduler.setting.Constant;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Startup screen. It moves saved media out of the older key-value stores, lets the user pick an
 * account, and handles the Instagram login web view.
 */
public class SplashActivity extends BaseActivity {

    public RelativeLayout usersListContainer,progressbar;
    public ImageView mProgress;
    private TextView loaderLabel;
    private AppManager appManager;
    private DataHandler dataHandler;
    private KeyValueHelper keyValueHelper ;
    private Intent intent;
    private AlertDialog.Builder memoryAlert ;
    private boolean memoryWarning ;
    private boolean isDataLoading;
    private String keys,items;
    private String[] keysarray;
    private ImageItem imageItem;
    private ImageView hasButton, imageLoader;
    private RelativeLayout instaView;
    private String planImagePath;
    private WebView webView;

    /*
    ====================================================================================
    ====================== Loading Users List To Users List View =======================
    ====================================================================================
    */
    private class UsersSplashAdapter extends RecyclerView.Adapter<UsersSplashAdapter.MyViewHolder> {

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


        /**
         * The holder writes its views into the adapter's fields, so onBindViewHolder always works
         * on the views of the most recently created holder.
         */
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

            // The new instance is replaced at once by the list entry. Only the list entry is read.
            userDetails = new com.symero.planyourgramScheduler.dataHolder.UserDetails();
            userDetails = userDetailsList.get(position);
            userName.setText("@"+userDetails.userName);

            // The listener keeps the position from bind time. That position is used both as an
            // index into usersLogedInn and as the "CurrentIndex" preference, so the two lists are
            // expected to share the same order.
            userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if(dataHandler == null) dataHandler = DataHandler.getInstance();
                        // Reloads the account list before it is indexed, so usersLogedInn reflects
                        // what the app holds now.
                        appManager.getUsersNameInApp();

                        // With no logged-in users, the name and id preferences keep their old
                        // values and only the index is written.
                        if(dataHandler.usersLogedInn.size()>0){
                            DataHandler.setImageData_Pref(activity,"User_UserName",dataHandler.usersLogedInn.get(position).userName);
                            DataHandler.setImageData_Pref(activity,"User_UserIGId",dataHandler.usersLogedInn.get(position).userIGId);
                            DataHandler.currentUserID = dataHandler.usersLogedInn.get(position).userIGId;
                        }
                        DataHandler.setImageData_Pref(activity,"CurrentIndex",""+position);
                        usersListContainer.setVisibility(View.GONE);
                        // A share intent is handled here only while it has no "used" extra.
                        // Otherwise the media screen opens with both flags set to "NO".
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
                // The cached profile picture is stored as a file named after the account's IG id
                // under the app's external data folder. When that file is missing, the picture is
                // loaded from profilePicUrl.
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
        /**
         * Each position gets its own view type. Rows are therefore never recycled into a different
         * position.
         */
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

        int max ;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgress.setVisibility(View.VISIBLE);
            mProgress.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this,R.anim.progressbar));
            progressbar.setVisibility(View.VISIBLE);
            loaderLabel.setVisibility(View.VISIBLE);

            isDataLoading = true;
            try {

                // When keysarray is null, max stays 0 and the label is not reset.
                if(keysarray == null || keysarray.equals("")) return;

                // max is the progress denominator: the smaller of the key count and the limit.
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

            // Integer percentage. For example, with i = 30 and max = 120 the label shows 25%.
            loaderLabel.setText(((values[0]*100)/max)+"%");

        }

        @Override
        protected String doInBackground(Integer... params) {

            try{

                StringBuilder stringBuilder = new StringBuilder();

                // The old store takes precedence over the oldest. If neither flag is set, items
                // keeps its earlier value.
                if(DataHandler.isOldDBHasValue){
                    items = keyValueHelper.getValueByKey("dataholderItems");
                }else if(DataHandler.isOldestDBHasValue){
                    items = keyValueHelper.getOldValueByKey("dataholderItems");
                }

                String[] keysarray1 = keys.split(";");
                String[] itemsarray = items.split(";");

                int counter = appManager.getMaxCountOfScheduleTable(getApplicationContext());
                int progressCounter = 0;
                String retorStatus = "";
                if (itemsarray.length > 0)
                {

                    // The builder receives the first min(LIMIT_PICTURES_NUMBER, length) items,
                    // each followed by ";". It becomes the list of entries still waiting to be
                    // moved.
                    for (int m=0;m< (Constant.LIMIT_PICTURES_NUMBER < itemsarray.length? Constant.LIMIT_PICTURES_NUMBER :itemsarray.length);m++){

                        stringBuilder.append(itemsarray[m]+";");
                    }

                    // When more than 120 items exist, the trimmed list is written back and
                    // re-read, so the loop below works only on the kept entries.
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

                    // Starts at the current maximum count of the schedule table, so entries
                    // already in that table count toward the limit.
                    for (int i=counter;i< (Constant.LIMIT_PICTURES_NUMBER < itemsarray.length? Constant.LIMIT_PICTURES_NUMBER :keysarray1.length);i++)
                    {
                        publishProgress(i);
                        // Items are taken from the end of the array backwards, paired with the key
                        // at the same index. With 5 items, the first pass uses index 4, then 3,
                        // and so on. The loop stops once every item has been used.
                        if(itemsarray.length >progressCounter)
                        {
                            String caption = itemsarray[itemsarray.length-1-progressCounter];
                            String captionkey = keysarray1[itemsarray.length-1-progressCounter];

                            progressCounter++;


                            retorStatus = saveData(caption, captionkey, stringBuilder,progressCounter);
                            // Only a full-device failure stops the copy. "Error", "Continue" and
                            // other statuses move on to the next item.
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
                // Any exception ends the copy, and the old stores are left as they are at that
                // point.
                return e.toString();
            }

            return "OK";
        }


        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs whatever the result string is. The next screen therefore always
            // follows, even after an exception.
            super.onPostExecute(result);

            loaderLabel.setText("100%");

            mProgress.clearAnimation();
            mProgress.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            loaderLabel.setVisibility(View.GONE);

            // memoryWarning is set only by a "No space left on device" status from saveData.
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

            // The loading flag is cleared and the backup is marked done before navigation starts.
            isDataLoading = false;

            dataHandler.setPreviousDataBackedUp(SplashActivity.this);


            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    showLoginOrAddMedia();
                }
            });
        }

        /**
         * Saves one old entry under a fresh timestamp id for the current user. Returns "OK", the
         * save call's own status, "Error" when the image file is missing, or "Continue" when the
         * entry has no image path.
         */
        private String saveData(String caption, String captionkey,StringBuilder stringBuilder,int m) {

            String timeStamp = dataHandler.getTimeStamp();
            imageItem = new ImageItem();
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

                    // A reminder is rescheduled only when its time is still in the future. Past
                    // reminders are dropped without an alarm.
                    if (imageItem.reminder.equalsIgnoreCase("true")) {
                        AlarmService alarmService = new AlarmService(SplashActivity.this);
                        Calendar c = Calendar.getInstance();

                        if (c.getTimeInMillis() < imageItem.timeMil) {
                            // The alarm path is built from planImagePath and the new timestamp, so
                            // it names the copy in the Plann folder, not the original file.
                            alarmService.startAlarm(imageItem.timeMil, planImagePath + "/" + timeStamp + ".jpg", timeStamp + "", imageItem.caption, imageItem.timeMil + "", DataHandler.getImageData_Pref(getApplicationContext(),"User_UserIGId"), imageItem.isStory, "0");
                        }
                    }

                    if (retorStatus.equalsIgnoreCase("OK")) {


                        // Removes this caption and its trailing ";" from the pending list. For
                        // example, removing "bc" from "a;bc;" finds it at index 2 and deletes
                        // characters 2 to 4, which leaves "a;". Only the first match is removed.
                        int indexValue = stringBuilder.indexOf(caption + ";");
                        if (indexValue != -1)
                            stringBuilder.delete(indexValue, caption.length() + indexValue + 1);

                        // The pending list is saved after every item, so an interrupted run
                        // resumes with only the items not yet moved. The source image file is
                        // deleted only when the entry came from the old store.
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

        @Override
        protected String doInBackground(String... strings) {

            try {

                // The inner try separates a failed delete from a failure to get the application,
                // so each one logs its own message.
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


    /**
     * Same dialog as OkButtonAlert, but the button only dismisses it.
     */
    public class OkButtonAlertNoAction{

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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Login through this Facebook page is blocked inside the web view. Returning true
            // stops the page from loading.
            if(url.contains("https://m.facebook.com/login.php?skip_api_login=1&api_key")){
                Toast.makeText(SplashActivity.this,"Please login via facebook button.",Toast.LENGTH_SHORT).show();
                return true;
            }
            // the fragment may carry the access token, so it is not logged
            Log.e("Url : ", "shouldOverrideUrlLoading TEST : " + (url.contains("#") ? url.substring(0, url.indexOf("#")) : url));
            if(url.contains("#access_token")){
                Log.d("Url : ", "access token : " + "shouldOverrideUrlLoading TEST");
                // The token is everything after the first "=" in the URL, so it assumes
                // access_token is the first parameter that carries a value.
                Constant.ACCESS_TOKEN = url.substring(url.indexOf("=")+1);

                String result = "https://api.instagram.com/v1/users/self?access_token="+Constant.ACCESS_TOKEN;
                if(hasButton != null)
                    hasButton.setVisibility(View.INVISIBLE);
                // The login view is hidden and made non-clickable only after loginToInstagram has
                // been started.
                showProgressBar();
                loginToInstagram();
                instaView.setVisibility(View.GONE);
                instaView.setClickable(false);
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
            // Only a lost connection closes the login view. Other errors leave it on screen.
            if (description.contains("ERR_INTERNET_DISCONNECTED")) {
                Toast.makeText(getApplicationContext(),"Check your internet connection.",Toast.LENGTH_SHORT).show();
                instaView.removeView(webView);
                instaView.setVisibility(View.GONE);
                instaView.setClickable(false);
            }
        }
    }

    /**
     * Keeps every non-empty URL from loading in the web view. Only an empty URL is passed through.
     */
    private class InstagramCallback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("Url : ", "shouldOverrideUrlLoading TEST : " + url);
            return !(url.equalsIgnoreCase(""));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("Url : ", "onPageStarted TEST : " + url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("Url : ", "onPageFinished TEST : " + url);
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookieManager.getCookie(url);
            // Logs only whether a cookie exists, never its value.
            Log.d(" Cookies ", "Cookies present:" + (cookie != null));
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            description.contains("ERR_INTERNET_DISCONNECTED");
        }
    }
}
