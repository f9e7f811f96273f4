/*
 * Stand-in for the photo editor SDK's list of layer settings (not served, not in the tree): the layer
 * selected in the editor, whose scale-down factor the editor's view uses; a change dispatches
 * SELECTED_LAYER. It keeps the editor image's native rect (EditorShowState's) that its layers are placed in,
 * and the layers the tools add (a text), the last one over the others; a change of the list dispatches LAYER_LIST;
 * the preview's background colour (BACKGROUND_COLOR), handed to the preview once the editor starts (initBackground).
 * In a parcel (ParcelCreator kind 15) go its layers (those not excluded), the selected one's place and the colour.
 */
package ly.img.android.pesdk.backend.model.state;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;

public class LayerListSettings extends ImglySettings {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LayerListSettings> CREATOR = new ParcelCreator(15);

    public static final String SELECTED_LAYER = "LayerListSettings.SELECTED_LAYER";
    public static final String LAYER_LIST = "LayerListSettings.LAYER_LIST";

    private final List<AbsLayerSettings> layers = new ArrayList<>();

    private volatile AbsLayerSettings selected;

    public LayerListSettings() {
        super();
    }

    /** Read back as written: the settings' state, the layers, the selected one's place (-1: none), the colour. */
    public LayerListSettings(Parcel parcel) {
        super(parcel);
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            layers.add(parcel.readParcelable(AbsLayerSettings.class.getClassLoader()));
        }
        int selectedIndex = parcel.readInt();
        selected = selectedIndex >= 0 ? layers.get(selectedIndex) : null;
        backgroundColor = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        List<AbsLayerSettings> kept = new ArrayList<>();
        acquireLayerReadLock();
        try {
            for (AbsLayerSettings layer : layers) {
                if (!layer.excludeInParcel()) {
                    kept.add(layer);
                }
            }
        } finally {
            releaseLayerReadLock();
        }
        dest.writeInt(kept.size());
        for (AbsLayerSettings layer : kept) {
            dest.writeParcelable(layer, flags);
        }
        dest.writeInt(kept.indexOf(selected));
        dest.writeInt(backgroundColor);
    }

    /** The editor started: the preview takes the background colour. */
    public void initBackground() {
        dispatchEvent(BACKGROUND_COLOR);
    }

    private final java.util.concurrent.locks.ReentrantReadWriteLock layerLock = new java.util.concurrent.locks.ReentrantReadWriteLock();

    /** Held while the list is read through (the export's layer pass); adds, removes and moves wait for it. */
    public void acquireLayerReadLock() {
        layerLock.readLock().lock();
    }

    public void releaseLayerReadLock() {
        layerLock.readLock().unlock();
    }

    /** The layers, the lowest first; read while holding the read lock. */
    public List<AbsLayerSettings> getLayerSettingsList() {
        return layers;
    }

    public AbsLayerSettings getSelected() {
        return selected;
    }

    public void setSelected(AbsLayerSettings layer) {
        if (selected != layer) {
            selected = layer;
            dispatchEvent(SELECTED_LAYER);
        }
    }

    public void addLayer(AbsLayerSettings layer) {
        layerLock.writeLock().lock();
        try {
            layers.add(layer);
        } finally {
            layerLock.writeLock().unlock();
        }
        dispatchEvent(LAYER_LIST);
    }

    public void addAndSelectLayer(AbsLayerSettings layer) {
        addLayer(layer);
        setSelected(layer);
    }

    /** Takes the layer out of the list; a selected one is deselected first. */
    public void removeLayer(AbsLayerSettings layer) {
        if (selected == layer) {
            setSelected(null);
        }
        boolean removed;
        layerLock.writeLock().lock();
        try {
            removed = layers.remove(layer);
        } finally {
            layerLock.writeLock().unlock();
        }
        if (removed) {
            dispatchEvent(LAYER_LIST);
        }
    }

    /** Whether the layer is in the list. */
    public boolean hasLayer(AbsLayerSettings layer) {
        acquireLayerReadLock();
        try {
            return layers.contains(layer);
        } finally {
            releaseLayerReadLock();
        }
    }

    /** Whether the layer is the last added, drawn over the others. */
    public boolean isLayerAtTop(AbsLayerSettings layer) {
        acquireLayerReadLock();
        try {
            return !layers.isEmpty() && layers.get(layers.size() - 1) == layer;
        } finally {
            releaseLayerReadLock();
        }
    }

    /** Moves the layer over the others. */
    public void bringLayerToFront(AbsLayerSettings layer) {
        boolean moved;
        layerLock.writeLock().lock();
        try {
            moved = layers.remove(layer);
            if (moved) {
                layers.add(layer);
            }
        } finally {
            layerLock.writeLock().unlock();
        }
        if (moved) {
            dispatchEvent(LAYER_LIST);
        }
    }

    public static final String BACKGROUND_COLOR = "LayerListSettings.BACKGROUND_COLOR";

    private int backgroundColor = android.graphics.Color.BLACK;

    /** The colour the preview shows around the image. */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        if (backgroundColor != color) {
            backgroundColor = color;
            dispatchEvent(BACKGROUND_COLOR);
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
