package com.symero.planyourgramScheduler.data.source.local;

import android.content.Context;

import androidx.compose.ui.input.pointer.l_2;
import androidx.room.c0_2;
import androidx.room.g0_2;
import androidx.room.h0_2;
import androidx.room.h_2;
import androidx.room.i0_2;
import androidx.room.s_2;
import androidx.sqlite.db.framework.f_2;

import com.symero.planyourgramScheduler.data.source.local.dao.WorkspaceLimitationDao;
import com.symero.planyourgramScheduler.data.source.local.dao.WorkspaceLimitationDao_LimitsDataBase_Impl;

import d5.b_2;
import d5.c_2;
import d5.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LimitsDataBase_Impl extends LimitsDataBase {
  /**
   * Volatile so the double-checked lazy creation in workspaceLimitationDao publishes a fully built
   * DAO to other threads.
   */
  private volatile WorkspaceLimitationDao _workspaceLimitationDao;

  @Override
  public e_2 createOpenHelper(h_2 config) {
    // The 5 here is the schema version and must agree with the version in the database annotation.
    i0_2 _openCallback = new i0_2(config, new g0_2(5) {
      @Override
      public void createAllTables(b_2 connection) {
        connection.n("CREATE TABLE IF NOT EXISTS `WorkspaceLimitation` (`id` INTEGER NOT NULL, `monthCount` INTEGER NOT NULL, `postedInMonthCount` INTEGER NOT NULL, `lastShownCountDownTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        connection.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is compared on open to detect a schema that no longer matches
        // this build.
        connection.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0b2d28b80b2608c6d1db1f8d4dde266')");
      }

      @Override
      public void onPreMigrate(b_2 connection) {
        us.e_2.q(connection);
      }

      @Override
      public void dropAllTables(b_2 connection) {
        connection.n("DROP TABLE IF EXISTS `WorkspaceLimitation`");
        List callbacks = LimitsDataBase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (c0_2 _item : (List<c0_2>) callbacks) {
            _item.getClass();
          }
        }
      }

      @Override
      public void onCreate(b_2 connection) {
        List callbacks = LimitsDataBase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (c0_2 _item : (List<c0_2>) callbacks) {
            _item.getClass();
          }
        }
      }

      @Override
      public void onOpen(b_2 connection) {
        // The connection is recorded before invalidation tracking starts and before callbacks run,
        // since both expect an open database.
        LimitsDataBase_Impl.this.mDatabase = connection;
        LimitsDataBase_Impl.this.internalInitInvalidationTracker(connection);
        List callbacks = LimitsDataBase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (c0_2 _item : (List<c0_2>) callbacks) {
            _item.a(connection);
          }
        }
      }

      @Override
      public void onPostMigrate(b_2 connection) {
      }

      @Override
      public h0_2 onValidateSchema(b_2 connection) {
        HashMap _columnsWorkspaceLimitation = new HashMap<>(4);
        _columnsWorkspaceLimitation.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        _columnsWorkspaceLimitation.put("monthCount", new c5.a(0, "monthCount", "INTEGER", null, true, 1));
        _columnsWorkspaceLimitation.put("postedInMonthCount", new c5.a(0, "postedInMonthCount", "INTEGER", null, true, 1));
        HashSet _foreignKeysWorkspaceLimitation = l_2.s(_columnsWorkspaceLimitation, "lastShownCountDownTime",
                new c5.a(0, "lastShownCountDownTime", "INTEGER", null, true, 1), 0);
        HashSet _indicesWorkspaceLimitation = new HashSet<>(0);
        c5.e_2 _infoWorkspaceLimitation = new c5.e_2("WorkspaceLimitation", _columnsWorkspaceLimitation, _foreignKeysWorkspaceLimitation, _indicesWorkspaceLimitation);
        c5.e_2 _existingWorkspaceLimitation = c5.e_2.a(connection, "WorkspaceLimitation");
        if (!_infoWorkspaceLimitation.equals(_existingWorkspaceLimitation)) {
          return new h0_2(false,
                  l_2.m("WorkspaceLimitation(com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation).\n Expected:\n",
                  _infoWorkspaceLimitation, "\n Found:\n", _existingWorkspaceLimitation));
        }
        return new h0_2(true, null);
      }
    }, "d0b2d28b80b2608c6d1db1f8d4dde266", "d3cfbc1d111be6a8017b9a1c70a8bece");
    Context context = config.a_3;
    c_2 _sqliteConfigBuilder = new c_2(context);
    _sqliteConfigBuilder.b = config.b;
    _sqliteConfigBuilder.c = _openCallback;
    c_2 _sqliteConfig = _sqliteConfigBuilder.a();
    return config.c.e(_sqliteConfig);
  }

  @Override
  public s_2 createInvalidationTracker() {
    HashMap _shadowTablesMap = new HashMap<>(0);
    HashMap _viewTables = new HashMap<>(0);
    return new s_2(this, _shadowTablesMap, _viewTables, "WorkspaceLimitation");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so this refuses to run on the main thread.
    super.assertNotMainThread();
    b_2 _connection = ((f_2) super.getOpenHelper()).d();
    try {
      super.beginTransaction();
      _connection.n("DELETE FROM `WorkspaceLimitation`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends first because the checkpoint and VACUUM cannot run inside an open
      // transaction.
      super.endTransaction();
      _connection.N0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while a transaction is still active on this connection, since it would
      // fail there.
      if (!_connection.d1()) {
        _connection.n("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(WorkspaceLimitationDao.class, WorkspaceLimitationDao_LimitsDataBase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends b5.a>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public List<b5.b_2> getAutoMigrations(Map<Class<? extends b5.a>, b5.a> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public WorkspaceLimitationDao workspaceLimitationDao() {
    // Fast path without locking; the synchronized block below creates the DAO at most once.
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
