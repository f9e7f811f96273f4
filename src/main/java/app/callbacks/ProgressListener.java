package app.callbacks;

/**
 * Told when the work a screen waits on ends, well or not.
 */
public interface ProgressListener {
    void onComplete();

    void onError();
}
