package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class OfferListAdapter extends RecyclerView.Adapter {

    /**
     * The backing list for getItemCount and binding. It only grows through appendItems.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Appends the items, then forces a full refresh. An exception is swallowed silently, and the
     * items added by this call are removed again so the list matches what the view was told.
     */
    public static void appendItems(OfferListAdapter adapter, List list) {
        adapter.getClass();
        Intrinsics.checkNotNullParameter(list, "items");

        ArrayList currentItems = adapter.items;
        int start = currentItems.size();
        try {
            currentItems.addAll((Collection) list);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            currentItems.subList(start, currentItems.size()).clear();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder pagingHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) pagingHolder;

        Intrinsics.checkNotNullParameter(holder, "holder");
        Object model = items.get(position);
        // Null entries still count toward getItemCount but are not bound, so the holder keeps
        // whatever it showed before.
        if (model != null) {
            holder.bind(model);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter((BaseViewHolder) holder, "holder");
    }
}
