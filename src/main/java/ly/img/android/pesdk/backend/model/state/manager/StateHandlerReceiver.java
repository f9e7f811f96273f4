/*
 * Adds a StateHandler setter to the activity-package provider interface.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface StateHandlerReceiver extends ly.img.android.pesdk.ui.activity.StateHandlerProvider {
  void setStateHandler(StateHandler stateHandler);
}
