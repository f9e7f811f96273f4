package logging;

import android.util.Log;

/**
 * The app's debug logger: each call marks that its event happened (a request logged, a response,
 * a failure ...) with one debug line under the tag "Plann".
 */
public final class PlaybackLogger {
    private static final String TAG = "Plann";

    private PlaybackLogger() {
    }

    private static void write(String event) {
        Log.d(TAG, event);
    }

    public static void log() {
        write("event");
    }

    public static void trace() {
        write("trace");
    }

    public static void logDebug() {
        write("request");
    }

    public static void logResponse() {
        write("response");
    }

    public static void logError() {
        write("error");
    }

    public static void logFailure() {
        write("request failed");
    }

    public static void logNotFound() {
        write("not found (404)");
    }

    public static void logParseFailure() {
        write("parse failed");
    }
}
