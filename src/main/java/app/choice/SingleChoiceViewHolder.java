/*
 * Holds the inflated row binding and the click callback for a single-choice row, passing the
 * binding's root view to RecyclerView as the item view.
 */
package app.choice;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AccountItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;

    public final AccountItemBinding binding;
    public final ItemClickListener callback;

    static {
        VIEW_TYPE = 0;
    }

    public SingleChoiceViewHolder(
            AccountItemBinding binding,
            ItemClickListener callback
    ) {
        super(binding.root);
        // A null callback throws here; a null binding fails earlier, at binding.root.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }
}
