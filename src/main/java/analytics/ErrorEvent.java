package analytics;

/**
 * Carries an error code and an optional cause; or, of the player's audio, the sink's (kind 1) or codec's (kind 2)
 * error at its event time.
 */
public final class ErrorEvent extends Event {
    public final String errorCode;
    public final Throwable throwable;
    public EventTime eventTime;
    public int kind;

    public ErrorEvent(String errorCode, Throwable th) {
        this.errorCode = errorCode;
        this.throwable = th;
    }

    public ErrorEvent(EventTime eventTime, Exception exception, int kind) {
        this.errorCode = null;
        this.throwable = exception;
        this.eventTime = eventTime;
        this.kind = kind;
    }
}
