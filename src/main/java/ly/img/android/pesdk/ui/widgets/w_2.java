/*
 * A text view drawn as a tooltip: a filled box with a downward arrow, placed above a thumb point
 * that is measured against anchor view i. f() turns the thumb into a translation and clamps the
 * box to the screen width. It moves the arrow by the clamped-away amount through k, and e() then
 * rebuilds the outline from k and the view size.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.ThemeColors;

public final class w_2 extends AppCompatTextView implements ly.img.android.pesdk.backend.model.state.manager.StateHandlerReceiver {
  public static final int l;
  public View i;
  public ViewGroup j;
  /**
   * Horizontal shift of the arrow tip from the box center, in pixels.
   */
  public float k;
  public final float b;
  public StateHandler c;
  public final Path d;
  public final Paint e;
  /**
   * Reused buffers: f holds the anchor's screen location, g this view's screen location and h the
   * screen size.
   */
  public final int[] f;
  public final int[] g;
  public final int[] h;

  static {
    l = 0;
  }

  private final int[] getScreenMaxPos() {
    final Context context = getContext();
    Resources res = context.getResources();
    DisplayMetrics displayMetrics = res.getDisplayMetrics();
    this.h[0] = displayMetrics.widthPixels;
    this.h[1] = displayMetrics.heightPixels;
    return this.h;
  }

  private final void setOffsetThumbX(float value) {
    if (value != this.k) {
      this.k = value;
      this.e();
    }
  }

  /**
   * The view leaves its old parent first, because an Android view can have only one parent.
   * Passing null only detaches it.
   */
  private final void setHangIn(ViewGroup newParentGroup) {
    if (this.j != null) {
      this.j.removeView(this);
    }
    this.j = newParentGroup;
    if (newParentGroup != null) {
      newParentGroup.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
  }

  public static final void c(w_2 view, ViewGroup groupView) {
    view.setHangIn(groupView);
  }

  @Override public void setStateHandler(StateHandler stateHandler) {
    this.c = stateHandler;
  }

  @Override public StateHandler getStateHandler() {
    return this.c;
  }

  public final void d() {
    this.setHangIn(null);
    this.i = null;
  }

  @Override public final void onDraw(Canvas canvas) {
    canvas.drawPath(this.d, this.e);
    super.onDraw(canvas);
  }

  @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.e();
  }

  public final synchronized void e() {
    // The outline runs around the box, whose bottom edge sits arrowHeight above the view's bottom.
    // The arrow tip is at localOffset and its base ends are clamped to the width. With density 2,
    // width 200 and k of -50, the tip is at x 50 and the base runs from 30 to 70.
    final float arrowHeight = 10.0F * this.b;
    final float arrowWidth = 20.0F * this.b;
    float localOffset = this.getWidth() / 2.0F + this.k;
    float maxRight = (float)this.getWidth();
    this.d.reset();
    this.d.moveTo(0.0F, 0.0F);
    this.d.lineTo(maxRight, 0.0F);
    this.d.lineTo(maxRight, (float)this.getHeight() - arrowHeight);
    this.d.lineTo(MathUtils.clamp(localOffset + arrowWidth / (float)2, 0.0F, maxRight), (float)this.getHeight() - arrowHeight);
    this.d.lineTo(localOffset, (float)this.getHeight());
    this.d.lineTo(MathUtils.clamp(localOffset - arrowWidth / (float)2, 0.0F, maxRight), (float)this.getHeight() - arrowHeight);
    this.d.lineTo(0.0F, (float)this.getHeight() - arrowHeight);
    this.d.lineTo(0.0F, 0.0F);
    this.d.close();
  }

  public final void f(float thumbX, float thumbY) {
    final int maxWidth = this.getScreenMaxPos()[0];
    View anchor = this.i;
    int[] tempLocation;
    if (anchor != null) {
      // Without an anchor, f keeps the previous location, which starts at 0,0.
      tempLocation = this.f;
      anchor.getLocationOnScreen(tempLocation);
    }

    this.getLocationOnScreen(this.g);
    float minX = 0.0F - (float)this.f[0];
    float maxX = (float)maxWidth - (float)this.getWidth() / (float)2 - (float)this.f[0];
    // getX minus this view's screen x gives the parent's screen offset. Adding the anchor's screen
    // x makes thumbX relative to the anchor's left edge.
    float transX = this.getX() - (float)this.g[0] + (float)this.f[0];
    float transY = this.getY() - (float)this.g[1] + (float)this.f[1];
    // For a 200 px box with the anchor at screen x 0, thumbX 50 clamps to 100 and k becomes -50,
    // so the arrow still points at the thumb.
    float clampX = MathUtils.clamp(thumbX, (float)this.getWidth() / (float)2 + minX, maxX);
    this.setOffsetThumbX(thumbX - clampX);
    transX += clampX;
    transX -= (float)this.getWidth() / (float)2;
    // Subtracting the height puts the arrow tip, which is the view's bottom, at thumbY.
    transY += thumbY;
    transY -= (float)this.getHeight();
    this.setTranslationX(transX);
    this.setTranslationY(transY);
  }

  public w_2(Context context) {
    super(context, null, 0);
    this.b = context.getResources().getDisplayMetrics().density;
    StateHandler stateHandler;
    if (this.isInEditMode()) {
      stateHandler = new StateHandler(context);
    } else {
      // The handler lookup's checked exception is passed on unchecked, as in StateRecyclerView.
      try {
        stateHandler = StateHandler.findInViewContext(context);
      } catch (StateHandler.StateHandlerNotFoundException e) {
        throw new RuntimeException(e);
      }
    }

    this.c = stateHandler;
    this.d = new Path();
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(ThemeColors.resolveColor(this.c, R.attr.imgly_tooltip_background_color));
    this.e = paint;
    this.f = new int[] {0, 0};
    this.g = new int[] {0, 0};
    this.h = new int[] {0, 0};
    this.setWillNotDraw(false);
    // The bottom padding is 10 dp more than the top, matching the arrow height, so the text stays
    // out of the arrow strip.
    this.setPadding(FlowUtils.roundToInt(10 * this.b), FlowUtils.roundToInt(5 * this.b), FlowUtils.roundToInt(10 * this.b), FlowUtils.roundToInt(15 * this.b));
    this.setTextColor(ThemeColors.resolveColor(this.c, R.attr.imgly_text_on_image_color));
  }
}
