/*
 * Runs the story-planning screen. onCreate picks the account from the "user_id" extra, or else
 * from the static current user, and places a story grid fragment in the container. The permission
 * helpers send the user to the gallery, Repost, Drive or camera screens, and
 * onRequestPermissionsResult dispatches each grant by its request code. A camera grant stores a
 * file path in DataHandler.pictureImagePath. onActivityResult, on code 22222, passes that path to
 * the inner AsyncTask, which uploads it to the Facebook page for business accounts or saves it
 * locally and refreshes the views. Much of the state is shared through static fields here, in
 * DataHandler and in the grid fragments.
 */
package com.symero.planyourgramScheduler.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.appevents.AppEventsLogger;
import com.symero.planyourgramScheduler.AWSMobileClientForUpload;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.RoundImage;
import com.symero.planyourgramScheduler.dialogs.MemoryWarningAlertDialog;
import com.symero.planyourgramScheduler.dialogs.NoPermissionAlert;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.util.PermissionUtil;
import com.symero.planyourgramScheduler.views.Adapters.StoriesAccountsImageViewPagerAdapter;
import com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.PlannStroryGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.StoryAccountPagerFragment;
import com.symero.planyourgramScheduler.views.Fragments.StoryDrawerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StoriesActivity extends AppCompatActivity {

    /**
     * Points at the most recently created instance, assigned in onCreate. checkForPermission and
     * the STORAGE_PER grant branch close the screen through this reference rather than through
     * this.
     */
    static public Activity storyActivity = null;
    /**
     * Found in onCreate. It is public static, so code outside this class can reach the popup while
     * the screen exists.
     */
    public static RelativeLayout upgradePopupForStories ;

    /**
     * onRequestPermissionsResult routes the codes 1, 2 and 4 with separate if blocks. LOC_PER
     * leads to the camera, GET_ACCOUNTS_LOC_PER to Drive and STORAGE_PER to the gallery, so the
     * three values must stay distinct.
     */
    private   int             LOC_PER             = 1;
    private   int             GET_ACCOUNTS_LOC_PER= 2;
    private   int             STORAGE_PER = 4;
    /**
     * onResume runs its refresh and flag-reset logic only while this is false.
     */
    private Boolean isFromStoryNotif =false;

    private DataHandler dataHandler ;
    private AppManager appManager;
    private AsynchSaveImageToPlannFolderStory asynchSaveImageToPlannFolderStory;
    /**
     * The grid fragment placed in R.id.stories_container_grid during onCreate; a new instance is
     * made on every create.
     */
    private PlannStroryGridFragment3 plannStroryGridFragment3;

    /**
     * Opened only when the resolved user is a business page, to look up the page row.
     */
    FacebookApiDatabase fbdb;

    /**
     * Row from the Room page table (model.UserDetails, not the dataHolder type used in the account
     * loops). It is null unless the user is a business page and a row exists, and the AsyncTask
     * checks that before uploading.
     */
    UserDetails userDetails;
    String userId;
    /**
     * Worked out once in onCreate from the resolved userId. The AsyncTask branches on it to choose
     * between the Facebook upload and the local save with refresh.
     */
    boolean isBussinessPage = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories);

        dataHandler = DataHandler.getInstance();
        // From here on the static storyActivity points at this instance, so earlier instances are
        // no longer reachable through it.
        storyActivity = this;
        dataHandler= DataHandler.getInstance();
        DataHandler.minPosition = 999;

        appManager = (AppManager) getApplication();
        appManager.getUsersNameInApp();

        upgradePopupForStories = findViewById(R.id.upgradePopupForStories);

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        // An explicit user id makes the matching logged-in account current by writing its token,
        // name, IG id and list index into preferences. addFragView and the AsyncTask later read
        // "User_UserIGId" from there. If no account matches, the preferences stay as they were,
        // but userId still takes the extra.
        if (getIntent().getStringExtra("user_id") != null)
        {
            userId = getIntent().getStringExtra("user_id");

            for (int index =0; index <dataHandler.usersLogedInn.size(); index++)
            {
                com.symero.planyourgramScheduler.dataHolder.UserDetails userDetails = new com.symero.planyourgramScheduler.dataHolder.UserDetails();
                userDetails = dataHandler.usersLogedInn.get(index);
                // The match ignores case, and break keeps the first hit, so duplicate ids resolve
                // to the lowest index.
                if (userId.equalsIgnoreCase(userDetails.userIGId)){

                    dataHandler.setImageData_Pref(getApplicationContext(), "User_AccessToken", userDetails.accessToken);
                    dataHandler.setImageData_Pref(getApplicationContext(), "User_UserName", userDetails.userName);
                    dataHandler.setImageData_Pref(getApplicationContext(), "User_UserIGId", userDetails.userIGId);
                    // The index is stored as text; for example, the third logged-in account stores
                    // "2".
                    dataHandler.setImageData_Pref(getApplicationContext(), "CurrentIndex", index+"");

                    break;
                }
            }

        }
        else
        {
            // Without the extra, the static current user id is used and the stored preferences are
            // left untouched.
            userId = DataHandler.currentUserID;
        }

        if (getIntent() != null)
        {
            // Both branches install a new PlannStroryGridFragment3 under the same tag, and only
            // the import case hands the FromStoryImageImport string over through arguments.
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost of the transaction possibly being lost on restore.
            if (getIntent().getStringExtra("FromStoryImageImport") != null)
            {
                String FromStoryImageImport = getIntent().getStringExtra("FromStoryImageImport");

                plannStroryGridFragment3 = new PlannStroryGridFragment3();
                Bundle b_view = new Bundle();
                b_view.putString("FromStoryImageImport", FromStoryImageImport);
                plannStroryGridFragment3.setArguments(b_view);

                fragmentManager.beginTransaction()
                        .replace(R.id.stories_container_grid, plannStroryGridFragment3, "PlannStroryGridFragment3")
                        .commitAllowingStateLoss();
            }
            else
            {
                plannStroryGridFragment3 = new PlannStroryGridFragment3();
                fragmentManager.beginTransaction()
                        .replace(R.id.stories_container_grid, plannStroryGridFragment3, "PlannStroryGridFragment3")
                        .commitAllowingStateLoss();
            }
        }

        // This decision selects which branch of doInBackground handles a captured photo.
        isBussinessPage = appManager.isBusinessPage(userId);

        if (isBussinessPage){

            fbdb = FacebookApiDatabase.getRoomDatabase(this);

            // The first row returned is used; an empty list leaves userDetails null.
            List<UserDetails> list = fbdb.userDetailsDAO().getFbPage(userId);

            // userDetails stays null when the database has no page row for this id. The business
            // upload in the AsyncTask is skipped in that case.
            if (list.size() > 0){

                userDetails =  list.get(0);
            }

        }
    }

    /**
     * Back works in stages. A running storyTt is cancelled and the add and delete controls are
     * restored. If delete mode is on, it is switched off and its selection lists are cleared, and
     * the screen stays open. Otherwise the screen closes only when storyCount is 0. Any exception,
     * for example from a null static view in the delete branch, is printed and the press is
     * otherwise ignored.
     */
    @Override
    public void onBackPressed()
    {
        try {
            if (PlannStroryGridFragment3.storyTt!=null) {
                PlannStroryGridFragment3.storyTt.cancel();
                if (PlannStroryGridFragment3.story_add!=null) {
                    PlannStroryGridFragment3.story_add.setEnabled(true);
                    PlannStroryGridFragment3.story_add.setAlpha(1f);
                }
                if (PlannStroryGridFragment3.storyDelete!=null) {

                    PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.delete);

                }
            }
            // Clearing both storyDeletedItemList and storyDeleteList drops every pending
            // selection, so re-entering delete mode starts empty.
            if(PlannStroryGridFragment3.storyDeleteBoolean)
            {
                PlannStroryGridFragment3.storyDeleteBoolean = false;
                PlannStroryGridFragment3.storyDeletedItemList.clear();
                PlannStroryGridFragment3.storyDeleteList.clear();
                PlannStroryGridFragment3.story_add.setEnabled(true);
                PlannStroryGridFragment3.story_add.setAlpha(1f);
                PlannStroryGridFragment3.storyDelete.setImageResource(R.drawable.delete);
            }
            else {

                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {

                        PlannStroryGridFragment3.storyCount = 0;

                    }
                };
                timer.cancel();
                // Any storyCount other than 0 leaves the screen open on this press.
                if (PlannStroryGridFragment3.storyCount == 0) {

                    finish();
                }

            }
        }catch(Exception e) {
                e.printStackTrace();
        }
    }

    /**
     * The refresh below needs several conditions together: isFromStoryNotif false,
     * dataHandler.reStoryEntry set, the grid fragment present, and a return flagged by backFromS1
     * or backFromS2.
     */
    public void onResume()
    {
        super.onResume();
        AppEventsLogger.activateApp(this.getApplication());

        Log.d("in activity : "," TEst : ");

       appManager = (AppManager) this.getApplication();
        try {
            if(isFromStoryNotif==false) {
                if (dataHandler.reStoryEntry) {
                    if (PlannStroryGridFragment3.fragment != null) {
                        // Both return flags are cleared before the refresh, so one return triggers
                        // at most one refresh.
                        if (PlanGridFragment3.backFromS1 || PlanGridFragment3.backFromS2) {
                            PlanGridFragment3.backFromS1 = false;
                            PlanGridFragment3.backFromS2 = false;
                            if (PlannStroryGridFragment3.storyAccountSwipeView!=null) {

                                // The visible account page is taken from the pager adapter and
                                // refreshed with the IG id at the same position in
                                // getAllUsersInApp. This relies on the pager order matching that
                                // list's order.
                                StoriesAccountsImageViewPagerAdapter sad = (StoriesAccountsImageViewPagerAdapter) PlannStroryGridFragment3.storyAccountSwipeView.getAdapter();
                                StoryAccountPagerFragment sfragment = (StoryAccountPagerFragment) sad.getItem(PlannStroryGridFragment3.storyAccountSwipeView.getCurrentItem());
                                appManager = (AppManager) this.getApplication();
                                appManager.getUsersNameInApp();
                                sfragment.onUpdateStoryView(this, appManager, (appManager.getAllUsersInApp()
                                        .get(PlannStroryGridFragment3.storyAccountSwipeView.getCurrentItem())).userIGId);
                            }
                        }
                    }

                }
                // checkForPermission sets backFromCGA before it opens the gallery. Both gallery
                // flags are only reset here, outside the reStoryEntry branch.
                if (PlanGridFragment3.backFromCGA || PlanGridFragment3.backFromCPGA) {
                    PlanGridFragment3.backFromCGA = false;
                    PlanGridFragment3.backFromCPGA = false;

                }
            }
        }  catch (Exception e) { e.printStackTrace();}

    }

    /**
     * Thin wrapper that hands the notification value, this activity and the base context to
     * DataHandler, which does the fetch and upload.
     */
    public void getStoryDataAndUploadDataStoriesActivity(String valFromNotif) {

        dataHandler = DataHandler.getInstance();
        dataHandler.getStoryDataAndUploadData(valFromNotif, this, getBaseContext());
    }

    /**
     * Same as the wrapper above, but for the pull-to-refresh path, and it also forwards the posids
     * string.
     */
    public void getStoryDataAndUploadDataOnPTRStoriesActivity(String valFromNotif, String posids) {
        dataHandler = DataHandler.getInstance();
        dataHandler.getStoryDataAndUploadDataOnPTR(valFromNotif, this, getBaseContext(), posids);
    }

    /**
     * Lets code holding a StoriesActivity reference close this screen.
     */
    public void finishStoryActivity(){

        this.finish();
    }

    /**
     * Both routes need WRITE_EXTERNAL_STORAGE; without it, requestPermissionInApp is called
     * instead. isReCarousel "yes" (any case) opens Repost after clearing
     * repostArrayListToAddPosts. Any other value, null included, opens CustomGalleryActivity. A
     * later STORAGE_PER grant opens the gallery with fixed extras ("no", "yes", "no"), whatever
     * arguments were passed here.
     */
    public void checkForPermission(boolean isCarouselImages, String isStoryActivity, String fromStrategy, String isReCarousel)
    {
        if (isReCarousel != null && isReCarousel.equalsIgnoreCase("yes"))
        {
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                // The shared repost list is emptied first, so Repost starts with no carried-over
                // selections.
                dataHandler.repostArrayListToAddPosts.clear();
                Intent intentGallery = new Intent(this , Repost.class);
                intentGallery.putExtra("GridActivity", true);
                intentGallery.putExtra("StoryActivity", isStoryActivity);
                intentGallery.putExtra("FromStrategy", fromStrategy);
                startActivity(intentGallery);
            }
            else
            {
                requestPermissionInApp();
            }
        }
        else
        {
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                Intent intentGallery = new Intent(this , CustomGalleryActivity.class);
                intentGallery.putExtra("GridActivity", false);
                intentGallery.putExtra("IsCarousel", isCarouselImages);
                intentGallery.putExtra("StoryActivity", isStoryActivity);
                intentGallery.putExtra("FromStrategy", fromStrategy);
                // The flag is set before the gallery starts, and the instance in storyActivity is
                // finished right after.
                PlanGridFragment3.backFromCGA = true;
                startActivity(intentGallery);

                if (storyActivity != null)
                {
                    storyActivity.finish();
                }
            }
            else
            {
                requestPermissionInApp();
            }
        }
    }

    /**
     * Asks for storage, camera and related permissions under STORAGE_PER. A grant result with that
     * code opens the gallery in onRequestPermissionsResult.
     */
    private void requestPermissionInApp(){
        try{

            PermissionUtil.checkPermission(this, getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new PermissionUtil.PermissionAskListener() {
                        @Override
                        public void onPermissionAsk() {
                            ActivityCompat.requestPermissions(
                                    StoriesActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                            ,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.MEDIA_CONTENT_CONTROL,
                                            Manifest.permission.CAMERA
                                    },
                                    STORAGE_PER
                            );
                        }
                        @Override
                        public void onPermissionPreviouslyDenied() {
                            ActivityCompat.requestPermissions(
                                    StoriesActivity.this,
                                    new String[]{Manifest.permission.READ_PHONE_STATE
                                            ,Manifest.permission.READ_EXTERNAL_STORAGE
                                            ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            ,Manifest.permission.READ_CALENDAR
                                            ,Manifest.permission.MEDIA_CONTENT_CONTROL,
                                            Manifest.permission.CAMERA
                                    },
                                    STORAGE_PER
                            );
                        }

                        // The disabled and granted callbacks are empty here, so those outcomes
                        // open nothing from this method.
                        public void onPermissionDisabled() {

                        }

                        @Override
                        public void onPermissionGranted() {

                        }
                    });

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Asks for GET_ACCOUNTS under GET_ACCOUNTS_LOC_PER; a grant then opens DriveRESTAPIActivity in
     * onRequestPermissionsResult. On a previous denial or a disabled permission, it shows a
     * NoPermissionAlert explaining the contacts permission instead of asking again.
     */
    public void requestGetAccountsPermissionInApp()
    {
        try
        {
            PermissionUtil.checkPermission(this, getApplicationContext(), android.Manifest.permission.GET_ACCOUNTS,
                    new PermissionUtil.PermissionAskListener() {
                        @Override
                        public void onPermissionAsk() {
                            ActivityCompat.requestPermissions(
                                    StoriesActivity.this,
                                    new String[]{android.Manifest.permission.GET_ACCOUNTS},
                                    GET_ACCOUNTS_LOC_PER
                            );
                        }
                        @Override
                        public void onPermissionPreviouslyDenied() {

                            try{

                                NoPermissionAlert alert = new NoPermissionAlert();
                                alert.showDialog(StoriesActivity.this, "Google Drive", "We need your contacts permission turned on to check your Gmail account");

                            } catch (Exception e)   {
                                e.printStackTrace();
                            }

                        }

                        public void onPermissionDisabled() {

                            try{

                                NoPermissionAlert alert = new NoPermissionAlert();
                                alert.showDialog(StoriesActivity.this, "Google Drive", "We need your contacts permission turned on to check your Gmail account");

                            } catch (Exception e)   {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onPermissionGranted() {

                        }
                    });


        } catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Rebuilds the drawer header: the "@" user name label, the Facebook or Instagram indicator
     * chosen by isBusinessPage, and a row of round avatars with the current account in the middle
     * slot. StoryDrawerFragment's static views must already exist and be laid out. The row's
     * centring uses absoluteLayout.getWidth(), which is 0 before layout.
     */
    public void addFragView() {


        StoryDrawerFragment._userNameDrawer.setText("@"+DataHandler.getImageData_Pref(getApplicationContext(), "User_UserName"));

        StoryDrawerFragment.absoluteLayout.removeAllViews();

        appManager = (AppManager) this.getApplication();
        appManager.getUsersNameInApp();

        if (appManager.isBusinessPage(dataHandler.currentUserID)) {
            StoryDrawerFragment.drawer_account_icon.setImageDrawable(getResources().getDrawable(R.drawable.fb_indicator));
        } else {
            StoryDrawerFragment.drawer_account_icon.setImageDrawable(getResources().getDrawable(R.drawable.instagram_indicator));
        }

        int index = 0;

        // Has one slot for each logged-in account except the current one, which the loop skips by
        // matching "User_UserIGId". Each path points to a cached picture under
        // Android/data/<package>/.Plann_That/users_dp/<IG id> on external storage.
        String[] imagePathArray = new String[dataHandler.usersLogedInn.size() - 1];
        try {
            for (com.symero.planyourgramScheduler.dataHolder.UserDetails userDetails : dataHandler.usersLogedInn) {

                if (!userDetails.userIGId.equals(DataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId"))) {

                    String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator
                            + "Android/data/"
                            + getPackageName()
                            + "/.Plann_That/users_dp/"
                            + userDetails.userIGId;
                    imagePathArray[index] = imagePath;
                    index++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The other accounts' pictures fill in from both ends towards the middle slot,
        // which is kept for the current account's picture
        int arrayPointer = 0;
        int k = imagePathArray.length;
        int count = 0;

        AbsoluteLayout.LayoutParams layoutParams;
        ImageView[] userImageViews = new ImageView[imagePathArray.length];

        Bitmap bmp = null;
        Drawable drawableUser = null;
        Context context = null;

        int margin_left = 0;
        int margin_right = (int) getResources().getDimension(R.dimen.margin_right);
        int image_hole_width = (int) getResources().getDimension(R.dimen.dp_image_width);
        int image_hole_height = (int) getResources().getDimension(R.dimen.dp_image_height);

        // Left edge of a row of n slots spaced margin_left apart and centred in the layout.
        // Example: width 600, margin_left 100, n 3 gives centerX (600-300)/2 = 150, side 300 and
        // breasideDirectionRight 450.
        int centerX = (StoryDrawerFragment.absoluteLayout.getWidth() - (int) getResources().getDimension(R.dimen.margin_left) * dataHandler.usersLogedInn.size()) / 2;
        margin_left = centerX;

        int side = ((int) getResources().getDimension(R.dimen.margin_left) * dataHandler.usersLogedInn.size());
        int breasideDirectionRight = centerX + side;
        int actualWidth = 0;

        // With n accounts, slot n/2 is reserved for the current account. Slots before it take
        // paths from the front of the array through arrayPointer; slots after it take them from
        // the back through k. For n 3 as above: j 0 sits at x 150 with path [0], j 1 records
        // actualWidth 250, and j 2 sits at 450-100 = 350 with path [1].
        for (int j = 0; j < dataHandler.usersLogedInn.size(); j++) {

            if (j == (dataHandler.usersLogedInn.size() / 2)) {
                actualWidth = margin_left;
            } else if (j < (dataHandler.usersLogedInn.size() / 2)) {

                context = StoriesActivity.this.getApplicationContext();

                ImageView imageView = new ImageView(context);
                try {
                    // AbsoluteLayout.LayoutParams takes width, height, x and y, so the
                    // margin_right dimension serves as the y position of every avatar.
                    layoutParams = new AbsoluteLayout.LayoutParams(image_hole_width, image_hole_height, margin_left, margin_right);
                    imageView.setLayoutParams(layoutParams);

                    Bitmap bitmapImageBGDefault = BitmapFactory.decodeResource(this.getResources(), R.drawable.dark_blue_bg);
                    imageView.setBackground(new RoundImage(bitmapImageBGDefault));
                    imageView.setPadding(2, 2, 2, 2);

                    // The cached file is tried first. When it does not decode, the same path goes
                    // to dataHandler.getBitmapFromUrl.
                    if (BitmapFactory.decodeFile(imagePathArray[arrayPointer]) != null) {
                        bmp = BitmapFactory.decodeFile(imagePathArray[arrayPointer]);
                    } else {

                        bmp = dataHandler.getBitmapFromUrl(imagePathArray[arrayPointer]);
                    }
                    drawableUser = new RoundImage(bmp);
                    imageView.setImageDrawable(drawableUser);
                    userImageViews[count] = imageView;
                    count++;
                    // margin_left advances only after a successful build, but arrayPointer
                    // advances either way. After a failure, the next left avatar takes the failed
                    // one's x and the next path.
                    margin_left = margin_left + (int) getResources().getDimension(R.dimen.margin_left);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                arrayPointer++;
            } else {

                context = StoriesActivity.this.getApplicationContext();

                ImageView imageView = new ImageView(context);
                try {
                    layoutParams = new AbsoluteLayout.LayoutParams(image_hole_width, image_hole_height,
                            breasideDirectionRight - (int) getResources().getDimension(R.dimen.margin_left), margin_right);
                    // k starts at the array length, so the first right-hand slot reads the last
                    // path, and each later one reads one position nearer the front.
                    k--;
                    imageView.setLayoutParams(layoutParams);

                    Bitmap bitmapImageBGDefault = BitmapFactory.decodeResource(this.getResources(), R.drawable.dark_blue_bg);
                    imageView.setBackground(new RoundImage(bitmapImageBGDefault));
                    imageView.setPadding(2, 2, 2, 2);

                    if (BitmapFactory.decodeFile(imagePathArray[k]) == null) {
                        bmp = dataHandler.getBitmapFromUrl(imagePathArray[k]);
                    } else {
                        bmp = BitmapFactory.decodeFile(imagePathArray[k]);
                    }
                    drawableUser = new RoundImage(bmp);

                    imageView.setImageDrawable(drawableUser);

                    userImageViews[count] = imageView;
                    count++;
                    // Each right-hand slot moves one margin_left further left, towards the middle
                    // slot.
                    breasideDirectionRight = breasideDirectionRight - (int) getResources().getDimension(R.dimen.margin_left);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // Entries left null by a failed build are skipped.
        for (ImageView userImageView: userImageViews)
        {
            if (userImageView != null)
            {
                StoryDrawerFragment.absoluteLayout.addView(userImageView);
            }
        }


        // The current account's avatar goes at the x recorded for the middle slot. For a single
        // account, n/2 is 0, so it sits at centerX. It is added last, so it draws above any
        // overlapping neighbour.
        int defaultCenterX = actualWidth;
        image_hole_width = (int) getResources().getDimension(R.dimen.dp_image_width);
        image_hole_height = (int) getResources().getDimension(R.dimen.dp_image_height);
        margin_right = (int) getResources().getDimension(R.dimen.margin_right);

        layoutParams = new AbsoluteLayout.LayoutParams(image_hole_width, image_hole_height, defaultCenterX, margin_right);

        context = StoriesActivity.this.getApplicationContext();

        ImageView imageViewFirst = new ImageView(context);
        try {
            imageViewFirst.setLayoutParams(layoutParams);

            Bitmap bitmapImageBGDefault = BitmapFactory.decodeResource(this.getResources(), R.drawable.dark_blue_bg);
            imageViewFirst.setBackground(new RoundImage(bitmapImageBGDefault));
            imageViewFirst.setPadding(2, 2, 2, 2);

            // Only the local cache is read for the current account, with no URL fallback as there
            // is for the others.
            String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator
                    + "Android/data/"
                    + getPackageName()
                    + "/.Plann_That/users_dp/"
                    + DataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId");

            bmp = BitmapFactory.decodeFile(imagePath);

            drawableUser = new RoundImage(bmp);
            imageViewFirst.setImageDrawable(drawableUser);
            StoryDrawerFragment.absoluteLayout.addView(imageViewFirst);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same permission request as the storage case but under the LOC_PER code, so a grant ends
     * in starting the camera.
     */
    public void requestCameraPermissionInApp()
    {
        try
        {
            // The check is on CAMERA, but the request covers storage and camera permissions
            // together under LOC_PER.
            PermissionUtil.checkPermission(this, this, Manifest.permission.CAMERA,
                    new PermissionUtil.PermissionAskListener() {
                        @Override
                        public void onPermissionAsk() {
                            ActivityCompat.requestPermissions(
                                    StoriesActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                            ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            ,Manifest.permission.MEDIA_CONTENT_CONTROL,
                                            Manifest.permission.CAMERA
                                    },
                                    LOC_PER
                            );
                        }
                        @Override
                        public void onPermissionPreviouslyDenied() {
                            // On a previous denial, phone state and calendar are added to the
                            // request, still under LOC_PER.
                            ActivityCompat.requestPermissions(
                                    StoriesActivity.this,
                                    new String[]{Manifest.permission.READ_PHONE_STATE
                                            ,Manifest.permission.READ_EXTERNAL_STORAGE
                                            ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            ,Manifest.permission.READ_CALENDAR
                                            ,Manifest.permission.MEDIA_CONTENT_CONTROL,
                                            Manifest.permission.CAMERA
                                    },
                                    LOC_PER
                            );
                        }

                        // As in the storage request, these two callbacks are empty, so those
                        // outcomes start no camera.
                        public void onPermissionDisabled() {

                        }

                        @Override
                        public void onPermissionGranted() {

                        }
                    });


        } catch (Exception e)
        {e.printStackTrace();}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "StoryActivity");

        if (requestCode == 22222) {
            if (resultCode == RESULT_OK) {

                dataHandler.sendBroadCastToGallery(getApplicationContext(), new File(DataHandler.pictureImagePath));
                try {
                    asynchSaveImageToPlannFolderStory = new AsynchSaveImageToPlannFolderStory();
                    asynchSaveImageToPlannFolderStory.execute(DataHandler.pictureImagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called from doInBackground, so the upload starts on the worker thread. When
     * DataHandler.strategyImageName is empty, a new story container is created and the image is
     * uploaded. Otherwise the pending strategy post in DataHandler.strategyFbPagePost supplies the
     * next-media URL, and strategyImageName acts as the container id for uploadSingleStoryPosts.
     */
    public void uploadImagesToFbServerForStory(String AccessToken, String fbPageServerId, String imagePath)
    {
        ArrayList<String> singlePathList = new ArrayList<>();
        singlePathList.add(imagePath);

        if (singlePathList.size() == 0)
        {
            return;
        }

        if (DataHandler.strategyImageName.equals("")) {
            ArrayList<String> imagePathsToPost = new ArrayList<>();
            imagePathsToPost.addAll(singlePathList);

            AWSMobileClientForUpload awsMobileClientForUpload = new AWSMobileClientForUpload(StoriesActivity.this, fbPageServerId);
            awsMobileClientForUpload.createStoryContainerAndUploadImages(StoriesActivity.this,
                    AccessToken, fbPageServerId, singlePathList);
        }
        else
        {
            FbPagePost fbPagePost = DataHandler.strategyFbPagePost;

            FbPagePostNotUploaded fbPagePostNotUploaded = new FbPagePostNotUploaded();
            // Concatenating with "" turns a null field into the text "null" rather than leaving it
            // null.
            fbPagePostNotUploaded.containerId = "" + DataHandler.strategyImageName;
            fbPagePostNotUploaded.previewUrl = "" + fbPagePost.previewUrl;
            fbPagePostNotUploaded.thumbUrl = "" + fbPagePost.thumbUrl;
            fbPagePostNotUploaded.accountId = "" + fbPagePost.accountId;
            fbPagePostNotUploaded.fromStrategy = true;
            fbPagePostNotUploaded.caption = fbPagePost.caption;
            fbPagePostNotUploaded.url_of_next_media = fbPagePost.urlOfNextMedia;

            AWSMobileClientForUpload awsMobileClientForUpload = new AWSMobileClientForUpload(StoriesActivity.this, fbPageServerId);
            awsMobileClientForUpload.uploadSingleStoryPosts(StoriesActivity.this, fbPagePostNotUploaded.url_of_next_media, fbPageServerId, fbPagePostNotUploaded.containerId, singlePathList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int perCode, String[] perm, int[] PResult) {

        // A GET_ACCOUNTS grant opens Drive with SplashActivity false; a denial does nothing.
        if (perCode == GET_ACCOUNTS_LOC_PER) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {

                Intent gdriveActivity = new Intent(StoriesActivity.this, DriveRESTAPIActivity.class);
                gdriveActivity.putExtra("SplashActivity", false);
                startActivity(gdriveActivity);
            } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {

            }
        }

        // PERMISSION_DENIED is -1, so the outer test and the inner test both mean CAMERA is
        // granted.
        if (perCode == LOC_PER && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != -1) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // The photo file is named from a timestamp in the public Pictures folder. Its
                    // path is kept in the static DataHandler.pictureImagePath so onActivityResult
                    // can find it when the camera returns. The URI goes in as EXTRA_OUTPUT, so the
                    // camera writes the full-size image to that file.
                    String fileName = dataHandler.getTimeStamp() + ".jpg";
                    File imagesFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    DataHandler.pictureImagePath = imagesFolder.getAbsolutePath() + "/" + fileName;

                    File file = new File(DataHandler.pictureImagePath);
                    Uri outputFileUri = dataHandler.getFileUri(getApplicationContext(),file);
                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                    startActivityForResult(cameraIntent, AccountPagerFragment.CAMERA_REQUEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A storage grant opens the gallery in story mode with fixed extras, then finishes the
        // instance in storyActivity and this one. A denial leaves the screen as it is.
        if (perCode == STORAGE_PER) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intentGallery = new Intent(this, CustomGalleryActivity.class);
                intentGallery.putExtra("GridActivity", false);
                intentGallery.putExtra("IsCarousel", "no");
                intentGallery.putExtra("StoryActivity", "yes");
                intentGallery.putExtra("FromStrategy", "no");
                PlanGridFragment3.backFromCGA = true;
                startActivity(intentGallery);
                storyActivity.finish();

                this.finish();
            }
        }
    }

    /**
     * Inner (non-static) task, so it uses the activity's dataHandler, appManager, isBussinessPage
     * and userDetails directly. memoryWarning is set in doInBackground and read in onPostExecute.
     */
    class AsynchSaveImageToPlannFolderStory extends AsyncTask<String, Integer, String>
    {
        int index = 0, max = 0;
        boolean memoryWarning = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The spinner and progress bar are static views of the grid fragment and are touched
            // only when non-null. isDataLoadingFromCamera is set here and not reset by this task.
            if  (PlannStroryGridFragment3.story_mProgress != null){
                PlannStroryGridFragment3.story_mProgress.setVisibility(View.VISIBLE);
                PlannStroryGridFragment3.story_mProgress.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.progressbar));
            }

            if (PlannStroryGridFragment3.story_progressbar != null) {

                PlannStroryGridFragment3.story_progressbar.setVisibility(View.VISIBLE);
            }
            dataHandler.isDataLoadingFromCamera = true;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            super.onProgressUpdate(values);

        }

        @Override
        protected String doInBackground(String... params) {

            // Pending story deletions for the current user run before the new item is stored, and
            // the counter is then set to 0 so they are not repeated.
            if (dataHandler.storyItemsToDelete>0) {
                dataHandler.deletePreviousStoryData(StoriesActivity.this, dataHandler.currentUserID);
            }
            dataHandler.storyItemsToDelete=0;


            String imagePath = params[0];

            // The timestamp serves as the item id. The item is marked as a story ("1"), not a
            // video, not on the server and unposted, and it is tied to the IG id in preferences.
            String uniqueID = dataHandler.getTimeStamp();
            ImageItem imageItem = new ImageItem();
            imageItem.imageId = uniqueID;
            Log.d("impoorted image id "," TEST : "+uniqueID);
            imageItem.imagePath = imagePath;
            imageItem.caption = "";
            imageItem.postDate = "";
            imageItem.posted = "0";
            imageItem.timeMil = 0;
            imageItem.reminder = "";
            imageItem.isVideo = "no";
            imageItem.isOnServer = "no";
            imageItem.isStory = "1";
            imageItem.isStrategy = "0";

            imageItem.userId = DataHandler.getImageData_Pref(getBaseContext(), "User_UserIGId");

            // Business pages upload straight to Facebook when a page row was found, and otherwise
            // skip the upload. Only the personal-account branch uses the ImageItem built above.
            if (isBussinessPage){

                if (userDetails != null) {
                    uploadImagesToFbServerForStory(userDetails.getAccessToken(), userDetails.getFbPageServerId(), imagePath);
                }
            }
            else {
                String errorCodeMsg = appManager.saveMediaToPlannFolderAndUpdatedDataBase(getBaseContext(),imageItem);

                // A save error containing "No space left on device" raises memoryWarning; "OK" and
                // other messages take no further action here.
                if (errorCodeMsg.contains("No space left on device")) {

                    memoryWarning = true;
                } else if (errorCodeMsg.equalsIgnoreCase("OK")) {

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);

            // With a memory warning, only the dialog appears; the progress views are hidden only
            // in the else branch.
            if (memoryWarning) {
                MemoryWarningAlertDialog memoryWarningAlertDialog = new MemoryWarningAlertDialog();
                memoryWarningAlertDialog.showDialog(StoriesActivity.this, memoryWarning, "Memory Warning", "You might need to free up some space.");
            } else {

                if  (PlannStroryGridFragment3.story_mProgress != null){
                    PlannStroryGridFragment3.story_mProgress.clearAnimation();
                    PlannStroryGridFragment3.story_mProgress.setVisibility(View.GONE);
                }
                if (PlannStroryGridFragment3.story_progressbar != null) {
                    PlannStroryGridFragment3.story_progressbar.setVisibility(View.GONE);
                }

                // For personal accounts, the story swipe adapter is refreshed and data is reloaded
                // through DataHandler, and any exception from the reload is swallowed.
                if (!isBussinessPage) {
                    dataHandler.refreshAccountSwipeViewAdapter("YES", dataHandler.getDesiredViewPager("YES"));
                    try {
                        dataHandler.getDataAndUploadDataRetrofit("YES", StoriesActivity.this, getBaseContext());
                    } catch (Exception ee) {
                    }
                }
            }
        }
    }
}
