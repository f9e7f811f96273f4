/*
 * Draws the color-pipette magnifier over the editor and moves the pipette from touch input.
 * handleTouch turns drag translations into a clamped, smoothed position in ColorPipetteState and
 * flags the color to be sampled again. draw then reads that position, the smoothed color and a
 * locked preview bitmap from the same state to paint the loupe. getClampedBounds supplies the
 * allowed area to both handleTouch and activate, and isLightBackground chooses dark or light
 * outline colors from the picked color. initPosition centers the pipette in the view only when the
 * state holds no position yet.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import ly.img.android.pesdk.backend.layer.base.RectLayerBase;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.CropTransform;
import ly.img.android.pesdk.utils.TouchEvent;
import ly.img.android.pesdk.utils.MathUtils;

public final class ColorPipetteUILayer extends RectLayerBase {

  public final ColorPipetteState pipetteState;
  /**
   * Reused result of getClampedBounds; each call overwrites it, so callers must not keep it across
   * calls.
   */
  public final MultiRect bounds3 = MultiRect.permanent();
  public final Paint layerPaint, strokePaint, thinStrokePaint , fillPaint, bitmapPaint, previewPaint;
  /**
   * Pipette position at the start of a drag; the drag translation is added to it, and it is
   * shifted during clamping so that reversing direction moves the pipette at once.
   */
  public float touchOffsetX, touchOffsetY;
  /**
   * Hysteresis state of isLightBackground; it flips only when luminance rises above 0.7 or falls
   * below 0.3.
   */
  public boolean lightBackground;
  /**
   * Time of the last touch start, so a second finger arriving within 150 ms can be treated as part
   * of the same gesture.
   */
  public long lastTouchTime;

  public ColorPipetteUILayer(@NonNull final StateHandler stateHandler) {
    super(stateHandler);
    this.pipetteState = stateHandler.getStateModel(ColorPipetteState.class);

    this.layerPaint = new Paint();
    this.layerPaint.setAntiAlias(true);
    this.layerPaint.setFilterBitmap(true);

    this.bitmapPaint = new Paint();
    // SRC_IN keeps bitmap pixels only where the layer already has paint, so the preview is cut to
    // the white circle drawn just before it.
    this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    this.bitmapPaint.setAntiAlias(true);
    this.bitmapPaint.setFilterBitmap(false);

    this.previewPaint = new Paint();
    this.previewPaint.setAntiAlias(true);
    this.previewPaint.setFilterBitmap(true);

    this.fillPaint = new Paint();
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint.setColor(0x66FFFFFF);
    this.fillPaint.setAntiAlias(true);
    this.fillPaint.setFilterBitmap(true);

    this.strokePaint = new Paint();
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokePaint.setStrokeWidth(uiDensity * 2f);
    this.strokePaint.setAntiAlias(true);
    this.strokePaint.setFilterBitmap(true);

    this.thinStrokePaint = new Paint();
    this.thinStrokePaint.setStyle(Paint.Style.STROKE);
    this.thinStrokePaint.setStrokeWidth(uiDensity * 1f);
    this.thinStrokePaint.setAntiAlias(true);
    this.thinStrokePaint.setFilterBitmap(true);
  }

  @Override
  public final boolean isEditable() {
    return false;
  }

  @Override
  public final void computeBounds(@NonNull final Rect rect) {}

  @Override
  public final void draw(@NonNull final Canvas canvas) {
    if (pipetteState.isInEditMode()) {
      // Preview radius of 45 dp; bounds is a 90 dp square centered on the pipette, and the preview
      // bitmap is scaled into it.
      final float panOffset = 45 * uiDensity;
      final MultiRect bounds = MultiRect.obtain(-panOffset, -panOffset, panOffset, panOffset);
      bounds.setCenter(pipetteState.getPositionX(), pipetteState.getPositionY());

      final float x = bounds.centerX();
      final float y = bounds.centerY();
      final float overlayRadius = 53 * uiDensity;

      fillPaint.setColor(pipetteState.getSmoothColor());
      canvas.drawCircle(x, y, overlayRadius, fillPaint);

      // The offscreen layer isolates the circle and bitmap so the SRC_IN clipping does not touch
      // what is already on the canvas.
      canvas.saveLayer(bounds, layerPaint, 31);

      previewPaint.setColor(0xFFFFFFFF);
      canvas.drawCircle(x, y, panOffset, previewPaint);

      final Bitmap bitmap = pipetteState.lockPreview();
      if (bitmap != null)
        canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
      // Unlock runs even when no bitmap came back, keeping each lockPreview paired with an unlock.
      pipetteState.unlockPreview();

      canvas.restore();

      thinStrokePaint.setColor(this.isLightBackground() ? 0x29000000 : 0x29FFFFFF);
      canvas.drawCircle(x, y, panOffset, thinStrokePaint);
      thinStrokePaint.setColor(this.isLightBackground() ? 0x29000000 : 0x29FFFFFF);
      canvas.drawCircle(x, y, overlayRadius, thinStrokePaint);

      // The four crosshair ticks run from 2 dp to 5 dp away from the center, leaving a gap over
      // the sampled pixel.
      final float off = 2f * uiDensity;
      final float tick = 3 * uiDensity + off;
      canvas.drawLine(bounds.centerX(), bounds.centerY() - off, bounds.centerX(), bounds.centerY() - tick, getStrokePaint());
      canvas.drawLine(bounds.centerX(), bounds.centerY() + off, bounds.centerX(), bounds.centerY() + tick, getStrokePaint());
      canvas.drawLine(bounds.centerX() - off, bounds.centerY(), bounds.centerX() - tick, bounds.centerY(), getStrokePaint());
      canvas.drawLine(bounds.centerX() + off, bounds.centerY(), bounds.centerX() + tick, bounds.centerY(), getStrokePaint());

      bounds.recycle();
    }
  }

  @Override
  public final boolean isTouchable(@NonNull final TouchEvent event) {
    return false;
  }

  @Override
  public final void handleTouch(@NonNull final TouchEvent event) {
    final TouchEvent lastEvent = event.previous;
    final CropTransform trans = lastEvent.getTransform();
    final MultiRect bounds = getClampedBounds();

    // A second finger within 150 ms of the touch start, while the first has moved less than 20 dp,
    // places the pipette at the previous event's first point minus the translation, clamped to the
    // bounds.
    if (event.isMultiTouch() && 150L > (System.currentTimeMillis() - lastTouchTime) &&
        20 * uiDensity > MathUtils.distance(0f, 0f, trans.translateX, trans.translateY))
    {
      final float[] pont = lastEvent.getPoints();
      pipetteState.setPosition(
        MathUtils.clamp(pont[0] - trans.translateX, bounds.getLeft(), bounds.getRight()),
        MathUtils.clamp(pont[1] - trans.translateY, bounds.getTop(), bounds.getBottom())
      );
    } else if (event.isStart) {
      // Start the new touch -- reset the time and store new initial positions
      lastTouchTime = System.currentTimeMillis();
      touchOffsetX = pipetteState.getPositionX();
      touchOffsetY = pipetteState.getPositionY();
    } else {
      // Example: an offset of 100 with translation -150 and a left bound of 0 gives -50, so the
      // offset becomes 150 and newX becomes 0; dragging back right then moves the pipette
      // immediately.
      float newX = touchOffsetX + trans.translateX;
      float newY = touchOffsetY + trans.translateY;

      // snap to bounds
      if (bounds.getLeft() > newX) {
        touchOffsetX += bounds.getLeft() - newX;
        newX = bounds.getLeft();
      }
      if (bounds.getRight() < newX) {
        touchOffsetX += bounds.getRight() - newX;
        newX = bounds.getRight();
      }
      if (bounds.getTop() > newY) {
        touchOffsetY += bounds.getTop() - newY;
        newY = bounds.getTop();
      }
      if (bounds.getBottom() < newY) {
        touchOffsetY += bounds.getBottom() - newY;
        newY = bounds.getBottom();
      }

      float oldX = pipetteState.getPositionX();
      float oldY = pipetteState.getPositionY();

      // Moving halfway toward the target on each event smooths the motion: old 10 and target 0
      // give 5, then 2.5 on the next event.
      newX = oldX * 0.5f + newX * 0.5f;
      newY = oldY * 0.5f + newY * 0.5f;

      pipetteState.setPosition(newX, newY);
    }
    // Every handled event, whichever branch ran, marks the color to be sampled again.
    pipetteState.setColorDirtyFlag();

    // The transform and the previous event are recycled here, so nothing obtained from them may be
    // kept after this call.
    trans.recycle();
    lastEvent.recycle();

    invalidateOverlay();
  }

  @Override
  public final void activate() {
    paused = true;
    invalidateOverlay();

    final MultiRect bounds = getClampedBounds();
    // A stored position is clamped again to the current image area, which may have changed since
    // it was set.
    if (pipetteState.hasInitialPosition()) {
      pipetteState.setPosition(
        MathUtils.clamp(pipetteState.getPositionX(), bounds.getLeft(), bounds.getRight()),
        MathUtils.clamp(pipetteState.getPositionY(), bounds.getTop(), bounds.getBottom())
      );
    }
  }

  @NonNull
  public final Paint getStrokePaint() {
    // The color follows the background check on each call, so lines drawn with this paint match
    // the picked color.
    strokePaint.setColor(this.isLightBackground() ? 0x66000000 : 0x66FFFFFF);
    return strokePaint;
  }

  @NonNull
  public final MultiRect getClampedBounds() {
    final EditorShowState showState = getEditorShowState();
    showState.computeFitRect(bounds3, chunk);

    // Pulling the right and bottom edges in by one makes them the last valid pixel: a fit rect
    // from 0 to 1080 gives 1079, and rounding then makes the limits whole pixels.
    bounds3.setBottom(bounds3.getBottom() - 1);
    bounds3.setRight(bounds3.getRight() - 1);

    bounds3.roundValues();

    return bounds3;
  }

  // relative luminance of the picked color, switched with hysteresis between 0.3 and 0.7
  public final boolean isLightBackground() {
    // Pure white gives 255 and a lum of 1.0, switching to light; mid gray 128 gives about 0.5 and
    // leaves the previous choice unchanged.
    final float r = Color.red(pipetteState.getColor()) * 0.2126f;
    final float g = Color.green(pipetteState.getColor()) * 0.7152f;
    final float b = Color.blue(pipetteState.getColor()) * 0.0722f;
    final float l = (float) Math.rint(r + g + b);

    final float lum = l / 255f;

    if (!lightBackground && lum > 0.7) {
      lightBackground = true;
    } else if (lightBackground && lum < 0.3) {
      lightBackground = false;
    }

    return lightBackground;
  }

  public final void initPosition(@NonNull final EditorShowState showState) {
    // Only an unset position is replaced, so a position already kept in the state survives.
    if (!pipetteState.hasInitialPosition()) {
      final MultiRect centerBounds = MultiRect.obtain();
      showState.fillViewBounds(centerBounds);
      pipetteState.setPosition(centerBounds.centerX(), centerBounds.centerY());
      centerBounds.recycle();
    }
  }
}
