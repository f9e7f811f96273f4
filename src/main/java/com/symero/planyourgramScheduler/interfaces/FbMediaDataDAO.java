/*
 * Declares the Room data-access contract for the fb_media_data table, whose rows map to MediaData.
 * It offers batch insert and update that replace on conflict, single-row delete, a full wipe,
 * lookup and existence check by id, and a read of rows at most 30 days old, sorted by er from
 * highest to lowest.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.symero.planyourgramScheduler.model.MediaData;

import java.util.List;

@Dao
public interface FbMediaDataDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(MediaData... data);

    @Delete
    public void delete(MediaData data);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public void update(MediaData... data);

    @Query("DELETE FROM fb_media_data")
    public void deleteAll();

    @Query("SELECT * FROM fb_media_data")
    public List<MediaData> getAllFbMediaData();

    @Query("SELECT * FROM fb_media_data WHERE id= :mediaID")
    public List<MediaData> getFbMediaData(String mediaID);

    /**
     * Returns 1 when a row with that id exists and 0 otherwise, because EXISTS yields an integer.
     */
    @Query("SELECT EXISTS (SELECT * FROM fb_media_data WHERE id= :mediaID )")
    public int isExist(String mediaID);

    @Query("SELECT * FROM fb_media_data WHERE days_ago <= 30  ORDER BY er Desc")
    public List<MediaData> getFbMediaMonthData();


}
