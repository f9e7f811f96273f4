package analytics;

/**
 * Carries an error code and an optional cause.
 */
public final class ErrorEvent extends Event {
    public final String errorCode;
    public final Throwable throwable;

    public ErrorEvent(String errorCode, Throwable th) {
        this.errorCode = errorCode;
        this.throwable = th;
    }
}
