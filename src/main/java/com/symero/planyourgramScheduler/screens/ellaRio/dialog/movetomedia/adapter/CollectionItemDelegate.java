/*
 * Binds MoveToMediaCollection rows in a delegate-based RecyclerView. createViewHolder inflates the
 * row layout and wraps its views in a binding, and bindItem fills every field.
 * bindViewHolderWithPayloads applies only the changed fields from CollectionDiffCallback payloads
 * and falls back to bindItem when none are given. Each row hosts a nested previews list whose
 * adapter, decoration and registry belong to its CollectionViewHolder. The lifecycle scope and
 * callback given to the constructor are passed to every holder it creates.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import app.grid.ClickDispatcher;
import adapterutils.AdapterUtilsKt;
import app.ui.view.ViewFinder;
import app.databinding.ChartCardBinding;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ellario.MoveToMediaCollection;
import app.ui.previews.PreviewsPayload;
import app.ui.previews.SelectPayload;
import payloads.MediasCountPayload;
import payloads.TitlePayload;

public final class CollectionItemDelegate extends ItemDelegate {
    public final CollectionCallback callback;
    public final CoroutineScope lifecycleScope;

    /**
     * Full bind, used for fresh binds and whenever no payloads arrive. It sets every view, so a
     * recycled holder shows nothing from its previous item.
     */
    public static final void bindItem(CollectionViewHolder viewHolder, MoveToMediaCollection item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        ChartCardBinding binding = viewHolder.binding;
        // A new listener is made on each bind so that the click carries the current item, not the
        // one the holder showed before recycling.
        binding.getRoot().setOnClickListener(new ClickDispatcher(7, viewHolder, item));
        RecyclerView previewsList = (RecyclerView) binding.secondView;
        // Removing before adding keeps the holder's single decoration attached exactly once;
        // adding on every rebind without removing would stack offsets. Removing a decoration that
        // is not attached does nothing.
        previewsList.removeItemDecoration(viewHolder.previewDecoration);
        previewsList.addItemDecoration(viewHolder.previewDecoration);
        // The adapter is created lazily on the first bind and then reused by this holder.
        previewsList.setAdapter((RecyclerDelegationAdapter) viewHolder.previewsAdapter.getValue());
        binding.textView.setText(String.valueOf(item.totalMedia));
        ((TextView) binding.firstView).setText(item.title);
        View selectedMarker = binding.thirdView;
        Intrinsics.checkNotNullExpressionValue(selectedMarker, "viewSelected");
        selectedMarker.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        // The containers go to the holder's lazy previews adapter together with its registry, so
        // the nested list keeps one adapter across rebinds.
        AdapterUtilsKt.updateListWithDiff((RecyclerDelegationAdapter) viewHolder.previewsAdapter.getValue(), item.containers, (DelegateRegistry) viewHolder.diffBuilder.getValue(), null);
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final void bindViewHolder(RecyclerView.ViewHolder holder, DelegateItem delegateItem) {
        bindItem((CollectionViewHolder) holder, (MoveToMediaCollection) delegateItem);
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final void bindViewHolderWithPayloads(RecyclerView.ViewHolder holder, DelegateItem delegateItem, List payloads) {
        CollectionViewHolder viewHolder = (CollectionViewHolder) holder;
        MoveToMediaCollection item = (MoveToMediaCollection) delegateItem;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty list means RecyclerView wants a full bind. Otherwise each entry is a payload
        // list from getChangePayload. Flattening them applies every payload in order, so if two
        // pending changes touch the same field, the later one wins.
        if (!payloads.isEmpty()) {
            for (Object next : FlowUtils.flatten((Iterable) payloads)) {
                ChartCardBinding binding = viewHolder.binding;
                if (next instanceof TitlePayload) {
                    ((TextView) binding.firstView).setText(((TitlePayload) next).newTitle);
                } else if (next instanceof MediasCountPayload) {
                    binding.textView.setText(String.valueOf(((MediasCountPayload) next).mediasCount));
                } else if (next instanceof PreviewsPayload) {
                    AdapterUtilsKt.updateListWithDiff((RecyclerDelegationAdapter) viewHolder.previewsAdapter.getValue(), ((PreviewsPayload) next).previews, (DelegateRegistry) viewHolder.diffBuilder.getValue(), null);
                } else if (next instanceof SelectPayload) {
                    View selectedMarker = binding.thirdView;
                    Intrinsics.checkNotNullExpressionValue(selectedMarker, "viewSelected");
                    selectedMarker.setVisibility(((SelectPayload) next).isSelected ? View.VISIBLE : View.GONE);
                }
            }
            return;
        }
        bindItem(viewHolder, item);
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = com.bumptech.glide.c_2.l(parent).inflate(R.layout.view_holder_move_to_media_collection, parent, false);
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // names exactly that view. Each lookup runs only if the previous view was found. Example:
        // a layout lacking tv_title stops with i = R.id.tv_title.
        int i = R.id.rv_preview_medias;
        RecyclerView previewsList = (RecyclerView) ViewFinder.findViewByIdRecursive(i, root);
        if (previewsList != null) {
            i = R.id.tv_medias_count;
            TextView mediasCountText = (TextView) ViewFinder.findViewByIdRecursive(i, root);
            if (mediasCountText != null) {
                i = R.id.tv_title;
                TextView titleText = (TextView) ViewFinder.findViewByIdRecursive(i, root);
                if (titleText != null) {
                    i = R.id.view_background;
                    View backgroundView = ViewFinder.findViewByIdRecursive(i, root);
                    if (backgroundView != null) {
                        i = R.id.view_selected;
                        View selectedView = ViewFinder.findViewByIdRecursive(i, root);
                        if (selectedView != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            // Binding slots: secondView is the previews list, textView the media
                            // count, firstView the title and thirdView the selection marker.
                            // bindItem depends on this mapping.
                            return new CollectionViewHolder(new ChartCardBinding(rootLayout, previewsList, mediasCountText, titleText, backgroundView, selectedView), this.lifecycleScope, this.callback);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final int getViewType() {
        return CollectionViewHolder.VIEW_TYPE;
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        // Only MoveToMediaCollection items are claimed, which makes the casts in both bind methods
        // hold.
        return delegateItem instanceof MoveToMediaCollection;
    }

    public CollectionItemDelegate(LifecycleCoroutineScope lifecycleCoroutineScope, MoveToMediaCollectionDialog callback) {
        // Only the callback is null-checked here. The scope is stored as given and passed to every
        // holder, whose constructor rejects null, so a null scope fails in createViewHolder.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.lifecycleScope = lifecycleCoroutineScope;
        this.callback = callback;
    }
}
