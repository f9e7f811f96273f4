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

/**
 * Binds collection rows in the move dialog: full bind on creation, payload-only updates
 * afterwards.
 */
public final class CollectionItemDelegate extends ItemDelegate {
    public final CollectionCallback callback;
    public final CoroutineScope lifecycleScope;

    public static final void bindItem(CollectionViewHolder collectionViewHolder, MoveToMediaCollection collectionItemModel) {
        Intrinsics.checkNotNullParameter(collectionViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(collectionItemModel, "item");
        ChartCardBinding chartCardBinding = collectionViewHolder.binding;
        // The listener is replaced on every bind so a recycled holder reports the item it now
        // shows.
        chartCardBinding.getRoot().setOnClickListener(new ClickDispatcher(7, collectionViewHolder, collectionItemModel));
        RecyclerView recyclerView = (RecyclerView) chartCardBinding.secondView;
        // Removed before adding so repeated binds of a recycled holder do not stack the same
        // spacing twice.
        recyclerView.removeItemDecoration(collectionViewHolder.previewDecoration);
        recyclerView.addItemDecoration(collectionViewHolder.previewDecoration);
        recyclerView.setAdapter((RecyclerDelegationAdapter) collectionViewHolder.previewsAdapter.getValue());
        chartCardBinding.textView.setText(String.valueOf(collectionItemModel.totalMedia));
        ((TextView) chartCardBinding.firstView).setText(collectionItemModel.title);
        View view = chartCardBinding.thirdView;
        Intrinsics.checkNotNullExpressionValue(view, "viewSelected");
        // 0 is VISIBLE and 8 is GONE, so unselected rows take no space for the marker.
        view.setVisibility(collectionItemModel.isSelected ? View.VISIBLE : View.GONE);
        AdapterUtilsKt.updateListWithDiff((RecyclerDelegationAdapter) collectionViewHolder.previewsAdapter.getValue(), collectionItemModel.containers, (DelegateRegistry) collectionViewHolder.diffBuilder.getValue(), null);
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final void bindViewHolder(RecyclerView.ViewHolder holder, DelegateItem delegateItem) {
        bindItem((CollectionViewHolder) holder, (MoveToMediaCollection) delegateItem);
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final void bindViewHolderWithPayloads(RecyclerView.ViewHolder holder, DelegateItem delegateItem, List list) {
        CollectionViewHolder collectionViewHolder = (CollectionViewHolder) holder;
        MoveToMediaCollection collectionItemModel = (MoveToMediaCollection) delegateItem;
        Intrinsics.checkNotNullParameter(collectionViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(collectionItemModel, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full rebind; otherwise only the changed fields are
        // touched.
        if (!list.isEmpty()) {
            // Payloads may arrive as lists, such as those built by the diff callback, so they are
            // flattened before matching by type.
            for (Object next : FlowUtils.flatten((Iterable) list)) {
                ChartCardBinding chartCardBinding = collectionViewHolder.binding;
                if (next instanceof TitlePayload) {
                    ((TextView) chartCardBinding.firstView).setText(((TitlePayload) next).newTitle);
                } else if (next instanceof MediasCountPayload) {
                    chartCardBinding.textView.setText(String.valueOf(((MediasCountPayload) next).mediasCount));
                } else if (next instanceof PreviewsPayload) {
                    AdapterUtilsKt.updateListWithDiff((RecyclerDelegationAdapter) collectionViewHolder.previewsAdapter.getValue(), ((PreviewsPayload) next).previews, (DelegateRegistry) collectionViewHolder.diffBuilder.getValue(), null);
                } else if (next instanceof SelectPayload) {
                    View view = chartCardBinding.thirdView;
                    Intrinsics.checkNotNullExpressionValue(view, "viewSelected");
                    view.setVisibility(((SelectPayload) next).isSelected ? View.VISIBLE : View.GONE);
                }
            }
            return;
        }
        bindItem(collectionViewHolder, collectionItemModel);
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, as the RecyclerView attaches rows itself.
        View inflate = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.view_holder_move_to_media_collection, viewGroup, false);
        // Each lookup records its id in i, so the exception below names the first view not found.
        int i = R.id.rv_preview_medias;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewByIdRecursive(i, inflate);
        if (recyclerView != null) {
            i = R.id.tv_medias_count;
            TextView textView = (TextView) ViewFinder.findViewByIdRecursive(i, inflate);
            if (textView != null) {
                i = R.id.tv_title;
                TextView textView2 = (TextView) ViewFinder.findViewByIdRecursive(i, inflate);
                if (textView2 != null) {
                    i = R.id.view_background;
                    View findViewByIdRecursive = ViewFinder.findViewByIdRecursive(i, inflate);
                    if (findViewByIdRecursive != null) {
                        i = R.id.view_selected;
                        View findViewByIdRecursive2 = ViewFinder.findViewByIdRecursive(i, inflate);
                        if (findViewByIdRecursive2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            return new CollectionViewHolder(new ChartCardBinding(constraintLayout, recyclerView, textView, textView2, findViewByIdRecursive, findViewByIdRecursive2), this.lifecycleScope, this.callback);
                        }
                    }
                }
            }
        }
        // Reached only when the layout lacks one of the five required views.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final int getViewType() {
        // Must match the view type the adapter uses to route rows to this delegate.
        return CollectionViewHolder.VIEW_TYPE;
    }

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        // Only collection items are claimed; every other delegate item goes to other delegates.
        return delegateItem instanceof MoveToMediaCollection;
    }

    public CollectionItemDelegate(LifecycleCoroutineScope lifecycleCoroutineScope, MoveToMediaCollectionDialog callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.lifecycleScope = lifecycleCoroutineScope;
        this.callback = callback;
    }
}
