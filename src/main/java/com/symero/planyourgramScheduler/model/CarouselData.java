/*
 * Gson data holder for one carousel slide, read from the keys "ImageName", "is_video" and
 * "NotificationTime2Fire". Each slide carries its own image name, video flag and notification
 * time.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarouselData {
    @SerializedName("ImageName")
    @Expose
    private String imageName;

    /**
     * The video flag is kept as the raw String from the JSON rather than a boolean, so callers
     * must compare its text themselves.
     */
    @SerializedName("is_video")
    @Expose
    private String isVideo;

    /**
     * The notification time is also kept as unparsed text. Any conversion to a date or number
     * happens outside this class.
     */
    @SerializedName("NotificationTime2Fire")
    @Expose
    private String notificationTime2Fire;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public String getNotificationTime2Fire() {
        return notificationTime2Fire;
    }

    public void setNotificationTime2Fire(String notificationTime2Fire) {
        this.notificationTime2Fire = notificationTime2Fire;
    }


}
