/*
 * Horizontal tick-ruler slider that shows its value as centered text and turns horizontal drags
 * into value changes. applyValue clamps the value to [min, max], which defaults to -360 to 360,
 * refreshes the label and redraws; when a listener is set it also casts the listener to
 * TransformToolPanel and writes the value as the orientation offset rotation of its
 * TransformSettings. dispatchDraw paints one tick per whole value visible around the current
 * value, fades the edges with a gradient mask and cuts out the label area before the text is drawn
 * on top.
 */
package ly.img.android.pesdk.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk.utils.CropTransform;
import ly.img.android.pesdk.utils.TouchEvent;

public class AdjustSlider extends AppCompatTextView {

  /**
   * Adjacent whole values are this many dp apart, so 10 dp of drag equals a change of 1.
   */
  public static final float tickSpacing = 2f * 5f;
  public final RectF bounds = new RectF();
  public final Paint gradientPaint;
  public final Paint clearPaint;
  public final Paint fillPaint;
  public final RectF textBounds = new RectF();
  /**
   * Static, so each new slider's constructor overwrites the color shared by all instances.
   */
  public static int themeColor = 0x99FFFFFF;
  public float value = 0;
  public float min = -360;
  public float max = 360;
  public float density = 1f;
  public float touchStartValue = 0;
  public i_2 changeListener;

  public AdjustSlider(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    final TypedArray typedArray;

    // Reads the attribute through the context's theme, with -1, opaque white, as the fallback.
    typedArray = context.obtainStyledAttributes(0, new int[]{R.attr.imgly_icon_color});
    themeColor = typedArray.getColor(0, -1);
    typedArray.recycle();

    fillPaint = new Paint();
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(themeColor);
    fillPaint.setStrokeWidth(2);

    clearPaint = new Paint();
    clearPaint.setColor(Color.TRANSPARENT);
    // DST_IN multiplies what is already drawn by the source alpha; a transparent color has alpha
    // 0, so drawing with this paint erases the ticks under the label.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

    gradientPaint = new Paint();
    // With DST_IN and the gradient shader set in onSizeChanged, the ticks keep only the gradient's
    // alpha, fading toward both ends.
    gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

    density = getResources().getDisplayMetrics().density;

    setGravity(Gravity.CENTER);

    updateLabel();
  }

  public final void applyValue(float value) {
    // Clamp: with max 360, applyValue(400) stores 360.
    this.value = Math.max(Math.min(value, max), min);
    updateLabel();

    invalidate();

    if (changeListener != null) {
      float rotation = this.value;
      // The listener must be a TransformToolPanel; its transformSettings receives the rotation.
      TransformSettings transformSettings = ((TransformToolPanel) changeListener).transformSettings;
      // With a horizontal flip the sign is inverted, so a value of 15 is written as -15.
      if (transformSettings.isHorizontalFlipped()) {
        transformSettings.setOrientationOffsetRotation(-rotation);
      } else {
        transformSettings.setOrientationOffsetRotation(rotation);
      }
    }
  }

  public final void updateLabel() {
    // Scales to tenths and truncates with the int cast before rounding, so 12.39 becomes 123.9,
    // then 123.
    float value = this.value * 10f;
    float ceil = Math.round((int) value);
    // The conditional's int and float branches promote to float, so 123 gives "12.3" and a value
    // of 12 gives "12.0".
    String text = (ceil % 10 == 0 ? ((int) (ceil / 10)) : (ceil / 10f)) + "";
    this.setText(text);

    Paint.FontMetrics fontMetrics;
    RectF textBounds;

    float textWidth = this.getPaint().measureText(text);
    fontMetrics = this.getPaint().getFontMetrics();
    float fontHeight = fontMetrics.bottom - fontMetrics.top;

    RectF bounds = this.bounds;
    textBounds = this.textBounds;

    // The label box has the text's width and the font's top-to-bottom height, centered in bounds;
    // before the first onSizeChanged bounds is empty and the box centers on the origin.
    float l = bounds.centerX() - textWidth / 2;
    float t = bounds.centerY() - fontHeight / 2;
    float r = bounds.centerX() + textWidth / 2;
    float b = bounds.centerY() + fontHeight / 2;

    textBounds.set(l, t, r, b);
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {
    RectF bounds = this.bounds;

    // Drawing into a separate layer makes the DST_IN paints act only on the ticks, not on whatever
    // was drawn beneath the view.
    int sc = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);

    float centerY = bounds.centerY();
    float width = bounds.width();
    float density = this.density;
    float radius = 1f;
    float value = this.value;
    MultiRect helperRecyclable = MultiRect.obtain(0,0, radius * 2 * density, radius * 2 * density);

    float tickSpacing = AdjustSlider.tickSpacing * density;
    // The visible range is width / tickSpacing units centered on value: width 300 px at density 3
    // gives 30 px per unit and 10 units, so value 4.5 spans -0.5 to 9.5.
    float startValue = value - (width / tickSpacing) / 2f;
    float endValue = value + (width / tickSpacing) / 2f;

    // Floor and ceil widen the range to whole values, so the example loops over -1 to 9.
    int min = (int) Math.floor(startValue);
    int max = (int) Math.ceil(endValue);

    for (int a = min; a < max; a += 1) {
      // No ticks are drawn for values outside [min, max].
      if (a < this.min || a > this.max) {
        continue;
      }

      // Example: tick 0 with startValue -0.5 at 30 px per unit lands at x = 15.
      float offset = (a - startValue) * tickSpacing;
      Paint fillPaint = this.fillPaint;

      // The zero tick is drawn taller than the others
      if (a == 0) {
        // The zero tick is 2 dp wide and 6 dp tall, centered on centerY; the other ticks use the 2
        // dp square helper.
        MultiRect r = MultiRect.obtain(offset, centerY - radius * 3 * density,
          offset + radius * 2 * density, centerY + radius * 3 * density);
        canvas.drawRect(r, fillPaint);
        r.recycle();
      } else {
        // Shifting the square up by one radius centers it vertically on centerY.
        helperRecyclable.offsetTo(offset, centerY - radius * density);
        canvas.drawRect(helperRecyclable, fillPaint);
      }
    }
    helperRecyclable.recycle();

    // The gradient mask is applied after all ticks and before the label cut-out, so both act on
    // the finished tick row.
    canvas.drawRect(bounds, gradientPaint);
    canvas.drawRect(textBounds, clearPaint);

    canvas.restoreToCount(sc);

    // The text is drawn after the layer is restored, so neither mask affects it.
    super.dispatchDraw(canvas);
  }

  public float getValue() {
    return value;
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Bounds follow the new size, and the label box is re-centered to match.
    bounds.set(0f, 0f, w, h);
    updateLabel();

    // Alpha runs 0, 255, 0 from left to right; only alpha matters under DST_IN, so the black color
    // has no visible effect.
    LinearGradient gradient = new LinearGradient(0f, 0f, w, 0f,
      new int[]{0x00000000, 0xFF000000, 0x00000000}, new float[]{0f, 0.5f, 1.0f},
      Shader.TileMode.CLAMP);

    gradientPaint.setShader(gradient);
    invalidate();
  }

  public float getMax() {
    return max;
  }

  public float getMin() {
    return min;
  }

  /**
   * The current value is not re-clamped here; the new limit applies on the next applyValue.
   */
  public void setMax(float max) {
    this.max = max;
  }

  /**
   * Like setMax, this leaves the current value as is until the next applyValue.
   */
  public void setMin(float min) {
    this.min = min;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);

    TouchEvent touchEvent = TouchEvent.obtain(event, TouchEvent.DEFAULT, false);
    if (touchEvent.isStart) {
      // The value at touch-down is the base that every later move offsets from.
      touchStartValue = value;
    } else {
      CropTransform touchTransform = touchEvent.obtainTransformDifference();
      // Value changes by the drag distance in units; dragging 30 px right at 30 px per unit lowers
      // the value by 1.
      applyValue(this.touchStartValue - (touchTransform.xDiff / (tickSpacing * density)));
      touchTransform.recycle();
    }
    touchEvent.recycle();
    // Returning true keeps the whole gesture on this view.
    return true;
  }

  public void setValue(float value) {
    applyValue(value);
  }

  public void setChangeListener(i_2 fragment) {
    this.changeListener = fragment;
  }
}
