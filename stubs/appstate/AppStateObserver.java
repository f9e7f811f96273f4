/*
 * Stand-in for appstate.AppStateObserver, the bug-report SDK's observer of the app's state that
 * ServiceLocator wraps around a listener: it holds the listener the state events go to.
 */
package appstate;

public final class AppStateObserver {
    public final AppStateListener listener;

    public AppStateObserver(AppStateListener listener) {
        this.listener = listener;
    }
}
