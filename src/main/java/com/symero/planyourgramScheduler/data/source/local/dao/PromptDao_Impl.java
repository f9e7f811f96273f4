/*
 * Maps Prompt objects to and from rows of the Prompt table on one RoomDatabase. Writes go through
 * two prebuilt statement adapters, one for inserts and one for updates. Reads walk a cursor and
 * rebuild each Prompt with the private row converter. Every write runs in its own transaction and
 * commits only if the statement finishes without throwing, so a failing list write leaves the
 * table unchanged. The container type is stored as an integer through one StatusConverter shared
 * by both adapters and the reader.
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
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.themes.Prompt;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of PromptDao over the `Prompt` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromptDao_Impl implements PromptDao {
  // Every statement compiles against this database, and every transaction begins and ends on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a Prompt whose key clashes with a stored row deletes that row and
  // takes its place instead of failing.
  private final EntityInsertionAdapter<Prompt> __insertionAdapterOfPrompt;

  private final EntityDeletionOrUpdateAdapter<Prompt> __updateAdapterOfPrompt;

  // The two adapters and the row converter share this one instance, so writing and reading use the
  // same integer mapping for the container type.
  private final StatusConverter __statusConverter = new StatusConverter();

  public PromptDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrompt = new EntityInsertionAdapter<Prompt>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 7 that bind below must follow.
        return "INSERT OR REPLACE INTO `Prompt` (`id`,`label`,`color`,`colorHex`,`pillar`,`industryId`,`containerType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Prompt value) {
        stmt.bindLong(1, value.getId());
        // The label is bound without a null check, so it must be non-null. The optional columns
        // below bind SQL NULL instead.
        stmt.bindString(2, value.getLabel());
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getColorHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorHex());
        }
        if (value.getPillar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPillar());
        }
        if (value.getIndustryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIndustryId());
        }
        // The container type is written as the integer from fromContainerType. The row converter
        // turns it back with toContainerType.
        stmt.bindLong(7, __statusConverter.fromContainerType(value.getContainerType()));
      }
    };
    this.__updateAdapterOfPrompt = new EntityDeletionOrUpdateAdapter<Prompt>(__db) {
      @Override
      public String createQuery() {
        // The WHERE values come from the same object as the SET values, so a row changes only when
        // its id, label and containerType all already match. For example, a Prompt with id 5 whose
        // label was edited in memory matches no row, and the update leaves the table as it was. OR
        // ABORT makes a constraint failure throw, which rolls back the whole list.
        return "UPDATE OR ABORT `Prompt` SET `id` = ?,`label` = ?,`color` = ?,`colorHex` = ?,`pillar` = ?,`industryId` = ?,`containerType` = ? WHERE `id` = ? AND `label` = ? AND `containerType` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Prompt value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getLabel());
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getColorHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorHex());
        }
        if (value.getPillar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPillar());
        }
        if (value.getIndustryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIndustryId());
        }
        stmt.bindLong(7, __statusConverter.fromContainerType(value.getContainerType()));
        // Indexes 8 to 10 feed the WHERE clause and repeat the id, label and container type
        // already bound at 1, 2 and 7.
        stmt.bindLong(8, value.getId());
        stmt.bindString(9, value.getLabel());
        stmt.bindLong(10, __statusConverter.fromContainerType(value.getContainerType()));
      }
    };
  }

  @Override
  public List<Prompt> getPrompts() {
    final String _sql = "SELECT * FROM Prompt";
    // The query takes no arguments and is borrowed from Room's pool, so it must be released in the
    // finally block below.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    // This read blocks the calling thread, and Room rejects it when it is called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The list is sized from the row count. An empty table yields an empty list, not null.
      final List<Prompt> _result = new ArrayList<Prompt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterPrompt(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released only after the cursor is closed, and this happens even if converting
      // a row throws.
      _stmt.release();
    }
  }

  @Override
  public void insert(final List<Prompt> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for each element, and the whole list shares this
      // one transaction.
      __insertionAdapterOfPrompt.insert(list);
      // The transaction is marked successful only after every row is written. An exception skips
      // this line, and endTransaction then rolls back all rows.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Prompt> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element. A Prompt that matches no row changes
      // nothing and raises no error.
      __updateAdapterOfPrompt.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This removes every prompt in one statement. On an empty table it is a no-op.
    final String _sql = "DELETE FROM Prompt";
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
  public void deleteWholeIndustry(final String industry) {
    __db.assertNotSuspendingTransaction();
    // The subquery resolves the name to Industry ids, so prompts linked to any Industry row with
    // that name are removed. A null name binds NULL, and `industry = NULL` is never true, so
    // nothing is deleted.
    final String _sql = "DELETE FROM Prompt WHERE industryId IN (SELECT id FROM Industry WHERE industry = ?)";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (industry == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, industry);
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

  // A failure to close the statement is ignored, so it cannot replace the result of the
  // transaction that already ended.
  private static void __closeStatement(final SupportSQLiteStatement stmt) {
    try {
      stmt.close();
    } catch (IOException ignored) {
    }
  }

  // This is called once per row, and it looks up the column indexes by name each time.
  // getColumnIndexOrThrow throws if the result lacks a column.
  private Prompt __entityCursorConverterPrompt(final Cursor _cursor) {
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "color");
    final int _cursorIndexOfColorHex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
    final int _cursorIndexOfPillar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
    final int _cursorIndexOfIndustryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "industryId");
    final int _cursorIndexOfContainerType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
    final Prompt _entity = new Prompt();
    _entity.setId(_cursor.getInt(_cursorIndexOfId));
    _entity.setLabel(_cursor.getString(_cursorIndexOfLabel));
    _entity.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
    _entity.setColorHex(_cursor.isNull(_cursorIndexOfColorHex) ? null : _cursor.getString(_cursorIndexOfColorHex));
    _entity.setPillar(_cursor.isNull(_cursorIndexOfPillar) ? null : _cursor.getString(_cursorIndexOfPillar));
    // The null check keeps a missing industry link as null rather than turning it into 0.
    _entity.setIndustryId(_cursor.isNull(_cursorIndexOfIndustryId) ? null : _cursor.getLong(_cursorIndexOfIndustryId));
    _entity.setContainerType(__statusConverter.toContainerType(_cursor.getInt(_cursorIndexOfContainerType)));
    return _entity;
  }

  // The returned list is empty, so this DAO asks for no type converters from outside.
  // StatusConverter is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
