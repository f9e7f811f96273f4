package ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.s0_2;
import androidx.paging.u0_2;
import androidx.paging.v0_2;
import androidx.recyclerview.widget.p2_2;

import app.support.AppUtils;

import com.symero.planyourgramScheduler.R;

/**
 * Footer adapter for paged lists that inflates item_paging_append as its only view.
 */
public final class LoadStateAdapter extends v0_2 {

    @Override
    public final void b(p2_2 pagingHolder, u0_2 loadState) {
        PagingAppendViewHolder holder = (PagingAppendViewHolder) pagingHolder;

        io.sentry.util.a.p(holder, "holder");
        io.sentry.util.a.p(loadState, "loadState");

        View progressBar = holder.binding.progressBar;
        io.sentry.util.a.o(progressBar, "progressBar");
        // The progress bar is shown only when the state is an s0_2 instance. For any other state
        // it is GONE, so it takes up no space.
        progressBar.setVisibility(loadState instanceof s0_2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final p2_2 c(ViewGroup parent, u0_2 loadState) {
        io.sentry.util.a.p(parent, "parent");
        io.sentry.util.a.p(loadState, "loadState");

        View view = AppUtils.inflateView(parent, R.layout.item_paging_append);
        return new PagingAppendViewHolder(view);
    }
}
