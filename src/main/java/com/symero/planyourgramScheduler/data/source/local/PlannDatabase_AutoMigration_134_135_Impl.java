/*
 * Adds a nullable collaborators column to MediaContainer, Media and PinItem, and creates two
 * tables for locally saved account and location tags, for version 135.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_134_135_Impl extends Migration {
  public PlannDatabase_AutoMigration_134_135_Impl() {
    super(134, 135);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    // LocalAccountTagItem is keyed by name, so at most one row can exist per name, and it requires
    // username and savedTimestamp while pictureUrl may be NULL.
    IterableUtils.execute(db, "ALTER TABLE `MediaContainer` ADD COLUMN `media_tags_holder_collaborators` TEXT DEFAULT NULL", "ALTER TABLE `Media` ADD COLUMN `media_tags_holder_collaborators` TEXT DEFAULT NULL", "ALTER TABLE `PinItem` ADD COLUMN `media_tags_holder_collaborators` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `LocalAccountTagItem` (`name` TEXT NOT NULL, `username` TEXT NOT NULL, `pictureUrl` TEXT, `savedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`name`))");
    // LocalLocationTag is keyed by its integer id, and every location_ coordinate and address
    // field is nullable.
    db.execSQL("CREATE TABLE IF NOT EXISTS `LocalLocationTag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `savedTimestamp` INTEGER NOT NULL, `location_lat` REAL, `location_lng` REAL, `location_zip` TEXT, `location_city` TEXT, `location_state` TEXT, `location_street` TEXT, `location_country` TEXT, PRIMARY KEY(`id`))");
  }
}
