/*
 * Builds the cells of a drag-and-drop photo grid for one user. Grid positions below
 * localItems.size() show planned items, looked up in dataHandler.tempImageItemList by the id at
 * that position. Later positions show the user's published posts from dataHandler.AllUserPost,
 * offset by localItems.size(). Built cells are cached in dataHandler.gridViewHashmap by image or
 * post id, and published cells also in postedViews, so getView hands back a cached view when one
 * exists; clearViews and refreshAnItem remove entries to force a rebuild. Images load through one
 * Picasso instance per user id with its own memory cache, and only planned positions can be
 * selected or dragged.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StrategyGridData;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.activities.CarouselPreviewActivity;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.model.UserPostDetails;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

public class DynamicAskerovAdapter extends BaseDynamicGridAdapter {

    private  String TAG = "DynAskAdptr";
    private AppManager appManager;
    /**
     * When true, getView first looks in gridViewHashmap for any planned item, strategy and
     * carousel tiles included, and returns the cached cell. Outside edit mode only plain photo
     * tiles are reused from the cache.
     */
    private boolean isEditMode = false;
    private Activity activity;
    /**
     * Ids of planned items in grid order, the same list handed to the base adapter. Each id is a
     * key into dataHandler.tempImageItemList and PlanGridFragment3.deletedItemList.
     */
    private ArrayList<String> localItems;
    private DataHandler dataHandler = com.symero.planyourgramScheduler.dataHolder.DataHandler.getInstance();
    /**
     * Item of the cell being built, overwritten at the start of every getView call. The carousel
     * click listeners read this field when tapped, not when the cell was built.
     */
    private ImageItem item;
    /**
     * Cell size in pixels. Image and overlay views are sized from it in initViewNormalView and in
     * the strategy branch.
     */
    private int width;
    private View conNormal, conStrategy;
    /**
     * Starts as the shared default loader and is replaced in the constructor by the per-user
     * instance from picassoByUser.
     */
    private Picasso mPicasso;
    private String userId;
    /**
     * Published-post cells keyed by post id, filled only by setInstaGramImages. Unlike
     * gridViewHashmap it belongs to this adapter instance, so a new adapter starts empty and
     * clearViews does not touch it.
     */
    private HashMap<String, View> postedViews;
    // One image loader and memory cache per user, kept across adapter rebuilds.
    private static final HashMap<String, Picasso> picassoByUser = new HashMap<>();
    /**
     * Filled together with picassoByUser under the same key, so a cache found here means a loader
     * for that user exists too. Entries are never removed here and last for the life of the
     * process.
     */
    private static final HashMap<String, LruCache> picassoCacheByUser = new HashMap<>();


    /**
     * Needs a current AppManager application and an entry for userId in dataHandler.AllUserPost,
     * which getCount and getView read without a null check. columnCount goes to the base grid
     * adapter; cellWidth sets tile size.
     */
    public DynamicAskerovAdapter(final Activity activity, UserData userTabData, ArrayList<String> localItems, final String userId, int columnCount, int cellWidth) {

        super(activity, localItems, columnCount);
        this.activity = activity;
        this.width = cellWidth;
        this.userId = userId;
        postedViews = new HashMap<>();
        this.appManager = (AppManager) activity.getApplication();
        this.localItems = localItems;
        mPicasso = Picasso.get();
        // The memory cache is stored on userTabData so its owner can reach it. The Picasso
        // instance kept for this user uses that cache instead of the shared one from
        // Picasso.get().
        LruCache userCache = picassoCacheByUser.get(userId);
        if (userCache == null) {
            userCache = new LruCache(activity);
            picassoCacheByUser.put(userId, userCache);
            picassoByUser.put(userId, new Picasso.Builder(activity).memoryCache(userCache).build());
        }
        userTabData.picassoLruCache = userCache;
        // Never null at this point, because the loader is stored in the same step that creates the
        // user's cache. A second adapter for the same user reuses both, so images already decoded
        // stay in memory.
        mPicasso = picassoByUser.get(userId);
        // Reset on each adapter build, so ids collected under a previous adapter are dropped.
        dataHandler.corruptedImgIdsForPlanGallery = new ArrayList<>();
    }

    /**
     * Counts planned items plus published posts; both branches of the ternary give the same sum.
     * Example: 3 planned ids and 5 posts give 8 cells, where positions 0–2 are planned and 3–7 are
     * posts. With no post list, only planned items are counted.
     */
    @Override
    public int getCount() {

        if(dataHandler.AllUserPost.get(userId).current_User_POSTs !=null) {
            return localItems.size() == 0 ? dataHandler.AllUserPost.get(userId).current_User_POSTs.size() : localItems.size() + dataHandler.AllUserPost.get(userId).current_User_POSTs.size();
        }else{
            return localItems.size();
        }
    }

    /**
     * Empties the shared view cache and redraws, so every later getView call inflates and fills
     * fresh cells. postedViews is not cleared.
     */
    public void clearViews(){
        dataHandler.gridViewHashmap.clear();
        notifyDataSetChanged();
    }

    /**
     * The cache is cleared because tiles cached in one mode would otherwise be reused unchanged in
     * the other.
     */
    public void setEditMode(boolean isEditModes){
        isEditMode = isEditModes;
        clearViews();
    }

    /**
     * Picks a cached view when one exists, otherwise inflates a cell and fills it according to the
     * item kind: strategy tile, carousel, plain photo or published post. New planned cells are
     * stored in gridViewHashmap under imageId before being returned.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder=null;
        View v=null;
        // Reset so a value left from the previous call is not used if no branch below assigns one.
        item = new ImageItem();

        // A published-post position. The post index is the grid position minus the planned count,
        // e.g. 3 planned items and position 5 give post 2. If no cached cell is found, control
        // falls through to the building code below.
        if(position>=localItems.size() ) {

            int indexForPost=position-localItems.size();

            if(dataHandler.gridViewHashmap.containsKey(dataHandler.AllUserPost.get(userId).current_User_POSTs.get(indexForPost).getPostId())){
                v =   dataHandler.gridViewHashmap.get(dataHandler.AllUserPost.get(userId).current_User_POSTs.get(indexForPost).getPostId());
                return v;
            }
        }else{

            // In edit mode any planned item, including strategy and carousel tiles, is served from
            // the cache when present.
            if(isEditMode) {
                item = dataHandler.tempImageItemList.get(localItems.get(position));
                if (dataHandler.gridViewHashmap.containsKey(item.imageId)) {
                    v = dataHandler.gridViewHashmap.get(item.imageId);
                    return v;
                }
            }
        }

        // With no planned items, grid position equals post index, so the post list is read
        // directly with position.
        if(localItems!=null && localItems.size()==0  && dataHandler.AllUserPost.get(userId) !=null && dataHandler.AllUserPost.get(userId).current_User_POSTs.size()!=0 ){

            if(dataHandler.gridViewHashmap !=null && dataHandler.gridViewHashmap.size() !=0) {

                if (dataHandler.gridViewHashmap.containsKey(dataHandler.AllUserPost.get(userId).current_User_POSTs.get(position).getPostId())) {
                    v = dataHandler.gridViewHashmap.get(dataHandler.AllUserPost.get(userId).current_User_POSTs.get(position).getPostId());
                    return v;
                }
            }

                    // Published cells built here are stored in postedViews by setInstaGramImages,
                    // not in gridViewHashmap, so the cache lookup just above only finds entries
                    // put there elsewhere.
                    v = LayoutInflater.from(activity).inflate(R.layout.custom_gallery_item3, null);
                    holder = initViewNormalView(v);
                    setInstaGramImages(v,holder,position);

        }else{
            // With planned items present, positions below the planned count are planned tiles; the
            // rest are posts, handled further down.
            if(localItems !=null && localItems.size() !=0 ) {

                if (position < localItems.size()) {
                    item = new ImageItem();

                    // Called each time a planned cell is built, not once per adapter.
                    dataHandler.showPlannGalleryTutorial(activity);

                    item = dataHandler.tempImageItemList.get(localItems.get(position));

                     Log.d("atGridAdapter idtocheck",item.isStrategy+" strategy or not");
                    // A flag value of "1" marks a strategy tile. It shows a solid colour and a
                    // name instead of a photo and gets its own layout.
                    if (item.isStrategy.equalsIgnoreCase("1")) {

                        holder = new ViewHolder();
                        v = LayoutInflater.from(activity).inflate(R.layout.plann_strategy_grid_item, null);

                        // Example: a width of 120 gives a 117 by 119 pixel image and overlay.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 3, width - 1);

                        holder.image = (ImageView) v.findViewById(R.id.strategyGridItem);
                        holder.notOnServerDot = (ImageView) v.findViewById(R.id.notOnServerDot);
                        holder.notOnServerDot.setVisibility(View.GONE);
                        // The not-on-server dot is shown when shoulAPICall returns true. It is
                        // hidden again below once the item's isOnServer flag is "yes".
                        if(dataHandler.shoulAPICall(getContext(),activity))
                            holder.notOnServerDot.setVisibility(View.VISIBLE);
                        holder.strategyGridItemText = (ProximaNovaRegular) v.findViewById(R.id.strategyGridItemText);
                        holder.overlay = (ImageView) v.findViewById(R.id.overlay_shade);
                        holder.image.setLayoutParams(params);
                        holder.overlay.setLayoutParams(params);

                        holder.overlay.setAlpha(0.4f);
                        holder.overlay.setVisibility(View.INVISIBLE);
                        StrategyGridData sgdobj;
                        if (item != null) {
                            try {
                                // Any failure while loading or applying the strategy data is only
                                // logged. The tile then keeps its default background and text, and
                                // the steps after the catch still run.
                                sgdobj = appManager.getStrategyDataById(activity, item.userId, item.imageId, item.isOnServer, "NO");
                                // The strategy colour is converted to three components, used as
                                // red, green and blue.
                                int[] rgb = dataHandler.getRGBColor(sgdobj.strategyColor);
                                holder.image.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                                holder.strategyGridItemText.setText(sgdobj.strategyName + "");

                                if (item.imageId != null && item.isOnServer.equalsIgnoreCase("yes"))
                                    holder.notOnServerDot.setVisibility(View.GONE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {

                                // A planned id present in deletedItemList gets the 40% shade over
                                // its tile.
                                if (PlanGridFragment3.deletedItemList.containsKey(localItems.get(position))) {
                                    holder.overlay.setVisibility(View.VISIBLE);
                                } else {
                                    holder.overlay.setVisibility(View.INVISIBLE);
                                }

                                // Cached under imageId, but outside edit mode strategy tiles are
                                // rebuilt on every call, because only the plain-photo branch
                                // checks the cache there.
                                dataHandler.gridViewHashmap.put(item.imageId, v);

                            } catch (IndexOutOfBoundsException ex) {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else if (item.isCarousel.equalsIgnoreCase("1")) {

                        v = LayoutInflater.from(activity).inflate(R.layout.custom_gallery_item3, null);
                        holder = initViewNormalView(v);

                        if (item != null) {
                            try {

                                if (item.imageId != null) {

                                    String imgUrl;
                                    File thumbFile;

                                    if (item.isCarousel != null && item.isCarousel.equalsIgnoreCase("1")) {
                                        holder.carouselIcon.setVisibility(View.VISIBLE);

                                        // Tapping the carousel icon opens CarouselPreviewActivity
                                        // with the position's ImageItem under the extra key
                                        // "ImageItem".
                                        holder.carouselIcon.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (item != null) {
                                                    Intent intent = new Intent(activity, CarouselPreviewActivity.class);
                                                    intent.putExtra("ImageItem", dataHandler.tempImageItemList.get(localItems.get(position)));
                                                    activity.startActivity(intent);
                                                }
                                            }
                                        });

                                        // A carousel's thumbnail comes from its first slide, the
                                        // id with "_0" appended. The request wraps the media
                                        // download URL and uses IMAGE_THUMB_SIZE for both height
                                        // and width.
                                        imgUrl = String.format("https://thumbs.example/Thumbnail/?url=%1$s&height=%2$s&width=%3$s", dataHandler.getDownloadMediaURL(item.imageId+"_0", item.userId, "jpg"), dataHandler.IMAGE_THUMB_SIZE,dataHandler.IMAGE_THUMB_SIZE);
                                        // Path where a thumbnail for the same id would be saved
                                        // locally. If it exists, the network is skipped.
                                        thumbFile = new File(dataHandler.saveThumbFileNameInJPGInServer(getContext(),item.imageId+"_0", "jpg"));

                                    } else {
                                        imgUrl = String.format("https://thumbs.example/Thumbnail/?url=%1$s&height=%2$s&width=%3$s", dataHandler.getDownloadMediaURL(item.imageId, item.userId, "jpg"), dataHandler.IMAGE_THUMB_SIZE,dataHandler.IMAGE_THUMB_SIZE);
                                        thumbFile = new File(dataHandler.saveThumbFileNameInJPGInServer(getContext(),item.imageId, "jpg"));
                                    }

                                    if (item.isOnServer.equalsIgnoreCase("yes"))
                                        holder.notOnServerDot.setVisibility(View.GONE);

                                    // A local thumbnail is broadcast to the gallery, then decoded
                                    // from disk, resized to an IMAGE_THUMB_SIZE square and centred
                                    // inside it.
                                    if (thumbFile.exists()) {
                                        dataHandler.sendBroadCastToGallery(activity, thumbFile);
                                        mPicasso.load("file:" + thumbFile).placeholder(R.drawable.progress_hud).noFade().centerInside().resize(dataHandler.IMAGE_THUMB_SIZE,dataHandler.IMAGE_THUMB_SIZE).into(holder.image);
                                    } else {
                                        // the callback runs later, so keep this cell's item and holder
                                        final ImageItem boundItem = item;
                                        final ViewHolder boundHolder = holder;
                                        mPicasso.load(imgUrl).placeholder(R.drawable.progress_hud).noFade().into((holder.image), new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                // thumbnail failed, fall back to the full media url
                                                String downloadUrl = dataHandler.getDownloadMediaURL(boundItem.imageId, boundItem.userId, "jpg");
                                                mPicasso.load(downloadUrl).placeholder(R.drawable.progress_hud).noFade().centerInside().resize(dataHandler.IMAGE_THUMB_SIZE,dataHandler.IMAGE_THUMB_SIZE).into((boundHolder.image));
                                            }
                                        });
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Compared with equals, so only the exact lowercase "yes" shows the
                            // video badge.
                            if (item.isVideo.equals("yes")) {
                                holder.videoIcon.setVisibility(View.VISIBLE);
                            }

                            // Status badge rules. An empty postDate shows the unscheduled icon. A
                            // past timeMil with posted "0" shows the posted marker and no badge. A
                            // future timeMil shows the scheduled icon. Example: a date set for one
                            // hour ago with posted "0" leaves only the posted marker visible.
                            if (item.postDate.equals("")) {
                                holder.unschedulee.setVisibility(View.VISIBLE);
                                holder.unschedulee.setImageResource(R.drawable.ic_unscheduled);

                            } else {

                                holder.unschedulee.setVisibility(View.GONE);

                                if (System.currentTimeMillis() > item.timeMil) {
                                    if (dataHandler.tempImageItemList.get(localItems.get(position)).posted.equalsIgnoreCase("0")) {
                                        holder.posted.setVisibility(View.VISIBLE);
                                        holder.unschedulee.setVisibility(View.GONE);
                                    }
                                } else {
                                    holder.unschedulee.setVisibility(View.VISIBLE);
                                    holder.unschedulee.setImageResource(R.drawable.ic_scheduled);
                                }
                            }

                            // Whatever the date, any posted value other than "0" hides the status
                            // badge.
                            if (!item.posted.equals("0")) {
                                holder.unschedulee.setVisibility(View.GONE);
                            }

                            try {

                                if (PlanGridFragment3.deletedItemList.containsKey(localItems.get(position))) {
                                    holder.overlay.setVisibility(View.VISIBLE);
                                } else {
                                    holder.overlay.setVisibility(View.INVISIBLE);
                                }

                                // Stored so edit-mode calls can return this cell without
                                // rebuilding it.
                                dataHandler.gridViewHashmap.put(item.imageId, v);

                            } catch (IndexOutOfBoundsException ex) {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } else {

                        // Plain photo tiles are reused from the cache whenever present, in or out
                        // of edit mode. Only clearViews or refreshAnItem make them redraw.
                        if(dataHandler.gridViewHashmap.containsKey(item.imageId)){

                            v =   dataHandler.gridViewHashmap.get(item.imageId);
                            return v;
                        }else {

                            v = LayoutInflater.from(activity).inflate(R.layout.custom_gallery_item3, null);
                            holder = initViewNormalView(v);

                            if (item != null) {

                                try {

                                    if (item.imageId != null) {

                                        String imgUrl;
                                        File thumbFile;

                                        // isCarousel was found not to be "1" to reach this branch,
                                        // so the else path runs here: the thumbnail and local file
                                        // use the plain imageId.
                                        if (item.isCarousel != null && item.isCarousel.equalsIgnoreCase("1")) {
                                            holder.carouselIcon.setVisibility(View.VISIBLE);

                                            holder.carouselIcon.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (item != null) {
                                                        Intent intent = new Intent(activity, CarouselPreviewActivity.class);
                                                        intent.putExtra("ImageItem", dataHandler.tempImageItemList.get(localItems.get(position)));
                                                        activity.startActivity(intent);
                                                    }
                                                }
                                            });

                                            imgUrl = String.format("https://thumbs.example/Thumbnail/?url=%1$s&height=%2$s&width=%3$s", dataHandler.getDownloadMediaURL(item.imageId+"_0", item.userId, "jpg"), dataHandler.IMAGE_THUMB_SIZE,dataHandler.IMAGE_THUMB_SIZE);
                                            thumbFile = new File(dataHandler.saveThumbFileNameInJPGInServer(getContext(),item.imageId+"_0", "jpg"));

                                        } else {
                                            imgUrl = String.format("https://thumbs.example/Thumbnail/?url=%1$s&height=%2$s&width=%3$s", dataHandler.getDownloadMediaURL(item.imageId, item.userId, "jpg"), dataHandler.IMAGE_THUMB_SIZE,dataHandler.IMAGE_THUMB_SIZE);
                                            thumbFile = new File(dataHandler.saveThumbFileNameInJPGInServer(getContext(),item.imageId, "jpg"));
                                        }

                                        if (item.isOnServer.equalsIgnoreCase("yes"))
                                            holder.notOnServerDot.setVisibility(View.GONE);

                                        if (thumbFile.exists()) {
                                            dataHandler.sendBroadCastToGallery(activity, thumbFile);
                                            mPicasso.load("file:" + thumbFile).placeholder(R.drawable.progress_hud).noFade().centerInside().resize(dataHandler.IMAGE_THUMB_SIZE,dataHandler.IMAGE_THUMB_SIZE).into(holder.image);
                                        } else {
                                            // the callback runs later, so keep this cell's item and holder
                                            final ImageItem boundItem = item;
                                            final ViewHolder boundHolder = holder;
                                            // On a failed thumbnail, the onError handler below
                                            // loads the full image by the same id, resized to the
                                            // thumbnail square.
                                            mPicasso.load(imgUrl).placeholder(R.drawable.progress_hud).noFade().into((holder.image), new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    // thumbnail failed, fall back to the full media url
                                                    String downloadUrl = dataHandler.getDownloadMediaURL(boundItem.imageId, boundItem.userId, "jpg");
                                                    mPicasso.load(downloadUrl).placeholder(R.drawable.progress_hud).noFade().centerInside().resize(dataHandler.IMAGE_THUMB_SIZE,dataHandler.IMAGE_THUMB_SIZE).into((boundHolder.image));
                                                }
                                            });
                                        }


                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (item.isVideo.equals("yes")) {
                                    holder.videoIcon.setVisibility(View.VISIBLE);
                                }

                                // Same status-badge rules as for carousel tiles above.
                                if (item.postDate.equals("")) {
                                    holder.unschedulee.setVisibility(View.VISIBLE);
                                    holder.unschedulee.setImageResource(R.drawable.ic_unscheduled);

                                } else {

                                    holder.unschedulee.setVisibility(View.GONE);

                                    if (System.currentTimeMillis() > item.timeMil) {
                                        if (dataHandler.tempImageItemList.get(localItems.get(position)).posted.equalsIgnoreCase("0")) {
                                            holder.posted.setVisibility(View.VISIBLE);
                                            holder.unschedulee.setVisibility(View.GONE);
                                        }

                                    } else {
                                        holder.unschedulee.setVisibility(View.VISIBLE);
                                        holder.unschedulee.setImageResource(R.drawable.ic_scheduled);
                                    }
                                }

                                if (!item.posted.equals("0")) {
                                    holder.unschedulee.setVisibility(View.GONE);
                                }

                                try {
                                    if (PlanGridFragment3.deletedItemList.containsKey(localItems.get(position))) {
                                        holder.overlay.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.overlay.setVisibility(View.INVISIBLE);
                                    }

                                    // Later calls return this cached cell from the check at the
                                    // top of this branch.
                                    dataHandler.gridViewHashmap.put(item.imageId, v);
                                } catch (IndexOutOfBoundsException ex) {
                                    ex.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    }

                } else {

                    // A published post after the planned items. Example: 4 planned ids and
                    // position 6 read post 2. A cell already built by this adapter is reused from
                    // postedViews.
                    int indexForInsta=position-localItems.size();

                    if(postedViews !=null && postedViews.size()!=0 &&  postedViews.containsKey(dataHandler.AllUserPost.get(userId).current_User_POSTs.get(indexForInsta).getPostId())){

                        v =   postedViews.get(dataHandler.AllUserPost.get(userId).current_User_POSTs.get(indexForInsta).getPostId());
                    }else {

                        v = LayoutInflater.from(activity).inflate(R.layout.custom_gallery_item3, null);
                        holder = initViewNormalView(v);
                        setInstaGramImages(v, holder, indexForInsta);

                    }
                }
            }else{
                // Reached only when there are no planned items and no posts to show; the recycled
                // view is returned unchanged.
                v = convertView;
            }
        }
        return v;
    }

    @Override
    public void remove(Object item) {
        super.remove(item);
    }

    /**
     * Only planned positions are selectable. Post cells react only through their own click
     * listener set in setInstaGramImages.
     */
    @Override
    public boolean isEnabled(int position)
    {
        if(position<localItems.size())
            return true;

        return false;
    }

    /**
     * Puts the item's id at pos in userTabData.ids, replacing the old one. It then drops the
     * cached cell under the new id, so the next getView rebuilds it from the current data.
     * Example: pos 2 replaces the third id.
     */
    public void refreshAnItem(UserData userTabData, int pos,ImageItem item) {
        userTabData.ids.remove(pos);
        userTabData.ids.add(pos,item.imageId);
        dataHandler.gridViewHashmap.remove(item.imageId);
        notifyDataSetInvalidated();
        notifyDataSetChanged();
    }

    // allow draggable or not
    public boolean canReorder(int position)
    {
        if(position<localItems.size())
            return true;

        return false;
    }

    /**
     * Finds the shared child views of the normal tile layout and sizes image and overlay to
     * width-3 by width-1. It sets a white background behind the image and leaves the overlay
     * hidden at 40% opacity. strategyGridItemText stays null in holders built here.
     */
    public ViewHolder initViewNormalView(View v){
        ViewHolder holder = new ViewHolder();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 3, width - 1);

        holder.image = (ImageView) v.findViewById(R.id.image);
        holder.notOnServerDot = (ImageView) v.findViewById(R.id.notOnServerDot);
        holder.notOnServerDot.setVisibility(View.GONE);

        // The dot starts visible whenever shoulAPICall returns true. Callers hide it for items
        // flagged as on the server and for published posts.
        if(dataHandler.shoulAPICall(getContext(),activity))
            holder.notOnServerDot.setVisibility(View.VISIBLE);


        holder.videoIcon = (ImageView) v.findViewById(R.id.videoIcon);
        holder.overlay = (ImageView) v.findViewById(R.id.overlay_shade);
        holder.image.setLayoutParams(params);
        holder.overlay.setLayoutParams(params);
        holder.carouselIcon = (ImageView) v.findViewById(R.id.carouselIcon);

        holder.overlay.setAlpha(0.4f);
        holder.overlay.setVisibility(View.INVISIBLE);
        holder.unschedulee = (ImageView) v.findViewById(R.id.image_unschedulee);
        holder.posted = (ImageView) v.findViewById(R.id.notposted);
        holder.image.setBackgroundColor(Color.parseColor("white"));

        return holder;
    }

    /**
     * pos is an index into the user's post list, not a grid position. A saved local copy is shown
     * when the file exists, otherwise the post URL. Any exception, such as a bad index or a null
     * path, is logged and leaves the cell partly filled.
     */
    public void setInstaGramImages(View v, ViewHolder holder, int pos){

        try {

            UserPostDetails currentPostDetails = dataHandler.AllUserPost.get(userId).current_User_POSTs.get(pos);

            File file = new File(currentPostDetails.getPostLocalPath());

            if(file.exists()) {
                mPicasso.load("file:" + file).placeholder(R.drawable.progress_hud).noFade().into(holder.image);
            }else{
                mPicasso.load(currentPostDetails.getPostUrl()).placeholder(R.drawable.progress_hud).noFade().into((holder.image));
            }

            // Tapping a published post only gives a short vibration; isEnabled keeps the grid from
            // selecting it.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    vibrateDevice();
                }
            });

            holder.unschedulee.setVisibility(View.VISIBLE);
            holder.unschedulee.setImageDrawable(activity.getDrawable(R.drawable.insta_small_logo));
            holder.notOnServerDot.setVisibility(View.GONE);
            // Stored so later getView calls for this post reuse the cell instead of inflating a
            // new one.
            postedViews.put(currentPostDetails.getPostId(),v);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Vibrates for 100 milliseconds through the system vibrator service.
     */
    public void vibrateDevice(){

        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }

    /**
     * Holds the child views of one tile so the filling code does not repeat the lookups. A holder
     * is filled either by initViewNormalView or by the strategy branch of getView, and each fills
     * a different set of fields.
     */
    public class ViewHolder {
        ImageView image,notOnServerDot,unschedulee,posted,carouselIcon,imageLoader,videoIcon,overlay;
        ProximaNovaRegular strategyGridItemText;
    }

}
