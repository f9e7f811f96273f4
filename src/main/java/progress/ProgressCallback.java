package progress;

/**
 * Hears the upload progress of a request body, in percent.
 */
public interface ProgressCallback {
    void invoke(float progress);
}
