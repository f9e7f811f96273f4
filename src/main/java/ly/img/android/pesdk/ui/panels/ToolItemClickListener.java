/*
 * Handles item clicks for a tool panel, with the mode picking the panel type. Mode 0 stores the
 * clicked color as the text color of a LegacyTextDesignToolPanel. Any other mode passes the panel
 * and the clicked source to SpriteDurationToolPanel.onOptionItemSelected.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

/**
 * Click handling for a tool panel: mode 0 sets the text color, any other mode forwards
 * the click to {@link SpriteDurationToolPanel}.
 */
public final class ToolItemClickListener implements i_2 {
  public final int mode;
  public final AbstractToolPanel panel;

  public ToolItemClickListener(AbstractToolPanel panel, int mode) {

    this.mode = mode;
    this.panel = panel;
  }

  @Override
  public void onItemClick(DataSourceInterface sourceInterface) {
    switch (mode) {
      case 0: {
        // Mode 0 needs a LegacyTextDesignToolPanel and a ColorItem; any other type throws
        // ClassCastException.
        LegacyTextDesignToolPanel textToolPanel = (LegacyTextDesignToolPanel) panel;
        ColorItem item = (ColorItem) sourceInterface;
        // Only the textColor field is written here.
        textToolPanel.textColor = item.getData().getColor();

        break;
      }
      default: {
        // This casts the same panel field; a panel that is not a SpriteDurationToolPanel throws
        // ClassCastException.
        SpriteDurationToolPanel spriteDurationToolPanel = (SpriteDurationToolPanel) ToolItemClickListener.this.panel;
        SpriteDurationToolPanel.onOptionItemSelected(spriteDurationToolPanel, sourceInterface);
        break;
      }
    }
  }
}
