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
        FrameAsset config = this.layer.getSettings().getFrameConfig();
        FrameGlLayer frameLayer = this.layer;
        frameLayer.setFrameAsset(config);
        frameLayer.updateFrameBitmap(config, null);
        this.layer.q();
    }
}
