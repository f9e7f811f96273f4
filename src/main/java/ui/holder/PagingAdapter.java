/*
 * Base for paged lists, with diffing run on the default dispatcher and results applied on the main
 * dispatcher. Binding hands each loaded item to a BaseViewHolder, and subclasses supply the view
 * holders.
 */
package ui.holder;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.BaseViewHolder;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public abstract class PagingAdapter<T> extends PagingDataAdapter<T, RecyclerView.ViewHolder> {

    public PagingAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback, Dispatchers.getMain(), Dispatchers.getDefault());
        Intrinsics.checkNotNullParameter(Dispatchers.getMain(), "mainDispatcher");
        Intrinsics.checkNotNullParameter(Dispatchers.getDefault(), "workerDispatcher");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder that subclasses create must be a BaseViewHolder, or this cast throws.
        BaseViewHolder bindingHolder = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        // getItem returns null for a placeholder whose page has not loaded yet; such a row is not
        // bound.
        Object item = getItem(position);
        if (item != null) {
            bindingHolder.bind(item);
        }
    }

    /**
     * Only checks that the recycled holder is a non-null BaseViewHolder; nothing is released here.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder bindingHolder) {
        Intrinsics.checkNotNullParameter((BaseViewHolder) bindingHolder, "holder");
    }
}
