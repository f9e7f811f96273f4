/*
 * Stand-in for the photo editor SDK's list of layer settings (not served, not in the tree): the layer
 * selected in the editor, whose scale-down factor the editor's view uses; a change dispatches
 * SELECTED_LAYER.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;

public class LayerListSettings extends ImglySettings {
    public static final String SELECTED_LAYER = "LayerListSettings.SELECTED_LAYER";

    private volatile AbsLayerSettings selected;

    public AbsLayerSettings getSelected() {
        return selected;
    }

    public void setSelected(AbsLayerSettings layer) {
        if (selected != layer) {
            selected = layer;
            dispatchEvent(SELECTED_LAYER);
        }
    }
}
