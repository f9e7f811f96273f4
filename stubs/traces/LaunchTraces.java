/*
 * Stand-in for traces.LaunchTraces (in no file): the app launch's traces the core keeps for the APM until the
 * SDK is enabled (none recorded: the APM's launch monitor is out); with the APM limited they are flushed, once.
 */
package traces;

public final class LaunchTraces {
    public static final LaunchTraces instance = new LaunchTraces();
    public static volatile boolean isFlushed;

    private LaunchTraces() {
    }

    public synchronized void flush() {
        isFlushed = true;
    }
}
