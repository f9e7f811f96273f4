/*
 * Holds one post: Gson fills images and postId from the JSON keys images and id. postUrl,
 * postLocalPath and isInstaImage carry no Gson annotations and are read and written through their
 * own getters and setters. Only images and postId have a JSON mapping declared here.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPostDetails {
    @SerializedName("images")
    @Expose
    private Images images;

    @SerializedName("id")
    @Expose
    private String postId;

    private String postUrl;

    private String postLocalPath;

    /**
     * isInstaImage() returns false until setInstaImage(true) is called, including on objects Gson
     * creates, unless the JSON holds a key of the same name.
     */
    private boolean isInstaImage;

    public Images getImages() {
        return images;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getPostLocalPath() {
        return postLocalPath;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public void setPostLocalPath(String postLocalPath) {
        this.postLocalPath = postLocalPath;
    }

    public boolean isInstaImage() {
        return isInstaImage;
    }

    public void setInstaImage(boolean instaImage) {
        isInstaImage = instaImage;
    }
}
