/*
 * Drives drag-and-drop reordering of the home grid in one of two modes, pinned posts (PIN) or
 * draft media containers (DRAFT), by turning item-touch events into new ViewState snapshots on the
 * host fragment's view model. A drag runs as setDragFromPosition, then setDragToPosition, then
 * onDragFinished. The first records where the drag began, the second records the target, and the
 * last either hands the result to the view model or resets the drag fields. Each update replaces
 * viewModel.gridState through ViewState.copy$default, with a mask that keeps every field except
 * the ones being changed. isItemLocked and the two enabled checks decide which items and gestures
 * are allowed.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.TypeIntrinsics;

import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import app.grid.ContainerIdentifiable;
import app.grid.Dismissible;
import app.grid.PlaceholderViewHolder;
import app.grid.Selectable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class GridItemTouchCallback implements GridDragCallback {

    /**
     * Every method that uses host casts it to GridFragment, so host must be one; any other
     * GridTouchHost makes the cast throw ClassCastException.
     */
    public final GridTouchHost host;
    /**
     * Selects the PIN or DRAFT branch in each method; for any other value isItemLocked throws
     * NoWhenBranchMatchedException, while the drag methods do nothing.
     */
    public final GridItemTouchComposition.Type type;

    public GridItemTouchCallback(GridTouchHost host, GridItemTouchComposition.Type type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public final boolean isDragEnabled() {
        return ((GridFragment) host).getInitialized();
    }

    @Override
    public final boolean isSwipeEnabled() {
        return ((GridFragment) host).getMainViewModel().gridSettings.swipeEnabled;
    }

    /**
     * Returns true when the item must not move. In PIN mode an item is locked only if it is a
     * Selectable whose isSelectable() is false, or a PlaceholderViewHolder; everything else is
     * free. In DRAFT mode an item is free only if it is Dismissible with isDismissible() true and
     * is not a Selectable reporting isSelectable() true; every other holder is locked.
     */
    @Override
    public final boolean isItemLocked(RecyclerView.ViewHolder target) {
        Selectable selectable = null;
        switch (type) {
            case PIN:
                if (target instanceof Selectable) {
                    selectable = (Selectable) target;
                }
                // Only non-selectable items and placeholders count for pinned items
                if (!(selectable != null && !selectable.isSelectable()) && !(target instanceof PlaceholderViewHolder)) {
                    return false;
                }
                break;
            case DRAFT:
                if (target instanceof Dismissible && ((Dismissible) target).isDismissible()) {
                    if (target instanceof Selectable) {
                        selectable = (Selectable) target;
                    }
                    if (selectable != null && selectable.isSelectable()) {
                        break;
                    }
                    return false;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return true;
    }

    /**
     * Each branch guards its starting data (pinned start index, working list, moved container,
     * start position), so only the first successful recording during a drag sticks until
     * onDragFinished resets it.
     */
    @Override
    public final void setDragFromPosition(int adapterPosition) {
        GridFragment gridFragment = (GridFragment) this.host;
        GridItemTouchComposition.Type type = this.type;
        int index;
        switch (type) {
            case PIN: {
                GridViewModel viewModel = gridFragment.getViewModel();
                // isLoading stays true from here until onDragFinished clears it.
                viewModel.isLoading = true;

                // -1 means no start has been recorded yet; once one is set, later calls leave it
                // unchanged.
                if (viewModel.gridState.startPositionOfMovedPinnedContainer != -1) {
                    break;
                }

                List<DelegateItem> list = viewModel.getItemModelsLive().getValue();
                // If the item list is not loaded or the position is out of range, nothing is
                // recorded and the next call tries again.
                if (list != null) {
                    DelegateItem delegateItem = CollectionsKt.getOrNull(list, adapterPosition);
                    if (delegateItem == null) break;

                    Collection<InstaGridImage> pinnedContainers = viewModel.gridState.pinnedContainers;
                    // Linear search by id, so the recorded start is the item's index in
                    // pinnedContainers rather than its adapter position, or -1 if it is not
                    // pinned.
                    index = 0;
                    Iterator iterator = pinnedContainers.iterator();

                    while (true) {
                        if (iterator.hasNext()) {
                            if (Intrinsics.areEqual(((InstaGridImage) iterator.next()).getId(), delegateItem.getId())) {
                                break;
                            }
                            index++;

                        } else {
                            index = -1;
                            break;
                        }
                    }
                    // Mask 7864319 is 0x7FFFFF with only 0x80000 cleared, so only
                    // startPositionOfMovedPinnedContainer takes index.
                    viewModel.gridState = ViewState.copy$default(
                            viewModel.gridState,
                            0.0f, 0, 0, 0, null, null, null, null, null, false,
                            null, null, false, null, false, null, null, 0, index,
                            0, null, null, 7864319
                    );
                }
                break;
            }

            case DRAFT: {
                GridViewModel viewModel = gridFragment.getViewModel();
                viewModel.isLoading = true;

                // At the first call of a drag, movedContainers is empty, so it is seeded with a
                // copy of mediaContainers for the drag to edit; mask 8257535 clears only 0x20000.
                if (viewModel.gridState.movedContainers.isEmpty()) {
                    viewModel.gridState = ViewState.copy$default(
                            viewModel.gridState, 0.0f, 0, 0, 0, null, null, null, null, null,
                            false, null, null, false, null, false, null,
                            new ArrayList<>((Collection) viewModel.gridState.mediaContainers), 0, 0,
                            0, null, null, 8257535
                    );
                }

                List<DelegateItem> currentItems = viewModel.getItemModelsLive().getValue();
                Object item = null;
                DelegateItem delegateItem = (currentItems != null) ? CollectionsKt.getOrNull(currentItems, adapterPosition) : null;

                ContainerIdentifiable identifiable = null;
                // Only items that carry a container id can be dragged; others stop here, with the
                // seeding above already done.
                if (delegateItem instanceof ContainerIdentifiable) {
                    identifiable = (ContainerIdentifiable) delegateItem;
                }

                if (identifiable == null) {
                    break;
                }

                ViewState gridState = viewModel.gridState;
                // The moved container is looked up only once per drag and stored through mask
                // 8323071, which clears only 0x10000. If no container has the id, the call stops
                // before moveStartedPosition is recorded.
                if (gridState.movedItemContainer == null) {
                    for (Object element : gridState.mediaContainers) {
                        if (((MediaContainer) element).getId() == identifiable.getContainerId()) {
                            item = element;
                            break;
                        }
                    }

                    MediaContainer mediaContainer = (MediaContainer) item;

                    if (mediaContainer == null) {
                        break;
                    }

                    viewModel.gridState = ViewState.copy$default(viewModel.gridState, 0.0f, 0, 0, 0,
                            null, null, null, null, null, false, null, null, false, null,
                            false, mediaContainer, null, 0, 0, 0, null, null,
                            8323071
                    );
                }

                ViewState currentGridState = viewModel.gridState;
                // moveStartedPosition is negative between drags, so only the first adapter
                // position is kept; mask 8126463 clears only 0x40000.
                if (currentGridState.moveStartedPosition < 0) {
                    viewModel.gridState = ViewState.copy$default(currentGridState, 0.0f, 0, 0, 0,
                                    null, null, null, null, null, false, null, null, false,
                                    null, false, null, null, adapterPosition, 0, 0, null, null, 8126463);
                }

                ViewState movingGridState = viewModel.gridState;
                ArrayList movedContainers = movingGridState.movedContainers;
                MediaContainer movedItemContainer = movingGridState.movedItemContainer;
                // Removes the moved container in place from the list held by the current state, so
                // setDragToPosition can reinsert it at the target. Example: with containers A, B,
                // C, D and B dragged, the working list becomes [A, C, D].
                TypeIntrinsics.asMutableCollection(movedContainers).remove(movedItemContainer);
                break;
            }

            default:
                break;
        }
    }

    /**
     * In PIN mode this stores the target's index in pinnedContainers. In DRAFT mode it rebuilds
     * movedContainers with the moved container inserted at the target's slot and flags whether the
     * position differs from the start. Every call overwrites the previous target, so the last one
     * wins.
     */
    @Override
    public final void setDragToPosition(int adapterPosition) {
        GridFragment gridFragment = (GridFragment) this.host;
        GridItemTouchComposition.Type type = this.type;
        int movedViewIndex = -1;
        switch (type) {
            case PIN: {
                GridViewModel viewModel = gridFragment.getViewModel();
                List<DelegateItem> list = viewModel.getItemModelsLive().getValue();
                if (list != null) {
                    DelegateItem delegateItem = CollectionsKt.getOrNull(list, adapterPosition);
                    if (delegateItem == null) {
                        break;
                    }

                    List<InstaGridImage> pinnedContainers = viewModel.gridState.pinnedContainers;

                    int index = 0;
                    // Same id search as in setDragFromPosition; index is -1 when the target is not
                    // pinned.
                    Iterator<InstaGridImage> iterator = pinnedContainers.iterator();

                    while (true) {
                        if (iterator.hasNext()) {
                            if (Intrinsics.areEqual(iterator.next().getId(), delegateItem.getId())) {
                                break;
                            }
                            index++;
                        } else {
                            index = -1;
                            break;
                        }
                    }

                    // Mask 7340031 clears only 0x100000, so only
                    // newPositionForMovedPinnedContainer takes index.
                    viewModel.gridState = ViewState.copy$default(
                            viewModel.gridState,
                            0.0f, 0, 0, 0, null, null, null, null,
                            null, false, null, null, false, null,
                            false, null, null, 0, 0, index,
                            null, null, 7340031
                    );
                }
                break;
            }

            case DRAFT: {
                GridViewModel viewModel = gridFragment.getViewModel();
                List<DelegateItem> currentItems = viewModel.getItemModelsLive().getValue();
                DelegateItem delegateItem = null;
                if (currentItems != null) {
                    delegateItem = CollectionsKt.getOrNull(currentItems, adapterPosition);
                }

                ContainerIdentifiable identifiable = null;
                if (delegateItem instanceof ContainerIdentifiable) {
                    identifiable = (ContainerIdentifiable) delegateItem;
                }

                if (identifiable == null) {
                    break;
                }

                // The target slot is the container's index in mediaContainers, not the
                // adapterPosition.
                int position = 0;
                for (Object element : viewModel.gridState.mediaContainers) {
                    if (((MediaContainer) element).getId() == identifiable.getContainerId()) {
                        movedViewIndex = position;
                        break;
                    }
                    position++;
                }

                // If the target's container is not in mediaContainers, the state is left
                // unchanged.
                if (movedViewIndex < 0) {
                    break;
                }

                // Works on a copy, so the current state's list is untouched; the copy becomes the
                // new movedContainers.
                ArrayList reorderedContainers = new ArrayList(viewModel.gridState.movedContainers);
                int size = reorderedContainers.size();
                // The index is capped at the list size because the working list lacks the moved
                // item. Example: from [A, C, D] with target D at index 3 of A, B, C, D,
                // insertIndex is 3 and the result is [A, C, D, B].
                int insertIndex = movedViewIndex > size ? size : movedViewIndex;

                MediaContainer mediaContainer = viewModel.gridState.movedItemContainer;
                // Requires setDragFromPosition to have stored movedItemContainer; a null value
                // here throws NullPointerException.
                Intrinsics.checkNotNull(mediaContainer);
                reorderedContainers.add(insertIndex, mediaContainer);

                ViewState viewState = viewModel.gridState;
                // isItemMoved compares adapter positions, so dragging back to the starting
                // position clears it again.
                boolean isItemMoved = adapterPosition != viewState.moveStartedPosition;

                // Mask 8224767 clears 0x20000 and 0x8000, replacing only movedContainers and
                // isItemMoved.
                viewModel.gridState = ViewState.copy$default(
                        viewState,
                        0.0f, 0, 0, 0, null, null, null, null, null, false, null,
                        null, false, null, isItemMoved, null, reorderedContainers, 0,
                        0, 0, null, null, 8224767
                );
                break;
            }

            default:
                break;
        }
    }

    @Override
    public final void onItemYChanged(int y) {
    }

    /**
     * In PIN mode this clears the loading flag and saves only when both pinned positions are known
     * and differ, then resets them. In DRAFT mode it hands off to onMovingFinish when a real move
     * exists, and otherwise resets the drag fields.
     */
    @Override
    public final void onDragFinished() {
        GridFragment gridFragment = (GridFragment) this.host;
        GridItemTouchComposition.Type type = this.type;
        switch (type) {
            case PIN: {
                GridViewModel viewModel = gridFragment.getViewModel();
                viewModel.isLoading = false;

                ViewState gridState = viewModel.gridState;
                int newPositionForMovedPinnedContainer = gridState.newPositionForMovedPinnedContainer;
                if (newPositionForMovedPinnedContainer != -1) {
                    int startPositionOfMovedPinnedContainer = gridState.startPositionOfMovedPinnedContainer;
                    if (startPositionOfMovedPinnedContainer != -1
                            && newPositionForMovedPinnedContainer != startPositionOfMovedPinnedContainer
                    ) {
                        // The save runs in the view model's scope, off the main thread.
                        viewModel.onMovingPinnedFinished(
                                startPositionOfMovedPinnedContainer,
                                newPositionForMovedPinnedContainer
                        );
                    }
                }
                // Mask 6815743 clears 0x100000 and 0x80000, so both pinned positions return to -1
                // and the next drag starts fresh.
                viewModel.gridState = ViewState.copy$default(
                        viewModel.gridState,
                        0.0f, 0, 0, 0, null, null, null, null,
                        null, false, null, null, false, null,
                        false, null, null, 0, -1, -1,
                        null, null, 6815743
                );
                break;
            }
            case DRAFT: {
                GridViewModel viewModel = gridFragment.getViewModel();
                // When onMovingFinish is called, this method leaves isLoading and the drag fields
                // as they are.
                ViewState gridState = viewModel.gridState;
                // With no real move, nothing is saved; the drag state is reset and the loading flag
                // cleared here.
                if (gridState.isItemMoved && !gridState.movedContainers.isEmpty()) {
                    // The save runs in the view model's scope, off the main thread.
                    viewModel.onMovingFinish();
                } else {
                    // Mask 7897087 replaces bits 0x40000, 0x20000, 0x10000 and 0x8000.
                    viewModel.gridState = ViewState.copy$default(gridState, 0.0f, 0, 0, 0,
                            null, null, null, null, null, false, null, null, false, null,
                            false, null, new ArrayList<>(), -1, 0, 0, null, null, 7897087);
                    if (viewModel.isLoading) {
                        viewModel.isLoading = false;
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
