package com.instabug.library.sessionV3.ratingDialogDetection;

import app.crash.DatabaseMigration;

import java.lang.ref.WeakReference;

public final class RatingDialogState {

    public final DatabaseMigration dataSource;
    public long dialogStartTime;
    /**
     * Nullable: null means no keyboard start time is recorded.
     */
    public Long keyboardStartTime;
    /**
     * Weak reference, so holding the state does not keep an activity alive.
     */
    public WeakReference activityRef;

    public RatingDialogState(final DatabaseMigration dataSource) {
        this.dataSource = dataSource;
    }
}
