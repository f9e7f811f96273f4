/*
 * Moves the schema from 146 to 147 by adding a nullable subscripton_plan_currentPlan text column
 * to UserBusiness and a nullable crosspostCountMonth integer to Brand. The two statements are
 * independent of each other.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_146_147_Impl extends Migration {
    public PlannDatabase_AutoMigration_146_147_Impl() {
        super(146, 147);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `UserBusiness` ADD COLUMN `subscripton_plan_currentPlan` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `Brand` ADD COLUMN `crosspostCountMonth` INTEGER DEFAULT NULL");
    }
}
