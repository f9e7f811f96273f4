/*
 * Moves the schema from 136 to 137 by adding a nullable uploadedVideosCountMonth integer to Brand.
 * Existing rows read NULL there, since the default is NULL.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_136_137_Impl extends Migration {
    public PlannDatabase_AutoMigration_136_137_Impl() {
        super(136, 137);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `Brand` ADD COLUMN `uploadedVideosCountMonth` INTEGER DEFAULT NULL");
    }
}
