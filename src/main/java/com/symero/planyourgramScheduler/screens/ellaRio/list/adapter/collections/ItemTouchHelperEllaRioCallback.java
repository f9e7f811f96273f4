/*
 * ItemTouchHelper callback for the collections list, driven by a small state machine in
 * actionState. A selection from IDLE starts a pending touch, highlights the item and posts a
 * delayed runnable. Moving about one dip in onChildDraw, or an onMove or onSwiped call, turns it
 * into DRAG or SWIPE and cancels the runnable. If the runnable fires first, the touch becomes
 * HANDLED_LONG_TOUCH. onMove reorders the adapter and writes the target position into the
 * fragment's view model state. Release resets everything to IDLE, removes the highlight and calls
 * the fragment's finishMovingCollection.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioViewModel;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioViewState;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter;

import java.util.TreeMap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;


public final class ItemTouchHelperEllaRioCallback extends ItemTouchHelper.Callback {

    /**
     * Must really be an EllaRioFragment, because onMove, onSwiped and onSelectedChanged cast it.
     */
    public final CollectionDragCallback callback;
    public final Context context;
    public ItemActionState actionState;
    public final Handler handler;
    /**
     * Starts false; swiping needs both this and enabled, plus a network connection.
     */
    public boolean swipeEnabled;
    public boolean enabled;
    /**
     * Twice the system long-press timeout, set once at construction.
     */
    public final int longPressTimeout;
    /**
     * Adapter position of a pending touch, or null once the touch moves, ends or the runnable
     * fires.
     */
    public Integer touchedPosition;
    /**
     * Set on each onChildDraw. onSwiped throws if it is still unset.
     */
    public RecyclerView recyclerView;
    public final Runnable longPressRunnable;
    /**
     * 0 means not measured yet; the first onChildDraw replaces it with one dip in pixels.
     */
    public float moveThreshold;
    /**
     * The view highlighted at selection. Release dereferences it, so a release with no prior
     * selection fails.
     */
    public View touchedView;

    public ItemTouchHelperEllaRioCallback(Context context, CollectionDragCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.callback = callback;
        this.enabled = true;
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout() * 2;
        this.actionState = ItemActionState.IDLE;
        // A no-argument Handler binds to the constructing thread's Looper, so the constructor must
        // run on a thread that has one, such as the main thread.
        this.handler = new Handler();
        // Posted with longPressTimeout once an item is touched: a touch still pending then is a
        // handled long touch (as the containers' delayed check)
        this.longPressRunnable = () -> {
            if (this.touchedPosition != null && this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
                this.actionState = ItemActionState.HANDLED_LONG_TOUCH;
                this.touchedPosition = null;
            }
        };
    }

    /**
     * Animates scale to 1.05 on both axes when highlighted, and back to 1.0 otherwise, over 100
     * ms. Alpha gets the same target values.
     */
    public final void highlightItem(View view, boolean highlighted) {
        view.animate().alpha(highlighted ? 1.05f : 1.0f).scaleY(highlighted ? 1.05f : 1.0f).scaleX(highlighted ? 1.05f : 1.0f).setDuration(100L).start();
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Same movement flags for every item
        return 196611;
    }

    @Override
    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int flag, int totalSize, long timeLeft) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Scroll speed grows with timeLeft, clamped to 0.1..1.0. For example, 250 gives 0.5, and
        // 1.5 × 15 = 22.5 truncates to 22. A value of 0 gives 16, and 500 or more gives 30. The
        // sign of flag sets direction, and a flag of 0 yields 0.
        float timeFactor = timeLeft / 500.0f;
        if (timeFactor < 0.1f) {
            timeFactor = 0.1f;
        }
        if (timeFactor > 1.0f) {
            timeFactor = 1.0f;
        }
        return (int) ((timeFactor + 1) * ((int) Math.signum((double) flag) * 15));
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // The helper never starts a drag from a long press by itself.
        return false;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        // Evaluated each time the helper asks, so going offline stops new swipes.
        if (this.swipeEnabled && this.enabled) {
            return FlowUtils.isOnline(this.context);
        }
        return false;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionStateCode, boolean isCurrentlyActive) {
        // super draws first, so the item's translation is applied whatever the state logic below
        // does.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionStateCode, isCurrentlyActive);
        boolean thresholdUnset;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        View itemView = viewHolder.itemView;
        this.recyclerView = recyclerView;
        if (this.moveThreshold == 0.0f) {
            thresholdUnset = true;
        } else {
            thresholdUnset = false;
        }
        if (thresholdUnset) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            this.moveThreshold = appUtils.getOneDipInPixels(context);
        }
        // A pending long touch becomes a drag or swipe once the item moved far enough
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE && (Math.abs(dX) >= this.moveThreshold || Math.abs(dY) >= this.moveThreshold)) {
            this.touchedPosition = null;
            this.handler.removeCallbacks(this.longPressRunnable);
            // An action code of 2 maps to DRAG; any other code while moving maps to SWIPE.
            this.actionState = actionStateCode == 2 ? ItemActionState.DRAG : ItemActionState.SWIPE;
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A move while the touch is pending promotes it to DRAG and cancels the runnable, so it
        // cannot turn the touch into HANDLED_LONG_TOUCH mid-drag.
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
            this.touchedPosition = null;
            this.handler.removeCallbacks(this.longPressRunnable);
            this.actionState = ItemActionState.DRAG;
        }
        int fromPosition = viewHolder.getAbsoluteAdapterPosition();
        int toPosition = target.getAbsoluteAdapterPosition();
        CollectionDragCallback collectionDragCallback = this.callback;
        EllaRioFragment ellaRioFragment = (EllaRioFragment) collectionDragCallback;
        // Called on every move step with that step's source position.
        ellaRioFragment.setMoveStartIndex(fromPosition);
        EllaRioViewModel viewModel = ellaRioFragment.getViewModel();
        // The mask 16769023 is 16777215 (all 24 bits) minus 8192, so only
        // newPositionForMovedCollection takes toPosition. The nulls and zeros passed for other
        // fields are ignored.
        viewModel.state = EllaRioViewState.copy$default(viewModel.state, null, 0, null, null, null, 0, false, false, false, null, null, null, 0, toPosition, null, null, null, null, null, 0, null, null, null, null, 16769023);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        // Only a RecyclerDelegationAdapter has its items reordered; any other adapter is just
        // notified of the move.
        if (adapter instanceof RecyclerDelegationAdapter) {
            ((RecyclerDelegationAdapter) adapter).moveItem(fromPosition, toPosition);
        } else {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        // Returning true tells the helper the item now sits at the target position.
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionStateCode) {
        Handler handler = this.handler;
        Runnable runnable = this.longPressRunnable;
        // A non-zero code starts a pending touch only for codes 1 or 2 while IDLE. Any other
        // selection is ignored.
        if (actionStateCode != 0) {
            if ((actionStateCode == 1 || actionStateCode == 2) && this.actionState == ItemActionState.IDLE) {
                Intrinsics.checkNotNull(viewHolder);
                this.touchedPosition = Integer.valueOf(viewHolder.getAbsoluteAdapterPosition());
                // Cancels first so that at most one runnable is pending.
                handler.removeCallbacks(runnable);
                this.actionState = ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE;
                handler.postDelayed(runnable, this.longPressTimeout);
                View itemView = viewHolder.itemView;
                this.touchedView = itemView;
                Intrinsics.checkNotNull(itemView);
                highlightItem(itemView, true);
                return;
            }
            return;
        }
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
            this.actionState = ItemActionState.HANDLED_LONG_TOUCH;
            this.touchedPosition = null;
            handler.removeCallbacks(runnable);
        }
        // A release always ends in IDLE with the runnable cancelled and the position cleared.
        this.actionState = ItemActionState.IDLE;
        handler.removeCallbacks(runnable);
        this.touchedPosition = null;
        View view = this.touchedView;
        Intrinsics.checkNotNull(view);
        highlightItem(view, false);
        ((EllaRioFragment) this.callback).finishMovingCollection();
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A pending touch is marked DRAG here as well, cancelling the runnable.
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
            this.touchedPosition = null;
            this.handler.removeCallbacks(this.longPressRunnable);
            this.actionState = ItemActionState.DRAG;
        }
        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
        ((EllaRioFragment) this.callback).setMoveStartIndex(absoluteAdapterPosition);
        RecyclerView recyclerView = this.recyclerView;
        // Throws if no onChildDraw has run since this callback was created.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        if (adapter instanceof RecyclerDelegationAdapter) {
            RecyclerDelegationAdapter recyclerDelegationAdapter = (RecyclerDelegationAdapter) adapter;
            // A negative position skips removal, so a holder no longer bound to the adapter
            // removes nothing.
            if (absoluteAdapterPosition >= 0) {
                recyclerDelegationAdapter.getItems().remove(absoluteAdapterPosition);
                recyclerDelegationAdapter.notifyItemRemoved(absoluteAdapterPosition);
                return;
            }
            return;
        }
        // A non-delegation adapter is only notified; its backing data is left as is.
        adapter.notifyItemRemoved(absoluteAdapterPosition);
    }

    /**
     * IDLE is the resting state, and LONG_TOUCH_OR_SOMETHING_ELSE is a pending touch. DRAG and
     * SWIPE follow movement, and HANDLED_LONG_TOUCH follows the delayed runnable.
     */
    public enum ItemActionState {
        IDLE,
        LONG_TOUCH_OR_SOMETHING_ELSE,
        DRAG,
        SWIPE,
        HANDLED_LONG_TOUCH;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
