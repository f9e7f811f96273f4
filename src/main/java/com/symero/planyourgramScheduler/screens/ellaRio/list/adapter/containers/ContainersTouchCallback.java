/*
 * Drives press, drag and swipe on container rows through ItemTouchHelper, and turns a finished
 * drag into a new media order. A press from IDLE shrinks the row and starts a long-press
 * coroutine. Moving at least one dip, a move or a swipe cancels that job and records the gesture.
 * onMove and onSwiped write start and target positions into the state of the callback, which is
 * cast to CollectionViewHolder throughout. The release reads those positions back, reports the
 * reordered media ids, and resets everything to IDLE.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionMoveViewState;
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionViewHolder;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter;

import ui.collection.MediaBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class ContainersTouchCallback extends ItemTouchHelper.Callback {
    public final CoroutineScope lifecycleScope;
    public final ContainerItemCallback callback;
    public final Context context;
    /**
     * This field is never assigned in this class. It starts false, so long-press dragging stays
     * off until a caller enables it.
     */
    public boolean dragEnabled;
    /**
     * Distance that turns a pending press into a drag or swipe. It is zero until the first
     * onChildDraw sets it to one dip in pixels.
     */
    public float swipeThreshold;
    public ItemActionState actionState;
    public RecyclerView recyclerView;
    /**
     * Pending long-press coroutine. It is cancelled whenever the press becomes a drag, a swipe or
     * a release.
     */
    public Job longPressJob;
    /**
     * Adapter position of the pressed row while a long press is pending; null otherwise.
     */
    public Integer selectedPosition;
    public final int longPressTimeout;
    public View selectedView;

    public ContainersTouchCallback(Context context, CoroutineScope lifecycleScope, ContainerItemCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(lifecycleScope, "lifecycleScope");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.lifecycleScope = lifecycleScope;
        this.callback = callback;
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout() * 2;
        this.actionState = ItemActionState.IDLE;
        new Handler();
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Checked each time the helper asks, so dragging also needs the context to be online at
        // that moment.
        return this.dragEnabled && FlowUtils.isOnline(this.context);
    }

    @Override
    public final int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(rv, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // 15 is UP|DOWN|LEFT|RIGHT (1|2|4|8). Holders that are not SwipeableContainer get 0 and
        // cannot be dragged. For a container the result is 15 << 16 | 15 = 983055.
        int dragDirections = viewHolder instanceof SwipeableContainer ? 15 : 0;
        // Drag flags only, no swipe flags
        return dragDirections << 16 | (0 | (0 | dragDirections) << 0);
    }

    @Override
    public final int interpolateOutOfBoundsScroll(RecyclerView rv, int viewSize, int outOfBounds, int totalSize, long msSinceStartScroll) {
        Intrinsics.checkNotNullParameter(rv, "recyclerView");
        // Speed depends only on direction and elapsed time. The ratio is clamped to 0.1..1 and
        // gives 15 * (ratio + 1) pixels, carrying the sign of outOfBounds. For example, 250 ms
        // gives 22 after truncation, 0 ms gives 16, and 500 ms or more gives 30.
        float timeRatio = msSinceStartScroll / 500.0F;
        if (timeRatio < 0.1F) {
            timeRatio = 0.1F;
        }
        return (int) (((timeRatio > 1.0F ? 1.0F : timeRatio) + 1) * ((int) Math.signum((double) outOfBounds) * 15));
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView rv, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, rv, viewHolder, dX, dY, actionState, isCurrentlyActive);
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(rv, "recyclerView");
        View view = viewHolder.itemView;
        // Kept for onSwiped, which has no RecyclerView parameter and throws if no draw has
        // happened yet.
        this.recyclerView = rv;
        if (this.swipeThreshold == 0.0f) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context recyclerContext = rv.getContext();
            Intrinsics.checkNotNullExpressionValue(recyclerContext, "getContext(...)");
            this.swipeThreshold = appUtils.getOneDipInPixels(recyclerContext);
        }
        // Offsets are compared by magnitude, so movement in any direction past the threshold
        // cancels the pending long press here.
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE && (Math.abs(dX) >= this.swipeThreshold || Math.abs(dY) >= this.swipeThreshold)) {
            this.selectedPosition = null;
            Job pendingJob = this.longPressJob;
            if (pendingJob != null) {
                pendingJob.cancel((java.util.concurrent.CancellationException) null);
            }
            // Here actionState is the helper's parameter, not the field. 2 is
            // ItemTouchHelper.ACTION_STATE_DRAG; any other value counts as a swipe.
            this.actionState = actionState == 2 ? ItemActionState.DRAG
                    : ItemActionState.SWIPE;
        }
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(rv, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A move made before the threshold was crossed still ends the pending press and commits
        // the gesture to a drag.
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
            this.selectedPosition = null;
            Job pendingJob = this.longPressJob;
            if (pendingJob != null) {
                pendingJob.cancel((java.util.concurrent.CancellationException) null);
            }
            this.actionState = ItemActionState.DRAG;
        }
        // Returning false refuses drops onto rows that are not containers and leaves the adapter
        // untouched.
        if (!(target instanceof SwipeableContainer)) {
            return false;
        }
        int fromPosition = viewHolder.getAbsoluteAdapterPosition();
        int toPosition = target.getAbsoluteAdapterPosition();
        CollectionViewHolder collectionViewHolder = (CollectionViewHolder) this.callback;
        CollectionMoveViewState moveViewState = collectionViewHolder.getState();
        // -1 marks that no drag is in progress, so only the first move stores its source as the
        // start; each later move only replaces the target. Dragging from 2 to 3 and then to 4
        // leaves start 2 and target 4.
        if (moveViewState.startPosition == -1) {
            collectionViewHolder.setState(CollectionMoveViewState.copy$default(moveViewState, fromPosition, 0, null, null, false, 30));
        }
        collectionViewHolder.setState(CollectionMoveViewState.copy$default(collectionViewHolder.getState(), 0, toPosition, null, null, false, 29));
        RecyclerView.Adapter adapter = rv.getAdapter();
        Intrinsics.checkNotNull(adapter);
        // Other adapters are only notified of the move, so their backing data is not reordered
        // here.
        if (adapter instanceof RecyclerDelegationAdapter) {
            ((RecyclerDelegationAdapter) adapter).moveItem(fromPosition, toPosition);
        } else {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 0 is ACTION_STATE_IDLE, which is the release; 1 and 2 mean a swipe or a drag is
        // starting.
        if (actionState == 0) {
            if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
                this.actionState = ItemActionState.HANDLED_LONG_TOUCH;
                this.selectedPosition = null;
                Job pendingJob = this.longPressJob;
                if (pendingJob != null) {
                    pendingJob.cancel((java.util.concurrent.CancellationException) null);
                }
            }
            // Every release ends in IDLE with no pending job and no selection, whatever the
            // gesture was.
            this.actionState = ItemActionState.IDLE;
            Job pendingJob = this.longPressJob;
            if (pendingJob != null) {
                pendingJob.cancel((java.util.concurrent.CancellationException) null);
            }
            this.selectedPosition = null;
            View view = this.selectedView;
            // selectedView is set only by a press from IDLE, so a release without such a press
            // fails this check.
            Intrinsics.checkNotNull(view);
            animateSelection(view, false);
            CollectionViewHolder collectionViewHolder = (CollectionViewHolder) this.callback;
            CollectionMoveViewState moveViewState = collectionViewHolder.getState();
            int newPosition = moveViewState.newPosition;
            // Reports only when both positions were recorded and differ, so a drag that returns to
            // its start sends nothing.
            if (!(newPosition == -1 || moveViewState.startPosition == -1 || newPosition == moveViewState.startPosition)) {
                ArrayList<DelegateItem> reorderedItems = new ArrayList<>((Collection) moveViewState.containers);
                // The positions index the containers list directly, so that list must follow
                // adapter order. With [A, B, C, D], start 0 and target 2, removing A gives [B, C,
                // D] and inserting at 2 gives [B, C, A, D].
                reorderedItems.add(newPosition, reorderedItems.remove(moveViewState.startPosition));
                Collection mediaItems = new ArrayList();
                for (Object next : reorderedItems) {
                    // Only MediaBase entries carry ids to report. Other rows still count toward
                    // the positions above but are left out of the id list.
                    if (next instanceof MediaBase) {
                        mediaItems.add(next);
                    }
                }
                Iterable<MediaBase> mediaList = (List) mediaItems;
                ArrayList mediaIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaList, 10));
                for (MediaBase mediaBase : mediaList) {
                    mediaIds.add(mediaBase.getId());
                }
                collectionViewHolder.getCallback().onCollectionContainersChanged(collectionViewHolder.getState().collectionId,
                        mediaIds);
            }
            // Positions are reset to -1 after every release, so the next drag records a fresh
            // start.
            collectionViewHolder.setState(CollectionMoveViewState.copy$default(collectionViewHolder.getState(), -1, -1, null, null, false, 28));
        } else if (actionState == 1 || actionState == 2) {
            if (this.actionState == ItemActionState.IDLE) {
                Intrinsics.checkNotNull(viewHolder);
                this.selectedPosition = Integer.valueOf(viewHolder.getAbsoluteAdapterPosition());
                Job pendingJob = this.longPressJob;
                if (pendingJob != null) {
                    pendingJob.cancel((java.util.concurrent.CancellationException) null);
                }
                this.actionState = ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE;
                // Launched in lifecycleScope, so it is also cancelled when that scope ends.
                this.longPressJob = BuildersKt.launch(this.lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> ItemTouchHelperContainersCallbackOnSelectedChangedKt.onSelectedChangedDelay(this, continuation));
                View view = viewHolder.itemView;
                this.selectedView = view;
                Intrinsics.checkNotNull(view);
                animateSelection(view, true);
            }
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A swipe that interrupts a pending press is recorded as DRAG, as in onMove.
        if (this.actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
            this.selectedPosition = null;
            Job pendingJob = this.longPressJob;
            if (pendingJob != null) {
                pendingJob.cancel((java.util.concurrent.CancellationException) null);
            }
            this.actionState = ItemActionState.DRAG;
        }
        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
        CollectionViewHolder collectionViewHolder = (CollectionViewHolder) this.callback;
        CollectionMoveViewState moveViewState = collectionViewHolder.getState();
        if (moveViewState.startPosition == -1) {
            collectionViewHolder.setState(CollectionMoveViewState.copy$default(moveViewState, absoluteAdapterPosition, 0, null, null, false, 30));
        }
        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        RecyclerView.Adapter adapter = rv.getAdapter();
        Intrinsics.checkNotNull(adapter);
        if (adapter instanceof RecyclerDelegationAdapter) {
            RecyclerDelegationAdapter recyclerDelegationAdapter = (RecyclerDelegationAdapter) adapter;
            // A holder without a valid position reports -1 (NO_POSITION) and is skipped, so the
            // item list is never indexed with it.
            if (absoluteAdapterPosition >= 0) {
                recyclerDelegationAdapter.getItems().remove(absoluteAdapterPosition);
                recyclerDelegationAdapter.notifyItemRemoved(absoluteAdapterPosition);
            }
        } else {
            adapter.notifyItemRemoved(absoluteAdapterPosition);
        }
    }

    /**
     * A press shrinks and fades the view to 0.8, and a release returns it to 1.0, each over 100
     * ms.
     */
    public final void animateSelection(View view, boolean selected) {
        float scale = 0.8f;
        if (!selected) {
            scale = 1.0f;
        }
        view.animate().alpha(scale).scaleY(scale).scaleX(scale).setDuration(100L).start();
    }
}
