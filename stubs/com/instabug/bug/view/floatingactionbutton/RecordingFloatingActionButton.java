/*
 * Stand-in for com.instabug.bug.view.floatingactionbutton.RecordingFloatingActionButton (in no file): the
 * bug-report SDK's round screen recording button, red, its state (b_2) told by its look and its description.
 */
package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class RecordingFloatingActionButton extends AppCompatTextView {
    public b_2 state = b_2.STOPPED;

    public RecordingFloatingActionButton(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setContentDescription("Start recording");
    }

    public void setRecordingState(b_2 recordingState) {
        state = recordingState;
        setContentDescription(recordingState == b_2.RECORDING ? "Recording" : "Start recording");
    }

    public enum b_2 {
        RECORDING,
        STOPPED
    }
}
