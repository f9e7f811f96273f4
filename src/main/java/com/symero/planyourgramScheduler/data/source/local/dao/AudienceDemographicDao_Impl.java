/*
 * Room-style implementation of AudienceDemographicDao over the AudienceDemographic table. Rows are
 * written through an INSERT OR REPLACE adapter and read by name, either once or through LiveData
 * that Room re-queries when the table changes; two shared prepared statements delete by account or
 * delete everything. The value column holds the row's String-to-Integer map as JSON, written with
 * StatusConverter.mapIntToString and read with stringToIntMap, so an empty map is stored as NULL
 * and read back as null. Every write runs in a transaction that commits only after the statement
 * succeeds.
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

import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class AudienceDemographicDao_Impl implements AudienceDemographicDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertionAdapterOfAudienceDemographic;
   /**
    * Shared statements are compiled once and reused: acquire hands one out, and release must be
    * called in finally so the next call can reuse it.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   private final SharedSQLiteStatement __preparedStmtOfDelete;
   private final StatusConverter __statusConverter = new StatusConverter();

   public AudienceDemographicDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfAudienceDemographic = new EntityInsertionAdapter(database) {
         public String createQuery() {
            return "INSERT OR REPLACE INTO `AudienceDemographic` (`id`,`accountId`,`name`,`period`,`value`,`title`,`description`,`total`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            this.bind(statement, (AudienceDemographic)value);
         }

         public void bind(SupportSQLiteStatement statement, AudienceDemographic value) {
            // id is bound without a null check, so it must be non-null; the nullable Integer and
            // String fields map to SQL NULL when absent.
            statement.bindString(1, value.getId());
            if (value.getAccountId() == null) {
               statement.bindNull(2);
            } else {
               // accountId and total are widened to long for binding but read back with getInt, so
               // their values must fit in an int.
               statement.bindLong(2, (long)value.getAccountId());
            }

            if (value.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getName());
            }

            if (value.getPeriod() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getPeriod());
            }

            String _tmp = AudienceDemographicDao_Impl.this.__statusConverter.mapIntToString(value.getValue());
            if (_tmp == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp);
            }

            if (value.getTitle() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getTitle());
            }

            if (value.getDescription() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getDescription());
            }

            if (value.getTotal() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)value.getTotal());
            }

         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM AudienceDemographic";
         }
      };
      this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
         public String createQuery() {
            // The bound id is matched against accountId, so one call removes every row for that
            // account, not a single row.
            return "DELETE FROM AudienceDemographic WHERE accountId=?";
         }
      };
   }

   /**
    * Empty list: the only converter in use is the StatusConverter field this class creates itself.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public void insert(List dataList) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The whole list is inserted in one transaction, so a failure on any element rolls all of
         // them back; rows with a conflicting key are replaced.
         this.__insertionAdapterOfAudienceDemographic.insert((Iterable)dataList);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public List getAudienceDemographicEntity(String name) {
      // Acquires a pooled query with one argument slot; it is released in the finally below after
      // the cursor is read.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AudienceDemographic WHERE name=?", 1);
      _statement.bindString(1, name);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      List demographics;
      try {
         // Column indexes are looked up by name once, before the loop, and reused for every row.
         int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
         int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(_cursor, "accountId");
         int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
         int _cursorIndexOfPeriod = CursorUtil.getColumnIndex(_cursor, "period");
         int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
         int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
         int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
         // Presized to the row count; a name with no matching rows gives an empty list, not null.
         List _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpId = _cursor.getString(_cursorIndexOfId);
            Integer _tmpAccountId;
            // NULL is checked before getInt because getInt on a NULL column gives 0, which could
            // not be told apart from a real account id of 0.
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
               _tmpAccountId = null;
            } else {
               _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpPeriod;
            if (_cursor.isNull(_cursorIndexOfPeriod)) {
               _tmpPeriod = null;
            } else {
               _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            }

            Map _tmpValue;
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfValue);
            }

            // A NULL value column passes null to stringToIntMap, which returns null; non-empty
            // text is parsed as JSON, e.g. {"a":5} becomes a map with a=5.
            _tmpValue = this.__statusConverter.stringToIntMap(_tmp);
            String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            Integer _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
               _tmpTotal = null;
            } else {
               _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            }

            AudienceDemographic _item = new AudienceDemographic(_tmpId, _tmpAccountId, _tmpName, _tmpPeriod, _tmpValue, _tmpTitle, _tmpDescription, _tmpTotal);
            _result.add(_item);
         }

         demographics = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return demographics;
   }

   public LiveData getAudienceDemographicEntityLive(String name) {
      // Unlike the one-shot query, this statement is not released after reading, because the
      // LiveData re-runs the same bound query each time it refreshes.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AudienceDemographic WHERE name=?", 1);
      _statement.bindString(1, name);
      // Observes only the AudienceDemographic table: every write to it, including inserts and
      // deletes through this DAO, makes Room run call again and post the new list; false means the
      // query is not wrapped in a transaction.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"AudienceDemographic"}, false, new Callable() {
         // The statement is released only when this Callable is garbage collected, since it stays
         // in use for as long as the LiveData may refresh.
         protected void finalize() {
            _statement.release();
         }

         public List call() {
            // Runs on each refresh; the cursor is closed per run, while the statement stays bound
            // to the name given at creation.
            Cursor _cursor = DBUtil.query(AudienceDemographicDao_Impl.this.__db, _statement, false);

            List demographics;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
               int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(_cursor, "accountId");
               int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
               int _cursorIndexOfPeriod = CursorUtil.getColumnIndex(_cursor, "period");
               int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
               int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);
                  Integer _tmpAccountId;
                  if (_cursor.isNull(_cursorIndexOfAccountId)) {
                     _tmpAccountId = null;
                  } else {
                     _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpPeriod;
                  if (_cursor.isNull(_cursorIndexOfPeriod)) {
                     _tmpPeriod = null;
                  } else {
                     _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
                  }

                  Map _tmpValue;
                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfValue);
                  }

                  // Same JSON decoding as the one-shot query, through the outer class's converter
                  // instance.
                  _tmpValue = AudienceDemographicDao_Impl.this.__statusConverter.stringToIntMap(_tmp);
                  String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }

                  Integer _tmpTotal;
                  if (_cursor.isNull(_cursorIndexOfTotal)) {
                     _tmpTotal = null;
                  } else {
                     _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                  }

                  AudienceDemographic _item = new AudienceDemographic(_tmpId, _tmpAccountId, _tmpName, _tmpPeriod, _tmpValue, _tmpTitle, _tmpDescription, _tmpTotal);
                  _result.add(_item);
               }

               demographics = _result;
            } finally {
               _cursor.close();
            }

            return demographics;
         }
      });
   }

   public void delete(int id) {
      this.__db.assertNotSuspendingTransaction();
      // Acquires the shared statement outside the transaction and releases it in the outer
      // finally, so it goes back to the pool even if beginning the transaction throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
      _stmt.bindLong(1, (long)id);

      try {
         this.__db.beginTransaction();

         try {
            // execute runs the DELETE and reports no count; deleting an account that has no rows
            // is not an error.
            _stmt.execute();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDelete.release(_stmt);
      }

   }

   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // Same acquire, transaction and release sequence as delete, but with no argument to bind.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();

      try {
         this.__db.beginTransaction();

         try {
            // Removes every row in the table, for all accounts and names.
            _stmt.execute();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }
}
