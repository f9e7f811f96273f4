/*
 * Room migration from schema 107 to 108 that adds a nullable integer isSpecial column to Industry,
 * null in existing rows.
 */
package com.symero.planyourgramScheduler.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LocalRepositoryMigration107To108 : Migration(107, 108) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Industry ADD COLUMN isSpecial INTEGER default NULL")
    }
}
