package ui.holder;

import androidx.paging.l2_2;
import androidx.recyclerview.widget.p2_2;

import app.view.binding.BindingHolder;

import rensalix.DiffCallback;

import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.l0;

/**
 * Paged adapter that passes the diff callback and two dispatchers to the base class.
 */
public abstract class PagingAdapter extends l2_2 {

    public PagingAdapter(DiffCallback diffCallback) {
        super(diffCallback, p_2.a, l0.a);
        io.sentry.util.a.p(p_2.a, "mainDispatcher");
        io.sentry.util.a.p(l0.a, "workerDispatcher");
    }

    @Override
    public final void onBindViewHolder(p2_2 holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        io.sentry.util.a.p(bindingHolder, "holder");
        Object item = b(position);
        // A null item at this position is skipped, and the holder keeps its previous content until
        // a later bind.
        if (item != null) {
            bindingHolder.bind(item);
        }
    }

    @Override
    public final void onViewRecycled(p2_2 bindingHolder) {
        io.sentry.util.a.p((BindingHolder) bindingHolder, "holder");
    }
}
