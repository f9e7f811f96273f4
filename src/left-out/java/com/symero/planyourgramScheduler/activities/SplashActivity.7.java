package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.vending.billing.IInAppBillingService;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.dialogs.MemoryWarningAlertDialog;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.setting.Constant;
import com.symero.planyourgramScheduler.views.Fragments.Store;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

// This file is an excerpt of the SplashActivity class. It covers the login and
// user-data handling, the background data loaders, and the adapters and
// image-saving task used to pick accounts and store media.
// Members from the rest of the class that this excerpt uses:
//   public void gotoPlanGridActivity()
//   private void checkOwnedItems(IInAppBillingService service)
//   private void showProgressBar()
//   private void hideProgressBar()
//   private void hideUserList()
//   public static void clearCookies(Context context)
//   public void showLoginOrAddMedia()
//   private void onFirstLaunch()
public class SplashActivity extends BaseActivity {

    private DataHandler dataHandler;
    private AppManager appManager;


    public ImageView mProgress;
    public RelativeLayout progressbar;
    public RelativeLayout main;

    private ImageView add;
    private int userSelectedCount;
    private DataBaseOperations DBO;
    private TextView okButton;
    private IInAppBillingService mService;

    private UserDetails fbSelectedPage;
    public void reciedDataFromServer(Activity activity, String result,UserDetails user) {
        JSONObject data = null;
        JSONObject obj;
        try {
            obj = new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            boolean hasUserData = obj.has("entry_data");
            if(hasUserData){
                try {
                    // A profile page response nests the user under entry_data.ProfilePage[0]; the
                    // user object then sits under either "graphql" or "data", so "graphql" is
                    // tried first and "data" is used when it is absent.
                    data = obj.getJSONObject("entry_data").getJSONArray("ProfilePage").getJSONObject(0);
                    try {
                        data = data.getJSONObject("graphql").getJSONObject("user");
                    }catch (Exception e) {
                        e.printStackTrace();
                        data = data.getJSONObject("data").getJSONObject("user");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    data = null;
                }
            }else {
                try {
                    // Without "entry_data" the response is read as the bare profile, again trying
                    // "graphql" before "data".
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
        // If no user object was found, data is null and these lookups throw into their catch, so
        // the user keeps whatever fields it already had.
        try {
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
            // A date of zero means no earlier follower record was stored or the stored value could
            // not be parsed; both cases save a new per-day row.
            long date = 0;
            try {
                date = Long.parseLong(appManager.getLastDateInDataBase((user.getUserIGId())));
            }catch (Exception e){}
            try {
                if (date != 0) {
                    // A difference of zero means the last stored record is from today, so it is
                    // updated in place rather than adding a second row for the same day.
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
                // The user record is saved after the follower count, and each step has its own
                // catch, so a failure in one does not stop the other.
                DBO.saveUserformation(DBO, user);
            } catch (Exception e){
                e.printStackTrace();}
            try {
                showProgressBar();
                DataHandler.checkForPaidUserAfterLogin(this);
            }catch (Exception e){
                e.printStackTrace();
            }

            dataHandler.setImageData_Pref(activity, "User_UserName", user.getUserName());
            // Each login resets CurrentIndex to "0" so the next screen starts from the first entry
            // for this account.
            dataHandler.setImageData_Pref(activity, "CurrentIndex", "0");
            dataHandler.setImageData_Pref(activity, "User_UserIGId", user.getUserIGId());
            dataHandler.setImageData_Pref(activity, "User_AccessToken", user.getAccessToken());
            // The shared token is cleared once it has been copied into preferences for this user.
            Constant.ACCESS_TOKEN = null;
            // The same folder path is rebuilt in ChooseUserForLittleAdapter to find saved profile
            // pictures, so both must stay identical.
            final String usersDpPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + activity.getPackageName() + "/.Plann_That" + "/users_dp";
            File usersDp = new File(usersDpPath);
            // mkdirs creates any missing parent folders as well; its result is not checked.
            if (!usersDp.exists()) {
                if (!usersDp.isDirectory()) usersDp.mkdirs();
            }
            //Save profile Picture for splash screen. Create folder for same
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap image = dataHandler.getBitmapFromUrl(user.getProfilePicUrl());
                        // Files are named by the Instagram id alone, so a later login of the same
                        // account overwrites its picture.
                        String fileName = usersDpPath +"/" + user.getUserIGId();
                        File file = new File(fileName);
                        dataHandler.saveBitmapToUsersFolder(file, image);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // onFirstLaunch and showLoginOrAddMedia touch views, so they are posted to the UI
            // thread; the lines after this run without waiting for them.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onFirstLaunch();
                    showLoginOrAddMedia();
                }
            });
            // Cookies are cleared only after the user's details and preferences are stored.
            clearCookies(getApplicationContext());
            try {
                // Owned purchases are checked only if the billing service is already bound.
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

    private void showPopupForAppUpdate(String welcomTitle, String welcomeBody ) {
    }

    /**
     * Same flow as reciedDataFromServer for a Facebook page, but with no profile fetch, no
     * follower history and no access token preference. If saving to the databases fails, the
     * method still goes on.
     */
    public void manageFbLogin(Activity activity, UserDetails user) {
        try {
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

            dataHandler.setImageData_Pref(activity, "User_UserName", user.getUserName());
            dataHandler.setImageData_Pref(activity, "CurrentIndex", "0");
            dataHandler.setImageData_Pref(activity, "User_UserIGId", user.getUserIGId());
            Constant.ACCESS_TOKEN = null;

            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike reciedDataFromServer, this path hides the progress bar before showing
                    // the next screen.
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
     * Loads the public Instagram profile page for params[0] and passes the result to
     * reciedDataFromServer on the UI thread.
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
          // appManager is set here on the UI thread, before the background work, because
          // reciedDataFromServer reads it.
          appManager = (AppManager) activity.getApplication();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected String doInBackground(String... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            // The username is inserted as a path segment without encoding.
            String result = DataHandler.GETUrlConnection(activity, String.format("https://www.instagram.com/%1$s/", params[0]));
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The page body is reduced by DataHandler.getUrl before parsing; reciedDataFromServer
            // returns early if the result is not valid JSON.
            String url = DataHandler.getUrl(result);
                reciedDataFromServer(SplashActivity.this, url, userDetails);
        }

        @Override
        protected void onCancelled() {
        }
    }

    /**
     * Lists Facebook pages with single selection; the chosen page is stored in fbSelectedPage.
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
                // Every holder's checkbox is kept here so a click can uncheck all the others.
                // Holders are never removed from this list.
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
            // The old listener is removed first so that rebinding a recycled row does not fire the
            // previous row's listener.
            holder.chooseUser.setOnCheckedChangeListener(null);

            try {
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
                        // Selecting a page clears the multi-account selection set so the two
                        // choices do not mix.
                        dataHandler.usersToNotRemove.clear();
                        // The box is checked again after every box was cleared, so clicking the
                        // selected page leaves it selected.
                        holder.chooseUser.setChecked(true);
                        okButton.setEnabled(true);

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
            // Each position gets its own view type, so rows are never recycled across positions.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Lists accounts for multi-select; userSelectedCount and usersToNotRemove track the checked
     * accounts.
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
            // The new object is replaced at once by the list entry, and the userDetails field
            // holds whichever row was bound last.
            userDetails = new com.symero.planyourgramScheduler.dataHolder.UserDetails();
            userDetails = userDetailsList.get(position);
            holder.userName.setText("@" + userDetails.userName);
            holder.chooseUser.setOnCheckedChangeListener(null);

            try {
                String usersDpPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + activity.getPackageName() + "/.Plann_That" + "/users_dp";
                File file = new File(usersDpPath + "/" + userDetails.userIGId);
            // A picture saved at login is preferred; the remote URL is used only when no local
            // file exists for this id.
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
            holder.chooseUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting more accounts than permitted opens the store
                    if ((dataHandler.getPermittedAccount(getApplicationContext()) == 1 && userSelectedCount > 1)
                            || (dataHandler.getPermittedAccount(getApplicationContext()) == 3 && userSelectedCount > 3)) {

                        // The store fragment is added on a later pass of the message loop, not
                        // during the click. commitAllowingStateLoss lets it commit even after the
                        // state has been saved.
                        new Handler().post (new Runnable() {
                            @Override
                            public void run() {
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                Store store = new Store();
                                fragmentTransaction.add(R.id.main, store, "Store").show(store).commitAllowingStateLoss();
                                DataHandler.setValue(true,getApplicationContext(),"littleUserAlertSplash");
                                // The count and selection set are reset after the store opens,
                                // while the checkboxes are not unchecked here.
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

                            // The count moves only on changes in checked state. A box cleared by
                            // the code also lowers it.
                            userSelectedCount++;
                            if (userSelectedCount > 0) {
                                okButton.setEnabled(true);
                            }
                            // The id is read from the list at the bound position, not from the
                            // userDetails field, which may belong to another row.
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
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Imports one media item, given as a uri in value[0], for the current user. It first removes
     * items queued for deletion, then opens the plan grid unless storage ran out.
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
            // This flag stays true until onPostExecute, while the import is running.
            dataHandler.isDataLoadingFromCamera = true;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

        }

        @Override
        protected String doInBackground(String... value) {
            // Queued deletions are done before the import, and the counter is then reset so they
            // are not repeated.
            if (dataHandler.itemsToDelete > 0) {
                deletePreviousData(dataHandler.currentUserID);
            }
            dataHandler.itemsToDelete = 0;
            publishProgress(index);
            String uri = value[0];
            // The timestamp is used as the new item's id, so two imports in the same tick could
            // share an id.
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
            // Running out of space is detected only by this message text in the result. Any other
            // non-OK result still goes to the plan grid.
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
            // When storage is full the spinner stays visible and the plan grid does not open; only
            // the dialog is shown.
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

        private void deletePreviousData(String currentUserID) {
            // getIdsToDelete fills userDataMap for this user; the loop reads the first
            // itemsToDelete entries and expects at least that many.
            appManager.getIdsToDelete(getApplicationContext(), currentUserID);
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < dataHandler.itemsToDelete; i++) {
                ImageItem image = dataHandler.userDataMap.get(currentUserID).idsToDelete.get(i);
                names.add(image.imageId);
                dataHandler.deleteSigleDataByImageName(getApplicationContext(), image, image.imageId, image.isVideo);
            }
            String imagesName = dataHandler.getImagesNameFromArrayInFormat(names);
            // Items are deleted locally one by one, then removed from the server in a single call
            // with the joined image names.
            dataHandler.deleteSelectedDataFromServer(dataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId"), imagesName);
        }


    }


}
