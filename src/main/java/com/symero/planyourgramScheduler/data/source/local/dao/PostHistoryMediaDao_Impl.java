/*
 * Stores and reads post history rows in the PostHistoryMedia table through Room, with 21 columns
 * per PostHistoryMedia. A list is written in one transaction through an insert-or-replace adapter.
 * Two reusable DELETE statements clear either the whole table or one account's rows. The read
 * returns an account's rows whose timestampLong is at or after a given value. Writing and reading
 * follow the same column order, so a column added to the entity must be added consistently to the
 * INSERT, the bind indexes, the cursor lookups and the constructor call.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PostHistoryMediaDao_Impl implements PostHistoryMediaDao {
  /**
   * Database that owns the transactions and compiled statements; every method blocks the calling
   * thread until its SQL finishes.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 21 fields of one entity per row; insert calls it with a whole list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPostHistoryMedia;

  /**
   * Compiled once and reused through acquire/release, so repeated deletes avoid preparing the SQL
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PostHistoryMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostHistoryMedia = new EntityInsertionAdapter<PostHistoryMedia>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on a primary key or unique constraint into replacing the old
        // row, so re-inserting the same posts refreshes them instead of failing. Placeholder
        // positions 1 to 21 must match the bind indexes below.
        return "INSERT OR REPLACE INTO `PostHistoryMedia` (`id`,`mediaId`,`permalink`,`mediaUrl`,`thumbnailUrl`,`caption`,`likeCount`,`mediaType`,`engagementRate`,`colorDominant`,`colorPallete`,`engagement`,`impressions`,`reach`,`saved`,`videoViews`,`shares`,`commentsCount`,`timestamp`,`timestampLong`,`accountId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostHistoryMedia value) {
        // The id is bound without a null branch and read back with getString without an isNull
        // check, so the code treats it as always present.
        stmt.bindString(1, value.getId());
        // Every other field is boxed and nullable: a null is written as SQL NULL instead of being
        // unboxed.
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPermalink());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediaUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailUrl());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCaption());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(7);
        } else {
          // Integer counts are bound with bindLong, which widens them without loss.
          stmt.bindLong(7, value.getLikeCount());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMediaType());
        }
        if (value.getEngagementRate() == null) {
          stmt.bindNull(9);
        } else {
          // engagementRate is bound as a floating-point REAL value.
          stmt.bindDouble(9, value.getEngagementRate());
        }
        if (value.getColorDominant() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColorDominant());
        }
        if (value.getColorPallete() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColorPallete());
        }
        if (value.getEngagement() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getEngagement());
        }
        if (value.getImpressions() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getImpressions());
        }
        if (value.getReach() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getReach());
        }
        if (value.getSaved() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSaved());
        }
        if (value.getVideoViews() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getVideoViews());
        }
        if (value.getShares() == null) {
          stmt.bindNull(17);
        } else {
          // shares is a String on the entity, so unlike the other counters it is stored as text.
          stmt.bindString(17, value.getShares());
        }
        if (value.getCommentsCount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCommentsCount());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(19);
        } else {
          // The timestamp is kept twice, as text here and as a number in column 20; only the
          // numeric form is used to filter reads.
          stmt.bindString(19, value.getTimestamp());
        }
        if (value.getTimestampLong() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTimestampLong());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAccountId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostHistoryMedia";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite the method name delete, this statement removes every row for one account, not a
        // single post.
        final String _query = "DELETE FROM PostHistoryMedia WHERE accountId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PostHistoryMedia> postHistoryMedia) {
    // Room check that throws when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch. An empty list commits with no
    // changes.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostHistoryMedia.insert(postHistoryMedia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrow the shared statement; the outer finally returns it even when the DELETE or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final int accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Bound before the try; the int is widened to long, and an account with no rows simply deletes
    // zero rows.
    _stmt.bindLong(1, accountId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<PostHistoryMedia> getPostHistoryMedia(final int accountId, final long timestampLong) {
    // The lower bound is inclusive: with timestampLong 1000, rows at 1000 and 1500 are returned
    // and a row at 999 is not. Rows whose timestampLong is NULL never match, and with no ORDER BY
    // the row order is up to SQLite.
    final String _sql = "SELECT * FROM PostHistoryMedia WHERE accountId=? AND timestampLong >= ?";
    // Pooled query object for two arguments, released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestampLong);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
      final int _cursorIndexOfColorDominant = CursorUtil.getColumnIndexOrThrow(_cursor, "colorDominant");
      final int _cursorIndexOfColorPallete = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPallete");
      final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
      final int _cursorIndexOfImpressions = CursorUtil.getColumnIndexOrThrow(_cursor, "impressions");
      final int _cursorIndexOfReach = CursorUtil.getColumnIndexOrThrow(_cursor, "reach");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfVideoViews = CursorUtil.getColumnIndexOrThrow(_cursor, "videoViews");
      final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestampLong = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampLong");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      // The list is sized from the cursor's row count to avoid regrowth; a query with no matches
      // returns this empty list, never null.
      final List<PostHistoryMedia> _result = new ArrayList<PostHistoryMedia>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first, exactly once.
      while(_cursor.moveToNext()) {
        final PostHistoryMedia _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        final String _tmpMediaUrl;
        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        final Float _tmpEngagementRate;
        if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
          _tmpEngagementRate = null;
        } else {
          // engagementRate is read back with getFloat into a Float.
          _tmpEngagementRate = _cursor.getFloat(_cursorIndexOfEngagementRate);
        }
        final String _tmpColorDominant;
        if (_cursor.isNull(_cursorIndexOfColorDominant)) {
          _tmpColorDominant = null;
        } else {
          _tmpColorDominant = _cursor.getString(_cursorIndexOfColorDominant);
        }
        final String _tmpColorPallete;
        if (_cursor.isNull(_cursorIndexOfColorPallete)) {
          _tmpColorPallete = null;
        } else {
          _tmpColorPallete = _cursor.getString(_cursorIndexOfColorPallete);
        }
        final Integer _tmpEngagement;
        if (_cursor.isNull(_cursorIndexOfEngagement)) {
          _tmpEngagement = null;
        } else {
          _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
        }
        final Integer _tmpImpressions;
        if (_cursor.isNull(_cursorIndexOfImpressions)) {
          _tmpImpressions = null;
        } else {
          _tmpImpressions = _cursor.getInt(_cursorIndexOfImpressions);
        }
        final Integer _tmpReach;
        if (_cursor.isNull(_cursorIndexOfReach)) {
          _tmpReach = null;
        } else {
          _tmpReach = _cursor.getInt(_cursorIndexOfReach);
        }
        final Integer _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getInt(_cursorIndexOfSaved);
        }
        final Integer _tmpVideoViews;
        if (_cursor.isNull(_cursorIndexOfVideoViews)) {
          _tmpVideoViews = null;
        } else {
          _tmpVideoViews = _cursor.getInt(_cursorIndexOfVideoViews);
        }
        final String _tmpShares;
        if (_cursor.isNull(_cursorIndexOfShares)) {
          _tmpShares = null;
        } else {
          _tmpShares = _cursor.getString(_cursorIndexOfShares);
        }
        final Integer _tmpCommentsCount;
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _tmpCommentsCount = null;
        } else {
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        }
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        final Long _tmpTimestampLong;
        if (_cursor.isNull(_cursorIndexOfTimestampLong)) {
          _tmpTimestampLong = null;
        } else {
          _tmpTimestampLong = _cursor.getLong(_cursorIndexOfTimestampLong);
        }
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        // Arguments follow the table's column order, the same as the insert placeholders; swapping
        // two arguments of the same type would compile but mix up fields.
        _item = new PostHistoryMedia(_tmpId,_tmpMediaId,_tmpPermalink,_tmpMediaUrl,_tmpThumbnailUrl,_tmpCaption,_tmpLikeCount,_tmpMediaType,_tmpEngagementRate,_tmpColorDominant,_tmpColorPallete,_tmpEngagement,_tmpImpressions,_tmpReach,_tmpSaved,_tmpVideoViews,_tmpShares,_tmpCommentsCount,_tmpTimestamp,_tmpTimestampLong,_tmpAccountId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an immutable empty list of converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
