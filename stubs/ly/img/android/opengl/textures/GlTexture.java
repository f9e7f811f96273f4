/*
 * Stand-in for the photo editor SDK's GL texture (the SDK is not served and the class is not in the tree;
 * the tree also names it by the obfuscated k_2): a texture of the current GL context, made at its first
 * use (prepare, which calls allocate), bound to a texture unit for a sampler uniform with its filters and
 * wraps, deleted when released; its version is raised each time its content changes. A read-only texture
 * is one fed from outside (an external OES texture), which programs sample as such and never render into.
 * Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.textures;

import android.opengl.GLES20;
import ly.img.android.opengl.canvas.GlObject;

public class GlTexture extends GlObject {
    protected int textureTarget;
    protected int textureHandle;
    protected int minFilter = GLES20.GL_LINEAR, magFilter = GLES20.GL_LINEAR;
    protected int wrapS = GLES20.GL_CLAMP_TO_EDGE, wrapT = GLES20.GL_CLAMP_TO_EDGE;
    private boolean allocated;
    public int version;

    public GlTexture() {
        this(GLES20.GL_TEXTURE_2D);
    }

    public GlTexture(int target) {
        textureTarget = target;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public final int getTextureHandle() {
        return textureHandle;
    }

    public boolean isReadOnly() {
        return false;
    }

    /** The filters and wraps the texture is sampled with, set when it is bound. */
    public void setFilterAndWrap(int minFilter, int magFilter, int wrapS, int wrapT) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        this.wrapS = wrapS;
        this.wrapT = wrapT;
    }

    /** The filter the texture is made smaller with (a mip-map one samples its levels). */
    public void setFilter(int minFilter) {
        this.minFilter = minFilter;
    }

    /** Makes the texture's GL objects once, before the first use in a context. */
    public final void prepare() {
        if (!allocated) {
            allocated = true;
            allocate(0);
        }
    }

    /** Makes the texture's GL objects; a subclass adds what it needs beside the texture. */
    public void allocate(int maxSamples) {
        allocateTexture(minFilter, magFilter, wrapS, wrapT);
    }

    /** Makes the texture (once) and binds it with the given filters and wraps. */
    public void allocateTexture(int minFilter, int magFilter, int wrapS, int wrapT) {
        setFilterAndWrap(minFilter, magFilter, wrapS, wrapT);
        if (textureHandle == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureHandle = ids[0];
        }
        GLES20.glBindTexture(textureTarget, textureHandle);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, wrapS);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, wrapT);
    }

    public final void markUpdated() {
        version++;
    }

    public void bindTexture(int uniformLocation, int textureUnit) {
        prepare();
        GLES20.glActiveTexture(textureUnit);
        GLES20.glBindTexture(textureTarget, textureHandle);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, wrapS);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, wrapT);
        GLES20.glUniform1i(uniformLocation, textureUnit - GLES20.GL_TEXTURE0);
    }

    @Override
    protected void onRebound() {
        textureHandle = 0;
        allocated = false;
    }

    @Override
    public void onRelease() {
        if (textureHandle != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureHandle}, 0);
            textureHandle = 0;
        }
        allocated = false;
    }
}
