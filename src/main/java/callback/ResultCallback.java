/*
 * Reports an operation's outcome: onSuccess with a typed result, or onError with the failure.
 */
package callback;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);
}
