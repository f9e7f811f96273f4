/*
 * Moves a floating or screen recording button toward a target point over 400 ms on the main
 * thread. animateTo stores the target and start time and posts this runnable. Each run reads the
 * button's position from its controller, moves it that fraction of the way to the target, and
 * reposts itself until the fraction reaches 1. The animation stops early once the button has no
 * parent.
 */
package app.capture;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButton;
import com.instabug.bug.invocation.invoker.ScreenRecordingFab$DraggableRecordingFloatingActionButton;

public final class ButtonPositionAnimator implements Runnable{
    public float targetX;
    public float targetY;
    /**
     * Wall-clock time of the latest animateTo call; progress is measured from it.
     */
    public long startTime;
    // 0 animates a floating button, 1 a screen recording button
    public int variant;
    public final View button;
    /**
     * Bound to the main looper, so every run executes on the main thread whatever thread calls
     * animateTo.
     */
    public final Handler handler;

    public ButtonPositionAnimator(FloatingButtonInvoker$FloatingButton button) {
        this.variant = 0;
        this.button = button;
        handler = new Handler(Looper.getMainLooper());
    }

    public ButtonPositionAnimator(ScreenRecordingFab$DraggableRecordingFloatingActionButton button) {
        this.variant = 1;
        this.button = button;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The int argument is ignored; this behaves as the one-argument constructor.
     */
    public ButtonPositionAnimator(FloatingButtonInvoker$FloatingButton button, int i) {
        this(button);
    }

    public ButtonPositionAnimator(ScreenRecordingFab$DraggableRecordingFloatingActionButton button, int i) {
        this(button);
    }

    public final void animateTo(float x, float y) {
        this.targetX = x;
        this.targetY = y;
        this.startTime = System.currentTimeMillis();
        handler.post(this);
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                FloatingButtonInvoker$FloatingButton floatingButton = (FloatingButtonInvoker$FloatingButton) button;
                if (floatingButton.getParent() == null) return;
                long elapsedTime = System.currentTimeMillis() - startTime;
                // Fraction of the 400 ms elapsed, capped at 1: after 100 ms it is 0.25, after 500
                // ms it is 1.
                float progress = Math.min(1.0f, elapsedTime / 400f);

                FloatingButtonController controller = floatingButton.i;
                float startX = controller.lastX;
                // The start y is read from lastY.
                float startY = controller.lastY;
                // Linear step from the start point read on this frame: with startX 100, targetX
                // 300 and progress 0.5, newX is 200. At progress 1 it lands exactly on the target.
                float newX = startX + (targetX - startX) * progress;
                float newY = startY + (targetY - startY) * progress;

                floatingButton.a((int) newX, (int) newY);

                // Reposting only while unfinished ends the chain on the first frame at or past 400
                // ms.
                if (progress < 1.0f) {
                    handler.post(this);
                }
                return;
            }
            default: {
                ScreenRecordingFab$DraggableRecordingFloatingActionButton recordingButton = (ScreenRecordingFab$DraggableRecordingFloatingActionButton) button;
                if (recordingButton.getParent() == null) return;
                long elapsedTime = System.currentTimeMillis() - startTime;
                float progress = Math.min(1.0f, elapsedTime / 400f);

                // Same interpolation as the floating case, but the start point comes from currentX
                // and currentY on this controller and the move goes through h.
                ScreenRecordingFabController controller = recordingButton.L;
                float startX = controller.currentX;
                float startY = controller.currentY;
                float newX = startX + (targetX - startX) * progress;
                float newY = startY + (targetY - startY) * progress;

                recordingButton.h((int) newX, (int) newY);

                if (progress < 1.0f) {
                    handler.post(this);
                }
                return;
            }
        }
    }
}
