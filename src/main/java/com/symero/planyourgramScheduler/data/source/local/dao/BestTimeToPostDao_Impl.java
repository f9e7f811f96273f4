/*
 * Stores and reads, in Room's SQLite database, one BestTimeToPost row per account and container
 * type. The row carries a dates list and a container type, which are turned into a string and an
 * integer by the StatusConverter instance this class owns. The same instance turns them back when
 * a row is read. Every write runs inside its own database transaction. The two deletes reuse
 * shared compiled statements, which are acquired before use and released in a finally block.
 * getBestTimeToPost builds a single object from the first matching row, or returns null when no
 * row matches.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.instagram.BestTimeToPost;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class BestTimeToPostDao_Impl implements BestTimeToPostDao {
  private final RoomDatabase __db;

  /**
   * Writes one entity through the INSERT OR REPLACE statement below, so an insert that conflicts
   * with an existing row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<BestTimeToPost> __insertionAdapterOfBestTimeToPost;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * The same converter instance is used for writing and for reading, so the dates and container
   * type values read back are produced by the same mapping that wrote them.
   */
  private final StatusConverter __statusConverter = new StatusConverter();

  public BestTimeToPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfBestTimeToPost = new EntityInsertionAdapter<BestTimeToPost>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BestTimeToPost` (`accountId`,`dates`,`containerType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BestTimeToPost value) {
        stmt.bindLong(1, value.getAccountId());
        final String _tmp;
        // The whole dates list becomes one column value; when the converter returns null, column 2
        // is stored as SQL NULL.
        _tmp = __statusConverter.stringsListToString(value.getDates());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The container type is stored as an integer; getBestTimeToPost converts its argument with
        // the same method so the WHERE clause compares like values.
        stmt.bindLong(3, __statusConverter.fromContainerType(value.getContainerType()));
      }
    };
    __preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BestTimeToPost";
        return _query;
      }
    };
    __preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BestTimeToPost WHERE accountId=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BestTimeToPost bestTimeToPost) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBestTimeToPost.insert(bestTimeToPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused, and the finally block below returns it
    // even when the delete throws.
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
    int _argIndex = 1;
    // Binds the only placeholder in "DELETE FROM BestTimeToPost WHERE accountId=?", so every row
    // for that account is removed, whatever its container type.
    _stmt.bindLong(_argIndex, accountId);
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
  public BestTimeToPost getBestTimeToPost(final int accountId, final ContainerType type) {
    final String _sql = "SELECT * FROM BestTimeToPost WHERE accountId=? AND containerType=?";
    // Takes a pooled query sized for the two placeholders; it is released in the finally block
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __statusConverter.fromContainerType(type));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final BestTimeToPost _result;
      // Only the first row is read; when nothing matches, for example an account with no stored
      // row of this type, the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final List<String> _tmpDates;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDates)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDates);
        }
        // A NULL column reaches the converter as null, so what the dates list becomes in that case
        // depends on stringToStringsList.
        _tmpDates = __statusConverter.stringToStringsList(_tmp);
        final ContainerType _tmpContainerType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainerType);
        _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
        _result = new BestTimeToPost(_tmpAccountId,_tmpDates,_tmpContainerType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
