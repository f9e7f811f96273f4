/*
 * Declares two no-argument callbacks, onDone and onSuccess, for implementers.
 */
package app.login;

public interface Listener {
    void onDone();
    void onSuccess();
}
