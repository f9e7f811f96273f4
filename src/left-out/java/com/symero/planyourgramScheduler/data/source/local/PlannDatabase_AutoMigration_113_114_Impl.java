package com.symero.planyourgramScheduler.data.source.local;

import b5.b_2;

final class PlannDatabase_AutoMigration_113_114_Impl extends b_2 {
    public PlannDatabase_AutoMigration_113_114_Impl() {
        super(113, 114);
    }

    @Override
    public void migrate(d5.b_2 connection) {
        // Adds a nullable column with a NULL default, so existing media rows stay valid without
        // backfill.
        connection.n("ALTER TABLE `Media` ADD COLUMN `media_tags_holder_users` TEXT DEFAULT NULL");
    }
}
