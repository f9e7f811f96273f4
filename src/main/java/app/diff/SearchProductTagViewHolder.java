/*
 * Holder that wraps a ProgressBarMediaBinding root view and keeps the non-null ProductTagCallback
 * it was given; the binding itself is not stored.
 */
package app.diff;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressBarMediaBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SearchProductTagViewHolder extends RecyclerView.ViewHolder {
    public final ProductTagCallback callback;

    public SearchProductTagViewHolder(ProgressBarMediaBinding progressBarMediaBinding, ProductTagCallback productTagCallback) {
        super(progressBarMediaBinding.rootView);
        Intrinsics.checkNotNullParameter(productTagCallback, "callback");
        this.callback = productTagCallback;
    }
}
