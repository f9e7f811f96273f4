/*
 * Shows a list of hashtag sets, one programmatically built row per set. Rows are created in
 * onCreateViewHolder and filled in onBindViewHolder. Binding reads the adapter's selection flag,
 * footer behaviour and rearrange callback through the holder. The list starts empty and is read
 * directly from the public items field.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import app.grid.LongClickHandler;

import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class HashtagSetsAdapter extends RecyclerView.Adapter {
    public final FooterBehaviour footerBehaviour;
    /**
     * Starts as the shared empty list, so the count is 0 until a list is assigned.
     */
    public List items = EmptyList.INSTANCE;
    public final Function2 onItemClick;
    public final Function1 rearrangeCallback;
    /**
     * When true, every bind clears the row's selection tracker, which must already be set on the
     * row by then.
     */
    public boolean selectionEnabled;

    public HashtagSetsAdapter(FooterBehaviour footerBehaviour, Function2 function2, Function1 rearrangeCallback) {
        Intrinsics.checkNotNullParameter(footerBehaviour, "footerBehaviour");
        this.footerBehaviour = footerBehaviour;
        this.onItemClick = function2;
        this.rearrangeCallback = rearrangeCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HashtagSetViewHolder holder = (HashtagSetViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        HashtagSetModel item = (HashtagSetModel) items.get(i);
        Intrinsics.checkNotNullParameter(item, "item");
        HashtagSetsAdapter hashtagSetsAdapter = holder.adapter;
        boolean selectionEnabled = hashtagSetsAdapter.selectionEnabled;
        HashTagSetListItemView hashtagSetListItemView = holder.row;
        // A recycled row keeps its tracker, so clearing it here starts each newly bound set with
        // nothing selected; a tracker never set on the row throws here instead.
        if (selectionEnabled) {
            SelectionTracker<String> tracker = hashtagSetListItemView.selectionTracker;
            if (tracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
                throw null;
            }
            tracker.clearSelection();
        }
        hashtagSetListItemView.applyBehaviour(hashtagSetsAdapter.footerBehaviour);
        hashtagSetListItemView.bindSet(item);
        hashtagSetListItemView.setHashtagSelectedListener(new HashtagSelectionListener(hashtagSetsAdapter, item));
        // The drag indicator appears only when a rearrange callback was given.
        hashtagSetListItemView.setRearrangeIndicatorVisible(hashtagSetsAdapter.rearrangeCallback != null);
        hashtagSetListItemView.setOnLongClickListenerOnHeader(new LongClickHandler(3, hashtagSetsAdapter, holder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        HashTagSetListItemView hashtagSetListItemView = new HashTagSetListItemView(context);
        // Rows take the full width of the list, and their height fits the row's content.
        hashtagSetListItemView.setLayoutParams(new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HashtagSetViewHolder(this, hashtagSetListItemView);
    }
}
