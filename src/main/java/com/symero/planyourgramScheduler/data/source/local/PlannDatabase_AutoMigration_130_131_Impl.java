/*
 * Adds nullable columns for version 131: aiPlatformToken on User and three subscripton_plan_
 * integer counters on UserBusiness.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_130_131_Impl extends Migration {
  public PlannDatabase_AutoMigration_130_131_Impl() {
    super(130, 131);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    // ADD COLUMN with DEFAULT NULL leaves every existing User and UserBusiness row with NULL in
    // the new columns; nothing here fills in a token or counts for rows already stored.
    IterableUtils.execute(db, "ALTER TABLE `User` ADD COLUMN `aiPlatformToken` TEXT DEFAULT NULL", "ALTER TABLE `UserBusiness` ADD COLUMN `subscripton_plan_aiCreditsCount` INTEGER DEFAULT NULL", "ALTER TABLE `UserBusiness` ADD COLUMN `subscripton_plan_aiCreditsUsed` INTEGER DEFAULT NULL", "ALTER TABLE `UserBusiness` ADD COLUMN `subscripton_plan_aiCreditsRemaining` INTEGER DEFAULT NULL");
  }
}
