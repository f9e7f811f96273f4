/*
 * Reads and writes BrandRole rows, each linking a brand id, a user id and a nullable role name.
 * Each role is identified by its brandId and userId pair, which the update statement uses to find
 * rows. Every write opens its own transaction. A batch insert or update therefore commits all of
 * its items, or none of them if one fails. The two deletes reuse compiled statements that are
 * acquired and then released in a finally block. getBrandRoles rebuilds every row into a new list.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.symero.planyourgramScheduler.data.model.user.brand.BrandRole;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BrandRoleDao_Impl implements BrandRoleDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BrandRole> __insertionAdapterOfBrandRole;

    /**
     * Updates an existing row found by its brandId and userId pair; it never inserts a missing
     * row.
     */
    private final EntityDeletionOrUpdateAdapter<BrandRole> __updateAdapterOfBrandRole;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByBrandId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BrandRoleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBrandRole = new EntityInsertionAdapter<BrandRole>(__db) {
            @Override
            public String createQuery() {
                // A role that conflicts with an existing row replaces it, so inserting the same
                // list twice does not fail.
                return "INSERT OR REPLACE INTO `BrandRole` (`brandId`,`roleName`,`userId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final BrandRole value) {
                stmt.bindLong(1, value.getBrandId());
                // The role name may be null and is stored as SQL NULL, and getBrandRoles reads it
                // back as null.
                if (value.getRoleName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRoleName());
                }
                stmt.bindLong(3, value.getUserId());
            }
        };
        this.__updateAdapterOfBrandRole = new EntityDeletionOrUpdateAdapter<BrandRole>(__db) {
            @Override
            public String createQuery() {
                // The WHERE values are taken from the same object as the SET values, so this
                // update cannot move a role to another brand or user. A role with no matching row
                // is left alone, and a constraint conflict aborts the statement.
                return "UPDATE OR ABORT `BrandRole` SET `brandId` = ?,`roleName` = ?,`userId` = ? WHERE `brandId` = ? AND `userId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final BrandRole value) {
                stmt.bindLong(1, value.getBrandId());
                if (value.getRoleName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRoleName());
                }
                stmt.bindLong(3, value.getUserId());
                // For example, a role with brandId 7 and userId 3 binds "WHERE brandId = 7 AND
                // userId = 3", and only its roleName changes in effect.
                stmt.bindLong(4, value.getBrandId());
                stmt.bindLong(5, value.getUserId());
            }
        };
        this.__preparedStmtOfDeleteByBrandId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BrandRole WHERE brandId = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BrandRole";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertBrandRoles(final List<BrandRole> role) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All items are inserted inside one transaction, so an exception on any item rolls
            // back the whole list.
            this.__insertionAdapterOfBrandRole.insert((Iterable)role);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final List<BrandRole> roles) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the update once for each role; the count of changed rows that handleMultiple
            // returns is ignored.
            this.__updateAdapterOfBrandRole.handleMultiple((Iterable)roles);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByBrandId(final int id) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByBrandId.acquire();
        final int _argIndex = 1;
        // The id is widened to long because SQLite binds all integers as 64-bit values.
        _stmt.bindLong(_argIndex, (long)id);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            }
            finally {
                this.__db.endTransaction();
            }
        }
        finally {
            this.__preparedStmtOfDeleteByBrandId.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            }
            finally {
                this.__db.endTransaction();
            }
        }
        finally {
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<BrandRole> getBrandRoles() {
        final String _sql = "SELECT * FROM BrandRole";
        // This query has no placeholders, so the pooled statement is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // The list is sized from the cursor's row count; an empty table yields an empty list,
            // never null.
            final List<BrandRole> _result = new ArrayList<BrandRole>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpBrandId;
                _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
                final String _tmpRoleName;
                if (_cursor.isNull(_cursorIndexOfRoleName)) {
                    _tmpRoleName = null;
                }
                else {
                    _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
                }
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final BrandRole _item = new BrandRole(_tmpBrandId, _tmpRoleName, _tmpUserId);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
}
