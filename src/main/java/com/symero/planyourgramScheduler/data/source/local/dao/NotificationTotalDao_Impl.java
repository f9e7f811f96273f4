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
import com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of NotificationTotalDao over the `NotificationTotal` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationTotalDao_Impl implements NotificationTotalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationTotal> __insertionAdapterOfNotificationTotal;

  private final EntityDeletionOrUpdateAdapter<NotificationTotal> __updateAdapterOfNotificationTotal;

  private final StatusConverter __statusConverter = new StatusConverter();

  public NotificationTotalDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationTotal = new EntityInsertionAdapter<NotificationTotal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationTotal` (`id`,`unread`,`all`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final NotificationTotal value) {
        stmt.bindLong(1, value.getId());
        if (value.getUnread() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUnread());
        }
        if (value.getAll() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAll());
        }
      }
    };
    this.__updateAdapterOfNotificationTotal = new EntityDeletionOrUpdateAdapter<NotificationTotal>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NotificationTotal` SET `id` = ?,`unread` = ?,`all` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final NotificationTotal value) {
        stmt.bindLong(1, value.getId());
        if (value.getUnread() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUnread());
        }
        if (value.getAll() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAll());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final NotificationTotal notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationTotal.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<NotificationTotal> subscribe() {
    final String _sql = "SELECT * FROM NotificationTotal WHERE id = 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    return CoroutinesRoom.createFlow(__db, false, new String[] {"NotificationTotal"}, new Callable<NotificationTotal>() {
      @Override
      public NotificationTotal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final NotificationTotal _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterNotificationTotal(_cursor);
          } else {
            _result = null;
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
  public NotificationTotal select() {
    final String _sql = "SELECT * FROM NotificationTotal WHERE id = 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final NotificationTotal _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterNotificationTotal(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM NotificationTotal";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);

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

  private NotificationTotal __entityCursorConverterNotificationTotal(final Cursor _cursor) {
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUnread = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
    final int _cursorIndexOfAll = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "all");
    return new NotificationTotal(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfUnread) ? null : _cursor.getInt(_cursorIndexOfUnread), _cursor.isNull(_cursorIndexOfAll) ? null : _cursor.getInt(_cursorIndexOfAll));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
