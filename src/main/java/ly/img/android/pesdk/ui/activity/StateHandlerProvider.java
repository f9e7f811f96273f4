/*
 * A single method that exposes the StateHandler a host owns or forwards to.
 */
package ly.img.android.pesdk.ui.activity;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public interface StateHandlerProvider {
    StateHandler getStateHandler();
}
