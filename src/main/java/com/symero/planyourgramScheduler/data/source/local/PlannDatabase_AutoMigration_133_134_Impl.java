/*
 * Adds nullable text columns for version 134: three Pinterest fields on MediaContainer, title on
 * InstaGridImage and post_title on LatestComment.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_133_134_Impl extends Migration {
  public PlannDatabase_AutoMigration_133_134_Impl() {
    super(133, 134);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    IterableUtils.execute(db, "ALTER TABLE `MediaContainer` ADD COLUMN `pinterestBoards` TEXT DEFAULT NULL", "ALTER TABLE `MediaContainer` ADD COLUMN `pinterest_pin_data_title` TEXT DEFAULT NULL", "ALTER TABLE `MediaContainer` ADD COLUMN `pinterest_pin_data_link` TEXT DEFAULT NULL", "ALTER TABLE `InstaGridImage` ADD COLUMN `title` TEXT DEFAULT NULL");
    // Runs after the batch and, like the statements before it, leaves existing rows with NULL in
    // the new column.
    db.execSQL("ALTER TABLE `LatestComment` ADD COLUMN `post_title` TEXT DEFAULT NULL");
  }
}
