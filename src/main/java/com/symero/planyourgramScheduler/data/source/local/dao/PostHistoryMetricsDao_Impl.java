/*
 * Stores and reads PostHistoryMetrics in the SQLite `PostHistoryMetrics` table, where a row is
 * identified by the pair accountId and period. List and map fields do not fit a single column, so
 * they pass through one StatusConverter instance: to strings when bound, and back when read. The
 * insert and update adapters are built once in the constructor and reuse that converter. Writes
 * run in transactions on the shared `__db`. The live query watches the table and yields one row
 * for an account, or null when there is none.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetrics;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of PostHistoryMetricsDao over the `PostHistoryMetrics` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostHistoryMetricsDao_Impl implements PostHistoryMetricsDao {
  // The handle every adapter, delete and change-tracked query in this class runs against.
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE, so inserting a metrics object for an existing accountId and period
  // overwrites that row.
  private final EntityInsertionAdapter<PostHistoryMetrics> __insertionAdapterOfPostHistoryMetrics;

  private final EntityDeletionOrUpdateAdapter<PostHistoryMetrics> __updateAdapterOfPostHistoryMetrics;

  // One converter instance serves both bind methods and the cursor converter, so the text written
  // and the text read go through the same object.
  private final StatusConverter __statusConverter = new StatusConverter();

  public PostHistoryMetricsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostHistoryMetrics = new EntityInsertionAdapter<PostHistoryMetrics>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders in column order: the two key columns, then five list columns and two
        // map columns, interleaved as the column list shows.
        return "INSERT OR REPLACE INTO `PostHistoryMetrics` (`accountId`,`period`,`currentColorPallets`,`topColorPallets`,`worstColorPallets`,`bestTime`,`activeFollowersTime`,`bestTimeOptions`,`activeFollowersTimeOptions`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PostHistoryMetrics value) {
        // accountId is a primitive and period is bound with no null check. The object must
        // therefore carry a non-null period before it is written.
        stmt.bindLong(1, value.getAccountId());
        stmt.bindString(2, value.getPeriod());
        // Each list is first turned into one string by the converter. A null result is stored as
        // SQL NULL and anything else as text.
        final String _tmp3 = __statusConverter.stringsListToString(value.getCurrentColorPallets());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        final String _tmp4 = __statusConverter.stringsListToString(value.getTopColorPallets());
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp4);
        }
        final String _tmp5 = __statusConverter.stringsListToString(value.getWorstColorPallets());
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp5);
        }
        // bestTime and activeFollowersTime are maps and use the map-to-string conversion instead
        // of the list one.
        final String _tmp6 = __statusConverter.mapIntStringToString(value.getBestTime());
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp6);
        }
        final String _tmp7 = __statusConverter.mapIntStringToString(value.getActiveFollowersTime());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp7);
        }
        final String _tmp8 = __statusConverter.stringsListToString(value.getBestTimeOptions());
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp8);
        }
        final String _tmp9 = __statusConverter.stringsListToString(value.getActiveFollowersTimeOptions());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
      }
    };
    this.__updateAdapterOfPostHistoryMetrics = new EntityDeletionOrUpdateAdapter<PostHistoryMetrics>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause needs both accountId and period, so one account can hold separate rows
        // for different periods.
        return "UPDATE OR ABORT `PostHistoryMetrics` SET `accountId` = ?,`period` = ?,`currentColorPallets` = ?,`topColorPallets` = ?,`worstColorPallets` = ?,`bestTime` = ?,`activeFollowersTime` = ?,`bestTimeOptions` = ?,`activeFollowersTimeOptions` = ? WHERE `accountId` = ? AND `period` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PostHistoryMetrics value) {
        stmt.bindLong(1, value.getAccountId());
        stmt.bindString(2, value.getPeriod());
        final String _tmp3 = __statusConverter.stringsListToString(value.getCurrentColorPallets());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        final String _tmp4 = __statusConverter.stringsListToString(value.getTopColorPallets());
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp4);
        }
        final String _tmp5 = __statusConverter.stringsListToString(value.getWorstColorPallets());
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp5);
        }
        final String _tmp6 = __statusConverter.mapIntStringToString(value.getBestTime());
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp6);
        }
        final String _tmp7 = __statusConverter.mapIntStringToString(value.getActiveFollowersTime());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp7);
        }
        final String _tmp8 = __statusConverter.stringsListToString(value.getBestTimeOptions());
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp8);
        }
        final String _tmp9 = __statusConverter.stringsListToString(value.getActiveFollowersTimeOptions());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
        // Parameters 10 and 11 repeat the two key values for the WHERE match, after the nine SET
        // values.
        stmt.bindLong(10, value.getAccountId());
        stmt.bindString(11, value.getPeriod());
      }
    };
  }

  @Override
  public void insert(final PostHistoryMetrics postHistoryMetric) {
    // Blocking write: it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this insert throws, the transaction is never marked successful and `endTransaction`
      // rolls it back.
      __insertionAdapterOfPostHistoryMetrics.insert(postHistoryMetric);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int accountId) {
    __db.assertNotSuspendingTransaction();
    // Deletes by accountId alone, which removes that account's rows for every period. An account
    // with no rows deletes nothing.
    final String _sql = "DELETE FROM PostHistoryMetrics WHERE accountId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is closed. An IOException from close is
      // swallowed so it cannot replace an earlier exception.
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public LiveData<PostHistoryMetrics> getPostHistoryMetricsLive(final int accountId) {
    final String _sql = "SELECT * FROM PostHistoryMetrics WHERE accountId = ?";
    // The `1` declares one bind slot, which the account id fills before the LiveData is built. The
    // same bound query object is then reused on every re-run.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, accountId);
    // Any write to the table, even one for another account, makes the tracker re-run this query
    // while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PostHistoryMetrics"}, false, new Callable<PostHistoryMetrics>() {
      @Override
      public PostHistoryMetrics call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final PostHistoryMetrics _result;
          // Only the first row is read. With no rows the LiveData value is null. With rows for
          // several periods there is no ORDER BY, so SQLite decides which row comes first.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterPostHistoryMetrics(_cursor);
          } else {
            _result = null;
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      // The query object is shared by all re-runs, so it is released only when the callable is
      // collected.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Empties the table for every account and period.
    final String _sql = "DELETE FROM PostHistoryMetrics";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  private PostHistoryMetrics __entityCursorConverterPostHistoryMetrics(final Cursor _cursor) {
    // Column indexes are looked up by name on each call, once per row, and a missing column
    // throws.
    final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfPeriod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "period");
    final int _cursorIndexOfCurrentColorPallets = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentColorPallets");
    final int _cursorIndexOfTopColorPallets = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topColorPallets");
    final int _cursorIndexOfWorstColorPallets = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "worstColorPallets");
    final int _cursorIndexOfBestTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestTime");
    final int _cursorIndexOfActiveFollowersTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activeFollowersTime");
    final int _cursorIndexOfBestTimeOptions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestTimeOptions");
    final int _cursorIndexOfActiveFollowersTimeOptions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activeFollowersTimeOptions");
    final PostHistoryMetrics _entity = new PostHistoryMetrics();
    // The key columns are read directly, with no NULL check.
    _entity.setAccountId(_cursor.getInt(_cursorIndexOfAccountId));
    _entity.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
    // Each stored string goes back through the converter that wrote it. Its result is whatever
    // `stringToStringsList` or `stringToIntStringMap` returns for that text, including when the
    // column is NULL.
    _entity.setCurrentColorPallets(__statusConverter.stringToStringsList(_cursor.getString(_cursorIndexOfCurrentColorPallets)));
    _entity.setTopColorPallets(__statusConverter.stringToStringsList(_cursor.getString(_cursorIndexOfTopColorPallets)));
    _entity.setWorstColorPallets(__statusConverter.stringToStringsList(_cursor.getString(_cursorIndexOfWorstColorPallets)));
    _entity.setBestTime(__statusConverter.stringToIntStringMap(_cursor.getString(_cursorIndexOfBestTime)));
    _entity.setActiveFollowersTime(__statusConverter.stringToIntStringMap(_cursor.getString(_cursorIndexOfActiveFollowersTime)));
    _entity.setBestTimeOptions(__statusConverter.stringToStringsList(_cursor.getString(_cursorIndexOfBestTimeOptions)));
    _entity.setActiveFollowersTimeOptions(__statusConverter.stringToStringsList(_cursor.getString(_cursorIndexOfActiveFollowersTimeOptions)));
    return _entity;
  }

  // Returns an empty list, so no converter classes are declared as required, even though
  // StatusConverter is used above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
