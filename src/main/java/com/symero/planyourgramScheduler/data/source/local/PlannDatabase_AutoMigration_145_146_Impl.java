/*
 * Moves the schema from 145 to 146. It adds userHash to User, a media_tags_holder_linktree column
 * to MediaContainer, Media and PinItem, and six linktree_profile_metadata_ columns to Brand.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_145_146_Impl extends Migration {
    public PlannDatabase_AutoMigration_145_146_Impl() {
        super(145, 146);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Every column is nullable with DEFAULT NULL, so no existing row needs a value and no
        // table has to be rebuilt.
        IterableUtils.executeAll(db, "ALTER TABLE `User` ADD COLUMN `userHash` TEXT DEFAULT NULL", "ALTER TABLE `MediaContainer` ADD COLUMN `media_tags_holder_linktree` TEXT DEFAULT NULL", "ALTER TABLE `Media` ADD COLUMN `media_tags_holder_linktree` TEXT DEFAULT NULL", "ALTER TABLE `Brand` ADD COLUMN `linktree_profile_metadata_id` INTEGER DEFAULT NULL");
        IterableUtils.executeAll(db, "ALTER TABLE `Brand` ADD COLUMN `linktree_profile_metadata_uuid` TEXT DEFAULT NULL", "ALTER TABLE `Brand` ADD COLUMN `linktree_profile_metadata_pageTitle` TEXT DEFAULT NULL", "ALTER TABLE `Brand` ADD COLUMN `linktree_profile_metadata_username` TEXT DEFAULT NULL", "ALTER TABLE `Brand` ADD COLUMN `linktree_profile_metadata_customAvatar` TEXT DEFAULT NULL");
        // These last two columns depend on nothing added above, so their position in the sequence
        // is free.
        db.execSQL("ALTER TABLE `Brand` ADD COLUMN `linktree_profile_metadata_profilePicture` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PinItem` ADD COLUMN `media_tags_holder_linktree` TEXT DEFAULT NULL");
    }
}
