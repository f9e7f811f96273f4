/*
 * Carries text tool UI state whose fields stay null until something sets them. Binding fetches the
 * UiConfigText model from the StateHandler.
 */
package ly.img.android.pesdk.ui.model.state;

import android.graphics.Paint;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class UiStateText extends ImglyState {

  public String text = null;
  public UiConfigText configText = null;
  public Integer fontSize = null;
  public Integer color = null;
  public Paint.Align alignment = null;

  @Override
  public final void onBind(StateHandler stateHandler) {
    // Set only here, so configText is null before binding.
    configText = stateHandler.getStateModel(UiConfigText.class);
  }
}
