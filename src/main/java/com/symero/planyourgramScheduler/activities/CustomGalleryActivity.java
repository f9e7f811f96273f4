/*
 * Builds an album list from the external MediaStore files table on a background task, then shows
 * one grid cell per album with a cover thumbnail loaded on demand. onCreate reads the launching
 * intent's flags and the screen width, then starts GetMediaFromDevice. Its doInBackground fills
 * mAlbumList and albums, and its onPostExecute attaches ImageAdapter, so the grid reads the lists
 * only after loading ends. Each cell's cover comes from the DataHandler image cache or from
 * setBitmaptask, which decodes a thumbnail on the thread pool and passes it to setImageForGrid.
 * Tapping a cell opens CustomPhotoGalleryActivity with request code 12 and forwards the same
 * flags.
 */
package com.symero.planyourgramScheduler.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.Album;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageData;
import com.symero.planyourgramScheduler.dataHolder.ImageFileLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

/* 
 * Lists the device's image and video albums in a grid; tapping an album opens its contents.
 */

public class CustomGalleryActivity extends BaseActivity {

    private DataHandler dataHandler;
    /**
     * Albums keyed by bucket display name. The key check keeps only the first row of each bucket,
     * and the map's size is the grid's item count.
     */
    private HashMap<String, Album> mAlbumList;
    /**
     * The same albums in the order they were first met, which grid positions index. It is filled
     * together with mAlbumList, so both always have the same size.
     */
    private ArrayList<Album> albums;
    /**
     * Scratch reference to the album being built for the current cursor row.
     */
    private Album mAlbum;
    private Cursor refinedCursor;
    private TextView Imagecount;

    public int count;
    private CustomFontTextView btnSelect;
    private ImageView imageLoader, logo;
    private Context context;
    private RelativeLayout progressbarLoader, progressBar;
    /**
     * Grid positions, not media ids, whose thumbnail could not be produced. They are checked
     * before decoding, so those cells go straight to the placeholder.
     */
    private ArrayList<Integer> corruptedImgIds;
    private ExecutorService executorService;
    private ImageFileLoader imageFileLoader;
    private ImageAdapter imageAdapter;
    private GridView grdImages;
    /**
     * Screen metrics from onCreate; width sets each square cell to a third of the screen.
     */
    private int density, width, height;
    /**
     * Holds only the most recently created thumbnail task, so every cancel call in this class
     * reaches that one task.
     */
    private AsyncTask<Void, Void, Bitmap> my_task;
    private Boolean BuildVersioner = true;
    private LinearLayout galleryContainer,  doneLayout, emptyView, selectLayout;
    /**
     * One flag per cursor row, sized in doInBackground; getView reads it by position to pick the
     * checkbox image.
     */
    public boolean[] thumbnailsselection;
    /**
     * Back presses counted toward the exit prompt; a timer resets it to 0 three seconds after the
     * first press.
     */
    public int exitcount = 0;
    private Boolean GridViewReady = false, isFromGridActivity = false, isSelectionForCarousel = false;
    /**
     * Intent string extras, left empty when the extra is absent or empty; onBackPressed compares
     * the story value with "YES", ignoring case.
     */
    private String isSelectionFormStory = "", isSelectionFormStrategy = "";
    private ArrayList<String> mSelectionCount;
    private List<String> folderArrayList = new ArrayList<String>();
    private ImageView selectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);
        context = this;
        initUI();
        dataHandler = DataHandler.getInstance();
        // Also set in onResume and before an album is opened, so the flag is true whenever this
        // screen is active.
        DataHandler.isDataLoadingFromCamera = true;
        corruptedImgIds = new ArrayList<Integer>();
        // Placeholder bitmap loaded up front; the thumbnail task falls back to it when no
        // thumbnail can be decoded.
        dataHandler.noImageBitMap = dataHandler.getNoImageAvailBitmap(getApplicationContext());
        isFromGridActivity = getIntent().getBooleanExtra("GridActivity", false);
        isSelectionForCarousel = getIntent().getBooleanExtra("IsCarousel", false);
        // The extra is copied only when it is non-null and non-empty, so the field otherwise keeps
        // its empty default.
        if (getIntent().getStringExtra("StoryActivity") != null && !getIntent().getStringExtra("StoryActivity").equalsIgnoreCase("")) {
            isSelectionFormStory = getIntent().getStringExtra("StoryActivity");
        }
        if (getIntent().getStringExtra("FromStrategy") != null && !getIntent().getStringExtra("FromStrategy").equalsIgnoreCase("")) {
            isSelectionFormStrategy = getIntent().getStringExtra("FromStrategy");
        }
        albums = new ArrayList<Album>();
        WindowManager windowManager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        density = metrics.densityDpi;
        // The map must exist before the loader starts, because doInBackground writes into it and
        // also reads it for duplicates.
        mAlbumList = new HashMap<String, Album>();
        // takes all the media from the local gallery
        GetMediaFromDevice getMediaFromDevice = new GetMediaFromDevice(CustomGalleryActivity.this, getBaseContext());
        // Runs on the shared thread pool rather than the default serial executor, so it is not
        // queued behind other AsyncTasks.
        getMediaFromDevice.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Groups rows into albums the same way doInBackground does, but walks with do-while from the
     * cursor's current row to the end, so the caller must already have moved the cursor onto a
     * valid row. fileIndex is the column read as each item's imageId.
     */
    private void getValueFromCursor(final Cursor cursor, final int albumIndex, final int fileIndex)
    {
        do
        {
            String album_name = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
            // Only the first row met for a bucket name creates an album; later rows of that bucket
            // are skipped, so each album holds exactly one item, its cover.
            if (!mAlbumList.containsKey(album_name)) {
                mAlbum = new Album();
                ImageData item = new ImageData();
                int mediaType = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
                // A row that is neither image nor video creates nothing and is not put in the map,
                // so a later image or video in that bucket can still create the album.
                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                    int image_path_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    mAlbum.id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                    mAlbum.name = album_name;
                    mAlbum.coverId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                    item.isVideo = "no";
                    item.imagePath = cursor.getString(image_path_index);
                    item.imageId = cursor.getInt(fileIndex);
                    mAlbum.imagesList.add(item);
                    mAlbumList.put(mAlbum.name, mAlbum);
                    albums.add(mAlbum);
                } else if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    int image_path_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    mAlbum.id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                    mAlbum.name = album_name;
                    mAlbum.coverId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                    item.isVideo = "yes";
                    item.imagePath = cursor.getString(image_path_index);
                    item.imageId = cursor.getInt(fileIndex);
                    mAlbum.imagesList.add(item);
                    mAlbumList.put(mAlbum.name, mAlbum);
                    albums.add(mAlbum);

                }
            }
        } while (cursor.moveToNext());

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the flag when coming back from the album screen or another app.
        DataHandler.isDataLoadingFromCamera = true;
    }

    /**
     * Looks up every view this screen uses. It hides the selection and done controls, which the
     * album list does not offer, and shows the logo instead.
     */
    private void initUI(){
        grdImages = (GridView) findViewById(R.id.grdImages);
        btnSelect = (CustomFontTextView) findViewById(R.id.btnSelect);
        selectAll = (ImageView) findViewById(R.id.select_images_all);
        Imagecount=(TextView)findViewById(R.id.image_count);
        logo = (ImageView) findViewById(R.id.gallery_logo);
        mSelectionCount = new ArrayList<String>();
        selectLayout = (LinearLayout) findViewById(R.id.gallery_select_all);
        progressbarLoader = (RelativeLayout) findViewById(R.id.progressbarLoader);
        progressBar = (RelativeLayout) findViewById(R.id.progressbar);
        imageLoader = (ImageView) findViewById(R.id.progressbar_s);
        galleryContainer = (LinearLayout) findViewById(R.id.gallery_container);
        doneLayout = (LinearLayout) findViewById(R.id.doneLayout);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        if (Build.VERSION.SDK_INT >= 11) {
            BuildVersioner = true;
        } else {
            BuildVersioner = false;
        }
        selectLayout.setVisibility(View.GONE);
        logo.setVisibility(View.VISIBLE);
        btnSelect.setVisibility(View.GONE);
        doneLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 12 is the album screen started from a grid cell. When that screen returns result
        // code 200, this list closes too, so both screens leave the back stack together.
        if (requestCode == 12) {
            if (resultCode == 200) {
                finish();
            }
        }
    }

    /**
     * Loads albums off the UI thread. onPreExecute and onPostExecute run on the UI thread and show
     * and hide the full-screen spinner around the query. The result is null on success and "error"
     * when an exception was caught.
     */
    public class GetMediaFromDevice extends AsyncTask<String, String, String>{

        private Activity activity;
        private Context context;
        private DataHandler dataHandler;
        private AppManager appManager;

        public GetMediaFromDevice(Activity activity, Context context){
            this.activity = activity;
            this.context = context;
            dataHandler = DataHandler.getInstance();
            appManager = (AppManager) this.activity.getApplication();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            imageLoader.setVisibility(View.VISIBLE);
            imageLoader.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));
            // Repeats the constructor's lookups; both fetch the same singleton and application
            // object.
            dataHandler = DataHandler.getInstance();
            appManager = (AppManager) this.activity.getApplication();
        }

        @Override
        protected String doInBackground(String... params) {

            // The image and video constants name the same shared columns of the files table (for
            // example bucket_id), and the loop reads them through the FileColumns names.
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATA, BaseColumns._ID, MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA
            };
            // The "external" files URI covers every file on shared storage, so rows of other media
            // types come back too and are filtered by MEDIA_TYPE below.
            Uri queryUri = MediaStore.Files.getContentUri("external");
            try
            {
                // Sorted newest first, so the first row met for each bucket, the one that becomes
                // its cover, is its most recently modified file. Albums are also ordered by their
                // newest file: if bucket A's newest file is later than bucket B's, A gets position
                // 0.
                Cursor cursor = getContentResolver().query(queryUri, projection, null, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
                // Index of the _ID column. Its value becomes each item's imageId, which serves
                // both as the thumbnail lookup id and as the cache key.
                int albumIndex = cursor.getColumnIndex(BaseColumns._ID);
                int count = cursor.getCount();

                // Sized to all rows, which is at least the number of albums, so indexing it by
                // album position stays in range.
                thumbnailsselection = new boolean[count];
                for (int i = 0; i < count; i++) {

                    cursor.moveToPosition(i);
                    String album_name = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                    // Keys are display names, so two buckets with the same display name merge into
                    // one album that keeps the first bucket's id. HashMap also accepts a null key,
                    // so all rows without a bucket name form one album.
                    if (!mAlbumList.containsKey(album_name)) {
                        mAlbum = new Album();
                        ImageData item = new ImageData();
                        int mediaType = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
                        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                            int image_path_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                            mAlbum.id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                            mAlbum.name = album_name;
                            mAlbum.coverId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                            item.isVideo = "no";
                            item.imagePath = cursor.getString(image_path_index);
                            item.imageId = cursor.getInt(albumIndex);
                            mAlbum.imagesList.add(item);
                            mAlbumList.put(mAlbum.name, mAlbum);
                            albums.add(mAlbum);
                        } else if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                            int image_path_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                            mAlbum.id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                            mAlbum.name = album_name;
                            mAlbum.coverId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                            item.isVideo = "yes";
                            item.imagePath = cursor.getString(image_path_index);
                            item.imageId = cursor.getInt(albumIndex);
                            mAlbum.imagesList.add(item);
                            mAlbumList.put(mAlbum.name, mAlbum);
                            albums.add(mAlbum);

                        }
                    }
                }
                cursor.close();
            }
            catch (Exception e) {
                e.printStackTrace();
                return "error";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            imageLoader.setVisibility(View.GONE);
            imageLoader.clearAnimation();
            // Clears the failure marks so each position is judged again against the freshly built
            // album list.
            corruptedImgIds.clear();
            // The adapter is created only here, so getCount and getView never read the lists while
            // the background thread is still filling them.
            imageAdapter = new ImageAdapter(getApplicationContext(), grdImages);
            grdImages.setAdapter(imageAdapter);
            // Three columns match the width / 3 cell size set in getView.
            grdImages.setNumColumns(3);
            TextView  textview = new TextView(getApplicationContext());
            textview.setText("There are no galleries on this device");
            grdImages.setEmptyView(textview);
            // s is non-null only when doInBackground caught an exception.
            if (s != null) {
                Toast.makeText(getApplicationContext(), "Could not load all galleries", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Posts to the UI thread, so callers on worker threads can use it. It starts the cell's
     * spinner animation and shows its overlay, and hideProgressBar undoes both.
     */
    public void showProgressBar(final ViewHolder holder) {
        runOnUiThread(new Runnable() {
            public void run() {
                holder.imageLoaderItem.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progressbar));
                holder.progressbarItem.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideProgressBar(final ViewHolder holder) {
        runOnUiThread(new Runnable() {
            public void run() {
                holder.imageLoaderItem.clearAnimation();
                holder.progressbarItem.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops all cached thumbnails once the screen is hidden, so getView decodes them again
        // when the grid is shown next.
        DataHandler.imageCache.evictAll();
        Log.e("CGA","onStop called");
    }

    private void setBitmaptask(final ViewHolder holder, final ImageView imgView, final ImageView videoView, final long mImageId, final int position, final ImageData idata, final Context context, final ImageView enLarge) {
        // getView sets the thumbnail view's id to its position, so a request whose view no longer
        // shows this position starts no task.
        if (imgView.getId() == position) {
            my_task = new AsyncTask<Void, Void, Bitmap>() {

                Bitmap bitmap = null;

                @Override
                protected void onCancelled() {
                    super.onCancelled();
                }

                @Override
                protected Bitmap doInBackground(Void... voids)
                {
                    // Lowest priority, so decoding on the pool threads yields to the UI thread.
                    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                    // A position that failed before reuses the placeholder: the copy cached under
                    // "-77", or DataHandler's own bitmap if the cache has dropped it.
                    if (corruptedImgIds.contains(position)) {
                        bitmap = DataHandler.imageCache.get("-77");
                        if(bitmap != null)// already read and cached
                        {
                            return bitmap;
                        }
                        else
                        {
                            return dataHandler.noImageBitMap;
                        }
                    } else {
                        // The cache key is the media id as a decimal string, the same key that
                        // getView and the pre-check below use.
                        bitmap = DataHandler.imageCache.get("" + mImageId);
                        if (bitmap != null)
                        {
                            Log.d("ImageFromCache", mImageId + "  hit");
                            return bitmap;
                        }
                        else
                        {
                            try {
                                // isVideo picks the image or video thumbnail provider. Any other
                                // value leaves bitmap null and takes the failure path.
                                if (idata.isVideo.equals("no")) {
                                    bitmap = MediaStore.Images.Thumbnails.getThumbnail(getApplicationContext().getContentResolver(), mImageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
                                } else if (idata.isVideo.equals("yes")) {
                                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(getApplicationContext().getContentResolver(), mImageId, MediaStore.Video.Thumbnails.MINI_KIND, null);
                                }

                                // Failure path: the position is recorded, the placeholder is
                                // cached under "-77", and the enlarge icon is hidden. The icon is
                                // hidden through runOnUiThread because views may not be touched
                                // from this worker thread.
                                if (bitmap == null) {
                                    dataHandler.setTagForCorruptImg(corruptedImgIds, position);
                                    DataHandler.imageCache.put("-77", dataHandler.noImageBitMap);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            enLarge.setVisibility(View.GONE);
                                        }
                                    });
                                    bitmap = dataHandler.noImageBitMap;
                                } else {
                                    if (bitmap != null)
                                    {
                                        // The thumbnail is rotated using the file's metadata, and
                                        // the rotated copy is cached so that later cache hits skip
                                        // the rotation.
                                        Bitmap temp = dataHandler.getMetaDataAndRoateBitmap(getApplicationContext(), idata.imagePath, bitmap);
                                        DataHandler.imageCache.put("" + mImageId, temp);
                                        bitmap = temp;
                                    }
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                            // After a caught exception this returns whatever bitmap holds,
                            // possibly null, and setImageForGrid ignores null.
                            return bitmap;
                        }
                    }


                }


                @Override
                protected void onPostExecute(Bitmap bmp) {
                    super.onPostExecute(bmp);
                    if(isCancelled()){
                        return;
                    }
                    setImageForGrid(imgView, videoView, position, bmp);
                }
            };

            try
            {
                // A second cache check just before starting the task: a thumbnail cached since
                // getView's check is shown at once, without a task.
                Bitmap bmap = DataHandler.imageCache.get("" + mImageId);
                if (bmap != null) {
                    Log.d("ImageFromCache1 onPost", mImageId + "  hit");
                    setImageForGrid(imgView, videoView, position, bmap);
                } else {
                    my_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
                }

            }
            catch (RejectedExecutionException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs on the UI thread from the task's onPostExecute or directly from the cache path. The id
     * check is repeated because the view may show another position by the time the task finishes.
     */
    private void setImageForGrid(ImageView imgView, ImageView videoView, int position, Bitmap bmp) {
        if (imgView.getId() == position) {
            if(bmp != null){
                imgView.setImageBitmap(bmp);
                // Each album's only item is its cover, so the cover's type decides whether the
                // video icon is shown.
                if (albums.get(position).imagesList.get(0).isVideo.equals("yes")) {
                    videoView.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {

        // Returning to the grid screen or the story screen empties both caches before finishing,
        // so none of this screen's thumbnails stay in memory.
        if (isFromGridActivity) {
            if (my_task != null) {
                my_task.cancel(true);
            }
            Intent intent = new Intent(CustomGalleryActivity.this, PlanGridActivity.class);
            intent.putExtra("FromImageImport", "yes");
            // REORDER_TO_FRONT brings an existing instance of that screen forward instead of
            // starting another; the extra is passed along with it.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            DataHandler.galleryCache.evictAll();
            DataHandler.imageCache.evictAll();
            finish();
        } else if (isSelectionFormStory.equalsIgnoreCase("YES")) {
            if (my_task != null) {
                my_task.cancel(true);
            }
            Intent intent = new Intent(CustomGalleryActivity.this, StoriesActivity.class);
            intent.putExtra("FromStoryImageImport", "yes");
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            DataHandler.galleryCache.evictAll();
            DataHandler.imageCache.evictAll();
            finish();
        } else {
            // When neither caller flag is set, the first press (exitcount 0) shows a toast and
            // schedules a reset to 0 after 3000 ms; a second press before then finishes. Presses
            // at 0 s and 2 s exit; presses at 0 s and 4 s show the toast again.
            final Timer t = new Timer();
            final TimerTask tt = new TimerTask() {
                public void run() {
                    exitcount = 0;
                }
            };
            if (exitcount == 0) {
                exitcount++;
                Toast.makeText(getApplicationContext(), "Press Back Once Again to Exit Application", Toast.LENGTH_SHORT).show();
                t.schedule(tt, 3000);
            } else {
                if (my_task != null) {
                    my_task.cancel(true);
                }
                tt.cancel();
                this.finish();
            }
        }
    }


    /**
     * Binds albums to grid cells, inflating a new cell on every getView call instead of reusing
     * convertView.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;
        private GridView gView;
        int total, scrollState, frames;

        @SuppressWarnings("deprecation")
        private ImageAdapter(Context context, GridView gridView) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mContext = context;
            gView = gridView;
        }

        /**
         * Also shows or hides the empty view each time the grid asks for the count.
         */
        public int getCount() {
            Log.d("albumlist sze", "" + albums.size());
            if (mAlbumList.size() == 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
            }
            // Equals albums.size(), since doInBackground adds every album to both collections.
            return mAlbumList.size();
        }

        /**
         * getItem and getItemId both return the position itself; cells read albums directly by
         * position.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("NewApi")
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            Log.d("atGetView","position "+position);
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.custom_gallery_item, parent, false);
            holder.progressbarItem = (RelativeLayout) convertView
                    .findViewById(R.id.progressbarItem);
            holder.imageLoaderItem = (ImageView) convertView
                    .findViewById(R.id.imageLoaderItem);
            holder.imgThumb = (ImageView) convertView.findViewById(R.id.imgThumb);
            holder.chkImage = (ImageView) convertView.findViewById(R.id.chkImage);
            holder.enlarge = (ImageView) convertView.findViewById(R.id.imgEnlarge);

            holder.title = (TextView) convertView.findViewById(R.id.gallery_image_title);
            holder.videoIcon = (ImageView) convertView.findViewById(R.id.videoIcon);

            holder.chkImage.setVisibility(View.GONE);
            holder.enlarge.setVisibility(View.GONE);
            // Square cells a third of the screen wide: on a 1080 px screen each cell is 360 × 360.
            convertView.setLayoutParams(new AbsListView.LayoutParams(width / 3, width / 3));
            convertView.setPadding(0, 0, 0, 0);
            convertView.setTag(holder);
            // These ids are what setBitmaptask and setImageForGrid compare against the requested
            // position.
            holder.chkImage.setId(position);
            holder.imgThumb.setId(position);

            // Positions that failed earlier show the placeholder right away, from the cache or
            // from the drawable.
            if (corruptedImgIds.contains(position)) {
                Bitmap bmp = DataHandler.imageCache.get("-77");
                if (bmp != null) {
                    holder.imgThumb.setImageBitmap(bmp);
                    holder.enlarge.setVisibility(View.GONE);
                } else {
                    holder.imgThumb.setImageResource(R.drawable.no_image_thumb);
                    holder.enlarge.setVisibility(View.GONE);
                }
            }

            // Loading gives each album exactly one item, so get(0) is its cover. An exception here
            // is only logged and leaves the icon's visibility from the layout.
            try {
                if (albums.get(position).imagesList.get(0).isVideo.equalsIgnoreCase("yes")) {
                    holder.videoIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.videoIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

            // A cached cover is shown directly; otherwise setBitmaptask decodes it in the
            // background.
            if (DataHandler.imageCache.get("" + albums.get(position).imagesList.get(0).imageId) != null) {
                holder.imgThumb.setImageBitmap(DataHandler.imageCache.get("" + albums.get(position).imagesList.get(0).imageId));
            } else {
                    setBitmaptask(holder, holder.imgThumb, holder.videoIcon, albums.get(position).imagesList.get(0).imageId, position, albums.get(position).imagesList.get(0), mContext, holder.enlarge);
            }
            holder.title.setText(albums.get(position).name);
            holder.title.setVisibility(View.VISIBLE);


            // Indexed by position; the array was sized from the cursor's row count.
            if (thumbnailsselection[position]) {
                holder.chkImage.setImageResource(R.drawable.ic_green_checked);
            } else {
                holder.chkImage.setImageResource(R.drawable.ic_checkbox);
            }
            holder.id = position;
            GridViewReady = true;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stop any pending thumbnail load before opening the album
                    if (my_task != null) {
                        my_task.cancel(true);
                    }
                    DataHandler.isDataLoadingFromCamera = true;
                    // The album's display name and all four launch flags are forwarded unchanged.
                    Intent intent = new Intent(CustomGalleryActivity.this, CustomPhotoGalleryActivity.class);
                    intent.putExtra("album", albums.get(position).name);
                    intent.putExtra("GridActivity", isFromGridActivity);
                    intent.putExtra("IsCarousel", isSelectionForCarousel);
                    intent.putExtra("StoryActivity", isSelectionFormStory);
                    intent.putExtra("FromStrategy", isSelectionFormStrategy);
                    Log.d("albumName", albums.get(position).name);
                    // Request code 12 is the one onActivityResult checks to close this screen as
                    // well.
                    startActivityForResult(intent, 12);
                }
            });
            return convertView;
        }
    }

    /**
     * Views of one grid cell, filled in getView and passed to setBitmaptask and the progress
     * methods; id holds the cell's position.
     */
    class ViewHolder {
        ImageView chkImage, videoIcon;
        ImageView imgThumb, imageLoaderItem, enlarge;
        RelativeLayout progressbarItem;
        TextView title;
        int id;

    }

}
