package pixels;

/**
 * Rounds drawing coordinates to whole pixels, so the tag's pointer and dot meet the bubble's edge
 * without a blurred seam.
 */
public final class PixelMath {
    private PixelMath() {
    }

    /** A length rounded to the nearest whole pixel. */
    public static float snap(float value) {
        return (float) Math.round(value);
    }

    /** A position rounded to the nearest whole pixel. */
    public static float align(float value) {
        return (float) Math.floor(value + 0.5f);
    }
}
