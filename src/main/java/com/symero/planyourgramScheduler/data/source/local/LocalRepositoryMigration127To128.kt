/*
 * Room migration from schema 127 to 128 that rebuilds InstaGridImage, since SQLite cannot change a
 * table's primary key in place.
 */
package com.symero.planyourgramScheduler.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LocalRepositoryMigration127To128 : Migration(127, 128) {
    // Rebuilds InstaGridImage through a new table with a composite primary key
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `published_posts_table` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `accountId` INTEGER, `caption` TEXT, `viewCount` INTEGER, `likeCount` INTEGER, `shareCount` INTEGER, `commentCount` INTEGER, `mediaUrl` TEXT, `thumbnail` TEXT, `mediaType` TEXT, `permalink` TEXT, `engagementRate` TEXT, `timestamp` TEXT, `containerType` INTEGER, `isReelPlaceholder` INTEGER, `isReelSharedToMainGrid` INTEGER NOT NULL DEFAULT 0, `nextToken` TEXT, `nextMentionToken` TEXT, `instaMediaType` TEXT, `publishedType` TEXT NOT NULL DEFAULT 'REGULAR', PRIMARY KEY(`id`, `isReelSharedToMainGrid`, `publishedType`))")
        // SELECT * copies by column position, so the old table needs these columns in this order;
        // OR IGNORE skips any row that breaks a constraint, such as a repeat of the three-column
        // key.
        database.execSQL("INSERT OR IGNORE INTO published_posts_table SELECT * FROM InstaGridImage")
        database.execSQL("DROP TABLE IF EXISTS InstaGridImage")
        // The old table is dropped first so the copy can take its name.
        database.execSQL("ALTER TABLE published_posts_table RENAME TO InstaGridImage")
    }
}
