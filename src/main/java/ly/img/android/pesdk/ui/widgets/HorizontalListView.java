/*
 * A horizontally scrolling list built on StateRecyclerView, with an inner LinearLayoutManager
 * subclass that can hold one deferred scroll request. The constructor reads whether item changes
 * animate and installs that layout manager and an empty adapter; detaching swaps the adapter back
 * to an empty one. Scroll requests go through scrollToEntityWithOptions, which asks the layout
 * manager for visible positions. If nothing is laid out yet, it stores the request and
 * onLayoutCompleted replays it. Flings are scaled by velocityMultiplier, and from API 29 both side
 * edges are excluded from system gestures.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.List;

import collections.CollectionUtils;
import editor.StateRecyclerView;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.EmptyAdapter;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import app.evrinia.ScrollSpeedSmoothScroller;
import com.symero.planyourgramScheduler.R;

/**
 * Recycler view, which allows to scroll over the content horizontally.
 * <br><br>
 * <b>XML Attributes</b>
 * <br>
 * The first boolean attribute animates changes at an adapter like inserting, deletion and change of items.
 */
public class HorizontalListView extends StateRecyclerView {

  public static final int DEFAULT_FLAG = 0;

  /**
   * Compared with each touch event's time in onTouchEvent, and an event carrying this exact time
   * is not passed to the list.
   */
  public static long lastTouchTime = -1;

  /**
   * Two reusable rectangles for the left and right edge gesture exclusions, refilled on every
   * layout.
   */
  public final List gestureExclusionRects = CollectionUtils.listOf(new Rect[]{new Rect(), new Rect()});
  /**
   * Scales horizontal fling speed, and the default 0.5 halves it.
   */
  public double velocityMultiplier = 0.5d;
  public final LinearLayoutManager linearLayoutManager;

  public HorizontalListView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    super.setAdapter(new EmptyAdapter());
    boolean animated = false;

    if (attributeSet != null) {
      TypedArray ta = context.getTheme()
          .obtainStyledAttributes(attributeSet, R.styleable.HorizontalListView, 0, 0);
      try {
        animated = ta.getBoolean(0, false);
      } finally {
        ta.recycle();
      }
    }

    this.linearLayoutManager = new LinearLayoutManager();

    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

    linearLayoutManager.setItemPrefetchEnabled(true);
    linearLayoutManager.setInitialPrefetchItemCount(0);

    setLayoutManager(this.linearLayoutManager);
    setAnimated(animated);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.setAdapter(new EmptyAdapter());
    super.onDetachedFromWindow();
  }

  public final double getVelocityMultiplier() {
    return velocityMultiplier;
  }

  public final void setVelocityMultiplier(double value) {
    velocityMultiplier = value;
  }

  @Override
  public final boolean fling(int velocityX, int velocityY) {
    // For example, velocityX 3000 with the default 0.5 becomes 1500, while vertical velocity
    // passes through unchanged.
    double multiplier = velocityMultiplier * velocityX;
    return super.fling((int) multiplier, velocityY);
  }

  public final LinearLayoutManager getLinearLayoutManager() {
    return linearLayoutManager;
  }

  public final void scrollToEntity(@NonNull DataSourceInterface entity) {
    scrollToEntityWithOptions(entity, false, true);
  }

  public final void scrollToEntityWithOptions(@NonNull DataSourceInterface entity,
      boolean smooth,
      boolean visible) {
    RecyclerView.Adapter adapter = getAdapter();
    // Adapters other than ItemListAdapter are ignored, because the position is looked up in that
    // adapter's data source.
    if ((adapter instanceof ItemListAdapter)) {
      LinearLayoutManager layout = this.linearLayoutManager;
      int lastVisibleItemPosition = layout.findLastVisibleItemPosition();
      // -1 means no item is laid out, for example before the first layout pass.
      if (lastVisibleItemPosition >= 0) {
        ItemListAdapter listAdapter = (ItemListAdapter) adapter;
        int idx = listAdapter.dataSource.k().indexOf(entity);

        if (smooth) {
          smoothScrollToPosition(idx);
          return;
        }

        // Aims one item past the entity so the following item comes into view too, clamped to the
        // last position: entity index 9 of 10 items targets 9.
        if (visible && getChildCount() > 0) {
          smoothScrollToPosition(Math.min(idx + 1, listAdapter.getItemCount() - 1));
          return;
        }

        int scrollTo = Math.min(idx + 1, listAdapter.getItemCount() - 1);
        int firstPos = layout.findFirstCompletelyVisibleItemPosition();
        int lastPos = layout.findLastCompletelyVisibleItemPosition();

        // Jump only when the target is not completely visible yet.
        if (firstPos > scrollTo || scrollTo > lastPos) {
          // Offset 0 aligns the target item with the start edge.
          layout.scrollToPositionWithOffset(scrollTo, 0);
        }
      } else {
        // Nothing laid out yet; the request is replayed once the layout completes.
        this.linearLayoutManager.pendingScroll = new o_2(this, entity, smooth, visible);
      }
    }
  }

  public final void startScrollToPosition(int itemPos, boolean centered) {
    RecyclerView.SmoothScroller smoothScroller;
    // centered picks CenterFitScroller and otherwise a ScrollSpeedSmoothScroller; without a layout
    // manager nothing scrolls.
    if (centered) {
      smoothScroller = new CenterFitScroller(getContext());
    } else {
      smoothScroller = new ScrollSpeedSmoothScroller(getContext(), 1);
    }

    smoothScroller.setTargetPosition(itemPos);

    RecyclerView.LayoutManager layoutManager = getLayoutManager();
    if (layoutManager != null) {
      layoutManager.startSmoothScroll(smoothScroller);
    }
  }

  @Override
  public final void smoothScrollToPosition(int position) {
    // Routes every smooth scroll, including those from scrollToEntityWithOptions, through the
    // non-centered scroller.
    startScrollToPosition(position, false);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // System gesture insets and exclusion rects exist only from API 29.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      return;
    }

    WindowInsets rootWindowInsets = getRootView().getRootWindowInsets();
    Insets touchRegion = rootWindowInsets.getSystemGestureInsets();

    ((Rect) gestureExclusionRects.get(0)).set(0, 0, touchRegion.left, this.getHeight());
    ((Rect) gestureExclusionRects.get(1)).set(this.getWidth() - touchRegion.right, 0, this.getWidth(), this.getHeight());

    // The left rect covers the left gesture inset and the right rect the right inset, both at full
    // height, so swipes at those edges reach the list instead of the system gesture.
    setSystemGestureExclusionRects(gestureExclusionRects);
  }

  @Override
  public final boolean onTouchEvent(@NonNull MotionEvent event) {
    // Only single-pointer events are handled; multi-touch events and any event whose time equals
    // lastTouchTime return false.
    if (lastTouchTime != event.getEventTime() && event.getPointerCount() == 1) {
      if (super.onTouchEvent(event)) {
        return true;
      }
    }

    return false;
  }

  @Override
  @Deprecated
  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    super.setAdapter(adapter);
  }

  public void setAdapter(@Nullable ItemListAdapter adapter) {
    super.setAdapter(adapter);
  }

  public final void setAnimated(boolean animated) {
    RecyclerView.ItemAnimator animator;
    if (animated) {
      animator = new DefaultItemAnimator();
      animator.setChangeDuration(300L);
      // Moves snap at once, while adds, removals and changes animate over 300 ms; passing false
      // removes the animator entirely.
      animator.setMoveDuration(0L);
      animator.setAddDuration(300L);
      animator.setRemoveDuration(300L);
      setItemAnimator(animator);
    } else {
      setItemAnimator(null);
    }
  }

  @Override
  public final void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
    super.setLayoutManager(layoutManager);
  }

  public final class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    /**
     * Set while a scroll waits for a layout pass, and cleared after it is replayed.
     */
    public o_2 pendingScroll;

    public LinearLayoutManager() {
      super(HorizontalListView.this.getContext());
    }

    @Override
    public final void onLayoutCompleted(@NonNull RecyclerView.State state) {
      super.onLayoutCompleted(state);
      o_2 binding = pendingScroll;
      if (binding != null) {
        DataSourceInterface dataSource = binding.b;
        HorizontalListView listView = binding.a;
        // Replays the request with its stored smooth and visible flags, now that visible positions
        // can be found.
        listView.scrollToEntityWithOptions(dataSource, binding.c, binding.d);
        listView.getLinearLayoutManager().pendingScroll = null;
      }
    }
  }
}
