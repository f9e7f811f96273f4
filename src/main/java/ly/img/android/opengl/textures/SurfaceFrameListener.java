package ly.img.android.opengl.textures;

import android.graphics.SurfaceTexture;

/**
 * Frame callbacks only read GlVideoTexture.frameAvailableState; nothing is updated or signalled
 * from here.
 */
public final class SurfaceFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only reads the static state of GlVideoTexture; no per-frame work is done here.
        int state = GlVideoTexture.frameAvailableState;
    }
}
