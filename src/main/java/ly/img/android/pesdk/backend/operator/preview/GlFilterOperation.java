/*
 * Applies the filter selected in FilterSettings to the incoming texture. init creates the shape,
 * shaders and textures, and bindStateHandler supplies the settings; both must happen before
 * execute. Each execute compares the chosen filter with currentFilter, uploading a new LUT bitmap
 * when needed, and while the dirty flag is set it redraws into outputTexture with the LUT, hatch
 * or duotone shader, sizing that texture from the input. Unsupported filters leave the input
 * untouched.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.graphics.Color;
import android.opengl.GLES20;

import app.gl.effects.DuotoneShader;
import app.gl.effects.LutFilterProgram;
import app.gl.effects.SketchShader;
import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.filter.FilterAssetHatch;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.MathUtils;

import operations.FilterOperationBase;

/**
 * An operation that applies the selected LUT, hatch or duotone filter to the inputTexture
 * and renders it to a new texture that is returned.
 */
public class GlFilterOperation extends FilterOperationBase {

  public SketchShader hatchShader;
  public LutFilterProgram lutShader;
  public DuotoneShader duotoneShader;

  public FilterSettings filterSettings;

  /**
   * Filter the output was last set up for; null means pass-through.
   */
  public FilterAsset currentFilter = null;

  public GlRect shape;
  public GlFrameBufferTexture outputTexture;
  public GlImageTexture lutTexture;

  @Override
  public final void init() {
    shape = new GlRect();

    lutShader = new LutFilterProgram();
    hatchShader = new SketchShader();
    duotoneShader = new DuotoneShader();

    lutTexture = new GlImageTexture();
    // Nearest filtering stops GL from blending neighbouring LUT texels when sampling.
    lutTexture.setFilterAndWrap(
      GLES20.GL_NEAREST, GLES20.GL_NEAREST,
      GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

    outputTexture = new GlFrameBufferTexture(width, height);
    outputTexture.setFilterAndWrap(
      GLES20.GL_NEAREST, GLES20.GL_LINEAR,
      GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
  }

  @Override
  public final void bindStateHandler(StateHandler stateHandler) {
    // Must run before execute, which reads filterSettings on every call.
    filterSettings = stateHandler.getSettingsModel(FilterSettings.class);
  }

  @Override
  public final GlTexture execute(GlTexture inputTexture) {

    FilterAsset filter = filterSettings.getFilter();
    // Setup happens only when the selected filter changes; an unchanged filter skips this block.
    if (currentFilter == null || !currentFilter.equals(filter)) {
      if (filter instanceof LutColorFilterAsset) {
        currentFilter = filter;
        lutTexture.setBitmap(((LutColorFilterAsset)filter).getLutBitmap());

        dirty = true;
      } else if (filter instanceof FilterAssetHatch || filter instanceof DuotoneFilterAsset) {
        currentFilter = filter;
        dirty = true;
      } else {
        // Any other filter type clears the cache without marking dirty, so nothing is drawn and
        // the input is returned unchanged.
        currentFilter = null;
      }
    }

    if (dirty) {
      // The output framebuffer takes the input's size before it is activated and drawn into.
      outputTexture.setSizeFrom(inputTexture);

      if (currentFilter instanceof LutColorFilterAsset) {
        LutColorFilterAsset filterAsset = (LutColorFilterAsset)currentFilter;
        outputTexture.activate();

        // Read-only input switches the LUT shader to its external-input path.
        lutShader.setExternalInput(inputTexture.isReadOnly());
        shape.enable(lutShader);

        // The LUT shader receives the asset's texture size and tile layout along with the user's
        // intensity.
        lutShader.setTexRes(filterAsset.getTextureSize());
        lutShader.setHTileCount(filterAsset.getHorizontalTileCount());
        lutShader.setVTileCount(filterAsset.getVerticalTileCount());
        lutShader.setIntensity(filterSettings.getIntensity());

        lutShader.bindImage(inputTexture);
        lutShader.bindLutTexture(lutTexture);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        shape.disable();
        outputTexture.endFrameBuffer();
      } else if (currentFilter instanceof FilterAssetHatch) {
        outputTexture.activate();
        shape.enable(hatchShader);

        // uniform locations are looked up once and cached in the shader
        float delta = Math.min(width, height) / 60;
        if (hatchShader.deltaHandle == -1) {
          hatchShader.deltaHandle = hatchShader.g("delta");
        }
        // delta is the smaller side divided by 60, e.g. 18 for a 1920 by 1080 operation; width and
        // height are the operation's size, not the input texture's.
        GLES20.glUniform1f(hatchShader.deltaHandle, delta);

        if (hatchShader.widthHandle == -1) {
          hatchShader.widthHandle = hatchShader.g("width");
        }
        GLES20.glUniform1f(hatchShader.widthHandle, width);

        if (hatchShader.heightHandle == -1) {
          hatchShader.heightHandle = hatchShader.g("height");
        }
        GLES20.glUniform1f(hatchShader.heightHandle, height);

        if (hatchShader.imageHandle == -1) {
          hatchShader.imageHandle = hatchShader.g("u_image");
        }
        // The input is bound to texture unit 0 for the u_image sampler.
        inputTexture.bindTexture(hatchShader.imageHandle, GLES20.GL_TEXTURE0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        shape.disable();
        outputTexture.endFrameBuffer();
      } else if (currentFilter instanceof DuotoneFilterAsset) {
        DuotoneFilterAsset filterAsset = (DuotoneFilterAsset)currentFilter;

        int darkColor = filterAsset.getDarkColor();
        int brightColor = filterAsset.getLightColor();
        outputTexture.activate();

        duotoneShader.setExternalInput(inputTexture.isReadOnly());
        shape.enable(duotoneShader);

        // Settings intensity in 0..1 is remapped onto -1..1 before reaching the duotone shader.
        float intensity = MathUtils.mapRange(filterSettings.getIntensity(), 0, 1, -1f, 1f);
        duotoneShader.setIntensity(intensity);

        if (duotoneShader.lightColorHandle == -1) {
          duotoneShader.lightColorHandle = duotoneShader.g("u_light");
        }
        // Colour channels become 0..1 floats in RGBA order: 0xFF336699 gives 0.2, 0.4, 0.6, 1.0.
        GLES20.glUniform4f(duotoneShader.lightColorHandle,
          Color.red(brightColor) / 255f,
          Color.green(brightColor) / 255f,
          Color.blue(brightColor) / 255f,
          Color.alpha(brightColor) / 255f);

        if (duotoneShader.darkColorHandle == -1) {
          duotoneShader.darkColorHandle = duotoneShader.g("u_dark");
        }
        GLES20.glUniform4f(duotoneShader.darkColorHandle,
          Color.red(darkColor) / 255f,
          Color.green(darkColor) / 255f,
          Color.blue(darkColor) / 255f,
          Color.alpha(darkColor) / 255f);

        duotoneShader.bindImage(inputTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        shape.disable();
        outputTexture.endFrameBuffer();
      }
    }

    // The filtered texture is returned only while a supported filter is selected.
    return currentFilter != null ? outputTexture : inputTexture;
  }
}
