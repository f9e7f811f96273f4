/*
 * Room access to the user_details table: list or count all rows, filter by user_ig_id or
 * fb_page_server_id, and insert or delete UserDetails.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.symero.planyourgramScheduler.model.UserDetails;

import java.util.List;

@Dao
public interface UserDetailsDAO {

    @Query("SELECT * FROM user_details")
    List<UserDetails> getAllFbPage();

    @Query("SELECT COUNT(*) FROM user_details")
    int getFbLoggedInAccountsCount();

    /**
     * Returns a list, so zero or many rows may match. A null argument matches none.
     */
    @Query("SELECT * FROM user_details where user_ig_id = :user_ig_id")
    List<UserDetails> getFbPage(String user_ig_id);

    @Query("SELECT * FROM user_details where fb_page_server_id = :accountId")
    List<UserDetails> getFbPageUsingAccountId(String accountId);

    /**
     * REPLACE overwrites a row with a clashing key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(UserDetails... userDetails);

    @Delete
    void delete(UserDetails userDetails);

}
