package app.survey;

import android.graphics.ColorMatrix;

/**
 * Small value helpers shared by the app's mappers.
 */
public final class SurveyUtils {
    private SurveyUtils() {
    }

    /** The value, or 0 when it is missing. */
    public static int intOrZero(Integer value) {
        return value != null ? value : 0;
    }

    /** The value, or 0 when it is missing. */
    public static long longOrZero(Long value) {
        return value != null ? value : 0L;
    }

    /** Scales each colour channel by contrast + 1 about mid-grey (127.5 stays). */
    public static ColorMatrix contrastMatrix(float contrast) {
        float scale = contrast + 1f;
        float translate = (-.5f * scale + .5f) * 255f;
        return new ColorMatrix(new float[]{
                scale, 0f, 0f, 0f, translate,
                0f, scale, 0f, 0f, translate,
                0f, 0f, scale, 0f, translate,
                0f, 0f, 0f, 1f, 0f});
    }

    /** Adds brightness * 255 to each colour channel. */
    public static ColorMatrix brightnessMatrix(float brightness) {
        float translate = brightness * 255f;
        return new ColorMatrix(new float[]{
                1f, 0f, 0f, 0f, translate,
                0f, 1f, 0f, 0f, translate,
                0f, 0f, 1f, 0f, translate,
                0f, 0f, 0f, 1f, 0f});
    }

    /** Scales the alpha channel by alpha (a sprite's opacity), adding 1 to each colour channel. */
    public static ColorMatrix alphaMatrix(float alpha) {
        return new ColorMatrix(new float[]{
                1f, 0f, 0f, 0f, 1f,
                0f, 1f, 0f, 0f, 1f,
                0f, 0f, 1f, 0f, 1f,
                0f, 0f, 0f, alpha, 0f});
    }

    /** Refuses a missing value, naming it (as the merged {@code SurveyUtils.kt} does). */
    public static void requireNonNullValue(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
    }
}
