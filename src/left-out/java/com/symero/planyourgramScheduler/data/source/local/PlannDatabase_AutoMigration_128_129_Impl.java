package com.symero.planyourgramScheduler.data.source.local;

import b5.b_2;

/**
 * Moves the schema from version 128 to 129. Existing Brand rows get NULL in the new count column.
 */
final class PlannDatabase_AutoMigration_128_129_Impl extends b_2 {
  public PlannDatabase_AutoMigration_128_129_Impl() {
    super(128, 129);
  }

  @Override
  public void migrate(d5.b_2 db) {
    db.n("ALTER TABLE `Brand` ADD COLUMN `scheduledPostsVideosCountMonth` INTEGER DEFAULT NULL");
  }
}
