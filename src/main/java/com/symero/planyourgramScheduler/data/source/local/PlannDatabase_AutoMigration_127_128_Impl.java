/*
 * Rebuilds InstaGridImage for version 128 with username removed from its primary key, which
 * becomes (id, isReelSharedToMainGrid, publishedType); every column, including publishedType, is
 * copied across unchanged.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_127_128_Impl extends Migration {
  public PlannDatabase_AutoMigration_127_128_Impl() {
    super(127, 128);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    // Because username no longer takes part in the key, two old rows that match on id,
    // isReelSharedToMainGrid and publishedType but differ in username collide in the plain INSERT.
    // That INSERT aborts with a constraint error rather than merging them. The create, copy, drop
    // and rename steps must stay in this order so the data is read before the old table goes and
    // the name is free for the rename.
    IterableUtils.execute(db, "CREATE TABLE IF NOT EXISTS `_new_InstaGridImage` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER NOT NULL DEFAULT 0, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, `publishedType` TEXT NOT NULL DEFAULT 'REGULAR', PRIMARY KEY(`id`, `isReelSharedToMainGrid`, `publishedType`))", "INSERT INTO `_new_InstaGridImage` (`id`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`isReelSharedToMainGrid`,`nextToken`,`nextMentionToken`,`instaMediaType`,`publishedType`) SELECT `id`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`isReelSharedToMainGrid`,`nextToken`,`nextMentionToken`,`instaMediaType`,`publishedType` FROM `InstaGridImage`", "DROP TABLE `InstaGridImage`", "ALTER TABLE `_new_InstaGridImage` RENAME TO `InstaGridImage`");
  }
}
