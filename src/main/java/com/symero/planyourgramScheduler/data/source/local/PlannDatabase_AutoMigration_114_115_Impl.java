/*
 * Moves the schema from 114 to 115 by adding nullable platform and reel placeholder columns to
 * four tables. Four ALTER statements for MediaToUpload and MediaContainer go to
 * IterableUtils.executeAll. The two others run directly on the connection.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_114_115_Impl extends Migration {
    public PlannDatabase_AutoMigration_114_115_Impl() {
        super(114, 115);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        IterableUtils.executeAll(connection,
                "ALTER TABLE `MediaToUpload` ADD COLUMN `account_platform` TEXT DEFAULT NULL",
                "ALTER TABLE `MediaToUpload` ADD COLUMN `placeholder_target_id` TEXT DEFAULT NULL",
                "ALTER TABLE `MediaContainer` ADD COLUMN `platform_origin` INTEGER DEFAULT NULL",
                "ALTER TABLE `MediaContainer` ADD COLUMN `published_platform` INTEGER DEFAULT NULL");
        // No value is backfilled, so existing rows in both tables read NULL for the new flags.
        connection.execSQL("ALTER TABLE `InstaGridImage` ADD COLUMN `isReelPlaceholder` INTEGER DEFAULT NULL");
        connection.execSQL("ALTER TABLE `LatestComment` ADD COLUMN `post_isReelPlaceholder` INTEGER DEFAULT NULL");
    }
}
