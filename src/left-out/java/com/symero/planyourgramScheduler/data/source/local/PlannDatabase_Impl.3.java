package com.symero.planyourgramScheduler.data.source.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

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
import com.symero.planyourgramScheduler.data.source.local.dao.DeletedPinDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.FollowersMostOnlineDao;
import com.symero.planyourgramScheduler.data.source.local.dao.FollowersMostOnlineDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.GraphDataAccountInsightsMetricsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.GraphDataAccountInsightsMetricsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.GraphUserDataAccountInsightsMetricsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.GraphUserDataAccountInsightsMetricsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.HashtagDao;
import com.symero.planyourgramScheduler.data.source.local.dao.HashtagDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.HashtagSetDao;
import com.symero.planyourgramScheduler.data.source.local.dao.HashtagSetDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.IndustryDao;
import com.symero.planyourgramScheduler.data.source.local.dao.IndustryDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.InstaMigrationDao;
import com.symero.planyourgramScheduler.data.source.local.dao.InstaMigrationDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.InstagramPostsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.InstagramPostsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.LocationTagDao;
import com.symero.planyourgramScheduler.data.source.local.dao.LocationTagDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaCollectionDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaCollectionDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaContainerDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaContainerDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaToConvertDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaToConvertDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaToUploadDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaToUploadDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaUploadStateDao;
import com.symero.planyourgramScheduler.data.source.local.dao.MediaUploadStateDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.NewsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.NewsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.NotesDao;
import com.symero.planyourgramScheduler.data.source.local.dao.NotesDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.NotificationTotalDao;
import com.symero.planyourgramScheduler.data.source.local.dao.NotificationTotalDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.OfflineChangeContainerSequenceDao;
import com.symero.planyourgramScheduler.data.source.local.dao.OfflineChangeContainerSequenceDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.PinDao;
import com.symero.planyourgramScheduler.data.source.local.dao.PinDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.PostHistoryMediaDao;
import com.symero.planyourgramScheduler.data.source.local.dao.PostHistoryMediaDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.PostHistoryMetricsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.PostHistoryMetricsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.PromptDao;
import com.symero.planyourgramScheduler.data.source.local.dao.PromptDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.RangeDataAccountInsightsMetricsDao;
import com.symero.planyourgramScheduler.data.source.local.dao.RangeDataAccountInsightsMetricsDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.ReplyDao;
import com.symero.planyourgramScheduler.data.source.local.dao.ReplyDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.SocialStartersDao;
import com.symero.planyourgramScheduler.data.source.local.dao.SocialStartersDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.StoryHistoryMediaDao;
import com.symero.planyourgramScheduler.data.source.local.dao.StoryHistoryMediaDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.StrategyDao;
import com.symero.planyourgramScheduler.data.source.local.dao.StrategyDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.StrategyGridDao;
import com.symero.planyourgramScheduler.data.source.local.dao.StrategyGridDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.TeamMemberDao;
import com.symero.planyourgramScheduler.data.source.local.dao.TeamMemberDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.UserAccountDao;
import com.symero.planyourgramScheduler.data.source.local.dao.UserAccountDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.UserDao;
import com.symero.planyourgramScheduler.data.source.local.dao.UserDao_Impl;
import com.symero.planyourgramScheduler.data.source.local.dao.WorkspaceLimitationDao;
import com.symero.planyourgramScheduler.data.source.local.dao.WorkspaceLimitationDao_PlannDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlannDatabase_Impl extends PlannDatabase {
  // Each DAO field is volatile so that the unsynchronized first check in its getter sees a fully
  // constructed instance published by another thread. Without volatile, that fast path could
  // return a partly built object.
  private volatile DeletedPinDao _deletedPinDao;

  private volatile FollowersMostOnlineDao _followersMostOnlineDao;

  private volatile GraphDataAccountInsightsMetricsDao _graphDataAccountInsightsMetricsDao;

  private volatile GraphUserDataAccountInsightsMetricsDao _graphUserDataAccountInsightsMetricsDao;

  // The DAO is built lazily with double-checked locking, so at most one instance is ever created
  // per database object and later calls skip the lock. The second null check inside the
  // synchronized block matters because two threads can both see null on the fast path. Only one of
  // them may construct the DAO, and the other returns the instance already stored.
  @Override
  public DeletedPinDao deletedPinIdsDao() {
    if (_deletedPinDao != null) {
      return _deletedPinDao;
    } else {
      // The lock is the database object itself, so every lazy DAO getter here shares one monitor.
      // First-time creation of different DAOs is serialized, but calls made after creation never
      // take the lock.
      synchronized(this) {
        if(_deletedPinDao == null) {
          _deletedPinDao = new DeletedPinDao_Impl(this);
        }
        return _deletedPinDao;
      }
    }
  }

  // This getter follows the same lazy, single-instance pattern as deletedPinIdsDao and depends on
  // the volatile field in the same way.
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

  // Room runs these steps one after another, so an installed database at schema version 112
  // reaches 148 through all 36 of them. The chain has to stay unbroken: every step goes from N to
  // N+1 and the next step starts where the last one ended. If a step is dropped, any database
  // older than the missing step finds no upgrade path, and Room then fails or falls back on
  // whatever migration policy the builder sets.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<>();
    // The first step starts at 112, so auto-migration only covers databases created at 112 or
    // later. Older databases need a migration supplied somewhere else.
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
    _autoMigrations.add(new PlannDatabase_AutoMigration_147_148_Impl());
    return _autoMigrations;
  }

  // The set is always empty, meaning none of these auto-migrations needs a spec object. The spec
  // map passed to getAutoMigrations is never read for that reason. If a later step needs a spec,
  // its class has to be added here and an instance passed to the builder, or Room rejects the
  // configuration.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // Each DAO is mapped to the type-converter classes its implementation needs. Room checks these
  // against the converters given to the builder and fails when one is missing. A DAO whose
  // implementation is listed here but not exposed through a getter still needs its entry, so an
  // entry should go only when its DAO goes.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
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
    // This DAO's implementation class is named WorkspaceLimitationDao_PlannDatabase_Impl, not
    // WorkspaceLimitationDao_Impl like the rest, so this entry has to keep that name.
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
    _typeConvertersMap.put(MediaToConvertDao.class, MediaToConvertDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // This getter follows the same lazy, single-instance pattern, with this database object passed
  // to the implementation as its owner.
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

  // This getter follows the same lazy, single-instance pattern. If the volatile modifier or the
  // inner null check is removed, two threads calling it for the first time at once could end up
  // holding different DAO instances.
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
}
