/*
 * Backs the app's local SQLite store through the Room library: it subclasses PlannDatabase, hands
 * out one lazily built DAO instance per DAO type, and describes the version 148 schema so
 * RoomOpenHelper can create, upgrade, check or destroy the database file. createOpenHelper wires a
 * RoomOpenHelper.Delegate whose createAllTables, dropAllTables and onValidateSchema must describe
 * the same 43 tables. Those tables are also the ones listed in createInvalidationTracker and
 * emptied by clearAllTables. getAutoMigrations supplies the step migrations from version 112 up to
 * 148. getRequiredTypeConverters maps each DAO interface to the converters its implementation asks
 * for, so adding or changing an entity means editing every one of these lists together.
 */
package com.symero.planyourgramScheduler.data.source.local;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import com.symero.planyourgramScheduler.data.source.local.dao.AccountTagDao;
import com.symero.planyourgramScheduler.data.source.local.dao.AccountTagDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.AudienceDemographicDao;
import com.symero.planyourgramScheduler.data.source.local.dao.AudienceDemographicDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.BestTimeToPostDao;
import com.symero.planyourgramScheduler.data.source.local.dao.BestTimeToPostDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.BrandDao;
import com.symero.planyourgramScheduler.data.source.local.dao.BrandDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.BrandRoleDao;
import com.symero.planyourgramScheduler.data.source.local.dao.BrandRoleDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.BusinessDao;
import com.symero.planyourgramScheduler.data.source.local.dao.BusinessDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.CommentDao;
import com.symero.planyourgramScheduler.data.source.local.dao.CommentDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.ContainerMessagesDao;
import com.symero.planyourgramScheduler.data.source.local.dao.ContainerMessagesDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.ContainerMessagesLogsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.ContainerMessagesLogsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.DeletedPinDao;
import com.symero.planyourgramScheduler.data.source.local.dao.FollowersMostOnlineDao;
import com.symero.planyourgramScheduler.data.source.local.dao.GraphDataAccountInsightsMetricsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.GraphUserDataAccountInsightsMetricsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.HashtagDao;
import com.symero.planyourgramScheduler.data.source.local.dao.HashtagSetDao;
import com.symero.planyourgramScheduler.data.source.local.dao.IndustryDao;
import com.symero.planyourgramScheduler.data.source.local.dao.InstaMigrationDao;
import com.symero.planyourgramScheduler.data.source.local.dao.InstagramPostsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.LocationTagDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaCollectionDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaContainerDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaToConvertDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaToUploadDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaUploadStateDao;
import com.symero.planyourgramScheduler.data.source.local.dao.NewsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.NotesDao;
import com.symero.planyourgramScheduler.data.source.local.dao.NotificationTotalDao;
import com.symero.planyourgramScheduler.data.source.local.dao.OfflineChangeContainerSequenceDao;
import com.symero.planyourgramScheduler.data.source.local.dao.PinDao;
import com.symero.planyourgramScheduler.data.source.local.dao.PostHistoryMediaDao;
import com.symero.planyourgramScheduler.data.source.local.dao.PostHistoryMetricsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.PromptDao;
import com.symero.planyourgramScheduler.data.source.local.dao.RangeDataAccountInsightsMetricsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.ReplyDao;
import com.symero.planyourgramScheduler.data.source.local.dao.SocialStartersDao;
import com.symero.planyourgramScheduler.data.source.local.dao.StoryHistoryMediaDao;
import com.symero.planyourgramScheduler.data.source.local.dao.StrategyDao;
import com.symero.planyourgramScheduler.data.source.local.dao.StrategyGridDao;
import com.symero.planyourgramScheduler.data.source.local.dao.TeamMemberDao;
import com.symero.planyourgramScheduler.data.source.local.dao.UserAccountDao;
import com.symero.planyourgramScheduler.data.source.local.dao.UserDao;
import com.symero.planyourgramScheduler.data.source.local.dao.WorkspaceLimitationDao;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;
import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.symero.planyourgramScheduler.data.source.local.dao.DeletedPinDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.FollowersMostOnlineDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.GraphDataAccountInsightsMetricsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.GraphUserDataAccountInsightsMetricsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.HashtagDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.HashtagSetDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.IndustryDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.InstaMigrationDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.InstagramPostsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.LocationTagDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaCollectionDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaContainerDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaToConvertDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaToUploadDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaUploadStateDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.NewsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.NotesDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.NotificationTotalDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.OfflineChangeContainerSequenceDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.PinDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.PostHistoryMediaDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.PostHistoryMetricsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.PromptDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.RangeDataAccountInsightsMetricsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.ReplyDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.SocialStartersDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.StoryHistoryMediaDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.StrategyDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.StrategyGridDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.TeamMemberDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.UserAccountDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.UserDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.WorkspaceLimitationDao_PlannDatabase_Impl;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import android.content.Context;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import com.symero.planyourgramScheduler.IterableUtils;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;
/**
 * Final subclass of PlannDatabase that keeps one volatile slot per DAO type. Each slot starts null
 * and is written at most once, inside its getter, so all callers on all threads share a single DAO
 * object per type for as long as this database object lives. No method in this class ever sets a
 * slot back to null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlannDatabase_Impl extends PlannDatabase {
  // Slot filled only by userDao(). Marking it volatile lets the unlocked null check in the getter
  // see a fully built instance that another thread published. Without it, the fast path could read
  // a stale null and lock needlessly, or see the reference before the object's construction was
  // visible.
  private volatile UserDao _userDao;

  // Slot read and written only by photoToUploadDao(), even though the field and its type are named
  // for media to upload. Any new accessor for this DAO type should use this same field so that
  // only one instance exists.
  private volatile MediaToUploadDao _mediaToUploadDao;

  private volatile MediaUploadStateDao _mediaUploadStateDao;

  // Filled by mediaContainersDao(), the one getter whose name is plural while this field and its
  // type are singular.
  private volatile MediaContainerDao _mediaContainerDao;

  private volatile MediaDao _mediaDao;

  private volatile BusinessDao _businessDao;

  private volatile UserAccountDao _userAccountDao;

  private volatile InstagramPostsDao _instagramPostsDao;

  private volatile HashtagDao _hashtagDao;

  private volatile HashtagSetDao _hashtagSetDao;

  private volatile StrategyDao _strategyDao;

  private volatile StrategyGridDao _strategyGridDao;

  private volatile NotesDao _notesDao;

  private volatile FollowersMostOnlineDao _followersMostOnlineDao;

  private volatile BestTimeToPostDao _bestTimeToPostDao;

  private volatile CommentDao _commentDao;

  private volatile ReplyDao _replyDao;

  private volatile NewsDao _newsDao;

  private volatile TeamMemberDao _teamMemberDao;

  // Holds a WorkspaceLimitationDao_PlannDatabase_Impl rather than a class with the plain Impl
  // suffix used by the other slots. Both workspaceLimitationDao() and getRequiredTypeConverters()
  // name that class.
  private volatile WorkspaceLimitationDao _workspaceLimitationDao;

  private volatile AudienceDemographicDao _audienceDemographicDao;

  private volatile RangeDataAccountInsightsMetricsDao _rangeDataAccountInsightsMetricsDao;

  private volatile GraphDataAccountInsightsMetricsDao _graphDataAccountInsightsMetricsDao;

  private volatile GraphUserDataAccountInsightsMetricsDao _graphUserDataAccountInsightsMetricsDao;

  private volatile PostHistoryMediaDao _postHistoryMediaDao;

  private volatile PostHistoryMetricsDao _postHistoryMetricsDao;

  private volatile StoryHistoryMediaDao _storyHistoryMediaDao;

  private volatile InstaMigrationDao _instaMigrationDao;

  private volatile OfflineChangeContainerSequenceDao _offlineChangeContainerSequenceDao;

  private volatile PromptDao _promptDao;

  private volatile IndustryDao _industryDao;

  private volatile BrandDao _brandDao;

  private volatile BrandRoleDao _brandRoleDao;

  private volatile PinDao _pinDao;

  // Filled by deletedPinIdsDao(). The getter name mentions ids and this field does not, so search
  // by the DeletedPinDao type when tracing its uses.
  private volatile DeletedPinDao _deletedPinDao;

  private volatile MediaCollectionDao _mediaCollectionDao;

  private volatile SocialStartersDao _socialStartersDao;

  private volatile ContainerMessagesDao _containerMessagesDao;

  // Filled by containerMessageLogsDao(). That getter's name drops the s after Message that both
  // this field and its type carry.
  private volatile ContainerMessagesLogsDao _containerMessagesLogsDao;

  private volatile AccountTagDao _accountTagDao;

  private volatile LocationTagDao _locationTagDao;

  private volatile MediaToConvertDao _mediaToConvertDao;

  private volatile NotificationTotalDao _notificationTotalDao;

  // Returns the single AccountTagDao shared by every caller and builds it on first use with
  // double-checked locking. Every DAO getter below repeats this exact shape, so any change to the
  // locking scheme must be made in all of them.
  @Override
  public AccountTagDao accountTagDao() {
    // Fast path: once the slot is set, callers return without taking the monitor, so a
    // steady-state lookup costs one volatile read.
    if (_accountTagDao != null) {
      return _accountTagDao;
    } else {
      // Locks on this database object, which is the monitor every other getter uses too. Two
      // threads building different DAOs for the first time therefore wait for each other briefly.
      // Only the first call of each getter ever reaches this block.
      synchronized(this) {
        // Second check inside the lock. A thread that lost the race finds the slot already filled
        // and returns that instance instead of building a second one. This keeps exactly one
        // AccountTagDao per database object.
        if(_accountTagDao == null) {
          // The implementation is built with a reference to this database object. It is stored in
          // the slot before the return below, so every later call takes the fast path.
          _accountTagDao = new AccountTagDao_Impl(this);
        }
        // Returns while still holding the lock, so the caller gets the value that this thread or
        // the winning thread stored.
        return _accountTagDao;
      }
    }
  }

  // Lazily creates and caches the audience demographic DAO with the same check, lock and recheck
  // as the getter above. Every call after the first returns the identical object, so callers can
  // keep or compare references.
  @Override
  public AudienceDemographicDao audienceDemographicDao() {
    if (_audienceDemographicDao != null) {
      return _audienceDemographicDao;
    } else {
      synchronized(this) {
        if(_audienceDemographicDao == null) {
          _audienceDemographicDao = new AudienceDemographicDao_Impl(this);
        }
        return _audienceDemographicDao;
      }
    }
  }

  // Hands out one BestTimeToPostDao per database object. The first caller builds the
  // implementation under the shared monitor, and every later caller reads the cached slot without
  // locking.
  @Override
  public BestTimeToPostDao bestTimeToPostDao() {
    if (_bestTimeToPostDao != null) {
      return _bestTimeToPostDao;
    } else {
      synchronized(this) {
        if(_bestTimeToPostDao == null) {
          _bestTimeToPostDao = new BestTimeToPostDao_Impl(this);
        }
        return _bestTimeToPostDao;
      }
    }
  }

  // Returns the cached BrandDao. If two threads arrive before it exists, only the one that enters
  // the synchronized block first builds it, and the other returns that same instance after its
  // recheck.
  @Override
  public BrandDao brandDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      synchronized(this) {
        if(_brandDao == null) {
          _brandDao = new BrandDao_Impl(this);
        }
        return _brandDao;
      }
    }
  }

  // A null slot means no caller has asked for the brand role DAO yet. Once set, the slot never
  // changes for this database object, because no code path writes it back to null.
  @Override
  public BrandRoleDao brandRoleDao() {
    if (_brandRoleDao != null) {
      return _brandRoleDao;
    } else {
      synchronized(this) {
        if(_brandRoleDao == null) {
          _brandRoleDao = new BrandRoleDao_Impl(this);
        }
        return _brandRoleDao;
      }
    }
  }

  // The business DAO is built at most once, on whichever thread first finds the slot null while
  // holding the lock. The implementation receives this database object as its only constructor
  // argument.
  @Override
  public BusinessDao businessDao() {
    if (_businessDao != null) {
      return _businessDao;
    } else {
      synchronized(this) {
        if(_businessDao == null) {
          _businessDao = new BusinessDao_Impl(this);
        }
        return _businessDao;
      }
    }
  }

  // Empties every table that createInvalidationTracker lists in one transaction, then compacts the
  // file. It leaves room_master_table, the schema and the version untouched, so the database stays
  // valid for the current code and no migration or destructive callback runs. The cached DAO slots
  // also stay as they are.
  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread before any work starts, unless the builder allowed
    // main-thread queries. The delete, checkpoint and vacuum below can take long, so callers must
    // run this on a background thread.
    super.assertNotMainThread();
    // Takes the writable connection from the open helper, cast to the framework helper class. If
    // the database is not open yet, this call opens it, and opening can itself run creation or
    // migration through the delegate built in createOpenHelper.
    final SupportSQLiteDatabase _db = ((FrameworkSQLiteOpenHelper) super.getOpenHelper()).getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than on the connection directly. This
      // applies Room's own transaction handling to these deletes, including the invalidation
      // refresh when the transaction ends.
      super.beginTransaction();
      // Rows are removed in the same order createAllTables creates the tables. No table declares a
      // foreign key, so the order imposes no constraint and any table could be emptied first.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `MediaToUpload`");
      _db.execSQL("DELETE FROM `MediaUploadState`");
      _db.execSQL("DELETE FROM `MediaContainer`");
      _db.execSQL("DELETE FROM `Media`");
      _db.execSQL("DELETE FROM `UserBusiness`");
      _db.execSQL("DELETE FROM `UserAccount`");
      // Delete has no WHERE clause, so every row of every account goes, not only the rows of the
      // active account.
      _db.execSQL("DELETE FROM `InstaGridImage`");
      _db.execSQL("DELETE FROM `Hashtag`");
      _db.execSQL("DELETE FROM `HashtagSet`");
      _db.execSQL("DELETE FROM `Strategy`");
      _db.execSQL("DELETE FROM `StrategyGrid`");
      _db.execSQL("DELETE FROM `Notes`");
      _db.execSQL("DELETE FROM `FollowersMostOnline`");
      _db.execSQL("DELETE FROM `BestTimeToPost`");
      _db.execSQL("DELETE FROM `Comment`");
      _db.execSQL("DELETE FROM `Reply`");
      _db.execSQL("DELETE FROM `News`");
      _db.execSQL("DELETE FROM `TeamMember`");
      _db.execSQL("DELETE FROM `WorkspaceLimitation`");
      _db.execSQL("DELETE FROM `AudienceDemographic`");
      _db.execSQL("DELETE FROM `RangeDataAccountInsightsMetrics`");
      _db.execSQL("DELETE FROM `GraphDataAccountInsightsMetrics`");
      _db.execSQL("DELETE FROM `GraphUserDataAccountInsightsMetrics`");
      _db.execSQL("DELETE FROM `PostHistoryMedia`");
      _db.execSQL("DELETE FROM `PostHistoryMetrics`");
      _db.execSQL("DELETE FROM `StoryHistoryMedia`");
      _db.execSQL("DELETE FROM `InstaMigration`");
      // Several tables use AUTOINCREMENT keys: MediaToUpload, MediaUploadState, StrategyGrid and
      // this one. Deleting their rows keeps their sqlite_sequence counters, so if the last
      // MediaToUpload id was 57, the next insert after a clear still gets 58, not 1.
      _db.execSQL("DELETE FROM `OfflineChangeContainerSequence`");
      _db.execSQL("DELETE FROM `Prompt`");
      _db.execSQL("DELETE FROM `Industry`");
      _db.execSQL("DELETE FROM `Brand`");
      _db.execSQL("DELETE FROM `BrandRole`");
      _db.execSQL("DELETE FROM `PinItem`");
      _db.execSQL("DELETE FROM `DeletedPinItemId`");
      _db.execSQL("DELETE FROM `MediaCollection`");
      _db.execSQL("DELETE FROM `SocialStarterDTO`");
      _db.execSQL("DELETE FROM `ContainerMessage`");
      _db.execSQL("DELETE FROM `ContainerMessageLog`");
      _db.execSQL("DELETE FROM `LocalAccountTagItem`");
      _db.execSQL("DELETE FROM `LocalLocationTag`");
      _db.execSQL("DELETE FROM `MediaToConvert`");
      // Last table in the list. A table added to the schema also needs a DELETE here, or its rows
      // survive a clear while every other table is emptied.
      _db.execSQL("DELETE FROM `NotificationTotal`");
      // Success is marked only after all 43 deletes have run. If any execSQL throws, this line is
      // skipped and endTransaction rolls every table back, so a failed clear leaves the data whole
      // rather than half deleted.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing or rolling back as decided
      // above, and Room's invalidation step runs for observers of the listed tables.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file and waits for readers. The
      // deletions therefore sit in the main file before VACUUM. The cursor is closed at once
      // because only the side effect matters. This also runs after a failed clear, and the
      // original exception is thrown once finally completes.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped when the caller already
      // had an outer transaction open. In that case the rows are gone, but the file keeps its
      // size.
      if (!_db.inTransaction()) {
        // Rebuilds the whole file so the freed pages go back to the file system, which shrinks the
        // database after a large clear.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the comment DAO on first request and keeps it. The monitor is contended only during
  // that first construction, because later calls leave through the unlocked check.
  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  // Fills the slot typed ContainerMessagesLogsDao, although this method's name has no s after
  // Message. Overrides and callers must use this exact spelling. The instance is built once and
  // then shared.
  @Override
  public ContainerMessagesLogsDao containerMessageLogsDao() {
    if (_containerMessagesLogsDao != null) {
      return _containerMessagesLogsDao;
    } else {
      synchronized(this) {
        if(_containerMessagesLogsDao == null) {
          _containerMessagesLogsDao = new ContainerMessagesLogsDao_Impl(this);
        }
        return _containerMessagesLogsDao;
      }
    }
  }

  // Returns the one ContainerMessagesDao for this database. Unlike the log DAO getter above, the
  // method, the field and the type share one spelling here.
  @Override
  public ContainerMessagesDao containerMessagesDao() {
    if (_containerMessagesDao != null) {
      return _containerMessagesDao;
    } else {
      synchronized(this) {
        if(_containerMessagesDao == null) {
          _containerMessagesDao = new ContainerMessagesDao_Impl(this);
        }
        return _containerMessagesDao;
      }
    }
  }

  // Builds the tracker Room uses to tell observers which tables changed. The trailing varargs
  // carry all 43 table names, and they must match the names in createAllTables exactly, because a
  // table missing here would never notify its observers.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty, because the schema declares no full-text search tables and so there are no shadow
    // tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty, because the schema defines no views. With views, this map would list the base tables
    // each view reads, so that a change to a base table also invalidates the view.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names appear in creation order. Renaming or adding a table means updating this list,
    // clearAllTables, createAllTables, dropAllTables and onValidateSchema in the same change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","MediaToUpload","MediaUploadState","MediaContainer","Media","UserBusiness","UserAccount","InstaGridImage","Hashtag","HashtagSet","Strategy","StrategyGrid","Notes","FollowersMostOnline","BestTimeToPost","Comment","Reply","News","TeamMember","WorkspaceLimitation","AudienceDemographic","RangeDataAccountInsightsMetrics","GraphDataAccountInsightsMetrics","GraphUserDataAccountInsightsMetrics","PostHistoryMedia","PostHistoryMetrics","StoryHistoryMedia","InstaMigration","OfflineChangeContainerSequence","Prompt","Industry","Brand","BrandRole","PinItem","DeletedPinItemId","MediaCollection","SocialStarterDTO","ContainerMessage","ContainerMessageLog","LocalAccountTagItem","LocalLocationTag","MediaToConvert","NotificationTotal");
  }


  // Supplies the DeletedPinDao. The method name ends in IdsDao while the type and field do not, so
  // searching by type is the reliable way to find every use of this slot.
  @Override
  public DeletedPinDao deletedPinIdsDao() {
    if (_deletedPinDao != null) {
      return _deletedPinDao;
    } else {
      synchronized(this) {
        if(_deletedPinDao == null) {
          _deletedPinDao = new DeletedPinDao_Impl(this);
        }
        return _deletedPinDao;
      }
    }
  }

  // Creates the followers DAO on first demand. The outer null test lets every later call skip
  // synchronization, and the inner test settles a race between the very first callers.
  @Override
  public FollowersMostOnlineDao followersMostOnlineDao() {
    if (_followersMostOnlineDao != null) {
      return _followersMostOnlineDao;
    } else {
      synchronized(this) {
        if(_followersMostOnlineDao == null) {
          _followersMostOnlineDao = new FollowersMostOnlineDao_Impl(this);
        }
        return _followersMostOnlineDao;
      }
    }
  }

  // Returns one migration per schema step from 112 to 148, 36 in all. Room chains consecutive
  // steps: a device at version 120 runs 120 to 121, then 121 to 122, and so on up to 148. The
  // specs map is never read, because no step needs a spec.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A fresh list is built on each call, so the caller may merge or change it without affecting
    // later calls.
    List<Migration> _autoMigrations = new ArrayList<>();
    // This is the lowest starting version covered. A file older than 112 has no automatic step
    // here, and Room then needs some other migration or a destructive fallback, or it refuses to
    // open the file.
    _autoMigrations.add(new PlannDatabase_AutoMigration_112_113_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_113_114_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_114_115_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_115_116_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_116_117_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_117_118_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_118_119_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_119_120_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_120_121_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_121_122_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_122_123_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_123_124_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_124_125_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_125_126_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_126_127_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_127_128_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_128_129_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_129_130_Impl());
    // Steps must stay contiguous. A gap between two entries would leave Room with no path across
    // it, and it would fall back or fail exactly as for a version below the first step.
    _autoMigrations.add(new PlannDatabase_AutoMigration_130_131_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_131_132_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_132_133_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_133_134_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_134_135_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_135_136_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_136_137_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_137_138_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_138_139_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_139_140_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_140_141_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_141_142_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_142_143_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_143_144_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_144_145_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_145_146_Impl());
    _autoMigrations.add(new PlannDatabase_AutoMigration_146_147_Impl());
    // The last step ends at 148, the version passed to RoomOpenHelper.Delegate in
    // createOpenHelper. A new schema version needs a new step appended here and that number raised
    // in the same change.
    _autoMigrations.add(new PlannDatabase_AutoMigration_147_148_Impl());
    return _autoMigrations;
  }

  // Returns an empty set because none of the auto-migrations above takes an AutoMigrationSpec. The
  // builder therefore has no spec instances to supply, and the specs map passed to
  // getAutoMigrations stays unused.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the list of converter classes its implementation reports. When the
  // database is initialized, Room checks that each listed converter was supplied to the builder
  // and fails if one is missing. All 43 DAO types appear here, in a different order from the
  // getters.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A HashMap, so iteration order need not follow the insertion order below; nothing here
    // depends on order.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each entry calls a static getRequiredConverters on the implementation class. Every DAO
    // implementation class is therefore loaded here, even if its getter is never called.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaToUploadDao.class, MediaToUploadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaContainerDao.class, MediaContainerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstagramPostsDao.class, InstagramPostsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusinessDao.class, BusinessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserAccountDao.class, UserAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaUploadStateDao.class, MediaUploadStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HashtagSetDao.class, HashtagSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HashtagDao.class, HashtagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StrategyDao.class, StrategyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StrategyGridDao.class, StrategyGridDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotesDao.class, NotesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowersMostOnlineDao.class, FollowersMostOnlineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BestTimeToPostDao.class, BestTimeToPostDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReplyDao.class, ReplyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDao_Impl.getRequiredConverters());
    // The workspace entry reads its converter list from WorkspaceLimitationDao_PlannDatabase_Impl,
    // the same class that workspaceLimitationDao() instantiates.
    _typeConvertersMap.put(WorkspaceLimitationDao.class, WorkspaceLimitationDao_PlannDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamMemberDao.class, TeamMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AudienceDemographicDao.class, AudienceDemographicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RangeDataAccountInsightsMetricsDao.class, RangeDataAccountInsightsMetricsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GraphDataAccountInsightsMetricsDao.class, GraphDataAccountInsightsMetricsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GraphUserDataAccountInsightsMetricsDao.class, GraphUserDataAccountInsightsMetricsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostHistoryMediaDao.class, PostHistoryMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostHistoryMetricsDao.class, PostHistoryMetricsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoryHistoryMediaDao.class, StoryHistoryMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstaMigrationDao.class, InstaMigrationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineChangeContainerSequenceDao.class, OfflineChangeContainerSequenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromptDao.class, PromptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IndustryDao.class, IndustryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandDao.class, BrandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandRoleDao.class, BrandRoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PinDao.class, PinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeletedPinDao.class, DeletedPinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaCollectionDao.class, MediaCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocialStartersDao.class, SocialStartersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContainerMessagesDao.class, ContainerMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContainerMessagesLogsDao.class, ContainerMessagesLogsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountTagDao.class, AccountTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationTagDao.class, LocationTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationTotalDao.class, NotificationTotalDao_Impl.getRequiredConverters());
    // Keys are interfaces and values come from implementations. Adding a DAO means adding both its
    // getter and an entry here, or Room will not check that its converters were supplied.
    _typeConvertersMap.put(MediaToConvertDao.class, MediaToConvertDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Caches one graph metrics DAO in its volatile slot. It is built from this database reference
  // the first time any thread asks.
  @Override
  public GraphDataAccountInsightsMetricsDao graphDataAccountInsightsMetricsDao() {
    if (_graphDataAccountInsightsMetricsDao != null) {
      return _graphDataAccountInsightsMetricsDao;
    } else {
      synchronized(this) {
        if(_graphDataAccountInsightsMetricsDao == null) {
          _graphDataAccountInsightsMetricsDao = new GraphDataAccountInsightsMetricsDao_Impl(this);
        }
        return _graphDataAccountInsightsMetricsDao;
      }
    }
  }

  // Same double-checked scheme for the user-level graph metrics DAO. The volatile slot makes the
  // fully built instance visible to threads that take the unlocked path.
  @Override
  public GraphUserDataAccountInsightsMetricsDao graphUserDataAccountInsightsMetricsDao() {
    if (_graphUserDataAccountInsightsMetricsDao != null) {
      return _graphUserDataAccountInsightsMetricsDao;
    } else {
      synchronized(this) {
        if(_graphUserDataAccountInsightsMetricsDao == null) {
          _graphUserDataAccountInsightsMetricsDao = new GraphUserDataAccountInsightsMetricsDao_Impl(this);
        }
        return _graphUserDataAccountInsightsMetricsDao;
      }
    }
  }

  // Returns the shared HashtagDao and creates it the first time any thread calls. It is a separate
  // object from the hashtag set DAO below, even though the two names are close.
  @Override
  public HashtagDao hashtagDao() {
    if (_hashtagDao != null) {
      return _hashtagDao;
    } else {
      synchronized(this) {
        if(_hashtagDao == null) {
          _hashtagDao = new HashtagDao_Impl(this);
        }
        return _hashtagDao;
      }
    }
  }

  // The recheck inside the lock stops a second HashtagSetDao implementation from being built when
  // two threads call at once. Whichever instance is stored first is the one every caller gets.
  @Override
  public HashtagSetDao hashtagSetDao() {
    if (_hashtagSetDao != null) {
      return _hashtagSetDao;
    } else {
      synchronized(this) {
        if(_hashtagSetDao == null) {
          _hashtagSetDao = new HashtagSetDao_Impl(this);
        }
        return _hashtagSetDao;
      }
    }
  }

  // Returns the industry DAO and builds it on first use. Because all getters lock the same object,
  // first calls to different getters briefly wait for one another.
  @Override
  public IndustryDao industryDao() {
    if (_industryDao != null) {
      return _industryDao;
    } else {
      synchronized(this) {
        if(_industryDao == null) {
          _industryDao = new IndustryDao_Impl(this);
        }
        return _industryDao;
      }
    }
  }

  // Lazily provides the migration status DAO. Nothing in this class resets the slot, so the same
  // object serves this database for its whole life, including after clearAllTables empties the
  // tables.
  @Override
  public InstaMigrationDao instaMigrationDao() {
    if (_instaMigrationDao != null) {
      return _instaMigrationDao;
    } else {
      synchronized(this) {
        if(_instaMigrationDao == null) {
          _instaMigrationDao = new InstaMigrationDao_Impl(this);
        }
        return _instaMigrationDao;
      }
    }
  }

  // Caches the posts DAO on first request. The implementation is bound to this database object, so
  // a second database object would hold its own, separate DAO instances.
  @Override
  public InstagramPostsDao instagramPostsDao() {
    if (_instagramPostsDao != null) {
      return _instagramPostsDao;
    } else {
      synchronized(this) {
        if(_instagramPostsDao == null) {
          _instagramPostsDao = new InstagramPostsDao_Impl(this);
        }
        return _instagramPostsDao;
      }
    }
  }

  // Builds the location tag DAO once; each later call costs a single volatile read of the slot.
  @Override
  public LocationTagDao locationTagDao() {
    if (_locationTagDao != null) {
      return _locationTagDao;
    } else {
      synchronized(this) {
        if(_locationTagDao == null) {
          _locationTagDao = new LocationTagDao_Impl(this);
        }
        return _locationTagDao;
      }
    }
  }

  // Provides the media collection DAO through the usual lock-once scheme. It is stored before the
  // return, so the next call takes the fast path.
  @Override
  public MediaCollectionDao mediaCollectionDao() {
    if (_mediaCollectionDao != null) {
      return _mediaCollectionDao;
    } else {
      synchronized(this) {
        if(_mediaCollectionDao == null) {
          _mediaCollectionDao = new MediaCollectionDao_Impl(this);
        }
        return _mediaCollectionDao;
      }
    }
  }

  // The one getter named in the plural while its field and type are singular. It fills the media
  // container slot once and returns that instance on every later call.
  @Override
  public MediaContainerDao mediaContainersDao() {
    if (_mediaContainerDao != null) {
      return _mediaContainerDao;
    } else {
      synchronized(this) {
        if(_mediaContainerDao == null) {
          _mediaContainerDao = new MediaContainerDao_Impl(this);
        }
        return _mediaContainerDao;
      }
    }
  }

  // Returns the media DAO. This slot is separate from the media container and upload slots; each
  // has its own null check, but all share the same monitor.
  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  // Lazily creates the MediaToConvertDao and keeps it in its slot; after the first call, no
  // locking occurs.
  @Override
  public MediaToConvertDao mediaToConvertDao() {
    if (_mediaToConvertDao != null) {
      return _mediaToConvertDao;
    } else {
      synchronized(this) {
        if(_mediaToConvertDao == null) {
          _mediaToConvertDao = new MediaToConvertDao_Impl(this);
        }
        return _mediaToConvertDao;
      }
    }
  }

  // Builds the upload state DAO once per database object. Concurrent first callers queue on the
  // monitor and all receive the instance the first of them stored.
  @Override
  public MediaUploadStateDao mediaUploadStateDao() {
    if (_mediaUploadStateDao != null) {
      return _mediaUploadStateDao;
    } else {
      synchronized(this) {
        if(_mediaUploadStateDao == null) {
          _mediaUploadStateDao = new MediaUploadStateDao_Impl(this);
        }
        return _mediaUploadStateDao;
      }
    }
  }

  // Returns the news DAO, created on first demand with this database as its constructor argument.
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Caches the notes DAO. The synchronized block holds only the recheck, the construction and the
  // return, which keeps the locked region short.
  @Override
  public NotesDao notesDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }

  // Lazily supplies the notification totals DAO, returned unchanged by every call after the first.
  @Override
  public NotificationTotalDao notificationTotalDao() {
    if (_notificationTotalDao != null) {
      return _notificationTotalDao;
    } else {
      synchronized(this) {
        if(_notificationTotalDao == null) {
          _notificationTotalDao = new NotificationTotalDao_Impl(this);
        }
        return _notificationTotalDao;
      }
    }
  }

  // Provides the DAO for the offline change sequence table through the same lock-once scheme.
  // Construction runs with the monitor held, so a slow constructor would also delay first calls to
  // every other getter.
  @Override
  public OfflineChangeContainerSequenceDao offlineChangeContainerSequenceDao() {
    if (_offlineChangeContainerSequenceDao != null) {
      return _offlineChangeContainerSequenceDao;
    } else {
      synchronized(this) {
        if(_offlineChangeContainerSequenceDao == null) {
          _offlineChangeContainerSequenceDao = new OfflineChangeContainerSequenceDao_Impl(this);
        }
        return _offlineChangeContainerSequenceDao;
      }
    }
  }

  // Returns a MediaToUploadDao, although the method is named for photos, and fills the media
  // upload slot. A separate accessor for the same type should reuse that field so that only one
  // instance exists.
  @Override
  public MediaToUploadDao photoToUploadDao() {
    if (_mediaToUploadDao != null) {
      return _mediaToUploadDao;
    } else {
      synchronized(this) {
        if(_mediaToUploadDao == null) {
          _mediaToUploadDao = new MediaToUploadDao_Impl(this);
        }
        return _mediaToUploadDao;
      }
    }
  }

  // Builds the pin DAO on the first call and shares it afterwards. It is separate from the slot
  // behind deletedPinIdsDao; each type has its own field.
  @Override
  public PinDao pinDao() {
    if (_pinDao != null) {
      return _pinDao;
    } else {
      synchronized(this) {
        if(_pinDao == null) {
          _pinDao = new PinDao_Impl(this);
        }
        return _pinDao;
      }
    }
  }

  // Lazily creates the post history media DAO. Because the slot is volatile, the first reader
  // after construction sees a complete object.
  @Override
  public PostHistoryMediaDao postHistoryMediaDao() {
    if (_postHistoryMediaDao != null) {
      return _postHistoryMediaDao;
    } else {
      synchronized(this) {
        if(_postHistoryMediaDao == null) {
          _postHistoryMediaDao = new PostHistoryMediaDao_Impl(this);
        }
        return _postHistoryMediaDao;
      }
    }
  }

  // Caches the post history metrics DAO in the same check, lock, recheck and store order. Dropping
  // the inner check would let threads racing on the first call each build a duplicate.
  @Override
  public PostHistoryMetricsDao postHistoryMetricsDao() {
    if (_postHistoryMetricsDao != null) {
      return _postHistoryMetricsDao;
    } else {
      synchronized(this) {
        if(_postHistoryMetricsDao == null) {
          _postHistoryMetricsDao = new PostHistoryMetricsDao_Impl(this);
        }
        return _postHistoryMetricsDao;
      }
    }
  }

  // Returns the prompt DAO, built once and then reused for every later call.
  @Override
  public PromptDao promptDao() {
    if (_promptDao != null) {
      return _promptDao;
    } else {
      synchronized(this) {
        if(_promptDao == null) {
          _promptDao = new PromptDao_Impl(this);
        }
        return _promptDao;
      }
    }
  }

  // Lazily builds the range metrics DAO. The field is written only inside the synchronized block,
  // and together with volatile this keeps the unlocked read outside it correct.
  @Override
  public RangeDataAccountInsightsMetricsDao rangeDataAccountInsightsMetricsDao() {
    if (_rangeDataAccountInsightsMetricsDao != null) {
      return _rangeDataAccountInsightsMetricsDao;
    } else {
      synchronized(this) {
        if(_rangeDataAccountInsightsMetricsDao == null) {
          _rangeDataAccountInsightsMetricsDao = new RangeDataAccountInsightsMetricsDao_Impl(this);
        }
        return _rangeDataAccountInsightsMetricsDao;
      }
    }
  }

  // Provides the reply DAO through the shared lazy scheme; the instance lives as long as this
  // database object.
  @Override
  public ReplyDao replyDao() {
    if (_replyDao != null) {
      return _replyDao;
    } else {
      synchronized(this) {
        if(_replyDao == null) {
          _replyDao = new ReplyDao_Impl(this);
        }
        return _replyDao;
      }
    }
  }

  // Caches the social starters DAO. If the constructor threw, the exception would leave the
  // synchronized block with the slot still null, and the next call would try again.
  @Override
  public SocialStartersDao socialStartersDao() {
    if (_socialStartersDao != null) {
      return _socialStartersDao;
    } else {
      synchronized(this) {
        if(_socialStartersDao == null) {
          _socialStartersDao = new SocialStartersDao_Impl(this);
        }
        return _socialStartersDao;
      }
    }
  }

  // Lazily builds the story history DAO on first demand and returns the same object afterwards.
  @Override
  public StoryHistoryMediaDao storyHistoryMediaDao() {
    if (_storyHistoryMediaDao != null) {
      return _storyHistoryMediaDao;
    } else {
      synchronized(this) {
        if(_storyHistoryMediaDao == null) {
          _storyHistoryMediaDao = new StoryHistoryMediaDao_Impl(this);
        }
        return _storyHistoryMediaDao;
      }
    }
  }

  // Returns the strategy DAO. It and the strategy grid DAO below are separate instances kept in
  // separate slots.
  @Override
  public StrategyDao strategyDao() {
    if (_strategyDao != null) {
      return _strategyDao;
    } else {
      synchronized(this) {
        if(_strategyDao == null) {
          _strategyDao = new StrategyDao_Impl(this);
        }
        return _strategyDao;
      }
    }
  }

  // Builds the strategy grid DAO once, with the locked recheck guarding against a race on the
  // first call.
  @Override
  public StrategyGridDao strategyGridDao() {
    if (_strategyGridDao != null) {
      return _strategyGridDao;
    } else {
      synchronized(this) {
        if(_strategyGridDao == null) {
          _strategyGridDao = new StrategyGridDao_Impl(this);
        }
        return _strategyGridDao;
      }
    }
  }

  // Caches the team member DAO, built from this database reference on first request.
  @Override
  public TeamMemberDao teamMemberDao() {
    if (_teamMemberDao != null) {
      return _teamMemberDao;
    } else {
      synchronized(this) {
        if(_teamMemberDao == null) {
          _teamMemberDao = new TeamMemberDao_Impl(this);
        }
        return _teamMemberDao;
      }
    }
  }

  // Returns the user account DAO, created lazily and then shared by every caller.
  @Override
  public UserAccountDao userAccountDao() {
    if (_userAccountDao != null) {
      return _userAccountDao;
    } else {
      synchronized(this) {
        if(_userAccountDao == null) {
          _userAccountDao = new UserAccountDao_Impl(this);
        }
        return _userAccountDao;
      }
    }
  }

  // Lazily supplies the user DAO. Its slot is the first field declared, but declaration order has
  // no effect on when any DAO is built.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Builds WorkspaceLimitationDao_PlannDatabase_Impl rather than a class with the plain Impl
  // suffix used elsewhere. The same class supplies this DAO's converter list in
  // getRequiredTypeConverters, so a rename must touch both places.
  @Override
  public WorkspaceLimitationDao workspaceLimitationDao() {
    if (_workspaceLimitationDao != null) {
      return _workspaceLimitationDao;
    } else {
      synchronized(this) {
        if(_workspaceLimitationDao == null) {
          _workspaceLimitationDao = new WorkspaceLimitationDao_PlannDatabase_Impl(this);
        }
        return _workspaceLimitationDao;
      }
    }
  }

  // Builds the helper Room opens the file through. A RoomOpenHelper wraps a delegate that can
  // create, drop and check this schema, and the factory from the DatabaseConfiguration receives it
  // as the open callback. At open time, RoomOpenHelper compares the stored version and identity
  // hash with the values given here to decide whether to create tables, migrate or validate.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // 148 is the schema version this code expects, and Room looks for a migration path ending at
    // exactly this number. The first string after the delegate must equal the hash that
    // createAllTables writes. The second string is a legacy hash that RoomOpenHelper also accepts
    // when it checks an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(148) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // User keys on a nullable INTEGER id, which SQLite treats as an alias of rowid, so
        // inserting a null id gets the next free rowid. MediaToUpload and MediaUploadState use
        // AUTOINCREMENT ids, which are never reused. MediaContainer keys on the pair of id and
        // containerType, so one id can appear once per type. Its containerType defaults to 0,
        // isHiddenFromPostGrid to 1, and mediaCollectionId to the text '-1'.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER, `accessToken` TEXT, `activeAccountId` INTEGER, `activeRoleId` TEXT, `businessId` INTEGER, `createdAt` TEXT, `email` TEXT, `emailSubscriptions` INTEGER, `firstName` TEXT, `isMobile` INTEGER, `lastName` TEXT, `lastSeenNotification` TEXT, `noPassword` INTEGER, `onBeta` INTEGER, `status` INTEGER, `updatedAt` TEXT, `aiPlatformToken` TEXT, `userHash` TEXT, `uuid` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `MediaToUpload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localPath` TEXT, `orderNumber` INTEGER, `accountId` INTEGER, `isVideo` INTEGER, `isCarousel` INTEGER, `extension` TEXT, `timeStampCreatedAt` INTEGER, `timeStampUpdatedAt` INTEGER, `containerId` INTEGER, `isServerContainerId` INTEGER, `isUploading` INTEGER, `uploadUrl` TEXT, `containerType` INTEGER NOT NULL DEFAULT 0, `isUpdate` INTEGER, `postMediaId` INTEGER, `retriesCount` INTEGER NOT NULL, `originFileName` TEXT NOT NULL, `account_platform` TEXT, `is_reels_planning` INTEGER NOT NULL DEFAULT 0, `placeholder_target_id` TEXT, `collectionId` TEXT, `fromType` INTEGER, `presignedUrl` TEXT, `publicUrl` TEXT)", "CREATE TABLE IF NOT EXISTS `MediaUploadState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uploadProgress` REAL, `state` INTEGER, `containerId` INTEGER, `isCarousel` INTEGER, `carouselTotalCount` INTEGER, `isUpdate` INTEGER, `carouselUploaded` INTEGER)", "CREATE TABLE IF NOT EXISTS `MediaContainer` (`id` INTEGER NOT NULL, `userId` INTEGER, `accountId` INTEGER, `caption` TEXT, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platform_origin` INTEGER, `published_platform` INTEGER, `isFromServer` INTEGER, `isRemoved` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, `position` INTEGER, `localPath` TEXT, `isHiddenFromPostGrid` INTEGER NOT NULL DEFAULT 1, `mediaCollectionId` TEXT DEFAULT '-1', `fromType` INTEGER DEFAULT 0, `sort` INTEGER DEFAULT 0, `crossPostedContainerId` INTEGER, `pinterestBoards` TEXT, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_users` TEXT, `media_tags_holder_collaborators` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, `media_tags_holder_linktree` TEXT, `container_data_tiktokPrivacyLevel` TEXT, `container_data_tiktokDisableComment` INTEGER, `container_data_tiktokDisableStitch` INTEGER, `container_data_tiktokDisableDuet` INTEGER, `container_data_reelsAudioName` TEXT, `container_data_brandContentToggle` INTEGER, `container_data_brandOrganicToggle` INTEGER, `container_data_autoAddMusic` INTEGER, `container_data_youtubeTitle` TEXT, `container_data_youtubeMadeForKids` INTEGER, `container_data_youtubeVisibility` TEXT, `container_data_youtubeCategoryId` TEXT, `container_data_youtubeLicense` TEXT, `container_data_youtubePlaylistIds` TEXT, `container_data_youtubeTags` TEXT, `pinterest_pin_data_title` TEXT, `pinterest_pin_data_link` TEXT, PRIMARY KEY(`id`, `containerType`))");
        // Media and UserBusiness have single nullable INTEGER keys acting as rowid aliases.
        // UserAccount needs both id and businessId, so one account id can appear once under each
        // business. InstaGridImage keys on id, isReelSharedToMainGrid and publishedType together,
        // so the same id can be stored again with another flag or published type. Defaults of 0
        // and 'REGULAR' fill rows that omit those columns.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `Media` (`id` INTEGER, `canvaId` TEXT, `containerId` INTEGER, `url` TEXT, `thumbUrl` TEXT, `mobileUrl` TEXT, `previewUrl` TEXT, `isVideo` INTEGER, `imageVersion` INTEGER, `nextImageVersionFileName` TEXT, `sort` INTEGER, `convertStatus` INTEGER, `altText` TEXT, `media_tags_holder_users` TEXT, `media_tags_holder_collaborators` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, `media_tags_holder_linktree` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `UserBusiness` (`id` INTEGER, `businessColor` TEXT, `businessName` TEXT, `businessType` TEXT, `cardBrand` TEXT, `cardLastFour` TEXT, `createdAt` TEXT, `existingAppSubscription` TEXT, `hasAppStoreSubscription` TEXT, `hasBeenPrompted` INTEGER, `isAdministrator` INTEGER, `intIsNew` INTEGER, `ownerId` INTEGER, `primaryUserId` INTEGER, `stripeId` TEXT, `trialEndsAt` TEXT, `updatedAt` TEXT, `businessRole` TEXT, `uuid` TEXT, `subscripton_plan_businessId` INTEGER, `subscripton_plan_accountCount` INTEGER, `subscripton_plan_endsAt` TEXT, `subscripton_plan_id` INTEGER, `subscripton_plan_inuseAccountCount` INTEGER, `subscripton_plan_inuseUserCount` INTEGER, `subscripton_plan_stripePlanServer` TEXT, `subscripton_plan_trialEndsAt` TEXT, `subscripton_plan_type` TEXT, `subscripton_plan_unpaid` TEXT, `subscripton_plan_userCount` INTEGER, `subscripton_plan_hasAppStoreSubscription` INTEGER, `subscripton_plan_hasPlayStoreSubscription` INTEGER, `subscripton_plan_hasStripeSubscription` INTEGER, `subscripton_plan_accountsUsersTotal` INTEGER, `subscripton_plan_webappSubscription` INTEGER, `subscripton_plan_subscriptionName` TEXT, `subscripton_plan_aiCreditsCount` INTEGER, `subscripton_plan_aiCreditsUsed` INTEGER, `subscripton_plan_aiCreditsRemaining` INTEGER, `subscripton_plan_currentPlan` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `UserAccount` (`id` INTEGER NOT NULL, `businessId` INTEGER NOT NULL, `brandId` INTEGER, `active` INTEGER, `avatar` TEXT, `cardBrand` TEXT, `cardLastFour` TEXT, `crawlRecent` INTEGER, `createdAt` TEXT, `facebookId` INTEGER, `facebookPageId` INTEGER, `fbUsername` TEXT, `hasCrawled` INTEGER, `igAccessToken` TEXT, `instagramId` TEXT, `isBusiness` INTEGER, `isNude` INTEGER, `primaryUserId` INTEGER, `updatedAt` TEXT, `userName` TEXT, `platform` TEXT, `canAutoPost` INTEGER, `loginOrigin` TEXT, `uuid` TEXT, `businessUuid` TEXT, `brandUuid` TEXT, PRIMARY KEY(`id`, `businessId`))", "CREATE TABLE IF NOT EXISTS `InstaGridImage` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER NOT NULL DEFAULT 0, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, `publishedType` TEXT NOT NULL DEFAULT 'REGULAR', `title` TEXT, PRIMARY KEY(`id`, `isReelSharedToMainGrid`, `publishedType`))");
        // Hashtag, HashtagSet and Strategy each key on one nullable INTEGER id. StrategyGrid
        // instead keys on an AUTOINCREMENT uniqueId, and its id is an ordinary column. Many
        // StrategyGrid rows can therefore repeat one id value, each with its own uniqueId.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `Hashtag` (`id` INTEGER, `content` TEXT, `createdAt` TEXT, `tagGroupId` INTEGER, `updatedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `HashtagSet` (`id` INTEGER, `accountId` INTEGER, `createdAt` TEXT, `igTagId` TEXT, `name` TEXT, `updatedAt` TEXT, `userId` INTEGER, `position` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Strategy` (`id` INTEGER, `accountId` INTEGER, `color` TEXT, `colorHex` TEXT, `createdAt` TEXT, `isDefault` INTEGER, `label` TEXT, `updatedAt` TEXT, `userId` INTEGER, `isTemplate` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `StrategyGrid` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT, `sequenceId` INTEGER, `id` INTEGER, `accountId` INTEGER, `color` TEXT, `colorHex` TEXT, `createdAt` TEXT, `isDefault` INTEGER, `label` TEXT, `updatedAt` TEXT, `userId` INTEGER, `strategyId` INTEGER, `isTemplate` INTEGER, `containerType` INTEGER, `sort` INTEGER)");
        // Notes keys on a single id. FollowersMostOnline and BestTimeToPost both key on accountId
        // plus containerType, with containerType defaulting to 0, so each holds at most one row
        // per account and container type. Comment uses a NOT NULL text id.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `Notes` (`id` INTEGER, `accountId` INTEGER, `createdAt` TEXT, `performsWell` TEXT, `testingThisWeek` TEXT, `type` TEXT, `updatedAt` TEXT, `weeklyGoal` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `FollowersMostOnline` (`accountId` INTEGER NOT NULL, `dates` TEXT, `containerType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`accountId`, `containerType`))", "CREATE TABLE IF NOT EXISTS `BestTimeToPost` (`accountId` INTEGER NOT NULL, `dates` TEXT, `containerType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`accountId`, `containerType`))", "CREATE TABLE IF NOT EXISTS `Comment` (`id` TEXT NOT NULL, `text` TEXT, `timestamp` TEXT, `username` TEXT, `fromUrl` TEXT, `postId` TEXT, `accountId` INTEGER, PRIMARY KEY(`id`))");
        // Reply keys on a NOT NULL text id, and News on a nullable integer id. TeamMember keys on
        // id plus accountId, so the same member is stored once per account. WorkspaceLimitation
        // makes all four of its columns NOT NULL and gives none a default, so every insert must
        // supply them all.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `Reply` (`id` TEXT NOT NULL, `text` TEXT, `timestamp` TEXT, `username` TEXT, `fromUrl` TEXT, `commentId` TEXT, `accountId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER, `date` TEXT, `imageUrl` TEXT, `link` TEXT, `title` TEXT, `details` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `TeamMember` (`id` INTEGER NOT NULL, `businessId` INTEGER, `createdAt` TEXT, `emailSubscriptions` INTEGER, `facebookId` TEXT, `firstName` TEXT, `isMobile` INTEGER, `lastName` TEXT, `lastSeenNotification` TEXT, `noPassword` INTEGER, `onBeta` INTEGER, `roleId` INTEGER, `status` INTEGER, `updatedAt` TEXT, `accountId` INTEGER NOT NULL, `invitationStatus` INTEGER, `email` TEXT, `uuid` TEXT, `role_createdAt` TEXT, `role_guardName` TEXT, `role_id` INTEGER, `role_name` TEXT, `role_updatedAt` TEXT, PRIMARY KEY(`id`, `accountId`))", "CREATE TABLE IF NOT EXISTS `WorkspaceLimitation` (`id` INTEGER NOT NULL, `monthCount` INTEGER NOT NULL, `postedInMonthCount` INTEGER NOT NULL, `lastShownCountDownTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AudienceDemographic keys on text. RangeDataAccountInsightsMetrics keys on type,
        // accountId, period and name, and keeps containerType outside the key, so rows differing
        // only in containerType collide. GraphDataAccountInsightsMetrics puts containerType first
        // in its key, with default 0. GraphUserDataAccountInsightsMetrics keys on type, accountId
        // and period.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `AudienceDemographic` (`id` TEXT NOT NULL, `accountId` INTEGER, `name` TEXT, `period` TEXT, `value` TEXT, `title` TEXT, `description` TEXT, `total` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `RangeDataAccountInsightsMetrics` (`containerType` INTEGER, `type` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `period` TEXT NOT NULL, `name` TEXT NOT NULL, `value` REAL, `previousValue` REAL, `change` TEXT, `changeDifference` REAL, `changePercent` REAL, PRIMARY KEY(`type`, `accountId`, `period`, `name`))", "CREATE TABLE IF NOT EXISTS `GraphDataAccountInsightsMetrics` (`containerType` INTEGER NOT NULL DEFAULT 0, `accountId` INTEGER NOT NULL, `period` TEXT NOT NULL, `likeCountMap` TEXT, `commentCountMap` TEXT, `engagementMap` TEXT, `impressionsMap` TEXT, `reachMap` TEXT, `savedMap` TEXT, `videoViewsMap` TEXT, `completionRate` TEXT, PRIMARY KEY(`containerType`, `accountId`, `period`))", "CREATE TABLE IF NOT EXISTS `GraphUserDataAccountInsightsMetrics` (`type` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `period` TEXT NOT NULL, `engagementMap` TEXT, `impressionsMap` TEXT, `reachMap` TEXT, `emailContactsMap` TEXT, `followerCountMap` TEXT, `followerGrowthMap` TEXT, `pageFansList` TEXT, `directionsClicksMap` TEXT, `phoneCallClicksMap` TEXT, `profileViewsMap` TEXT, `textMessageClicksMap` TEXT, `websiteClicksMap` TEXT, PRIMARY KEY(`type`, `accountId`, `period`))");
        // PostHistoryMedia keys on a text id, and PostHistoryMetrics on accountId plus period.
        // StoryHistoryMedia declares its key as accountId then id, even though id is the first
        // column. InstaMigration holds one NOT NULL text id and a nullable flag per row.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `PostHistoryMedia` (`id` TEXT NOT NULL, `mediaId` TEXT, `permalink` TEXT, `mediaUrl` TEXT, `thumbnailUrl` TEXT, `caption` TEXT, `likeCount` INTEGER, `mediaType` TEXT, `engagementRate` REAL, `colorDominant` TEXT, `colorPallete` TEXT, `engagement` INTEGER, `impressions` INTEGER, `reach` INTEGER, `saved` INTEGER, `videoViews` INTEGER, `shares` TEXT, `commentsCount` INTEGER, `timestamp` TEXT, `timestampLong` INTEGER, `accountId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `PostHistoryMetrics` (`accountId` INTEGER NOT NULL, `period` TEXT NOT NULL, `currentColorPallets` TEXT, `topColorPallets` TEXT, `worstColorPallets` TEXT, `bestTime` TEXT, `activeFollowersTime` TEXT, `bestTimeOptions` TEXT, `activeFollowersTimeOptions` TEXT, PRIMARY KEY(`accountId`, `period`))", "CREATE TABLE IF NOT EXISTS `StoryHistoryMedia` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `instagramId` INTEGER, `mediaId` TEXT, `impressionsServer` INTEGER, `reachServer` INTEGER, `tapsForwardServer` INTEGER, `tapsBackServer` INTEGER, `exitsServer` INTEGER, `repliesServer` INTEGER, `completionRateServer` INTEGER, `createdAt` TEXT, `timestampLong` INTEGER, `mediaUrl` TEXT, `thumbnailUrl` TEXT, `mediaType` TEXT, PRIMARY KEY(`accountId`, `id`))", "CREATE TABLE IF NOT EXISTS `InstaMigration` (`id` TEXT NOT NULL, `isMigrating` INTEGER, PRIMARY KEY(`id`))");
        // OfflineChangeContainerSequence uses an AUTOINCREMENT key. Prompt keys on id, label and
        // containerType, and Industry on id, industry and containerType; in both, containerType
        // defaults to 0, so the same id and label or name can appear once per container type.
        // Brand keys on a single NOT NULL id.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `OfflineChangeContainerSequence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `accountId` INTEGER, `containerType` INTEGER, `wasOffline` INTEGER, `mapIdLastRemoteSequence` TEXT)", "CREATE TABLE IF NOT EXISTS `Prompt` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `color` TEXT, `colorHex` TEXT, `pillar` TEXT, `industryId` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `label`, `containerType`))", "CREATE TABLE IF NOT EXISTS `Industry` (`id` INTEGER NOT NULL, `industry` TEXT NOT NULL, `subtitle` TEXT, `isReversed` INTEGER, `isSpecial` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `industry`, `containerType`))", "CREATE TABLE IF NOT EXISTS `Brand` (`id` INTEGER NOT NULL, `businessId` INTEGER, `createdAt` TEXT, `deletedAt` TEXT, `hasSetup` INTEGER, `industry` TEXT, `name` TEXT, `timezone` INTEGER, `updatedAt` TEXT, `brandTimezone` TEXT, `teamMembersCount` TEXT, `brandRole` TEXT, `uuid` TEXT, `gridMediaCount` INTEGER, `mediaSectionTotal` INTEGER, `postedCountMonth` INTEGER, `scheduledCount` INTEGER, `igScheduledDaily` INTEGER, `scheduledPostsVideosCountMonth` INTEGER, `uploadedVideosCountMonth` INTEGER, `crosspostCountMonth` INTEGER, `new_industry_industryId` INTEGER, `new_industry_industryName` TEXT, `new_industry_category_subCategory` TEXT, `new_industry_category_category` TEXT, `new_industry_category_jobTitle` TEXT, `linktree_profile_metadata_id` INTEGER, `linktree_profile_metadata_uuid` TEXT, `linktree_profile_metadata_pageTitle` TEXT, `linktree_profile_metadata_username` TEXT, `linktree_profile_metadata_customAvatar` TEXT, `linktree_profile_metadata_profilePicture` TEXT, PRIMARY KEY(`id`))");
        // BrandRole keys on brandId plus userId, which gives one role row per user per brand.
        // PinItem keys on id alone, so the same id under two pinnedItemType values would collide.
        // DeletedPinItemId keys on id with a required accountId. MediaCollection marks most
        // columns NOT NULL, and totalMedia defaults to 0.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `BrandRole` (`brandId` INTEGER NOT NULL, `roleName` TEXT, `userId` INTEGER NOT NULL, PRIMARY KEY(`brandId`, `userId`))", "CREATE TABLE IF NOT EXISTS `PinItem` (`id` TEXT NOT NULL, `pinnedItemType` TEXT NOT NULL, `username` TEXT, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, `userId` INTEGER, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platformOrigin` INTEGER, `publishedPlatform` INTEGER, `isRemoved` INTEGER, `isHiddenFromPostGrid` INTEGER, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_users` TEXT, `media_tags_holder_collaborators` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, `media_tags_holder_linktree` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `DeletedPinItemId` (`id` TEXT NOT NULL, `accountId` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `MediaCollection` (`id` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `name` TEXT, `status` TEXT NOT NULL, `sort` INTEGER NOT NULL, `page` INTEGER NOT NULL, `totalMedia` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // SocialStarterDTO requires every column and gives platform a quoted text default.
        // ContainerMessage and ContainerMessageLog key on text ids and require their container,
        // user and timestamp columns. LocalAccountTagItem keys on name, so saving a second item
        // with the same name conflicts with the first.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `SocialStarterDTO` (`id` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `category` TEXT NOT NULL, `caption` TEXT NOT NULL, `platform` TEXT NOT NULL DEFAULT 'IG_BUSINESS', PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ContainerMessage` (`id` TEXT NOT NULL, `postContainerId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT, `color` TEXT, `message_user_id` INTEGER, `message_user_firstName` TEXT, `message_user_lastName` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ContainerMessageLog` (`id` TEXT NOT NULL, `postContainerId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `readMessages` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `LocalAccountTagItem` (`name` TEXT NOT NULL, `username` TEXT NOT NULL, `pictureUrl` TEXT, `savedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // LocalLocationTag and MediaToConvert key on NOT NULL integer ids, so MediaToConvert holds
        // at most one row per id. NotificationTotal quotes its all column with backticks because
        // ALL is an SQL keyword. The master table is created unquoted with IF NOT EXISTS, so
        // running this again on a file that already has it does no harm.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `LocalLocationTag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `savedTimestamp` INTEGER NOT NULL, `location_lat` REAL, `location_lng` REAL, `location_zip` TEXT, `location_city` TEXT, `location_state` TEXT, `location_street` TEXT, `location_country` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `MediaToConvert` (`id` INTEGER NOT NULL, `containerId` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `NotificationTotal` (`id` INTEGER NOT NULL, `unread` INTEGER, `all` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in the master table. On later opens RoomOpenHelper reads this
        // row and rejects the file if the value matches neither hash given to it. INSERT OR
        // REPLACE on a fixed id keeps exactly one row even when this runs again after a
        // destructive migration.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f348b77c37e1a74c6e41cfb0750b674')");
      }

      // Used for a destructive migration. It drops every entity table and then notifies each
      // registered callback, and RoomOpenHelper follows with createAllTables. All data is lost,
      // but the schema is rebuilt at the current version.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // IF EXISTS lets each drop succeed even when the file never had that table, for example a
        // table added in a later schema version.
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `User`", "DROP TABLE IF EXISTS `MediaToUpload`", "DROP TABLE IF EXISTS `MediaUploadState`", "DROP TABLE IF EXISTS `MediaContainer`");
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `Media`", "DROP TABLE IF EXISTS `UserBusiness`", "DROP TABLE IF EXISTS `UserAccount`", "DROP TABLE IF EXISTS `InstaGridImage`");
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `Hashtag`", "DROP TABLE IF EXISTS `HashtagSet`", "DROP TABLE IF EXISTS `Strategy`", "DROP TABLE IF EXISTS `StrategyGrid`");
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `Notes`", "DROP TABLE IF EXISTS `FollowersMostOnline`", "DROP TABLE IF EXISTS `BestTimeToPost`", "DROP TABLE IF EXISTS `Comment`");
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `Reply`", "DROP TABLE IF EXISTS `News`", "DROP TABLE IF EXISTS `TeamMember`", "DROP TABLE IF EXISTS `WorkspaceLimitation`");
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `AudienceDemographic`", "DROP TABLE IF EXISTS `RangeDataAccountInsightsMetrics`", "DROP TABLE IF EXISTS `GraphDataAccountInsightsMetrics`", "DROP TABLE IF EXISTS `GraphUserDataAccountInsightsMetrics`");
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `PostHistoryMedia`", "DROP TABLE IF EXISTS `PostHistoryMetrics`", "DROP TABLE IF EXISTS `StoryHistoryMedia`", "DROP TABLE IF EXISTS `InstaMigration`");
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `OfflineChangeContainerSequence`", "DROP TABLE IF EXISTS `Prompt`", "DROP TABLE IF EXISTS `Industry`", "DROP TABLE IF EXISTS `Brand`");
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `BrandRole`", "DROP TABLE IF EXISTS `PinItem`", "DROP TABLE IF EXISTS `DeletedPinItemId`", "DROP TABLE IF EXISTS `MediaCollection`");
        IterableUtils.executeAll(db, "DROP TABLE IF EXISTS `SocialStarterDTO`", "DROP TABLE IF EXISTS `ContainerMessage`", "DROP TABLE IF EXISTS `ContainerMessageLog`", "DROP TABLE IF EXISTS `LocalAccountTagItem`");
        // The last three tables are dropped one by one. room_master_table is not dropped; the
        // INSERT OR REPLACE in createAllTables overwrites its single row instead.
        db.execSQL("DROP TABLE IF EXISTS `LocalLocationTag`");
        db.execSQL("DROP TABLE IF EXISTS `MediaToConvert`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationTotal`");
        // Reads the callbacks registered on the builder; the list may be null when none were
        // added. Each callback gets onDestructiveMigration after the drops and before the tables
        // are created again.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Passes the new-database event to every registered callback once createAllTables has run.
      // When the list is null, nothing is notified.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
            Intrinsics.checkNotNullParameter(db, "db");
          }
        }
      }

      // Called on every open, after any creation, migration and schema check have finished, so
      // callbacks see the final schema.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open connection in RoomDatabase's field first, so Room code reached from the
        // callbacks below already works against this connection.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection so changes to the tables named in
        // createInvalidationTracker can reach observers. It runs before any callback is told that
        // the database is open.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations and removes any full-text search sync triggers Room left in the
      // file. No table in createAllTables is a full-text table, so onPostMigrate has nothing to
      // restore.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty: with no full-text tables, there are no triggers to recreate after the migrations
      // finish.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks, table by table, that the live file matches the schema this code expects. For each
      // of the 43 tables it builds the expected TableInfo, reads the actual one with
      // TableInfo.read, and stops at the first mismatch with a message naming the table, its model
      // class and both descriptions. RoomOpenHelper runs it after migrations, and a false result
      // makes the open fail.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity hint of 19 equals the number of User columns put below. Each Column takes
        // the name, the declared type, a not-null flag, the column's position in the primary key
        // (0 when it is not part of it), the default value as SQL text, and the value 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUser = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
        // Position 1 marks id as the first and only primary key column. Not-null is false because
        // the CREATE statement gives this rowid alias no NOT NULL.
        _columnsUser.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUser.put("accessToken", new androidx.room.util.TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsUser.put("activeAccountId", new androidx.room.util.TableInfo.Column("activeAccountId", "INTEGER", false, 0, null, 1));
        _columnsUser.put("activeRoleId", new androidx.room.util.TableInfo.Column("activeRoleId", "TEXT", false, 0, null, 1));
        _columnsUser.put("businessId", new androidx.room.util.TableInfo.Column("businessId", "INTEGER", false, 0, null, 1));
        _columnsUser.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("emailSubscriptions", new androidx.room.util.TableInfo.Column("emailSubscriptions", "INTEGER", false, 0, null, 1));
        _columnsUser.put("firstName", new androidx.room.util.TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsUser.put("isMobile", new androidx.room.util.TableInfo.Column("isMobile", "INTEGER", false, 0, null, 1));
        _columnsUser.put("lastName", new androidx.room.util.TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastSeenNotification", new androidx.room.util.TableInfo.Column("lastSeenNotification", "TEXT", false, 0, null, 1));
        _columnsUser.put("noPassword", new androidx.room.util.TableInfo.Column("noPassword", "INTEGER", false, 0, null, 1));
        _columnsUser.put("onBeta", new androidx.room.util.TableInfo.Column("onBeta", "INTEGER", false, 0, null, 1));
        _columnsUser.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsUser.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsUser.put("aiPlatformToken", new androidx.room.util.TableInfo.Column("aiPlatformToken", "TEXT", false, 0, null, 1));
        _columnsUser.put("userHash", new androidx.room.util.TableInfo.Column("userHash", "TEXT", false, 0, null, 1));
        // User declares no foreign keys or indices, so both sets are empty. The same holds for
        // every table in this method.
        _columnsUser.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysUser = new HashSet(0);
        final HashSet _indicesUser = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoUser = new androidx.room.util.TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the real columns, keys and indices of User from the open file. A missing table
        // reads as one with no columns, which also fails the comparison below.
        final androidx.room.util.TableInfo _existingUser = androidx.room.util.TableInfo.read(db, "User");
        // On a mismatch, the check ends here and later tables are not examined. Fixing one
        // reported table can therefore reveal another on the next run.
        if (!_infoUser.equals(_existingUser)) {
          // The message lists the expected description, then the one found, so the differing
          // column can be spotted by comparing the two.
          return new RoomOpenHelper.ValidationResult(false, "User(com.symero.planyourgramScheduler.data.model.user.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
        }
        // Twenty-five columns. containerType and is_reels_planning are NOT NULL with default 0,
        // recorded here as the text 0. retriesCount and originFileName are NOT NULL with no
        // default, so every insert must supply them.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaToUpload = new HashMap<String, androidx.room.util.TableInfo.Column>(25);
        // id is an AUTOINCREMENT key, yet its not-null flag is false, because the column is not
        // declared NOT NULL and SQLite reports it that way.
        _columnsMediaToUpload.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMediaToUpload.put("localPath", new androidx.room.util.TableInfo.Column("localPath", "TEXT", false, 0, null, 1));
        _columnsMediaToUpload.put("orderNumber", new androidx.room.util.TableInfo.Column("orderNumber", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("isVideo", new androidx.room.util.TableInfo.Column("isVideo", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("isCarousel", new androidx.room.util.TableInfo.Column("isCarousel", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("extension", new androidx.room.util.TableInfo.Column("extension", "TEXT", false, 0, null, 1));
        _columnsMediaToUpload.put("timeStampCreatedAt", new androidx.room.util.TableInfo.Column("timeStampCreatedAt", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("timeStampUpdatedAt", new androidx.room.util.TableInfo.Column("timeStampUpdatedAt", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("containerId", new androidx.room.util.TableInfo.Column("containerId", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("isServerContainerId", new androidx.room.util.TableInfo.Column("isServerContainerId", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("isUploading", new androidx.room.util.TableInfo.Column("isUploading", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("uploadUrl", new androidx.room.util.TableInfo.Column("uploadUrl", "TEXT", false, 0, null, 1));
        _columnsMediaToUpload.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", true, 0, "0", 1));
        _columnsMediaToUpload.put("isUpdate", new androidx.room.util.TableInfo.Column("isUpdate", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("postMediaId", new androidx.room.util.TableInfo.Column("postMediaId", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("retriesCount", new androidx.room.util.TableInfo.Column("retriesCount", "INTEGER", true, 0, null, 1));
        _columnsMediaToUpload.put("originFileName", new androidx.room.util.TableInfo.Column("originFileName", "TEXT", true, 0, null, 1));
        _columnsMediaToUpload.put("account_platform", new androidx.room.util.TableInfo.Column("account_platform", "TEXT", false, 0, null, 1));
        _columnsMediaToUpload.put("is_reels_planning", new androidx.room.util.TableInfo.Column("is_reels_planning", "INTEGER", true, 0, "0", 1));
        _columnsMediaToUpload.put("placeholder_target_id", new androidx.room.util.TableInfo.Column("placeholder_target_id", "TEXT", false, 0, null, 1));
        _columnsMediaToUpload.put("collectionId", new androidx.room.util.TableInfo.Column("collectionId", "TEXT", false, 0, null, 1));
        _columnsMediaToUpload.put("fromType", new androidx.room.util.TableInfo.Column("fromType", "INTEGER", false, 0, null, 1));
        _columnsMediaToUpload.put("presignedUrl", new androidx.room.util.TableInfo.Column("presignedUrl", "TEXT", false, 0, null, 1));
        _columnsMediaToUpload.put("publicUrl", new androidx.room.util.TableInfo.Column("publicUrl", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysMediaToUpload = new HashSet(0);
        final HashSet _indicesMediaToUpload = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoMediaToUpload = new androidx.room.util.TableInfo("MediaToUpload", _columnsMediaToUpload, _foreignKeysMediaToUpload, _indicesMediaToUpload);
        final androidx.room.util.TableInfo _existingMediaToUpload = androidx.room.util.TableInfo.read(db, "MediaToUpload");
        if (!_infoMediaToUpload.equals(_existingMediaToUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaToUpload(com.symero.planyourgramScheduler.data.model.media.MediaToUpload).\n Expected:\n" + _infoMediaToUpload + "\n Found:\n" + _existingMediaToUpload);
        }
        // Eight columns, all nullable. uploadProgress is the only REAL column, and id is the
        // AUTOINCREMENT key at position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaUploadState = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsMediaUploadState.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMediaUploadState.put("uploadProgress", new androidx.room.util.TableInfo.Column("uploadProgress", "REAL", false, 0, null, 1));
        _columnsMediaUploadState.put("state", new androidx.room.util.TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        _columnsMediaUploadState.put("containerId", new androidx.room.util.TableInfo.Column("containerId", "INTEGER", false, 0, null, 1));
        _columnsMediaUploadState.put("isCarousel", new androidx.room.util.TableInfo.Column("isCarousel", "INTEGER", false, 0, null, 1));
        _columnsMediaUploadState.put("carouselTotalCount", new androidx.room.util.TableInfo.Column("carouselTotalCount", "INTEGER", false, 0, null, 1));
        _columnsMediaUploadState.put("isUpdate", new androidx.room.util.TableInfo.Column("isUpdate", "INTEGER", false, 0, null, 1));
        _columnsMediaUploadState.put("carouselUploaded", new androidx.room.util.TableInfo.Column("carouselUploaded", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysMediaUploadState = new HashSet(0);
        final HashSet _indicesMediaUploadState = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoMediaUploadState = new androidx.room.util.TableInfo("MediaUploadState", _columnsMediaUploadState, _foreignKeysMediaUploadState, _indicesMediaUploadState);
        final androidx.room.util.TableInfo _existingMediaUploadState = androidx.room.util.TableInfo.read(db, "MediaUploadState");
        if (!_infoMediaUploadState.equals(_existingMediaUploadState)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaUploadState(com.symero.planyourgramScheduler.data.model.media.MediaUploadState).\n Expected:\n" + _infoMediaUploadState + "\n Found:\n" + _existingMediaUploadState);
        }
        // Seventy-two columns, the widest table. The key is id at position 1 and containerType at
        // position 2, matching the PRIMARY KEY clause in createAllTables; every other column has
        // position 0.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaContainer = new HashMap<String, androidx.room.util.TableInfo.Column>(72);
        _columnsMediaContainer.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMediaContainer.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("caption", new androidx.room.util.TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("scheduledFor", new androidx.room.util.TableInfo.Column("scheduledFor", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("postedAt", new androidx.room.util.TableInfo.Column("postedAt", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("instagramMediaId", new androidx.room.util.TableInfo.Column("instagramMediaId", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("igMediaName", new androidx.room.util.TableInfo.Column("igMediaName", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("hasVideo", new androidx.room.util.TableInfo.Column("hasVideo", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("hasVideo1", new androidx.room.util.TableInfo.Column("hasVideo1", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("isCarousel", new androidx.room.util.TableInfo.Column("isCarousel", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("isUploading", new androidx.room.util.TableInfo.Column("isUploading", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("previewUrl", new androidx.room.util.TableInfo.Column("previewUrl", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("mobileUrl", new androidx.room.util.TableInfo.Column("mobileUrl", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("thumbUrl", new androidx.room.util.TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("nextMediaUrl", new androidx.room.util.TableInfo.Column("nextMediaUrl", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("nextImageVersionFileName", new androidx.room.util.TableInfo.Column("nextImageVersionFileName", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("canAutoPost", new androidx.room.util.TableInfo.Column("canAutoPost", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("comment", new androidx.room.util.TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("platform_origin", new androidx.room.util.TableInfo.Column("platform_origin", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("published_platform", new androidx.room.util.TableInfo.Column("published_platform", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("isFromServer", new androidx.room.util.TableInfo.Column("isFromServer", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("isRemoved", new androidx.room.util.TableInfo.Column("isRemoved", "INTEGER", false, 0, null, 1));
        // containerType is both NOT NULL and the second key column, defaulting to 0, so a row
        // inserted without it is keyed under type 0.
        _columnsMediaContainer.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", true, 2, "0", 1));
        _columnsMediaContainer.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("localPath", new androidx.room.util.TableInfo.Column("localPath", "TEXT", false, 0, null, 1));
        // NOT NULL with default 1, so a row inserted without this column starts with
        // isHiddenFromPostGrid set to 1.
        _columnsMediaContainer.put("isHiddenFromPostGrid", new androidx.room.util.TableInfo.Column("isHiddenFromPostGrid", "INTEGER", true, 0, "1", 1));
        // The default is the text literal '-1', kept with its quotes. The comparison with the file
        // is against the default expression text the file reports, which carries the same quotes.
        _columnsMediaContainer.put("mediaCollectionId", new androidx.room.util.TableInfo.Column("mediaCollectionId", "TEXT", false, 0, "'-1'", 1));
        // fromType and sort default to 0 but stay nullable. An omitted value becomes 0, while an
        // explicit NULL is still accepted.
        _columnsMediaContainer.put("fromType", new androidx.room.util.TableInfo.Column("fromType", "INTEGER", false, 0, "0", 1));
        _columnsMediaContainer.put("sort", new androidx.room.util.TableInfo.Column("sort", "INTEGER", false, 0, "0", 1));
        _columnsMediaContainer.put("crossPostedContainerId", new androidx.room.util.TableInfo.Column("crossPostedContainerId", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("pinterestBoards", new androidx.room.util.TableInfo.Column("pinterestBoards", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("strategyuniqueId", new androidx.room.util.TableInfo.Column("strategyuniqueId", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("strategysequenceId", new androidx.room.util.TableInfo.Column("strategysequenceId", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("strategyid", new androidx.room.util.TableInfo.Column("strategyid", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("strategyaccountId", new androidx.room.util.TableInfo.Column("strategyaccountId", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("strategycolor", new androidx.room.util.TableInfo.Column("strategycolor", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("strategycolorHex", new androidx.room.util.TableInfo.Column("strategycolorHex", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("strategycreatedAt", new androidx.room.util.TableInfo.Column("strategycreatedAt", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("strategyisDefault", new androidx.room.util.TableInfo.Column("strategyisDefault", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("strategylabel", new androidx.room.util.TableInfo.Column("strategylabel", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("strategyupdatedAt", new androidx.room.util.TableInfo.Column("strategyupdatedAt", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("strategyuserId", new androidx.room.util.TableInfo.Column("strategyuserId", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("strategystrategyId", new androidx.room.util.TableInfo.Column("strategystrategyId", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("strategyisTemplate", new androidx.room.util.TableInfo.Column("strategyisTemplate", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("strategycontainerType", new androidx.room.util.TableInfo.Column("strategycontainerType", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("strategysort", new androidx.room.util.TableInfo.Column("strategysort", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("media_tags_holder_users", new androidx.room.util.TableInfo.Column("media_tags_holder_users", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("media_tags_holder_collaborators", new androidx.room.util.TableInfo.Column("media_tags_holder_collaborators", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("media_tags_holder_products", new androidx.room.util.TableInfo.Column("media_tags_holder_products", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("media_tags_holder_locations", new androidx.room.util.TableInfo.Column("media_tags_holder_locations", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("media_tags_holder_linktree", new androidx.room.util.TableInfo.Column("media_tags_holder_linktree", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_tiktokPrivacyLevel", new androidx.room.util.TableInfo.Column("container_data_tiktokPrivacyLevel", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_tiktokDisableComment", new androidx.room.util.TableInfo.Column("container_data_tiktokDisableComment", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_tiktokDisableStitch", new androidx.room.util.TableInfo.Column("container_data_tiktokDisableStitch", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_tiktokDisableDuet", new androidx.room.util.TableInfo.Column("container_data_tiktokDisableDuet", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_reelsAudioName", new androidx.room.util.TableInfo.Column("container_data_reelsAudioName", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_brandContentToggle", new androidx.room.util.TableInfo.Column("container_data_brandContentToggle", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_brandOrganicToggle", new androidx.room.util.TableInfo.Column("container_data_brandOrganicToggle", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_autoAddMusic", new androidx.room.util.TableInfo.Column("container_data_autoAddMusic", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_youtubeTitle", new androidx.room.util.TableInfo.Column("container_data_youtubeTitle", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_youtubeMadeForKids", new androidx.room.util.TableInfo.Column("container_data_youtubeMadeForKids", "INTEGER", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_youtubeVisibility", new androidx.room.util.TableInfo.Column("container_data_youtubeVisibility", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_youtubeCategoryId", new androidx.room.util.TableInfo.Column("container_data_youtubeCategoryId", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_youtubeLicense", new androidx.room.util.TableInfo.Column("container_data_youtubeLicense", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_youtubePlaylistIds", new androidx.room.util.TableInfo.Column("container_data_youtubePlaylistIds", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("container_data_youtubeTags", new androidx.room.util.TableInfo.Column("container_data_youtubeTags", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("pinterest_pin_data_title", new androidx.room.util.TableInfo.Column("pinterest_pin_data_title", "TEXT", false, 0, null, 1));
        _columnsMediaContainer.put("pinterest_pin_data_link", new androidx.room.util.TableInfo.Column("pinterest_pin_data_link", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysMediaContainer = new HashSet(0);
        final HashSet _indicesMediaContainer = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoMediaContainer = new androidx.room.util.TableInfo("MediaContainer", _columnsMediaContainer, _foreignKeysMediaContainer, _indicesMediaContainer);
        final androidx.room.util.TableInfo _existingMediaContainer = androidx.room.util.TableInfo.read(db, "MediaContainer");
        if (!_infoMediaContainer.equals(_existingMediaContainer)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaContainer(com.symero.planyourgramScheduler.data.model.media.MediaContainer).\n Expected:\n" + _infoMediaContainer + "\n Found:\n" + _existingMediaContainer);
        }
        // Eighteen columns for Media, keyed on a nullable INTEGER id that acts as a rowid alias.
        // The five media_tags_holder_ columns use the same names as in MediaContainer.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMedia = new HashMap<String, androidx.room.util.TableInfo.Column>(18);
        _columnsMedia.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMedia.put("canvaId", new androidx.room.util.TableInfo.Column("canvaId", "TEXT", false, 0, null, 1));
        _columnsMedia.put("containerId", new androidx.room.util.TableInfo.Column("containerId", "INTEGER", false, 0, null, 1));
        _columnsMedia.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsMedia.put("thumbUrl", new androidx.room.util.TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        _columnsMedia.put("mobileUrl", new androidx.room.util.TableInfo.Column("mobileUrl", "TEXT", false, 0, null, 1));
        _columnsMedia.put("previewUrl", new androidx.room.util.TableInfo.Column("previewUrl", "TEXT", false, 0, null, 1));
        _columnsMedia.put("isVideo", new androidx.room.util.TableInfo.Column("isVideo", "INTEGER", false, 0, null, 1));
        _columnsMedia.put("imageVersion", new androidx.room.util.TableInfo.Column("imageVersion", "INTEGER", false, 0, null, 1));
        _columnsMedia.put("nextImageVersionFileName", new androidx.room.util.TableInfo.Column("nextImageVersionFileName", "TEXT", false, 0, null, 1));
        _columnsMedia.put("sort", new androidx.room.util.TableInfo.Column("sort", "INTEGER", false, 0, null, 1));
        _columnsMedia.put("convertStatus", new androidx.room.util.TableInfo.Column("convertStatus", "INTEGER", false, 0, null, 1));
        _columnsMedia.put("altText", new androidx.room.util.TableInfo.Column("altText", "TEXT", false, 0, null, 1));
        _columnsMedia.put("media_tags_holder_users", new androidx.room.util.TableInfo.Column("media_tags_holder_users", "TEXT", false, 0, null, 1));
        _columnsMedia.put("media_tags_holder_collaborators", new androidx.room.util.TableInfo.Column("media_tags_holder_collaborators", "TEXT", false, 0, null, 1));
        _columnsMedia.put("media_tags_holder_products", new androidx.room.util.TableInfo.Column("media_tags_holder_products", "TEXT", false, 0, null, 1));
        _columnsMedia.put("media_tags_holder_locations", new androidx.room.util.TableInfo.Column("media_tags_holder_locations", "TEXT", false, 0, null, 1));
        _columnsMedia.put("media_tags_holder_linktree", new androidx.room.util.TableInfo.Column("media_tags_holder_linktree", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysMedia = new HashSet(0);
        final HashSet _indicesMedia = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoMedia = new androidx.room.util.TableInfo("Media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final androidx.room.util.TableInfo _existingMedia = androidx.room.util.TableInfo.read(db, "Media");
        if (!_infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "Media(com.symero.planyourgramScheduler.data.model.media.Media).\n Expected:\n" + _infoMedia + "\n Found:\n" + _existingMedia);
        }
        // Forty columns. The subscripton_plan_ prefix is spelled exactly as in the CREATE
        // statement; changing the spelling would be a schema change and would need its own
        // migration step.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserBusiness = new HashMap<String, androidx.room.util.TableInfo.Column>(40);
        _columnsUserBusiness.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUserBusiness.put("businessColor", new androidx.room.util.TableInfo.Column("businessColor", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("businessName", new androidx.room.util.TableInfo.Column("businessName", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("businessType", new androidx.room.util.TableInfo.Column("businessType", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("cardBrand", new androidx.room.util.TableInfo.Column("cardBrand", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("cardLastFour", new androidx.room.util.TableInfo.Column("cardLastFour", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("existingAppSubscription", new androidx.room.util.TableInfo.Column("existingAppSubscription", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("hasAppStoreSubscription", new androidx.room.util.TableInfo.Column("hasAppStoreSubscription", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("hasBeenPrompted", new androidx.room.util.TableInfo.Column("hasBeenPrompted", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("isAdministrator", new androidx.room.util.TableInfo.Column("isAdministrator", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("intIsNew", new androidx.room.util.TableInfo.Column("intIsNew", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("ownerId", new androidx.room.util.TableInfo.Column("ownerId", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("primaryUserId", new androidx.room.util.TableInfo.Column("primaryUserId", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("stripeId", new androidx.room.util.TableInfo.Column("stripeId", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("trialEndsAt", new androidx.room.util.TableInfo.Column("trialEndsAt", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("businessRole", new androidx.room.util.TableInfo.Column("businessRole", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_businessId", new androidx.room.util.TableInfo.Column("subscripton_plan_businessId", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_accountCount", new androidx.room.util.TableInfo.Column("subscripton_plan_accountCount", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_endsAt", new androidx.room.util.TableInfo.Column("subscripton_plan_endsAt", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_id", new androidx.room.util.TableInfo.Column("subscripton_plan_id", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_inuseAccountCount", new androidx.room.util.TableInfo.Column("subscripton_plan_inuseAccountCount", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_inuseUserCount", new androidx.room.util.TableInfo.Column("subscripton_plan_inuseUserCount", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_stripePlanServer", new androidx.room.util.TableInfo.Column("subscripton_plan_stripePlanServer", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_trialEndsAt", new androidx.room.util.TableInfo.Column("subscripton_plan_trialEndsAt", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_type", new androidx.room.util.TableInfo.Column("subscripton_plan_type", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_unpaid", new androidx.room.util.TableInfo.Column("subscripton_plan_unpaid", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_userCount", new androidx.room.util.TableInfo.Column("subscripton_plan_userCount", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_hasAppStoreSubscription", new androidx.room.util.TableInfo.Column("subscripton_plan_hasAppStoreSubscription", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_hasPlayStoreSubscription", new androidx.room.util.TableInfo.Column("subscripton_plan_hasPlayStoreSubscription", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_hasStripeSubscription", new androidx.room.util.TableInfo.Column("subscripton_plan_hasStripeSubscription", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_accountsUsersTotal", new androidx.room.util.TableInfo.Column("subscripton_plan_accountsUsersTotal", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_webappSubscription", new androidx.room.util.TableInfo.Column("subscripton_plan_webappSubscription", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_subscriptionName", new androidx.room.util.TableInfo.Column("subscripton_plan_subscriptionName", "TEXT", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_aiCreditsCount", new androidx.room.util.TableInfo.Column("subscripton_plan_aiCreditsCount", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_aiCreditsUsed", new androidx.room.util.TableInfo.Column("subscripton_plan_aiCreditsUsed", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_aiCreditsRemaining", new androidx.room.util.TableInfo.Column("subscripton_plan_aiCreditsRemaining", "INTEGER", false, 0, null, 1));
        _columnsUserBusiness.put("subscripton_plan_currentPlan", new androidx.room.util.TableInfo.Column("subscripton_plan_currentPlan", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysUserBusiness = new HashSet(0);
        final HashSet _indicesUserBusiness = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoUserBusiness = new androidx.room.util.TableInfo("UserBusiness", _columnsUserBusiness, _foreignKeysUserBusiness, _indicesUserBusiness);
        final androidx.room.util.TableInfo _existingUserBusiness = androidx.room.util.TableInfo.read(db, "UserBusiness");
        if (!_infoUserBusiness.equals(_existingUserBusiness)) {
          return new RoomOpenHelper.ValidationResult(false, "UserBusiness(com.symero.planyourgramScheduler.data.model.user.UserBusiness).\n Expected:\n" + _infoUserBusiness + "\n Found:\n" + _existingUserBusiness);
        }
        // Twenty-six columns. id and businessId are both NOT NULL and sit at key positions 1 and
        // 2, so the pair, not id alone, identifies a row.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserAccount = new HashMap<String, androidx.room.util.TableInfo.Column>(26);
        _columnsUserAccount.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserAccount.put("businessId", new androidx.room.util.TableInfo.Column("businessId", "INTEGER", true, 2, null, 1));
        _columnsUserAccount.put("brandId", new androidx.room.util.TableInfo.Column("brandId", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("active", new androidx.room.util.TableInfo.Column("active", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("avatar", new androidx.room.util.TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("cardBrand", new androidx.room.util.TableInfo.Column("cardBrand", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("cardLastFour", new androidx.room.util.TableInfo.Column("cardLastFour", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("crawlRecent", new androidx.room.util.TableInfo.Column("crawlRecent", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("facebookId", new androidx.room.util.TableInfo.Column("facebookId", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("facebookPageId", new androidx.room.util.TableInfo.Column("facebookPageId", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("fbUsername", new androidx.room.util.TableInfo.Column("fbUsername", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("hasCrawled", new androidx.room.util.TableInfo.Column("hasCrawled", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("igAccessToken", new androidx.room.util.TableInfo.Column("igAccessToken", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("instagramId", new androidx.room.util.TableInfo.Column("instagramId", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("isBusiness", new androidx.room.util.TableInfo.Column("isBusiness", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("isNude", new androidx.room.util.TableInfo.Column("isNude", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("primaryUserId", new androidx.room.util.TableInfo.Column("primaryUserId", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("userName", new androidx.room.util.TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("platform", new androidx.room.util.TableInfo.Column("platform", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("canAutoPost", new androidx.room.util.TableInfo.Column("canAutoPost", "INTEGER", false, 0, null, 1));
        _columnsUserAccount.put("loginOrigin", new androidx.room.util.TableInfo.Column("loginOrigin", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("businessUuid", new androidx.room.util.TableInfo.Column("businessUuid", "TEXT", false, 0, null, 1));
        _columnsUserAccount.put("brandUuid", new androidx.room.util.TableInfo.Column("brandUuid", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysUserAccount = new HashSet(0);
        final HashSet _indicesUserAccount = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoUserAccount = new androidx.room.util.TableInfo("UserAccount", _columnsUserAccount, _foreignKeysUserAccount, _indicesUserAccount);
        final androidx.room.util.TableInfo _existingUserAccount = androidx.room.util.TableInfo.read(db, "UserAccount");
        if (!_infoUserAccount.equals(_existingUserAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "UserAccount(com.symero.planyourgramScheduler.data.model.user.UserAccount).\n Expected:\n" + _infoUserAccount + "\n Found:\n" + _existingUserAccount);
        }
        // Twenty-two columns. The three key columns are id, isReelSharedToMainGrid and
        // publishedType, at positions 1, 2 and 3.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsInstaGridImage = new HashMap<String, androidx.room.util.TableInfo.Column>(22);
        _columnsInstaGridImage.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsInstaGridImage.put("username", new androidx.room.util.TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsInstaGridImage.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsInstaGridImage.put("caption", new androidx.room.util.TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        _columnsInstaGridImage.put("viewCount", new androidx.room.util.TableInfo.Column("viewCount", "INTEGER", false, 0, null, 1));
        _columnsInstaGridImage.put("likeCount", new androidx.room.util.TableInfo.Column("likeCount", "INTEGER", false, 0, null, 1));
        _columnsInstaGridImage.put("shareCount", new androidx.room.util.TableInfo.Column("shareCount", "INTEGER", false, 0, null, 1));
        _columnsInstaGridImage.put("commentCount", new androidx.room.util.TableInfo.Column("commentCount", "INTEGER", false, 0, null, 1));
        _columnsInstaGridImage.put("mediaUrl", new androidx.room.util.TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1));
        _columnsInstaGridImage.put("thumbnail", new androidx.room.util.TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsInstaGridImage.put("mediaType", new androidx.room.util.TableInfo.Column("mediaType", "TEXT", false, 0, null, 1));
        _columnsInstaGridImage.put("permalink", new androidx.room.util.TableInfo.Column("permalink", "TEXT", false, 0, null, 1));
        _columnsInstaGridImage.put("engagementRate", new androidx.room.util.TableInfo.Column("engagementRate", "TEXT", false, 0, null, 1));
        _columnsInstaGridImage.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsInstaGridImage.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", false, 0, null, 1));
        _columnsInstaGridImage.put("isReelPlaceholder", new androidx.room.util.TableInfo.Column("isReelPlaceholder", "INTEGER", false, 0, null, 1));
        // Second key column, NOT NULL with default 0. A row written without it joins the key space
        // of rows where the flag is 0.
        _columnsInstaGridImage.put("isReelSharedToMainGrid", new androidx.room.util.TableInfo.Column("isReelSharedToMainGrid", "INTEGER", true, 2, "0", 1));
        _columnsInstaGridImage.put("nextToken", new androidx.room.util.TableInfo.Column("nextToken", "TEXT", false, 0, null, 1));
        _columnsInstaGridImage.put("nextMentionToken", new androidx.room.util.TableInfo.Column("nextMentionToken", "TEXT", false, 0, null, 1));
        _columnsInstaGridImage.put("instaMediaType", new androidx.room.util.TableInfo.Column("instaMediaType", "TEXT", false, 0, null, 1));
        // Third key column. Its default is the quoted text 'REGULAR', recorded with the quotes
        // like every text default here.
        _columnsInstaGridImage.put("publishedType", new androidx.room.util.TableInfo.Column("publishedType", "TEXT", true, 3, "'REGULAR'", 1));
        _columnsInstaGridImage.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysInstaGridImage = new HashSet(0);
        final HashSet _indicesInstaGridImage = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoInstaGridImage = new androidx.room.util.TableInfo("InstaGridImage", _columnsInstaGridImage, _foreignKeysInstaGridImage, _indicesInstaGridImage);
        final androidx.room.util.TableInfo _existingInstaGridImage = androidx.room.util.TableInfo.read(db, "InstaGridImage");
        if (!_infoInstaGridImage.equals(_existingInstaGridImage)) {
          return new RoomOpenHelper.ValidationResult(false, "InstaGridImage(com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage).\n Expected:\n" + _infoInstaGridImage + "\n Found:\n" + _existingInstaGridImage);
        }
        // Five columns for Hashtag, keyed on a nullable id; tagGroupId is an ordinary column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHashtag = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsHashtag.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsHashtag.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsHashtag.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsHashtag.put("tagGroupId", new androidx.room.util.TableInfo.Column("tagGroupId", "INTEGER", false, 0, null, 1));
        _columnsHashtag.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysHashtag = new HashSet(0);
        final HashSet _indicesHashtag = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoHashtag = new androidx.room.util.TableInfo("Hashtag", _columnsHashtag, _foreignKeysHashtag, _indicesHashtag);
        final androidx.room.util.TableInfo _existingHashtag = androidx.room.util.TableInfo.read(db, "Hashtag");
        if (!_infoHashtag.equals(_existingHashtag)) {
          return new RoomOpenHelper.ValidationResult(false, "Hashtag(com.symero.planyourgramScheduler.data.model.hashtags.Hashtag).\n Expected:\n" + _infoHashtag + "\n Found:\n" + _existingHashtag);
        }
        // Eight columns for HashtagSet, keyed on a nullable id, with position stored as a plain
        // nullable integer.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHashtagSet = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsHashtagSet.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsHashtagSet.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsHashtagSet.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsHashtagSet.put("igTagId", new androidx.room.util.TableInfo.Column("igTagId", "TEXT", false, 0, null, 1));
        _columnsHashtagSet.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsHashtagSet.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsHashtagSet.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsHashtagSet.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysHashtagSet = new HashSet(0);
        final HashSet _indicesHashtagSet = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoHashtagSet = new androidx.room.util.TableInfo("HashtagSet", _columnsHashtagSet, _foreignKeysHashtagSet, _indicesHashtagSet);
        final androidx.room.util.TableInfo _existingHashtagSet = androidx.room.util.TableInfo.read(db, "HashtagSet");
        if (!_infoHashtagSet.equals(_existingHashtagSet)) {
          return new RoomOpenHelper.ValidationResult(false, "HashtagSet(com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet).\n Expected:\n" + _infoHashtagSet + "\n Found:\n" + _existingHashtagSet);
        }
        // Ten columns for Strategy, keyed on a single nullable id.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStrategy = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsStrategy.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsStrategy.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsStrategy.put("color", new androidx.room.util.TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsStrategy.put("colorHex", new androidx.room.util.TableInfo.Column("colorHex", "TEXT", false, 0, null, 1));
        _columnsStrategy.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsStrategy.put("isDefault", new androidx.room.util.TableInfo.Column("isDefault", "INTEGER", false, 0, null, 1));
        _columnsStrategy.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsStrategy.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsStrategy.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsStrategy.put("isTemplate", new androidx.room.util.TableInfo.Column("isTemplate", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysStrategy = new HashSet(0);
        final HashSet _indicesStrategy = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoStrategy = new androidx.room.util.TableInfo("Strategy", _columnsStrategy, _foreignKeysStrategy, _indicesStrategy);
        final androidx.room.util.TableInfo _existingStrategy = androidx.room.util.TableInfo.read(db, "Strategy");
        if (!_infoStrategy.equals(_existingStrategy)) {
          return new RoomOpenHelper.ValidationResult(false, "Strategy(com.symero.planyourgramScheduler.data.model.strategies.Strategy).\n Expected:\n" + _infoStrategy + "\n Found:\n" + _existingStrategy);
        }
        // Fifteen columns. uniqueId, not id, is the key here. id has position 0, so the same value
        // can repeat across rows.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStrategyGrid = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsStrategyGrid.put("uniqueId", new androidx.room.util.TableInfo.Column("uniqueId", "INTEGER", false, 1, null, 1));
        _columnsStrategyGrid.put("sequenceId", new androidx.room.util.TableInfo.Column("sequenceId", "INTEGER", false, 0, null, 1));
        _columnsStrategyGrid.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsStrategyGrid.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsStrategyGrid.put("color", new androidx.room.util.TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsStrategyGrid.put("colorHex", new androidx.room.util.TableInfo.Column("colorHex", "TEXT", false, 0, null, 1));
        _columnsStrategyGrid.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsStrategyGrid.put("isDefault", new androidx.room.util.TableInfo.Column("isDefault", "INTEGER", false, 0, null, 1));
        _columnsStrategyGrid.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsStrategyGrid.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsStrategyGrid.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsStrategyGrid.put("strategyId", new androidx.room.util.TableInfo.Column("strategyId", "INTEGER", false, 0, null, 1));
        _columnsStrategyGrid.put("isTemplate", new androidx.room.util.TableInfo.Column("isTemplate", "INTEGER", false, 0, null, 1));
        _columnsStrategyGrid.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", false, 0, null, 1));
        _columnsStrategyGrid.put("sort", new androidx.room.util.TableInfo.Column("sort", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysStrategyGrid = new HashSet(0);
        final HashSet _indicesStrategyGrid = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoStrategyGrid = new androidx.room.util.TableInfo("StrategyGrid", _columnsStrategyGrid, _foreignKeysStrategyGrid, _indicesStrategyGrid);
        final androidx.room.util.TableInfo _existingStrategyGrid = androidx.room.util.TableInfo.read(db, "StrategyGrid");
        if (!_infoStrategyGrid.equals(_existingStrategyGrid)) {
          return new RoomOpenHelper.ValidationResult(false, "StrategyGrid(com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid).\n Expected:\n" + _infoStrategyGrid + "\n Found:\n" + _existingStrategyGrid);
        }
        // Eight columns for Notes, all nullable, keyed on id.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotes = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsNotes.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsNotes.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsNotes.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsNotes.put("performsWell", new androidx.room.util.TableInfo.Column("performsWell", "TEXT", false, 0, null, 1));
        _columnsNotes.put("testingThisWeek", new androidx.room.util.TableInfo.Column("testingThisWeek", "TEXT", false, 0, null, 1));
        _columnsNotes.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNotes.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsNotes.put("weeklyGoal", new androidx.room.util.TableInfo.Column("weeklyGoal", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysNotes = new HashSet(0);
        final HashSet _indicesNotes = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoNotes = new androidx.room.util.TableInfo("Notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final androidx.room.util.TableInfo _existingNotes = androidx.room.util.TableInfo.read(db, "Notes");
        if (!_infoNotes.equals(_existingNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "Notes(com.symero.planyourgramScheduler.data.model.strategies.Notes).\n Expected:\n" + _infoNotes + "\n Found:\n" + _existingNotes);
        }
        // Three columns. accountId and containerType form the key at positions 1 and 2, and
        // containerType defaults to 0.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFollowersMostOnline = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsFollowersMostOnline.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 1, null, 1));
        _columnsFollowersMostOnline.put("dates", new androidx.room.util.TableInfo.Column("dates", "TEXT", false, 0, null, 1));
        _columnsFollowersMostOnline.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", true, 2, "0", 1)); final HashSet _foreignKeysFollowersMostOnline = new HashSet(0);
        final HashSet _indicesFollowersMostOnline = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoFollowersMostOnline = new androidx.room.util.TableInfo("FollowersMostOnline", _columnsFollowersMostOnline, _foreignKeysFollowersMostOnline, _indicesFollowersMostOnline);
        final androidx.room.util.TableInfo _existingFollowersMostOnline = androidx.room.util.TableInfo.read(db, "FollowersMostOnline");
        if (!_infoFollowersMostOnline.equals(_existingFollowersMostOnline)) {
          return new RoomOpenHelper.ValidationResult(false, "FollowersMostOnline(com.symero.planyourgramScheduler.data.model.instagram.FollowersMostOnline).\n Expected:\n" + _infoFollowersMostOnline + "\n Found:\n" + _existingFollowersMostOnline);
        }
        // Same shape as FollowersMostOnline: a composite key of accountId and containerType,
        // containerType defaulting to 0, plus one text column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBestTimeToPost = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsBestTimeToPost.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 1, null, 1));
        _columnsBestTimeToPost.put("dates", new androidx.room.util.TableInfo.Column("dates", "TEXT", false, 0, null, 1));
        _columnsBestTimeToPost.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", true, 2, "0", 1)); final HashSet _foreignKeysBestTimeToPost = new HashSet(0);
        final HashSet _indicesBestTimeToPost = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoBestTimeToPost = new androidx.room.util.TableInfo("BestTimeToPost", _columnsBestTimeToPost, _foreignKeysBestTimeToPost, _indicesBestTimeToPost);
        final androidx.room.util.TableInfo _existingBestTimeToPost = androidx.room.util.TableInfo.read(db, "BestTimeToPost");
        if (!_infoBestTimeToPost.equals(_existingBestTimeToPost)) {
          return new RoomOpenHelper.ValidationResult(false, "BestTimeToPost(com.symero.planyourgramScheduler.data.model.instagram.BestTimeToPost).\n Expected:\n" + _infoBestTimeToPost + "\n Found:\n" + _existingBestTimeToPost);
        }
        // Seven columns. The text id is the only NOT NULL column and the whole key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsComment = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsComment.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsComment.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsComment.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsComment.put("username", new androidx.room.util.TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsComment.put("fromUrl", new androidx.room.util.TableInfo.Column("fromUrl", "TEXT", false, 0, null, 1));
        _columnsComment.put("postId", new androidx.room.util.TableInfo.Column("postId", "TEXT", false, 0, null, 1));
        _columnsComment.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysComment = new HashSet(0);
        final HashSet _indicesComment = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoComment = new androidx.room.util.TableInfo("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final androidx.room.util.TableInfo _existingComment = androidx.room.util.TableInfo.read(db, "Comment");
        if (!_infoComment.equals(_existingComment)) {
          return new RoomOpenHelper.ValidationResult(false, "Comment(com.symero.planyourgramScheduler.data.model.instagram.Comment).\n Expected:\n" + _infoComment + "\n Found:\n" + _existingComment);
        }
        // Seven columns shaped like Comment, with commentId in place of postId; the text id is the
        // key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsReply = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsReply.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReply.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsReply.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsReply.put("username", new androidx.room.util.TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsReply.put("fromUrl", new androidx.room.util.TableInfo.Column("fromUrl", "TEXT", false, 0, null, 1));
        _columnsReply.put("commentId", new androidx.room.util.TableInfo.Column("commentId", "TEXT", false, 0, null, 1));
        _columnsReply.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysReply = new HashSet(0);
        final HashSet _indicesReply = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoReply = new androidx.room.util.TableInfo("Reply", _columnsReply, _foreignKeysReply, _indicesReply);
        final androidx.room.util.TableInfo _existingReply = androidx.room.util.TableInfo.read(db, "Reply");
        if (!_infoReply.equals(_existingReply)) {
          return new RoomOpenHelper.ValidationResult(false, "Reply(com.symero.planyourgramScheduler.data.model.reply.Reply).\n Expected:\n" + _infoReply + "\n Found:\n" + _existingReply);
        }
        // Six columns for News, keyed on a nullable integer id.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNews = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsNews.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsNews.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsNews.put("imageUrl", new androidx.room.util.TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsNews.put("link", new androidx.room.util.TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsNews.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNews.put("details", new androidx.room.util.TableInfo.Column("details", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysNews = new HashSet(0);
        final HashSet _indicesNews = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoNews = new androidx.room.util.TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final androidx.room.util.TableInfo _existingNews = androidx.room.util.TableInfo.read(db, "News");
        if (!_infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "News(com.symero.planyourgramScheduler.data.model.notifications.News).\n Expected:\n" + _infoNews + "\n Found:\n" + _existingNews);
        }
        // Twenty-three columns, including five role_ columns stored in the same row. The key is id
        // plus accountId, both NOT NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTeamMember = new HashMap<String, androidx.room.util.TableInfo.Column>(23);
        _columnsTeamMember.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTeamMember.put("businessId", new androidx.room.util.TableInfo.Column("businessId", "INTEGER", false, 0, null, 1));
        _columnsTeamMember.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("emailSubscriptions", new androidx.room.util.TableInfo.Column("emailSubscriptions", "INTEGER", false, 0, null, 1));
        _columnsTeamMember.put("facebookId", new androidx.room.util.TableInfo.Column("facebookId", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("firstName", new androidx.room.util.TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("isMobile", new androidx.room.util.TableInfo.Column("isMobile", "INTEGER", false, 0, null, 1));
        _columnsTeamMember.put("lastName", new androidx.room.util.TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("lastSeenNotification", new androidx.room.util.TableInfo.Column("lastSeenNotification", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("noPassword", new androidx.room.util.TableInfo.Column("noPassword", "INTEGER", false, 0, null, 1));
        _columnsTeamMember.put("onBeta", new androidx.room.util.TableInfo.Column("onBeta", "INTEGER", false, 0, null, 1));
        _columnsTeamMember.put("roleId", new androidx.room.util.TableInfo.Column("roleId", "INTEGER", false, 0, null, 1));
        _columnsTeamMember.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsTeamMember.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        // accountId is the second key column and NOT NULL, so one member id is stored once per
        // account.
        _columnsTeamMember.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 2, null, 1));
        _columnsTeamMember.put("invitationStatus", new androidx.room.util.TableInfo.Column("invitationStatus", "INTEGER", false, 0, null, 1));
        _columnsTeamMember.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("role_createdAt", new androidx.room.util.TableInfo.Column("role_createdAt", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("role_guardName", new androidx.room.util.TableInfo.Column("role_guardName", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("role_id", new androidx.room.util.TableInfo.Column("role_id", "INTEGER", false, 0, null, 1));
        _columnsTeamMember.put("role_name", new androidx.room.util.TableInfo.Column("role_name", "TEXT", false, 0, null, 1));
        _columnsTeamMember.put("role_updatedAt", new androidx.room.util.TableInfo.Column("role_updatedAt", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysTeamMember = new HashSet(0);
        final HashSet _indicesTeamMember = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoTeamMember = new androidx.room.util.TableInfo("TeamMember", _columnsTeamMember, _foreignKeysTeamMember, _indicesTeamMember);
        final androidx.room.util.TableInfo _existingTeamMember = androidx.room.util.TableInfo.read(db, "TeamMember");
        if (!_infoTeamMember.equals(_existingTeamMember)) {
          return new RoomOpenHelper.ValidationResult(false, "TeamMember(com.symero.planyourgramScheduler.data.model.user.TeamMember).\n Expected:\n" + _infoTeamMember + "\n Found:\n" + _existingTeamMember);
        }
        // Four columns, all NOT NULL and none with a default, with id as the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWorkspaceLimitation = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsWorkspaceLimitation.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkspaceLimitation.put("monthCount", new androidx.room.util.TableInfo.Column("monthCount", "INTEGER", true, 0, null, 1));
        _columnsWorkspaceLimitation.put("postedInMonthCount", new androidx.room.util.TableInfo.Column("postedInMonthCount", "INTEGER", true, 0, null, 1));
        _columnsWorkspaceLimitation.put("lastShownCountDownTime", new androidx.room.util.TableInfo.Column("lastShownCountDownTime", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysWorkspaceLimitation = new HashSet(0);
        final HashSet _indicesWorkspaceLimitation = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoWorkspaceLimitation = new androidx.room.util.TableInfo("WorkspaceLimitation", _columnsWorkspaceLimitation, _foreignKeysWorkspaceLimitation, _indicesWorkspaceLimitation);
        final androidx.room.util.TableInfo _existingWorkspaceLimitation = androidx.room.util.TableInfo.read(db, "WorkspaceLimitation");
        if (!_infoWorkspaceLimitation.equals(_existingWorkspaceLimitation)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkspaceLimitation(com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation).\n Expected:\n" + _infoWorkspaceLimitation + "\n Found:\n" + _existingWorkspaceLimitation);
        }
        // Eight columns, keyed on a NOT NULL text id; every other column is nullable.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAudienceDemographic = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsAudienceDemographic.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAudienceDemographic.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsAudienceDemographic.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAudienceDemographic.put("period", new androidx.room.util.TableInfo.Column("period", "TEXT", false, 0, null, 1));
        _columnsAudienceDemographic.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsAudienceDemographic.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAudienceDemographic.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAudienceDemographic.put("total", new androidx.room.util.TableInfo.Column("total", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysAudienceDemographic = new HashSet(0);
        final HashSet _indicesAudienceDemographic = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoAudienceDemographic = new androidx.room.util.TableInfo("AudienceDemographic", _columnsAudienceDemographic, _foreignKeysAudienceDemographic, _indicesAudienceDemographic);
        final androidx.room.util.TableInfo _existingAudienceDemographic = androidx.room.util.TableInfo.read(db, "AudienceDemographic");
        if (!_infoAudienceDemographic.equals(_existingAudienceDemographic)) {
          return new RoomOpenHelper.ValidationResult(false, "AudienceDemographic(com.symero.planyourgramScheduler.data.model.result.AudienceDemographic).\n Expected:\n" + _infoAudienceDemographic + "\n Found:\n" + _existingAudienceDemographic);
        }
        // Ten columns. The key has four parts, type, accountId, period and name, at positions 1 to
        // 4.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRangeData = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        // containerType sits outside the key here, unlike in GraphDataAccountInsightsMetrics. Two
        // rows that differ only in containerType share a key and conflict.
        _columnsRangeData.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", false, 0, null, 1));
        _columnsRangeData.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsRangeData.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 2, null, 1));
        _columnsRangeData.put("period", new androidx.room.util.TableInfo.Column("period", "TEXT", true, 3, null, 1));
        _columnsRangeData.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 4, null, 1));
        _columnsRangeData.put("value", new androidx.room.util.TableInfo.Column("value", "REAL", false, 0, null, 1));
        _columnsRangeData.put("previousValue", new androidx.room.util.TableInfo.Column("previousValue", "REAL", false, 0, null, 1));
        _columnsRangeData.put("change", new androidx.room.util.TableInfo.Column("change", "TEXT", false, 0, null, 1));
        _columnsRangeData.put("changeDifference", new androidx.room.util.TableInfo.Column("changeDifference", "REAL", false, 0, null, 1));
        _columnsRangeData.put("changePercent", new androidx.room.util.TableInfo.Column("changePercent", "REAL", false, 0, null, 1)); final HashSet _foreignKeysRangeData = new HashSet(0);
        final HashSet _indicesRangeData = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoRangeData = new androidx.room.util.TableInfo("RangeDataAccountInsightsMetrics", _columnsRangeData, _foreignKeysRangeData, _indicesRangeData);
        final androidx.room.util.TableInfo _existingRangeData = androidx.room.util.TableInfo.read(db, "RangeDataAccountInsightsMetrics");
        if (!_infoRangeData.equals(_existingRangeData)) {
          return new RoomOpenHelper.ValidationResult(false, "RangeDataAccountInsightsMetrics(com.symero.planyourgramScheduler.data.model.result.RangeDataAccountInsightsMetrics).\n Expected:\n" + _infoRangeData + "\n Found:\n" + _existingRangeData);
        }
        // Eleven columns. containerType leads the key at position 1 with default 0, followed by
        // accountId and period.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsGraphData = new HashMap<String, androidx.room.util.TableInfo.Column>(11);
        _columnsGraphData.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", true, 1, "0", 1));
        _columnsGraphData.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 2, null, 1));
        _columnsGraphData.put("period", new androidx.room.util.TableInfo.Column("period", "TEXT", true, 3, null, 1));
        _columnsGraphData.put("likeCountMap", new androidx.room.util.TableInfo.Column("likeCountMap", "TEXT", false, 0, null, 1));
        _columnsGraphData.put("commentCountMap", new androidx.room.util.TableInfo.Column("commentCountMap", "TEXT", false, 0, null, 1));
        _columnsGraphData.put("engagementMap", new androidx.room.util.TableInfo.Column("engagementMap", "TEXT", false, 0, null, 1));
        _columnsGraphData.put("impressionsMap", new androidx.room.util.TableInfo.Column("impressionsMap", "TEXT", false, 0, null, 1));
        _columnsGraphData.put("reachMap", new androidx.room.util.TableInfo.Column("reachMap", "TEXT", false, 0, null, 1));
        _columnsGraphData.put("savedMap", new androidx.room.util.TableInfo.Column("savedMap", "TEXT", false, 0, null, 1));
        _columnsGraphData.put("videoViewsMap", new androidx.room.util.TableInfo.Column("videoViewsMap", "TEXT", false, 0, null, 1));
        _columnsGraphData.put("completionRate", new androidx.room.util.TableInfo.Column("completionRate", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysGraphData = new HashSet(0);
        final HashSet _indicesGraphData = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoGraphData = new androidx.room.util.TableInfo("GraphDataAccountInsightsMetrics", _columnsGraphData, _foreignKeysGraphData, _indicesGraphData);
        final androidx.room.util.TableInfo _existingGraphData = androidx.room.util.TableInfo.read(db, "GraphDataAccountInsightsMetrics");
        if (!_infoGraphData.equals(_existingGraphData)) {
          return new RoomOpenHelper.ValidationResult(false, "GraphDataAccountInsightsMetrics(com.symero.planyourgramScheduler.data.model.result.GraphDataAccountInsightsMetrics).\n Expected:\n" + _infoGraphData + "\n Found:\n" + _existingGraphData);
        }
        // Fifteen columns, keyed on type, accountId and period, all NOT NULL. The remaining twelve
        // columns are nullable text.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsGraphUserData = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsGraphUserData.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsGraphUserData.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 2, null, 1));
        _columnsGraphUserData.put("period", new androidx.room.util.TableInfo.Column("period", "TEXT", true, 3, null, 1));
        _columnsGraphUserData.put("engagementMap", new androidx.room.util.TableInfo.Column("engagementMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("impressionsMap", new androidx.room.util.TableInfo.Column("impressionsMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("reachMap", new androidx.room.util.TableInfo.Column("reachMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("emailContactsMap", new androidx.room.util.TableInfo.Column("emailContactsMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("followerCountMap", new androidx.room.util.TableInfo.Column("followerCountMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("followerGrowthMap", new androidx.room.util.TableInfo.Column("followerGrowthMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("pageFansList", new androidx.room.util.TableInfo.Column("pageFansList", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("directionsClicksMap", new androidx.room.util.TableInfo.Column("directionsClicksMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("phoneCallClicksMap", new androidx.room.util.TableInfo.Column("phoneCallClicksMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("profileViewsMap", new androidx.room.util.TableInfo.Column("profileViewsMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("textMessageClicksMap", new androidx.room.util.TableInfo.Column("textMessageClicksMap", "TEXT", false, 0, null, 1));
        _columnsGraphUserData.put("websiteClicksMap", new androidx.room.util.TableInfo.Column("websiteClicksMap", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysGraphUserData = new HashSet(0);
        final HashSet _indicesGraphUserData = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoGraphUserData = new androidx.room.util.TableInfo("GraphUserDataAccountInsightsMetrics", _columnsGraphUserData, _foreignKeysGraphUserData, _indicesGraphUserData);
        final androidx.room.util.TableInfo _existingGraphUserData = androidx.room.util.TableInfo.read(db, "GraphUserDataAccountInsightsMetrics");
        if (!_infoGraphUserData.equals(_existingGraphUserData)) {
          return new RoomOpenHelper.ValidationResult(false, "GraphUserDataAccountInsightsMetrics(com.symero.planyourgramScheduler.data.model.result.GraphUserDataAccountInsightsMetrics).\n Expected:\n" + _infoGraphUserData + "\n Found:\n" + _existingGraphUserData);
        }
        // Twenty-one columns, keyed on a NOT NULL text id. engagementRate is REAL, and both
        // timestamp and timestampLong are kept.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPostHistoryMedia = new HashMap<String, androidx.room.util.TableInfo.Column>(21);
        _columnsPostHistoryMedia.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPostHistoryMedia.put("mediaId", new androidx.room.util.TableInfo.Column("mediaId", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("permalink", new androidx.room.util.TableInfo.Column("permalink", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("mediaUrl", new androidx.room.util.TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("thumbnailUrl", new androidx.room.util.TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("caption", new androidx.room.util.TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("likeCount", new androidx.room.util.TableInfo.Column("likeCount", "INTEGER", false, 0, null, 1));
        _columnsPostHistoryMedia.put("mediaType", new androidx.room.util.TableInfo.Column("mediaType", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("engagementRate", new androidx.room.util.TableInfo.Column("engagementRate", "REAL", false, 0, null, 1));
        _columnsPostHistoryMedia.put("colorDominant", new androidx.room.util.TableInfo.Column("colorDominant", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("colorPallete", new androidx.room.util.TableInfo.Column("colorPallete", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("engagement", new androidx.room.util.TableInfo.Column("engagement", "INTEGER", false, 0, null, 1));
        _columnsPostHistoryMedia.put("impressions", new androidx.room.util.TableInfo.Column("impressions", "INTEGER", false, 0, null, 1));
        _columnsPostHistoryMedia.put("reach", new androidx.room.util.TableInfo.Column("reach", "INTEGER", false, 0, null, 1));
        _columnsPostHistoryMedia.put("saved", new androidx.room.util.TableInfo.Column("saved", "INTEGER", false, 0, null, 1));
        _columnsPostHistoryMedia.put("videoViews", new androidx.room.util.TableInfo.Column("videoViews", "INTEGER", false, 0, null, 1));
        _columnsPostHistoryMedia.put("shares", new androidx.room.util.TableInfo.Column("shares", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("commentsCount", new androidx.room.util.TableInfo.Column("commentsCount", "INTEGER", false, 0, null, 1));
        _columnsPostHistoryMedia.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMedia.put("timestampLong", new androidx.room.util.TableInfo.Column("timestampLong", "INTEGER", false, 0, null, 1));
        _columnsPostHistoryMedia.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysPostHistoryMedia = new HashSet(0);
        final HashSet _indicesPostHistoryMedia = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoPostHistoryMedia = new androidx.room.util.TableInfo("PostHistoryMedia", _columnsPostHistoryMedia, _foreignKeysPostHistoryMedia, _indicesPostHistoryMedia);
        final androidx.room.util.TableInfo _existingPostHistoryMedia = androidx.room.util.TableInfo.read(db, "PostHistoryMedia");
        if (!_infoPostHistoryMedia.equals(_existingPostHistoryMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "PostHistoryMedia(com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia).\n Expected:\n" + _infoPostHistoryMedia + "\n Found:\n" + _existingPostHistoryMedia);
        }
        // Nine columns, keyed on accountId and period, with one row per account per period.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPostHistoryMetrics = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsPostHistoryMetrics.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 1, null, 1));
        _columnsPostHistoryMetrics.put("period", new androidx.room.util.TableInfo.Column("period", "TEXT", true, 2, null, 1));
        _columnsPostHistoryMetrics.put("currentColorPallets", new androidx.room.util.TableInfo.Column("currentColorPallets", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMetrics.put("topColorPallets", new androidx.room.util.TableInfo.Column("topColorPallets", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMetrics.put("worstColorPallets", new androidx.room.util.TableInfo.Column("worstColorPallets", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMetrics.put("bestTime", new androidx.room.util.TableInfo.Column("bestTime", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMetrics.put("activeFollowersTime", new androidx.room.util.TableInfo.Column("activeFollowersTime", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMetrics.put("bestTimeOptions", new androidx.room.util.TableInfo.Column("bestTimeOptions", "TEXT", false, 0, null, 1));
        _columnsPostHistoryMetrics.put("activeFollowersTimeOptions", new androidx.room.util.TableInfo.Column("activeFollowersTimeOptions", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysPostHistoryMetrics = new HashSet(0);
        final HashSet _indicesPostHistoryMetrics = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoPostHistoryMetrics = new androidx.room.util.TableInfo("PostHistoryMetrics", _columnsPostHistoryMetrics, _foreignKeysPostHistoryMetrics, _indicesPostHistoryMetrics);
        final androidx.room.util.TableInfo _existingPostHistoryMetrics = androidx.room.util.TableInfo.read(db, "PostHistoryMetrics");
        if (!_infoPostHistoryMetrics.equals(_existingPostHistoryMetrics)) {
          return new RoomOpenHelper.ValidationResult(false, "PostHistoryMetrics(com.symero.planyourgramScheduler.data.model.result.PostHistoryMetrics).\n Expected:\n" + _infoPostHistoryMetrics + "\n Found:\n" + _existingPostHistoryMetrics);
        }
        // Sixteen columns, keyed on accountId and id.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStoryHistoryMedia = new HashMap<String, androidx.room.util.TableInfo.Column>(16);
        // id is the second key column even though it is declared first, matching PRIMARY
        // KEY(accountId, id). Swapping the positions would describe a different key and fail the
        // check.
        _columnsStoryHistoryMedia.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 2, null, 1));
        _columnsStoryHistoryMedia.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 1, null, 1));
        _columnsStoryHistoryMedia.put("instagramId", new androidx.room.util.TableInfo.Column("instagramId", "INTEGER", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("mediaId", new androidx.room.util.TableInfo.Column("mediaId", "TEXT", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("impressionsServer", new androidx.room.util.TableInfo.Column("impressionsServer", "INTEGER", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("reachServer", new androidx.room.util.TableInfo.Column("reachServer", "INTEGER", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("tapsForwardServer", new androidx.room.util.TableInfo.Column("tapsForwardServer", "INTEGER", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("tapsBackServer", new androidx.room.util.TableInfo.Column("tapsBackServer", "INTEGER", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("exitsServer", new androidx.room.util.TableInfo.Column("exitsServer", "INTEGER", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("repliesServer", new androidx.room.util.TableInfo.Column("repliesServer", "INTEGER", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("completionRateServer", new androidx.room.util.TableInfo.Column("completionRateServer", "INTEGER", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("timestampLong", new androidx.room.util.TableInfo.Column("timestampLong", "INTEGER", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("mediaUrl", new androidx.room.util.TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("thumbnailUrl", new androidx.room.util.TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsStoryHistoryMedia.put("mediaType", new androidx.room.util.TableInfo.Column("mediaType", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysStoryHistoryMedia = new HashSet(0);
        final HashSet _indicesStoryHistoryMedia = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoStoryHistoryMedia = new androidx.room.util.TableInfo("StoryHistoryMedia", _columnsStoryHistoryMedia, _foreignKeysStoryHistoryMedia, _indicesStoryHistoryMedia);
        final androidx.room.util.TableInfo _existingStoryHistoryMedia = androidx.room.util.TableInfo.read(db, "StoryHistoryMedia");
        if (!_infoStoryHistoryMedia.equals(_existingStoryHistoryMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "StoryHistoryMedia(com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia).\n Expected:\n" + _infoStoryHistoryMedia + "\n Found:\n" + _existingStoryHistoryMedia);
        }
        // Two columns: a NOT NULL text key and a nullable flag.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsInstaMigration = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsInstaMigration.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsInstaMigration.put("isMigrating", new androidx.room.util.TableInfo.Column("isMigrating", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysInstaMigration = new HashSet(0);
        final HashSet _indicesInstaMigration = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoInstaMigration = new androidx.room.util.TableInfo("InstaMigration", _columnsInstaMigration, _foreignKeysInstaMigration, _indicesInstaMigration);
        final androidx.room.util.TableInfo _existingInstaMigration = androidx.room.util.TableInfo.read(db, "InstaMigration");
        if (!_infoInstaMigration.equals(_existingInstaMigration)) {
          return new RoomOpenHelper.ValidationResult(false, "InstaMigration(com.symero.planyourgramScheduler.data.model.migration.InstaMigration).\n Expected:\n" + _infoInstaMigration + "\n Found:\n" + _existingInstaMigration);
        }
        // Five columns, with an AUTOINCREMENT id as the key and nullable account and container
        // type columns.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsOfflineChangeContainerSequence = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsOfflineChangeContainerSequence.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsOfflineChangeContainerSequence.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsOfflineChangeContainerSequence.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", false, 0, null, 1));
        _columnsOfflineChangeContainerSequence.put("wasOffline", new androidx.room.util.TableInfo.Column("wasOffline", "INTEGER", false, 0, null, 1));
        _columnsOfflineChangeContainerSequence.put("mapIdLastRemoteSequence", new androidx.room.util.TableInfo.Column("mapIdLastRemoteSequence", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysOfflineChangeContainerSequence = new HashSet(0);
        final HashSet _indicesOfflineChangeContainerSequence = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoOfflineChangeContainerSequence = new androidx.room.util.TableInfo("OfflineChangeContainerSequence", _columnsOfflineChangeContainerSequence, _foreignKeysOfflineChangeContainerSequence, _indicesOfflineChangeContainerSequence);
        final androidx.room.util.TableInfo _existingOfflineChangeContainerSequence = androidx.room.util.TableInfo.read(db, "OfflineChangeContainerSequence");
        if (!_infoOfflineChangeContainerSequence.equals(_existingOfflineChangeContainerSequence)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineChangeContainerSequence(com.symero.planyourgramScheduler.data.model.media.OfflineChangeContainerSequence).\n Expected:\n" + _infoOfflineChangeContainerSequence + "\n Found:\n" + _existingOfflineChangeContainerSequence);
        }
        // Seven columns. The key has three parts: id, label and containerType, with containerType
        // defaulting to 0.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPrompt = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsPrompt.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPrompt.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 2, null, 1));
        _columnsPrompt.put("color", new androidx.room.util.TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsPrompt.put("colorHex", new androidx.room.util.TableInfo.Column("colorHex", "TEXT", false, 0, null, 1));
        _columnsPrompt.put("pillar", new androidx.room.util.TableInfo.Column("pillar", "TEXT", false, 0, null, 1));
        _columnsPrompt.put("industryId", new androidx.room.util.TableInfo.Column("industryId", "INTEGER", false, 0, null, 1));
        _columnsPrompt.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", true, 3, "0", 1)); final HashSet _foreignKeysPrompt = new HashSet(0);
        final HashSet _indicesPrompt = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoPrompt = new androidx.room.util.TableInfo("Prompt", _columnsPrompt, _foreignKeysPrompt, _indicesPrompt);
        final androidx.room.util.TableInfo _existingPrompt = androidx.room.util.TableInfo.read(db, "Prompt");
        if (!_infoPrompt.equals(_existingPrompt)) {
          return new RoomOpenHelper.ValidationResult(false, "Prompt(com.symero.planyourgramScheduler.data.model.themes.Prompt).\n Expected:\n" + _infoPrompt + "\n Found:\n" + _existingPrompt);
        }
        // Six columns. The key is id, industry and containerType, with containerType defaulting to
        // 0.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsIndustry = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsIndustry.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIndustry.put("industry", new androidx.room.util.TableInfo.Column("industry", "TEXT", true, 2, null, 1));
        _columnsIndustry.put("subtitle", new androidx.room.util.TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsIndustry.put("isReversed", new androidx.room.util.TableInfo.Column("isReversed", "INTEGER", false, 0, null, 1));
        _columnsIndustry.put("isSpecial", new androidx.room.util.TableInfo.Column("isSpecial", "INTEGER", false, 0, null, 1));
        _columnsIndustry.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", true, 3, "0", 1)); final HashSet _foreignKeysIndustry = new HashSet(0);
        final HashSet _indicesIndustry = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoIndustry = new androidx.room.util.TableInfo("Industry", _columnsIndustry, _foreignKeysIndustry, _indicesIndustry);
        final androidx.room.util.TableInfo _existingIndustry = androidx.room.util.TableInfo.read(db, "Industry");
        if (!_infoIndustry.equals(_existingIndustry)) {
          return new RoomOpenHelper.ValidationResult(false, "Industry(com.symero.planyourgramScheduler.data.model.themes.Industry).\n Expected:\n" + _infoIndustry + "\n Found:\n" + _existingIndustry);
        }
        // Thirty-two columns keyed on a single NOT NULL id. The new_industry_ and category columns
        // are stored in the same row.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBrand = new HashMap<String, androidx.room.util.TableInfo.Column>(32);
        _columnsBrand.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBrand.put("businessId", new androidx.room.util.TableInfo.Column("businessId", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsBrand.put("deletedAt", new androidx.room.util.TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        _columnsBrand.put("hasSetup", new androidx.room.util.TableInfo.Column("hasSetup", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("industry", new androidx.room.util.TableInfo.Column("industry", "TEXT", false, 0, null, 1));
        _columnsBrand.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBrand.put("timezone", new androidx.room.util.TableInfo.Column("timezone", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsBrand.put("brandTimezone", new androidx.room.util.TableInfo.Column("brandTimezone", "TEXT", false, 0, null, 1));
        _columnsBrand.put("teamMembersCount", new androidx.room.util.TableInfo.Column("teamMembersCount", "TEXT", false, 0, null, 1));
        _columnsBrand.put("brandRole", new androidx.room.util.TableInfo.Column("brandRole", "TEXT", false, 0, null, 1));
        _columnsBrand.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsBrand.put("gridMediaCount", new androidx.room.util.TableInfo.Column("gridMediaCount", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("mediaSectionTotal", new androidx.room.util.TableInfo.Column("mediaSectionTotal", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("postedCountMonth", new androidx.room.util.TableInfo.Column("postedCountMonth", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("scheduledCount", new androidx.room.util.TableInfo.Column("scheduledCount", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("igScheduledDaily", new androidx.room.util.TableInfo.Column("igScheduledDaily", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("scheduledPostsVideosCountMonth", new androidx.room.util.TableInfo.Column("scheduledPostsVideosCountMonth", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("uploadedVideosCountMonth", new androidx.room.util.TableInfo.Column("uploadedVideosCountMonth", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("crosspostCountMonth", new androidx.room.util.TableInfo.Column("crosspostCountMonth", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("new_industry_industryId", new androidx.room.util.TableInfo.Column("new_industry_industryId", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("new_industry_industryName", new androidx.room.util.TableInfo.Column("new_industry_industryName", "TEXT", false, 0, null, 1));
        _columnsBrand.put("new_industry_category_subCategory", new androidx.room.util.TableInfo.Column("new_industry_category_subCategory", "TEXT", false, 0, null, 1));
        _columnsBrand.put("new_industry_category_category", new androidx.room.util.TableInfo.Column("new_industry_category_category", "TEXT", false, 0, null, 1));
        _columnsBrand.put("new_industry_category_jobTitle", new androidx.room.util.TableInfo.Column("new_industry_category_jobTitle", "TEXT", false, 0, null, 1));
        _columnsBrand.put("linktree_profile_metadata_id", new androidx.room.util.TableInfo.Column("linktree_profile_metadata_id", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("linktree_profile_metadata_uuid", new androidx.room.util.TableInfo.Column("linktree_profile_metadata_uuid", "TEXT", false, 0, null, 1));
        _columnsBrand.put("linktree_profile_metadata_pageTitle", new androidx.room.util.TableInfo.Column("linktree_profile_metadata_pageTitle", "TEXT", false, 0, null, 1));
        _columnsBrand.put("linktree_profile_metadata_username", new androidx.room.util.TableInfo.Column("linktree_profile_metadata_username", "TEXT", false, 0, null, 1));
        _columnsBrand.put("linktree_profile_metadata_customAvatar", new androidx.room.util.TableInfo.Column("linktree_profile_metadata_customAvatar", "TEXT", false, 0, null, 1));
        _columnsBrand.put("linktree_profile_metadata_profilePicture", new androidx.room.util.TableInfo.Column("linktree_profile_metadata_profilePicture", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysBrand = new HashSet(0);
        final HashSet _indicesBrand = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoBrand = new androidx.room.util.TableInfo("Brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final androidx.room.util.TableInfo _existingBrand = androidx.room.util.TableInfo.read(db, "Brand");
        if (!_infoBrand.equals(_existingBrand)) {
          return new RoomOpenHelper.ValidationResult(false, "Brand(com.symero.planyourgramScheduler.data.model.user.brand.Brand).\n Expected:\n" + _infoBrand + "\n Found:\n" + _existingBrand);
        }
        // Three columns. brandId at position 1 and userId at position 2 form the key, and roleName
        // is the only nullable column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBrandRole = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsBrandRole.put("brandId", new androidx.room.util.TableInfo.Column("brandId", "INTEGER", true, 1, null, 1));
        _columnsBrandRole.put("roleName", new androidx.room.util.TableInfo.Column("roleName", "TEXT", false, 0, null, 1));
        _columnsBrandRole.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 2, null, 1)); final HashSet _foreignKeysBrandRole = new HashSet(0);
        final HashSet _indicesBrandRole = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoBrandRole = new androidx.room.util.TableInfo("BrandRole", _columnsBrandRole, _foreignKeysBrandRole, _indicesBrandRole);
        final androidx.room.util.TableInfo _existingBrandRole = androidx.room.util.TableInfo.read(db, "BrandRole");
        if (!_infoBrandRole.equals(_existingBrandRole)) {
          return new RoomOpenHelper.ValidationResult(false, "BrandRole(com.symero.planyourgramScheduler.data.model.user.brand.BrandRole).\n Expected:\n" + _infoBrandRole + "\n Found:\n" + _existingBrandRole);
        }
        // Sixty-four columns with id as the only key column. Many column names repeat those of
        // MediaContainer and the grid image table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPinItem = new HashMap<String, androidx.room.util.TableInfo.Column>(64);
        _columnsPinItem.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPinItem.put("pinnedItemType", new androidx.room.util.TableInfo.Column("pinnedItemType", "TEXT", true, 0, null, 1));
        _columnsPinItem.put("username", new androidx.room.util.TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("caption", new androidx.room.util.TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("viewCount", new androidx.room.util.TableInfo.Column("viewCount", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("likeCount", new androidx.room.util.TableInfo.Column("likeCount", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("shareCount", new androidx.room.util.TableInfo.Column("shareCount", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("commentCount", new androidx.room.util.TableInfo.Column("commentCount", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("mediaUrl", new androidx.room.util.TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("thumbnail", new androidx.room.util.TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("mediaType", new androidx.room.util.TableInfo.Column("mediaType", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("permalink", new androidx.room.util.TableInfo.Column("permalink", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("engagementRate", new androidx.room.util.TableInfo.Column("engagementRate", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("containerType", new androidx.room.util.TableInfo.Column("containerType", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("isReelPlaceholder", new androidx.room.util.TableInfo.Column("isReelPlaceholder", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("isReelSharedToMainGrid", new androidx.room.util.TableInfo.Column("isReelSharedToMainGrid", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("nextToken", new androidx.room.util.TableInfo.Column("nextToken", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("nextMentionToken", new androidx.room.util.TableInfo.Column("nextMentionToken", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("instaMediaType", new androidx.room.util.TableInfo.Column("instaMediaType", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("scheduledFor", new androidx.room.util.TableInfo.Column("scheduledFor", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("postedAt", new androidx.room.util.TableInfo.Column("postedAt", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("instagramMediaId", new androidx.room.util.TableInfo.Column("instagramMediaId", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("igMediaName", new androidx.room.util.TableInfo.Column("igMediaName", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("hasVideo", new androidx.room.util.TableInfo.Column("hasVideo", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("hasVideo1", new androidx.room.util.TableInfo.Column("hasVideo1", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("isCarousel", new androidx.room.util.TableInfo.Column("isCarousel", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("isUploading", new androidx.room.util.TableInfo.Column("isUploading", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("previewUrl", new androidx.room.util.TableInfo.Column("previewUrl", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("mobileUrl", new androidx.room.util.TableInfo.Column("mobileUrl", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("thumbUrl", new androidx.room.util.TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("nextMediaUrl", new androidx.room.util.TableInfo.Column("nextMediaUrl", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("nextImageVersionFileName", new androidx.room.util.TableInfo.Column("nextImageVersionFileName", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("canAutoPost", new androidx.room.util.TableInfo.Column("canAutoPost", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("comment", new androidx.room.util.TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("platformOrigin", new androidx.room.util.TableInfo.Column("platformOrigin", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("publishedPlatform", new androidx.room.util.TableInfo.Column("publishedPlatform", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("isRemoved", new androidx.room.util.TableInfo.Column("isRemoved", "INTEGER", false, 0, null, 1));
        // Unlike the MediaContainer column of the same name, this one is nullable and has no
        // default.
        _columnsPinItem.put("isHiddenFromPostGrid", new androidx.room.util.TableInfo.Column("isHiddenFromPostGrid", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategyuniqueId", new androidx.room.util.TableInfo.Column("strategyuniqueId", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategysequenceId", new androidx.room.util.TableInfo.Column("strategysequenceId", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategyid", new androidx.room.util.TableInfo.Column("strategyid", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategyaccountId", new androidx.room.util.TableInfo.Column("strategyaccountId", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategycolor", new androidx.room.util.TableInfo.Column("strategycolor", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("strategycolorHex", new androidx.room.util.TableInfo.Column("strategycolorHex", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("strategycreatedAt", new androidx.room.util.TableInfo.Column("strategycreatedAt", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("strategyisDefault", new androidx.room.util.TableInfo.Column("strategyisDefault", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategylabel", new androidx.room.util.TableInfo.Column("strategylabel", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("strategyupdatedAt", new androidx.room.util.TableInfo.Column("strategyupdatedAt", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("strategyuserId", new androidx.room.util.TableInfo.Column("strategyuserId", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategystrategyId", new androidx.room.util.TableInfo.Column("strategystrategyId", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategyisTemplate", new androidx.room.util.TableInfo.Column("strategyisTemplate", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategycontainerType", new androidx.room.util.TableInfo.Column("strategycontainerType", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("strategysort", new androidx.room.util.TableInfo.Column("strategysort", "INTEGER", false, 0, null, 1));
        _columnsPinItem.put("media_tags_holder_users", new androidx.room.util.TableInfo.Column("media_tags_holder_users", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("media_tags_holder_collaborators", new androidx.room.util.TableInfo.Column("media_tags_holder_collaborators", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("media_tags_holder_products", new androidx.room.util.TableInfo.Column("media_tags_holder_products", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("media_tags_holder_locations", new androidx.room.util.TableInfo.Column("media_tags_holder_locations", "TEXT", false, 0, null, 1));
        _columnsPinItem.put("media_tags_holder_linktree", new androidx.room.util.TableInfo.Column("media_tags_holder_linktree", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysPinItem = new HashSet(0);
        final HashSet _indicesPinItem = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoPinItem = new androidx.room.util.TableInfo("PinItem", _columnsPinItem, _foreignKeysPinItem, _indicesPinItem);
        final androidx.room.util.TableInfo _existingPinItem = androidx.room.util.TableInfo.read(db, "PinItem");
        if (!_infoPinItem.equals(_existingPinItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PinItem(com.symero.planyourgramScheduler.data.model.pinMedia.PinItem).\n Expected:\n" + _infoPinItem + "\n Found:\n" + _existingPinItem);
        }
        // Two columns: a text key and a NOT NULL accountId outside the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDeletedPinItemId = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsDeletedPinItemId.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDeletedPinItemId.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysDeletedPinItemId = new HashSet(0);
        final HashSet _indicesDeletedPinItemId = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoDeletedPinItemId = new androidx.room.util.TableInfo("DeletedPinItemId", _columnsDeletedPinItemId, _foreignKeysDeletedPinItemId, _indicesDeletedPinItemId);
        final androidx.room.util.TableInfo _existingDeletedPinItemId = androidx.room.util.TableInfo.read(db, "DeletedPinItemId");
        if (!_infoDeletedPinItemId.equals(_existingDeletedPinItemId)) {
          return new RoomOpenHelper.ValidationResult(false, "DeletedPinItemId(com.symero.planyourgramScheduler.data.model.pinMedia.DeletedPinItemId).\n Expected:\n" + _infoDeletedPinItemId + "\n Found:\n" + _existingDeletedPinItemId);
        }
        // Eight columns. Every column except name is NOT NULL, and totalMedia defaults to 0, so an
        // insert must still supply accountId, brandId, status, sort and page.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaCollection = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsMediaCollection.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMediaCollection.put("accountId", new androidx.room.util.TableInfo.Column("accountId", "INTEGER", true, 0, null, 1));
        _columnsMediaCollection.put("brandId", new androidx.room.util.TableInfo.Column("brandId", "INTEGER", true, 0, null, 1));
        _columnsMediaCollection.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMediaCollection.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMediaCollection.put("sort", new androidx.room.util.TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsMediaCollection.put("page", new androidx.room.util.TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsMediaCollection.put("totalMedia", new androidx.room.util.TableInfo.Column("totalMedia", "INTEGER", true, 0, "0", 1)); final HashSet _foreignKeysMediaCollection = new HashSet(0);
        final HashSet _indicesMediaCollection = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoMediaCollection = new androidx.room.util.TableInfo("MediaCollection", _columnsMediaCollection, _foreignKeysMediaCollection, _indicesMediaCollection);
        final androidx.room.util.TableInfo _existingMediaCollection = androidx.room.util.TableInfo.read(db, "MediaCollection");
        if (!_infoMediaCollection.equals(_existingMediaCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaCollection(com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection).\n Expected:\n" + _infoMediaCollection + "\n Found:\n" + _existingMediaCollection);
        }
        // Five columns, all NOT NULL. platform carries a quoted text default, recorded with its
        // quotes.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSocialStarterDTO = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsSocialStarterDTO.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSocialStarterDTO.put("isFree", new androidx.room.util.TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
        _columnsSocialStarterDTO.put("category", new androidx.room.util.TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsSocialStarterDTO.put("caption", new androidx.room.util.TableInfo.Column("caption", "TEXT", true, 0, null, 1));
        _columnsSocialStarterDTO.put("platform", new androidx.room.util.TableInfo.Column("platform", "TEXT", true, 0, "'IG_BUSINESS'", 1)); final HashSet _foreignKeysSocialStarterDTO = new HashSet(0);
        final HashSet _indicesSocialStarterDTO = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoSocialStarterDTO = new androidx.room.util.TableInfo("SocialStarterDTO", _columnsSocialStarterDTO, _foreignKeysSocialStarterDTO, _indicesSocialStarterDTO);
        final androidx.room.util.TableInfo _existingSocialStarterDTO = androidx.room.util.TableInfo.read(db, "SocialStarterDTO");
        if (!_infoSocialStarterDTO.equals(_existingSocialStarterDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "SocialStarterDTO(com.symero.planyourgramScheduler.data.source.local.model.SocialStarterDTO).\n Expected:\n" + _infoSocialStarterDTO + "\n Found:\n" + _existingSocialStarterDTO);
        }
        // Eleven columns. The six base columns are NOT NULL, while the type, color and three
        // message_user_ columns are nullable.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsContainerMessage = new HashMap<String, androidx.room.util.TableInfo.Column>(11);
        _columnsContainerMessage.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsContainerMessage.put("postContainerId", new androidx.room.util.TableInfo.Column("postContainerId", "INTEGER", true, 0, null, 1));
        _columnsContainerMessage.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsContainerMessage.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsContainerMessage.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsContainerMessage.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsContainerMessage.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsContainerMessage.put("color", new androidx.room.util.TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsContainerMessage.put("message_user_id", new androidx.room.util.TableInfo.Column("message_user_id", "INTEGER", false, 0, null, 1));
        _columnsContainerMessage.put("message_user_firstName", new androidx.room.util.TableInfo.Column("message_user_firstName", "TEXT", false, 0, null, 1));
        _columnsContainerMessage.put("message_user_lastName", new androidx.room.util.TableInfo.Column("message_user_lastName", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysContainerMessage = new HashSet(0);
        final HashSet _indicesContainerMessage = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoContainerMessage = new androidx.room.util.TableInfo("ContainerMessage", _columnsContainerMessage, _foreignKeysContainerMessage, _indicesContainerMessage);
        final androidx.room.util.TableInfo _existingContainerMessage = androidx.room.util.TableInfo.read(db, "ContainerMessage");
        if (!_infoContainerMessage.equals(_existingContainerMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "ContainerMessage(com.symero.planyourgramScheduler.data.model.media.ContainerMessage).\n Expected:\n" + _infoContainerMessage + "\n Found:\n" + _existingContainerMessage);
        }
        // Six columns, all NOT NULL and none with a default, keyed on the text id.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsContainerMessageLog = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsContainerMessageLog.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsContainerMessageLog.put("postContainerId", new androidx.room.util.TableInfo.Column("postContainerId", "INTEGER", true, 0, null, 1));
        _columnsContainerMessageLog.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsContainerMessageLog.put("readMessages", new androidx.room.util.TableInfo.Column("readMessages", "INTEGER", true, 0, null, 1));
        _columnsContainerMessageLog.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsContainerMessageLog.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1)); final HashSet _foreignKeysContainerMessageLog = new HashSet(0);
        final HashSet _indicesContainerMessageLog = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoContainerMessageLog = new androidx.room.util.TableInfo("ContainerMessageLog", _columnsContainerMessageLog, _foreignKeysContainerMessageLog, _indicesContainerMessageLog);
        final androidx.room.util.TableInfo _existingContainerMessageLog = androidx.room.util.TableInfo.read(db, "ContainerMessageLog");
        if (!_infoContainerMessageLog.equals(_existingContainerMessageLog)) {
          return new RoomOpenHelper.ValidationResult(false, "ContainerMessageLog(com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog).\n Expected:\n" + _infoContainerMessageLog + "\n Found:\n" + _existingContainerMessageLog);
        }
        // Four columns keyed on name, with a NOT NULL username and savedTimestamp.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLocalAccountTagItem = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsLocalAccountTagItem.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsLocalAccountTagItem.put("username", new androidx.room.util.TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsLocalAccountTagItem.put("pictureUrl", new androidx.room.util.TableInfo.Column("pictureUrl", "TEXT", false, 0, null, 1));
        _columnsLocalAccountTagItem.put("savedTimestamp", new androidx.room.util.TableInfo.Column("savedTimestamp", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysLocalAccountTagItem = new HashSet(0);
        final HashSet _indicesLocalAccountTagItem = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoLocalAccountTagItem = new androidx.room.util.TableInfo("LocalAccountTagItem", _columnsLocalAccountTagItem, _foreignKeysLocalAccountTagItem, _indicesLocalAccountTagItem);
        final androidx.room.util.TableInfo _existingLocalAccountTagItem = androidx.room.util.TableInfo.read(db, "LocalAccountTagItem");
        if (!_infoLocalAccountTagItem.equals(_existingLocalAccountTagItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalAccountTagItem(com.symero.planyourgramScheduler.data.model.tag.LocalAccountTagItem).\n Expected:\n" + _infoLocalAccountTagItem + "\n Found:\n" + _existingLocalAccountTagItem);
        }
        // Ten columns keyed on a NOT NULL integer id. The seven location_ columns are nullable,
        // with latitude and longitude as REAL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLocalLocationTag = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsLocalLocationTag.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalLocationTag.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLocalLocationTag.put("savedTimestamp", new androidx.room.util.TableInfo.Column("savedTimestamp", "INTEGER", true, 0, null, 1));
        _columnsLocalLocationTag.put("location_lat", new androidx.room.util.TableInfo.Column("location_lat", "REAL", false, 0, null, 1));
        _columnsLocalLocationTag.put("location_lng", new androidx.room.util.TableInfo.Column("location_lng", "REAL", false, 0, null, 1));
        _columnsLocalLocationTag.put("location_zip", new androidx.room.util.TableInfo.Column("location_zip", "TEXT", false, 0, null, 1));
        _columnsLocalLocationTag.put("location_city", new androidx.room.util.TableInfo.Column("location_city", "TEXT", false, 0, null, 1));
        _columnsLocalLocationTag.put("location_state", new androidx.room.util.TableInfo.Column("location_state", "TEXT", false, 0, null, 1));
        _columnsLocalLocationTag.put("location_street", new androidx.room.util.TableInfo.Column("location_street", "TEXT", false, 0, null, 1));
        _columnsLocalLocationTag.put("location_country", new androidx.room.util.TableInfo.Column("location_country", "TEXT", false, 0, null, 1)); final HashSet _foreignKeysLocalLocationTag = new HashSet(0);
        final HashSet _indicesLocalLocationTag = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoLocalLocationTag = new androidx.room.util.TableInfo("LocalLocationTag", _columnsLocalLocationTag, _foreignKeysLocalLocationTag, _indicesLocalLocationTag);
        final androidx.room.util.TableInfo _existingLocalLocationTag = androidx.room.util.TableInfo.read(db, "LocalLocationTag");
        if (!_infoLocalLocationTag.equals(_existingLocalLocationTag)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalLocationTag(com.symero.planyourgramScheduler.data.model.tag.LocalLocationTag).\n Expected:\n" + _infoLocalLocationTag + "\n Found:\n" + _existingLocalLocationTag);
        }
        // Two NOT NULL integer columns, keyed on id.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaToConvert = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsMediaToConvert.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMediaToConvert.put("containerId", new androidx.room.util.TableInfo.Column("containerId", "INTEGER", true, 0, null, 1)); final HashSet _foreignKeysMediaToConvert = new HashSet(0);
        final HashSet _indicesMediaToConvert = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoMediaToConvert = new androidx.room.util.TableInfo("MediaToConvert", _columnsMediaToConvert, _foreignKeysMediaToConvert, _indicesMediaToConvert);
        final androidx.room.util.TableInfo _existingMediaToConvert = androidx.room.util.TableInfo.read(db, "MediaToConvert");
        if (!_infoMediaToConvert.equals(_existingMediaToConvert)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaToConvert(com.symero.planyourgramScheduler.data.model.media.MediaToConvert).\n Expected:\n" + _infoMediaToConvert + "\n Found:\n" + _existingMediaToConvert);
        }
        // Three columns. all is an SQL keyword, but this map compares plain names, so no quoting
        // is needed here.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotificationTotal = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsNotificationTotal.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationTotal.put("unread", new androidx.room.util.TableInfo.Column("unread", "INTEGER", false, 0, null, 1));
        _columnsNotificationTotal.put("all", new androidx.room.util.TableInfo.Column("all", "INTEGER", false, 0, null, 1)); final HashSet _foreignKeysNotificationTotal = new HashSet(0);
        final HashSet _indicesNotificationTotal = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoNotificationTotal = new androidx.room.util.TableInfo("NotificationTotal", _columnsNotificationTotal, _foreignKeysNotificationTotal, _indicesNotificationTotal);
        final androidx.room.util.TableInfo _existingNotificationTotal = androidx.room.util.TableInfo.read(db, "NotificationTotal");
        if (!_infoNotificationTotal.equals(_existingNotificationTotal)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationTotal(com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal).\n Expected:\n" + _infoNotificationTotal + "\n Found:\n" + _existingNotificationTotal);
        }
        // Reached only when all 43 tables matched. A valid result needs no message, so null is
        // passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f348b77c37e1a74c6e41cfb0750b674", "ce2ddc760abfb873d78e13de900f5cdc");
    // Takes the Android context from the configuration the builder assembled. The Kotlin check
    // throws at once if it is null, instead of failing later inside the helper factory.
    final Context context = configuration.context;
    Intrinsics.checkNotNullParameter(context, "context");
    // Starts a SupportSQLiteOpenHelper configuration for this context.
    SupportSQLiteOpenHelper.Configuration.Builder captionViewHolder = SupportSQLiteOpenHelper.Configuration.builder(context);
    // Uses the file name from the configuration; a null name gives an in-memory database that is
    // lost when closed.
    captionViewHolder.name(configuration.name);
    // Sets the RoomOpenHelper as the callback. This is how the delegate's create, upgrade, check
    // and open steps are reached when the platform helper opens the file.
    captionViewHolder.callback(_openCallback);
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = captionViewHolder.build();
    // Creation is handed to the factory held in the configuration, so the builder chooses the
    // SQLite implementation. The returned helper opens the file lazily, on the first request for a
    // readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
