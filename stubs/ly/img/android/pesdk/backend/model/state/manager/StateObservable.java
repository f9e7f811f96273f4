/*
 * Stand-in for the photo editor SDK's observable base (not served, not in the tree): only its exception is
 * used, thrown when a state model that was never bound to a holder looks up another model.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public abstract class StateObservable {
    public static class StateUnboundedException extends RuntimeException {
        public StateUnboundedException() {
            super("The state model is not bound to a StateHandler or SettingsList");
        }
    }
}
