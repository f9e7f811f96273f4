/*
 * Stand-in for com.instabug.library.util.q_2, R8's name (in no file) of the bug-report SDK's keyboard observer:
 * it watches the activity's layout and tells the listener when the keyboard opens (the visible frame shrinks by
 * more than a fifth of the window) or closes; b stops it.
 */
package com.instabug.library.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class q_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View root;
    private final k_2 listener;
    private boolean open;

    public q_2(Activity activity, k_2 listener) {
        this.root = activity.getWindow().getDecorView();
        this.listener = listener;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        boolean nowOpen = height > 0 && height - visible.bottom > height / 5;
        if (nowOpen != open) {
            open = nowOpen;
            listener.f(nowOpen);
        }
    }

    public void b() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
