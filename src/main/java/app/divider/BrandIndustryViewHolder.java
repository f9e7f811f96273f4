/*
 * Keeps a brand industry row's binding and the dialog callback together, with binding.firstText
 * serving as the holder's item view.
 */
package app.divider;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TwoTextBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class BrandIndustryViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final TwoTextBinding2 binding;
    public final BrandIndustryCallback callback;

    static {
        DEFAULT_VALUE = 0;
    }

    public BrandIndustryViewHolder(TwoTextBinding2 binding, BrandIndustryCallback callback) {
        super(binding.firstText);
        // Only the callback is null-checked; a null binding would already fail on the super call
        // above.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }
}
