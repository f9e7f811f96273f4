/*
 * Static helper that asks the input method manager to hide the soft keyboard for an activity's
 * window.
 */
package app.jalmeria;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard from the activity's focused view (or its window).
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // Without a focused view, the decor view supplies the window token, so the keyboard still
        // hides.
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
