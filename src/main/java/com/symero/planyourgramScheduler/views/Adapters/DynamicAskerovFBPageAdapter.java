/*
 * Feeds a reorderable grid with a user's planned page posts followed by images that have already
 * been posted. Positions below the size of the user's fb_page_postList map to FbPagePost entries,
 * and later positions map into DataHandler.postedImagesMap for the same user, shifted back by that
 * size. getView inflates a hybrid_grid_item tile and binds it as a colored strategy placeholder,
 * an empty container, a planned post thumbnail or a posted image. Built tiles are kept in
 * per-adapter maps and in DataHandler.gridViewHashmap so they can be returned again or dropped to
 * force a rebuild. Image loading goes through a static per-user Picasso whose memory cache is also
 * handed to UserData.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

public class DynamicAskerovFBPageAdapter extends BaseDynamicGridAdapter {
    private Activity activity;
    private ImageItem item;
    private int width;
    private Picasso mPicasso;
    private String userId;
    private DataHandler dataHandler;

    /**
     * Snapshot of the user's posted image paths, filled in the constructor and refilled by
     * refreshViews; only its size is read by getCount, while getView reads the static map
     * directly.
     */
    List<String> postedImageList;
    /**
     * Tiles for posted images keyed by image path; once a path is here, getView returns the stored
     * View without binding it again.
     */
    private HashMap<String, View> postedViews;
    View postedConvertView;
    /**
     * Planned post tiles that have a thumbnail, keyed by post id; getView returns them only while
     * edit mode is on, and refreshAnItem and updateFbGridItem remove entries so those tiles are
     * rebuilt.
     */
    private HashMap<String, View> gridViewMap;
    // One image loader and memory cache per user, kept across adapter rebuilds.
    private static final HashMap<String, Picasso> picassoByUser = new HashMap<>();
    /**
     * Keyed by userId like picassoByUser; the constructor always adds the two entries for a user
     * together, so a user with a cache also has a Picasso.
     */
    private static final HashMap<String, com.squareup.picasso.LruCache> picassoCacheByUser = new HashMap<>();
    private View conNormal;
    private View conStrategy;

    private AppManager appManager;
    private boolean isEditMode;
    private String TAG;

    public DynamicAskerovFBPageAdapter(Activity activity, UserData user_data, String userId, int columnCount,
                                       int fGridSize) {
        // The dynamic grid base class receives user_data.ids as its item list for reordering,
        // while the count and the tiles come from DataHandler.
        super(activity, user_data.ids, columnCount);
        isEditMode = false;
        this.dataHandler = DataHandler.getInstance();
        TAG = "DynAskAdptr";
        this.activity = activity;
        width = fGridSize;
        this.userId = userId;
        appManager = (AppManager) activity.getApplication();
        postedImageList = new ArrayList<>();
        postedViews = new HashMap<>();
        // With no entry for this user, get returns null and addAll throws a NullPointerException;
        // it is caught and the list stays empty.
        try {
            postedImageList.addAll(DataHandler.postedImagesMap.get(userId));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        mPicasso = Picasso.get();
        // The user's memory cache is stored on the user data, and the Picasso kept for this user
        // uses it instead of the shared instance fetched just above.
        if (!picassoCacheByUser.containsKey(userId)) {
            picassoCacheByUser.put(userId, new com.squareup.picasso.LruCache(activity));
            picassoByUser.put(userId, new Picasso.Builder(activity).memoryCache(picassoCacheByUser.get(userId)).build());
        }
        user_data.picassoLruCache = picassoCacheByUser.get(userId);

        gridViewMap = new HashMap<>();
        mPicasso = picassoByUser.get(userId);
    }

    /**
     * Assumes AllUserPost has an entry for userId; without one, the get call throws before any
     * null check on the list.
     */
    @Override
    public int getCount() {
        if (dataHandler.AllUserPost.get(userId).fb_page_postList != null &&
                postedImageList != null) {
            // Planned posts come first, then posted images: 9 planned and 3 posted give 12, with
            // positions 0 to 8 planned and 9 to 11 posted.
            return this.dataHandler.AllUserPost.get(userId).fb_page_postList.size() + postedImageList.size();
        } else if (postedImageList != null) {
            return postedImageList.size();
        } else if (dataHandler.AllUserPost.get(userId).fb_page_postList != null) {
            return dataHandler.AllUserPost.get(userId).fb_page_postList.size();
        } else {
            return 0;
        }
    }

    /**
     * Rebuilds the posted image snapshot from the static map and redraws; postedViews is not
     * cleared, so paths that are still present reuse their stored tiles.
     */
    public void refreshViews() {
        postedImageList.clear();
        try {
            if (DataHandler.postedImagesMap != null && DataHandler.postedImagesMap.containsKey(userId)) {
                postedImageList.addAll(DataHandler.postedImagesMap.get(userId));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * While true, getView returns the View already stored in gridViewMap for a planned post
     * instead of inflating a new one, so a post keeps the same View instance.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Posted image index is position minus the planned count: with 9 planned posts, position
        // 10 reads index 1 of the user's posted image list.
        if (position >= this.dataHandler.AllUserPost.get(userId).fb_page_postList.size()) {
            if (postedViews.containsKey(DataHandler.postedImagesMap.get(userId).get(
                    position - this.dataHandler.AllUserPost.get(userId).fb_page_postList.
                            size()))) {
                //available in memory
                return postedViews.get(DataHandler.postedImagesMap.get(userId).get(
                        position - this.dataHandler.AllUserPost.get(userId).
                                fb_page_postList.size()));
            }
            //If the image is not available we should inflate a new view
        } else if (isEditMode && position < this.dataHandler.AllUserPost.get(userId).fb_page_postList.size()) {
            FbPagePost fbPagePost = this.dataHandler.AllUserPost.get(userId).fb_page_postList.get(position);
            if (gridViewMap.containsKey(fbPagePost.getPostId())) {
                return gridViewMap.get(fbPagePost.getPostId());
            }
        }

        //display image if the position is less than the fbPagePost list length

        ViewHolder holder = null;

        // Every planned tile is inflated anew; the incoming convertView is never reused here.
        if (position < this.dataHandler.AllUserPost.get(userId).fb_page_postList.size()) {
            final FbPagePost posts = this.dataHandler.AllUserPost.get(userId).fb_page_postList.get(position);
            posts.getPostId();

            // A missing preview becomes the literal string "null" so the equals check below works
            // and treats it the same as a stored "null".
            if (posts.previewUrl == null) {
                posts.previewUrl = "null";
            }
            convertView = LayoutInflater.from(activity).inflate(R.layout.hybrid_grid_item, null);

            // A post that came from a strategy and has no preview gets a colored label tile
            // instead of an image.
            if (posts.previewUrl.equals("null") && posts.fromStrategy) {
                return initStrategyView(convertView, posts);
            } else if (posts.isBlankContainer()) {
                // Blank containers get the freshly inflated layout with no binding at all.
                return convertView;
            } else {
                holder = initViewNormalView(convertView);
                setFbPostImages(convertView, holder, position);
                // Called on every normal tile bind; whatever it decides is up to DataHandler.
                this.dataHandler.showPlannGalleryTutorial(activity);
            }

        } else if (position >= this.dataHandler.AllUserPost.get(userId).fb_page_postList.size()) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.hybrid_grid_item, null);
            holder = initViewNormalView(convertView);

            setFbPublishedPostImages(convertView, holder, position);
        }

        return convertView;
    }

    @Override
    public void remove(Object item) {
        super.remove(item);
    }

    /**
     * Only planned posts are enabled; a posted image tile reacts to taps only through the click
     * listener set in setFbPublishedPostImages.
     */
    @Override
    public boolean isEnabled(int position) {
        if (position < this.dataHandler.AllUserPost.get(userId).fb_page_postList.size()) {
            return true;
        }
        return false;
    }

    /**
     * Puts the new image id at the same position in the user's id list and removes that id's tiles
     * from both view caches, so the next getView rebuilds it. The data set is invalidated and then
     * changed to redraw the grid.
     */
    public void refreshAnItem(UserData user_data, int position, ImageItem b) {
        user_data.ids.remove(position);
        user_data.ids.add(position, b.imageId);

        this.dataHandler.gridViewHashmap.remove(b.imageId);
        gridViewMap.remove(b.imageId);
        this.notifyDataSetInvalidated();
        this.notifyDataSetChanged();
    }

    /**
     * Drops every cached tile from both maps so all planned tiles are rebuilt on the next pass;
     * the post argument is not read.
     */
    public void updateFbGridItem(FbPagePost posts) {
        this.dataHandler.gridViewHashmap.clear();
        gridViewMap.clear();
        this.notifyDataSetInvalidated();
        this.notifyDataSetChanged();
    }

    @Override
    public boolean canReorder(int position) {

        // Only planned posts can be dragged; posted images stay after them at the end of the grid.
        if (position < this.dataHandler.AllUserPost.get(userId).fb_page_postList.size()) {
            return true;
        }
        return false;
    }

    /**
     * Binds both the strategy and the normal views into the holder and stores it as the tile's tag
     * under the R.string.app_name key.
     */
    public View mapHolderViews(View convertView, ViewHolder holder) {
        // Tiles are sized from the grid cell: a width of 360 gives 357 by 359 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 3, (width - 1));

        holder.strategy_grid = (FrameLayout) convertView.findViewById(R.id.strategy_grid);
        holder.main_grid = (FrameLayout) convertView.findViewById(R.id.main_grid);

        holder.strategyImage = convertView.findViewById(R.id.strategyGridItem);
        holder.notOnServerDot = convertView.findViewById(R.id.notOnServerDot);
        holder.strategyGridItemText =
                convertView.findViewById(R.id.strategyGridItemText);
        holder.overlay = convertView.findViewById(R.id.overlay_shade);
        holder.notOnServerDot.setVisibility(View.GONE);

        holder.image = convertView.findViewById(R.id.image);

        // The dot starts hidden and is shown only when DataHandler.shoulAPICall returns true for
        // this context.
        if (dataHandler.shoulAPICall(getContext(), activity)) {
            holder.notOnServerDot.setVisibility(View.VISIBLE);
        }
        holder.videoIcon =
                (ImageView) convertView.findViewById(R.id.videoIcon);
        holder.image.setLayoutParams(params);
        holder.strategyImage.setLayoutParams(params);
        holder.overlay.setLayoutParams(params);

        holder.carouselIcon =
                convertView.findViewById(R.id.carouselIcon);
        // The shade is drawn at 40 percent opacity and stays hidden until a tile is marked.
        holder.overlay.setAlpha(((float) 0.4));
        holder.overlay.setVisibility(View.INVISIBLE);
        holder.unschedulee =
                convertView.findViewById(R.id.image_unschedulee);
        holder.posted =
                convertView.findViewById(R.id.notposted);

        holder.image.setBackgroundColor(Color.parseColor("white"));
        holder.strategyImage.setBackgroundColor(Color.parseColor("white"));
        convertView.setTag(R.string.app_name, holder);

        return convertView;
    }

    /**
     * Shows the strategy layer and hides the main layer, then colors the tile from the post's
     * color and label.
     */
    public View initStrategyView(View convertView, FbPagePost posts) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.hybrid_grid_item, null);
        }
        final ViewHolder holder = new ViewHolder();
        convertView.findViewById(R.id.strategy_grid)
                .setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.main_grid).setVisibility(View.GONE);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 3, (width - 1));
        // The strategy image view is stored in the holder's image field, not in strategyImage.
        holder.image =
                (ImageView) convertView.findViewById(R.id.strategyGridItem);
        holder.notOnServerDot =
                convertView.findViewById(R.id.notOnServerDot);
        holder.notOnServerDot.setVisibility(View.GONE);

        holder.strategyGridItemText =
                convertView.findViewById(R.id.strategyGridItemText);
        holder.overlay = convertView.findViewById(R.id.overlay_shade);

        holder.image.setLayoutParams(params);
        holder.overlay.setLayoutParams(params);
        holder.overlay.setAlpha(((float) 0.4));
        holder.overlay.setVisibility(View.INVISIBLE);

        if (posts != null) {
            try {
                // Any failure while parsing the color or setting the label is caught, leaving the
                // tile with its layout's default background.
                int[] rgb = DataHandler.getRGBColor(posts.color);
                holder.image.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                holder.strategyGridItemText.setText(posts.label + "");

                holder.notOnServerDot.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Posts listed in PlanGridFragment3.deletedItemList are shown with the shade on.
                if (PlanGridFragment3.deletedItemList.containsKey(posts.getPostId())) {
                    holder.overlay.setVisibility(View.VISIBLE);
                } else {
                    holder.overlay.setVisibility(View.INVISIBLE);
                }
                // Strategy tiles are stored in DataHandler's map, not in gridViewMap, so the edit
                // mode shortcut in getView does not return them.
                this.dataHandler.gridViewHashmap.put(posts.getPostId(), convertView);
            } catch (IndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * Same setup as mapHolderViews for the normal layer only, without strategy fields and without
     * setting the tag.
     */
    public ViewHolder initViewNormalView(View convertView) {
        final ViewHolder holder = new ViewHolder();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 3,
                (width - 1));
        convertView.findViewById(R.id.strategy_grid)
                .setVisibility(View.GONE);
        convertView.findViewById(R.id.main_grid).setVisibility(View.VISIBLE);
        holder.image =
                convertView.findViewById(R.id.image);

        holder.notOnServerDot =
                convertView.findViewById(R.id.notOnServerDot);
        holder.notOnServerDot.setVisibility(View.GONE);

        if (dataHandler.shoulAPICall(getContext(), activity)) {
            holder.notOnServerDot.setVisibility(View.VISIBLE);
        }
        holder.videoIcon =
                convertView.findViewById(R.id.videoIcon);
        holder.overlay = convertView.findViewById(R.id.overlay_shade);
        holder.image.setLayoutParams(params);
        holder.overlay.setLayoutParams(params);
        holder.carouselIcon =
                convertView.findViewById(R.id.carouselIcon);
        holder.overlay.setAlpha(((float) 0.4));
        holder.overlay.setVisibility(View.INVISIBLE);
        holder.unschedulee =
                convertView.findViewById(R.id.image_unschedulee);
        holder.posted =
                convertView.findViewById(R.id.notposted);
        holder.image.setBackgroundColor(Color.parseColor("white"));
        return holder;
    }

    /**
     * Binds a planned post: thumbnail, video and carousel badges, and a schedule badge. Everything
     * runs inside one try, so an exception, such as a null thumbUrl or scheduledFor, leaves the
     * tile partly bound.
     */
    public void setFbPostImages(View convertView, ViewHolder holder, int position) {
        try {
            final FbPagePost posts = this.dataHandler.AllUserPost.get(userId).
                    fb_page_postList.get(position);

            convertView.findViewById(R.id.strategy_grid)
                    .setVisibility(View.GONE);
            convertView.findViewById(R.id.main_grid).setVisibility(View.VISIBLE);
            // An empty thumbUrl skips loading, and the tile is then also left out of gridViewMap.
            if (!posts.thumbUrl.equals("")) {
                mPicasso.load(posts.thumbUrl).placeholder(R.drawable.progress_hud).noFade().into(
                        holder.image, new com.squareup.picasso.Callback() {

                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                // Fall back to Glide without disk caching when Picasso fails
                                Glide.with(getContext())
                                        .load(posts.thumbUrl)
                                        .apply((new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                                                .placeholder(R.drawable.progress_hud)).into(holder.image);
                                e.printStackTrace();
                            }
                        });
            }

            if (posts.hasVideo) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }
            // A schedule time in the future shows the scheduled badge; a past one hides it and
            // shows the posted marker. No schedule shows the unscheduled badge and leaves the
            // posted marker as the layout sets it.
            if (!posts.scheduledFor.equals("null") && !posts.scheduledFor.equals("")) {
                if (System.currentTimeMillis() < posts.getScheduleTimeInMillis()) {
                    holder.unschedulee.setImageResource(R.drawable.ic_scheduled);
                    holder.unschedulee.setVisibility(View.VISIBLE);
                    holder.posted.setVisibility(View.GONE);
                } else {
                    holder.unschedulee.setVisibility(View.GONE);
                    holder.posted.setVisibility(View.VISIBLE);
                }
            } else {
                holder.unschedulee.setImageResource(R.drawable.ic_unscheduled);
                holder.unschedulee.setVisibility(View.VISIBLE);
            }

            // Hides the dot for planned posts even when initViewNormalView has just shown it.
            holder.notOnServerDot.setVisibility(View.GONE);

            if (posts.isCarousel) {
                holder.carouselIcon.setVisibility(View.VISIBLE);
            } else {
                holder.carouselIcon.setVisibility(View.GONE);
            }

            if (!posts.thumbUrl.equals("")) {
                gridViewMap.put(posts.getPostId(), convertView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a posted image at the offset index, badges it with the small logo and hides the other
     * badges and the shade. The tile is then stored in postedViews by its path.
     */
    public void setFbPublishedPostImages(View convertView, ViewHolder holder, int position) {
        try {
            String imagePath = DataHandler.postedImagesMap.get(userId).get(
                    position - this.dataHandler.AllUserPost.get(userId).fb_page_postList.
                            size());
            mPicasso.load(imagePath).placeholder(R.drawable.progress_hud).noFade().into(holder.image);

            holder.unschedulee.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams paras = holder.unschedulee.getLayoutParams();
            holder.unschedulee.setImageDrawable(activity.getDrawable(R.drawable.insta_small_logo));

            holder.notOnServerDot.setVisibility(View.GONE);
            holder.videoIcon.setVisibility(View.GONE);
            holder.carouselIcon.setVisibility(View.GONE);
            holder.posted.setVisibility(View.GONE);
            holder.overlay.setVisibility(View.INVISIBLE);
            postedViews.put(imagePath, convertView);

            // Tapping a posted image only gives haptic feedback.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vibrateDevice();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 100 milliseconds; the app needs the VIBRATE permission for this call.
     */
    public void vibrateDevice() {
        Vibrator vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE) ;
        vibe.vibrate(100);
    }

    /**
     * Holds the views of one tile; each init method fills only the fields it needs, so fields an
     * init method does not set stay null.
     */
    public class ViewHolder {
        ImageView carouselIcon;
        ImageView image;
        ImageView imageLoader;
        ImageView notOnServerDot;
        ImageView overlay;
        ImageView posted;
        ProximaNovaRegular strategyGridItemText;
        ImageView strategyImage;
        FrameLayout strategy_grid;
        ImageView unschedulee;
        FrameLayout main_grid;
        ImageView videoIcon;
    }
}
