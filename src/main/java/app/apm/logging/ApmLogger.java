/*
 * Sends messages to Android's log under the tag "IBG-APM", gated by a level read from the
 * library's shared settings, and can also hand them to the library's file writer. Each log method
 * checks isLoggable with its own priority (error 1, warning 2, debug 4) before printing. The
 * ...ToFile variants and logException pass the message to the file writer whether or not the
 * console check passed.
 */
package app.apm.logging;

import android.util.Log;

import app.apm.settings.CachedNetworkSettings;
import app.apm.settings.NetworkLogSettings;

import com.instabug.library.settings.e_2;
import com.instabug.library.util.h_2;

public final class ApmLogger {
    public final NetworkLogSettings config;

    public ApmLogger(CachedNetworkSettings cachedNetworkSettings) {
        this.config = cachedNetworkSettings;
    }

    public static void writeToLogFile(String msg) {
        h_2.a0("IBG-APM", msg);
    }

    public final void logDebug(String message) {
        if (isLoggable(4)) {
            Log.d("IBG-APM", message);
        }
    }

    public final void logDebugToFile(String message) {
        logDebug(message);
        writeToLogFile(message);
    }

    public final void logError(String message) {
        if (isLoggable(1)) {
            Log.e("IBG-APM", message);
        }
    }

    public final void logErrorToFile(String message) {
        logError(message);
        writeToLogFile(message);
    }

    public final void logException(String message, Throwable th) {
        // The console copy goes through logError and is level-gated, but the file copy below is
        // not; a null throwable throws NullPointerException from toString.
        logError(new StringBuilder(message).append(". ").append(th.toString()).toString());
        writeToLogFile(message + ". " + th.toString());
    }

    public final void logWarning(String message) {
        if (isLoggable(2)) {
            Log.w("IBG-APM", message);
        }
    }

    public final boolean isLoggable(int level) {
        ((CachedNetworkSettings) this.config).getClass();
        com.instabug.library.settings.a.m().getClass();
        int configuredLevel = e_2.a().z;
        int loggable = 0;
        int maxLevel;
        // Maps the configured log level to the highest priority that is still printed
        if (configuredLevel != 0) {
            maxLevel = 2;
            if (configuredLevel != 2) {
                if (configuredLevel == 3) {
                    maxLevel = 5;
                }
            } else {
                maxLevel = 4;
            }
        } else {
            maxLevel = 0;
        }
        // Worked values: configured 0 gives 0, so nothing prints; 1, or any value other than 0, 2
        // and 3, keeps 2, so errors and warnings print; 2 gives 4, adding debug; 3 gives 5.
        if (maxLevel != 0 && level <= maxLevel) {
            loggable = 1;
        }
        return loggable != 0;
    }
}
