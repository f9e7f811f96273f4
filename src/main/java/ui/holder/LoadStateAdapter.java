/*
 * Footer adapter for paged lists that inflates one row holding a progress bar, shown while more
 * pages load and hidden in any other load state.
 */
package ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;

import app.databinding.ProgressBarBaseBinding;

import com.symero.planyourgramScheduler.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateAdapter extends androidx.paging.LoadStateAdapter<PagingAppendViewHolder> {

    @Override
    public final void onBindViewHolder(PagingAppendViewHolder pagingHolder, LoadState loadState) {
        PagingAppendViewHolder holder = pagingHolder;

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(loadState, "loadState");

        View progressBar = holder.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // The progress bar is shown only when the state is Loading. For any other state
        // it is GONE, so it takes up no space.
        progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates item_paging_append without attaching it to parent, because RecyclerView attaches
     * the view itself; the same layout is used for every load state.
     */
    @Override
    public final PagingAppendViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paging_append, parent, false);
        return new PagingAppendViewHolder(view);
    }
}
