/*
 * Pairs a tool panel with its PanelData as one tool-stack entry; panelData is checked to be
 * non-null, while panel may be null.
 */
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import kotlin.jvm.internal.Intrinsics;

public final class ToolPanelEntry {
   public final PanelData panelData;
   public final AbstractToolPanel panel;

   public ToolPanelEntry(PanelData panelData, AbstractToolPanel panel) {
      Intrinsics.checkNotNullParameter(panelData, "panelData");
      this.panelData = panelData;
      this.panel = panel;
   }
}
