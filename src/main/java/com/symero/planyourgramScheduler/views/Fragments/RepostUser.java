/*
 * Shows one account's photo posts in a four-column grid where tiles can be selected, and pages in
 * more posts from a remote JSON endpoint. onCreateView picks the account, from a stored preference
 * or a built-in default, and asks the host Repost activity for the first feed. Parsed posts go
 * into the activity's userPostList map and userPostListArray list, and the adapter reads that list
 * directly. Paging state lives in maxId: each parse sets it from the response cursor, and
 * callRepostUrl sends it through RequestTask, whose result returns to reciedDataFromServer.
 * Tapping a tile adds its post to DataHandler's shared selection list, and a long press opens a
 * preview that any finger lift closes.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.os.AsyncTask;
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

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.Repost;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.EndlessRecyclerOnScrollListener;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.dialogs.RepostImagePreview;
import com.symero.planyourgramScheduler.dialogs.ViewSearchResponseDialog;

import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be attached to a Repost activity, because nearly every method casts getActivity() to Repost
 * to reach the shared post collections and counters.
 */
public class RepostUser extends Fragment
{
    /**
     * Assigned in onViewCreated, so it is null during onCreateView.
     */
    RecyclerView userRecyclerView;
    private UserListAdapter userListAdapter;
    private DataHandler dataHandler;
    /**
     * Preview dialog built in onViewCreated and shared by the grid's touch listener and every
     * tile's touch and long-press listeners.
     */
    RepostImagePreview rip;
    Long clickTime = 0L;
    boolean isPreviewShown = false;
    /**
     * Cursor for the next page. An empty value means no further page is known, which turns off
     * onLoadMore and the auto-fill loop in reciedDataFromServer.
     */
    String maxId = "";
    /**
     * Sent as the "id" variable by callRepostUrl and overwritten by the "id" of each parsed
     * response.
     */
    String userId = "";
    /**
     * Used in the Referer path of each request and stored on every parsed post. It is overwritten
     * by the response's "username".
     */
    String userName = "";
    /**
     * Single shared instance. getInstance returns the same fragment until it is destroyed.
     */
    private static RepostUser ru = null;
    ViewSearchResponseDialog viewSearchResponseDialog;

    public static RepostUser getInstance()
    {
        if (ru == null)
        {
            ru = new RepostUser();
        }
        return ru;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public RepostUser()
    {
        // empty constructor
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the shared reference only when it points to this fragment, so destroying another
        // instance built with the public constructor leaves the live one in place.
        if (ru == this)
        {
            ru = null;
        }
    }

    public interface RepostUserInterface
    {
        public void needsUserFragmentShow();

        public void needsUserFragmentHide();
    }

    public class ImageData
    {
        ImageView image;
        String url;
    }

    /**
     * The account is chosen and the first request is sent before the layout exists, so the adapter
     * that shows the result is created later in onViewCreated.
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        dataHandler = DataHandler.getInstance();
        // A missing or empty preference falls back to a fixed default name and id.
        if (DataHandler.getImageData_Pref(getActivity(), "RepostDefaultUser").equalsIgnoreCase(""))
        {
            userName = "demoaccount";
            userId = "2008045917";
        }
        else
        {
            // Both fields get the stored name with every "@" removed; for example "@someuser"
            // becomes "someuser". userId therefore holds a name until a response supplies the real
            // "id".
            userId = DataHandler.getImageData_Pref(getActivity(), "RepostDefaultUser").replace("@","");
            userName = DataHandler.getImageData_Pref(getActivity(), "RepostDefaultUser").replace("@", "");
        }

        // When the activity is already reloading the user feed, no second first-page request is
        // sent.
        if (!((Repost) getActivity()).reloadingUserFeed)
        {
            ((Repost) getActivity()).sendGetRequest(((Repost) getActivity()).getRepostUrls(userName, "user"), "user", userName);
        }

        return inflater.inflate(R.layout.fragment_repost_user, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        userRecyclerView = view.findViewById(R.id.repost_user_list);
        rip = new RepostImagePreview(getActivity());
        // Lifting a finger anywhere on the grid hides the preview. Returning false leaves the
        // event to the RecyclerView, so scrolling still works.
        userRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    rip.hideDialog();
                }

                return false;
            }
        });

        userListAdapter = new UserListAdapter(getActivity());
        // Four tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        userRecyclerView.setLayoutManager(gridLayoutManager);
        userRecyclerView.setAdapter(userListAdapter);

        // Fires when the grid scrolls near its end, as decided by EndlessRecyclerOnScrollListener.
        // current_page is ignored because paging follows maxId.
        userRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager)
        {
            @Override
            public void onLoadMore(int current_page)
            {
                // An empty maxId means the last page has been parsed, so nothing is requested.
                if(maxId.equals(""))
                {
                    Log.d("LoadMore","called: disabled");
                    return;
                }

                // Requests the page after the current cursor. The result is appended by
                // reciedDataFromServer.
                callRepostUrl();
                Log.d("LoadMore","called: loading next page");
            }
        });
    }

    /**
     * Has no list of its own: its count and rows come from the activity's userPostListArray, so
     * every change to that list must be followed by notifyDataSetChanged.
     */
    class UserListAdapter extends RecyclerView.Adapter<MyViewHolder>
    {
        /**
         * Fetched again at each bind rather than in the constructor.
         */
        private DataHandler dataHandler;
        private Picasso mPicasso = Picasso.get();

        public UserListAdapter(Activity activity) {
            // empty constructor
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repost_grid_item, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position)
        {
            dataHandler = DataHandler.getInstance();
            // The bind code only ever sets the selection layer to VISIBLE. Turning off recycling
            // means each post gets a fresh holder, so a selected overlay cannot carry over to
            // another post.
            holder.setIsRecyclable(false);
            final PostDetails postDetails = ((Repost) getActivity()).userPostListArray.get(position);

            // A tile shows as selected when the shared selection list holds its post, compared
            // with the list's contains.
            if (dataHandler.repostArrayListToAddPosts != null && dataHandler.repostArrayListToAddPosts.size() != 0)
            {
                if (dataHandler.repostArrayListToAddPosts.contains(postDetails))
                {
                    holder.selectedLayer.setVisibility(View.VISIBLE);
                }
            }

            final String caption = postDetails.caption;

            // Loads the full display_url, not thumbUrl, center-cropped to 300x300, with a progress
            // drawable until it arrives. Both callbacks do nothing.
            mPicasso.load(postDetails.postUrl)
                    .placeholder(R.drawable.progress_hud)
                    .centerCrop()
                    .resize(300,300)
                    .noFade()
                    .into(holder.mainImage, new Callback()
                    {
                @Override
                public void onSuccess()
                {
                    // empty method
                }

                @Override
                public void onError(final Exception e)
                {
                    // empty method
                }
            });

            // A tap shows the overlay, appends the post at this position to the shared selection,
            // and passes the new selection size to the activity's counter.
            holder.mainImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    holder.selectedLayer.setVisibility(View.VISIBLE);
                    dataHandler.repostArrayListToAddPosts.add(((Repost) getActivity()).userPostListArray.get(position));
                    ((Repost) getActivity()).refreshImageCount(dataHandler.repostArrayListToAddPosts.size());
                }
            });

            // A tap on the overlay hides it and removes the first equal entry from the selection,
            // then updates the counter with the smaller size.
            holder.selectedLayer.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    holder.selectedLayer.setVisibility(View.GONE);
                    dataHandler.repostArrayListToAddPosts.remove(((Repost) getActivity()).userPostListArray.get(position));
                    ((Repost) getActivity()).refreshImageCount(dataHandler.repostArrayListToAddPosts.size());
                }
            });

            // A lift on a tile also hides the preview. Returning false lets click and long-click
            // detection still run.
            holder.mainImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.d("touchListner", "onTouch: "+event.getAction());
                    if (event.getAction() == MotionEvent.ACTION_UP)
                    {
                        rip.hideDialog();
                    }

                    return false;
                }
            });

            // Passes the tile's current drawable, which may still be the placeholder, together
            // with the post URL and caption. Returning false does not consume the long press, so
            // lifting the finger can also deliver a normal click.
            holder.mainImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    rip.showDialog(holder.mainImage.getDrawable(), postDetails.postUrl, caption);
                    return false;
                }
            });

        }

        @Override
        public int getItemCount() {
            return ((Repost) getActivity()).userPostListArray.size();
        }
    }

    /**
     * Holds the tile image and the overlay that marks a selected post.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView mainImage;
        RelativeLayout selectedLayer;

        public MyViewHolder(View itemView) {
            super(itemView);
            mainImage = itemView.findViewById(R.id.repost_item_image);
            selectedLayer = itemView.findViewById(R.id.repost_item_selection_layer);
        }
    }

    /**
     * Notifies the adapter before parsing, inside try/catch, because the adapter is still null if
     * this runs before onViewCreated. parseData notifies again once posts are appended.
     */
    public void dataRecieved(String response)
    {
        Log.d("UserData", ":" + response);

        try {
            userListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        parseData(response);
    }

    /**
     * Same parsing as reciedDataFromServer but for a response whose user object sits directly
     * under graphql or data. It never starts the auto-fill paging.
     */
    public void parseData(String response)
    {
        try
        {
            JSONObject root;
            JSONObject userRoot;

            // Tries graphql.user first and then data.user. If the second also fails, the outer
            // catch logs it and nothing changes.
            try {
                root = new JSONObject(response);
                userRoot = root.getJSONObject("graphql").getJSONObject("user");
            } catch (Exception e) {
                e.printStackTrace();
                root = new JSONObject(response);
                userRoot = root.getJSONObject("data").getJSONObject("user");
            }

            // is_private is read as a string. The value "true" shows a dialog and returns before
            // any post, cursor or notify update.
            if (userRoot.has("is_private"))
            {
                String privateTest = userRoot.getString("is_private");
                if (privateTest.equalsIgnoreCase("true"))
                {
                    new ViewSearchResponseDialog().showDialog(getActivity(), "Alert!", "Private Account.");
                    return;
                }
            }

            if (userRoot.has("username"))
            {
                userName = userRoot.getString("username");
            }

            if (userRoot.has("id"))
            {
                userId = userRoot.getString("id");
            }

            // A missing timeline object throws here, and the outer catch ends the parse with
            // nothing added.
            JSONArray mediaArray = (userRoot.getJSONObject("edge_owner_to_timeline_media")).getJSONArray("edges");

            // Videos are skipped, and so are ids already in userPostList, so overlapping pages add
            // no duplicates. A page of 24 edges can therefore add fewer than 24 posts.
            for (int i = 0; i < mediaArray.length(); i++)
            {
                PostDetails postDetails = new PostDetails();
                JSONObject object = mediaArray.getJSONObject(i);
                JSONObject node = object.getJSONObject("node");

                String isVideo = node.getString("is_video");

                if (isVideo.equalsIgnoreCase("true"))
                {
                    continue;
                }

                String id = node.getString("id");
                if (((Repost) getActivity()).userPostList != null)
                {
                    if (((Repost) getActivity()).userPostList.containsKey(id))
                    {
                        continue;
                    }
                }
                String thumbUrl = node.getString("thumbnail_src");
                String postUrl = node.getString("display_url");
                String caption = "";

                // Caption order: a plain "caption" field, else the text of the first caption edge,
                // else the empty string.
                if (node.has("caption"))
                {
                    caption = node.getString("caption");
                }
                else
                {
                    if (node.has("edge_media_to_caption"))
                    {
                        JSONArray capArray = node.getJSONObject("edge_media_to_caption")
                                .getJSONArray("edges");

                        if (capArray.length() > 0)
                        {
                            caption = capArray.getJSONObject(0).getJSONObject("node")
                                    .getString("text");
                        }
                    }
                }

                int likesCount;

                // Likes come from edge_liked_by when present, otherwise from
                // edge_media_preview_like. A node with neither throws and ends the whole parse.
                if (node.has("edge_liked_by"))
                {
                    likesCount = node.getJSONObject("edge_liked_by").getInt("count");
                }
                else
                {
                    likesCount = node.getJSONObject("edge_media_preview_like").
                            getInt("count");
                }

                int commentCount = node.getJSONObject("edge_media_to_comment").
                        getInt("count");
                String ownerId = node.
                        getJSONObject("owner").getString("id");

                // userId and ownerId both hold the owner's id. userName comes from this response's
                // username, or from the field's earlier value.
                postDetails.userId = ownerId;
                postDetails.userName = userName;
                postDetails.ownerId = ownerId;
                postDetails.postId = id;
                postDetails.isVideo = isVideo;
                postDetails.thumbUrl = thumbUrl;
                postDetails.postUrl = postUrl;
                postDetails.caption = caption;
                postDetails.repostFromUser = "yes";
                postDetails.repostFromHashtag = "no";
                postDetails.likesCount = likesCount;
                postDetails.commentsCount = commentCount;

                // A post is appended only if the list is empty or its owner matches the first
                // listed post's owner, compared case-insensitively. For example, with owner "111"
                // first, a post owned by "222" is dropped, so the grid stays on one account.
                if (((Repost) getActivity()).userPostListArray.size() > 0)
                {
                    if (postDetails.userId.equalsIgnoreCase(((Repost) getActivity()).userPostListArray.get(0).userId))
                    {
                        ((Repost) getActivity()).userPostList.put(postDetails.postId, postDetails);
                        ((Repost) getActivity()).userPostListArray.add(postDetails);
                    }
                }
                else
                {
                    ((Repost) getActivity()).userPostList.put(postDetails.postId, postDetails);
                    ((Repost) getActivity()).userPostListArray.add(postDetails);
                }
            }

            // has_next_page true stores end_cursor for the next request. false empties maxId,
            // which stops all further paging.
            if (userRoot.getJSONObject("edge_owner_to_timeline_media").getJSONObject("page_info").getBoolean("has_next_page"))
            {
                maxId = userRoot.getJSONObject("edge_owner_to_timeline_media").getJSONObject("page_info").getString("end_cursor");
                Log.d("Max id if : "," TEST : " + maxId+" Size : " + ((Repost) getActivity()).userPostListArray.size());
            }
            else
            {
                maxId = "";
                Log.d("Max id else : "," TEST : " + maxId+" Size : " + ((Repost) getActivity()).userPostListArray.size());
            }

            // Redraws the grid once, after the whole page has been appended.
            userListAdapter.notifyDataSetChanged();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Handles every RequestTask result and accepts two shapes. A page document has
     * entry_data.ProfilePage[0] holding graphql.user or data.user; a query response has
     * graphql.user or data.user at its root.
     */
    public void reciedDataFromServer(String response)
    {
        try
        {
            JSONObject root;
            JSONObject userRoot;

            try {
                root = new JSONObject(response);
                if (root.has("entry_data"))
                {
                    try {
                        // Stores rhx_gis, or an empty string when it is absent, under a preference
                        // that callRepostUrl later reads to build the X-Instagram-Gis header.
                        DataHandler.setImageData_Pref(getActivity(), "rhx_gis", root.has("rhx_gis") ? root.getString("rhx_gis") : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jsonUserObject = root.getJSONObject("entry_data").getJSONArray("ProfilePage").getJSONObject(0);
                        try {
                            userRoot = jsonUserObject.getJSONObject("graphql").getJSONObject("user");
                        } catch (Exception e) {
                            e.printStackTrace();
                            userRoot = jsonUserObject.getJSONObject("data").getJSONObject("user");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null userRoot makes the first use below throw, and the outer catch
                        // logs it, so nothing is added.
                        userRoot = null;
                    }
                }
                else
                {
                    try {
                        userRoot = root.getJSONObject("graphql").getJSONObject("user");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            userRoot = root.getJSONObject("data").getJSONObject("user");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            userRoot = null;
                        }
                    }
                }
            } catch (Exception e) {
                // Text that is not JSON ends the method here. This includes the empty string
                // RequestTask returns after a failed call.
                e.printStackTrace();
                return;
            }

            // From here on the steps match parseData: private check, name and id update, filtered
            // append, then cursor update.
            if (userRoot.has("is_private"))
            {
                String privateTest = userRoot.getString("is_private");
                if (privateTest.equalsIgnoreCase("true"))
                {
                    new ViewSearchResponseDialog().showDialog(getActivity(), "Alert!", "Private Account.");
                    return;
                }
            }

            if (userRoot.has("username"))
            {
                userName = userRoot.getString("username");
            }

            if (userRoot.has("id"))
            {
                userId = userRoot.getString("id");
            }

            JSONArray mediaArray = (userRoot.getJSONObject("edge_owner_to_timeline_media")).getJSONArray("edges");

            for (int i = 0; i < mediaArray.length(); i++)
            {
                PostDetails postDetails = new PostDetails();
                JSONObject object = mediaArray.getJSONObject(i);
                JSONObject node = object.getJSONObject("node");

                String isVideo = node.getString("is_video");

                if (isVideo.equalsIgnoreCase("true"))
                {
                    continue;
                }

                String id = node.getString("id");
                if (((Repost) getActivity()).userPostList != null)
                {
                    if (((Repost) getActivity()).userPostList.containsKey(id))
                    {
                        continue;
                    }
                }
                String thumbUrl = node.getString("thumbnail_src");
                String postUrl = node.getString("display_url");
                String caption = "";

                if (node.has("caption"))
                {
                    caption = node.getString("caption");
                }
                else
                {
                    if (node.has("edge_media_to_caption"))
                    {
                        JSONArray capArray = node.getJSONObject("edge_media_to_caption")
                                .getJSONArray("edges");

                        if (capArray.length() > 0)
                        {
                            caption = capArray.getJSONObject(0).getJSONObject("node")
                                    .getString("text");
                        }
                    }
                }

                int likesCount;

                if (node.has("edge_liked_by"))
                {
                    likesCount = node.getJSONObject("edge_liked_by").getInt("count");
                }
                else
                {
                    likesCount = node.getJSONObject("edge_media_preview_like").
                            getInt("count");
                }

                int commentCount = node.getJSONObject("edge_media_to_comment").
                        getInt("count");
                String ownerId = node.
                        getJSONObject("owner").getString("id");

                postDetails.userId = ownerId;
                postDetails.userName = userName;
                postDetails.ownerId = ownerId;
                postDetails.postId = id;
                postDetails.isVideo = isVideo;
                postDetails.thumbUrl = thumbUrl;
                postDetails.postUrl = postUrl;
                postDetails.caption = caption;
                postDetails.repostFromUser = "yes";
                postDetails.repostFromHashtag = "no";
                postDetails.likesCount = likesCount;
                postDetails.commentsCount = commentCount;

                if (((Repost) getActivity()).userPostListArray.size() > 0)
                {
                    // Same single-owner rule as in parseData: posts are appended only when their
                    // owner matches the first listed post's owner.
                    if (postDetails.userId.equalsIgnoreCase(((Repost) getActivity()).userPostListArray.get(0).userId))
                    {
                        ((Repost) getActivity()).userPostList.put(postDetails.postId, postDetails);
                        ((Repost) getActivity()).userPostListArray.add(postDetails);
                    }
                }
                else
                {
                    ((Repost) getActivity()).userPostList.put(postDetails.postId, postDetails);
                    ((Repost) getActivity()).userPostListArray.add(postDetails);
                }
            }

            // The cursor set here is what both onLoadMore and the auto-fill check below use.
            if (userRoot.getJSONObject("edge_owner_to_timeline_media").getJSONObject("page_info").getBoolean("has_next_page"))
            {
                maxId = userRoot.getJSONObject("edge_owner_to_timeline_media").getJSONObject("page_info").getString("end_cursor");
                Log.d("Max id if : ", " TEST : " + maxId + " Size : " + ((Repost) getActivity()).userPostListArray.size());
            }
            else
            {
                maxId = "";
                Log.d("Max id else : ", " TEST : " + maxId + " Size : " + ((Repost) getActivity()).userPostListArray.size());
            }

            // The grid is refreshed before any follow-up request, so each page shows as soon as it
            // is parsed.
            userListAdapter.notifyDataSetChanged();

            // keep loading pages until the grid has at least 20 posts
            if (!maxId.equalsIgnoreCase("") && ((Repost) getActivity()).userPostListArray.size() < 20)
            {
                // Each follow-up result returns to this method through RequestTask, so the chain
                // continues asynchronously. For example, pages adding 12 and then 11 photos reach
                // 23 and stop; a single page adding 15 with no cursor stops at 15.
                callRepostUrl();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Requests the next page for userId after maxId. The same variables string goes into the URL
     * and into the signature argument, so the header and the query carry identical variables.
     */
    public void callRepostUrl()
    {
        try
        {
            JSONObject jsonKey = new JSONObject();
            jsonKey.put("id",""+userId);
            // Asks for 24 items per page. With an empty maxId, "after" is sent empty.
            jsonKey.put("first","24");
            jsonKey.put("after", ""+maxId);

            Log.d("Url : ", " TEST : " + jsonKey.toString());

            String encodedUrl = "https://www.instagram.com/graphql/query/?query_hash=42323d64886122307be10013ad2dcc44&variables="+URLEncoder.encode(jsonKey.toString(),"UTF-8");
            Log.d("Url : ", " TEST : " + encodedUrl);
            // Argument order matters to doInBackground: index 0 is the user name for the Referer,
            // index 1 is the header value, index 2 is the URL.
            new RequestTask(getActivity()).execute(userName, DataHandler.getMD5AndUTFEncodedIGGIS(DataHandler.getImageData_Pref(getActivity(), "rhx_gis"), jsonKey.toString()), encodedUrl);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs one GET off the main thread and hands the body text to reciedDataFromServer on the main
     * thread.
     */
    class RequestTask extends AsyncTask<String, String, String>
    {
        private Activity activity;

        public RequestTask(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... uri)
        {
            String responseString = "";
            try
            {
                // A cookie jar backed by shared preferences is built for each call, and a stored
                // "Cookie" preference is also sent as an explicit header.
                PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getContext()));
                OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
                Request r;

                r = new Request.Builder().url(uri[2])
                        .get()
                        .addHeader("Cookie", DataHandler.getImageData_Pref(activity, "Cookie") + ";")
                        .addHeader("Content-Language", "en")
                        .addHeader("Content-Type", "application/json:charset=utf-8")
                        .addHeader("Accept-Language", "en-GB,en-US;q=0.9,en;q=0.8")
                        .addHeader("User-Agent", "" + System.getProperty("http.agent"))
                        .addHeader("Accept", "application/json")
                        .addHeader("Referer", "https://www.instagram.com/" + uri[0] + "/")
                        .addHeader("Authority", "www.instagram.com")
                        .addHeader("X-Requested-With", "XMLHttpRequest")
                        .addHeader("X-Instagram-Gis", "" + uri[1])
                        .addHeader("Cache-Control", "no-cache")
                        .build();

                // The call runs synchronously on the background thread. Any failure, such as
                // network, null body or read error, is caught below and yields an empty string.
                Response response = client.newCall(r).execute();
                String resString = response.body().string();
                return "" + resString;
            }

            catch (Exception ex)
            {
                ex.printStackTrace();
                responseString = "";
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            Log.d("Result : ", " TEST : " + result);

            // Every result is passed on, even an empty one, which reciedDataFromServer rejects
            // when parsing.
            reciedDataFromServer(result);
        }
    }
}
