/*
 * Declares the app's main Room database as abstract DAO accessors, from media and containers to
 * insights and team members, which Room's generated subclass implements, as LimitsDataBase_Impl
 * does for the smaller database. Nested AutoMigrationSpec classes hook into automatic schema
 * migrations. Room runs its own generated SQL for a migration, then calls the spec's
 * onPostMigrate. Most specs here add nothing at that point. The spec named for 125 to 126 rebuilds
 * the MediaContainer table after Room's SQL has run.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.RoomDatabase;

import androidx.room.migration.AutoMigrationSpec;

import com.symero.planyourgramScheduler.data.source.local.dao.AccountTagDao;
import com.symero.planyourgramScheduler.data.source.local.dao.AudienceDemographicDao;
import com.symero.planyourgramScheduler.data.source.local.dao.BestTimeToPostDao;
import com.symero.planyourgramScheduler.data.source.local.dao.BrandDao;
import com.symero.planyourgramScheduler.data.source.local.dao.BrandRoleDao;
import com.symero.planyourgramScheduler.data.source.local.dao.BusinessDao;
import com.symero.planyourgramScheduler.data.source.local.dao.CommentDao;
import com.symero.planyourgramScheduler.data.source.local.dao.ContainerMessagesDao;
import com.symero.planyourgramScheduler.data.source.local.dao.ContainerMessagesLogsDao;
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

/**
 * Abstract so Room generates the subclass; each accessor returns a DAO bound to this database.
 */
public abstract class PlannDatabase extends RoomDatabase {
    public static final int $stable = 0;

    public abstract InstaMigrationDao instaMigrationDao();

    public abstract NewsDao newsDao();

    public abstract AccountTagDao accountTagDao();

    public abstract LocationTagDao locationTagDao();

    public abstract BestTimeToPostDao bestTimeToPostDao();

    public abstract FollowersMostOnlineDao followersMostOnlineDao();

    public abstract HashtagSetDao hashtagSetDao();

    public abstract DeletedPinDao deletedPinIdsDao();

    public abstract NotesDao notesDao();

    public abstract ReplyDao replyDao();

    public abstract CommentDao commentDao();

    public abstract UserDao userDao();

    public abstract UserAccountDao userAccountDao();

    public abstract MediaCollectionDao mediaCollectionDao();

    public abstract StrategyGridDao strategyGridDao();

    public abstract MediaDao mediaDao();

    public abstract MediaContainerDao mediaContainersDao();

    public abstract MediaToConvertDao mediaToConvertDao();

    public abstract MediaUploadStateDao mediaUploadStateDao();

    public abstract HashtagDao hashtagDao();

    public abstract PinDao pinDao();

    public abstract StrategyDao strategyDao();

    public abstract BrandDao brandDao();

    public abstract ContainerMessagesDao containerMessagesDao();

    public abstract ContainerMessagesLogsDao containerMessageLogsDao();

    public abstract MediaToUploadDao photoToUploadDao();

    public abstract SocialStartersDao socialStartersDao();

    public abstract PromptDao promptDao();

    public abstract IndustryDao industryDao();

    public abstract InstagramPostsDao instagramPostsDao();

    public abstract StoryHistoryMediaDao storyHistoryMediaDao();

    public abstract BusinessDao businessDao();

    public abstract TeamMemberDao teamMemberDao();

    public abstract PostHistoryMediaDao postHistoryMediaDao();

    public abstract NotificationTotalDao notificationTotalDao();

    public abstract OfflineChangeContainerSequenceDao offlineChangeContainerSequenceDao();

    public abstract GraphUserDataAccountInsightsMetricsDao graphUserDataAccountInsightsMetricsDao();

    public abstract GraphDataAccountInsightsMetricsDao graphDataAccountInsightsMetricsDao();

    public abstract RangeDataAccountInsightsMetricsDao rangeDataAccountInsightsMetricsDao();

    public abstract PostHistoryMetricsDao postHistoryMetricsDao();

    public abstract AudienceDemographicDao audienceDemographicDao();

    public abstract BrandRoleDao brandRoleDao();

    /**
     * The same DAO type is also served by LimitsDataBase; an instance from one database works only
     * on that database's connection.
     */
    public abstract WorkspaceLimitationDao workspaceLimitationDao();

    /**
     * Public, static and with a no-arg constructor so Room can create it; onPostMigrate adds
     * nothing after Room's generated SQL.
     */
    public static final class AutoMigrationSpecFrom124To125 implements AutoMigrationSpec {
        public static final int $stable = 0;

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * Room calls onPostMigrate after its own migration SQL, during the same upgrade, so this
     * rebuild sees the table as Room left it.
     */
    public static final class AutoMigrationSpecFrom125To126 implements AutoMigrationSpec {
        public static final int $stable = 0;

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            // The new table keys rows by (id, containerType) and gives defaults to containerType,
            // isHiddenFromPostGrid, mediaCollectionId, fromType and sort. Its columns must match
            // the entity Room validates after migrating, or opening fails.
            db.execSQL("CREATE TABLE IF NOT EXISTS `container_media` (`id` INTEGER NOT NULL, `userId` INTEGER, `accountId` INTEGER, `caption` TEXT, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platform_origin` INTEGER, `published_platform` INTEGER, `isFromServer` INTEGER, `isRemoved` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, `position` INTEGER, `localPath` TEXT, `isHiddenFromPostGrid` INTEGER NOT NULL DEFAULT 1, `mediaCollectionId` TEXT DEFAULT '-1', `fromType` INTEGER DEFAULT 0, `sort` INTEGER DEFAULT 0, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_users` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, `container_data_tiktokPrivacyLevel` TEXT, `container_data_tiktokDisableComment` INTEGER, `container_data_tiktokDisableStitch` INTEGER, `container_data_tiktokDisableDuet` INTEGER, `container_data_reelsAudioName` TEXT, PRIMARY KEY(`id`, `containerType`))");
            // SELECT * copies by position, so MediaContainer must have the same number of columns
            // in the same order. An explicit NULL in a NOT NULL column such as containerType
            // aborts the insert, because defaults apply only to omitted columns. A repeated (id,
            // containerType) pair aborts it too.
            db.execSQL("INSERT INTO container_media SELECT * FROM MediaContainer");
            // The old table is dropped first because a rename onto an existing name fails.
            db.execSQL("DROP TABLE IF EXISTS MediaContainer");
            // Renaming gives the copied rows back the MediaContainer name the DAOs query.
            db.execSQL("ALTER TABLE container_media RENAME TO MediaContainer");
        }

    }

    /**
     * Empty like the spec named for 124 to 125: no SQL runs after Room's own migration.
     */
    public static final class AutoMigrationSpecFrom131To132 implements AutoMigrationSpec {
        public static final int $stable = 0;

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * No extra SQL after the generated migration.
     */
    public static final class AutoMigrationSpecFrom135To136 implements AutoMigrationSpec {
        public static final int $stable = 0;

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * No extra SQL after the generated migration.
     */
    public static final class AutoMigrationSpecFrom141To142 implements AutoMigrationSpec {
        public static final int $stable = 0;

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * No extra SQL after the generated migration.
     */
    public static final class AutoMigrationSpecFrom142To143 implements AutoMigrationSpec {
        public static final int $stable = 0;

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * No extra SQL after the generated migration.
     */
    public static final class AutoMigrationSpecFrom147To148 implements AutoMigrationSpec {
        public static final int $stable = 0;

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }
}
