/*
 * Moves the MediaContainer table from schema version 125 to 126 by rebuilding it, because SQLite
 * cannot change existing columns in place. A new table is created with the target definition, the
 * rows are copied across, the old table is dropped and the new one takes its name. The four old
 * tiktok columns are copied into renamed container_data_ columns, and a new reelsAudioName column
 * starts empty. After the swap, the spec object created with the migration is given the database
 * for any follow-up work.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_125_126_Impl extends Migration {
  /**
   * Spec instance whose onPostMigrate hook runs once the table swap has finished; each migration
   * object creates its own.
   */
  private final AutoMigrationSpec callback = new PlannDatabase.AutoMigrationSpecFrom125To126();

  public PlannDatabase_AutoMigration_125_126_Impl() {
    // Registers this step as the single hop from version 125 to 126; Room chains such steps to
    // reach the target version.
    super(125, 126);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    // Order matters here: the copy must read MediaContainer before it is dropped, and the rename
    // only succeeds once the old name is free. Columns missing from the INSERT list take their
    // table default, so container_data_reelsAudioName is NULL in every copied row. The SELECT
    // reads tiktokPrivacyLevel, tiktokDisableComment, tiktokDisableStitch and tiktokDisableDuet by
    // position into their container_data_ counterparts, which is how the column rename keeps the
    // existing values.
    IterableUtils.execute(db, "CREATE TABLE IF NOT EXISTS `_new_MediaContainer` (`id` INTEGER NOT NULL, `userId` INTEGER, `accountId` INTEGER, `caption` TEXT, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platform_origin` INTEGER, `published_platform` INTEGER, `isFromServer` INTEGER, `isRemoved` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, `position` INTEGER, `localPath` TEXT, `isHiddenFromPostGrid` INTEGER NOT NULL DEFAULT 1, `mediaCollectionId` TEXT DEFAULT '-1', `fromType` INTEGER DEFAULT 0, `sort` INTEGER DEFAULT 0, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_users` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, `container_data_tiktokPrivacyLevel` TEXT, `container_data_tiktokDisableComment` INTEGER, `container_data_tiktokDisableStitch` INTEGER, `container_data_tiktokDisableDuet` INTEGER, `container_data_reelsAudioName` TEXT, PRIMARY KEY(`id`, `containerType`))", "INSERT INTO `_new_MediaContainer` (`id`,`userId`,`accountId`,`caption`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platform_origin`,`published_platform`,`isFromServer`,`isRemoved`,`containerType`,`position`,`localPath`,`isHiddenFromPostGrid`,`mediaCollectionId`,`fromType`,`sort`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_users`,`media_tags_holder_products`,`media_tags_holder_locations`,`container_data_tiktokPrivacyLevel`,`container_data_tiktokDisableComment`,`container_data_tiktokDisableStitch`,`container_data_tiktokDisableDuet`) SELECT `id`,`userId`,`accountId`,`caption`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platform_origin`,`published_platform`,`isFromServer`,`isRemoved`,`containerType`,`position`,`localPath`,`isHiddenFromPostGrid`,`mediaCollectionId`,`fromType`,`sort`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_users`,`media_tags_holder_products`,`media_tags_holder_locations`,`tiktokPrivacyLevel`,`tiktokDisableComment`,`tiktokDisableStitch`,`tiktokDisableDuet` FROM `MediaContainer`", "DROP TABLE `MediaContainer`", "ALTER TABLE `_new_MediaContainer` RENAME TO `MediaContainer`");
    // Runs after the rename so the hook sees the finished MediaContainer table under its final
    // name.
    callback.onPostMigrate(db);
  }
}
