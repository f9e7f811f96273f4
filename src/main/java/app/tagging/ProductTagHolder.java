/*
 * View holder that keeps the product tag binding and the listener in public fields for whatever
 * code binds the row. It wires no listeners itself.
 */
package app.tagging;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductTagBinding;

public final class ProductTagHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ProductTagBinding binding;
    public final ProductTagListener callback;

    public ProductTagHolder(ProductTagBinding binding, ProductTagListener callback) {
        super(binding.rootView);
        this.binding = binding;
        this.callback = callback;
    }
}
