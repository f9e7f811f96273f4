/*
 * Moves the schema from 137 to 138 by adding seven nullable YouTube-related columns to
 * MediaContainer: title, made-for-kids flag, visibility, category id, license, playlist ids and
 * tags.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_137_138_Impl extends Migration {
    public PlannDatabase_AutoMigration_137_138_Impl() {
        super(137, 138);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Each ADD COLUMN uses DEFAULT NULL, so existing MediaContainer rows keep their data and
        // read NULL for these fields. The made-for-kids flag is stored as an INTEGER.
        IterableUtils.executeAll(db, "ALTER TABLE `MediaContainer` ADD COLUMN `container_data_youtubeTitle` TEXT DEFAULT NULL", "ALTER TABLE `MediaContainer` ADD COLUMN `container_data_youtubeMadeForKids` INTEGER DEFAULT NULL", "ALTER TABLE `MediaContainer` ADD COLUMN `container_data_youtubeVisibility` TEXT DEFAULT NULL", "ALTER TABLE `MediaContainer` ADD COLUMN `container_data_youtubeCategoryId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `container_data_youtubeLicense` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `container_data_youtubePlaylistIds` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `container_data_youtubeTags` TEXT DEFAULT NULL");
    }
}
