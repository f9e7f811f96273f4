/*
 * Stand-in for the photo editor SDK's preview view (not served, not in the tree): the GL surface the editor's
 * preview is shown on, with the editor's show state; it draws nothing here (Robolectric has no GL). While the editor
 * is not paused (attached) a render asks its render thread for a frame (a forced one always), with the image's
 * matrix, the background colour and the video's frame rate it was last given; the layers of the layer list are
 * attached to it while they are in the list. It is the render target an operation chain redraws when an operation
 * turns dirty (R8's views/c_2).
 */
package ly.img.android.pesdk.backend.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import editor.EditorSurfaceView;
import ly.img.android.pesdk.backend.layer.base.LayerControl;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.operator.operations.RenderTarget;

public abstract class PreviewView2 extends EditorSurfaceView implements RenderTarget {
    public boolean attached = true;
    public final TransformMatrix currentImageMatrix = TransformMatrix.obtainPermanent();
    public int glBackgroundColor = Color.BLACK;
    public float frameRate;
    private final List<LayerControl> layers = new ArrayList<>();

    public PreviewView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void render(boolean force) {
        if (attached || force) {
            scheduleRender(false);
        }
    }

    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

    /** Attaches the layers new to the layer list and detaches those gone from it. */
    public void updateLayerList() {
        LayerListSettings layerList = getStateHandler().getStateModel(LayerListSettings.class);
        List<LayerControl> current = new ArrayList<>();
        layerList.acquireLayerReadLock();
        try {
            for (AbsLayerSettings settings : layerList.getLayerSettingsList()) {
                LayerControl layer = settings.getLayer();
                if (layer != null) {
                    current.add(layer);
                }
            }
        } finally {
            layerList.releaseLayerReadLock();
        }
        for (LayerControl layer : layers) {
            if (!current.contains(layer)) {
                layer.isActive();
            }
        }
        for (LayerControl layer : current) {
            if (!layers.contains(layer)) {
                layer.isReady();
            }
        }
        layers.clear();
        layers.addAll(current);
    }
}
