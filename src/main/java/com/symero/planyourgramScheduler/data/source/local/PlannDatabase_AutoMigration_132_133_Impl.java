/*
 * Adds three nullable integer columns with the container_data_ prefix to MediaContainer for
 * version 133.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

final class PlannDatabase_AutoMigration_132_133_Impl extends Migration {
  public PlannDatabase_AutoMigration_132_133_Impl() {
    super(132, 133);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    // SQLite's ADD COLUMN takes one column per statement, hence three calls; existing rows read
    // NULL in each.
    db.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `container_data_brandContentToggle` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `container_data_brandOrganicToggle` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `container_data_autoAddMusic` INTEGER DEFAULT NULL");
  }
}
