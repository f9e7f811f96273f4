package results;

/**
 * What an upload to the bug-report SDK's server gives back once mapped from its response (an early crash's
 * `crash.CrashMetadata`), handed to an `handlers.UploadResultHandler`.
 */
public interface UploadResult {
}
