/*
 * Implements InstaMigrationDao on a Room database with one replacing insert adapter and two shared
 * DELETE statements; each write runs in its own transaction and first asserts it is not in a
 * suspending transaction. Each shared statement is acquired per call and released in a finally
 * block, so it can be reused. getMigrationLive returns LiveData that Room's invalidation tracker
 * refreshes whenever the InstaMigration table changes. Each refresh maps every row to an
 * InstaMigration, turning the integer isMigrating column back into a nullable Boolean.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.migration.InstaMigration;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class InstaMigrationDao_Impl implements InstaMigrationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstaMigration> __insertionAdapterOfInstaMigration;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InstaMigrationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstaMigration = new EntityInsertionAdapter<InstaMigration>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any row that conflicts on a key, so inserting the same id
        // twice leaves one row holding the later isMigrating value.
        return "INSERT OR REPLACE INTO `InstaMigration` (`id`,`isMigrating`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InstaMigration entity) {
        // id is bound as text with no null branch.
        statement.bindString(1, entity.getId());
        // true is stored as 1, false as 0 and null as NULL.
        final Integer _tmp = entity.isMigrating() == null ? null : (entity.isMigrating() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InstaMigration WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InstaMigration";
        return _query;
      }
    };
  }

  // Empty because this DAO needs no converter supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final InstaMigration instaMigration) {
    // Even a single insert runs in a transaction, so a failure leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstaMigration.insert(instaMigration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired, bound with id, run, then released in finally; an id that
    // matches no row deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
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
    // Same acquire, run, release pattern as deleteById, with no argument and no WHERE clause, so
    // every row is removed.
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
  public LiveData<List<InstaMigration>> getMigrationLive() {
    final String _sql = "SELECT * FROM InstaMigration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only InstaMigration is observed; false runs each read without an enclosing transaction,
    // which is enough for a single-table query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"InstaMigration"}, false, new Callable<List<InstaMigration>>() {
      @Override
      public List<InstaMigration> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMigrating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMigrating");
          // An empty table gives an empty list.
          final List<InstaMigration> _result = new ArrayList<InstaMigration>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstaMigration _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Boolean _tmpIsMigrating;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsMigrating)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsMigrating);
            }
            // Any nonzero value reads as true, and NULL stays null.
            _tmpIsMigrating = _tmp == null ? null : _tmp != 0;
            _item = new InstaMigration(_tmpId,_tmpIsMigrating);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is kept for as long as the LiveData lives and is released only when this
      // callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
