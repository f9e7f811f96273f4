/*
 * Stand-in for com.instabug.library.model.v3Session.RatingSignalEvent (in neither copy of the bug-report SDK):
 * the event of a store rating dialog seen closing, with its times.
 */
package com.instabug.library.model.v3Session;

import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogData;

public final class RatingSignalEvent {
    public final RatingDialogData data;

    public RatingSignalEvent(RatingDialogData data) {
        this.data = data;
    }
}
