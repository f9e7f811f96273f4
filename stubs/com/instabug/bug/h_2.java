/*
 * Stand-in for R8's merged runnable com.instabug.bug.h_2 (in no file): only the kinds called: 5, the three-finger
 * swipe tracker's set-up on the main thread: its gesture detector, whose swipe tells the tracker's listener
 * once a three-finger move was seen; 3, a tap on the floating button told to its controller's listener; 2, a
 * manual screen recording counted as running (its state pushed to pc.ManualRecordingManager's subject).
 */
package com.instabug.bug;

import androidx.core.view.GestureDetectorCompat;

import app.capture.FloatingButtonController;
import app.capture.GestureTracker;
import gesture.GestureCallback;

public final class h_2 implements Runnable {
    private final Object owner;
    private final int kind;

    public h_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            GestureTracker tracker = (GestureTracker) owner;
            tracker.gestureDetector = new GestureDetectorCompat(tracker.context, new GestureCallback(() -> {
                if (tracker.multiTouch) {
                    tracker.multiTouch = false;
                    tracker.invocationListener.onInvoked(null);
                }
            }));
            tracker.active = true;
        } else if (kind == 3) {
            ((FloatingButtonController) owner).listener.onInvoked(null);
        } else if (kind == 2) {
            ((pc.ManualRecordingManager) owner).recordingStateSubject.onNext(Boolean.TRUE);
        }
    }
}
