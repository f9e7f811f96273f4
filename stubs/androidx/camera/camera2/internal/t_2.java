/*
 * Stand-in for R8's merged runnable androidx.camera.camera2.internal.t_2 as the bug-report SDK uses it (in no
 * file; camera-camera2 has no such class): of its kinds, 17, the extra screenshot button
 * (screenshot.ExtraScreenshotButton) put on the window's decor view, a round 56 dp button at the middle of its
 * end edge, 16 dp in, once, and kept weakly. Its tap (snackbar.a kind 3) waits with the SDK's screen capture.
 */
package androidx.camera.camera2.internal;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.lang.ref.WeakReference;

import screenshot.ExtraScreenshotButton;
import util.BasePromptOption;

public final class t_2 implements Runnable {
    private final Object owner;
    private final ViewGroup parent;
    private final ImageButton button;
    private final Activity activity;
    private final int kind;

    public t_2(Object owner, ViewGroup parent, ImageButton button, Activity activity, int kind) {
        this.owner = owner;
        this.parent = parent;
        this.button = button;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 17) {
            return;
        }
        ExtraScreenshotButton screenshotButton = (ExtraScreenshotButton) owner;
        if (screenshotButton.added || activity.isFinishing()) {
            return;
        }
        int size = BasePromptOption.dpToPx(56f, activity);
        int margin = BasePromptOption.dpToPx(16f, activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        params.setMarginEnd(margin);
        parent.addView(button, params);
        screenshotButton.buttonRef = new WeakReference(button);
        screenshotButton.added = true;
    }
}
