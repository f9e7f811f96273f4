package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Text design choice; null fields mean nothing is chosen.
 */
public class UiStateTextDesign extends ImglyState {
  public UiConfigTextDesign configTextDesign = null;
  public String designName = null;
  public Integer designId = null;

  @Override
  public final void onBind(StateHandler stateHandler) {
    configTextDesign = stateHandler.getStateModel(UiConfigTextDesign.class);
  }
}
