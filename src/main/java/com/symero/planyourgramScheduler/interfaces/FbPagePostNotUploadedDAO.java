/*
 * Declares the Room data-access contract for the fb_page_post_not_uploaded table; Room builds the
 * implementation from these annotations and runs each @Query's SQL as written. Both inserts
 * replace conflicting rows.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;

import java.util.List;

@Dao
public interface FbPagePostNotUploadedDAO {

    /**
     * Interface fields are implicitly public static final; the query strings spell the table name
     * out instead of using this constant, so changing it alters no SQL.
     */
    String tableName = "fb_page_post_not_uploaded";


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(FbPagePostNotUploaded... fbPagePosts);

    /**
     * Takes FbPagePost, so Room inserts into the table mapped to that entity, not into
     * fb_page_post_not_uploaded.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFBPagePost(FbPagePost... fbPagePosts);

    /**
     * Room deletes by the entity's primary key, so only the row whose key matches is removed.
     */
    @Delete
    void delete(FbPagePostNotUploaded fbPagePostNotUploaded);

    @Query("DELETE FROM fb_page_post_not_uploaded where account_id = :accountId")
    void deleteAllNotUploadedFbPagePost(String accountId);

    @Query("DELETE FROM fb_page_post_not_uploaded where container_id = :containerID")
    void deleteUsingContainerId(String containerID);


    @Query("SELECT * FROM fb_page_post_not_uploaded where account_id = :accountId")
    List<FbPagePostNotUploaded> getAllNotUploadedFbPagePost(String accountId);

    @Query("SELECT * FROM fb_page_post_not_uploaded")
    List<FbPagePostNotUploaded> getAllPosts();

    @Query("DELETE FROM fb_page_post_not_uploaded")
    void deleteAll();

    @Query("SELECT * FROM fb_page_post_not_uploaded where container_id = :containerID")
    List<FbPagePostNotUploaded> getFbPagePost(String containerID);

}
