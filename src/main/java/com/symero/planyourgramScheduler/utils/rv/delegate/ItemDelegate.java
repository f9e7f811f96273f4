/*
 * Base for one view type in a delegating adapter: it says which items it handles, creates their
 * view holders and binds them.
 */
package com.symero.planyourgramScheduler.utils.rv.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemDelegate {
    /**
     * The default drops the payloads and does a full bind; override it to apply payloads as
     * partial updates.
     */
    public void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem item, List payloads) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        bindViewHolder(viewHolder, item);
    }

    public abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem item);

    public abstract boolean isForItem(DelegateItem item);

    public abstract int getViewType();
}
