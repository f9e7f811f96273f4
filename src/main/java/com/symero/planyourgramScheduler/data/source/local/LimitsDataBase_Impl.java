/*
 * Concrete Room database for the workspace limits store. The delegate built in createOpenHelper
 * creates, validates, migrates and opens the single WorkspaceLimitation table. On open it records
 * the connection, starts the invalidation tracker and then forwards lifecycle events to registered
 * callbacks. The DAO is created lazily once per instance, and clearAllTables empties the table in
 * a transaction before compacting the file.
 */
package com.symero.planyourgramScheduler.data.source.local;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.symero.planyourgramScheduler.data.source.local.dao.WorkspaceLimitationDao;
import com.symero.planyourgramScheduler.data.source.local.dao.WorkspaceLimitationDao_LimitsDataBase_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LimitsDataBase_Impl extends LimitsDataBase {
  /**
   * Volatile so the unlocked first check in workspaceLimitationDao sees a fully built DAO
   * published by another thread.
   */
  private volatile WorkspaceLimitationDao _workspaceLimitationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 5 must match the @Database version; an older file triggers migration, or the
    // destructive path through dropAllTables and createAllTables if the configuration allows it.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase connection) {
        // Four NOT NULL INTEGER columns with id as primary key; this must agree with
        // onValidateSchema, or every open fails validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkspaceLimitation` (`id` INTEGER NOT NULL, `monthCount` INTEGER NOT NULL, `postedInMonthCount` INTEGER NOT NULL, `lastShownCountDownTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which Room compares at open with the hash passed
        // to RoomOpenHelper to catch a schema change made without a version bump.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0b2d28b80b2608c6d1db1f8d4dde266')");
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase connection) {
        // Runs before any migration so FTS sync triggers don't fire while tables change.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase connection) {
        connection.execSQL("DROP TABLE IF EXISTS `WorkspaceLimitation`");
        // After the drop, each registered callback learns that data was destroyed.
        List callbacks = LimitsDataBase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback _item : (List<RoomDatabase.Callback>) callbacks) {
            _item.onDestructiveMigration(connection);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase connection) {
        List callbacks = LimitsDataBase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback _item : (List<RoomDatabase.Callback>) callbacks) {
            _item.onCreate(connection);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase connection) {
        // Connection and change tracking are set up before user callbacks run, so callbacks can
        // already query and observe the table.
        LimitsDataBase_Impl.this.mDatabase = connection;
        LimitsDataBase_Impl.this.internalInitInvalidationTracker(connection);
        List callbacks = LimitsDataBase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback _item : (List<RoomDatabase.Callback>) callbacks) {
            _item.onOpen(connection);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase connection) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        // Each Column gives name, type, not-null flag, primary key position (1 for id, 0
        // otherwise) and no default.
        HashMap _columnsWorkspaceLimitation = new HashMap<>(4);
        _columnsWorkspaceLimitation.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkspaceLimitation.put("monthCount", new androidx.room.util.TableInfo.Column("monthCount", "INTEGER", true, 0, null, 1));
        _columnsWorkspaceLimitation.put("postedInMonthCount", new androidx.room.util.TableInfo.Column("postedInMonthCount", "INTEGER", true, 0, null, 1));
        _columnsWorkspaceLimitation.put("lastShownCountDownTime",
                new androidx.room.util.TableInfo.Column("lastShownCountDownTime", "INTEGER", true, 0, null, 1)); HashSet _foreignKeysWorkspaceLimitation = new HashSet(0);
        HashSet _indicesWorkspaceLimitation = new HashSet<>(0);
        androidx.room.util.TableInfo _infoWorkspaceLimitation = new androidx.room.util.TableInfo("WorkspaceLimitation", _columnsWorkspaceLimitation, _foreignKeysWorkspaceLimitation, _indicesWorkspaceLimitation);
        androidx.room.util.TableInfo _existingWorkspaceLimitation = androidx.room.util.TableInfo.read(connection, "WorkspaceLimitation");
        // Any difference in columns, types, keys or indices fails the open with a message showing
        // the expected and found table.
        if (!_infoWorkspaceLimitation.equals(_existingWorkspaceLimitation)) {
          return new RoomOpenHelper.ValidationResult(false,
                  "WorkspaceLimitation(com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation).\n Expected:\n"
                  + _infoWorkspaceLimitation + "\n Found:\n" + _existingWorkspaceLimitation);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0b2d28b80b2608c6d1db1f8d4dde266", "d3cfbc1d111be6a8017b9a1c70a8bece");
    Context context = config.context;
    // The SQLite helper gets the configured file name and the RoomOpenHelper as its callback, so
    // create, upgrade and open events reach the delegate above.
    SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap _shadowTablesMap = new HashMap<>(0);
    HashMap _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WorkspaceLimitation");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main thread queries were allowed.
    super.assertNotMainThread();
    SupportSQLiteDatabase _connection = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _connection.execSQL("DELETE FROM `WorkspaceLimitation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, so the log is checkpointed even if the delete
      // failed; VACUUM cannot run inside a transaction, hence the inTransaction check.
      _connection.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_connection.inTransaction()) {
        _connection.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap _typeConvertersMap = new HashMap<>();
    // Lists the converters the DAO's generated code needs, so Room can check that each is
    // supplied.
    _typeConvertersMap.put(WorkspaceLimitationDao.class, WorkspaceLimitationDao_LimitsDataBase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public WorkspaceLimitationDao workspaceLimitationDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the
    // synchronized re-check ensures one instance per database.
    if (_workspaceLimitationDao != null) {
      return _workspaceLimitationDao;
    }
    synchronized (this) {
      if (_workspaceLimitationDao == null) {
        _workspaceLimitationDao = new WorkspaceLimitationDao_LimitsDataBase_Impl(this);
      }
      return _workspaceLimitationDao;
    }
  }

}
