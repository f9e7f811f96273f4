/*
 * Declares the Room data-access contract for the fb_page_hashtag table, whose rows map to
 * FbHashtagItem. It covers inserts that replace conflicting rows, single-row delete and a full
 * wipe. Reads return every row, the rows of one category id, or the distinct category ids.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.symero.planyourgramScheduler.model.FbHashtagItem;

import java.util.List;

@Dao
public interface FbPageHashTagDAO {
     public static final String nullString = "null";
     public static final String tableName = "fb_page_hashtag";
     public static final String empty = "";

     @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FbHashtagItem... data);

    /**
     * Takes a List instead of varargs; as with insert, a row whose key is already stored is
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<FbHashtagItem> data);

    @Delete
    public void delete(FbHashtagItem data);

    @Query("DELETE FROM fb_page_hashtag")
    public void deleteAll();

    @Query("SELECT * FROM fb_page_hashtag")
    public List<FbHashtagItem> getAllHashtag();

    /**
     * A null argument binds NULL, which matches no row, so the list is empty.
     */
    @Query("SELECT * FROM fb_page_hashtag where hashtag_cat_id = :hashtag_cat_id")
    public List<FbHashtagItem> getFbHashtagsList(String hashtag_cat_id);

    /**
     * Each category id appears once; if any row has a NULL hashtag_cat_id, one null entry is
     * included.
     */
    @Query("SELECT DISTINCT hashtag_cat_id FROM fb_page_hashtag")
    public List<String> getHashtagCategoryList();

}
