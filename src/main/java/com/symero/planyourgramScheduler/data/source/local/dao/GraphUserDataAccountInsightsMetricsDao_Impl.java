/*
 * Stores account insight metric records in one SQLite table through Room and reads them back,
 * turning each of the twelve Map<String, Float> fields into a string column with a StatusConverter
 * on the way in and back into a map on the way out. Writes use one INSERT OR REPLACE adapter and
 * two reusable delete statements: one clears the table and one clears a single account's rows, and
 * each write runs in its own transaction. Reads come in two forms that build rows the same way: a
 * LiveData that reruns the SELECT while observed and the table changes, and a blocking one-shot
 * list. Adding or renaming a column means changing the insert query, bind(), and both read loops
 * together.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.result.GraphUserDataAccountInsightsMetrics;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GraphUserDataAccountInsightsMetricsDao_Impl implements GraphUserDataAccountInsightsMetricsDao {
    // Database every statement, transaction and query in this DAO runs against.
    private final RoomDatabase __db;

    // Compiled once and reused for every insert; the raw type matches the untyped field
    // declarations used throughout the class.
    private final EntityInsertionAdapter __insertionAdapterOfGraphUserDataAccountInsightsMetrics;

    // Reusable statement that empties the whole table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Reusable statement that removes only the rows of one account.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // A single converter instance is shared by bind() and both readers, so the string form written
    // is the form later parsed back.
    private final StatusConverter __statusConverter = new StatusConverter();

    public GraphUserDataAccountInsightsMetricsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter owns the insert SQL and how one entity's getters map onto its fifteen
        // placeholders.
        this.__insertionAdapterOfGraphUserDataAccountInsightsMetrics = new EntityInsertionAdapter<GraphUserDataAccountInsightsMetrics>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts with an existing one on the table's key or
                // a unique constraint replaces it instead of failing, so inserting the same record
                // twice leaves one row.
                return "INSERT OR REPLACE INTO `GraphUserDataAccountInsightsMetrics` (`type`,`accountId`,`period`,`engagementMap`,`impressionsMap`,`reachMap`,`emailContactsMap`,`followerCountMap`,`followerGrowthMap`,`pageFansList`,`directionsClicksMap`,`phoneCallClicksMap`,`profileViewsMap`,`textMessageClicksMap`,`websiteClicksMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GraphUserDataAccountInsightsMetrics value) {
                // Placeholders are 1-based and follow the column list of the insert query. type
                // and period go through bindString with no null check, so both must be non-null.
                // accountId is an int and always binds a value.
                stmt.bindString(1, value.getType());
                stmt.bindLong(2, value.getAccountId());
                stmt.bindString(3, value.getPeriod());
                final String _tmp;
                // The converter's result decides the binding: null becomes SQL NULL and anything
                // else is stored as text. The same convert-then-bind step repeats for placeholders
                // 5 to 15. Each one must keep the same position as its column in the query, or
                // values land in the wrong columns.
                _tmp = __statusConverter.mapFloatToString(value.getEngagementMap());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __statusConverter.mapFloatToString(value.getImpressionsMap());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __statusConverter.mapFloatToString(value.getReachMap());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = __statusConverter.mapFloatToString(value.getEmailContactsMap());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __statusConverter.mapFloatToString(value.getFollowerCountMap());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = __statusConverter.mapFloatToString(value.getFollowerGrowthMap());
                if (_tmp_5 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_5);
                }
                final String _tmp_6;
                // pageFansList has the same map type as the others and goes through the same
                // converter.
                _tmp_6 = __statusConverter.mapFloatToString(value.getPageFansList());
                if (_tmp_6 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = __statusConverter.mapFloatToString(value.getDirectionsClicksMap());
                if (_tmp_7 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_7);
                }
                final String _tmp_8;
                _tmp_8 = __statusConverter.mapFloatToString(value.getPhoneCallClicksMap());
                if (_tmp_8 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_8);
                }
                final String _tmp_9;
                _tmp_9 = __statusConverter.mapFloatToString(value.getProfileViewsMap());
                if (_tmp_9 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_9);
                }
                final String _tmp_10;
                _tmp_10 = __statusConverter.mapFloatToString(value.getTextMessageClicksMap());
                if (_tmp_10 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_10);
                }
                final String _tmp_11;
                _tmp_11 = __statusConverter.mapFloatToString(value.getWebsiteClicksMap());
                if (_tmp_11 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_11);
                }
            }
        };
        // Takes no arguments, so the statement can be reused without binding anything.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM GraphUserDataAccountInsightsMetrics";
                return _query;
            }
        };
        // The single placeholder is the account id, bound by delete().
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM GraphUserDataAccountInsightsMetrics WHERE accountId=?";
                return _query;
            }
        };
    }

    // Returns an empty list because the converter is created inside this class, so the database
    // builder has nothing to supply.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(GraphUserDataAccountInsightsMetrics graphUserDataAccountInsightsMetrics) {
        // Room check that this blocking call is not made inside one of its suspending
        // transactions; it throws instead of running.
        __db.assertNotSuspendingTransaction();
        // endTransaction commits only if setTransactionSuccessful was reached. An exception from
        // the adapter skips that line, so the insert rolls back and the exception still
        // propagates.
        __db.beginTransaction();
        try {
            __insertionAdapterOfGraphUserDataAccountInsightsMetrics.insert(graphUserDataAccountInsightsMetrics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the cached compiled statement. The outer finally returns it even if
        // the delete or the transaction throws, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows is ignored. An empty table simply deletes nothing and
                // still commits.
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
    public void delete(int authInsightAccountId) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, transact and release pattern as deleteAll. The only difference is the
        // bound account id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Binds the account id to placeholder 1. An id with no rows deletes nothing and is not
        // treated as an error.
        _stmt.bindLong(_argIndex, authInsightAccountId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public LiveData<List<GraphUserDataAccountInsightsMetrics>> getGraphUserDataAccountInsightsMetricsLive(
    ) {
        // No ORDER BY, so callers get rows in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM GraphUserDataAccountInsightsMetrics";
        // call() below can rerun this query many times, so it is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array is what the invalidation tracker watches. A write to this table
        // through this database makes the LiveData query again while it has active observers.
        // false means the query does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"GraphUserDataAccountInsightsMetrics"}, false, new Callable<List<GraphUserDataAccountInsightsMetrics>>() {
            @Override
            public List<GraphUserDataAccountInsightsMetrics> call() {
                // Runs on whatever thread Room uses to compute the LiveData, not on the thread
                // that asked for the LiveData.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name on each run. getColumnIndexOrThrow
                    // throws if the result set lacks a column, so the table schema must contain
                    // all fifteen names.
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                    final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
                    final int _cursorIndexOfEngagementMap = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementMap");
                    final int _cursorIndexOfImpressionsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "impressionsMap");
                    final int _cursorIndexOfReachMap = CursorUtil.getColumnIndexOrThrow(_cursor, "reachMap");
                    final int _cursorIndexOfEmailContactsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "emailContactsMap");
                    final int _cursorIndexOfFollowerCountMap = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCountMap");
                    final int _cursorIndexOfFollowerGrowthMap = CursorUtil.getColumnIndexOrThrow(_cursor, "followerGrowthMap");
                    final int _cursorIndexOfPageFansList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFansList");
                    final int _cursorIndexOfDirectionsClicksMap = CursorUtil.getColumnIndexOrThrow(_cursor, "directionsClicksMap");
                    final int _cursorIndexOfPhoneCallClicksMap = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneCallClicksMap");
                    final int _cursorIndexOfProfileViewsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "profileViewsMap");
                    final int _cursorIndexOfTextMessageClicksMap = CursorUtil.getColumnIndexOrThrow(_cursor, "textMessageClicksMap");
                    final int _cursorIndexOfWebsiteClicksMap = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteClicksMap");
                    // The list is pre-sized to the row count. An empty table yields an empty list,
                    // never null.
                    final List<GraphUserDataAccountInsightsMetrics> _result = new ArrayList<GraphUserDataAccountInsightsMetrics>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GraphUserDataAccountInsightsMetrics _item;
                        final String _tmpType;
                        // type and period come back as null for SQL NULL. getInt on accountId
                        // gives 0 for NULL, because no isNull check guards it.
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final int _tmpAccountId;
                        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                        final String _tmpPeriod;
                        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
                        final Map<String, Float> _tmpEngagementMap;
                        final String _tmp;
                        // An explicit isNull check sends null to the converter for a NULL column
                        // rather than relying on getString. The same pattern repeats for all
                        // twelve map columns.
                        if (_cursor.isNull(_cursorIndexOfEngagementMap)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfEngagementMap);
                        }
                        // Whatever stringToFloatMap returns for the stored text, including for
                        // null, is what the record holds.
                        _tmpEngagementMap = __statusConverter.stringToFloatMap(_tmp);
                        final Map<String, Float> _tmpImpressionsMap;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfImpressionsMap)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfImpressionsMap);
                        }
                        _tmpImpressionsMap = __statusConverter.stringToFloatMap(_tmp_1);
                        final Map<String, Float> _tmpReachMap;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfReachMap)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfReachMap);
                        }
                        _tmpReachMap = __statusConverter.stringToFloatMap(_tmp_2);
                        final Map<String, Float> _tmpEmailContactsMap;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEmailContactsMap)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfEmailContactsMap);
                        }
                        _tmpEmailContactsMap = __statusConverter.stringToFloatMap(_tmp_3);
                        final Map<String, Float> _tmpFollowerCountMap;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfFollowerCountMap)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfFollowerCountMap);
                        }
                        _tmpFollowerCountMap = __statusConverter.stringToFloatMap(_tmp_4);
                        final Map<String, Float> _tmpFollowerGrowthMap;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFollowerGrowthMap)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFollowerGrowthMap);
                        }
                        _tmpFollowerGrowthMap = __statusConverter.stringToFloatMap(_tmp_5);
                        final Map<String, Float> _tmpPageFansList;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfPageFansList)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfPageFansList);
                        }
                        _tmpPageFansList = __statusConverter.stringToFloatMap(_tmp_6);
                        final Map<String, Float> _tmpDirectionsClicksMap;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfDirectionsClicksMap)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfDirectionsClicksMap);
                        }
                        _tmpDirectionsClicksMap = __statusConverter.stringToFloatMap(_tmp_7);
                        final Map<String, Float> _tmpPhoneCallClicksMap;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfPhoneCallClicksMap)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfPhoneCallClicksMap);
                        }
                        _tmpPhoneCallClicksMap = __statusConverter.stringToFloatMap(_tmp_8);
                        final Map<String, Float> _tmpProfileViewsMap;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfProfileViewsMap)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfProfileViewsMap);
                        }
                        _tmpProfileViewsMap = __statusConverter.stringToFloatMap(_tmp_9);
                        final Map<String, Float> _tmpTextMessageClicksMap;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfTextMessageClicksMap)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfTextMessageClicksMap);
                        }
                        _tmpTextMessageClicksMap = __statusConverter.stringToFloatMap(_tmp_10);
                        final Map<String, Float> _tmpWebsiteClicksMap;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfWebsiteClicksMap)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfWebsiteClicksMap);
                        }
                        _tmpWebsiteClicksMap = __statusConverter.stringToFloatMap(_tmp_11);
                        // Constructor arguments are positional: type, accountId, period, then the
                        // twelve maps in the insert query's column order. Swapping two maps here
                        // would silently mix metrics.
                        _item = new GraphUserDataAccountInsightsMetrics(_tmpType,_tmpAccountId,_tmpPeriod,_tmpEngagementMap,_tmpImpressionsMap,_tmpReachMap,_tmpEmailContactsMap,_tmpFollowerCountMap,_tmpFollowerGrowthMap,_tmpPageFansList,_tmpDirectionsClicksMap,_tmpPhoneCallClicksMap,_tmpProfileViewsMap,_tmpTextMessageClicksMap,_tmpWebsiteClicksMap);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if a conversion throws partway
                    // through the rows.
                    _cursor.close();
                }
            }

            // The shared query is released once the LiveData callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<GraphUserDataAccountInsightsMetrics> getGraphUserDataAccountInsightsMetrics() {
        final String _sql = "SELECT * FROM GraphUserDataAccountInsightsMetrics";
        // Unlike the LiveData version, this query object is used once and given back at the end of
        // the method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Same name-based column lookup as the LiveData reader, so both readers fail the same
            // way if a column is missing.
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
            final int _cursorIndexOfEngagementMap = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementMap");
            final int _cursorIndexOfImpressionsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "impressionsMap");
            final int _cursorIndexOfReachMap = CursorUtil.getColumnIndexOrThrow(_cursor, "reachMap");
            final int _cursorIndexOfEmailContactsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "emailContactsMap");
            final int _cursorIndexOfFollowerCountMap = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCountMap");
            final int _cursorIndexOfFollowerGrowthMap = CursorUtil.getColumnIndexOrThrow(_cursor, "followerGrowthMap");
            final int _cursorIndexOfPageFansList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFansList");
            final int _cursorIndexOfDirectionsClicksMap = CursorUtil.getColumnIndexOrThrow(_cursor, "directionsClicksMap");
            final int _cursorIndexOfPhoneCallClicksMap = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneCallClicksMap");
            final int _cursorIndexOfProfileViewsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "profileViewsMap");
            final int _cursorIndexOfTextMessageClicksMap = CursorUtil.getColumnIndexOrThrow(_cursor, "textMessageClicksMap");
            final int _cursorIndexOfWebsiteClicksMap = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteClicksMap");
            // The result starts at the cursor's row count and is empty, not null, when the table
            // has no rows.
            final List<GraphUserDataAccountInsightsMetrics> _result = new ArrayList<GraphUserDataAccountInsightsMetrics>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GraphUserDataAccountInsightsMetrics _item;
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final int _tmpAccountId;
                // getInt returns 0 for a NULL accountId, since no null check guards this read.
                _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                final String _tmpPeriod;
                _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
                final Map<String, Float> _tmpEngagementMap;
                final String _tmp;
                // NULL stays null before conversion, exactly as in the LiveData reader, so both
                // paths produce the same records.
                if (_cursor.isNull(_cursorIndexOfEngagementMap)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfEngagementMap);
                }
                _tmpEngagementMap = __statusConverter.stringToFloatMap(_tmp);
                final Map<String, Float> _tmpImpressionsMap;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfImpressionsMap)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfImpressionsMap);
                }
                _tmpImpressionsMap = __statusConverter.stringToFloatMap(_tmp_1);
                final Map<String, Float> _tmpReachMap;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfReachMap)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfReachMap);
                }
                _tmpReachMap = __statusConverter.stringToFloatMap(_tmp_2);
                final Map<String, Float> _tmpEmailContactsMap;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfEmailContactsMap)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfEmailContactsMap);
                }
                _tmpEmailContactsMap = __statusConverter.stringToFloatMap(_tmp_3);
                final Map<String, Float> _tmpFollowerCountMap;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfFollowerCountMap)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfFollowerCountMap);
                }
                _tmpFollowerCountMap = __statusConverter.stringToFloatMap(_tmp_4);
                final Map<String, Float> _tmpFollowerGrowthMap;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfFollowerGrowthMap)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfFollowerGrowthMap);
                }
                _tmpFollowerGrowthMap = __statusConverter.stringToFloatMap(_tmp_5);
                final Map<String, Float> _tmpPageFansList;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfPageFansList)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfPageFansList);
                }
                _tmpPageFansList = __statusConverter.stringToFloatMap(_tmp_6);
                final Map<String, Float> _tmpDirectionsClicksMap;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfDirectionsClicksMap)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfDirectionsClicksMap);
                }
                _tmpDirectionsClicksMap = __statusConverter.stringToFloatMap(_tmp_7);
                final Map<String, Float> _tmpPhoneCallClicksMap;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfPhoneCallClicksMap)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfPhoneCallClicksMap);
                }
                _tmpPhoneCallClicksMap = __statusConverter.stringToFloatMap(_tmp_8);
                final Map<String, Float> _tmpProfileViewsMap;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfProfileViewsMap)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfProfileViewsMap);
                }
                _tmpProfileViewsMap = __statusConverter.stringToFloatMap(_tmp_9);
                final Map<String, Float> _tmpTextMessageClicksMap;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfTextMessageClicksMap)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfTextMessageClicksMap);
                }
                _tmpTextMessageClicksMap = __statusConverter.stringToFloatMap(_tmp_10);
                final Map<String, Float> _tmpWebsiteClicksMap;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfWebsiteClicksMap)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfWebsiteClicksMap);
                }
                _tmpWebsiteClicksMap = __statusConverter.stringToFloatMap(_tmp_11);
                // Each record is built in the same argument order as in the LiveData reader;
                // change both together.
                _item = new GraphUserDataAccountInsightsMetrics(_tmpType,_tmpAccountId,_tmpPeriod,_tmpEngagementMap,_tmpImpressionsMap,_tmpReachMap,_tmpEmailContactsMap,_tmpFollowerCountMap,_tmpFollowerGrowthMap,_tmpPageFansList,_tmpDirectionsClicksMap,_tmpPhoneCallClicksMap,_tmpProfileViewsMap,_tmpTextMessageClicksMap,_tmpWebsiteClicksMap);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first and then the query goes back to Room's pool, on both the
            // normal and the exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
