package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.PostDetails;

import java.util.ArrayList;

/**
 * Per-user cache stored in DataHandler.userDataMap under the Instagram id.
 */
public class UserData {

    public ArrayList<ImageItem> idsToDelete= new ArrayList<>();
    public ArrayList<String> noItemsList= new ArrayList<>();
    /**
     * Parallel to isVideoContent: the same index refers to the same item.
     */
    public ArrayList<String> ids= new ArrayList<>();
    public ArrayList<String> isVideoContent= new ArrayList<>();
    public ArrayList<PostDetails> current_User_POSTs = new ArrayList<>();
    // the story grid's items, as ids and isVideoContent are the feed grid's
    public ArrayList<String> storyIds = new ArrayList<>();
    public ArrayList<String> storyIsVideoContent = new ArrayList<>();
    public ArrayList<ImageItem> storyIdsToDelete = new ArrayList<>();
    public com.squareup.picasso.LruCache picassoLruCache;
    public com.squareup.picasso.LruCache storyPicassoLruCache;

    // p05b
    /** The account's grid as the screens show it: its Instagram posts and its page's posts. */
    public Posts currentUserPosts = new Posts();

    /** What DataHandler.AllUserPost keeps for each account. */
    public static class Posts {
        public ArrayList<com.symero.planyourgramScheduler.model.UserPostDetails> current_User_POSTs = new ArrayList<>();
        public ArrayList<com.symero.planyourgramScheduler.dataHolder.FbPagePost> fb_page_postList = new ArrayList<>();
    }
}
