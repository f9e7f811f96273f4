/*
 * Shows the photos and videos of one device album as a selectable three-column grid and imports
 * the chosen items into the planner or stories. onCreate reads the intent extras and starts
 * GetDeviceMediaAmar. That task fills the parallel ids/arrPath lists off the main thread, then
 * builds RecyclerImageAdapter on the main thread. Tapping a tile or the select-all control updates
 * several selection lists together with the shared DataHandler counters. The done button runs one
 * of two save tasks. Those tasks either write each item through AppManager, or hand the paths to
 * the upload client when the account is a business page, then open the plan or stories screen.
 */
package com.symero.planyourgramScheduler.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AWSMobileClientForUpload;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.SortCursor;
import com.symero.planyourgramScheduler.dialogs.ImageLimitWarningAlert;
import com.symero.planyourgramScheduler.dialogs.MemoryWarningAlertDialog;
import com.symero.planyourgramScheduler.dialogs.OkButtonAlert;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.setting.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class CustomPhotoGalleryActivity extends BaseActivity {
    Picasso mPicasso;
    CustomPhotoGalleryActivity cpga;
    /**
     * Selection flag per grid position, parallel to ids and arrPath; it is sized in
     * fetchGalleryImages and indexed by the view id each grid tile carries.
     */
    boolean[] thumbnailsselection;
    int height, width, density;
    /**
     * ids holds MediaStore row ids in display order. corruptedImgIds holds positions that
     * select-all skips. imageItemSelected holds the chosen ids in the order they were picked.
     */
    ArrayList<Integer> ids, corruptedImgIds, imageItemSelected;
    /**
     * isVideo holds the ids of video rows as strings, so a position is a video when its id string
     * is in it. mSelectionCount holds one position string per selection, and only its size is
     * relied on. imageItemSelectedPath keeps the chosen file paths in step with imageItemSelected.
     */
    ArrayList<String> arrPath, isVideo, mSelectionCount, imageItemSelectedPath;
    LinearLayout selectAllBtnConatiner;
    DataBaseOperations DBO;
    TextView Imagecount;
    RelativeLayout progressbarLoader;
    LinearLayout doneBtn;
    ImageView mProgress;
    ImageView selectAll;
    CustomFontTextView btnSelect;
    RelativeLayout progressBar;
    TextView loaderLabel;
    RecyclerView grdImages;
    ImageView imageLoader;
    String albumId;
    RecyclerImageAdapter imageAdapter;
    int count = 0;
    Boolean isFromGridActivity = false;
    Boolean BuildVersioner = true;
    Boolean GridViewReady = false;
    int maxID;
    boolean isBussinessPage;
    Boolean isSelectionForCarousel = false;
    AppManager appManager;
    DataHandler dataHandler;
    /**
     * isCounterAlertShown makes the picture-limit alert appear at most once per activity instance,
     * since nothing shown resets it after onCreate. selectedAll drives the toggle state of the
     * select-all button.
     */
    boolean isCounterAlertShown, selectedAll = false;
    /**
     * True while a save task is running; the task sets it in onPreExecute and clears it in
     * onPostExecute.
     */
    boolean isDataLoading = false;
    /**
     * Hold the raw StoryActivity and FromStrategy extras; they are compared case-insensitively
     * against "yes" to choose the story save path and the strategy selection caps.
     */
    String isSelectionFormStory = "";
    String isSelectionFormStrategy = "";

    /**
     * Drops the shared gallery bitmap cache whenever the screen leaves view, so thumbnails do not
     * outlive the activity in memory.
     */
    @Override
    protected void onStop() {
        super.onStop();
        DataHandler.galleryCache.evictAll();
        Log.e("CPGA", "onStop called");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_photo_gallery);
        dataHandler = DataHandler.getInstance();
        appManager = (AppManager) getApplication();
        corruptedImgIds = new ArrayList<Integer>();
        dataHandler.noImageBitMap = dataHandler.getNoImageAvailBitmap(getApplicationContext());
        dataHandler.dataBaseMaxCount = appManager.getMaxCountOfUpdateScheduleTable(getApplicationContext());
        isBussinessPage = appManager.isBusinessPage(DataHandler.currentUserID);
        DBO = DataBaseOperations.getInstance(getApplicationContext());
        mPicasso = Picasso.get();

        ids = new ArrayList<>();
        arrPath = new ArrayList<>();
        isVideo = new ArrayList<>();
        isCounterAlertShown = false;
        arrPath.clear();
        ids.clear();
        isVideo.clear();

        // Screen size and density are read once here and stored in the height, width and density
        // fields.
        WindowManager wm = getWindowManager();
        Display disp = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        disp.getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        density = metrics.densityDpi;
        // initUI must run before the FromStrategy check below, because that check disables
        // selectAll and needs the view already bound.
        initUI();
        isFromGridActivity = getIntent().getBooleanExtra("GridActivity", false);

        isSelectionForCarousel = getIntent().getBooleanExtra("IsCarousel", false);

        // An empty StoryActivity extra is treated like a missing one, so isSelectionFormStory
        // stays "" and the done button takes the plan path.
        if (getIntent().getStringExtra("StoryActivity") != null && !getIntent().getStringExtra("StoryActivity").equalsIgnoreCase("")) {
            isSelectionFormStory = getIntent().getStringExtra("StoryActivity");
        }
        // Strategy selections disable select-all, because the tile handler caps them at one item,
        // or ten for a carousel.
        if (getIntent().getStringExtra("FromStrategy") != null && !getIntent().getStringExtra("FromStrategy").equalsIgnoreCase("")) {
            isSelectionFormStrategy = getIntent().getStringExtra("FromStrategy");
            if (isSelectionFormStrategy.equalsIgnoreCase("yes")) {
                selectAll.setEnabled(false);
            }
        }

        cpga = CustomPhotoGalleryActivity.this;

        imageItemSelected = new ArrayList<>();
        imageItemSelectedPath = new ArrayList<>();

        // The album extra is a bucket display name, not an id; fetchGalleryImages matches it
        // against BUCKET_DISPLAY_NAME.
        if (getIntent().getStringExtra("album") != null) {
            albumId = getIntent().getStringExtra("album");
        }
        // Carousel picking hides select-all, so carousel items can only be chosen tile by tile,
        // where the carousel limit is checked.
        if (isSelectionForCarousel) {
            selectAllBtnConatiner.setVisibility(View.GONE);
        } else {
            selectAllBtnConatiner.setVisibility(View.VISIBLE);
        }

        mSelectionCount = new ArrayList<>();
        // Media loading runs on the thread-pool executor; ids, arrPath and thumbnailsselection
        // stay empty or null until it finishes, which is why the select-all handler checks for a
        // null adapter.
        new GetDeviceMediaAmar().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Toggles every grid item. Selecting rebuilds all selection lists from scratch in grid
        // order, and deselecting clears them and resets the shared counters.
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("Image Gallary", "select all clicked.");
                if (imageAdapter == null || thumbnailsselection == null) {
                    return;
                }

                // size comes from ids, which has the same length as thumbnailsselection, so every
                // index below is valid for both.
                int size = ids.size();
                // Selecting first resets the lists and noOfImagesSelected, so earlier single-tile
                // picks are not counted twice.
                if (!selectedAll) {
                    mSelectionCount.clear();
                    imageItemSelected.clear();
                    imageItemSelectedPath.clear();
                    dataHandler.noOfImagesSelected = 0;
                    for (int i = 0; i < size; i++) {
                        // Stops once rows already stored plus this selection reach
                        // LIMIT_PICTURES_NUMBER, but only the first time; after the alert has been
                        // shown, the loop keeps adding until the selection alone reaches the
                        // limit.
                        if ((dataHandler.dataBaseMaxCount + dataHandler.noOfImagesSelected == Constant.LIMIT_PICTURES_NUMBER) && !isCounterAlertShown) {
                            boolean isShown = new ImageLimitWarningAlert().showDialog(cpga, "eeep", Constant.MESSAGE_FOR_120_IMAGES_LIMIT);
                            if (isShown) {
                                isCounterAlertShown = true;
                                selectedAll = false;
                                break;
                            }
                        } else if (dataHandler.noOfImagesSelected != Constant.LIMIT_PICTURES_NUMBER) {
                            // Positions listed in corruptedImgIds are left unchecked and
                            // uncounted.
                            if (!corruptedImgIds.contains(i)) {
                                thumbnailsselection[i] = true;
                                imageItemSelected.add(ids.get(i));
                                imageItemSelectedPath.add(arrPath.get(i));
                                mSelectionCount.add("" + i);
                                selectedAll = true;
                                dataHandler.noOfImagesSelected += 1;
                                Imagecount.setText(dataHandler.noOfImagesSelected + "");
                                selectAll.setImageResource(R.drawable.ic_green_checked);
                                // itemsToDelete is how many stored rows exceed the limit after
                                // this selection. For example, with LIMIT-2 rows stored and 5
                                // selected, it is 3. The value is not clamped here, so it can be
                                // negative until the tile handler or deselect path clamps it.
                                dataHandler.itemsToDelete = (dataHandler.dataBaseMaxCount + dataHandler.noOfImagesSelected) - Constant.LIMIT_PICTURES_NUMBER;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    // Deselecting clears every flag and then every list, so the grid, the counter
                    // text and the lists all agree on zero.
                    for (int i = 0; i < size; i++) {
                        thumbnailsselection[i] = false;
                        selectAll.setImageResource(R.drawable.ic_checkbox);
                    }
                    mSelectionCount.clear();
                    imageItemSelected.clear();
                    imageItemSelectedPath.clear();
                    selectedAll = false;
                    Imagecount.setText(mSelectionCount.size() + "");
                    dataHandler.noOfImagesSelected = 0;
                    // With nothing selected this equals dataBaseMaxCount minus the limit, which is
                    // clamped to 0 whenever the table is under the limit.
                    dataHandler.itemsToDelete = (dataHandler.dataBaseMaxCount + dataHandler.noOfImagesSelected) - Constant.LIMIT_PICTURES_NUMBER;
                    if (dataHandler.itemsToDelete < 0) {
                        dataHandler.itemsToDelete = 0;
                    }
                }
                // A full rebind is needed because onBindViewHolder draws each checkbox from
                // thumbnailsselection.
                imageAdapter.notifyDataSetChanged();
            }
        });
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a selection; this also guarantees max is at least 1 in
                // the save tasks' progress division.
                if (mSelectionCount.size() > 0) {
                    Log.e("Done", "PhotoSelection: not bussinesssPage");
                    // Story imports go to the stories table or story upload; everything else,
                    // carousel included, goes through SaveImageToPlannAsync.
                    if (isSelectionFormStory.equalsIgnoreCase("YES")) {
                        new AsynchSaveImageToPlannFolderToStories().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new SaveImageToPlannAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                }
            }
        });

    }

    /**
     * Runs on the loader's background thread. It fills isVideo, ids and arrPath and sizes
     * thumbnailsselection, and the adapter reads all of them.
     */
    private void fetchGalleryImages() {
        String selection;
        Cursor imagecursor;
        Cursor videocursor;
        Cursor cursor;
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.ImageColumns.DATE_MODIFIED,
                MediaStore.Images.ImageColumns.MIME_TYPE
        };

        final String orderBy = MediaStore.Images.Media.DATE_MODIFIED;
        // Matches the chosen album name and skips zero-byte entries; the same projection and
        // filter are reused for the video table.
        selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ? AND " + MediaStore.Images.Media.SIZE + " > 0 ";
        String[] selectionArgs = {String.valueOf(albumId)};
        imagecursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, orderBy);
        videocursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, orderBy);

        // Video ids are collected first so that, once both tables are mixed together, a position
        // can be recognised as a video by its id.
        for (int i = 0; i < videocursor.getCount(); i++) {
            videocursor.moveToPosition(i);
            int idColumnIndexvideo = videocursor.getColumnIndex(MediaStore.Video.Media._ID);
            isVideo.add(videocursor.getInt(idColumnIndexvideo) + "");
        }

        // SortCursor combines the image and video cursors keyed on DATE_MODIFIED, so ids and
        // arrPath hold both kinds of media in one sequence.
        cursor = new SortCursor(new Cursor[]{imagecursor, videocursor}, MediaStore.Images.Media.DATE_MODIFIED, 0, false);

        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);

        if (imagecursor != null || videocursor != null) {
            // ids and arrPath are appended together so that index i in each refers to the same
            // media row.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                ids.add(cursor.getInt(columnIndex));

                arrPath.add(cursor.getString(dataColumnIndex));
            }
            // newest media first
            Collections.reverse(ids);
            Collections.reverse(arrPath);

            // Built only after the lists are complete, so its length equals the number of grid
            // items; Java already zero-fills boolean arrays, and the fill makes that explicit.
            thumbnailsselection = new boolean[ids.size()];
            Arrays.fill(thumbnailsselection, false);

            imagecursor.close();
            videocursor.close();
            cursor.close();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Binds every view field used later; onCreate calls it before any listener or intent-driven
     * view change.
     */
    private void initUI() {

        grdImages = (RecyclerView) findViewById(R.id.grdImages);
        doneBtn = (LinearLayout) findViewById(R.id.doneLayout);
        btnSelect = (CustomFontTextView) findViewById(R.id.btnSelect);
        selectAll = (ImageView) findViewById(R.id.select_images_all);
        selectAllBtnConatiner = (LinearLayout) findViewById(R.id.selectAllBtnConatiner);
        Imagecount = (TextView) findViewById(R.id.image_count);
        progressBar = (RelativeLayout) findViewById(R.id.progressbar);
        progressbarLoader = (RelativeLayout) findViewById(R.id.progressbarLoader);
        mProgress = (ImageView) findViewById(R.id.progressbar_s);
        imageLoader = (ImageView) findViewById(R.id.imageLoader);
        loaderLabel = (TextView) findViewById(R.id.loaderLabel);

    }


    /**
     * Uploads selected media for a business page. Without a strategy name, it requests one
     * container per path, stores it with the local path as its preview, removes that path from the
     * list and recurses on the rest. With a strategy name, the whole list goes to uploadCarousel
     * in one call. The list passed in is consumed.
     */
    public void uploadImagesToFbServer(final String fbAccessToken, final String pageServerId, final ArrayList<String> imagesPath) {
        // The empty-list case ends the recursion and posts StrategyGridAddedToGallery on the
        // global bus, so listeners learn when every container has been stored.
        if (imagesPath.size() == 0) {
            GlobalBus.getBus().post(new EventClass.StrategyGridAddedToGallery());
            return;
        }

        // An empty strategyImageName means no strategy post is being filled, so each path gets its
        // own new container.
        if (DataHandler.strategyImageName.equals("")) {
            // The next upload starts inside the callback, so containers are requested one at a
            // time in list order. For example, three paths give three sequential requests and then
            // the bus event.
            ApiCalls.PostRequests.requestCreateContainer(fbAccessToken, pageServerId, fbPagePostNotUploaded -> {

                fbPagePostNotUploaded.thumbUrl = imagesPath.get(0);
                fbPagePostNotUploaded.previewUrl = imagesPath.get(0);
                FacebookApiDatabase.getRoomDatabase(CustomPhotoGalleryActivity.this)
                        .fbPagePostNotUploadedDAO().insertAll(fbPagePostNotUploaded);

                // Removing the head before recursing is what shortens the list toward the empty
                // case.
                imagesPath.remove(0);
                uploadImagesToFbServer(fbAccessToken, pageServerId, imagesPath);
                Log.e("multipleImage", "data left: " + imagesPath.size());
            });
        } else {
            // Strategy mode copies the pending strategy post's fields and reuses strategyImageName
            // as the container id, instead of requesting a new container.
            FbPagePost fbPagePost = DataHandler.strategyFbPagePost;
            FbPagePostNotUploaded fbPagePostNotUploaded = new FbPagePostNotUploaded();
            fbPagePostNotUploaded.containerId = "" + DataHandler.strategyImageName;
            fbPagePostNotUploaded.previewUrl = "" + fbPagePost.previewUrl;
            fbPagePostNotUploaded.thumbUrl = "" + fbPagePost.thumbUrl;
            fbPagePostNotUploaded.accountId = "" + fbPagePost.accountId;
            fbPagePostNotUploaded.fromStrategy = fbPagePost.fromStrategy;
            fbPagePostNotUploaded.isCarousel = fbPagePost.isCarousel;
            fbPagePostNotUploaded.caption = fbPagePost.caption;
            fbPagePostNotUploaded.url_of_next_media = fbPagePost.urlOfNextMedia;
            // Only an exact lowercase extension counts: "clip.mp4" gives true, while "clip.MP4" or
            // "a.jpg" gives false.
            fbPagePostNotUploaded.hasVideo = (imagesPath.get(0).substring(imagesPath.get(0).lastIndexOf(".") + 1).equals("mp4")) ? true : false;

            // Every selected path goes to uploadCarousel together with the strategy container id
            // and the next-media URL.
            AWSMobileClientForUpload awsMobileClient = new AWSMobileClientForUpload(CustomPhotoGalleryActivity.this,pageServerId);
            awsMobileClient.uploadCarousel(CustomPhotoGalleryActivity.this, fbPagePostNotUploaded.url_of_next_media, pageServerId, fbPagePostNotUploaded.containerId, imagesPath);

        }

    }

    /**
     * Story counterpart of uploadImagesToFbServer. It always reads the activity's own
     * imageItemSelectedPath and hands the whole list to the upload client in a single call,
     * creating a new story container unless a strategy name is set.
     */
    public void uploadImagesToFbServerForStory(final String fbAccessToken, final String pageServerId) {
        if (imageItemSelectedPath.size() == 0) {
            return;
        }
        // With no strategy name, the upload client both creates the story container and uploads
        // the images.
        if (DataHandler.strategyImageName.equals("")) {
            ArrayList<String> imagesPath = new ArrayList<>();
            imagesPath.addAll(imageItemSelectedPath);
            AWSMobileClientForUpload awsMobileClient = new AWSMobileClientForUpload(CustomPhotoGalleryActivity.this, pageServerId);
            awsMobileClient.createStoryContainerAndUploadImages(CustomPhotoGalleryActivity.this, fbAccessToken, pageServerId, imageItemSelectedPath);

        } else {
            // Strategy story uploads copy the pending strategy post, but always mark the record
            // fromStrategy.
            FbPagePost fbPagePost = DataHandler.strategyFbPagePost;
            FbPagePostNotUploaded fbPagePostNotUploaded = new FbPagePostNotUploaded();
            fbPagePostNotUploaded.containerId = "" + DataHandler.strategyImageName;
            fbPagePostNotUploaded.previewUrl = "" + fbPagePost.previewUrl;
            fbPagePostNotUploaded.thumbUrl = "" + fbPagePost.thumbUrl;
            fbPagePostNotUploaded.accountId = "" + fbPagePost.accountId;
            fbPagePostNotUploaded.fromStrategy = true;
            fbPagePostNotUploaded.caption = fbPagePost.caption;
            fbPagePostNotUploaded.url_of_next_media = fbPagePost.urlOfNextMedia;

            AWSMobileClientForUpload awsMobileClient = new AWSMobileClientForUpload(CustomPhotoGalleryActivity.this, pageServerId);
            awsMobileClient.uploadSingleStoryPosts(CustomPhotoGalleryActivity.this, fbPagePostNotUploaded.url_of_next_media, pageServerId, fbPagePostNotUploaded.containerId, imageItemSelectedPath);

        }
    }

    /**
     * Returns to the plan grid after a plan import. It clears both shared bitmap caches and
     * reports result code 200 to the caller before finishing.
     */
    private void goToPlanActivity() {

        Intent act = new Intent(this, PlanGridActivity.class);
        // REORDER_TO_FRONT brings an existing PlanGridActivity forward instead of stacking a new
        // copy, and the FromImageImport extra tells it the import came from here.
        act.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        act.putExtra("FromImageImport", "yes");
        startActivity(act);
        dataHandler.imageCache.evictAll();
        dataHandler.galleryCache.evictAll();
        // setResult must precede finish so the code reaches whichever activity started this one
        // for a result.
        setResult(200);
        finish();
    }

    private void goToStoriesActivity() {
        Intent act = new Intent(this, StoriesActivity.class);
        act.putExtra("FromStoryImageImport", "yes");
        act.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(act);
        dataHandler.imageCache.evictAll();
        dataHandler.galleryCache.evictAll();
        setResult(200);
        finish();

    }

    /**
     * Holds the views of one grid tile. The id field records the bound position, but click
     * handlers read the position from the view ids set in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout progressbarItem;
        ImageView imageLoaderItem;
        ImageView chkImage;
        ImageView imgThumb;
        ImageView enlarge;
        ImageView videoIcon;
        int id;

        public ViewHolder(View itemView) {
            super(itemView);
            progressbarItem = (RelativeLayout) itemView.findViewById(R.id.progressbarItem);
            imageLoaderItem = (ImageView) itemView.findViewById(R.id.imageLoaderItem);
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumb);
            chkImage = (ImageView) itemView.findViewById(R.id.chkImage);
            enlarge = (ImageView) itemView.findViewById(R.id.imgEnlarge);
            videoIcon = (ImageView) itemView.findViewById(R.id.videoIcon);

        }
    }

    /**
     * Grid adapter over ids and arrPath. Each bind loads the thumbnail, marks videos and wires the
     * checkbox, thumbnail and enlarge clicks, with thumbnailsselection as the source of each
     * checkbox's state.
     */
    private class RecyclerImageAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_gallery_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The tile spinner is shown on every bind and hidden only when Glide reports the
            // resource ready.
            holder.imageLoaderItem.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));
            holder.progressbarItem.setVisibility(View.VISIBLE);
            // Giving the checkbox and thumbnail the position as their view id lets the shared
            // click handler find the thumbnailsselection index from the clicked view alone.
            holder.chkImage.setId(position);
            holder.imgThumb.setId(position);

            Glide.with(CustomPhotoGalleryActivity.this)
                    .load(arrPath.get(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressbarItem.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .thumbnail(0.1f)
                    .into(holder.imgThumb);
            // A tile shows the video badge when its MediaStore id appears among the video ids
            // collected in fetchGalleryImages.
            if (isVideo.contains(ids.get(holder.getAdapterPosition()).toString()))
                holder.videoIcon.setVisibility(View.VISIBLE);
            else
                holder.videoIcon.setVisibility(View.GONE);
            // Toggles one item. Strategy caps, the stored-rows limit alert and the carousel limit
            // are checked in that order before a selection is recorded; deselection undoes the
            // lists and counters.
            holder.chkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView view = (ImageView) v;
                    // The view id is the bound position set above, so it indexes
                    // thumbnailsselection directly.
                    int id = view.getId();

                    if (!thumbnailsselection[id]) {
                        // A single strategy post allows one item: once anything is selected,
                        // further picks are ignored silently.
                        if (isSelectionFormStrategy.equalsIgnoreCase("yes") && !isSelectionForCarousel && mSelectionCount.size() >= 1) {
                            return;
                        } else if (isSelectionFormStrategy.equalsIgnoreCase("yes") && isSelectionForCarousel && mSelectionCount.size() >= 10) {
                            return;
                        } else {
                            // When stored rows plus the selection hit LIMIT_PICTURES_NUMBER, the
                            // first tap only shows the alert and selects nothing; later taps fall
                            // through to the checks below.
                            if ((dataHandler.dataBaseMaxCount + dataHandler.noOfImagesSelected == Constant.LIMIT_PICTURES_NUMBER) && !isCounterAlertShown) {
                                boolean isShown = new ImageLimitWarningAlert().showDialog(cpga, "eeep", Constant.MESSAGE_FOR_120_IMAGES_LIMIT);
                                if (isShown) {
                                    isCounterAlertShown = true;
                                }
                            } else {
                                // Carousel picks are capped by CAROUSEL_MEDIA_LIMIT on
                                // noOfImagesSelected, with a dialog instead of a silent return.
                                if (dataHandler.noOfImagesSelected == Constant.CAROUSEL_MEDIA_LIMIT && isSelectionForCarousel) {
                                    new OkButtonAlert().showDialog(cpga, "eeep", "You can only add 10 images to a Carousel.");

                                } else {
                                    // After the limit alert has been spent, this is the remaining
                                    // cap, counting only the current selection.
                                    if (dataHandler.noOfImagesSelected != Constant.LIMIT_PICTURES_NUMBER) {

                                        // The contains check keeps an id from entering the lists
                                        // twice if a tile is selected again.
                                        if (!imageItemSelected.contains(ids.get(holder.getAdapterPosition()))) {
                                            imageItemSelected.add(ids.get(holder.getAdapterPosition()));
                                            imageItemSelectedPath.add(arrPath.get(holder.getAdapterPosition()));
                                        }
                                        holder.chkImage.setImageResource(R.drawable.ic_green_checked);
                                        thumbnailsselection[id] = true;
                                        mSelectionCount.add("" + holder.getAdapterPosition());
                                        Imagecount.setText(mSelectionCount.size() + "");
                                        // Selecting the last unselected tile hands over to
                                        // select-all with selectedAll forced false. For example,
                                        // with 4 items and 3 already picked, the fourth tap
                                        // rebuilds all lists through select-all instead of
                                        // incrementing here, so the count is not doubled.
                                        if (mSelectionCount.size() == thumbnailsselection.length) {
                                            selectedAll = false;
                                            selectAll.performClick();
                                        } else {
                                            // Each single pick raises the shared count and
                                            // recomputes the overflow, clamped at 0 so an
                                            // under-limit table never asks for deletions.
                                            dataHandler.noOfImagesSelected += 1;
                                            dataHandler.itemsToDelete = (dataHandler.dataBaseMaxCount + dataHandler.noOfImagesSelected) - Constant.LIMIT_PICTURES_NUMBER;
                                            if (dataHandler.itemsToDelete < 0) {
                                                dataHandler.itemsToDelete = 0;
                                            }
                                        }
                                    }

                                }
                            }

                        }
                    } else {
                        // Removes the id and its path by value, keeping both selection lists in
                        // step.
                        if (imageItemSelected.contains(ids.get(holder.getAdapterPosition()))) {
                            imageItemSelected.remove(ids.get(holder.getAdapterPosition()));
                            imageItemSelectedPath.remove(arrPath.get(holder.getAdapterPosition()));
                        }
                        // If every item was selected, the select-all control returns to its
                        // unchecked look and state.
                        if (mSelectionCount.size() == thumbnailsselection.length) {
                            selectedAll = false;
                            selectAll.setImageResource(R.drawable.ic_checkbox);
                        }
                        thumbnailsselection[id] = false;
                        // mSelectionCount only serves as a counter, so dropping its first entry is
                        // enough to lower its size; the empty check prevents an exception.
                        if (mSelectionCount.size() != 0)
                            mSelectionCount.remove(0);
                        // The shared count never drops below 0, and the counter text follows it
                        // rather than mSelectionCount.
                        if ((dataHandler.noOfImagesSelected > 0)) {
                            dataHandler.noOfImagesSelected -= 1;
                        }
                        Imagecount.setText(dataHandler.noOfImagesSelected + "");
                        dataHandler.itemsToDelete = (dataHandler.dataBaseMaxCount + dataHandler.noOfImagesSelected) - Constant.LIMIT_PICTURES_NUMBER;
                        if (dataHandler.itemsToDelete < 0) {
                            dataHandler.itemsToDelete = 0;
                        }

                        holder.chkImage.setImageResource(R.drawable.ic_checkbox);
                    }
                    Log.e("ImageItemCount", "count: " + imageItemSelected.size());

                }
            });
            // Tapping the picture behaves exactly like tapping its checkbox.
            holder.imgThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.chkImage.performClick();
                }
            });
            // Opens the full-screen viewer on the whole album, passing every path, the video ids
            // and the current position so it can page through.
            holder.enlarge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ImageGalleryActivity.class);
                    intent.putStringArrayListExtra("IMAGES", arrPath);
                    intent.putStringArrayListExtra("ISVIDEO", isVideo);
                    intent.putExtra("position", holder.getAdapterPosition());
                    intent.putExtra("album", albumId);
                    startActivity(intent);
                }
            });
            // Redraws the checkbox from the flag, because recycled tiles may still show another
            // item's state.
            if (thumbnailsselection[position]) {
                holder.chkImage.setImageResource(R.drawable.ic_green_checked);
            } else {
                holder.chkImage.setImageResource(R.drawable.ic_checkbox);

            }

            holder.id = position;
            GridViewReady = true;
        }

        @Override
        public int getItemCount() {
            return ids.size();
        }
    }

    /**
     * Starts a tile's spinner through runOnUiThread, so it may be called from any thread.
     */
    public void showProgressBar(final ViewHolder holder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.imageLoaderItem.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));
                holder.progressbarItem.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stops a tile's spinner through runOnUiThread, so it may be called from any thread.
     */
    public void hideProgressBar(final ViewHolder holder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.imageLoaderItem.clearAnimation();
                holder.progressbarItem.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Places a bitmap only if the view still carries this position's id, so a tile recycled for
     * another item is not overwritten.
     */
    private void setImageForGrid(ImageView view, ImageView videoIcon, int position, Bitmap bitmap) {
        if (view.getId() == position) {
            view.setImageBitmap(bitmap);
            if (isVideo.get(position).equals("yes"))
                videoIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the selection for the plan grid, or hands it to the business-page upload, while
     * showing percent progress. onPostExecute then stores the carousel schedule row if needed and
     * either warns about memory or returns to the plan grid.
     */
    private class SaveImageToPlannAsync extends AsyncTask<String, Integer, ImageItem> {
        int max;
        int index = 0;
        boolean memoryWarning = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress.setVisibility(View.VISIBLE);
            mProgress.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));
            progressBar.setVisibility(View.VISIBLE);
            loaderLabel.setVisibility(View.VISIBLE);
            isDataLoading = true;
            // max is the progress denominator: the selection size capped at LIMIT_PICTURES_NUMBER.
            // The done button only starts this with at least one selection, so max is never 0.
            if (mSelectionCount.size() > Constant.LIMIT_PICTURES_NUMBER) {
                max = Constant.LIMIT_PICTURES_NUMBER;
            } else {
                max = mSelectionCount.size();
            }
            loaderLabel.setText("0%");
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Integer percent of saved items. For example, 3 saved out of max 8 shows 3*100/8 =
            // 37%.
            loaderLabel.setText(values[0] * 100 / max + "%");
        }

        @Override
        protected ImageItem doInBackground(String... params) {
            // Non-carousel imports reverse the selection lists, so the last-picked item is saved
            // first.
            if (!isSelectionForCarousel) {
                Collections.reverse(imageItemSelected);
                Collections.reverse(imageItemSelectedPath);
            } else if (isBussinessPage && DataHandler.strategyImageName.equals("")) {
                UserDetails userDetails = appManager.getFbPageWithUsingUserId(CustomPhotoGalleryActivity.this, DataHandler.currentUserID).get(0);
                ApiCalls.PostRequests.requestCreateContainer(userDetails.getAccessToken(), userDetails.getFbPageServerId(), new ApiCalls.CreateContainerListner() {
                    @Override
                    public void onContainerCreated(FbPagePostNotUploaded fbPagePostNotUploaded) {
                        // Marking the container as a carousel before inserting it is what
                        // distinguishes it in the stored table.
                        fbPagePostNotUploaded.isCarousel = true;
                        Log.e("CustomePGA", "Fb carousel: onContainer path: " + fbPagePostNotUploaded.previewUrl);

                        FacebookApiDatabase.getRoomDatabase(CustomPhotoGalleryActivity.this)
                                .fbPagePostNotUploadedDAO().insertAll(fbPagePostNotUploaded);

                        AWSMobileClientForUpload awsMobileClient = new AWSMobileClientForUpload(CustomPhotoGalleryActivity.this, fbPagePostNotUploaded.accountId);
                        awsMobileClient.uploadCarousel(CustomPhotoGalleryActivity.this, fbPagePostNotUploaded.url_of_next_media, fbPagePostNotUploaded.accountId, fbPagePostNotUploaded.containerId, imageItemSelectedPath);
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                });
                // Returning null is handled in onPostExecute: because isBussinessPage is true
                // there, the carousel check short-circuits before imageItem is read.
                return null;

            } else if (isBussinessPage) {

                FbPagePost fbPagePost = DataHandler.strategyFbPagePost;
                FbPagePostNotUploaded fbPagePostNotUploaded = new FbPagePostNotUploaded();
                fbPagePostNotUploaded.containerId = "" + DataHandler.strategyImageName;
                fbPagePostNotUploaded.previewUrl = "" + fbPagePost.previewUrl;
                fbPagePostNotUploaded.thumbUrl = "" + fbPagePost.thumbUrl;
                fbPagePostNotUploaded.accountId = "" + fbPagePost.accountId;
                fbPagePostNotUploaded.fromStrategy = fbPagePost.fromStrategy;
                fbPagePostNotUploaded.isCarousel = fbPagePost.isCarousel;
                fbPagePostNotUploaded.caption = fbPagePost.caption;
                fbPagePostNotUploaded.url_of_next_media = fbPagePost.urlOfNextMedia;

                AWSMobileClientForUpload awsMobileClient = new AWSMobileClientForUpload(CustomPhotoGalleryActivity.this, fbPagePostNotUploaded.accountId);
                awsMobileClient.uploadCarousel(CustomPhotoGalleryActivity.this, fbPagePostNotUploaded.url_of_next_media, fbPagePostNotUploaded.accountId, fbPagePostNotUploaded.containerId, imageItemSelectedPath);
                return null;
            }
            ImageItem imageItem = new ImageItem();
            int size = imageItemSelected.size();
            // Past this point the selection is being consumed, so the shared count is reset for
            // the next screen.
            dataHandler.noOfImagesSelected = 0;
            // Rows over the limit are deleted before saving only for non-business accounts; the
            // counter is then cleared regardless.
            if (dataHandler.itemsToDelete > 0 && !isBussinessPage) {
                dataHandler.deletePreviousData(CustomPhotoGalleryActivity.this, DataHandler.currentUserID);
            }
            dataHandler.itemsToDelete = 0;
            // Carousel items share this single timestamp as their imageId; non-carousel items take
            // a fresh one in the loop.
            String time = dataHandler.getTimeStamp();
            int carouselIndex = 0;
            // A non-carousel business import uploads the selected paths instead of saving locally,
            // and imageItem stays the empty item created above.
            if (isBussinessPage) {
                UserDetails userDetails = appManager.getFbPageWithUsingUserId(CustomPhotoGalleryActivity.this, DataHandler.currentUserID).get(0);
                uploadImagesToFbServer(userDetails.getAccessToken(), userDetails.getFbPageServerId(), imageItemSelectedPath);
            } else {
                // Saves each selection locally in list order, publishing progress before each
                // item; index counts only successful saves.
                for (int i = 0; i < size; i++) {
                    publishProgress(index);
                    imageItem = new ImageItem();
                    String path = imageItemSelectedPath.get(i);
                    String isVideoBool = "no";
                    if (isVideo.contains(imageItemSelected.get(i).toString()))
                        isVideoBool = "yes";
                    try {
                        // The try only covers the carousel flag and the timestamp; isCarousel is
                        // set again unconditionally further down.
                        if (isSelectionForCarousel) {
                            imageItem.isCarousel = "1";
                        } else {
                            imageItem.isCarousel = "0";
                            time = dataHandler.getTimeStamp();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imageItem.imageId = time;
                    imageItem.imagePath = path;
                    imageItem.caption = "";
                    imageItem.postDate = "";
                    imageItem.posted = "0";
                    imageItem.timeMil = 0;
                    imageItem.reminder = "";
                    imageItem.isVideo = isVideoBool;
                    imageItem.isStory = "0";
                    imageItem.isStrategy = "0";
                    imageItem.isCarousel = isSelectionForCarousel == true ? "1" : "0";
                    imageItem.isOnServer = "no";
                    imageItem.userId = DataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId");
                    if (imageItem.isCarousel != null && imageItem.isCarousel.equalsIgnoreCase("1")) {
                        // Carousel members share imageId and are told apart by a running suffix.
                        // For example, with timestamp T, saved items get T_0, T_1, T_2, and a
                        // failed save does not consume a suffix.
                        imageItem.carouselId = imageItem.imageId + "_" + carouselIndex;
                        String status = appManager.saveMediaToPlannFolderAndUpdatedDataBaseForCarousel(getApplicationContext(), imageItem);
                        // A status containing "No space left on device" stops the whole import and
                        // flags the memory warning for onPostExecute.
                        if (status.contains("No space left on device")) {
                            memoryWarning = true;
                            return imageItem;
                        } else if (status.equalsIgnoreCase("OK")) {
                            carouselIndex++;
                            maxID += 1;
                            index += 1;
                        } else {
                            // Any status other than "OK" skips the item without counting it and
                            // without the pause below.
                            continue;
                        }
                    } else {
                        String status = appManager.saveMediaToPlannFolderAndUpdatedDataBase(getApplicationContext(), imageItem);
                        if (status.contains("No space left on device")) {
                            memoryWarning = true;
                            return imageItem;
                        } else if (status.equalsIgnoreCase("OK")) {
                            maxID += 1;
                            index += 1;
                        } else {
                            continue;
                        }


                    }

                    // After each successful save, the loop waits 100 ms before the next item.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Returns the last item built, which for a carousel carries the shared imageId that
            // onPostExecute uses.
            return imageItem;
        }

        /**
         * Runs on the main thread. It hides the loader, clears the strategy name so the next
         * import is not treated as a strategy fill, then either shows the memory dialog or leaves
         * for the plan grid.
         */
        @Override
        protected void onPostExecute(ImageItem imageItem) {
            super.onPostExecute(imageItem);
            loaderLabel.setText("100%");
            mProgress.clearAnimation();
            mProgress.setVisibility(View.GONE);
            loaderLabel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            isDataLoading = false;
            DataHandler.strategyImageName = "";
            // A local carousel also needs one schedule-table row built from the last saved item.
            // An empty selection leaves isCarousel null, so this step is skipped.
            if (!isBussinessPage && imageItem.isCarousel != null && imageItem.isCarousel.equalsIgnoreCase("1")) {
                DataHandler.isDataLoadingFromCamera = true;
                String res = appManager.saveMediaToPlannFolderAndUpdatedDataBaseForScheduleTableForCarousel(getApplicationContext(), imageItem);
                if (res.contains("No space left on device"))
                    memoryWarning = true;
            }
            // On a memory warning the activity stays open with the dialog, and the user is not
            // taken to the plan grid.
            if (memoryWarning) {
                new MemoryWarningAlertDialog().showDialog(CustomPhotoGalleryActivity.this, memoryWarning, "Memory Warning",
                        "You might need to free up some space.");
            } else {
                goToPlanActivity();
            }

        }
    }

    /**
     * Story version of the save task: local accounts save each selection as a story row, business
     * pages hand the selection to the story upload, and it finishes by opening the stories screen
     * unless memory ran out.
     */
    private class AsynchSaveImageToPlannFolderToStories extends AsyncTask<String, Integer, ImageItem> {
        int max;
        int index = 0;
        boolean memoryWarning = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress.setVisibility(View.VISIBLE);
            mProgress.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));
            progressBar.setVisibility(View.VISIBLE);
            loaderLabel.setVisibility(View.VISIBLE);
            isDataLoading = true;
            if (mSelectionCount.size() > Constant.LIMIT_PICTURES_NUMBER) {
                max = Constant.LIMIT_PICTURES_NUMBER;
            } else {
                max = mSelectionCount.size();
            }
            loaderLabel.setText("0%");
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            loaderLabel.setText(values[0] * 100 / max + "%");
        }

        /**
         * Unlike the plan task, this does not reverse the selection lists, so stories are saved in
         * the order the user picked them.
         */
        @Override
        protected ImageItem doInBackground(String... params) {
            ImageItem imageItem = new ImageItem();
            int size = imageItemSelected.size();
            dataHandler.noOfImagesSelected = 0;
            // Story overflow is tracked separately through storyItemsToDelete, and old story rows
            // are removed before new ones are written.
            if (dataHandler.storyItemsToDelete > 0) {
                dataHandler.deletePreviousStoryData(CustomPhotoGalleryActivity.this, DataHandler.currentUserID);
            }
            dataHandler.storyItemsToDelete = 0;
            String time = dataHandler.getTimeStamp();
            // Only non-business accounts save locally; the loop returns early, so the upload below
            // runs only for business pages.
            if (!isBussinessPage) {
                for (int i = 0; i < size; i++) {
                    publishProgress(index);
                    imageItem = new ImageItem();
                    String path = imageItemSelectedPath.get(i);
                    String isVideoBool = "no";
                    if (isVideo.contains(imageItemSelected.get(i).toString()))
                        isVideoBool = "yes";
                    try {
                        if (isSelectionForCarousel) {
                            imageItem.isCarousel = "1";
                        } else {
                            imageItem.isCarousel = "0";
                            time = dataHandler.getTimeStamp();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imageItem.imageId = time;
                    imageItem.imagePath = path;
                    imageItem.caption = "";
                    imageItem.postDate = "";
                    imageItem.posted = "0";
                    imageItem.timeMil = 0;
                    imageItem.reminder = "";
                    imageItem.isVideo = isVideoBool;
                    // Every item is stored as a story; no carousel id is assigned, even when
                    // isCarousel is "1".
                    imageItem.isStory = "1";
                    imageItem.isOnServer = "no";
                    imageItem.userId = DataHandler.getImageData_Pref(getApplicationContext(), "User_UserIGId");
                    String status = appManager.saveMediaToPlannFolderAndUpdatedDataBase(getApplicationContext(), imageItem);
                    if (status.contains("No space left on device")) {
                        memoryWarning = true;
                        return imageItem;
                    } else if (status.equalsIgnoreCase("OK")) {
                        maxID += 1;
                        index += 1;

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return imageItem;
            }
            // The first page returned for the current user supplies the token and page server id
            // for the story upload.
            UserDetails userDetails = appManager.getFbPageWithUsingUserId(CustomPhotoGalleryActivity.this, DataHandler.currentUserID).get(0);
            uploadImagesToFbServerForStory(userDetails.getAccessToken(), userDetails.getFbPageServerId());
            return imageItem;
        }

        @Override
        protected void onPostExecute(ImageItem imageItem) {
            super.onPostExecute(imageItem);
            loaderLabel.setText("100%");
            mProgress.clearAnimation();
            mProgress.setVisibility(View.GONE);
            loaderLabel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            isDataLoading = false;
            DataHandler.strategyImageName = "";

            if (memoryWarning) {
                new MemoryWarningAlertDialog().showDialog(CustomPhotoGalleryActivity.this, memoryWarning, "Memory Warning",
                        "You might need to free up some space.");
            } else {
                goToStoriesActivity();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Asks the runtime to run finalizers and collect garbage after teardown; the runtime treats
     * both calls as hints.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Loads the album's media in the background behind the full-screen loader, then creates the
     * grid adapter on the main thread.
     */
    public class GetDeviceMediaAmar extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            imageLoader.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));
            dataHandler = DataHandler.getInstance();


        }

        /**
         * fetchGalleryImages runs here, off the main thread, because the queries walk every row in
         * the album.
         */
        @Override
        protected String doInBackground(String... params) {
            fetchGalleryImages();
            return null;
        }

        /**
         * The adapter is created only now, so no bind can read ids, arrPath or thumbnailsselection
         * before they are filled.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            imageLoader.clearAnimation();
            corruptedImgIds.clear();
            imageAdapter = new RecyclerImageAdapter();
            // The grid has three columns.
            grdImages.setLayoutManager(new GridLayoutManager(CustomPhotoGalleryActivity.this, 3));
            grdImages.setAdapter(imageAdapter);
            // Resets the shared counters so selections left over from a previous screen do not
            // count toward this one.
            dataHandler.itemsToDelete = 0;
            dataHandler.noOfImagesSelected = 0;
        }
    }
}
