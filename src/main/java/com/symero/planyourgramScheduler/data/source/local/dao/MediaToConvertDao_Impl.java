/*
 * Keeps rows of id and containerId in the MediaToConvert table through a Room database. Writes run
 * synchronously, each in its own transaction. The single-id delete and delete-all reuse shared
 * statements built in the constructor, while the batch delete compiles a fresh statement on every
 * call. subscribeMediaToConvert returns a Flow that reruns its query whenever the MediaToConvert
 * table changes.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.symero.planyourgramScheduler.data.model.media.MediaToConvert;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaToConvertDao_Impl implements MediaToConvertDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entry with an existing id replaces its containerId
  // instead of failing.
  private final EntityInsertionAdapter<MediaToConvert> __insertionAdapterOfMediaToConvert;

  // Compiled once and reused across calls. Each use must pair acquire with release, as the delete
  // methods do.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaToConvertWithId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MediaToConvertDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaToConvert = new EntityInsertionAdapter<MediaToConvert>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MediaToConvert` (`id`,`containerId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaToConvert value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContainerId());
      }
    };
    this.__preparedStmtOfDeleteMediaToConvertWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MediaToConvert WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MediaToConvert";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<MediaToConvert> mediaToConvertList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaToConvert.insert(mediaToConvertList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MediaToConvert mediaToConvert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaToConvert.insert(mediaToConvert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMediaToConvertWithId(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally still
    // returns it to the pool if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaToConvertWithId.acquire();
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
      __preparedStmtOfDeleteMediaToConvertWithId.release(_stmt);
    }
  }

  @Override
  public void deleteMediaToConvertWithIds(List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the placeholder count follows the list size. For example,
    // ids [4, 9, 12] give "DELETE FROM MediaToConvert WHERE id in (?,?,?)", bound 1→4, 2→9, 3→12.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM MediaToConvert WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each Integer is unboxed while binding, so a null element throws before the transaction
    // begins and nothing is deleted.
    for (int _item : ids) {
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
        // The statement is closed after the transaction has ended, so an IOException from close
        // cannot change whether the delete committed, and it is ignored.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This statement has no placeholders, so nothing is bound before it runs.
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
  public Flow<List<MediaToConvert>> subscribeMediaToConvert(final int containerId) {
    final String _sql = "SELECT * FROM MediaToConvert WHERE containerId=?";
    // The container id is bound once here. The same bound statement serves every rerun of the
    // query for the life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, containerId);
    // Room reruns the callable and emits a new list whenever the MediaToConvert table is
    // invalidated; writes to other tables trigger no emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MediaToConvert"}, new Callable<List<MediaToConvert>>() {
      @Override
      public List<MediaToConvert> call() throws Exception {
        // Each emission opens a new cursor and closes it in finally, so no cursor lives between
        // emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final List<MediaToConvert> _result = new ArrayList<MediaToConvert>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MediaToConvert _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpContainerId;
            _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            _item = new MediaToConvert(_tmpId,_tmpContainerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized. The Flow may run the query
      // many times, so it cannot be released after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Both columns are read as ints, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
