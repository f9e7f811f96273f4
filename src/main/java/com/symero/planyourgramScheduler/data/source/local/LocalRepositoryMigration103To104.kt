/*
 * Room migration from schema 103 to 104 that adds the same nullable integer canAutoPost column to
 * both MediaContainer and UserAccount, null in existing rows.
 */
package com.symero.planyourgramScheduler.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LocalRepositoryMigration103To104 : Migration(103, 104) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE MediaContainer ADD COLUMN canAutoPost INTEGER default NULL")
        database.execSQL("ALTER TABLE UserAccount ADD COLUMN canAutoPost INTEGER default NULL")
    }
}
