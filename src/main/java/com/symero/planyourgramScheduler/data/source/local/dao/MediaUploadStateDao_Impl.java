/*
 * Stores MediaUploadState rows in an SQLite table through Room and reads them back, either once on
 * the calling thread or as LiveData that runs the query again whenever the MediaUploadState table
 * changes. All writes go through one insertion adapter, which binds eight columns in a fixed
 * order, or through a delete statement, and each write runs in its own transaction. Each read maps
 * cursor columns back into MediaUploadState by column name. State values pass through
 * StatusConverter, and the two flags are stored as 0/1 integers, so every read undoes exactly what
 * bind wrote. All methods share the RoomDatabase given to the constructor, together with the
 * statements built once there.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.symero.planyourgramScheduler.data.model.media.MediaUploadState;
import com.symero.planyourgramScheduler.data.model.media.State;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MediaUploadStateDao against one RoomDatabase, keeping the insert adapter and the
 * single-id delete statement built in the constructor for reuse on every call.
 */
public final class MediaUploadStateDao_Impl implements MediaUploadStateDao {
  /**
   * Database on which every statement, query and transaction in this class runs; its invalidation
   * tracker also drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a row that clashes on a key is replaced rather than causing
   * a constraint failure.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMediaUploadState;

  /**
   * Converts State to and from the integer kept in the state column; bind uses fromState and every
   * read uses toState on this same instance, so the two directions must stay inverse.
   */
  private final StatusConverter __statusConverter = new StatusConverter();

  /**
   * Cached DELETE-by-containerId statement; each acquire must be paired with a release, which the
   * single-id delete does in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MediaUploadStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaUploadState = new EntityInsertionAdapter<MediaUploadState>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indices 1 to 8 used in bind below, so adding or
        // reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `MediaUploadState` (`id`,`uploadProgress`,`state`,`containerId`,`isCarousel`,`carouselTotalCount`,`isUpdate`,`carouselUploaded`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaUploadState value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUploadProgress() == null) {
          stmt.bindNull(2);
        } else {
          // Progress is bound as a double, but the queries below read it with getFloat, so it
          // comes back at float precision.
          stmt.bindDouble(2, value.getUploadProgress());
        }
        final Integer _tmp;
        // A null State is never passed to the converter; it is stored as NULL directly.
        _tmp = value.getState() == null ? null : __statusConverter.fromState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getContainerId());
        }
        final Integer _tmp_1;
        if (value.isCarousel() == null) {
          _tmp_1 = null;
        } else {
          // Flags are stored as integers, for example isCarousel true binds 1 and false binds 0;
          // on read, any non-zero value counts as true.
          _tmp_1 = value.isCarousel() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getCarouselTotalCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCarouselTotalCount());
        }
        final Integer _tmp_2;
        if (value.isUpdate() == null) {
          _tmp_2 = null;
        } else {
          // Same 1/0 encoding as isCarousel, bound at index 7.
          _tmp_2 = value.isUpdate() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getCarouselUploaded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCarouselUploaded());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this containerId, whether that is none, one or several.
        final String _query = "DELETE FROM MediaUploadState WHERE containerId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MediaUploadState item) {
    // Throws if the thread is inside a suspending Room transaction, where this blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only when the insert does not throw; otherwise
    // endTransaction rolls the write back.
    try {
      __insertionAdapterOfMediaUploadState.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MediaUploadState> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaUploadState.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int containerId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts; the outer finally returns the statement to
    // the cache even when execute or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, containerId);
    try {
      __db.beginTransaction();
      try {
        _stmt.execute();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final List<Integer> containerIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders follows the list size; for
    // example, three ids give IN (?,?,?), bound at indices 1 to 3.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM MediaUploadState WHERE containerId IN (");
    final int _inputSize = containerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled fresh for each call instead of coming from the cache, because its
    // text changes with the list size; it is closed in the finally block.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each element is unboxed for bindLong, so a null element throws here, before any transaction
    // begins.
    for (Integer _item : containerIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        // A failure to close is swallowed, so it cannot hide the result of the delete or any
        // exception already thrown.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public LiveData getMediaUploadStateLive() {
    final String _sql = "SELECT * FROM MediaUploadState";
    // The query is acquired once and kept for the life of the LiveData, because every re-run
    // reuses it; it is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MediaUploadState"}, false, new Callable<List<MediaUploadState>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<MediaUploadState> call() throws Exception {
        // Each run opens and closes its own cursor but leaves the shared query acquired.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are located by name, so the order of columns in the table does not affect the
          // mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndex(_cursor, "uploadProgress");
          final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndex(_cursor, "containerId");
          final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndex(_cursor, "isCarousel");
          final int _cursorIndexOfCarouselTotalCount = CursorUtil.getColumnIndex(_cursor, "carouselTotalCount");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndex(_cursor, "isUpdate");
          final int _cursorIndexOfCarouselUploaded = CursorUtil.getColumnIndex(_cursor, "carouselUploaded");
          // The list is sized to the row count; an empty table gives an empty list, not null.
          final List<MediaUploadState> _result = new ArrayList<MediaUploadState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaUploadState _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Float _tmpUploadProgress;
            if (_cursor.isNull(_cursorIndexOfUploadProgress)) {
              _tmpUploadProgress = null;
            } else {
              _tmpUploadProgress = _cursor.getFloat(_cursorIndexOfUploadProgress);
            }
            final State _tmpState;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfState);
            }
            // The stored integer is decoded with the same converter bind used; a NULL column gives
            // a null State without calling the converter.
            _tmpState = _tmp == null ? null : __statusConverter.toState(_tmp);
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final Boolean _tmpIsCarousel;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarousel);
            }
            // For example, 1 becomes true, 0 becomes false and NULL becomes null.
            _tmpIsCarousel = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpCarouselTotalCount;
            if (_cursor.isNull(_cursorIndexOfCarouselTotalCount)) {
              _tmpCarouselTotalCount = null;
            } else {
              _tmpCarouselTotalCount = _cursor.getInt(_cursorIndexOfCarouselTotalCount);
            }
            final Boolean _tmpIsUpdate;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsUpdate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsUpdate);
            }
            _tmpIsUpdate = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpCarouselUploaded;
            if (_cursor.isNull(_cursorIndexOfCarouselUploaded)) {
              _tmpCarouselUploaded = null;
            } else {
              _tmpCarouselUploaded = _cursor.getInt(_cursorIndexOfCarouselUploaded);
            }
            // Values are passed by position, so this argument order must match the
            // MediaUploadState constructor.
            _item = new MediaUploadState(_tmpId,_tmpUploadProgress,_tmpState,_tmpContainerId,_tmpIsCarousel,_tmpCarouselTotalCount,_tmpIsUpdate,_tmpCarouselUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<MediaUploadState> getMediaUploadState() {
    final String _sql = "SELECT * FROM MediaUploadState";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndex(_cursor, "uploadProgress");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndex(_cursor, "containerId");
      final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndex(_cursor, "isCarousel");
      final int _cursorIndexOfCarouselTotalCount = CursorUtil.getColumnIndex(_cursor, "carouselTotalCount");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndex(_cursor, "isUpdate");
      final int _cursorIndexOfCarouselUploaded = CursorUtil.getColumnIndex(_cursor, "carouselUploaded");
      final List<MediaUploadState> _result = new ArrayList<MediaUploadState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaUploadState _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Float _tmpUploadProgress;
        if (_cursor.isNull(_cursorIndexOfUploadProgress)) {
          _tmpUploadProgress = null;
        } else {
          _tmpUploadProgress = _cursor.getFloat(_cursorIndexOfUploadProgress);
        }
        final State _tmpState;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfState);
        }
        _tmpState = _tmp == null ? null : __statusConverter.toState(_tmp);
        final Integer _tmpContainerId;
        if (_cursor.isNull(_cursorIndexOfContainerId)) {
          _tmpContainerId = null;
        } else {
          _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        }
        final Boolean _tmpIsCarousel;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarousel);
        }
        _tmpIsCarousel = _tmp_1 == null ? null : _tmp_1 != 0;
        final Integer _tmpCarouselTotalCount;
        if (_cursor.isNull(_cursorIndexOfCarouselTotalCount)) {
          _tmpCarouselTotalCount = null;
        } else {
          _tmpCarouselTotalCount = _cursor.getInt(_cursorIndexOfCarouselTotalCount);
        }
        final Boolean _tmpIsUpdate;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsUpdate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUpdate);
        }
        _tmpIsUpdate = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmpCarouselUploaded;
        if (_cursor.isNull(_cursorIndexOfCarouselUploaded)) {
          _tmpCarouselUploaded = null;
        } else {
          _tmpCarouselUploaded = _cursor.getInt(_cursorIndexOfCarouselUploaded);
        }
        _item = new MediaUploadState(_tmpId,_tmpUploadProgress,_tmpState,_tmpContainerId,_tmpIsCarousel,_tmpCarouselTotalCount,_tmpIsUpdate,_tmpCarouselUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the live form, this query is used only once, so it is released as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData getMediaUploadStateLiveWithContainerId(final int containerId) {
    final String _sql = "SELECT * FROM MediaUploadState WHERE containerId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, so this LiveData always follows the same containerId; another id needs
    // another call.
    _statement.bindLong(_argIndex, containerId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MediaUploadState"}, false, new Callable<MediaUploadState>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public MediaUploadState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndex(_cursor, "uploadProgress");
          final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndex(_cursor, "containerId");
          final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndex(_cursor, "isCarousel");
          final int _cursorIndexOfCarouselTotalCount = CursorUtil.getColumnIndex(_cursor, "carouselTotalCount");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndex(_cursor, "isUpdate");
          final int _cursorIndexOfCarouselUploaded = CursorUtil.getColumnIndex(_cursor, "carouselUploaded");
          final MediaUploadState _result;
          // Only the first matching row is mapped; any further rows with the same containerId are
          // ignored.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Float _tmpUploadProgress;
            if (_cursor.isNull(_cursorIndexOfUploadProgress)) {
              _tmpUploadProgress = null;
            } else {
              _tmpUploadProgress = _cursor.getFloat(_cursorIndexOfUploadProgress);
            }
            final State _tmpState;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfState);
            }
            _tmpState = _tmp == null ? null : __statusConverter.toState(_tmp);
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final Boolean _tmpIsCarousel;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarousel);
            }
            _tmpIsCarousel = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpCarouselTotalCount;
            if (_cursor.isNull(_cursorIndexOfCarouselTotalCount)) {
              _tmpCarouselTotalCount = null;
            } else {
              _tmpCarouselTotalCount = _cursor.getInt(_cursorIndexOfCarouselTotalCount);
            }
            final Boolean _tmpIsUpdate;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsUpdate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsUpdate);
            }
            _tmpIsUpdate = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpCarouselUploaded;
            if (_cursor.isNull(_cursorIndexOfCarouselUploaded)) {
              _tmpCarouselUploaded = null;
            } else {
              _tmpCarouselUploaded = _cursor.getInt(_cursorIndexOfCarouselUploaded);
            }
            _result = new MediaUploadState(_tmpId,_tmpUploadProgress,_tmpState,_tmpContainerId,_tmpIsCarousel,_tmpCarouselTotalCount,_tmpIsUpdate,_tmpCarouselUploaded);
          } else {
            // With no matching row, observers receive null as the value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public MediaUploadState getMediaUploadStateWithContainerId(final int containerId) {
    final String _sql = "SELECT * FROM MediaUploadState WHERE containerId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, containerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndex(_cursor, "uploadProgress");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndex(_cursor, "containerId");
      final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndex(_cursor, "isCarousel");
      final int _cursorIndexOfCarouselTotalCount = CursorUtil.getColumnIndex(_cursor, "carouselTotalCount");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndex(_cursor, "isUpdate");
      final int _cursorIndexOfCarouselUploaded = CursorUtil.getColumnIndex(_cursor, "carouselUploaded");
      final MediaUploadState _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Float _tmpUploadProgress;
        if (_cursor.isNull(_cursorIndexOfUploadProgress)) {
          _tmpUploadProgress = null;
        } else {
          _tmpUploadProgress = _cursor.getFloat(_cursorIndexOfUploadProgress);
        }
        final State _tmpState;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfState);
        }
        _tmpState = _tmp == null ? null : __statusConverter.toState(_tmp);
        final Integer _tmpContainerId;
        if (_cursor.isNull(_cursorIndexOfContainerId)) {
          _tmpContainerId = null;
        } else {
          _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        }
        final Boolean _tmpIsCarousel;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarousel);
        }
        _tmpIsCarousel = _tmp_1 == null ? null : _tmp_1 != 0;
        final Integer _tmpCarouselTotalCount;
        if (_cursor.isNull(_cursorIndexOfCarouselTotalCount)) {
          _tmpCarouselTotalCount = null;
        } else {
          _tmpCarouselTotalCount = _cursor.getInt(_cursorIndexOfCarouselTotalCount);
        }
        final Boolean _tmpIsUpdate;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsUpdate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUpdate);
        }
        _tmpIsUpdate = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmpCarouselUploaded;
        if (_cursor.isNull(_cursorIndexOfCarouselUploaded)) {
          _tmpCarouselUploaded = null;
        } else {
          _tmpCarouselUploaded = _cursor.getInt(_cursorIndexOfCarouselUploaded);
        }
        _result = new MediaUploadState(_tmpId,_tmpUploadProgress,_tmpState,_tmpContainerId,_tmpIsCarousel,_tmpCarouselTotalCount,_tmpIsUpdate,_tmpCarouselUploaded);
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
   * Lists no converter classes that must be supplied from outside; this class creates its
   * StatusConverter itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
