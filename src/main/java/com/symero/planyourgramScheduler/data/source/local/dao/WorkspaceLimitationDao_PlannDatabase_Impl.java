/*
 * Implements WorkspaceLimitationDao on Room against the WorkspaceLimitation table, whose rows hold
 * four int columns: id, monthCount, postedInMonthCount and lastShownCountDownTime. Insert and
 * update adapters and two shared delete statements are created once in the constructor. Each write
 * uses them inside a transaction that commits only when setTransactionSuccessful is reached. Reads
 * bind a RoomSQLiteQuery, resolve column indexes by name, and turn each cursor row into a
 * WorkspaceLimitation through its four-int constructor. getLimitationLive gives its query to the
 * invalidation tracker, so observers get a fresh list after any change to the table.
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

public final class WorkspaceLimitationDao_PlannDatabase_Impl implements WorkspaceLimitationDao {
  /**
   * All statements, queries and transactions of this DAO run on this database, which also provides
   * the invalidation tracker behind the LiveData.
   */
  private final RoomDatabase __db;

  /**
   * Binds values in the same order as the INSERT's column list. OR REPLACE means an entity whose
   * id is already stored overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<WorkspaceLimitation> __insertionAdapterOfWorkspaceLimitation;

  /**
   * Its statement binds five values: the four SET columns, then id once more for WHERE. An entity
   * therefore updates only the row already stored under its own id.
   */
  private final EntityDeletionOrUpdateAdapter<WorkspaceLimitation> __updateAdapterOfWorkspaceLimitation;

  /**
   * Shared statements are compiled once and handed out by acquire. Each acquire must be paired
   * with release, and the delete methods do this in finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkspaceLimitationDao_PlannDatabase_Impl(RoomDatabase __db) {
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
        // The fifth argument repeats the id from the first, so the id never changes. For example,
        // an entity with id 3 produces SET id = 3 … WHERE id = 3.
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
   * No type converters are needed: every field is bound with bindLong and read back with getInt.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<WorkspaceLimitation> limitations) {
    // Room throws at this check when the call happens inside a suspending (coroutine) transaction,
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction. An exception from any of them skips
      // setTransactionSuccessful, and endTransaction then discards the whole list.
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
      // The changed-row count that handleMultiple returns is ignored, and an entity with an
      // unknown id is silently skipped. Under OR ABORT, a constraint failure throws, and the whole
      // list rolls back.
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
    // Binding happens before the transaction begins. The outer finally still hands the statement
    // back if the delete or the transaction throws.
    _stmt.bindLong(_argIndex, workspaceId);
    try {
      __db.beginTransaction();
      try {
        // An id with no matching row deletes zero rows without error.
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
        // Clears the table in one statement; an already empty table is left as is.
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
      // A result missing any of these four columns makes getColumnIndexOrThrow throw, rather than
      // letting the read fall back to default values.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthCount");
      final int _cursorIndexOfPostedInMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "postedInMonthCount");
      final int _cursorIndexOfLastShownCountDownTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastShownCountDownTime");
      final WorkspaceLimitation _result;
      // Reads only the first row. If no row has the given id, the result is null, which callers
      // must check.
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
      // Both the cursor and the pooled query are freed in finally, so they are released even if
      // building the entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WorkspaceLimitation>> getLimitationLive() {
    final String _sql = "SELECT * FROM WorkspaceLimitation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Writes to WorkspaceLimitation invalidate this LiveData, and call() then runs again. Passing
    // false keeps the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"WorkspaceLimitation"}, false, new Callable<List<WorkspaceLimitation>>() {
      @Override
      public List<WorkspaceLimitation> call() throws Exception {
        // Only the cursor is closed per call. The bound statement stays open because later
        // invalidations run it again.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthCount");
          final int _cursorIndexOfPostedInMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "postedInMonthCount");
          final int _cursorIndexOfLastShownCountDownTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastShownCountDownTime");
          // The initial capacity comes from getCount. With no rows, the result is an empty list
          // rather than null.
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

      // The statement is freed only when this Callable is finalized, as it is reused by every
      // refresh until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WorkspaceLimitation> getLimitations() {
    // Uses the same row mapping as the LiveData variant, but runs once on the caller's thread and
    // returns the list directly.
    final String _sql = "SELECT * FROM WorkspaceLimitation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthCount");
      final int _cursorIndexOfPostedInMonthCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "postedInMonthCount");
      final int _cursorIndexOfLastShownCountDownTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastShownCountDownTime");
      // With no rows in the table, this returns an empty list, not null.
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
