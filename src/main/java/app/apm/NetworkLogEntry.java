package app.apm;

/**
 * A network log entry of the APM's sessions, as NetworkLog is one.
 */
public interface NetworkLogEntry {
}
