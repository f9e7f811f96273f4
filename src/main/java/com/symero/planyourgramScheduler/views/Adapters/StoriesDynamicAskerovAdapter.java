/*
 * Backs a drag-reorderable grid of story items for one user. getCount and getView read the list of
 * story ids; each id is looked up in dataHandler.tempStoryImageItemList to build one of two cells:
 * a strategy cell, which is a coloured block with the strategy name, or a media cell with a
 * thumbnail, caption, schedule icons and a post button. Each built cell is stored in
 * dataHandler.storyGridViewHashmap by imageId and handed back as is on later calls; refreshAnItem
 * removes an entry so that cell is built again. Tapping post hands the media to Instagram's story
 * intent and stamps the item's posted time. It then calls getDataAndUploadData, which saves the
 * row, refreshes the grid and, when API calls are allowed, starts an async check that the media
 * exists on the server. On business pages the image is first downloaded with Glide, and the post
 * time is also sent to the server through updateFbStoryContainer.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Callback;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StrategyGridData;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.asyncTask.HttpAsyncTaskToCheckCarouselMediaExistanceSingleImage;
import com.symero.planyourgramScheduler.asyncTask.HttpAsyncTaskToCheckMediaExistanceSingleImage;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPageStory;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaLightItalic;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.views.Fragments.PlannStroryGridFragment3;
import com.symero.planyourgramScheduler.views.custom_tooltips.AmarProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list and column count go to BaseDynamicGridAdapter, which handles drag reordering. getCount
 * and getView here read the same list through localStoryItems.
 */
public class StoriesDynamicAskerovAdapter extends BaseDynamicGridAdapter {

    private String TAG = "DynAskAdptr";
    /**
     * Story ids in grid order. Each id is the key into dataHandler.tempStoryImageItemList and into
     * PlannStroryGridFragment3.storyDeletedItemList.
     */
    private ArrayList<String> localStoryItems;
    /**
     * Holds the most recent single-media check task; checkForFileExistOrNot replaces it on every
     * call.
     */
    private HttpAsyncTaskToCheckMediaExistanceSingleImage httpAsyncTaskToCheckMediaExistanceSingleImage;
    /**
     * Holds the most recent carousel check task; checkForCarouselFileExistOrNot replaces it on
     * every call.
     */
    private HttpAsyncTaskToCheckCarouselMediaExistanceSingleImage httpAsyncTaskToCheckCarouselMediaExistanceSingleImage;
    private DataHandler dataHandler;
    /**
     * Column width in pixels. Image and overlay sizes are derived from it: width-3 by width+240
     * for strategy cells and width-3 by width+140 for media cells.
     */
    private int width;
    /**
     * Account whose grid this is. It picks the business-page branches and keys the shared Picasso
     * and LruCache maps.
     */
    private String userId;
    UserData userData;
    private Activity activity;
    private AppManager appManager;
    /**
     * Reassigned at the start of every getView call, so the load callbacks below read whatever
     * item was built most recently when they run.
     */
    private ImageItem storyItem;
    private Picasso mStoryPicasso;
    // One image loader and story memory cache per user, kept across adapter rebuilds.
    private static final HashMap<String, Picasso> storyPicassoByUser = new HashMap<>();
    private static final HashMap<String, LruCache> storyPicassoCacheByUser = new HashMap<>();


    /**
     * columnCount goes only to the base grid; columnWidth is kept as width for cell sizing.
     */
    public StoriesDynamicAskerovAdapter(Activity context, UserData mUserData,  ArrayList<String> list, String mUserId, int columnCount, int columnWidth) {
        super(context, list, columnCount);
        dataHandler = DataHandler.getInstance();
        activity = context;
        width = columnWidth;
        this.userId = mUserId;
        this.userData = mUserData;
        // The application object must be an AppManager, or this cast throws ClassCastException.
        appManager = (AppManager) context.getApplication();

        this.localStoryItems = list;
        // This default instance is replaced below by the one kept for this user's story cache.
        mStoryPicasso = Picasso.get();
        // The user's LruCache is stored on userData so other code can reach and clear the memory
        // cache this adapter's Picasso instance uses.
        if (!storyPicassoCacheByUser.containsKey(mUserId)) {
            // Only the first adapter built for a user creates its cache and loader. Later adapters
            // for the same user reuse them, so thumbnails already in memory stay there.
            storyPicassoCacheByUser.put(mUserId, new LruCache(context));
            storyPicassoByUser.put(mUserId, new Picasso.Builder(context).memoryCache(storyPicassoCacheByUser.get(mUserId)).build());
        }
        userData.storyPicassoLruCache = storyPicassoCacheByUser.get(mUserId);
        mStoryPicasso = storyPicassoByUser.get(mUserId);


        // Each new adapter resets the corrupted-id list on the shared DataHandler singleton to
        // empty.
        dataHandler.corruptedImgIdsForPlanGallery = new ArrayList<String>();

    }

    @Override
    public int getCount() {
        // The count is the size of the id list, so canReorder and the position checks in getView
        // use the same bound.
        return localStoryItems.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        storyItem = new ImageItem();
        // A position at or beyond the end of the list, or an empty list, returns convertView
        // unchanged, and that may be null.
        if (localStoryItems.size() != 0 && position < localStoryItems.size()) {
            storyItem = new ImageItem();
            // The item is fetched by its id rather than by position, so after a reorder each cell
            // still shows the item for the id at that slot.
            storyItem = dataHandler.tempStoryImageItemList.get(localStoryItems.get(position));
        }else{
            return convertView;
        }

        // An item without an imageId cannot be cached or loaded, so convertView is returned as is.
        if (storyItem.imageId == null) {
            return convertView;
        }
        // On a cache hit, the same View instance built earlier for this id is returned and
        // convertView is ignored. The cell keeps its old content until its entry is removed, for
        // example by refreshAnItem.
        if(dataHandler.storyGridViewHashmap != null && dataHandler.storyGridViewHashmap.size() != 0 && dataHandler.storyGridViewHashmap.containsKey(storyItem.imageId)) {
            View checkView = dataHandler.storyGridViewHashmap.get(storyItem.imageId);
            Log.d("Not Inflating view : ", " TEST : " + storyItem.imageId);
            return  checkView;
        }

        if (storyItem == null) {
            return convertView;
        }

        // convertView is never reused; both branches below inflate a fresh layout.
        View checkView = convertView;
        // isStrategy "1" selects the strategy cell; any other value builds a media cell.
        if (storyItem.isStrategy.equalsIgnoreCase("1")) {
            Log.e("Story", "Strategy");
            final ViewHolder holder = new ViewHolder();
            // With a 300 px column, the strategy image and overlay are 297 by 540 px.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 3, width + 240);
            checkView = LayoutInflater.from(activity).inflate(
                    R.layout.plann_story_strategy_grid_item, null);
            holder.storyImage = (ImageView) checkView.findViewById(R.id.strategyGridItem);
            holder.storyNotOnServerDot = (ImageView) checkView.findViewById(R.id.notOnServerDot);
            holder.storyNotOnServerDot.setVisibility(View.GONE);
            // The not-on-server dot shows only when API calls are allowed. It is hidden again
            // below once the item reports isOnServer "yes".
            if(dataHandler.shoulAPICall(getContext(), activity) == true) {
                holder.storyNotOnServerDot.setVisibility(View.VISIBLE);
            }
            holder.strategyGridItemText = (ProximaNovaRegular) checkView.findViewById(R.id.strategyGridItemText);
            holder.storyOverlay = (ImageView) checkView
                    .findViewById(R.id.overlay_shade);
            holder.storyImage.setLayoutParams(params);
            holder.storyOverlay.setLayoutParams(params);
            holder.storyOverlay.setAlpha(0.4f);
            holder.storyOverlay.setVisibility(View.INVISIBLE);


            if (storyItem != null) {
                try {
                    StrategyGridData strategyGridData;
                    // Business pages take the strategy fields straight from the item; other
                    // accounts look the strategy up through appManager by user and image id.
                    if(appManager.isBusinessPage(userId)) {
                        strategyGridData = new StrategyGridData(storyItem.userId, storyItem.imageId, storyItem.strategyId, storyItem.strategyName, storyItem.strategyColor, "1", storyItem.isStory, "0");
                    }else{
                        strategyGridData = appManager.getStrategyDataById(activity, storyItem.userId, storyItem.imageId, storyItem.isOnServer, "YES");
                    }

                    // getRGBColor returns the components in red, green, blue order at indices 0 to
                    // 2. Any failure here is caught, so the cell keeps its default background and
                    // empty label.
                    int[] strategyColorInt = dataHandler.getRGBColor(strategyGridData.strategyColor);
                    holder.storyImage.setBackgroundColor(Color.rgb(strategyColorInt[0], strategyColorInt[1], strategyColorInt[2]));
                    holder.strategyGridItemText.setText(strategyGridData.strategyName + "");

                    if (storyItem.imageId != null) {
                        if (storyItem.isOnServer.equalsIgnoreCase("yes")) {
                            holder.storyNotOnServerDot.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                //GridView Overlay Shade.
                try {
                    // Ids present in the fragment's static storyDeletedItemList get the 40% shade
                    // over the cell; all others have it hidden.
                    if (PlannStroryGridFragment3.storyDeletedItemList.containsKey(localStoryItems.get(position))) {
                        holder.storyOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.storyOverlay.setVisibility(View.INVISIBLE);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The later setTag call replaces the earlier one, so the view's tag ends up as
                    // the id string.
                    dataHandler.storyGridViewHashmap.put(storyItem.imageId, checkView);
                    checkView.setTag(holder);
                    checkView.setTag(localStoryItems.get(position));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }


        } else {
            Log.e("Story", "Not Strategy");
            ViewHolder holder = new ViewHolder();
                // With a 300 px column, the media image and overlay are 297 by 440 px.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 3, width + 140);
                Log.d("Inflating view : ", " TEST : "+ storyItem.imageId);
                checkView = LayoutInflater.from(activity).inflate(
                        R.layout.story_gallery_item, null);
                holder.storyImage = (ImageView) checkView.findViewById(R.id.story_image);
                holder.storyNotOnServerDot = (ImageView) checkView.findViewById(R.id.story_notOnServerDot);
                holder.storyCaptionPreview = (ProximaNovaLightItalic) checkView.findViewById(R.id.story_captionPreview);
                holder.storyPostButton = (LinearLayout) checkView.findViewById(R.id.storyPostButton);
                holder.storyNotOnServerDot.setVisibility(View.GONE);
                if(dataHandler.shoulAPICall(getContext(), activity) == true) {
                    holder.storyNotOnServerDot.setVisibility(View.VISIBLE);
                }
                holder.storyVideoIcon = (ImageView) checkView.findViewById(R.id.story_videoIcon);
                holder.storyOverlay = (ImageView) checkView.findViewById(R.id.story_overlay_shade);
                holder.storyImage.setLayoutParams(params);
                holder.storyOverlay.setLayoutParams(params);
                holder.storyOverlay.setAlpha(0.4f);
                holder.storyOverlay.setVisibility(View.INVISIBLE);
                holder.storyUnschedulee = (ImageView) checkView.findViewById(R.id.story_image_unschedulee);
                holder.storyPosted = (ImageView) checkView.findViewById(R.id.story_notposted);
                // A white background shows behind the progress placeholder while the image loads.
                holder.storyImage.setBackgroundColor(Color.parseColor("white"));





            if (storyItem != null) {


                if(appManager.isBusinessPage(userId)){    //Business
                    // For business pages, imagePath is passed to Picasso as is. The load is
                    // skipped when imagePath is null, empty or the literal text "null", and the
                    // dot is hidden.
                    if ((storyItem.imagePath != null) && !(storyItem.imagePath.equals("")) && !(storyItem.imagePath.equals("null"))) {
                        holder.storyNotOnServerDot.setVisibility(View.GONE);
                        mStoryPicasso
                                .load(storyItem.imagePath)
                                .placeholder(R.drawable.progress_hud)
                                .noFade()
                                .into(holder.storyImage, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        e.printStackTrace();

                                    }
                                });
                    }
                }else{      //Not Business
                    try {

                        File imgFile = null;

                        String imagePath = "";
                        if(storyItem.imageId == null){

                        }else{
                            // Builds a 250 by 250 thumbnail request that wraps the item's media
                            // download URL. It also builds the local path where a thumbnail for
                            // this id may already be saved.
                            imagePath = String.format("https://api.story-scheduler.example/Thumbnail/?url=%1$s&height=%2$s&width=%3$s", dataHandler.getDownloadStoryMediaURL(storyItem.imageId, storyItem.userId, "jpg"), 250, 250);
                            imgFile = new File(dataHandler.saveThumbFileNameInJPGInServer(getContext(), storyItem.imageId, "jpg"));
                        }

                        if (storyItem.isOnServer.equalsIgnoreCase("yes")) {
                            holder.storyNotOnServerDot.setVisibility(View.GONE);
                        }
                        // A saved local thumbnail is loaded from disk with the file: scheme;
                        // otherwise the remote thumbnail URL is used.
                        if (imgFile.exists()) {

                            // The gallery broadcast is sent for the local file every time this
                            // cell is built.
                            dataHandler.sendBroadCastToGallery(activity, imgFile);
                            mStoryPicasso.load("file:" + imgFile)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade()
                                    .into(holder.storyImage, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            e.printStackTrace();
                                        }
                                    });

                        } else {
                            mStoryPicasso.load(imagePath)
                                    .placeholder(R.drawable.progress_hud)
                                    .noFade()
                                    .into(holder.storyImage, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(Exception e) {

                                            //Corrupted thumb. Loading original image from server.
                                            String originalURL = dataHandler.getDownloadStoryMediaURL(storyItem.imageId, storyItem.userId, "jpg");
                                            // Uses the same Picasso instance, so the full image
                                            // goes into the same per-user memory cache.
                                            mStoryPicasso.load(originalURL)
                                                    .placeholder(R.drawable.progress_hud)
                                                    .noFade()
                                                    .into(holder.storyImage, new Callback() {
                                                        @Override
                                                        public void onSuccess() {

                                                        }

                                                        @Override
                                                        public void onError(Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    });

                                        }
                                    });

                        }

                    }catch (Exception e){
                        // Any failure in building paths or starting a load is caught, and the cell
                        // keeps its white background.
                        e.printStackTrace();
                    }
                }


                // The caption is shown only when it is non-empty, not whitespace only, and not the
                // literal text "null".
                if (!storyItem.caption.equalsIgnoreCase("") && (storyItem.caption.trim().length() != 0) && (! storyItem.caption.equals("null"))) {
                    holder.storyCaptionPreview.setText(storyItem.caption);
                }

                if(holder.storyPostButton != null){
                    holder.storyPostButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // The item is fetched again at click time using the captured position,
                            // so the tap acts on whatever id sits at that slot when tapped. Its
                            // imagePath is then pointed at the local full-size file.
                            ImageItem clickedItem = dataHandler.tempStoryImageItemList.get(localStoryItems.get(position));
                            clickedItem.imagePath = dataHandler.saveFullFileNameInJPGInServer(getContext(), clickedItem.imageId, "jpg");

                            // A non-null launch intent for the package means the app is installed.
                            if(activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {

                                // isVideo "no" posts an image and "yes" posts a video. Any other
                                // value posts nothing, but getDataAndUploadData still runs.
                                if (clickedItem.isVideo.equals("no")) {
                                    // The caption is copied from the preview text view, so it
                                    // holds whatever text the cell shows.
                                    dataHandler.copyCaptionTextInClipBoardFromStory(activity, holder.storyCaptionPreview);
                                    try {
                                        if(appManager.isBusinessPage(userId)){
                                            // On business pages, posted is set later inside the
                                            // Glide callback, so getDataAndUploadData below runs
                                            // before that stamp exists.
                                            downloadImageUsingGlide(clickedItem);
                                        } else {
                                            try {
                                                String tempImage = dataHandler.saveFullFileNameInJPGInServer(activity, clickedItem.imageId, "jpg");
                                                // The post time is written onto the clicked row's item.
                                                clickedItem.posted = System.currentTimeMillis() + "";
                                                dataHandler.createInstagramIntentForStory("image/*", tempImage, activity);
                                            } catch (NullPointerException e) {
                                                e.printStackTrace();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }catch (NullPointerException e){
                                        e.printStackTrace();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                } else if (clickedItem.isVideo.equals("yes")) {

                                    dataHandler.copyCaptionTextInClipBoardFromStory(activity, holder.storyCaptionPreview);
                                    try {
                                        // Videos are posted from the local mp4 path for the item's
                                        // id, with no download step.
                                        String tempImage = dataHandler.saveFullFileNameInMp4(activity, clickedItem.imageId, "mp4");
                                        clickedItem.posted = System.currentTimeMillis() + "";
                                        dataHandler.createInstagramIntentForStory("video/*", tempImage, activity);
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                            }else{
                                // Instagram is not installed: open its store page
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // NEW_TASK lets the store page open as its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse("market://details?id=com.instagram.android"));
                                try {
                                    // If no app can open the market link, the exception is ignored
                                    // and the tap does nothing more.
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                }
                            }


                            // Runs after every branch above, including when the app is not
                            // installed, so the item is saved and possibly uploaded each time.
                            getDataAndUploadData(clickedItem);


                        }
                    });
                }



                if (storyItem.isVideo.equals("yes")) {
                    holder.storyVideoIcon.setVisibility(View.VISIBLE);
                }
                // An empty postDate shows the unscheduled icon. A set postDate either shows the
                // scheduled icon, when timeMil is still in the future, or, when it has passed and
                // posted is still "0", the story_notposted marker.
                if (!storyItem.postDate.equals("")) {
                    holder.storyUnschedulee.setVisibility(View.GONE);

                    if (System.currentTimeMillis() > storyItem.timeMil) {
                        // For example, if timeMil is an hour ago and posted is "0", storyPosted
                        // becomes visible and the schedule icon stays hidden.
                        if (dataHandler.tempStoryImageItemList.get(localStoryItems.get(position)).posted.equalsIgnoreCase("0")) {
                            holder.storyPosted.setVisibility(View.VISIBLE);
                            holder.storyUnschedulee.setVisibility(View.GONE);
                        }
                    } else {
                        holder.storyUnschedulee.setVisibility(View.VISIBLE);
                        holder.storyUnschedulee.setImageResource(R.drawable.ic_scheduled);
                    }


                } else {
                    holder.storyUnschedulee.setVisibility(View.VISIBLE);
                    holder.storyUnschedulee.setImageResource(R.drawable.ic_unscheduled);
                }

                // Any posted value other than "0" hides the schedule icon, whatever the branch
                // above set.
                if (!(storyItem.posted.equals("0"))) {
                    holder.storyUnschedulee.setVisibility(View.GONE);
                }

                //GridView Overlay Shade.
                try {
                    if (PlannStroryGridFragment3.storyDeletedItemList.containsKey(localStoryItems.get(position))) {
                        holder.storyOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.storyOverlay.setVisibility(View.INVISIBLE);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Log.d("Puting view : ", " in container TEST : "+ storyItem.imageId);
                    // Stored so later getView calls for this id return this view without
                    // inflating.
                    dataHandler.storyGridViewHashmap.put(storyItem.imageId, checkView);

                }catch (Exception e){
                    e.printStackTrace();
                }

                checkView.setTag(holder);
                checkView.setTag(localStoryItems.get(position));
            }

        }

        return checkView;

    }

    /**
     * Only the fields a layout has are filled. Strategy cells leave the caption, post button,
     * video icon and posted icons null, and media cells leave strategyGridItemText null.
     */
    public class ViewHolder {
        ImageView storyImage;
        ImageView storyOverlay;
        ImageView storyNotOnServerDot;
        ImageView storyImageLoader;
        ImageView storyVideoIcon;
        ImageView storyUnschedulee;
        ImageView storyPosted;
        LinearLayout storyPostButton;
        ProximaNovaLightItalic storyCaptionPreview;
        ProximaNovaRegular strategyGridItemText;
    }


    /**
     * Shows the progress bar and loads the item's mediaURL as a bitmap. When the bitmap arrives it
     * is saved as a jpg and, if saving reports "OK", posted to the story intent, with the post
     * time stamped and sent to the server.
     */
    public void downloadImageUsingGlide(ImageItem imageItem) {

        final AmarProgressBar amarProgressBar = AmarProgressBar.getInstance(activity);
        amarProgressBar.showProgressBar();

        Glide.with(activity)
                .asBitmap()
                .load(imageItem.mediaURL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void removeCallback(@NonNull SizeReadyCallback cb) {
                        super.removeCallback(cb);
                        amarProgressBar.hideProgressBar();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load never reaches onResourceReady, so the progress bar is
                        // hidden here.
                        super.onLoadFailed(errorDrawable);
                        amarProgressBar.hideProgressBar();
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        try {
                            // Unlike the other branches, the saved file path comes from
                            // saveFullFileNameInJPG, and the bitmap is written there without
                            // rotation.
                            String tempImage = dataHandler.saveFullFileNameInJPG(activity, imageItem.imageId, "jpg");
                            String bitMapSaveStatus = dataHandler.saveFileToPlannFolderWithoutRotation(tempImage, bitmap);

                            // The progress bar is hidden once the save has been attempted,
                            // whatever its outcome.
                            if (bitMapSaveStatus.equals("OK")) {
                                // The timestamp is set on imageItem and sent to the server right
                                // after.
                                imageItem.posted = System.currentTimeMillis() + "";
                                dataHandler.createInstagramIntentForStory("image/*", tempImage, activity);

                                updateFbStoryContainer(imageItem.imageId, imageItem.posted);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            amarProgressBar.hideProgressBar();
                        }
                    }
                });

    }

    /**
     * Looks up the stored Facebook page story by imageId on the calling thread and uses the first
     * match. It sends that story's fields with the new posted_at value to the server. Nothing is
     * sent when no story row or no page account is found.
     */
    public void updateFbStoryContainer(String imageId, String posted){
        List<FbPageStory> pageStoryList =  FacebookApiDatabase.getRoomDatabase(this.activity).fbPageStoryDAO().getFbPageStory(imageId);
        if(pageStoryList.size() > 0//check story found or not
        ){
            //story found: send the updated posted_at to the server
            FbPageStory fbPageStory = pageStoryList.get(0);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("account_id", fbPageStory.accountId);
                jsonObject.put("user_id", fbPageStory.userId);
                // The literal text "null" in caption or scheduled_for is sent as an empty string.
                jsonObject.put("caption", fbPageStory.caption.equals("null") ? "" : fbPageStory.caption);
                jsonObject.put("preview_url", fbPageStory.previewUrl);
                jsonObject.put("scheduled_for", fbPageStory.scheduledFor.equals("null") ? "" : fbPageStory.scheduledFor);
                jsonObject.put("posted_at", posted);
                jsonObject.put("is_carousel", fbPageStory.isCarousel);
                jsonObject.put("from_strategy", fbPageStory.fromStrategy);
                jsonObject.put("thumb_url", fbPageStory.thumbUrl);
            } catch (JSONException e) {
                // If a put fails, the object built so far is still sent below.
                e.printStackTrace();
            }
            // The first page entry's access token is used for the request, with the story's
            // numeric id as its identifier.
            List<UserDetails> userDetailsList = appManager.getFbPageWithUsingUserId(this.activity , userId);
            if(userDetailsList.size() > 0){
                //send
                Log.e("updateStoryContainer", "data sent: "+jsonObject);
                // The result is ignored, so a failed update leaves the server's posted_at
                // unchanged with no retry.
                ApiCalls.StoryRequests.updateStoryContainerWithListner(userDetailsList.get(0).getAccessToken(), "" + fbPageStory.id, jsonObject, result -> {
                    //do nothing
                });
            }
        }
    }

    /**
     * Saves the item through appManager and refreshes the grid, then uploads only when
     * shoulAPICall allows it. Each step has its own catch, so a failed save still lets the upload
     * run.
     */
    public void getDataAndUploadData(ImageItem storyItem){

        try{
            appManager.updateAsingleRow(storyItem);
            // Cells already stored in storyGridViewHashmap are returned unchanged by getView after
            // this refresh.
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (this.dataHandler.shoulAPICall(getContext(), this.activity) == true) {
                uploadDataOnServer(storyItem);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Null items are ignored. isCarousel "1", in any case, goes to the carousel check; null or any
     * other value goes to the single-media check.
     */
    public void uploadDataOnServer(ImageItem storyItem){

        if(storyItem == null){
            return;
        }
        try {
            if (storyItem.isCarousel != null) {
                if (storyItem.isCarousel.equalsIgnoreCase("1")) {    // CHECKS FOR CAROUSEL ITEM OR SINGLE MEDIA ITEM
                    checkForCarouselFileExistOrNot(storyItem);
                } else {
                    checkForFileExistOrNot(storyItem);
                }
            }else{
                checkForFileExistOrNot(storyItem);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Builds the check URL from userId, then carouselId_userId, then an extension: mp4 for videos,
     * jpg otherwise. For userId "7", carouselId "42" and a photo, the file part is 42_7.jpg. The
     * async task reads the URL and item back from the map under the "url" and "imageItem" keys.
     */
    public void checkForCarouselFileExistOrNot(ImageItem storyItem) {

        String videoType = "jpg";
        String checkFileUrl = "";
        if (storyItem.isVideo.equalsIgnoreCase("yes")) {
            videoType = "mp4";
        } else {
            videoType = "jpg";
        }

        checkFileUrl = String.format("https://api.story-scheduler.example/schedule/check_file/%1$s/%2$s.%3$s", storyItem.userId, storyItem.carouselId + "_" + storyItem.userId, videoType);

        HashMap<String, Object> serverUrlAndItem = new HashMap<>();
        serverUrlAndItem.put("url", checkFileUrl);
        serverUrlAndItem.put("imageItem", storyItem);

        // A new task is made on each call, because an AsyncTask instance can only be executed
        // once.
        httpAsyncTaskToCheckCarouselMediaExistanceSingleImage = new HttpAsyncTaskToCheckCarouselMediaExistanceSingleImage(activity, activity);
        httpAsyncTaskToCheckCarouselMediaExistanceSingleImage.execute(serverUrlAndItem);

    }

    /**
     * Like the carousel check, but it uses imageId, and story items with isStory "1" get an "_st"
     * suffix. For imageId "9", userId "7" and a story video, the file part is 9_7_st.mp4.
     */
    public void checkForFileExistOrNot(ImageItem storyItem){

        String videoType = "jpg";
        String checkFileUrl = "";
        if (storyItem.isVideo.equalsIgnoreCase("yes")) {
            videoType = "mp4";
        } else {
            videoType = "jpg";
        }

        if(storyItem.isStory.equalsIgnoreCase("1")){
            checkFileUrl = String.format("https://api.story-scheduler.example/schedule/check_file/%1$s/%2$s.%3$s", storyItem.userId, storyItem.imageId + "_" + storyItem.userId + "_st", videoType);
        }else{
            checkFileUrl = String.format("https://api.story-scheduler.example/schedule/check_file/%1$s/%2$s.%3$s", storyItem.userId, storyItem.imageId + "_" + storyItem.userId, videoType);
        }

        HashMap<String, Object> serverUrlAndItem = new HashMap<>();
        serverUrlAndItem.put("url", checkFileUrl);
        serverUrlAndItem.put("imageItem", storyItem);

        httpAsyncTaskToCheckMediaExistanceSingleImage = new HttpAsyncTaskToCheckMediaExistanceSingleImage("YES", activity, activity, false);
        httpAsyncTaskToCheckMediaExistanceSingleImage.execute(serverUrlAndItem);
    }

    /**
     * Replaces the id at adapterPosition in the model's storyIds with item.imageId; the
     * remove-then-add keeps the list size the same. adapterPosition must be below that size or the
     * remove throws.
     */
    public void refreshAnItem(UserData mDataModel, int adapterPosition, ImageItem item){
        //This refreshes an item from space specified by adapter position to item
        ArrayList<String> list = mDataModel.storyIds;
        list.remove(adapterPosition);
        list.add(adapterPosition, item.imageId);

        // Removing the new id's cached view makes the next getView call inflate a fresh cell for
        // it. The view cached for the replaced id stays in the map.
        dataHandler.storyGridViewHashmap.remove(item.imageId);
        notifyDataSetInvalidated();
        notifyDataSetChanged();
    }

    @Override
    public void remove(Object object) {
        // Delegates to the base grid, which owns the removal from its item list.
        super.remove(object);
    }

    @Override
    public boolean canReorder(int position) {
        // Every position inside the id list can be dragged; positions past its end cannot.
        return position < localStoryItems.size();
    }
}
