/*
 * Stand-in for the photo editor SDK's texture fed through a Surface (not served, not in the tree): its
 * size (set anew for new content), the Surface that content is drawn into (none until a GL context attaches one; Robolectric has no
 * GL, so none here) and the flags and version that tell the renderer new content was posted. It is an
 * external (OES) texture, read-only to the programs that sample it.
 */
package ly.img.android.opengl.textures;

import android.opengl.GLES11Ext;
import android.view.Surface;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseSurfaceTexture extends GlTexture {
    public int width;
    public int height;
    public Surface surface;
    public final AtomicBoolean updated = new AtomicBoolean(false);
    public final AtomicBoolean dirtyFlag = new AtomicBoolean(false);
    public volatile int version;

    public BaseSurfaceTexture(int width, int height) {
        super(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        this.width = width;
        this.height = height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }
}
