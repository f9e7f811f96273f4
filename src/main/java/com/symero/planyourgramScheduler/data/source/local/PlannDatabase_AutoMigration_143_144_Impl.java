/*
 * Moves the schema from 143 to 144 by adding a nullable altText TEXT column to Media. Existing
 * rows read NULL there until the column is written.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_143_144_Impl extends Migration {
    public PlannDatabase_AutoMigration_143_144_Impl() {
        super(143, 144);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `Media` ADD COLUMN `altText` TEXT DEFAULT NULL");
    }
}
