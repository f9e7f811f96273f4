package ly.img.android.opengl.textures;

import ly.img.android.pesdk.backend.model.chunk.ObjectPool;

/**
 * Pool of StepInfo instances created by the companion factory, with 16 passed as the pool size
 * argument.
 */
public final class StepInfoPool extends ObjectPool<StepInfo> {
  public StepInfoPool() {
    super(GlVirtualMipMapTexture$StepInfo$Companion$1.INSTANCE, 16);
  }
}
