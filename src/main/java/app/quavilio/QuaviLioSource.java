package app.quavilio;

/**
 * The source of the bug-report SDK's crash settings: whether crash reporting is enabled, as
 * QuaviLio reads it from its preference.
 */
public interface QuaviLioSource {
    boolean isCrashReportingEnabled();
}
