/*
 * Stores and looks up rows of the OfflineChangeContainerSequence table through Room. Each row
 * holds an id, an account id, a container type, a was-offline flag and a map from integer to
 * integer. Writes go through an insert-or-replace adapter, and deletes go through three reusable
 * prepared statements. The single read picks a row by account and container type. A shared
 * StatusConverter turns the container type into an integer and the map into a string when writing,
 * and converts them back when reading.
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
import com.symero.planyourgramScheduler.data.model.media.OfflineChangeContainerSequence;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class OfflineChangeContainerSequenceDao_Impl implements OfflineChangeContainerSequenceDao {
  /**
   * Database that owns every transaction and compiled statement used here; every method blocks the
   * calling thread until its SQL finishes.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOfflineChangeContainerSequence;

  /**
   * One converter instance is used both when binding and when reading, so a ContainerType's
   * integer and the map's string form go through the same code both ways.
   */
  private final StatusConverter __statusConverter = new StatusConverter();

  /**
   * Each SharedSQLiteStatement compiles its DELETE once and hands it out through acquire/release,
   * so repeated deletes reuse one prepared statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithAccount;

  public OfflineChangeContainerSequenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineChangeContainerSequence = new EntityInsertionAdapter<OfflineChangeContainerSequence>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a primary key or unique
        // constraint replaces the old row instead of failing, so insert also acts as an update.
        // Placeholder positions 1 to 5 must match the bind indexes below.
        return "INSERT OR REPLACE INTO `OfflineChangeContainerSequence` (`id`,`accountId`,`containerType`,`wasOffline`,`mapIdLastRemoteSequence`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineChangeContainerSequence value) {
        // Every field here is boxed and nullable: a null field is bound as SQL NULL rather than
        // unboxed, which would throw.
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
        final Integer _tmp;
        // The container type is stored as the integer the converter returns; the query method
        // converts its argument the same way, so the WHERE clause compares like with like.
        _tmp = __statusConverter.fromContainerType(value.getContainerType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        // Booleans are stored as integers: true becomes 1, false 0, and null stays NULL, keeping
        // three states in one column.
        _tmp_1 = value.getWasOffline() == null ? null : (value.getWasOffline() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // The converter flattens the map into one text column; a null result is stored as NULL.
        final String _tmp_2 = __statusConverter.mapIntIntToString(value.getMapIdLastRemoteSequence());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineChangeContainerSequence";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineChangeContainerSequence WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineChangeContainerSequence WHERE accountId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OfflineChangeContainerSequence ocSeq) {
    // Room check that throws when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineChangeContainerSequence.insert(ocSeq);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrow the shared compiled statement; the outer finally returns it even if the transaction
    // or the DELETE throws, so the next caller can reuse it.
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
  public void deleteWithId(final long ocSeqId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithId.acquire();
    // The id is a primitive long bound before the try, so no null can reach the WHERE clause.
    _stmt.bindLong(1, ocSeqId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWithId.release(_stmt);
    }
  }

  @Override
  public void deleteWithAccount(final int account) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithAccount.acquire();
    // The int account is widened to long for binding; when nothing matches, the DELETE simply
    // affects zero rows.
    _stmt.bindLong(1, account);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWithAccount.release(_stmt);
    }
  }

  @Override
  public OfflineChangeContainerSequence getOfflineChangeContainerSequence(final int accountId,
      final ContainerType containerType) {
    final String _sql = "SELECT * FROM OfflineChangeContainerSequence WHERE accountId=? AND containerType=?";
    // Takes a pooled query object sized for two arguments; the finally below releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    final Integer _tmp;
    _tmp = __statusConverter.fromContainerType(containerType);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // IllegalArgumentException instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfWasOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wasOffline");
      final int _cursorIndexOfMapIdLastRemoteSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "mapIdLastRemoteSequence");
      final OfflineChangeContainerSequence _result;
      // Only the first matching row becomes an object and any further rows are ignored; no rows
      // gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        final ContainerType _tmpContainerType;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfContainerType);
        }
        _tmpContainerType = _tmp_1 == null ? null : __statusConverter.toContainerType(_tmp_1);
        final Boolean _tmpWasOffline;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWasOffline)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfWasOffline);
        }
        // Any nonzero integer reads back as true: a stored 1 or 2 gives true, 0 gives false, and
        // NULL gives null.
        _tmpWasOffline = _tmp_2 == null ? null : _tmp_2 != 0;
        final Map<Integer, Integer> _tmpMapIdLastRemoteSequence;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMapIdLastRemoteSequence)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMapIdLastRemoteSequence);
        }
        // The text, possibly null, goes to the converter without a null check, so
        // stringToIntIntMap decides what a NULL column becomes.
        _tmpMapIdLastRemoteSequence = __statusConverter.stringToIntIntMap(_tmp_3);
        _result = new OfflineChangeContainerSequence(_tmpId,_tmpAccountId,_tmpContainerType,_tmpWasOffline,_tmpMapIdLastRemoteSequence);
      } else {
        _result = null;
      }
      return _result;
    } finally {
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
