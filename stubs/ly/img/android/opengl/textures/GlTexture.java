/*
 * Stand-in for the photo editor SDK's GL texture (the SDK is not served and the class is not in the tree;
 * the tree also names it by the obfuscated k_2): a texture of the current GL context, bound to a texture
 * unit for a sampler uniform, with its filters and wraps. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.textures;

import android.opengl.GLES20;

public class GlTexture {
    protected int textureTarget = GLES20.GL_TEXTURE_2D;
    protected int textureHandle;
    private int minFilter = GLES20.GL_LINEAR, magFilter = GLES20.GL_LINEAR;
    private int wrapS = GLES20.GL_CLAMP_TO_EDGE, wrapT = GLES20.GL_CLAMP_TO_EDGE;

    /** The filters and wraps the texture is sampled with, set when it is bound. */
    public void setFilterAndWrap(int minFilter, int magFilter, int wrapS, int wrapT) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        this.wrapS = wrapS;
        this.wrapT = wrapT;
    }

    public void bindTexture(int uniformLocation, int textureUnit) {
        GLES20.glActiveTexture(textureUnit);
        GLES20.glBindTexture(textureTarget, textureHandle);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, wrapS);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, wrapT);
        GLES20.glUniform1i(uniformLocation, textureUnit - GLES20.GL_TEXTURE0);
    }
}
