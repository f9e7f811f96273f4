/*
 * Declares the Room reads and writes for the fb_purchase table: lookups by id, user_id or
 * business_id, and the largest account_count across all rows. It also declares replacing inserts
 * and deletes of one row, every row, or the rows of one business_id.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.symero.planyourgramScheduler.dataHolder.FbPurchase;

import java.util.List;

@Dao
public interface FbPurchaseDAO {

    String empty = "";
    String nullString = "null";
    String tableName = "fb_purchase";

    @Query("SELECT * FROM " + tableName)
    List<FbPurchase> getAllPurchaseList();

    @Query("SELECT * FROM " + tableName + " where id = :accountId")
    List<FbPurchase> getFbPurchase(String accountId);

    @Query("SELECT * FROM " + tableName + " where user_id = :userId")
    List<FbPurchase> getAllFbPurchaseUsingUserId(String userId);

    /**
     * One business's rows come back with the largest account_count first, so the first element
     * holds the biggest count.
     */
    @Query("SELECT * FROM " + tableName + " where business_id = :business_id  order by account_count desc")
    List<FbPurchase> getFbPurchaseBusinessId(String business_id);

    /**
     * Takes the maximum over the whole table, not per business or per user.
     */
    @Query("SELECT MAX(account_count) FROM " + tableName )
    int getMaxAccountPermitted();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FbPurchase ... accounts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FbPurchase> purchaseList);

    @Delete
    void delete(FbPurchase account);

    @Query("DELETE FROM " + tableName )
    void deleteAll();

    /**
     * Removes only the rows of the given business_id and leaves the others in place.
     */
    @Query("DELETE FROM " + tableName+" where business_id = :businessId")
    void deleteAllUsingBusinessID(String businessId);


}
