package v1;

import androidx.core.graphics.ColorUtils;

/**
 * Colour helpers of the survey screens.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** The colour with its alpha replaced (0-255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
