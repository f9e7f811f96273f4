/*
 * Stores, deletes and lists location tags in the LocalLocationTag table through a Room database.
 * The nested location data of each tag is spread over the location_* columns on write and rebuilt
 * from them on read. Inserts and deletes go through adapters built once in the constructor, and
 * each call runs in its own transaction. insertTag runs the interface's default insertTag inside a
 * transaction. getSavedLocations reads the whole table in one pass into a list.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.symero.planyourgramScheduler.data.model.tag.LocalLocationTag;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationTagDao_Impl implements LocationTagDao {
  // The single database that every adapter, transaction and query in this class uses.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a tag whose id already exists overwrites that row instead
  // of failing.
  private final EntityInsertionAdapter<LocalLocationTag> __insertionAdapterOfLocalLocationTag;

  // Deletes by primary key only; the other fields of the passed tag play no part in the match.
  private final EntityDeletionOrUpdateAdapter<LocalLocationTag> __deletionAdapterOfLocalLocationTag;

  public LocationTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalLocationTag = new EntityInsertionAdapter<LocalLocationTag>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 10 used in bind below, so the two must
        // change together.
        return "INSERT OR REPLACE INTO `LocalLocationTag` (`id`,`name`,`savedTimestamp`,`location_lat`,`location_lng`,`location_zip`,`location_city`,`location_state`,`location_street`,`location_country`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalLocationTag value) {
        // id, name and savedTimestamp are bound with no null check; only the location fields below
        // are bound as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getSavedTimestamp());
        // The location object is dereferenced directly, so a tag must carry a non-null location
        // even when all of its fields are null.
        final LocalLocationTag.Data _tmpLocation = value.getLocation();
        // Each nullable location field becomes SQL NULL when absent, so getSavedLocations can tell
        // a missing value from a real one and return null for it.
        if (_tmpLocation.getLat() == null) {
          stmt.bindNull(4);
        } else {
          // The coordinate is bound as a double here, while getSavedLocations reads it back with
          // getFloat.
          stmt.bindDouble(4, _tmpLocation.getLat());
        }
        if (_tmpLocation.getLng() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmpLocation.getLng());
        }
        if (_tmpLocation.getZip() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpLocation.getZip());
        }
        if (_tmpLocation.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpLocation.getCity());
        }
        if (_tmpLocation.getState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpLocation.getState());
        }
        if (_tmpLocation.getStreet() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpLocation.getStreet());
        }
        if (_tmpLocation.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpLocation.getCountry());
        }
      }
    };
    this.__deletionAdapterOfLocalLocationTag = new EntityDeletionOrUpdateAdapter<LocalLocationTag>(__db) {
      @Override
      public String createQuery() {
        // A tag whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `LocalLocationTag` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalLocationTag value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final LocalLocationTag locationTag) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // endTransaction in the finally block commits only if setTransactionSuccessful was reached.
      // An exception from insert therefore rolls the write back.
      __insertionAdapterOfLocalLocationTag.insert(locationTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTag(final LocalLocationTag locationTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE bound with this tag's id; the count of deleted rows it returns is
      // discarded.
      __deletionAdapterOfLocalLocationTag.handle(locationTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTag(final LocalLocationTag locationTag) {
    // Every database call that the default insertTag makes joins this outer transaction, so they
    // commit or roll back together.
    __db.beginTransaction();
    try {
      LocationTagDao.super.insertTag(locationTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalLocationTag> getSavedLocations() {
    final String _sql = "SELECT * FROM LocalLocationTag";
    // Zero arguments, because the query has no placeholders. The pooled statement must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop. SELECT * column order
      // therefore does not matter, and a missing column throws at this point.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSavedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "savedTimestamp");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lng");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_zip");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfAdministrativeAreaLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_state");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "location_street");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "location_country");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<LocalLocationTag> _result = new ArrayList<LocalLocationTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalLocationTag _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpSavedTimestamp;
        _tmpSavedTimestamp = _cursor.getLong(_cursorIndexOfSavedTimestamp);
        final Float _tmpLat;
        // Checking isNull first means a NULL coordinate comes back as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        final Float _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfAdministrativeAreaLevel1)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfAdministrativeAreaLevel1);
        }
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfRoute);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        // Arguments go in the order lat, lng, zip, city, state, street, country. A Data object is
        // built even when every column is NULL.
        final LocalLocationTag.Data _tmpLocation = new LocalLocationTag.Data(_tmpLat,_tmpLng,_tmpZip,_tmpCity,_tmpState,_tmpStreet,_tmpCountry);
        // The constructor takes id, name, location, timestamp, which is not the same order as the
        // columns.
        _item = new LocalLocationTag(_tmpId,_tmpName,_tmpLocation,_tmpSavedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to the pool happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a long, a Float or a String, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
