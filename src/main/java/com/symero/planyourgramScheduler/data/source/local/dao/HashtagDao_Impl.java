/*
 * Stores hashtags in a Room table whose five fields are all nullable. It offers a bulk INSERT OR
 * REPLACE, deletes by id, by tagGroupId or of every row, a full-table read, and a single-row
 * lookup. Each write runs in its own transaction. The two update methods wrap the HashtagDao
 * interface's default bodies in one outer transaction, so every database call those bodies make
 * through this DAO nests inside it and commits or rolls back as one unit. Readers map columns by
 * name and keep SQL NULL as null for every field.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.hashtags.Hashtag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HashtagDao_Impl implements HashtagDao {
    // Database shared by the adapter, the delete statements and both readers.
    private final RoomDatabase __db;

    // One insert adapter serves both single and list inserts; only insertList uses it here.
    private final EntityInsertionAdapter __insertionAdapterOfHashtag;

    // Each delete statement below is compiled once and reused between calls through acquire and
    // release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteWholeGroup;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HashtagDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds a Hashtag to the five placeholders in the column order id, content, createdAt,
        // tagGroupId, updatedAt.
        this.__insertionAdapterOfHashtag = new EntityInsertionAdapter<Hashtag>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts with an existing one on the table's key or a unique
                // constraint replaces it, so re-inserting a hashtag overwrites its old values.
                return "INSERT OR REPLACE INTO `Hashtag` (`id`,`content`,`createdAt`,`tagGroupId`,`updatedAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Hashtag value) {
                // id and tagGroupId are boxed Integers. Checking for null first binds SQL NULL
                // instead of unboxing, which would throw a NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // String fields follow the same rule: null is bound as NULL, and any other value
                // is bound as text.
                if (value.getContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContent());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreatedAt());
                }
                if (value.getTagGroupId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getTagGroupId());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdatedAt());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Hashtag WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWholeGroup = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Hashtag WHERE tagGroupId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Hashtag";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertList(List<Hashtag> hashtagList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the elements one after another inside the single transaction, so an
            // exception on any element rolls back the whole list. An empty list commits with no
            // change.
            __insertionAdapterOfHashtag.insert((Iterable) hashtagList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the interface's default implementation inside one transaction.
    @Override
    public void updateSetsHashtags(int id, List<Hashtag> hashtagList) {
        // No suspending-transaction check here, unlike the single-statement methods. Nested begin
        // and end calls only commit when this outer endTransaction runs after success is set.
        __db.beginTransaction();
        try {
            HashtagDao.super.updateSetsHashtags(id, hashtagList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the interface's default implementation inside one transaction.
    @Override
    public void updateWholeList(List<Hashtag> hashtagList) {
        // A failure anywhere in the default body skips setTransactionSuccessful, so none of its
        // changes are kept.
        __db.beginTransaction();
        try {
            HashtagDao.super.updateWholeList(hashtagList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // acquire reuses the cached statement, and the outer finally hands it back even when the
        // delete throws.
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
    public void deleteWholeGroup(int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWholeGroup.acquire();
        int _argIndex = 1;
        // Binds the group id; every hashtag with that tagGroupId is removed. A group with no rows
        // deletes nothing and is not an error.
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
            __preparedStmtOfDeleteWholeGroup.release(_stmt);
        }
    }

    @Override
    public void deleteById(int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Binds the row id to the single placeholder; deleting an id that is absent changes
        // nothing.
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

    @Override
    public List<Hashtag> getHashtags() {
        // No ORDER BY, so row order is whatever SQLite returns.
        final String _sql = "SELECT * FROM Hashtag";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfTagGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagGroupId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Pre-sized to the row count; an empty table gives an empty list.
            final List<Hashtag> _result = new ArrayList<Hashtag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Hashtag _item;
                final Integer _tmpId;
                // getInt would turn NULL into 0, so this check keeps a missing id distinct from an
                // id of 0. tagGroupId is read the same way.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final Integer _tmpTagGroupId;
                if (_cursor.isNull(_cursorIndexOfTagGroupId)) {
                    _tmpTagGroupId = null;
                } else {
                    _tmpTagGroupId = _cursor.getInt(_cursorIndexOfTagGroupId);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                // Constructor arguments follow the same order as the insert's column list.
                _item = new Hashtag(_tmpId,_tmpContent,_tmpCreatedAt,_tmpTagGroupId,_tmpUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to Room's pool right after the cursor closes, on both the normal
            // and the exception path.
            _statement.release();
        }
    }

    @Override
    public Hashtag getHashtagSet(String name) {
        // The placeholder is matched against the id column, and the caller's name argument is what
        // gets bound to it.
        final String _sql = "SELECT * FROM Hashtag Where id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, name);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfTagGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagGroupId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final Hashtag _result;
            // Only the first matching row is read. No match returns null rather than throwing.
            if(_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final Integer _tmpTagGroupId;
                if (_cursor.isNull(_cursorIndexOfTagGroupId)) {
                    _tmpTagGroupId = null;
                } else {
                    _tmpTagGroupId = _cursor.getInt(_cursorIndexOfTagGroupId);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _result = new Hashtag(_tmpId,_tmpContent,_tmpCreatedAt,_tmpTagGroupId,_tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Cursor and query are released here whether a row was found or not.
            _statement.release();
        }
    }
}
