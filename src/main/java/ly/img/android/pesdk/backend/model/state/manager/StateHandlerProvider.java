/*
 * Contract for any object that can hand out a StateHandler.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface StateHandlerProvider {
  StateHandler getStateHandler();
}
