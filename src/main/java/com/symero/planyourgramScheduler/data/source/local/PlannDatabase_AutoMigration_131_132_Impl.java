/*
 * Takes the schema from 131 to 132 by creating two new tables, ContainerMessage and
 * ContainerMessageLog, and rebuilding PinItem through a copy into _new_PinItem. The INSERT and
 * SELECT name the same columns in the same order, so each PinItem row keeps its values and only
 * the table definition changes. The drop and rename are issued as separate statements after the
 * batch. The spec object's post-migrate hook runs last, once PinItem exists under its final name.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_131_132_Impl extends Migration {
  /**
   * Spec instance built with this migration; its onPostMigrate is called only at the end of
   * migrate, after every statement has run.
   */
  private final AutoMigrationSpec callback = new PlannDatabase.AutoMigrationSpecFrom131To132();

  public PlannDatabase_AutoMigration_131_132_Impl() {
    // Declares the hop from version 131 to 132.
    super(131, 132);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    // CREATE TABLE IF NOT EXISTS leaves an already present table as it is, so the two message
    // tables are created only when missing. ContainerMessage is keyed by its text id and holds the
    // sender in nullable message_user_ columns. ContainerMessageLog is keyed by id and requires
    // readMessages and both timestamps. The copy must finish before PinItem is dropped on the next
    // line, or the rows would be lost.
    IterableUtils.execute(db, "CREATE TABLE IF NOT EXISTS `ContainerMessage` (`id` TEXT NOT NULL, `postContainerId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT, `color` TEXT, `message_user_id` INTEGER, `message_user_firstName` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ContainerMessageLog` (`id` TEXT NOT NULL, `postContainerId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `readMessages` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `_new_PinItem` (`id` TEXT NOT NULL, `pinnedItemType` TEXT NOT NULL, `username` TEXT, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, `userId` INTEGER, `url` TEXT, `scheduledFor` TEXT, `postedAt` TEXT, `instagramMediaId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `igMediaName` TEXT, `hasVideo` INTEGER, `hasVideo1` INTEGER, `isCarousel` INTEGER, `isUploading` INTEGER, `previewUrl` TEXT, `mobileUrl` TEXT, `thumbUrl` TEXT, `nextMediaUrl` TEXT, `nextImageVersionFileName` TEXT, `canAutoPost` INTEGER, `comment` TEXT, `platformOrigin` INTEGER, `publishedPlatform` INTEGER, `isRemoved` INTEGER, `isHiddenFromPostGrid` INTEGER, `strategyuniqueId` INTEGER, `strategysequenceId` INTEGER, `strategyid` INTEGER, `strategyaccountId` INTEGER, `strategycolor` TEXT, `strategycolorHex` TEXT, `strategycreatedAt` TEXT, `strategyisDefault` INTEGER, `strategylabel` TEXT, `strategyupdatedAt` TEXT, `strategyuserId` INTEGER, `strategystrategyId` INTEGER, `strategyisTemplate` INTEGER, `strategycontainerType` INTEGER, `strategysort` INTEGER, `media_tags_holder_users` TEXT, `media_tags_holder_products` TEXT, `media_tags_holder_locations` TEXT, PRIMARY KEY(`id`))", "INSERT INTO `_new_PinItem` (`id`,`pinnedItemType`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`isReelSharedToMainGrid`,`nextToken`,`nextMentionToken`,`instaMediaType`,`userId`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platformOrigin`,`publishedPlatform`,`isRemoved`,`isHiddenFromPostGrid`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_users`,`media_tags_holder_products`,`media_tags_holder_locations`) SELECT `id`,`pinnedItemType`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`isReelSharedToMainGrid`,`nextToken`,`nextMentionToken`,`instaMediaType`,`userId`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platformOrigin`,`publishedPlatform`,`isRemoved`,`isHiddenFromPostGrid`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_users`,`media_tags_holder_products`,`media_tags_holder_locations` FROM `PinItem`");
    // The drop comes only after the copy, and it frees the old name for the rename that follows.
    db.execSQL("DROP TABLE `PinItem`");
    db.execSQL("ALTER TABLE `_new_PinItem` RENAME TO `PinItem`");
    // Runs after the rename so the hook works against the rebuilt PinItem.
    callback.onPostMigrate(db);
  }
}
