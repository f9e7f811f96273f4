/*
 * Forwards motion events to a gesture detector, but passes move events through only while at least
 * three pointers are down. Until gestureDetector is set, and again after hide clears it, every
 * event is dropped. The synchronized methods share the detector and the multiTouch flag. The
 * active flag is volatile, so isShowing reads it without taking the lock.
 */
package app.capture;

import android.content.Context;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import invocation.InvocationListener;

import com.instabug.bug.h_2;
import com.instabug.library.util.threading.d_2;

/**
 * Detects an invocation gesture made with three or more fingers.
 */
public final class GestureTracker implements FloatingButtonListener {

    public GestureDetectorCompat gestureDetector;
    public volatile boolean active;
    public final Context context;

    public final InvocationListener invocationListener;
    public boolean multiTouch;

    public GestureTracker(Context context, InvocationListener invocationListener) {
        this.context = context;
        this.invocationListener = invocationListener;
    }

    @Override
    public synchronized void attachToActivity() {
        d_2.o(new h_2(this, 5));
    }

    /**
     * Use this method to track three-finger touch events.
     */
    @Override
    public synchronized void onResult(Object event) {
        if (gestureDetector == null) return;
        if (event == null) return;

        // Masking strips the pointer-index bits, so a move is recognized whichever pointer caused
        // it. Down, up and other actions skip this check and always reach the detector.
        if ((((MotionEvent) event).getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            if (((MotionEvent) event).getPointerCount() >= 3) {
                // Once a three-pointer move is seen, multiTouch stays true, because neither hide
                // nor any other method here resets it.
                multiTouch = true;
            } else {
                return;
            }
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent((MotionEvent) event);
        }

    }

    @Override
    public boolean isShowing() {
        return active;
    }

    @Override
    public synchronized void hide() {
        gestureDetector = null;
        active = false;
    }
}
