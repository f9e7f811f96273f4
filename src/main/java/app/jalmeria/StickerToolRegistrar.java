/*
 * Adds four sticker panel and title pairs to UiState's shared collections, once, when this class
 * is initialized. Each title entry reuses its panel's key string, so a lookup by key can find both
 * entries.
 */
package app.jalmeria;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.ColorOptionStickerInkToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionStickerTintToolPanel;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;

public abstract class StickerToolRegistrar {
    /**
     * INIT is assigned in the static block, not by a constant expression, so reading it from
     * another class initializes this class and performs all four registrations.
     */
    public static final int INIT;

    static {
      INIT = 0;
      UiState.panelConfigMap.add(new PanelData("imgly_tool_sticker_selection", StickerToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_sticker_selection", 2131954178));
      UiState.panelConfigMap.add(new PanelData("imgly_tool_sticker_options", StickerOptionToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_sticker_options", 2131954179));
      UiState.panelConfigMap.add(new PanelData("imgly_tool_sticker_ink_color", ColorOptionStickerInkToolPanel.class));
      // The ink color and tint color entries below use the same title resource id, so both panels
      // share one title.
      UiState.titleConfigMap.add(new TitleData("imgly_tool_sticker_ink_color", 2131954177));
      UiState.panelConfigMap.add(new PanelData("imgly_tool_sticker_tint_color", ColorOptionStickerTintToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_sticker_tint_color", 2131954177));
    }
}
