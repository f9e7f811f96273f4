/*
 * Upgrades schema 119 to 120: adds collection, origin and sort columns to MediaToUpload and
 * MediaContainer, and creates the MediaCollection table.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_119_120_Impl extends Migration {
  public PlannDatabase_AutoMigration_119_120_Impl() {
    super(119, 120);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // Old MediaContainer rows get mediaCollectionId '-1' and fromType '0' stored as text, while
    // old MediaToUpload rows get NULL in both new columns.
    IterableUtils.execAll(db, "ALTER TABLE `MediaToUpload` ADD COLUMN `collectionId` TEXT DEFAULT NULL",
        "ALTER TABLE `MediaToUpload` ADD COLUMN `fromType` TEXT DEFAULT NULL",
        "ALTER TABLE `MediaContainer` ADD COLUMN `mediaCollectionId` TEXT DEFAULT '-1'",
        "ALTER TABLE `MediaContainer` ADD COLUMN `fromType` TEXT DEFAULT '0'");
    db.execSQL("ALTER TABLE `MediaContainer` ADD COLUMN `sort` INTEGER DEFAULT 0");
    // Every column except name and totalMedia is NOT NULL with no default, so inserts must supply
    // those values.
    db.execSQL("CREATE TABLE IF NOT EXISTS `MediaCollection` (`id` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `name` TEXT, `status` TEXT NOT NULL, `sort` INTEGER NOT NULL, `page` INTEGER NOT NULL, `totalMedia` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
  }
}
