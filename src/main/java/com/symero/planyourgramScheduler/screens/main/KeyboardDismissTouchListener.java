/*
 * Touch listener that hides the keyboard while the main activity reports it as visible and clears
 * focus from the focused view in the same window. It returns false on every touch, so the touch is
 * never consumed here.
 */
package com.symero.planyourgramScheduler.screens.main;

import android.view.MotionEvent;
import android.view.View;

import com.symero.planyourgramScheduler.screens.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardDismissTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public KeyboardDismissTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainActivity.Companion companion = MainActivity.Companion;
        BaseActivity baseActivity = this.activity;
        // Throws if the activity reference is null, before the keyboard flag is read.
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        if (baseActivity.isKeyboardVisible) {
            baseActivity.hideKeyboard();
            // The focused field is looked for from the window's root: the touched view is the catcher above it.
            View focused = view.getRootView().findFocus();
            if (focused != null) focused.clearFocus();
        }
        // Returning false lets the touched view's own touch handling run as well.
        return false;
    }
}
