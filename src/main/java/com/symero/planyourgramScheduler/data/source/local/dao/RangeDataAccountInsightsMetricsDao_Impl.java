/*
 * Stores and observes insight metric rows for accounts in the RangeDataAccountInsightsMetrics
 * table. The read does not query at call time. It returns LiveData whose query runs again each
 * time Room reports the table changed, and each row is converted by the private row converter.
 * insert writes a list in one transaction and replaces rows whose key clashes. delete removes all
 * rows of one account in its own transaction. Both statement adapters are built in the constructor
 * and share the StatusConverter that turns the container type into an integer column.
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
import com.symero.planyourgramScheduler.data.model.result.RangeDataAccountInsightsMetrics;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of RangeDataAccountInsightsMetricsDao over the `RangeDataAccountInsightsMetrics` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RangeDataAccountInsightsMetricsDao_Impl implements RangeDataAccountInsightsMetricsDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE makes a metric whose key clashes with a stored row replace that row, so
  // writing the same metrics again overwrites them instead of failing.
  private final EntityInsertionAdapter<RangeDataAccountInsightsMetrics> __insertionAdapterOfRangeDataAccountInsightsMetrics;

  private final EntityDeletionOrUpdateAdapter<RangeDataAccountInsightsMetrics> __updateAdapterOfRangeDataAccountInsightsMetrics;

  // One instance is shared by both adapters and the row converter, so the container type is
  // written and read with the same mapping.
  private final StatusConverter __statusConverter = new StatusConverter();

  public RangeDataAccountInsightsMetricsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRangeDataAccountInsightsMetrics = new EntityInsertionAdapter<RangeDataAccountInsightsMetrics>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RangeDataAccountInsightsMetrics` (`containerType`,`type`,`accountId`,`period`,`name`,`value`,`previousValue`,`change`,`changeDifference`,`changePercent`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RangeDataAccountInsightsMetrics value) {
        // Here the container type may be null. It is then stored as SQL NULL, and the row
        // converter turns it back into null.
        if (value.getContainerType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, __statusConverter.fromContainerType(value.getContainerType()));
        }
        // type, period and name are bound without null checks, so they must be non-null. accountId
        // is widened from int to long.
        stmt.bindString(2, value.getType());
        stmt.bindLong(3, value.getAccountId());
        stmt.bindString(4, value.getPeriod());
        stmt.bindString(5, value.getName());
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          // The numeric metrics are bound as doubles but read back with getFloat, so they return
          // at float precision. For example, 12.5 comes back exactly, while a value with more
          // significant digits comes back as the nearest float.
          stmt.bindDouble(6, value.getValue());
        }
        if (value.getPreviousValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPreviousValue());
        }
        if (value.getChange() == null) {
          stmt.bindNull(8);
        } else {
          // change is stored as text, unlike the numeric columns around it.
          stmt.bindString(8, value.getChange());
        }
        if (value.getChangeDifference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getChangeDifference());
        }
        if (value.getChangePercent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getChangePercent());
        }
      }
    };
    this.__updateAdapterOfRangeDataAccountInsightsMetrics = new EntityDeletionOrUpdateAdapter<RangeDataAccountInsightsMetrics>(__db) {
      @Override
      public String createQuery() {
        // A row is matched on type, accountId, period and name together. Those four values are
        // taken from the same object as the SET values and bound again at indexes 11 to 14. OR
        // ABORT makes a constraint failure throw.
        return "UPDATE OR ABORT `RangeDataAccountInsightsMetrics` SET `containerType` = ?,`type` = ?,`accountId` = ?,`period` = ?,`name` = ?,`value` = ?,`previousValue` = ?,`change` = ?,`changeDifference` = ?,`changePercent` = ? WHERE `type` = ? AND `accountId` = ? AND `period` = ? AND `name` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RangeDataAccountInsightsMetrics value) {
        if (value.getContainerType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, __statusConverter.fromContainerType(value.getContainerType()));
        }
        stmt.bindString(2, value.getType());
        stmt.bindLong(3, value.getAccountId());
        stmt.bindString(4, value.getPeriod());
        stmt.bindString(5, value.getName());
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getValue());
        }
        if (value.getPreviousValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPreviousValue());
        }
        if (value.getChange() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChange());
        }
        if (value.getChangeDifference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getChangeDifference());
        }
        if (value.getChangePercent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getChangePercent());
        }
        stmt.bindString(11, value.getType());
        stmt.bindLong(12, value.getAccountId());
        stmt.bindString(13, value.getPeriod());
        stmt.bindString(14, value.getName());
      }
    };
  }

  @Override
  public LiveData<List<RangeDataAccountInsightsMetrics>> getRangeDataAccountInsightsMetricsLive() {
    final String _sql = "SELECT * FROM RangeDataAccountInsightsMetrics";
    // The query is acquired once and kept by the Callable for every rerun. That is why it is
    // released in finalize and not after each call.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    // The table list names the only table whose changes trigger a rerun. false means each run is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RangeDataAccountInsightsMetrics"}, false, new Callable<List<RangeDataAccountInsightsMetrics>>() {
      @Override
      public List<RangeDataAccountInsightsMetrics> call() throws Exception {
        // This runs each time the LiveData computes its value, and it opens a fresh cursor over
        // the same query every time.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // An empty table gives observers an empty list, not null.
          final List<RangeDataAccountInsightsMetrics> _result = new ArrayList<RangeDataAccountInsightsMetrics>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterRangeDataAccountInsightsMetrics(_cursor));
          }
      return _result;
        } finally {
          // Only the cursor is closed here. The query stays usable for the next rerun.
          _cursor.close();
          }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned when the Callable is garbage collected, which happens after
        // the LiveData no longer holds it.
        _stmt.release();
      }
    });
  }

  @Override
  public void insert(final List<RangeDataAccountInsightsMetrics> metrics) {
    // insert blocks the caller, and Room rejects it when it is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRangeDataAccountInsightsMetrics.insert(metrics);
      // The transaction is marked successful only after every metric is written. An exception
      // skips this line and rolls back the whole list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int accountId) {
    __db.assertNotSuspendingTransaction();
    // This deletes all of the account's rows, whatever their type, period or name. An account with
    // no rows leaves the table unchanged.
    final String _sql = "DELETE FROM RangeDataAccountInsightsMetrics WHERE accountId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is closed after the transaction ends, and any IOException from closing is
      // ignored.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  // This is called once per row. It looks up the column indexes by name and throws if the result
  // lacks one.
  private RangeDataAccountInsightsMetrics __entityCursorConverterRangeDataAccountInsightsMetrics(final Cursor _cursor) {
    final int _cursorIndexOfContainerType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfPeriod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "period");
    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final int _cursorIndexOfPreviousValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "previousValue");
    final int _cursorIndexOfChange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "change");
    final int _cursorIndexOfChangeDifference = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "changeDifference");
    final int _cursorIndexOfChangePercent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "changePercent");
    final RangeDataAccountInsightsMetrics _entity = new RangeDataAccountInsightsMetrics();
    // A NULL container type stays null instead of being passed to the converter.
    _entity.setContainerType(_cursor.isNull(_cursorIndexOfContainerType) ? null : __statusConverter.toContainerType(_cursor.getInt(_cursorIndexOfContainerType)));
    _entity.setType(_cursor.getString(_cursorIndexOfType));
    // accountId is read as a plain int with no null check, matching how it is bound on insert.
    _entity.setAccountId(_cursor.getInt(_cursorIndexOfAccountId));
    _entity.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
    _entity.setName(_cursor.getString(_cursorIndexOfName));
    // The four numeric columns come back through getFloat, so they keep float precision. A NULL
    // column stays null rather than becoming 0.
    _entity.setValue(_cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getFloat(_cursorIndexOfValue));
    _entity.setPreviousValue(_cursor.isNull(_cursorIndexOfPreviousValue) ? null : _cursor.getFloat(_cursorIndexOfPreviousValue));
    _entity.setChange(_cursor.isNull(_cursorIndexOfChange) ? null : _cursor.getString(_cursorIndexOfChange));
    _entity.setChangeDifference(_cursor.isNull(_cursorIndexOfChangeDifference) ? null : _cursor.getFloat(_cursorIndexOfChangeDifference));
    _entity.setChangePercent(_cursor.isNull(_cursorIndexOfChangePercent) ? null : _cursor.getFloat(_cursorIndexOfChangePercent));
    return _entity;
  }

  // The returned list is empty, so no type converters are needed from outside. StatusConverter is
  // built directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
