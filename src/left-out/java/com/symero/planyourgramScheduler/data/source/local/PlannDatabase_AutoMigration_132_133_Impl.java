package com.symero.planyourgramScheduler.data.source.local;

import b5.b_2;

/**
 * Moves the schema from version 132 to 133. It adds three nullable toggle columns to
 * MediaContainer.
 */
final class PlannDatabase_AutoMigration_132_133_Impl extends b_2 {
  public PlannDatabase_AutoMigration_132_133_Impl() {
    super(132, 133);
  }

  @Override
  public void migrate(d5.b_2 db) {
    // These are separate ALTERs because SQLite adds only one column per statement.
    db.n("ALTER TABLE `MediaContainer` ADD COLUMN `container_data_brandContentToggle` INTEGER DEFAULT NULL");
    db.n("ALTER TABLE `MediaContainer` ADD COLUMN `container_data_brandOrganicToggle` INTEGER DEFAULT NULL");
    db.n("ALTER TABLE `MediaContainer` ADD COLUMN `container_data_autoAddMusic` INTEGER DEFAULT NULL");
  }
}
