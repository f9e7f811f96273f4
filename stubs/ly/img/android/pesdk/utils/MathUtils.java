/*
 * Stand-in for the photo editor SDK's number helpers (the SDK is not served and the class is not in the
 * tree): the members called, handed on to androidx.core.
 */
package ly.img.android.pesdk.utils;

public final class MathUtils {
    private MathUtils() {
    }

    public static long clamp(long value, long min, long max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }
}
