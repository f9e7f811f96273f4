/*
 * Maps `StrategyGrid` objects to and from the `StrategyGrid` table of a Room database through
 * fixed SQL statements that all use one `RoomDatabase` handle. Writes bind each object's 15 fields
 * to numbered placeholders, and the `StatusConverter` turns the container type into an integer
 * column. Reads walk a cursor and rebuild each row through the 15-argument `StrategyGrid`
 * constructor. Every write and delete runs inside its own transaction that is committed only if
 * the statement finishes. The two live queries return `LiveData` that re-runs its query whenever
 * the table is invalidated.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements `StrategyGridDao` by holding one adapter or shared statement per write operation. The
 * instances are built once in the constructor and reused on every call, so each call only binds
 * arguments and executes.
 */
public final class StrategyGridDao_Impl implements StrategyGridDao {
  /**
   * Database used by every method to open transactions, run queries and reach the invalidation
   * tracker; each adapter and shared statement below is tied to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Runs the insert-or-replace statement for one or many rows; used only by `insertList`.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStrategyGrid;

  /**
   * Runs the keyed update statement for each object passed to `updateStrategies`.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStrategyGrid;

  /**
   * Reusable compiled delete statements, one per delete method. Each is acquired, bound and
   * executed, then released, so two threads never bind the same compiled statement at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySequenceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGridForAccountByType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Converts between `ContainerType` and the integer stored in the `containerType` column. It is
   * used on every write that touches that column, every read of it, and every filter on it.
   */
  private final StatusConverter __statusConverter = new StatusConverter();

  /**
   * Builds all write statements up front. Each `createQuery` supplies the SQL that its adapter or
   * statement compiles when first used.
   */
  public StrategyGridDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds fields in the same order as the column list, placeholders 1 through 15. Adding,
    // removing or reordering a column means renumbering every later bind index, or values land in
    // the wrong columns.
    this.__insertionAdapterOfStrategyGrid = new EntityInsertionAdapter<StrategyGrid>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a row whose key already exists removes the old row and writes
        // the new one, so re-inserting the same data replaces rather than fails.
        return "INSERT OR REPLACE INTO `StrategyGrid` (`uniqueId`,`sequenceId`,`id`,`accountId`,`color`,`colorHex`,`createdAt`,`isDefault`,`label`,`updatedAt`,`userId`,`strategyId`,`isTemplate`,`containerType`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StrategyGrid value) {
        // Each boxed field is tested for null first, because calling `bindLong` on a null wrapper
        // would unbox it and throw `NullPointerException`. A null field is stored as SQL NULL
        // instead.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUniqueId());
        }
        if (value.getSequenceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSequenceId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAccountId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getColorHex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColorHex());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        // `isDefault` and `isTemplate` are stored as integers. Whatever number the object holds is
        // written as is, and no conversion to or from a boolean happens here.
        if (value.isDefault() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isDefault());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabel());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUserId());
        }
        if (value.getStrategyId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStrategyId());
        }
        if (value.isTemplate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.isTemplate());
        }
        // The container type goes through the converter before binding. A null result becomes SQL
        // NULL, so the column can be left empty.
        final Integer _tmp = __statusConverter.fromContainerType(value.getContainerType());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        if (value.getSort() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSort());
        }
      }
    };
    // Updates match rows by `uniqueId` only. An object whose `uniqueId` is null binds NULL in the
    // WHERE clause, and since `NULL = NULL` is not true in SQL it updates no row.
    this.__updateAdapterOfStrategyGrid = new EntityDeletionOrUpdateAdapter<StrategyGrid>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement with an error. Because
        // `updateStrategies` wraps the batch in a transaction, that error rolls back the rows
        // already updated.
        return "UPDATE OR ABORT `StrategyGrid` SET `uniqueId` = ?,`sequenceId` = ?,`id` = ?,`accountId` = ?,`color` = ?,`colorHex` = ?,`createdAt` = ?,`isDefault` = ?,`label` = ?,`updatedAt` = ?,`userId` = ?,`strategyId` = ?,`isTemplate` = ?,`containerType` = ?,`sort` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StrategyGrid value) {
        // Placeholders 1 to 15 follow the same field order as the insert binding. Only the WHERE
        // key at placeholder 16 is extra.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUniqueId());
        }
        if (value.getSequenceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSequenceId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAccountId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getColorHex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColorHex());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        if (value.isDefault() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isDefault());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabel());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUserId());
        }
        if (value.getStrategyId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStrategyId());
        }
        if (value.isTemplate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.isTemplate());
        }
        final Integer _tmp = __statusConverter.fromContainerType(value.getContainerType());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        if (value.getSort() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSort());
        }
        // The key is bound a second time for the WHERE clause. For example, an object with
        // `uniqueId` 7 sets `uniqueId = 7` on the row `WHERE uniqueId = 7`, so the key itself
        // never changes.
        if (value.getUniqueId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getUniqueId());
        }
      }
    };
    // Removes every row whose `id` column equals the argument. Several rows may match, because
    // `id` is not the key used by the update.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StrategyGrid WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySequenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite the method name that uses it, this statement filters on `uniqueId` together with
        // `containerType`; the `sequenceId` column takes no part in the match.
        final String _query = "DELETE FROM StrategyGrid WHERE uniqueId = ? and containerType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StrategyGrid WHERE accountId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGridForAccountByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StrategyGrid WHERE accountId = ? AND containerType = ?";
        return _query;
      }
    };
    // Has no placeholders and clears the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StrategyGrid";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, meaning no converter has to be supplied from outside. The one converter
   * used here is created directly as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes the whole list in one transaction. If any row fails, nothing from the list is kept; an
   * empty list writes nothing.
   */
  @Override
  public void insertList(final List<StrategyGrid> strategyGrids) {
    // Room's check that this blocking call is not being made from inside a suspending transaction
    // on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStrategyGrid.insert(strategyGrids);
      // The transaction is marked successful only after every row is written. If an exception
      // skips this line, `endTransaction` in the finally block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each object's row by its `uniqueId` inside one transaction. The count of changed rows
   * reported by `handleMultiple` is dropped, so a caller cannot tell whether any row matched.
   */
  @Override
  public void updateStrategies(final List<StrategyGrid> strategies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStrategyGrid.handleMultiple(strategies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in a transaction, using the shared delete statement without arguments.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally. It goes
    // back to the pool whether the delete commits or throws.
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

  /**
   * Binds the id to placeholder 1, then deletes every matching row in a transaction. If no row
   * matches, nothing changes and no error is raised.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Deletes rows whose `uniqueId` equals `id` and whose `containerType` equals the converted
   * `container`. Both conditions must hold, so a row with the right key but another container type
   * stays.
   */
  @Override
  public void deleteBySequenceId(final int id, final ContainerType container) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySequenceId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    // The converter result is unboxed on the next line, so it must be non-null for the delete to
    // run. A null there throws `NullPointerException` before any transaction starts.
    final Integer _tmp = __statusConverter.fromContainerType(container);
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySequenceId.release(_stmt);
    }
  }

  /**
   * Deletes every grid row of one account, whatever its container type, in a single transaction.
   */
  @Override
  public void deleteForAccount(final int accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForAccount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteForAccount.release(_stmt);
    }
  }

  /**
   * Narrower than `deleteForAccount`: for example, account 3 with container type X removes only
   * the rows where `accountId` is 3 and `containerType` holds X's stored integer.
   */
  @Override
  public void deleteGridForAccountByType(final int accountId, final ContainerType container) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGridForAccountByType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountId);
    _argIndex = 2;
    // As in `deleteBySequenceId`, the converted value is unboxed, so a null from the converter
    // stops the call with an exception.
    final Integer _tmp = __statusConverter.fromContainerType(container);
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGridForAccountByType.release(_stmt);
    }
  }

  /**
   * Reads every row synchronously on the calling thread and returns them in cursor order. An empty
   * table gives an empty list, never null.
   */
  @Override
  public List<StrategyGrid> getGridStrategies() {
    final String _sql = "SELECT * FROM StrategyGrid";
    // Takes a pooled query object with zero argument slots. It is handed back through `release` in
    // the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The `false` flag asks Room not to copy the cursor, so rows are read straight from the query
    // result while the cursor is open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once, before the loop. If any of the 15 columns is missing
      // from the result, this throws before any row is read.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyId");
      final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // Presizes the list to the row count, so adding the items needs no resizing.
      final List<StrategyGrid> _result = new ArrayList<StrategyGrid>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StrategyGrid _item;
        final Integer _tmpUniqueId;
        // Each numeric column is checked with `isNull` before `getInt`, because `getInt` on a NULL
        // value returns 0. Without the check, a missing value would turn into a real zero.
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpSequenceId;
        if (_cursor.isNull(_cursorIndexOfSequenceId)) {
          _tmpSequenceId = null;
        } else {
          _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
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
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Integer _tmpIsDefault;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmpIsDefault = null;
        } else {
          _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpStrategyId;
        if (_cursor.isNull(_cursorIndexOfStrategyId)) {
          _tmpStrategyId = null;
        } else {
          _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        }
        final Integer _tmpIsTemplate;
        if (_cursor.isNull(_cursorIndexOfIsTemplate)) {
          _tmpIsTemplate = null;
        } else {
          _tmpIsTemplate = _cursor.getInt(_cursorIndexOfIsTemplate);
        }
        // The raw integer and the enum are kept in separate steps. A NULL column gives a null
        // `_tmp` and then a null `ContainerType`, and `toContainerType` is never called with null.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfContainerType);
        }
        final ContainerType _tmpContainerType;
        if (_tmp == null) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = __statusConverter.toContainerType(_tmp);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        // Constructor arguments follow the table's column order. Reordering the constructor
        // parameters requires matching this call, or values silently swap fields of the same type.
        _item = new StrategyGrid(_tmpUniqueId,_tmpSequenceId,_tmpId,_tmpAccountId,_tmpColor,_tmpColorHex,_tmpCreatedAt,_tmpIsDefault,_tmpLabel,_tmpUpdatedAt,_tmpUserId,_tmpStrategyId,_tmpIsTemplate,_tmpContainerType,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns `LiveData` over the whole table. The query runs again each time the invalidation
   * tracker reports a change to `StrategyGrid`, and observers get a freshly built list each time.
   */
  @Override
  public LiveData<List<StrategyGrid>> getGridStrategiesLive() {
    final String _sql = "SELECT * FROM StrategyGrid";
    // The pooled statement is not released after the first run, because the callable reuses it on
    // every re-query. It is freed only in `finalize` below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `StrategyGrid` is the only table watched, so changes to other tables never trigger a reload.
    // The `false` flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"StrategyGrid"}, false, new Callable<List<StrategyGrid>>() {
      @Override
      public List<StrategyGrid> call() throws Exception {
        // Runs on whichever thread the `LiveData` uses to compute values, not the caller's thread.
        // Each run opens and closes its own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyId");
          final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // The row mapping matches `getGridStrategies()` field for field, so a change to the
          // table's columns must be made in every read method.
          final List<StrategyGrid> _result = new ArrayList<StrategyGrid>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StrategyGrid _item;
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
            }
            final Integer _tmpSequenceId;
            if (_cursor.isNull(_cursorIndexOfSequenceId)) {
              _tmpSequenceId = null;
            } else {
              _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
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
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpStrategyId;
            if (_cursor.isNull(_cursorIndexOfStrategyId)) {
              _tmpStrategyId = null;
            } else {
              _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
            }
            final Integer _tmpIsTemplate;
            if (_cursor.isNull(_cursorIndexOfIsTemplate)) {
              _tmpIsTemplate = null;
            } else {
              _tmpIsTemplate = _cursor.getInt(_cursorIndexOfIsTemplate);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfContainerType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfContainerType);
            }
            final ContainerType _tmpContainerType;
            if (_tmp == null) {
              _tmpContainerType = null;
            } else {
              _tmpContainerType = __statusConverter.toContainerType(_tmp);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            _item = new StrategyGrid(_tmpUniqueId,_tmpSequenceId,_tmpId,_tmpAccountId,_tmpColor,_tmpColorHex,_tmpCreatedAt,_tmpIsDefault,_tmpLabel,_tmpUpdatedAt,_tmpUserId,_tmpStrategyId,_tmpIsTemplate,_tmpContainerType,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement back to Room's pool only when this callable is
      // garbage-collected, that is, once the `LiveData` that owns it is no longer reachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same live-update behavior as `getGridStrategiesLive`, limited to one account. Any change
   * anywhere in the table triggers a re-query, even changes to rows of other accounts.
   */
  @Override
  public LiveData<List<StrategyGrid>> getGridStrategiesLiveWithAccount(final int accountId) {
    final String _sql = "SELECT * FROM StrategyGrid WHERE accountId = ?";
    // One argument slot is reserved for the account filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The account id is bound once, when the `LiveData` is created, and each later re-query reuses
    // that binding. A different account needs a new call.
    _statement.bindLong(_argIndex, accountId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"StrategyGrid"}, false, new Callable<List<StrategyGrid>>() {
      @Override
      public List<StrategyGrid> call() throws Exception {
        // Each run re-executes the bound statement, so rows added for the account after creation
        // appear on the next invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyId");
          final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<StrategyGrid> _result = new ArrayList<StrategyGrid>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StrategyGrid _item;
            final Integer _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
            }
            final Integer _tmpSequenceId;
            if (_cursor.isNull(_cursorIndexOfSequenceId)) {
              _tmpSequenceId = null;
            } else {
              _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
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
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpStrategyId;
            if (_cursor.isNull(_cursorIndexOfStrategyId)) {
              _tmpStrategyId = null;
            } else {
              _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
            }
            final Integer _tmpIsTemplate;
            if (_cursor.isNull(_cursorIndexOfIsTemplate)) {
              _tmpIsTemplate = null;
            } else {
              _tmpIsTemplate = _cursor.getInt(_cursorIndexOfIsTemplate);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfContainerType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfContainerType);
            }
            final ContainerType _tmpContainerType;
            if (_tmp == null) {
              _tmpContainerType = null;
            } else {
              _tmpContainerType = __statusConverter.toContainerType(_tmp);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            _item = new StrategyGrid(_tmpUniqueId,_tmpSequenceId,_tmpId,_tmpAccountId,_tmpColor,_tmpColorHex,_tmpCreatedAt,_tmpIsDefault,_tmpLabel,_tmpUpdatedAt,_tmpUserId,_tmpStrategyId,_tmpIsTemplate,_tmpContainerType,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement lifetime follows the callable, as in `getGridStrategiesLive`.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous read of one account's rows for one container type. Both filters must match, and no
   * matches gives an empty list.
   */
  @Override
  public List<StrategyGrid> getGridStrategies(final int accountId, final ContainerType container) {
    final String _sql = "SELECT * FROM StrategyGrid WHERE accountId = ? AND containerType = ?";
    // Two argument slots: the account id at 1 and the converted container type at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    // The container type is turned into its stored integer so it can be compared with the column.
    // The unboxing in the next call means a null converter result throws before the query runs.
    final Integer _tmp = __statusConverter.fromContainerType(container);
    _statement.bindLong(_argIndex, _tmp);
    // Arguments are bound before this check, so the pooled statement is already filled when the
    // query starts.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyId");
      final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<StrategyGrid> _result = new ArrayList<StrategyGrid>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StrategyGrid _item;
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final Integer _tmpSequenceId;
        if (_cursor.isNull(_cursorIndexOfSequenceId)) {
          _tmpSequenceId = null;
        } else {
          _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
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
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Integer _tmpIsDefault;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmpIsDefault = null;
        } else {
          _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpStrategyId;
        if (_cursor.isNull(_cursorIndexOfStrategyId)) {
          _tmpStrategyId = null;
        } else {
          _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        }
        final Integer _tmpIsTemplate;
        if (_cursor.isNull(_cursorIndexOfIsTemplate)) {
          _tmpIsTemplate = null;
        } else {
          _tmpIsTemplate = _cursor.getInt(_cursorIndexOfIsTemplate);
        }
        // Named `_tmp_1` because `_tmp` already holds the bound filter value in this method.
        // Otherwise it is the same null-safe read of the container type as in the other queries.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfContainerType);
        }
        final ContainerType _tmpContainerType;
        if (_tmp_1 == null) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        // Every returned row has the requested account and container type, because the WHERE
        // clause filters on both columns.
        _item = new StrategyGrid(_tmpUniqueId,_tmpSequenceId,_tmpId,_tmpAccountId,_tmpColor,_tmpColorHex,_tmpCreatedAt,_tmpIsDefault,_tmpLabel,_tmpUpdatedAt,_tmpUserId,_tmpStrategyId,_tmpIsTemplate,_tmpContainerType,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the unfiltered read, the cursor closes first and the two-slot statement returns to
      // the pool even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
