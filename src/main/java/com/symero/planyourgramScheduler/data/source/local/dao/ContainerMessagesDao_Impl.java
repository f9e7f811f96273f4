/*
 * Stores ContainerMessage rows in SQLite through a RoomDatabase and reads them back, either once
 * or as a Flow that runs the query again when the table changes. Writes go through adapters and
 * shared statements built in the constructor. Each write method wraps its statement in a
 * transaction that commits only when the statement returns normally, so a thrown error rolls the
 * work back. Reads bind their arguments, find columns by name and rebuild each row field by field:
 * the type text becomes a MessageType, and the three message_user columns become an optional
 * UserMessage. Reads and writes use the same two private enum converters, so a stored type must be
 * one of the two names they know.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.media.ContainerMessage;
import com.symero.planyourgramScheduler.data.model.media.MessageType;
import com.symero.planyourgramScheduler.data.model.media.UserMessage;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.StringUtil;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContainerMessagesDao_Impl implements ContainerMessagesDao {
  // The one database that every adapter, statement, transaction and query in this class runs
  // against.
  private final RoomDatabase __db;

  // Its INSERT OR REPLACE statement means that inserting a message whose key matches an existing
  // row overwrites that row instead of failing.
  private final EntityInsertionAdapter<ContainerMessage> __insertionAdapterOfContainerMessage;

  private final EntityDeletionOrUpdateAdapter<ContainerMessage> __updateAdapterOfContainerMessage;

  // These shared statements serve the three deletes whose SQL text never changes;
  // deleteWithContainerIds compiles its own statement because the length of its IN list varies.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithContainerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContainerMessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContainerMessage = new EntityInsertionAdapter<ContainerMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ContainerMessage` (`id`,`postContainerId`,`userId`,`createdAt`,`updatedAt`,`message`,`type`,`color`,`message_user_id`,`message_user_firstName`,`message_user_lastName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContainerMessage value) {
        // Binds the eleven placeholders in column order; only type, color and the user fields have
        // a NULL branch.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getPostContainerId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindString(4, value.getCreatedAt());
        stmt.bindString(5, value.getUpdatedAt());
        stmt.bindString(6, value.getMessage());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          // Stores the enum as its constant name, so MessageType.approvals is written as the text
          // approvals.
          final String _tmp = __MessageType_enumToString(value.getType());
          stmt.bindString(7, _tmp);
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        // The embedded user is flattened into the three message_user columns, and a null user
        // writes NULL into all three, which is the case the readers turn back into a null user.
        final UserMessage _tmpUser = value.getUser();
        if (_tmpUser != null) {
          stmt.bindLong(9, _tmpUser.getId());
          stmt.bindString(10, _tmpUser.getFirstName());
          // The last name alone may be NULL while a user is present; the readers keep that user
          // with a null last name.
          if (_tmpUser.getLastName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getLastName());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__updateAdapterOfContainerMessage = new EntityDeletionOrUpdateAdapter<ContainerMessage>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the WHERE id = ? at placeholder 12 picks the row; OR
        // ABORT makes a constraint violation fail this statement.
        return "UPDATE OR ABORT `ContainerMessage` SET `id` = ?,`postContainerId` = ?,`userId` = ?,`createdAt` = ?,`updatedAt` = ?,`message` = ?,`type` = ?,`color` = ?,`message_user_id` = ?,`message_user_firstName` = ?,`message_user_lastName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContainerMessage value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getPostContainerId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindString(4, value.getCreatedAt());
        stmt.bindString(5, value.getUpdatedAt());
        stmt.bindString(6, value.getMessage());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp = __MessageType_enumToString(value.getType());
          stmt.bindString(7, _tmp);
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        final UserMessage _tmpUser = value.getUser();
        if (_tmpUser != null) {
          stmt.bindLong(9, _tmpUser.getId());
          stmt.bindString(10, _tmpUser.getFirstName());
          if (_tmpUser.getLastName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getLastName());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // The same id is bound again as the WHERE argument, so placeholder 1 sets id to its
        // current value and the row keeps its identity.
        stmt.bindString(12, value.getId());
      }
    };
    // Each SharedSQLiteStatement compiles its query once and hands out one reusable statement
    // through acquire and release.
    this.__preparedStmtOfDeleteWithContainerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContainerMessage WHERE postContainerId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContainerMessage WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContainerMessage";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContainerMessage container) {
    // Room throws here if the current thread holds a suspending transaction, which these blocking
    // calls are not meant to run inside.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if insert returns; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContainerMessage.insert(container);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ContainerMessage> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any element also undoes the
      // rows of this batch that were already written.
      __insertionAdapterOfContainerMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContainerMessage container) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity; a message whose id has no row changes nothing
      // and raises no error.
      __updateAdapterOfContainerMessage.handle(container);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocalMessageAndInsertRemoteContainerMessage(final String localMessageId, final ContainerMessage message) {
    // Runs the interface's default body inside one transaction, so whatever it deletes and inserts
    // is committed together, or rolled back if it throws.
    __db.beginTransaction();
    try {
      ContainerMessagesDao.super.deleteLocalMessageAndInsertRemoteContainerMessage(localMessageId, message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWithContainerId(final int postId) {
    __db.assertNotSuspendingTransaction();
    // The value bound next replaces whatever an earlier call left on this shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithContainerId.acquire();
    _stmt.bindLong(1, postId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which this method discards.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so that the shared statement is handed back even when the
      // delete or the transaction throws.
      __preparedStmtOfDeleteWithContainerId.release(_stmt);
    }
  }

  @Override
  public void deleteWithContainerIds(final List<Integer> postIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per element, so ids [4, 9, 12] give "in (?,?,?)" with 4, 9
    // and 12 bound at indexes 1 to 3.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM ContainerMessage WHERE postContainerId in (");
    final int _inputSize = postIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each Integer is unboxed, so a null element throws NullPointerException before the
    // transaction starts and nothing is deleted.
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
      // The statement made for this call is closed after the transaction ends; an IOException from
      // close is ignored because the delete has already committed or rolled back.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteWithId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithId.acquire();
    _stmt.bindString(1, id);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind, and the statement removes every row in the table.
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
  public List<ContainerMessage> getMessagesByContainerId(final int postId) {
    // RoomSQLiteQuery.acquire takes a pooled query with one argument slot, and release in the
    // finally block returns it to the pool.
    final String _sql = "SELECT * FROM ContainerMessage WHERE postContainerId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, postId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "postContainerId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfMessageUserMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndex_tmpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_user_id");
      final int _cursorIndex_tmpUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "message_user_firstName");
      final int _cursorIndex_tmpUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "message_user_lastName");
      // The list is sized from the row count; with no matching rows the loop never runs and an
      // empty list, not null, is returned.
      final List<ContainerMessage> _result = new ArrayList<ContainerMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContainerMessage _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpPostContainerId;
        _tmpPostContainerId = _cursor.getInt(_cursorIndexOfPostContainerId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpMessageUserMessage;
        _tmpMessageUserMessage = _cursor.getString(_cursorIndexOfMessageUserMessage);
        final MessageType _tmpType;
        // A NULL type stays null; any other text must be one of the two known names, or
        // __MessageType_stringToEnum throws and the whole read fails.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __MessageType_stringToEnum(_tmp);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final UserMessage _tmpMessageUser;
        // A user is built unless all three embedded columns are NULL, which matches the insert
        // that writes three NULLs for a missing user.
        if (!(_cursor.isNull(_cursorIndex_tmpUserId) && _cursor.isNull(_cursorIndex_tmpUserFirstName) && _cursor.isNull(_cursorIndex_tmpUserLastName))) {
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndex_tmpUserId);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndex_tmpUserFirstName);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndex_tmpUserLastName)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndex_tmpUserLastName);
          }
          _tmpMessageUser = new UserMessage(_tmp_1,_tmp_2,_tmp_3);
        } else {
          _tmpMessageUser = null;
        }
        // The constructor takes the user before the message text, an order that differs from the
        // column order.
        _item = new ContainerMessage(_tmpId,_tmpPostContainerId,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpMessageUser,_tmpMessageUserMessage,_tmpType,_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContainerMessage getMessageById(final String id) {
    final String _sql = "SELECT * FROM ContainerMessage WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "postContainerId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfMessageUserMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndex_tmpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_user_id");
      final int _cursorIndex_tmpUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "message_user_firstName");
      final int _cursorIndex_tmpUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "message_user_lastName");
      final ContainerMessage _result;
      // Only the first row is read; when no row has this id the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpPostContainerId;
        _tmpPostContainerId = _cursor.getInt(_cursorIndexOfPostContainerId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpMessageUserMessage;
        _tmpMessageUserMessage = _cursor.getString(_cursorIndexOfMessageUserMessage);
        final MessageType _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __MessageType_stringToEnum(_tmp);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final UserMessage _tmpMessageUser;
        if (!(_cursor.isNull(_cursorIndex_tmpUserId) && _cursor.isNull(_cursorIndex_tmpUserFirstName) && _cursor.isNull(_cursorIndex_tmpUserLastName))) {
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndex_tmpUserId);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndex_tmpUserFirstName);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndex_tmpUserLastName)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndex_tmpUserLastName);
          }
          _tmpMessageUser = new UserMessage(_tmp_1,_tmp_2,_tmp_3);
        } else {
          _tmpMessageUser = null;
        }
        _result = new ContainerMessage(_tmpId,_tmpPostContainerId,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpMessageUser,_tmpMessageUserMessage,_tmpType,_tmpColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMessagesCount(final int postContainerId) {
    // COUNT(message) counts only rows whose message is not NULL, so a container with 5 rows, one
    // of them NULL, gives 4; with no rows it still returns one row holding 0.
    final String _sql = "SELECT COUNT(message) FROM ContainerMessage WHERE postContainerId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, postContainerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<ContainerMessage>> subscribeMessagesWithContainerId(final int postId) {
    final String _sql = "SELECT * FROM ContainerMessage WHERE postContainerId=?";
    // The statement is bound once here and used again for every run the flow makes, so it is not
    // released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, postId);
    // createFlow watches the whole ContainerMessage table and calls call again whenever the table
    // is invalidated, so a write to any container's messages re-emits this container's list too.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ContainerMessage"}, new Callable<List<ContainerMessage>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ContainerMessage> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "postContainerId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfMessageUserMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndex_tmpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_user_id");
          final int _cursorIndex_tmpUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "message_user_firstName");
          final int _cursorIndex_tmpUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "message_user_lastName");
          final List<ContainerMessage> _result = new ArrayList<ContainerMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContainerMessage _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpPostContainerId;
            _tmpPostContainerId = _cursor.getInt(_cursorIndexOfPostContainerId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpMessageUserMessage;
            _tmpMessageUserMessage = _cursor.getString(_cursorIndexOfMessageUserMessage);
            final MessageType _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              _tmpType = __MessageType_stringToEnum(_tmp);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final UserMessage _tmpMessageUser;
            if (!(_cursor.isNull(_cursorIndex_tmpUserId) && _cursor.isNull(_cursorIndex_tmpUserFirstName) && _cursor.isNull(_cursorIndex_tmpUserLastName))) {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndex_tmpUserId);
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndex_tmpUserFirstName);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndex_tmpUserLastName)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndex_tmpUserLastName);
              }
              _tmpMessageUser = new UserMessage(_tmp_1,_tmp_2,_tmp_3);
            } else {
              _tmpMessageUser = null;
            }
            _item = new ContainerMessage(_tmpId,_tmpPostContainerId,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpMessageUser,_tmpMessageUserMessage,_tmpType,_tmpColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the statement stays bound for the next
          // one.
          _cursor.close();
        }
      }
    });
  }

  // Writes the constant name; the default branch throws for any MessageType constant that has no
  // case here.
  private String __MessageType_enumToString(MessageType _value) {
    switch (_value) {
      case messages: return "messages";
      case approvals: return "approvals";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The reverse of __MessageType_enumToString; text is matched exactly, so Messages with a capital
  // M throws IllegalArgumentException.
  private MessageType __MessageType_stringToEnum(String _value) {
    switch (_value) {
      case "approvals": return MessageType.approvals;
      case "messages": return MessageType.messages;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Empty, because the enum is converted by the two private methods above rather than by a
  // converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
