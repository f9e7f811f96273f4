/*
 * Declares the Room data-access methods for the fb_page_post table: reads of every post, of posts
 * with a usable thumbnail, and of posts by container or user id, plus replace-on-conflict inserts
 * and deletes by entity, by account id, or of every row.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.symero.planyourgramScheduler.dataHolder.FbPagePost;

import java.util.List;

@Dao
public interface FbPagePostDAO {
    public static final String tableName = "fb_page_post";
    public static final String empty = "";
    public static final String nullString = "null";

    @Query("SELECT * FROM fb_page_post")
    List<FbPagePost> getAllPosts();

    /**
     * Drops thumbnails stored as the text 'null' or as ''. A SQL NULL thumb_url is dropped too,
     * because comparing NULL yields NULL; the highest sequence comes first.
     */
    @Query("SELECT * FROM fb_page_post where thumb_url !='null' and thumb_url !='' ORDER BY sequence DESC ")
    List<FbPagePost> getPreviewableFbPagePost();

    @Query("SELECT * FROM fb_page_post where container_id = :containerID")
    List<FbPagePost> getFbPagePost(int containerID);

    @Query("SELECT * FROM fb_page_post where user_ig_id = :userId")
    List<FbPagePost> getAllFbPagePostUsingUserId(int userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FbPagePost> fbPagePost);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FbPagePost... fbPagePost);

    @Delete
    void delete(FbPagePost fbPagePost);

    @Query("DELETE FROM fb_page_post")
    void deleteAll();

    @Query("DELETE FROM fb_page_post where account_id = :accountId")
    void deleteAllUsingAccountID(String accountId);
}
