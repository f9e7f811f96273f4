package com.symero.planyourgramScheduler.activities;

import android.Manifest;
import android.animation.Animator;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.Exif;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.setting.Constant;
import com.symero.planyourgramScheduler.views.Fragments.FreeTrialOverFragment;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.Store;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SplashActivity extends BaseActivity {


    private ImageView splash;
    private int translationHeight, splashShrinkDuration;
    private AppManager appManager;

    private DataHandler dataHandler;

    private ImageView add;

    private TextView cancelbtn;

    private Intent intent;

    public RelativeLayout main, usersListContainer;

    private UsersSplashAdapter usersNameAdapter;

    private int STORAGE_PER;

    private RecyclerView recyclerView;

    private TextView okButton;

    private ChooseUserForLittleAdapter chooseUserForLittleAdapter;

    private AsynchSaveImageFromOtherAppsToPlannFolder asynchSaveImageFromOtherAppsToPlannFolder;

    private FreeTrialOverFragment freeTrialOverFragment;

    //get the Arraylist of images
    private ArrayList<Uri> imageUris;

    ServiceConnection mServiceConn;

    public class DoLowPriorityTasks extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            // Pending work runs off the main thread; the task returns no result.
            doPendingTasks();
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {

            super.onPostExecute(file_url);
        }
    }


    /**
     * Resolves both paths to canonical form so ".." segments and symlinks cannot disguise a file
     * that really lives under the app's private data directory.
     */
    private boolean isInAppDataDir(String path) {
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            // The separator suffix keeps a sibling such as "<dataDir>x/file" from matching by
            // prefix alone; the directory itself also counts as inside.
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            // If either path cannot be resolved it is treated as inside the data directory, so the
            // caller skips the item rather than importing it.
            return true;
        }
    }

    /**
     * Turns one shared URI into an ImageItem and appends it to sharedItemList. A file URI is used
     * in place, while a content URI is either read through its DATA column or copied into the temp
     * folder as "<index>.jpg" or "<index>.mp4". Items that fail are dropped without a message.
     */
    private void getImage(Uri uri, int index) {
        ImageItem imgIt = new ImageItem();
        Bitmap returnedBitmap = null;
        String uriString = uri.getScheme();

        String mime = "";

        if (uriString.equals("file")) {

            // Video detection for file URIs is a substring test on the whole URI, so any ".mp4"
            // anywhere in the path marks the item as video.
            if (uri.toString().contains(".mp4")) {
                imgIt.isVideo = "yes";

            } else {
                imgIt.isVideo = "no";
            }

            // Only "%20" is decoded back to a space; other percent escapes stay in the stored
            // path.
            if (uri.toString().contains("%20")) {
                imgIt.imagePath = uri.toString().replaceAll("file://", "").replaceAll("%20", " ");
            } else {
                imgIt.imagePath = uri.toString().replaceAll("file://", "");
            }

            // Shared files that resolve into the app's own data directory are refused and never
            // reach sharedItemList.
            if (isInAppDataDir(imgIt.imagePath)) {
                return;
            }

            dataHandler.sharedItemList.add(imgIt);

        } else if (uriString.equals("content")) {
            BufferedInputStream bis = null;
            byte[] imgData;

            Cursor cursor = null;
            try {

                // DATA is the first column in this projection, which is the index compared against
                // below.
                String[] proj = {MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.MIME_TYPE};
                cursor = getApplicationContext().getContentResolver().query(
                        uri, proj, null, null, null);

                // The MIME type decides between the image and video paths; if the query throws,
                // mime becomes null.
                ContentResolver cR = SplashActivity.this.getContentResolver();
                mime = cR.getType(uri);
            } catch (Exception e) {

                e.printStackTrace();
                mime = null;
            }

            if (mime.contains("image")) {
                imgIt.isVideo = "no";
            } else if (mime.contains("video")) {
                imgIt.isVideo = "yes";

            }
            // An empty or null cursor adds nothing for this URI.
            if (cursor != null && cursor.getCount() != 0) {
                String imgPath = "";
                int columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();

                // No file path available, copy the content from the stream
                if (columnIndex == 0) {

                    try {
                        bis = new BufferedInputStream(getContentResolver()
                                .openInputStream(uri));
                        if (imgIt.isVideo.equalsIgnoreCase("no")) {


                            try {
                                imgData = DataHandler.readFully(bis);
                            } catch (Exception e) {
                                e.printStackTrace();
                                imgData = null;
                            }
                            // Zero means no EXIF rotation is applied and the decoded bitmap is
                            // saved as is.
                            int orientation = 0;
                            try {
                                orientation = Exif.getOrientation(imgData);

                                returnedBitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Bitmap rotatedBitmap;
                            if (orientation == 0) {
                                rotatedBitmap = returnedBitmap;
                            } else {
                                rotatedBitmap = dataHandler.rotateImage(returnedBitmap, orientation);
                            }


                            // The index is the caller's 1-based position, so the third shared item
                            // becomes ".../Temp/3.jpg" and names do not collide within one share.
                            imgIt.imagePath = DataHandler.getImageData_Pref(getApplicationContext(), "PlannTempImagePath") + "/" + index + ".jpg";

                            File file = new File(imgIt.imagePath);
                            String result = dataHandler.saveBitmapToPlannFolder(file, rotatedBitmap);

                            // The item is listed only when the save reports "OK", so a failed
                            // write leaves no entry pointing at a missing file.
                            if (result.equalsIgnoreCase("OK")) {
                                dataHandler.sharedItemList.add(imgIt);
                            }
                            returnedBitmap.recycle();
                            rotatedBitmap.recycle();
                        } else {
                            if (imgIt.isVideo.equalsIgnoreCase("yes")) {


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

                    }


                } else {
                    imgPath = cursor.getString(columnIndex);
                    imgIt.imagePath = imgPath;
                    // A null DATA value, or a path inside the app's data directory, is skipped.
                    if (imgPath != null && !isInAppDataDir(imgPath)) {
                        dataHandler.sharedItemList.add(imgIt);
                    }
                }

            }
            // The cursor is closed on every content path once reading is done.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Handles a SEND_MULTIPLE intent. Batches larger than the OTHER_APPS_IMAGE_COUNT resource are
     * refused as a whole; otherwise each URI is imported in order and the save task is then
     * started.
     */
    void handleSendMultipleImages(Intent intent) {
        imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

        if (imageUris != null) {

            int limit = getResources().getInteger(R.integer.OTHER_APPS_IMAGE_COUNT);
            if (imageUris.size() > limit) {
                // Warn user
                Toast.makeText(getApplicationContext(), "Can't share more than 5 media items. ", Toast.LENGTH_LONG).show();
            } else {

                showProgressBar();
                // Cleared first so items from an earlier share do not mix into this one.
                dataHandler.sharedItemList.clear();
                String externalPath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "Android/data/"
                        + getPackageName() + "/.Plann_That/Temp";

                // The temp path must be stored before the loop, because getImage reads it back
                // from this preference to build each file name.
                DataHandler.setImageData_Pref(getApplicationContext(), "PlannTempImagePath", "" + externalPath);

                File f = new File(DataHandler.getImageData_Pref(getApplicationContext(), "PlannTempImagePath"));

                if (!f.exists() && !f.isDirectory()) {
                    f.mkdirs();
                }

                try {

                    // An exception here stops the remaining URIs, but the save task below still
                    // runs on whatever was already collected.
                    for (int x = 0; x < imageUris.size(); x++) {
                        Uri uri = imageUris.get(x);
                        // x + 1 makes the file names start at 1 rather than 0.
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

    private void translateAndShow() {

        // Posted so the animation starts after the view has been laid out.
        splash.post(new Runnable() {
            @Override
            public void run() {
                splash.animate().translationY(-translationHeight).scaleY(.25f).scaleX(.25f)
                        .setDuration(splashShrinkDuration).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // The billing bind, user routing and trial check all wait until the shrink
                        // animation finishes.
                        splash.setVisibility(View.VISIBLE);

                        Intent serviceIntent =
                                new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        serviceIntent.setPackage("com.android.vending");
                        getApplicationContext().bindService(serviceIntent, mServiceConn, BIND_AUTO_CREATE);


                        // Routing by user count runs first; the premium and trial checks below run
                        // as well in both cases.
                        if (appManager.getAllUsersInApp().size() > 0) {

                            gotoPlanGridActivity();

                        } else {
                            animateBlur();
                        }

                        try {

                            // Premium-forever users skip the trial check; otherwise the trial
                            // screen appears only when the trial is not flagged over and no time
                            // remains.
                            boolean isPremiumForeverUser = DataHandler.getValue(getApplicationContext(), "IsPremiumForeverUser");

                            if (isPremiumForeverUser) {
                                showLoginOrAddMedia();
                            } else {
                                boolean isFreeTrialOver = DataHandler.getValue(getApplicationContext(), "IsFreeTrialOver");

                                if (!isFreeTrialOver) {

                                    if (DataHandler.getRemainingTrialPeriodTime(getApplicationContext()) > 0) {
                                        showLoginOrAddMedia();
                                    } else {

                                        // Posted so the fragment is added on a later pass of the
                                        // main loop. State loss is allowed because this can run
                                        // after the activity has saved its state.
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
                        // Runs on the thread pool, so pending work does not queue behind other
                        // AsyncTasks on the default serial executor.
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
     * Zero users shows the no-login alert. One user either handles a SEND/SEND_MULTIPLE intent or
     * opens the add-media screen. More than one slides up the user list to choose from.
     */
    private void setUserNametoChoose(final Intent intent) throws NullPointerException {

        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> usersNames = appManager.getUsersNameInApp();
        int usernamesSize = usersNames.size();

        if (usernamesSize == 0) {
            noUserLoginAlert();
        } else if (usernamesSize == 1) {
            if (intent != null && intent.getStringExtra("used") == null
                    && (intent.getAction().equalsIgnoreCase("android.intent.action.SEND"))
                    || (intent.getAction().equalsIgnoreCase("android.intent.action.SEND_MULTIPLE"))) {
                checkForSendIntent(intent);
            } else {

                if (dataHandler != null) {
                    dataHandler.addMediaFragment(this, true, "NO", "NO");
                }

            }
        } else if (usernamesSize > 1) {
            final Animation up_bottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
            usersListContainer.startAnimation(up_bottom);
            usersListContainer.setVisibility(View.VISIBLE);

            // The returned list is not used here; the adapter reads dataHandler.usersLogedInn.
            appManager.getUsersNameInApp();
            usersNameAdapter = new UsersSplashAdapter(this, true, dataHandler.usersLogedInn, usersNameAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(usersNameAdapter);

            cancelbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    hideUserList();
                }
            });


        }

    }


    /**
     * The strategy path opens Repost without any storage-permission check. The gallery path
     * requires WRITE_EXTERNAL_STORAGE and otherwise requests it with STORAGE_PER.
     */
    public void checkForPermission(boolean isCarousel, String StoryActivity, String fromStrategy) {
        if ((fromStrategy != null) && fromStrategy.equalsIgnoreCase("YES")) {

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
                // Set before the gallery starts so the grid fragment can tell it is returning from
                // it.
                PlanGridFragment3.backFromCGA = true;
                startActivity(intent);
                // Finishes the grid activity through its static reference as soon as the gallery
                // is launched.
                PlanGridActivity.gactivity.finish();

            } else {
                requestPermissionInApp(STORAGE_PER);
            }
        }

    }

    /**
     * The list is hidden and usersToNotRemove cleared only when the slide-down animation ends, not
     * when it starts.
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
     * Shows the user list so exactly one account can be kept after a purchase. Cancel is hidden
     * and OK starts disabled, so the list can only be left through OK.
     */
    public void setUserNametoChooseForOneAccount(String inAppStringValue) {
        // Store and trial fragments are removed first so the list is not covered.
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
                // The trial is marked over and the purchased key set before the checks below read
                // the stored flags.
                DataHandler.setValue(true, getApplicationContext(), "IsFreeTrialOver");
                DataHandler.setValue(true, getApplicationContext(), "" + inAppStringValue);
                // Only the first flag that is true takes effect: it sets the picture limit to 120
                // and removes the other users. If no flag matches, nothing is deleted, but the
                // list still closes.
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
                    // This plan also resets the posted-image counter to "0".
                    DataHandler.setImageData_Pref(getApplicationContext(), "PostedImageCount", "0");

                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    deleteOtherUsersAndLeaveAllPostOfCurrentAccount();

                }


                // Hidden before moving on so the chooser never stays over the next screen.
                hideUserList();
                showLoginOrAddMedia();

            }
        });


    }


}
