package screen;

import android.content.res.Resources;

/**
 * The heights of the system bars, from the platform's own dimensions (0 where it has none).
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Resources resources) {
        return dimension(resources, "status_bar_height");
    }

    public static int getNavigationBarHeight(Resources resources) {
        return dimension(resources, "navigation_bar_height");
    }

    private static int dimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
