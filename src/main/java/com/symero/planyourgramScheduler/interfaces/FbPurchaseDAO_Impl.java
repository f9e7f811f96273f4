/*
 * Stores and reads FbPurchase records in the SQLite table fb_purchase through Room. Writes go
 * through objects built once in the constructor and shared by later calls: an insertion adapter, a
 * deletion adapter and two reusable DELETE statements. Each write runs inside its own database
 * transaction, so a failure partway through leaves the table unchanged. Reads build a one-off
 * RoomSQLiteQuery, look up each column's position by name and copy every row into a new
 * FbPurchase. Every read closes its cursor and releases its query in a finally block, so no cursor
 * outlives the call.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.symero.planyourgramScheduler.dataHolder.FbPurchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FbPurchaseDAO against one RoomDatabase. Its public methods hold no state between
 * calls apart from the final fields set in the constructor.
 */
public class FbPurchaseDAO_Impl implements FbPurchaseDAO {
  /**
   * Database that every statement and query runs on. Writes also use its beginTransaction,
   * setTransactionSuccessful and endTransaction to group their work.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by both insert and insertAll, so the SQL text and the binding code exist
   * in one place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFbPurchase;

  /**
   * Removes rows by id only; see its bind method below.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFbPurchase;

  /**
   * Reusable statement that deleteAllUsingBusinessID acquires and releases on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsingBusinessID;

  /**
   * Reusable statement that deleteAll acquires and releases on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the adapter and statement objects and runs no SQL, so building this object does
   * not touch the table.
   */
  public FbPurchaseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFbPurchase = new EntityInsertionAdapter<FbPurchase>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE tells SQLite to delete a row that clashes on a unique or primary key
        // and insert the new one, so saving a purchase that is already stored overwrites it
        // instead of throwing. The 21 column names are listed in the same order as the placeholder
        // indexes 1 to 21 used in bind, and the two must stay in step.
        return "INSERT OR REPLACE INTO `fb_purchase`(`id`,`account_id`,`user_id`,`name`,`stripe_id`,`stripe_plan`,`quantity`,`trial_ends_at`,`ends_at`,`created_at`,`updated_at`,`business_id`,`unpaid`,`type`,`subscription_name`,`user_count`,`account_count`,`inuse_user_count`,`inuse_account_count`,`webapp_subscription`,`coupons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FbPurchase value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.account_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.account_id);
        }
        if (value.user_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.user_id);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.stripe_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.stripe_id);
        }
        if (value.stripe_plan == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.stripe_plan);
        }
        if (value.quantity == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.quantity);
        }
        if (value.trial_ends_at == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.trial_ends_at);
        }
        if (value.ends_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ends_at);
        }
        if (value.created_at == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.updated_at);
        }
        if (value.business_id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.business_id);
        }
        if (value.unpaid == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.unpaid);
        }
        if (value.type == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.type);
        }
        if (value.subscription_name == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.subscription_name);
        }
        if (value.user_count == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.user_count);
        }
        // account_count has no null branch and is bound as an integer, unlike the other fields. It
        // is read back with getInt, and MAX and ORDER BY in the queries below compare it as a
        // number.
        stmt.bindLong(17, value.account_count);
        if (value.inuse_user_count == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.inuse_user_count);
        }
        if (value.inuse_account_count == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.inuse_account_count);
        }
        if (value.webapp_subscription == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.webapp_subscription);
        }
        if (value.coupons == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.coupons);
        }
      }
    };
    this.__deletionAdapterOfFbPurchase = new EntityDeletionOrUpdateAdapter<FbPurchase>(__db) {
      @Override
      public String createQuery() {
        // Only id decides which row is removed; every other field of the passed object is ignored.
        return "DELETE FROM `fb_purchase` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FbPurchase value) {
        // A null id binds NULL, and in SQL `id = NULL` is never true, so such an object deletes
        // nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAllUsingBusinessID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose business_id equals the bound value, whatever the other columns
        // hold.
        final String _query = "DELETE FROM fb_purchase where business_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM fb_purchase";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FbPurchase... flurlyPurchases) {
    // The transaction makes the batch all-or-nothing. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back every
    // row already written in this call.
    __db.beginTransaction();
    try {
      // Takes varargs, so a call with no arguments inserts nothing and commits an empty
      // transaction.
      __insertionAdapterOfFbPurchase.insert(flurlyPurchases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FbPurchase> purchaseList) {
    // List form of insert with the same replace-on-conflict rule and the same rollback if any row
    // fails.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFbPurchase.insert(purchaseList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FbPurchase fbPurchase) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE once; the outcome is not returned to the
      // caller.
      __deletionAdapterOfFbPurchase.handle(fbPurchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUsingBusinessID(final String businessID) {
    // The statement is acquired before the transaction starts and released in finally, so it goes
    // back to the shared holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsingBusinessID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null businessID binds NULL, and `business_id = NULL` matches no row, so the call removes
      // nothing rather than removing rows whose business_id is NULL.
      if (businessID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, businessID);
      }
      // The number of deleted rows returned here is discarded; a business with no rows is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUsingBusinessID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Same acquire, transaction and release order as deleteAllUsingBusinessID, with no argument to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the unfiltered DELETE inside the transaction, so the table is emptied as one unit or
      // not at all.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FbPurchase> getAllPurchaseList() {
    // Has no ORDER BY, so the list order is whatever order SQLite returns and callers should not
    // rely on it.
    final String _sql = "SELECT * FROM fb_purchase";
    // The second argument is the number of bind arguments, which is zero here because the query
    // has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the query's column order
      // does not matter. getColumnIndexOrThrow throws IllegalArgumentException if a name is
      // missing, which makes a schema mismatch fail loudly instead of giving wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStripeId = _cursor.getColumnIndexOrThrow("stripe_id");
      final int _cursorIndexOfStripePlan = _cursor.getColumnIndexOrThrow("stripe_plan");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTrialEndsAt = _cursor.getColumnIndexOrThrow("trial_ends_at");
      final int _cursorIndexOfEndsAt = _cursor.getColumnIndexOrThrow("ends_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
      final int _cursorIndexOfUnpaid = _cursor.getColumnIndexOrThrow("unpaid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSubscriptionName = _cursor.getColumnIndexOrThrow("subscription_name");
      final int _cursorIndexOfUserCount = _cursor.getColumnIndexOrThrow("user_count");
      final int _cursorIndexOfAccountCount = _cursor.getColumnIndexOrThrow("account_count");
      final int _cursorIndexOfInuseUserCount = _cursor.getColumnIndexOrThrow("inuse_user_count");
      final int _cursorIndexOfInuseAccountCount = _cursor.getColumnIndexOrThrow("inuse_account_count");
      final int _cursorIndexOfWebappSubscription = _cursor.getColumnIndexOrThrow("webapp_subscription");
      final int _cursorIndexOfCoupons = _cursor.getColumnIndexOrThrow("coupons");
      // The list is sized up front from the cursor's row count.
      final List<FbPurchase> _result = new ArrayList<FbPurchase>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row. An empty table
      // gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final FbPurchase _item;
        _item = new FbPurchase();
        // Every field except account_count is read as a String, mirroring the bindString calls in
        // the insertion adapter.
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.account_id = _cursor.getString(_cursorIndexOfAccountId);
        _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.stripe_id = _cursor.getString(_cursorIndexOfStripeId);
        _item.stripe_plan = _cursor.getString(_cursorIndexOfStripePlan);
        _item.quantity = _cursor.getString(_cursorIndexOfQuantity);
        _item.trial_ends_at = _cursor.getString(_cursorIndexOfTrialEndsAt);
        _item.ends_at = _cursor.getString(_cursorIndexOfEndsAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.business_id = _cursor.getString(_cursorIndexOfBusinessId);
        _item.unpaid = _cursor.getString(_cursorIndexOfUnpaid);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.subscription_name = _cursor.getString(_cursorIndexOfSubscriptionName);
        _item.user_count = _cursor.getString(_cursorIndexOfUserCount);
        // The only column read as an int, matching the bindLong used when writing it.
        _item.account_count = _cursor.getInt(_cursorIndexOfAccountCount);
        _item.inuse_user_count = _cursor.getString(_cursorIndexOfInuseUserCount);
        _item.inuse_account_count = _cursor.getString(_cursorIndexOfInuseAccountCount);
        _item.webapp_subscription = _cursor.getString(_cursorIndexOfWebappSubscription);
        _item.coupons = _cursor.getString(_cursorIndexOfCoupons);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FbPurchase> getFbPurchase(final String id) {
    // Returns a list rather than a single object: it is empty when no row has this id, and it
    // could hold several rows if id is not unique in the schema.
    final String _sql = "SELECT * FROM fb_purchase where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since `id = NULL` is never true the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStripeId = _cursor.getColumnIndexOrThrow("stripe_id");
      final int _cursorIndexOfStripePlan = _cursor.getColumnIndexOrThrow("stripe_plan");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTrialEndsAt = _cursor.getColumnIndexOrThrow("trial_ends_at");
      final int _cursorIndexOfEndsAt = _cursor.getColumnIndexOrThrow("ends_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
      final int _cursorIndexOfUnpaid = _cursor.getColumnIndexOrThrow("unpaid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSubscriptionName = _cursor.getColumnIndexOrThrow("subscription_name");
      final int _cursorIndexOfUserCount = _cursor.getColumnIndexOrThrow("user_count");
      final int _cursorIndexOfAccountCount = _cursor.getColumnIndexOrThrow("account_count");
      final int _cursorIndexOfInuseUserCount = _cursor.getColumnIndexOrThrow("inuse_user_count");
      final int _cursorIndexOfInuseAccountCount = _cursor.getColumnIndexOrThrow("inuse_account_count");
      final int _cursorIndexOfWebappSubscription = _cursor.getColumnIndexOrThrow("webapp_subscription");
      final int _cursorIndexOfCoupons = _cursor.getColumnIndexOrThrow("coupons");
      // Built and filled the same way as in getAllPurchaseList.
      final List<FbPurchase> _result = new ArrayList<FbPurchase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPurchase _item;
        _item = new FbPurchase();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.account_id = _cursor.getString(_cursorIndexOfAccountId);
        _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.stripe_id = _cursor.getString(_cursorIndexOfStripeId);
        _item.stripe_plan = _cursor.getString(_cursorIndexOfStripePlan);
        _item.quantity = _cursor.getString(_cursorIndexOfQuantity);
        _item.trial_ends_at = _cursor.getString(_cursorIndexOfTrialEndsAt);
        _item.ends_at = _cursor.getString(_cursorIndexOfEndsAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.business_id = _cursor.getString(_cursorIndexOfBusinessId);
        _item.unpaid = _cursor.getString(_cursorIndexOfUnpaid);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.subscription_name = _cursor.getString(_cursorIndexOfSubscriptionName);
        _item.user_count = _cursor.getString(_cursorIndexOfUserCount);
        _item.account_count = _cursor.getInt(_cursorIndexOfAccountCount);
        _item.inuse_user_count = _cursor.getString(_cursorIndexOfInuseUserCount);
        _item.inuse_account_count = _cursor.getString(_cursorIndexOfInuseAccountCount);
        _item.webapp_subscription = _cursor.getString(_cursorIndexOfWebappSubscription);
        _item.coupons = _cursor.getString(_cursorIndexOfCoupons);
        _result.add(_item);
      }
      // May be empty; callers have to check its size before reading the first element.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FbPurchase> getFbPurchaseBusinessId(final String businessId) {
    // Rows are sorted by account_count, highest first. For example, rows with account_count 3, 10
    // and 1 come back in the order 10, 3, 1.
    final String _sql = "SELECT * FROM fb_purchase where business_id = ?  order by account_count desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null businessId binds NULL and returns an empty list, not rows whose business_id is NULL.
    if (businessId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStripeId = _cursor.getColumnIndexOrThrow("stripe_id");
      final int _cursorIndexOfStripePlan = _cursor.getColumnIndexOrThrow("stripe_plan");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTrialEndsAt = _cursor.getColumnIndexOrThrow("trial_ends_at");
      final int _cursorIndexOfEndsAt = _cursor.getColumnIndexOrThrow("ends_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
      final int _cursorIndexOfUnpaid = _cursor.getColumnIndexOrThrow("unpaid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSubscriptionName = _cursor.getColumnIndexOrThrow("subscription_name");
      final int _cursorIndexOfUserCount = _cursor.getColumnIndexOrThrow("user_count");
      final int _cursorIndexOfAccountCount = _cursor.getColumnIndexOrThrow("account_count");
      final int _cursorIndexOfInuseUserCount = _cursor.getColumnIndexOrThrow("inuse_user_count");
      final int _cursorIndexOfInuseAccountCount = _cursor.getColumnIndexOrThrow("inuse_account_count");
      final int _cursorIndexOfWebappSubscription = _cursor.getColumnIndexOrThrow("webapp_subscription");
      final int _cursorIndexOfCoupons = _cursor.getColumnIndexOrThrow("coupons");
      // The row order set by ORDER BY is kept because rows are appended in cursor order.
      final List<FbPurchase> _result = new ArrayList<FbPurchase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPurchase _item;
        _item = new FbPurchase();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.account_id = _cursor.getString(_cursorIndexOfAccountId);
        _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.stripe_id = _cursor.getString(_cursorIndexOfStripeId);
        _item.stripe_plan = _cursor.getString(_cursorIndexOfStripePlan);
        _item.quantity = _cursor.getString(_cursorIndexOfQuantity);
        _item.trial_ends_at = _cursor.getString(_cursorIndexOfTrialEndsAt);
        _item.ends_at = _cursor.getString(_cursorIndexOfEndsAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.business_id = _cursor.getString(_cursorIndexOfBusinessId);
        _item.unpaid = _cursor.getString(_cursorIndexOfUnpaid);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.subscription_name = _cursor.getString(_cursorIndexOfSubscriptionName);
        _item.user_count = _cursor.getString(_cursorIndexOfUserCount);
        _item.account_count = _cursor.getInt(_cursorIndexOfAccountCount);
        _item.inuse_user_count = _cursor.getString(_cursorIndexOfInuseUserCount);
        _item.inuse_account_count = _cursor.getString(_cursorIndexOfInuseAccountCount);
        _item.webapp_subscription = _cursor.getString(_cursorIndexOfWebappSubscription);
        _item.coupons = _cursor.getString(_cursorIndexOfCoupons);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FbPurchase> getAllFbPurchaseUsingUserId(final String userId) {
    // Has no ORDER BY, so rows for the same user come back in no guaranteed order.
    final String _sql = "SELECT * FROM fb_purchase where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL and so matches no rows.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStripeId = _cursor.getColumnIndexOrThrow("stripe_id");
      final int _cursorIndexOfStripePlan = _cursor.getColumnIndexOrThrow("stripe_plan");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTrialEndsAt = _cursor.getColumnIndexOrThrow("trial_ends_at");
      final int _cursorIndexOfEndsAt = _cursor.getColumnIndexOrThrow("ends_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
      final int _cursorIndexOfUnpaid = _cursor.getColumnIndexOrThrow("unpaid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSubscriptionName = _cursor.getColumnIndexOrThrow("subscription_name");
      final int _cursorIndexOfUserCount = _cursor.getColumnIndexOrThrow("user_count");
      final int _cursorIndexOfAccountCount = _cursor.getColumnIndexOrThrow("account_count");
      final int _cursorIndexOfInuseUserCount = _cursor.getColumnIndexOrThrow("inuse_user_count");
      final int _cursorIndexOfInuseAccountCount = _cursor.getColumnIndexOrThrow("inuse_account_count");
      final int _cursorIndexOfWebappSubscription = _cursor.getColumnIndexOrThrow("webapp_subscription");
      final int _cursorIndexOfCoupons = _cursor.getColumnIndexOrThrow("coupons");
      // Built and filled the same way as in the other list queries.
      final List<FbPurchase> _result = new ArrayList<FbPurchase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPurchase _item;
        _item = new FbPurchase();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.account_id = _cursor.getString(_cursorIndexOfAccountId);
        _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.stripe_id = _cursor.getString(_cursorIndexOfStripeId);
        _item.stripe_plan = _cursor.getString(_cursorIndexOfStripePlan);
        _item.quantity = _cursor.getString(_cursorIndexOfQuantity);
        _item.trial_ends_at = _cursor.getString(_cursorIndexOfTrialEndsAt);
        _item.ends_at = _cursor.getString(_cursorIndexOfEndsAt);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.business_id = _cursor.getString(_cursorIndexOfBusinessId);
        _item.unpaid = _cursor.getString(_cursorIndexOfUnpaid);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.subscription_name = _cursor.getString(_cursorIndexOfSubscriptionName);
        _item.user_count = _cursor.getString(_cursorIndexOfUserCount);
        _item.account_count = _cursor.getInt(_cursorIndexOfAccountCount);
        _item.inuse_user_count = _cursor.getString(_cursorIndexOfInuseUserCount);
        _item.inuse_account_count = _cursor.getString(_cursorIndexOfInuseAccountCount);
        _item.webapp_subscription = _cursor.getString(_cursorIndexOfWebappSubscription);
        _item.coupons = _cursor.getString(_cursorIndexOfCoupons);
        _result.add(_item);
      }
      // Returns an empty list when the user has no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaxAccountPermitted() {
    // Returns the largest account_count in the table. For example, rows holding 2, 5 and 3 give 5.
    final String _sql = "SELECT MAX(account_count) FROM fb_purchase";
    // Has no placeholders, so zero bind arguments are declared.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate query without GROUP BY returns exactly one row even on an empty table, so the
      // else branch only covers a cursor that has no rows. On an empty table that one cell is
      // NULL, and what getInt returns for it depends on the cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Released in finally like the list queries, so the single-value read holds no resources
      // after it returns.
      _cursor.close();
      _statement.release();
    }
  }
}
