/*
 * Color picker panel for text design layers. preAttach caches the selected layer when it is a
 * TextDesignLayerSettings, and onDetached drops that cache. setColor writes the chosen value both
 * into UiStateTextDesign and into the cached layer, then saves local state. getColor reads back
 * from the cached layer, and the choices come from the text design UI config.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

@Keep
public class TextDesignColorToolPanel extends ColorOptionToolPanel {
  /**
   * This is the unique id, who identify this panel or tool in callbacks e.g.
   */
  public static final String TOOL_ID = "imgly_tool_text_design_color";
  @SuppressWarnings("unused")
  public static final v0_2 Companion = new v0_2();
  @NonNull
  private final LayerListSettings layerListSettings;
  @NonNull
  private final UiConfigTextDesign textDesignConfig;
  @NonNull
  private final UiStateTextDesign textDesignUiState;
  /**
   * Points at the selected text design layer only between preAttach and onDetached; otherwise
   * null, so color reads and writes skip the layer.
   */
  @Nullable
  private TextDesignLayerSettings currentTextDesignLayerSettings;

  public TextDesignColorToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);

    layerListSettings = stateHandler.get(LayerListSettings.class);
    textDesignConfig = stateHandler.get(UiConfigTextDesign.class);
    textDesignUiState = stateHandler.get(UiStateTextDesign.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setColor(int colorPos) {
    // Stored in UI state even when no layer is cached; TextDesignToolPanel applies designId to the
    // layer it creates or edits when it closes.
    textDesignUiState.designId = colorPos;

    if (currentTextDesignLayerSettings != null) {
      currentTextDesignLayerSettings.setColor(colorPos);
    }

    // Runs after both writes, so the saved state includes the new color.
    saveLocalState();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getColor() {
    // With no text design layer selected this reports 0 rather than a color from UI state.
    return currentTextDesignLayerSettings != null
        ? currentTextDesignLayerSettings.getColor()
        : 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void preAttach(Context context, @NonNull View panelView) {
    super.preAttach(context, panelView);

    AbsLayerSettings sticker = layerListSettings.getSelected();
    // Any other layer type, or no selection, leaves the cache null, so setColor then only updates
    // UI state.
    currentTextDesignLayerSettings = sticker instanceof TextDesignLayerSettings ? (TextDesignLayerSettings) sticker : null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onDetached() {
    super.onDetached();
    currentTextDesignLayerSettings = null;
  }

  @NonNull
  @Override
  public ArrayList<ColorItem> getColorList() {
    // The palette comes from the text design config, not from the layer.
    return textDesignConfig.getTextColorList();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getHistoryLevel() {
    return -2;
  }

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  public Class<? extends Settings<?>>[] getHistorySettings() {
    // Undo history for this panel tracks only LayerListSettings.
    return new Class[]{LayerListSettings.class};
  }
}
