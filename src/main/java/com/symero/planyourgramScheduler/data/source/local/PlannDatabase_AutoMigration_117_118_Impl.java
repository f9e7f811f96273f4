/*
 * Upgrades schema 117 to 118 by adding a nullable TEXT column, post_media, to MediaContainer;
 * existing rows read NULL there.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_117_118_Impl extends Migration {
  public PlannDatabase_AutoMigration_117_118_Impl() {
    super(117, 118);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `post_media` TEXT DEFAULT NULL");
  }
}
