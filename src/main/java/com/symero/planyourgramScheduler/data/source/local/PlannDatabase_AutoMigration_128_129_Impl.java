/*
 * Adds a nullable integer column, scheduledPostsVideosCountMonth, to Brand for version 129;
 * existing rows read NULL until written.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

final class PlannDatabase_AutoMigration_128_129_Impl extends Migration {
  public PlannDatabase_AutoMigration_128_129_Impl() {
    super(128, 129);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Brand` ADD COLUMN `scheduledPostsVideosCountMonth` INTEGER DEFAULT NULL");
  }
}
