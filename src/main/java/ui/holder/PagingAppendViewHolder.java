package ui.holder;

import android.view.View;

import app.databinding.ProgressBarBaseBinding;
import app.view.binding.BindingViewHolder;

/**
 * The footer row of a paged list (item_paging_append); its adapter shows or hides the progress bar.
 */
public final class PagingAppendViewHolder extends BindingViewHolder<ProgressBarBaseBinding> {

    public PagingAppendViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(Object item) {
    }
}
