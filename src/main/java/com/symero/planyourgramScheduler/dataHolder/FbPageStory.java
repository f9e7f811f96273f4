package com.symero.planyourgramScheduler.dataHolder;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A story container of an account's story grid, as the old generation keeps it (absent from the tree; written
 * from the Room code generated for it, {@code interfaces/FbPageStoryDAO_Impl}: its table, columns and key).
 */
@Entity(tableName = "fb_page_story")
public class FbPageStory {
    public int sequence;
    @PrimaryKey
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
    @ColumnInfo(name = "from_strategy")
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
    @ColumnInfo(name = "next_image_version_filename")
    public String nextImageVersionFilename;

    /** The story as the post container the screens show and edit (the same fields). */
    public FbPagePost convertToPost() {
        FbPagePost post = new FbPagePost();
        post.sequence = sequence;
        post.containerId = id;
        post.id = id;
        post.accountId = accountId;
        post.userId = userId;
        post.caption = caption;
        post.previewUrl = previewUrl;
        post.scheduledFor = scheduledFor;
        post.postedAt = postedAt;
        post.instagramMediaId = instagramMediaId;
        post.createdAt = createdAt;
        post.updatedAt = updatedAt;
        post.fromStrategy = fromStrategy;
        post.strategyId = strategyId;
        post.label = label;
        post.color = color;
        post.hasVideo = hasVideo;
        post.isCarousel = isCarousel;
        post.thumbUrl = thumbUrl;
        post.urlOfNextMedia = urlOfNextMedia;
        return post;
    }
}
