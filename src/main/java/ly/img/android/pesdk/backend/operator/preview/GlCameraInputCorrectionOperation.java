/*
 * Feeds each camera frame into the render chain in two passes. execute sizes inputTexture to the
 * camera's default preview size and draws the frame there fitted into 80% of the operation's area,
 * then draws the full frame into a small square outputTexture published through RoxLoadOperation's
 * preview holder. Rotation, facing and aspect ratio come from the CameraController fetched in
 * init, and geometry is rebuilt only when one of them changes.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLES20;

import ly.img.android.camera.CameraPreviewSize;
import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.camera.CameraController;
import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast;
import ly.img.android.pesdk.backend.model.chunk.RectPool;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.operations.RoxLoadOperation;

import operations.FilterOperationBase;

import editor.img.android.SdkContext;

import ly.img.android.opengl.programs.GlProgramShapeDraw;

/**
 * This operation provides video input from the camera to the {@link RoxLoadOperation}
 * and is rendering this in a rectangle to the preview screen.<br>
 */
public class GlCameraInputCorrectionOperation extends FilterOperationBase {
  public static final float[] DEFAULT_COORDS = {
    0, 0,
    0, 1,
    1, 0,
    1, 1
  };

  /**
   * Resized every frame to the camera preview size; holds the fitted preview and is what execute
   * returns.
   */
  public GlFrameBufferTexture inputTexture;
  /**
   * Square thumbnail target that receives the whole frame each execute and is handed to
   * RoxLoadOperation.
   */
  public GlFrameBufferTexture outputTexture;
  public GlRect previewShape;
  public GlRect textureShape;
  public GlProgramShapeDraw shader;

  public final float[] vertices = new float[]{
    -1, 1,
    -1, -1,
    1, 1,
    1, -1
  };
  public final float[] textureCoords = new float[]{
    0, 0,
    0, 1,
    1, 0,
    1, 1
  };

  public final Matrix matrix = new Matrix();


  /**
   * rotation, aspectRatio and frontFacing record what the current geometry was built for;
   * aspectRatio starts at -1, which no positive ratio equals, so the first execute builds it.
   */
  public int rotation = -1;

  public float aspectRatio = -1;
  public boolean frontFacing = false;
  public final float inset_x = 0.80F;
  public final float inset_y = 0.80F;

  public final float w_scale = 1F;
  public final float h_scale = 1F;

  public CameraController cameraController;

  @Override
  public final void init() {
    Context context = SdkContext.getContext();
    synchronized (CameraController.class) {
      cameraController = CameraController.sharedHelper.f(context);
    }

    previewShape = new GlRect();
    shader = new GlProgramShapeDraw();
    textureShape = new GlRect();

    inputTexture = new GlFrameBufferTexture(width, height);
    inputTexture.allocateTexture(
      GLES20.GL_LINEAR, GLES20.GL_LINEAR,
      GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

    // 72 density-independent pixels in pixels: at density 2.625 this is 189, giving a 189 by 189
    // texture.
    float outputTextureSize = 72 * SdkContext.getResources().getDisplayMetrics().density;
    int outputTextureWidth = Math.round(outputTextureSize);
    int outputTextureHeight = Math.round(outputTextureSize);

    outputTexture =
      new GlFrameBufferTexture(outputTextureWidth, outputTextureHeight);

    // Sets the same parameters on outputTexture as on inputTexture.
    outputTexture.allocateTexture(
      GLES20.GL_LINEAR, GLES20.GL_LINEAR,
      GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
  }

  /**
   * The parameter named outputTexture is the incoming camera texture and shadows the field, which
   * is reached only as this.outputTexture inside this method.
   */
  @Override
  public final GlTexture execute(GlTexture outputTexture) {

    CameraPreviewSize cameraPreviewSize;
    synchronized (cameraController) {
      cameraPreviewSize = cameraController.defaultSize;
    }
    int cameraPreviewSize_width = cameraPreviewSize.width;
    int cameraPreviewSize_height = cameraPreviewSize.height;

    inputTexture.setSize(cameraPreviewSize_width, cameraPreviewSize_height);
    inputTexture.activate();
    if (outputTexture.isReadOnly()) {
      shader.setExternalInput(true);
    }


    int rotation = cameraController.rotation;

    float aspectRatio = (float)cameraPreviewSize_width / cameraPreviewSize_height;

    boolean isFrontFacing = cameraController.cameraFacing == CameraFacing.FRONT;

    if (this.aspectRatio != aspectRatio || this.rotation != rotation || this.frontFacing != isFrontFacing) {
      this.frontFacing = isFrontFacing;
      // create preview -----
      this.aspectRatio = aspectRatio;
      this.rotation = rotation;

      // Coordinates are reset to the defaults first so rotations and flips never pile up across
      // rebuilds.
      System.arraycopy(DEFAULT_COORDS, 0, textureCoords, 0, DEFAULT_COORDS.length);
      matrix.reset();
      matrix.postRotate(rotation, 0.5f, 0.5f);
      // Back cameras get a vertical flip about the centre: with rotation 0, (0,0) maps to (0,1)
      // and (1,1) to (1,0); front cameras keep the rotated coordinates.
      matrix.postScale(1f, isFrontFacing ? 1 : -1, 0.5f, 0.5f);
      matrix.mapPoints(textureCoords);

      RelativeRectFast r =
        RelativeRectFast.getRelativeRectCenterInside(
          cameraPreviewSize_width * w_scale, cameraPreviewSize_height * h_scale,
          this.width * inset_x, this.height * inset_y);

      // The -1..1 area is clip space, so the fitted rectangle comes out directly in vertex
      // coordinates.
      Rect area = RectPool.obtain(-1, -1, 1, 1);
      MultiRect multiRect = r.obtainMultiRect(area);
      RectPool.recycle(area);

      // Corners follow the same pattern as the texture coordinates, so each vertex pairs with its
      // matching texture corner.
      vertices[0] = multiRect.getLeft();
      vertices[1] = multiRect.getBottom();

      vertices[2] = multiRect.getLeft();
      vertices[3] = multiRect.getTop();

      vertices[4] = multiRect.getRight();
      vertices[5] = multiRect.getBottom();

      vertices[6] = multiRect.getRight();
      vertices[7] = multiRect.getTop();

      multiRect.recycle();

      previewShape.setVertices(vertices, textureCoords);
      // The thumbnail covers the whole viewport but shares the rotated texture coordinates, so
      // both outputs have the same orientation.
      textureShape.setVertices(GlRect.VIEWPORT_CORNERS, textureCoords);
    }

    // render to preview surface -----
    previewShape.enable(shader);
    // Draws into inputTexture, whose framebuffer was activated above, so the fitted preview lands
    // there.
    shader.setTexture(outputTexture);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    previewShape.disable();
    inputTexture.endFrameBuffer();

    // render to the filter input surface -----
    this.outputTexture.activate();
    textureShape.enable(shader);
    shader.setTexture(outputTexture);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    textureShape.disable();
    this.outputTexture.endFrameBuffer();


    RoxLoadOperation.previewTextureHolder.setValue(RoxLoadOperation.Companion, null, this.outputTexture);

    // The fitted preview, not the thumbnail, continues down the chain.
    return inputTexture;
  }

  @Override
  public final void bindStateHandler(StateHandler handler) {}
}
