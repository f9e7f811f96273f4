/*
 * Stores and reads Notes objects in the SQLite `Notes` table through Room. The constructor builds
 * an INSERT OR REPLACE adapter and an UPDATE adapter keyed on `id`, both bound to the shared
 * `__db`. Writes run inside a transaction that is marked successful only after the statement
 * completes. Reads come back as LiveData that re-queries the whole table whenever `Notes` changes.
 * Each row is rebuilt by a private converter that fills a fresh Notes through its setters.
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
import com.symero.planyourgramScheduler.data.model.strategies.Notes;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of NotesDao over the `Notes` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDao_Impl implements NotesDao {
  // The database handle shared by both adapters, the LiveData query and the delete statement.
  private final RoomDatabase __db;

  // A compiled INSERT OR REPLACE reused on every call, so storing a note whose id already exists
  // overwrites that row.
  private final EntityInsertionAdapter<Notes> __insertionAdapterOfNotes;

  private final EntityDeletionOrUpdateAdapter<Notes> __updateAdapterOfNotes;

  private final StatusConverter __statusConverter = new StatusConverter();

  public NotesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The eight placeholders follow the column list in the query, which fixes the parameter
    // numbers used in `bind` below.
    this.__insertionAdapterOfNotes = new EntityInsertionAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Notes` (`id`,`accountId`,`createdAt`,`performsWell`,`testingThisWeek`,`type`,`updatedAt`,`weeklyGoal`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Notes value) {
        // id and accountId are bound as integers, and the six text fields as strings. Any null
        // getter is bound as SQL NULL, so a note with only `type` set stores NULL in the other
        // seven columns.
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
        if (value.getPerformsWell() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPerformsWell());
        }
        if (value.getTestingThisWeek() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTestingThisWeek());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedAt());
        }
        if (value.getWeeklyGoal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeeklyGoal());
        }
      }
    };
    this.__updateAdapterOfNotes = new EntityDeletionOrUpdateAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches the row by id, so a row can be updated only while its id is
        // still the one stored.
        return "UPDATE OR ABORT `Notes` SET `id` = ?,`accountId` = ?,`createdAt` = ?,`performsWell` = ?,`testingThisWeek` = ?,`type` = ?,`updatedAt` = ?,`weeklyGoal` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Notes value) {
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
        if (value.getPerformsWell() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPerformsWell());
        }
        if (value.getTestingThisWeek() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTestingThisWeek());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedAt());
        }
        if (value.getWeeklyGoal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeeklyGoal());
        }
        // The ninth parameter repeats the id for the WHERE match. When the id is null, `WHERE id =
        // NULL` never holds, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  @Override
  public LiveData<List<Notes>> getNotesLive() {
    final String _sql = "SELECT * FROM Notes";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    // While the LiveData is observed, every write to `Notes` makes the tracker re-run this SELECT
    // and post the new list. The `false` argument keeps the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Notes"}, false, new Callable<List<Notes>>() {
      @Override
      public List<Notes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // The list is presized to the cursor's row count. An empty table gives an empty list.
          final List<Notes> _result = new ArrayList<Notes>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterNotes(_cursor));
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      // Every re-run reuses the same query object, so it is released only when the callable is
      // collected.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public void insertNote(final Notes note) {
    // Blocking write: it must not be called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single note is written. If the insert throws, the transaction is never marked successful
      // and `endTransaction` rolls it back.
      __insertionAdapterOfNotes.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForAccount(final int accountId) {
    __db.assertNotSuspendingTransaction();
    // Removes every note whose accountId equals the argument. Rows with a NULL accountId never
    // match, and an account with no notes deletes nothing.
    final String _sql = "DELETE FROM Notes WHERE accountId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // In this method the statement is closed before the transaction ends. Any IOException from
      // close is ignored.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
      __db.endTransaction();
    }
  }

  private Notes __entityCursorConverterNotes(final Cursor _cursor) {
    // Indexes are resolved by column name on every call, once per row. A missing column throws
    // instead of shifting values into the wrong field.
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfPerformsWell = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "performsWell");
    final int _cursorIndexOfTestingThisWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "testingThisWeek");
    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final int _cursorIndexOfWeeklyGoal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyGoal");
    // The entity is built empty and then filled by setters, so each field is set only from its own
    // column.
    final Notes _entity = new Notes();
    // id is read as a long and accountId as an int. Each SQL NULL becomes a null field instead of
    // the cursor's default of 0 or null.
    _entity.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
    _entity.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getInt(_cursorIndexOfAccountId));
    _entity.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
    _entity.setPerformsWell(_cursor.isNull(_cursorIndexOfPerformsWell) ? null : _cursor.getString(_cursorIndexOfPerformsWell));
    _entity.setTestingThisWeek(_cursor.isNull(_cursorIndexOfTestingThisWeek) ? null : _cursor.getString(_cursorIndexOfTestingThisWeek));
    _entity.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
    _entity.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
    _entity.setWeeklyGoal(_cursor.isNull(_cursorIndexOfWeeklyGoal) ? null : _cursor.getString(_cursorIndexOfWeeklyGoal));
    return _entity;
  }

  // An empty list: no converter classes are declared as required by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
