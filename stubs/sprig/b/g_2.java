/*
 * Stand-in for sprig.b.g_2, R8's name (in no file, not served) of the Sprig (UserLeap) survey SDK's core: of it,
 * its one instance and its report of an error caught on its threads (the SDK's error server is outside: logged).
 */
package sprig.b;

import android.util.Log;

public final class g_2 {
    public static final g_2 b = new g_2();

    private g_2() {
    }

    public void c(Throwable error) {
        Log.e("Sprig", "Error in a survey SDK task", error);
    }
}
