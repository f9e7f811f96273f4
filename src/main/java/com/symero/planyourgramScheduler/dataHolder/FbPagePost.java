package com.symero.planyourgramScheduler.dataHolder;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.symero.planyourgramScheduler.model.PostMediumTable;

import java.util.List;

/**
 * A post container of an account's grid, as the old generation keeps it (absent from the tree; written from the
 * Room code generated for it, {@code interfaces/FbPagePostDAO_Impl}: its table, columns and key).
 */
@Entity(tableName = "fb_page_post")
public class FbPagePost {
    public int sequence;
    @PrimaryKey
    @ColumnInfo(name = "container_id")
    public int containerId;
    public int id;
    @ColumnInfo(name = "account_id")
    public int accountId;
    @ColumnInfo(name = "user_id")
    public int userId;
    public String caption;
    @ColumnInfo(name = "preview_url")
    public String previewUrl;
    @ColumnInfo(name = "scheduled_for")
    public String scheduledFor;
    @ColumnInfo(name = "posted_at")
    public String postedAt;
    @ColumnInfo(name = "instagram_media_id")
    public String instagramMediaId;
    @ColumnInfo(name = "created_at")
    public String createdAt;
    @ColumnInfo(name = "updated_at")
    public String updatedAt;
    @ColumnInfo(name = "user_ig_id")
    public boolean fromStrategy;
    @ColumnInfo(name = "strategy_id")
    public int strategyId;
    public String label;
    public String color;
    @ColumnInfo(name = "has_video")
    public boolean hasVideo;
    @ColumnInfo(name = "is_carousel")
    public boolean isCarousel;
    @ColumnInfo(name = "thumb_url")
    public String thumbUrl;
    @ColumnInfo(name = "url_of_next_media")
    public String urlOfNextMedia;

    /** The container's media, as the backend lists them (not a column). */
    @Ignore
    public List<PostMediumTable> postMedia;

    /** As FbPagePostNotUploaded's: a strategy's container with no preview yet. */
    public boolean isBlankContainer() {
        return "".equals(previewUrl) && fromStrategy;
    }

    /** As FbPagePostNotUploaded's: account id, user id and id, e.g. "a1_u2_m3". */
    public String getPostId() {
        return accountId + "_" + userId + "_" + id;
    }

    /** The scheduled time ("yyyy-MM-dd HH:mm:ss", as the grid sends it) in milliseconds; 0 when there is none. */
    public long getScheduleTimeInMillis() {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(scheduledFor).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The container as an item of the old grid. */
    public ImageItem convertToImageItem() {
        ImageItem item = new ImageItem();
        item.imageId = getPostId();
        item.userId = String.valueOf(userId);
        item.caption = caption;
        item.postDate = scheduledFor;
        item.timeMil = getScheduleTimeInMillis();
        item.mediaURL = previewUrl;
        item.isVideo = hasVideo ? "yes" : "no";
        item.isCarousel = isCarousel ? "1" : "0";
        item.isStory = "0";
        item.isStrategy = fromStrategy ? "1" : "0";
        item.strategyId = String.valueOf(strategyId);
        item.strategyName = label;
        item.strategyColor = color;
        item.posted = postedAt == null ? "0" : "1";
        item.isOnServer = "yes";
        return item;
    }
}
