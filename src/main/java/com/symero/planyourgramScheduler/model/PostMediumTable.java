package com.symero.planyourgramScheduler.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

/**
 * One medium (image or video version) of a post container, as the old generation keeps it (absent from the tree;
 * written from the Room code generated for it, {@code interfaces/PostMediumTableDAO_Impl}: its table, columns and
 * its key, the post and medium ids together).
 */
@Entity(tableName = "post_medium_table", primaryKeys = {"post_id", "id"})
public class PostMediumTable {
    @NonNull
    @ColumnInfo(name = "post_id")
    public String postId = "";
    @NonNull
    public String id = "";
    @ColumnInfo(name = "container_id")
    public String containerId;
    public String url;
    @ColumnInfo(name = "is_video")
    public boolean isVideo;
    @ColumnInfo(name = "preview_url")
    public String previewUrl;
    @ColumnInfo(name = "thumb_url")
    public String thumbUrl;
    @ColumnInfo(name = "image_version")
    public int imageVersion;
    @ColumnInfo(name = "next_image_version_filename")
    public String nextImageVersionFilename;

    // p05b
    public String getUrl() {
        return url;
    }

    public String getPostId() {
        return postId;
    }
}
