/*
 * Snapshot of one window's root view, its bounds and its layout parameters, with the view's
 * on-screen position read once at construction.
 */
package ui.overlay;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

/**
 * A class to hold important information about a window.
 */
public final class WindowInfo {

    public final View view;

    public final int locationY;

    public final int locationX;

    public final Rect bounds;

    public final WindowManager.LayoutParams layoutParams;

    public WindowInfo(View window, Rect bounds, WindowManager.LayoutParams layoutParams) {
        this.view = window;
        // getLocationOnScreen fills x and then y; the values are taken at this moment and are not
        // refreshed if the window moves later.
        int[] location = new int[2];
        window.getLocationOnScreen(location);
        this.locationX = location[0];
        this.locationY = location[1];
        this.bounds = bounds;
        this.layoutParams = layoutParams;
    }

    public final boolean isAppWindow() {
        // Type 2 is WindowManager.LayoutParams.TYPE_APPLICATION; a view whose class name equals
        // the given string also counts as an app window, whatever its type.
        return this.layoutParams.type == 2 || this.view.getClass().getName().equals("androidx.compose.material3.t4");
    }
}
