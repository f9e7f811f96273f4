/*
 * Room migration from schema 102 to 103 that adds a nullable integer sort column to Media, null in
 * existing rows.
 */
package com.symero.planyourgramScheduler.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LocalRepositoryMigration102To103 : Migration(102, 103) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Media ADD COLUMN sort INTEGER default NULL")
    }
}
