/*
 * Registers the brush tool and its color option with the editor UI when the class is initialized.
 * Each gets a panel entry and a title entry under the same id, added to UiState's shared panel and
 * title config maps.
 */
package app.jalmeria;

import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionBrushToolPanel;

public abstract class BrushToolRegistry {
   // Reading this field runs the registration in the static block.
   public static final int INIT_TRIGGER;

   static {
      INIT_TRIGGER = 0;
      PanelData panelData = new PanelData("imgly_tool_brush", BrushToolPanel.class);
      ConfigMap panels = UiState.panelConfigMap;
      panels.add(panelData);
      TitleData titleData = new TitleData("imgly_tool_brush", 2131953989);
      ConfigMap titles = UiState.titleConfigMap;
      titles.add(titleData);
      // The color option uses its own id, so each map gains two distinct brush entries.
      panels.add(new PanelData("imgly_tool_brush_color", ColorOptionBrushToolPanel.class));
      titles.add(new TitleData("imgly_tool_brush_color", 2131953988));
   }
}
