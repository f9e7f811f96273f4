package requests;

/**
 * The answer to a request to the bug-report SDK's server: its response on success, its error on failure.
 */
public interface RequestCallbacks {
    void onSucceeded(Object response);

    void onFailed(Object error);
}
