/*
 * Upgrades schema 124 to 125: adds four TikTok setting columns to MediaContainer, rebuilds that
 * table through a temporary copy followed by a drop and a rename, and finally passes the database
 * to a spec object's onPostMigrate hook. The rebuilt table keeps the new columns but has no
 * post_media column, and it lists the tag-holder columns in a new order.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_124_125_Impl extends Migration {
  /**
   * Instance of the nested AutoMigrationSpecFrom124To125 from PlannDatabase; this migration uses
   * it only for the single onPostMigrate call at the end.
   */
  private final AutoMigrationSpec callback = new PlannDatabase.AutoMigrationSpecFrom124To125();

  public PlannDatabase_AutoMigration_124_125_Impl() {
    super(124, 125);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // The four columns are nullable with NULL defaults, so existing rows read NULL in each of them
    // after this step.
    IterableUtils.execAll(db, "ALTER TABLE `MediaContainer` ADD COLUMN `tiktokPrivacyLevel` TEXT DEFAULT NULL",
        "ALTER TABLE `MediaContainer` ADD COLUMN `tiktokDisableComment` INTEGER DEFAULT NULL",
        "ALTER TABLE `MediaContainer` ADD COLUMN `tiktokDisableStitch` INTEGER DEFAULT NULL",
        "ALTER TABLE `MediaContainer` ADD COLUMN `tiktokDisableDuet` INTEGER DEFAULT NULL");
    // The INSERT copies neither post_media nor the four TikTok columns. post_media values are
    // discarded with the old table, and the TikTok columns come out NULL, as they were just after
    // the ALTER statements. The SELECT reads media_tags_holder_products, so the 121 to 122
    // migration must have run. The copy, drop and rename must happen in this order, because the
    // data lives only in the old table until the copy is done.
    IterableUtils.execAll(db, "CREATE TABLE IF NOT EXISTS `_new_MediaContainer` (`id` INTEGER, `userId` INTEGER, `accountId` INTEGER, `caption` TEXT, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platform_origin` INTEGER, `published_platform` INTEGER, `isFromServer` INTEGER, `isRemoved` INTEGER, `containerType` INTEGER NOT NULL DEFAULT 0, `position` INTEGER, `localPath` TEXT, `isHiddenFromPostGrid` INTEGER NOT NULL DEFAULT 1, `mediaCollectionId` TEXT DEFAULT '-1', `fromType` INTEGER DEFAULT 0, `sort` INTEGER DEFAULT 0, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_users` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, `tiktokPrivacyLevel` TEXT, `tiktokDisableComment` INTEGER, `tiktokDisableStitch` INTEGER, `tiktokDisableDuet` INTEGER, PRIMARY KEY(`id`))",
        "INSERT INTO `_new_MediaContainer` (`id`,`userId`,`accountId`,`caption`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platform_origin`,`published_platform`,`isFromServer`,`isRemoved`,`containerType`,`position`,`localPath`,`isHiddenFromPostGrid`,`mediaCollectionId`,`fromType`,`sort`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_users`,`media_tags_holder_products`,`media_tags_holder_locations`) SELECT `id`,`userId`,`accountId`,`caption`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platform_origin`,`published_platform`,`isFromServer`,`isRemoved`,`containerType`,`position`,`localPath`,`isHiddenFromPostGrid`,`mediaCollectionId`,`fromType`,`sort`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_users`,`media_tags_holder_products`,`media_tags_holder_locations` FROM `MediaContainer`",
        "DROP TABLE `MediaContainer`", "ALTER TABLE `_new_MediaContainer` RENAME TO `MediaContainer`");
    // Runs after the rename, so whatever the spec does sees the rebuilt MediaContainer and not the
    // temporary table.
    callback.onPostMigrate(db);
  }
}
