/*
 * Moves the schema from 140 to 141 by adding a required platform column to SocialStarterDTO.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_140_141_Impl extends Migration {
    public PlannDatabase_AutoMigration_140_141_Impl() {
        super(140, 141);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // SQLite needs a non-null default to add a NOT NULL column, so every existing row is
        // filled with 'IG_BUSINESS'.
        db.execSQL("ALTER TABLE `SocialStarterDTO` ADD COLUMN `platform` TEXT NOT NULL DEFAULT 'IG_BUSINESS'");
    }
}
