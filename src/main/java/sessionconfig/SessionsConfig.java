package sessionconfig;

/**
 * The sessions' sync configuration of the bug-report SDK: how often sessions are sent (interval), how many at most
 * in one batch (max_number) and the sync mode (mode).
 */
public final class SessionsConfig {
    public final int interval;
    public final int maxNumber;
    public final int mode;

    public SessionsConfig(int interval, int maxNumber, int mode) {
        this.interval = interval;
        this.maxNumber = maxNumber;
        this.mode = mode;
    }
}
