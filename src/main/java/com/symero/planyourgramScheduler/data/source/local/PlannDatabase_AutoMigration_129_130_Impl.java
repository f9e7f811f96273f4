/*
 * Adds a nullable text column, brandTimezone, to Brand for version 130; rows already stored read
 * NULL for it.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

final class PlannDatabase_AutoMigration_129_130_Impl extends Migration {
  public PlannDatabase_AutoMigration_129_130_Impl() {
    super(129, 130);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Brand` ADD COLUMN `brandTimezone` TEXT DEFAULT NULL");
  }
}
