/*
 * Moves the schema from 138 to 139: Media gains a nullable convertStatus integer, and a
 * MediaToConvert table is created, keyed by id, with a required containerId.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_138_139_Impl extends Migration {
    public PlannDatabase_AutoMigration_138_139_Impl() {
        super(138, 139);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `Media` ADD COLUMN `convertStatus` INTEGER DEFAULT NULL");
        // IF NOT EXISTS stops this statement from failing when the table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaToConvert` (`id` INTEGER NOT NULL, `containerId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
