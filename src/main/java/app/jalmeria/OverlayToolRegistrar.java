/*
 * Adds one panel entry and one title entry, both keyed "imgly_tool_overlay", to UiState's shared
 * collections, once, when this class is initialized.
 */
package app.jalmeria;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.OverlayToolPanel;

public abstract class OverlayToolRegistrar {
    /**
     * INIT gets its value in the static block, so reading it from another class triggers the
     * registration below.
     */
    public static final int INIT;

    static {
      INIT = 0;
      UiState.panelConfigMap.add(new PanelData("imgly_tool_overlay", OverlayToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_overlay", 2131954161));
    }
}
