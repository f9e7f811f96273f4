/*
 * Drives drag-to-reorder on the home grid through ItemTouchHelper and a small touch state machine.
 * Touching an item scales it down, records its position and posts a delayed runnable; moving at
 * least one dip, a move or a swipe turns the touch into a drag or swipe and cancels the runnable,
 * while letting it fire marks a handled long touch. Moves and swipes change a
 * RecyclerDelegationAdapter's items when that adapter is used, and positions, item y and the
 * finish go to the GridDragCallback. onChildDraw caches the RecyclerView that onSwiped needs, and
 * release resets the state to idle and restores the view.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.ItemTouchHelperEllaRioCallback.ItemActionState;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GridTouchCallback extends ItemTouchHelper.Callback {
    public final Context context;
    /**
     * When true, long-press dragging also needs FlowUtils.isReorderAllowed; when false only the
     * listener's drag and swipe switches count.
     */
    public final boolean confirmSwipe;
    public final GridDragCallback listener;
    /**
     * Twice the platform long-press timeout, e.g. 800 ms when the system value is 400 ms; the
     * runnable is posted with this delay.
     */
    public final int longPressTimeout;
    /**
     * IDLE between touches; the other states track whether the current touch is pending, was a
     * long touch, or became a drag or swipe.
     */
    public ItemActionState actionState;
    /**
     * The no-argument Handler posts to the looper of the constructing thread, so that thread must
     * have one.
     */
    public final Handler handler;
    public final Runnable longPressRunnable;
    /**
     * Zero until the first onChildDraw, which sets it to one dip in pixels.
     */
    public float swipeThreshold;
    /**
     * Set by onChildDraw; onSwiped throws if no draw has happened yet.
     */
    public RecyclerView recyclerView;
    /**
     * Adapter position of the touched item while a long touch is pending, null otherwise.
     */
    public Integer pendingPosition;
    /**
     * The item view scaled down at selection; release restores it and requires it to be set.
     */
    public View pendingView;

    public GridTouchCallback(Context context, boolean confirmSwipe, GridDragCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.confirmSwipe = confirmSwipe;
        this.listener = listener;
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout() * 2;
        this.actionState = ItemActionState.IDLE;
        this.handler = new Handler();
        // Posted with longPressTimeout once an item is touched: a touch still pending then is a
        // handled long touch (as the media library's rows' runnable)
        this.longPressRunnable = () -> {
            if (this.pendingPosition != null && this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
                this.actionState = ItemActionState.HANDLED_LONG_TOUCH;
                this.pendingPosition = null;
            }
        };
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // 15 is UP|DOWN|LEFT|RIGHT, so an unlocked item drags in all four directions and yields
        // 15<<16|15 = 983055; a locked item gets 0 and can't move.
        int dragFlags = this.listener.isItemLocked(viewHolder) ? 0 : 15;
        // drag directions go into the drag and idle bytes, no swipe directions
        return dragFlags << 16 | (0 | (0 | dragFlags) << 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Both listener switches must be on; then the confirm setting decides whether the reorder
        // permission check applies.
        if (listener.isSwipeEnabled() && listener.isDragEnabled()) {
            if (FlowUtils.isReorderAllowed(context) || !this.confirmSwipe) return true;

            // On denial FlowUtils is told each time this is queried, and the long press starts no
            // drag.
            FlowUtils.onReorderDenied(context);
        }
        return false;
    }

    @Override
    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int x, int totalSize, long elapsedMillis) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Scroll speed grows with time held at the edge: factor is elapsed/500 clamped to 0.1..1,
        // so 0 ms gives 1.1*15 = 16, 250 ms gives 1.5*15 = 22.5 cut to 22, and 500 ms or more
        // gives 30.
        float factor = elapsedMillis / (float) 500;
        if (factor < 0.1f) factor = 0.1f;
        if (factor > 1.0f) factor = 1.0f;

        // Only the sign of x is used, so the overflow's size doesn't matter; x of 0 gives 0 and a
        // negative x gives the same step negated.
        return (int) ((factor + 1) * ((int) Math.signum((double) x) * 15));
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A pending long touch ends here: the runnable is cancelled and the state becomes DRAG.
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
            this.pendingPosition = null;
            this.handler.removeCallbacks(this.longPressRunnable);
            this.actionState = ItemActionState.DRAG;
        }

        // The listener gets the swiped item's position as the drag origin.
        int pos = viewHolder.getAbsoluteAdapterPosition();
        this.listener.setDragFromPosition(pos);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        // Only a RecyclerDelegationAdapter has its item list changed, and a NO_POSITION (-1) index
        // is skipped there; other adapters are only notified.
        if (adapter instanceof RecyclerDelegationAdapter) {
            RecyclerDelegationAdapter delegationAdapter = (RecyclerDelegationAdapter) adapter;
            if (pos >= 0) {
                delegationAdapter.getItems().remove(pos);
                delegationAdapter.notifyItemRemoved(pos);
            }
        } else {
            adapter.notifyItemRemoved(pos);
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Same pending-to-drag step as onSwiped, so the runnable can't mark a long touch once a
        // move has begun.
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
            this.pendingPosition = null;
            this.handler.removeCallbacks(this.longPressRunnable);
            this.actionState = ItemActionState.DRAG;
        }

        // A locked target refuses the swap; false leaves both items in place and tells the
        // listener nothing.
        if (this.listener.isItemLocked(target)) return false;
        else {
            int from = viewHolder.getAbsoluteAdapterPosition();
            int to = target.getAbsoluteAdapterPosition();
            // Positions are reported before the adapter moves; e.g. dragging the item at 2 over
            // the one at 5 reports 2 and 5.
            this.listener.setDragFromPosition(from);
            this.listener.setDragToPosition(to);

            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            Intrinsics.checkNotNull(adapter);
            // A RecyclerDelegationAdapter moves its own item; other adapters are only notified of
            // the move.
            if (adapter instanceof RecyclerDelegationAdapter) {
                ((RecyclerDelegationAdapter) adapter).moveItem(from, to);
            } else {
                adapter.notifyItemMoved(from, to);
            }

            // true tells ItemTouchHelper the move happened, so it keeps tracking the item at its
            // new position.
            return true;
        }
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        Handler handler = this.handler;
        Runnable longPressRunnable = this.longPressRunnable;
        // actionState here is ItemTouchHelper's: 0 idle on release, 1 swipe, 2 drag.
        switch(actionState) {
            case 0: {
                if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
                    this.actionState = ItemActionState.HANDLED_LONG_TOUCH;
                    this.pendingPosition = null;
                    handler.removeCallbacks(longPressRunnable);
                }

                // Release always ends as IDLE, with the runnable cancelled and the pending
                // position cleared.
                this.actionState = ItemActionState.IDLE;
                handler.removeCallbacks(longPressRunnable);
                this.pendingPosition = null;
                View selectedView = this.pendingView;
                // Throws if release comes without an earlier selection that set pendingView.
                Intrinsics.checkNotNull(selectedView);
                animateSelection(selectedView, false);
                // The listener hears the end after the view starts returning to full size.
                listener.onDragFinished();
                break;
            }
            // Swipe falls through to drag handling: both start a pending long touch.
            case 1:
            case 2: {
                // Only a touch starting from IDLE starts the timer; a selection in any other state
                // changes nothing.
                if (this.actionState == ItemActionState.IDLE) {
                    Intrinsics.checkNotNull(viewHolder);
                    this.pendingPosition = viewHolder.getAbsoluteAdapterPosition();
                    // An earlier post is removed first, so one touch has at most one runnable
                    // queued.
                    handler.removeCallbacks(longPressRunnable);
                    this.actionState = ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE;
                    handler.postDelayed(longPressRunnable, this.longPressTimeout);
                    View itemView = viewHolder.itemView;
                    this.pendingView = itemView;
                    Intrinsics.checkNotNull(itemView);
                    animateSelection(itemView, true);
                }
            }
        }
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isCurrentlyActive) {
        // The dragged item follows the finger (the callback's own translation).
        super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        View itemView = viewHolder.itemView;
        int itemY = itemView != null ? (int)itemView.getY() : 0;
        // Reported on each draw, so the listener can follow the item's top edge, cut to an int, as
        // it moves.
        this.listener.onItemYChanged(itemY);
        // Cached for onSwiped, which gets no RecyclerView parameter.
        this.recyclerView = recyclerView;
        // 0 marks the threshold as unset; it is computed once from the list's context.
        if (this.swipeThreshold == 0.0f) {
            Context viewContext = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
            this.swipeThreshold = AppUtils.INSTANCE.getOneDipInPixels(viewContext);
        }

        // Movement of at least the threshold in any direction cancels the long press here.
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE && (Math.abs(dx) >= this.swipeThreshold || Math.abs(dy) >= this.swipeThreshold)) {
            this.pendingPosition = null;
            this.handler.removeCallbacks(this.longPressRunnable);
            // ItemTouchHelper's state picks DRAG for 2 and SWIPE otherwise; e.g. a 5 px drag with
            // a 3 px dip ends the pending touch as DRAG.
            this.actionState = actionState == 2 ? ItemActionState.DRAG : ItemActionState.SWIPE;
        }
    }

    public final void animateSelection(View view, boolean selected) {
        // Selected items shrink to 80% and fade to 80% opacity; 1.0 restores both over the same
        // 100 ms.
        float scale = (float)(selected ? 0.8 : 1.0);
        float alpha = (float)(selected ? 0.8 : 1.0);
        view.animate().alpha(alpha).scaleY(scale).scaleX(scale).setDuration(100L).start();
    }
}
