/*
 * Upgrades schema 121 to 122 by adding nullable tag-holder TEXT columns: products to
 * MediaContainer, Media and PinItem, and locations to Media.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_121_122_Impl extends Migration {
  public PlannDatabase_AutoMigration_121_122_Impl() {
    super(121, 122);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // PinItem must already exist, so this step depends on the 118 to 119 migration; existing rows
    // read NULL in each new column.
    IterableUtils.execAll(db, "ALTER TABLE `MediaContainer` ADD COLUMN `media_tags_holder_products` TEXT DEFAULT NULL",
        "ALTER TABLE `Media` ADD COLUMN `media_tags_holder_products` TEXT DEFAULT NULL",
        "ALTER TABLE `Media` ADD COLUMN `media_tags_holder_locations` TEXT DEFAULT NULL",
        "ALTER TABLE `PinItem` ADD COLUMN `media_tags_holder_products` TEXT DEFAULT NULL");
  }
}
