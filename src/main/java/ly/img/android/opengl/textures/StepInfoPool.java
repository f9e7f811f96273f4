/*
 * Object pool for StepInfo, built with GlVirtualMipMapTextureStepInfoCompanion1.INSTANCE and 16;
 * obtain casts the pooled object to StepInfo.
 */
package ly.img.android.opengl.textures;

import ly.img.android.pesdk.backend.model.chunk.ObjectPool;

public final class StepInfoPool extends ObjectPool {
  public StepInfoPool() {
    super(GlVirtualMipMapTextureStepInfoCompanion1.INSTANCE, 16);
  }

  @Override
  public StepInfo obtain() {
    return (StepInfo) super.obtain();
  }
}
