/*
 * Upgrades schema 122 to 123 by creating an empty SocialStarterDTO table keyed by a text id. All
 * four of its columns are NOT NULL with no defaults, so inserts must supply each one.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlannDatabase_AutoMigration_122_123_Impl extends Migration {
  public PlannDatabase_AutoMigration_122_123_Impl() {
    super(122, 123);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `SocialStarterDTO` (`id` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `category` TEXT NOT NULL, `caption` TEXT NOT NULL, PRIMARY KEY(`id`))");
  }
}
