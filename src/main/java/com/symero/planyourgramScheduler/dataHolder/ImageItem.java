package com.symero.planyourgramScheduler.dataHolder;

/**
 * One planned image or video of the old generation's grid and stories (absent from the tree; written from its
 * readers and writers: the stored row's columns, the carousel and strategy pieces). Flags are kept as text
 * ("0"/"1"), as the rows hold them.
 */
public class ImageItem {
    public String imageId;
    public String oldImageId;
    public String userId;
    public String userName;
    public String imagePath;
    public String mediaURL;
    public String imageBucket;
    public String imageBucketId;
    public String caption;
    public String postDate;
    public long timeMil;
    public String updated_Time;
    public String reminder;
    public String posted;
    public String isVideo;
    public String isStory;
    public String isCarousel;
    public String carouselId;
    public String carouselIndex;
    public String isOnServer;
    public String isStrategy;
    public String strategyId;
    public String strategyName;
    public String strategyColor;
}
