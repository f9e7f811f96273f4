/*
 * Adds two keyed panel and title pairs to UiState's shared collections, once, during class
 * initialization, each title sharing its panel's key string.
 */
package app.jalmeria;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;

public abstract class FrameToolRegistrar {
    /**
     * INIT is not a constant expression, so any read of it initializes this class and runs the
     * registrations.
     */
    public static final int INIT;

    static {
      INIT = 0;
      // The plain "imgly_tool_frame" key maps to FrameOptionToolPanel, while the "_replacement"
      // key below maps to FrameToolPanel.
      UiState.panelConfigMap.add(new PanelData("imgly_tool_frame", FrameOptionToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_frame", 2131954142));
      UiState.panelConfigMap.add(new PanelData("imgly_tool_frame_replacement", FrameToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_frame_replacement", 2131954141));
    }
}
