/*
 * Moves the schema from 141 to 142 by rebuilding the User, TeamMember and UserAccount tables with
 * new column definitions, then calls the spec's onPostMigrate. SQLite cannot change an existing
 * column's definition in place, so each table goes through the same four steps. A _new_ copy is
 * created with the target layout, every row is copied across by explicit column list, the old
 * table is dropped and the copy is renamed to the old name. The three rebuilds touch separate
 * tables, so their order relative to each other does not matter, but the steps within each rebuild
 * must stay in sequence.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symero.planyourgramScheduler.IterableUtils;

final class PlannDatabase_AutoMigration_141_142_Impl extends Migration {
    /**
     * The spec's onPostMigrate runs after all three tables are rebuilt, so it sees the final 142
     * layout.
     */
    private final AutoMigrationSpec callback = new PlannDatabase.AutoMigrationSpecFrom141To142();

    public PlannDatabase_AutoMigration_141_142_Impl() {
        super(141, 142);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // The INSERT and SELECT column lists match one to one, so every User row keeps all
        // seventeen values. The old table must have each listed column or the SELECT fails. In the
        // new table, id is a nullable INTEGER primary key.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `_new_User` (`id` INTEGER, `accessToken` TEXT, `activeAccountId` INTEGER, `activeRoleId` TEXT, `businessId` INTEGER, `createdAt` TEXT, `email` TEXT, `emailSubscriptions` INTEGER, `firstName` TEXT, `isMobile` INTEGER, `lastName` TEXT, `lastSeenNotification` TEXT, `noPassword` INTEGER, `onBeta` INTEGER, `status` INTEGER, `updatedAt` TEXT, `aiPlatformToken` TEXT, PRIMARY KEY(`id`))", "INSERT INTO `_new_User` (`id`,`accessToken`,`activeAccountId`,`activeRoleId`,`businessId`,`createdAt`,`email`,`emailSubscriptions`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`status`,`updatedAt`,`aiPlatformToken`) SELECT `id`,`accessToken`,`activeAccountId`,`activeRoleId`,`businessId`,`createdAt`,`email`,`emailSubscriptions`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`status`,`updatedAt`,`aiPlatformToken` FROM `User`", "DROP TABLE `User`", "ALTER TABLE `_new_User` RENAME TO `User`");
        // TeamMember gets a composite primary key of id and accountId, both NOT NULL, so one
        // member id can appear once per account. A copied row with NULL in either column makes the
        // INSERT fail, as do two rows that share both values.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `_new_TeamMember` (`id` INTEGER NOT NULL, `businessId` INTEGER, `createdAt` TEXT, `emailSubscriptions` INTEGER, `facebookId` TEXT, `firstName` TEXT, `isMobile` INTEGER, `lastName` TEXT, `lastSeenNotification` TEXT, `noPassword` INTEGER, `onBeta` INTEGER, `roleId` INTEGER, `status` INTEGER, `updatedAt` TEXT, `accountId` INTEGER NOT NULL, `role_createdAt` TEXT, `role_guardName` TEXT, `role_id` INTEGER, `role_name` TEXT, `role_updatedAt` TEXT, PRIMARY KEY(`id`, `accountId`))", "INSERT INTO `_new_TeamMember` (`id`,`businessId`,`createdAt`,`emailSubscriptions`,`facebookId`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`roleId`,`status`,`updatedAt`,`accountId`,`role_createdAt`,`role_guardName`,`role_id`,`role_name`,`role_updatedAt`) SELECT `id`,`businessId`,`createdAt`,`emailSubscriptions`,`facebookId`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`roleId`,`status`,`updatedAt`,`accountId`,`role_createdAt`,`role_guardName`,`role_id`,`role_name`,`role_updatedAt` FROM `TeamMember`", "DROP TABLE `TeamMember`", "ALTER TABLE `_new_TeamMember` RENAME TO `TeamMember`");
        // UserAccount is keyed by id plus businessId, both NOT NULL, and follows the same copy
        // rules. For example, rows (5, 1) and (5, 2) stay distinct, while two rows of (5, 1) would
        // make the INSERT fail.
        IterableUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `_new_UserAccount` (`id` INTEGER NOT NULL, `businessId` INTEGER NOT NULL, `brandId` INTEGER, `active` INTEGER, `avatar` TEXT, `cardBrand` TEXT, `cardLastFour` TEXT, `crawlRecent` INTEGER, `createdAt` TEXT, `facebookId` INTEGER, `facebookPageId` INTEGER, `fbUsername` TEXT, `hasCrawled` INTEGER, `igAccessToken` TEXT, `instagramId` TEXT, `isBusiness` INTEGER, `isNude` INTEGER, `primaryUserId` INTEGER, `updatedAt` TEXT, `userName` TEXT, `platform` TEXT, `canAutoPost` INTEGER, PRIMARY KEY(`id`, `businessId`))", "INSERT INTO `_new_UserAccount` (`id`,`businessId`,`brandId`,`active`,`avatar`,`cardBrand`,`cardLastFour`,`crawlRecent`,`createdAt`,`facebookId`,`facebookPageId`,`fbUsername`,`hasCrawled`,`igAccessToken`,`instagramId`,`isBusiness`,`isNude`,`primaryUserId`,`updatedAt`,`userName`,`platform`,`canAutoPost`) SELECT `id`,`businessId`,`brandId`,`active`,`avatar`,`cardBrand`,`cardLastFour`,`crawlRecent`,`createdAt`,`facebookId`,`facebookPageId`,`fbUsername`,`hasCrawled`,`igAccessToken`,`instagramId`,`isBusiness`,`isNude`,`primaryUserId`,`updatedAt`,`userName`,`platform`,`canAutoPost` FROM `UserAccount`", "DROP TABLE `UserAccount`", "ALTER TABLE `_new_UserAccount` RENAME TO `UserAccount`");
        this.callback.onPostMigrate(db);
    }
}
