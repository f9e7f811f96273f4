package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowInsets;

import com.symero.planyourgramScheduler.IterableUtils;
import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;

import editor.StateView;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.constant.DrawableState;
import ly.img.android.pesdk.utils.MathUtils;
import res.Styleable;

/**
 * Slider whose thumb is dragged along a track between min and max, with an optional snap value
 * that holds a dead zone of k pixels on each side.
 */
public class SeekSlider extends StateView {

  /**
   * Default color of the progress section.
   */
  public static final int M = Color.argb(255, 51, 181, 229);

  /**
   * Thumb bitmap in its normal state.
   */
  public final Bitmap l;
  /**
   * Thumb bitmap while pressed.
   */
  public final Bitmap m;
  /**
   * The color of the seek bar track.
   */
  public final int f;
  /**
   * Color for the progress section of the seek bar.
   */
  public final int e;
  /**
   * Half of the thumb width.
   */
  public final float g;
  /**
   * Half of the thumb height.
   */
  public final float h;
  /**
   * Height of the track.
   */
  public final float i;
  /**
   * Horizontal inset of the track on both sides.
   */
  public final float j;
  /**
   * RectF reused while drawing.
   */
  public final RectF d = new RectF();
  /**
   * Distance a touch has to move before dragging starts.
   */
  public final int q;
  /**
   * Gap kept on both sides of the snap value.
   */
  public final int k = Math.round(10 * density);

  /**
   * Shared paint; its color is switched between track and progress color before each rectangle is
   * drawn.
   */
  public final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Percentage of progress 0 <-> 1.
   */
  public float w = 0;

  /**
   * The current touch pointer.
   */
  public int z = 255;

  /**
   * Whether the thumb is being dragged.
   */
  public boolean r;
  /**
   * X position of the last touch.
   */
  public float y;
  /**
   * Whether the current touch started on the thumb.
   */
  public boolean v;

  /**
   * Value the slider snaps to, or null.
   */
  public Float D = null;

  /**
   * Value from which the progress section is drawn.
   */
  public float E = 0;

  /**
   * Minimum value.
   */
  public float n;
  /**
   * Maximum value.
   */
  public float o;

  /**
   * Listener informed about value changes.
   */
  public SeekSliderListener x;

  // Gesture exclusion in Android Q

  public final Rect H = new Rect();
  public final Rect I = new Rect();
  public final ArrayList<Rect> L = new ArrayList<>();

  public SeekSlider(Context context, AttributeSet attrs) {
    super(context, attrs, 0, 0);
    // The styled attributes are read by index, so the order of Styleable.SEEK_SLIDER must match
    // the indices used below.
    final TypedArray array = context.obtainStyledAttributes(attrs, Styleable.SEEK_SLIDER, 0, 0);
    // index 4: thumb drawable
    ImageSource ics = ImageSource.create(
        array.getResourceId(
            4,
            R.drawable.imgly_slider_thumb
        ));

    l = ics.getBitmap(new DrawableState(new int[]{android.R.attr.state_enabled}));
    m = ics.getBitmap(
        new DrawableState(
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
        )
    );
    // index 1: minimum, index 0: maximum
    n = array.getFloat(1, -100);
    o = array.getFloat(0, 100);

    // index 2: track color, index 3: progress color
    f = array.getColor(2, Color.GRAY);
    e = array.getColor(3,
        M
    );

    // Recycle only after every attribute has been read; reading afterwards is not allowed on a
    // TypedArray.
    array.recycle();

    // Thumb half sizes come from the normal bitmap, so the pressed bitmap is expected to have the
    // same size.
    g = 0.5f * l.getWidth();
    h = 0.5f * l.getHeight();
    i = density * 2;
    // The track inset equals half the thumb width so the thumb never draws past the view edge at 0
    // or 1.
    j = g;
    setFocusable(true);
    setFocusableInTouchMode(true);

    q = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    setLayerType(LAYER_TYPE_HARDWARE, null);
  }

  public void setSnapValue(Float snapValue) {
    this.D = snapValue;
  }

  public void setNeutralStartPoint(float neutralStartPoint) {
    this.E = neutralStartPoint;
  }

  public float getNeutralStartPoint() {
    return E;
  }

  /**
   * Returns a normalized representation of the current value.
   *
   * @return float in range [0.0, 1.0] for internal use.
   */
  private float getNormalizedSnapValue() {
    // Snap value is clamped to [min, max] before normalizing, so a snap outside the range pins to
    // an end.
    return d(MathUtils.clamp(D, n, o));
  }

  private void setNormalizedValue(float value) {
    // Only the lower bound is clamped here; callers keep the value at or below 1.
    w = Math.max(0, value);
    invalidate();
  }

  /**
   * Converts a normalized value into a horizontal position on the view.
   */
  public final int b(float n) {
    final int viewWidth = getWidth();
    final float min = j;
    final float max = viewWidth - min;
    final int trackLength = Math.round(max - min);
    int pos;

    // Without a snap value the mapping is linear, e.g. inset 20, width 240, n 0.5 gives 20 + 200 *
    // 0.5 = 120.
    if (D == null) {
      return (int) (min + trackLength * n);
    }

    float center = getNormalizedSnapValue();
    float center_pos = trackLength * center;

    float diff = (n - center);


    // Above the snap point the remaining track minus the k gap is scaled over the remaining range,
    // so positions jump past the dead zone.
    if (diff > 0) {
      pos = (int) (min + center_pos +
          (trackLength - center_pos - k) * (diff / (1.0f - center)) + k);
    } else if (diff < 0 && center > 0) {
      pos = (int) (min + center_pos + (center_pos - k) * (diff / center) - k);
    } else {
      pos = (int) (center_pos + min);
    }

    return pos;
  }

  /**
   * Sets the normalized value from the position of the active pointer.
   */
  public final void c(MotionEvent event) {
    final float x = event.getX(event.findPointerIndex(z));

    final int viewWidth = getWidth();
    // Track length is rounded the same way as in b so touch and drawing positions agree.
    final int trackLength = Math.round(viewWidth - 2 * j);
    float n = viewWidth > 2 * j ? // Track has no width otherwise
        Math.min(1, Math.max(0, (x - j) / trackLength)) : 0;

    if (D == null || viewWidth <= 2 * j) {
      setNormalizedValue(n);
      return;
    }

    final int viewWidth2 = getWidth();
    final float min = j;
    final float max = viewWidth2 - min;

    int trackLength2 = Math.round(max - min);
    float center = getNormalizedSnapValue();
    float center_pos = trackLength2 * center;
    float curpos = x - min;
    float diff = (curpos - center_pos);

    // A touch within k pixels of the snap position snaps exactly to it.
    if (Math.abs(diff) < k) {
      n = center;
    } else {
      // Remove the dead zone from the distance so the value moves continuously once outside it.
      diff += diff > 0 ? -k : k;

      if (diff > 0) {

        n = IterableUtils.interpolate(
            1f,
            center,
            diff / (trackLength2 - center_pos - k),
            center
        );
      } else {
        // Below the snap point, diff is negative and the value scales down from center toward 0.
        n = center + (diff / (center_pos - k)) * center;
      }


      // Dragging past either track end would otherwise give values outside [0, 1].
      n = Math.min(1f, Math.max(0, n));
    }

    setNormalizedValue(n);
  }

  /**
   * Normalize value into [0, 1] range.
   *
   * @param val The value to be normalized.
   * @return 0 if val &le; min or min equals max; 1 if val &ge; max; (val - min) / (max - min) otherwise.
   */
  public final float d(float val) {
    val = MathUtils.clamp(val, n, o);

    // A zero range would divide by zero, so the value is reported as 0.
    if (0 == o - n) {
      return 0;
    }

    return (val - n) / (o - n);
  }

  public void setSteps(int steps) {
  }

  /**
   * Get max of this seek bar.
   *
   * @return The max.
   */
  public float getMax() {
    return o;
  }

  /**
   * Set max of this seek bar.
   *
   * @param max The max of this seek bar.
   */
  public void setMax(float max) {
    this.o = max;
  }

  /**
   * Get min of this seek bar.
   *
   * @return The min.
   */
  public float getMin() {
    return n;
  }

  /**
   * Set min of this seek bar.
   *
   * @param min The min of this seek bar.
   */
  public void setMin(float min) {
    this.n = min;
  }

  /**
   * Get current value of this seek bar.
   *
   * @return The current value that is between min and max.
   */
  public float getValue() {
    // Maps the normalized progress back to [min, max], the inverse of d.
    return IterableUtils.interpolate(o, n, w, n);
  }

  /**
   * Set current value of this seek bar.
   *
   * @param value The current value that is between min and max.
   */
  public void setValue(float value) {
    this.w = d(value);
    invalidate();
  }

  public float getPercentageProgress() {
    return w;
  }

  public void setPercentageProgress(float percentageProgress) {
    // Unlike setValue, this does not clamp or invalidate; the caller must redraw.
    this.w = percentageProgress;
  }

  public Float getSnapValue() {
    return D;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    final float scaleFactor = 1 * density;

    final Bitmap source = v ? m : l;
    // Positions of the neutral start, zero and snap value, used as split points for the track and
    // progress.
    int neutral = b(d(E));
    int zero = b(d(0));
    int center = D != null ? b(d(D)) : zero;

    final int min = b(d(this.n));
    final int max = b(d(this.o));

    final RectF r = d;

    r.top = (int) (0.5f * (getHeight() - i));
    r.left = j;
    // With a snap value, a gap of one density unit is left on each side of it unless that would
    // touch an end.
    r.right = center -
        (D != null && center < (max - 2 * scaleFactor) ? scaleFactor : 0);
    r.bottom = (int) (0.5f * (getHeight() + i));

    p.setColor(f);
    canvas.drawRect(r, p);

    r.left = center +
        (D != null && center > (min + 2 * scaleFactor) ? scaleFactor : 0);
    r.top = (int) (0.5f * (getHeight() - i));
    r.right = getWidth() - j;
    r.bottom = (int) (0.5f * (getHeight() + i));

    canvas.drawRect(r, p);

    // The progress section always runs between the neutral point and the thumb, in either
    // direction.
    if (neutral < b(w)) {
      float s =
          D != null && center > (min + 2 * scaleFactor) ? scaleFactor : 0;
      r.left = neutral + s;
      r.right = b(w);
    } else {
      float s = D != null && center < (max - 2 * scaleFactor) ?
          scaleFactor : 0;
      r.right = neutral - s;
      r.left = b(w);
    }

    p.setColor(e);
    canvas.drawRect(r, p);

    // The thumb bitmap is centered on the current position both horizontally and vertically.
    canvas.drawBitmap(source, b(w) -
        g, 0.5f * canvas.getHeight() - h, p);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Gesture exclusion rects exist from Android Q; they keep system back gestures from stealing
    // drags at the screen edges.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      WindowInsets insets = getRootView().getRootWindowInsets();
      final Insets systemGestureInsets = insets.getSystemGestureInsets();


      int leftInset = systemGestureInsets.left;
      int rightInset = systemGestureInsets.right;

      H.set(0, 0, leftInset, getHeight());
      I.set(getWidth() - rightInset, 0, getWidth(), getHeight());

      L.clear();
      L.add(H);
      L.add(I);
      // The same rect objects are reused on every layout to avoid allocations.
      setSystemGestureExclusionRects(L);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int imageH = l.getHeight();
    int w;
    int h;
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      // With no width constraint the slider takes a fixed 200 pixels.
      w = 200;
    } else {
      w = MeasureSpec.getSize(widthMeasureSpec);
    }

    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      h = imageH;
    } else {
      // Height never exceeds the thumb bitmap height.
      h = Math.min(imageH, MeasureSpec.getSize(heightMeasureSpec));
    }

    setMeasuredDimension(w, h);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }

    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        // Remember where the motion event started
        z = event.getPointerId(event.getPointerCount() - 1);
        y = event.getX(event.findPointerIndex(z));
        // A drag only starts when the touch lands within half a thumb width of the thumb center.
        v = Math
            .abs(y - b(w)) <= g;
        if (v) {
          setPressed(true);
          invalidate();
          r = true;
          c(event);
          if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
          }
        } else {
          // Touches off the thumb are passed to the base view and do not move the slider.
          return super.onTouchEvent(event);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        if (v) {
          if (r) {
            c(event);
          } else if (Math.abs(event.getX(event.findPointerIndex(z)) - y)
              > q) {
            setPressed(true);
            invalidate();
            r = true;
            c(event);
            // Dragging begins here as we are changing touch area
            if (getParent() != null) {
              getParent().requestDisallowInterceptTouchEvent(true);
            }
          }
          if (x != null) {
            x.onProgressChanged(this, (o - n) * w + n);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (r) {
          c(event);
          r = false;
          setPressed(false);
        } else {
          // Touch down and up immediately without moving.
          r = true;
          c(event);
          r = false;
        }
        v = false;
        invalidate();
        if (x != null) {
          x.onProgressChanged(this, (o - n) * w + n);
          x.onSeekSliderChanged(this);
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN: {
        final int index = event.getPointerCount() - 1;
        y = event.getX(index);
        z = event.getPointerId(index);
        invalidate();
        break;
      }
      case MotionEvent.ACTION_POINTER_UP: {
        final int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
            MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(index);
        if (pointerId == z) {
          // If the tracked pointer lifts, tracking passes to another pointer; this picks index 0
          // or 1 only.
          final int newPointerIndex = index == 0 ? 1 : 0;
          y = event.getX(newPointerIndex);
          z = event.getPointerId(newPointerIndex);
        }
        invalidate();
        break;
      }
      case MotionEvent.ACTION_CANCEL:
        if (r) {
          r = false;
          setPressed(false);
        }
        v = false;
        invalidate();
        break;
      default:
    }
    return true;
  }

  public void setOnSeekBarChangeListener(SeekSliderListener onChangeListener) {
    x = onChangeListener;
  }
}
