/*
 * Describes one step of reading a region out of a source texture. It holds the region rect, a
 * target resolution, border offsets in pixels and as fractions, and a sample factor. Instances are
 * pooled: one is obtained from the shared pool and filled, and recycle hands it back, at which
 * point onRecycle clears it for reuse. Equality and hashing cover every data field but not
 * alsoRecyclable.
 */
package ly.img.android.opengl.textures;

import java.util.Objects;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Recyclable;

/**
 * Use for describing the getting region of the origin texture to create the new off screen textures.
 */
public final class StepInfo implements Recyclable {
  /**
   * There is a single pool for the whole class, and recycle always returns instances to it.
   */
  public static final StepInfoPool pool = new StepInfoPool();
  /**
   * Holds an extra Recyclable reached through the Recyclable interface. onRecycle leaves it
   * untouched, and equals and hashCode ignore it.
   */
  public Recyclable alsoRecyclable;

  @Override
  public final Recyclable getAlsoRecyclable() {
    return alsoRecyclable;
  }

  @Override
  public final void setAlsoRecyclable(Recyclable recyclable) {
    alsoRecyclable = recyclable;
  }

  /**
   * The region is final and created once per instance, so recycling resets it in place instead of
   * replacing it.
   */
  public final MultiRect region;
  public int xRes;
  public int yRes;
  public int offsetTop;
  public int offsetLeft;
  public int offsetRight;
  public int offsetBottom;
  public float relativeOffsetTop;
  public float relativeOffsetLeft;
  public float relativeOffsetRight;
  public float relativeOffsetBottom;
  /**
   * Defaults to 1, not 0, both in the constructor and in onRecycle.
   */
  public float sourceSample;

  @Override
  public final void recycle() {
    // Passes this instance to the shared pool, from which obtain may later return it again.
    pool.recycle(this);
  }

  @Override
  public final void onRecycle() {
    // xRes and yRes are not cleared here, so code that takes an instance from the pool must set
    // them itself rather than assume they are 0.
    region.reset();
    relativeOffsetTop = relativeOffsetLeft = relativeOffsetRight = relativeOffsetBottom = 0f;
    offsetTop = offsetLeft = offsetRight = offsetBottom = 0;
    sourceSample = 1f;
  }

  public StepInfo() {
    region = MultiRect.obtainEmpty();
    sourceSample = 1f;
  }

  @Override
  public final String toString() {
    return "StepInfo(" +
        "region=" + region +
        ", xRes=" + xRes +
        ", yRes=" + yRes +
        ", offsetTop=" + offsetTop +
        ", offsetLeft=" + offsetLeft +
        ", offsetRight=" + offsetRight +
        ", offsetBottom=" + offsetBottom +
        ", relativeOffsetTop=" + relativeOffsetTop +
        ", relativeOffsetLeft=" + relativeOffsetLeft +
        ", relativeOffsetRight=" + relativeOffsetRight +
        ", relativeOffsetBottom=" + relativeOffsetBottom +
        ", sourceSample=" + sourceSample +
        ')';
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StepInfo)) {
      return false;
    }
    StepInfo stepInfo = (StepInfo) other;
    // The region is compared with MultiRect's own equals. The remaining checks return false at the
    // first field that differs.
    if (!Objects.equals(region, stepInfo.region)) {
      return false;
    }
    if (xRes != stepInfo.xRes) {
      return false;
    }
    if (yRes != stepInfo.yRes) {
      return false;
    }
    if (offsetTop != stepInfo.offsetTop) {
      return false;
    }
    if (offsetLeft != stepInfo.offsetLeft) {
      return false;
    }
    if (offsetRight != stepInfo.offsetRight) {
      return false;
    }
    if (offsetBottom != stepInfo.offsetBottom) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
    // Float.hashCode, so equal instances always hash alike.
    if (Float.compare(relativeOffsetTop, stepInfo.relativeOffsetTop) != 0) {
      return false;
    }
    if (Float.compare(relativeOffsetLeft, stepInfo.relativeOffsetLeft) != 0) {
      return false;
    }
    if (Float.compare(relativeOffsetRight, stepInfo.relativeOffsetRight) != 0) {
      return false;
    }
    if (Float.compare(relativeOffsetBottom, stepInfo.relativeOffsetBottom) != 0) {
      return false;
    }
    if (Float.compare(sourceSample, stepInfo.sourceSample) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the same fields that equals checks, in the same order, with the usual multiplier of
    // 31. Integer overflow simply wraps.
    int result = region.hashCode();
    result = result * 31 + Integer.hashCode(xRes);
    result = result * 31 + Integer.hashCode(yRes);
    result = result * 31 + Integer.hashCode(offsetTop);
    result = result * 31 + Integer.hashCode(offsetLeft);
    result = result * 31 + Integer.hashCode(offsetRight);
    result = result * 31 + Integer.hashCode(offsetBottom);
    result = result * 31 + Float.hashCode(relativeOffsetTop);
    result = result * 31 + Float.hashCode(relativeOffsetLeft);
    result = result * 31 + Float.hashCode(relativeOffsetRight);
    result = result * 31 + Float.hashCode(relativeOffsetBottom);
    result = result * 31 + Float.hashCode(sourceSample);
    return result;
  }
}
