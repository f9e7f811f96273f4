package ly.img.android.pesdk.backend.model.state.layer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.symero.planyourgramScheduler.R;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.ThemeColors;
import ly.img.android.pesdk.utils.TransformedVector;

import org.jetbrains.annotations.NotNull;

/**
 * Helper class that helps layer settings to snap to common points.
 */
public final class LayerSnapGuides {
  // Paint used to draw transformation helpers
  @NotNull
  public final Paint positionPaint;
  @NotNull
  public final Paint rotationPaint;
  @NotNull
  public final Paint boundingPaint;

  // Snap points
  public final boolean hasRightAnchor;
  public final boolean hasLeftAnchor;
  public final boolean hasBottomAnchor;
  public final boolean hasTopAnchor;
  public final boolean centerXSnapEnabled;
  public final boolean centerYSnapEnabled;
  public final float leftOffset;
  public final float topOffset;
  public final float rightOffset;
  public final float bottomOffset;

  // Computed snap lines
  public final float[] horizontalSnapLines;
  public final float[] verticalSnapLines;

  @NotNull
  public final float[] rotationSnapPoints;

  // Boolean flags that are set to true if we snapped something.
  // This flag is used to draw the correct guides.
  public boolean horizontalSnapped;
  public boolean verticalSnapped;
  public boolean rotationSnapped;

  // Computed count
  public final int horizontalSnapCount;

  // Booleans that are used to quickly ensure we have the correct bit flag set.
  public final boolean hasRotationSnapPoints;
  public final boolean horizontalSnapEnabled;
  public final boolean verticalSnapEnabled;

  public final float snapThreshold;
  public final float density;

  // Helper array to reuse for the snap hit flag.
  public final boolean[] snapHitFlags = new boolean[] { false };

  /**
   * Offsets are fractions of the shorter side of the bounds; a NaN or infinite offset disables
   * that anchor. The snap threshold is given in dp and scaled by display density.
   */
  public LayerSnapGuides(final float snapThreshold,
      final float leftOffset,
      final float topOffset,
      final float rightOffset,
      final float bottomOffset,
      final boolean centerXSnapEnabled,
      final boolean centerYSnapEnabled,
      @NotNull final float[] rotationSnapPoints,
      @NotNull final StateHandler stateHandler) {
    super();
    this.leftOffset = leftOffset;
    this.topOffset = topOffset;
    this.rightOffset = rightOffset;
    this.bottomOffset = bottomOffset;
    this.centerXSnapEnabled = centerXSnapEnabled;
    this.centerYSnapEnabled = centerYSnapEnabled;

    density = SdkContext.getResources().getDisplayMetrics().density;
    this.snapThreshold = snapThreshold * density;

    Float minValue = null;
    if (rotationSnapPoints.length != 0) {
      float value = rotationSnapPoints[0];
      for (int i = 1; i < rotationSnapPoints.length; i++) {
        value = Math.min(value, rotationSnapPoints[i]);
      }
      minValue = value;
    }
    final float min = minValue != null ? minValue.floatValue() : 0.0F;
    Float maxValue = null;
    if (rotationSnapPoints.length != 0) {
      float value = rotationSnapPoints[0];
      for (int i = 1; i < rotationSnapPoints.length; i++) {
        value = Math.max(value, rotationSnapPoints[i]);
      }
      maxValue = value;
    }
    // If the largest snap angle is not already within 0.1 of the smallest plus 360, that wrapped
    // copy is appended, so angles just below 360 can still snap to the smallest point. Example:
    // points {0, 90} become {0, 90, 360}. With no points, min is 0 and max counts as 360, so
    // nothing is added and the array stays empty.
    final boolean isMax360 = (min + 360f) - (maxValue != null ? maxValue.floatValue() : 360f) < 0.1f;
    if (isMax360) {
      // The caller's array is copied before sorting so the input is never reordered.
      this.rotationSnapPoints = Arrays.copyOf(rotationSnapPoints, rotationSnapPoints.length);
      ArraysKt.sort(this.rotationSnapPoints);
    } else {
      float[] tmp = Arrays.copyOf(rotationSnapPoints, rotationSnapPoints.length + 1);
      tmp[tmp.length - 1] = min + 360f;
      ArraysKt.sort(tmp);
      this.rotationSnapPoints = tmp;
    }

    this.hasTopAnchor = !Float.isInfinite(this.topOffset) && !Float.isNaN(this.topOffset);
    this.hasLeftAnchor = !Float.isInfinite(this.leftOffset) && !Float.isNaN(this.leftOffset);
    this.hasRightAnchor = !Float.isInfinite(this.rightOffset) && !Float.isNaN(this.rightOffset);
    this.hasBottomAnchor = !Float.isInfinite(this.bottomOffset) && !Float.isNaN(this.bottomOffset);

    // Counting the enabled X anchors sizes horizontalSnapLines once; the compute methods then fill
    // exactly this many slots on every call.
    boolean anchorFlags[] = new boolean[] { this.centerXSnapEnabled, this.hasLeftAnchor, this.hasRightAnchor };
    int count = 0;
    for(int i = 0, e = anchorFlags.length; i < e; i++) {
      if(anchorFlags[i]) {
        count++;
      }
    }
    this.horizontalSnapCount = count;

    anchorFlags = new boolean[] { this.centerYSnapEnabled, this.hasTopAnchor, this.hasBottomAnchor };
    count = 0;
    for(int i = 0, e = anchorFlags.length; i < e; i++) {
      if(anchorFlags[i]) {
        count++;
      }
    }
    final int verticalSnapCount = count;

    this.hasRotationSnapPoints = !(this.rotationSnapPoints.length == 0);
    this.horizontalSnapEnabled = this.horizontalSnapCount > 0;
    this.verticalSnapEnabled = verticalSnapCount > 0;

    final Paint positionPaint = new Paint();
    positionPaint.setAntiAlias(true);
    positionPaint.setFilterBitmap(true);
    positionPaint.setStyle(Paint.Style.STROKE);
    positionPaint.setColor(ThemeColors.resolveColor(stateHandler, R.attr.imgly_editor_position_snap_indicator_color));
    positionPaint.setStrokeWidth(this.density);
    this.positionPaint = positionPaint;

    final Paint rotationPaint = new Paint();
    rotationPaint.setAntiAlias(true);
    rotationPaint.setFilterBitmap(true);
    rotationPaint.setStyle(Paint.Style.STROKE);
    rotationPaint.setColor(ThemeColors.resolveColor(stateHandler, R.attr.imgly_editor_rotation_snap_indicator_color));
    rotationPaint.setStrokeWidth(this.density);
    rotationPaint.setStrokeCap(Paint.Cap.ROUND);
    rotationPaint.setPathEffect(new DashPathEffect(new float[] { 3.0F * this.density, 3.0F * this.density }, 0.0F));
    this.rotationPaint = rotationPaint;

    final Paint boundingPaint = new Paint();
    boundingPaint.setAntiAlias(true);
    boundingPaint.setFilterBitmap(true);
    boundingPaint.setStyle(Paint.Style.STROKE);
    boundingPaint.setColor(ThemeColors.resolveColor(stateHandler, R.attr.imgly_editor_bounding_snap_indicator_color));
    boundingPaint.setStrokeWidth(this.density);
    boundingPaint.setStrokeCap(Paint.Cap.ROUND);
    boundingPaint.setPathEffect(new DashPathEffect(new float[] { 3.0F * this.density, 3.0F * this.density }, 0.0F));
    this.boundingPaint = boundingPaint;

    // Both arrays are allocated once and refilled in place on every snap call, so callers must not
    // keep a returned array across calls.
    this.horizontalSnapLines = new float[this.horizontalSnapCount];
    this.verticalSnapLines = new float[verticalSnapCount];
  }

  /**
   * Draws the guide lines used to present snapping.
   *
   * @param canvas The canvas to draw on.
   * @param matrix The current box transformation.
   * @param sourceRect The source ractangulare of the current object.
   * @param destRect The destination boundingRect of the current object.
   * @param disregardRect The visible area the lines are clipped to.
   */
  public final void draw(@NotNull final Canvas canvas,
      @NotNull final TransformedVector matrix,
      @NotNull final MultiRect sourceRect,
      @NotNull final MultiRect destRect,
      @NotNull final MultiRect disregardRect) {
    // Everything drawn here is clipped to disregardRect; the save is balanced by the restore at
    // the end.
    canvas.save();
    canvas.clipRect(disregardRect);

    boolean drawBoundingRect;
    if(this.horizontalSnapped) {
      final float left;
      final float sourceX = disregardRect.centerX();
      final float dstX = destRect.centerX();
      // The guide is drawn at the center when the object sits within 1 px of the visible center.
      // Otherwise the edge nearer that side is used, and the bounding rectangle is drawn too.
      // Whether this flag is true decides which comparison picks the left edge.
      final boolean preferAboveOrLeft = destRect.getWidth() - disregardRect.getWidth() < 0.0F;
      if (Math.abs(dstX - sourceX) <= 1.0F) {
        left = destRect.centerX();
        drawBoundingRect = false;
      } else if (dstX < sourceX == preferAboveOrLeft) {
        drawBoundingRect = true;
        left = destRect.getLeft();
      } else if (dstX > sourceX == preferAboveOrLeft) {
        drawBoundingRect = true;
        left = destRect.getRight();
      } else {
        drawBoundingRect = false;
        left = 0.0F;
      }

      // A vertical line spanning the full visible height at the snapped X.
      canvas.drawLine(left, disregardRect.getTop(), left, disregardRect.getBottom(), this.positionPaint);
    } else {
      drawBoundingRect = false;
    }

    if (this.verticalSnapped) {
      final float sourceY = disregardRect.centerY();
      final float dstY = destRect.centerY();
      final boolean preferDrawBoundingRect = destRect.getHeight() - disregardRect.getHeight() < 0.0F;

      final float topx;
      // A near-center Y snap leaves drawBoundingRect as the horizontal branch set it; only an edge
      // snap turns it on.
      if (Math.abs(dstY - sourceY) <= 1.0F) {
        topx = destRect.centerY();
      } else if (dstY < sourceY == preferDrawBoundingRect) {
        drawBoundingRect = true;
        topx = destRect.getTop();
      } else if (dstY > sourceY == preferDrawBoundingRect) {
        drawBoundingRect = true;
        topx = destRect.getBottom();
      } else {
        topx = 0.0F;
      }
      canvas.drawLine(disregardRect.getLeft(), topx, disregardRect.getRight(), topx, this.positionPaint);
    }

    if (drawBoundingRect) {
      canvas.save();
      // The bounding rectangle is rotated about its own center to match the object's on-screen
      // rotation.
      canvas.rotate(matrix.getDestinationRotation(), sourceRect.centerX(), sourceRect.centerY());
      canvas.drawRect(sourceRect, this.boundingPaint);
      canvas.restore();
    }

    if (this.rotationSnapped) {
      // A very long horizontal segment is rotated and moved to the object's position, so after
      // clipping it appears as an endless line through the object at its snapped angle.
      final float[] snapLinePoints = new float[] { -10000.0F, 0.0F, 10000.0F, 0.0F };
      final TransformMatrix lineMatrix = TransformMatrix.obtain();
      lineMatrix.postRotate(matrix.getDestinationRotation());
      lineMatrix.postTranslate(matrix.getDestinationX(), matrix.getDestinationY());
      lineMatrix.mapPoints(snapLinePoints);
      lineMatrix.recycle();
      canvas.drawLine(snapLinePoints[0], snapLinePoints[1], snapLinePoints[2], snapLinePoints[3], this.rotationPaint);
    }

    canvas.restore();
  }

  /**
   * Generates a list of X-axis positions to snap to.
   *
   * @param bounds The boundingRect to compute the snap points in.
   * @param currentBounds The current boundingRect to snap.
   * @return The array with snap points.
   */
  @NotNull
  public final float[] computeHorizontalSnapLines(@NotNull final MultiRect bounds, @NotNull final MultiRect currentBounds) {
    // Anchor offsets scale with the shorter container side, so the same fraction gives equal
    // margins on X and Y. Example: bounds 1000x500 with leftOffset 0.1 give a 50 px margin.
    final float offsetBase = Math.min(bounds.getWidth(), bounds.getHeight());

    int length = 0;
    if (this.hasLeftAnchor) {
      // Positions are object centers, so half the object's width is added to keep its left edge at
      // the margin.
      this.horizontalSnapLines[length++] = bounds.getLeft() + offsetBase * this.leftOffset + currentBounds.getWidth() / 2F;
    }

    if (this.centerXSnapEnabled) {
      this.horizontalSnapLines[length++] = bounds.centerX();
    }

    if (this.hasRightAnchor) {
      this.horizontalSnapLines[length++] = bounds.getLeft() + bounds.width() - offsetBase * this.rightOffset - currentBounds.getWidth() / 2F;
    }

    // The lines are sorted in place after filling; order depends on the values, not on which
    // anchor made them.
    ArraysKt.sort(this.horizontalSnapLines);
    return this.horizontalSnapLines;
  }
  /**
   * Generates a list of Y-axis positions to snap to.
   *
   * @param bounds The boundingRect to compute the snap points in.
   * @param currentBounds The current boundingRect to snap.
   * @return The array with snap points.
   */
  @NotNull
  public final float[] computeVerticalSnapLines(@NotNull final MultiRect bounds, @NotNull final MultiRect currentBounds) {
    final float offsetBase = Math.min(bounds.getWidth(), bounds.getHeight());

    int length = 0;
    if (this.hasTopAnchor) {
      // Half the object's height is added so its top edge, not its center, lands at the margin.
      this.verticalSnapLines[length++] = bounds.getTop() + offsetBase * this.topOffset + currentBounds.getHeight() / 2F;
    }

    if (this.centerYSnapEnabled) {
      this.verticalSnapLines[length++] = bounds.centerY();
    }

    if (this.hasBottomAnchor) {
      this.verticalSnapLines[length++] = bounds.getTop() + bounds.height() - offsetBase * this.bottomOffset - currentBounds.getHeight() / 2F;
    }

    ArraysKt.sort(this.verticalSnapLines);
    return this.verticalSnapLines;
  }

  /**
   * Snaps a rotation value.
   *
   * @param rotation The rotation value.
   * @param magnitude The magnitude used to compute the angle threshold.
   * @param notifyChange If true, snap guides will draw if a snap happened
   * @return The rotation to use.
   */
  public final float snapRotation(final float rotation, final float magnitude, final boolean notifyChange) {
    float currentRotation = rotation;
    if (this.hasRotationSnapPoints) {
      // Negative angles are shifted up once before the modulo. This brings input from -360 to 0
      // into [0, 360).
      if (currentRotation < 0.0F) {
        currentRotation += 360.0F;
      }

      currentRotation = currentRotation % 360.0F;
      // The angle threshold is capped at 20 degrees whatever the magnitude.
      final float threshold = Math.min(MathUtils.computeAngleThreshold(magnitude, this.snapThreshold), 20.0F);
      currentRotation = MathUtils.snapToPoints(currentRotation, this.rotationSnapPoints, threshold, false, null);
      // A snap counts only if the result equals a snap point exactly. Without notifyChange the
      // flag is cleared even when a snap happened.
      this.rotationSnapped = notifyChange && ArraysKt.asList(this.rotationSnapPoints).contains(currentRotation);
    }

    return currentRotation;
  }

  /**
   * Gets a snapped rotation value.
   *
   * @param rotation The rotation value.
   * @param magnitude The magnitude used to compute the angle threshold.
   * @return The rotation to use.
   */
  public final float snapRotationValue(final float rotation, final float magnitude) {
    // Same normalization and threshold as snapRotation, but no rotationSnapped flag is changed.
    float currentRotation = rotation;
    if (this.hasRotationSnapPoints) {
      if (currentRotation < 0.0F) {
        currentRotation += 360.0F;
      }

      currentRotation = currentRotation % 360.0F;
      final float threshold = Math.min(MathUtils.computeAngleThreshold(magnitude, this.snapThreshold), 20.0F);
      currentRotation = MathUtils.snapToNearestPoint(currentRotation, threshold, false, this.rotationSnapPoints);
    }

    return currentRotation;
  }

  /**
   * Snaps the X-axis of the value `rawX` to the bounds `bounds` and creates a snap boundingRect with the bounds`currentBounds`
   *
   * @param rawX The value to align.
   * @param bounds The container to align in.
   * @param currentBounds The item to adjust.
   * @return The now aligned value.
   */
  public final float snapX(final float rawX, @NotNull final MultiRect bounds, @NotNull final MultiRect currentBounds) {
    float x = rawX;
    if (this.horizontalSnapEnabled) {
      final float[] snapPoints = this.computeHorizontalSnapLines(bounds, currentBounds);
      // snapHitFlags is one shared array reused on every call to report whether a snap happened;
      // it is not safe for concurrent calls.
      x =  MathUtils.snapToPoints(x, snapPoints, this.snapThreshold, true, snapHitFlags);
      this.horizontalSnapped = snapHitFlags[0];
    }

    return x;
  }
  /**
   * Snaps the X-axis of the value `rawX` to the bounds `bounds`.
   *
   * @param rawX The value to align.
   * @param bounds The container to align in.
   * @param currentBounds The item to adjust.
   * @return The now aligned value.
   */
  public final float snapXSilently(final float rawX, @NotNull final MultiRect bounds, @NotNull final MultiRect currentBounds) {
    // Same snapping as snapX, but horizontalSnapped is left unchanged, so no guide is drawn.
    float x = rawX;

    if (this.horizontalSnapEnabled) {
      final float[] snapPoints = this.computeHorizontalSnapLines(bounds, currentBounds);
      x = MathUtils.snapToNearestPoint(x, this.snapThreshold, true, snapPoints);
    }

    return x;
  }

  /**
   * Snaps the Y-axis of the value `rawY` to the bounds `bounds` and creates a snap boundingRect with the bounds`currentBounds`
   *
   * @param rawY The value to align.
   * @param bounds The container to align in.
   * @param currentBounds The item to adjust.
   * @return The now aligned value.
   */
  public final float snapY(final float rawY, @NotNull final MultiRect bounds, @NotNull final MultiRect currentBounds) {
    // Mirrors snapX on the Y axis and writes verticalSnapped from the shared hit flag.
    float y = rawY;

    if (this.verticalSnapEnabled) {
      final float[] points = this.computeVerticalSnapLines(bounds, currentBounds);
      y = MathUtils.snapToPoints(y, points, this.snapThreshold, true, snapHitFlags);
      this.verticalSnapped = snapHitFlags[0];
    }

    return y;
  }

  /**
   * Snaps the Y-axis of the value `rawY` to the bounds `bounds`.
   *
   * @param rawY The value to align.
   * @param bounds The container to align in.
   * @param currentBounds The item to adjust.
   * @return The now aligned value.
   */
  public final float snapYSilently(final float rawY, @NotNull final MultiRect bounds, @NotNull final MultiRect currentBounds) {
    // Same snapping as snapY, but verticalSnapped is left unchanged.
    float y = rawY;
    if (this.verticalSnapEnabled) {
      final float[] snapPoints = this.computeVerticalSnapLines(bounds, currentBounds);
      y = MathUtils.snapToNearestPoint(rawY, this.snapThreshold, true, snapPoints);
    }

    return y;
  }

  /**
   * Resets the guides, this hides all lines.
   */
  public final void reset() {
    // Clears only the flags that control drawing; computed snap lines and settings are kept.
    this.horizontalSnapped = this.verticalSnapped = this.rotationSnapped = false;
  }
}
