/*
 * Pairs the inflated create-industry binding with the dialog callback, using binding.textView as
 * the holder's item view. CreateNewIndustryDelegate reads both the binding and the item view's
 * context from here when binding.
 */
package app.divider;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IndustryItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CreateNewIndustryViewHolder extends RecyclerView.ViewHolder {
    public final IndustryItemBinding binding;
    public final CreateNewIndustryCallback callback;

    public CreateNewIndustryViewHolder(IndustryItemBinding binding, CreateNewIndustryCallback createNewIndustryCallback) {
        super(binding.textView);
        Intrinsics.checkNotNullParameter(createNewIndustryCallback, "callback");
        this.binding = binding;
        this.callback = createNewIndustryCallback;
    }
}
