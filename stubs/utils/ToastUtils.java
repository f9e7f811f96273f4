/*
 * Stand-in for utils.ToastUtils, R8's merged helper class; of it, the bug-report SDK's reports of a
 * failure on its threads (the SDK's diagnostics, whose server is outside: logged), and a hash set's capacity.
 */
package utils;

import android.util.Log;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** The capacity a hash set or map is made with to hold the given count (Kotlin's mapCapacity). */
    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static void reportError(Throwable error) {
        Log.e("IBG-Core", "Error in a bug-report SDK task", error);
    }

    public static void reportOutOfMemory(OutOfMemoryError error) {
        Log.e("IBG-Core", "Low memory in a bug-report SDK task", error);
    }
}
