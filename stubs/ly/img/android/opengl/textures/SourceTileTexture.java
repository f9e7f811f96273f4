/*
 * Stand-in for the photo editor SDK's source tile texture (part of its renderer, not served, not in the tree): the
 * loaded image drawn region by region into a frame buffer. A draw decodes the image, uploads it to a texture and
 * draws the region (in the image's pixels) over the target, flipped for an export; none while no image decodes.
 * A new source tells the dirty callback. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.textures;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public final class SourceTileTexture {
    private ImageSource source;
    public Function0<Unit> dirtyCallback;

    public ImageSource getSource() {
        return source;
    }

    public void setSource(ImageSource source) {
        this.source = source;
        if (dirtyCallback != null) {
            dirtyCallback.invoke();
        }
    }

    public boolean draw(MultiRect region, GlFrameBufferTexture target, boolean flip) {
        ImageSource image = source;
        Bitmap bitmap = image == null ? null : image.getBitmap();
        if (bitmap == null) {
            return false;
        }
        GlTexture texture = new GlTexture();
        texture.allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        target.drawTile(texture, region, bitmap.getWidth(), bitmap.getHeight(), 0, flip, 0);
        texture.onRelease();
        bitmap.recycle();
        return true;
    }
}
