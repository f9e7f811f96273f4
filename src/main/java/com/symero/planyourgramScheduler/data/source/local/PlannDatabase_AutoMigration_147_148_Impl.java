/*
 * Moves the schema from 147 to 148. It adds nullable uuid columns to User, UserBusiness,
 * UserAccount, TeamMember and Brand, plus businessUuid and brandUuid on UserAccount. It then
 * rebuilds MediaToUpload to gain a publicUrl column and carries the old url values over as
 * presignedUrl. The spec's onPostMigrate runs last.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_147_148_Impl extends Migration {
    private final AutoMigrationSpec callback = new PlannDatabase.AutoMigrationSpecFrom147To148();

    public PlannDatabase_AutoMigration_147_148_Impl() {
        super(147, 148);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        IterableUtils.executeAll(db, "ALTER TABLE `User` ADD COLUMN `uuid` TEXT DEFAULT NULL", "ALTER TABLE `UserBusiness` ADD COLUMN `uuid` TEXT DEFAULT NULL", "ALTER TABLE `UserAccount` ADD COLUMN `uuid` TEXT DEFAULT NULL", "ALTER TABLE `UserAccount` ADD COLUMN `businessUuid` TEXT DEFAULT NULL");
        // The new MediaToUpload keeps an AUTOINCREMENT id and gives containerType and
        // is_reels_planning a default of 0 for rows inserted without them.
        IterableUtils.executeAll(db, "ALTER TABLE `UserAccount` ADD COLUMN `brandUuid` TEXT DEFAULT NULL", "ALTER TABLE `TeamMember` ADD COLUMN `uuid` TEXT DEFAULT NULL", "ALTER TABLE `Brand` ADD COLUMN `uuid` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `_new_MediaToUpload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localPath` TEXT, `orderNumber` INTEGER, `accountId` INTEGER, `isVideo` INTEGER, `isCarousel` INTEGER, `extension` TEXT, `timeStampCreatedAt` INTEGER, `timeStampUpdatedAt` INTEGER, `containerId` INTEGER, `isServerContainerId` INTEGER, `isUploading` INTEGER, `uploadUrl` TEXT, `containerType` INTEGER NOT NULL DEFAULT 0, `isUpdate` INTEGER, `postMediaId` INTEGER, `retriesCount` INTEGER NOT NULL, `originFileName` TEXT NOT NULL, `account_platform` TEXT, `is_reels_planning` INTEGER NOT NULL DEFAULT 0, `placeholder_target_id` TEXT, `collectionId` TEXT, `fromType` INTEGER, `presignedUrl` TEXT, `publicUrl` TEXT)");
        // Columns are paired by position, so the old url value lands in presignedUrl, and
        // publicUrl is not listed and starts NULL. For example, a row with url 'a' becomes
        // presignedUrl 'a' and publicUrl NULL. retriesCount and originFileName are NOT NULL, so
        // any old row with NULL there makes the copy fail.
        db.execSQL("INSERT INTO `_new_MediaToUpload` (`id`,`localPath`,`orderNumber`,`accountId`,`isVideo`,`isCarousel`,`extension`,`timeStampCreatedAt`,`timeStampUpdatedAt`,`containerId`,`isServerContainerId`,`isUploading`,`uploadUrl`,`containerType`,`isUpdate`,`postMediaId`,`retriesCount`,`originFileName`,`account_platform`,`is_reels_planning`,`placeholder_target_id`,`collectionId`,`fromType`,`presignedUrl`) SELECT `id`,`localPath`,`orderNumber`,`accountId`,`isVideo`,`isCarousel`,`extension`,`timeStampCreatedAt`,`timeStampUpdatedAt`,`containerId`,`isServerContainerId`,`isUploading`,`uploadUrl`,`containerType`,`isUpdate`,`postMediaId`,`retriesCount`,`originFileName`,`account_platform`,`is_reels_planning`,`placeholder_target_id`,`collectionId`,`fromType`,`url` FROM `MediaToUpload`");
        // The drop must follow the INSERT that copied every row, and it frees the name the rename
        // needs.
        db.execSQL("DROP TABLE `MediaToUpload`");
        db.execSQL("ALTER TABLE `_new_MediaToUpload` RENAME TO `MediaToUpload`");
        this.callback.onPostMigrate(db);
    }
}
