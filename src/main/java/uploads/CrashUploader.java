package uploads;

/** The crash reports' uploader that DatabaseHelper's crash kind (9) keeps; no member called. */
public interface CrashUploader {
}
