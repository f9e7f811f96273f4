package app.quavilio;

/**
 * The source of the bug-report SDK's crash settings: whether crash reporting is enabled, as
 * QuaviLio reads it from its preference, and whether the crash reports' repro steps are.
 */
public interface QuaviLioSource {
    boolean isCrashReportingEnabled();

    boolean isReproEnabled();
}
