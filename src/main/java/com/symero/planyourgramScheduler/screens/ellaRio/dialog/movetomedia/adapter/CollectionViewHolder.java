/*
 * Holds one collection row's binding plus the per-row pieces its nested previews list needs. These
 * are a right-spacing decoration built from the row's context, and two lazy values for the
 * previews adapter and its registry. The lazy values use no locking, so they rely on being first
 * read on the main thread, where RecyclerView binds.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.RightSpacingItemDecoration;

import app.databinding.ChartCardBinding;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;
    public final ChartCardBinding binding;
    public final CollectionCallback callback;
    public final Lazy diffBuilder = LazyKt.lazy(LazyThreadSafetyMode.NONE, DiffBuilderPreviewProvider.INSTANCE);
    public final CoroutineScope lifecycleScope;
    /**
     * A new provider is made for each holder and given this holder.
     */
    public final Lazy previewsAdapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PreviewsAdapterProvider(this));
    public final RightSpacingItemDecoration previewDecoration;

    static {
        // Zero, the view type returned by CollectionItemDelegate.getViewType.
        VIEW_TYPE = 0;
    }

    public CollectionViewHolder(ChartCardBinding chartCardBinding, CoroutineScope coroutineScope, CollectionCallback collectionCallback) {
        super(chartCardBinding.getRoot());
        Intrinsics.checkNotNullParameter(coroutineScope, "lifecycleScope");
        Intrinsics.checkNotNullParameter(collectionCallback, "callback");
        this.binding = chartCardBinding;
        this.lifecycleScope = coroutineScope;
        this.callback = collectionCallback;
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.previewDecoration = new RightSpacingItemDecoration(context);
    }
}
