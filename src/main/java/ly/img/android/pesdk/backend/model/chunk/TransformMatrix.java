/*
 * Android Matrix taken from and returned to a 1000-slot pool, with helpers to read its rotation
 * and mirroring, map rectangles, build a matrix from one point pair and animate between matrices.
 * obtain gives a reset instance, and recycle puts it back unless it is permanent or already
 * recycled. The rotation checks map REFERENCE_POINTS into the pointBuffer held by each instance,
 * which getRotation and adjustRotation guard by synchronizing on the instance.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;



import ly.img.android.pesdk.utils.MathUtils;

public final class TransformMatrix extends Matrix implements Recyclable, Resettable{

  /**
   * Two point pairs as x,y: from the origin to (1000, 0) along the x axis, and from the origin to
   * (0, 1000) along the y axis.
   */
  public static final float[] REFERENCE_POINTS;
  public static final ObjectPool POOL = new ObjectPool(TransformMatrix::new, 1000);
  /**
   * True from recycle until the pool hands the instance out again and reset clears it.
   */
  public volatile boolean recycled=false;
  /**
   * Set only by obtainPermanent; a permanent matrix is never returned to the pool by recycle.
   */
  public boolean permanent=false;
  public  Recyclable alsoRecyclable = null;
  /**
   * Created on first use by setPolyTransform and reused on later calls.
   */
  public  Matrix tempMatrix = null;
  public final float[] origin = new float[]{0.0F, 0.0F};


  static {
    REFERENCE_POINTS = new float[]{0.0F, 0.0F, 1000.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1000.0F};
  }

  public final float[] matrixValues = new float[9];
  public final float[] pointBuffer = new float[8];

  // Rotation in degrees; mirrored transformations are measured the other way round.
  public synchronized final float getRotation() {
    // mapPoints overwrites the buffer in place, so the reference points are copied in again on
    // every call.
    System.arraycopy(REFERENCE_POINTS, 0, this.pointBuffer, 0, 8);
    this.mapPoints(this.pointBuffer);
    // heightAngle is the direction of the mapped x axis; widthAngle is the direction of the mapped
    // y axis minus 90, so both give the same angle when the matrix does not mirror.
    float heightAngle = (float)Math.toDegrees(Math.atan2(
            this.pointBuffer[3] - this.pointBuffer[1],
            this.pointBuffer[2] - this.pointBuffer[0]));
    float widthAngle = (float)Math.toDegrees(Math.atan2(
            this.pointBuffer[7] - this.pointBuffer[5],
            this.pointBuffer[6] - this.pointBuffer[4])) - 90.0F;
    // atan2 gives values from -180 to 180, so adding 360 to negative results keeps both angles in
    // the range 0 to 360.
    if (heightAngle < 0.0F) {
      heightAngle += 360.0F;
    }

    if (widthAngle < 0.0F) {
      widthAngle += 360.0F;
    }

    // Axes that differ by more than 45 degrees mean a mirror: for a scale of (-1, 1), heightAngle
    // is 180 and widthAngle is 0, so this returns (360 - 180) % 360 = 180.
    if (Math.abs(widthAngle - heightAngle) > 45.0F) {
      return (360.0F - heightAngle) % 360.0F;
    }

    return heightAngle;
  }

  /**
   * True exactly when getRotation takes its mirrored branch; a plain 30 degree rotation gives 0
   * for both angle differences and so returns false.
   */
  public final boolean isRotated() {
    float[] copy = REFERENCE_POINTS;
    System.arraycopy(copy, 0, this.pointBuffer, 0, 8);
    this.mapPoints(this.pointBuffer);
    float heightAngle = (float)Math.toDegrees(Math.atan2(
            this.pointBuffer[3] - this.pointBuffer[1],
            this.pointBuffer[2] - this.pointBuffer[0]));
    float widthAngle = (float)Math.toDegrees(Math.atan2(
            this.pointBuffer[7] - this.pointBuffer[5],
            this.pointBuffer[6] - this.pointBuffer[4])) - 90.0F;
    if (heightAngle < 0.0F) {
      heightAngle += 360.0F;
    }

    if (widthAngle < 0.0F) {
      widthAngle += 360.0F;
    }

    return Math.abs(widthAngle - heightAngle) > 45.0F;
  }


  /**
   * Moves the rect's centre through the matrix and scales its width and height by mapRadius, so
   * the result stays axis-aligned; with scale 2 and a shift of (10, 0), the rect (0, 0, 100, 50)
   * becomes (10, 0, 210, 100).
   */
  public final void transformRect(RectF rectF){
    final float[] srcPoint = new float[]{rectF.centerX(), rectF.centerY()};
    final float halfWidth = this.mapRadius(rectF.width()) / 2.0f;
    final float halfHeight = this.mapRadius(rectF.height()) / 2.0f;
    mapPoints (srcPoint);
    rectF .set(srcPoint[0] - halfWidth, srcPoint[1] - halfHeight, srcPoint[0] + halfWidth, srcPoint[1] + halfHeight);
  }

  /**
   * Adds the matrix rotation to the given angle, or turns it the other way when mirrored: a
   * rotation of 30 on a horizontal mirror gives 360 - 30 - 180 = 150.
   */
  public final float adjustRotation(float rotation) {
    float result;
    synchronized (this) {
      // Both calls run under one lock because they write the same pointBuffer.
      if (this .isRotated()) {
        result = (float)360 - rotation - this.getRotation();
      } else {
        result = this.getRotation() + rotation;
      }
    }

    return result;
  }


  public final TransformMatrix inverted() {
    // The caller owns the returned matrix and must recycle it; if this matrix cannot be inverted,
    // Matrix.invert leaves the pooled result unchanged, so it stays the identity.
    final TransformMatrix transformMatrix = TransformMatrix.obtain();
      // The pool can only hand back this instance if it was recycled while still in use, which is
      // reported with two caller traces.
      if (transformMatrix == this) {
        final  String message = "Transformation recycle error here: " + MathUtils.callerTrace(1) + '\n' + MathUtils.callerTrace(1);
        throw new RuntimeException(message);
      } else {
        this.invert((Matrix)transformMatrix);
        return transformMatrix;
      }
  }

  @Override
  public final void finalize() throws Throwable {
    super.finalize();
  }



  /**
   * setPolyToPoly with one point pair builds only the shift from src_ to dst_, and the scale is
   * then applied around dst_: with src (0, 0), dst (10, 20) and scale 2, the point (1, 0) maps to
   * (12, 20).
   */
  public final void setPolyTransform(float scale, final float[] src_, final float[] dst_) {
    Matrix matrix = this.tempMatrix;
    if (matrix == null) {
      matrix = new Matrix();
      this.tempMatrix = matrix;
    }

    matrix.reset();
    matrix.setPolyToPoly(src_, 0, dst_, 0, 1);
    matrix.postScale(scale, scale, dst_[0], dst_[1]);
    matrix.postRotate(0.0F, dst_[0], dst_[1]);
    this.set(matrix );
  }

  @Override
  public final void recycle() {
    // A permanent matrix is only logged and never put back into the pool.
    if (this.permanent) {
      Log.e("IllegalState", "recycle of a permanent Transformation is not allowed with recycle() use forcedRecycle() instead, " + MathUtils.callerTrace(1));
      return;
    }

    // The flag catches a second recycle of the same instance, so it is not stored in the pool
    // twice.
    if (!this.recycled) {
      this.recycled = true;
      // ObjectPool.recycle also recycles whatever alsoRecyclable links to and clears that link.
      POOL.recycle((Object)this);
    } else {
      Log.e("IllegalState", "recycle twice " + MathUtils.callerTrace(1));
    }

  }

  @Override
  public final void reset() {
    this.recycled = false;
    super.reset();
  }


  @Override
  public final void onRecycle() {}

  @Override
  public final Recyclable getAlsoRecyclable() {
    return this. alsoRecyclable;
  }

  @Override
  public final void setAlsoRecyclable(Recyclable alsoRecyclable) {
    this.alsoRecyclable = alsoRecyclable;
  }

  public static TransformMatrix obtain(){
    final TransformMatrix t= (TransformMatrix) TransformMatrix.POOL.obtain();
    return t;
  }

  public static TransformMatrix obtainPermanent(){
    // Marked after obtain, so the matrix still comes from the pool but recycle will refuse to put
    // it back.
    final TransformMatrix matrix = TransformMatrix.obtain();
    matrix.permanent = true;
    return matrix;
  }

  public static final Object lock = new Object();

  /** Animates a matrix from one to another, value by value. */
  public static final TypeEvaluator<Matrix> EVALUATOR = (fraction, start, end) -> {
    // Each of the nine values is blended on its own and a new Matrix is built on each call, so at
    // fraction 0.5 between scale 1 and scale 3 the result has scale 2; halfway between the
    // identity and a 180 degree rotation every scale value becomes 0.
    float[] from = new float[9];
    float[] to = new float[9];
    start.getValues(from);
    end.getValues(to);
    for (int i = 0; i < 9; i++) {
      from[i] += (to[i] - from[i]) * fraction;
    }
    Matrix matrix = new Matrix();
    matrix.setValues(from);
    return matrix;
  };
}
