/*
 * Callbacks for rating dialog detection: start on an activity, and record resume and stop by
 * activity name.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

public interface RatingDialogListener {
    void startDetectionForActivity(android.app.Activity activity);

    void recordResume(String activityName);

    void recordStop(String activityName);
}
