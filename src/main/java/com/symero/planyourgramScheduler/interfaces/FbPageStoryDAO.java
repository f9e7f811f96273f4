/*
 * Declares the Room reads and writes for the fb_page_story table: every row, rows matching an id,
 * or rows with a usable thumbnail in sequence order, plus replacing inserts and deletes. The SQL
 * strings are constant expressions built from tableName, empty and nullString.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.symero.planyourgramScheduler.dataHolder.FbPageStory;

import java.util.List;

@Dao
public interface FbPageStoryDAO {

    String empty = "";
    String nullString = "null";
    String tableName = "fb_page_story";

    @Query("SELECT * FROM " + tableName )
    List<FbPageStory> getAllStories();

    @Query("SELECT * FROM " + tableName + " where id = :id")
    List<FbPageStory> getFbPageStory(String id);

    /**
     * Excludes both the literal text held in nullString and the empty string. A row whose
     * thumb_url is SQL NULL fails both comparisons too, so it is also left out.
     */
    @Query("SELECT * FROM " + tableName + " where thumb_url !='"+nullString+"' and thumb_url !='"+empty+"' ORDER BY sequence DESC ")
    List<FbPageStory> getPreviewableFbPageStory();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FbPageStory ... fbPageStories);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FbPageStory> fbPageStoryList );

    @Delete
    void delete(FbPageStory page);

    @Query("DELETE FROM " + tableName )
    void deleteAll();

}
