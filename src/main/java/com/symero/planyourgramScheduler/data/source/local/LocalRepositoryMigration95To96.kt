/*
 * Room migration from schema 95 to 96 that adds four nullable integer columns with the
 * subscripton_plan_ prefix to UserBusiness, one statement each, null in existing rows.
 */
package com.symero.planyourgramScheduler.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LocalRepositoryMigration95To96 : Migration(95, 96) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Column names must match what the entity maps exactly, because Room checks the schema
        // after migrating.
        database.execSQL("ALTER TABLE UserBusiness ADD COLUMN subscripton_plan_hasPlayStoreSubscription INTEGER default NULL")
        database.execSQL("ALTER TABLE UserBusiness ADD COLUMN subscripton_plan_hasAppStoreSubscription INTEGER default NULL")
        database.execSQL("ALTER TABLE UserBusiness ADD COLUMN subscripton_plan_hasStripeSubscription INTEGER default NULL")
        database.execSQL("ALTER TABLE UserBusiness ADD COLUMN subscripton_plan_accountsUsersTotal INTEGER default NULL")
    }
}
