/*
 * Moves the local SQLite schema from version 135 to 136. It drops LatestComment, adds a lastName
 * column to ContainerMessage, creates Notification and rebuilds News with a new layout, then
 * passes the database to the spec's onPostMigrate. The News rebuild depends on strict order: copy
 * into _new_News, drop the old table, then rename.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_135_136_Impl extends Migration {
    /**
     * The spec's onPostMigrate is called last, after every statement above has run.
     */
    private final AutoMigrationSpec callback = new PlannDatabase.AutoMigrationSpecFrom135To136();

    public PlannDatabase_AutoMigration_135_136_Impl() {
        super(135, 136);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        IterableUtils.executeAll(db, "DROP TABLE `LatestComment`", "ALTER TABLE `News` ADD COLUMN `imageUrl` TEXT DEFAULT NULL", "ALTER TABLE `News` ADD COLUMN `title` TEXT DEFAULT NULL", "ALTER TABLE `News` ADD COLUMN `details` TEXT DEFAULT NULL");
        // Only id, date and link are copied into _new_News, so imageUrl, title and details start
        // out NULL in every carried-over row.
        IterableUtils.executeAll(db, "ALTER TABLE `ContainerMessage` ADD COLUMN `message_user_lastName` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `message` TEXT NOT NULL, `messageCreated` TEXT NOT NULL, `messageType` TEXT NOT NULL, `readStatus` INTEGER NOT NULL, `containerId` INTEGER NOT NULL, `approvalStatus` TEXT NOT NULL, `containerType` INTEGER NOT NULL, `containerIsReel` INTEGER NOT NULL, `containerIsVideo` INTEGER NOT NULL, `containerIsCarousel` INTEGER NOT NULL, `containerIsScheduled` INTEGER NOT NULL, `containerMediaUrl` TEXT, `containerCaption` TEXT, `accountId` INTEGER NOT NULL, `accountPlatform` TEXT NOT NULL, `userId` INTEGER NOT NULL, `userFirstName` TEXT NOT NULL, `userLastName` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `_new_News` (`id` INTEGER, `date` TEXT, `imageUrl` TEXT, `link` TEXT, `title` TEXT, `details` TEXT, PRIMARY KEY(`id`))", "INSERT INTO `_new_News` (`id`,`date`,`link`) SELECT `id`,`date`,`link` FROM `News`");
        // The drop must follow the INSERT that copied the rows, and it frees the name the rename
        // needs.
        db.execSQL("DROP TABLE `News`");
        db.execSQL("ALTER TABLE `_new_News` RENAME TO `News`");
        this.callback.onPostMigrate(db);
    }
}
