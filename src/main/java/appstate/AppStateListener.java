/*
 * Lifecycle callback interface; only onDestroy is required, and the other hooks default to doing
 * nothing.
 */
package appstate;

public interface AppStateListener {
    default void onStart(){}
    default void onStop(){}
    default void onResume(){}
    default void onPause(){}
    void onDestroy();
}
