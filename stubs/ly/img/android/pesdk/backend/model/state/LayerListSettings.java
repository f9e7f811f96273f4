/*
 * Stand-in for the photo editor SDK's list of layer settings (not served, not in the tree): the layer
 * selected in the editor, whose scale-down factor the editor's view uses; a change dispatches
 * SELECTED_LAYER. It keeps the editor image's native rect (EditorShowState's) that its layers are placed in.
 */
package ly.img.android.pesdk.backend.model.state;

import android.graphics.Rect;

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

    private final Rect imageRect = new Rect();

    /** Takes the image rect of the editor's view state (on its IMAGE_RECT event). */
    public void setImageRect(EditorShowState showState) {
        Rect rect = showState.getImageRect();
        synchronized (imageRect) {
            imageRect.set(rect);
        }
    }

    /** A copy of the image rect the layers are placed in. */
    public Rect getImageRect() {
        synchronized (imageRect) {
            return new Rect(imageRect);
        }
    }
}
