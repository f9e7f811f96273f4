/*
 * Adds one panel entry and one title entry, both keyed "imgly_tool_filter", to UiState's shared
 * collections, once, when this class is initialized.
 */
package app.jalmeria;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.FilterToolPanel;

public abstract class FilterToolRegistrar {
    /**
     * INIT gets its value in the static block, so it is not a compile-time constant and reading it
     * elsewhere runs that block.
     */
    public static final int INIT;

    static {
      INIT = 0;
      UiState.panelConfigMap.add(new PanelData("imgly_tool_filter", FilterToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_filter", 2131954125));
    }
}
