/*
 * Tracks keyboard visibility for a RatingDialogState by listening to window inset changes on an
 * activity's decor view. The constructor registers a type-0 WindowInsetsListener that targets this
 * detector. On each inset change, that listener passes the insets, this detector and a timestamp
 * to a background executor. The activity is held only weakly. If the activity is gone, or has no
 * window or decor view, no listener is installed.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

public final class KeyboardDetector {

    public final WeakReference<Activity> activityRef;
    public final RatingDialogState detector;
    /**
     * Starts false; nothing in this class writes it.
     */
    public boolean keyboardShown;

    public KeyboardDetector(Activity activity, RatingDialogState detectorState) {
        this.activityRef = new WeakReference<>(activity);
        this.detector = detectorState;
        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(this, 0);
        Activity currentActivity = activityRef.get();
        if (currentActivity != null) {
            Window window = currentActivity.getWindow();
            if (window != null) {
                View rootView = window.getDecorView();
                if (rootView != null) {
                    // A view keeps a single OnApplyWindowInsetsListener, so this call replaces any
                    // listener already set on the decor view.
                    rootView.setOnApplyWindowInsetsListener(windowInsetsListener);
                }
            }
        }
    }
}
