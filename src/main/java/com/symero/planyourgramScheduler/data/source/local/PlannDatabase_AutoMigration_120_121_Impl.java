/*
 * Upgrades schema 120 to 121 by rebuilding MediaToUpload and then MediaContainer, each through a
 * temporary _new_ table, a copy, a drop and a rename. The rebuild changes fromType from TEXT to
 * INTEGER in both tables, and MediaToUpload gets an AUTOINCREMENT id. Each INSERT names every
 * column of its new table, so no copied value falls back to a default. Each SELECT reads columns
 * added by earlier migrations, such as collectionId and mediaCollectionId from 119 to 120,
 * post_media from 117 to 118 and isHiddenFromPostGrid from 116 to 117, so it succeeds only on a
 * database that went through those steps.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_120_121_Impl extends Migration {
  public PlannDatabase_AutoMigration_120_121_Impl() {
    super(120, 121);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // Copying the id values keeps existing row ids. Because the column is AUTOINCREMENT, SQLite
    // raises its stored sequence to the largest copied id, so new rows are numbered above it.
    // fromType was NULL by its previous default, and NULL stays NULL under INTEGER affinity. The
    // four statements must run in this order: the copy needs the old table, and the rename needs
    // its name to be free.
    IterableUtils.execAll(db, "CREATE TABLE IF NOT EXISTS `_new_MediaToUpload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localPath` TEXT, `orderNumber` INTEGER, `accountId` INTEGER, `isVideo` INTEGER, `isCarousel` INTEGER, `extension` TEXT, `timeStampCreatedAt` INTEGER, `timeStampUpdatedAt` INTEGER, `containerId` INTEGER, `isServerContainerId` INTEGER, `url` TEXT, `isUploading` INTEGER, `uploadUrl` TEXT, `containerType` INTEGER NOT NULL DEFAULT 0, `isUpdate` INTEGER, `postMediaId` INTEGER, `retriesCount` INTEGER NOT NULL, `originFileName` TEXT NOT NULL, `account_platform` TEXT, `is_reels_planning` INTEGER NOT NULL DEFAULT 0, `placeholder_target_id` TEXT, `collectionId` TEXT, `fromType` INTEGER)",
        "INSERT INTO `_new_MediaToUpload` (`id`,`localPath`,`orderNumber`,`accountId`,`isVideo`,`isCarousel`,`extension`,`timeStampCreatedAt`,`timeStampUpdatedAt`,`containerId`,`isServerContainerId`,`url`,`isUploading`,`uploadUrl`,`containerType`,`isUpdate`,`postMediaId`,`retriesCount`,`originFileName`,`account_platform`,`is_reels_planning`,`placeholder_target_id`,`collectionId`,`fromType`) SELECT `id`,`localPath`,`orderNumber`,`accountId`,`isVideo`,`isCarousel`,`extension`,`timeStampCreatedAt`,`timeStampUpdatedAt`,`containerId`,`isServerContainerId`,`url`,`isUploading`,`uploadUrl`,`containerType`,`isUpdate`,`postMediaId`,`retriesCount`,`originFileName`,`account_platform`,`is_reels_planning`,`placeholder_target_id`,`collectionId`,`fromType` FROM `MediaToUpload`",
        "DROP TABLE `MediaToUpload`", "ALTER TABLE `_new_MediaToUpload` RENAME TO `MediaToUpload`");
    // Under SQLite's INTEGER affinity, a copied fromType of text '0' is stored as the integer 0,
    // which matches the new default of 0, while mediaCollectionId stays TEXT with default '-1'.
    // isHiddenFromPostGrid keeps NOT NULL, and an explicit NULL copied into such a column makes
    // the INSERT fail rather than take the default.
    IterableUtils.execAll(db, "CREATE TABLE IF NOT EXISTS `_new_MediaContainer` (`id` INTEGER, `userId` INTEGER, `accountId` INTEGER, `caption` TEXT, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platform_origin` INTEGER, `published_platform` INTEGER, `isFromServer` INTEGER, `isRemoved` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, `position` INTEGER, `localPath` TEXT, `post_media` TEXT, `isHiddenFromPostGrid` INTEGER NOT NULL DEFAULT 1, `mediaCollectionId` TEXT DEFAULT '-1', `fromType` INTEGER DEFAULT 0, `sort` INTEGER DEFAULT 0, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_locations` TEXT, `media_tags_holder_users` TEXT, PRIMARY KEY(`id`))",
        "INSERT INTO `_new_MediaContainer` (`id`,`userId`,`accountId`,`caption`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platform_origin`,`published_platform`,`isFromServer`,`isRemoved`,`containerType`,`position`,`localPath`,`post_media`,`isHiddenFromPostGrid`,`mediaCollectionId`,`fromType`,`sort`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_locations`,`media_tags_holder_users`) SELECT `id`,`userId`,`accountId`,`caption`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platform_origin`,`published_platform`,`isFromServer`,`isRemoved`,`containerType`,`position`,`localPath`,`post_media`,`isHiddenFromPostGrid`,`mediaCollectionId`,`fromType`,`sort`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_locations`,`media_tags_holder_users` FROM `MediaContainer`",
        "DROP TABLE `MediaContainer`", "ALTER TABLE `_new_MediaContainer` RENAME TO `MediaContainer`");
  }
}
