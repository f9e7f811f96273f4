/*
 * Implements StoryHistoryMediaDao on a Room database by turning each method into SQL against the
 * StoryHistoryMedia table. Writes use objects built once in the constructor: an insertion adapter
 * that binds sixteen fields per row, and two reusable delete statements, each run inside its own
 * transaction. Reads bind the account id, plus a lower bound on timestampLong for the one-shot
 * query. They then map every cursor row back to a StoryHistoryMedia and keep SQL NULL as Java
 * null. The live query hands its mapping code to the invalidation tracker so it re-runs when the
 * table changes; the one-shot query runs once on the caller's thread.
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

import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle and three prebuilt write objects for its whole lifetime. Every
 * blocking method first checks that it is not inside a suspending transaction. The live query
 * skips that check because its SQL only runs later, through the returned LiveData.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryHistoryMediaDao_Impl implements StoryHistoryMediaDao {
    // Every statement and transaction runs against this database; it also supplies the
    // invalidation tracker used by the live query.
    private final RoomDatabase __db;

    // Built once and reused by every insert call; it compiles the INSERT OR REPLACE statement and
    // binds each list element to it in turn.
    private final EntityInsertionAdapter<StoryHistoryMedia> __insertionAdapterOfStoryHistoryMedia;

    // A reusable compiled statement that clears the table; acquire and release must bracket each
    // use so the statement can be handed out again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Uses the same acquire/release pattern for the per-account delete; its single placeholder is
    // bound again on every call.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // Only builds the SQL holders; no statement is compiled or run until a method first acquires
    // it.
    public StoryHistoryMediaDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStoryHistoryMedia = new EntityInsertionAdapter<StoryHistoryMedia>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides with an existing key overwrite the stored
                // row instead of aborting the batch. The sixteen placeholders are filled by
                // position, so this column list and the bind indexes below must stay in the same
                // order.
                return "INSERT OR REPLACE INTO `StoryHistoryMedia` (`id`,`accountId`,`instagramId`,`mediaId`,`impressionsServer`,`reachServer`,`tapsForwardServer`,`tapsBackServer`,`exitsServer`,`repliesServer`,`completionRateServer`,`createdAt`,`timestampLong`,`mediaUrl`,`thumbnailUrl`,`mediaType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StoryHistoryMedia value) {
                // id and accountId are bound without a null check. Each later field is checked and
                // bound as SQL NULL when absent, so a row with no mediaUrl stores NULL in column
                // 14, not an empty string.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAccountId());
                if (value.getInstagramId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getInstagramId());
                }
                if (value.getMediaId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMediaId());
                }
                if (value.getImpressionsServer() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getImpressionsServer());
                }
                if (value.getReachServer() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getReachServer());
                }
                if (value.getTapsForwardServer() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getTapsForwardServer());
                }
                if (value.getTapsBackServer() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getTapsBackServer());
                }
                if (value.getExitsServer() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getExitsServer());
                }
                if (value.getRepliesServer() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getRepliesServer());
                }
                if (value.getCompletionRateServer() == null) {
                    stmt.bindNull(11);
                } else {
                    // completionRateServer goes through bindLong like the counts, so it is stored
                    // as an integer and read back with getInt.
                    stmt.bindLong(11, value.getCompletionRateServer());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(12);
                } else {
                    // createdAt is stored as text, while timestampLong below is stored as an
                    // integer; only timestampLong takes part in the range filter of
                    // getStoryHistoryMetrics.
                    stmt.bindString(12, value.getCreatedAt());
                }
                if (value.getTimestampLong() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getTimestampLong());
                }
                if (value.getMediaUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMediaUrl());
                }
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getThumbnailUrl());
                }
                if (value.getMediaType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMediaType());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this empties the table for every account, not just
                // one.
                final String _query = "DELETE FROM StoryHistoryMedia";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Filters on accountId, so the int passed to delete is matched against accountId
                // and all rows of that account are removed, whatever their id.
                final String _query = "DELETE FROM StoryHistoryMedia WHERE accountId=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<StoryHistoryMedia> list) {
        // Throws if the current thread is inside a suspending transaction, because this method
        // blocks.
        __db.assertNotSuspendingTransaction();
        // One transaction wraps the whole list. If any row fails, endTransaction runs without the
        // success mark and rolls back. For example, a three-item list whose third insert throws
        // leaves none of the three stored.
        __db.beginTransaction();
        try {
            // An empty list runs no inserts and commits an empty transaction.
            __insertionAdapterOfStoryHistoryMedia.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction has to run even after a failure, or the connection would be left
            // inside an open transaction.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final int id) {
        __db.assertNotSuspendingTransaction();
        // This acquire is paired with the release in the outer finally; the account id is bound
        // before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
            // The transaction sits inside the release block, so the statement is returned even
            // when the delete throws and the transaction has rolled back.
            __db.beginTransaction();
            try {
                // The affected-row count is discarded, so an account with no stored rows deletes
                // nothing and no error is raised.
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
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // This pairs with the release in the outer finally; there are no arguments to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Removes every row in one transaction, so on failure the rollback leaves the
                // table as it was.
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
    public LiveData<List<StoryHistoryMedia>> getStoryHistoryMetricsLive(final int id) {
        // Filters only on accountId. Unlike getStoryHistoryMetrics there is no timestamp bound, so
        // every stored row for the account is emitted.
        final String _sql = "SELECT * FROM StoryHistoryMedia WHERE accountId=?";
        // The pooled query object has to outlive this method because the LiveData re-runs it on
        // each invalidation; it is released in finalize below, not here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Observes the StoryHistoryMedia table, so any insert or delete made through this DAO
        // invalidates it and makes the callable run again with a fresh list. The false argument
        // means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"StoryHistoryMedia"}, false, new Callable<List<StoryHistoryMedia>>() {
            @Override
            public List<StoryHistoryMedia> call() {
                // Each run opens a fresh cursor over the same bound statement and closes it in the
                // finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Indexes are looked up by name once per run, so SELECT * does not depend on
                    // column order. A missing column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                    final int _cursorIndexOfInstagramId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramId");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
                    final int _cursorIndexOfImpressionsServer = CursorUtil.getColumnIndexOrThrow(_cursor, "impressionsServer");
                    final int _cursorIndexOfReachServer = CursorUtil.getColumnIndexOrThrow(_cursor, "reachServer");
                    final int _cursorIndexOfTapsForwardServer = CursorUtil.getColumnIndexOrThrow(_cursor, "tapsForwardServer");
                    final int _cursorIndexOfTapsBackServer = CursorUtil.getColumnIndexOrThrow(_cursor, "tapsBackServer");
                    final int _cursorIndexOfExitsServer = CursorUtil.getColumnIndexOrThrow(_cursor, "exitsServer");
                    final int _cursorIndexOfRepliesServer = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesServer");
                    final int _cursorIndexOfCompletionRateServer = CursorUtil.getColumnIndexOrThrow(_cursor, "completionRateServer");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfTimestampLong = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampLong");
                    final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    // The list is presized to the row count; when no row matches, the result is an
                    // empty list, not null.
                    final List<StoryHistoryMedia> _result = new ArrayList<StoryHistoryMedia>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StoryHistoryMedia _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpAccountId;
                        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                        final Long _tmpInstagramId;
                        // isNull is checked first because getInt and getLong return 0 for NULL.
                        // Without the check a missing value could not be told apart from a real
                        // zero; with it, a NULL impressionsServer reads back as null rather than
                        // 0.
                        if (_cursor.isNull(_cursorIndexOfInstagramId)) {
                            _tmpInstagramId = null;
                        } else {
                            _tmpInstagramId = _cursor.getLong(_cursorIndexOfInstagramId);
                        }
                        final String _tmpMediaId;
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _tmpMediaId = null;
                        } else {
                            _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                        }
                        final Integer _tmpImpressionsServer;
                        if (_cursor.isNull(_cursorIndexOfImpressionsServer)) {
                            _tmpImpressionsServer = null;
                        } else {
                            _tmpImpressionsServer = _cursor.getInt(_cursorIndexOfImpressionsServer);
                        }
                        final Integer _tmpReachServer;
                        if (_cursor.isNull(_cursorIndexOfReachServer)) {
                            _tmpReachServer = null;
                        } else {
                            _tmpReachServer = _cursor.getInt(_cursorIndexOfReachServer);
                        }
                        final Integer _tmpTapsForwardServer;
                        if (_cursor.isNull(_cursorIndexOfTapsForwardServer)) {
                            _tmpTapsForwardServer = null;
                        } else {
                            _tmpTapsForwardServer = _cursor.getInt(_cursorIndexOfTapsForwardServer);
                        }
                        final Integer _tmpTapsBackServer;
                        if (_cursor.isNull(_cursorIndexOfTapsBackServer)) {
                            _tmpTapsBackServer = null;
                        } else {
                            _tmpTapsBackServer = _cursor.getInt(_cursorIndexOfTapsBackServer);
                        }
                        final Integer _tmpExitsServer;
                        if (_cursor.isNull(_cursorIndexOfExitsServer)) {
                            _tmpExitsServer = null;
                        } else {
                            _tmpExitsServer = _cursor.getInt(_cursorIndexOfExitsServer);
                        }
                        final Integer _tmpRepliesServer;
                        if (_cursor.isNull(_cursorIndexOfRepliesServer)) {
                            _tmpRepliesServer = null;
                        } else {
                            _tmpRepliesServer = _cursor.getInt(_cursorIndexOfRepliesServer);
                        }
                        final Integer _tmpCompletionRateServer;
                        if (_cursor.isNull(_cursorIndexOfCompletionRateServer)) {
                            _tmpCompletionRateServer = null;
                        } else {
                            _tmpCompletionRateServer = _cursor.getInt(_cursorIndexOfCompletionRateServer);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final Long _tmpTimestampLong;
                        if (_cursor.isNull(_cursorIndexOfTimestampLong)) {
                            _tmpTimestampLong = null;
                        } else {
                            _tmpTimestampLong = _cursor.getLong(_cursorIndexOfTimestampLong);
                        }
                        final String _tmpMediaUrl;
                        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
                            _tmpMediaUrl = null;
                        } else {
                            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                        }
                        final String _tmpThumbnailUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null;
                        } else {
                            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        }
                        final String _tmpMediaType;
                        if (_cursor.isNull(_cursorIndexOfMediaType)) {
                            _tmpMediaType = null;
                        } else {
                            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                        }
                        // Values are passed by position in column-list order, so this argument
                        // order must match the parameter order of the StoryHistoryMedia
                        // constructor.
                        _item = new StoryHistoryMedia(_tmpId,_tmpAccountId,_tmpInstagramId,_tmpMediaId,_tmpImpressionsServer,_tmpReachServer,_tmpTapsForwardServer,_tmpTapsBackServer,_tmpExitsServer,_tmpRepliesServer,_tmpCompletionRateServer,_tmpCreatedAt,_tmpTimestampLong,_tmpMediaUrl,_tmpThumbnailUrl,_tmpMediaType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor on each run frees it while the statement stays bound for
                    // the next invalidation.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<StoryHistoryMedia> getStoryHistoryMetrics(final int id, final long days) {
        // timestampLong >= ? keeps rows at or after the bound. The second argument, named days, is
        // compared directly with timestampLong, so it must be in that column's unit. Passing T
        // keeps a row stamped T and drops one stamped T-1; rows whose timestampLong is NULL never
        // match.
        final String _sql = "SELECT * FROM StoryHistoryMedia WHERE accountId=? AND timestampLong >= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, days);
        // The check runs after binding but before any SQL, so misuse throws before the database is
        // touched.
        __db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread and returns a plain list that is not updated
        // afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Uses the same name-based mapping as the live query, so both mapping blocks must
            // change together when a column is added.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfInstagramId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramId");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfImpressionsServer = CursorUtil.getColumnIndexOrThrow(_cursor, "impressionsServer");
            final int _cursorIndexOfReachServer = CursorUtil.getColumnIndexOrThrow(_cursor, "reachServer");
            final int _cursorIndexOfTapsForwardServer = CursorUtil.getColumnIndexOrThrow(_cursor, "tapsForwardServer");
            final int _cursorIndexOfTapsBackServer = CursorUtil.getColumnIndexOrThrow(_cursor, "tapsBackServer");
            final int _cursorIndexOfExitsServer = CursorUtil.getColumnIndexOrThrow(_cursor, "exitsServer");
            final int _cursorIndexOfRepliesServer = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesServer");
            final int _cursorIndexOfCompletionRateServer = CursorUtil.getColumnIndexOrThrow(_cursor, "completionRateServer");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfTimestampLong = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampLong");
            final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final List<StoryHistoryMedia> _result = new ArrayList<StoryHistoryMedia>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StoryHistoryMedia _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpAccountId;
                _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                final Long _tmpInstagramId;
                // Uses the same NULL-before-read check as the live query, so absent values come
                // back as null, not 0 or an empty value.
                if (_cursor.isNull(_cursorIndexOfInstagramId)) {
                    _tmpInstagramId = null;
                } else {
                    _tmpInstagramId = _cursor.getLong(_cursorIndexOfInstagramId);
                }
                final String _tmpMediaId;
                if (_cursor.isNull(_cursorIndexOfMediaId)) {
                    _tmpMediaId = null;
                } else {
                    _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                }
                final Integer _tmpImpressionsServer;
                if (_cursor.isNull(_cursorIndexOfImpressionsServer)) {
                    _tmpImpressionsServer = null;
                } else {
                    _tmpImpressionsServer = _cursor.getInt(_cursorIndexOfImpressionsServer);
                }
                final Integer _tmpReachServer;
                if (_cursor.isNull(_cursorIndexOfReachServer)) {
                    _tmpReachServer = null;
                } else {
                    _tmpReachServer = _cursor.getInt(_cursorIndexOfReachServer);
                }
                final Integer _tmpTapsForwardServer;
                if (_cursor.isNull(_cursorIndexOfTapsForwardServer)) {
                    _tmpTapsForwardServer = null;
                } else {
                    _tmpTapsForwardServer = _cursor.getInt(_cursorIndexOfTapsForwardServer);
                }
                final Integer _tmpTapsBackServer;
                if (_cursor.isNull(_cursorIndexOfTapsBackServer)) {
                    _tmpTapsBackServer = null;
                } else {
                    _tmpTapsBackServer = _cursor.getInt(_cursorIndexOfTapsBackServer);
                }
                final Integer _tmpExitsServer;
                if (_cursor.isNull(_cursorIndexOfExitsServer)) {
                    _tmpExitsServer = null;
                } else {
                    _tmpExitsServer = _cursor.getInt(_cursorIndexOfExitsServer);
                }
                final Integer _tmpRepliesServer;
                if (_cursor.isNull(_cursorIndexOfRepliesServer)) {
                    _tmpRepliesServer = null;
                } else {
                    _tmpRepliesServer = _cursor.getInt(_cursorIndexOfRepliesServer);
                }
                final Integer _tmpCompletionRateServer;
                if (_cursor.isNull(_cursorIndexOfCompletionRateServer)) {
                    _tmpCompletionRateServer = null;
                } else {
                    _tmpCompletionRateServer = _cursor.getInt(_cursorIndexOfCompletionRateServer);
                }
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final Long _tmpTimestampLong;
                if (_cursor.isNull(_cursorIndexOfTimestampLong)) {
                    _tmpTimestampLong = null;
                } else {
                    _tmpTimestampLong = _cursor.getLong(_cursorIndexOfTimestampLong);
                }
                final String _tmpMediaUrl;
                if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
                    _tmpMediaUrl = null;
                } else {
                    _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                }
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpMediaType;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                }
                // Arguments follow the same positional order as the live query's constructor call.
                _item = new StoryHistoryMedia(_tmpId,_tmpAccountId,_tmpInstagramId,_tmpMediaId,_tmpImpressionsServer,_tmpReachServer,_tmpTapsForwardServer,_tmpTapsBackServer,_tmpExitsServer,_tmpRepliesServer,_tmpCompletionRateServer,_tmpCreatedAt,_tmpTimestampLong,_tmpMediaUrl,_tmpThumbnailUrl,_tmpMediaType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first; the query object is then released right away, unlike in
            // the live query, because it is used only once.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns no converters because every column is bound as a number or a String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
