/*
 * Creates and binds grid cells for PhotoContainerItemModel items in a RecyclerView.
 * createViewHolder inflates item_container_photo, looks up each required child view and wraps them
 * in an ItemBinding held by a GridItemViewHolder. bindViewHolder does a full bind: click handlers,
 * aspect ratio, photo data, card selector, auto-post, upload state, selection overlay, pin
 * indicator and collab status. bindViewHolderWithPayloads redraws only the parts named by marker
 * payloads and hands the call to the parent implementation when the list is empty or no marker
 * matched.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.databinding.ItemBinding;
import app.databinding.StoryCountBinding;
import app.ui.view.ViewFinder;


import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.ContainerActionsView;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.GridPhotoView;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.SelectedStateView;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PhotoContainerDelegate extends ItemDelegate {

    /**
     * Callbacks supplied at construction. The delegate itself is passed to every
     * GridItemViewHolder it creates.
     */
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public PhotoContainerDelegate(Function1 onItemClick, Function1 onItemLongClick) {
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public int getViewType() {
        // The layout resource id is also used as the view type value.
        return R.layout.item_container_photo;
    }

    @Override
    public boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        // Only PhotoContainerItemModel items are claimed here, and the casts in both bind methods
        // rely on this check.
        return delegateItem instanceof PhotoContainerItemModel;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        // The casts come before the null checks, so a holder or item of the wrong type fails with
        // ClassCastException.
        GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) viewHolder;
        PhotoContainerItemModel photoContainerItemModel = (PhotoContainerItemModel) delegateItem;
        Intrinsics.checkNotNullParameter(gridItemViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(photoContainerItemModel, "item");
        // Both listeners capture the current item and are replaced on every bind, so a recycled
        // view reports the item it now shows rather than the one it showed before.
        gridItemViewHolder.itemView.setOnClickListener(new com.google.android.material.snackbar.a(29, gridItemViewHolder.cluster, photoContainerItemModel));
        gridItemViewHolder.itemView.setOnLongClickListener(new LongClickHandler(0, gridItemViewHolder.cluster, photoContainerItemModel));
        ItemBinding itemBinding = gridItemViewHolder.binding;
        ((FixedAspectRatioFrameLayout) itemBinding.rootView).setAspectRatio(photoContainerItemModel.aspectRatio);
        ((GridPhotoView) itemBinding.gridPhotoView).bindViewData(photoContainerItemModel.gridPhotoViewData, photoContainerItemModel.platformType);
        ((ContainerActionsView) itemBinding.containerActionsView).setCardSelectorType(photoContainerItemModel.cardSelectorType);
        ((ContainerActionsView) itemBinding.containerActionsView).setAutoPost(photoContainerItemModel.isAutoPost);
        gridItemViewHolder.bindUploadState(photoContainerItemModel);
        SelectedStateView selectedStateView = (SelectedStateView) itemBinding.selectedStateView;
        Intrinsics.checkNotNullExpressionValue(selectedStateView, "selectedStateView");
        // GONE rather than INVISIBLE, so the overlay takes no layout space while the item is
        // unselected.
        selectedStateView.setVisibility(photoContainerItemModel.isSelected ? View.VISIBLE : View.GONE);
        gridItemViewHolder.bindPinnedIndicator(photoContainerItemModel);
        gridItemViewHolder.bindCollabStatus(photoContainerItemModel);
    }

    @Override
    public void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem, List list) {
        GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) viewHolder;
        PhotoContainerItemModel photoContainerItemModel = (PhotoContainerItemModel) delegateItem;
        Intrinsics.checkNotNullParameter(gridItemViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(photoContainerItemModel, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty list skips the payload loop and goes straight to the parent implementation.
        if (!list.isEmpty()) {
            boolean handled = false;
            // Each flattened entry is tested against the known markers in turn, so several markers
            // in one update each redraw their own part of the cell.
            for (Object next : FlowUtils.flatten(list)) {
                boolean isSelectionPayload = next instanceof SelectionStatePayload;
                ItemBinding itemBinding = gridItemViewHolder.binding;
                if (isSelectionPayload) {
                    SelectedStateView selectedStateView = (SelectedStateView) itemBinding.selectedStateView;
                    Intrinsics.checkNotNullExpressionValue(selectedStateView, "selectedStateView");
                    selectedStateView.setVisibility(photoContainerItemModel.isSelected ? View.VISIBLE : View.GONE);
                } else if (next instanceof UploadProgressPayload) {
                    gridItemViewHolder.bindUploadState(photoContainerItemModel);
                } else if (next instanceof PinnedPayload) {
                    gridItemViewHolder.bindPinnedIndicator(photoContainerItemModel);
                } else if (next instanceof CardSelectorPayload) {
                    ((ContainerActionsView) itemBinding.containerActionsView).setCardSelectorType(photoContainerItemModel.cardSelectorType);
                } else if (next instanceof VisualChange) {
                    ((ContainerActionsView) itemBinding.containerActionsView).setAutoPost(photoContainerItemModel.isAutoPost);
                } else if (next instanceof CaptionChange) {
                    ((GridPhotoView) itemBinding.gridPhotoView).bindViewData(photoContainerItemModel.gridPhotoViewData, photoContainerItemModel.platformType);
                } else if (!(next instanceof CollabPayload)) {
                    // Entries matching none of the markers are skipped and leave handled
                    // unchanged.
                    continue;
                } else {
                    gridItemViewHolder.bindCollabStatus(photoContainerItemModel);
                }
                // Every matched branch reaches this point, and one recognised marker is enough to
                // suppress the fallback.
                handled = true;
            }
            // At least one part was redrawn, so the partial update is complete and the parent is
            // not called.
            if (handled) {
                return;
            }
            // Nothing matched, so the parent receives the original list, not the flattened one.
            super.bindViewHolderWithPayloads(gridItemViewHolder, photoContainerItemModel, list);
            return;
        }
        super.bindViewHolderWithPayloads(gridItemViewHolder, photoContainerItemModel, list);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so that its layout params apply.
        View view = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.item_container_photo, viewGroup, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // view that is missing.
        int i = R.id.containerActionsView;
        ContainerActionsView containerActionsView = (ContainerActionsView) ViewFinder.findViewByIdRecursive(R.id.containerActionsView, view);
        if (containerActionsView != null) {
            i = R.id.gridPhotoView;
            GridPhotoView gridPhotoView = (GridPhotoView) ViewFinder.findViewByIdRecursive(R.id.gridPhotoView, view);
            if (gridPhotoView != null) {
                i = R.id.imgFeatureType;
                AppCompatImageView imgFeatureType = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.imgFeatureType, view);
                if (imgFeatureType != null) {
                    i = R.id.imgPinned;
                    AppCompatImageView imgPinned = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.imgPinned, view);
                    if (imgPinned != null) {
                        i = R.id.layoutEvriNia;
                        View evriNiaView = ViewFinder.findViewByIdRecursive(R.id.layoutEvriNia, view);
                        if (evriNiaView != null) {
                            // The view found under layoutEvriNia is wrapped in its own nested
                            // StoryCountBinding.
                            StoryCountBinding evriNiaBinding = StoryCountBinding.bind(evriNiaView);
                            i = R.id.selectedStateView;
                            SelectedStateView selectedStateView = (SelectedStateView) ViewFinder.findViewByIdRecursive(R.id.selectedStateView, view);
                            if (selectedStateView != null) {
                                i = R.id.tvPinned;
                                TextView textView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvPinned, view);
                                if (textView != null) {
                                    // All seven children were found. The root is cast to
                                    // FixedAspectRatioFrameLayout, so the layout's root must be
                                    // that type.
                                    ItemBinding itemBinding = new ItemBinding((FixedAspectRatioFrameLayout) view, containerActionsView, gridPhotoView, imgFeatureType, imgPinned, evriNiaBinding, selectedStateView, textView);
                                    return new GridItemViewHolder(this, itemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if gridPhotoView is absent, i is
        // R.id.gridPhotoView and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
