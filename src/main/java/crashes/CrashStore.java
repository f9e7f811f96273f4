package crashes;

/** The crash reports' store that DatabaseHelper's crash kind (9) keeps; no member called. */
public interface CrashStore {
}
