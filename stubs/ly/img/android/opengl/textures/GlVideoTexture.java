/*
 * Stand-in for the photo editor SDK's video texture (not served; its frame decoding,
 * GlVideoTexturePresentVideoFrame1, waits in src/left-out): an external (OES) texture of a video's
 * frames, their size and the rotation they are shown at, and the state of frame delivery its frame
 * listener reads.
 */
package ly.img.android.opengl.textures;

import android.opengl.GLES11Ext;

public class GlVideoTexture extends GlTexture {
    public static volatile int frameAvailableState;
    public int textureWidth;
    public int textureHeight;
    public int rotation;

    public GlVideoTexture() {
        super(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    public int rotation() {
        return rotation;
    }

    @Override
    public int getWidth() {
        return textureWidth;
    }

    @Override
    public int getHeight() {
        return textureHeight;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }
}
