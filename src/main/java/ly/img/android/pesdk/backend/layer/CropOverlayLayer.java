/*
 * Draws the crop overlay and turns touch gestures into crop changes. The overlay is a dimmed area
 * outside the crop, an optional circular mask, a thirds grid, and corner markers with edge lines.
 * On touch-down, handleTouch picks the nearest RectEdge within reach, or none for multi-touch.
 * Later events either drag that edge, clamped against layerBounds through the inverted fit matrix,
 * or scale and move the whole crop from startCropRect around the stored anchor. Results go into
 * TransformSettings and on to EditorShowState, through applyCropRect or setTransformation. Touch
 * and drawing act only while paused is set, which activate does, and pooled MultiRect and
 * TransformMatrix objects are recycled after each use.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import ly.img.android.pesdk.backend.layer.base.RectLayerBase;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.utils.CropTransform;
import ly.img.android.pesdk.utils.TouchEvent;

public final class CropOverlayLayer extends RectLayerBase {
  /**
   * Insets the frame edge lines from each corner: 14 plus 2, so at density 2 each line starts 32
   * px from a corner.
   */
  public static final float CORNER_WIDTH = 14f + 2f;
  public static final float CORNER_HEIGHT = 14f + 2f;
  /**
   * Scratch matrix set from chunk on touch-down and not reset on later events, so a whole drag is
   * fitted with the transform captured at the start.
   */
  public final TransformMatrix workMatrix = TransformMatrix.obtainPermanent();
  public final TransformSettings transformSettings;
  public final float[] lastPoint = new float[]{
      0, 0
  };
  /**
   * Crop captured on touch-down; move events rebuild the crop from it, so scale and offset are
   * measured from the gesture start and do not build up from one event to the next.
   */
  public final MultiRect startCropRect = MultiRect.permanent();
  public final Paint paint;
  public final Paint clearPaint;
  public final Paint strokePaint;
  /**
   * Edge being dragged, or null when the gesture scales and moves the whole crop.
   */
  public RectEdge dragEdge = null;
  /**
   * Position of the dragged edge at touch-down, or the crop centre when no edge is dragged; later
   * touch offsets are applied relative to this point.
   */
  public float anchorX, anchorY;
  /**
   * Show-state scale captured at touch-down and passed to setTransformation during an edge drag.
   */
  public float scale = 1f;
  public boolean enabled = true;
  public boolean keepAspect;
  /**
   * Holds the Rect passed to computeBounds, not a copy; edges are clamped against it, and while it
   * is null or empty applyCropToState does nothing.
   */
  public Rect layerBounds;
  /**
   * Holds the candidate crop while an edge is clamped, so currentRect changes only if the result
   * is finite.
   */
  public final MultiRect fitRectTemp = MultiRect.permanent();
  public final Path path = new Path();

  public CropOverlayLayer(StateHandler stateHandler) {
    super(stateHandler);
    this.transformSettings = this.stateHandler.getStateModel(TransformSettings.class);
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.strokePaint = new Paint();
    this.strokePaint.setAntiAlias(true);
    this.strokePaint.setColor(0x66FFFFFF);
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokePaint.setStrokeWidth(density);
    this.clearPaint = new Paint();
    this.clearPaint.setAntiAlias(true);
    // CLEAR mode erases pixels, so the circle drawn with this paint cuts a transparent hole in the
    // dimmed layer.
    this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  @Override public final boolean isTouchable(TouchEvent touchEvent) {
    return false;
  }

  @Override public final boolean equals(Object o) {
    // Compares only the class, so any two CropOverlayLayer instances are equal.
    return o != null && CropOverlayLayer.class == o.getClass();
  }

  @Override public final void computeBounds(Rect bounds) {
    this.layerBounds = bounds;
  }

  @Override public final boolean isEditable() {
    return false;
  }

  @Override public final void onAttachedToUI(StateHandler stateHandler) {
    super.onAttachedToUI(stateHandler);
  }

  @Override public final void updateShowState(EditorShowState editorShowState) {
    super.updateShowState(editorShowState);
  }

  @Override public final void deactivate() {
    super.deactivate();
    this.transformSettings.notifyCropChanged();
    // Pushes the final crop to the show state with interaction on.
    applyCropToState(false, true);
    invalidateOverlay();
  }

  @Override public final void activate() {
    // paused gates handleTouch and draw, so it is set before the crop is applied.
    paused = true;
    invalidateOverlay();
    applyCropToState(true, true);
    invalidateOverlay();
  }

  @Override public final void onDetachedFromUI(StateHandler stateHandler) {
    super.onDetachedFromUI(stateHandler);
  }

  @Override public final void handleTouch(TouchEvent touchEvent) {
    TouchEvent lastEvent = touchEvent.previous;
    if (paused) {
      TransformSettings settings = this.transformSettings;
      // Obtained on every path and recycled at the end of the paused block.
      MultiRect newFrame = settings.obtainCropRect();
      // A reset event re-applies the stored crop to the show state instead of changing it.
      if (touchEvent.isReset()) {
        MultiRect resetRect = settings.obtainCropRect();
        try {
          getEditorShowState()
              .applyCropRect(resetRect, getEditorShowState().getScaleDownFactor(), true);
        } catch (StateObservable.StateUnboundedException e) {
          // ignore
        }
        resetRect.recycle();
      } else if (touchEvent.isDown) {
        TransformMatrix outMatrix = workMatrix;
        outMatrix.set(chunk);
        MultiRect currentRect = obtainFittedRect(outMatrix);

        // With a single pointer, the nearest edge closer than 40 density units wins. Example: at
        // density 2 the limit is 80 px; edges 30 px and 50 px away both qualify, but minDelta
        // shrinks to 30, so the nearer one is chosen.
        if (touchEvent.getPointerCount() == 1) {
          RectEdge edge = null;
          final float[] point = touchEvent.getPoints();
          float minDelta = density * 40;
          for (RectEdge tmpEdge : RectEdge.EDGES) {
            float[] pos = currentRect.getEdgePos(tmpEdge);
            float x = point[0] - pos[0];
            float y = point[1] - pos[1];
            float distance = (float) Math.sqrt(x * x + y * y);
            if (distance < minDelta) {
              edge = tmpEdge;
              minDelta = distance;
            }
          }
          dragEdge = edge;
        } else {
          dragEdge = null;
        }

        if (dragEdge != null) {
          final float[] edgePos = currentRect.getEdgePos(dragEdge);
          this.anchorX = edgePos[0];
          this.anchorY = edgePos[1];
          this.scale = getEditorShowState().getCurrentScale();
          outMatrix.set(chunk);
          startCropRect.set(newFrame);
        } else {
          this.anchorX = newFrame.centerX();
          this.anchorY = newFrame.centerY();
          startCropRect.set(newFrame);
        }

        currentRect.recycle();
      } else {
        // workMatrix still holds the touch-down transform, because only touch-down sets it.
        TransformMatrix outMatrix = workMatrix;
        MultiRect currentRect = obtainFittedRect(outMatrix);
        if (dragEdge != null) {
          // The target is the touch-down anchor plus the translation of the previous event's
          // transform.
          CropTransform touchTransform = lastEvent.getTransform();
          final float[] edgeTarget = new float[]{
              anchorX + touchTransform.translateX, anchorY + touchTransform.translateY
          };
          touchTransform.recycle();
          boolean flipped;
          boolean flippedHorizontal = false;

          // With a fixed aspect, the target point is mapped into layer space and tested against
          // each SIDE. If it is over a limit, the dragged edge and its opposite are clamped as a
          // pair, and the clamped point replaces the target.
          boolean fixedWidth = settings.hasFixedAspect();
          MultiRect tempRect = fitRectTemp;
          tempRect.set(currentRect);
          if (fixedWidth) {
            TransformMatrix invertedMatrix = outMatrix.inverted();
            float[] points = new float[4];
            for (TransformUILayer.SIDE side : TransformUILayer.SIDE.values()) {
              points[0] = edgeTarget[0];
              points[1] = edgeTarget[1];
              invertedMatrix.mapPoints(points);
              if (side.isOverLimit(points, layerBounds)) {
                float[] edgePos = tempRect.getEdgePos(dragEdge);
                float[] opposite = tempRect.getEdgePos(dragEdge.opposite());
                points[0] = edgePos[0];
                points[1] = edgePos[1];
                points[2] = opposite[0];
                points[3] = opposite[1];
                invertedMatrix.mapPoints(points);
                side.setLimit(points, layerBounds);
                if (isFinite(points[0]) && isFinite(points[1])) {
                  outMatrix.mapPoints(points);
                  tempRect.setEdgePos(dragEdge, points[0], points[1]);
                  flippedHorizontal = true;
                }
              }
            }
            // No side clamped the edge, so the raw target is taken.
            if (!flippedHorizontal) {
              tempRect.setEdgePos(dragEdge, edgeTarget);
            }
            flipped = flippedHorizontal;
            invertedMatrix.recycle();
          } else {
            tempRect.setEdgePos(dragEdge, edgeTarget);

            // Each call can pull the first edge of its pair back inside layerBounds. The three
            // pairs are the dragged edge's horizontal neighbour, its vertical neighbour, and the
            // dragged edge against its opposite.
            boolean horizontalFlipped =
                clampEdgePair(outMatrix, dragEdge.horizontalNeighborEdge(),
                    dragEdge.horizontalNeighborEdge().verticalNeighborEdge(), tempRect);

            boolean verticalFlipped = clampEdgePair(outMatrix, dragEdge.verticalNeighborEdge(),
                dragEdge.verticalNeighborEdge().horizontalNeighborEdge(), tempRect);

            boolean oppositeFlipped =
                clampEdgePair(outMatrix, dragEdge, dragEdge.opposite(), tempRect);

            // Any one of the three clamps marks the result as flipped.
            flippedHorizontal = horizontalFlipped | verticalFlipped | oppositeFlipped;
            flipped = flippedHorizontal;
          }

          final float[] acceptedTarget = tempRect.getEdgePos(dragEdge);
          // A non-finite position leaves currentRect unchanged and skips the show-state update
          // below.
          if (isFinite(acceptedTarget[0]) && isFinite(acceptedTarget[1])) {
            currentRect.setEdgePos(dragEdge, acceptedTarget);
          } else {
            flipped = false;
          }

          settings.setFitRect(outMatrix, currentRect);
          // Runs unless the aspect is fixed and nothing was clamped. The edge is mapped back
          // through the inverted fit matrix and then the image transformation, and
          // setTransformation is told to move that point toward edgeTarget at the captured scale.
          if (!settings.hasFixedAspect() || flipped) {
            final float[] edgePos = currentRect.getEdgePos(dragEdge);

            TransformMatrix inverted = outMatrix.inverted();
            inverted.mapPoints(edgePos);
            inverted.recycle();

            inverted = settings.obtainImageTransformation();
            inverted.mapPoints(edgePos);
            inverted.recycle();

            getEditorShowState().setTransformation(scale, edgePos, edgeTarget);
          }
        } else {
          CropTransform touchTransform = touchEvent.getTransform();
          // Rebuilds the crop from the touch-down rect, scaled by the inverse of the gesture
          // scale, with the centre shifted against the translation. Example: a 200-wide start rect
          // with scale 2 becomes 100 wide, and a +30 x translation puts the centre at anchorX -
          // 30.
          newFrame.set(startCropRect);
          newFrame.scaleCentered(1f / touchTransform.scale);
          newFrame.setCenter(anchorX - touchTransform.translateX,
              anchorY - touchTransform.translateY);
          touchTransform.recycle();

          settings.setCropRect(newFrame);
          // Read back after setting, so the show state gets the crop as TransformSettings stored
          // it.
          MultiRect applyRect = settings.obtainCropRect();
          try {
            getEditorShowState()
                .applyCropRect(applyRect, getEditorShowState().getScaleDownFactor(), false);
          } catch (StateObservable.StateUnboundedException e) {
            // ignore
          }
          applyRect.recycle();
        }
        currentRect.recycle();
      }
      newFrame.recycle();
      invalidateOverlay();
    }
  }

  // True if the value is neither NaN nor infinite.
  public static boolean isFinite(float value) {
    // NaN fails value == value, and both infinities exceed Float.MAX_VALUE, so 1f passes while 1f
    // / 0f and 0f / 0f fail.
    return value == value && Math.abs(value) <= Float.MAX_VALUE;
  }

  /**
   * For each SIDE, maps both edge positions into layer space through the inverted matrix; if a
   * limit is exceeded, applies it, maps the points back and moves only the first edge. The
   * positions are re-read on each pass, so one side's clamp is seen by the next. Returns true if
   * any side moved the first edge.
   */
  public final boolean clampEdgePair(TransformMatrix matrix, RectEdge first, RectEdge second,
      MultiRect target) {
    boolean flipped = false;
    TransformMatrix invertedMatrix = matrix.inverted();
    float[] points = new float[4];
    for (TransformUILayer.SIDE side : TransformUILayer.SIDE.values()) {
      float[] firstPos = target.getEdgePos(first);
      float[] secondPos = target.getEdgePos(second);
      points[0] = firstPos[0];
      points[1] = firstPos[1];
      points[2] = secondPos[0];
      points[3] = secondPos[1];
      invertedMatrix.mapPoints(points);
      if (side.isOverLimit(points, layerBounds)) {
        side.setLimit(points, layerBounds);
        if (isFinite(points[0]) && isFinite(points[1])) {
          matrix.mapPoints(points);
          target.setEdgePos(first, points[0], points[1]);
          flipped = true;
        }
      }
    }
    invertedMatrix.recycle();
    return flipped;
  }

  public final void applyCropToState(boolean setupCrop, boolean interact) {
    // Both layer and view bounds must be non-empty before the crop is pushed to the show state.
    if (layerBounds != null
        && layerBounds.width() > 0
        && layerBounds.height() > 0
        && bounds.width() > 0
        && bounds.height() > 0) {
      lastPoint[0] = 0;
      lastPoint[1] = 0;

      TransformSettings settings = this.transformSettings;
      MultiRect newFrame = settings.obtainCropRect();
      try {
        getEditorShowState()
            .applyCropRect(newFrame, getEditorShowState().getScaleDownFactor(), interact);
      } catch (StateObservable.StateUnboundedException e) {
        // ignore
      }
      newFrame.recycle();
      // Listeners are notified only after the show state has the new crop.
      settings.notifyCropChanged();
    }
  }

  @Override public final void draw(Canvas canvas) {
    if (paused) {
      // For PNG sources, the layer bounds are outlined in image space by drawing through chunk.
      if (getEditorShowState().isPngSource()) {
        final TransformMatrix matrix = chunk;
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(layerBounds, strokePaint);
        canvas.restore();
      }

      MultiRect fittedRect = obtainFittedRect(chunk);
      // Read as a RectF: MultiRect's own (unused) edge fields hide RectF's.
      RectF activeRect = fittedRect;
      if (transformSettings.getAspectConfig().isMaskedCrop()) {
        // Radius is half the width less one density unit, floored. Example: width 300 at density 2
        // gives floor(296 / 2) = 148. The whole canvas is dimmed first, and clearPaint then cuts
        // out the circle.
        float radius = (float) Math.floor((activeRect.width() - density * 2f) / 2f);
        canvas.drawColor(Color.parseColor("#99000000"));
        canvas.drawCircle(activeRect.centerX(), activeRect.centerY(), radius, clearPaint);
      }
      paint.setColor(0xAA000000);
      paint.setStyle(Paint.Style.FILL);
      int canvasWidth = canvas.getWidth();
      int canvasHeight = canvas.getHeight();
      // Four bands dim everything outside the crop. The side bands span only top to bottom, so no
      // area is darkened twice.
      canvas.drawRect(0, 0, canvasWidth, activeRect.top, paint);
      canvas.drawRect(0, activeRect.top, activeRect.left, activeRect.bottom, paint);
      canvas.drawRect(activeRect.right, activeRect.top, canvasWidth, activeRect.bottom, paint);
      canvas.drawRect(0, activeRect.bottom, canvasWidth, canvasHeight, paint);

      drawCornerMarker(canvas, fittedRect, RectEdge.TOP_LEFT);
      drawCornerMarker(canvas, fittedRect, RectEdge.TOP_RIGHT);
      drawCornerMarker(canvas, fittedRect, RectEdge.BOTTOM_RIGHT);
      drawCornerMarker(canvas, fittedRect, RectEdge.BOTTOM_LEFT);

      paint.setColor(0x99FFFFFF);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(1f * density);
      // Thirds grid: two lines across at one and two thirds of the height, two lines down at one
      // and two thirds of the width. Example: top 100, height 300 gives lines at y = 200 and 300.
      canvas.drawLines(new float[]{
          activeRect.left, activeRect.top + activeRect.height() * 1f / 3f, activeRect.right,
          activeRect.top + activeRect.height() * 1f / 3f, activeRect.left,
          activeRect.top + activeRect.height() * 2f / 3f, activeRect.right,
          activeRect.top + activeRect.height() * 2f / 3f,

          activeRect.left + activeRect.width() * 1f / 3f, activeRect.top, activeRect.left
          + activeRect.width() * 1f / 3f, activeRect.bottom,

          activeRect.left + activeRect.width() * 2f / 3f, activeRect.top, activeRect.left
          + activeRect.width() * 2f / 3f, activeRect.bottom
      }, paint);

      paint.setColor(0x99FFFFFF);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(2f * density);

      final float markerWidth = CORNER_WIDTH * density;
      final float markerHeight = CORNER_HEIGHT * density;
      // Math.max stops a line from reversing when the crop is shorter than two markers. Example at
      // density 1: a rect 20 wide gives right - 16 = left + 4, below left + 16, so both ends sit
      // at left + 16 and the line has zero length.
      canvas.drawLines(new float[]{
          // Top and left edges between the corner markers
          (activeRect.left + markerWidth), activeRect.top,
          Math.max((activeRect.right - markerWidth), (activeRect.left + markerWidth)),
          activeRect.top,
          activeRect.left, (activeRect.top + markerHeight),
          activeRect.left,
          Math.max((activeRect.bottom - markerHeight),
              (activeRect.top + markerHeight)),
          // Right edge
          activeRect.right, (activeRect.top + markerHeight),
          activeRect.right,
          Math.max((activeRect.bottom - markerHeight),
              (activeRect.top + markerHeight)),
          // Bottom edge
          (activeRect.left + markerWidth), activeRect.bottom,
          Math.max((activeRect.right - markerWidth), (activeRect.left + markerWidth)),
          activeRect.bottom
      }, paint);
      fittedRect.recycle();
    }
  }

  /**
   * Builds an L-shaped marker at the origin, each arm pointing into the rect, then offsets it to
   * the edge position. Arms are 14 density units, capped at half the rect size, so a 20 px wide
   * rect gets 10 px arms.
   */
  public final void drawCornerMarker(Canvas canvas, MultiRect currentRect, RectEdge edge) {
    paint.setColor(0xFFFFFFFF);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2f * density);
    path.reset();

    float markerWidth = 14f * density;
    markerWidth = Math.min(markerWidth, currentRect.getWidth() / 2f);
    float markerHeight = 14f * density;
    markerHeight = Math.min(markerHeight, currentRect.getHeight() / 2f);

    switch (edge) {
      case TOP_LEFT:
        path.moveTo(0, markerHeight);
        path.lineTo(0, 0);
        path.lineTo(markerWidth, 0);
        break;
      case TOP_RIGHT:
        path.moveTo(0, markerHeight);
        path.lineTo(0, 0);
        path.lineTo(-markerWidth, 0);
        break;
      case BOTTOM_RIGHT:
        path.moveTo(0, -markerHeight);
        path.lineTo(0, 0);
        path.lineTo(-markerWidth, 0);
        break;
      case BOTTOM_LEFT:
        path.moveTo(0, -markerHeight);
        path.lineTo(0, 0);
        path.lineTo(markerWidth, 0);
        break;
      default:
        // Only the four corners have a marker shape; any other edge throws.
        throw new RuntimeException("EDGE unknown");
    }

    final float[] edgePos = currentRect.getEdgePos(edge);
    path.offset(edgePos[0], edgePos[1]);
    canvas.drawPath(path, paint);
  }

  public final MultiRect obtainFittedRect(TransformMatrix transformMatrix) {
    // Returns a pooled rect that the caller must recycle. It carries the settings' fixed aspect,
    // if one is set, and a minimum size of 8 density units.
    MultiRect newFrame = MultiRect.obtain();
    TransformSettings settings = this.transformSettings;
    newFrame = settings.getFitRect(newFrame, transformMatrix);
    if (settings.hasFixedAspect()) {
      newFrame.setAspect(settings.getAspectRation());
      newFrame.setFixedAspectRation(settings.getAspectRation());
    }
    newFrame.setMinSize(density * 8);
    return newFrame;
  }
}
