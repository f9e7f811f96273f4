/*
 * Stand-in for the bug-report SDK's ScreenRecordingFab$DraggableRecordingFloatingActionButton (in no file): the
 * recording button of app.capture.ScreenRecordingFabController (L): h moves it to a point of the window (the
 * controller keeps the point and the layout params), i lays it out again at its params, g shows the timer's text.
 */
package com.instabug.bug.invocation.invoker;

import android.content.Context;
import android.widget.FrameLayout;

import com.instabug.bug.view.floatingactionbutton.RecordingFloatingActionButton;

import app.capture.ScreenRecordingFabController;

public class ScreenRecordingFab$DraggableRecordingFloatingActionButton extends RecordingFloatingActionButton {
    public final ScreenRecordingFabController L;

    public ScreenRecordingFab$DraggableRecordingFloatingActionButton(ScreenRecordingFabController controller, Context context) {
        super(context);
        L = controller;
    }

    public void h(int x, int y) {
        L.currentX = x;
        L.currentY = y;
        FrameLayout.LayoutParams params = L.fabLayoutParams;
        if (params != null) {
            params.leftMargin = x;
            params.topMargin = y;
            setLayoutParams(params);
        }
    }

    public void i() {
        requestLayout();
    }

    /** The timer's text, shown or not. */
    public void g(String text, boolean shown) {
        setText(shown ? text : "");
    }
}
