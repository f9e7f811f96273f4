package com.symero.planyourgramScheduler.data.source.local;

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

// Each accessor returns a cached DAO, creating it once under a lock on first use.
public final class PlannDatabase_Impl extends PlannDatabase {
  /**
   * volatile is what makes the unlocked null check safe: without it, another thread could see a
   * non-null reference before the constructor's writes are visible to it. The same applies to
   * every field below, so none of these can drop volatile while the accessors keep reading outside
   * the lock.
   */
  private volatile HashtagDao _hashtagDao;

  private volatile HashtagSetDao _hashtagSetDao;

  private volatile IndustryDao _industryDao;

  private volatile InstaMigrationDao _instaMigrationDao;

  private volatile InstagramPostsDao _instagramPostsDao;

  private volatile LocationTagDao _locationTagDao;

  private volatile MediaCollectionDao _mediaCollectionDao;

  private volatile MediaContainerDao _mediaContainerDao;

  private volatile MediaDao _mediaDao;

  private volatile MediaToConvertDao _mediaToConvertDao;

  private volatile MediaToUploadDao _mediaToUploadDao;

  private volatile MediaUploadStateDao _mediaUploadStateDao;

  private volatile NewsDao _newsDao;

  private volatile NotesDao _notesDao;

  private volatile NotificationTotalDao _notificationTotalDao;

  private volatile OfflineChangeContainerSequenceDao _offlineChangeContainerSequenceDao;

  private volatile PinDao _pinDao;

  private volatile PostHistoryMediaDao _postHistoryMediaDao;

  private volatile PostHistoryMetricsDao _postHistoryMetricsDao;

  private volatile PromptDao _promptDao;

  private volatile RangeDataAccountInsightsMetricsDao _rangeDataAccountInsightsMetricsDao;

  private volatile ReplyDao _replyDao;

  private volatile SocialStartersDao _socialStartersDao;

  private volatile StoryHistoryMediaDao _storyHistoryMediaDao;

  private volatile StrategyDao _strategyDao;

  private volatile StrategyGridDao _strategyGridDao;

  private volatile TeamMemberDao _teamMemberDao;

  private volatile UserAccountDao _userAccountDao;

  private volatile UserDao _userDao;

  private volatile WorkspaceLimitationDao _workspaceLimitationDao;

  /**
   * Double-checked lazy creation. The first read skips the lock on every call after creation. The
   * second read, inside the lock, stops two threads that both saw null from building two
   * instances. After this returns, all callers share the single HashtagDao_Impl bound to this
   * database.
   */
  @Override
  public HashtagDao hashtagDao() {
    if (_hashtagDao != null) {
      return _hashtagDao;
    } else {
      // All accessors lock on this same object, so first-time creation of different DAOs is
      // serialized across the whole database. Only the first call per DAO takes the lock, so later
      // calls never contend here.
      synchronized(this) {
        // The field must be checked again because another thread may have set it while this one
        // was waiting for the lock.
        if(_hashtagDao == null) {
          _hashtagDao = new HashtagDao_Impl(this);
        }
        // This return reads the field inside the lock, so it always sees the instance assigned by
        // whichever thread won.
        return _hashtagDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation as hashtagDao(). Any change to the pattern must be kept in step
   * across all accessors, because they share one lock.
   */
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

  /**
   * Created once on first call and then reused. It returns null only if the constructor throws, in
   * which case the field stays null and the next call tries again.
   */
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

  /**
   * The method name is plural while the field and type are singular. Callers use
   * mediaContainersDao(), so renaming either side means changing the other too.
   */
  @Override
  public MediaContainerDao mediaContainersDao() {
    if (_mediaContainerDao != null) {
      return _mediaContainerDao;
    } else {
      synchronized(this) {
        if(_mediaContainerDao == null) {
          // Each DAO receives this database instance. A DAO therefore stays tied to the database
          // it came from and is never shared between databases.
          _mediaContainerDao = new MediaContainerDao_Impl(this);
        }
        return _mediaContainerDao;
      }
    }
  }

  /**
   * mediaDao() follows the shared pattern. The first caller pays the construction cost while
   * holding the database-wide lock.
   */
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

  /**
   * Creation happens inside the lock, so a slow constructor here would delay first access to any
   * other DAO that has not been created yet.
   */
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

  /**
   * The cached instance is returned without locking once it is set. Repeated calls always give
   * back the same object.
   */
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

  /**
   * Same creation pattern as the others. The instance, once set, is never replaced for the life of
   * this object.
   */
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

  /**
   * photoToUploadDao() hands out the MediaToUploadDao stored in _mediaToUploadDao. This is the
   * only accessor whose name does not follow its field, so search by field or type when tracing
   * its uses.
   */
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

  @Override
  public PromptDao promptDao() {
    // Lazily created, then reused. A new accessor should copy this shape: a volatile field, an
    // unlocked check, then a locked check and assignment.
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

  /**
   * userDao() follows the same once-only creation. The instance lives as long as this database
   * object.
   */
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

  /**
   * Unlike the other accessors, this one builds WorkspaceLimitationDao_PlannDatabase_Impl rather
   * than a plain _Impl class. A new implementation for this type has to match that class name.
   */
  @Override
  public WorkspaceLimitationDao workspaceLimitationDao() {
    if (_workspaceLimitationDao != null) {
      return _workspaceLimitationDao;
    } else {
      synchronized(this) {
        if(_workspaceLimitationDao == null) {
          // The field is assigned only after the constructor has finished. Volatile then
          // guarantees that a thread reading a non-null value outside the lock sees a fully built
          // object.
          _workspaceLimitationDao = new WorkspaceLimitationDao_PlannDatabase_Impl(this);
        }
        return _workspaceLimitationDao;
      }
    }
  }
}
