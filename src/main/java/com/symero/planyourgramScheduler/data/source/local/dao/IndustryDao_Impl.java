/*
 * Implements IndustryDao on a Room database. Writes go through prepared insert, delete and update
 * adapters or a shared DELETE statement, and each write runs in one transaction. Reads map
 * Industry rows from a cursor into Industry objects: nullable integer columns become Boolean
 * again, and containerType goes back through the same StatusConverter used when binding. The live
 * query reads industries first and collects their ids in a LongSparseArray, then runs one batched
 * Prompt query to fill each id's list before building IndustryWithPrompts. The direct read and
 * write methods, except upsert, first assert they are not inside a suspending transaction.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.themes.Industry;
import com.symero.planyourgramScheduler.data.model.themes.IndustryWithPrompts;
import com.symero.planyourgramScheduler.data.model.themes.Prompt;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class IndustryDao_Impl implements IndustryDao {
  // Database that every statement runs against; it also supplies transactions and the invalidation
  // tracker used by the live query.
  private final RoomDatabase __db;

  // Single converter shared by all binders and readers, so containerType is mapped to and from its
  // stored integer the same way in both directions; a change here affects both stored and loaded
  // values.
  private final StatusConverter __statusConverter = new StatusConverter();

  // INSERT OR IGNORE skips a row whose key already exists instead of replacing it; such a skipped
  // row shows up as -1 in the returned id list.
  private final EntityInsertionAdapter<Industry> __insertionAdapterOfIndustry;

  // Deletes match on id, industry and containerType together, so an entity whose name or container
  // type differs from the stored row deletes nothing.
  private final EntityDeletionOrUpdateAdapter<Industry> __deletionAdapterOfIndustry;

  // Updates find the row by the same three columns as delete, and those key values come from the
  // same entity as the SET values, so in effect only subtitle, isReversed and isSpecial can
  // change.
  private final EntityDeletionOrUpdateAdapter<Industry> __updateAdapterOfIndustry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each adapter pairs one SQL string with a binder that fills its 1-based ? placeholders from an
  // Industry, in the column order written in the SQL.
  public IndustryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndustry = new EntityInsertionAdapter<Industry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Industry` (`id`,`industry`,`subtitle`,`isReversed`,`isSpecial`,`containerType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Industry entity) {
        statement.bindLong(1, entity.getId());
        // industry is bound with bindString and has no null branch, unlike subtitle below.
        statement.bindString(2, entity.getIndustry());
        if (entity.getSubtitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubtitle());
        }
        // A nullable Boolean is stored as 1 for true, 0 for false and NULL for null, so null stays
        // distinct from false.
        final Integer _tmp = entity.isReversed() == null ? null : (entity.isReversed() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = entity.isSpecial() == null ? null : (entity.isSpecial() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // containerType is always bound as the converter's integer; there is no NULL branch.
        statement.bindLong(6, __statusConverter.fromContainerType(entity.getContainerType()));
      }
    };
    this.__deletionAdapterOfIndustry = new EntityDeletionOrUpdateAdapter<Industry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Industry` WHERE `id` = ? AND `industry` = ? AND `containerType` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Industry entity) {
        // These three bindings must keep the order of the WHERE clause: id, industry,
        // containerType.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getIndustry());
        statement.bindLong(3, __statusConverter.fromContainerType(entity.getContainerType()));
      }
    };
    this.__updateAdapterOfIndustry = new EntityDeletionOrUpdateAdapter<Industry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Industry` SET `id` = ?,`industry` = ?,`subtitle` = ?,`isReversed` = ?,`isSpecial` = ?,`containerType` = ? WHERE `id` = ? AND `industry` = ? AND `containerType` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Industry entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getIndustry());
        if (entity.getSubtitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubtitle());
        }
        final Integer _tmp = entity.isReversed() == null ? null : (entity.isReversed() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = entity.isSpecial() == null ? null : (entity.isSpecial() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        statement.bindLong(6, __statusConverter.fromContainerType(entity.getContainerType()));
        // Positions 7 to 9 repeat the key values for the WHERE clause, read from the same entity
        // as positions 1, 2 and 6.
        statement.bindLong(7, entity.getId());
        statement.bindString(8, entity.getIndustry());
        statement.bindLong(9, __statusConverter.fromContainerType(entity.getContainerType()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Industry row is removed; this statement does not touch Prompt
        // rows.
        final String _query = "DELETE FROM Industry";
        return _query;
      }
    };
  }

  // Returns an empty list because no converter has to be supplied from outside; StatusConverter is
  // created in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(final List<Industry> industries) {
    // The whole list is one transaction: if any insert throws, endTransaction runs without
    // setTransactionSuccessful and the batch rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the order of the input list, with -1 for each row that OR IGNORE skipped.
      final List<Long> _result = __insertionAdapterOfIndustry.insertAndReturnIdsList(industries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<Industry> industries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity runs through the shared DELETE in turn; an entity that matches no row is
      // skipped without error.
      __deletionAdapterOfIndustry.handleMultiple(industries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Industry> industries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose key matches no row changes nothing; UPDATE OR ABORT throws on a constraint
      // violation, and the transaction then rolls back.
      __updateAdapterOfIndustry.handleMultiple(industries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<Industry> industries) {
    // Wraps the default upsert from IndustryDao in one transaction, so the calls it makes commit
    // or roll back together. Unlike the other writes, it does not assert against a suspending
    // transaction first.
    __db.beginTransaction();
    try {
      IndustryDao.super.upsert(industries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, even if the transaction throws, so
    // the next deleteAll can acquire it again.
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
  public List<Industry> getIndustries() {
    // Reads every Industry row; an empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM Industry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // instead of giving -1.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndustry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfIsReversed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isReversed");
      final int _cursorIndexOfIsSpecial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
      final int _cursorIndexOfContainerType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      // Sized to the row count so the list does not need to grow.
      final List<Industry> _result = new ArrayList<Industry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Industry _item;
        _item = new Industry();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setIndustry(_cursor.getString(_cursorIndexOfIndustry));
        // Nullable columns are checked with isNull first so that SQL NULL becomes a Java null.
        _item.setSubtitle(_cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsReversed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsReversed);
        }
        // Any nonzero integer reads as true; for example, a stored 2 also becomes true, and NULL
        // stays null.
        _item.setIsReversed(_tmp == null ? null : _tmp != 0);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSpecial);
        }
        _item.setIsSpecial(_tmp_1 == null ? null : _tmp_1 != 0);
        // containerType is read as an int without a NULL check, then mapped back through the
        // shared converter.
        _item.setContainerType(__statusConverter.toContainerType(_cursor.getInt(_cursorIndexOfContainerType)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is returned to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<IndustryWithPrompts>> getIndustriesLive() {
    final String _sql = "SELECT * FROM Industry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The result mixes two tables, so the LiveData re-runs the callable when either Prompt or
    // Industry changes; true runs each computation inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Prompt","Industry"}, true, new Callable<List<IndustryWithPrompts>>() {
      @Override
      public List<IndustryWithPrompts> call() {
        // The Industry read and the Prompt read share this transaction, so both see the same
        // database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIndustry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
            final int _cursorIndexOfSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfIsReversed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isReversed");
            final int _cursorIndexOfIsSpecial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
            final int _cursorIndexOfContainerType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
            // First pass: maps each industry id to an empty Prompt list that is filled later; a
            // repeated id keeps a single list.
            final LongSparseArray<ArrayList<Prompt>> _collectionPrompts = new LongSparseArray<ArrayList<Prompt>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionPrompts.containsKey(_tmpKey)) {
                _collectionPrompts.put(_tmpKey, new ArrayList<Prompt>());
              }
            }
            // Rewinds to before the first row, so the second pass's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // Fills every list in the map with one batched Prompt query instead of one query per
            // industry.
            __fetchRelationshipPromptAscomSymeroPlanyourgramSchedulerDataModelThemesPrompt(_collectionPrompts);
            final List<IndustryWithPrompts> _result = new ArrayList<IndustryWithPrompts>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final IndustryWithPrompts _item;
              final Industry _tmpIndustry;
              _tmpIndustry = new Industry();
              _tmpIndustry.setId(_cursor.getLong(_cursorIndexOfId));
              _tmpIndustry.setIndustry(_cursor.getString(_cursorIndexOfIndustry));
              _tmpIndustry.setSubtitle(_cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsReversed)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsReversed);
              }
              _tmpIndustry.setIsReversed(_tmp == null ? null : _tmp != 0);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSpecial);
              }
              _tmpIndustry.setIsSpecial(_tmp_1 == null ? null : _tmp_1 != 0);
              _tmpIndustry.setContainerType(__statusConverter.toContainerType(_cursor.getInt(_cursorIndexOfContainerType)));
              // The first pass put every id in the map, so this lookup finds a list; an industry
              // with no prompts gets an empty list.
              final ArrayList<Prompt> _tmpPromptsCollection = _collectionPrompts.get(_cursor.getLong(_cursorIndexOfId));
              _item = new IndustryWithPrompts(_tmpIndustry,_tmpPromptsCollection);
              _result.add(_item);
            }
            // Marked successful only after all rows are built, so an exception while reading ends
            // the transaction uncommitted.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object is held for as long as the LiveData lives and is released only when this
      // callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Industry getIndustryByName(final String name) {
    final String _sql = "SELECT * FROM Industry Where industry = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndustry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfIsReversed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isReversed");
      final int _cursorIndexOfIsSpecial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
      final int _cursorIndexOfContainerType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final Industry _result;
      // Only the first matching row is read; if no row has this name the method returns null, and
      // further matches are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Industry();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setIndustry(_cursor.getString(_cursorIndexOfIndustry));
        _result.setSubtitle(_cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsReversed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsReversed);
        }
        _result.setIsReversed(_tmp == null ? null : _tmp != 0);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSpecial);
        }
        _result.setIsSpecial(_tmp_1 == null ? null : _tmp_1 != 0);
        _result.setContainerType(__statusConverter.toContainerType(_cursor.getInt(_cursorIndexOfContainerType)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every Prompt whose industryId is a key in _map and appends it to that key's list, in
  // place; keys with no prompts keep their empty lists.
  private void __fetchRelationshipPromptAscomSymeroPlanyourgramSchedulerDataModelThemesPrompt(
      final LongSparseArray<ArrayList<Prompt>> _map) {
    // An empty map would produce an empty IN list, so the method returns without querying.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound variables per statement to 999 by default, so a larger map is split:
    // RelationUtil calls this method again on chunks of at most 999 keys, e.g. 2500 keys as 999,
    // 999 and 502.
    if (_map.size() > 999) {
      androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipPromptAscomSymeroPlanyourgramSchedulerDataModelThemesPrompt(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`label`,`color`,`colorHex`,`pillar`,`industryId`,`containerType` FROM `Prompt` WHERE `industryId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated ? per key; for example, three keys give IN (?,?,?).
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's ascending key order, one per placeholder, starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
    try {
      // Without an industryId column there is nothing to group rows by, so the lists are left as
      // they are.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "industryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the explicit column list in the SELECT above, so reordering
      // that list would misread fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLabel = 1;
      final int _cursorIndexOfColor = 2;
      final int _cursorIndexOfColorHex = 3;
      final int _cursorIndexOfPillar = 4;
      final int _cursorIndexOfIndustryId = 5;
      final int _cursorIndexOfContainerType = 6;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // A Prompt with a NULL industryId belongs to no industry and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey == null) {
          continue;
        }
        final ArrayList<Prompt> _tmpRelation = _map.get(_tmpKey);
        // Only rows whose key has a list in the map are turned into Prompt objects.
        if (_tmpRelation != null) {
          final Prompt _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpLabel;
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          final String _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpColorHex;
          if (_cursor.isNull(_cursorIndexOfColorHex)) {
            _tmpColorHex = null;
          } else {
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
          }
          final String _tmpPillar;
          if (_cursor.isNull(_cursorIndexOfPillar)) {
            _tmpPillar = null;
          } else {
            _tmpPillar = _cursor.getString(_cursorIndexOfPillar);
          }
          final Long _tmpIndustryId;
          if (_cursor.isNull(_cursorIndexOfIndustryId)) {
            _tmpIndustryId = null;
          } else {
            _tmpIndustryId = _cursor.getLong(_cursorIndexOfIndustryId);
          }
          final ContainerType _tmpContainerType;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfContainerType);
          _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
          _item_1 = new Prompt(_tmpId,_tmpLabel,_tmpColor,_tmpColorHex,_tmpPillar,_tmpIndustryId,_tmpContainerType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
