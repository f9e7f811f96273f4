/*
 * Registers the adjustment tool with the editor UI when the class is initialized. It adds one
 * panel entry and one title entry, both keyed by the same tool id, to UiState's shared config
 * maps.
 */
package app.jalmeria;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;

public abstract class AdjustmentToolRegistry {
   // Reading this field runs the registration in the static block.
   public static final int INIT_TRIGGER;

   static {
      INIT_TRIGGER = 0;
      PanelData panelData = new PanelData("imgly_tool_adjustment", AdjustmentToolPanel.class);
      UiState.panelConfigMap.add(panelData);
      TitleData titleData = new TitleData("imgly_tool_adjustment", 2131953981);
      UiState.titleConfigMap.add(titleData);
   }
}
