/*
 * Reads and writes HashtagSet rows through one RoomDatabase, and for getSetsWithTags it also reads
 * the Hashtag rows that belong to each set. Writes bind a HashtagSet's nullable fields into fixed
 * SQL and run inside their own transaction. Reads map each cursor row through one shared converter
 * method. Both LiveData reads keep their pooled query for as long as the callable lives and re-run
 * it when their watched tables change. getSetsWithTags also watches Hashtag, so editing a tag
 * refreshes the list of sets.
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
import com.symero.planyourgramScheduler.data.model.hashtags.Hashtag;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of HashtagSetDao over the `HashtagSet` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HashtagSetDao_Impl implements HashtagSetDao {
  // Database that all statements run against; its invalidation tracker drives both LiveData reads.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a set whose id already exists overwrites that row.
  private final EntityInsertionAdapter<HashtagSet> __insertionAdapterOfHashtagSet;

  // Updates the row whose id matches; OR ABORT fails the statement on a constraint violation.
  private final EntityDeletionOrUpdateAdapter<HashtagSet> __updateAdapterOfHashtagSet;

  private final StatusConverter __statusConverter = new StatusConverter();

  public HashtagSetDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHashtagSet = new EntityInsertionAdapter<HashtagSet>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HashtagSet` (`id`,`accountId`,`createdAt`,`igTagId`,`name`,`updatedAt`,`userId`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HashtagSet value) {
        // Every column, id included, is nullable on the entity, so each one binds NULL when it is
        // unset.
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
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        if (value.getIgTagId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIgTagId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUserId());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPosition());
        }
      }
    };
    this.__updateAdapterOfHashtagSet = new EntityDeletionOrUpdateAdapter<HashtagSet>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `HashtagSet` SET `id` = ?,`accountId` = ?,`createdAt` = ?,`igTagId` = ?,`name` = ?,`updatedAt` = ?,`userId` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HashtagSet value) {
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
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        if (value.getIgTagId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIgTagId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUserId());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPosition());
        }
        // Position 9 fills the WHERE clause with the same id used in SET, so the update never
        // moves a row to another id; a null id binds NULL and matches no row.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  @Override
  public HashtagSet getHashtagSet(final int id) {
    final String _sql = "SELECT * FROM HashtagSet WHERE id = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding an int means that rows with a NULL id are never returned.
    _stmt.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final HashtagSet _result;
      // Maps only the first row; returns null when no set has this id.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterHashtagSet(_cursor);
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
  public List<HashtagSet> getSets() {
    // Sorts ascending by position; SQLite sorts NULL positions before any number.
    final String _sql = "SELECT * FROM HashtagSet ORDER BY position";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<HashtagSet> _result = new ArrayList<HashtagSet>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterHashtagSet(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public List<HashtagSet> getSetsWithAccountId(final int accountId) {
    // There is no ORDER BY here, so unlike getSets the rows come back in whatever order SQLite
    // returns them.
    final String _sql = "SELECT * FROM HashtagSet WHERE accountId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<HashtagSet> _result = new ArrayList<HashtagSet>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterHashtagSet(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public LiveData<List<HashtagSet>> getSetsLive() {
    final String _sql = "SELECT * FROM HashtagSet ORDER BY position";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    // Re-runs on every change to HashtagSet; a change to Hashtag alone does not trigger it.
    return __db.getInvalidationTracker().createLiveData(new String[] {"HashtagSet"}, false, new Callable<List<HashtagSet>>() {
      @Override
      public List<HashtagSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<HashtagSet> _result = new ArrayList<HashtagSet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterHashtagSet(_cursor));
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      // The query is reused by every re-run, so it is released only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public void insertList(final List<HashtagSet> sets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so if a row fails, the rows before it are rolled
      // back too.
      __insertionAdapterOfHashtagSet.insert(sets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateName(final int id, final String name) {
    __db.assertNotSuspendingTransaction();
    // Changes only name; when no row matches id, nothing is updated and no error is raised.
    final String _sql = "UPDATE HashtagSet SET name = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // A null name is stored as NULL.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    _stmt.bindLong(2, id);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM HashtagSet";
    // Compiled per call and closed in the finally block once the transaction has ended.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);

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
  public void deleteByAccountId(final int accountId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM HashtagSet WHERE accountId = ?";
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
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM HashtagSet WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // Closes a compiled statement and discards the IOException that close may throw.
  private static void __closeStatement(final SupportSQLiteStatement _stmt) {
    try {
      _stmt.close();
    } catch (IOException ignored) {
    }
  }

  @Override
  public LiveData<List<HashtagSet>> getSetsWithTags() {
    // Acquired once for the life of the LiveData and reused on each run.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM HashtagSet ORDER BY position", 0);
    // Watches both tables, so a change to either one re-runs the callable; true asks Room to run
    // the query in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"HashtagSet", "Hashtag"}, true, new Callable<List<HashtagSet>>() {
      @Override
      public List<HashtagSet> call() throws Exception {
        // Sets and their tags are read inside one transaction, so each refresh sees both tables in
        // a single consistent state.
        __db.beginTransaction();
        try {
          final List<HashtagSet> _result = new ArrayList<HashtagSet>();
          final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
          try {
            while (_cursor.moveToNext()) {
              _result.add(__entityCursorConverterHashtagSet(_cursor));
            }
          } finally {
            _cursor.close();
          }
          // Runs one extra query per set, so with three sets a refresh runs 1 + 3 queries.
          for (HashtagSet _set : _result) {
            // Acquired per set and released in the finally block of each loop pass.
            final RoomSQLiteQuery _tagsStmt = RoomSQLiteQuery.acquire("SELECT * FROM Hashtag WHERE tagGroupId = ?", 1);
            // A set with a null id is queried with tagGroupId 0.
            _tagsStmt.bindLong(1, _set.getId() == null ? 0 : _set.getId());
            final Cursor _tags = DBUtil.query(__db, _tagsStmt, false, null);
            try {
              final List<Hashtag> _list = new ArrayList<Hashtag>();
              while (_tags.moveToNext()) {
                final Hashtag _tag = new Hashtag();
                // Column indexes come straight from the tag cursor and are looked up again for
                // each column of each row; id and tagGroupId map SQL NULL to null, and the string
                // columns are read as they are.
                _tag.setId(_tags.isNull(_tags.getColumnIndexOrThrow("id")) ? null : _tags.getInt(_tags.getColumnIndexOrThrow("id")));
                _tag.setContent(_tags.getString(_tags.getColumnIndexOrThrow("content")));
                _tag.setCreatedAt(_tags.getString(_tags.getColumnIndexOrThrow("createdAt")));
                _tag.setTagGroupId(_tags.isNull(_tags.getColumnIndexOrThrow("tagGroupId")) ? null : _tags.getInt(_tags.getColumnIndexOrThrow("tagGroupId")));
                _tag.setUpdatedAt(_tags.getString(_tags.getColumnIndexOrThrow("updatedAt")));
                _list.add(_tag);
              }
              // Every set gets a list, which is empty when no tag has that set's id as tagGroupId.
              _set.setTags(_list);
            } finally {
              _tags.close();
              _tagsStmt.release();
            }
          }
          // Only reached when every query succeeded; if one throws, endTransaction in the finally
          // block still ends the transaction and the exception propagates.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  // Maps the current row to a HashtagSet; every column, id included, turns SQL NULL into null, and
  // each index is looked up by name on each call, throwing if the column is missing.
  private HashtagSet __entityCursorConverterHashtagSet(final Cursor _cursor) {
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfIgTagId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "igTagId");
    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    final HashtagSet _entity = new HashtagSet();
    _entity.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
    _entity.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getInt(_cursorIndexOfAccountId));
    _entity.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
    _entity.setIgTagId(_cursor.isNull(_cursorIndexOfIgTagId) ? null : _cursor.getString(_cursorIndexOfIgTagId));
    _entity.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
    _entity.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
    _entity.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
    _entity.setPosition(_cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getInt(_cursorIndexOfPosition));
    return _entity;
  }

  // Lists the type converters this DAO asks Room to supply; the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
