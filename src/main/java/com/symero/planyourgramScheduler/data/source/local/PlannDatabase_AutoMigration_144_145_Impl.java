/*
 * Moves the schema from 144 to 145 by adding role columns to UserBusiness and Brand, a loginOrigin
 * column to UserAccount and three new_industry_category_ columns to Brand, all defaulting to NULL.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_144_145_Impl extends Migration {
    public PlannDatabase_AutoMigration_144_145_Impl() {
        super(144, 145);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Each statement adds one column, and ADD COLUMN leaves current rows untouched apart from
        // filling in the NULL default.
        IterableUtils.executeAll(db, "ALTER TABLE `UserBusiness` ADD COLUMN `businessRole` TEXT DEFAULT NULL", "ALTER TABLE `UserAccount` ADD COLUMN `loginOrigin` TEXT DEFAULT NULL", "ALTER TABLE `Brand` ADD COLUMN `brandRole` TEXT DEFAULT NULL", "ALTER TABLE `Brand` ADD COLUMN `new_industry_category_subCategory` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `Brand` ADD COLUMN `new_industry_category_category` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `Brand` ADD COLUMN `new_industry_category_jobTitle` TEXT DEFAULT NULL");
    }
}
