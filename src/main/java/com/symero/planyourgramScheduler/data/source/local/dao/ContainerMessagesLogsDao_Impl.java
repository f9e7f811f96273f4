/*
 * Stores ContainerMessageLog rows, each tying a post container and a user to a readMessages count
 * and timestamps, and reads back the single log for a container and user pair. Inserts go through
 * an INSERT OR REPLACE adapter, and deletes go through shared statements or a statement compiled
 * for that call. Each write runs in a transaction that commits only if the statement returns
 * normally. The lookup binds both ids, finds columns by name and returns null when no row matches.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContainerMessagesLogsDao_Impl implements ContainerMessagesLogsDao {
  // The one database that every statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContainerMessageLog> __insertionAdapterOfContainerMessageLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithContainerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContainerMessagesLogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContainerMessageLog = new EntityInsertionAdapter<ContainerMessageLog>(__db) {
      @Override
      public String createQuery() {
        // A log whose key matches an existing row replaces it, so inserting the same log again
        // overwrites its readMessages count instead of failing.
        return "INSERT OR REPLACE INTO `ContainerMessageLog` (`id`,`postContainerId`,`userId`,`readMessages`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContainerMessageLog value) {
        // All six values are bound in column order, with no NULL branch for any of them.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getPostContainerId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getReadMessages());
        stmt.bindString(5, value.getCreatedAt());
        stmt.bindString(6, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteWithContainerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContainerMessageLog WHERE postContainerId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContainerMessageLog";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContainerMessageLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction commits only if insert returns; if it throws, endTransaction rolls the
      // work back.
      __insertionAdapterOfContainerMessageLog.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ContainerMessageLog> postMedias) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any element also undoes
      // the rows of this batch that were already written.
      __insertionAdapterOfContainerMessageLog.insert(postMedias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWithContainerId(final int postId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithContainerId.acquire();
    _stmt.bindLong(1, postId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so that the shared statement is handed back even if the
      // delete throws.
      __preparedStmtOfDeleteWithContainerId.release(_stmt);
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
  public void deleteWithContainerIds(final List<Integer> postIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder is added per id, so [2, 5] gives "in (?,?)" with 2 and 5 bound at indexes 1
    // and 2; the statement is compiled for this call and closed in the finally.
    _stringBuilder.append("DELETE FROM ContainerMessageLog WHERE postContainerId in (");
    final int _inputSize = postIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each Integer is unboxed, so a null element throws NullPointerException before the
    // transaction begins.
    for (int _item : postIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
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

  @Override
  public ContainerMessageLog getMessageLog(final int postId, final int userId) {
    final String _sql = "SELECT * from ContainerMessageLog WHERE postContainerId=? AND userId=?";
    // There are two argument slots, bound in order: postId for postContainerId, then userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, postId);
    _statement.bindLong(2, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "postContainerId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfReadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "readMessages");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final ContainerMessageLog _result;
      // Only the first matching row is read; if none matches, the method returns null, and if
      // several match, the rest are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpPostContainerId;
        _tmpPostContainerId = _cursor.getInt(_cursorIndexOfPostContainerId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpReadMessages;
        _tmpReadMessages = _cursor.getInt(_cursorIndexOfReadMessages);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result = new ContainerMessageLog(_tmpId,_tmpPostContainerId,_tmpUserId,_tmpReadMessages,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because every column maps directly to a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
