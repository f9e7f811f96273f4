/*
 * Writes and watches social starter rows. insertAll pushes a whole list through the insertion
 * adapter inside one transaction. subscribeSocialStarters returns a Flow that reruns a
 * platform-filtered SELECT whenever Room reports that the SocialStarterDTO table changed. Each row
 * is rebuilt into a SocialStarterDTO by __entityCursorConverterSocialStarterDTO, which reads the
 * five columns by name.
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
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import com.symero.planyourgramScheduler.data.source.local.model.SocialStarterDTO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of SocialStartersDao over the `SocialStarterDTO` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SocialStartersDao_Impl implements SocialStartersDao {
  // The database behind every adapter, transaction and query of this class; its change tracking is
  // what makes the Flow rerun.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocialStarterDTO> __insertionAdapterOfSocialStarterDTO;

  private final EntityDeletionOrUpdateAdapter<SocialStarterDTO> __updateAdapterOfSocialStarterDTO;

  private final StatusConverter __statusConverter = new StatusConverter();

  public SocialStartersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Reused for every insert. INSERT OR REPLACE deletes a row that clashes on a unique key and
    // writes the new one, so inserting the same starters again overwrites them instead of failing.
    this.__insertionAdapterOfSocialStarterDTO = new EntityInsertionAdapter<SocialStarterDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SocialStarterDTO` (`id`,`isFree`,`category`,`caption`,`platform`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SocialStarterDTO value) {
        // Positions 1 to 5 follow the column order in createQuery, and isFree is stored as 1 or 0.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.isFree() ? 1 : 0);
        stmt.bindString(3, value.getCategory());
        stmt.bindString(4, value.getCaption());
        stmt.bindString(5, value.getPlatform());
      }
    };
    this.__updateAdapterOfSocialStarterDTO = new EntityDeletionOrUpdateAdapter<SocialStarterDTO>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SocialStarterDTO` SET `id` = ?,`isFree` = ?,`category` = ?,`caption` = ?,`platform` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SocialStarterDTO value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.isFree() ? 1 : 0);
        stmt.bindString(3, value.getCategory());
        stmt.bindString(4, value.getCaption());
        stmt.bindString(5, value.getPlatform());
        stmt.bindString(6, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final List<SocialStarterDTO> list) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Every row goes in one transaction. setTransactionSuccessful is reached only when all inserts
    // finished, so endTransaction in finally either commits the whole list or rolls every row back
    // if one insert threw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocialStarterDTO.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<SocialStarterDTO>> subscribeSocialStarters(final String platform) {
    final String _sql = "SELECT * FROM SocialStarterDTO WHERE platform = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    // A null platform is bound as SQL NULL. NULL never equals anything in "platform = ?", so the
    // flow then emits empty lists.
    if (platform == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, platform);
    }
    // The flow runs the callable once when collected and again each time the SocialStarterDTO
    // table is invalidated; false means no transaction wraps the query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SocialStarterDTO"}, new Callable<List<SocialStarterDTO>>() {
      @Override
      public List<SocialStarterDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // Sized from the row count; with no rows the list is empty, never null.
          final List<SocialStarterDTO> _result = new ArrayList<SocialStarterDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterSocialStarterDTO(_cursor));
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      // The pooled query is reused by every rerun of the flow, so it is released only when the
      // callable itself is garbage-collected, not after one run.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  // Column indexes are looked up by name for each row, and getColumnIndexOrThrow throws if the
  // result lacks a column. isFree is tested with != 0, so any nonzero stored value, for example 2,
  // reads as true.
  private SocialStarterDTO __entityCursorConverterSocialStarterDTO(final Cursor _cursor) {
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIsFree = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
    final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
    final int _cursorIndexOfPlatform = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
    return new SocialStarterDTO(_cursor.getString(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfIsFree) != 0, _cursor.getString(_cursorIndexOfCategory), _cursor.getString(_cursorIndexOfCaption), _cursor.getString(_cursorIndexOfPlatform));
  }

  // The queries of this DAO need no type converters from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
