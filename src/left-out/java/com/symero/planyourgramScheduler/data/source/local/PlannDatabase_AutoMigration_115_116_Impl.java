package com.symero.planyourgramScheduler.data.source.local;

import b5.b_2;

final class PlannDatabase_AutoMigration_115_116_Impl extends b_2 {
    public PlannDatabase_AutoMigration_115_116_Impl() {
        super(115, 116);
    }

    @Override
    public void migrate(d5.b_2 connection) {
        // NOT NULL requires the default of 0, so existing uploads read as not reels planning.
        connection.n("ALTER TABLE `MediaToUpload` ADD COLUMN `is_reels_planning` INTEGER NOT NULL DEFAULT 0");
    }
}
