/*
 * Upgrades schema 123 to 124 by adding a nullable INTEGER column, igScheduledDaily, to Brand;
 * existing rows read NULL there.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_123_124_Impl extends Migration {
  public PlannDatabase_AutoMigration_123_124_Impl() {
    super(123, 124);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Brand` ADD COLUMN `igScheduledDaily` INTEGER DEFAULT NULL");
  }
}
