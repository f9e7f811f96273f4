/*
 * Stand-in for the photo editor SDK's image texture (the SDK is not served and the class is not in the
 * tree; the tree also names it by the obfuscated g_2): a GlTexture that holds an image uploaded from a
 * Bitmap, here the LUT that LutFilterProgram binds.
 */
package ly.img.android.opengl.textures;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public class GlImageTexture extends GlTexture {
    private int width, height;

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /** Uploads the image into the texture (made first if needed). */
    public void setBitmap(Bitmap bitmap) {
        allocateTexture(minFilter, magFilter, wrapS, wrapT);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        markUpdated();
    }
}
