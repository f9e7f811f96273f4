/*
 * Stores Reply objects in the Reply table, keyed by a string id, and reads them back per account.
 * Batch inserts replace any stored reply with a clashing key, all inside one transaction. Each
 * delete compiles one statement, runs it in its own transaction and then closes it. The id-list
 * delete builds its SQL on every call, with one placeholder per id. A private converter turns rows
 * back into Reply objects and keeps nullable columns null.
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
import com.symero.planyourgramScheduler.data.model.reply.Reply;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ReplyDao over the `Reply` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReplyDao_Impl implements ReplyDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE makes a reply whose key is already stored overwrite that row instead of
  // failing.
  private final EntityInsertionAdapter<Reply> __insertionAdapterOfReply;

  // The update matches rows on id alone, which is bound at index 8.
  private final EntityDeletionOrUpdateAdapter<Reply> __updateAdapterOfReply;

  private final StatusConverter __statusConverter = new StatusConverter();

  public ReplyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReply = new EntityInsertionAdapter<Reply>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Reply` (`id`,`text`,`timestamp`,`username`,`fromUrl`,`commentId`,`accountId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Reply value) {
        // The id is bound without a null check, so it must be non-null. Every other column binds
        // SQL NULL when its value is missing.
        stmt.bindString(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getFromUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromUrl());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCommentId());
        }
        // A reply with a null accountId is stored as NULL. getRepliesForAcc never returns it,
        // because comparing NULL with a value is never true.
        if (value.getAccountId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAccountId());
        }
      }
    };
    this.__updateAdapterOfReply = new EntityDeletionOrUpdateAdapter<Reply>(__db) {
      @Override
      public String createQuery() {
        // SET also writes the id, with the same value the WHERE clause matches on, so the key
        // itself stays unchanged.
        return "UPDATE OR ABORT `Reply` SET `id` = ?,`text` = ?,`timestamp` = ?,`username` = ?,`fromUrl` = ?,`commentId` = ?,`accountId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Reply value) {
        stmt.bindString(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getFromUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromUrl());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCommentId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAccountId());
        }
        stmt.bindString(8, value.getId());
      }
    };
  }

  @Override
  public List<Reply> getRepliesForAcc(final int accountId) {
    final String _sql = "SELECT * FROM Reply WHERE accountId = ?";
    // The query takes one argument and is borrowed from Room's pool. It is released in the finally
    // block below.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, accountId);
    // This read blocks the caller, and Room rejects it when it is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // An account with no replies gives an empty list, not null.
      final List<Reply> _result = new ArrayList<Reply>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterReply(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public void insert(final List<Reply> replies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All replies are written with one reused statement inside this single transaction.
      __insertionAdapterOfReply.insert(replies);
      // An exception skips this line, so endTransaction rolls back every reply in the list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built for each call because the number of placeholders follows the list size. For
    // example, three ids produce `DELETE FROM Reply WHERE id IN (?,?,?)`.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Reply WHERE id IN (");
    final int _inputSizeids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders are numbered from 1, in the same order as the ids in the list.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds NULL, which matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // All listed ids are removed by one statement in one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  @Override
  public void deleteByAccountId(final int accountId) {
    __db.assertNotSuspendingTransaction();
    // This removes every reply stored for the account. An account with none leaves the table
    // unchanged.
    final String _sql = "DELETE FROM Reply WHERE accountId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, accountId);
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
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM Reply WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // A null id binds NULL, and `id = NULL` is never true, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // Any IOException from closing is ignored, and the transaction has already ended by this point.
  private static void __closeStatement(final SupportSQLiteStatement _stmt) {
    try {
      _stmt.close();
    } catch (IOException ignored) {
    }
  }

  // This is called once per row. It looks up the column indexes by name and throws if the result
  // lacks one.
  private Reply __entityCursorConverterReply(final Cursor _cursor) {
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
    final int _cursorIndexOfFromUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fromUrl");
    final int _cursorIndexOfCommentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
    final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final Reply _entity = new Reply();
    _entity.setId(_cursor.getString(_cursorIndexOfId));
    _entity.setText(_cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText));
    _entity.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
    _entity.setUsername(_cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername));
    _entity.setFromUrl(_cursor.isNull(_cursorIndexOfFromUrl) ? null : _cursor.getString(_cursorIndexOfFromUrl));
    _entity.setCommentId(_cursor.isNull(_cursorIndexOfCommentId) ? null : _cursor.getString(_cursorIndexOfCommentId));
    // The null check keeps a missing account id as null rather than 0.
    _entity.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getInt(_cursorIndexOfAccountId));
    return _entity;
  }

  // The returned list is empty, so this DAO asks for no type converters from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
