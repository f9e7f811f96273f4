/*
 * Keeps GraphDataAccountInsightsMetrics records in Room. Each record holds a container type, an
 * account id, a period string and eight maps from String to Float. On write, the insertion adapter
 * turns every map into text with StatusConverter and the container type into an integer. On read,
 * two queries walk the whole table and rebuild each record with the reverse conversions.
 * getGraphDataAccountInsightsMetrics returns a snapshot list, while
 * getGraphDataAccountInsightsMetricsLive returns LiveData that reruns the same decoding whenever
 * the table changes. Writes go through one insert and two deletes, each wrapped in its own
 * transaction.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.result.GraphDataAccountInsightsMetrics;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GraphDataAccountInsightsMetricsDao_Impl implements GraphDataAccountInsightsMetricsDao {
  /**
   * One instance serves both directions, so the text a map is stored as is parsed back by the same
   * converter on read.
   */
  private final StatusConverter __statusConverter = new StatusConverter();

  private final RoomDatabase __db;

  /**
   * Uses an INSERT OR REPLACE statement, so inserting a record whose key matches an existing row
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<GraphDataAccountInsightsMetrics> __insertionAdapterOfGraphDataAccountInsightsMetrics;

  /**
   * These two reusable statements are each acquired and released around a single execution. One
   * clears the table and the other deletes by accountId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GraphDataAccountInsightsMetricsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGraphDataAccountInsightsMetrics = new EntityInsertionAdapter<GraphDataAccountInsightsMetrics>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GraphDataAccountInsightsMetrics` (`containerType`,`accountId`,`period`,`likeCountMap`,`commentCountMap`,`engagementMap`,`impressionsMap`,`reachMap`,`savedMap`,`videoViewsMap`,`completionRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphDataAccountInsightsMetrics value) {
        // Placeholders follow the column order of the INSERT: 1 is the container type, 2 the
        // account id, 3 the period, and 4 to 11 are the eight maps.
        stmt.bindLong(1, __statusConverter.fromContainerType(value.getContainerType()));
        stmt.bindLong(2, value.getAccountId());
        // The period goes straight to bindString with no null branch, unlike the maps, so every
        // record needs a non-null period.
        stmt.bindString(3, value.getPeriod());
        // Each map follows the same pattern, repeated for slots 4 through 11: a null converted
        // string is stored as SQL NULL, and any other string is stored as text.
        final String _tmp = __statusConverter.mapFloatToString(value.getLikeCountMap());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __statusConverter.mapFloatToString(value.getCommentCountMap());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __statusConverter.mapFloatToString(value.getEngagementMap());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __statusConverter.mapFloatToString(value.getImpressionsMap());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __statusConverter.mapFloatToString(value.getReachMap());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __statusConverter.mapFloatToString(value.getSavedMap());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __statusConverter.mapFloatToString(value.getVideoViewsMap());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        // completionRate is also a String-to-Float map, stored and converted exactly like the
        // seven maps before it.
        final String _tmp_7 = __statusConverter.mapFloatToString(value.getCompletionRate());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GraphDataAccountInsightsMetrics";
        return _query;
      }
    };
    // Although the statement backs delete, its WHERE clause filters on accountId. delete(5)
    // therefore removes every row of account 5 across all periods and container types.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GraphDataAccountInsightsMetrics WHERE accountId=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the DAO needs no converter instance supplied by the database;
   * StatusConverter is created here as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final GraphDataAccountInsightsMetrics graphDataAccountInsightsMetrics) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing: if setTransactionSuccessful is not reached,
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGraphDataAccountInsightsMetrics.insert(graphDataAccountInsightsMetrics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed before the transaction starts, so the release in the outer
    // finally runs whether or not the delete succeeds.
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
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id fills the single placeholder, which is the accountId column.
    _stmt.bindLong(_argIndex, id);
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
  public List<GraphDataAccountInsightsMetrics> getGraphDataAccountInsightsMetrics() {
    // There is no WHERE clause, so every row of every account is returned. There is also no ORDER
    // BY, so the row order is not guaranteed.
    final String _sql = "SELECT * FROM GraphDataAccountInsightsMetrics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Room refuses this blocking query on the main thread unless the database was built to allow
    // main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved once by name before the loop, so the reads for each row are
      // plain index lookups. A missing column throws before any record is built.
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfLikeCountMap = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCountMap");
      final int _cursorIndexOfCommentCountMap = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCountMap");
      final int _cursorIndexOfEngagementMap = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementMap");
      final int _cursorIndexOfImpressionsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "impressionsMap");
      final int _cursorIndexOfReachMap = CursorUtil.getColumnIndexOrThrow(_cursor, "reachMap");
      final int _cursorIndexOfSavedMap = CursorUtil.getColumnIndexOrThrow(_cursor, "savedMap");
      final int _cursorIndexOfVideoViewsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "videoViewsMap");
      final int _cursorIndexOfCompletionRate = CursorUtil.getColumnIndexOrThrow(_cursor, "completionRate");
      // The list is presized to the row count, and an empty table yields an empty list rather than
      // null.
      final List<GraphDataAccountInsightsMetrics> _result = new ArrayList<GraphDataAccountInsightsMetrics>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GraphDataAccountInsightsMetrics _item;
        final ContainerType _tmpContainerType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfContainerType);
        // The stored int is decoded back to a ContainerType by the same converter the insert used.
        _tmpContainerType = __statusConverter.toContainerType(_tmp);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final String _tmpPeriod;
        // period is read with getString and no isNull check, which matches the insert binding it
        // only as text.
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        final Map<String, Float> _tmpLikeCountMap;
        final String _tmp_1;
        // isNull is checked first so that a NULL column reaches the converter as null. The
        // converter then decides what map, if any, that becomes.
        if (_cursor.isNull(_cursorIndexOfLikeCountMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLikeCountMap);
        }
        _tmpLikeCountMap = __statusConverter.stringToFloatMap(_tmp_1);
        final Map<String, Float> _tmpCommentCountMap;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCommentCountMap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCommentCountMap);
        }
        _tmpCommentCountMap = __statusConverter.stringToFloatMap(_tmp_2);
        final Map<String, Float> _tmpEngagementMap;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEngagementMap)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEngagementMap);
        }
        _tmpEngagementMap = __statusConverter.stringToFloatMap(_tmp_3);
        final Map<String, Float> _tmpImpressionsMap;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImpressionsMap)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImpressionsMap);
        }
        _tmpImpressionsMap = __statusConverter.stringToFloatMap(_tmp_4);
        final Map<String, Float> _tmpReachMap;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReachMap)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfReachMap);
        }
        _tmpReachMap = __statusConverter.stringToFloatMap(_tmp_5);
        final Map<String, Float> _tmpSavedMap;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSavedMap)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSavedMap);
        }
        _tmpSavedMap = __statusConverter.stringToFloatMap(_tmp_6);
        final Map<String, Float> _tmpVideoViewsMap;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVideoViewsMap)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVideoViewsMap);
        }
        _tmpVideoViewsMap = __statusConverter.stringToFloatMap(_tmp_7);
        final Map<String, Float> _tmpCompletionRate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCompletionRate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCompletionRate);
        }
        _tmpCompletionRate = __statusConverter.stringToFloatMap(_tmp_8);
        // The constructor arguments follow the insert's column order. Adding a column therefore
        // means changing the INSERT, bind, the index lookups and this call together.
        _item = new GraphDataAccountInsightsMetrics(_tmpContainerType,_tmpAccountId,_tmpPeriod,_tmpLikeCountMap,_tmpCommentCountMap,_tmpEngagementMap,_tmpImpressionsMap,_tmpReachMap,_tmpSavedMap,_tmpVideoViewsMap,_tmpCompletionRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed even if a conversion throws, and the statement goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData built by the invalidation tracker. While the LiveData has active observers,
   * the tracker runs call on a background executor, and it reruns call whenever a write touches
   * GraphDataAccountInsightsMetrics.
   */
  @Override
  public LiveData getGraphDataAccountInsightsMetricsLive() {
    final String _sql = "SELECT * FROM GraphDataAccountInsightsMetrics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the table named in this array. The insert and both deletes above write
    // this table, so each of them triggers a reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GraphDataAccountInsightsMetrics"}, false, new Callable<List<GraphDataAccountInsightsMetrics>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<GraphDataAccountInsightsMetrics> call() throws Exception {
        // Each rerun opens a fresh cursor over the same bound statement and builds a new list, so
        // observers receive a new list each time rather than an updated one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfLikeCountMap = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCountMap");
          final int _cursorIndexOfCommentCountMap = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCountMap");
          final int _cursorIndexOfEngagementMap = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementMap");
          final int _cursorIndexOfImpressionsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "impressionsMap");
          final int _cursorIndexOfReachMap = CursorUtil.getColumnIndexOrThrow(_cursor, "reachMap");
          final int _cursorIndexOfSavedMap = CursorUtil.getColumnIndexOrThrow(_cursor, "savedMap");
          final int _cursorIndexOfVideoViewsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "videoViewsMap");
          final int _cursorIndexOfCompletionRate = CursorUtil.getColumnIndexOrThrow(_cursor, "completionRate");
          final List<GraphDataAccountInsightsMetrics> _result = new ArrayList<GraphDataAccountInsightsMetrics>(_cursor.getCount());
          // Row decoding here matches getGraphDataAccountInsightsMetrics step for step, so a
          // change to one must be made in the other.
          while (_cursor.moveToNext()) {
            final GraphDataAccountInsightsMetrics _item;
            final ContainerType _tmpContainerType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfContainerType);
            _tmpContainerType = __statusConverter.toContainerType(_tmp);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final String _tmpPeriod;
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            final Map<String, Float> _tmpLikeCountMap;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLikeCountMap)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLikeCountMap);
            }
            _tmpLikeCountMap = __statusConverter.stringToFloatMap(_tmp_1);
            final Map<String, Float> _tmpCommentCountMap;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCommentCountMap)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCommentCountMap);
            }
            _tmpCommentCountMap = __statusConverter.stringToFloatMap(_tmp_2);
            final Map<String, Float> _tmpEngagementMap;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEngagementMap)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEngagementMap);
            }
            _tmpEngagementMap = __statusConverter.stringToFloatMap(_tmp_3);
            final Map<String, Float> _tmpImpressionsMap;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImpressionsMap)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImpressionsMap);
            }
            _tmpImpressionsMap = __statusConverter.stringToFloatMap(_tmp_4);
            final Map<String, Float> _tmpReachMap;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReachMap)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfReachMap);
            }
            _tmpReachMap = __statusConverter.stringToFloatMap(_tmp_5);
            final Map<String, Float> _tmpSavedMap;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSavedMap)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSavedMap);
            }
            _tmpSavedMap = __statusConverter.stringToFloatMap(_tmp_6);
            final Map<String, Float> _tmpVideoViewsMap;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVideoViewsMap)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVideoViewsMap);
            }
            _tmpVideoViewsMap = __statusConverter.stringToFloatMap(_tmp_7);
            final Map<String, Float> _tmpCompletionRate;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCompletionRate)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCompletionRate);
            }
            _tmpCompletionRate = __statusConverter.stringToFloatMap(_tmp_8);
            _item = new GraphDataAccountInsightsMetrics(_tmpContainerType,_tmpAccountId,_tmpPeriod,_tmpLikeCountMap,_tmpCommentCountMap,_tmpEngagementMap,_tmpImpressionsMap,_tmpReachMap,_tmpSavedMap,_tmpVideoViewsMap,_tmpCompletionRate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays open for the next invalidation.
          _cursor.close();
        }
      }
    });
  }
}
