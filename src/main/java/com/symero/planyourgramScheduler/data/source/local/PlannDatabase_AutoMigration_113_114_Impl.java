/*
 * Moves the schema from 113 to 114 by adding a nullable TEXT column to Media; existing rows read
 * NULL.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

final class PlannDatabase_AutoMigration_113_114_Impl extends Migration {
    public PlannDatabase_AutoMigration_113_114_Impl() {
        super(113, 114);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        connection.execSQL("ALTER TABLE `Media` ADD COLUMN `media_tags_holder_users` TEXT DEFAULT NULL");
    }
}
