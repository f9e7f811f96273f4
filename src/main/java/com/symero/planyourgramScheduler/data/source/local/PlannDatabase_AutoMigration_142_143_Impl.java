/*
 * Moves the schema from 142 to 143: it drops Notification, adds nullable invitationStatus and
 * email columns to TeamMember, creates NotificationTotal, and finally calls the spec's
 * onPostMigrate.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_142_143_Impl extends Migration {
    private final AutoMigrationSpec callback = new PlannDatabase.AutoMigrationSpecFrom142To143();

    public PlannDatabase_AutoMigration_142_143_Impl() {
        super(142, 143);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // The NotificationTotal column named all is an SQL keyword, so the backticks around it are
        // required for the CREATE to parse.
        IterableUtils.executeAll(db, "DROP TABLE `Notification`", "ALTER TABLE `TeamMember` ADD COLUMN `invitationStatus` INTEGER DEFAULT NULL", "ALTER TABLE `TeamMember` ADD COLUMN `email` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `NotificationTotal` (`id` INTEGER NOT NULL, `unread` INTEGER, `all` INTEGER, PRIMARY KEY(`id`))");
        this.callback.onPostMigrate(db);
    }
}
