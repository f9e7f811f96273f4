/*
 * Stand-in for the bug-report SDK's FloatingButtonInvoker$FloatingButton (in no file): the round button of the
 * floating-button invocation, held by its controller `i`; `a` moves it to a point of the window.
 */
package com.instabug.bug.invocation.invoker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.capture.FloatingButtonController;

public class FloatingButtonInvoker$FloatingButton extends ImageButton {
    public final FloatingButtonController i;

    public FloatingButtonInvoker$FloatingButton(Context context, FloatingButtonController controller) {
        super(context);
        i = controller;
    }

    /** Moves the button's top left corner to (x, y) of the window. */
    public void a(int x, int y) {
        i.lastX = x;
        i.lastY = y;
        FrameLayout.LayoutParams params = i.layoutParams;
        if (params != null) {
            params.leftMargin = x;
            params.topMargin = y;
            setLayoutParams(params);
        }
    }
}
