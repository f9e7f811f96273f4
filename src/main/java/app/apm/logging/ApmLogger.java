package app.apm.logging;

import android.util.Log;

import app.apm.settings.CachedNetworkSettings;
import app.apm.settings.NetworkLogSettings;

import com.instabug.library.settings.e_2;
import com.instabug.library.util.h_2;

/**
 * All output goes under the IBG-APM tag; the file writers ignore the level check.
 */
public final class ApmLogger {
    public final NetworkLogSettings config;

    public ApmLogger(CachedNetworkSettings cachedNetworkSettings) {
        this.config = cachedNetworkSettings;
    }

    public static void writeToLogFile(String msg) {
        h_2.a0("IBG-APM", msg);
    }

    public final void logDebug(String str) {
        if (isLoggable(4)) {
            Log.d("IBG-APM", str);
        }
    }

    public final void logDebugToFile(String str) {
        logDebug(str);
        writeToLogFile(str);
    }

    public final void logError(String str) {
        if (isLoggable(1)) {
            Log.e("IBG-APM", str);
        }
    }

    public final void logErrorToFile(String str) {
        logError(str);
        writeToLogFile(str);
    }

    /**
     * The exception message is gated by the error level for logcat but always written to the file.
     */
    public final void logException(String str, Throwable th) {
        logError(new StringBuilder(str).append(". ").append(th.toString()).toString());
        writeToLogFile(str + ". " + th.toString());
    }

    public final void logWarning(String str) {
        if (isLoggable(2)) {
            Log.w("IBG-APM", str);
        }
    }

    /**
     * Lower numbers are more important; a message is printed only if its level is no greater than
     * the configured limit.
     */
    public final boolean isLoggable(int i) {
        ((CachedNetworkSettings) this.config).getClass();
        com.instabug.library.settings.a.m().getClass();
        int i2 = e_2.a().z;
        int i3 = 0;
        int i4;
        // Maps the configured log level to the highest priority that is still printed
        if (i2 != 0) {
            // Setting 0 silences everything, 2 allows levels up to 4, 3 up to 5, and any other
            // value allows up to 2.
            i4 = 2;
            if (i2 != 2) {
                if (i2 == 3) {
                    i4 = 5;
                }
            } else {
                i4 = 4;
            }
        } else {
            i4 = 0;
        }
        if (i4 != 0 && i <= i4) {
            i3 = 1;
        }
        return i3 != 0;
    }
}
