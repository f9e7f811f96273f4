/*
 * Stores and reads FollowersMostOnline rows in Room, each holding a list of date strings for one
 * account and container type. A single StatusConverter turns the date list into one text column
 * and the ContainerType into an integer on the way in, and reverses both when a row is read back.
 * Inserts overwrite a row whose key clashes, and lookups return the first matching row or null.
 * The two deletes remove one account's rows or all rows, each inside its own transaction.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.instagram.FollowersMostOnline;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FollowersMostOnlineDao_Impl implements FollowersMostOnlineDao {
  /**
   * Shared by the insertion adapter and the lookup, so the int written for a ContainerType is the
   * same int matched in the query and decoded on read.
   */
  private final StatusConverter __statusConverter = new StatusConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FollowersMostOnline> __insertionAdapterOfFollowersMostOnline;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountId;

  public FollowersMostOnlineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowersMostOnline = new EntityInsertionAdapter<FollowersMostOnline>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FollowersMostOnline` (`accountId`,`dates`,`containerType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowersMostOnline value) {
        stmt.bindLong(1, value.getAccountId());
        // A null result from the converter is stored as SQL NULL and is not passed to bindString.
        final String _tmp = __statusConverter.stringsListToString(value.getDates());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The container type has no null branch; whatever int the converter returns becomes the
        // column value.
        stmt.bindLong(3, __statusConverter.fromContainerType(value.getContainerType()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FollowersMostOnline";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FollowersMostOnline WHERE accountId=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final FollowersMostOnline followersMostOnline) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in a transaction, so the row is committed only after the adapter
    // finishes.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowersMostOnline.insert(followersMostOnline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Removes rows for this accountId across every container type, because the WHERE clause does not
   * mention containerType.
   */
  @Override
  public void deleteByAccountId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountId.acquire();
    int _argIndex = 1;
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
      // Released in finally so the shared statement returns to the pool even when the delete or
      // the commit throws.
      __preparedStmtOfDeleteByAccountId.release(_stmt);
    }
  }

  @Override
  public FollowersMostOnline getFollowersMostOnline(final int id, final ContainerType containerType) {
    final String _sql = "SELECT * FROM FollowersMostOnline WHERE accountId=? AND containerType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // The enum is turned into its stored int by the same converter the insert uses, so a lookup
    // only matches rows that converter wrote.
    _statement.bindLong(_argIndex, __statusConverter.fromContainerType(containerType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so the order of the SELECT * columns does not matter. A missing
      // column throws instead of reading the wrong index.
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final FollowersMostOnline _result;
      // Only the first row is read. If account 3 has no row for the given container type, the
      // result is null, and callers must handle that.
      if(_cursor.moveToFirst()) {
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final List<String> _tmpDates;
        final String _tmp;
        // A NULL dates column reaches the converter as null, which mirrors how the insert stores a
        // null list string.
        if (_cursor.isNull(_cursorIndexOfDates)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDates);
        }
        _tmpDates = __statusConverter.stringToStringsList(_tmp);
        final ContainerType _tmpContainerType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainerType);
        _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
        _result = new FollowersMostOnline(_tmpAccountId,_tmpDates,_tmpContainerType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }
}
