/*
 * Stand-in for R8's merged name androidx.camera.core.impl.c0_2 (in no file), of its kinds only 3: the insets of the
 * store rating dialog's window, seen at a time (microseconds): the keyboard shown starts its time, hidden adds the
 * time shown to the dialog's keyboard duration (RatingDialogState).
 */
package androidx.camera.core.impl;

import android.view.WindowInsets;

import com.instabug.library.sessionV3.ratingDialogDetection.KeyboardDetector;
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogState;

public final class c0_2 implements Runnable {
    private final WindowInsets insets;
    private final KeyboardDetector keyboard;
    private final long timeMicros;

    public c0_2(WindowInsets insets, KeyboardDetector keyboard, long timeMicros, int kind) {
        this.insets = insets;
        this.keyboard = keyboard;
        this.timeMicros = timeMicros;
    }

    @Override
    public void run() {
        boolean shown = insets.isVisible(WindowInsets.Type.ime());
        RatingDialogState state = keyboard.detector;
        if (shown && !keyboard.keyboardShown) {
            keyboard.keyboardShown = true;
            state.keyboardStartTime = timeMicros;
        } else if (!shown && keyboard.keyboardShown) {
            keyboard.keyboardShown = false;
            if (state.keyboardStartTime != null) {
                state.keyboardDuration += timeMicros - state.keyboardStartTime;
                state.keyboardStartTime = null;
            }
        }
    }
}
