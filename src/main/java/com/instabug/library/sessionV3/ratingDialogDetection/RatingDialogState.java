package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

public final class RatingDialogState {

    public final Function0 dataSource;
    public long dialogStartTime;
    /**
     * Nullable: null means no keyboard start time is recorded.
     */
    public Long keyboardStartTime;
    /**
     * Weak reference, so holding the state does not keep an activity alive.
     */
    public WeakReference activityRef;

    public RatingDialogState(final Function0 dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The keyboard's time shown over the dialog, in microseconds, summed over each time it was shown and hidden.
     */
    public long keyboardDuration;

    /**
     * Starts on the rating dialog's activity: its start time read from the clock, its keyboard followed.
     */
    public void init(Activity activity) {
        reset();
        activityRef = new WeakReference(activity);
        dialogStartTime = (Long) dataSource.invoke();
        new KeyboardDetector(activity, this);
    }

    public void reset() {
        activityRef = null;
        dialogStartTime = 0;
        keyboardStartTime = null;
        keyboardDuration = 0;
    }
}
