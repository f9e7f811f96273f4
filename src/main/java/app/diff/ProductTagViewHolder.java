/*
 * Holder for a product tag row that keeps its binding and callback for whoever binds it; VIEW_TYPE
 * is 0.
 */
package app.diff;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductTagBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProductTagViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final ProductTagBinding binding;
    public final ProductTagItemCallback callback;

    static {
        VIEW_TYPE = 0;
    }

    /**
     * Takes the combined ProductTagCallback but stores it as the ProductTagItemCallback it
     * extends.
     */
    public ProductTagViewHolder(ProductTagBinding productTagBinding, ProductTagCallback productTagCallback) {
        super(productTagBinding.rootView);
        Intrinsics.checkNotNullParameter(productTagCallback, "callback");
        this.binding = productTagBinding;
        this.callback = productTagCallback;
    }
}
