/*
 * Gson data holder for one scheduled item as sent by the server. Fields are matched to JSON keys
 * by @SerializedName, and most of those keys are capitalised. Every yes/no flag is kept as a
 * String, not a boolean, so callers must compare text themselves. Carousel items add a list of
 * CarouselData slides, each with its own image name, video flag and notification time. Strategy
 * items add a StrategyDataFromServer object.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageDataItem {

    @SerializedName("Caption")
    @Expose
    private String Caption;

    @SerializedName("ImageName")
    @Expose
    private String ImageName;

    @SerializedName("IsDeleted")
    @Expose
    private String IsDeleted;

    /**
     * Unlike the other keys, this one is lowercase with an underscore, matching the "is_video" key
     * used by CarouselData.
     */
    @SerializedName("is_video")
    @Expose
    private String is_video;


    @SerializedName("InstagramId")
    @Expose
    private String InstagramId;

    /**
     * The time is kept as text. Parsing or scheduling from it happens outside this class.
     */
    @SerializedName("NotificationTime2Fire")
    @Expose
    private String NotificationTime2Fire;

    /**
     * IsBeenPosted, IsCarousel, IsStory and IsStrategy are all raw Strings from the JSON. Nothing
     * here checks that they agree with each other, or with whether carouselData or StrategyData is
     * present.
     */
    @SerializedName("IsBeenPosted")
    @Expose
    private String IsBeenPosted;

    @SerializedName("IsCarousel")
    @Expose
    private String IsCarousel;

    @SerializedName("IsStory")
    @Expose
    private String IsStory;

    @SerializedName("IsStrategy")
    @Expose
    private String IsStrategy;

    /**
     * Gson leaves this null when the key is absent, so a non-carousel item may return null from
     * getCarouselData.
     */
    @SerializedName("CarouselData")
    @Expose
    private List<CarouselData> carouselData;

    /**
     * Gson likewise leaves this null when "StrategyData" is absent.
     */
    @SerializedName("StrategyData")
    @Expose
    private StrategyDataFromServer StrategyData;



    public String getInstagramId() {
        return InstagramId;
    }

    public void setInstagramId(String instagramId) {
        InstagramId = instagramId;
    }

    public String getNotificationTime2Fire() {
        return NotificationTime2Fire;
    }

    public void setNotificationTime2Fire(String notificationTime2Fire) {
        NotificationTime2Fire = notificationTime2Fire;
    }

    public String getCaption() {
        return Caption;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }


    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }


    public String getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    public String getIs_video() {
        return is_video;
    }

    /**
     * This setter stores the argument passed in as given. Gson sets
     * fields directly, so parsed values bypass this setter.
     */
    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }


    public String getIsBeenPosted() {
        return IsBeenPosted;
    }

    public void setIsBeenPosted(String isBeenPosted) {
        IsBeenPosted = isBeenPosted;
    }

    public String getIsCarousel() {
        return IsCarousel;
    }

    public void setIsCarousel(String isCarousel) {
        IsCarousel = isCarousel;
    }

    public String getIsStory() {
        return IsStory;
    }

    public void setIsStory(String isStory) {
        IsStory = isStory;
    }

    public String getIsStrategy() {
        return IsStrategy;
    }

    public void setIsStrategy(String isStrategy) {
        IsStrategy = isStrategy;
    }

    public StrategyDataFromServer getStrategyData() {
        return StrategyData;
    }

    public void setStrategyData(StrategyDataFromServer strategyData) {
        StrategyData = strategyData;
    }

    public List<CarouselData> getCarouselData() {
        return carouselData;
    }

    public void setCarouselData(List<CarouselData> carouselData) {
        this.carouselData = carouselData;
    }
}
