/*
 * Binds a fixed set of eight framebuffer textures to consecutive GL texture units and hands their
 * unit numbers to a shader sampler array. The constructor allocates all eight textures up front,
 * so binding never creates GL objects. How many of them are bound depends on textureCount, which
 * bindTextureUnits reads through getTextureCount. Unit slots past that count are padded with the
 * last bound unit before the whole eight-entry array is uploaded, so a program can always index
 * all eight samplers.
 */
package ly.img.android.opengl.textures;

import android.opengl.GLES20;

import java.util.ArrayList;

import ly.img.android.opengl.canvas.GlClearScissor;
import ly.img.android.opengl.canvas.GlCanvas;
import ly.img.android.opengl.canvas.GlObject;
import ly.img.android.opengl.canvas.GlUtils;
import ly.img.android.opengl.programs.GlProgramShapeDraw;

public final class MultiTextureBinder extends GlObject {

  /** How a program samples the levels: the one level whose size fits the detail asked. */
  public enum VirtualTextureType { TEXTURE_CHOICE }

  public int sourceWidth, sourceHeight;
  public float scaleX, scaleY;
  public int unitOffset;
  public int textureCount;
  public int maxUnits;

  public final GlProgramShapeDraw state;
  public final ArrayList<GlFrameBufferTexture> textures;
  public final GlCanvas program;
  public final int[] textureIds;
  public final int[] unitIndices;

  public MultiTextureBinder() {
    state = new GlProgramShapeDraw();
    ArrayList<GlFrameBufferTexture> textures = new ArrayList<>(8);
    for (int i = 0; i < 8; i++) {
      GlFrameBufferTexture texture = new GlFrameBufferTexture(1, 1);
      // Each texture starts at 1x1 with linear filtering and clamp-to-edge wrapping, so samples
      // outside its area repeat the border texel instead of wrapping around.
      texture.allocateTexture(
          GLES20.GL_LINEAR,
          GLES20.GL_LINEAR,
          GLES20.GL_CLAMP_TO_EDGE,
          GLES20.GL_CLAMP_TO_EDGE
      );
      textures.add(texture);
    }
    this.textures = textures;
    this.program = new GlCanvas(GlClearScissor.DEFAULT, true);
    int[] ids = new int[32];
    for (int index = 0; index < 32; index++) {
      ids[index] = 0;
    }
    this.textureIds = ids;
    int[] indices = new int[8];
    for (int index = 0; index < 8; index++) {
      indices[index] = 0;
    }
    this.unitIndices = indices;
    this.scaleX = 1.0f;
    this.scaleY = 1.0f;
  }

  @Override
  public void onRelease() {
  }

  // startUnit is not used; units always start at GL_TEXTURE0.
  public final void bindTextureUnits(int uniformLocation, int startUnit) {
    int textureCount = getTextureCount();
    // Texture i is bound to unit GL_TEXTURE0 + i, so unitIndices[i] ends up equal to i. A
    // textureCount above 8 would read past the eight textures and throw.
    for (int index = 0; index < textureCount; index++) {
      GlFrameBufferTexture glFrameBufferTexture = this.textures.get(index);
      int unit = GLES20.GL_TEXTURE0 + index;
      GLES20.glActiveTexture(unit);
      GLES20.glBindTexture(glFrameBufferTexture.textureTarget, glFrameBufferTexture.getTextureHandle());
      GlUtils.checkGlError();
      this.unitIndices[index] = unit - GLES20.GL_TEXTURE0;
    }
    int textureCount2 = getTextureCount();
    int count = 8;
    // Fills the unused slots with the last bound unit so that no entry in the eight-sampler array
    // points at an unbound unit. For example, with textureCount 3 the array becomes
    // 0,1,2,2,2,2,2,2.
    for (int index = textureCount2; index < count; index++) {
      this.unitIndices[index] = this.unitIndices[getTextureCount() - 1];
    }
    // All eight entries are uploaded in one call, so uniformLocation is expected to address an int
    // or sampler array uniform.
    GLES20.glUniform1iv(uniformLocation, count, this.unitIndices, 0);
  }

  public final int getTextureCount() {
    // The count is clamped to at least 1, so texture 0 is bound even when textureCount is 0 or
    // negative, and the padding loop always has a valid last index.
    return Math.max(this.textureCount, 1);
  }
}
