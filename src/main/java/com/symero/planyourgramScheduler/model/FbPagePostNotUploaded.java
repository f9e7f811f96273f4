/*
 * Room entity for the "fb_page_post_not_uploaded" table, keyed by container id. postMedia is
 * excluded from storage and must be filled separately. isBlankContainer and getPostId derive
 * values from the stored columns without changing them.
 */
package com.symero.planyourgramScheduler.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "fb_page_post_not_uploaded")
public class FbPagePostNotUploaded {

    @ColumnInfo(name = "account_id")
    public String accountId;

    @ColumnInfo(name = "caption")
    public String caption;

    @ColumnInfo(name = "color")
    public String color;

    /**
     * Container id, not the "id" column, is the primary key, so two rows may share an id as long
     * as their containers differ.
     */
    @ColumnInfo(name = "container_id")
    @PrimaryKey
    @NotNull
    public String containerId;

    @ColumnInfo(name = "created_at")
    public String createdAt;


    /**
     * Boxed Boolean, so this value and hasVideo can be null when unset, unlike the primitive
     * fromStrategy.
     */
    @ColumnInfo(name = "is_carousel")
    public Boolean isCarousel;

    @ColumnInfo(name = "has_video")
    public Boolean hasVideo;

    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "instagram_media_id")
    public String instagramMediaId;

    @ColumnInfo(name = "label")
    public String label;

    @ColumnInfo(name = "posted_at")
    public String postedAt;

    @ColumnInfo(name = "preview_url")
    public String previewUrl;

    @ColumnInfo(name = "scheduled_for")
    public String scheduledFor;

    /**
     * Primitive int, so a row with no strategy reads as 0.
     */
    @ColumnInfo(name = "strategy_id")
    public int strategyId;

    @ColumnInfo(name = "updated_at")
    public String updatedAt;

    @ColumnInfo(name = "url_of_next_media")
    public String url_of_next_media;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "user_ig_id")
    public boolean fromStrategy;

    @ColumnInfo(name = "thumb_url")
    public String thumbUrl;

    /**
     * Ignore because cannot save it in db directly
     */
    @Ignore
    public List<PostMediumTable> postMedia;

    /**
     * Returns true only when the preview URL is exactly the empty string and the post came from a
     * strategy. previewUrl must be non-null here, because equals is called on it.
     */
    public boolean isBlankContainer() {
        return this.previewUrl.equals("") && fromStrategy;
    }

    /**
     * Post Id is a combination of account id, user id and media id
     */
    public String getPostId() {
        // For example, accountId "12", userId "7" and id "99" give "12_7_99". A null part appears
        // as the text "null".
        return this.accountId + "_" + this.userId + "_" + this.id;
    }

}
