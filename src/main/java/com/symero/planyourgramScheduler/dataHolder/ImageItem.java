package com.symero.planyourgramScheduler.dataHolder;

/**
 * One planned image or video of the old generation's grid and stories (absent from the tree; written from its
 * readers and writers: the stored row's columns, the carousel and strategy pieces). Flags are kept as text
 * ("0"/"1"), as the rows hold them.
 */
public class ImageItem implements java.io.Serializable {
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

    /** Text kept Base64-encoded (UTF-8) in the old tables and files, e.g. a strategy's name. */
    public static String encodeBase(String text) {
        return text == null ? "" : android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** The text back from encodeBase; text that is not Base64 comes back as it is. */
    public static String decodeBase(String encoded) {
        try {
            return new String(android.util.Base64.decode(encoded, android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | NullPointerException e) {
            return encoded == null ? "" : encoded;
        }
    }

    public void setDecodeCaption(String encodedCaption) {
        caption = decodeBase(encodedCaption);
    }
}
