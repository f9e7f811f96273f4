/*
 * Forwards motion events to a gesture detector, but passes move events through only while two or
 * more pointers are down. All other actions pass straight through. Events are ignored until
 * gestureDetector is set. After hide clears it along with callback and active, they are ignored
 * again. The methods that use the detector are synchronized, and active is volatile so isShowing
 * can read it without locking.
 */
package app.capture;

import android.content.Context;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import gesture.GestureCallback;
import invocation.InvocationListener;

import com.instabug.library.util.threading.d_2;

/**
 * Detects an invocation gesture made with two or more fingers.
 */
public final class TouchTracker implements FloatingButtonListener {

    public GestureCallback callback;
    public GestureDetectorCompat gestureDetector;
    public volatile boolean active;
    public final Context context;
    public final InvocationListener invocationListener;
    public boolean multiTouch = false;

    public TouchTracker(Context context, InvocationListener invocationListener) {
        this.context = context;
        this.invocationListener = invocationListener;
    }

    @Override
    public synchronized void attachToActivity() {
        d_2.o(new TouchRunnable(this, 1));
    }

    /**
     * Feeds a motion event to the gesture detector; moves with fewer than two
     * pointers are ignored.
     */
    @Override
    public synchronized void onResult(Object ev) {
        if (gestureDetector == null) return;
        // Suppose a one-finger drag arrives as ACTION_MOVE with a pointer count of 1: it returns
        // here and never reaches the detector. A two-finger move sets multiTouch and is forwarded.
        if ((((MotionEvent) ev).getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            if (((MotionEvent) ev).getPointerCount() >= 2) {
                multiTouch = true;
            } else {
                return;
            }
        }
        // ev must be a non-null MotionEvent, because there is no null check here. A null or other
        // object fails at the cast above.
        gestureDetector.onTouchEvent((MotionEvent) ev);
    }

    @Override
    public boolean isShowing() {
        return active;
    }

    @Override
    public synchronized void hide() {
        callback = null;
        gestureDetector = null;
        active = false;
    }
}
