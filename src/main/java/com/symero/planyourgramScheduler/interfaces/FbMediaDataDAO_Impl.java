/*
 * Implements FbMediaDataDAO against a RoomDatabase by pairing each write with a prebuilt Room
 * statement adapter and each read with a pooled RoomSQLiteQuery. The constructor builds the
 * insert, delete, update and delete-all statements once. The write methods run these statements
 * inside a transaction that commits only if no exception escapes. The read methods bind the
 * optional id argument, run the query and copy every cursor row into a new MediaData through its
 * setters. In a finally block they close the cursor and return the query to its pool.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.symero.planyourgramScheduler.model.MediaData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class FbMediaDataDAO_Impl implements FbMediaDataDAO {
  /**
   * Database that owns every statement and transaction used here; all adapters below are bound to
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Writes MediaData rows with INSERT OR REPLACE, so inserting an id that is already stored
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMediaData;

  /**
   * Deletes by id only; the other fields of the passed MediaData play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMediaData;

  /**
   * Rewrites every column of the row whose id equals the passed object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMediaData;

  /**
   * Reusable statement for clearing the table; each acquire must be paired with a release so the
   * next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FbMediaDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaData = new EntityInsertionAdapter<MediaData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fb_media_data`(`time_stamp`,`media_url`,`caption`,`id`,`like_count`,`comment_count`,`er`,`days_ago`,`comments_read`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaData value) {
        if (value.getTimeStamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimeStamp());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaUrl());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        stmt.bindLong(5, value.getLikeCount());
        stmt.bindLong(6, value.getCommentCount());
        // er is written with bindDouble, but the read methods fetch it with getFloat, so the value
        // comes back at float precision.
        stmt.bindDouble(7, value.getEr());
        stmt.bindLong(8, value.getDaysAgo());
        stmt.bindLong(9, value.getReadCommentCount());
      }
    };
    this.__deletionAdapterOfMediaData = new EntityDeletionOrUpdateAdapter<MediaData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fb_media_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMediaData = new EntityDeletionOrUpdateAdapter<MediaData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `fb_media_data` SET `time_stamp` = ?,`media_url` = ?,`caption` = ?,`id` = ?,`like_count` = ?,`comment_count` = ?,`er` = ?,`days_ago` = ?,`comments_read` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaData value) {
        if (value.getTimeStamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimeStamp());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaUrl());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        stmt.bindLong(5, value.getLikeCount());
        stmt.bindLong(6, value.getCommentCount());
        stmt.bindDouble(7, value.getEr());
        stmt.bindLong(8, value.getDaysAgo());
        stmt.bindLong(9, value.getReadCommentCount());
        // Uses the same null handling as the SET value, so an object without an id updates no row.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fb_media_data";
        return _query;
      }
    };
  }

  @Override
  public void insert(MediaData... data) {
    // Wrapping the adapter call in a transaction makes a varargs batch atomic.
    // setTransactionSuccessful is reached only after every row is written, so an exception on any
    // row skips it and endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MediaData data) {
    __db.beginTransaction();
    try {
      // handle runs the delete for this one object and its affected-row count is discarded, so
      // deleting an id that is not stored completes silently.
      __deletionAdapterOfMediaData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MediaData... data) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per object; an object whose id matches no row changes
      // nothing and raises no error.
      __updateAdapterOfMediaData.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back for reuse even if the delete throws.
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
  public List<MediaData> getAllFbMediaData() {
    final String _sql = "SELECT * FROM fb_media_data";
    // The second argument is the number of bind arguments, zero here because the SQL has no
    // placeholder. The query object comes from a shared pool and must be released afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
      final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("like_count");
      final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("comment_count");
      final int _cursorIndexOfEr = _cursor.getColumnIndexOrThrow("er");
      final int _cursorIndexOfDaysAgo = _cursor.getColumnIndexOrThrow("days_ago");
      final int _cursorIndexOfReadCommentCount = _cursor.getColumnIndexOrThrow("comments_read");
      // Presizing with getCount avoids regrowth while copying; an empty table yields an empty
      // list, not null.
      final List<MediaData> _result = new ArrayList<MediaData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaData _item;
        _item = new MediaData();
        final String _tmpTimeStamp;
        // getString returns null for a NULL column, so missing text is carried into MediaData as
        // null.
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpMediaUrl;
        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        _item.setMediaUrl(_tmpMediaUrl);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        _item.setCaption(_tmpCaption);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final float _tmpEr;
        _tmpEr = _cursor.getFloat(_cursorIndexOfEr);
        _item.setEr(_tmpEr);
        final int _tmpDaysAgo;
        _tmpDaysAgo = _cursor.getInt(_cursorIndexOfDaysAgo);
        _item.setDaysAgo(_tmpDaysAgo);
        final int _tmpReadCommentCount;
        _tmpReadCommentCount = _cursor.getInt(_cursorIndexOfReadCommentCount);
        _item.setReadCommentCount(_tmpReadCommentCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both calls run even when mapping a row throws, so neither the cursor nor the pooled query
      // is left open.
      _statement.release();
    }
  }

  @Override
  public List<MediaData> getFbMediaData(String mediaID) {
    final String _sql = "SELECT * FROM fb_media_data WHERE id= ?";
    // There is one bind argument for the id placeholder. A null mediaID binds NULL, which matches
    // no row, so the result is then an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mediaID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
      final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("like_count");
      final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("comment_count");
      final int _cursorIndexOfEr = _cursor.getColumnIndexOrThrow("er");
      final int _cursorIndexOfDaysAgo = _cursor.getColumnIndexOrThrow("days_ago");
      final int _cursorIndexOfReadCommentCount = _cursor.getColumnIndexOrThrow("comments_read");
      // Room's delete and update match on the primary key and they match on id, so id is the key,
      // and this list holds at most one element.
      final List<MediaData> _result = new ArrayList<MediaData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaData _item;
        _item = new MediaData();
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpMediaUrl;
        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        _item.setMediaUrl(_tmpMediaUrl);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        _item.setCaption(_tmpCaption);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final float _tmpEr;
        _tmpEr = _cursor.getFloat(_cursorIndexOfEr);
        _item.setEr(_tmpEr);
        final int _tmpDaysAgo;
        _tmpDaysAgo = _cursor.getInt(_cursorIndexOfDaysAgo);
        _item.setDaysAgo(_tmpDaysAgo);
        final int _tmpReadCommentCount;
        _tmpReadCommentCount = _cursor.getInt(_cursorIndexOfReadCommentCount);
        _item.setReadCommentCount(_tmpReadCommentCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaData> getFbMediaMonthData() {
    // The filter days_ago <= 30 is inclusive: a row with days_ago 30 is returned and one with 31
    // is not. Rows are ordered by er from highest to lowest, and rows with equal er come back in
    // no guaranteed order.
    final String _sql = "SELECT * FROM fb_media_data WHERE days_ago <= 30  ORDER BY er Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
      final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("like_count");
      final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("comment_count");
      final int _cursorIndexOfEr = _cursor.getColumnIndexOrThrow("er");
      final int _cursorIndexOfDaysAgo = _cursor.getColumnIndexOrThrow("days_ago");
      final int _cursorIndexOfReadCommentCount = _cursor.getColumnIndexOrThrow("comments_read");
      final List<MediaData> _result = new ArrayList<MediaData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaData _item;
        _item = new MediaData();
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpMediaUrl;
        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        _item.setMediaUrl(_tmpMediaUrl);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        _item.setCaption(_tmpCaption);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final float _tmpEr;
        _tmpEr = _cursor.getFloat(_cursorIndexOfEr);
        _item.setEr(_tmpEr);
        final int _tmpDaysAgo;
        _tmpDaysAgo = _cursor.getInt(_cursorIndexOfDaysAgo);
        _item.setDaysAgo(_tmpDaysAgo);
        final int _tmpReadCommentCount;
        _tmpReadCommentCount = _cursor.getInt(_cursorIndexOfReadCommentCount);
        _item.setReadCommentCount(_tmpReadCommentCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isExist(String mediaID) {
    final String _sql = "SELECT EXISTS (SELECT * FROM fb_media_data WHERE id= ? )";
    // EXISTS produces one row holding 1 or 0: 1 when a row with the bound id is stored, 0 when
    // none is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mediaID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The fallback to 0 covers a cursor with no rows, so the method returns 0 instead of reading
      // past the end.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
