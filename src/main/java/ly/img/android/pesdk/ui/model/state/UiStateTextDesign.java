/*
 * Keeps text design UI state and, when bound, links to the text design config and makes sure the
 * asset config holds text designs.
 */
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.layout.*;

public class UiStateTextDesign extends ImglyState {
  public UiConfigTextDesign configTextDesign = null;
  public String designName = null;
  public Integer designId = null;

  @Override
  public final void onBind(StateHandler stateHandler) {
    // Null until onBind runs.
    configTextDesign = stateHandler.getStateModel(UiConfigTextDesign.class);
    // The designs the default list names are the asset config's text design assets unless the app gave its own.
    AssetConfig assetConfig = stateHandler.getStateModel(AssetConfig.class);
    // Defaults are added only when no TextDesign asset is registered. If even one exists, none of
    // the twelve built-in designs are added.
    if (assetConfig.getAssetMap(TextDesign.class).size() == 0) {
      assetConfig.addAsset(new TextDesignBlocks(), new TextDesignEqualWidth(), new TextDesignCelebrate(),
          new TextDesignBlocksCondensed(), new TextDesignCelebrateSimple(), new TextDesignEqualWidthFat(),
          new TextDesignWatercolor(), new TextDesignMaskedSpeechBubble(), new TextDesignMaskedSpeechBubbleComic(),
          new TextDesignMultiline(), new TextDesignBlocksLight(), new TextDesignSunshine());
    }
  }
}
