/*
 * Gson data holder for an account's counts under the keys "followed_by", "follows" and "media".
 * All three are kept as Strings.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowerAndMediaData {
    @SerializedName("followed_by")
    @Expose
    private String followedBy;

    /**
     * The Java name differs from the JSON key: this field is filled from "follows".
     */
    @SerializedName("follows")
    @Expose
    private String followings;

    @SerializedName("media")
    @Expose
    private String media;

    public String getFollowedBy() {
        return followedBy;
    }

    public void setFollowedBy(String followedBy) {
        this.followedBy = followedBy;
    }

    public String getFollowings() {
        return followings;
    }

    public void setFollowings(String followings) {
        this.followings = followings;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }
}
