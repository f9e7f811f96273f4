/*
 * Room DAO for the hash_mygrt table: it reads every row or the rows of one category_id, inserts
 * with replace-on-conflict, and deletes one row or the whole table. Room builds the SQL-backed
 * implementation from these annotations and the table-name constant.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.symero.planyourgramScheduler.dataHolder.HashMygrt;

import java.util.List;

@Dao
public interface HashTagMygrtDAO {
    String tableName = "hash_mygrt";
    String empty = "";
    String nullString = "null";

    // get all hashtag
    @Query("SELECT * FROM " + tableName)
    List<HashMygrt> getAllHashtag();

    // get HashMygrt list
    @Query("SELECT * FROM " + tableName + " where category_id = :hashtag_cat_id")
    List<HashMygrt> getHashMygrtList(String hashtag_cat_id);

    // Insert statements
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert (HashMygrt... HashMygrt);

    /**
     * List form of insert: a row whose key matches an existing row replaces that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<HashMygrt> list);

    // Delete statements
    @Delete
    void delete(HashMygrt HashMygrt);

    /**
     * Clears every row in one statement, whereas delete removes only the row matching the given
     * entity.
     */
    @Query("DELETE FROM " + tableName)
    void deleteAll();
}
