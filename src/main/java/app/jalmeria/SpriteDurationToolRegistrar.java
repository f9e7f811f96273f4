/*
 * Adds a panel entry and a title entry, both keyed "imgly_tool_sprite_duration", to UiState's
 * shared collections, once, when this class is initialized.
 */
package app.jalmeria;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public abstract class SpriteDurationToolRegistrar {
    /**
     * INIT gets its value in the static block, so it is not a compile-time constant and reading it
     * runs that block.
     */
    public static final int INIT;

    static {
      INIT = 0;
      UiState.panelConfigMap.add(new PanelData("imgly_tool_sprite_duration", SpriteDurationToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_sprite_duration", 2131954840));
    }
}
