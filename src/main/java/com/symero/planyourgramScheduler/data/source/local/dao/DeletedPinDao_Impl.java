/*
 * Keeps DeletedPinItemId rows in a Room database through four operations: a batch insert, a delete
 * of one account's rows, a delete of every row, and a count of one account's rows. The constructor
 * builds one insertion adapter and two reusable delete statements on the shared RoomDatabase, and
 * each method borrows what it needs for one call. Every write runs in its own transaction that
 * commits only after the statement succeeds, so a failed write leaves the table as it was.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.pinMedia.DeletedPinItemId;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

public final class DeletedPinDao_Impl implements DeletedPinDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeletedPinItemId> __insertionAdapterOfDeletedPinItemId;

  /**
   * Compiled once and reused: acquire hands out the cached statement, and release must follow so
   * that the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithAccountId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeletedPinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeletedPinItemId = new EntityInsertionAdapter<DeletedPinItemId>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeletedPinItemId` (`id`,`accountId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeletedPinItemId value) {
        // getId goes to bindString with no null branch, so every item needs a non-null id.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
      }
    };
    this.__preparedStmtOfDeleteWithAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeletedPinItemId WHERE accountId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeletedPinItemId";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<DeletedPinItemId> deletedPinItemId) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If the third of three items fails,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeletedPinItemId.insert(deletedPinItemId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWithAccountId(final int accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithAccountId.acquire();
    int _argIndex = 1;
    // The account id fills the single placeholder, so deleteWithAccountId(7) removes every row
    // whose accountId is 7 and leaves other accounts alone.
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
      // Runs even if the delete or the commit throws, so the shared statement is always handed
      // back for reuse.
      __preparedStmtOfDeleteWithAccountId.release(_stmt);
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

  @Override
  public int size(final int accountId) {
    // Counts only the given account's rows, so the result for one account is unaffected by rows of
    // any other account.
    final String _sql = "SELECT COUNT(*) FROM DeletedPinItemId WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT(*) with no GROUP BY yields exactly one row, for example 0 when account 7 has no
      // rows. The 0 fallback only covers a cursor that comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }
}
