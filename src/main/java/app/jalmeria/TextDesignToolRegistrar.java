/*
 * Registers four text design panels with the editor's UiState: each tool id gets a PanelData
 * naming its panel class in panelConfigMap and a TitleData with a string resource in
 * titleConfigMap, all added in the static initializer.
 */
package app.jalmeria;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.TextDesignColorToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignLayoutToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignToolPanel;

/**
 * Touching INIT loads this class and adds the text design panels (the text, its options, its colour, its layout) and their titles once.
 */
public abstract class TextDesignToolRegistrar {
    /**
     * Set in the static block, not by a constant initializer, so INIT is no compile-time constant:
     * reading it from another class is not inlined and does initialize this class.
     */
    public static final int INIT;

    static {
      INIT = 0;
      UiState.panelConfigMap.add(new PanelData(TextDesignColorToolPanel.TOOL_ID, TextDesignColorToolPanel.class));
      UiState.titleConfigMap.add(new TitleData(TextDesignColorToolPanel.TOOL_ID, R.string.pesdk_textDesign_title_color));
      // The options and base panels use literal ids; the colour and layout panels take their panel
      // class's TOOL_ID.
      UiState.panelConfigMap.add(new PanelData("imgly_tool_text_design_options", TextDesignOptionToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_text_design_options", R.string.pesdk_textDesign_title_options));
      UiState.panelConfigMap.add(new PanelData("imgly_tool_text_design", TextDesignToolPanel.class));
      UiState.titleConfigMap.add(new TitleData("imgly_tool_text_design", R.string.pesdk_textDesign_title_name));
      UiState.panelConfigMap.add(new PanelData(TextDesignLayoutToolPanel.TOOL_ID, TextDesignLayoutToolPanel.class));
      UiState.titleConfigMap.add(new TitleData(TextDesignLayoutToolPanel.TOOL_ID, R.string.pesdk_textDesign_button_layout));
    }
}
