/*
 * Moves the schema from 112 to 113 by adding two nullable TEXT columns to MediaContainer; existing
 * rows read NULL in both.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

final class PlannDatabase_AutoMigration_112_113_Impl extends Migration {
    public PlannDatabase_AutoMigration_112_113_Impl() {
        super(112, 113);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        connection.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `media_tags_holder_users` TEXT DEFAULT NULL");
        connection.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `media_tags_holder_locations` TEXT DEFAULT NULL");
    }
}
