package recordingsession;

/**
 * A screen recording the user runs: whether it is on, the holder of the file it records to, and its end.
 */
public interface RecordingSession {
    boolean isActive();

    Object getCacheHolder();

    void finish();
}
