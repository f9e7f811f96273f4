/*
 * Moves 115 to 116 by adding is_reels_planning to MediaToUpload; NOT NULL requires the DEFAULT 0,
 * so existing rows get 0 instead of the ALTER failing.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.migration.Migration;

final class PlannDatabase_AutoMigration_115_116_Impl extends Migration {
    public PlannDatabase_AutoMigration_115_116_Impl() {
        super(115, 116);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        connection.execSQL("ALTER TABLE `MediaToUpload` ADD COLUMN `is_reels_planning` INTEGER NOT NULL DEFAULT 0");
    }
}
