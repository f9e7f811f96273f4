/*
 * Callback contract that receives one Exception through a single onError method.
 */
package errors;

public interface ErrorCallback {
    void onError(Exception exception);
}
