/*
 * Stand-in for the photo editor SDK's base of layer settings (not served, not in the tree): the members
 * that Settings and its history items ask a layer, and those the editor's view and tools ask the selected one;
 * its layer made under a lock when it is attached, active while attached, and dropped on a reset to be made anew.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;

import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.layer.base.LayerControl;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;

public abstract class AbsLayerSettings extends ImglySettings {
    public AbsLayerSettings() {
        super();
    }

    public AbsLayerSettings(Parcel parcel) {
        super(parcel);
    }

    /** The layer that shows this settings' state in the editor's view; null for one that draws none. */
    protected LayerControl createLayer() {
        return null;
    }

    /** Held while the layer is made, so none is made from a half-changed state. */
    public final ReentrantLock layerCreationLock = new ReentrantLock();

    private LayerControl layer;

    /** Its layer, made at the first ask if it draws one (null if it draws none). */
    public LayerControl getLayer() {
        layerCreationLock.lock();
        try {
            if (layer == null) {
                layer = createLayer();
            }
            return layer;
        } finally {
            layerCreationLock.unlock();
        }
    }

    /** The settings joined the editor: its layer is made, if it draws one, and activated. */
    public void onAttached() {
        LayerControl attached = getLayer();
        if (attached != null) {
            attached.activate();
        }
    }

    /** The settings left the editor: its layer is deactivated. */
    public void onDetached() {
        LayerControl detached = layer;
        if (detached != null) {
            detached.deactivate();
        }
    }

    /** Drops the layer, so the next attach makes it anew. */
    public void resetLayer() {
        layer = null;
    }

    /** Whether the history may keep a dump of this layer. */
    public boolean canDumpValue() {
        return true;
    }

    /** Whether the layer is left out of a parcel. */
    public boolean excludeInParcel() {
        return false;
    }

    /** Whether only one layer of this class exists in an editor. */
    public boolean isSingleton() {
        return false;
    }

    /** How far the editor's view scales the image down while this layer is selected. */
    public float getScaleDownFactor() {
        return 1f;
    }

    /** The canvas mode flags the layer draws with. */
    public Integer layerCanvasMode() {
        return 0;
    }

    /** Moves the layer to the top of the layer list. */
    public void bringToFront() {
    }

    private boolean inEditMode;

    /** Whether the layer's tool is open on it (a crop mask is then not drawn). */
    public boolean isInEditMode() {
        return inEditMode;
    }

    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    /** The id of the tool that edits this layer, or null. */
    public String getLayerToolId() {
        return null;
    }
}
