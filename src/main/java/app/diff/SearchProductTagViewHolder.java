package app.diff;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holder for the search row of the product tag list. It keeps only the callback; no binding is
 * stored.
 */
public final class SearchProductTagViewHolder extends RecyclerView.ViewHolder {
    public final ProductTagCallback callback;

    public SearchProductTagViewHolder(ProgressBarMediaBinding progressBarMediaBinding, ProductTagCallback productTagCallback) {
        super(progressBarMediaBinding.rootView);
        io.sentry.util.a.p(productTagCallback, "callback");
        this.callback = productTagCallback;
    }
}
