/*
 * Shows one planned post or story full-screen in a swipeable pager. From there the user can edit
 * its caption, set or remove a reminder, open the image editor, and share the media to the
 * Instagram app. For personal accounts the item comes from DataHandler's shared post or story
 * maps, chosen by the "is_story" extra; for business pages, FbPagePost or FbPageStory rows are
 * read from the Room database instead. checkForUpdateInData compares the shared item with the
 * tempImageItem snapshot that currentPos() takes, then saves the row through AppManager, refreshes
 * the grid fragment and starts a server file check. Business-page changes go out as JSON container
 * updates that carry the page's access token, and goBack returns to the grid or story screen and
 * flags it to refresh.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.symero.planyourgramScheduler.AWSMobileClientForUpload;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.asyncTask.HttpAsyncTaskToCheckCarouselMediaExistanceSingleImage;
import com.symero.planyourgramScheduler.asyncTask.HttpAsyncTaskToCheckMediaExistanceSingleImage;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.FbPageStory;
import com.symero.planyourgramScheduler.dataHolder.ImageAlarm;
import com.symero.planyourgramScheduler.dataHolder.ImageGalleryResponder;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ImagePostListener;
import com.symero.planyourgramScheduler.dataHolder.PatternEditableBuilder;
import com.symero.planyourgramScheduler.model.PostMediumTable;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.service.AlarmService;
import com.symero.planyourgramScheduler.util.GeneralUtil;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;
import com.symero.planyourgramScheduler.views.Adapters.AccountsImageViewPagerAdapter;
import com.symero.planyourgramScheduler.views.Adapters.StoriesAccountsImageViewPagerAdapter;
import com.symero.planyourgramScheduler.views.Fragments.AccountPagerFragment;
import com.symero.planyourgramScheduler.views.Fragments.ImagePagerFragment;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.PlannStroryGridFragment3;
import com.symero.planyourgramScheduler.views.Fragments.StoryAccountPagerFragment;
import com.symero.planyourgramScheduler.views.ViewPager.GalleryViewPager;
import com.symero.planyourgramScheduler.views.ViewPager.WrapContentHeightViewPager;
import com.symero.planyourgramScheduler.views.custom_tooltips.AmarProgressBar;
import com.symero.planyourgramScheduler.views.edittext.CustomEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overridden currentPos, setGalleryPageChangeEnabled and getGalleryItemAtPosition are the
 * interface methods this screen offers to the code that holds it as a listener or responder.
 */
public class SingleImageActivity2 extends FragmentActivity implements ImagePostListener, ImageGalleryResponder {
    /**
     * Key of the shown item in DataHandler's post or story map. For business-page stories it holds
     * the story id; for business-page posts it is never assigned in onCreate.
     */
    private String id;
    private String album;
    /**
     * Pager page shown first, read from the "pos" extra and 0 when the extra is absent.
     */
    private int startPos;
    /**
     * Pager index last read by the first caption watcher or by currentPos(). The business branch
     * of currentPos() indexes fbPostList with it as it stands, without reading the pager again.
     */
    private int currentPos;
    private LinearLayout back;
    private LinearLayout time;
    private LinearLayout instagram;
    private ImageView postedIcon;
    private LinearLayout schedulelayout;
    private LinearLayout editButton;
    private LinearLayout imagePanel;
    private ImageView captionBtn;
    /** The pager of the screen on show, which the grids refresh after a change. */
    public static ImagePagerAdapter imagePagerAdapter;
    private GalleryViewPager preview;
    private ClipboardManager mClipBoradManager;
    private LinearLayout done;
    private CustomEditText caption;
    /**
     * Built anew by each showDateTimePicker call, and dismissed by the OK button once the time
     * step is confirmed.
     */
    private Dialog datePickerDialog = null;
    private TextView time_text;
    private TextView scheduleText;
    private Typeface proxima;
    /**
     * User data whose id lists turn pager positions into item ids. It stays a fresh, empty
     * UserData for business pages.
     */
    private UserData ud;
    /**
     * True while the dialog shows its date step. The first OK sets it false to move to the time
     * step, and the second OK or any dismissal sets it back to true, so a reopened dialog starts
     * at the date.
     */
    private Boolean datePickerBoolean = true;
    private WrapContentHeightViewPager mViewPager;
    private String mEventStartDateNTime;
    private int eventEndHour;
    private int eventEndMin;
    private int eventEndDay;
    private int eventEndMonth;
    private int eventEndYear;
    private Button ok;
    /**
     * Alarm details filled in at the second OK of the picker and handed field by field to
     * AlarmService.startAlarm.
     */
    private ImageAlarm ia = new ImageAlarm();
    private LinearLayout schedule_color;
    private LinearLayout buttonView;
    private RelativeLayout singleImageRoot;
    private LinearLayout timeLayout;
    /**
     * Set to true once a reminder is saved in this screen. A long press then clears the reminder
     * through mIm and also cancels the alarm by mIm.imageId.
     */
    private Boolean TimeChanged = false;
    /**
     * Path from the "image_path" extra. The pager uses it as the image of every page that is not a
     * carousel.
     */
    public String image_path;
    /**
     * Item that the reminder picker, the reminder removal and the second caption watcher write to.
     * For personal accounts it comes from DataHandler's temp item list by id; for business pages
     * it stays a blank ImageItem.
     */
    private ImageItem mIm;
    private ImageItem currentItem;
    private AppManager appManager;
    /**
     * Business-page posts that back the pager; stories are converted to posts first. Index 0 feeds
     * the reminder and caption labels and the schedule update request.
     */
    List<FbPagePost> fbPostList;
    boolean isBussinessPage = false;

    private DataHandler dataHandler;
    /**
     * "YES" for stories and "NO" otherwise. It is passed to DataHandler on each lookup to pick the
     * story or the post map and id list.
     */
    private String fromStoryActivity = "NO";
    AmarProgressBar amarProgressBar;
    private ImageView editImage, editIcon;
    private CustomFontTextView editingLabel;
    private CustomFontTextView IGLabel;
    private String userId;
    /**
     * Copy of the current item's caption, posted, postDate and reminder values taken by
     * currentPos(). checkForUpdateInData treats any difference from it as a change that needs
     * saving.
     */
    private ImageItem tempImageItem;
    private LinearLayout _upgradeBtnForImgEditing;
    private RelativeLayout _upgradePopupForImageEditingFeature;
    private HttpAsyncTaskToCheckMediaExistanceSingleImage httpAsyncTaskToCheckMediaExistanceSingleImage;
    private HttpAsyncTaskToCheckCarouselMediaExistanceSingleImage httpAsyncTaskToCheckCarouselMediaExistanceSingleImage;
    /**
     * The "items" extra. For personal accounts its size is the pager count, and its first entry
     * becomes the alarm image.
     */
    private ArrayList<String> itemslist;
    /**
     * Business-page container id kept as text; onCreate parses it to an int for the post lookup,
     * so it must be numeric on that path.
     */
    private String containerID = "";

    /**
     * Reads the extras, resolves the item from the shared maps or the database, fills the reminder
     * label and caption, then creates the pager and wires the buttons. The map and database
     * lookups come first because the label and caption code below reads the item they return.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);

        dataHandler = DataHandler.getInstance();
        // reEntry stays false while this screen is open; goBack sets it, or reStoryEntry for
        // stories, to true when handing control back to the grid.
        dataHandler.reEntry = false;
        amarProgressBar = AmarProgressBar.getInstance(this);

        appManager = (AppManager) getApplication();
        image_path = getIntent().getStringExtra("image_path");
        // Only the exact extra text "1" marks a business page; any other value takes the
        // personal-account path everywhere below.
        isBussinessPage = getIntent().getStringExtra("is_bussiness_page").equals("1");
        itemslist = getIntent().getStringArrayListExtra("items");

        if (getIntent() != null) {
            userId = getIntent().getStringExtra("user_id");
            Log.d("user id if : ", " TEST : " + userId);

            if (getIntent().getStringExtra("is_story") != null) {
                fromStoryActivity = getIntent().getStringExtra("is_story");

                Log.d("fromStoryActivity if : ", " TEST : " + fromStoryActivity);
            }
        }

        if (isBussinessPage) {
            fbPostList = new ArrayList<>();
            // For business-page posts the container id arrives as the intent's action string. For
            // business-page stories both containerID and id are taken from the "id" extra instead.
            containerID = getIntent().getAction();

            if (fromStoryActivity.equalsIgnoreCase("YES")) {
                this.containerID = getIntent().getStringExtra("id");
                this.id = getIntent().getStringExtra("id");
            }
        } else {
            this.id = getIntent().getStringExtra("id");
        }
        this.album = getIntent().getStringExtra("album");
        this.startPos = getIntent().getIntExtra("pos", 0);
        proxima = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/ProximaNova-Light.otf");
        mIm = new ImageItem();

        ud = new UserData();
        // Stories and posts are kept apart in DataHandler: story items go to userStoryDataMap with
        // tempStoryImageItemList, and post items to userDataMap with tempImageItemList. Business
        // pages skip both and read their rows from the database further down.
        if (userId != null && fromStoryActivity != null && fromStoryActivity.equalsIgnoreCase("YES")) {
            if (!isBussinessPage) {
                ud = dataHandler.userStoryDataMap.get(userId);
                appManager.getAllStoryDataFromDB(this.getBaseContext(), userId);

                mIm = dataHandler.tempStoryImageItemList.get(this.id);
            }
        } else {
            if (!isBussinessPage) {
                Log.d("user id : ", " TEST : " + userId);
                ud = dataHandler.userDataMap.get(userId);
                appManager.getAllDataFromDB(this.getBaseContext(), userId);

                mIm = dataHandler.tempImageItemList.get(this.id);
            }
        }

        try {
            // When a personal-account item is no longer in the chosen map, the user is told it was
            // deleted, and goBack plus finish close the screen. Any exception from the lookup is
            // only printed.
            if (!isBussinessPage && !dataHandler.getDesiredUniversalHashmap(fromStoryActivity).containsKey(this.id)) {
                Toast.makeText(getApplicationContext(), "This image has been deleted from Plann!", Toast.LENGTH_LONG).show();
                goBack();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mClipBoradManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        back = (LinearLayout) findViewById(R.id.back);
        time = (LinearLayout) findViewById(R.id.set_time_image);
        instagram = (LinearLayout) findViewById(R.id.post_instagram);
        postedIcon = (ImageView) findViewById(R.id.postedIcon);
        schedulelayout = (LinearLayout) findViewById(R.id.schedule_color);
        scheduleText = (TextView) findViewById(R.id.schedule_text);
        scheduleText.setTypeface(proxima);
        captionBtn = (ImageView) findViewById(R.id.caption_done);
        preview = (GalleryViewPager) findViewById(R.id.image_preview);
        done = (LinearLayout) findViewById(R.id.done_preview);
        caption = (CustomEditText) findViewById(R.id.image_caption);
        caption.setTypeface(proxima);
        time_text = (TextView) findViewById(R.id.time_text);
        // Found by the same view id as captionBtn, so editIcon and captionBtn refer to one view.
        // Listeners and visibility set through either name act on that single view.
        editIcon = (ImageView) findViewById(R.id.caption_done);
        singleImageRoot = (RelativeLayout) findViewById(R.id.singleImageRoot);
        buttonView = (LinearLayout) findViewById(R.id.buttonView);
        schedule_color = (LinearLayout) findViewById(R.id.schedule_color);

        // image editing
        _upgradeBtnForImgEditing = (LinearLayout) findViewById(R.id.upgradeBtnForImgEditing);
        _upgradePopupForImageEditingFeature = (RelativeLayout) findViewById(R.id.upgradePopupForImageEditingFeature);
        editImage = (ImageView) findViewById(R.id.editImage);
        editButton = (LinearLayout) findViewById(R.id.editButton);
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Carousel items (isCarousel "1") open CarouselImageActivity with the item
                    // under the "ImageItem" extra. All other items open ImageEditingActivity under
                    // "ImageItemObject". Exceptions from the lookup or the launch are printed and
                    // the tap does nothing else.
                    ImageItem im = dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id);
                    if (im.isCarousel != null && im.isCarousel.equalsIgnoreCase("1")) {
                        Intent intentImageEditing = new Intent(SingleImageActivity2.this, CarouselImageActivity.class);
                        intentImageEditing.putExtra("ImageItem", im);
                        startActivity(intentImageEditing);
                    } else {
                        Intent intentImageEditing = new Intent(SingleImageActivity2.this, ImageEditingActivity.class);
                        Log.d("Path : ", " TEST : " + im);
                        intentImageEditing.putExtra("ImageItemObject", im);
                        startActivity(intentImageEditing);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        editingLabel = (CustomFontTextView) findViewById(R.id.editingLabel);
        editingLabel.setText("EDIT IMAGE & SET REMINDER");

        IGLabel = (CustomFontTextView) findViewById(R.id.IGLabel);
        IGLabel.setText("COPY & POST");

        if (!isBussinessPage) {
            try {
                ImageItem im = dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id);
                // An empty postDate means no reminder has been set, so the label invites the user
                // to set one. Otherwise both labels show timeMil through
                // GeneralUtil.getCustomDate.
                if (im.postDate.length() != 0) {
                    time_text.setText(GeneralUtil.getCustomDate(im.timeMil));
                    scheduleText.setText(GeneralUtil.getCustomDate(im.timeMil));
                } else {
                    time_text.setText("Set reminder");
                }
                if (im.caption.length() != 0) {
                    caption.setText(im.caption);
                }
                // The bar turns red with the schedule icon once timeMil lies more than 60000 ms,
                // one minute, in the past. For example, timeMil 0 (no reminder) gives a huge
                // difference and shows red, while a reminder 30 seconds ago still shows blue.
                long timeDifference = System.currentTimeMillis() - im.timeMil;
                if (timeDifference > 60000) {
                    schedulelayout.setBackgroundColor(SingleImageActivity2.this.getResources().getColor(R.color.standard_red));
                    postedIcon.setImageResource(R.drawable.ic_schedule);
                } else {
                    schedulelayout.setBackgroundColor(getResources().getColor(R.color.standard_blue));
                    postedIcon.setImageResource(R.drawable.ic_bigclock);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            long mInitialTime = 0;
            // Business-page stories are looked up by id and converted with convertToPost.
            // Business-page posts are looked up by the container id parsed as an int.
            FacebookApiDatabase db = FacebookApiDatabase.getRoomDatabase(this);
            if (userId != null && fromStoryActivity != null && fromStoryActivity.equalsIgnoreCase("YES")) {
                List<FbPageStory> stories = db.fbPageStoryDAO().getFbPageStory(id);

                for (FbPageStory story : stories) {
                    fbPostList.add(story.convertToPost());
                }
            } else {
                fbPostList.addAll(db.fbPagePostDAO().getFbPagePost(Integer.parseInt(containerID)));
            }

            Log.e("SingleImage2","fbpostListSize: " + fbPostList.size());

            if(fbPostList.size() == 0){
                return;
            }

            FbPagePost post = fbPostList.get(0);

            // scheduledFor can be empty or the literal text "null", and both mean no reminder. In
            // that case mInitialTime stays 0, so the colour check below always finds more than a
            // minute passed and paints the bar red.
            if (post.scheduledFor.equals("") || post.scheduledFor.equals("null")) {
                time_text.setText("Set reminder");
            } else {
                mInitialTime = post.getScheduleTimeInMillis();
                time_text.setText(GeneralUtil.getCustomDate(mInitialTime));
                scheduleText.setText(GeneralUtil.getCustomDate(mInitialTime));
            }

            // The caption is only copied into the edit box when it is neither empty nor the
            // literal text "null".
            if (post.caption.length() == 0 || post.caption.equals("null")) {
            } else {
                caption.setText(post.caption);
            }

            long timeDifference = System.currentTimeMillis() - mInitialTime;

            if (timeDifference > 60000) {
                schedulelayout.setBackgroundColor(SingleImageActivity2.this.getResources().getColor(R.color.standard_red));
                postedIcon.setImageResource(R.drawable.ic_schedule);
            } else {
                schedulelayout.setBackgroundColor(getResources().getColor(R.color.standard_blue));
                postedIcon.setImageResource(R.drawable.ic_bigclock);
            }
        }

        // The adapter is also stored in the static field, so other screens can refresh it. An
        // offscreen limit of 1 keeps one neighbouring page built on each side of the current one.
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this.getSupportFragmentManager());
        imagePagerAdapter = pagerAdapter;
        preview.setAdapter(pagerAdapter);
        preview.setCurrentItem(this.startPos);
        preview.setOffscreenPageLimit(1);

        caption.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refreshes currentPos from the pager, and that value is what the
                // save buttons pass on to saveDataONSingleImage.
                currentPos = preview.getCurrentItem();

                // The tick button appears only while the caption has focus and holds non-blank
                // text; typing only spaces hides it.
                if (caption.hasFocus() && caption.getText().toString().trim().length() != 0)
                    captionBtn.setVisibility(View.VISIBLE);
                else
                    captionBtn.setVisibility(View.GONE);

                try {
                    if (ud.ids.size() > currentPos) {
                        ud.ids.get(currentPos);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Hide the bottom bars while the soft keyboard takes up the screen
        singleImageRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The keyboard counts as open when the part hidden below the visible frame
                        // exceeds 15% of the root height. For example, with a root 2000 px tall
                        // and a visible bottom at 1200, the difference is 800, which is above 300,
                        // so the bottom bars are hidden.
                        Rect r = new Rect();
                        singleImageRoot.getWindowVisibleDisplayFrame(r);
                        int screenHeight = singleImageRoot.getRootView().getHeight();
                        int heightDiff = screenHeight - r.bottom;
                        if (heightDiff > screenHeight * 0.15) {
                            buttonView.setVisibility(View.GONE);
                            schedule_color.setVisibility(View.GONE);
                        } else {
                            buttonView.setVisibility(View.VISIBLE);
                            schedule_color.setVisibility(View.VISIBLE);
                            // When the keyboard is closed, the tick button is hidden as well, even
                            // if the caption still has text.
                            captionBtn.setVisibility(View.GONE);
                        }
                    }
                });

        captionBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    saveDataONSingleImage(caption.getText().toString(), currentPos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // This listener replaces the one set through captionBtn just above, because both names
        // hold the same view. A tap hides the keyboard and clears focus, and the focus listener
        // below then hides the view.
        editIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(caption.getWindowToken(), 0);
                caption.clearFocus();
            }
        });

        caption.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The tick view is shown only while the caption is being edited.
                if (hasFocus) {
                    editIcon.setVisibility(View.VISIBLE);
                } else {
                    editIcon.setVisibility(View.GONE);
                }

            }
        });

        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // goBack hands over to the grid or story screen, and finish then removes this one.
                goBack();

                SingleImageActivity2.this.finish();
            }
        });

        time.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                SingleImageActivity2.this.showDateTimePicker();

            }
        });

        time.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(final View v) {
                // TimeChanged is true only after a reminder was saved in this visit. That branch
                // clears mIm and cancels its alarm; the other branch clears the shared map entry
                // for id and leaves any alarm scheduled.
                if (TimeChanged) {
                    TextView tv = new TextView(SingleImageActivity2.this);
                    tv.setText("Remove");
                    tv.setTextColor(ContextCompat.getColor(SingleImageActivity2.this,
                            R.color.standard_blue));
                    tv.setGravity(Gravity.CENTER);

                    PopupMenu popup = new PopupMenu(SingleImageActivity2.this, v, Gravity.TOP);
                    Menu menu = popup.getMenu();
                    menu.addSubMenu("Remove");
                    menu.getItem(0).setActionView(tv);

                    popup
                            .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {

                                    mIm.postDate = "";
                                    mIm.posted = "0";
                                    mIm.timeMil = 0;
                                    mIm.reminder = "false";
                                    Toast.makeText(getApplicationContext(), "Reminder removed", Toast.LENGTH_SHORT).show();
                                    TimeChanged = false;
                                    // The alarm is cancelled by mIm.imageId, the same key used as
                                    // the map key when the picker stored mIm.
                                    new AlarmService(getApplicationContext()).removeAlarm(mIm.imageId);
                                    // currentPos() snapshots the pager's current item into
                                    // tempImageItem before checkForUpdateInData compares against
                                    // it. Because the snapshot is taken after the fields are
                                    // cleared, it already holds the cleared values.
                                    currentPos();

                                    checkForUpdateInData();

                                    return true;
                                }
                            });
                    popup.show();
                } else {
                    final TextView tv = new TextView(SingleImageActivity2.this);
                    tv.setText("Remove");
                    tv.setTextColor(ContextCompat.getColor(SingleImageActivity2.this,
                            R.color.standard_blue));
                    tv.setGravity(Gravity.CENTER);

                    PopupMenu popup = new PopupMenu(SingleImageActivity2.this, v, Gravity.TOP);
                    Menu menu = popup.getMenu();
                    menu.addSubMenu("Remove");
                    menu.getItem(0).setActionView(tv);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Each field is written through a fresh map lookup of the same id.
                            // Setting isOnServer to "no" makes checkForUpdateInData save and
                            // upload the item whatever its comparison finds.
                            dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(SingleImageActivity2.this.id).postDate = "";
                            dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(SingleImageActivity2.this.id).posted = "0";
                            dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(SingleImageActivity2.this.id).timeMil = 0;
                            dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(SingleImageActivity2.this.id).reminder = "false";
                            dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(SingleImageActivity2.this.id).isOnServer = "no";
                            Toast.makeText(getApplicationContext(), "Reminder removed", Toast.LENGTH_SHORT).show();
                            currentPos();
                            checkForUpdateInData();

                            return true;
                        }
                    });
                    popup.show();
                }

                return true;
            }
        });

        caption.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's Done action is handled: it shows the bottom bars again and
                // saves the caption. Returning false for other actions leaves them to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    buttonView.setVisibility(View.VISIBLE);
                    schedule_color.setVisibility(View.VISIBLE);
                    try {
                        saveDataONSingleImage(caption.getText().toString(), currentPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        instagram.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                PackageManager pm = getPackageManager();
                String packageName = "com.instagram.android";
                // A launch intent exists only when the Instagram app is installed; without it, the
                // else branch sends the user to the store page.
                if (pm.getLaunchIntentForPackage(packageName) != null) {

                    // Business pages are detected here through AppManager by userId, not through
                    // the isBussinessPage flag read from the intent.
                    if (appManager.isBusinessPage(userId)) {
                        FbPagePost post = fbPostList.get(preview.getCurrentItem());
                        String plannPath = dataHandler.getImageData_Pref(SingleImageActivity2.this, "PlannImagePath");
                        // The expected local copy lives in the folder path stored in DataHandler's
                        // image preferences and is named after the post id with a .jpg extension.
                        String fileNameWithDir = plannPath + "/" + post.getPostId() + ".jpg";
                        File file = new File(fileNameWithDir);
                        ImageItem im = new ImageItem();
                        im.imagePath = fileNameWithDir;
                        im.isVideo = "no";
                        im.isCarousel = post.isCarousel ? "1" : "0";
                        im.isOnServer = "yes";
                        im.isStory = "NO";
                        im.imageId = post.getPostId();
                        im.imageBucketId = "" + post.containerId;

                        // The post type, the file and the item above all come from the page on screen.
                        FbPagePost p = fbPostList.get(preview.getCurrentItem());

                        // Carousel posts are only logged. Video posts go through postVideoFile,
                        // and images are shared at once when the local file exists or are
                        // downloaded first.
                        if (p.isCarousel) {
                            Log.e("Schedule", "carousel file");
                        } else if (p.hasVideo) {
                            Log.e("Schedule", "video file");
                            postVideoFile();
                        } else {
                            if (file.exists()) {
                                postFbImageToInstagram(im);
                            } else {
                                FacebookApiDatabase db = FacebookApiDatabase.getRoomDatabase(SingleImageActivity2.this);
                                List<PostMediumTable> localPostList = db.postMediumTableDAO().getFbPagePostsUsingPostId(post.getPostId());

                                // A URL stored in the local medium table is preferred; the post's
                                // preview URL is used only when no medium row exists for the post
                                // id.
                                if (localPostList.size() > 0) {
                                    im.mediaURL = localPostList.get(0).getUrl();
                                    downloadImageUsingGlideForInstagram(im);
                                } else {
                                    im.mediaURL = post.previewUrl;
                                    downloadImageUsingGlideForInstagram(im);
                                }
                            }
                        }
                    } else {
                        String filePathToSave = null;
                        Intent instaIntent = new Intent();
                        // For carousels the caption is copied to the clipboard so it can be pasted
                        // into the share flow. Each child's server-side file name is collected,
                        // with mp4 for video children and jpg for the rest.
                        if (dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).isCarousel.equals("1")) {
                            instaIntent.setAction(Intent.ACTION_SEND);
                            instaIntent.setPackage("com.instagram.android");
                            dataHandler.copyCaptionTextInClipBoard(getApplicationContext(), caption);

                            String folderName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Plann_Carousel";

                            ArrayList<String> urlImages = new ArrayList<>();
                            // type is overwritten for each child, so after the loop it holds the
                            // media type of the last child, and that one type governs the copy
                            // step and the share intent.
                            String type = "";
                            try {
                                ArrayList<ImageItem> carouselDataFromDBByImageId = appManager.getCarouselDataFromDBByImageId(getApplicationContext(), dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id));
                                for (ImageItem pageAdditionalMediaTable : carouselDataFromDBByImageId) {

                                    if (pageAdditionalMediaTable.isVideo.equalsIgnoreCase("yes")) {
                                        type = "video/*";
                                        filePathToSave = dataHandler.saveFullFileNameInJPGInServer(getBaseContext(), pageAdditionalMediaTable.carouselId, "mp4");
                                    } else {
                                        type = "image/*";
                                        filePathToSave = dataHandler.saveFullFileNameInJPGInServer(getBaseContext(), pageAdditionalMediaTable.carouselId, "jpg");
                                    }

                                    urlImages.add(filePathToSave);
                                    Log.d("ImageUrl to insta:", filePathToSave + "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Each collected file is copied into the carousel folder under a
                                // fresh time stamp: images by decoding and re-saving the bitmap,
                                // videos through saveVideotoPlannFolder.
                                for (String url : urlImages) {
                                    String timeStamp = dataHandler.getTimeStamp();
                                    if (type.contains("image")) {
                                        Bitmap bitmap = dataHandler.getBitmapFromPath(url);
                                        dataHandler.saveBitmapToSdcard(bitmap, dataHandler.getPlannFolderPath(folderName, timeStamp, "jpg"), SingleImageActivity2.this);
                                    } else {
                                        File sourceFile = new File(url);
                                        File plannFile = new File(dataHandler.getPlannFolderPath(folderName, timeStamp, "mp4"));
                                        File plannCopyFile = new File(dataHandler.getPlannFolderPath(folderName, timeStamp, "mp4"));
                                        dataHandler.saveVideotoPlannFolder(plannFile, sourceFile, url, plannCopyFile, true);
                                    }

                                }
                                // The share intent receives the original collected paths, not the
                                // copies. posted is then set to the current time in milliseconds
                                // as text, and any exception in this block is swallowed.
                                DataHandler.createInstagramIntentCarousel(type, urlImages, SingleImageActivity2.this);
                                dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).posted = System.currentTimeMillis() + "";
                            } catch (Exception e) {
                            }
                        }

                        // Single images and videos are shared with ACTION_SEND aimed at the
                        // Instagram package, with the caption copied to the clipboard. posted is
                        // stored as the current milliseconds as text, so checkForUpdateInData sees
                        // it as changed.
                        if (dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).isVideo.equals("no")) {
                            instaIntent.setAction(Intent.ACTION_SEND);
                            instaIntent.setPackage("com.instagram.android");
                            dataHandler.copyCaptionTextInClipBoard(getApplicationContext(), caption);
                            try {
                                String path = dataHandler.saveFullFileNameInJPG(getBaseContext(), id, "jpg");
                                File file = new File(path);
                                Uri uri = dataHandler.getFileUri(getApplicationContext(), file);
                                instaIntent.putExtra(Intent.EXTRA_STREAM, uri);

                                dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).posted = System.currentTimeMillis() + "";
                                Log.d("ImagePosted", dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).posted);

                                postedIcon.setImageResource(R.drawable.ic_bigclock);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            instaIntent.setType("image/*");
                            startActivity(instaIntent);
                        } else if (dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).isVideo.equals("yes")) {
                            instaIntent.setAction(Intent.ACTION_SEND);
                            instaIntent.setPackage("com.instagram.android");
                            dataHandler.copyCaptionTextInClipBoard(getApplicationContext(), caption);
                            try {
                                String path = dataHandler.saveFullFileNameInMp4(getBaseContext(), id, "mp4");
                                File file = new File(path);
                                Uri uri = dataHandler.getFileUri(getApplicationContext(), file);
                                instaIntent.putExtra(Intent.EXTRA_STREAM, uri);

                                dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).posted = System.currentTimeMillis() + "";

                                postedIcon.setImageResource(R.drawable.ic_bigclock);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            instaIntent.setType("video/*");
                            startActivity(instaIntent);
                        }
                        // Runs after either share, so the new posted value is compared with the
                        // snapshot and, if it differs, saved and uploaded.
                        checkForUpdateInData();
                    }
                } else {
                    // The store intent opens in a new task; if no app can handle it, the tap
                    // silently does nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=com.instagram.android"));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        });

        caption.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A second watcher keeps mIm.caption equal to the edit box text on every change
                // and clears any error shown on the field.
                caption.setError(null);
                mIm.caption = s.toString();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    /**
     * Uses the post on screen, and prefers the locally stored medium URL over the post's
     * preview URL. An existing local file is shared straight away. Otherwise the file is fetched
     * from S3 and shared once the transfer reports 100%.
     */
    public void postVideoFile() {
        FbPagePost p = fbPostList.get(preview.getCurrentItem());
        FacebookApiDatabase db = FacebookApiDatabase.getRoomDatabase(SingleImageActivity2.this);
        List<PostMediumTable> localPostList = db.postMediumTableDAO().getFbPagePostsUsingPostId(p.getPostId());

        // The local medium URL replaces previewUrl on the in-memory post before the S3 key is
        // derived from it.
        if (localPostList.size() > 0) {
            p.previewUrl = localPostList.get(0).url;
        }


        // Removing the fixed bucket URL prefix leaves the S3 object key. A previewUrl from another
        // host keeps its full text as the key.
        String s3Key = p.previewUrl.replace("https://s3.amazonaws.com/scheduler-media/", "");
        String folderName = "";
        // Story videos are stored under the story's numeric id, and post videos under the
        // container id, both through the mp4 file name helper.
        if (fromStoryActivity.equalsIgnoreCase("YES")) {
            folderName = dataHandler.saveFullFileNameInMp4(SingleImageActivity2.this, p.id + "", "mp4");
        } else {
            folderName = dataHandler.saveFullFileNameInMp4(SingleImageActivity2.this, p.containerId + "", "mp4");
            // For posts, the S3 key is cut at the first "?" to drop the query string from the
            // preview URL; a URL without one is kept whole.
            s3Key = s3Key.split("\\?")[0];
        }
        final File file = new File(folderName);
        final FbPagePost post = p;
        // An existing file is shared immediately, and its posted time is recorded on the server
        // through the story or post container update.
        if (file.exists()) {
            Uri uri = DataHandler.getFileUri(this, file);
            Intent instaIntent = new Intent();
            instaIntent.setAction(Intent.ACTION_SEND);
            instaIntent.setPackage("com.instagram.android");
            instaIntent.putExtra(Intent.EXTRA_STREAM, uri);
            instaIntent.setType("video/*");
            startActivity(instaIntent);
            String date = DateTimeUtils.formatUtc(new Date());
            if (fromStoryActivity.equalsIgnoreCase("YES")) {
                updateFbStoryContainer(post.id + "", date);
            } else {
                updateFbPostedContainer(post.containerId + "", date);
            }
        } else {
            try {
                AWSMobileClientForUpload awsClient = new AWSMobileClientForUpload();
                // The download writes into the same file whose existence was checked, so a later
                // call for the same post takes the shortcut above.
                awsClient.downloadVideoFile2(SingleImageActivity2.this, s3Key, file, new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        // The progress bar is shown on each state change until the download ends;
                        // it is hidden at 100% progress or on error.
                        if (state != TransferState.COMPLETED && state != TransferState.FAILED) amarProgressBar.showProgressBar();
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        // The ratio is computed in float before scaling. For example, 5242880 of
                        // 10485760 bytes gives 50. If bytesTotal is 0 with some bytes read, the
                        // quotient is infinite, the int cast yields Integer.MAX_VALUE, and the
                        // share branch runs.
                        int percentage = (int) ((float) bytesCurrent / bytesTotal * 100);
                        Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent + " bytesTotal: " + bytesTotal + " " + percentage + "%");
                        // Reaching 100% hides the progress bar, shares the file, and records the
                        // posted time on the matching container.
                        if (percentage >= 100) {
                            amarProgressBar.hideProgressBar();
                            try {
                                Uri uri = DataHandler.getFileUri(SingleImageActivity2.this, file);
                                Intent instaIntent = new Intent();
                                instaIntent.setAction(Intent.ACTION_SEND);
                                instaIntent.setPackage("com.instagram.android");
                                instaIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                instaIntent.setType("video/*");
                                startActivity(instaIntent);
                                Log.d("VideoUrl to insta:", uri + "");

                                // The posted time is sent as a GMT timestamp in the
                                // "yyyy-MM-dd HH:mm:ss" form, as in the branch where the file
                                // already exists.
                                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                                String date = sdf.format(cal.getTime());
                                if (fromStoryActivity.equalsIgnoreCase("YES")) {
                                    updateFbStoryContainer(post.id + "", date + "");
                                } else {
                                    updateFbPostedContainer(post.containerId + "", date + "");
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        ex.printStackTrace();
                        amarProgressBar.hideProgressBar();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens an HTTP GET to fileURL and copies the response body into fileName in 1024-byte chunks.
     * It is meant for a background thread, as DownloadVideo uses it. IOExceptions are only logged,
     * so a failed download can leave a partial or missing file.
     */
    private void downloadFile(String fileURL, String fileName) {

        try {
            URL url = new URL(fileURL);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(true);
            urlConnection.connect();

            FileOutputStream fileOutput = new FileOutputStream(new File(fileName));
            InputStream inputStream = urlConnection.getInputStream();
            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            // The loop stops when read returns 0 or -1. With a blocking stream, read returns -1 at
            // end of stream.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.close();

        } catch (IOException e) {
            Log.d("Error....", e.toString());
        }
    }

    /**
     * Loads the media URL as a bitmap with Glide and saves it under the item's id. It posts to
     * Instagram only when the save reports "OK". The progress bar is hidden when the load fails,
     * once the save has been attempted, or when Glide removes its size callback.
     */
    public void downloadImageUsingGlideForInstagram(ImageItem imageItem) {
        // The progress bar instance is fetched again for this activity before it is shown.
        amarProgressBar = AmarProgressBar.getInstance(this);
        amarProgressBar.showProgressBar();
        Glide.with(SingleImageActivity2.this).asBitmap().load(imageItem.mediaURL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void removeCallback(@NonNull SizeReadyCallback cb) {
                super.removeCallback(cb);
                amarProgressBar.hideProgressBar();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                amarProgressBar.hideProgressBar();
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap is saved under a file name built from the item's id and passed to
                // saveFileToPlannFolder together with imagePath.
                String fileName = dataHandler.saveFullFileNameInJPG(getBaseContext(), imageItem.imageId, "jpg");
                File file = new File(fileName);
                String text = dataHandler.saveFileToPlannFolder(file, resource, imageItem.imagePath);
                amarProgressBar.hideProgressBar();
                // Only the exact result text "OK" leads to the share; any other result just leaves
                // the progress bar hidden.
                if (text.equals("OK")) {
                    postFbImageToInstagram(imageItem);
                }
            }
        });
    }


    /**
     * Copies the caption to the clipboard and records the posted time on the server before opening
     * the share intent for imagePath. Stories are updated by imageId and posts by imageBucketId,
     * the container id. Any exception, including a failing container lookup, is printed and skips
     * the share.
     */
    public void postFbImageToInstagram(ImageItem imageItem) {

        dataHandler.copyCaptionTextInClipBoard(SingleImageActivity2.this, caption);

        try {
            // The timestamp is the current instant in GMT, formatted as "yyyy-MM-dd HH:mm:ss",
            // matching the format postVideoFile sends.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = sdf.format(cal.getTime());
            if (fromStoryActivity.equalsIgnoreCase("YES")) {
                updateFbStoryContainer(imageItem.imageId + "", date + "");
            } else {
                updateFbPostedContainer(imageItem.imageBucketId + "", date + "");
            }

            dataHandler.createInstagramIntent("image/*", imageItem.imagePath, SingleImageActivity2.this);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the first story row for postId and resends its stored fields with the new posted_at
     * through the story API. Nothing is sent when no row is found or no page user exists for
     * userId, and the response callback ignores its result.
     */
    public void updateFbStoryContainer(String postId, String postedAt) {

        FacebookApiDatabase db = FacebookApiDatabase.getRoomDatabase(SingleImageActivity2.this);
        List<FbPageStory> fbPageStory = db.fbPageStoryDAO().getFbPageStory(postId);
        if (fbPageStory.size() > 0) {
            FbPageStory p = fbPageStory.get(0);
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("account_id", p.accountId);
                requestBody.put("user_id", p.userId);
                // Stored values equal to the literal text "null" are sent as empty strings for
                // caption and scheduled_for.
                requestBody.put("caption", p.caption.equals("null") ? "" : p.caption);
                requestBody.put("preview_url", p.previewUrl);
                requestBody.put("scheduled_for", p.scheduledFor.equals("null") ? "" : p.scheduledFor);
                requestBody.put("posted_at", postedAt);
                requestBody.put("is_carousel", p.isCarousel);
                requestBody.put("from_strategy", p.fromStrategy);
                requestBody.put("thumb_url", p.thumbUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("container update", "request: " + requestBody);
            List<UserDetails> usersList = appManager.getFbPageWithUsingUserId(SingleImageActivity2.this, userId);
            // The update is sent only on the story path, with the access token of the first page
            // user found for userId.
            if (usersList.size() > 0 && fromStoryActivity.equalsIgnoreCase("YES")) {
                ApiCalls.StoryRequests.updateStoryContainerWithListner(usersList.get(0).getAccessToken(), p.id + "", requestBody, result -> {
                });
            }
        }
    }

    /**
     * Reads the post by the numeric container id and its first medium row, then sends both with
     * the current caption and the new posted_at. The local post row is saved only after the
     * request has been handed to ApiCalls. A non-numeric id throws NumberFormatException, and a
     * missing post or medium row throws IndexOutOfBoundsException to the caller.
     */
    public void updateFbPostedContainer(String containerId, String postedAt) {
        FacebookApiDatabase db = FacebookApiDatabase.getRoomDatabase(SingleImageActivity2.this);
        FbPagePost post = db.fbPagePostDAO().getFbPagePost(Integer.parseInt(containerId)).get(0);
        List<PostMediumTable> mediaImage = db.postMediumTableDAO().getFbPagePosts(containerId);
        PostMediumTable p = mediaImage.get(0);

        JSONObject requestBody = new JSONObject();
        try {

            // postedAt is set on the in-memory post here, but it reaches the database only in the
            // insert further down, when a page user exists.
            post.postedAt = postedAt;

            requestBody.put("id", p.id);
            requestBody.put("account_id", post.accountId);
            requestBody.put("user_id", post.userId);
            // The caption comes from the edit box, so unsaved typing is sent too, and the same
            // text is stored on the local row.
            requestBody.put("caption", caption.getText().toString());
            requestBody.put("preview_url", p.previewUrl);
            requestBody.put("scheduled_for", post.scheduledFor.equals("null") ? "" : post.scheduledFor);
            requestBody.put("posted_at", postedAt);
            requestBody.put("is_carousel", post.isCarousel);
            requestBody.put("from_strategy", post.fromStrategy);
            requestBody.put("thumb_url", p.thumbUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<UserDetails> usersList = appManager.getFbPageWithUsingUserId(SingleImageActivity2.this, userId);
        // Without a page user for userId, neither the request nor the local save happens.
        if (usersList.size() > 0) {
            ApiCalls.PostRequests.updateContainer(usersList.get(0).getAccessToken(), post.containerId + "", requestBody);
            post.caption = caption.getText().toString();
            db.fbPagePostDAO().insert(post);
        }
    }


    /**
     * Hides any open keyboard and lets AppManager check the database for posted images to delete
     * each time the screen returns to the foreground. Each step's exceptions are printed
     * separately, so one failing does not skip the other.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(caption.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (appManager != null) {
                appManager.checkDataBaseToDeletePostedImages(appManager, this.getBaseContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * goBack's failures are caught so that finish() runs in every case.
     */
    public void done() {

        try {
            goBack();
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }

    /**
     * Blank captions are ignored. Otherwise the trimmed text is stored on the shared item for id,
     * and the keyboard, focus and tick button are cleared. The currentPos argument is not read.
     */
    public void saveDataONSingleImage(String captionString, int currentPos) {
        try {
            if (captionString.trim().length() != 0) {
                if (dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(SingleImageActivity2.this.id) != null) {
                    dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(SingleImageActivity2.this.id).caption = captionString.toString().trim();

                    if (!captionString.trim().equalsIgnoreCase(dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(SingleImageActivity2.this.id).caption.trim())) {
                        dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(SingleImageActivity2.this.id).isOnServer = "no";

                        // The builder styles each @ followed by word characters in the caption
                        // field, for example @name.
                        PatternEditableBuilder builder = new PatternEditableBuilder();
                        builder.addPattern(Pattern.compile("\\@(\\w+)"))
                                .into(caption, captionString.toString().trim());
                        checkForUpdateInData();

                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(caption.getWindowToken(), 0);
                    caption.clearFocus();
                    captionBtn.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-step dialog: the first OK swaps the date picker for the time picker, and the
     * second OK stores the reminder, schedules the alarm and updates the labels. The dismiss
     * listener resets datePickerBoolean, so a reopened dialog always starts at the date step.
     */
    public void showDateTimePicker() {

        AlertDialog.Builder datePickerDialogBuilder = new AlertDialog.Builder(this);
        View dialoglayout = getLayoutInflater().inflate(R.layout.date_and_time_picker_layout, null);
        datePickerDialogBuilder.setView(dialoglayout);

        final DatePicker datePicker = (DatePicker) dialoglayout.findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) dialoglayout.findViewById(R.id.time_picker);
        // One second before now keeps today selectable while blocking earlier days.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        timePicker.setIs24HourView(true);

        // The OK button is only re-checked when the chosen date is today: it is enabled for a time
        // strictly later than now. With the clock at 14:30, picking 14:31 enables it, while 14:30
        // or 13:59 disables it. On other days the button keeps its last state.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hh, int mm) {
                Calendar curCalendar = Calendar.getInstance();
                int currHour = curCalendar.get(Calendar.HOUR_OF_DAY);
                int currMin = curCalendar.get(Calendar.MINUTE);
                int currDay = curCalendar.get(Calendar.DAY_OF_MONTH);
                int currYear = curCalendar.get(Calendar.YEAR);
                int currMonth = curCalendar.get(Calendar.MONTH);

                int sltMonth = datePicker.getMonth();
                int sltDay = datePicker.getDayOfMonth();
                int sltYear = datePicker.getYear();

                if (sltMonth == currMonth && sltYear == currYear && sltDay == currDay) {
                    if (hh > currHour) {
                        ok.setEnabled(true);
                    } else if (hh == currHour) {
                        if (mm > currMin) {
                            ok.setEnabled(true);
                        } else {
                            ok.setEnabled(false);
                        }
                    } else {
                        ok.setEnabled(false);
                    }
                }

            }
        });
        ok = (Button) dialoglayout.findViewById(R.id.datePickerButton);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the label text contains the lowercase "set", the pickers are preloaded from
                // mIm.postDate. That value is split at the space into "yyyy-MM-dd" and "HH:mm"
                // parts, and the month is made zero-based; for example, month 3 becomes index 2
                // for DatePicker.
                if (time_text.getText().toString().contains("set")) {
                    String time = mIm.postDate;
                    String[] split = time.split(" ");
                    String date1 = split[0];
                    String time1 = split[1];
                    String[] datesplit = date1.split("-");
                    String[] timesplit = time1.split(":");
                    int newyear = Integer.parseInt(datesplit[0]);
                    int newmonth = Integer.parseInt(datesplit[1]) - 1;
                    int newday = Integer.parseInt(datesplit[2]);

                    int newhour = Integer.parseInt(timesplit[0]);
                    int newmin = Integer.parseInt(timesplit[1]);
                    datePicker.init(newyear, newmonth, newday, null);
                    timePicker.setCurrentHour(newhour);
                    timePicker.setCurrentMinute(newmin);
                }


                // First press: hide the date step and show the time step, then return without
                // saving anything.
                if (datePickerBoolean) {

                    datePicker.setVisibility(View.GONE);
                    timePicker.setVisibility(View.VISIBLE);
                    datePickerBoolean = false;

                    return;

                } else {

                    datePickerBoolean = true;

                    eventEndHour = timePicker.getCurrentHour();
                    eventEndMin = timePicker.getCurrentMinute();
                    eventEndYear = datePicker.getYear();
                    eventEndMonth = datePicker.getMonth();
                    eventEndDay = datePicker.getDayOfMonth();
                    Calendar cal = Calendar.getInstance();
                    // The chosen time is taken in the device time zone with seconds set to 0.
                    // Milliseconds keep the value of the moment the Calendar was created.
                    cal.set(eventEndYear, eventEndMonth, eventEndDay, eventEndHour, eventEndMin, 00);

                    String eventStartDate = GeneralUtil.getFormattedDateTime(cal.getTime());

                    ia = new ImageAlarm();
                    ia.caption = caption.getText().toString();
                    ia.firstTime = cal.getTimeInMillis();
                    // The alarm image is always the first entry of the "items" extra, whatever
                    // page is shown.
                    ia.image = itemslist.get(0);
                    ia.time = eventStartDate;
                    ia.id = id;
                    ia.isStory = fromStoryActivity;


                    mIm.postDate = eventStartDate;
                    mIm.timeMil = cal.getTimeInMillis();
                    mIm.posted = "false";
                    mIm.reminder = "true";
                    // mIm is stored in the shared map under its own imageId, and posted "false"
                    // with reminder "true" marks it as scheduled but not yet shared.
                    dataHandler.getDesiredUniversalHashmap(fromStoryActivity).put(mIm.imageId, mIm);

                    AlarmService alarmService = new AlarmService(getApplicationContext());
                    // The business flag is passed to AlarmService as "1" or "0", in the same way
                    // as the intent extra that opened this screen.
                    alarmService.startAlarm(ia.firstTime, ia.image, ia.id, ia.caption, ia.time, userId, ia.isStory, (isBussinessPage) ? "1" : "0");

                    time_text.setText(GeneralUtil.getCustomDate(ia.firstTime));
                    scheduleText.setText(GeneralUtil.getCustomDate(ia.firstTime));
                    // A time already past when OK is pressed, such as the current minute, is
                    // coloured red, otherwise blue.
                    if (ia.firstTime < System.currentTimeMillis()) {
                        schedulelayout.setBackgroundColor(SingleImageActivity2.this.getResources().getColor(R.color.standard_red));
                    } else {
                        schedulelayout.setBackgroundColor(SingleImageActivity2.this.getResources().getColor(R.color.standard_blue));
                    }

                    // Setting TimeChanged lets a later long press cancel this alarm.
                    TimeChanged = true;

                    datePickerDialog.dismiss();

                    // Business pages also send the new schedule to the server, because their posts
                    // are not kept in the shared maps.
                    if (isBussinessPage) {
                        sendPostUpdateRequestToServer(eventStartDate);
                    }
                }
            }
        });

        datePickerDialogBuilder.setTitle("Set post date and time");
        // When mEventStartDateNTime holds a date, both pickers start at it instead of today.
        if (mEventStartDateNTime != null && mEventStartDateNTime.length() > 0) {
            Date date = GeneralUtil.getDateFromString(mEventStartDateNTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
        }

        datePickerDialog = datePickerDialogBuilder.create();
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                datePickerBoolean = true;
            }

        });
        datePickerDialog.show();
    }

    /**
     * Sends the first business post with a new scheduled_for, reusing its other stored fields.
     * Only the in-memory post changes, and nothing is sent without a page user for userId.
     */
    public void sendPostUpdateRequestToServer(String eventStartDate) {

        FbPagePost p = fbPostList.get(0);

        try {
            // eventStartDate is parsed as "dd-MM-yyyy HH:mm:ss" and written back as "yyyy-MM-dd
            // HH:mm:ss", both in the device time zone. If parsing fails, scheduledFor keeps its
            // previous value.
            Date date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(eventStartDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            p.scheduledFor = sdf.format(date).toString();
            Log.e("schedule", "formated: " + sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("account_id", p.accountId);
            requestBody.put("user_id", p.userId);
            // Caption and posted_at values equal to the literal text "null" go out as empty
            // strings.
            requestBody.put("caption", p.caption.equals("null") ? "" : p.caption);
            requestBody.put("preview_url", p.previewUrl);
            requestBody.put("scheduled_for", p.scheduledFor);
            requestBody.put("posted_at", p.postedAt.equals("null") ? "" : p.postedAt);
            requestBody.put("is_carousel", p.isCarousel);
            requestBody.put("from_strategy", p.fromStrategy);
            requestBody.put("thumb_url", p.thumbUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FacebookApiDatabase.getRoomDatabase(this);

        List<UserDetails> usersList = appManager.getFbPageWithUsingUserId(SingleImageActivity2.this, userId);
        if (usersList.size() > 0) {
            ApiCalls.PostRequests.updatePostContainerWithListner(usersList.get(0).getAccessToken().toString(), p.containerId + "", requestBody, result -> {
            });
        }
    }

    /**
     * Builds one ImagePagerFragment per page from Bundle arguments. Business pages draw each page
     * from fbPostList, while personal accounts describe every page with the single shared item for
     * id.
     */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<String> itemList;
        ArrayList<String> itemsId;

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new ImagePagerFragment();
            Bundle args = new Bundle();

            // Business post pages send the post id as "id" and the container id as
            // "image_bucket_id". For stories, both keys are overwritten with the story's numeric
            // id.
            if (isBussinessPage) {
                FbPagePost post = fbPostList.get(position);
                args.putString("id", post.getPostId());
                args.putString("user", userId);
                args.putString("is_carousel", post.isCarousel ? "1" : "0");
                args.putString("caption", post.caption);
                args.putString("image", post.previewUrl);
                args.putString("image_bucket_id", post.containerId + "");
                args.putString("is_video", fbPostList.get(position).hasVideo ? "yes" : "no");

                if (fromStoryActivity.equals("YES")) {
                    args.putString("from_story", "YES");
                    args.putString("id", post.id + "");
                    args.putString("image_bucket_id", post.id + "");
                } else {
                    args.putString("from_story", "NO");
                }
            } else {
                // Every personal-account page gets the same id, caption and video and carousel
                // flags, taken from the item for id, whatever the position.
                args.putString("id", id);
                args.putString("image", image_path);
                args.putString("user", userId);
                args.putString("is_video", dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).isVideo);
                args.putString("is_carousel", dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).isCarousel);
                args.putString("caption", dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).caption);

                // Carousel pages show the first child's server-side file, named as the item id at
                // this position followed by "_0". Other pages show the image_path extra.
                if (dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).isCarousel != null &&
                        dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id).isCarousel.equalsIgnoreCase("1")) {
                    args.putString("image", dataHandler.saveFullFileNameInJPGInServer(getBaseContext(), dataHandler.getDesiredIDsArrayList(ud, fromStoryActivity).get(position) + "_0", "jpg"));
                } else {
                    args.putString("image", image_path);
                }
            }
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows fbPostList for business pages and the "items" extra
            // otherwise.
            if (isBussinessPage) {
                return fbPostList.size();
            } else {
                return itemslist.size();
            }
        }
    }

    @Override
    public void setGalleryPageChangeEnabled(boolean enabled) {
        preview.setPagingEnabled(enabled);
    }

    @Override
    public String getGalleryItemAtPosition(int position) {
        return null;
    }


    /**
     * Refreshes the edit button for the current page and, for personal accounts, takes the
     * tempImageItem snapshot that checkForUpdateInData compares against. Calling it after changing
     * the item makes the snapshot include that change.
     */
    @Override
    public void currentPos() {

        try {
            // On business pages only the edit button is updated, using the stored currentPos
            // without rereading the pager; video posts cannot be edited.
            if (appManager.isBusinessPage(userId)) {
                if (fbPostList.get(currentPos).hasVideo) {
                    editButton.setEnabled(false);
                    editImage.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon_grey));
                } else {
                    editButton.setEnabled(true);
                    editImage.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon));
                }
            } else {
                // The pager position is mapped to an item id through the story or post id list of
                // ud, and that item is then looked up in the shared map.
                currentPos = preview.getCurrentItem();
                ImageItem im = dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(dataHandler.getDesiredIDsArrayList(ud, fromStoryActivity).get(currentPos));
                // Field values are copied into a new ImageItem, so later edits to the shared item
                // do not change the snapshot.
                tempImageItem = new ImageItem();
                tempImageItem.caption = im.caption;
                tempImageItem.imageBucket = im.imageBucket;
                tempImageItem.imageId = im.imageId;
                tempImageItem.imagePath = im.imagePath;
                tempImageItem.postDate = im.postDate;
                tempImageItem.posted = im.posted;
                tempImageItem.userName = im.userName;
                tempImageItem.isVideo = im.isVideo;
                tempImageItem.timeMil = im.timeMil;
                tempImageItem.reminder = im.reminder;
                tempImageItem.isStory = im.isStory;

                // Videos grey out the edit icon and disable the button, because editing opens an
                // image editor.
                if (tempImageItem.isVideo.equals("yes")) {
                    editButton.setEnabled(false);
                    editImage.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon_grey));
                } else {
                    editButton.setEnabled(true);
                    editImage.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon));
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (PlanGridActivity.gactivity == null) {
                Intent int1 = new Intent(this, PlanGridActivity.class);
                startActivity(int1);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Returns to the story or plan grid, removes ids listed in noItemsList from the shared map and
     * id list, and refreshes the current account page. Any exception stops the remaining steps and
     * is only printed.
     */
    public void goBack() {

        try {
            // When the target activity is already running, it is reached with CLEAR_TOP and its
            // grid fragment's backFromS2 flag is set; otherwise a new one is started with the user
            // id.
            if (fromStoryActivity != null && fromStoryActivity.equalsIgnoreCase("YES")) {
                if (StoriesActivity.storyActivity == null) {
                    Intent in = new Intent(this, StoriesActivity.class);
                    in.putExtra("user_id", userId + "");
                    startActivity(in);
                } else {
                    if (PlannStroryGridFragment3.fragment != null) {
                        PlannStroryGridFragment3.backFromS2 = true;
                    }

                    Intent in = new Intent(this, StoriesActivity.class);
                    in.putExtra("user_id", userId + "");
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                }

                // ud is reloaded from the map for userId. If there is no entry, the
                // NullPointerException is caught at the end and the refresh steps are skipped.
                ud = dataHandler.userStoryDataMap.get(userId);
                if (!ud.noItemsList.isEmpty()) {
                    for (int i = 0; i < ud.noItemsList.size(); i++) {
                        dataHandler.getDesiredUniversalHashmap(fromStoryActivity).remove(ud.noItemsList.get(i));
                        ud.storyIds.remove(ud.noItemsList.get(i));
                    }
                }
                dataHandler.reStoryEntry = true;
            } else {
                if (PlanGridActivity.gactivity == null) {
                    Intent in = new Intent(this, PlanGridActivity.class);
                    in.putExtra("user_id", userId + "");
                    startActivity(in);
                } else {
                    if (PlanGridFragment3.fragment != null) PlanGridFragment3.backFromS2 = true;

                    Intent in = new Intent(this, PlanGridActivity.class);
                    in.putExtra("user_id", userId + "");
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                }

                ud = dataHandler.userDataMap.get(userId);
                if (!ud.noItemsList.isEmpty()) {
                    for (int i = 0; i < ud.noItemsList.size(); i++) {
                        dataHandler.getDesiredUniversalHashmap(fromStoryActivity).remove(ud.noItemsList.get(i));
                        ud.ids.remove(ud.noItemsList.get(i));
                    }
                }
                dataHandler.reEntry = true;
            }

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(singleImageRoot.getWindowToken(), 0);

            // posted "0" is the value the long-press removal writes. In that case only the current
            // account page is reloaded; otherwise the whole account swipe view adapter is
            // refreshed.
            if (dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(dataHandler.getDesiredIDsArrayList(ud, fromStoryActivity).get(preview.getCurrentItem())).posted.equalsIgnoreCase("0")) {

                if (fromStoryActivity.equalsIgnoreCase("YES")) {
                    if (PlannStroryGridFragment3.storyAccountSwipeView != null) {
                        StoryAccountPagerFragment fragment = (StoryAccountPagerFragment) ((StoriesAccountsImageViewPagerAdapter) PlannStroryGridFragment3.storyAccountSwipeView.getAdapter()).getItem(PlannStroryGridFragment3.storyAccountSwipeView.getCurrentItem());
                        appManager = (AppManager) (this).getApplication();
                        fragment.onUpdateStoryView(this, appManager, userId);
                    }
                } else {
                    if (PlanGridFragment3.accountSwipeView != null) {
                        AccountPagerFragment fragment = (AccountPagerFragment) ((AccountsImageViewPagerAdapter) PlanGridFragment3.accountSwipeView.getAdapter()).getItem(PlanGridFragment3.accountSwipeView.getCurrentItem());
                        appManager = (AppManager) (this).getApplication();
                        fragment.onUpdateView(this, appManager, userId);
                    }
                }
            } else {
                dataHandler.refreshAccountSwipeViewAdapter(fromStoryActivity, dataHandler.getDesiredViewPager(fromStoryActivity));
            }
            // A final check saves and uploads the item if it changed since the last snapshot.
            checkForUpdateInData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the shared item for id as not on the server when caption, posted, postDate or reminder
     * differs from the tempImageItem snapshot, ignoring case. An item marked that way is saved,
     * the grid is refreshed and an upload is started. A missing item throws NullPointerException
     * to the caller.
     */
    public void checkForUpdateInData() {

        ImageItem im = dataHandler.getDesiredUniversalHashmap(fromStoryActivity).get(id);
        // The comparison ignores case, so caption "Hi" against a snapshot of "hi" counts as
        // unchanged. If tempImageItem is null, the first comparison throws, the exception is
        // printed, and the existing isOnServer value decides.
        try {
            if (!im.caption.equalsIgnoreCase(tempImageItem.caption)) {
                im.isOnServer = "no";
            }
            if (!im.posted.equalsIgnoreCase(tempImageItem.posted)) {
                im.isOnServer = "no";
            }
            if (!im.postDate.equalsIgnoreCase(tempImageItem.postDate)) {
                im.isOnServer = "no";
            }
            if (!im.reminder.equalsIgnoreCase(tempImageItem.reminder)) {
                im.isOnServer = "no";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Items already marked "no" by the caller are saved here even when every comparison
        // matched.
        if (im.isOnServer.equalsIgnoreCase("no")) {
            appManager.updateAsingleRow(im);
            try {
                if (fromStoryActivity.equalsIgnoreCase("YES")) {
                    if (PlannStroryGridFragment3.storyAccountSwipeView != null) {
                        StoryAccountPagerFragment fragment = (StoryAccountPagerFragment) ((StoriesAccountsImageViewPagerAdapter) PlannStroryGridFragment3.storyAccountSwipeView.getAdapter()).getItem(PlannStroryGridFragment3.storyAccountSwipeView.getCurrentItem());
                        appManager = (AppManager) (this).getApplication();
                        fragment.onUpdateStoryView(this, appManager, userId);
                    }
                } else {
                    // The post-grid refresh has no null check on the swipe view; a failure is
                    // caught below and the upload still follows.
                    AccountPagerFragment fragment = (AccountPagerFragment) ((AccountsImageViewPagerAdapter) PlanGridFragment3.accountSwipeView.getAdapter()).getItem(PlanGridFragment3.accountSwipeView.getCurrentItem());
                    appManager = (AppManager) (this).getApplication();
                    fragment.onUpdateView(this, appManager, im.userId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The upload attempt uses this activity and its base context for DataHandler's
            // shoulAPICall check.
            getDataAndUploadData(im, SingleImageActivity2.this, getBaseContext());
            Log.d("checkForUpdateInData : ", " UPdated");
        } else {
            Log.d("checkForUpdateInData : ", " not UPdated");
        }

    }

    /**
     * Uploads only when DataHandler.shoulAPICall returns true for this context and activity;
     * exceptions are printed.
     */
    public void getDataAndUploadData(ImageItem im, Activity activity, Context ctx) {

        try {
            if (dataHandler.shoulAPICall(ctx, activity))

                uploadDataOnServer(im);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null item is ignored. Carousels (isCarousel "1") go through the carousel file check, and
     * all other items through the single file check.
     */
    public void uploadDataOnServer(final ImageItem im) {

        if (im != null) {
            try {
                if (im.isCarousel != null && im.isCarousel.equalsIgnoreCase("1")) {
                    checkForCarouselFileExistOrNot(im);
                } else {
                    checkForFileExistOrNot(im);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the check-file URL from the user id and a file name of imageId, underscore and
     * userId, with "_st" added for stories, plus mp4 for videos or jpg otherwise. For example, a
     * story video with imageId 42 and userId 7 gives 42_7_st.mp4. Only isStory "1" selects the
     * story name. The URL and item go to a background task in a HashMap.
     */
    public void checkForCarouselFileExistOrNot(ImageItem imageItem) {

        String fileType;
        if (imageItem.isVideo.equalsIgnoreCase("yes"))
            fileType = "mp4";
        else
            fileType = "jpg";

        String url;

        if (imageItem.isStory.equalsIgnoreCase("1")) {
            url = String.format("https://api.scheduler.example/schedule/check_file/%1$s/%2$s.%3$s", imageItem.userId, imageItem.imageId + "_" + imageItem.userId + "_st", fileType);
        } else {
            url = String.format("https://api.scheduler.example/schedule/check_file/%1$s/%2$s.%3$s", imageItem.userId, imageItem.imageId + "_" + imageItem.userId, fileType);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("imageItem", imageItem);

        httpAsyncTaskToCheckCarouselMediaExistanceSingleImage = new HttpAsyncTaskToCheckCarouselMediaExistanceSingleImage(this, this.getApplicationContext());
        httpAsyncTaskToCheckCarouselMediaExistanceSingleImage.execute(map);
    }

    /**
     * Uses the same file naming as the carousel check, but hands the map to the single-media task
     * together with the story flag of this screen and false.
     */
    public void checkForFileExistOrNot(ImageItem imageItem) {

        String fileType;
        if (imageItem.isVideo.equalsIgnoreCase("yes"))
            fileType = "mp4";
        else
            fileType = "jpg";

        String url;

        if (imageItem.isStory.equalsIgnoreCase("1")) {
            url = String.format("https://api.scheduler.example/schedule/check_file/%1$s/%2$s.%3$s", imageItem.userId, imageItem.imageId + "_" + imageItem.userId + "_st", fileType);
        } else {
            url = String.format("https://api.scheduler.example/schedule/check_file/%1$s/%2$s.%3$s", imageItem.userId, imageItem.imageId + "_" + imageItem.userId, fileType);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("imageItem", imageItem);

        httpAsyncTaskToCheckMediaExistanceSingleImage = new HttpAsyncTaskToCheckMediaExistanceSingleImage(fromStoryActivity, this, this.getApplicationContext(), false);
        httpAsyncTaskToCheckMediaExistanceSingleImage.execute(map);
    }

    /**
     * Shows the progress bar, downloads a URL (params[0]) into a file path (params[1]) off the
     * main thread, and returns the path. It then hides the bar and shares that file as video to
     * the Instagram app.
     */
    private class DownloadVideo extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            amarProgressBar.showProgressBar();
        }

        @Override
        protected String doInBackground(String... params) {
            downloadFile(params[0], params[1]);
            return params[1];
        }

        @Override
        protected void onPostExecute(String fileName) {
            // Because downloadFile only logs IOExceptions, this step runs and tries to share the
            // file even when the download failed.
            Log.e("File Download", "success ");
            amarProgressBar.hideProgressBar();
            try {
                File file = new File(fileName);
                Uri uri = DataHandler.getFileUri(SingleImageActivity2.this, file);
                Intent instaIntent = new Intent();
                instaIntent.setAction(Intent.ACTION_SEND);
                instaIntent.setPackage("com.instagram.android");
                instaIntent.putExtra(Intent.EXTRA_STREAM, uri);
                instaIntent.setType("video/*");
                startActivity(instaIntent);
                Log.d("VideoUrl to insta:", uri + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
