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

    public static float clamp(float value, float min, float max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }

    /** The call site depth frames above the method that asks, for log messages. */
    public static String callerTrace(int depth) {
        return frame(depth + 2);
    }

    /** The whole stack of the caller, for a debug note of who made an object. */
    public static String currentStackTrace() {
        return android.util.Log.getStackTraceString(new Throwable());
    }

    public static String callerTrace() {
        return frame(3);
    }

    private static String frame(int index) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        return index < trace.length ? trace[index].toString() : "";
    }
}
