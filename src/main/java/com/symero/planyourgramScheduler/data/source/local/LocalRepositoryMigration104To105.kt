/*
 * Room migration from schema 104 to 105 that adds a nullable TEXT comment column to
 * MediaContainer, null in existing rows.
 */
package com.symero.planyourgramScheduler.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LocalRepositoryMigration104To105 : Migration(104, 105) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE MediaContainer ADD COLUMN comment TEXT default NULL")
    }
}
