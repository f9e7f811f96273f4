package crashes;

/** A crash report's handler: how a new report replaces a pending one (DatabaseHelper's crash kind answers 2). */
public interface CrashReportHandler {
    int getReplacementBehavior();
}
