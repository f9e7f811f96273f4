/*
 * Holder for a product tag row that can show a selected state. ProductTagClickListener's kind 0
 * reads this holder's callback and casts it to SearchProductTagsFragment.
 */
package app.diff;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.ChartCardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedProductTagViewHolder extends RecyclerView.ViewHolder {
    public final ChartCardBinding binding;
    public final SelectedProductTagCallback callback;

    /**
     * The callback is checked for null and narrowed to SelectedProductTagCallback.
     */
    public SelectedProductTagViewHolder(ChartCardBinding chartCardBinding, ProductTagCallback productTagCallback) {
        super(chartCardBinding.getRoot());
        Intrinsics.checkNotNullParameter(productTagCallback, "callback");
        this.binding = chartCardBinding;
        this.callback = productTagCallback;
    }

    /**
     * Swaps both drawables together: true gives the selected background and selected icon, false
     * gives the gray bordered ripple and the gray add icon.
     */
    public final void updateSelection(boolean isSelected) {
        ChartCardBinding chartCardBinding = this.binding;
        chartCardBinding.getRoot().setBackgroundResource(isSelected ? R.drawable.bg_selected_product_tag : R.drawable.ripple_bg_border_gray_12dp);
        ((AppCompatImageView) chartCardBinding.firstView).setBackgroundResource(isSelected ? R.drawable.ic_selected_product_tag : R.drawable.ic_add_tag_gray);
    }
}
