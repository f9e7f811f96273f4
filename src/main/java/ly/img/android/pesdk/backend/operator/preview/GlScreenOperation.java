package ly.img.android.pesdk.backend.operator.preview;

import android.opengl.GLES20;

import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;

import operations.FilterOperationBase;

/**
 * This is the base class for operations that draw the screen.
 * This base implementation allows to decide if you render to the screen of to a texture.
 *
 * @see GlCameraDrawOperation
 */
public abstract class GlScreenOperation extends FilterOperationBase {
  public GlFrameBufferTexture screenTexture;
  public boolean renderDirect;
  private int screenTextureWidth;
  private int screenTextureHeight;

  @Override
  public final GlTexture execute(GlTexture inputTexture) {
    // Direct mode draws straight to the screen and returns null.
    if (renderDirect) {
      return drawScreen(inputTexture, false, null);
    } else {
      // The screen texture is allocated once and reused while the size stays the same.
      if (screenTexture == null || screenTextureWidth != width || screenTextureHeight != height) {
        screenTexture = new GlFrameBufferTexture(width, height);
        screenTextureWidth = width;
        screenTextureHeight = height;
        screenTexture.setFilterAndWrap(
          GLES20.GL_NEAREST, GLES20.GL_LINEAR,
          GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
      }

      return drawScreen(inputTexture, true, screenTexture);
    }
  }

  /**
   * draw to the screen texture here.
   * If {@code renderToTexture} is true you have to activate the
   * given {@code screenFrameBuffer} first.
   *
   * @param inputTexture     the texture from the previous Step
   * @param renderToTexture  a bool if you need to draw to a new texture DO NOT CHANGE
   *                         THIS BOOL!!!
   * @param screenFrameBuffer the screen texture that you need if {@code renderToTexture} is true
   * @return the screenFrameBuffer render has done, if {@code renderToTexture} is false
   * return null
   */
  public abstract GlFrameBufferTexture drawScreen(
    GlTexture inputTexture,
    boolean renderToTexture,
    GlFrameBufferTexture screenFrameBuffer);
}
