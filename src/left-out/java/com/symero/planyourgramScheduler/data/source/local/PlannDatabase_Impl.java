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

import database.BusinessAccountsViewModel;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation. Each DAO is built lazily on first request and then reused, and the
 * table list is kept in two places: the DELETE statements in clearAllTables and the names passed
 * to the InvalidationTracker. Adding or renaming an entity table means updating both, or that
 * table will either survive a clear or never notify observers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlannDatabase_Impl extends PlannDatabase {
  // The DAO fields are volatile because the getters read them without a lock. Without volatile,
  // another thread could see a non-null reference to a DAO that is not yet fully constructed.
  private volatile UserDao _userDao;

  private volatile MediaToUploadDao _mediaToUploadDao;

  private volatile MediaUploadStateDao _mediaUploadStateDao;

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

  private volatile DeletedPinDao _deletedPinDao;

  private volatile MediaCollectionDao _mediaCollectionDao;

  private volatile SocialStartersDao _socialStartersDao;

  private volatile ContainerMessagesDao _containerMessagesDao;

  private volatile ContainerMessagesLogsDao _containerMessagesLogsDao;

  private volatile AccountTagDao _accountTagDao;

  private volatile LocationTagDao _locationTagDao;

  private volatile MediaToConvertDao _mediaToConvertDao;

  private volatile NotificationTotalDao _notificationTotalDao;

  // Double-checked lazy creation. The unlocked read handles the common case, and the second null
  // check inside the lock stops two racing threads from each building an instance. All DAO getters
  // lock on this same object, so first-time creation of different DAOs is serialized.
  @Override
  public AccountTagDao accountTagDao() {
    if (_accountTagDao != null) {
      return _accountTagDao;
    } else {
      synchronized(this) {
        if(_accountTagDao == null) {
          _accountTagDao = new AccountTagDao_Impl(this);
        }
        return _accountTagDao;
      }
    }
  }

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

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final BusinessAccountsViewModel _db = ((FrameworkSQLiteOpenHelper) super.getOpenHelper()).d();
    // All deletes run in one transaction, so observers and readers see either the old data or all
    // tables empty, never a partial clear. If any DELETE throws, setTransactionSuccessful is
    // skipped and endTransaction rolls everything back.
    try {
      super.beginTransaction();
      // The order of these deletes is not tied to any dependency shown here. Keep every table
      // listed in createInvalidationTracker also listed here.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `MediaToUpload`");
      _db.execSQL("DELETE FROM `MediaUploadState`");
      _db.execSQL("DELETE FROM `MediaContainer`");
      _db.execSQL("DELETE FROM `Media`");
      _db.execSQL("DELETE FROM `UserBusiness`");
      _db.execSQL("DELETE FROM `UserAccount`");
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
      _db.execSQL("DELETE FROM `NotificationTotal`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction comes first, because the checkpoint and VACUUM below cannot do
      // their work while it is still open. This block runs even after a failed delete, so the
      // checkpoint and VACUUM are attempted on rolled-back data too.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. That lets
      // the VACUUM below shrink the file instead of leaving deleted pages in the log. The returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had already opened an outer
      // transaction, that transaction is still active after endTransaction above, so VACUUM is
      // skipped rather than allowed to throw.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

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

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty, with capacity 0, because there are no shadow tables (such as full-text search content
    // tables) to map back to the tables they mirror.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no database views whose changes would need tracing back to
    // their underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","MediaToUpload","MediaUploadState","MediaContainer","Media","UserBusiness","UserAccount","InstaGridImage","Hashtag","HashtagSet","Strategy","StrategyGrid","Notes","FollowersMostOnline","BestTimeToPost","Comment","Reply","News","TeamMember","WorkspaceLimitation","AudienceDemographic","RangeDataAccountInsightsMetrics","GraphDataAccountInsightsMetrics","GraphUserDataAccountInsightsMetrics","PostHistoryMedia","PostHistoryMetrics","StoryHistoryMedia","InstaMigration","OfflineChangeContainerSequence","Prompt","Industry","Brand","BrandRole","PinItem","DeletedPinItemId","MediaCollection","SocialStarterDTO","ContainerMessage","ContainerMessageLog","LocalAccountTagItem","LocalLocationTag","MediaToConvert","NotificationTotal");
  }

}
