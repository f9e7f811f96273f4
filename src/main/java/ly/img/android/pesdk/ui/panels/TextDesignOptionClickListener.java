/*
 * Handles clicks in the text design option panel, and the mode decides what a click means. In mode
 * 0 the click is an OptionItem, and its id picks the action. Id 0 flips inversion, 1 brings the
 * selected layer to the front, 2 removes it, 3 undoes, 4 redoes, and 5 replaces the current tool
 * with the text design tool. In any other mode the click is a TextDesignItem, and its design is
 * applied to the selected layer.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignInvertOption;
import ly.img.android.pesdk.ui.panels.item.TextDesignItem;

/**
 * Click handling of {@link LegacyTextDesignOptionToolPanel}: mode 0 handles the option bar,
 * any other mode applies the clicked text design.
 */
public final class TextDesignOptionClickListener implements i_2 {
  public final int mode;
  public final LegacyTextDesignOptionToolPanel panel;

  public TextDesignOptionClickListener(
      LegacyTextDesignOptionToolPanel panel,
      int mode
  ) {
    this.mode = mode;
    this.panel = panel;
  }

  @Override
  public void onItemClick(DataSourceInterface sourceInterface) {
    switch (mode) {
      case 0: {
        OptionItem item = (OptionItem) sourceInterface;
        switch (item.getId()) {
          case 0: {
            // Id 0 is expected only on a TextDesignInvertOption; any other item with that id fails
            // the cast.
            TextDesignInvertOption tdio = (TextDesignInvertOption) item;
            final TextDesignLayerSettings layerSettings1 = panel.textDesignSettings;
            layerSettings1.setInverted(!layerSettings1.isInverted());
            // The flag is read back after the flip, so the option shows the layer's real state.
            // The item is then marked dirty in the quick adapter.
            tdio.setInvertedState(panel.textDesignSettings.isInverted());
            panel.quickAdapter.markItemDirty(tdio);
            break;
          }
          case 2: {
            final TextDesignLayerSettings layerSettings2 = panel.getSelectedTextLayer();
            // With no selected layer, nothing is removed and no history is saved.
            if (layerSettings2 != null) {
              panel.layerSettings.removeLayer(layerSettings2);
              // Removal saves with saveEndState, while bring to front and applying a design use
              // saveLocalState.
              panel.saveEndState();
            }
            break;
          }
          case 5: {
            panel.getStateHandler().getStateModel(UiStateMenu.class)
                .replaceTool("imgly_tool_text_design");
            break;
          }
          case 1: {
            final TextDesignLayerSettings layerSettings3 = panel.getSelectedTextLayer();
            if (layerSettings3 != null) {
              panel.layerSettings.bringLayerToFront(layerSettings3);
              panel.saveLocalState();
            }
            break;
          }
          case 3: {
            panel.undoLocalState();
            break;
          }
          // Case 4 is the last one, so leaving out break has no effect.
          case 4: {
            panel.redoLocalState();
          }
        }
        break;
      }
      default: {
        TextDesignItem item = (TextDesignItem) sourceInterface;
        TextDesignLayerSettings layer = panel.getSelectedTextLayer();
        // The design is looked up in the TextDesign asset map, and a null result counts as no
        // design.
        TextDesign stickerAsset = item.getData(
            panel.assetConfig.getAssetMap(TextDesign.class)
        );

        // Both the layer and the design must be present; otherwise the click is ignored.
        if (layer != null && stickerAsset != null) {
          // The design id is stored in the ui state before the layer changes.
          panel.uiState.designName = stickerAsset.getId();
          layer.setStickerConfig(stickerAsset);
          // The seed is a fresh nanoTime on every click, so applying the same design again still
          // gives a new seed.
          layer.setSeed(System.nanoTime());
          panel.saveLocalState();
        }
        break;
      }
    }
  }
}
