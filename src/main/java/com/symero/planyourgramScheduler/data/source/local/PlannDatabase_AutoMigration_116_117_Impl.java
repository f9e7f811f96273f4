/*
 * Upgrades the database from schema 116 to 117: adds a flag column to MediaContainer and two
 * nullable columns to LatestComment, then rebuilds InstaGridImage with a wider primary key by
 * copying its rows into a temporary table, dropping the old table and renaming the copy.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_116_117_Impl extends Migration {
  public PlannDatabase_AutoMigration_116_117_Impl() {
    super(116, 117);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // Existing MediaContainer rows get isHiddenFromPostGrid = 1 from the NOT NULL default.
    IterableUtils.execAll(db, "ALTER TABLE `MediaContainer` ADD COLUMN `isHiddenFromPostGrid` INTEGER NOT NULL DEFAULT 1",
        "ALTER TABLE `LatestComment` ADD COLUMN `post_isReelSharedToMainGrid` INTEGER DEFAULT 0",
        "ALTER TABLE `LatestComment` ADD COLUMN `post_instaMediaType` TEXT DEFAULT NULL",
        "CREATE TABLE IF NOT EXISTS `_new_InstaGridImage` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER NOT NULL DEFAULT 0, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, PRIMARY KEY(`id`, `username`, `isReelSharedToMainGrid`))");
    // Neither isReelSharedToMainGrid nor instaMediaType is copied, so each row gets 0 and NULL; a
    // row with id "a" and username "u" becomes key ("a","u",0), which leaves ("a","u",1) free for
    // another row.
    db.execSQL("INSERT INTO `_new_InstaGridImage` (`id`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`nextToken`,`nextMentionToken`) SELECT `id`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`nextToken`,`nextMentionToken` FROM `InstaGridImage`");
    // The drop comes only after the copy, and the rename needs the old name to be free.
    db.execSQL("DROP TABLE `InstaGridImage`");
    db.execSQL("ALTER TABLE `_new_InstaGridImage` RENAME TO `InstaGridImage`");
  }
}
