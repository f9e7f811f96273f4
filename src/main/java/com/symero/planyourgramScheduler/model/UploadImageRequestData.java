/*
 * Describes one media item for Gson to convert to or from JSON, pairing an image name and caption
 * with the account id and several flags. Every flag is a String rather than a boolean, so the JSON
 * carries whatever text was set, and an unset field stays null. The JSON keys mix snake_case and
 * camelCase, and each Java field, getter and setter keeps that exact spelling.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageRequestData {

    @SerializedName("image_name")
    @Expose
    private String image_name;

    @SerializedName("instagramId")
    @Expose
    private String instagramId;

    /**
     * No flag here is checked against allowed values; Gson passes through any text, such as "1" or
     * "true", exactly as it was set.
     */
    @SerializedName("is_video")
    @Expose
    private String is_video;

    /**
     * The key notification2fire is matched exactly as spelled, digit included.
     */
    @SerializedName("notification2fire")
    @Expose
    private String notification2fire;

    @SerializedName("isStory")
    @Expose
    private String isStory;

    @SerializedName("caption")
    @Expose
    private String caption;

    @SerializedName("is_been_posted")
    @Expose
    private String is_been_posted;

    @SerializedName("isStrategy")
    @Expose
    private String isStrategy;

    /**
     * is_carousel and isStrategy use different key styles, and each must match the JSON spelling
     * exactly because Gson matches keys by exact, case-sensitive name.
     */
    @SerializedName("is_carousel")
    @Expose
    private String is_carousel;

    public String getIsStrategy() {
        return isStrategy;
    }

    public void setIsStrategy(String isStrategy) {
        this.isStrategy = isStrategy;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getIsStory() {
        return isStory;
    }

    public void setIsStory(String isStory) {
        this.isStory = isStory;
    }

    public String getNotification2fire() {
        return notification2fire;
    }

    public void setNotification2fire(String notification2fire) {
        this.notification2fire = notification2fire;
    }

    public String getIs_been_posted() {
        return is_been_posted;
    }

    public void setIs_been_posted(String is_been_posted) {
        this.is_been_posted = is_been_posted;
    }

    public String getIs_carousel() {
        return is_carousel;
    }

    public void setIs_carousel(String is_carousel) {
        this.is_carousel = is_carousel;
    }
}
