package ui.holder;

import androidx.recyclerview.widget.k1_2;
import androidx.recyclerview.widget.p2_2;

import app.view.binding.BindingHolder;
import app.view.binding.BindingViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uj.BasePromptOption;

public abstract class OfferListAdapter extends k1_2 {

    /**
     * The backing list for getItemCount and binding. It only grows through appendItems.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Appends the items, then forces a full refresh. An exception is swallowed silently, which can
     * leave part of the list added with no refresh.
     */
    public static void appendItems(OfferListAdapter adapter, List list) {
        adapter.getClass();
        io.sentry.util.a.p(list, "items");

        ArrayList currentItems = adapter.items;
        try {
            BasePromptOption.addAll(currentItems, (Collection) list);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(p2_2 pagingHolder, int position) {
        BindingHolder holder = (BindingViewHolder) pagingHolder;

        io.sentry.util.a.p(holder, "holder");
        Object model = items.get(position);
        // Null entries still count toward getItemCount but are not bound, so the holder keeps
        // whatever it showed before.
        if (model != null) {
            holder.bind(model);
        }
    }

    @Override
    public final void onViewRecycled(p2_2 holder) {
        io.sentry.util.a.p((BindingViewHolder) holder, "holder");
    }
}
