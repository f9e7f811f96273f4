package ly.img.android.pesdk.backend.operator.preview;

import android.opengl.GLES20;
import android.util.Log;

import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.MathUtils;

/**
 * This operation draw a rectangle to the screen with the video input.
 */
public class GlCameraDrawOperation extends GlScreenOperation {
  /**
   * Clip-space corners in triangle strip order: top-left, bottom-left, top-right, bottom-right.
   */
  public final float[] vertices = new float[8];
  /**
   * Interleaved per vertex as x, y, u, v; v runs downward, so texture row 0 lands at the top.
   */
  public final float[] textureCoords = new float[]{
    -1, 1, 0, 0,
    -1, -1, 0, 1,
    1, 1, 1, 0,
    1, -1, 1, 1,
  };
  public GlRect shape;
  public GlProgramShapeDraw shader;

  @Override
  public final void init() {
    shape = new GlRect(textureCoords, false);
    shader = new GlProgramShapeDraw();
  }

  @Override
  public final GlFrameBufferTexture drawScreen(
    GlTexture inputTexture,
    boolean renderToTexture,
    GlFrameBufferTexture screenFrameBuffer) {

    // The target framebuffer must be bound before any drawing so the quad lands in the texture.
    if (renderToTexture) {
      screenFrameBuffer.activate();
    }

    shader.setExternalInput(inputTexture.isReadOnly());

    // prepare Buffer --------
    vertices[0] = -1;
    vertices[1] = 1;
    vertices[2] = -1;
    vertices[3] = -1;
    vertices[4] = 1;
    vertices[5] = 1;
    vertices[6] = 1;
    vertices[7] = -1;

    // Only the position slots (x, y at stride 4) are rewritten; the texture coordinates stay as
    // initialised.
    textureCoords[0] = -1;
    textureCoords[1] = 1;
    textureCoords[4] = -1;
    textureCoords[5] = -1;
    textureCoords[8] = vertices[4];
    textureCoords[9] = vertices[5];
    textureCoords[12] = 1;
    textureCoords[13] = -1;

    // upload the new vertex data into the shape
    if (shape.isStatic) {
      // A static shape should not get new vertex data; the error is logged and the shape made dynamic so
      // the upload continues.
      Log.e("OpenGl", "Do not change the vertices data of an static GlShape! " + MathUtils.callerTrace(1));
      shape.isStatic = false;
    }
    shape.setVertices(textureCoords);
    shape.enable(shader);

    shader.setTexture(inputTexture);
    // Four vertices as a triangle strip draw the full-screen quad.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

    shape.disable();

    // Returns the filled framebuffer only when rendering to a texture; direct screen drawing
    // returns null.
    if (renderToTexture) {
      screenFrameBuffer.endFrameBuffer();
      return screenFrameBuffer;
    }

    return null;
  }

  @Override
  public final void bindStateHandler(StateHandler handler) {}
}
