/*
 * Room-style data access for saved account tags in the LocalAccountTagItem table: a prepared
 * insert adapter, a delete adapter keyed on name and a full-table query share one RoomDatabase.
 * Writes run inside a transaction that is marked successful only after the adapter call returns,
 * so a thrown exception rolls the write back. insertTag wraps the interface's default method so
 * everything it does happens as one transaction.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.symero.planyourgramScheduler.data.model.tag.LocalAccountTagItem;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AccountTagDao_Impl implements AccountTagDao {
   private final RoomDatabase __db;
   /**
    * Uses INSERT OR REPLACE, so inserting a tag whose primary key already exists overwrites that
    * row instead of failing.
    */
   private final EntityInsertionAdapter __insertionAdapterOfLocalAccountTagItem;
   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalAccountTagItem;

   public AccountTagDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfLocalAccountTagItem = new EntityInsertionAdapter(database) {
         public String createQuery() {
            return "INSERT OR REPLACE INTO `LocalAccountTagItem` (`name`,`username`,`pictureUrl`,`savedTimestamp`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            this.bind(statement, (LocalAccountTagItem)value);
         }

         public void bind(SupportSQLiteStatement statement, LocalAccountTagItem value) {
            // name and username are bound without null checks, so both must be non-null;
            // pictureUrl may be null and is stored as SQL NULL.
            statement.bindString(1, value.getName());
            statement.bindString(2, value.getUsername());
            if (value.getPictureUrl() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getPictureUrl());
            }

            statement.bindLong(4, value.getSavedTimestamp());
         }
      };
      this.__deletionAdapterOfLocalAccountTagItem = new EntityDeletionOrUpdateAdapter(database) {
         public String createQuery() {
            // Deletes by name alone, so any tag object with the same name removes the stored row
            // regardless of its other fields.
            return "DELETE FROM `LocalAccountTagItem` WHERE `name` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            this.bind(statement, (LocalAccountTagItem)value);
         }

         public void bind(SupportSQLiteStatement statement, LocalAccountTagItem value) {
            statement.bindString(1, value.getName());
         }
      };
   }

   /**
    * Empty because this DAO binds only strings and longs and needs no type converters.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public void insert(LocalAccountTagItem item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfLocalAccountTagItem.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         // endTransaction in finally commits only if setTransactionSuccessful was reached;
         // otherwise the insert is rolled back.
         this.__db.endTransaction();
      }

   }

   public void deleteTag(LocalAccountTagItem tag) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle binds the tag's name and runs the delete; the count of removed rows it returns
         // is discarded.
         this.__deletionAdapterOfLocalAccountTagItem.handle(tag);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public List getSavedAccounts() {
      // There is no ORDER BY, so rows come back in whatever order SQLite returns them; callers
      // needing newest first must sort the list themselves, for example with
      // SavedTimestampComparator.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalAccountTagItem", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      List accounts;
      try {
         int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
         int _cursorIndexOfUsername = CursorUtil.getColumnIndex(_cursor, "username");
         int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndex(_cursor, "pictureUrl");
         int _cursorIndexOfSavedTimestamp = CursorUtil.getColumnIndex(_cursor, "savedTimestamp");
         // Presized to the cursor's row count; each row becomes one LocalAccountTagItem, with a
         // NULL pictureUrl read back as null.
         List _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpName = _cursor.getString(_cursorIndexOfName);
            String _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
               _tmpPictureUrl = null;
            } else {
               _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }

            long _tmpSavedTimestamp = _cursor.getLong(_cursorIndexOfSavedTimestamp);
            LocalAccountTagItem _item = new LocalAccountTagItem(_tmpName, _tmpUsername, _tmpPictureUrl, _tmpSavedTimestamp);
            _result.add(_item);
         }

         accounts = _result;
      } finally {
         // Closing the cursor and releasing the pooled query in finally happens even if reading a
         // row throws.
         _cursor.close();
         _statement.release();
      }

      return accounts;
   }

   // Runs the interface's default insertTag inside a single transaction.
   public void insertTag(LocalAccountTagItem item) {
      this.__db.beginTransaction();

      try {
         AccountTagDao.super.insertTag(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
