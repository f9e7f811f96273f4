package com.symero.planyourgramScheduler.screens.main;

import android.view.MotionEvent;
import android.view.View;

import com.symero.planyourgramScheduler.screens.BaseActivity;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper;

/**
 * Hides the soft keyboard and drops focus when the screen is touched while the keyboard is shown.
 */
public final class KeyboardDismissTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public KeyboardDismissTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TroubleshootingHelper troubleshootingHelper = MainActivity.companion;
        BaseActivity baseActivity = this.activity;
        io.sentry.util.a.p(baseActivity, "this$0");
        if (baseActivity.isKeyboardVisible) {
            baseActivity.hideKeyboard();
            // findFocus is called on the touched view; if nothing in it has focus this returns
            // null and clearFocus throws.
            view.findFocus().clearFocus();
        }
        // Returning false leaves the touch unconsumed so normal handling still runs.
        return false;
    }
}
