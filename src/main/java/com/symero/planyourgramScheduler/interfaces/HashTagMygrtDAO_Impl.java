/*
 * Implements the hash_mygrt DAO on a RoomDatabase. The constructor prepares an insert-or-replace
 * adapter, a delete-by-category_id adapter and a reusable delete-all statement. The write methods
 * run these inside a transaction that commits only if no exception is thrown. The two read methods
 * run a SQL query, look up column indexes by name and copy each cursor row field by field into a
 * new HashMygrt, releasing the cursor and statement in finally. Every column is handled as a
 * nullable string.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.symero.planyourgramScheduler.dataHolder.HashMygrt;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class HashTagMygrtDAO_Impl implements HashTagMygrtDAO {
  /**
   * Shared by every method: it opens the transactions for writes and runs the cursor queries for
   * reads.
   */
  private final RoomDatabase __db;
  /**
   * Built once in the constructor and reused by both insert overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHashMygrt;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHashMygrt;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  public HashTagMygrtDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHashMygrt = new EntityInsertionAdapter<HashMygrt>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 7 in bind below; changing one without
        // the other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `hash_mygrt`(`category_id`,`user_id`,`hashtag_group_update_time`,`hashtags_status`,`plann_hashtag_group_title`,`plann_hashtags`,`is_migrated`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HashMygrt value) {
        // Each field is checked because a null must be bound with bindNull; a HashMygrt with only
        // category_id set stores NULL in the other six columns.
        if (value.category_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.category_id);
        }
        if (value.user_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.user_id);
        }
        if (value.hashtag_group_update_time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.hashtag_group_update_time);
        }
        if (value.hashtags_status == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.hashtags_status);
        }
        if (value.plann_hashtag_group_title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.plann_hashtag_group_title);
        }
        if (value.plann_hashtags == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.plann_hashtags);
        }
        if (value.is_migrated == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.is_migrated);
        }
      }
    };
    this.__deletionAdapterOfHashMygrt = new EntityDeletionOrUpdateAdapter<HashMygrt>(__db) {
      @Override
      public String createQuery() {
        // Only category_id identifies the row to delete; the other fields of the passed object are
        // not read.
        return "DELETE FROM `hash_mygrt` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HashMygrt value) {
        if (value.category_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.category_id);
        }
      }
    };
    // Compiled once and handed out through acquire and release, so repeated deleteAll calls reuse
    // the same statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hash_mygrt";
        return _query;
      }
    };
  }

  @Override
  public void insert(HashMygrt... HashMygrt) {
    // All rows of the varargs batch go into one transaction: if the third of three rows fails, the
    // first two are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHashMygrt.insert(HashMygrt);
      // Reached only when insert did not throw; endTransaction without this mark rolls the work
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<HashMygrt> list) {
    __db.beginTransaction();
    try {
      // Uses the same transaction pattern as insert; an empty list commits without writing
      // anything.
      __insertionAdapterOfHashMygrt.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HashMygrt HashMygrt) {
    __db.beginTransaction();
    try {
      // Runs the DELETE once for this entity; a category_id that matches no row changes nothing.
      __deletionAdapterOfHashMygrt.handle(HashMygrt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<HashMygrt> getAllHashtag() {
    final String _sql = "SELECT * FROM hash_mygrt";
    // Zero bound arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once per query, so the table's physical column order does
      // not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfHashtagGroupUpdateTime = _cursor.getColumnIndexOrThrow("hashtag_group_update_time");
      final int _cursorIndexOfHashtagsStatus = _cursor.getColumnIndexOrThrow("hashtags_status");
      final int _cursorIndexOfPlannHashtagGroupTitle = _cursor.getColumnIndexOrThrow("plann_hashtag_group_title");
      final int _cursorIndexOfPlannHashtags = _cursor.getColumnIndexOrThrow("plann_hashtags");
      final int _cursorIndexOfIsMigrated = _cursor.getColumnIndexOrThrow("is_migrated");
      // Sized from the row count so the list does not grow while it is filled.
      final List<HashMygrt> _result = new ArrayList<HashMygrt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HashMygrt _item;
        _item = new HashMygrt();
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.category_id = _tmpCategory_id;
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.user_id = _tmpUser_id;
        final String _tmpHashtag_group_update_time;
        _tmpHashtag_group_update_time = _cursor.getString(_cursorIndexOfHashtagGroupUpdateTime);
        _item.hashtag_group_update_time = _tmpHashtag_group_update_time;
        final String _tmpHashtags_status;
        _tmpHashtags_status = _cursor.getString(_cursorIndexOfHashtagsStatus);
        _item.hashtags_status = _tmpHashtags_status;
        final String _tmpPlann_hashtag_group_title;
        _tmpPlann_hashtag_group_title = _cursor.getString(_cursorIndexOfPlannHashtagGroupTitle);
        _item.plann_hashtag_group_title = _tmpPlann_hashtag_group_title;
        final String _tmpPlann_hashtags;
        _tmpPlann_hashtags = _cursor.getString(_cursorIndexOfPlannHashtags);
        _item.plann_hashtags = _tmpPlann_hashtags;
        final String _tmpIs_migrated;
        _tmpIs_migrated = _cursor.getString(_cursorIndexOfIsMigrated);
        _item.is_migrated = _tmpIs_migrated;
        _result.add(_item);
      }
      // An empty table yields an empty list, not null.
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HashMygrt> getHashMygrtList(String hashtag_cat_id) {
    final String _sql = "SELECT * FROM hash_mygrt where category_id = ?";
    // One placeholder, bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and category_id = NULL is never true, so null returns an empty
    // list rather than rows with a null category_id.
    if (hashtag_cat_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hashtag_cat_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfHashtagGroupUpdateTime = _cursor.getColumnIndexOrThrow("hashtag_group_update_time");
      final int _cursorIndexOfHashtagsStatus = _cursor.getColumnIndexOrThrow("hashtags_status");
      final int _cursorIndexOfPlannHashtagGroupTitle = _cursor.getColumnIndexOrThrow("plann_hashtag_group_title");
      final int _cursorIndexOfPlannHashtags = _cursor.getColumnIndexOrThrow("plann_hashtags");
      final int _cursorIndexOfIsMigrated = _cursor.getColumnIndexOrThrow("is_migrated");
      // Row mapping matches getAllHashtag; any column change to HashMygrt must be made in both
      // loops.
      final List<HashMygrt> _result = new ArrayList<HashMygrt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HashMygrt _item;
        _item = new HashMygrt();
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.category_id = _tmpCategory_id;
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.user_id = _tmpUser_id;
        final String _tmpHashtag_group_update_time;
        _tmpHashtag_group_update_time = _cursor.getString(_cursorIndexOfHashtagGroupUpdateTime);
        _item.hashtag_group_update_time = _tmpHashtag_group_update_time;
        final String _tmpHashtags_status;
        _tmpHashtags_status = _cursor.getString(_cursorIndexOfHashtagsStatus);
        _item.hashtags_status = _tmpHashtags_status;
        final String _tmpPlann_hashtag_group_title;
        _tmpPlann_hashtag_group_title = _cursor.getString(_cursorIndexOfPlannHashtagGroupTitle);
        _item.plann_hashtag_group_title = _tmpPlann_hashtag_group_title;
        final String _tmpPlann_hashtags;
        _tmpPlann_hashtags = _cursor.getString(_cursorIndexOfPlannHashtags);
        _item.plann_hashtags = _tmpPlann_hashtags;
        final String _tmpIs_migrated;
        _tmpIs_migrated = _cursor.getString(_cursorIndexOfIsMigrated);
        _item.is_migrated = _tmpIs_migrated;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
