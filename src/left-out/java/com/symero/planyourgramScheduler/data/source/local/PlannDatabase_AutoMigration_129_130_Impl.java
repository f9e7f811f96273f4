package com.symero.planyourgramScheduler.data.source.local;

import b5.b_2;

/**
 * Moves the schema from version 129 to 130. Existing Brand rows get NULL as their timezone.
 */
final class PlannDatabase_AutoMigration_129_130_Impl extends b_2 {
  public PlannDatabase_AutoMigration_129_130_Impl() {
    super(129, 130);
  }

  @Override
  public void migrate(d5.b_2 db) {
    db.n("ALTER TABLE `Brand` ADD COLUMN `brandTimezone` TEXT DEFAULT NULL");
  }
}
