package crashes;

/**
 * A crash report of the bug-report SDK whose logs are uploaded (app.bugreport.UploadCallback kind 2 hands it back to
 * the upload's callback when the upload fails).
 */
public final class Crash {
}
