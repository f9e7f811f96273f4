package app.logging;

import app.apm.logging.ApmLogger;

/**
 * The APM's failures logged through its logger.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * A failure caught and logged with its message instead of thrown.
     */
    public static void logException(ApmLogger logger, String message, Throwable error) {
        logger.logException(message, error);
    }
}
