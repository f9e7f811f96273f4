/*
 * Upgrades the schema from 126 to 127 by adding nullable or defaulted columns to five tables and
 * rebuilding InstaGridImage with a primary key that includes publishedType.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_126_127_Impl extends Migration {
  public PlannDatabase_AutoMigration_126_127_Impl() {
    super(126, 127);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    // ADD COLUMN fills existing rows with the declared default, so old LatestComment rows read
    // post_publishedType as 'REGULAR' and the other new columns read NULL.
    IterableUtils.execute(db, "ALTER TABLE `MediaContainer` ADD COLUMN `crossPostedContainerId` INTEGER DEFAULT NULL", "ALTER TABLE `Comment` ADD COLUMN `fromUrl` TEXT DEFAULT NULL", "ALTER TABLE `Reply` ADD COLUMN `fromUrl` TEXT DEFAULT NULL", "ALTER TABLE `LatestComment` ADD COLUMN `post_publishedType` TEXT DEFAULT 'REGULAR'");
    // publishedType is absent from the INSERT list, so each copied InstaGridImage row gets
    // 'REGULAR'. As a result, copied rows are unique on the new key only if they already differ in
    // id, username or isReelSharedToMainGrid.
    IterableUtils.execute(db, "ALTER TABLE `GraphUserDataAccountInsightsMetrics` ADD COLUMN `pageFansList` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `_new_InstaGridImage` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER NOT NULL DEFAULT 0, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, `publishedType` TEXT NOT NULL DEFAULT 'REGULAR', PRIMARY KEY(`id`, `username`, `isReelSharedToMainGrid`, `publishedType`))", "INSERT INTO `_new_InstaGridImage` (`id`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`isReelSharedToMainGrid`,`nextToken`,`nextMentionToken`,`instaMediaType`) SELECT `id`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`isReelSharedToMainGrid`,`nextToken`,`nextMentionToken`,`instaMediaType` FROM `InstaGridImage`", "DROP TABLE `InstaGridImage`");
    // The rename runs only after the drop, when the InstaGridImage name is free again.
    db.execSQL("ALTER TABLE `_new_InstaGridImage` RENAME TO `InstaGridImage`");
  }
}
