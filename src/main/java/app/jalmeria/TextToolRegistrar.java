/*
 * Adds five text panel and title pairs to UiState's shared collections, once, when this class is
 * initialized. Each title entry is keyed by the same string as its panel entry, so a lookup by key
 * can pair them.
 */
package app.jalmeria;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.ColorOptionTextBackgroundToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionTextForegroundToolPanel;
import ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextToolPanel;

public abstract class TextToolRegistrar {
    /**
     * INIT is assigned in the static block rather than by a constant expression, so any read of it
     * from another class initializes this class and runs all five registrations.
     */
    public static final int INIT;

    static {
      INIT = 0;
      UiState.panelConfigMap.add(new PanelData("imgly_tool_text_background_color", ColorOptionTextBackgroundToolPanel.class));
      // Background and foreground color entries share one title resource id, so both panels show
      // the same title; the other three keys each have their own id.
      UiState.titleConfigMap.add(new TitleData("imgly_tool_text_background_color", 2131954228));
      UiState.panelConfigMap.add(new PanelData("imgly_tool_text_foreground_color", ColorOptionTextForegroundToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_text_foreground_color", 2131954228));
      UiState.panelConfigMap.add(new PanelData("imgly_tool_text_font", TextFontOptionToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_text_font", 2131954224));
      UiState.panelConfigMap.add(new PanelData("imgly_tool_text_options", TextOptionToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_text_options", 2131954227));
      UiState.panelConfigMap.add(new PanelData("imgly_tool_text", TextToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_text", 2131954225));
    }
}
