package com.symero.planyourgramScheduler.data.source.local;

import b5.b_2;

final class PlannDatabase_AutoMigration_112_113_Impl extends b_2 {
    public PlannDatabase_AutoMigration_112_113_Impl() {
        super(112, 113);
    }

    @Override
    public void migrate(d5.b_2 connection) {
        // Both tag columns default to NULL, so existing rows need no backfill and stay readable as
        // having no tags.
        connection.n("ALTER TABLE `MediaContainer` ADD COLUMN `media_tags_holder_users` TEXT DEFAULT NULL");
        connection.n("ALTER TABLE `MediaContainer` ADD COLUMN `media_tags_holder_locations` TEXT DEFAULT NULL");
    }
}
