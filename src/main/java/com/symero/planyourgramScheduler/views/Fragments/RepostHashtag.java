/*
 * Shows the image posts of one hashtag in a four-column grid and lets the user pick posts for
 * reposting, with the network calls made through the host Repost activity. onCreate takes the
 * hashtag from a stored preference, or a default. onCreateView asks the activity to send the first
 * request. dataRecieved and parseData turn a JSON response into PostDetails objects, which go into
 * the activity's hashtagPostList map (keyed by post id) and hashtagPostListArray list (the
 * adapter's data). The end cursor of each response is kept in maxId, which drives the next page
 * request, made either when the user scrolls or at once while fewer than 20 posts are held. Picked
 * posts are kept in DataHandler's repostArrayListToAddPosts, and the new count is sent to the
 * activity after each change.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.Repost;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.EndlessRecyclerOnScrollListener;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.dialogs.RepostImagePreview;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hashtag feed tab of the repost screen; it reads and writes lists owned by the Repost activity,
 * so it must be attached to that activity.
 */
public class RepostHashtag extends Fragment {
    private RecyclerView hashtagRecyclerView;
    private RepostImagePreview rip;
    private HashListAdapter hashListAdapter;
    private DataHandler dataHandler;

    /**
     * Both userName and userId come from the same preference value, so they hold the same hashtag
     * text unless the fallback pair is used.
     */
    private String userName;
    private String userId;
    /**
     * Copied into the userId of every PostDetails built by parseData.
     */
    private String userIDD;

    private boolean showedValue;
    private ArrayList<PostDetails> userPostFromHashtagsRepost = new ArrayList<>();
    /**
     * Shared instance handed out by getInstance and cleared in onDestroy.
     */
    static private RepostHashtag rh;
    private boolean gettingDataFromIG;
    private boolean firstAPIHit;
    /**
     * Cursor for the next page from the latest response; an empty value turns off both the
     * scroll-triggered load and the automatic fill request.
     */
    private String maxId = "";

    // interface for internal communications
    public interface RepostHashtagInterface{
        public void needsHashtagFragmentShow();
        public void needsHashtagFragmentHide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points at this object, so destroying an older
        // instance does not drop a newer one that getInstance has handed out.
        if(rh == this){
            rh = null;
        }
    }

    // get the singleton instance of this fragment
    public static RepostHashtag getInstance(){
        // Creates the fragment lazily and then returns the same object until it is destroyed.
        if(rh == null){
            rh = new RepostHashtag();
        }
        return rh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler = DataHandler.getInstance();
        // An empty preference selects the fallback hashtag and id; otherwise every '#' is removed,
        // so a stored "#travel" becomes "travel" in both fields.
        if(DataHandler.getImageData_Pref(getActivity(), "RepostDefaultHashtag").equalsIgnoreCase("")){
            userName = "samplehashtag";
            userId = "2008045917";
        }else{
            userId = DataHandler.getImageData_Pref(getActivity(), "RepostDefaultHashtag").replace("#", "");
            userName = DataHandler.getImageData_Pref(getActivity(), "RepostDefaultHashtag").replace("#", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the activity's reloadingHashtagFeed flag is set, no request is sent from here.
        if(!((Repost)getActivity()).reloadingHashtagFeed){
            // start loading hashtag feed data
            ((Repost)getActivity()).sendGetRequest(((Repost)getActivity()).getRepostUrls(userName, "hashtag"), "hashtag", userName);
        }
        return inflater.inflate(R.layout.fragment_repost_hashtah, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hashtagRecyclerView = (RecyclerView) view.findViewById(R.id.repost_hashtag_list);

        //rip preview initializing
        rip = new RepostImagePreview(getActivity());
        // Closes the preview dialog when the finger lifts anywhere on the list; returning false
        // leaves the event to the RecyclerView, so scrolling still works.
        hashtagRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_UP ){
                    rip.hideDialog();
                }
                return false;
            }
        });

        hashListAdapter = new HashListAdapter(getActivity());

        // The same layout manager is handed to the scroll listener, which needs it to find the
        // last visible item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        hashtagRecyclerView.setLayoutManager(gridLayoutManager);
        hashtagRecyclerView.setAdapter(hashListAdapter); // set adapter to recyclerview

        // Reaching the end of the grid requests the page after maxId; when maxId is empty nothing
        // is sent.
        hashtagRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if(maxId.equals("")){
                    Log.d("LoadMore", "called: disabled");
                }else{
                    ((Repost)getActivity()).sendGetRequest(((Repost)getActivity()).getHashtagRepostUrlWithEndCursor(getContext(), userId, userName, maxId, "hashtag"), "hashtag", userName);
                    Log.d("LoadMore", "called: loading next page");
                }
            }
        });
    }

    // view holder for one item of the grid
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView mainImage;
        RelativeLayout selectedLayer;

        /**
         * Looks up the image view and the selection overlay in the inflated grid item.
         */
        public MyViewHolder(View view){
            super(view);
            mainImage = (ImageView) view.findViewById(R.id.repost_item_image);
            selectedLayer = (RelativeLayout) view.findViewById(R.id.repost_item_selection_layer);
        }
    }

    // My adapter class to bind the media images to our recyclerview
    public class HashListAdapter extends RecyclerView.Adapter<MyViewHolder>{
        /**
         * Picasso's shared instance loads every image in the grid.
         */
        private Picasso mPicasso;
        /**
         * Set again on each bind, so it always points at DataHandler's current instance.
         */
        private DataHandler dataHandler;

        public HashListAdapter(Activity activity) {
            mPicasso = Picasso.get();
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repost_grid_item, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Marks the holder as not reusable, so a selection overlay and click listeners set for
            // one position are not carried over to another.
            holder.setIsRecyclable(false);
            // Reads from the same activity list whose size getItemCount returns, so position is
            // always within range.
            final PostDetails postDetails = ((Repost) getActivity()).hashtagPostListArray.get(position);
            dataHandler = DataHandler.getInstance();
            final String caption = postDetails.caption;

            // The overlay is shown only for a post found in the selection list; contains compares
            // the posts by their equals method.
            if(dataHandler.repostArrayListToAddPosts != null && dataHandler.repostArrayListToAddPosts.size() != 0){
                if(dataHandler.repostArrayListToAddPosts.contains(postDetails)){
                    holder.selectedLayer.setVisibility(View.VISIBLE);
                }
            }

            // load image using picasso
            mPicasso.load(postDetails.postUrl).placeholder(R.drawable.progress_hud).centerCrop().resize(300,300).noFade().into(holder.mainImage, new Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(Exception e) { }
            });

            // Tapping the image shows the overlay, adds this post to the selection and reports the
            // new size, so with 2 posts picked a tap reports 3.
            holder.mainImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.selectedLayer.setVisibility(View.VISIBLE);
                    dataHandler.repostArrayListToAddPosts.add(((Repost)getActivity()).hashtagPostListArray.get(position));
                    ((Repost)getActivity()).refreshImageCount(dataHandler.repostArrayListToAddPosts.size());
                }
            });

            // Tapping the overlay hides it, removes one matching entry from the selection and
            // reports the smaller count.
            holder.selectedLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.selectedLayer.setVisibility(View.GONE);
                    dataHandler.repostArrayListToAddPosts.remove(((Repost)getActivity()).hashtagPostListArray.get(position));
                    ((Repost)getActivity()).refreshImageCount(dataHandler.repostArrayListToAddPosts.size());
                }
            });

            // Hides the preview when the finger lifts off the image; returning false still lets
            // the click and long-click listeners run.
            holder.mainImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Log.d("touchListner", "onTouch: " + motionEvent.getAction());
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP ){
                        rip.hideDialog();
                    }
                    return false;
                }
            });

            // A long press opens the preview with the drawable already shown, the full image URL
            // and the caption. Because it returns false, Android still treats the release as a
            // click, so the post is also selected, and the touch listener above closes the
            // preview.
            holder.mainImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    rip.showDialog(holder.mainImage.getDrawable(), postDetails.postUrl, caption);
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            // The item count is the size of the activity's post list.
            return ((Repost)getActivity()).hashtagPostListArray.size();
        }
    }

    // returns the posts without duplicates (order is not kept)
    public  ArrayList<PostDetails> removeDuplicates(ArrayList<PostDetails> list)
    {
        // Create a new HashSet
        Set<PostDetails> set = new HashSet<PostDetails>();

        // Add the elements to set
        set.addAll(list);

        // Builds a new list from the set, so the passed list is not changed; duplicates are found
        // through PostDetails equals and hashCode, and the order follows HashSet iteration.
        list = new ArrayList<PostDetails>(set);
        return list;
    }

    /**
     * Refreshes the grid with the posts it already has, then parses the new response, which adds
     * posts and refreshes the grid again.
     */
    public void dataRecieved(String response){
        Log.d("HashtagData", ":"+response);
        try{
            // hashListAdapter is set only in onViewCreated, so a response that arrives earlier
            // throws here; the exception is caught, and parsing still runs.
            hashListAdapter.notifyDataSetChanged();
        }catch(Exception e){
            e.printStackTrace();
        }

        parseData(response);
    }

    /**
     * Expects the posts under graphql.hashtag; it reads the top posts first, then the recent
     * media, so top posts come first in the list. Videos and ids already in hashtagPostList are
     * skipped, and each new post goes into the map and the list together, so the two stay in step.
     * Any exception ends the parse, and the posts added before it are kept.
     */
    public void parseData(String response){

        try {
            // variable declaration
            boolean isVideo;
                String isVideoValue;
                String caption;
                int likesCount;
                int commentsCount;
                String thumbUrl;
                String postId;
                JSONObject edgeMedia;
                String postUrl;
                // This local variable hides the field, so each post gets the hashtag name from the
                // response, while the follow-up request below uses the field.
                String userName;
                String ownerId;

            JSONObject jsonData = new JSONObject(response);
            JSONObject jObject = jsonData.getJSONObject("graphql");
            JSONObject jObject2 = jObject.getJSONObject("hashtag");

            // A response with no name gives each post an empty userName.
            if(jObject2.has("name")){
                userName = jObject2.getString("name");
            }else{
                userName = "";
            }
            edgeMedia = null;
            if(jObject2.has("edge_hashtag_to_media")){
                edgeMedia = jObject2.getJSONObject("edge_hashtag_to_media");
            }
            
            if(jObject2.has("edge_hashtag_to_top_posts")){
                JSONArray TopArray = jObject2.getJSONObject("edge_hashtag_to_top_posts").getJSONArray("edges");
                for (int i = 0; i < TopArray.length(); i++)        //looking for all the edges as like images.
                {
                    PostDetails mPostDetails = new PostDetails();
                    JSONObject node = TopArray.getJSONObject(i).getJSONObject("node");
                    
                    // getString turns a JSON boolean into "true" or "false", which is then
                    // compared with "true" ignoring case.
                    isVideoValue = node.getString("is_video");
                    isVideo = isVideoValue.equalsIgnoreCase("true");
                    
                    if(!isVideo){
                        caption = "";
                        postId = node.getString("id");
                        // The id check stops a post from being added twice when it is among the
                        // top posts and the recent media, or when it comes back in a later page.
                        if(!((Repost)getActivity()).hashtagPostList.containsKey(postId)) {
                            // The caption is the text of the first caption edge, or empty when
                            // there is none.
                            if (node.has("edge_media_to_caption")){
                                JSONObject edgeCaption = node.getJSONObject("edge_media_to_caption");
                                if (edgeCaption.has("edges")) {
                                    JSONArray edges = edgeCaption.getJSONArray("edges");
                                    if (edges.length() > 0) {
                                        caption = edges.getJSONObject(0).getJSONObject("node").getString("text");}}}
                            thumbUrl = node.getString("thumbnail_src");
                            postUrl = node.getString("display_url");
                            // A missing like count, comment count or owner throws JSONException,
                            // which ends the whole parse.
                            likesCount = node.getJSONObject("edge_liked_by").getInt("count");
                            commentsCount = node.getJSONObject("edge_media_to_comment").getInt("count");
                            ownerId = node.getJSONObject("owner").getString("id");
                            mPostDetails.userId = userIDD;
                            mPostDetails.userName = userName;
                            mPostDetails.ownerId = ownerId;
                            mPostDetails.postId = postId;
                            mPostDetails.isVideo = isVideoValue;
                            mPostDetails.repostFromHashtag = "yes";
                            mPostDetails.repostFromUser = "no";
                            mPostDetails.thumbUrl = thumbUrl;
                            mPostDetails.postUrl = postUrl;
                            mPostDetails.caption = caption + "";
                            mPostDetails.likesCount = likesCount;
                            mPostDetails.commentsCount = commentsCount;
                            ((Repost)getActivity()).hashtagPostList.put(mPostDetails.postId, mPostDetails);
                            ((Repost)getActivity()).hashtagPostListArray.add(mPostDetails);
                        }
                    }
                }
            }

            // edgeMedia stays null when the response has no "edge_hashtag_to_media" key; an empty
            // array is used then, so the adapter refresh below still runs for that response.
            JSONArray graphql = edgeMedia != null ? edgeMedia.getJSONArray("edges") : new JSONArray();
            // Builds posts the same way as the top-posts loop, from the recent media edges.
            for (int i = 0; i < graphql.length(); i++)        //looking for all the edges as like images.
            {
                PostDetails mPostDetails = new PostDetails();
                JSONObject node = graphql.getJSONObject(i).getJSONObject("node");
                
                isVideoValue = node.getString("is_video");
                isVideo = (isVideoValue.equalsIgnoreCase("true"));
                
                if(!isVideo){
                    postId = node.getString("id");
                    if(!((Repost)getActivity()).hashtagPostList.containsKey(postId)){
                        caption = "";
                        thumbUrl = node.getString("thumbnail_src");
                        postUrl = node.getString("display_url");
                        if(node.has("edge_media_to_caption")){
                            JSONObject edgeCaption = node.getJSONObject("edge_media_to_caption");
                            if(edgeCaption.has("edges")){
                                JSONArray edges = edgeCaption.getJSONArray("edges");
                                if(edges.length()>0){
                                    caption = edges.getJSONObject(0).getJSONObject("node").getString("text");
                                }
                            }
                        }
                        likesCount = node.getJSONObject("edge_liked_by").getInt("count");
                        commentsCount = node.getJSONObject("edge_media_to_comment").getInt("count");
                        ownerId = node.getJSONObject("owner").getString("id");
                        mPostDetails.userId = userIDD;
                        mPostDetails.userName = userName;
                        mPostDetails.ownerId = ownerId;
                        mPostDetails.postId = postId;
                        mPostDetails.isVideo = isVideoValue;
                        mPostDetails.repostFromHashtag = "yes";
                        mPostDetails.repostFromUser = "no";
                        mPostDetails.thumbUrl = thumbUrl;
                        mPostDetails.postUrl = postUrl;
                        mPostDetails.caption = caption+"";
                        mPostDetails.likesCount = likesCount;
                        mPostDetails.commentsCount = commentsCount;
                        ((Repost)getActivity()).hashtagPostList.put(mPostDetails.postId, mPostDetails);
                        ((Repost)getActivity()).hashtagPostListArray.add(mPostDetails);
                    }
                }
            }


            // Has its own try block, so a malformed page_info only leaves maxId empty and the grid
            // is still refreshed below.
            try{
                // Reset first, so a response without a cursor ends paging instead of keeping the
                // old cursor.
                maxId = "";
                if(edgeMedia!=null){
                    if(edgeMedia.has("page_info")){
                        JSONObject pageInfo = edgeMedia.getJSONObject("page_info");
                        // The cursor from this response replaces the previous one; if "page_info"
                        // or "end_cursor" is absent or null, maxId is left empty and paging stops.
                        if(!pageInfo.isNull("end_cursor")){
                            maxId = pageInfo.getString("end_cursor");
                        }
                        Log.d("Max id : ", " TEST : "+maxId+" Size : "+((Repost)getActivity()).hashtagPostListArray.size());
                    }
                }
            }catch(Exception e){ }

            Log.d("Max id... : ", " TEST : "+maxId+" Size : "+((Repost)getActivity()).hashtagPostListArray.size());
            // Redraws the grid with all the posts added from this response.
            hashListAdapter.notifyDataSetChanged();

            // Fills the first screen without scrolling: with a cursor and 12 posts held, another
            // page is requested at once. Each response comes back through this check, and the
            // requests stop at 20 or more posts, or when a response has no cursor.
            if(!maxId.equalsIgnoreCase("")){
                if(((Repost)getActivity()).hashtagPostListArray.size()<20){
                    ((Repost)getActivity()).sendGetRequest(((Repost)getActivity()).getHashtagRepostUrlWithEndCursor(getContext(), userId,this.userName,maxId, "hashtag"), "hashtag", this.userName);
                }
            }

        } catch (JSONException e) {
            // A parse failure is only logged, so the posts added before it stay in the activity's
            // map and list.
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
}
