/*
 * Stores and reads FbHashtagItem rows in the fb_page_hashtag table of a Room database, behind the
 * FbPageHashTagDAO interface. The constructor builds one insertion adapter, one deletion adapter
 * and one shared delete-all statement on the same database, and each write method wraps its call
 * in a transaction on that database. Each read method acquires a RoomSQLiteQuery, walks the cursor
 * and copies columns, looked up by name, into new items. It then closes the cursor and releases
 * the query in a finally block.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.symero.planyourgramScheduler.model.FbHashtagItem;

import java.util.ArrayList;
import java.util.List;

public class FbPageHashTagDAO_Impl implements FbPageHashTagDAO {
    private final RoomDatabase __db;
    /**
     * Binds the five fields in the same order as the column list of the INSERT below. A row that
     * conflicts with an existing one on a key or unique constraint replaces it rather than making
     * the insert fail.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFbHashtagItem;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFbHashtagItem;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FbPageHashTagDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFbHashtagItem = new EntityInsertionAdapter<FbHashtagItem>(__db) {
            public void bind(SupportSQLiteStatement stmt, FbHashtagItem value) {
                // Placeholder indexes are 1-based and must follow the column order in createQuery;
                // a null field is bound as SQL NULL because bindString cannot take null.
                if (value.userInstaID == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userInstaID);
                }

                if (value.hashTagCatId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.hashTagCatId);
                }

                if (value.hashTagCategoryName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.hashTagCategoryName);
                }

                if (value.hashTagId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.hashTagId);
                }

                if (value.hashtagText == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.hashtagText);
                }

            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `fb_page_hashtag`(`user_insta_id`,`hashtag_cat_id`,`hashtag_category_name`,`hashtag_id`,`hashtag_text`) VALUES (?,?,?,?,?)";
            }
        };
        // Matches on hashtag_id alone, so the other fields of the passed item play no part in the
        // delete.
        this.__deletionAdapterOfFbHashtagItem = new EntityDeletionOrUpdateAdapter<FbHashtagItem>(__db) {
            public void bind(SupportSQLiteStatement stmt, FbHashtagItem value) {
                // A null hashTagId binds NULL, and `hashtag_id = NULL` is never true in SQL, so
                // such an item deletes nothing.
                if (value.hashTagId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.hashTagId);
                }

            }

            @Override
            public String createQuery() {
                return "DELETE FROM `fb_page_hashtag` WHERE `hashtag_id` = ?";
            }
        };
        // One compiled statement is reused across calls; deleteAll must acquire it and release it
        // again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM fb_page_hashtag";
                return _query;
            }
        };
    }

    @Override
    public void insert(FbHashtagItem... fbHashtagItems) {
        // The transaction makes the batch all-or-nothing: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfFbHashtagItem.insert(fbHashtagItems);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void insertAll(List<FbHashtagItem> fbHashtagItems) {
        // Same all-or-nothing transaction as insert, over a List instead of varargs.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfFbHashtagItem.insert(fbHashtagItems);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void delete(FbHashtagItem fbHashtagItem) {
        // endTransaction in finally commits only when setTransactionSuccessful was reached, and
        // otherwise rolls back.
        this.__db.beginTransaction();

        try {
            this.__deletionAdapterOfFbHashtagItem.handle(fbHashtagItem);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }

    }

    @Override
    public List<FbHashtagItem> getAllHashtag() {
        String _sql = "SELECT * FROM fb_page_hashtag";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        Cursor _cursor = this.__db.query(_statement);

        List _list;
        try {
            // Indexes are resolved once before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing from the result.
            int _cursorIndexOfUserInstaID = _cursor.getColumnIndexOrThrow("user_insta_id");
            int _cursorIndexOfHashTagCatId = _cursor.getColumnIndexOrThrow("hashtag_cat_id");
            int _cursorIndexOfHashTagCategoryName = _cursor.getColumnIndexOrThrow("hashtag_category_name");
            int _cursorIndexOfHashTagId = _cursor.getColumnIndexOrThrow("hashtag_id");
            int _cursorIndexOfHashtagText = _cursor.getColumnIndexOrThrow("hashtag_text");
            // Sized from the row count so the list does not grow while filling.
            List _result = new ArrayList(_cursor.getCount());

            while(true) {
                // The loop ends when moveToNext returns false, so an empty table yields an empty
                // list, never null.
                if (!_cursor.moveToNext()) {
                    _list = _result;
                    break;
                }

                FbHashtagItem _item = new FbHashtagItem();
                // getString returns null for a NULL column, so null fields survive a round trip
                // through insert.
                _item.userInstaID = _cursor.getString(_cursorIndexOfUserInstaID);
                _item.hashTagCatId = _cursor.getString(_cursorIndexOfHashTagCatId);
                _item.hashTagCategoryName = _cursor.getString(_cursorIndexOfHashTagCategoryName);
                _item.hashTagId = _cursor.getString(_cursorIndexOfHashTagId);
                _item.hashtagText = _cursor.getString(_cursorIndexOfHashtagText);
                _result.add(_item);
            }
        } finally {
            // Runs on success and on exception, so neither the cursor nor the pooled query leaks.
            _cursor.close();
            _statement.release();
        }

        return _list;
    }

    @Override
    public List<FbHashtagItem> getFbHashtagsList(String hashTagCatId) {
        String _sql = "SELECT * FROM fb_page_hashtag where hashtag_cat_id = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null category binds NULL, and `hashtag_cat_id = NULL` matches no row, so the result is
        // an empty list.
        if (hashTagCatId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, hashTagCatId);
        }

        Cursor _cursor = this.__db.query(_statement);

        List _list;
        try {
            // Same column-by-name mapping as getAllHashtag, applied only to rows of the given
            // category.
            int _cursorIndexOfUserInstaID = _cursor.getColumnIndexOrThrow("user_insta_id");
            int _cursorIndexOfHashTagCatId = _cursor.getColumnIndexOrThrow("hashtag_cat_id");
            int _cursorIndexOfHashTagCategoryName = _cursor.getColumnIndexOrThrow("hashtag_category_name");
            int _cursorIndexOfHashTagId = _cursor.getColumnIndexOrThrow("hashtag_id");
            int _cursorIndexOfHashtagText = _cursor.getColumnIndexOrThrow("hashtag_text");
            List _result = new ArrayList(_cursor.getCount());

            while(true) {
                if (!_cursor.moveToNext()) {
                    _list = _result;
                    break;
                }

                FbHashtagItem _item = new FbHashtagItem();
                _item.userInstaID = _cursor.getString(_cursorIndexOfUserInstaID);
                _item.hashTagCatId = _cursor.getString(_cursorIndexOfHashTagCatId);
                _item.hashTagCategoryName = _cursor.getString(_cursorIndexOfHashTagCategoryName);
                _item.hashTagId = _cursor.getString(_cursorIndexOfHashTagId);
                _item.hashtagText = _cursor.getString(_cursorIndexOfHashtagText);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _list;
    }

    @Override
    public List<String> getHashtagCategoryList() {
        String _sql = "SELECT DISTINCT hashtag_cat_id FROM fb_page_hashtag";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        Cursor _cursor = this.__db.query(_statement);

        List _list;
        try {
            // Only one column is selected, so each value is read at index 0.
            List _result = new ArrayList(_cursor.getCount());

            while(true) {
                if (!_cursor.moveToNext()) {
                    _list = _result;
                    break;
                }

                // SQLite's DISTINCT treats all NULLs as one value, so rows without a category add
                // at most one null entry.
                String _item = _cursor.getString(0);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _list;
    }
}
