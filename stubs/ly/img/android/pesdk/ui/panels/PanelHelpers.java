/*
 * Stand-in for the photo editor SDK's panel helper that refuses a view a layout must not hold (not served,
 * in no file): the title bar's layout may hold no tab bar.
 */
package ly.img.android.pesdk.ui.panels;

import android.view.View;

public final class PanelHelpers {
    private PanelHelpers() {
    }

    public static void throwIfViewNotNull(View view) {
        if (view != null) {
            throw new IllegalStateException("unexpected view " + view);
        }
    }
}
