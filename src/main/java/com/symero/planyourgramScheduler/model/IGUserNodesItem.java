/*
 * Gson data holder for one media item in a user's timeline. It holds the id, thumbnails, like and
 * comment data, caption and timestamp. Every field has a plain getter and setter with no checks.
 * The caption is reached through nested wrappers: this item, then IGMediaCaption, then its
 * CaptionNode edges, then each CaptionNodeItem.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IGUserNodesItem {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("thumbnail_resources")
    @Expose
    private List<SRC> thumbnail_resources;

    /**
     * Likes arrive under two separate keys, this one and "edge_liked_by". Both map to the same
     * IGPostLikes type, and either may be null if the response omits it.
     */
    @SerializedName("edge_media_preview_like")
    @Expose
    private IGPostLikes edge_media_preview_like;

    /**
     * Holds the caption edges rather than the caption text, so callers must go through the edges
     * list to read it.
     */
    @SerializedName("edge_media_to_caption")
    @Expose
    private IGMediaCaption  edge_media_to_caption;

    @SerializedName("edge_liked_by")
    @Expose
    private IGPostLikes edge_liked_by;

    @SerializedName("edge_media_to_comment")
    @Expose
    private IGPostComments edge_media_to_comment;

    /**
     * Kept as the raw String from the JSON. No numeric or date conversion happens here.
     */
    @SerializedName("taken_at_timestamp")
    @Expose
    private String taken_at_timestamp;


    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public List<SRC> getThumbnail_resources() {
        return thumbnail_resources;
    }

    public void setThumbnail_resources(List<SRC> value) {
        this.thumbnail_resources = value;
    }

    public IGPostLikes getEdge_media_preview_like() {
        return edge_media_preview_like;
    }

    public void setEdge_media_preview_like(IGPostLikes value) {
        this.edge_media_preview_like = value;
    }

    public IGMediaCaption getEdge_media_to_caption() {
        return edge_media_to_caption;
    }

    public void setEdge_media_to_caption (IGMediaCaption value) {
        this.edge_media_to_caption = value;
    }

    public IGPostLikes getEdge_liked_by() {
        return edge_liked_by;
    }

    public void setEdge_liked_by(IGPostLikes value) {
        this.edge_liked_by = value;
    }
    public IGPostComments getEdge_media_to_comment() {
        return edge_media_to_comment;
    }

    public void setEdge_media_to_comment(IGPostComments value) {
        this.edge_media_to_comment = value;
    }

    public String getTaken_at_timestamp() { return taken_at_timestamp; }

    public void setTaken_at_timestamp(String value) { this.taken_at_timestamp = value; }
}
