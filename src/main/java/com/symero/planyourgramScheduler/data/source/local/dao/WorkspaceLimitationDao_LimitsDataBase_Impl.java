/*
 * Implements WorkspaceLimitationDao on Room for the WorkspaceLimitation table, whose rows hold
 * four int columns: id, monthCount, postedInMonthCount and lastShownCountDownTime. The constructor
 * builds the insert and update adapters and the two shared delete statements once. Each write
 * method runs them inside a database transaction that commits only if setTransactionSuccessful is
 * reached. Reads bind a RoomSQLiteQuery, look up each column index by name, and build one
 * WorkspaceLimitation per cursor row through its four-int constructor. getLimitationLive passes
 * its query to the invalidation tracker, so the LiveData runs the query again whenever the table
 * changes.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkspaceLimitationDao_LimitsDataBase_Impl implements WorkspaceLimitationDao {
  /**
   * Every statement, query and transaction in this DAO runs against this database, and it also
   * supplies the invalidation tracker used for LiveData.
   */
  private final RoomDatabase __db;

  /**
   * Binds the four columns in the order of the INSERT's column list. Because of OR REPLACE, a row
   * whose id already exists is overwritten instead of raising a conflict.
   */
  private final EntityInsertionAdapter<WorkspaceLimitation> __insertionAdapterOfWorkspaceLimitation;

  /**
   * Its statement takes five arguments: the four SET values, then id again for the WHERE clause.
   * An entity can therefore change only the row that already carries its own id.
   */
  private final EntityDeletionOrUpdateAdapter<WorkspaceLimitation> __updateAdapterOfWorkspaceLimitation;

  /**
   * Shared statements are compiled once and reused: each caller must release what it acquires,
   * which deleteById and deleteAll do in finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkspaceLimitationDao_LimitsDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkspaceLimitation = new EntityInsertionAdapter<WorkspaceLimitation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WorkspaceLimitation` (`id`,`monthCount`,`postedInMonthCount`,`lastShownCountDownTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WorkspaceLimitation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMonthCount());
        statement.bindLong(3, entity.getPostedInMonthCount());
        statement.bindLong(4, entity.getLastShownCountDownTime());
      }
    };
    this.__updateAdapterOfWorkspaceLimitation = new EntityDeletionOrUpdateAdapter<WorkspaceLimitation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `WorkspaceLimitation` SET `id` = ?,`monthCount` = ?,`postedInMonthCount` = ?,`lastShownCountDownTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WorkspaceLimitation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMonthCount());
        statement.bindLong(3, entity.getPostedInMonthCount());
        statement.bindLong(4, entity.getLastShownCountDownTime());
        // Index 5 feeds the WHERE clause with the same id bound at index 1, so the id column
        // itself never changes. For example, an entity with id 7 gives SET id = 7 … WHERE id = 7.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WorkspaceLimitation WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WorkspaceLimitation";
        return _query;
      }
    };
  }

  /**
   * The list is empty because every field is written with bindLong and read with getInt, so no
   * column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<WorkspaceLimitation> limitations) {
    // Room throws here if the call is made inside a suspending (coroutine) transaction, before any
    // row is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction. If any row throws, endTransaction runs
      // without setTransactionSuccessful and no row from the list is kept.
      __insertionAdapterOfWorkspaceLimitation.insert(limitations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<WorkspaceLimitation> limitations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of changed rows, which is dropped here. An entity whose
      // id matches no row changes nothing and raises no error. With OR ABORT, a constraint failure
      // throws, and the skipped setTransactionSuccessful rolls back the whole batch.
      __updateAdapterOfWorkspaceLimitation.handleMultiple(limitations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int workspaceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. The outer finally returns the statement to the
    // shared pool even if executeUpdateDelete or the transaction throws.
    _stmt.bindLong(_argIndex, workspaceId);
    try {
      __db.beginTransaction();
      try {
        // Deleting an id that has no row affects zero rows and is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement; on an empty table it simply affects nothing.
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
  public WorkspaceLimitation getLimitation(final int workspaceId) {
    final String _sql = "SELECT * FROM WorkspaceLimitation WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      // getColumnIndexOrThrow throws when the result lacks a column, so a table missing any of
      // these four columns fails here instead of yielding default values.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthCount");
      final int _cursorIndexOfPostedInMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "postedInMonthCount");
      final int _cursorIndexOfLastShownCountDownTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastShownCountDownTime");
      final WorkspaceLimitation _result;
      // Only the first row is read. When no row has the id, the method returns null, and callers
      // must handle that.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthCount;
        _tmpMonthCount = _cursor.getInt(_cursorIndexOfMonthCount);
        final int _tmpPostedInMonthCount;
        _tmpPostedInMonthCount = _cursor.getInt(_cursorIndexOfPostedInMonthCount);
        final int _tmpLastShownCountDownTime;
        _tmpLastShownCountDownTime = _cursor.getInt(_cursorIndexOfLastShownCountDownTime);
        _result = new WorkspaceLimitation(_tmpId,_tmpMonthCount,_tmpPostedInMonthCount,_tmpLastShownCountDownTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled query even if
      // the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WorkspaceLimitation>> getLimitationLive() {
    final String _sql = "SELECT * FROM WorkspaceLimitation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array lists the watched tables: any write to WorkspaceLimitation marks the LiveData
    // stale and call() runs again. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"WorkspaceLimitation"}, false, new Callable<List<WorkspaceLimitation>>() {
      @Override
      public List<WorkspaceLimitation> call() throws Exception {
        // Only the cursor is closed inside call(); the statement has to outlive it because each
        // invalidation reuses the same bound query.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthCount");
          final int _cursorIndexOfPostedInMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "postedInMonthCount");
          final int _cursorIndexOfLastShownCountDownTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastShownCountDownTime");
          // Sizing the list from getCount avoids regrowth while filling; an empty table produces
          // an empty list, never null.
          final List<WorkspaceLimitation> _result = new ArrayList<WorkspaceLimitation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkspaceLimitation _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpMonthCount;
            _tmpMonthCount = _cursor.getInt(_cursorIndexOfMonthCount);
            final int _tmpPostedInMonthCount;
            _tmpPostedInMonthCount = _cursor.getInt(_cursorIndexOfPostedInMonthCount);
            final int _tmpLastShownCountDownTime;
            _tmpLastShownCountDownTime = _cursor.getInt(_cursorIndexOfLastShownCountDownTime);
            _item = new WorkspaceLimitation(_tmpId,_tmpMonthCount,_tmpPostedInMonthCount,_tmpLastShownCountDownTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, since every re-query until
      // then uses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WorkspaceLimitation> getLimitations() {
    // Runs the same mapping as the LiveData variant, but once, on the calling thread, returning
    // the rows directly.
    final String _sql = "SELECT * FROM WorkspaceLimitation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthCount");
      final int _cursorIndexOfPostedInMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "postedInMonthCount");
      final int _cursorIndexOfLastShownCountDownTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastShownCountDownTime");
      // An empty table yields an empty list here too, not null.
      final List<WorkspaceLimitation> _result = new ArrayList<WorkspaceLimitation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkspaceLimitation _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthCount;
        _tmpMonthCount = _cursor.getInt(_cursorIndexOfMonthCount);
        final int _tmpPostedInMonthCount;
        _tmpPostedInMonthCount = _cursor.getInt(_cursorIndexOfPostedInMonthCount);
        final int _tmpLastShownCountDownTime;
        _tmpLastShownCountDownTime = _cursor.getInt(_cursorIndexOfLastShownCountDownTime);
        _item = new WorkspaceLimitation(_tmpId,_tmpMonthCount,_tmpPostedInMonthCount,_tmpLastShownCountDownTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
