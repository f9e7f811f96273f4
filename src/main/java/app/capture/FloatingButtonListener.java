/*
 * Callbacks to attach, hide and query a floating button, plus a result hook.
 */
package app.capture;

public interface FloatingButtonListener {
    void attachToActivity();

    void onResult(Object result);

    void hide();

    boolean isShowing();
}
