/*
 * Stores and reads Strategy rows. Reads come in two forms: LiveData queries that Room reruns
 * whenever the Strategy table changes, and blocking reads that run once on the caller's thread.
 * Both forms rebuild rows through __entityCursorConverterStrategy. insertList upserts a list in
 * one transaction through the insertion adapter. Each of the three deletes (all rows, by
 * accountId, by id) compiles a statement, runs it in its own transaction and closes it. Nullable
 * fields are written as SQL NULL when absent and read back as null, so absence survives a round
 * trip.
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
import com.symero.planyourgramScheduler.data.model.strategies.Strategy;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of StrategyDao over the `Strategy` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StrategyDao_Impl implements StrategyDao {
  // The database behind every adapter, query and transaction; its invalidation tracker drives the
  // LiveData reads.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Strategy> __insertionAdapterOfStrategy;

  private final EntityDeletionOrUpdateAdapter<Strategy> __updateAdapterOfStrategy;

  private final StatusConverter __statusConverter = new StatusConverter();

  public StrategyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes a row clashing on a unique key and writes the new one, so
    // re-inserting the same strategies overwrites them rather than failing.
    this.__insertionAdapterOfStrategy = new EntityInsertionAdapter<Strategy>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Strategy` (`id`,`accountId`,`color`,`colorHex`,`createdAt`,`isDefault`,`label`,`updatedAt`,`userId`,`isTemplate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // The ten positions follow the column list of createQuery. Each nullable getter is checked
      // first, so a missing value becomes NULL instead of failing when unboxed for bindLong.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Strategy value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccountId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getColorHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorHex());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        // isDefault and isTemplate are bound with bindLong and read back with getInt, so they hold
        // numbers: a stored 2 comes back as 2, not as true.
        if (value.isDefault() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.isDefault());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        if (value.isTemplate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.isTemplate());
        }
      }
    };
    this.__updateAdapterOfStrategy = new EntityDeletionOrUpdateAdapter<Strategy>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Strategy` SET `id` = ?,`accountId` = ?,`color` = ?,`colorHex` = ?,`createdAt` = ?,`isDefault` = ?,`label` = ?,`updatedAt` = ?,`userId` = ?,`isTemplate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Strategy value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccountId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getColorHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorHex());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.isDefault() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.isDefault());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        if (value.isTemplate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.isTemplate());
        }
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
  }

  @Override
  public LiveData<List<Strategy>> getStrategiesLive() {
    final String _sql = "SELECT * FROM Strategy";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    return __db.getInvalidationTracker().createLiveData(new String[] {"Strategy"}, false, new Callable<List<Strategy>>() {
      @Override
      public List<Strategy> call() throws Exception {
        // A cursor is opened per run and closed in finally, so a row that fails to convert still
        // frees it.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Strategy> _result = new ArrayList<Strategy>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterStrategy(_cursor));
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      // The pooled query serves every rerun, so it goes back to the pool only when the callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public LiveData<List<Strategy>> getStrategiesLive(final int id) {
    final String _sql = "SELECT * FROM Strategy WHERE accountId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Strategy"}, false, new Callable<List<Strategy>>() {
      @Override
      public List<Strategy> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Strategy> _result = new ArrayList<Strategy>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterStrategy(_cursor));
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public LiveData<List<Strategy>> getStrategiesLiveWithAccount(final int id) {
    final String _sql = "SELECT * FROM Strategy WHERE accountId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Strategy"}, false, new Callable<List<Strategy>>() {
      @Override
      public List<Strategy> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Strategy> _result = new ArrayList<Strategy>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterStrategy(_cursor));
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public List<Strategy> getStrategies() {
    final String _sql = "SELECT * FROM Strategy";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    // Room's check that this blocking read is not issued from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<Strategy> _result = new ArrayList<Strategy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterStrategy(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public List<Strategy> getStrategies(final int id) {
    final String _sql = "SELECT * FROM Strategy WHERE accountId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<Strategy> _result = new ArrayList<Strategy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterStrategy(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public void insertList(final List<Strategy> strategies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStrategy.insert(strategies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM Strategy";
    // Compiled on every call. It is closed in finally after the transaction ends, even when the
    // delete threw.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  @Override
  public void deleteWithAccountId(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM Strategy WHERE accountId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM Strategy WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  @Override
  public Strategy getStrategy(final int id) {
    final String _sql = "SELECT * FROM Strategy WHERE id = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final Strategy _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterStrategy(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Column indexes are resolved by name for every row, and getColumnIndexOrThrow throws when a
  // column is absent from the result. Each nullable column is checked with isNull first because
  // getInt returns a primitive and cannot give null. Without that check, a NULL accountId would
  // come back as a number instead of null.
  private Strategy __entityCursorConverterStrategy(final Cursor _cursor) {
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "color");
    final int _cursorIndexOfColorHex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
    final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
    final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfIsTemplate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
    // Built with the no-argument constructor and filled through setters, one per column.
    final Strategy _entity = new Strategy();
    _entity.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
    _entity.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getInt(_cursorIndexOfAccountId));
    _entity.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
    _entity.setColorHex(_cursor.isNull(_cursorIndexOfColorHex) ? null : _cursor.getString(_cursorIndexOfColorHex));
    _entity.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
    _entity.setDefault(_cursor.isNull(_cursorIndexOfIsDefault) ? null : _cursor.getInt(_cursorIndexOfIsDefault));
    _entity.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
    _entity.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
    _entity.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
    _entity.setTemplate(_cursor.isNull(_cursorIndexOfIsTemplate) ? null : _cursor.getInt(_cursorIndexOfIsTemplate));
    return _entity;
  }

  // close() is declared to throw IOException. The exception is swallowed so that closing in a
  // finally block never replaces the outcome of the delete.
  private static void __closeStatement(final SupportSQLiteStatement _stmt) {
    try {
      _stmt.close();
    } catch (IOException ignored) {
    }
  }

  // The queries of this DAO need no type converters from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
