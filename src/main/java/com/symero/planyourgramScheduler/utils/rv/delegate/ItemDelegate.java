package com.symero.planyourgramScheduler.utils.rv.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemDelegate {
    /**
     * Default ignores payloads and does a full bind; override for partial updates.
     */
    public void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem item, List payloads) {
        io.sentry.util.a.p(viewHolder, "viewHolder");
        io.sentry.util.a.p(item, "item");
        io.sentry.util.a.p(payloads, "payloads");
        bindViewHolder(viewHolder, item);
    }

    public abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem item);

    /**
     * Decides which delegate handles an item.
     */
    public abstract boolean isForItem(DelegateItem item);

    public abstract int getViewType();
}
