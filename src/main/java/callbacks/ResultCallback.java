/*
 * Receives the outcome of an asynchronous request: the response object on success, or the
 * throwable on failure.
 */
package callbacks;

public interface ResultCallback {
    void onSuccess(Object response);
    void onFailure(Throwable error);
}
