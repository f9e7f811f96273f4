/*
 * Moves the schema from 139 to 140 by adding three nullable columns to Brand: a team member count
 * stored as TEXT, and an industry id and name under the new_industry_ prefix. Existing rows read
 * NULL in each.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_139_140_Impl extends Migration {
    public PlannDatabase_AutoMigration_139_140_Impl() {
        super(139, 140);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `Brand` ADD COLUMN `teamMembersCount` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `Brand` ADD COLUMN `new_industry_industryId` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `Brand` ADD COLUMN `new_industry_industryName` TEXT DEFAULT NULL");
    }
}
