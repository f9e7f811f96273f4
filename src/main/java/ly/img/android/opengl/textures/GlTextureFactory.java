package ly.img.android.opengl.textures;

import android.opengl.GLES20;

public final class GlTextureFactory {
    public static final GlTextureFactory INSTANCE = new GlTextureFactory();

    /**
     * Creates an image texture with linear filtering and edge clamping.
     */
    public static GlImageTexture createTexture() {
        GlImageTexture texture = new GlImageTexture();
        // Linear filtering for both min and mag, and clamping on both axes, so samples never wrap
        // to the opposite edge.
        texture.setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
        return texture;
    }
}
