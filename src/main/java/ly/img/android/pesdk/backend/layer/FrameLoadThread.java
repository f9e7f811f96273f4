package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.utils.NamedThread;

public final class FrameLoadThread extends NamedThread {
    public final FrameGlLayer layer;

    public FrameLoadThread(FrameGlLayer frameLayer) {
        super("FrameLoad");
        this.layer = frameLayer;
    }

    @Override
    public final synchronized void run() {
        FrameGlLayer frameLayer = this.layer;
        // Loaders take turns on the layer and read the config inside, so the one that runs last
        // applies the newest frame and an older load cannot overwrite it.
        synchronized (frameLayer) {
            FrameAsset config = frameLayer.getSettings().getFrameConfig();
            frameLayer.setFrameAsset(config);
            frameLayer.updateFrameBitmap(config, null);
        }
        this.layer.q();
    }
}
