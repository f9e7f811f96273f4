package app.callbacks;

/**
 * Told as a dialog shows, hides, is dismissed or is cancelled by the user.
 */
public interface ViewLifecycleListener {
    void onShow();

    void onHide();

    void onDismiss();

    void onCancel();
}
