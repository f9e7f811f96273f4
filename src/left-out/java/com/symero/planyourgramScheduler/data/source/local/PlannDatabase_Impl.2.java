package com.symero.planyourgramScheduler.data.source.local;

import android.content.Context;

import androidx.compose.ui.input.pointer.l_2;
import androidx.room.c0_2;
import androidx.room.g0_2;
import androidx.room.h0_2;
import androidx.room.h_2;
import androidx.room.i0_2;
import com.symero.planyourgramScheduler.IterableUtils;

import d5.b_2;
import d5.c_2;
import d5.e_2;

import io.sentry.util.a;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

// Room database implementation: creates the schema, runs the open and migration hooks and
// validates every table against its expected definition.
public final class PlannDatabase_Impl extends PlannDatabase {
  /**
   * Builds the open helper for this database, so every schema step below runs through the returned
   * helper the first time the database is opened.
   */
  @Override
  public e_2 createOpenHelper(final h_2 configuration) {
    // The callback gets the configuration, the table hooks, and two hash strings. The first hash
    // is the one written into room_master_table in createAllTables, so the two must always be
    // edited together.
    final i0_2 _openCallback = new i0_2(configuration, new g0_2(148) {
      @Override
      public void createAllTables(final b_2 db) {
        // Every statement uses IF NOT EXISTS, so running this again on a database that already has
        // some of these tables leaves those tables as they are and creates only the missing ones.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER, `accessToken` TEXT, `activeAccountId` INTEGER, `activeRoleId` TEXT, `businessId` INTEGER, `createdAt` TEXT, `email` TEXT, `emailSubscriptions` INTEGER, `firstName` TEXT, `isMobile` INTEGER, `lastName` TEXT, `lastSeenNotification` TEXT, `noPassword` INTEGER, `onBeta` INTEGER, `status` INTEGER, `updatedAt` TEXT, `aiPlatformToken` TEXT, `userHash` TEXT, `uuid` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `MediaToUpload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localPath` TEXT, `orderNumber` INTEGER, `accountId` INTEGER, `isVideo` INTEGER, `isCarousel` INTEGER, `extension` TEXT, `timeStampCreatedAt` INTEGER, `timeStampUpdatedAt` INTEGER, `containerId` INTEGER, `isServerContainerId` INTEGER, `isUploading` INTEGER, `uploadUrl` TEXT, `containerType` INTEGER NOT NULL DEFAULT 0, `isUpdate` INTEGER, `postMediaId` INTEGER, `retriesCount` INTEGER NOT NULL, `originFileName` TEXT NOT NULL, `account_platform` TEXT, `is_reels_planning` INTEGER NOT NULL DEFAULT 0, `placeholder_target_id` TEXT, `collectionId` TEXT, `fromType` INTEGER, `presignedUrl` TEXT, `publicUrl` TEXT)", "CREATE TABLE IF NOT EXISTS `MediaUploadState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uploadProgress` REAL, `state` INTEGER, `containerId` INTEGER, `isCarousel` INTEGER, `carouselTotalCount` INTEGER, `isUpdate` INTEGER, `carouselUploaded` INTEGER)", "CREATE TABLE IF NOT EXISTS `MediaContainer` (`id` INTEGER NOT NULL, `userId` INTEGER, `accountId` INTEGER, `caption` TEXT, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platform_origin` INTEGER, `published_platform` INTEGER, `isFromServer` INTEGER, `isRemoved` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, `position` INTEGER, `localPath` TEXT, `isHiddenFromPostGrid` INTEGER NOT NULL DEFAULT 1, `mediaCollectionId` TEXT DEFAULT '-1', `fromType` INTEGER DEFAULT 0, `sort` INTEGER DEFAULT 0, `crossPostedContainerId` INTEGER, `pinterestBoards` TEXT, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_users` TEXT, `media_tags_holder_collaborators` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, `media_tags_holder_linktree` TEXT, `container_data_tiktokPrivacyLevel` TEXT, `container_data_tiktokDisableComment` INTEGER, `container_data_tiktokDisableStitch` INTEGER, `container_data_tiktokDisableDuet` INTEGER, `container_data_reelsAudioName` TEXT, `container_data_brandContentToggle` INTEGER, `container_data_brandOrganicToggle` INTEGER, `container_data_autoAddMusic` INTEGER, `container_data_youtubeTitle` TEXT, `container_data_youtubeMadeForKids` INTEGER, `container_data_youtubeVisibility` TEXT, `container_data_youtubeCategoryId` TEXT, `container_data_youtubeLicense` TEXT, `container_data_youtubePlaylistIds` TEXT, `container_data_youtubeTags` TEXT, `pinterest_pin_data_title` TEXT, `pinterest_pin_data_link` TEXT, PRIMARY KEY(`id`, `containerType`))");
        // InstaGridImage's key is (id, isReelSharedToMainGrid, publishedType). All three are NOT
        // NULL, and the last two have defaults (0 and 'REGULAR'), so a row that omits them still
        // gets a full key.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `Media` (`id` INTEGER, `canvaId` TEXT, `containerId` INTEGER, `url` TEXT, `thumbUrl` TEXT, `mobileUrl` TEXT, `previewUrl` TEXT, `isVideo` INTEGER, `imageVersion` INTEGER, `nextImageVersionFileName` TEXT, `sort` INTEGER, `convertStatus` INTEGER, `altText` TEXT, `media_tags_holder_users` TEXT, `media_tags_holder_collaborators` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, `media_tags_holder_linktree` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `UserBusiness` (`id` INTEGER, `businessColor` TEXT, `businessName` TEXT, `businessType` TEXT, `cardBrand` TEXT, `cardLastFour` TEXT, `createdAt` TEXT, `existingAppSubscription` TEXT, `hasAppStoreSubscription` TEXT, `hasBeenPrompted` INTEGER, `isAdministrator` INTEGER, `intIsNew` INTEGER, `ownerId` INTEGER, `primaryUserId` INTEGER, `stripeId` TEXT, `trialEndsAt` TEXT, `updatedAt` TEXT, `businessRole` TEXT, `uuid` TEXT, `subscripton_plan_businessId` INTEGER, `subscripton_plan_accountCount` INTEGER, `subscripton_plan_endsAt` TEXT, `subscripton_plan_id` INTEGER, `subscripton_plan_inuseAccountCount` INTEGER, `subscripton_plan_inuseUserCount` INTEGER, `subscripton_plan_stripePlanServer` TEXT, `subscripton_plan_trialEndsAt` TEXT, `subscripton_plan_type` TEXT, `subscripton_plan_unpaid` TEXT, `subscripton_plan_userCount` INTEGER, `subscripton_plan_hasAppStoreSubscription` INTEGER, `subscripton_plan_hasPlayStoreSubscription` INTEGER, `subscripton_plan_hasStripeSubscription` INTEGER, `subscripton_plan_accountsUsersTotal` INTEGER, `subscripton_plan_webappSubscription` INTEGER, `subscripton_plan_subscriptionName` TEXT, `subscripton_plan_aiCreditsCount` INTEGER, `subscripton_plan_aiCreditsUsed` INTEGER, `subscripton_plan_aiCreditsRemaining` INTEGER, `subscripton_plan_currentPlan` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `UserAccount` (`id` INTEGER NOT NULL, `businessId` INTEGER NOT NULL, `brandId` INTEGER, `active` INTEGER, `avatar` TEXT, `cardBrand` TEXT, `cardLastFour` TEXT, `crawlRecent` INTEGER, `createdAt` TEXT, `facebookId` INTEGER, `facebookPageId` INTEGER, `fbUsername` TEXT, `hasCrawled` INTEGER, `igAccessToken` TEXT, `instagramId` TEXT, `isBusiness` INTEGER, `isNude` INTEGER, `primaryUserId` INTEGER, `updatedAt` TEXT, `userName` TEXT, `platform` TEXT, `canAutoPost` INTEGER, `loginOrigin` TEXT, `uuid` TEXT, `businessUuid` TEXT, `brandUuid` TEXT, PRIMARY KEY(`id`, `businessId`))", "CREATE TABLE IF NOT EXISTS `InstaGridImage` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER NOT NULL DEFAULT 0, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, `publishedType` TEXT NOT NULL DEFAULT 'REGULAR', `title` TEXT, PRIMARY KEY(`id`, `isReelSharedToMainGrid`, `publishedType`))");
        // StrategyGrid is keyed by an AUTOINCREMENT uniqueId rather than by id, so several rows
        // may share the same id.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `Hashtag` (`id` INTEGER, `content` TEXT, `createdAt` TEXT, `tagGroupId` INTEGER, `updatedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `HashtagSet` (`id` INTEGER, `accountId` INTEGER, `createdAt` TEXT, `igTagId` TEXT, `name` TEXT, `updatedAt` TEXT, `userId` INTEGER, `position` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Strategy` (`id` INTEGER, `accountId` INTEGER, `color` TEXT, `colorHex` TEXT, `createdAt` TEXT, `isDefault` INTEGER, `label` TEXT, `updatedAt` TEXT, `userId` INTEGER, `isTemplate` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `StrategyGrid` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT, `sequenceId` INTEGER, `id` INTEGER, `accountId` INTEGER, `color` TEXT, `colorHex` TEXT, `createdAt` TEXT, `isDefault` INTEGER, `label` TEXT, `updatedAt` TEXT, `userId` INTEGER, `strategyId` INTEGER, `isTemplate` INTEGER, `containerType` INTEGER, `sort` INTEGER)");
        // FollowersMostOnline and BestTimeToPost hold at most one row per (accountId,
        // containerType) pair.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `Notes` (`id` INTEGER, `accountId` INTEGER, `createdAt` TEXT, `performsWell` TEXT, `testingThisWeek` TEXT, `type` TEXT, `updatedAt` TEXT, `weeklyGoal` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `FollowersMostOnline` (`accountId` INTEGER NOT NULL, `dates` TEXT, `containerType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`accountId`, `containerType`))", "CREATE TABLE IF NOT EXISTS `BestTimeToPost` (`accountId` INTEGER NOT NULL, `dates` TEXT, `containerType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`accountId`, `containerType`))", "CREATE TABLE IF NOT EXISTS `Comment` (`id` TEXT NOT NULL, `text` TEXT, `timestamp` TEXT, `username` TEXT, `fromUrl` TEXT, `postId` TEXT, `accountId` INTEGER, PRIMARY KEY(`id`))");
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `Reply` (`id` TEXT NOT NULL, `text` TEXT, `timestamp` TEXT, `username` TEXT, `fromUrl` TEXT, `commentId` TEXT, `accountId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER, `date` TEXT, `imageUrl` TEXT, `link` TEXT, `title` TEXT, `details` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `TeamMember` (`id` INTEGER NOT NULL, `businessId` INTEGER, `createdAt` TEXT, `emailSubscriptions` INTEGER, `facebookId` TEXT, `firstName` TEXT, `isMobile` INTEGER, `lastName` TEXT, `lastSeenNotification` TEXT, `noPassword` INTEGER, `onBeta` INTEGER, `roleId` INTEGER, `status` INTEGER, `updatedAt` TEXT, `accountId` INTEGER NOT NULL, `invitationStatus` INTEGER, `email` TEXT, `uuid` TEXT, `role_createdAt` TEXT, `role_guardName` TEXT, `role_id` INTEGER, `role_name` TEXT, `role_updatedAt` TEXT, PRIMARY KEY(`id`, `accountId`))", "CREATE TABLE IF NOT EXISTS `WorkspaceLimitation` (`id` INTEGER NOT NULL, `monthCount` INTEGER NOT NULL, `postedInMonthCount` INTEGER NOT NULL, `lastShownCountDownTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // RangeDataAccountInsightsMetrics leaves containerType out of its key, so rows that differ
        // only in containerType collide on insert.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `AudienceDemographic` (`id` TEXT NOT NULL, `accountId` INTEGER, `name` TEXT, `period` TEXT, `value` TEXT, `title` TEXT, `description` TEXT, `total` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `RangeDataAccountInsightsMetrics` (`containerType` INTEGER, `type` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `period` TEXT NOT NULL, `name` TEXT NOT NULL, `value` REAL, `previousValue` REAL, `change` TEXT, `changeDifference` REAL, `changePercent` REAL, PRIMARY KEY(`type`, `accountId`, `period`, `name`))", "CREATE TABLE IF NOT EXISTS `GraphDataAccountInsightsMetrics` (`containerType` INTEGER NOT NULL DEFAULT 0, `accountId` INTEGER NOT NULL, `period` TEXT NOT NULL, `likeCountMap` TEXT, `commentCountMap` TEXT, `engagementMap` TEXT, `impressionsMap` TEXT, `reachMap` TEXT, `savedMap` TEXT, `videoViewsMap` TEXT, `completionRate` TEXT, PRIMARY KEY(`containerType`, `accountId`, `period`))", "CREATE TABLE IF NOT EXISTS `GraphUserDataAccountInsightsMetrics` (`type` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `period` TEXT NOT NULL, `engagementMap` TEXT, `impressionsMap` TEXT, `reachMap` TEXT, `emailContactsMap` TEXT, `followerCountMap` TEXT, `followerGrowthMap` TEXT, `pageFansList` TEXT, `directionsClicksMap` TEXT, `phoneCallClicksMap` TEXT, `profileViewsMap` TEXT, `textMessageClicksMap` TEXT, `websiteClicksMap` TEXT, PRIMARY KEY(`type`, `accountId`, `period`))");
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `PostHistoryMedia` (`id` TEXT NOT NULL, `mediaId` TEXT, `permalink` TEXT, `mediaUrl` TEXT, `thumbnailUrl` TEXT, `caption` TEXT, `likeCount` INTEGER, `mediaType` TEXT, `engagementRate` REAL, `colorDominant` TEXT, `colorPallete` TEXT, `engagement` INTEGER, `impressions` INTEGER, `reach` INTEGER, `saved` INTEGER, `videoViews` INTEGER, `shares` TEXT, `commentsCount` INTEGER, `timestamp` TEXT, `timestampLong` INTEGER, `accountId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `PostHistoryMetrics` (`accountId` INTEGER NOT NULL, `period` TEXT NOT NULL, `currentColorPallets` TEXT, `topColorPallets` TEXT, `worstColorPallets` TEXT, `bestTime` TEXT, `activeFollowersTime` TEXT, `bestTimeOptions` TEXT, `activeFollowersTimeOptions` TEXT, PRIMARY KEY(`accountId`, `period`))", "CREATE TABLE IF NOT EXISTS `StoryHistoryMedia` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `instagramId` INTEGER, `mediaId` TEXT, `impressionsServer` INTEGER, `reachServer` INTEGER, `tapsForwardServer` INTEGER, `tapsBackServer` INTEGER, `exitsServer` INTEGER, `repliesServer` INTEGER, `completionRateServer` INTEGER, `createdAt` TEXT, `timestampLong` INTEGER, `mediaUrl` TEXT, `thumbnailUrl` TEXT, `mediaType` TEXT, PRIMARY KEY(`accountId`, `id`))", "CREATE TABLE IF NOT EXISTS `InstaMigration` (`id` TEXT NOT NULL, `isMigrating` INTEGER, PRIMARY KEY(`id`))");
        // OfflineChangeContainerSequence uses an AUTOINCREMENT id, so ids are not reused after a
        // row is deleted.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `OfflineChangeContainerSequence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `accountId` INTEGER, `containerType` INTEGER, `wasOffline` INTEGER, `mapIdLastRemoteSequence` TEXT)", "CREATE TABLE IF NOT EXISTS `Prompt` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `color` TEXT, `colorHex` TEXT, `pillar` TEXT, `industryId` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `label`, `containerType`))", "CREATE TABLE IF NOT EXISTS `Industry` (`id` INTEGER NOT NULL, `industry` TEXT NOT NULL, `subtitle` TEXT, `isReversed` INTEGER, `isSpecial` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `industry`, `containerType`))", "CREATE TABLE IF NOT EXISTS `Brand` (`id` INTEGER NOT NULL, `businessId` INTEGER, `createdAt` TEXT, `deletedAt` TEXT, `hasSetup` INTEGER, `industry` TEXT, `name` TEXT, `timezone` INTEGER, `updatedAt` TEXT, `brandTimezone` TEXT, `teamMembersCount` TEXT, `brandRole` TEXT, `uuid` TEXT, `gridMediaCount` INTEGER, `mediaSectionTotal` INTEGER, `postedCountMonth` INTEGER, `scheduledCount` INTEGER, `igScheduledDaily` INTEGER, `scheduledPostsVideosCountMonth` INTEGER, `uploadedVideosCountMonth` INTEGER, `crosspostCountMonth` INTEGER, `new_industry_industryId` INTEGER, `new_industry_industryName` TEXT, `new_industry_category_subCategory` TEXT, `new_industry_category_category` TEXT, `new_industry_category_jobTitle` TEXT, `linktree_profile_metadata_id` INTEGER, `linktree_profile_metadata_uuid` TEXT, `linktree_profile_metadata_pageTitle` TEXT, `linktree_profile_metadata_username` TEXT, `linktree_profile_metadata_customAvatar` TEXT, `linktree_profile_metadata_profilePicture` TEXT, PRIMARY KEY(`id`))");
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `BrandRole` (`brandId` INTEGER NOT NULL, `roleName` TEXT, `userId` INTEGER NOT NULL, PRIMARY KEY(`brandId`, `userId`))", "CREATE TABLE IF NOT EXISTS `PinItem` (`id` TEXT NOT NULL, `pinnedItemType` TEXT NOT NULL, `username` TEXT, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, `userId` INTEGER, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platformOrigin` INTEGER, `publishedPlatform` INTEGER, `isRemoved` INTEGER, `isHiddenFromPostGrid` INTEGER, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_users` TEXT, `media_tags_holder_collaborators` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, `media_tags_holder_linktree` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `DeletedPinItemId` (`id` TEXT NOT NULL, `accountId` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `MediaCollection` (`id` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `name` TEXT, `status` TEXT NOT NULL, `sort` INTEGER NOT NULL, `page` INTEGER NOT NULL, `totalMedia` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `SocialStarterDTO` (`id` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `category` TEXT NOT NULL, `caption` TEXT NOT NULL, `platform` TEXT NOT NULL DEFAULT 'IG_BUSINESS', PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ContainerMessage` (`id` TEXT NOT NULL, `postContainerId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT, `color` TEXT, `message_user_id` INTEGER, `message_user_firstName` TEXT, `message_user_lastName` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ContainerMessageLog` (`id` TEXT NOT NULL, `postContainerId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `readMessages` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `LocalAccountTagItem` (`name` TEXT NOT NULL, `username` TEXT NOT NULL, `pictureUrl` TEXT, `savedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // room_master_table is created last, after every entity table. This means the identity row
        // is never present unless the tables before it were created.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `LocalLocationTag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `savedTimestamp` INTEGER NOT NULL, `location_lat` REAL, `location_lng` REAL, `location_zip` TEXT, `location_city` TEXT, `location_state` TEXT, `location_street` TEXT, `location_country` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `MediaToConvert` (`id` INTEGER NOT NULL, `containerId` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `NotificationTotal` (`id` INTEGER NOT NULL, `unread` INTEGER, `all` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with INSERT OR REPLACE keeps exactly one identity row, however many
        // times this runs. The hash must match the first hash passed to the open callback below.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f348b77c37e1a74c6e41cfb0750b674')");
      }

      // Drops every entity table and then walks the registered callbacks. room_master_table is not
      // dropped here.
      @Override
      public void dropAllTables(final b_2 db) {
        // The drop list must name the same tables as createAllTables. A table left out of this
        // list would survive a drop-and-recreate with its old columns.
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
        // The last three tables are dropped one by one because they do not fill a group of four.
        db.n("DROP TABLE IF EXISTS `LocalLocationTag`");
        db.n("DROP TABLE IF EXISTS `MediaToConvert`");
        db.n("DROP TABLE IF EXISTS `NotificationTotal`");
        // Reads the callback list once into a local, so the loop does not see the field change
        // partway through.
        final List<c0_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (c0_2 _callback : _callbacks) {
            // Calling getClass() on each element throws a NullPointerException if the list holds a
            // null entry. Nothing else is done with the callback here.
            _callback.getClass();
          }
        }
      }

      // Runs only when the database file is first created. It only walks the callbacks and passes
      // each one the db.
      @Override
      public void onCreate(final b_2 db) {
        final List<c0_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (c0_2 _callback : _callbacks) {
            _callback.getClass();
            a.p(db, "db");
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(final b_2 db) {
        // The database field is set before the invalidation tracker starts and before callbacks
        // run, so code reached from either one already sees the open database.
        mDatabase = db;
        // The invalidation tracker is set up here, before user callbacks, so changes those
        // callbacks make are tracked.
        internalInitInvalidationTracker(db);
        final List<c0_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (c0_2 _callback : _callbacks) {
            // Callbacks run in list order, each with the same open db.
            _callback.a(db);
          }
        }
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(final b_2 db) {
        us.e_2.q(db);
      }

      // Nothing runs after a migration. Any cleanup after a migration has to live in the
      // migrations themselves.
      @Override
      public void onPostMigrate(final b_2 db) {
      }

      // Compares each table's expected definition with what the database holds, in the same order
      // as createAllTables. The first mismatch returns a failed result naming the table and its
      // model class and showing both the expected and the found definitions. Later tables are not
      // checked once one fails.
      @Override
      public h0_2 onValidateSchema(final b_2 db) {
        // The capacity, 19, equals User's column count in its CREATE statement: 18 columns are put
        // here and uuid is handed to the next call.
        final HashMap<String, c5.a> _columnsUser = new HashMap<String, c5.a>(19);
        _columnsUser.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsUser.put("accessToken", new c5.a(0, "accessToken", "TEXT", null, false, 1));
        _columnsUser.put("activeAccountId", new c5.a(0, "activeAccountId", "INTEGER", null, false, 1));
        _columnsUser.put("activeRoleId", new c5.a(0, "activeRoleId", "TEXT", null, false, 1));
        _columnsUser.put("businessId", new c5.a(0, "businessId", "INTEGER", null, false, 1));
        _columnsUser.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsUser.put("email", new c5.a(0, "email", "TEXT", null, false, 1));
        _columnsUser.put("emailSubscriptions", new c5.a(0, "emailSubscriptions", "INTEGER", null, false, 1));
        _columnsUser.put("firstName", new c5.a(0, "firstName", "TEXT", null, false, 1));
        _columnsUser.put("isMobile", new c5.a(0, "isMobile", "INTEGER", null, false, 1));
        _columnsUser.put("lastName", new c5.a(0, "lastName", "TEXT", null, false, 1));
        _columnsUser.put("lastSeenNotification", new c5.a(0, "lastSeenNotification", "TEXT", null, false, 1));
        _columnsUser.put("noPassword", new c5.a(0, "noPassword", "INTEGER", null, false, 1));
        _columnsUser.put("onBeta", new c5.a(0, "onBeta", "INTEGER", null, false, 1));
        _columnsUser.put("status", new c5.a(0, "status", "INTEGER", null, false, 1));
        _columnsUser.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsUser.put("aiPlatformToken", new c5.a(0, "aiPlatformToken", "TEXT", null, false, 1));
        _columnsUser.put("userHash", new c5.a(0, "userHash", "TEXT", null, false, 1));
        // The table's last column, uuid, is given to this call together with the map, and the
        // call's result is kept as the foreign-key set. A column added to User must appear both in
        // the CREATE statement and in this list, or validation fails.
        final HashSet _foreignKeysUser = l_2.s(_columnsUser, "uuid", new c5.a(0, "uuid", "TEXT", null, false, 1), 0);
        // User has no indices, so this expects an empty set. An index added in SQL alone would
        // make the comparison fail.
        final HashSet _indicesUser = new HashSet<>(0);
        final c5.e_2 _infoUser = new c5.e_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live definition of User from the open database so it can be compared with the
        // expected one.
        final c5.e_2 _existingUser = c5.e_2.a(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          // The message text includes the model class name, so that name must track the entity
          // class if it is moved.
          return new h0_2(false, l_2.m("User(com.symero.planyourgramScheduler.data.model.user.User).\n Expected:\n", _infoUser, "\n Found:\n", _existingUser));
        }
        // The capacity, 25, equals the columns in MediaToUpload's CREATE statement. publicUrl is
        // the 25th, handled below.
        final HashMap<String, c5.a> _columnsMediaToUpload = new HashMap<String, c5.a>(25);
        // A leading 1 on id only, matching the single-column key "id INTEGER PRIMARY KEY
        // AUTOINCREMENT".
        _columnsMediaToUpload.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("localPath", new c5.a(0, "localPath", "TEXT", null, false, 1));
        _columnsMediaToUpload.put("orderNumber", new c5.a(0, "orderNumber", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("isVideo", new c5.a(0, "isVideo", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("isCarousel", new c5.a(0, "isCarousel", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("extension", new c5.a(0, "extension", "TEXT", null, false, 1));
        _columnsMediaToUpload.put("timeStampCreatedAt", new c5.a(0, "timeStampCreatedAt", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("timeStampUpdatedAt", new c5.a(0, "timeStampUpdatedAt", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("containerId", new c5.a(0, "containerId", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("isServerContainerId", new c5.a(0, "isServerContainerId", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("isUploading", new c5.a(0, "isUploading", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("uploadUrl", new c5.a(0, "uploadUrl", "TEXT", null, false, 1));
        // Expects a default of "0" and a required value, matching "containerType INTEGER NOT NULL
        // DEFAULT 0". Changing either side alone breaks validation.
        _columnsMediaToUpload.put("containerType", new c5.a(0, "containerType", "INTEGER", "0", true, 1));
        _columnsMediaToUpload.put("isUpdate", new c5.a(0, "isUpdate", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("postMediaId", new c5.a(0, "postMediaId", "INTEGER", null, false, 1));
        // retriesCount and originFileName are NOT NULL without a default, so every insert must
        // supply them.
        _columnsMediaToUpload.put("retriesCount", new c5.a(0, "retriesCount", "INTEGER", null, true, 1));
        _columnsMediaToUpload.put("originFileName", new c5.a(0, "originFileName", "TEXT", null, true, 1));
        _columnsMediaToUpload.put("account_platform", new c5.a(0, "account_platform", "TEXT", null, false, 1));
        // is_reels_planning mirrors "NOT NULL DEFAULT 0" in the CREATE statement.
        _columnsMediaToUpload.put("is_reels_planning", new c5.a(0, "is_reels_planning", "INTEGER", "0", true, 1));
        _columnsMediaToUpload.put("placeholder_target_id", new c5.a(0, "placeholder_target_id", "TEXT", null, false, 1));
        _columnsMediaToUpload.put("collectionId", new c5.a(0, "collectionId", "TEXT", null, false, 1));
        _columnsMediaToUpload.put("fromType", new c5.a(0, "fromType", "INTEGER", null, false, 1));
        _columnsMediaToUpload.put("presignedUrl", new c5.a(0, "presignedUrl", "TEXT", null, false, 1));
        final HashSet _foreignKeysMediaToUpload = l_2.s(_columnsMediaToUpload, "publicUrl", new c5.a(0, "publicUrl", "TEXT", null, false, 1), 0);
        final HashSet _indicesMediaToUpload = new HashSet<>(0);
        final c5.e_2 _infoMediaToUpload = new c5.e_2("MediaToUpload", _columnsMediaToUpload, _foreignKeysMediaToUpload, _indicesMediaToUpload);
        final c5.e_2 _existingMediaToUpload = c5.e_2.a(db, "MediaToUpload");
        if (!_infoMediaToUpload.equals(_existingMediaToUpload)) {
          return new h0_2(false, l_2.m("MediaToUpload(com.symero.planyourgramScheduler.data.model.media.MediaToUpload).\n Expected:\n", _infoMediaToUpload, "\n Found:\n", _existingMediaToUpload));
        }
        // Eight columns. carouselUploaded, the eighth, is handled below.
        final HashMap<String, c5.a> _columnsMediaUploadState = new HashMap<String, c5.a>(8);
        _columnsMediaUploadState.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsMediaUploadState.put("uploadProgress", new c5.a(0, "uploadProgress", "REAL", null, false, 1));
        _columnsMediaUploadState.put("state", new c5.a(0, "state", "INTEGER", null, false, 1));
        _columnsMediaUploadState.put("containerId", new c5.a(0, "containerId", "INTEGER", null, false, 1));
        _columnsMediaUploadState.put("isCarousel", new c5.a(0, "isCarousel", "INTEGER", null, false, 1));
        _columnsMediaUploadState.put("carouselTotalCount", new c5.a(0, "carouselTotalCount", "INTEGER", null, false, 1));
        _columnsMediaUploadState.put("isUpdate", new c5.a(0, "isUpdate", "INTEGER", null, false, 1));
        final HashSet _foreignKeysMediaUploadState = l_2.s(_columnsMediaUploadState, "carouselUploaded", new c5.a(0, "carouselUploaded", "INTEGER", null, false, 1), 0);
        final HashSet _indicesMediaUploadState = new HashSet<>(0);
        final c5.e_2 _infoMediaUploadState = new c5.e_2("MediaUploadState", _columnsMediaUploadState, _foreignKeysMediaUploadState, _indicesMediaUploadState);
        final c5.e_2 _existingMediaUploadState = c5.e_2.a(db, "MediaUploadState");
        if (!_infoMediaUploadState.equals(_existingMediaUploadState)) {
          return new h0_2(false, l_2.m("MediaUploadState(com.symero.planyourgramScheduler.data.model.media.MediaUploadState).\n Expected:\n", _infoMediaUploadState, "\n Found:\n", _existingMediaUploadState));
        }
        // The capacity, 72, matches MediaContainer's column count. pinterest_pin_data_link is the
        // last column, handled below.
        final HashMap<String, c5.a> _columnsMediaContainer = new HashMap<String, c5.a>(72);
        // id carries 1 and containerType carries 2 below, following the column order in PRIMARY
        // KEY(id, containerType).
        _columnsMediaContainer.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        _columnsMediaContainer.put("userId", new c5.a(0, "userId", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("caption", new c5.a(0, "caption", "TEXT", null, false, 1));
        _columnsMediaContainer.put("url", new c5.a(0, "url", "TEXT", null, false, 1));
        _columnsMediaContainer.put("scheduledFor", new c5.a(0, "scheduledFor", "TEXT", null, false, 1));
        _columnsMediaContainer.put("postedAt", new c5.a(0, "postedAt", "TEXT", null, false, 1));
        _columnsMediaContainer.put("instagramMediaId", new c5.a(0, "instagramMediaId", "TEXT", null, false, 1));
        _columnsMediaContainer.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsMediaContainer.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsMediaContainer.put("igMediaName", new c5.a(0, "igMediaName", "TEXT", null, false, 1));
        _columnsMediaContainer.put("hasVideo", new c5.a(0, "hasVideo", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("hasVideo1", new c5.a(0, "hasVideo1", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("isCarousel", new c5.a(0, "isCarousel", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("isUploading", new c5.a(0, "isUploading", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("previewUrl", new c5.a(0, "previewUrl", "TEXT", null, false, 1));
        _columnsMediaContainer.put("mobileUrl", new c5.a(0, "mobileUrl", "TEXT", null, false, 1));
        _columnsMediaContainer.put("thumbUrl", new c5.a(0, "thumbUrl", "TEXT", null, false, 1));
        _columnsMediaContainer.put("nextMediaUrl", new c5.a(0, "nextMediaUrl", "TEXT", null, false, 1));
        _columnsMediaContainer.put("nextImageVersionFileName", new c5.a(0, "nextImageVersionFileName", "TEXT", null, false, 1));
        _columnsMediaContainer.put("canAutoPost", new c5.a(0, "canAutoPost", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("comment", new c5.a(0, "comment", "TEXT", null, false, 1));
        _columnsMediaContainer.put("platform_origin", new c5.a(0, "platform_origin", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("published_platform", new c5.a(0, "published_platform", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("isFromServer", new c5.a(0, "isFromServer", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("isRemoved", new c5.a(0, "isRemoved", "INTEGER", null, false, 1));
        // containerType is the second key column and is expected as NOT NULL with default "0".
        _columnsMediaContainer.put("containerType", new c5.a(2, "containerType", "INTEGER", "0", true, 1));
        _columnsMediaContainer.put("position", new c5.a(0, "position", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("localPath", new c5.a(0, "localPath", "TEXT", null, false, 1));
        // This default is "1", not 0, matching "isHiddenFromPostGrid INTEGER NOT NULL DEFAULT 1".
        _columnsMediaContainer.put("isHiddenFromPostGrid", new c5.a(0, "isHiddenFromPostGrid", "INTEGER", "1", true, 1));
        // The default is written with its SQL quotes, "'-1'", exactly as in "DEFAULT '-1'".
        // Dropping the quotes on either side would be a mismatch.
        _columnsMediaContainer.put("mediaCollectionId", new c5.a(0, "mediaCollectionId", "TEXT", "'-1'", false, 1));
        // fromType and sort have a default of 0 but stay nullable, unlike containerType.
        _columnsMediaContainer.put("fromType", new c5.a(0, "fromType", "INTEGER", "0", false, 1));
        _columnsMediaContainer.put("sort", new c5.a(0, "sort", "INTEGER", "0", false, 1));
        _columnsMediaContainer.put("crossPostedContainerId", new c5.a(0, "crossPostedContainerId", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("pinterestBoards", new c5.a(0, "pinterestBoards", "TEXT", null, false, 1));
        // The strategy-prefixed columns follow StrategyGrid's columns with the prefix added, and
        // all are nullable here.
        _columnsMediaContainer.put("strategyuniqueId", new c5.a(0, "strategyuniqueId", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("strategysequenceId", new c5.a(0, "strategysequenceId", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("strategyid", new c5.a(0, "strategyid", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("strategyaccountId", new c5.a(0, "strategyaccountId", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("strategycolor", new c5.a(0, "strategycolor", "TEXT", null, false, 1));
        _columnsMediaContainer.put("strategycolorHex", new c5.a(0, "strategycolorHex", "TEXT", null, false, 1));
        _columnsMediaContainer.put("strategycreatedAt", new c5.a(0, "strategycreatedAt", "TEXT", null, false, 1));
        _columnsMediaContainer.put("strategyisDefault", new c5.a(0, "strategyisDefault", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("strategylabel", new c5.a(0, "strategylabel", "TEXT", null, false, 1));
        _columnsMediaContainer.put("strategyupdatedAt", new c5.a(0, "strategyupdatedAt", "TEXT", null, false, 1));
        _columnsMediaContainer.put("strategyuserId", new c5.a(0, "strategyuserId", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("strategystrategyId", new c5.a(0, "strategystrategyId", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("strategyisTemplate", new c5.a(0, "strategyisTemplate", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("strategycontainerType", new c5.a(0, "strategycontainerType", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("strategysort", new c5.a(0, "strategysort", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("media_tags_holder_users", new c5.a(0, "media_tags_holder_users", "TEXT", null, false, 1));
        _columnsMediaContainer.put("media_tags_holder_collaborators", new c5.a(0, "media_tags_holder_collaborators", "TEXT", null, false, 1));
        _columnsMediaContainer.put("media_tags_holder_products", new c5.a(0, "media_tags_holder_products", "TEXT", null, false, 1));
        _columnsMediaContainer.put("media_tags_holder_locations", new c5.a(0, "media_tags_holder_locations", "TEXT", null, false, 1));
        _columnsMediaContainer.put("media_tags_holder_linktree", new c5.a(0, "media_tags_holder_linktree", "TEXT", null, false, 1));
        _columnsMediaContainer.put("container_data_tiktokPrivacyLevel", new c5.a(0, "container_data_tiktokPrivacyLevel", "TEXT", null, false, 1));
        _columnsMediaContainer.put("container_data_tiktokDisableComment", new c5.a(0, "container_data_tiktokDisableComment", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("container_data_tiktokDisableStitch", new c5.a(0, "container_data_tiktokDisableStitch", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("container_data_tiktokDisableDuet", new c5.a(0, "container_data_tiktokDisableDuet", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("container_data_reelsAudioName", new c5.a(0, "container_data_reelsAudioName", "TEXT", null, false, 1));
        _columnsMediaContainer.put("container_data_brandContentToggle", new c5.a(0, "container_data_brandContentToggle", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("container_data_brandOrganicToggle", new c5.a(0, "container_data_brandOrganicToggle", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("container_data_autoAddMusic", new c5.a(0, "container_data_autoAddMusic", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("container_data_youtubeTitle", new c5.a(0, "container_data_youtubeTitle", "TEXT", null, false, 1));
        _columnsMediaContainer.put("container_data_youtubeMadeForKids", new c5.a(0, "container_data_youtubeMadeForKids", "INTEGER", null, false, 1));
        _columnsMediaContainer.put("container_data_youtubeVisibility", new c5.a(0, "container_data_youtubeVisibility", "TEXT", null, false, 1));
        _columnsMediaContainer.put("container_data_youtubeCategoryId", new c5.a(0, "container_data_youtubeCategoryId", "TEXT", null, false, 1));
        _columnsMediaContainer.put("container_data_youtubeLicense", new c5.a(0, "container_data_youtubeLicense", "TEXT", null, false, 1));
        _columnsMediaContainer.put("container_data_youtubePlaylistIds", new c5.a(0, "container_data_youtubePlaylistIds", "TEXT", null, false, 1));
        _columnsMediaContainer.put("container_data_youtubeTags", new c5.a(0, "container_data_youtubeTags", "TEXT", null, false, 1));
        _columnsMediaContainer.put("pinterest_pin_data_title", new c5.a(0, "pinterest_pin_data_title", "TEXT", null, false, 1));
        final HashSet _foreignKeysMediaContainer = l_2.s(_columnsMediaContainer, "pinterest_pin_data_link", new c5.a(0, "pinterest_pin_data_link", "TEXT", null, false, 1), 0);
        final HashSet _indicesMediaContainer = new HashSet<>(0);
        final c5.e_2 _infoMediaContainer = new c5.e_2("MediaContainer", _columnsMediaContainer, _foreignKeysMediaContainer, _indicesMediaContainer);
        final c5.e_2 _existingMediaContainer = c5.e_2.a(db, "MediaContainer");
        if (!_infoMediaContainer.equals(_existingMediaContainer)) {
          return new h0_2(false, l_2.m("MediaContainer(com.symero.planyourgramScheduler.data.model.media.MediaContainer).\n Expected:\n", _infoMediaContainer, "\n Found:\n", _existingMediaContainer));
        }
        // Eighteen columns in Media. media_tags_holder_linktree, the last, is handled below.
        final HashMap<String, c5.a> _columnsMedia = new HashMap<String, c5.a>(18);
        _columnsMedia.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsMedia.put("canvaId", new c5.a(0, "canvaId", "TEXT", null, false, 1));
        _columnsMedia.put("containerId", new c5.a(0, "containerId", "INTEGER", null, false, 1));
        _columnsMedia.put("url", new c5.a(0, "url", "TEXT", null, false, 1));
        _columnsMedia.put("thumbUrl", new c5.a(0, "thumbUrl", "TEXT", null, false, 1));
        _columnsMedia.put("mobileUrl", new c5.a(0, "mobileUrl", "TEXT", null, false, 1));
        _columnsMedia.put("previewUrl", new c5.a(0, "previewUrl", "TEXT", null, false, 1));
        _columnsMedia.put("isVideo", new c5.a(0, "isVideo", "INTEGER", null, false, 1));
        _columnsMedia.put("imageVersion", new c5.a(0, "imageVersion", "INTEGER", null, false, 1));
        _columnsMedia.put("nextImageVersionFileName", new c5.a(0, "nextImageVersionFileName", "TEXT", null, false, 1));
        _columnsMedia.put("sort", new c5.a(0, "sort", "INTEGER", null, false, 1));
        _columnsMedia.put("convertStatus", new c5.a(0, "convertStatus", "INTEGER", null, false, 1));
        _columnsMedia.put("altText", new c5.a(0, "altText", "TEXT", null, false, 1));
        _columnsMedia.put("media_tags_holder_users", new c5.a(0, "media_tags_holder_users", "TEXT", null, false, 1));
        _columnsMedia.put("media_tags_holder_collaborators", new c5.a(0, "media_tags_holder_collaborators", "TEXT", null, false, 1));
        _columnsMedia.put("media_tags_holder_products", new c5.a(0, "media_tags_holder_products", "TEXT", null, false, 1));
        _columnsMedia.put("media_tags_holder_locations", new c5.a(0, "media_tags_holder_locations", "TEXT", null, false, 1));
        final HashSet _foreignKeysMedia = l_2.s(_columnsMedia, "media_tags_holder_linktree", new c5.a(0, "media_tags_holder_linktree", "TEXT", null, false, 1), 0);
        final HashSet _indicesMedia = new HashSet<>(0);
        final c5.e_2 _infoMedia = new c5.e_2("Media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final c5.e_2 _existingMedia = c5.e_2.a(db, "Media");
        if (!_infoMedia.equals(_existingMedia)) {
          return new h0_2(false, l_2.m("Media(com.symero.planyourgramScheduler.data.model.media.Media).\n Expected:\n", _infoMedia, "\n Found:\n", _existingMedia));
        }
        // Forty columns in UserBusiness. subscripton_plan_currentPlan is handled below. The
        // "subscripton" spelling must stay as it is, because the name has to match the CREATE
        // statement exactly.
        final HashMap<String, c5.a> _columnsUserBusiness = new HashMap<String, c5.a>(40);
        _columnsUserBusiness.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("businessColor", new c5.a(0, "businessColor", "TEXT", null, false, 1));
        _columnsUserBusiness.put("businessName", new c5.a(0, "businessName", "TEXT", null, false, 1));
        _columnsUserBusiness.put("businessType", new c5.a(0, "businessType", "TEXT", null, false, 1));
        _columnsUserBusiness.put("cardBrand", new c5.a(0, "cardBrand", "TEXT", null, false, 1));
        _columnsUserBusiness.put("cardLastFour", new c5.a(0, "cardLastFour", "TEXT", null, false, 1));
        _columnsUserBusiness.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsUserBusiness.put("existingAppSubscription", new c5.a(0, "existingAppSubscription", "TEXT", null, false, 1));
        _columnsUserBusiness.put("hasAppStoreSubscription", new c5.a(0, "hasAppStoreSubscription", "TEXT", null, false, 1));
        _columnsUserBusiness.put("hasBeenPrompted", new c5.a(0, "hasBeenPrompted", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("isAdministrator", new c5.a(0, "isAdministrator", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("intIsNew", new c5.a(0, "intIsNew", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("ownerId", new c5.a(0, "ownerId", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("primaryUserId", new c5.a(0, "primaryUserId", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("stripeId", new c5.a(0, "stripeId", "TEXT", null, false, 1));
        _columnsUserBusiness.put("trialEndsAt", new c5.a(0, "trialEndsAt", "TEXT", null, false, 1));
        _columnsUserBusiness.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsUserBusiness.put("businessRole", new c5.a(0, "businessRole", "TEXT", null, false, 1));
        _columnsUserBusiness.put("uuid", new c5.a(0, "uuid", "TEXT", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_businessId", new c5.a(0, "subscripton_plan_businessId", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_accountCount", new c5.a(0, "subscripton_plan_accountCount", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_endsAt", new c5.a(0, "subscripton_plan_endsAt", "TEXT", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_id", new c5.a(0, "subscripton_plan_id", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_inuseAccountCount", new c5.a(0, "subscripton_plan_inuseAccountCount", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_inuseUserCount", new c5.a(0, "subscripton_plan_inuseUserCount", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_stripePlanServer", new c5.a(0, "subscripton_plan_stripePlanServer", "TEXT", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_trialEndsAt", new c5.a(0, "subscripton_plan_trialEndsAt", "TEXT", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_type", new c5.a(0, "subscripton_plan_type", "TEXT", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_unpaid", new c5.a(0, "subscripton_plan_unpaid", "TEXT", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_userCount", new c5.a(0, "subscripton_plan_userCount", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_hasAppStoreSubscription", new c5.a(0, "subscripton_plan_hasAppStoreSubscription", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_hasPlayStoreSubscription", new c5.a(0, "subscripton_plan_hasPlayStoreSubscription", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_hasStripeSubscription", new c5.a(0, "subscripton_plan_hasStripeSubscription", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_accountsUsersTotal", new c5.a(0, "subscripton_plan_accountsUsersTotal", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_webappSubscription", new c5.a(0, "subscripton_plan_webappSubscription", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_subscriptionName", new c5.a(0, "subscripton_plan_subscriptionName", "TEXT", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_aiCreditsCount", new c5.a(0, "subscripton_plan_aiCreditsCount", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_aiCreditsUsed", new c5.a(0, "subscripton_plan_aiCreditsUsed", "INTEGER", null, false, 1));
        _columnsUserBusiness.put("subscripton_plan_aiCreditsRemaining", new c5.a(0, "subscripton_plan_aiCreditsRemaining", "INTEGER", null, false, 1));
        final HashSet _foreignKeysUserBusiness = l_2.s(_columnsUserBusiness, "subscripton_plan_currentPlan", new c5.a(0, "subscripton_plan_currentPlan", "TEXT", null, false, 1), 0);
        final HashSet _indicesUserBusiness = new HashSet<>(0);
        final c5.e_2 _infoUserBusiness = new c5.e_2("UserBusiness", _columnsUserBusiness, _foreignKeysUserBusiness, _indicesUserBusiness);
        final c5.e_2 _existingUserBusiness = c5.e_2.a(db, "UserBusiness");
        if (!_infoUserBusiness.equals(_existingUserBusiness)) {
          return new h0_2(false, l_2.m("UserBusiness(com.symero.planyourgramScheduler.data.model.user.UserBusiness).\n Expected:\n", _infoUserBusiness, "\n Found:\n", _existingUserBusiness));
        }
        // The capacity, 26, matches UserAccount. Its key is (id, businessId), shown by the 1 and 2
        // on those two columns.
        final HashMap<String, c5.a> _columnsUserAccount = new HashMap<String, c5.a>(26);
        _columnsUserAccount.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        // businessId is the second key column, so it is NOT NULL. The same account id may exist
        // under several businesses.
        _columnsUserAccount.put("businessId", new c5.a(2, "businessId", "INTEGER", null, true, 1));
        _columnsUserAccount.put("brandId", new c5.a(0, "brandId", "INTEGER", null, false, 1));
        _columnsUserAccount.put("active", new c5.a(0, "active", "INTEGER", null, false, 1));
        _columnsUserAccount.put("avatar", new c5.a(0, "avatar", "TEXT", null, false, 1));
        _columnsUserAccount.put("cardBrand", new c5.a(0, "cardBrand", "TEXT", null, false, 1));
        _columnsUserAccount.put("cardLastFour", new c5.a(0, "cardLastFour", "TEXT", null, false, 1));
        _columnsUserAccount.put("crawlRecent", new c5.a(0, "crawlRecent", "INTEGER", null, false, 1));
        _columnsUserAccount.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsUserAccount.put("facebookId", new c5.a(0, "facebookId", "INTEGER", null, false, 1));
        _columnsUserAccount.put("facebookPageId", new c5.a(0, "facebookPageId", "INTEGER", null, false, 1));
        _columnsUserAccount.put("fbUsername", new c5.a(0, "fbUsername", "TEXT", null, false, 1));
        _columnsUserAccount.put("hasCrawled", new c5.a(0, "hasCrawled", "INTEGER", null, false, 1));
        _columnsUserAccount.put("igAccessToken", new c5.a(0, "igAccessToken", "TEXT", null, false, 1));
        _columnsUserAccount.put("instagramId", new c5.a(0, "instagramId", "TEXT", null, false, 1));
        _columnsUserAccount.put("isBusiness", new c5.a(0, "isBusiness", "INTEGER", null, false, 1));
        _columnsUserAccount.put("isNude", new c5.a(0, "isNude", "INTEGER", null, false, 1));
        _columnsUserAccount.put("primaryUserId", new c5.a(0, "primaryUserId", "INTEGER", null, false, 1));
        _columnsUserAccount.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsUserAccount.put("userName", new c5.a(0, "userName", "TEXT", null, false, 1));
        _columnsUserAccount.put("platform", new c5.a(0, "platform", "TEXT", null, false, 1));
        _columnsUserAccount.put("canAutoPost", new c5.a(0, "canAutoPost", "INTEGER", null, false, 1));
        _columnsUserAccount.put("loginOrigin", new c5.a(0, "loginOrigin", "TEXT", null, false, 1));
        _columnsUserAccount.put("uuid", new c5.a(0, "uuid", "TEXT", null, false, 1));
        _columnsUserAccount.put("businessUuid", new c5.a(0, "businessUuid", "TEXT", null, false, 1));
        final HashSet _foreignKeysUserAccount = l_2.s(_columnsUserAccount, "brandUuid", new c5.a(0, "brandUuid", "TEXT", null, false, 1), 0);
        final HashSet _indicesUserAccount = new HashSet<>(0);
        final c5.e_2 _infoUserAccount = new c5.e_2("UserAccount", _columnsUserAccount, _foreignKeysUserAccount, _indicesUserAccount);
        final c5.e_2 _existingUserAccount = c5.e_2.a(db, "UserAccount");
        if (!_infoUserAccount.equals(_existingUserAccount)) {
          return new h0_2(false, l_2.m("UserAccount(com.symero.planyourgramScheduler.data.model.user.UserAccount).\n Expected:\n", _infoUserAccount, "\n Found:\n", _existingUserAccount));
        }
        // Twenty-two columns. The key order id, isReelSharedToMainGrid, publishedType shows as 1,
        // 2, 3.
        final HashMap<String, c5.a> _columnsInstaGridImage = new HashMap<String, c5.a>(22);
        _columnsInstaGridImage.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsInstaGridImage.put("username", new c5.a(0, "username", "TEXT", null, true, 1));
        _columnsInstaGridImage.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsInstaGridImage.put("caption", new c5.a(0, "caption", "TEXT", null, false, 1));
        _columnsInstaGridImage.put("viewCount", new c5.a(0, "viewCount", "INTEGER", null, false, 1));
        _columnsInstaGridImage.put("likeCount", new c5.a(0, "likeCount", "INTEGER", null, false, 1));
        _columnsInstaGridImage.put("shareCount", new c5.a(0, "shareCount", "INTEGER", null, false, 1));
        _columnsInstaGridImage.put("commentCount", new c5.a(0, "commentCount", "INTEGER", null, false, 1));
        _columnsInstaGridImage.put("mediaUrl", new c5.a(0, "mediaUrl", "TEXT", null, false, 1));
        _columnsInstaGridImage.put("thumbnail", new c5.a(0, "thumbnail", "TEXT", null, false, 1));
        _columnsInstaGridImage.put("mediaType", new c5.a(0, "mediaType", "TEXT", null, false, 1));
        _columnsInstaGridImage.put("permalink", new c5.a(0, "permalink", "TEXT", null, false, 1));
        _columnsInstaGridImage.put("engagementRate", new c5.a(0, "engagementRate", "TEXT", null, false, 1));
        _columnsInstaGridImage.put("timestamp", new c5.a(0, "timestamp", "TEXT", null, false, 1));
        _columnsInstaGridImage.put("containerType", new c5.a(0, "containerType", "INTEGER", null, false, 1));
        _columnsInstaGridImage.put("isReelPlaceholder", new c5.a(0, "isReelPlaceholder", "INTEGER", null, false, 1));
        // Key column 2, expected with default "0" and NOT NULL.
        _columnsInstaGridImage.put("isReelSharedToMainGrid", new c5.a(2, "isReelSharedToMainGrid", "INTEGER", "0", true, 1));
        _columnsInstaGridImage.put("nextToken", new c5.a(0, "nextToken", "TEXT", null, false, 1));
        _columnsInstaGridImage.put("nextMentionToken", new c5.a(0, "nextMentionToken", "TEXT", null, false, 1));
        _columnsInstaGridImage.put("instaMediaType", new c5.a(0, "instaMediaType", "TEXT", null, false, 1));
        // Key column 3. The default is the quoted text "'REGULAR'", as written in the CREATE
        // statement.
        _columnsInstaGridImage.put("publishedType", new c5.a(3, "publishedType", "TEXT", "'REGULAR'", true, 1));
        final HashSet _foreignKeysInstaGridImage = l_2.s(_columnsInstaGridImage, "title", new c5.a(0, "title", "TEXT", null, false, 1), 0);
        final HashSet _indicesInstaGridImage = new HashSet<>(0);
        final c5.e_2 _infoInstaGridImage = new c5.e_2("InstaGridImage", _columnsInstaGridImage, _foreignKeysInstaGridImage, _indicesInstaGridImage);
        final c5.e_2 _existingInstaGridImage = c5.e_2.a(db, "InstaGridImage");
        if (!_infoInstaGridImage.equals(_existingInstaGridImage)) {
          return new h0_2(false, l_2.m("InstaGridImage(com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage).\n Expected:\n", _infoInstaGridImage, "\n Found:\n", _existingInstaGridImage));
        }
        final HashMap<String, c5.a> _columnsHashtag = new HashMap<String, c5.a>(5);
        _columnsHashtag.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsHashtag.put("content", new c5.a(0, "content", "TEXT", null, false, 1));
        _columnsHashtag.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsHashtag.put("tagGroupId", new c5.a(0, "tagGroupId", "INTEGER", null, false, 1));
        final HashSet _foreignKeysHashtag = l_2.s(_columnsHashtag, "updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1), 0);
        final HashSet _indicesHashtag = new HashSet<>(0);
        final c5.e_2 _infoHashtag = new c5.e_2("Hashtag", _columnsHashtag, _foreignKeysHashtag, _indicesHashtag);
        final c5.e_2 _existingHashtag = c5.e_2.a(db, "Hashtag");
        if (!_infoHashtag.equals(_existingHashtag)) {
          return new h0_2(false, l_2.m("Hashtag(com.symero.planyourgramScheduler.data.model.hashtags.Hashtag).\n Expected:\n", _infoHashtag, "\n Found:\n", _existingHashtag));
        }
        final HashMap<String, c5.a> _columnsHashtagSet = new HashMap<String, c5.a>(8);
        _columnsHashtagSet.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsHashtagSet.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsHashtagSet.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsHashtagSet.put("igTagId", new c5.a(0, "igTagId", "TEXT", null, false, 1));
        _columnsHashtagSet.put("name", new c5.a(0, "name", "TEXT", null, false, 1));
        _columnsHashtagSet.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsHashtagSet.put("userId", new c5.a(0, "userId", "INTEGER", null, false, 1));
        final HashSet _foreignKeysHashtagSet = l_2.s(_columnsHashtagSet, "position", new c5.a(0, "position", "INTEGER", null, false, 1), 0);
        final HashSet _indicesHashtagSet = new HashSet<>(0);
        final c5.e_2 _infoHashtagSet = new c5.e_2("HashtagSet", _columnsHashtagSet, _foreignKeysHashtagSet, _indicesHashtagSet);
        final c5.e_2 _existingHashtagSet = c5.e_2.a(db, "HashtagSet");
        if (!_infoHashtagSet.equals(_existingHashtagSet)) {
          return new h0_2(false, l_2.m("HashtagSet(com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet).\n Expected:\n", _infoHashtagSet, "\n Found:\n", _existingHashtagSet));
        }
        final HashMap<String, c5.a> _columnsStrategy = new HashMap<String, c5.a>(10);
        _columnsStrategy.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsStrategy.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsStrategy.put("color", new c5.a(0, "color", "TEXT", null, false, 1));
        _columnsStrategy.put("colorHex", new c5.a(0, "colorHex", "TEXT", null, false, 1));
        _columnsStrategy.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsStrategy.put("isDefault", new c5.a(0, "isDefault", "INTEGER", null, false, 1));
        _columnsStrategy.put("label", new c5.a(0, "label", "TEXT", null, false, 1));
        _columnsStrategy.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsStrategy.put("userId", new c5.a(0, "userId", "INTEGER", null, false, 1));
        final HashSet _foreignKeysStrategy = l_2.s(_columnsStrategy, "isTemplate", new c5.a(0, "isTemplate", "INTEGER", null, false, 1), 0);
        final HashSet _indicesStrategy = new HashSet<>(0);
        final c5.e_2 _infoStrategy = new c5.e_2("Strategy", _columnsStrategy, _foreignKeysStrategy, _indicesStrategy);
        final c5.e_2 _existingStrategy = c5.e_2.a(db, "Strategy");
        if (!_infoStrategy.equals(_existingStrategy)) {
          return new h0_2(false, l_2.m("Strategy(com.symero.planyourgramScheduler.data.model.strategies.Strategy).\n Expected:\n", _infoStrategy, "\n Found:\n", _existingStrategy));
        }
        // uniqueId is the only key column here. id is an ordinary nullable column in this table.
        final HashMap<String, c5.a> _columnsStrategyGrid = new HashMap<String, c5.a>(15);
        _columnsStrategyGrid.put("uniqueId", new c5.a(1, "uniqueId", "INTEGER", null, false, 1));
        _columnsStrategyGrid.put("sequenceId", new c5.a(0, "sequenceId", "INTEGER", null, false, 1));
        _columnsStrategyGrid.put("id", new c5.a(0, "id", "INTEGER", null, false, 1));
        _columnsStrategyGrid.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsStrategyGrid.put("color", new c5.a(0, "color", "TEXT", null, false, 1));
        _columnsStrategyGrid.put("colorHex", new c5.a(0, "colorHex", "TEXT", null, false, 1));
        _columnsStrategyGrid.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsStrategyGrid.put("isDefault", new c5.a(0, "isDefault", "INTEGER", null, false, 1));
        _columnsStrategyGrid.put("label", new c5.a(0, "label", "TEXT", null, false, 1));
        _columnsStrategyGrid.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsStrategyGrid.put("userId", new c5.a(0, "userId", "INTEGER", null, false, 1));
        _columnsStrategyGrid.put("strategyId", new c5.a(0, "strategyId", "INTEGER", null, false, 1));
        _columnsStrategyGrid.put("isTemplate", new c5.a(0, "isTemplate", "INTEGER", null, false, 1));
        _columnsStrategyGrid.put("containerType", new c5.a(0, "containerType", "INTEGER", null, false, 1));
        final HashSet _foreignKeysStrategyGrid = l_2.s(_columnsStrategyGrid, "sort", new c5.a(0, "sort", "INTEGER", null, false, 1), 0);
        final HashSet _indicesStrategyGrid = new HashSet<>(0);
        final c5.e_2 _infoStrategyGrid = new c5.e_2("StrategyGrid", _columnsStrategyGrid, _foreignKeysStrategyGrid, _indicesStrategyGrid);
        final c5.e_2 _existingStrategyGrid = c5.e_2.a(db, "StrategyGrid");
        if (!_infoStrategyGrid.equals(_existingStrategyGrid)) {
          return new h0_2(false, l_2.m("StrategyGrid(com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid).\n Expected:\n", _infoStrategyGrid, "\n Found:\n", _existingStrategyGrid));
        }
        final HashMap<String, c5.a> _columnsNotes = new HashMap<String, c5.a>(8);
        _columnsNotes.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsNotes.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsNotes.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsNotes.put("performsWell", new c5.a(0, "performsWell", "TEXT", null, false, 1));
        _columnsNotes.put("testingThisWeek", new c5.a(0, "testingThisWeek", "TEXT", null, false, 1));
        _columnsNotes.put("type", new c5.a(0, "type", "TEXT", null, false, 1));
        _columnsNotes.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        final HashSet _foreignKeysNotes = l_2.s(_columnsNotes, "weeklyGoal", new c5.a(0, "weeklyGoal", "TEXT", null, false, 1), 0);
        final HashSet _indicesNotes = new HashSet<>(0);
        final c5.e_2 _infoNotes = new c5.e_2("Notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final c5.e_2 _existingNotes = c5.e_2.a(db, "Notes");
        if (!_infoNotes.equals(_existingNotes)) {
          return new h0_2(false, l_2.m("Notes(com.symero.planyourgramScheduler.data.model.strategies.Notes).\n Expected:\n", _infoNotes, "\n Found:\n", _existingNotes));
        }
        // Three columns. containerType, key column 2 with default "0", is handled below.
        final HashMap<String, c5.a> _columnsFollowersMostOnline = new HashMap<String, c5.a>(3);
        _columnsFollowersMostOnline.put("accountId", new c5.a(1, "accountId", "INTEGER", null, true, 1));
        _columnsFollowersMostOnline.put("dates", new c5.a(0, "dates", "TEXT", null, false, 1));
        // containerType is the last column here, so it goes through this call rather than through
        // put.
        final HashSet _foreignKeysFollowersMostOnline = l_2.s(_columnsFollowersMostOnline, "containerType", new c5.a(2, "containerType", "INTEGER", "0", true, 1), 0);
        final HashSet _indicesFollowersMostOnline = new HashSet<>(0);
        final c5.e_2 _infoFollowersMostOnline = new c5.e_2("FollowersMostOnline", _columnsFollowersMostOnline, _foreignKeysFollowersMostOnline, _indicesFollowersMostOnline);
        final c5.e_2 _existingFollowersMostOnline = c5.e_2.a(db, "FollowersMostOnline");
        if (!_infoFollowersMostOnline.equals(_existingFollowersMostOnline)) {
          return new h0_2(false, l_2.m("FollowersMostOnline(com.symero.planyourgramScheduler.data.model.instagram.FollowersMostOnline).\n Expected:\n", _infoFollowersMostOnline, "\n Found:\n", _existingFollowersMostOnline));
        }
        // Same shape as FollowersMostOnline: the key is accountId then containerType.
        final HashMap<String, c5.a> _columnsBestTimeToPost = new HashMap<String, c5.a>(3);
        _columnsBestTimeToPost.put("accountId", new c5.a(1, "accountId", "INTEGER", null, true, 1));
        _columnsBestTimeToPost.put("dates", new c5.a(0, "dates", "TEXT", null, false, 1));
        final HashSet _foreignKeysBestTimeToPost = l_2.s(_columnsBestTimeToPost, "containerType", new c5.a(2, "containerType", "INTEGER", "0", true, 1), 0);
        final HashSet _indicesBestTimeToPost = new HashSet<>(0);
        final c5.e_2 _infoBestTimeToPost = new c5.e_2("BestTimeToPost", _columnsBestTimeToPost, _foreignKeysBestTimeToPost, _indicesBestTimeToPost);
        final c5.e_2 _existingBestTimeToPost = c5.e_2.a(db, "BestTimeToPost");
        if (!_infoBestTimeToPost.equals(_existingBestTimeToPost)) {
          return new h0_2(false, l_2.m("BestTimeToPost(com.symero.planyourgramScheduler.data.model.instagram.BestTimeToPost).\n Expected:\n", _infoBestTimeToPost, "\n Found:\n", _existingBestTimeToPost));
        }
        // Comment uses a TEXT id that is NOT NULL, unlike the INTEGER ids of earlier tables, which
        // may be null.
        final HashMap<String, c5.a> _columnsComment = new HashMap<String, c5.a>(7);
        _columnsComment.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsComment.put("text", new c5.a(0, "text", "TEXT", null, false, 1));
        _columnsComment.put("timestamp", new c5.a(0, "timestamp", "TEXT", null, false, 1));
        _columnsComment.put("username", new c5.a(0, "username", "TEXT", null, false, 1));
        _columnsComment.put("fromUrl", new c5.a(0, "fromUrl", "TEXT", null, false, 1));
        _columnsComment.put("postId", new c5.a(0, "postId", "TEXT", null, false, 1));
        final HashSet _foreignKeysComment = l_2.s(_columnsComment, "accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1), 0);
        final HashSet _indicesComment = new HashSet<>(0);
        final c5.e_2 _infoComment = new c5.e_2("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final c5.e_2 _existingComment = c5.e_2.a(db, "Comment");
        if (!_infoComment.equals(_existingComment)) {
          return new h0_2(false, l_2.m("Comment(com.symero.planyourgramScheduler.data.model.instagram.Comment).\n Expected:\n", _infoComment, "\n Found:\n", _existingComment));
        }
        final HashMap<String, c5.a> _columnsReply = new HashMap<String, c5.a>(7);
        _columnsReply.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsReply.put("text", new c5.a(0, "text", "TEXT", null, false, 1));
        _columnsReply.put("timestamp", new c5.a(0, "timestamp", "TEXT", null, false, 1));
        _columnsReply.put("username", new c5.a(0, "username", "TEXT", null, false, 1));
        _columnsReply.put("fromUrl", new c5.a(0, "fromUrl", "TEXT", null, false, 1));
        _columnsReply.put("commentId", new c5.a(0, "commentId", "TEXT", null, false, 1));
        final HashSet _foreignKeysReply = l_2.s(_columnsReply, "accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1), 0);
        final HashSet _indicesReply = new HashSet<>(0);
        final c5.e_2 _infoReply = new c5.e_2("Reply", _columnsReply, _foreignKeysReply, _indicesReply);
        final c5.e_2 _existingReply = c5.e_2.a(db, "Reply");
        if (!_infoReply.equals(_existingReply)) {
          return new h0_2(false, l_2.m("Reply(com.symero.planyourgramScheduler.data.model.reply.Reply).\n Expected:\n", _infoReply, "\n Found:\n", _existingReply));
        }
        final HashMap<String, c5.a> _columnsNews = new HashMap<String, c5.a>(6);
        _columnsNews.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsNews.put("date", new c5.a(0, "date", "TEXT", null, false, 1));
        _columnsNews.put("imageUrl", new c5.a(0, "imageUrl", "TEXT", null, false, 1));
        _columnsNews.put("link", new c5.a(0, "link", "TEXT", null, false, 1));
        _columnsNews.put("title", new c5.a(0, "title", "TEXT", null, false, 1));
        final HashSet _foreignKeysNews = l_2.s(_columnsNews, "details", new c5.a(0, "details", "TEXT", null, false, 1), 0);
        final HashSet _indicesNews = new HashSet<>(0);
        final c5.e_2 _infoNews = new c5.e_2("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final c5.e_2 _existingNews = c5.e_2.a(db, "News");
        if (!_infoNews.equals(_existingNews)) {
          return new h0_2(false, l_2.m("News(com.symero.planyourgramScheduler.data.model.notifications.News).\n Expected:\n", _infoNews, "\n Found:\n", _existingNews));
        }
        // Key (id, accountId): id carries 1, and accountId below carries 2. The same member id
        // repeats per account.
        final HashMap<String, c5.a> _columnsTeamMember = new HashMap<String, c5.a>(23);
        _columnsTeamMember.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        _columnsTeamMember.put("businessId", new c5.a(0, "businessId", "INTEGER", null, false, 1));
        _columnsTeamMember.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsTeamMember.put("emailSubscriptions", new c5.a(0, "emailSubscriptions", "INTEGER", null, false, 1));
        _columnsTeamMember.put("facebookId", new c5.a(0, "facebookId", "TEXT", null, false, 1));
        _columnsTeamMember.put("firstName", new c5.a(0, "firstName", "TEXT", null, false, 1));
        _columnsTeamMember.put("isMobile", new c5.a(0, "isMobile", "INTEGER", null, false, 1));
        _columnsTeamMember.put("lastName", new c5.a(0, "lastName", "TEXT", null, false, 1));
        _columnsTeamMember.put("lastSeenNotification", new c5.a(0, "lastSeenNotification", "TEXT", null, false, 1));
        _columnsTeamMember.put("noPassword", new c5.a(0, "noPassword", "INTEGER", null, false, 1));
        _columnsTeamMember.put("onBeta", new c5.a(0, "onBeta", "INTEGER", null, false, 1));
        _columnsTeamMember.put("roleId", new c5.a(0, "roleId", "INTEGER", null, false, 1));
        _columnsTeamMember.put("status", new c5.a(0, "status", "INTEGER", null, false, 1));
        _columnsTeamMember.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsTeamMember.put("accountId", new c5.a(2, "accountId", "INTEGER", null, true, 1));
        _columnsTeamMember.put("invitationStatus", new c5.a(0, "invitationStatus", "INTEGER", null, false, 1));
        _columnsTeamMember.put("email", new c5.a(0, "email", "TEXT", null, false, 1));
        _columnsTeamMember.put("uuid", new c5.a(0, "uuid", "TEXT", null, false, 1));
        _columnsTeamMember.put("role_createdAt", new c5.a(0, "role_createdAt", "TEXT", null, false, 1));
        _columnsTeamMember.put("role_guardName", new c5.a(0, "role_guardName", "TEXT", null, false, 1));
        _columnsTeamMember.put("role_id", new c5.a(0, "role_id", "INTEGER", null, false, 1));
        _columnsTeamMember.put("role_name", new c5.a(0, "role_name", "TEXT", null, false, 1));
        final HashSet _foreignKeysTeamMember = l_2.s(_columnsTeamMember, "role_updatedAt", new c5.a(0, "role_updatedAt", "TEXT", null, false, 1), 0);
        final HashSet _indicesTeamMember = new HashSet<>(0);
        final c5.e_2 _infoTeamMember = new c5.e_2("TeamMember", _columnsTeamMember, _foreignKeysTeamMember, _indicesTeamMember);
        final c5.e_2 _existingTeamMember = c5.e_2.a(db, "TeamMember");
        if (!_infoTeamMember.equals(_existingTeamMember)) {
          return new h0_2(false, l_2.m("TeamMember(com.symero.planyourgramScheduler.data.model.user.TeamMember).\n Expected:\n", _infoTeamMember, "\n Found:\n", _existingTeamMember));
        }
        // All four WorkspaceLimitation columns are NOT NULL without defaults, so an insert must
        // give every value.
        final HashMap<String, c5.a> _columnsWorkspaceLimitation = new HashMap<String, c5.a>(4);
        _columnsWorkspaceLimitation.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        _columnsWorkspaceLimitation.put("monthCount", new c5.a(0, "monthCount", "INTEGER", null, true, 1));
        _columnsWorkspaceLimitation.put("postedInMonthCount", new c5.a(0, "postedInMonthCount", "INTEGER", null, true, 1));
        final HashSet _foreignKeysWorkspaceLimitation = l_2.s(_columnsWorkspaceLimitation, "lastShownCountDownTime", new c5.a(0, "lastShownCountDownTime", "INTEGER", null, true, 1), 0);
        final HashSet _indicesWorkspaceLimitation = new HashSet<>(0);
        final c5.e_2 _infoWorkspaceLimitation = new c5.e_2("WorkspaceLimitation", _columnsWorkspaceLimitation, _foreignKeysWorkspaceLimitation, _indicesWorkspaceLimitation);
        final c5.e_2 _existingWorkspaceLimitation = c5.e_2.a(db, "WorkspaceLimitation");
        if (!_infoWorkspaceLimitation.equals(_existingWorkspaceLimitation)) {
          return new h0_2(false, l_2.m("WorkspaceLimitation(com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation).\n Expected:\n", _infoWorkspaceLimitation, "\n Found:\n", _existingWorkspaceLimitation));
        }
        final HashMap<String, c5.a> _columnsAudienceDemographic = new HashMap<String, c5.a>(8);
        _columnsAudienceDemographic.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsAudienceDemographic.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsAudienceDemographic.put("name", new c5.a(0, "name", "TEXT", null, false, 1));
        _columnsAudienceDemographic.put("period", new c5.a(0, "period", "TEXT", null, false, 1));
        _columnsAudienceDemographic.put("value", new c5.a(0, "value", "TEXT", null, false, 1));
        _columnsAudienceDemographic.put("title", new c5.a(0, "title", "TEXT", null, false, 1));
        _columnsAudienceDemographic.put("description", new c5.a(0, "description", "TEXT", null, false, 1));
        final HashSet _foreignKeysAudienceDemographic = l_2.s(_columnsAudienceDemographic, "total", new c5.a(0, "total", "INTEGER", null, false, 1), 0);
        final HashSet _indicesAudienceDemographic = new HashSet<>(0);
        final c5.e_2 _infoAudienceDemographic = new c5.e_2("AudienceDemographic", _columnsAudienceDemographic, _foreignKeysAudienceDemographic, _indicesAudienceDemographic);
        final c5.e_2 _existingAudienceDemographic = c5.e_2.a(db, "AudienceDemographic");
        if (!_infoAudienceDemographic.equals(_existingAudienceDemographic)) {
          return new h0_2(false, l_2.m("AudienceDemographic(com.symero.planyourgramScheduler.data.model.result.AudienceDemographic).\n Expected:\n", _infoAudienceDemographic, "\n Found:\n", _existingAudienceDemographic));
        }
        // containerType carries 0 and is outside the key. Then type, accountId, period and name
        // carry 1 to 4 in the order of the PRIMARY KEY clause.
        final HashMap<String, c5.a> _columnsRangeData = new HashMap<String, c5.a>(10);
        _columnsRangeData.put("containerType", new c5.a(0, "containerType", "INTEGER", null, false, 1));
        _columnsRangeData.put("type", new c5.a(1, "type", "TEXT", null, true, 1));
        _columnsRangeData.put("accountId", new c5.a(2, "accountId", "INTEGER", null, true, 1));
        _columnsRangeData.put("period", new c5.a(3, "period", "TEXT", null, true, 1));
        _columnsRangeData.put("name", new c5.a(4, "name", "TEXT", null, true, 1));
        _columnsRangeData.put("value", new c5.a(0, "value", "REAL", null, false, 1));
        _columnsRangeData.put("previousValue", new c5.a(0, "previousValue", "REAL", null, false, 1));
        _columnsRangeData.put("change", new c5.a(0, "change", "TEXT", null, false, 1));
        _columnsRangeData.put("changeDifference", new c5.a(0, "changeDifference", "REAL", null, false, 1));
        final HashSet _foreignKeysRangeData = l_2.s(_columnsRangeData, "changePercent", new c5.a(0, "changePercent", "REAL", null, false, 1), 0);
        final HashSet _indicesRangeData = new HashSet<>(0);
        final c5.e_2 _infoRangeData = new c5.e_2("RangeDataAccountInsightsMetrics", _columnsRangeData, _foreignKeysRangeData, _indicesRangeData);
        final c5.e_2 _existingRangeData = c5.e_2.a(db, "RangeDataAccountInsightsMetrics");
        if (!_infoRangeData.equals(_existingRangeData)) {
          return new h0_2(false, l_2.m("RangeDataAccountInsightsMetrics(com.symero.planyourgramScheduler.data.model.result.RangeDataAccountInsightsMetrics).\n Expected:\n", _infoRangeData, "\n Found:\n", _existingRangeData));
        }
        // Here containerType is key column 1 with default "0", unlike in
        // RangeDataAccountInsightsMetrics above.
        final HashMap<String, c5.a> _columnsGraphData = new HashMap<String, c5.a>(11);
        _columnsGraphData.put("containerType", new c5.a(1, "containerType", "INTEGER", "0", true, 1));
        _columnsGraphData.put("accountId", new c5.a(2, "accountId", "INTEGER", null, true, 1));
        _columnsGraphData.put("period", new c5.a(3, "period", "TEXT", null, true, 1));
        _columnsGraphData.put("likeCountMap", new c5.a(0, "likeCountMap", "TEXT", null, false, 1));
        _columnsGraphData.put("commentCountMap", new c5.a(0, "commentCountMap", "TEXT", null, false, 1));
        _columnsGraphData.put("engagementMap", new c5.a(0, "engagementMap", "TEXT", null, false, 1));
        _columnsGraphData.put("impressionsMap", new c5.a(0, "impressionsMap", "TEXT", null, false, 1));
        _columnsGraphData.put("reachMap", new c5.a(0, "reachMap", "TEXT", null, false, 1));
        _columnsGraphData.put("savedMap", new c5.a(0, "savedMap", "TEXT", null, false, 1));
        _columnsGraphData.put("videoViewsMap", new c5.a(0, "videoViewsMap", "TEXT", null, false, 1));
        final HashSet _foreignKeysGraphData = l_2.s(_columnsGraphData, "completionRate", new c5.a(0, "completionRate", "TEXT", null, false, 1), 0);
        final HashSet _indicesGraphData = new HashSet<>(0);
        final c5.e_2 _infoGraphData = new c5.e_2("GraphDataAccountInsightsMetrics", _columnsGraphData, _foreignKeysGraphData, _indicesGraphData);
        final c5.e_2 _existingGraphData = c5.e_2.a(db, "GraphDataAccountInsightsMetrics");
        if (!_infoGraphData.equals(_existingGraphData)) {
          return new h0_2(false, l_2.m("GraphDataAccountInsightsMetrics(com.symero.planyourgramScheduler.data.model.result.GraphDataAccountInsightsMetrics).\n Expected:\n", _infoGraphData, "\n Found:\n", _existingGraphData));
        }
        // Key (type, accountId, period), numbered 1 to 3.
        final HashMap<String, c5.a> _columnsGraphUserData = new HashMap<String, c5.a>(15);
        _columnsGraphUserData.put("type", new c5.a(1, "type", "TEXT", null, true, 1));
        _columnsGraphUserData.put("accountId", new c5.a(2, "accountId", "INTEGER", null, true, 1));
        _columnsGraphUserData.put("period", new c5.a(3, "period", "TEXT", null, true, 1));
        _columnsGraphUserData.put("engagementMap", new c5.a(0, "engagementMap", "TEXT", null, false, 1));
        _columnsGraphUserData.put("impressionsMap", new c5.a(0, "impressionsMap", "TEXT", null, false, 1));
        _columnsGraphUserData.put("reachMap", new c5.a(0, "reachMap", "TEXT", null, false, 1));
        _columnsGraphUserData.put("emailContactsMap", new c5.a(0, "emailContactsMap", "TEXT", null, false, 1));
        _columnsGraphUserData.put("followerCountMap", new c5.a(0, "followerCountMap", "TEXT", null, false, 1));
        _columnsGraphUserData.put("followerGrowthMap", new c5.a(0, "followerGrowthMap", "TEXT", null, false, 1));
        _columnsGraphUserData.put("pageFansList", new c5.a(0, "pageFansList", "TEXT", null, false, 1));
        _columnsGraphUserData.put("directionsClicksMap", new c5.a(0, "directionsClicksMap", "TEXT", null, false, 1));
        _columnsGraphUserData.put("phoneCallClicksMap", new c5.a(0, "phoneCallClicksMap", "TEXT", null, false, 1));
        _columnsGraphUserData.put("profileViewsMap", new c5.a(0, "profileViewsMap", "TEXT", null, false, 1));
        _columnsGraphUserData.put("textMessageClicksMap", new c5.a(0, "textMessageClicksMap", "TEXT", null, false, 1));
        final HashSet _foreignKeysGraphUserData = l_2.s(_columnsGraphUserData, "websiteClicksMap", new c5.a(0, "websiteClicksMap", "TEXT", null, false, 1), 0);
        final HashSet _indicesGraphUserData = new HashSet<>(0);
        final c5.e_2 _infoGraphUserData = new c5.e_2("GraphUserDataAccountInsightsMetrics", _columnsGraphUserData, _foreignKeysGraphUserData, _indicesGraphUserData);
        final c5.e_2 _existingGraphUserData = c5.e_2.a(db, "GraphUserDataAccountInsightsMetrics");
        if (!_infoGraphUserData.equals(_existingGraphUserData)) {
          return new h0_2(false, l_2.m("GraphUserDataAccountInsightsMetrics(com.symero.planyourgramScheduler.data.model.result.GraphUserDataAccountInsightsMetrics).\n Expected:\n", _infoGraphUserData, "\n Found:\n", _existingGraphUserData));
        }
        final HashMap<String, c5.a> _columnsPostHistoryMedia = new HashMap<String, c5.a>(21);
        _columnsPostHistoryMedia.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsPostHistoryMedia.put("mediaId", new c5.a(0, "mediaId", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("permalink", new c5.a(0, "permalink", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("mediaUrl", new c5.a(0, "mediaUrl", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("thumbnailUrl", new c5.a(0, "thumbnailUrl", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("caption", new c5.a(0, "caption", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("likeCount", new c5.a(0, "likeCount", "INTEGER", null, false, 1));
        _columnsPostHistoryMedia.put("mediaType", new c5.a(0, "mediaType", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("engagementRate", new c5.a(0, "engagementRate", "REAL", null, false, 1));
        _columnsPostHistoryMedia.put("colorDominant", new c5.a(0, "colorDominant", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("colorPallete", new c5.a(0, "colorPallete", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("engagement", new c5.a(0, "engagement", "INTEGER", null, false, 1));
        _columnsPostHistoryMedia.put("impressions", new c5.a(0, "impressions", "INTEGER", null, false, 1));
        _columnsPostHistoryMedia.put("reach", new c5.a(0, "reach", "INTEGER", null, false, 1));
        _columnsPostHistoryMedia.put("saved", new c5.a(0, "saved", "INTEGER", null, false, 1));
        _columnsPostHistoryMedia.put("videoViews", new c5.a(0, "videoViews", "INTEGER", null, false, 1));
        _columnsPostHistoryMedia.put("shares", new c5.a(0, "shares", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("commentsCount", new c5.a(0, "commentsCount", "INTEGER", null, false, 1));
        _columnsPostHistoryMedia.put("timestamp", new c5.a(0, "timestamp", "TEXT", null, false, 1));
        _columnsPostHistoryMedia.put("timestampLong", new c5.a(0, "timestampLong", "INTEGER", null, false, 1));
        final HashSet _foreignKeysPostHistoryMedia = l_2.s(_columnsPostHistoryMedia, "accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1), 0);
        final HashSet _indicesPostHistoryMedia = new HashSet<>(0);
        final c5.e_2 _infoPostHistoryMedia = new c5.e_2("PostHistoryMedia", _columnsPostHistoryMedia, _foreignKeysPostHistoryMedia, _indicesPostHistoryMedia);
        final c5.e_2 _existingPostHistoryMedia = c5.e_2.a(db, "PostHistoryMedia");
        if (!_infoPostHistoryMedia.equals(_existingPostHistoryMedia)) {
          return new h0_2(false, l_2.m("PostHistoryMedia(com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia).\n Expected:\n", _infoPostHistoryMedia, "\n Found:\n", _existingPostHistoryMedia));
        }
        // Key (accountId, period).
        final HashMap<String, c5.a> _columnsPostHistoryMetrics = new HashMap<String, c5.a>(9);
        _columnsPostHistoryMetrics.put("accountId", new c5.a(1, "accountId", "INTEGER", null, true, 1));
        _columnsPostHistoryMetrics.put("period", new c5.a(2, "period", "TEXT", null, true, 1));
        _columnsPostHistoryMetrics.put("currentColorPallets", new c5.a(0, "currentColorPallets", "TEXT", null, false, 1));
        _columnsPostHistoryMetrics.put("topColorPallets", new c5.a(0, "topColorPallets", "TEXT", null, false, 1));
        _columnsPostHistoryMetrics.put("worstColorPallets", new c5.a(0, "worstColorPallets", "TEXT", null, false, 1));
        _columnsPostHistoryMetrics.put("bestTime", new c5.a(0, "bestTime", "TEXT", null, false, 1));
        _columnsPostHistoryMetrics.put("activeFollowersTime", new c5.a(0, "activeFollowersTime", "TEXT", null, false, 1));
        _columnsPostHistoryMetrics.put("bestTimeOptions", new c5.a(0, "bestTimeOptions", "TEXT", null, false, 1));
        final HashSet _foreignKeysPostHistoryMetrics = l_2.s(_columnsPostHistoryMetrics, "activeFollowersTimeOptions", new c5.a(0, "activeFollowersTimeOptions", "TEXT", null, false, 1), 0);
        final HashSet _indicesPostHistoryMetrics = new HashSet<>(0);
        final c5.e_2 _infoPostHistoryMetrics = new c5.e_2("PostHistoryMetrics", _columnsPostHistoryMetrics, _foreignKeysPostHistoryMetrics, _indicesPostHistoryMetrics);
        final c5.e_2 _existingPostHistoryMetrics = c5.e_2.a(db, "PostHistoryMetrics");
        if (!_infoPostHistoryMetrics.equals(_existingPostHistoryMetrics)) {
          return new h0_2(false, l_2.m("PostHistoryMetrics(com.symero.planyourgramScheduler.data.model.result.PostHistoryMetrics).\n Expected:\n", _infoPostHistoryMetrics, "\n Found:\n", _existingPostHistoryMetrics));
        }
        // Fifteen columns are put plus mediaType, 16 in all. The key order is accountId then id,
        // so id carries 2 and accountId carries 1 even though id comes first in the column list.
        final HashMap<String, c5.a> _columnsStoryHistoryMedia = new HashMap<String, c5.a>(16);
        _columnsStoryHistoryMedia.put("id", new c5.a(2, "id", "INTEGER", null, true, 1));
        _columnsStoryHistoryMedia.put("accountId", new c5.a(1, "accountId", "INTEGER", null, true, 1));
        _columnsStoryHistoryMedia.put("instagramId", new c5.a(0, "instagramId", "INTEGER", null, false, 1));
        _columnsStoryHistoryMedia.put("mediaId", new c5.a(0, "mediaId", "TEXT", null, false, 1));
        _columnsStoryHistoryMedia.put("impressionsServer", new c5.a(0, "impressionsServer", "INTEGER", null, false, 1));
        _columnsStoryHistoryMedia.put("reachServer", new c5.a(0, "reachServer", "INTEGER", null, false, 1));
        _columnsStoryHistoryMedia.put("tapsForwardServer", new c5.a(0, "tapsForwardServer", "INTEGER", null, false, 1));
        _columnsStoryHistoryMedia.put("tapsBackServer", new c5.a(0, "tapsBackServer", "INTEGER", null, false, 1));
        _columnsStoryHistoryMedia.put("exitsServer", new c5.a(0, "exitsServer", "INTEGER", null, false, 1));
        _columnsStoryHistoryMedia.put("repliesServer", new c5.a(0, "repliesServer", "INTEGER", null, false, 1));
        _columnsStoryHistoryMedia.put("completionRateServer", new c5.a(0, "completionRateServer", "INTEGER", null, false, 1));
        _columnsStoryHistoryMedia.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsStoryHistoryMedia.put("timestampLong", new c5.a(0, "timestampLong", "INTEGER", null, false, 1));
        _columnsStoryHistoryMedia.put("mediaUrl", new c5.a(0, "mediaUrl", "TEXT", null, false, 1));
        _columnsStoryHistoryMedia.put("thumbnailUrl", new c5.a(0, "thumbnailUrl", "TEXT", null, false, 1));
        final HashSet _foreignKeysStoryHistoryMedia = l_2.s(_columnsStoryHistoryMedia, "mediaType", new c5.a(0, "mediaType", "TEXT", null, false, 1), 0);
        final HashSet _indicesStoryHistoryMedia = new HashSet<>(0);
        final c5.e_2 _infoStoryHistoryMedia = new c5.e_2("StoryHistoryMedia", _columnsStoryHistoryMedia, _foreignKeysStoryHistoryMedia, _indicesStoryHistoryMedia);
        final c5.e_2 _existingStoryHistoryMedia = c5.e_2.a(db, "StoryHistoryMedia");
        if (!_infoStoryHistoryMedia.equals(_existingStoryHistoryMedia)) {
          return new h0_2(false, l_2.m("StoryHistoryMedia(com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia).\n Expected:\n", _infoStoryHistoryMedia, "\n Found:\n", _existingStoryHistoryMedia));
        }
        // Two columns. isMigrating is handled below.
        final HashMap<String, c5.a> _columnsInstaMigration = new HashMap<String, c5.a>(2);
        _columnsInstaMigration.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        final HashSet _foreignKeysInstaMigration = l_2.s(_columnsInstaMigration, "isMigrating", new c5.a(0, "isMigrating", "INTEGER", null, false, 1), 0);
        final HashSet _indicesInstaMigration = new HashSet<>(0);
        final c5.e_2 _infoInstaMigration = new c5.e_2("InstaMigration", _columnsInstaMigration, _foreignKeysInstaMigration, _indicesInstaMigration);
        final c5.e_2 _existingInstaMigration = c5.e_2.a(db, "InstaMigration");
        if (!_infoInstaMigration.equals(_existingInstaMigration)) {
          return new h0_2(false, l_2.m("InstaMigration(com.symero.planyourgramScheduler.data.model.migration.InstaMigration).\n Expected:\n", _infoInstaMigration, "\n Found:\n", _existingInstaMigration));
        }
        final HashMap<String, c5.a> _columnsOfflineChangeContainerSequence = new HashMap<String, c5.a>(5);
        _columnsOfflineChangeContainerSequence.put("id", new c5.a(1, "id", "INTEGER", null, false, 1));
        _columnsOfflineChangeContainerSequence.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsOfflineChangeContainerSequence.put("containerType", new c5.a(0, "containerType", "INTEGER", null, false, 1));
        _columnsOfflineChangeContainerSequence.put("wasOffline", new c5.a(0, "wasOffline", "INTEGER", null, false, 1));
        final HashSet _foreignKeysOfflineChangeContainerSequence = l_2.s(_columnsOfflineChangeContainerSequence, "mapIdLastRemoteSequence", new c5.a(0, "mapIdLastRemoteSequence", "TEXT", null, false, 1), 0);
        final HashSet _indicesOfflineChangeContainerSequence = new HashSet<>(0);
        final c5.e_2 _infoOfflineChangeContainerSequence = new c5.e_2("OfflineChangeContainerSequence", _columnsOfflineChangeContainerSequence, _foreignKeysOfflineChangeContainerSequence, _indicesOfflineChangeContainerSequence);
        final c5.e_2 _existingOfflineChangeContainerSequence = c5.e_2.a(db, "OfflineChangeContainerSequence");
        if (!_infoOfflineChangeContainerSequence.equals(_existingOfflineChangeContainerSequence)) {
          return new h0_2(false, l_2.m("OfflineChangeContainerSequence(com.symero.planyourgramScheduler.data.model.media.OfflineChangeContainerSequence).\n Expected:\n", _infoOfflineChangeContainerSequence, "\n Found:\n", _existingOfflineChangeContainerSequence));
        }
        // Key (id, label, containerType). containerType, key column 3 with default "0", is handled
        // below.
        final HashMap<String, c5.a> _columnsPrompt = new HashMap<String, c5.a>(7);
        _columnsPrompt.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        _columnsPrompt.put("label", new c5.a(2, "label", "TEXT", null, true, 1));
        _columnsPrompt.put("color", new c5.a(0, "color", "TEXT", null, false, 1));
        _columnsPrompt.put("colorHex", new c5.a(0, "colorHex", "TEXT", null, false, 1));
        _columnsPrompt.put("pillar", new c5.a(0, "pillar", "TEXT", null, false, 1));
        _columnsPrompt.put("industryId", new c5.a(0, "industryId", "INTEGER", null, false, 1));
        final HashSet _foreignKeysPrompt = l_2.s(_columnsPrompt, "containerType", new c5.a(3, "containerType", "INTEGER", "0", true, 1), 0);
        final HashSet _indicesPrompt = new HashSet<>(0);
        final c5.e_2 _infoPrompt = new c5.e_2("Prompt", _columnsPrompt, _foreignKeysPrompt, _indicesPrompt);
        final c5.e_2 _existingPrompt = c5.e_2.a(db, "Prompt");
        if (!_infoPrompt.equals(_existingPrompt)) {
          return new h0_2(false, l_2.m("Prompt(com.symero.planyourgramScheduler.data.model.themes.Prompt).\n Expected:\n", _infoPrompt, "\n Found:\n", _existingPrompt));
        }
        // Key (id, industry, containerType), with the same numbering as Prompt.
        final HashMap<String, c5.a> _columnsIndustry = new HashMap<String, c5.a>(6);
        _columnsIndustry.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        _columnsIndustry.put("industry", new c5.a(2, "industry", "TEXT", null, true, 1));
        _columnsIndustry.put("subtitle", new c5.a(0, "subtitle", "TEXT", null, false, 1));
        _columnsIndustry.put("isReversed", new c5.a(0, "isReversed", "INTEGER", null, false, 1));
        _columnsIndustry.put("isSpecial", new c5.a(0, "isSpecial", "INTEGER", null, false, 1));
        final HashSet _foreignKeysIndustry = l_2.s(_columnsIndustry, "containerType", new c5.a(3, "containerType", "INTEGER", "0", true, 1), 0);
        final HashSet _indicesIndustry = new HashSet<>(0);
        final c5.e_2 _infoIndustry = new c5.e_2("Industry", _columnsIndustry, _foreignKeysIndustry, _indicesIndustry);
        final c5.e_2 _existingIndustry = c5.e_2.a(db, "Industry");
        if (!_infoIndustry.equals(_existingIndustry)) {
          return new h0_2(false, l_2.m("Industry(com.symero.planyourgramScheduler.data.model.themes.Industry).\n Expected:\n", _infoIndustry, "\n Found:\n", _existingIndustry));
        }
        // Thirty-two columns in Brand. The new_industry and linktree_profile_metadata prefixes
        // group related columns. linktree_profile_metadata_profilePicture is handled below.
        final HashMap<String, c5.a> _columnsBrand = new HashMap<String, c5.a>(32);
        _columnsBrand.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        _columnsBrand.put("businessId", new c5.a(0, "businessId", "INTEGER", null, false, 1));
        _columnsBrand.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsBrand.put("deletedAt", new c5.a(0, "deletedAt", "TEXT", null, false, 1));
        _columnsBrand.put("hasSetup", new c5.a(0, "hasSetup", "INTEGER", null, false, 1));
        _columnsBrand.put("industry", new c5.a(0, "industry", "TEXT", null, false, 1));
        _columnsBrand.put("name", new c5.a(0, "name", "TEXT", null, false, 1));
        _columnsBrand.put("timezone", new c5.a(0, "timezone", "INTEGER", null, false, 1));
        _columnsBrand.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsBrand.put("brandTimezone", new c5.a(0, "brandTimezone", "TEXT", null, false, 1));
        _columnsBrand.put("teamMembersCount", new c5.a(0, "teamMembersCount", "TEXT", null, false, 1));
        _columnsBrand.put("brandRole", new c5.a(0, "brandRole", "TEXT", null, false, 1));
        _columnsBrand.put("uuid", new c5.a(0, "uuid", "TEXT", null, false, 1));
        _columnsBrand.put("gridMediaCount", new c5.a(0, "gridMediaCount", "INTEGER", null, false, 1));
        _columnsBrand.put("mediaSectionTotal", new c5.a(0, "mediaSectionTotal", "INTEGER", null, false, 1));
        _columnsBrand.put("postedCountMonth", new c5.a(0, "postedCountMonth", "INTEGER", null, false, 1));
        _columnsBrand.put("scheduledCount", new c5.a(0, "scheduledCount", "INTEGER", null, false, 1));
        _columnsBrand.put("igScheduledDaily", new c5.a(0, "igScheduledDaily", "INTEGER", null, false, 1));
        _columnsBrand.put("scheduledPostsVideosCountMonth", new c5.a(0, "scheduledPostsVideosCountMonth", "INTEGER", null, false, 1));
        _columnsBrand.put("uploadedVideosCountMonth", new c5.a(0, "uploadedVideosCountMonth", "INTEGER", null, false, 1));
        _columnsBrand.put("crosspostCountMonth", new c5.a(0, "crosspostCountMonth", "INTEGER", null, false, 1));
        _columnsBrand.put("new_industry_industryId", new c5.a(0, "new_industry_industryId", "INTEGER", null, false, 1));
        _columnsBrand.put("new_industry_industryName", new c5.a(0, "new_industry_industryName", "TEXT", null, false, 1));
        _columnsBrand.put("new_industry_category_subCategory", new c5.a(0, "new_industry_category_subCategory", "TEXT", null, false, 1));
        _columnsBrand.put("new_industry_category_category", new c5.a(0, "new_industry_category_category", "TEXT", null, false, 1));
        _columnsBrand.put("new_industry_category_jobTitle", new c5.a(0, "new_industry_category_jobTitle", "TEXT", null, false, 1));
        _columnsBrand.put("linktree_profile_metadata_id", new c5.a(0, "linktree_profile_metadata_id", "INTEGER", null, false, 1));
        _columnsBrand.put("linktree_profile_metadata_uuid", new c5.a(0, "linktree_profile_metadata_uuid", "TEXT", null, false, 1));
        _columnsBrand.put("linktree_profile_metadata_pageTitle", new c5.a(0, "linktree_profile_metadata_pageTitle", "TEXT", null, false, 1));
        _columnsBrand.put("linktree_profile_metadata_username", new c5.a(0, "linktree_profile_metadata_username", "TEXT", null, false, 1));
        _columnsBrand.put("linktree_profile_metadata_customAvatar", new c5.a(0, "linktree_profile_metadata_customAvatar", "TEXT", null, false, 1));
        final HashSet _foreignKeysBrand = l_2.s(_columnsBrand, "linktree_profile_metadata_profilePicture", new c5.a(0, "linktree_profile_metadata_profilePicture", "TEXT", null, false, 1), 0);
        final HashSet _indicesBrand = new HashSet<>(0);
        final c5.e_2 _infoBrand = new c5.e_2("Brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final c5.e_2 _existingBrand = c5.e_2.a(db, "Brand");
        if (!_infoBrand.equals(_existingBrand)) {
          return new h0_2(false, l_2.m("Brand(com.symero.planyourgramScheduler.data.model.user.brand.Brand).\n Expected:\n", _infoBrand, "\n Found:\n", _existingBrand));
        }
        // Key (brandId, userId). userId is the last column and key column 2.
        final HashMap<String, c5.a> _columnsBrandRole = new HashMap<String, c5.a>(3);
        _columnsBrandRole.put("brandId", new c5.a(1, "brandId", "INTEGER", null, true, 1));
        _columnsBrandRole.put("roleName", new c5.a(0, "roleName", "TEXT", null, false, 1));
        final HashSet _foreignKeysBrandRole = l_2.s(_columnsBrandRole, "userId", new c5.a(2, "userId", "INTEGER", null, true, 1), 0);
        final HashSet _indicesBrandRole = new HashSet<>(0);
        final c5.e_2 _infoBrandRole = new c5.e_2("BrandRole", _columnsBrandRole, _foreignKeysBrandRole, _indicesBrandRole);
        final c5.e_2 _existingBrandRole = c5.e_2.a(db, "BrandRole");
        if (!_infoBrandRole.equals(_existingBrandRole)) {
          return new h0_2(false, l_2.m("BrandRole(com.symero.planyourgramScheduler.data.model.user.brand.BrandRole).\n Expected:\n", _infoBrandRole, "\n Found:\n", _existingBrandRole));
        }
        // Sixty-four columns. This table uses platformOrigin and publishedPlatform, while
        // MediaContainer uses platform_origin and published_platform, so those names cannot be
        // copied between the two tables.
        final HashMap<String, c5.a> _columnsPinItem = new HashMap<String, c5.a>(64);
        _columnsPinItem.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsPinItem.put("pinnedItemType", new c5.a(0, "pinnedItemType", "TEXT", null, true, 1));
        _columnsPinItem.put("username", new c5.a(0, "username", "TEXT", null, false, 1));
        _columnsPinItem.put("accountId", new c5.a(0, "accountId", "INTEGER", null, false, 1));
        _columnsPinItem.put("caption", new c5.a(0, "caption", "TEXT", null, false, 1));
        _columnsPinItem.put("viewCount", new c5.a(0, "viewCount", "INTEGER", null, false, 1));
        _columnsPinItem.put("likeCount", new c5.a(0, "likeCount", "INTEGER", null, false, 1));
        _columnsPinItem.put("shareCount", new c5.a(0, "shareCount", "INTEGER", null, false, 1));
        _columnsPinItem.put("commentCount", new c5.a(0, "commentCount", "INTEGER", null, false, 1));
        _columnsPinItem.put("mediaUrl", new c5.a(0, "mediaUrl", "TEXT", null, false, 1));
        _columnsPinItem.put("thumbnail", new c5.a(0, "thumbnail", "TEXT", null, false, 1));
        _columnsPinItem.put("mediaType", new c5.a(0, "mediaType", "TEXT", null, false, 1));
        _columnsPinItem.put("permalink", new c5.a(0, "permalink", "TEXT", null, false, 1));
        _columnsPinItem.put("engagementRate", new c5.a(0, "engagementRate", "TEXT", null, false, 1));
        _columnsPinItem.put("timestamp", new c5.a(0, "timestamp", "TEXT", null, false, 1));
        _columnsPinItem.put("containerType", new c5.a(0, "containerType", "INTEGER", null, false, 1));
        _columnsPinItem.put("isReelPlaceholder", new c5.a(0, "isReelPlaceholder", "INTEGER", null, false, 1));
        // Unlike in InstaGridImage, isReelSharedToMainGrid here is nullable, has no default, and
        // is not part of the key.
        _columnsPinItem.put("isReelSharedToMainGrid", new c5.a(0, "isReelSharedToMainGrid", "INTEGER", null, false, 1));
        _columnsPinItem.put("nextToken", new c5.a(0, "nextToken", "TEXT", null, false, 1));
        _columnsPinItem.put("nextMentionToken", new c5.a(0, "nextMentionToken", "TEXT", null, false, 1));
        _columnsPinItem.put("instaMediaType", new c5.a(0, "instaMediaType", "TEXT", null, false, 1));
        _columnsPinItem.put("userId", new c5.a(0, "userId", "INTEGER", null, false, 1));
        _columnsPinItem.put("url", new c5.a(0, "url", "TEXT", null, false, 1));
        _columnsPinItem.put("scheduledFor", new c5.a(0, "scheduledFor", "TEXT", null, false, 1));
        _columnsPinItem.put("postedAt", new c5.a(0, "postedAt", "TEXT", null, false, 1));
        _columnsPinItem.put("instagramMediaId", new c5.a(0, "instagramMediaId", "TEXT", null, false, 1));
        _columnsPinItem.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, false, 1));
        _columnsPinItem.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, false, 1));
        _columnsPinItem.put("igMediaName", new c5.a(0, "igMediaName", "TEXT", null, false, 1));
        _columnsPinItem.put("hasVideo", new c5.a(0, "hasVideo", "INTEGER", null, false, 1));
        _columnsPinItem.put("hasVideo1", new c5.a(0, "hasVideo1", "INTEGER", null, false, 1));
        _columnsPinItem.put("isCarousel", new c5.a(0, "isCarousel", "INTEGER", null, false, 1));
        _columnsPinItem.put("isUploading", new c5.a(0, "isUploading", "INTEGER", null, false, 1));
        _columnsPinItem.put("previewUrl", new c5.a(0, "previewUrl", "TEXT", null, false, 1));
        _columnsPinItem.put("mobileUrl", new c5.a(0, "mobileUrl", "TEXT", null, false, 1));
        _columnsPinItem.put("thumbUrl", new c5.a(0, "thumbUrl", "TEXT", null, false, 1));
        _columnsPinItem.put("nextMediaUrl", new c5.a(0, "nextMediaUrl", "TEXT", null, false, 1));
        _columnsPinItem.put("nextImageVersionFileName", new c5.a(0, "nextImageVersionFileName", "TEXT", null, false, 1));
        _columnsPinItem.put("canAutoPost", new c5.a(0, "canAutoPost", "INTEGER", null, false, 1));
        _columnsPinItem.put("comment", new c5.a(0, "comment", "TEXT", null, false, 1));
        _columnsPinItem.put("platformOrigin", new c5.a(0, "platformOrigin", "INTEGER", null, false, 1));
        _columnsPinItem.put("publishedPlatform", new c5.a(0, "publishedPlatform", "INTEGER", null, false, 1));
        _columnsPinItem.put("isRemoved", new c5.a(0, "isRemoved", "INTEGER", null, false, 1));
        // Also nullable without a default here, unlike MediaContainer's NOT NULL DEFAULT 1.
        _columnsPinItem.put("isHiddenFromPostGrid", new c5.a(0, "isHiddenFromPostGrid", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategyuniqueId", new c5.a(0, "strategyuniqueId", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategysequenceId", new c5.a(0, "strategysequenceId", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategyid", new c5.a(0, "strategyid", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategyaccountId", new c5.a(0, "strategyaccountId", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategycolor", new c5.a(0, "strategycolor", "TEXT", null, false, 1));
        _columnsPinItem.put("strategycolorHex", new c5.a(0, "strategycolorHex", "TEXT", null, false, 1));
        _columnsPinItem.put("strategycreatedAt", new c5.a(0, "strategycreatedAt", "TEXT", null, false, 1));
        _columnsPinItem.put("strategyisDefault", new c5.a(0, "strategyisDefault", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategylabel", new c5.a(0, "strategylabel", "TEXT", null, false, 1));
        _columnsPinItem.put("strategyupdatedAt", new c5.a(0, "strategyupdatedAt", "TEXT", null, false, 1));
        _columnsPinItem.put("strategyuserId", new c5.a(0, "strategyuserId", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategystrategyId", new c5.a(0, "strategystrategyId", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategyisTemplate", new c5.a(0, "strategyisTemplate", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategycontainerType", new c5.a(0, "strategycontainerType", "INTEGER", null, false, 1));
        _columnsPinItem.put("strategysort", new c5.a(0, "strategysort", "INTEGER", null, false, 1));
        _columnsPinItem.put("media_tags_holder_users", new c5.a(0, "media_tags_holder_users", "TEXT", null, false, 1));
        _columnsPinItem.put("media_tags_holder_collaborators", new c5.a(0, "media_tags_holder_collaborators", "TEXT", null, false, 1));
        _columnsPinItem.put("media_tags_holder_products", new c5.a(0, "media_tags_holder_products", "TEXT", null, false, 1));
        _columnsPinItem.put("media_tags_holder_locations", new c5.a(0, "media_tags_holder_locations", "TEXT", null, false, 1));
        final HashSet _foreignKeysPinItem = l_2.s(_columnsPinItem, "media_tags_holder_linktree", new c5.a(0, "media_tags_holder_linktree", "TEXT", null, false, 1), 0);
        final HashSet _indicesPinItem = new HashSet<>(0);
        final c5.e_2 _infoPinItem = new c5.e_2("PinItem", _columnsPinItem, _foreignKeysPinItem, _indicesPinItem);
        final c5.e_2 _existingPinItem = c5.e_2.a(db, "PinItem");
        if (!_infoPinItem.equals(_existingPinItem)) {
          return new h0_2(false, l_2.m("PinItem(com.symero.planyourgramScheduler.data.model.pinMedia.PinItem).\n Expected:\n", _infoPinItem, "\n Found:\n", _existingPinItem));
        }
        // Two columns, both NOT NULL. accountId is handled below.
        final HashMap<String, c5.a> _columnsDeletedPinItemId = new HashMap<String, c5.a>(2);
        _columnsDeletedPinItemId.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        final HashSet _foreignKeysDeletedPinItemId = l_2.s(_columnsDeletedPinItemId, "accountId", new c5.a(0, "accountId", "INTEGER", null, true, 1), 0);
        final HashSet _indicesDeletedPinItemId = new HashSet<>(0);
        final c5.e_2 _infoDeletedPinItemId = new c5.e_2("DeletedPinItemId", _columnsDeletedPinItemId, _foreignKeysDeletedPinItemId, _indicesDeletedPinItemId);
        final c5.e_2 _existingDeletedPinItemId = c5.e_2.a(db, "DeletedPinItemId");
        if (!_infoDeletedPinItemId.equals(_existingDeletedPinItemId)) {
          return new h0_2(false, l_2.m("DeletedPinItemId(com.symero.planyourgramScheduler.data.model.pinMedia.DeletedPinItemId).\n Expected:\n", _infoDeletedPinItemId, "\n Found:\n", _existingDeletedPinItemId));
        }
        // totalMedia, the last column, is NOT NULL with default "0".
        final HashMap<String, c5.a> _columnsMediaCollection = new HashMap<String, c5.a>(8);
        _columnsMediaCollection.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsMediaCollection.put("accountId", new c5.a(0, "accountId", "INTEGER", null, true, 1));
        _columnsMediaCollection.put("brandId", new c5.a(0, "brandId", "INTEGER", null, true, 1));
        _columnsMediaCollection.put("name", new c5.a(0, "name", "TEXT", null, false, 1));
        _columnsMediaCollection.put("status", new c5.a(0, "status", "TEXT", null, true, 1));
        _columnsMediaCollection.put("sort", new c5.a(0, "sort", "INTEGER", null, true, 1));
        _columnsMediaCollection.put("page", new c5.a(0, "page", "INTEGER", null, true, 1));
        final HashSet _foreignKeysMediaCollection = l_2.s(_columnsMediaCollection, "totalMedia", new c5.a(0, "totalMedia", "INTEGER", "0", true, 1), 0);
        final HashSet _indicesMediaCollection = new HashSet<>(0);
        final c5.e_2 _infoMediaCollection = new c5.e_2("MediaCollection", _columnsMediaCollection, _foreignKeysMediaCollection, _indicesMediaCollection);
        final c5.e_2 _existingMediaCollection = c5.e_2.a(db, "MediaCollection");
        if (!_infoMediaCollection.equals(_existingMediaCollection)) {
          return new h0_2(false, l_2.m("MediaCollection(com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection).\n Expected:\n", _infoMediaCollection, "\n Found:\n", _existingMediaCollection));
        }
        // platform is expected with the quoted default "'IG_BUSINESS'", matching the CREATE
        // statement.
        final HashMap<String, c5.a> _columnsSocialStarterDTO = new HashMap<String, c5.a>(5);
        _columnsSocialStarterDTO.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsSocialStarterDTO.put("isFree", new c5.a(0, "isFree", "INTEGER", null, true, 1));
        _columnsSocialStarterDTO.put("category", new c5.a(0, "category", "TEXT", null, true, 1));
        _columnsSocialStarterDTO.put("caption", new c5.a(0, "caption", "TEXT", null, true, 1));
        final HashSet _foreignKeysSocialStarterDTO = l_2.s(_columnsSocialStarterDTO, "platform", new c5.a(0, "platform", "TEXT", "'IG_BUSINESS'", true, 1), 0);
        final HashSet _indicesSocialStarterDTO = new HashSet<>(0);
        final c5.e_2 _infoSocialStarterDTO = new c5.e_2("SocialStarterDTO", _columnsSocialStarterDTO, _foreignKeysSocialStarterDTO, _indicesSocialStarterDTO);
        final c5.e_2 _existingSocialStarterDTO = c5.e_2.a(db, "SocialStarterDTO");
        if (!_infoSocialStarterDTO.equals(_existingSocialStarterDTO)) {
          return new h0_2(false, l_2.m("SocialStarterDTO(com.symero.planyourgramScheduler.data.source.local.model.SocialStarterDTO).\n Expected:\n", _infoSocialStarterDTO, "\n Found:\n", _existingSocialStarterDTO));
        }
        // The first six columns are NOT NULL without defaults. The message_user columns may be
        // null.
        final HashMap<String, c5.a> _columnsContainerMessage = new HashMap<String, c5.a>(11);
        _columnsContainerMessage.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsContainerMessage.put("postContainerId", new c5.a(0, "postContainerId", "INTEGER", null, true, 1));
        _columnsContainerMessage.put("userId", new c5.a(0, "userId", "INTEGER", null, true, 1));
        _columnsContainerMessage.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, true, 1));
        _columnsContainerMessage.put("updatedAt", new c5.a(0, "updatedAt", "TEXT", null, true, 1));
        _columnsContainerMessage.put("message", new c5.a(0, "message", "TEXT", null, true, 1));
        _columnsContainerMessage.put("type", new c5.a(0, "type", "TEXT", null, false, 1));
        _columnsContainerMessage.put("color", new c5.a(0, "color", "TEXT", null, false, 1));
        _columnsContainerMessage.put("message_user_id", new c5.a(0, "message_user_id", "INTEGER", null, false, 1));
        _columnsContainerMessage.put("message_user_firstName", new c5.a(0, "message_user_firstName", "TEXT", null, false, 1));
        final HashSet _foreignKeysContainerMessage = l_2.s(_columnsContainerMessage, "message_user_lastName", new c5.a(0, "message_user_lastName", "TEXT", null, false, 1), 0);
        final HashSet _indicesContainerMessage = new HashSet<>(0);
        final c5.e_2 _infoContainerMessage = new c5.e_2("ContainerMessage", _columnsContainerMessage, _foreignKeysContainerMessage, _indicesContainerMessage);
        final c5.e_2 _existingContainerMessage = c5.e_2.a(db, "ContainerMessage");
        if (!_infoContainerMessage.equals(_existingContainerMessage)) {
          return new h0_2(false, l_2.m("ContainerMessage(com.symero.planyourgramScheduler.data.model.media.ContainerMessage).\n Expected:\n", _infoContainerMessage, "\n Found:\n", _existingContainerMessage));
        }
        // Every column in ContainerMessageLog is NOT NULL.
        final HashMap<String, c5.a> _columnsContainerMessageLog = new HashMap<String, c5.a>(6);
        _columnsContainerMessageLog.put("id", new c5.a(1, "id", "TEXT", null, true, 1));
        _columnsContainerMessageLog.put("postContainerId", new c5.a(0, "postContainerId", "INTEGER", null, true, 1));
        _columnsContainerMessageLog.put("userId", new c5.a(0, "userId", "INTEGER", null, true, 1));
        _columnsContainerMessageLog.put("readMessages", new c5.a(0, "readMessages", "INTEGER", null, true, 1));
        _columnsContainerMessageLog.put("createdAt", new c5.a(0, "createdAt", "TEXT", null, true, 1));
        final HashSet _foreignKeysContainerMessageLog = l_2.s(_columnsContainerMessageLog, "updatedAt", new c5.a(0, "updatedAt", "TEXT", null, true, 1), 0);
        final HashSet _indicesContainerMessageLog = new HashSet<>(0);
        final c5.e_2 _infoContainerMessageLog = new c5.e_2("ContainerMessageLog", _columnsContainerMessageLog, _foreignKeysContainerMessageLog, _indicesContainerMessageLog);
        final c5.e_2 _existingContainerMessageLog = c5.e_2.a(db, "ContainerMessageLog");
        if (!_infoContainerMessageLog.equals(_existingContainerMessageLog)) {
          return new h0_2(false, l_2.m("ContainerMessageLog(com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog).\n Expected:\n", _infoContainerMessageLog, "\n Found:\n", _existingContainerMessageLog));
        }
        // Keyed by name, a TEXT column. Saving the same name again collides with the existing row.
        final HashMap<String, c5.a> _columnsLocalAccountTagItem = new HashMap<String, c5.a>(4);
        _columnsLocalAccountTagItem.put("name", new c5.a(1, "name", "TEXT", null, true, 1));
        _columnsLocalAccountTagItem.put("username", new c5.a(0, "username", "TEXT", null, true, 1));
        _columnsLocalAccountTagItem.put("pictureUrl", new c5.a(0, "pictureUrl", "TEXT", null, false, 1));
        final HashSet _foreignKeysLocalAccountTagItem = l_2.s(_columnsLocalAccountTagItem, "savedTimestamp", new c5.a(0, "savedTimestamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesLocalAccountTagItem = new HashSet<>(0);
        final c5.e_2 _infoLocalAccountTagItem = new c5.e_2("LocalAccountTagItem", _columnsLocalAccountTagItem, _foreignKeysLocalAccountTagItem, _indicesLocalAccountTagItem);
        final c5.e_2 _existingLocalAccountTagItem = c5.e_2.a(db, "LocalAccountTagItem");
        if (!_infoLocalAccountTagItem.equals(_existingLocalAccountTagItem)) {
          return new h0_2(false, l_2.m("LocalAccountTagItem(com.symero.planyourgramScheduler.data.model.tag.LocalAccountTagItem).\n Expected:\n", _infoLocalAccountTagItem, "\n Found:\n", _existingLocalAccountTagItem));
        }
        // Keyed by an INTEGER id that is NOT NULL. The location_ columns may be null.
        final HashMap<String, c5.a> _columnsLocalLocationTag = new HashMap<String, c5.a>(10);
        _columnsLocalLocationTag.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        _columnsLocalLocationTag.put("name", new c5.a(0, "name", "TEXT", null, true, 1));
        _columnsLocalLocationTag.put("savedTimestamp", new c5.a(0, "savedTimestamp", "INTEGER", null, true, 1));
        _columnsLocalLocationTag.put("location_lat", new c5.a(0, "location_lat", "REAL", null, false, 1));
        _columnsLocalLocationTag.put("location_lng", new c5.a(0, "location_lng", "REAL", null, false, 1));
        _columnsLocalLocationTag.put("location_zip", new c5.a(0, "location_zip", "TEXT", null, false, 1));
        _columnsLocalLocationTag.put("location_city", new c5.a(0, "location_city", "TEXT", null, false, 1));
        _columnsLocalLocationTag.put("location_state", new c5.a(0, "location_state", "TEXT", null, false, 1));
        _columnsLocalLocationTag.put("location_street", new c5.a(0, "location_street", "TEXT", null, false, 1));
        final HashSet _foreignKeysLocalLocationTag = l_2.s(_columnsLocalLocationTag, "location_country", new c5.a(0, "location_country", "TEXT", null, false, 1), 0);
        final HashSet _indicesLocalLocationTag = new HashSet<>(0);
        final c5.e_2 _infoLocalLocationTag = new c5.e_2("LocalLocationTag", _columnsLocalLocationTag, _foreignKeysLocalLocationTag, _indicesLocalLocationTag);
        final c5.e_2 _existingLocalLocationTag = c5.e_2.a(db, "LocalLocationTag");
        if (!_infoLocalLocationTag.equals(_existingLocalLocationTag)) {
          return new h0_2(false, l_2.m("LocalLocationTag(com.symero.planyourgramScheduler.data.model.tag.LocalLocationTag).\n Expected:\n", _infoLocalLocationTag, "\n Found:\n", _existingLocalLocationTag));
        }
        // Two required columns: id is the key and containerId is handled below.
        final HashMap<String, c5.a> _columnsMediaToConvert = new HashMap<String, c5.a>(2);
        _columnsMediaToConvert.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        final HashSet _foreignKeysMediaToConvert = l_2.s(_columnsMediaToConvert, "containerId", new c5.a(0, "containerId", "INTEGER", null, true, 1), 0);
        final HashSet _indicesMediaToConvert = new HashSet<>(0);
        final c5.e_2 _infoMediaToConvert = new c5.e_2("MediaToConvert", _columnsMediaToConvert, _foreignKeysMediaToConvert, _indicesMediaToConvert);
        final c5.e_2 _existingMediaToConvert = c5.e_2.a(db, "MediaToConvert");
        if (!_infoMediaToConvert.equals(_existingMediaToConvert)) {
          return new h0_2(false, l_2.m("MediaToConvert(com.symero.planyourgramScheduler.data.model.media.MediaToConvert).\n Expected:\n", _infoMediaToConvert, "\n Found:\n", _existingMediaToConvert));
        }
        // The column named all must stay backquoted in SQL, as in the CREATE statement, because
        // ALL is an SQL keyword.
        final HashMap<String, c5.a> _columnsNotificationTotal = new HashMap<String, c5.a>(3);
        _columnsNotificationTotal.put("id", new c5.a(1, "id", "INTEGER", null, true, 1));
        _columnsNotificationTotal.put("unread", new c5.a(0, "unread", "INTEGER", null, false, 1));
        final HashSet _foreignKeysNotificationTotal = l_2.s(_columnsNotificationTotal, "all", new c5.a(0, "all", "INTEGER", null, false, 1), 0);
        final HashSet _indicesNotificationTotal = new HashSet<>(0);
        final c5.e_2 _infoNotificationTotal = new c5.e_2("NotificationTotal", _columnsNotificationTotal, _foreignKeysNotificationTotal, _indicesNotificationTotal);
        final c5.e_2 _existingNotificationTotal = c5.e_2.a(db, "NotificationTotal");
        if (!_infoNotificationTotal.equals(_existingNotificationTotal)) {
          return new h0_2(false, l_2.m("NotificationTotal(com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal).\n Expected:\n", _infoNotificationTotal, "\n Found:\n", _existingNotificationTotal));
        }
        // Reached only when every table above matched its expected definition.
        return new h0_2(true, null);
      }
    }, "9f348b77c37e1a74c6e41cfb0750b674", "ce2ddc760abfb873d78e13de900f5cdc");
    // The context is taken from the configuration and checked with the "context" label before use.
    final Context context = configuration.a_3;
    a.p(context, "context");
    // The name captionViewHolder is kept as it stands. The object is built from the context, then
    // filled with the configuration's b field and the open callback.
    c_2 captionViewHolder = new c_2(context);
    captionViewHolder.b = configuration.b;
    // The open callback is attached here, so create, open, migrate and validate all run through
    // it.
    captionViewHolder.c = _openCallback;
    c_2 _sqliteConfig = captionViewHolder.a();
    // The helper comes from the configuration's c field, given the configuration built above, and
    // is returned as is.
    final e_2 _helper = configuration.c.e(_sqliteConfig);
    return _helper;
  }

}
