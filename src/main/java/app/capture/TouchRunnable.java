package app.capture;

import androidx.core.view.GestureDetectorCompat;

import gesture.GestureCallback;

/**
 * Kind 1 sets up the two-finger swipe tracker on the main thread: its gesture detector, whose swipe tells the
 * tracker's listener once a two-finger move was seen. Kind 21 closes the announcement screen once its fragment has
 * slid out (app.survey5.FragmentSwapTask). Kind 0 hides the screen recording button's hint bubble.
 */
public final class TouchRunnable implements Runnable {

    public final Object owner;
    public final int kind;

    public TouchRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            TouchTracker tracker = (TouchTracker) owner;
            tracker.callback = new GestureCallback(() -> {
                if (tracker.multiTouch) {
                    tracker.multiTouch = false;
                    tracker.invocationListener.onInvoked(null);
                }
            });
            tracker.gestureDetector = new GestureDetectorCompat(tracker.context, tracker.callback);
            tracker.active = true;
        } else if (kind == 0) {
            ((ScreenRecordingFabController) owner).hideBubble();
        } else if (kind == 21) {
            ((app.survey5.FragmentSwapTask) owner).activity.finish();
        }
    }
}
