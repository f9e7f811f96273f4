/*
 * Container whose children slide vertically together, dragged by a thumb view and snapped open or
 * closed on release. getTranslationY and setTranslationY are overridden to keep the offset in
 * translation and apply it to each child instead of the container, and the open and close
 * animations drive that same property. A drag only starts when the touch begins near the thumb,
 * and drag positions are clamped between the open position 0 and the close position, the view
 * height minus the thumb height.
 */
package ly.img.android.pesdk.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.symero.planyourgramScheduler.R;

import editor.StateRelativeLayout;
import ly.img.android.pesdk.utils.CropTransform;
import ly.img.android.pesdk.utils.TouchEvent;

public class DraggableExpandView extends StateRelativeLayout {

  public View thumb;
  public float dragStartTranslation = 0f;
  public float translation = 0f;
  public boolean dragging = false;

  public DraggableExpandView(Context context, AttributeSet attrs) {
    super(context, attrs,0);
  }

  @Override
  public final void onViewAdded(View view) {
    super.onViewAdded(view);

    // The thumb is looked up as children are added and stays null until a view with
    // R.id.draggerThumb is present.
    if (thumb == null) {
      thumb = findViewById(R.id.draggerThumb);
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    TouchEvent e = TouchEvent.obtain(event, TouchEvent.DEFAULT, false);
    if (!e.isStart) {
      if (e.isRelease()) {
        dragging = false;
        // The choice uses the translation at drag start: in an 800 px view, a drag that began at
        // 500 animates open.
        if (dragStartTranslation > getMeasuredHeight() / 2) {
          animateOpen();
        } else {
          animateClose();
        }
        return true;
      } else {
        if (dragging) {
          CropTransform transform = e.obtainTransformDifference();
          float translationY = dragStartTranslation + transform.yDiff;
          // Clamp example: height 800 and thumb 100 give a range of 0 to 700, so a start of 600
          // plus a yDiff of 200 stops at 700.
          translationY = Math.max(getOpenPos(), translationY);
          translationY = Math.min(getClosePos(), translationY);
          transform.recycle();
          setTranslationY(translationY);
        } else {
          // The pooled event is recycled before the touch is handed to the parent class.
          e.recycle();
          return super.onTouchEvent(event);
        }
      }

      return true;
    } else {
      // A drag only starts on the thumb, with some tolerance around it
      float pY = e.getPosition()[1];
      float clickOffsetTop = 10 * uiDensity;
      // The thumb's layout edges plus the current translation give its position on screen; with
      // translation 700, thumb top 0 and uiDensity 3 the area starts at 670.
      float dragAreaTop = translation + thumb.getTop() - clickOffsetTop;
      float dragAreaBottom = translation + thumb.getBottom() + clickOffsetTop;

      if (pY < dragAreaTop || pY > dragAreaBottom) {
        dragging = false;
        return super.onTouchEvent(event);
      }

      dragging = true;
      // The start translation is recorded so each move is applied relative to it.
      dragStartTranslation = getTranslationY();

    }

    return true;
  }

  /**
   * Returns the vertical translation that is applied to all children.
   *
   * @return The translation, in pixels.
   */
  @Override
  public float getTranslationY() {
    return translation;
  }

  /**
   * Applies the vertical translation to all children instead of to this view.
   *
   * @param translationY The translation, in pixels.
   */
  @Override
  public void setTranslationY(float translationY) {
    // Stored first so getTranslationY, and the animators reading it, see the new offset.
    this.translation = translationY;

    int childCount = getChildCount();
    for (int a = 0; a < childCount; a += 1) {
      View child = getChildAt(a);
      child.setTranslationY(translationY);
    }
  }

  public final void animateClose() {
    float dragStart = getTranslationY();
    AnimatorSet animatorSet = new AnimatorSet();
    // The "translationY" property goes through the overridden setter, so the animation moves the
    // children over 400 ms.
    animatorSet.playTogether(
      ObjectAnimator.ofFloat(this, "translationY", dragStart, getClosePos())
    );
    animatorSet.setDuration(400);
    animatorSet.start();
  }

  public final void animateOpen() {
    float dragStart = getTranslationY();
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
      ObjectAnimator.ofFloat(this, "translationY", dragStart, getOpenPos())
    );
    animatorSet.setDuration(400);
    animatorSet.start();
  }

  private float getOpenPos() {
    return 0f;
  }

  private float getClosePos() {
    // Without a thumb the close position is the full measured height.
    return getMeasuredHeight() - (thumb != null ? thumb.getMeasuredHeight() : 0);
  }
}
