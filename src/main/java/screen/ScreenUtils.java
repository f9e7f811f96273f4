package screen;

import android.content.res.Resources;

import util.SystemBarsKt;

/**
 * The heights of the system bars, from the platform's own dimensions (0 where it has none).
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Resources resources) {
        return SystemBarsKt.statusBarHeight(resources);
    }

    public static int getNavigationBarHeight(Resources resources) {
        return SystemBarsKt.navigationBarHeight(resources);
    }
}
