/*
 * Handles window inset changes in one of two ways, chosen by listenerType. Type 0, as registered
 * by KeyboardDetector, takes a microsecond timestamp and hands the insets, the detector and that
 * time to the executor keyed "KeyboardListener". Any other type hides both the status bar and the
 * navigation bar through a WindowInsetsController whenever either is visible. Both branches return
 * the insets unchanged, so the view's own inset handling is not altered.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.camera.core.impl.c0_2;

import com.instabug.library.util.threading.ThreadPoolManager;
import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsListener implements android.view.View.OnApplyWindowInsetsListener {
    public final int listenerType;
    public final Object target;

    /**
     * The value of listenerType picks the branch in onApplyWindowInsets: 0 expects a KeyboardDetector as target,
     * and any other value expects a WindowInsetsController.
     */
    public WindowInsetsListener(Object target, int listenerType) {
        this.listenerType = listenerType;
        this.target = target;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int type = listenerType;
        Object targetObject = this.target;
        switch (type) {
            case 0:
                KeyboardDetector keyboardDetector = (KeyboardDetector) targetObject;
                Intrinsics.checkNotNullParameter(keyboardDetector, "this$0");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                // System.nanoTime is monotonic and unaffected by wall-clock changes. Dividing by
                // 1000 gives microseconds, for example 5,000,000 ns becomes 5,000 µs. The result
                // is only comparable with other nanoTime readings.
                final long currentTimeMicros = System.nanoTime() / 1000;
                ThreadPoolManager.runOnKeyedExecutor("KeyboardListener", new c0_2(windowInsets, keyboardDetector, currentTimeMicros, 3));
                return windowInsets;
            default:
                WindowInsetsController windowInsetsController = (WindowInsetsController) targetObject;
                Intrinsics.checkNotNullParameter(windowInsetsController, "$it");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                // WindowInsets.isVisible, WindowInsets.Type and WindowInsetsController need API
                // level 30 or later. If only the navigation bar is showing, both bars are still
                // hidden.
                if (windowInsets.isVisible(WindowInsets.Type.statusBars()) || windowInsets.isVisible(WindowInsets.Type.navigationBars())) {
                    windowInsetsController.hide(WindowInsets.Type.statusBars());
                    windowInsetsController.hide(WindowInsets.Type.navigationBars());
                }
                return windowInsets;
        }
    }
}
