package config;

/**
 * A retry deadline's defaults: the code's own timeout of 100 ms (as RetryDeadline's other
 * constructor gives it), and no deadline until the first failure sets one.
 */
public final class TimeoutDefaults {
    public static final long defaultTimeout = 100L;
    public static final long defaultDeadline = 0L;

    private TimeoutDefaults() {
    }
}
