/*
 * Stand-in for the photo editor SDK's click listener of the text design options (R8's merged ui/panels/b0_2, kind 2,
 * in no file): the quick options edit, delete, invert, bring to front, undo and redo the selected text design;
 * the options open its colour, layout and duration tools.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignInvertOption;

public final class TextDesignOptionItemClickListener implements i_2 {
    private final TextDesignOptionToolPanel panel;

    public TextDesignOptionItemClickListener(TextDesignOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(DataSourceInterface item) {
        TextDesignLayerSettings layer = panel.currentTextDesignLayerSettings;
        switch (((OptionItem) item).getId()) {
            case 0:
                if (layer != null) {
                    layer.setInverted(!layer.isInverted());
                    ((TextDesignInvertOption) item).setInvertedState(layer.isInverted());
                    if (panel.quickOptionAdapter != null) {
                        panel.quickOptionAdapter.markItemDirty(item);
                    }
                    panel.saveLocalState();
                }
                break;
            case 1:
                if (layer != null) {
                    panel.layerListSettings.bringLayerToFront(layer);
                    panel.saveLocalState();
                }
                break;
            case 2:
                if (layer != null) {
                    panel.layerListSettings.removeLayer(layer);
                    panel.saveEndState();
                }
                break;
            case 3:
                panel.undoLocalState();
                break;
            case 4:
                panel.redoLocalState();
                break;
            case 5:
                panel.menuState.replaceTool("imgly_tool_text_design");
                break;
            case 6:
                panel.saveLocalState();
                panel.menuState.pushTool(TextDesignColorToolPanel.TOOL_ID);
                break;
            case 7:
                panel.saveLocalState();
                panel.menuState.pushTool(TextDesignLayoutToolPanel.TOOL_ID);
                break;
            case 8:
                panel.menuState.pushTool("imgly_tool_sprite_duration");
                break;
            default:
                break;
        }
    }
}
