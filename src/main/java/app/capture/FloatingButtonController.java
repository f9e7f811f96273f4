/*
 * Controls a floating button shown over the current activity. attachToActivity hands the attaching
 * work to a threading helper. hide and a click both detach the button through removeFromWindow,
 * and hide does so from a queued FloatingButtonTask. The layout and button are held only through
 * weak references. isShowing answers on the main thread and blocks a calling background thread
 * until it has the result.
 */
package app.capture;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButtonFrameLayout;
import com.instabug.library.u_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;

import sdkcore.CallableTask;

public final class FloatingButtonController implements FloatingButtonListener, View.OnClickListener {

    public final invocation.InvocationListener listener;
    public FrameLayout.LayoutParams layoutParams;
    public WeakReference layoutRef;
    /**
     * Weak references let the layout and button be collected; a cleared layout reference makes
     * removeFromWindow do nothing.
     */
    public WeakReference buttonRef;
    public int visibilityState;
    public int marginLeft = 0, marginTop = 0, marginRight = 0, marginBottom = 0;
    /**
     * Read by ButtonPositionAnimator as the start point of each animation frame.
     */
    public int lastX, lastY;
    public float scale;

    public FloatingButtonController(invocation.InvocationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void attachToActivity() {
        final Activity activity = com.instabug.library.tracking.m_2.i.b();
        // No button is attached when there is no current activity or the activity is a u_2.
        if (activity != null && !(activity instanceof u_2)) {
            // Activities whose class name contains PlayCoreDialogWrapperActivity are skipped as
            // well.
            if (activity.getClass().getName().contains("PlayCoreDialogWrapperActivity")) {
                return;
            }

            com.instabug.library.util.threading.d_2.o(new androidx.appcompat.widget.j_2(26, this, activity));
        }
    }

    public final void removeFromWindow() {
        if (layoutRef != null) {
            FloatingButtonInvoker$FloatingButtonFrameLayout layout = (FloatingButtonInvoker$FloatingButtonFrameLayout) layoutRef.get();

            if (layout != null) {
                layout.removeAllViews();
                // The button reference is dropped whenever the layout is still alive, but
                // layoutRef is kept when the layout has no ViewGroup parent.
                buttonRef = null;

                if (layout.getParent() != null && layout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                    layoutRef = null;
                }
            }
        }
    }

    @Override
    public final void hide() {
        com.instabug.library.util.threading.d_2.o(new FloatingButtonTask(this, 0));
    }

    @Override
    public final boolean isShowing() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return (Boolean) new CallableTask(1).call();
            } else {
                // Off the main thread the check is queued as a FutureTask, and get blocks until it
                // has run.
                FutureTask futureTask = new FutureTask(new CallableTask(1));
                com.instabug.library.util.threading.d_2.o(futureTask);
                return (Boolean) futureTask.get();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before reporting the button as not showing; any other
            // failure also yields false.
            Thread.currentThread().interrupt();
            com.instabug.library.util.h_2.h("IBG-Core", "InterruptedException happened while checking floating button visibility", e);
            return false;
        } catch (Exception e) {
            com.instabug.library.util.h_2.h("IBG-Core", "Error happened while checking floating button visibility", e);
            return false;
        }

    }

    @Override
    public final void onClick(View view) {
        // The button is removed before the click is passed on through d_2.m.
        removeFromWindow();

        com.instabug.library.util.threading.d_2.m(new com.instabug.bug.h_2(this, 3));
    }

    /**
     * Ignores the result it is given.
     */
    @Override
    public final void onResult(Object response) {

    }
}
