/*
 * Upgrades schema 118 to 119 by creating two new tables, PinItem and DeletedPinItemId, without
 * copying any data into them. PinItem repeats many column names that MediaContainer and
 * InstaGridImage use in the other migrations.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_118_119_Impl extends Migration {
  public PlannDatabase_AutoMigration_118_119_Impl() {
    super(118, 119);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // Only id and pinnedItemType are NOT NULL, so every insert must supply both, and id alone is
    // the key. IF NOT EXISTS leaves an existing PinItem table untouched even if its columns
    // differ.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PinItem` (`id` TEXT NOT NULL, `pinnedItemType` TEXT NOT NULL, `username` TEXT, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, `userId` INTEGER, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platformOrigin` INTEGER, `publishedPlatform` INTEGER, `isRemoved` INTEGER, `postMedias` TEXT, `isHiddenFromPostGrid` INTEGER, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_locations` TEXT, `media_tags_holder_users` TEXT, PRIMARY KEY(`id`))");
    // Both columns are NOT NULL with no default, so each row needs an accountId as well as its id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `DeletedPinItemId` (`id` TEXT NOT NULL, `accountId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
