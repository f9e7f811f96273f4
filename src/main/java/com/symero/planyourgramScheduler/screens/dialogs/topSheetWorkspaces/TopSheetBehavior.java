/*
 * A CoordinatorLayout behavior that makes a child act as a sheet hanging from the top: open with
 * its top at 0, collapsed so only peekHeight pixels show, or, if hideable, moved fully above.
 * Layout records the collapsed offset and places the child for its state. Direct touches pass
 * through onInterceptTouchEvent and onTouchEvent to a ViewDragHelper, whose DragCallback clamps
 * and settles the drag. Nested scrolls from the first nested-scrolling descendant move the sheet
 * in onNestedPreScroll and settle it in onStopNestedScroll. Every state change goes through
 * setStateInternal, which tells the TopSheetCallback, and the slide position is reported through
 * dispatchOnSlide.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.R;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;


public final class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<View> {
    /**
     * Listener for state and slide; while it is null, both kinds of report are skipped.
     */
    public TopSheetCallback callback;
    public ViewDragHelper dragHelper;
    public boolean hideable;
    public boolean ignoreTouch;
    public int initialY;
    public boolean nestedScrolled;
    /**
     * Set on each layout to the first NestedScrollingChild found depth first; several touch and
     * nested-scroll methods dereference it with checkNotNull, so a layout must have run before
     * they are called.
     */
    public WeakReference nestedScrollingChildRef;
    public int peekHeight;
    public WeakReference viewRef;
    public final DragCallback dragCallback = new DragCallback(this);
    /**
     * Top of the child when collapsed: zero or negative, minus the part of its height kept above
     * the parent.
     */
    public int collapsedOffset = 0;
    /**
     * Starts as collapsed (4); a setState before layout can replace it.
     */
    public int state = 4;
    /**
     * Last expanded (3) or collapsed (4) value passed to setStateInternal.
     */
    public int lastStableState = 4;
    public float maxFlingVelocity = 0.0f;
    /**
     * dy of the last nested pre-scroll; its sign picks the settle target when the nested scroll
     * stops.
     */
    public int lastNestedScrollDy = 0;
    /**
     * -1 means the current gesture did not start on the scrolling child.
     */
    public int activePointerId;
    public VelocityTracker velocityTracker = null;
    /**
     * True from a down on the scrolling child until up or cancel; DragCallback refuses to capture
     * the sheet during that time.
     */
    public boolean touchingScrollingChild = false;

    /**
     * Keeps only the state int, stored after the superclass state.
     */
    public static final class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreatorCallbacks();
        private final int state;

        /**
         * Reads the parcel with a null class loader.
         */
        public SavedState(Parcel parcel) {
            this(parcel, null);
            Intrinsics.checkNotNullParameter(parcel, "source");
        }

        public static final Parcelable.Creator access$getCREATOR$cp() {
            return CREATOR;
        }

        public final int getState() {
            return this.state;
        }

        public static void getState$annotations() {
        }

        @Override // android.view.AbsSavedState, android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            super.writeToParcel(parcel, flags);
            // Written after the super state, which matches the read order of the parcel
            // constructor: super state first, then this int.
            parcel.writeInt(this.state);
        }

        public SavedState(Parcelable parcelable, int sheetState) {
            super(parcelable);
            this.state = sheetState;
        }

        public SavedState(Parcel parcel, ClassLoader classLoader) {
            super(parcel, classLoader);
            Intrinsics.checkNotNullParameter(parcel, "source");
            Intrinsics.checkNotNullParameter(parcel, "source");
            this.state = parcel.readInt();
        }
    }

    public TopSheetBehavior() {
    }

    /**
     * Reports how far the sheet is between collapsed and open. At or below the collapsed position
     * the value is (top - collapsedOffset) / -collapsedOffset, which is 0 when collapsed and 1
     * when open; for example, collapsedOffset -400 and top -100 give 300 / 400 = 0.75. Above the
     * collapsed position, which only a hideable sheet reaches, the value is negative and scaled by
     * peekHeight instead.
     */
    public final void dispatchOnSlide(int top) {
        WeakReference weakReference = this.viewRef;
        // Throws if no layout has set viewRef yet.
        Intrinsics.checkNotNull(weakReference);
        View view = (View) weakReference.get();
        if (view == null || this.callback == null) {
            return;
        }
        boolean collapsed = this.lastStableState == 4;
        if (top < this.collapsedOffset) {
            TopSheetCallback slideCallback = this.callback;
            Intrinsics.checkNotNull(slideCallback);
            slideCallback.onSlide(view, (float) (top - this.collapsedOffset) / this.peekHeight);
            return;
        }
        TopSheetCallback sheetCallback = this.callback;
        Intrinsics.checkNotNull(sheetCallback);
        int offset = this.collapsedOffset;
        // When collapsedOffset is 0 this float division gives NaN or an infinite value rather than
        // throwing.
        sheetCallback.onSlide(view, (float) (top - offset) / (0 - offset));
    }

    /**
     * Returns the view itself if it is a NestedScrollingChild, else the first such descendant in
     * child order searched depth first, else null.
     */
    public final View findScrollingChild(View view) {
        View scrollingChild;
        if (view instanceof NestedScrollingChild) {
            return view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
            scrollingChild = findScrollingChild(child);
            if (scrollingChild != null) {
                return scrollingChild;
            }
        }
        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent motionEvent) {
        ViewDragHelper helper;
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (!child.isShown()) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // A new gesture drops the old tracker so that velocities from different gestures are
            // not mixed.
            this.activePointerId = -1;
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        VelocityTracker tracker = this.velocityTracker;
        Intrinsics.checkNotNull(tracker);
        tracker.addMovement(motionEvent);
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                this.touchingScrollingChild = false;
                this.activePointerId = -1;
                // ignoreTouch lasts for one gesture; up or cancel clears it, and that event is not
                // intercepted.
                if (this.ignoreTouch) {
                    this.ignoreTouch = false;
                    return false;
                }
            }
        } else {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            this.initialY = y;
            WeakReference weakReference = this.nestedScrollingChildRef;
            Intrinsics.checkNotNull(weakReference);
            View view = (View) weakReference.get();
            if (view != null && parent.isPointInChildBounds(view, x, y)) {
                this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                this.touchingScrollingChild = true;
            }
            // Only a down that lands outside the sheet and not on the scrolling child sets
            // ignoreTouch.
            this.ignoreTouch = this.activePointerId == -1 && !parent.isPointInChildBounds(child, x, this.initialY);
        }
        if (!this.ignoreTouch && (helper = this.dragHelper) != null && helper.shouldInterceptTouchEvent(motionEvent)) {
            return true;
        }
        WeakReference childRef = this.nestedScrollingChildRef;
        Intrinsics.checkNotNull(childRef);
        View scrollingChild = (View) childRef.get();
        // Example: with a touch slop of 24, a move 30 px from initialY outside the scrolling child
        // returns true while the state is not dragging (1).
        return (actionMasked != MotionEvent.ACTION_MOVE || scrollingChild == null || this.ignoreTouch || this.state == 1 || parent.isPointInChildBounds(scrollingChild, (int) motionEvent.getX(), (int) motionEvent.getY()) || Math.abs(this.initialY - motionEvent.getY()) <= ((float) this.dragHelper.getTouchSlop())) ? false : true;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        // A parent that fits system windows passes that setting on to the sheet.
        if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
            child.setFitsSystemWindows(true);
        }
        // The top before relayout, so that a sheet that is dragging or settling keeps its place in
        // the branch below.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        int height = child.getHeight();
        int offset = -height;
        int peekOffset = -(height - this.peekHeight);
        if (offset < peekOffset) {
            offset = peekOffset;
        }
        this.collapsedOffset = offset;
        // Move the laid out sheet to the position of its current state.
        int currentState = this.state;
        if (currentState == 3) {
            child.offsetTopAndBottom(0);
        } else if (this.hideable && currentState == 5) {
            // Hidden moves the child up by its full height; with hideable false, a hidden state
            // matches no branch and the child stays where the parent put it.
            child.offsetTopAndBottom(-child.getHeight());
        } else if (currentState == 4) {
            child.offsetTopAndBottom(offset);
        } else if (currentState == 1 || currentState == 2) {
            child.offsetTopAndBottom(savedTop - child.getTop());
        }
        // The helper is created once, on the first layout; touch methods before then find it null.
        if (this.dragHelper == null) {
            this.dragHelper = ViewDragHelper.create(parent, this.dragCallback);
        }
        this.viewRef = new WeakReference(child);
        // Found again on every layout, so changes to the hierarchy are picked up; the reference
        // holds null when there is no nested-scrolling view.
        this.nestedScrollingChildRef = new WeakReference(findScrollingChild(child));
        return true;
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        WeakReference weakReference = this.nestedScrollingChildRef;
        Intrinsics.checkNotNull(weakReference);
        return target == weakReference.get() && (this.state != 3 || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY));
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        WeakReference weakReference = this.nestedScrollingChildRef;
        Intrinsics.checkNotNull(weakReference);
        if (target != weakReference.get()) {
            return;
        }
        int top = child.getTop();
        int newTop = top - dy;
        if (dy > 0) {
            // An upward scroll moves the sheet only once the child cannot scroll any further.
            if (!target.canScrollVertically(1)) {
                // Stops at the collapsed offset unless hideable. Example: collapsedOffset -500,
                // top -480, dy 40: newTop is -520, so 20 is consumed and the sheet rests collapsed
                // at -500.
                if (newTop < this.collapsedOffset && !this.hideable) {
                    consumed[1] = top - this.collapsedOffset;
                    child.offsetTopAndBottom(-(top - this.collapsedOffset));
                    setStateInternal(4);
                } else {
                    consumed[1] = dy;
                    child.offsetTopAndBottom(-dy);
                    setStateInternal(1);
                }
            }
        } else if (dy < 0) {
            // Moves down until the top reaches 0. Example: top -50, dy -80: newTop is 30, so -50
            // is consumed, the sheet moves down 50, and its state becomes expanded.
            if (newTop < 0) {
                consumed[1] = dy;
                child.offsetTopAndBottom(-dy);
                setStateInternal(1);
            } else {
                consumed[1] = top;
                child.offsetTopAndBottom(-top);
                setStateInternal(3);
            }
        }
        dispatchOnSlide(child.getTop());
        this.lastNestedScrollDy = dy;
        this.nestedScrolled = true;
    }

    @Override
    public final void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable parcelable) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(parcelable, "state");
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(parent, child, savedState.getSuperState());
        int state = savedState.getState();
        this.state = (state == 1 || state == 2) ? 4 : savedState.getState();
    }

    @Override
    public final Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        return new SavedState(super.onSaveInstanceState(parent, child), this.state);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        this.lastNestedScrollDy = 0;
        this.nestedScrolled = false;
        return (axes & 2) != 0;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        if (child.getTop() == 0) {
            setStateInternal(3);
            return;
        }
        WeakReference weakReference = this.nestedScrollingChildRef;
        if (target == (weakReference != null ? (View) weakReference.get() : null) && this.nestedScrolled) {
            int targetState = 3;
            int targetTop;
            if (this.lastNestedScrollDy >= 0) {
                targetTop = this.collapsedOffset;
                boolean hidden = false;
                if (this.hideable) {
                    VelocityTracker velocityTracker = this.velocityTracker;
                    Intrinsics.checkNotNull(velocityTracker);
                    // Velocity in pixels per second, capped at maxFlingVelocity; the tracker must
                    // exist, so a touch has to have been seen first.
                    velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                    VelocityTracker tracker = this.velocityTracker;
                    if (shouldHide(child, tracker != null ? tracker.getYVelocity(this.activePointerId) : 0.0f)) {
                        targetTop = -child.getHeight();
                        targetState = 5;
                        hidden = true;
                    }
                }
                if (!hidden) {
                    if (this.lastNestedScrollDy == 0) {
                        int top = child.getTop();
                        if (Math.abs(top - this.collapsedOffset) > Math.abs(top - 0)) {
                            targetTop = 0;
                        } else {
                            targetTop = this.collapsedOffset;
                            targetState = 4;
                        }
                    } else {
                        targetTop = this.collapsedOffset;
                        targetState = 4;
                    }
                }
            } else {
                targetTop = 0;
            }
            ViewDragHelper helper = this.dragHelper;
            Intrinsics.checkNotNull(helper);
            // If the helper starts a slide, the state becomes settling and SettleRunnable steps it
            // on each animation frame; if no movement is needed, the target state is set at once.
            if (helper.smoothSlideViewTo(child, child.getLeft(), targetTop)) {
                setStateInternal(2);
                SettleRunnable settleRunnable = new SettleRunnable(this, child, targetState);
                                child.postOnAnimation(settleRunnable);
            } else {
                setStateInternal(targetState);
            }
            this.nestedScrolled = false;
        }
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (!child.isShown()) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // A down while dragging is consumed without reaching the helper.
        if (this.state == 1 && actionMasked == MotionEvent.ACTION_DOWN) {
            return true;
        }
        ViewDragHelper helper = this.dragHelper;
        if (helper != null) {
            helper.processTouchEvent(motionEvent);
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                this.activePointerId = -1;
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.addMovement(motionEvent);
            }
            if (actionMasked == MotionEvent.ACTION_MOVE && !this.ignoreTouch && Math.abs(this.initialY - motionEvent.getY()) > this.dragHelper.getTouchSlop()) {
                this.dragHelper.captureChildView(child, motionEvent.getPointerId(motionEvent.getActionIndex()));
            }
        }
        return !this.ignoreTouch;
    }

    /**
     * Public way to move the sheet. Before any layout, only collapsed, expanded or (if hideable)
     * hidden is stored, to be applied by the next layout, and any other value is dropped. After
     * layout, the sheet slides to the top for that state, or the method throws
     * IllegalArgumentException for dragging, settling, or hidden on a sheet that is not hideable;
     * if the view is gone, nothing happens.
     */
    public final void setState(int newState) {
        if (newState == this.state) {
            return;
        }
        if (this.viewRef == null) {
            if (newState == 4 || newState == 3 || (this.hideable && newState == 5)) {
                this.state = newState;
                return;
            }
            return;
        }
        WeakReference weakReference = this.viewRef;
        if (weakReference != null) {
            Object sheetView = weakReference.get();
            if (((View) sheetView) != null) {
                View view = (View) sheetView;
                int targetTop;
                if (newState == 4) {
                    targetTop = this.collapsedOffset;
                } else if (newState == 3) {
                    targetTop = 0;
                } else if (this.hideable && newState == 5) {
                    targetTop = -view.getHeight();
                } else {
                    throw new IllegalArgumentException("Illegal state argument: " + newState);
                }
                // The state reads as settling before the slide starts; if the helper reports no
                // movement, it is replaced by the target at once.
                setStateInternal(2);
                ViewDragHelper helper = this.dragHelper;
                Intrinsics.checkNotNull(helper);
                if (helper.smoothSlideViewTo(view, view.getLeft(), targetTop)) {
                    SettleRunnable settleRunnable = new SettleRunnable(this, view, newState);
                                        view.postOnAnimation(settleRunnable);
                    return;
                }
                setStateInternal(newState);
                return;
            }
            return;
        }
    }

    /**
     * lastStableState is updated even when the state is unchanged, and an unchanged state is not
     * reported again.
     */
    public final void setStateInternal(int newState) {
        if (newState == 3 || newState == 4) {
            this.lastStableState = newState;
        }
        if (this.state == newState) {
            return;
        }
        this.state = newState;
        WeakReference weakReference = this.viewRef;
        // Throws if no layout has set viewRef yet.
        Intrinsics.checkNotNull(weakReference);
        if (((View) weakReference.get()) == null || this.callback == null) {
            return;
        }
        // The owner hears each new state; the workspaces' top sheet dismisses itself once collapsed.
        this.callback.onStateChanged((View) weakReference.get(), newState);
    }

    /**
     * A sheet below its collapsed position never hides.
     */
    public final boolean shouldHide(View view, float velocity) {
        if (view.getTop() > this.collapsedOffset) {
            return false;
        }
        // Projects the fling a little ahead and compares it with half the peek height.
        return Math.abs((velocity * 0.1f) + view.getTop() - this.collapsedOffset) / this.peekHeight > 0.5f;
    }

    /**
     * Inflation constructor: it reads peekHeight and hideable from the Material bottom sheet
     * layout attributes, where a missing or negative peek height becomes 0, then recycles the
     * typed array.
     */
    public TopSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.BottomSheetBehavior_Layout);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0);
        int peekOffset = 0;
        this.peekHeight = dimensionPixelSize <= 0 ? 0 : dimensionPixelSize;
        if (this.viewRef != null && this.viewRef.get() != null) {
            View view = (View) this.viewRef.get();
            int fullOffset = -1;
            if (view != null) {
                WeakReference weakReference = this.viewRef;
                View fullView = weakReference != null ? (View) weakReference.get() : null;
                fullOffset = fullView != null ? fullView.getHeight() * (-1) : 0;
            }
            if (view != null) {
                WeakReference peekRef = this.viewRef;
                View peekView = peekRef != null ? (View) peekRef.get() : null;
                if (peekView != null) {
                    peekOffset = (peekView.getHeight() - this.peekHeight) * (-1);
                }
            }
            this.collapsedOffset = Math.max(fullOffset, peekOffset);
        }
        this.hideable = obtainStyledAttributes.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_hideable, false);
        obtainStyledAttributes.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed, false);
        obtainStyledAttributes.recycle();
        // Cap used when computing release velocity in onStopNestedScroll.
        this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    /**
     * Values held in state; the rest of the code compares the same raw ints 1 to 5.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    /** The behavior of a child of a CoordinatorLayout; it must be a TopSheetBehavior. */
    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        // Throws IllegalArgumentException when the layout params are not CoordinatorLayout params
        // or carry another behavior; the cast to V is unchecked.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior<V>) behavior;
    }

    public TopSheetCallback getTopSheetCallback() {
        return this.callback;
    }

    /**
     * Replaces any earlier callback; passing null turns off the reports.
     */
    public void setTopSheetCallback(TopSheetCallback callback) {
        this.callback = callback;
    }

    /** Told of the sheet's new states and of its slide while it moves. */
    public abstract static class TopSheetCallback {
        public abstract void onStateChanged(View topSheet, int newState);

        public abstract void onSlide(View topSheet, float slideOffset);
    }

    /** Moves the sheet on to its target, frame by frame, then records the state it rests in. */
    public static final class SettleRunnable implements Runnable {
        private final TopSheetBehavior<?> behavior;
        private final View view;
        private final int targetState;

        public SettleRunnable(TopSheetBehavior<?> behavior, View view, int targetState) {
            this.behavior = behavior;
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            // continueSettling(true) moves the view one step and returns true while the slide goes
            // on, so the runnable reposts itself until the slide ends, then records targetState;
            // with no helper, the target is set at once.
            if (behavior.dragHelper != null && behavior.dragHelper.continueSettling(true)) {
                view.postOnAnimation(this);
            } else {
                behavior.setStateInternal(targetState);
            }
        }
    }

    /** The drag of the sheet by its own touch: between its top (open) and its collapsed offset, or hidden if hideable. */
    public static final class DragCallback extends ViewDragHelper.Callback {
        private final TopSheetBehavior<?> behavior;

        public DragCallback(TopSheetBehavior<?> behavior) {
            this.behavior = behavior;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // No new capture while the sheet is already dragging, or while the gesture began on
            // the scrolling child, which scrolls instead.
            if (behavior.state == STATE_DRAGGING) {
                return false;
            }
            if (behavior.touchingScrollingChild) {
                return false;
            }
            return behavior.viewRef != null && behavior.viewRef.get() == child;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Each drag or settle step reports the slide.
            behavior.dispatchOnSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Only the helper's dragging state is mirrored here; settling and the final state come
            // from onViewReleased and SettleRunnable.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                behavior.setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int top;
            int targetState;
            if (yvel > 0) {
                top = 0;
                targetState = STATE_EXPANDED;
            } else if (behavior.hideable && behavior.shouldHide(releasedChild, yvel)) {
                top = -releasedChild.getHeight();
                targetState = STATE_HIDDEN;
            } else if (yvel == 0.0f) {
                int currentTop = releasedChild.getTop();
                if (Math.abs(currentTop) < Math.abs(currentTop - behavior.collapsedOffset)) {
                    top = 0;
                    targetState = STATE_EXPANDED;
                } else {
                    top = behavior.collapsedOffset;
                    targetState = STATE_COLLAPSED;
                }
            } else {
                top = behavior.collapsedOffset;
                targetState = STATE_COLLAPSED;
            }
            if (behavior.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                behavior.setStateInternal(STATE_SETTLING);
                releasedChild.postOnAnimation(new SettleRunnable(behavior, releasedChild, targetState));
            } else {
                behavior.setStateInternal(targetState);
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the top between collapsedOffset, or -height if hideable, and 0, so the sheet
            // cannot be dragged below fully open.
            int min = behavior.hideable ? -child.getHeight() : behavior.collapsedOffset;
            return Math.max(min, Math.min(top, 0));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Horizontal movement is locked to the current left edge.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Distance in pixels that the helper can move the sheet: the full height when
            // hideable, otherwise the collapsible distance.
            return behavior.hideable ? child.getHeight() : -behavior.collapsedOffset;
        }
    }
}
