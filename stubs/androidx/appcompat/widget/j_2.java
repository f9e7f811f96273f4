/*
 * Stand-in for R8's merged runnable androidx.appcompat.widget.j_2 (in no library): only the kinds called: 28, a
 * screenshot seen by the screenshot observer, handed with its path to the observer's listener; 26, the floating
 * button put on an activity: a full-window layer over its decor view holding the button, at the place it was
 * last (first at the right edge, halfway down), its clicks to the controller.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.capture.FloatingButtonController;
import app.capture.ScreenshotObserver;
import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButton;
import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButtonFrameLayout;

import java.lang.ref.WeakReference;

public final class j_2 implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object data;

    public j_2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((ScreenshotObserver) owner).listener.onInvoked(data);
        } else if (kind == 26) {
            FloatingButtonController controller = (FloatingButtonController) owner;
            Activity activity = (Activity) data;
            View decor = activity.getWindow().getDecorView();
            FloatingButtonInvoker$FloatingButtonFrameLayout layout = new FloatingButtonInvoker$FloatingButtonFrameLayout(activity);
            FloatingButtonInvoker$FloatingButton button = new FloatingButtonInvoker$FloatingButton(activity, controller);
            boolean placed = controller.layoutParams != null;
            if (!placed) {
                int size = Math.round(56 * activity.getResources().getDisplayMetrics().density);
                controller.layoutParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT);
            }
            button.setLayoutParams(controller.layoutParams);
            if (placed) {
                button.a(controller.lastX, controller.lastY);
            } else {
                button.a(Math.max(0, decor.getWidth() - controller.layoutParams.width), decor.getHeight() / 2);
            }
            button.setOnClickListener(controller);
            layout.addView(button);
            ((ViewGroup) decor).addView(layout, new ViewGroup.LayoutParams(-1, -1));
            controller.layoutRef = new WeakReference(layout);
            controller.buttonRef = new WeakReference(button);
        }
    }
}
